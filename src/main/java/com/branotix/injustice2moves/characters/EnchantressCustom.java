/*
 * Shows the user's saved custom combos for one character in a scrolling list. The file name comes
 * from the character string, and CustomCombosReader reads a right-facing and a left-facing list
 * from that file. Both lists go to CustomComboListAdapter along with the file name. As on the
 * other list pages, tapping any row flips the shared DisplayMoves.facingRight flag, swaps the
 * facing image and redraws the list.
 */
package com.branotix.injustice2moves.characters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.DisplayMoves;
import com.branotix.injustice2moves.R;

public class EnchantressCustom extends Fragment {

    /**
     * Set in onCreateView from the string resource, so it is null before the view is created.
     */
    String character;
    /**
     * Held as a field so the click listener and setUserVisibleHint can redraw the list; it is null
     * until onCreateView runs.
     */
    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View layoutView = inflater.inflate(R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_enchantress);

        // Spaces are removed and the name is lowercased before the suffix is added; for example
        // "Some Name" becomes "somenameccsco.dat".
        String fileName = character.toLowerCase().replace(" ", "") + "ccsco.dat";

        TextView characterName = getActivity().findViewById(R.id.character_title);
        characterName.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = layoutView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The reader is called twice on the same file, once for each facing direction, and the
        // same fileName also goes to the adapter.
        CustomCombosReader customCombosReader = new CustomCombosReader(fileName, getContext());
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(),
            customCombosReader.readFromFileLeft(), fileName);
        recyclerView.setAdapter(customComboListAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView playerFacing = getActivity().findViewById(R.id.facing_direction);

                // Any row tap toggles the static flag and redraws every row under the new
                // direction.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    playerFacing.setImageResource(R.mipmap.player_facing_left);
                    customComboListAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    playerFacing.setImageResource(R.mipmap.player_facing_right);
                    customComboListAdapter.notifyDataSetChanged();
                }
            }
        }));

        return layoutView;
    }

    /**
     * The null check covers calls made before onCreateView has built the adapter.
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
