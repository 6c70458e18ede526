/*
 * Builds the special-move screen for the same character as a RecyclerView fragment, with the same
 * setup as the power screen. getSpecialAttacks and getSpecialAttacksLeft walk a list of move names
 * and a flat array of icon indices. addMoves and superMove decide whether each row takes five,
 * three or nine icons, and the resulting right- and left-facing lists go to a
 * SpecialAttacksAdapter. A tap on any row flips the static DisplayMoves.facingRight flag shared
 * with the power screen and redraws the rows, and becoming visible redraws them again.
 */
package com.branotix.injustice2moves.characters;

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

public class TMNTRSpecial extends Fragment {
    /**
     * Every moveIcons value below is an index into this table.
     */
    private int[] icons;
    /**
     * Null until onCreateView runs; the click listener and setUserVisibleHint both refresh it.
     */
    private SpecialAttacksAdapter specialAttacksAdapter;
    /**
     * Ascending row positions that become five-icon add rows. It must hold at least one entry,
     * because the builders read addMoves[i] without a length check.
     */
    private int[] addMoves;
    /**
     * Position of the single three-icon row.
     */
    private int superMove;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_raphael);

        // The title view is in the host activity's layout, so it is found through getActivity().
        TextView textview = (getActivity()).findViewById(R.id.character_title);
        textview.setText(character.toUpperCase());

        //Check for and assign correct favorites status
        new CheckFavorite(this.getContext(), this.getActivity(), getString(R.string.char_tmntraph));

        //Get icons from ButtonSelectionLayout
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(this.getActivity());
        // Must be filled before the list builders run below, since every builder indexes into it.
        icons = buttonSelectionLayout.getIcons();

        //Set up Recycler View
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView rv = view.findViewById(R.id.character_recycler_view);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(layoutManager);

        //Add item decoration
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rv.getContext(),
                layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(rv.getContext(), R.drawable.divider));
        rv.addItemDecoration(dividerItemDecoration);

        //Move information
        addMoves = new int[]{1, 2, 3, 5, 7, 9, 10, 12, 14, 16, 18};
        // Rows 1 to 3 and the remaining bullet rows take add rows, and row 19, "Shell Shock", the
        // last of the 20 names, is the super row. Every other row (0, 4, 6, 8, 11, 13, 15, 17)
        // gets nine icons.
        superMove = 19;

        //Create adapter passing the list of moves to it
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(),
                getSpecialAttacksLeft(), addMoves, superMove);
        rv.setAdapter(specialAttacksAdapter);

        //Flip image and layout when user clicks on direction
        //Check for facing and adjust layout accordingly
        rv.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                        // Same static flag that TMNTRPower toggles; the position is ignored, so a
                        // tap on any row flips facing.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;

                            facingDirection.setImageResource(R.mipmap.player_facing_left);
                            // Rebinds every row so the rows redraw under the new facing value.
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
     * Walks moveNames with c, with cursor i into addMoves and cursor j into moveIcons. Add rows
     * consume 5 icons, the super row 3 and every other row 9, so moveIcons must list its groups in
     * exactly the row order. With 8 nine-icon rows, 11 add rows and 1 super row, j ends at 8*9 +
     * 11*5 + 3 = 130.
     */
    private List<MovesListItems> getSpecialAttacks() {
        List<MovesListItems> specialAttacks = new ArrayList<>();

        // One entry per row: 20 rows, at positions 0 to 19.
        String[] moveNames = new String[]{
                "Turtling",                 //1
                "• Delay",                  //2
                "• Cancel",                 //3
                "• Meter Burn",             //4
                "Getting Hype",             //5
                "• Meter Burn",             //6
                "Triggered Parry",          //7
                "• Meter Burn",             //8
                "Shellicopter",             //9
                "• Meter Burn",             //10-1
                "• Forward Meter Burn",     //11
                "Bombshell",                //12
                "• Meter Burn",             //13
                "Close Bombshell",          //14
                "• Meter Burn",             //15
                "Far Bombshell",            //16
                "• Meter Burn",             //17
                "(Air) Krang Tang",         //18
                "• Meter Burn",             //19
                "Shell Shock"               //20-2
        };

        // The trailing numbers are running totals of j after each group. Trace: row 0 takes 0..8,
        // row 1 takes 9..13 (0, 0, 0, 14, 5), row 2 takes 14..18 and row 3 takes 19..23, so row 4
        // starts at 24.
        int[] moveIcons = new int[]{
                0, 0, 0, 0, 0, 0, 2, 3, 5,      //9
                0, 0, 0, 14, 5,                 //14
                4, 4, 15, 3, 3,                 //19
                0, 0, 0, 0, 12,                 //24
                0, 0, 0, 0, 0, 0, 2, 4, 6,      //33
                0, 0, 0, 0, 12,                 //38
                0, 0, 0, 0, 0, 0, 2, 3, 6,      //47
                0, 0, 0, 0, 12,                 //52
                0, 0, 0, 0, 0, 0, 3, 4, 8,      //61
                0, 0, 0, 0, 12,                 //66
                0, 0, 0, 12, 4,                 //71
                0, 0, 0, 0, 0, 0, 2, 3, 8,      //80
                0, 0, 0, 0, 12,                 //85
                0, 0, 0, 0, 0, 2, 3, 8, 3,      //94
                0, 0, 0, 0, 12,                 //99
                0, 0, 0, 0, 0, 2, 3, 8, 4,      //108
                0, 0, 0, 0, 12,                 //113
                0, 0, 0, 0, 0, 0, 2, 3, 8,      //122
                0, 0, 0, 0, 12,                 //127
                11, 13, 12                      //130
        };

        int i = 0;
        int j = 0;

        for (int c = 0; c < moveNames.length; c++) {
            // Only the current addMoves entry is compared, and the add check comes before the
            // superMove check, so a position listed in both would become an add row.
            if (c == addMoves[i]) {
                specialAttacks.add(getAdditionalMoveAttacks(moveNames[c], moveIcons[j],
                        moveIcons[j + 1], moveIcons[j + 2], moveIcons[j + 3], moveIcons[j + 4]));

                j = j + 5;
                // i stops on the last entry, 18; at c=19 the comparison fails and the super branch
                // takes moveIcons[127..129].
                if (i < addMoves.length - 1) i++;
            } else if (c == superMove) {
                specialAttacks.add(getSpecialAttacks(moveNames[c], moveIcons[j],
                        moveIcons[j + 1], moveIcons[j + 2]));

                j = j + 3;
            } else {
                // Default nine-icon row, as for row 0, which takes moveIcons[0..8].
                specialAttacks.add(getSpecialAttacks(moveNames[c], moveIcons[j],
                        moveIcons[j + 1], moveIcons[j + 2], moveIcons[j + 3], moveIcons[j + 4],
                        moveIcons[j + 5], moveIcons[j + 6], moveIcons[j + 7],
                        moveIcons[j + 8]));

                j = j + 9;
            }
        }

        return specialAttacks;
    }

    /**
     * Builds the left-facing list with the same loop, names and group sizes. Only some icon
     * indices differ: row 0 ends 2, 4, 5 here against 2, 3, 5 on the right. A change to the row
     * layout must therefore be made in both tables.
     */
    private List<MovesListItems> getSpecialAttacksLeft() {
        List<MovesListItems> specialAttacks = new ArrayList<>();

        String[] moveNames = new String[]{
                "Turtling",                 //1
                "• Delay",                  //2
                "• Cancel",                 //3
                "• Meter Burn",             //4
                "Getting Hype",             //5
                "• Meter Burn",             //6
                "Triggered Parry",          //7
                "• Meter Burn",             //8
                "Shellicopter",             //9
                "• Meter Burn",             //10-1
                "• Forward Meter Burn",     //11
                "Bombshell",                //12
                "• Meter Burn",             //13
                "Close Bombshell",          //14
                "• Meter Burn",             //15
                "Far Bombshell",            //16
                "• Meter Burn",             //17
                "(Air) Krang Tang",         //18
                "• Meter Burn",             //19
                "Shell Shock"               //20-2
        };

        // Same group sizes and running totals as the right-facing table; the two must stay in
        // step.
        int[] moveIcons = new int[]{
                0, 0, 0, 0, 0, 0, 2, 4, 5,      //9
                0, 0, 0, 14, 5,                 //14
                4, 4, 15, 3, 3,                 //19
                0, 0, 0, 0, 12,                 //24
                0, 0, 0, 0, 0, 0, 2, 3, 6,      //33
                0, 0, 0, 0, 12,                 //38
                0, 0, 0, 0, 0, 0, 2, 4, 6,      //47
                0, 0, 0, 0, 12,                 //52
                0, 0, 0, 0, 0, 0, 4, 3, 8,      //61
                0, 0, 0, 0, 12,                 //66
                0, 0, 0, 12, 3,                 //71
                0, 0, 0, 0, 0, 0, 2, 4, 8,      //80
                0, 0, 0, 0, 12,                 //85
                0, 0, 0, 0, 0, 2, 4, 8, 4,      //94
                0, 0, 0, 0, 12,                 //99
                0, 0, 0, 0, 0, 2, 4, 8, 3,      //108
                0, 0, 0, 0, 12,                 //113
                0, 0, 0, 0, 0, 0, 2, 4, 8,      //122
                0, 0, 0, 0, 12,                 //127
                11, 13, 12                      //130
        };

        int i = 0;
        int j = 0;

        for (int c = 0; c < moveNames.length; c++) {
            if (c == addMoves[i]) {
                specialAttacks.add(getAdditionalMoveAttacks(moveNames[c], moveIcons[j],
                        moveIcons[j + 1], moveIcons[j + 2], moveIcons[j + 3], moveIcons[j + 4]));

                j = j + 5;
                if (i < addMoves.length - 1) i++;
            } else if (c == superMove) {
                specialAttacks.add(getSpecialAttacks(moveNames[c], moveIcons[j],
                        moveIcons[j + 1], moveIcons[j + 2]));

                j = j + 3;
            } else {
                specialAttacks.add(getSpecialAttacks(moveNames[c], moveIcons[j],
                        moveIcons[j + 1], moveIcons[j + 2], moveIcons[j + 3], moveIcons[j + 4],
                        moveIcons[j + 5], moveIcons[j + 6], moveIcons[j + 7],
                        moveIcons[j + 8]));

                j = j + 9;
            }
        }

        return specialAttacks;
    }

    /**
     * Super-row builder: three icons and no add slots.
     */
    private MovesListItems getSpecialAttacks(String moveName, int icon1, int icon2, int icon3) {
        MovesListItems specialAttacks = new MovesListItems();

        specialAttacks.moveTitle = moveName;
        specialAttacks.icon1 = icons[icon1];
        specialAttacks.icon2 = icons[icon2];
        specialAttacks.icon3 = icons[icon3];

        return specialAttacks;
    }

    /**
     * Add-row builder: fills add1..add5 only. Special rows carry no description fields, unlike the
     * power rows.
     */
    private MovesListItems getAdditionalMoveAttacks(String moveName, int add1, int add2,
                                                    int add3, int add4, int add5) {
        MovesListItems specialAttacks = new MovesListItems();

        specialAttacks.moveTitle = moveName;
        specialAttacks.add1 = icons[add1];
        specialAttacks.add2 = icons[add2];
        specialAttacks.add3 = icons[add3];
        specialAttacks.add4 = icons[add4];
        specialAttacks.add5 = icons[add5];

        return specialAttacks;
    }

    /**
     * Nine-icon builder for every row that is neither an add row nor the super row.
     */
    private MovesListItems getSpecialAttacks(String moveName, int icon1, int icon2, int icon3,
                                             int icon4, int icon5, int icon6, int icon7,
                                             int icon8, int icon9) {
        MovesListItems specialAttacks = new MovesListItems();

        specialAttacks.moveTitle = moveName;
        specialAttacks.icon1 = icons[icon1];
        specialAttacks.icon2 = icons[icon2];
        specialAttacks.icon3 = icons[icon3];
        specialAttacks.icon4 = icons[icon4];
        specialAttacks.icon5 = icons[icon5];
        specialAttacks.icon6 = icons[icon6];
        specialAttacks.icon7 = icons[icon7];
        specialAttacks.icon8 = icons[icon8];
        specialAttacks.icon9 = icons[icon9];

        return specialAttacks;
    }

    /**
     * The shared facing flag may have been flipped on the power screen while this one was hidden,
     * so the rows are rebound when it becomes visible. The null check covers calls made before
     * onCreateView has created the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (specialAttacksAdapter != null) {
                specialAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
