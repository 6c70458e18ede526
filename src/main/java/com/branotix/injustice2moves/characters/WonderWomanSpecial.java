/*
 * Shows Wonder Woman's special attacks in the same way as the power list, but without
 * descriptions. Each row gets one of three shapes chosen by position: nine icons for a normal
 * move, five add icons for the positions in addMoves, and three icons for the row at superMove. A
 * right-facing list and a left-facing list, whose icon indexes differ, go to SpecialAttacksAdapter
 * along with addMoves and superMove. Row taps flip the shared DisplayMoves.facingRight flag and
 * redraw; becoming visible redraws too. icons, addMoves and superMove must be set before the
 * builders run.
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

public class WonderWomanSpecial extends Fragment {

    /**
     * Icon values from ButtonSelectionLayout; iconArray entries index into it, up to 13 here.
     */
    private int[] icons;
    private SpecialAttacksAdapter specialAttacksAdapter;
    /**
     * Ascending row positions that use the five-icon shape. The builders index it without a length
     * check, so it must not be empty.
     */
    private int [] addMoves;
    /**
     * Position of the three-icon row; 17 is the last of the 18 move names.
     */
    private int superMove;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String charName = getString(R.string.char_wonderwoman);

        // The title view is part of the host activity's layout, not rootView.
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(charName.toUpperCase());

        // Checks whether this character is a favorite.

        new CheckFavorite(getContext(), getActivity(), charName);

        // Get icons.

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must be loaded before the builders below look up icons by index.
        icons = buttonSelectionLayout.getIcons();

        // Set up linear layout manager.

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);

        recyclerView.setHasFixedSize(true); // Defines a fixed size for the recycler view.
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(),R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // These are exactly the positions of the "• Meter Burn" rows in moveNameArray; inserting
        // or removing a move shifts them.
        addMoves = new int [] {1,4,6,8,10,12,14};
        superMove = 17;

        // Both direction lists are built in full before the adapter is created.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(),getSpecialAttacksLeft(),addMoves, superMove);
        recyclerView.setAdapter(specialAttacksAdapter);

        // Every tap toggles the static facing flag shared with other fragments, then rebinds all
        // rows.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {

                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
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
        } ));

        return rootView;
    }

    /**
     * Picks each row's shape by position. The addMoves test comes before the superMove test, so a
     * position listed in both would become a five-icon row. count advances by 9, 5 or 3 to stay in
     * step with iconArray. Trace: row 0 is normal (0 to 9), row 1 matches addMoves[0] (9 to 14),
     * rows 2 and 3 are normal (to 32), row 4 matches (to 37), and so on. After row 14 the pointer
     * stays on the last entry, and rows 15 and 16 are normal. Row 17 reads iconArray[125..127],
     * ending at 128, the table length.
     */
    private List<MovesListItems> getSpecialAttacks() {

        List<MovesListItems> movesList = new ArrayList<>(); // Create a list to hold each MovesListItems item.

        String[] moveNameArray = {"Lasso of Truth",
                "• Meter Burn",
                "Bracelets of Submission",
                "Shield Toss",
                "• Meter Burn",
                "(Air) Shield Toss",
                "• Meter Burn",
                "Upward Shield Toss",
                "• Meter Burn",
                "(Air) Downward Shield Toss",
                "• Meter Burn",
                "Amalthea Bash",
                "• Meter Burn",
                "Upward Amalthea Bash",
                "• Meter Burn",
                "(Air) Dash Away",
                "(Air) Dash Forward",
                "Princess Power"};

        // Ten nine-icon rows, seven five-icon rows and one three-icon row: 90 + 35 + 3 = 128
        // entries in row order.
        int [] iconArray = new int []{0,0,0,0,0,0,3,4,5, //Lasso of truth
                0,0,0,0,12, // Meter Burn
                0,0,0,0,0,0,2,3,5, // Bracelets of Submission
                0,0,0,0,0,0,3,4,6, //Shield Toss
                0,0,0,0,12, // Meter Burn
                0,0,0,0,0,0,3,4,6, // (Air) Shield Toss
                0,0,0,0,12, // Meter Burn
                0,0,0,0,0,0,2,3,6, // Upward Shield Toss
                0,0,0,0,12, // Meter Burn
                0,0,0,0,0,0,2,3,6, // (Air) Downward Shield Toss
                0,0,0,0,12, // Meter Burn
                0,0,0,0,0,0,3,4,8, //Amalthea Bash
                0,0,0,0,12, // Meter Burn
                0,0,0,0,0,0,2,3,8, // Upward Amalthea Bash
                0,0,0,0,12, // Meter Burn
                0,0,0,0,0,0,0,3,3, // (Air) Dash Away
                0,0,0,0,0,0,0,4,4, // (Air) Dash Forward
                11,13,12, // Princess Power
                };

        int count = 0;
        int addMoves_int = 0;
        int i = 0;

        while (i < moveNameArray.length) {
            // The pointer moves only on a match, so an entry listed out of ascending order would
            // stop every later entry from matching.
            if (i == addMoves[addMoves_int]) {
                movesList.add(getAdditionalMoveAttacks(moveNameArray[i], iconArray[count], iconArray[count + 1], iconArray[count + 2], iconArray[count + 3], iconArray[count+4]));
                count += 5;
                if (addMoves_int < addMoves.length - 1) {
                    addMoves_int += 1;
                }

            } else if (i == superMove) {

                // The three-icon shape, here indexes 11, 13 and 12.
                movesList.add(getSpecialAttacks(moveNameArray[i], iconArray[count], iconArray[count + 1], iconArray[count + 2]));
                count += 3;

            } else {
                movesList.add(getSpecialAttacks(moveNameArray[i],iconArray[count], iconArray[count + 1], iconArray[count + 2], iconArray[count + 3],
                        iconArray[count + 4], iconArray[count + 5], iconArray[count + 6], iconArray[count + 7],
                        iconArray[count + 8]));

                count += 9;
            }
            i = i + 1;
        }
        return movesList;
    }

    /**
     * Uses the same names and loop as getSpecialAttacks; only iconArray differs. For example,
     * Lasso of Truth ends 4,3,5 instead of 3,4,5, Bracelets of Submission ends 2,4,5 instead of
     * 2,3,5, and the two dash rows trade 3,3 and 4,4.
     */
    private List<MovesListItems> getSpecialAttacksLeft() {

        List<MovesListItems> movesList = new ArrayList<>(); // Create a list to hold each MovesListItems item.

        String[] moveNameArray = {"Lasso of Truth",
                "• Meter Burn",
                "Bracelets of Submission",
                "Shield Toss",
                "• Meter Burn",
                "(Air) Shield Toss",
                "• Meter Burn",
                "Upward Shield Toss",
                "• Meter Burn",
                "(Air) Downward Shield Toss",
                "• Meter Burn",
                "Amalthea Bash",
                "• Meter Burn",
                "Upward Amalthea Bash",
                "• Meter Burn",
                "(Air) Dash Away",
                "(Air) Dash Forward",
                "Princess Power"};

        // Must keep the same entry count per row as the right-facing table, or count falls out of
        // step.
        int [] iconArray = new int []{0,0,0,0,0,0,4,3,5, //Lasso of truth
                0,0,0,0,12, // Meter Burn
                0,0,0,0,0,0,2,4,5, // Bracelets of Submission
                0,0,0,0,0,0,4,3,6, //Shield Toss
                0,0,0,0,12, // Meter Burn
                0,0,0,0,0,0,4,3,6, // (Air) Shield Toss
                0,0,0,0,12, // Meter Burn
                0,0,0,0,0,0,2,4,6, // Upward Shield Toss
                0,0,0,0,12, // Meter Burn
                0,0,0,0,0,0,2,4,6, // (Air) Downward Shield Toss
                0,0,0,0,12, // Meter Burn
                0,0,0,0,0,0,4,3,8, //Amalthea Bash
                0,0,0,0,12, // Meter Burn
                0,0,0,0,0,0,2,4,8, // Upward Amalthea Bash
                0,0,0,0,12, // Meter Burn
                0,0,0,0,0,0,0,4,4, // (Air) Dash Away
                0,0,0,0,0,0,0,3,3, // (Air) Dash Forward
                11,13,12, // Princess Power
        };

        int count = 0;
        int addMoves_int = 0;
        int i = 0;

        while (i < moveNameArray.length) {
            if (i == addMoves[addMoves_int]) {
                movesList.add(getAdditionalMoveAttacks(moveNameArray[i], iconArray[count], iconArray[count + 1], iconArray[count + 2], iconArray[count + 3], iconArray[count+4]));
                count += 5;
                if (addMoves_int < addMoves.length - 1) {
                    addMoves_int += 1;
                }

            } else if (i == superMove) {

                movesList.add(getSpecialAttacks(moveNameArray[i], iconArray[count], iconArray[count + 1], iconArray[count + 2]));
                count += 3;

            } else {
                movesList.add(getSpecialAttacks(moveNameArray[i],iconArray[count], iconArray[count + 1], iconArray[count + 2], iconArray[count + 3],
                        iconArray[count + 4], iconArray[count + 5], iconArray[count + 6], iconArray[count + 7],
                        iconArray[count + 8]));

                count += 9;
            }
            i = i + 1;
        }
        return movesList;
    }

    /**
     * Three-icon item for the superMove row; the description fields stay unset.
     */
    private MovesListItems getSpecialAttacks (String moveName, int i, int i2, int i3) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.icon1 = icons[i];
        item.icon2 = icons[i2];
        item.icon3 = icons[i3];
        return item;
    }

    /**
     * Fills only add1 to add5, for the addMoves rows.
     */
    private MovesListItems getAdditionalMoveAttacks (String moveName, int i, int i2, int i3, int i4, int i5) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.add1 = icons[i];
        item.add2 = icons[i2];
        item.add3 = icons[i3];
        item.add4 = icons[i4];
        item.add5 = icons[i5];
        return item;
    }

    /**
     * Nine-icon item for normal moves, filling icon1 to icon9 in order.
     */
    private MovesListItems getSpecialAttacks (String moveName, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.icon1 = icons[i];
        item.icon2 = icons[i2];
        item.icon3 = icons[i3];
        item.icon4 = icons[i4];
        item.icon5 = icons[i5];
        item.icon6 = icons[i6];
        item.icon7 = icons[i7];
        item.icon8 = icons[i8];
        item.icon9 = icons[i9];

        return item;
    }

    /**
     * Redraws on becoming visible so a facing change made elsewhere shows. The null check covers a
     * hint that arrives before onCreateView has created the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // If we are becoming visible, refresh the list.
        if (isVisibleToUser) {
            if (specialAttacksAdapter != null) {
                specialAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
