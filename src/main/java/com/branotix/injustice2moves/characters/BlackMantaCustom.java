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

/**
 * Tab listing the user's custom combos, read from a per-character file for both facing directions.
 */
public class BlackMantaCustom extends Fragment {
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        //get the name of the character whose moves we are displaying
        character = getString(R.string.char_blackmanta);

        //build the name of the file holding this character's custom combos
        String comboFileName = character.toLowerCase().replace(" ", "") + "ccsco.dat";

        //set the title to the correct character
        TextView textView = getActivity().findViewById(R.id.character_title);
        textView.setText(character.toUpperCase());

        //call the check favorite class to update our star
        new CheckFavorite(getContext(), getActivity(), character);

        //displays items in a manner like a listview
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView mRecyclerView = rootView.findViewById(R.id.character_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        //adds divider to the recycler view
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), mLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        //create the base adapter and pass in the list of custom combos from a different class
        CustomCombosReader customCombosReader = new CustomCombosReader(comboFileName, getContext());
        // The file name is the character name lowercased with spaces removed, plus "ccsco.dat"; a
        // name like "Black Manta" gives "blackmantaccsco.dat". The file is read on every
        // onCreateView, and the adapter receives the same file name along with the right-facing
        // and left-facing lists read from it.
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(), customCombosReader.readFromFileLeft(), comboFileName);

        //now we can set our adapter
        mRecyclerView.setAdapter(customComboListAdapter);

        //add click listener handled by RecyclerItemClickListener
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                //change visual indicator so user knows which way the character is facing
                ImageView facing = getActivity().findViewById(R.id.facing_direction);
                // A tap on any row flips the shared static direction flag and redraws all rows;
                // the tapped position is ignored.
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
        }));

        return rootView;
    }

    //we need to notify the adapter that the dataset has changed when the tab is selected, i.e. if the user changed the facing direction on another tab
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView has created the adapter, hence the null check.
        // Refreshing on show picks up a direction change made on another tab.
        if (isVisibleToUser){
            //only call notifyDatasetChanged if the adapter isn't null
            if (customComboListAdapter != null){
                customComboListAdapter.notifyDataSetChanged();
            }
        }
    }

    //keep a copy of the custom combo adapter to notify the adapter when the dataset has changed
    CustomComboListAdapter customComboListAdapter;

    //name of the character whose custom combos are displayed
    String character;
}
