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

import java.util.ArrayList;
import java.util.List;

/**
 * Combo attacks tab. Every combo is a single nine-icon row, built once for each facing direction.
 */
public class TheFlashCombos extends Fragment{
    private int[] icons;
    /**
     * Assigned in onCreateView and read by the click listener and the visibility hint.
     */
    ComboAttacksAdapter comboAttacksAdapter;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        //Grab character name list-item from values/strings
        String character = getString(R.string.char_theflash);

        //Set character title at top of page
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(character.toUpperCase());

        //Highlight or un-highlight favorites icon based on user preference
        new CheckFavorite(getContext(), getActivity(), character);

        //Retrieve the user's current button selections
        ButtonSelectionLayout makeIcons = new ButtonSelectionLayout(getActivity());
        // This must be set before the lists are built. The tables use indexes up to 19, so icons
        // needs at least 20 entries.
        icons = makeIcons.getIcons();



        //**********************************************************
        //RecyclerView STUFF BELOW
        //**********************************************************
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView comboAttacksRecyclerView = rootView.findViewById(R.id.character_recycler_view);
        comboAttacksRecyclerView.setHasFixedSize(true);
        comboAttacksRecyclerView.setLayoutManager(layoutManager);

        //Add dividing line to each row
        DividerItemDecoration itemDecoration = new DividerItemDecoration(comboAttacksRecyclerView.getContext(), layoutManager.getOrientation());
        Drawable divider = ContextCompat.getDrawable(comboAttacksRecyclerView.getContext(), R.drawable.divider);
        itemDecoration.setDrawable(divider);
        comboAttacksRecyclerView.addItemDecoration(itemDecoration);



        //Set up array indicating which moves have more than three inputs (use collapsed view for these)
        int[] addMoves = new int [0];



        //Create an adapter to set up moves list
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        comboAttacksRecyclerView.setAdapter(comboAttacksAdapter);


        //******************************************************************************************
        //Below lets us swap between facing left and right when we tap the little eye icon
        //******************************************************************************************

        //Make sure the comboAttacksRecyclerView content is clickable
        comboAttacksRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                ImageView charImage = getActivity().findViewById(R.id.facing_direction);

