/*
 * Shows a character's combos as a list of rows, each a name plus icons chosen by index from the
 * shared button-icon array. Two index tables, one per facing direction, are read in order to build
 * matching right and left row lists, which go to the adapter with addMoves. Every row takes nine
 * indices except the rows listed in addMoves, which take five. Tapping a row flips the shared
 * DisplayMoves.facingRight flag, swaps the facing image and rebinds the list; becoming visible
 * rebinds it too.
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

public class DeadshotCombos extends Fragment {
    /**
     * Icon resources indexed by the tables below; the largest index used here is 19, so the array
     * needs at least 20 entries.
     */
    private int[] icons;
    ComboAttacksAdapter comboAttacksAdapter;
    /**
     * Row positions that take five indices; with a single entry, the cursor into it never moves.
     */
    int[] addMoves;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.character_list_recycler, container, false);


        String character = getString(R.string.char_deadshot) ;

        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());

        // Set before the builders run, since they index into it.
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

        // Only row 2, the Extend entry, is a five-icon row; every other row reads nine indices.
        addMoves = new int[]{2};

        // Both lists hold the same 14 names in the same order.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);

        movesListRecyclerView.setAdapter(comboAttacksAdapter);

        movesListRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                ImageView direction = getActivity().findViewById(R.id.facing_direction);

                // The tapped position is ignored; any tap flips the shared direction flag and
                // redraws every row.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;

                    direction.setImageResource(R.mipmap.player_facing_left);

                    comboAttacksAdapter.notifyDataSetChanged();

                } else {
                    DisplayMoves.facingRight = true;

                    direction.setImageResource(R.mipmap.player_facing_right);

                    comboAttacksAdapter.notifyDataSetChanged();

                }
            }
        }));

        return view;
    }

    /**
     * Walks move and takeAttack together. Row 0 reads positions 0 to 8 and leaves csLoop at 9, and
     * row 1 reads 9 to 17. Row 2 matches addMoves[0] and reads the five values at 18 to 22, which
     * are 0, 0, 0, 14, 8. Each later row reads the next nine, so the 14 names need exactly 13 × 9
     * + 5 = 122 table values.
     */
    private List<MovesListItems> getComboAttacks() {

        int csLoop = 0;

        List<MovesListItems> items = new ArrayList<>();

        String[] move = {"Secret Six", "Checkmate", "\u2022 Extend", "Triggered", "Death Wish",
                "Killer Elite", "For Hire", "Bad Mewes",
                "Bulletproof", "Dead To Rights", "Collateral Damage", "Belle Reve",
                "Task Force X", "Taking The Shot"};

        // Shorter combos are padded at the front with index 0, so every nine-icon row fills all
        // nine slots.
        int[] takeAttack = {0, 0, 0, 0, 0, 0, 0, 16, 6,

                0, 0, 0, 0, 0, 0, 16, 17, 8,

                0, 0, 0, 14, 8,

                0, 0, 0, 0,
                0, 3, 13, 16, 6,

                0, 0, 3, 13, 16, 17, 1, 13, 8,

                0, 0, 3, 13, 16, 17, 2, 13, 8,

                0, 0, 0, 0, 0, 4, 13, 16, 6,

                0, 0, 0, 0, 4, 13, 16, 17, 8,

                0, 0, 0, 0, 0, 0, 0, 17, 5,

                0, 0, 0, 0, 0, 0, 17, 16, 8,

                0, 0, 0, 0, 0, 3, 13, 17, 8,

                0, 0, 0, 0, 3, 13, 17, 19, 8,

                0, 0, 0, 0, 0, 4, 13, 17, 8,

                0, 0, 0, 0, 0, 0, 0, 19, 8};

        int mainLoop = 0;

        for (int i = 0; i < move.length; i++) {
            // With addMoves holding only 2, rows 3 onward compare against 2 and always fall
            // through to the nine-icon branch.
            if (i == addMoves[mainLoop]) {
                items.add(getAdditionalMoveAttacks(move[i], takeAttack[csLoop], takeAttack[csLoop+1], takeAttack[csLoop+2], takeAttack[csLoop+3], takeAttack[csLoop+4]));
                csLoop = (csLoop + 5);
                // addMoves.length - 1 is 0 here, so mainLoop stays at 0 and addMoves[mainLoop]
                // stays in range.
                if (mainLoop < (addMoves.length -1)) {
                    mainLoop++;
                }
            } else {
                items.add(getComboAttacks(move[i], takeAttack[csLoop], takeAttack[csLoop + 1], takeAttack[csLoop + 2], takeAttack[csLoop + 3], takeAttack[csLoop + 4],
                        takeAttack[csLoop + 5], takeAttack[csLoop + 6], takeAttack[csLoop + 7], takeAttack[csLoop + 8]));
                csLoop = (csLoop + 9);

            }

        }

        return items;
    }

    /**
     * Builds the left-facing rows the same way from a table of equal length and row widths, where
     * 3 and 4 trade places in several rows; the two tables must be edited together.
     */
    private List<MovesListItems> getComboAttacksLeft() {

        int csLoop = 0;

        List<MovesListItems> items = new ArrayList<>();

        String[] move = {"Secret Six", "Checkmate", "\u2022 Extend", "Triggered", "Death Wish",
                "Killer Elite", "For Hire", "Bad Mewes",
                "Bulletproof", "Dead To Rights", "Collateral Damage", "Belle Reve",
                "Task Force X", "Taking The Shot"};

        int[] takeAttack = {0, 0, 0, 0, 0, 0, 0, 16, 6,

                0, 0, 0, 0, 0, 0, 16, 17, 8,

                0, 0, 0, 14, 8,

                0, 0, 0, 0,
                0, 4, 13, 16, 6,

                0, 0, 4, 13, 16, 17, 1, 13, 8,

                0, 0, 4, 13, 16, 17, 2, 13, 8,

                0, 0, 0, 0, 0, 3, 13, 16, 6,

                0, 0, 0, 0, 3, 13, 16, 17, 8,

                0, 0, 0, 0, 0, 0, 0, 17, 5,

                0, 0, 0, 0, 0, 0, 17, 16, 8,

                0, 0, 0, 0, 0, 4, 13, 17, 8,

                0, 0, 0, 0, 4, 13, 17, 19, 8,

                0, 0, 0, 0, 0, 3, 13, 17, 8,

                0, 0, 0, 0, 0, 0, 0, 19, 8};

        int mainLoop = 0;

        for (int i = 0; i < move.length; i++) {
            if (i == addMoves[mainLoop]) {
                items.add(getAdditionalMoveAttacks(move[i], takeAttack[csLoop], takeAttack[csLoop+1], takeAttack[csLoop+2], takeAttack[csLoop+3], takeAttack[csLoop+4]));
                csLoop = (csLoop + 5);
                if (mainLoop < (addMoves.length -1)) {
                    mainLoop++;
                }
            } else {
                items.add(getComboAttacks(move[i], takeAttack[csLoop], takeAttack[csLoop + 1], takeAttack[csLoop + 2], takeAttack[csLoop + 3], takeAttack[csLoop + 4],
                        takeAttack[csLoop + 5], takeAttack[csLoop + 6], takeAttack[csLoop + 7], takeAttack[csLoop + 8]));
                csLoop = (csLoop + 9);

            }

        }

        return items;
    }

    /**
     * Fills add1 to add5 for the five-icon row.
     */
    private MovesListItems getAdditionalMoveAttacks (String move, int one, int two, int three, int four, int five) {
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
     * Fills icon1 to icon9 from nine consecutive table values.
     */
    private MovesListItems getComboAttacks(String move, int one, int two, int three, int four, int five,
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

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if (visible) {

            // The visibility hint can come before onCreateView has built the adapter, so null is
            // skipped.
            if (comboAttacksAdapter != null) {
                comboAttacksAdapter.notifyDataSetChanged();
            }

        }
    }
}
