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

import java.util.ArrayList;
import java.util.List;

/**
 * Tab listing the character's combo attacks. Two parallel lists are built, one for each facing
 * direction, and both go to the adapter. The adapter is redrawn whenever the shared
 * DisplayMoves.facingRight flag flips.
 */
public class BlackMantaCombos extends Fragment {
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        //get the name of the character whose moves we are displaying
        String character = getString(R.string.char_blackmanta);

        //set the title to the correct character
        TextView textView = getActivity().findViewById(R.id.character_title);
        // The title view lives in the host activity's layout, not in rootView, so the host
        // activity must contain R.id.character_title.
        textView.setText(character.toUpperCase());

        //call the check favorite class to update our star
        new CheckFavorite(getContext(), getActivity(), character);

        //instantiate our button selection layout to access our button selection method
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());

        //get icons from ButtonSelectionLayout
        icons = buttonSelectionLayout.getIcons();

        //displays items in a manner like a listview
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView mRecyclerView = rootView.findViewById(R.id.character_recycler_view);
        // The number of rows is fixed once the adapter is built; only their icons change when the
        // direction flips.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        //adds divider to the recycler view
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), mLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        //create an empty array for optional addMoves since each character could have a different amount of selectable addMoves
        addMoves = new int[]{};

        //create the base adapter and pass in the list of Combo Attacks
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);

        //now we can set our adapter
        mRecyclerView.setAdapter(comboAttacksAdapter);

        //add click listener handled by RecyclerItemClickListener
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                //change visual indicator so user knows which way the character is facing
                ImageView facing = getActivity().findViewById(R.id.facing_direction);
                // A tap on any row flips the direction, and the tapped position is ignored. The
                // flag is static, so the new direction is shared with the other tabs, and every
                // row is redrawn because all icons depend on it.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facing.setImageResource(R.mipmap.player_facing_left);
                    comboAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facing.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    //our Combo Attacks section is a list of all our Combo Attacks (numbers are indices into the icons array)
    private List<MovesListItems> getComboAttacks(){
        //create empty list and then fill with items
        List<MovesListItems> data = new ArrayList<>();

        // Each row has nine icon slots. Unused leading slots are padded with index 0 so the
        // sequence ends at the last slot, e.g. Above Water uses only the last two slots (16, 6).
        data.add(getComboAttacks("Above Water", 0, 0, 0, 0, 0, 0, 0, 16, 6));

        data.add(getComboAttacks("End The Fear", 0, 0, 0, 0, 0, 0, 16, 17, 8));

        data.add(getComboAttacks("Hunting The Others", 0, 0, 0, 0, 0, 16, 17, 19, 6));

        data.add(getComboAttacks("Treasure Hunter", 0, 0, 0, 0, 0, 3, 13, 16, 5));

        data.add(getComboAttacks("Flooded", 0, 0, 3, 13, 16, 16, 1, 13, 8));

        data.add(getComboAttacks("Great White Strike", 3, 16, 16, 1, 13, 19, 2, 13, 6));

        data.add(getComboAttacks("Seeking Revenge", 0, 0, 0, 0, 0, 3, 13, 16, 6));

        data.add(getComboAttacks("Piranha Bites", 0, 0, 0, 0, 0, 0, 0, 17, 5));

        data.add(getComboAttacks("The Drowning", 0, 0, 0, 0, 0, 0, 17, 16, 8));

        data.add(getComboAttacks("Merciless Mercenary", 0, 0, 0, 0, 0, 17, 2, 13, 8));

        data.add(getComboAttacks("Scarred Scavenger", 0, 0, 0, 0, 0, 3, 13, 17, 6));

        data.add(getComboAttacks("Death of A Prince", 0, 0, 0, 0, 0, 4, 13, 17, 5));

        data.add(getComboAttacks("The Bends", 0, 0, 0, 0, 4, 13, 17, 16, 8));

        data.add(getComboAttacks("Blood In The Water", 0, 0, 0, 0, 0, 0, 0, 19, 8));

        return data;
    }

    //our comboAttacks left side (directional icons 3 and 4 are swapped)
    private List<MovesListItems> getComboAttacksLeft(){
        //create empty list and then fill with items
        List<MovesListItems> data = new ArrayList<>();

        // This list must mirror getComboAttacks() row for row, with the same names and order. Only
        // indices 3 and 4 differ, and they are swapped: Treasure Hunter's 3, 13, 16 becomes 4, 13,
        // 16, and The Bends' 4, 13, 17, 16 becomes 3, 13, 17, 16. Add any new combo to both lists.
        data.add(getComboAttacks("Above Water", 0, 0, 0, 0, 0, 0, 0, 16, 6));

        data.add(getComboAttacks("End The Fear", 0, 0, 0, 0, 0, 0, 16, 17, 8));

        data.add(getComboAttacks("Hunting The Others", 0, 0, 0, 0, 0, 16, 17, 19, 6));

        data.add(getComboAttacks("Treasure Hunter", 0, 0, 0, 0, 0, 4, 13, 16, 5));

        data.add(getComboAttacks("Flooded", 0, 0, 4, 13, 16, 16, 1, 13, 8));

        data.add(getComboAttacks("Great White Strike", 4, 16, 16, 1, 13, 19, 2, 13, 6));

        data.add(getComboAttacks("Seeking Revenge", 0, 0, 0, 0, 0, 4, 13, 16, 6));

        data.add(getComboAttacks("Piranha Bites", 0, 0, 0, 0, 0, 0, 0, 17, 5));

        data.add(getComboAttacks("The Drowning", 0, 0, 0, 0, 0, 0, 17, 16, 8));

        data.add(getComboAttacks("Merciless Mercenary", 0, 0, 0, 0, 0, 17, 2, 13, 8));

        data.add(getComboAttacks("Scarred Scavenger", 0, 0, 0, 0, 0, 4, 13, 17, 6));

        data.add(getComboAttacks("Death of A Prince", 0, 0, 0, 0, 0, 3, 13, 17, 5));

        data.add(getComboAttacks("The Bends", 0, 0, 0, 0, 3, 13, 17, 16, 8));

        data.add(getComboAttacks("Blood In The Water", 0, 0, 0, 0, 0, 0, 0, 19, 8));

        return data;
    }

    //this method creates comboAttacks items using MovesListItems Class!
    private MovesListItems getComboAttacks(String moveTitle, int icon1, int icon2,int icon3, int icon4,int icon5, int icon6, int icon7, int icon8, int icon9){
        // Relies on icons having been filled in onCreateView before either list is built. Every
        // argument must be a valid index into icons, or an ArrayIndexOutOfBoundsException is
        // thrown.
        MovesListItems items = new MovesListItems();
        items.moveTitle = moveTitle;
        items.icon1 = icons[icon1];
        items.icon2 = icons[icon2];
        items.icon3 = icons[icon3];
        items.icon4 = icons[icon4];
        items.icon5 = icons[icon5];
        items.icon6 = icons[icon6];
        items.icon7 = icons[icon7];
        items.icon8 = icons[icon8];
        items.icon9 = icons[icon9];

        return items;
    }

    //we need to notify the adapter that the dataset has changed when the tab is selected, i.e. if the user changed the facing direction on another tab
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can deliver this hint before onCreateView has built the adapter, which is why
        // the adapter may still be null here. Refreshing on show picks up a direction change made
        // on another tab.
        if (isVisibleToUser){
            //only call notifyDatasetChanged if the adapter isn't null
            if (comboAttacksAdapter != null){
                comboAttacksAdapter.notifyDataSetChanged();
            }
        }
    }

    //empty array for optional addMoves since each character could have a different amount of selectable addMoves
    int[] addMoves;

    //keep a copy of our base adapter to notify the adapter when the dataset has changed
    private ComboAttacksAdapter comboAttacksAdapter;
    //our integer array will hold the icon values from ButtonSelectionLayout
    private int[] icons;
}
