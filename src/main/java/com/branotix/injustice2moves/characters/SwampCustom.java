/*
 * Shows the character's saved custom combos, read from a per-character data file, as a divided
 * scrolling list. The file name is built from the character string. The reader's right-facing and
 * left-facing lists then go to a CustomComboListAdapter together with that name. Tapping a row
 * flips the shared DisplayMoves.facingRight flag and the facing icon and redraws. The page redraws
 * again each time it becomes visible.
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

public class SwampCustom extends Fragment {

    CustomComboListAdapter customComboListAdapter;
    String character;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.character_list_recycler,container, false);
        character = getString(R.string.char_swamp);
        // The name is lowercased with spaces removed, then given the suffix, so a name like "Ab
        // Cd" becomes "abcdccsco.dat".
        String characterFile = character.toLowerCase().replace(" ", "");
        String fileName = (characterFile + "ccsco.dat");
        ((TextView) getActivity().findViewById(R.id.character_title)).setText(character.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), character);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true); //improves performance
        recyclerView.setLayoutManager(linearLayoutManager);
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        Drawable horizontalDivider = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(horizontalDivider);
        recyclerView.addItemDecoration(dividerItemDecoration);

        //reads the character's custom combos file and sets its right and left moves to the adapter, then the adapter to recyclerView
        CustomCombosReader customCombosReader = new CustomCombosReader(fileName, getContext());
        // This fragment reads the file only here, at view creation; setUserVisibleHint later only
        // asks the adapter to rebind its rows.
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(), customCombosReader.readFromFileLeft(), fileName);
        recyclerView.setAdapter(customComboListAdapter);

        // A tap on any row toggles the facing direction; the tapped position is not used.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                ImageView button = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    button.setImageResource(R.mipmap.player_facing_left);
                    customComboListAdapter.notifyDataSetChanged(); //refreshes screen to allow user to immediately see arrow direction change
                } else {
                    DisplayMoves.facingRight = true;
                    button.setImageResource(R.mipmap.player_facing_right);
                    customComboListAdapter.notifyDataSetChanged();
                }
            }

        }));

        return rootView;
    }

    /**
     * The null check covers a visibility hint that arrives before onCreateView has built the
     * adapter.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && customComboListAdapter != null) { //notifies on change to cc data
            customComboListAdapter.notifyDataSetChanged();
        }
    }
}
