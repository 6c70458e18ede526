/*
 * Builds one character's special-moves screen. onCreateView inflates a RecyclerView, sets the
 * activity title and favourite star, and loads the shared icon table. It then builds two parallel
 * row lists and hands both to a SpecialAttacksAdapter, along with the row positions that need
 * other layouts. getSpecialAttacks and getSpecialAttacksLeft walk the same sixteen move names and
 * slice a flat table of icon indexes into per-row groups, mapping each index through the icons
 * array. Tapping a row flips the shared DisplayMoves.facingRight flag, swaps the facing image and
 * asks the adapter to rebind; icons and addMoves must be set before either list builder runs.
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

public class CatwomanSpecial extends Fragment {
    /**
     * Kept as a field so the click listener and setUserVisibleHint can ask it to rebind.
     */
    private SpecialAttacksAdapter specialAttacksAdapter;
    /**
     * Row positions that get the five-icon additional group; they must be ascending, because the
     * list builders only compare each row against the next unconsumed entry.
     */
    private int[] addMoves;
    /**
     * Row position that gets the three-icon group.
     */
    private int superMove;
    /**
     * Icon resource table; every value in the iconNumber tables is an index into it.
     */
    private int[] icons;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.character_list_recycler, container, false);
        final String characterName = getString(R.string.char_catwoman);
        ((TextView) getActivity().findViewById(R.id.character_title)).setText(characterName.toUpperCase());
        // Constructed only for its side effect of setting this character's favourite star in the
        // activity's layout.
        new CheckFavorite(getContext(), getActivity(), characterName);

        //instantiate the icons class so the list can access the array
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must run before the list builders called at the adapter creation below, since they index
        // into this array.
        icons = buttonSelectionLayout.getIcons();

        //set up the RecyclerView with a vertical linear layout, a divider and the adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        // Lets the RecyclerView skip re-measuring itself when the adapter's rows are rebound.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        //use the default recyclerview divider
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation());
        //then change the divider that's used
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(),
                R.drawable.divider));
        //lastly add the divider to the recycle view
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Assigned before getSpecialAttacks runs below, because both list builders read these
        // fields: positions 3, 7, 9, 10 and 11 become five-icon rows and 13 a three-icon row.
        addMoves = new int[]{3, 7, 9, 10, 11};
        superMove = 13;
        // Local only: passed to the adapter but not read by the list builders, which treat rows
        // 12, 14 and 15 as regular nine-icon rows.
        int[] doubleBarMoves = new int[]{14, 15};
        int[] secondSuperMove = new int[]{12};

        // Both lists are built up front, one per facing direction, in the same row order, so
        // position n is the same move in each.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove,
                doubleBarMoves, secondSuperMove);
        recyclerView.setAdapter(specialAttacksAdapter);


        //tapping any item flips the player's facing direction and refreshes the list
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        // Looked up on each tap because this image lives in the activity's layout,
                        // not in this fragment's view.
                        ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                        // The flag is static, so the new direction is seen by any other code that
                        // reads DisplayMoves.facingRight.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facingDirection.setImageResource(R.mipmap.player_facing_left);
                            specialAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facingDirection.setImageResource(R.mipmap.player_facing_right);
                            specialAttacksAdapter.notifyDataSetChanged();
                        }

                    }
                }));

        return view;
    }

    /**
     * Builds the right-facing list in one pass over moveName. A cursor, positionCount, moves
     * through iconNumber by the size of each row's group: 5 for positions in addMoves, 3 for
     * superMove, 9 otherwise. Trace: rows 0 to 2 take entries 0-26, row 3 takes 27-31, and rows 4
     * to 6 take 32-58. This continues until row 15 ends at 118, exactly the table length, so
     * adding a name without its icon group shifts every later row or reads past the end.
     */
    private List<MovesListItems> getSpecialAttacks() {
        List<MovesListItems> characterMovesListItemList = new ArrayList<>();
        // Sixteen names, one per row; the index in this array is the row position that addMoves
        // and superMove refer to.
        String[] moveName = new String[]{"Cat's Tail", "Up Cat's Tail", "Cat Dash", "\u2022 Meter Burn",
                "High Feline Evade", "Low Feline Evade", "Rising Claws", "\u2022 Meter Burn", "Cat Stance", "\u2022 Cat-Wheel", "\u2022 Up Whip",
                "\u2022 Pounce", "\u2022 Cat-cel Cat Stance", "Bad Kitty", "Close Bad Kitty", "Far Bad Kitty"};
        //icon indexes: 9 per regular move, 5 per additional move, 3 for the super move
        int[] iconNumber = new int[]{0, 0, 0, 0, 0, 0, 2, 4, 5, 0, 0, 0, 0, 0, 0, 2, 3, 5, 0, 0, 0, 0, 0, 0, 3, 4,
                6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 6, 0, 0, 0, 0, 0, 2, 3, 6, 1, 0, 0, 0, 0, 0, 0, 2, 4, 8,
                0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 2, 8, 0, 0, 0, 0, 5, 0, 0, 0, 0, 6, 0, 0, 0, 0, 8, 0, 0, 4, 4,
                15, 3, 3, 15, 1, 11, 13, 12, 11, 13, 12, 3, 0, 0, 0, 0, 0, 11, 13, 12, 4, 0, 0, 0, 0, 0};
        // addPosition points at the next additional row still expected; positionCount is the read
        // cursor into iconNumber.
        int addPosition = 0;
        int positionCount = 0;


        for (int i = 0; i < moveName.length; i++) {
            // Checked before the superMove case, so a position listed in both would get the
            // five-icon group.
            if (i == addMoves[addPosition]) {
                characterMovesListItemList.add(getAdditionalMoveAttacks(moveName[i], iconNumber[positionCount],
                        iconNumber[positionCount + 1], iconNumber[positionCount + 2],
                        iconNumber[positionCount + 3], iconNumber[positionCount + 4]));
                positionCount += 5;
                // Stays on the last entry once it is reached, so later rows keep comparing against
                // 11 instead of indexing past the end of addMoves.
                if (addPosition < addMoves.length - 1) {
                    addPosition++;
                }
            } else if (i == superMove) {
                characterMovesListItemList.add(getSpecialAttacks(moveName[i], iconNumber[positionCount],
                        iconNumber[positionCount + 1], iconNumber[positionCount + 2]));
                positionCount += 3;
            } else {
                characterMovesListItemList.add(getSpecialAttacks(moveName[i], iconNumber[positionCount],
                        iconNumber[positionCount + 1], iconNumber[positionCount + 2], iconNumber[positionCount + 3],
                        iconNumber[positionCount + 4], iconNumber[positionCount + 5], iconNumber[positionCount + 6],
                        iconNumber[positionCount + 7], iconNumber[positionCount + 8]));
                positionCount += 9;

            }

        }
        return characterMovesListItemList;
    }

    /**
     * Same walk as getSpecialAttacks, over an iconNumber table with the same group layout. Both
     * lists therefore come out the same length with matching rows; only some icon indexes differ
     * for the other facing direction.
     */
    private List<MovesListItems> getSpecialAttacksLeft() {
        List<MovesListItems> characterMovesListItemList = new ArrayList<>();
        String[] moveName = new String[]{"Cat's Tail", "Up Cat's Tail", "Cat Dash", "\u2022 Meter Burn",
                "High Feline Evade", "Low Feline Evade", "Rising Claws", "\u2022 Meter Burn", "Cat Stance", "\u2022 Cat-Wheel", "\u2022 Up Whip",
                "\u2022 Pounce", "\u2022 Cat-cel Cat Stance", "Bad Kitty", "Close Bad Kitty", "Far Bad Kitty"};
        //icon indexes: 9 per regular move, 5 per additional move, 3 for the super move
        int[] iconNumber = new int[]{0, 0, 0, 0, 0, 0, 2, 3, 5, 0, 0, 0, 0, 0, 0, 2, 4, 5, 0, 0, 0, 0, 0, 0, 4, 3,
                6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 6, 0, 0, 0, 0, 0, 2, 4, 6, 1, 0, 0, 0, 0, 0, 0, 2, 3, 8,
                0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 2, 8, 0, 0, 0, 0, 5, 0, 0, 0, 0, 6, 0, 0, 0, 0, 8, 0, 0, 4, 4,
                15, 3, 3, 15, 1, 11, 13, 12, 11, 13, 12, 4, 0, 0, 0, 0, 0, 11, 13, 12, 3, 0, 0, 0, 0, 0};
        int addPosition = 0;
        int positionCount = 0;


        for (int i = 0; i < moveName.length; i++) {
            // Uses the addMoves field, so the field must hold the same positions that were in
            // effect when the right-facing list was built.
            if (i == addMoves[addPosition]) {
                characterMovesListItemList.add(getAdditionalMoveAttacks(moveName[i], iconNumber[positionCount],
                        iconNumber[positionCount + 1], iconNumber[positionCount + 2],
                        iconNumber[positionCount + 3], iconNumber[positionCount + 4]));
                positionCount += 5;
                if (addPosition < addMoves.length - 1) {
                    addPosition++;
                }
            } else if (i == superMove) {
                characterMovesListItemList.add(getSpecialAttacks(moveName[i], iconNumber[positionCount],
                        iconNumber[positionCount + 1], iconNumber[positionCount + 2]));
                positionCount += 3;
            } else {
                characterMovesListItemList.add(getSpecialAttacks(moveName[i], iconNumber[positionCount],
                        iconNumber[positionCount + 1], iconNumber[positionCount + 2], iconNumber[positionCount + 3],
                        iconNumber[positionCount + 4], iconNumber[positionCount + 5], iconNumber[positionCount + 6],
                        iconNumber[positionCount + 7], iconNumber[positionCount + 8]));
                positionCount += 9;

            }

        }
        return characterMovesListItemList;
    }

    /**
     * Three-icon row for the superMove position; sets only moveTitle and icon1 to icon3.
     */
    private MovesListItems getSpecialAttacks(String name, int num1, int num2, int num3) {
        MovesListItems specialAttackRecycler = new MovesListItems();
        specialAttackRecycler.moveTitle = name;
        specialAttackRecycler.icon1 = icons[num1];
        specialAttackRecycler.icon2 = icons[num2];
        specialAttackRecycler.icon3 = icons[num3];
        return specialAttackRecycler;
    }

    /**
     * Five-icon row for additional moves; writes add1 to add5 and none of the iconN fields.
     */
    private MovesListItems getAdditionalMoveAttacks(String name, int num1, int num2, int num3, int num4, int num5) {
        MovesListItems specialAttackRecycler = new MovesListItems();
        specialAttackRecycler.moveTitle = name;
        specialAttackRecycler.add1 = icons[num1];
        specialAttackRecycler.add2 = icons[num2];
        specialAttackRecycler.add3 = icons[num3];
        specialAttackRecycler.add4 = icons[num4];
        specialAttackRecycler.add5 = icons[num5];
        return specialAttackRecycler;
    }

    /**
     * Nine-icon regular row; an index outside the icons array throws
     * ArrayIndexOutOfBoundsException here, aborting the whole list build.
     */
    private MovesListItems getSpecialAttacks(String name, int num1, int num2, int num3, int num4, int num5,
                                             int num6, int num7, int num8, int num9) {
        MovesListItems specialAttackRecycler = new MovesListItems();
        specialAttackRecycler.moveTitle = name;
        specialAttackRecycler.icon1 = icons[num1];
        specialAttackRecycler.icon2 = icons[num2];
        specialAttackRecycler.icon3 = icons[num3];
        specialAttackRecycler.icon4 = icons[num4];
        specialAttackRecycler.icon5 = icons[num5];
        specialAttackRecycler.icon6 = icons[num6];
        specialAttackRecycler.icon7 = icons[num7];
        specialAttackRecycler.icon8 = icons[num8];
        specialAttackRecycler.icon9 = icons[num9];
        return specialAttackRecycler;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The null check covers calls that arrive before onCreateView has built the adapter; the
        // rebind makes rows reflect the current value of the shared facing flag when the page
        // becomes visible.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && specialAttacksAdapter != null) {
            specialAttacksAdapter.notifyDataSetChanged();
        }
    }
}
