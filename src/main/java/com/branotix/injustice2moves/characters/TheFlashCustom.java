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

/**
 * Tab for user-made combos. They come from a per-character data file, not from fixed tables.
 */
public class TheFlashCustom extends Fragment {
    String character;
    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        //Grab character name list-item from values/strings
        character = getString(R.string.char_theflash);

        //Prepare filename for data file
        String filename = character.toLowerCase().replace(" ", "") + "ccsco.dat";

        //Set character title at top of page
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(character.toUpperCase());

        //Highlight or un-highlight favorites icon based on user preference
        new CheckFavorite(getContext(), getActivity(), character);


        //**********************************************************
        //RecyclerView STUFF BELOW
        //***********************************************************

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView customComboRecyclerView = rootView.findViewById(R.id.character_recycler_view);
        customComboRecyclerView.setHasFixedSize(true);
        customComboRecyclerView.setLayoutManager(layoutManager);

        //Add dividing line to each row
        DividerItemDecoration itemDecoration = new DividerItemDecoration(customComboRecyclerView.getContext(), layoutManager.getOrientation());
        Drawable divider = ContextCompat.getDrawable(customComboRecyclerView.getContext(), R.drawable.divider);
        itemDecoration.setDrawable(divider);
        customComboRecyclerView.addItemDecoration(itemDecoration);



        //Call the class responsible for building the custom combos
        CustomCombosReader customCombosReader = new CustomCombosReader(filename, getContext());

        //Create an adapter to set up moves list
        //pass filename for the char name so access data file when at adapter or across other fragments
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(), customCombosReader.readFromFileLeft(), filename);
        customComboRecyclerView.setAdapter(customComboListAdapter);



        //******************************************************************************************
        //Below lets us swap between facing left and right when we tap the little eye icon
        //******************************************************************************************

        //Make sure the customComboRecyclerView content is clickable
        customComboRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                ImageView charImage = getActivity().findViewById(R.id.facing_direction);

                // The flag is static and shared by all tabs. Rebinding redraws rows for the new
                // direction.
                if(DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    charImage.setImageResource(R.mipmap.player_facing_left);

                    //Rebuild customComboRecyclerView based on new orientation
                    customComboListAdapter.notifyDataSetChanged();

                } else {
                    DisplayMoves.facingRight = true;
                    charImage.setImageResource(R.mipmap.player_facing_right);

                    //Rebuild customComboRecyclerView based on new orientation
                    customComboListAdapter.notifyDataSetChanged();
                }
            }
        }));


        //END onCreate
        return rootView;
    }



    //*****************************************************************
    //Attempt at notifyDataSetChanged when a user swipes to page
    //*****************************************************************

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Null until onCreateView has run, since this hint can arrive first.
        if (isVisibleToUser && customComboListAdapter != null) {
            customComboListAdapter.notifyDataSetChanged();
        }
    }


}
