/*
 * Builds Brainiac's combo list the same way as the basic list, except that every row has one
 * shape. Each name takes exactly nine icon indices, so a single helper fills icon1 to icon9.
 * Right- and left-facing lists come from separate tables and go to a ComboAttacksAdapter together
 * with an empty addMoves array. The list is redrawn when a row tap flips the shared
 * DisplayMoves.facingRight flag and when the page becomes visible.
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

import java.util.ArrayList;
import java.util.List;

public class BrainiacCombos extends Fragment {

    private int[] icons;
    /**
     * Left empty below, so the adapter receives no positions to treat as additional entries.
     */
    int[] addMoves;
    ComboAttacksAdapter comboAttacksAdapter;
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        String char_name = getString(R.string.char_brainiac);

        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(char_name.toUpperCase());
        // The instance is not kept; only its constructor's work is used.
        new CheckFavorite(getContext(), getActivity(), char_name);

        //Initialise and assign array of button icons - used to populate the RecyclerView
        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        //Initialise the RecyclerView layout manager
        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        //Reference the RecyclerView
        RecyclerView comboRecyclerView = rootView.findViewById(R.id.character_recycler_view);
        //Set some features of the RecyclerView
        comboRecyclerView.setHasFixedSize(true);
        comboRecyclerView.setLayoutManager(recyclerViewLayoutManager);
        //Initialise recycler view divider and assign to the RecyclerView
        DividerItemDecoration divider = new DividerItemDecoration(
                comboRecyclerView.getContext(), ((LinearLayoutManager)recyclerViewLayoutManager).getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(comboRecyclerView.getContext(), R.drawable.divider));
        comboRecyclerView.addItemDecoration(divider);

        //Assign the positions of any additional move titles in the combo attacks list
        addMoves = new int[]{};
        //Create an instance of class 'ComboAttacksAdapter' and assign it to the RecyclerView
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        // The lists above are built with icons, so icons must be set before the adapter is
        // created.
        comboRecyclerView.setAdapter(comboAttacksAdapter);

        //Adds a click listener for changing the facing direction of the character
        comboRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ImageView facing = getActivity().findViewById(R.id.facing_direction);
                        // Any row tap flips the static flag that all move pages read, then rebinds
                        // this list.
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
                })
        );


        return rootView;
    }

    /**
     * Each name consumes the next nine entries of buttons. Example: the second name, "Perfection",
     * reads buttons[9..17].
     */
    private List<MovesListItems> getComboAttacks(){
        List<MovesListItems> items = new ArrayList<>();

        String names[] = {"Coluan Form", "Perfection", "Collector of Worlds", "12th-Level Intelligence",
                "C.O.M.P.U.T.O.", "Sleeper Virus", "Godlike", "Quil Dox", "Living Metal", "Mind2",
                "Man of Tomorrow", "Panic In The Sky", "Machine-World"};

        // 117 entries, which is 13 names × 9. Shorter combos are padded at the front with 0 so
        // that every row fills exactly nine slots.
        int buttons[] = {
                0,0,0,0,0,0,0,16,5,0,0,0,0,0,0,16,16,8,0,0,0,0,0,0,0,16,6,0,0,0,0,16,17,1,13,6,0,
                0,0,0,0,3,13,16,6,0,0,0,0,3,13,16,17,8,0,0,0,0,0,4,13,16,6,0,0,0,0,0,0,0,17,8,0,
                0,0,0,17,19,5,13,8,0,0,0,0,0,3,13,17,8,0,0,0,4,13,17,2,13,5,0,0,4,13,17,2,13,16,
                8,0,0,0,0,0,4,13,17,8
        };

        int i = 0;

        // There is no length check. If the table has fewer than names.length × 9 entries, this
        // throws ArrayIndexOutOfBoundsException; extra entries are ignored.
        for (String name : names) {
            items.add(getComboAttacks(name, buttons[i], buttons[i + 1], buttons[i + 2], buttons[i + 3],
                    buttons[i + 4], buttons[i + 5], buttons[i + 6], buttons[i + 7], buttons[i + 8]));
            i = i + 9;
        }
        return items;
    }

    /**
     * Uses the same names and nine-entry walk as getComboAttacks. Only some table entries differ,
     * such as the 3 and 4 swaps in the fourth row.
     */
    private List<MovesListItems> getComboAttacksLeft(){
        List<MovesListItems> items = new ArrayList<>();

        String names[] = {"Coluan Form", "Perfection", "Collector of Worlds", "12th-Level Intelligence",
                "C.O.M.P.U.T.O.", "Sleeper Virus", "Godlike", "Quil Dox", "Living Metal", "Mind2",
                "Man of Tomorrow", "Panic In The Sky", "Machine-World"};

        // Must also hold exactly 117 entries so that rows line up with names.
        int buttons[] = {
                0,0,0,0,0,0,0,16,5,0,0,0,0,0,0,16,16,8,0,0,0,0,0,0,0,16,6,0,0,0,0,16,17,1,13,
                6,0,0,0,0,0,4,13,16,6,0,0,0,0,4,13,16,17,8,0,0,0,0,0,3,13,16,6,0,0,0,0,0,0,0,
                17,8,0,0,0,0,17,19,5,13,8,0,0,0,0,0,4,13,17,8,0,0,0,3,13,17,2,13,5,0,0,3,13,
                17,2,13,16,8,0,0,0,0,0,3,13,17,8
        };

        int i = 0;

        for (String name : names) {
            items.add(getComboAttacks(name, buttons[i], buttons[i + 1], buttons[i + 2], buttons[i + 3],
                    buttons[i + 4], buttons[i + 5], buttons[i + 6], buttons[i + 7], buttons[i + 8]));
            i = i + 9;
        }
        return items;
    }

    /**
     * Each index must fall within icons. The nine arguments map in order onto icon1 to icon9.
     */
    private MovesListItems getComboAttacks(
            String move_title, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8,
            int i9){
        MovesListItems items = new MovesListItems();
        items.moveTitle = move_title;
        items.icon1 = icons[i];
        items.icon2 = icons[i2];
        items.icon3 = icons[i3];
        items.icon4 = icons[i4];
        items.icon5 = icons[i5];
        items.icon6 = icons[i6];
        items.icon7 = icons[i7];
        items.icon8 = icons[i8];
        items.icon9 = icons[i9];
        return items;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The shared facing flag may have been flipped on another page, so visible rows are
        // rebound on return.
        if(isVisibleToUser){
            // The hint can arrive before onCreateView, when the adapter is still null.
            if(comboAttacksAdapter != null){
                comboAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
