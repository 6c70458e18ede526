/*
 * Shows a character's basic attacks as a list in which each row is a move name plus icons picked
 * by index from the shared button-icon array. onCreateView sets the activity title and builds two
 * row lists, one from a right-facing index table and one from a left-facing table. It hands both
 * lists to the adapter together with addMoves and jumpAttacks. Each table is read in order, taking
 * three, five or nine indices per row depending on the row's position. Tapping any row flips the
 * static DisplayMoves.facingRight flag, swaps the facing image and rebinds the list.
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

public class DeadshotBasic extends Fragment {
    /**
     * Icon resources from ButtonSelectionLayout; every number in the index tables below is a
     * position in this array, so it needs at least 16 entries because the largest index used is
     * 15.
     */
    private int[] icons;
    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Ascending row positions that take the five-icon layout; the builders step through it with a
     * cursor that only moves forward, so it must stay sorted and agree with the tables.
     */
    private int[] addMoves;
    /**
     * Base position for the nine-icon rows: rows jumpAttacks+3 through jumpAttacks+6, which are 21
     * to 24 with the value 18 set below, take nine indices each.
     */
    private int jumpAttacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_deadshot) ;

        // The title lives in the hosting activity's layout, not in this fragment's view, so it is
        // looked up through getActivity().
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        // Built only for what its constructor does; the instance is not kept.
        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());

        // Must be filled before the lists are built below, because every row builder indexes into
        // it.
        this.icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager linearLayoutManager;

        linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView movesListRecyclerView = view.findViewById(R.id.character_recycler_view);
        movesListRecyclerView.setHasFixedSize(true);
        movesListRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(movesListRecyclerView.getContext()
                , linearLayoutManager.getOrientation());
        Drawable dIDrawable = ContextCompat.getDrawable(movesListRecyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(dIDrawable);
        movesListRecyclerView.addItemDecoration(dividerItemDecoration);

        // The row builders and the adapter both read these, so they are set before either runs;
        // changing them means changing the move names and both index tables to match.
        addMoves = new int[]{10, 11, 12, 14, 15, 16};
        jumpAttacks = 18;

        // The two lists hold the same names in the same order and differ only in some icon
        // indices.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, jumpAttacks);

        movesListRecyclerView.setAdapter(basicAttacksAdapter);

        // The tapped position is ignored: a tap anywhere in the list toggles the facing direction.
        movesListRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                ImageView direction = getActivity().findViewById(R.id.facing_direction);

                // The sibling Deadshot tabs toggle the same static flag, and each of them rebinds
                // its list when it becomes visible.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;

                    direction.setImageResource(R.mipmap.player_facing_left);

                    basicAttacksAdapter.notifyDataSetChanged();

                } else {
                    DisplayMoves.facingRight = true;

                    direction.setImageResource(R.mipmap.player_facing_right);

                    basicAttacksAdapter.notifyDataSetChanged();

                }
            }
        }));



        return view;
    }

    /**
     * Walks move and takeAttack in step, and each name consumes three, five or nine consecutive
     * indices depending on its position. For example, row 0 reads 0, 0, 5 and moves baLoop to 3.
     * Row 10, the first addMoves entry, reads the five values at positions 30 to 34 and moves
     * baLoop to 35.
     */
    private List<MovesListItems> getBasicAttacks() {

        // Read cursor into takeAttack; after the last of the 28 names it must land exactly on 120,
        // the table's length, or rows take the wrong icons or the read runs past the end.
        int baLoop = 0;

        List<MovesListItems> items = new ArrayList<>();

        String[] move = {"Piston Punch", "Knee Burst", "Ops Strike", "Low Burst", "Trigger Finger", "Pistol Poke", "Hammer Slam",
                "Rising Metal", "Boot Strike", "Double Barrel", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel", "Chamber Kick",
                "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Grip Sweep", "Precision Punch", "Head Shot", "Suicide Kick", "Back Throw", "Forward Throw",
                "Double Barrel", "Chamber Kick", "Roll Escape", "Up Air Escape", "Away Air Escape"};

        //Add basic attacks moves (3 button icons) and additional basic attack moves (5 button icons)
        //go through the move loop, if the move equals a main move, add additional moves
        //if it does not, add the moves with three buttons
        int[] takeAttack = {0, 0, 5, 3, 13, 5, 4, 13, 5, 2, 13, 5, 0, 0, 6, 3, 13, 6, 4, 13, 6, 2, 13, 6, 0, 0, 8, 3, 13, 8,
                0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 4, 13, 8,

                0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8,

                1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8,

                9, 13, 4,

                15, 4, 13, 5, 13, 8,

                0, 0, 3, 3, 12, 15, 2, 3, 12,
                0, 0, 4, 4, 12, 15, 2, 4, 12,
                4, 4, 12, 1, 13, 12,
                3, 13, 12};

        int mainLoop = 0;

        for (int i = 0; i < move.length; i++) {
            // addMoves is checked first, so a position listed there gets five icons even if it
            // also falls in the nine-icon range.
            if (i == addMoves[mainLoop]) {
                items.add(getAdditionalBasicAttacks(move[i], takeAttack[baLoop], takeAttack[baLoop + 1], takeAttack[baLoop + 2], takeAttack[baLoop + 3], takeAttack[baLoop + 4]));
                //add 5 to the arrayrecycler loop because there were 5 items added
                baLoop = (baLoop + 5);
                // Holds the cursor on the last entry so addMoves[mainLoop] stays in range; once
                // position 16 has passed, the comparison can never match again.
                if (mainLoop < (addMoves.length -1)) {
                    mainLoop++;
                }
            } else if (i >= (jumpAttacks + 3) && i <= (jumpAttacks + 6)) {
                // Rows 21 to 24 take nine indices each, so together they consume 36 table values.
                items.add(getBounceCancels(move[i], takeAttack[baLoop], takeAttack[baLoop + 1], takeAttack[baLoop + 2], takeAttack[baLoop + 3], takeAttack[baLoop + 4],
                        takeAttack[baLoop + 5], takeAttack[baLoop + 6], takeAttack[baLoop + 7], takeAttack[baLoop + 8]));
                //add 9 to the arrayrecycler loop because there were 9 items added
                baLoop = (baLoop + 9);

            } else {
                items.add(getBasicAttacks(move[i], takeAttack[baLoop], takeAttack[baLoop + 1], takeAttack[baLoop + 2]));
                //add 3 to the arrayrecycler loop because there were 3 items added
                baLoop = (baLoop + 3);
            }
        }
        return items;
    }

    /**
     * Same walk over a second table with the same length and row widths, where indices 3 and 4
     * trade places at several positions; an edit to one table needs the matching edit to the other
     * so the two lists stay row for row.
     */
    private List<MovesListItems> getBasicAttacksLeft() {

        int baLoop = 0;

        List<MovesListItems> items = new ArrayList<>();

        String[] move = {"Piston Punch", "Knee Burst", "Ops Strike", "Low Burst", "Trigger Finger", "Pistol Poke", "Hammer Slam",
                "Rising Metal", "Boot Strike", "Double Barrel", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel", "Chamber Kick",
                "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Grip Sweep", "Precision Punch", "Head Shot", "Suicide Kick", "Back Throw", "Forward Throw",
                "Double Barrel", "Chamber Kick", "Roll Escape", "Up Air Escape", "Away Air Escape"};

        //Add basic attacks moves (3 button icons) and additional basic attack moves (5 button icons)
        //go through the move loop, if the move equals a main move, add additional moves
        //if it does not, add the moves with three buttons
        int[] takeAttack = {0, 0, 5, 4, 13, 5, 3, 13, 5, 2, 13, 5, 0, 0, 6, 4, 13, 6, 3, 13, 6, 2, 13, 6, 0, 0, 8, 4, 13, 8,
                0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 3, 13, 8,

                0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8,

                1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8,

                9, 13, 3,

                15, 3, 13, 5, 13, 8,

                0, 0, 4, 4, 12, 15, 2, 4, 12,
                0, 0, 3, 3, 12, 15, 2, 3, 12,
                3, 3, 12, 1, 13, 12,
                4, 13, 12};

        int mainLoop = 0;

        for (int i = 0; i < move.length; i++) {
            if (i == addMoves[mainLoop]) {
                items.add(getAdditionalBasicAttacks(move[i], takeAttack[baLoop], takeAttack[baLoop + 1], takeAttack[baLoop + 2], takeAttack[baLoop + 3], takeAttack[baLoop + 4]));
                //add 5 to the arrayrecycler loop because there were 5 items added
                baLoop = (baLoop + 5);
                if (mainLoop < (addMoves.length -1)) {
                    mainLoop++;
                }
            } else if (i >= (jumpAttacks + 3) && i <= (jumpAttacks + 6)) {
                items.add(getBounceCancels(move[i], takeAttack[baLoop], takeAttack[baLoop + 1], takeAttack[baLoop + 2], takeAttack[baLoop + 3], takeAttack[baLoop + 4],
                        takeAttack[baLoop + 5], takeAttack[baLoop + 6], takeAttack[baLoop + 7], takeAttack[baLoop + 8]));
                //add 9 to the arrayrecycler loop because there were 9 items added
                baLoop = (baLoop + 9);

            } else {
                items.add(getBasicAttacks(move[i], takeAttack[baLoop], takeAttack[baLoop + 1], takeAttack[baLoop + 2]));
                //add 3 to the arrayrecycler loop because there were 3 items added
                baLoop = (baLoop + 3);
            }
        }
        return items;
    }

    /**
     * Fills only icon1 to icon3, for a plain three-icon row.
     */
    private MovesListItems getBasicAttacks(String move, int one, int two, int three) {
        MovesListItems item = new MovesListItems();

        item.moveTitle = move;
        item.icon1 = icons[one];
        item.icon2 = icons[two];
        item.icon3 = icons[three];

        return item;
    }

    /**
     * Writes the add1 to add5 fields instead of the icon fields used by the other two builders.
     */
    private MovesListItems getAdditionalBasicAttacks (String move, int one, int two, int three, int four, int five) {
        MovesListItems item = new MovesListItems();

        item.moveTitle = move;
        item.add1 = icons[one];
        item.add2 = icons[two];
        item.add3 = icons[three];
        item.add4 = icons[four];
        item.add5 = icons[five];

        return item;
    }

    /**
     * Fills all nine icon fields for the rows in the jumpAttacks range.
     */
    private MovesListItems getBounceCancels(String move, int one, int two, int three, int four, int five,
                                           int six, int seven, int eight, int nine) {
        MovesListItems item = new MovesListItems();

        item.moveTitle = move;
        item.icon1 = icons[one];
        item.icon2 = icons[two];
        item.icon3 = icons[three];
        item.icon4 = icons[four];
        item.icon5 = icons[five];
        item.icon6 = icons[six];
        item.icon7 = icons[seven];
        item.icon8 = icons[eight];
        item.icon9 = icons[nine];

        return item;
    }

    /**
     * When this page becomes visible the list is redrawn, since the facing flag may have changed
     * on another tab.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if (visible) {

            // The hint can arrive before onCreateView has created the adapter, so a null adapter
            // is skipped.
            if (basicAttacksAdapter != null) {
                basicAttacksAdapter.notifyDataSetChanged();
            }

        }
    }
}
