/*
 * Builds Joker's special-attack screen the same way: a RecyclerView fed two MovesListItems lists,
 * one from each icon-index table, where tapping a row flips the shared static
 * DisplayMoves.facingRight flag. Both builders walk an 18-entry title table and a flat icon-index
 * table. They take five indexes for rows listed in addMoves, three for the superMove row, and nine
 * for every other row. addMoves and superMove must be set before the builders run, and the two
 * tables must keep identical layouts because the same fields drive both walks. Coming back into
 * view rebinds the adapter.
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

public class JokerSpecial extends Fragment {

    private SpecialAttacksAdapter specialAttacksAdapter;
    /**
     * icons holds the resources that table values index into; addMoves holds the ascending row
     * indexes of moves drawn with five additional icons.
     */
    private int[] icons, addMoves;
    /**
     * Row index of the super move, which is drawn with only three icons; 17 is the last of the 18
     * titles.
     */
    private int superMove;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int layout = R.layout.character_list_recycler;

        View view = inflater.inflate(layout, container, false);

        String characterName = getString(R.string.char_joker);

        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(characterName.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), characterName);

        ButtonSelectionLayout property = new ButtonSelectionLayout(getActivity());
        // Loaded before the builders run, since every item helper looks its indexes up in icons.
        icons = property.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        Drawable verticalDrawable = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);

        dividerItemDecoration.setDrawable(verticalDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Moves shown with additional icons, and the super move
        addMoves = new int []{1, 3, 5, 7, 9, 11, 12};
        superMove = 17;
        // addMoves and superMove are set just above because both builders read them; the two
        // trailing arrays go only to the adapter and the builders here never read them.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves,
                superMove, new int[]{}, new int[]{ 2 });
        recyclerView.setAdapter(specialAttacksAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {

                // Change view direction of player
                ImageView directionImage = getActivity().findViewById(R.id.facing_direction);

                // Any row toggles the static flag regardless of position, and the rebind redraws
                // every row after the change.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    directionImage.setImageResource(R.mipmap.player_facing_left);

                    // Refresh screen
                    specialAttacksAdapter.notifyDataSetChanged();

                } else {
                    DisplayMoves.facingRight = true;
                    directionImage.setImageResource(R.mipmap.player_facing_right);

                    // Refresh screen
                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    // Special attack moves
    // Must list the same moves as getSpecialAttacksLeft!
    private List<MovesListItems> getSpecialAttacks() {

        List<MovesListItems> specialAttacksList = new ArrayList<>();

        // Titles of Special attacks movement
        String[] moveTitles = {
                "BANG!",
                "\u2022 Delay",
                "\u2022 Cancel",
                "\u2022 Meter Burn",
                "Flying Gas",
                "\u2022 Meter Burn",
                "Rolling Gas",
                "\u2022 Meter Burn",
                "Joy Buzzer",
                "\u2022 Meter Burn",
                "Crazed Run",
                "\u2022 Meter Burn",
                "\u2022 Meter Burn",
                "Death Spin",
                "Chattering Teeth",
                "Mid Chattering Teeth",
                "Far Chattering Teeth",
                "Not So Funny Is It?"
        };

        // Insert icons in order
        int[] moveIcons = {
                 0,  0,  0,  0,  0,  0,  2,  4,  5,  0,
                 0,  0, 14,  5,  0,  4,  4, 15,  3,  3,
                15,  2,  2,  0,  0,  0,  0, 12,  0,  0,
                 0,  0,  0,  0,  2,  3,  5,  0,  0,  0,
                 0,  12, 0,  0,  0,  0,  0,  0,  3,  4,
                 6,  0,  0,  0,  0, 12,  0,  0,  0,  0,
                 0,  0,  2,  3,  6,  0,  0,  0,  0, 12,
                 0,  0,  0,  0,  0,  0,  3,  4,  8,  0,
                 0,  0,  0, 12,  0,  0,  0,  0, 12,  0,
                 0,  0,  0,  0,  0,  2,  3,  8,  0,  0,
                 0,  0,  0,  0,  2,  2,  8,  0,  0,  0,
                 0,  0,  2,  2,  8,  1,  0,  0,  0,  0,
                 0,  2,  2,  8,  4, 11, 13, 12
        };

        // a steps through addMoves, icon steps through moveIcons, and i is the row.
        int a = 0, i = 0, icon = 0;

        for (i = 0; i < moveTitles.length; i++) {
            // addMoves is read without a length check, so it must be non-empty; a moves forward
            // only on a match and stays on the last entry, so the entries must be ascending; an
            // index found in both addMoves and superMove counts as an additional row because this
            // test comes first.
            if (i == addMoves[a]) {
                specialAttacksList.add(getAdditionalMoveAttacks(moveTitles[i], moveIcons[icon], moveIcons[icon + 1], moveIcons[icon + 2], moveIcons[icon + 3], moveIcons[icon + 4]));
                // Trace: row 0 takes indexes 0..8, row 1 (in addMoves) takes 9..13, and row 2
                // starts at 14; row 12 matches the last entry and a stays at 6, so no later row
                // matches again.
                icon += 5;
                if (a < addMoves.length - 1) { a++; }
            } else if (i == superMove) {
                // Only row 17 reaches this branch; it takes the last three indexes, 125..127.
                specialAttacksList.add(getSpecialAttacks(moveTitles[i], moveIcons[icon], moveIcons[icon + 1], moveIcons[icon + 2]));
                icon += 3;
            } else {
                specialAttacksList.add(getSpecialAttacks(moveTitles[i], moveIcons[icon], moveIcons[icon + 1], moveIcons[icon + 2], moveIcons[icon + 3], moveIcons[icon + 4], moveIcons[icon + 5], moveIcons[icon + 6], moveIcons[icon + 7], moveIcons[icon + 8]));
                // Ten nine-icon rows, seven five-icon rows and one three-icon row use 90 + 35 + 3
                // = 128 indexes, the exact table length, so adding a move means inserting its
                // indexes at its row's position.
                icon += 9;
            }
        }

        return specialAttacksList;
    }

    /**
     * Uses the same titles and the same walk; its icon table differs from the one in
     * getSpecialAttacks only where 3 and 4 trade places in a few entries, and it must keep the
     * same 128-entry layout.
     */
    private List<MovesListItems> getSpecialAttacksLeft() {

        List<MovesListItems> specialAttacksList = new ArrayList<>();

        // Titles of Special attacks movement, do NOT put page numbers on Title
        String[] moveTitles = {
                "BANG!",
                "\u2022 Delay",
                "\u2022 Cancel",
                "\u2022 Meter Burn",
                "Flying Gas",
                "\u2022 Meter Burn",
                "Rolling Gas",
                "\u2022 Meter Burn",
                "Joy Buzzer",
                "\u2022 Meter Burn",
                "Crazed Run",
                "\u2022 Meter Burn",
                "\u2022 Meter Burn",
                "Death Spin",
                "Chattering Teeth",
                "Mid Chattering Teeth",
                "Far Chattering Teeth",
                "Not So Funny Is It?"
        };

        // Insert icons in order
        int[] moveIcons = {
                 0,  0,  0,  0,  0,  0,  2,  3,  5,  0,
                 0,  0, 14,  5,  0,  4,  4, 15,  3,  3,
                15,  2,  2,  0,  0,  0,  0, 12,  0,  0,
                 0,  0,  0,  0,  2,  4,  5,  0,  0,  0,
                 0,  12, 0,  0,  0,  0,  0,  0,  4,  3,
                 6,  0,  0,  0,  0, 12,  0,  0,  0,  0,
                 0,  0,  2,  4,  6,  0,  0,  0,  0, 12,
                 0,  0,  0,  0,  0,  0,  4,  3,  8,  0,
                 0,  0,  0, 12,  0,  0,  0,  0, 12,  0,
                 0,  0,  0,  0,  0,  2,  4,  8,  0,  0,
                 0,  0,  0,  0,  2,  2,  8,  0,  0,  0,
                 0,  0,  2,  2,  8,  1,  0,  0,  0,  0,
                 0,  2,  2,  8,  3, 11, 13, 12
        };

        int a = 0, i = 0, icon = 0;

        for (i = 0; i < moveTitles.length; i++) {
            if (i == addMoves[a]) {
                specialAttacksList.add(getAdditionalMoveAttacks(moveTitles[i], moveIcons[icon], moveIcons[icon + 1], moveIcons[icon + 2], moveIcons[icon + 3], moveIcons[icon + 4]));
                icon += 5;
                if (a < addMoves.length - 1) { a++; }
            } else if (i == superMove) {
                specialAttacksList.add(getSpecialAttacks(moveTitles[i], moveIcons[icon], moveIcons[icon + 1], moveIcons[icon + 2]));
                icon += 3;
            } else {
                specialAttacksList.add(getSpecialAttacks(moveTitles[i], moveIcons[icon], moveIcons[icon + 1], moveIcons[icon + 2], moveIcons[icon + 3], moveIcons[icon + 4], moveIcons[icon + 5], moveIcons[icon + 6], moveIcons[icon + 7], moveIcons[icon + 8]));
                icon += 9;
            }
        }

        return specialAttacksList;
    }

    // Building one item of the list
    private MovesListItems getSpecialAttacks(
            String moves,
            int buttonIndex1,
            int buttonIndex2,
            int buttonIndex3) {

        // Used only for the super move: fills icon1..icon3 and, like every special row, sets no
        // descriptions.
        MovesListItems items = new MovesListItems();

        items.moveTitle = moves;
        items.icon1 = icons[buttonIndex1];
        items.icon2 = icons[buttonIndex2];
        items.icon3 = icons[buttonIndex3];

        return items;
    }

    private MovesListItems getSpecialAttacks(
            String moves,
            int buttonIndex1,
            int buttonIndex2,
            int buttonIndex3,
            int buttonIndex4,
            int buttonIndex5,
            int buttonIndex6,
            int buttonIndex7,
            int buttonIndex8,
            int buttonIndex9) {

        // Regular special row: the nine indexes are looked up in icons and stored in icon1..icon9
        // in order.
        MovesListItems items = new MovesListItems();

        items.moveTitle = moves;
        items.icon1 = icons[buttonIndex1];
        items.icon2 = icons[buttonIndex2];
        items.icon3 = icons[buttonIndex3];
        items.icon4 = icons[buttonIndex4];
        items.icon5 = icons[buttonIndex5];
        items.icon6 = icons[buttonIndex6];
        items.icon7 = icons[buttonIndex7];
        items.icon8 = icons[buttonIndex8];
        items.icon9 = icons[buttonIndex9];

        return items;
    }

    private MovesListItems getAdditionalMoveAttacks(
            String moves,
            int buttonIndex1,
            int buttonIndex2,
            int buttonIndex3,
            int buttonIndex4,
            int buttonIndex5) {

        // Additional row: the five indexes fill add1..add5, leaving the icon fields at their
        // default of 0.
        MovesListItems items = new MovesListItems();

        items.moveTitle = moves;
        items.add1 = icons[buttonIndex1];
        items.add2 = icons[buttonIndex2];
        items.add3 = icons[buttonIndex3];
        items.add4 = icons[buttonIndex4];
        items.add5 = icons[buttonIndex5];

        return items;
    }

    // Calling the refresh method
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The shared direction flag may have changed while this page was hidden; the adapter is
        // null before onCreateView, hence the check.
        if(isVisibleToUser) {
            if (specialAttacksAdapter != null) {
                specialAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
