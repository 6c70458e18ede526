/*
 * Builds the special-moves list for one character as a RecyclerView page whose rows hold icon
 * sequences. onCreateView loads the shared icon table, then getSpecialAttacks and
 * getSpecialAttacksLeft each turn one flat tag array into rows, and both lists go to one adapter.
 * Each tag number is an index into the icon table. Tapping any row flips the static
 * DisplayMoves.facingRight flag, swaps the facing image and rebinds the adapter.
 * setUserVisibleHint rebinds again when the page becomes visible, so a flag changed on another
 * page shows here too.
 */
package com.branotix.injustice2moves.characters;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.DisplayMoves;
import com.branotix.injustice2moves.R;

import java.util.ArrayList;
import java.util.List;

public class SupergirlSpecial extends Fragment {

    /**
     * Icon table from ButtonSelectionLayout; every tag value is an index into it, so it must be
     * filled before either list builder runs.
     */
    private int[] icons;
    private SpecialAttacksAdapter specialAttacksAdapter;
    /**
     * Ascending row indices that get five-slot rows; the builder loops step through it with a
     * cursor, so the order matters.
     */
    int[] addMoves;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_supergirl);
        ((TextView) this.getActivity().findViewById(R.id.character_title)).setText(character.toUpperCase());

        CheckFavorite checkFavorite = new CheckFavorite(getContext(),getActivity(),character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must come before the list builders at the adapter line, which index into icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // add dividers between RecyclerView's row items
        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(),
                mLayoutManager.getOrientation());
        Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        assert drawable != null;
        decoration.setDrawable(drawable);
        recyclerView.addItemDecoration(decoration);

        // Assigned here because both builders read it while the adapter is being built on the next
        // line.
        addMoves = new int[]{1, 3, 5, 6, 8, 10, 12, 14};
        // The adapter receives both the right-facing and the left-facing lists; 17 is the same
        // index the builder loops treat as the only three-slot row.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, 17);
        recyclerView.setAdapter(specialAttacksAdapter);

        // A tap on any row, whatever its position, toggles the facing direction for every page,
        // because DisplayMoves.facingRight is static.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    // A full rebind redraws every row after the flag changes, since any row may
                    // differ between the two lists.
                    specialAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;

    }

    private List<MovesListItems> getSpecialAttacks() {
        List<MovesListItems> moves = new ArrayList<>();
        String[] movesHeadings = {"Rising Sun Strike","• Meter Burn","(Air) Super Hover", "• Extend",
                "Frost Breath", "• Extend", "• Meter Burn", "Space Port", "• Meter Burn", "(Air) Space Port",
                "• Meter Burn", "Kryptonian Force", "• Meter Burn", "(Air) Power Slam", "• Meter Burn", "(Air) Dash Away",
                "(Air) Dash Towards", "Asteroid Shower"};

        // Flat tags read in heading order: five for an addMoves row, three for row 17 and nine for
        // any other row. That gives 8×5 + 3 + 9×9 = 124 values. Row 0 uses entries 0–8 and row 1
        // uses 9–13.
        int[] new_tags = {0,0,0,0,0,0,2,3,5,0,0,0,0,12,0,0,0,0,0,0,2,3,5,0,0,0,14,5,0,0,0,0,0,0,2,4,6,0,0,0,14,6,0,0,0,0,12,0,0,0,
                0,0,0,2,3,6,0,0,0,0,12,0,0,0,0,0,0,2,3,6,0,0,0,0,12,0,0,0,0,0,0,3,4,
                8,0,0,0,0,12,0,0,0,0,0,0,2,13,9,0,0,0,0,12,0,0,0,0,0,0,0,3,3,0,0,0,0,0,0,0,4,4,11,13,12};

        int count = 0;
        int pos = 0;
        for(int i = 0; i < movesHeadings.length; i++){
            // pos only moves forward, so this works only while addMoves is ascending.
            if (i == addMoves[pos]) {
                moves.add(getAdditionalMoveAttacks(movesHeadings[i], new_tags[count], new_tags[count + 1], new_tags[count + 2],
                        new_tags[count + 3], new_tags[count + 4]));
                count += 5;
                // Stops at the last entry so addMoves[pos] never runs past the end; after row 14
                // it stays at 14, which later rows can't match.
                if (pos < addMoves.length - 1) pos++;
            } else if (i == 17) {
                // Row 17 is checked only after addMoves, so listing 17 there would turn it into a
                // five-slot row and shift every later tag.
                moves.add(getSpecialAttacks(movesHeadings[i], new_tags[count], new_tags[count + 1], new_tags[count + 2]));
                count += 3;
            } else {
                moves.add(getSpecialAttacks(movesHeadings[i], new_tags[count], new_tags[count + 1], new_tags[count + 2],
                        new_tags[count + 3], new_tags[count + 4], new_tags[count + 5], new_tags[count + 6], new_tags[count + 7],
                        new_tags[count + 8]));
                // Skipping any of these increments would misalign every later row's tags.
                count += 9;
            }
        }
        return moves;
    }

    private List<MovesListItems> getSpecialAttacksLeft() {
        List<MovesListItems> moves = new ArrayList<>();
        String[] movesHeadings = {"Rising Sun Strike","• Meter Burn","(Air) Super Hover", "• Extend",
                "Frost Breath", "• Extend", "• Meter Burn", "Space Port", "• Meter Burn", "(Air) Space Port",
                "• Meter Burn", "Kryptonian Force", "• Meter Burn", "(Air) Power Slam", "• Meter Burn", "(Air) Dash Away",
                "(Air) Dash Towards", "Asteroid Shower"};

        // Same layout and 124-value length as the right-facing array. Only the values differ, so a
        // change to the headings or to addMoves must be made in both arrays.
        int[] new_tags = {0,0,0,0, 0,0,2,4,5, 0,0,0,0,12, 0,0,0, 0,0,0,2,4,5, 0,0,0,14,5,0,0,0,0,0,0,2,3,6, 0,0,0,14,6, 0,0,0,0,12, 0,0,0,
                0,0,0,2,4,6, 0,0,0,0,12, 0,0,0,0,0,0,2,4,6, 0,0,0,0,12, 0,0,0,0,0,0,4,3,8, 0,0,0,0,12, 0,0,0,0,0,0,2,
                13,9, 0,0,0,0,12, 0,0,0,0,0,0,0,4,4, 0,0,0,0,0,0,0,3,3,11,13,12};

        int count = 0;
        int pos = 0;
        for(int i = 0; i < movesHeadings.length; i++){
            if (i == addMoves[pos]) {
                moves.add(getAdditionalMoveAttacks(movesHeadings[i], new_tags[count], new_tags[count + 1], new_tags[count + 2],
                        new_tags[count + 3], new_tags[count + 4]));
                count += 5;
                if (pos < addMoves.length - 1) pos++;
            } else if (i == 17) {
                moves.add(getSpecialAttacks(movesHeadings[i], new_tags[count], new_tags[count + 1], new_tags[count + 2]));
                count += 3;
            } else {
                moves.add(getSpecialAttacks(movesHeadings[i], new_tags[count], new_tags[count + 1], new_tags[count + 2],
                        new_tags[count + 3], new_tags[count + 4], new_tags[count + 5], new_tags[count + 6], new_tags[count + 7],
                        new_tags[count + 8]));
                count += 9;
            }
        }
        return moves;
    }

    /**
     * Three-slot row: each index is looked up in icons, so each must be within that table.
     */
    private MovesListItems getSpecialAttacks(String moveName,int icon, int icon2, int icon3) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = moveName;

        moves.icon1 = icons[icon];
        moves.icon2 = icons[icon2];
        moves.icon3 = icons[icon3];

        return moves;
    }

    /**
     * Five-slot row that fills the add fields rather than the icon fields, so the adapter reads
     * this row through a different set of fields.
     */
    private MovesListItems getAdditionalMoveAttacks(String moveName, int add1, int add2, int add3, int add4, int add5) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = moveName;

        moves.add1 = icons[add1];
        moves.add2 = icons[add2];
        moves.add3 = icons[add3];
        moves.add4 = icons[add4];
        moves.add5 = icons[add5];

        return moves;
    }

    /**
     * Nine-slot row used for the default case; it fills icon1–icon9.
     */
    private MovesListItems getSpecialAttacks(String moveName, int icon, int icon2, int icon3,
                                             int icon4, int icon5, int icon6, int icon7, int icon8, int icon9) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = moveName;

        moves.icon1 = icons[icon];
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before onCreateView has built the adapter, which is why null is
        // checked first.
        if (isVisibleToUser) {
            if (specialAttacksAdapter != null) specialAttacksAdapter.notifyDataSetChanged();
        }
    }
}
