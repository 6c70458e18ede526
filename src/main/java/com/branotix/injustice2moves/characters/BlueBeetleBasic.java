/*
 * Shows one character's basic attacks as a RecyclerView list inside a fragment. onCreateView
 * fetches the icon table from ButtonSelectionLayout and sets addMoves. It then builds two parallel
 * lists of MovesListItems, one facing right and one facing left, by walking a title array and a
 * flat array of positions into that icon table, and hands both lists to a BasicAttacksAdapter. A
 * tap on any row flips the static DisplayMoves.facingRight flag, swaps the activity's facing image
 * and refreshes the adapter. icons and addMoves must both be assigned before either list builder
 * runs, because the builders read them.
 */
package com.branotix.injustice2moves.characters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.DisplayMoves;
import com.branotix.injustice2moves.R;

import java.util.ArrayList;
import java.util.List;

public class BlueBeetleBasic extends Fragment {

    /**
     * Title positions whose rows are built with five add slots instead of icon slots; read by both
     * list builders and also handed to the adapter.
     */
    private int[] addMoves;
    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Icon table that every item builder indexes into; the int arrays below hold positions in this
     * table, so the highest value used here (15) needs at least 16 entries.
     */
    private int[] icons;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_bluebeetle);

        // The title view belongs to the host activity's layout, not to v, so this relies on
        // getActivity() being non-null with its layout already set.
        final TextView titleText = getActivity().findViewById(R.id.character_title);
        titleText.setText(character.toUpperCase());

        final CheckFavorite checkFavorite = new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout button = new ButtonSelectionLayout(getActivity());
        icons = button.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // References a RecyclerView.
        RecyclerView recyclerView = v.findViewById(R.id.character_recycler_view);
        // Item changes don't alter the RecyclerView's size.
        recyclerView.setHasFixedSize(true);
        // A layout manager to display the items in a vertical or horizontal list.
        recyclerView.setLayoutManager(linearLayoutManager);
        // Help separate the individual list items.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                recyclerView.getContext(), linearLayoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecoration);

        // Must be non-empty, because addMoves[0] is read on the first pass. It must also be
        // ascending: the loop only compares i with the current entry, so an entry lower than the
        // one before it never matches and blocks every entry after it.
        addMoves = new int[]{9,10,11,13,14,15};

        // Both lists hold the same 27 titles in the same order, so row i of the right list and row
        // i of the left list describe the same move.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, 17);
        recyclerView.setAdapter(basicAttacksAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The tapped position is ignored; a tap on any row toggles the shared
                        // static flag, which the Combos and Custom fragments toggle as well.
                        ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facingDirection.setImageResource(R.mipmap.player_facing_left);
                            // notifyDataSetChanged makes the RecyclerView rebind every row, so the
                            // list is redrawn after the flip.
                            basicAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facingDirection.setImageResource(R.mipmap.player_facing_right);
                            basicAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );

        return v;
    }

    private List<MovesListItems> getBasicAttacks() {

        List<MovesListItems> testBasicAttacks = new ArrayList<>();

        String[] rightIconTitles = {
                "Closed Fist",
                "Bugged Boot",
                "Side Bash",
                "Temple Slam",
                "Double Down",
                "Tarsal Claw",
                "Scarab Strike",
                "Look At That",
                "Mace Slam",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Mace-Sive Pain",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Coxa Kick",
                "Lunging Punch",
                "Heel Kick",
                "Beetle Crush",
                "Back Throw",
                "Forward Throw",
                "Mace Slam",
                "Mace-Sive Pain",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape",
        };

        // Consumed strictly in order with no row alignment: 17 three-slot rows, 6 five-slot rows
        // and 4 nine-slot rows need 17×3 + 6×5 + 4×9 = 117 values, which the thirteen lines of
        // nine supply exactly, and the first five-slot row (i = 9) reads positions 27 to 31.
        int[] rightIconSelectedInts = {
                0,0,5,3,13,5,2,13,5,
                0,0,6,3,13,6,4,13,6,
                2,13,6,0,0,8,3,13,8,
                0,0,0,0,12,0,0,0,14,
                8,4,4,15,3,3,4,13,8,
                0,0,0,0,12,0,0,0,14,
                8,4,4,15,3,3,2,13,8,
                1,13,5,1,13,6,1,13,8,
                0,0,0,0,9,15,5,13,8,
                9,13,4,15,4,13,5,13,8,
                0,0,3,3,12,15,2,3,12,
                0,0,4,4,12,15,2,4,12,
                4,4,12,1,13,12,3,13,12
        };

        // Additional moves take 5 icon indices, bounce cancels 9 and the rest 3.
        int index = 0;
        // Cursor into rightIconSelectedInts; each branch advances it by exactly the number of
        // values it consumed.
        int iconIndex = 0;
        for (int i = 0; i < rightIconTitles.length; i++) {

            // Tested before the 20–23 range, so a position listed in addMoves and also in 20–23
            // would be built as a five-slot row. Trace: i = 9, 10 and 11 match and index moves to
            // 3 (value 13); i = 12 then falls through to the three-slot branch.
            if (i == addMoves[index]) {
                testBasicAttacks.add(getAdditionalBasicAttacks(rightIconTitles[i],
                        rightIconSelectedInts[iconIndex],
                        rightIconSelectedInts[iconIndex+1],
                        rightIconSelectedInts[iconIndex+2],
                        rightIconSelectedInts[iconIndex+3],
                        rightIconSelectedInts[iconIndex+4]));
                iconIndex += 5;
                // After i = 15 matches the last entry, index stays at 5. addMoves[5] therefore
                // stays in range, and since every later i exceeds 15 it never matches again.
                if (index < addMoves.length - 1) index++;
            } else if (i >= 20 && i <= 23) {
                // Rows 20 to 23 take nine slots. iconIndex is 72 on reaching i = 20 and 108 after
                // i = 23, so i = 24 to 26 read positions 108 to 116 and end exactly at the array
                // length of 117.
                testBasicAttacks.add(getBounceCancels(rightIconTitles[i],
                        rightIconSelectedInts[iconIndex],
                        rightIconSelectedInts[iconIndex+1],
                        rightIconSelectedInts[iconIndex+2],
                        rightIconSelectedInts[iconIndex+3],
                        rightIconSelectedInts[iconIndex+4],
                        rightIconSelectedInts[iconIndex+5],
                        rightIconSelectedInts[iconIndex+6],
                        rightIconSelectedInts[iconIndex+7],
                        rightIconSelectedInts[iconIndex+8]));
                iconIndex += 9;
            } else {
                testBasicAttacks.add(getBasicAttacks(rightIconTitles[i],
                        rightIconSelectedInts[iconIndex],
                        rightIconSelectedInts[iconIndex+1],
                        rightIconSelectedInts[iconIndex+2]));
                iconIndex += 3;
            }
        }

        return testBasicAttacks;
    }

    private List<MovesListItems> getBasicAttacksLeft() {

        List<MovesListItems> testBasicAttacks = new ArrayList<>();

        String[] leftIconTitles = {
                "Closed Fist",
                "Bugged Boot",
                "Side Bash",
                "Temple Slam",
                "Double Down",
                "Tarsal Claw",
                "Scarab Strike",
                "Look At That",
                "Mace Slam",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Mace-Sive Pain",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Coxa Kick",
                "Lunging Punch",
                "Heel Kick",
                "Beetle Crush",
                "Back Throw",
                "Forward Throw",
                "Mace Slam",
                "Mace-Sive Pain",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape",
        };

        // Must keep the same length (117) and the same slot layout as rightIconSelectedInts,
        // because the same loop shape walks it with the same addMoves and the same 20–23 range;
        // only the values may differ.
        int[] leftIconSelectedInts = {
                0,0,5,4,13,5,2,13,5,
                0,0,6,4,13,6,3,13,6,
                2,13,6,0,0,8,4,13,8,
                0,0,0,0,12,0,0,0,14,
                8,4,4,15,3,3,3,13,8,
                0,0,0,0,12,0,0,0,14,
                8,4,4,15,3,3,2,13,8,
                1,13,5,1,13,6,1,13,8,
                0,0,0,0,9,15,5,13,8,
                9,13,3,15,3,13,5,13,8,
                0,0,4,4,12,15,2,4,12,
                0,0,3,3,12,15,2,3,12,
                3,3,12,1,13,12,4,13,12
        };

        int index = 0;
        int iconIndex = 0;
        for (int i = 0; i < leftIconTitles.length; i++) {

            // Same branching as the right-facing builder, so a change to one loop has to be copied
            // to the other to keep the two lists in step.
            if (i == addMoves[index]) {
                testBasicAttacks.add(getAdditionalBasicAttacks(leftIconTitles[i],
                        leftIconSelectedInts[iconIndex],
                        leftIconSelectedInts[iconIndex+1],
                        leftIconSelectedInts[iconIndex+2],
                        leftIconSelectedInts[iconIndex+3],
                        leftIconSelectedInts[iconIndex+4]));
                iconIndex += 5;
                if (index < addMoves.length - 1) index++;
            } else if (i >= 20 && i <= 23) {
                testBasicAttacks.add(getBounceCancels(leftIconTitles[i],
                        leftIconSelectedInts[iconIndex],
                        leftIconSelectedInts[iconIndex+1],
                        leftIconSelectedInts[iconIndex+2],
                        leftIconSelectedInts[iconIndex+3],
                        leftIconSelectedInts[iconIndex+4],
                        leftIconSelectedInts[iconIndex+5],
                        leftIconSelectedInts[iconIndex+6],
                        leftIconSelectedInts[iconIndex+7],
                        leftIconSelectedInts[iconIndex+8]));
                iconIndex += 9;
            } else {
                testBasicAttacks.add(getBasicAttacks(leftIconTitles[i],
                        leftIconSelectedInts[iconIndex],
                        leftIconSelectedInts[iconIndex+1],
                        leftIconSelectedInts[iconIndex+2]));
                iconIndex += 3;
            }
        }

        return testBasicAttacks;
    }

    /**
     * Resolves three positions to entries of icons and fills only moveTitle and icon1–icon3; any
     * position outside the table throws ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getBasicAttacks(String MoveTitle, int icon1 ,int icon2, int icon3) {
        MovesListItems bugText = new MovesListItems();
        bugText.moveTitle = MoveTitle;
        bugText.icon1 = icons[icon1];
        bugText.icon2 = icons[icon2];
        bugText.icon3 = icons[icon3];
        return bugText;
    }

    /**
     * Fills add1–add5 instead of the icon fields, which is what distinguishes the five-slot rows
     * from the others.
     */
    private MovesListItems getAdditionalBasicAttacks(String MoveTitle, int add1 ,int add2,
                                                     int add3, int add4, int add5) {
        MovesListItems bugText = new MovesListItems();
        bugText.moveTitle = MoveTitle;
        bugText.add1 = icons[add1];
        bugText.add2 = icons[add2];
        bugText.add3 = icons[add3];
        bugText.add4 = icons[add4];
        bugText.add5 = icons[add5];
        return bugText;
    }

    /**
     * Fills icon1–icon9 for the nine-slot rows at positions 20 to 23.
     */
    private MovesListItems getBounceCancels(String MoveTitle, int icon1 ,int icon2, int icon3,
                                            int icon4, int icon5 ,int icon6, int icon7, int icon8,
                                            int icon9) {
        MovesListItems bugText = new MovesListItems();
        bugText.moveTitle = MoveTitle;
        bugText.icon1 = icons[icon1];
        bugText.icon2 = icons[icon2];
        bugText.icon3 = icons[icon3];
        bugText.icon4 = icons[icon4];
        bugText.icon5 = icons[icon5];
        bugText.icon6 = icons[icon6];
        bugText.icon7 = icons[icon7];
        bugText.icon8 = icons[icon8];
        bugText.icon9 = icons[icon9];
        return bugText;
    }

    /**
     * When the page becomes visible, the adapter is refreshed so its rows pick up a direction flip
     * made while another fragment was showing. The null check covers a hint that arrives before
     * onCreateView has assigned the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (basicAttacksAdapter != null) {
                basicAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