                // The flag is static and shared across pages. Rebinding redraws every row for the
                // new direction.
                if(DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    charImage.setImageResource(R.mipmap.player_facing_left);

                    //Rebuild comboAttacksRecyclerView based on new orientation
                    comboAttacksAdapter.notifyDataSetChanged();

                } else {
                    DisplayMoves.facingRight = true;
                    charImage.setImageResource(R.mipmap.player_facing_right);

                    //Rebuild comboAttacksRecyclerView based on new orientation
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));


        //END onCreate
        return rootView;
    }



    private List<MovesListItems> getComboAttacks(){

        List<MovesListItems> movesListItemsList = new ArrayList<>();

        //Designate which move should be created in this code block (based on generic names, not controller buttons!)
        String[] comboAttacks = new String[]{"Speed Force", "Greased Lightning", "Hot Pursuit", "In A Jiff", "Lightspeed", "Quick Steps", "Natural Disaster",
                "Terminal Velocity", "Stop Motion", "On The Double", "Roller Coaster", "Forced Acceleration", "Super Speed", "Bolt of Lightning"};

        //Icon indexes for each combo's nine button inputs, in order
        int[] inputs = new int[]{0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0, 0, 0, 0, 0, 16, 16, 6, 0, 0, 0, 0, 0, 0, 16, 16, 8, 0, 0, 0, 0, 0,
                0, 0, 16, 6, 0, 0, 0, 0, 0, 0, 16, 17, 8, 0, 0, 0, 2, 13, 16, 2, 13, 6, 2, 13, 16, 2, 13, 17, 2, 13, 8,
                0, 0, 0, 0, 0, 0, 0, 17, 8, 0, 0, 0, 0, 0, 0, 17, 19, 5, 0, 0, 0, 0, 0, 3, 13, 17, 6, 0, 0, 3, 13, 17,
                17, 4, 13, 8, 0, 0, 0, 0, 0, 4, 13, 17, 5, 0, 0, 0, 0, 4, 13, 17, 16, 8, 0, 0, 0, 0, 0, 0, 0, 19, 6};

        int input1 = 0;


        // Each combo uses exactly nine inputs, so 14 combos × 9 = 126 entries, and both tables
        // must hold that many. Shorter combos are padded at the front with 0 to keep every slot
        // nine wide. Removing a combo means removing its nine entries too.
        for(int x = 0; x < comboAttacks.length; x++) {

            movesListItemsList.add(getComboAttacks(comboAttacks[x], inputs[input1], inputs[input1+1], inputs[input1+2], inputs[input1+3], inputs[input1+4], inputs[input1+5], inputs[input1+6], inputs[input1+7], inputs[input1+8]));
            input1 += 9;

        }

        return movesListItemsList;
    }


    /**
     * Left-facing table with the same names and nine-wide slots, so row n is the same combo in
     * both lists.
     */
    private List<MovesListItems> getComboAttacksLeft(){

        List<MovesListItems> movesListItemsList = new ArrayList<>();

        //Designate which move should be created in this code block (based on generic names, not controller buttons!)
        String[] comboAttacks = new String[]{"Speed Force", "Greased Lightning", "Hot Pursuit", "In A Jiff", "Lightspeed", "Quick Steps", "Natural Disaster",
                "Terminal Velocity", "Stop Motion", "On The Double", "Roller Coaster", "Forced Acceleration", "Super Speed", "Bolt of Lightning"};

        //Icon indexes for each combo's nine button inputs when facing left, in order
        int[] inputs = new int[]{0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0, 0, 0, 0, 0, 16, 16, 6, 0, 0, 0, 0, 0, 0, 16, 16, 8, 0, 0, 0, 0, 0,
                0, 0, 16, 6, 0, 0, 0, 0, 0, 0, 16, 17, 8, 0, 0, 0, 2, 13, 16, 2, 13, 6, 2, 13, 16, 2, 13, 17, 2, 13, 8,
                0, 0, 0, 0, 0, 0, 0, 17, 8, 0, 0, 0, 0, 0, 0, 17, 19, 5, 0, 0, 0, 0, 0, 4, 13, 17, 6, 0, 0, 4, 13, 17,
                17, 3, 13, 8, 0, 0, 0, 0, 0, 3, 13, 17, 5, 0, 0, 0, 0, 3, 13, 17, 16, 8, 0, 0, 0, 0, 0, 0, 0, 19, 6};

        int input1 = 0;


        for(int x = 0; x < comboAttacks.length; x++) {

            movesListItemsList.add(getComboAttacks(comboAttacks[x], inputs[input1], inputs[input1+1], inputs[input1+2], inputs[input1+3], inputs[input1+4], inputs[input1+5], inputs[input1+6], inputs[input1+7], inputs[input1+8]));
            input1 += 9;

        }

        return movesListItemsList;
    }



    /**
     * An index past the end of icons throws ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getComboAttacks(String move_title, int input1, int input2, int input3, int input4, int input5, int input6, int input7, int input8, int input9) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = move_title;

        movesListItems.icon1 = icons[input1];
        movesListItems.icon2 = icons[input2];
        movesListItems.icon3 = icons[input3];
        movesListItems.icon4 = icons[input4];
        movesListItems.icon5 = icons[input5];
        movesListItems.icon6 = icons[input6];
        movesListItems.icon7 = icons[input7];
        movesListItems.icon8 = icons[input8];
        movesListItems.icon9 = icons[input9];
        return movesListItems;
    }



    //*****************************************************************
    //Attempt at notifyDataSetChanged when a user swipes to page
    //*****************************************************************

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Null until onCreateView has run. Rebinding on becoming visible shows a direction toggled
        // on another page.
        if (isVisibleToUser && comboAttacksAdapter != null) {
            //Rebuild character_recycler_view based on new orientation
            comboAttacksAdapter.notifyDataSetChanged();
        }
    }







} //*** END OF FRAGMENT CLASS
