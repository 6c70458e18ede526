/*
 * Builds the combo attack page for one character as a divided vertical list of sixteen named
 * combos, each drawn as nine icons. Two lists are built from separate number tables, one for a
 * right-facing player and one for left-facing, and both go to ComboAttacksAdapter together. Each
 * table number is a position in the icon array fetched from ButtonSelectionLayout, so that array
 * must be loaded before either list is built. Tapping a row flips the shared
 * DisplayMoves.facingRight flag and refreshes the list, and the list also refreshes when the page
 * becomes visible again in the pager.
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

import java.util.ArrayList;
import java.util.List;

public class BlackAdamCombos extends Fragment {
    /**
     * Lookup array from ButtonSelectionLayout; the nine-argument getComboAttacks turns each table
     * number n into icons[n] through this field, so it must be set before either list builder
     * runs.
     */
    private int[] icons;
    int[] addMoves;
    ComboAttacksAdapter comboAttacksAdapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        //Instances character name/data
        String character = getString(R.string.char_blackadam);
        // The title view belongs to the hosting activity's layout, not this fragment's inflated
        // view, so it is looked up through getActivity().
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), character);

        //create new instance button array
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // This must come before the adapter is built below, because both list builders resolve
        // their numbers through this field.
        icons = buttonSelectionLayout.getIcons();

        //set manager to get recycler view information
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView comboRecyclerView = view.findViewById(R.id.character_recycler_view);
        // Tells RecyclerView that changes to its contents do not change its own size, so it can
        // skip relayout of the view itself.
        comboRecyclerView.setHasFixedSize(true);
        comboRecyclerView.setLayoutManager(layoutManager);
        //Add divider to recycler
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(comboRecyclerView.getContext(),
                layoutManager.getOrientation());
        Drawable drawable = ContextCompat.getDrawable(comboRecyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(drawable);
        comboRecyclerView.addItemDecoration(dividerItemDecoration);

        //Set Moves without additional icons
        addMoves = new int[0];
        // Both the right-facing and left-facing lists are built once here and handed over
        // together, with the empty addMoves array as the third argument.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        comboRecyclerView.setAdapter(comboAttacksAdapter);

        //Check if there has been a click on the item in the list.
        comboRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    // The position argument is ignored, so a tap on any row toggles facing for the
                    // whole list.
                    @Override public void onItemClick(View view, int position) {
                        ImageView characterFacing = getActivity().findViewById(R.id.facing_direction);
                        //Change from facing Right to Left
                        if (DisplayMoves.facingRight) {
                            // DisplayMoves.facingRight is static and shared with the other pages;
                            // notifyDataSetChanged rebinds the rows after it flips.
                            DisplayMoves.facingRight = false;
                            characterFacing.setImageResource(R.mipmap.player_facing_left);
                            comboAttacksAdapter.notifyDataSetChanged();
                        }
                        //Change from facing Left to Right
                        else {
                            DisplayMoves.facingRight = true;
                            characterFacing.setImageResource(R.mipmap.player_facing_right);
                            comboAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                }));

        return view;
    }

    //Method to return list of combo attacks and icons
    private List<MovesListItems> getComboAttacks() {
        List<MovesListItems> moveList = new ArrayList<>();

        //Moves icons in order, nine per move.
        int[] icons = {0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0, 0, 0, 0, 0, 16, 16, 6, 0, 0, 0, 0, 0, 0,
                16, 16, 8, 0, 0, 0, 0, 0, 0, 0, 16, 8, 0, 0, 0, 0, 0, 3, 13, 16, 6, 0, 0, 0, 0, 0,
                4, 13, 16, 6, 0, 0, 4, 13, 16, 17, 5, 13, 8, 0, 0, 0, 0, 0, 0, 0, 17, 6, 0, 0, 0,
                0, 0, 0, 17, 17, 8, 0, 0, 0, 0, 17, 17, 3, 13, 5, 0, 0, 0, 0, 0, 3, 13, 17, 8, 0,
                0, 0, 0, 3, 13, 17, 19, 5, 0, 0, 0, 0, 3, 13, 17, 19, 6, 0, 0, 0, 0, 3, 13, 17, 19,
                8, 0, 0, 3, 13, 17, 19, 5, 13, 8, 0, 0, 0, 0, 0, 4, 13, 17, 8};

        //Combo Attack Names
        String[] moveTitles = new String[] {
                "Fearless", "Corruption", "End Phase", "Heru's Swiftness", "Black Nile",
                "Immortal", "Riddle of The Sphinx", "Obelisk", "Empty Tomb", "Dark Age",
                "Nine Bows", "Ka Servant", "Eye of Horus", "Might of Aton", "Ra Power", "Khem-Adam"
        };

        //Block (Format): moves, icon1, icon2, ...
        int iconMove = 0;
        //Load getComboAttacks(move title, nine icons) for each move
        for (int move = 0; move < moveTitles.length; move++) {
            // Here icons is the local number table, while the nine-argument overload reads the
            // field of the same name to turn each number into a resource. Each pass reads the nine
            // numbers from iconMove to iconMove + 8; for example, move 1 ("Corruption") reads
            // icons[9] to icons[17]. The table therefore needs 16 × 9 = 144 entries, or this
            // throws ArrayIndexOutOfBoundsException.
            moveList.add(getComboAttacks(moveTitles[move], icons[iconMove], icons[iconMove + 1],
                    icons[iconMove + 2], icons[iconMove + 3], icons[iconMove + 4],
                    icons[iconMove + 5], icons[iconMove + 6], icons[iconMove + 7],
                    icons[iconMove + 8]));

            // Stepping by nine keeps each title aligned with its icon block; after the last of the
            // 16 moves, iconMove is 144.
            iconMove = iconMove + 9;
        }

        return moveList;
    }

    //Method to return list of Combo Attacks and icons - Left
    private List<MovesListItems> getComboAttacksLeft() {
        // This is the same nine-per-move walk as the right-facing builder, with the titles
        // repeated. Only the number table differs: Black Nile's sixth number is 3 in the
        // right-facing table and 4 here.
        List<MovesListItems> moveList = new ArrayList<>();

        //Moves icons in order, nine per move.
        int[] icons = {0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0, 0, 0, 0, 0, 16, 16, 6, 0, 0, 0, 0, 0, 0,
                16, 16, 8, 0, 0, 0, 0, 0, 0, 0, 16, 8, 0, 0, 0, 0, 0, 4, 13, 16, 6, 0, 0, 0, 0, 0,
                3, 13, 16, 6, 0, 0, 3, 13, 16, 17, 5, 13, 8, 0, 0, 0, 0, 0, 0, 0, 17, 6, 0, 0, 0,
                0, 0, 0, 17, 17, 8, 0, 0, 0, 0, 17, 17, 4, 13, 5, 0, 0, 0, 0, 0, 4, 13, 17, 8, 0,
                0, 0, 0, 4, 13, 17, 19, 5, 0, 0, 0, 0, 4, 13, 17, 19, 6, 0, 0, 0, 0, 4, 13, 17, 19,
                8, 0, 0, 4, 13, 17, 19, 5, 13, 8, 0, 0, 0, 0, 0, 3, 13, 17, 8};

        //Combo Attack Names
        String[] moveTitles = new String[] {
                "Fearless", "Corruption", "End Phase", "Heru's Swiftness", "Black Nile",
                "Immortal", "Riddle of The Sphinx", "Obelisk", "Empty Tomb", "Dark Age",
                "Nine Bows", "Ka Servant", "Eye of Horus", "Might of Aton", "Ra Power", "Khem-Adam"
        };

        //Block (Format): moves, icon1, icon2, ...
        int iconMove = 0;
        //Load getComboAttacks(move title, nine icons) for each move
        for (int move = 0; move < moveTitles.length; move++) {
            moveList.add(getComboAttacks(moveTitles[move], icons[iconMove], icons[iconMove + 1],
                    icons[iconMove + 2], icons[iconMove + 3], icons[iconMove + 4],
                    icons[iconMove + 5], icons[iconMove + 6], icons[iconMove + 7],
                    icons[iconMove + 8]));

            // Kept at nine so each title stays aligned with its block of this table.
            iconMove = iconMove + 9;
        }

        return moveList;
    }

    //Method to hold information on the current combo attack
    private MovesListItems getComboAttacks(String moveTitle, int icon1, int icon2, int icon3,
                                           int icon4, int icon5, int icon6, int icon7, int icon8,
                                           int icon9) {
        // Only moveTitle and icon1 to icon9 are filled. Each argument indexes the icons field, so
        // 0 yields icons[0], and a number at or past the field's length throws.
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = moveTitle;
        moves.icon1 = icons[icon1];
        moves.icon2 = icons[icon2];
        moves.icon3 = icons[icon3];
        moves.icon4 = icons[icon4];
        moves.icon5 = icons[icon5];
        moves.icon6 = icons[icon6];
        moves.icon7 = icons[icon7];
        moves.icon8 = icons[icon8];
        moves.icon9 = icons[icon9];
        return moves;
    }

    //Method to detect swipe change
    public void setUserVisibleHint(boolean visible)
    {
        super.setUserVisibleHint(visible);
        // The hint can arrive before onCreateView has built the adapter, hence the null check.
        // Refreshing when the page becomes visible picks up a facing change made on another page.
        if (visible && comboAttacksAdapter != null) {
            comboAttacksAdapter.notifyDataSetChanged();
        }
    }
}
