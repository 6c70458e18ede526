/*
 * Shows Harley's custom combos tab. A data file name is derived from the character's display name,
 * and a CustomCombosReader reads a facing-right and a facing-left list from it. Both lists and the
 * file name go to a CustomComboListAdapter. Tapping any row toggles the shared
 * DisplayMoves.facingRight flag, swaps the facing image and refreshes the list, and the list is
 * refreshed again when the tab becomes visible.
 */
package com.branotix.injustice2moves.characters;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.DisplayMoves;
import com.branotix.injustice2moves.R;

public class HarleyCustom extends Fragment {

    /**
     * Holds the display name read in onCreateView; it is used both for the title and to derive the
     * data file name.
     */
    String character;
    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.character_list_recycler, container, false);
        character = getString(R.string.char_harley);
        // The name is lowercased, spaces are removed and "ccsco.dat" is appended. For example,
        // "Two Words" becomes "twowordsccsco.dat".
        String dataFile = character.toLowerCase().replace(" ", "") + "ccsco.dat";
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        //Star for favorite selection
        new CheckFavorite(getContext(), getActivity(), character);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        final RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        Drawable divider = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Both directions are read from the same file before the adapter exists. The file name is
        // also passed to the adapter alongside the two lists.
        CustomCombosReader customCombosReader = new CustomCombosReader(dataFile, getContext());
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(), customCombosReader.readFromFileLeft(), dataFile);
        recyclerView.setAdapter(customComboListAdapter);

        // The tapped position is ignored; any tap flips the shared facing flag and the facing
        // image, then rebinds all rows.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView imageView = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    imageView.setImageResource(R.mipmap.player_facing_left);
                    customComboListAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    imageView.setImageResource(R.mipmap.player_facing_right);
                    customComboListAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    /**
     * This can run before onCreateView, so the adapter is null-checked before it is refreshed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            if (customComboListAdapter != null) {
                customComboListAdapter.notifyDataSetChanged();
            }
        }
    }
}
