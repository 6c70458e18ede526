/*
 * Shows the user's saved Brainiac combos. A CustomCombosReader reads a per-character file into
 * right- and left-facing lists, which a CustomComboListAdapter displays in a RecyclerView. As on
 * the other move pages, tapping any row flips the static DisplayMoves.facingRight flag and redraws
 * the list, and the list is refreshed whenever the page becomes visible.
 */
package com.branotix.injustice2moves.characters;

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

public class BrainiacCustom extends Fragment {

    CustomComboListAdapter customComboListAdapter;
    String character;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        character = getString(R.string.char_brainiac);
        // The name is lowercased, spaces are removed and "ccsco.dat" is appended. For example,
        // "Some Name" gives "somenameccsco.dat".
        String file_name = character.toLowerCase().replace(" ", "")+"ccsco.dat";

        // character_title lives in the hosting activity's layout, not in rootView.
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), character);

        //Allows us to handle the positioning of elements in the RecyclerView
        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        //Reference the RecyclerView
        RecyclerView customComboRecyclerView = rootView.findViewById(R.id.character_recycler_view);
        //Set some features of the RecyclerView
        customComboRecyclerView.setHasFixedSize(true);
        customComboRecyclerView.setLayoutManager(recyclerViewLayoutManager);
        //Initialise recycler view divider and assign to the RecyclerView
        DividerItemDecoration divider = new DividerItemDecoration(
                customComboRecyclerView.getContext(), ((LinearLayoutManager)recyclerViewLayoutManager).getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(customComboRecyclerView.getContext(), R.drawable.divider));
        customComboRecyclerView.addItemDecoration(divider);

        //Creates an instance of class 'CustomCombosReader' and calls the method 'readFromFile'
        CustomCombosReader customComboReader = new CustomCombosReader(file_name, getContext());
        //Creates an instance of class 'CustomComboListAdapter' and assigns it to the RecyclerView
        customComboListAdapter = new CustomComboListAdapter(
                customComboReader.readFromFile(), customComboReader.readFromFileLeft(), file_name);
        // The adapter receives both lists and the same file name the reader used, so both refer to
        // one file.
        customComboRecyclerView.setAdapter(customComboListAdapter);

        //Adds a click listener for changing the facing direction of the character
        customComboRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ImageView facing = getActivity().findViewById(R.id.facing_direction);
                        // The tapped position is ignored; every tap toggles the shared direction
                        // flag, and notifyDataSetChanged redraws the rows.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facing.setImageResource(R.mipmap.player_facing_left);
                            customComboListAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facing.setImageResource(R.mipmap.player_facing_right);
                            customComboListAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );

        return rootView;
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // Guards against the visibility hint arriving before onCreateView has set the adapter.
            if (customComboListAdapter != null) {
                customComboListAdapter.notifyDataSetChanged();
            }
        }
    }

}
