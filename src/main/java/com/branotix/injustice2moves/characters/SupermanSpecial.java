/*
 * Builds the special-moves list page for one character inside a host activity. onCreateView fills
 * a RecyclerView with a SpecialAttacksAdapter that receives two parallel lists, one from
 * getSpecialAttacks and one from getSpecialAttacksLeft, which share move names but read different
 * icon-index tables. Both builders walk the names in order and pick a row shape for each index
 * from the addMoves and superMove fields, so those fields must be set before the builders run. The
 * three row factories then turn table numbers into icons through the icons field. A tap on any row
 * flips the static DisplayMoves.facingRight flag, swaps the facing image in the activity and
 * refreshes the adapter, and setUserVisibleHint refreshes it again when the page becomes visible.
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

public class SupermanSpecial extends Fragment {

    /**
     * Icon lookup table from ButtonSelectionLayout; every number in the picture tables is an index
     * into it, so a value past its end throws ArrayIndexOutOfBoundsException while rows are built.
     */
    private int[] icons;
    private SpecialAttacksAdapter specialAttacksAdapter;
    /**
     * Move-name indexes, in ascending order, whose rows fill the five add slots instead of icon
     * slots; the builders match them in order with a cursor, so an unsorted value would never be
     * matched.
     */
    private int[] addMoves;
    /**
     * Move-name index of the single row that is built with only three icons.
     */
    private int superMove;

    public SupermanSpecial() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        //Get character name
        String charName = getString(R.string.char_superman);

        //Set character name for title
        TextView title = getActivity().findViewById(R.id.character_title);
        // The title view is looked up in the host activity's layout, not in this fragment's
        // inflated view, so this needs the fragment attached to an activity.
        title.setText(charName.toUpperCase());

        //Check if character is in favorites
        new CheckFavorite(getContext(), getActivity(), charName);

        //Obtain pictures for icons
        ButtonSelectionLayout iconPictures = new ButtonSelectionLayout(getActivity());
        // Must be filled before the adapter is built below, because every row factory reads this
        // array.
        icons = iconPictures.getIcons();

        //Set linear layout for recycler view
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        //Set and specify recycler view for moves list for character
        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        //Add divider between items
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat
                .getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecoration);

        //Allocate moves with additional options and the super move
        addMoves = new int[]{1, 3, 5, 7, 8, 9,
                            11, 13, 14, 16};
        // These assignments must stay ahead of the adapter construction, since both list builders
        // read addMoves and superMove while the adapter's arguments are evaluated.
        superMove = 20;

        //Specify adapter for character moves list
        specialAttacksAdapter =
                new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
        recyclerView.setAdapter(specialAttacksAdapter);

        // The listener ignores which row was tapped; any tap toggles facing for the whole list.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {

                        //Change facing direction
                        ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                        // The flag is static on DisplayMoves, so the new direction is shared with
                        // every page that reads it, and notifying the adapter after the flip makes
                        // it rebind all rows.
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
                })
        );

        return view;
    }

    /**
     * Retrieve moves and attacks for specific character
     * Add any specific additional attacks
     */
    private List<MovesListItems> getSpecialAttacks() {

        List<MovesListItems> item = new ArrayList<>();

        // Twenty-one names with indexes 0 to 20; their order must agree with addMoves, superMove
        // and the slices taken from picture.
        String[] move = new String[] {
                        "Lockdown Launch","• Meter Burn","Heat Vision","• Meter Burn",
                        "(Air) Heat Vision","• Meter Burn","Rising Grab","• Meter Burn",
                        "• (Air) Heat Vision","• Meter Burn","Super Breath","• Meter Burn",
                        "(Air) Flying Smash","• Meter Burn","• Away Meter Burn","Flying Punch",
                        "• Meter Burn","Heat Zap","(Air) Dash Away","(Air) Dash Forward",
                        "Final Flight"
                };

        //Create icons for each move
        int[] picture = new int[]{
                            0, 0, 0, 0, 0, 0, 2, 4, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 5, 0, 0, 0, 0, 12,
                            0, 0, 0, 0, 0, 0, 2, 3, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 6, 0, 0, 0, 0, 12,
                            0, 0, 2, 3, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 6, 0, 0, 0, 0, 12,
                            0, 0, 0, 0, 0, 0, 2, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 23, 3,
                            0, 0, 0, 0, 0, 0, 3, 4, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 8,
                            0, 0, 0, 0, 0, 0, 0, 3, 3, 0, 0, 0, 0, 0, 0, 0, 4, 4, 11, 13, 12
                };

        //Create index for additional moves.
        int y = 0;
        //Create index for moves
        int z = 0;

        // Icon numbers are consumed in fixed-size slices, 5 for an addMoves row, 3 for the
        // superMove row and 9 otherwise: 10×5 + 1×3 + 10×9 = 143, exactly the table length, so
        // changing a name or addMoves without resizing the table shifts every later row or
        // overruns it. Trace: j=0 is a plain row reading picture[0..8] (0,0,0,0,0,0,2,4,5),
        // leaving z=9; j=1 matches addMoves[0] and reads picture[9..13], leaving z=14.
        for (int j = 0; j < move.length; j++) {

            //Create additional move attack
            if (j == addMoves[y]) {

                // The addMoves test runs before the superMove test, so an index listed in both
                // would be built as an add row.
                item.add(getAdditionalMoveAttacks(move[j], picture[z], picture[z + 1], picture[z + 2],
                        picture[z + 3], picture[z + 4]));

                //Increase icon resource index
                z += 5;

                //Increase index for additional moves
                if (y < addMoves.length - 1) {
                    // y stops at the last entry instead of running past the array; once j passes
                    // 16, addMoves[y] stays 16 and cannot match again, so later rows fall to the
                    // other branches.
                    y += 1;
                }

                //Create super move attack
            } else if (j == superMove) {

                // Only j=20 reaches here, after 140 entries are used, so it reads the last three:
                // picture[140..142] (11,13,12).
                item.add(getSpecialAttacks(move[j], picture[z], picture[z + 1], picture[z + 2]));

                //Increase icon resource index
                z += 3;

                //Create basic move
            } else {
                // Every plain row sets all nine icon fields from nine consecutive table entries.
                item.add(getSpecialAttacks(move[j], picture[z], picture[z + 1], picture[z + 2],
                        picture[z + 3], picture[z + 4], picture[z + 5], picture[z + 6],
                        picture[z + 7], picture[z + 8]));

                //Increase icon resource index
                z += 9;
            }

        }

        return item;

    }

    /**
     * Retrieve moves and attacks for specific character
     * Add any specific additional attacks
     */
    private List<MovesListItems> getSpecialAttacksLeft() {

        List<MovesListItems> item = new ArrayList<>();

        // Same names and order as the right-facing builder; the adapter gets both lists side by
        // side, so they must keep equal length and matching row shapes.
        String[] move = new String[] {
                "Lockdown Launch","• Meter Burn","Heat Vision","• Meter Burn",
                "(Air) Heat Vision","• Meter Burn","Rising Grab","• Meter Burn",
                "• (Air) Heat Vision","• Meter Burn","Super Breath","• Meter Burn",
                "(Air) Flying Smash","• Meter Burn","• Away Meter Burn","Flying Punch",
                "• Meter Burn","Heat Zap","(Air) Dash Away","(Air) Dash Forward",
                "Final Flight"
        };

        //Create icons for each move
        int[] picture = new int[]{
                0, 0, 0, 0, 0, 0, 2, 3, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 5, 0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 4, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 6, 0, 0, 0, 0, 12,
                0, 0, 2, 4, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 6, 0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 23, 4,
                0, 0, 0, 0, 0, 0, 4, 3, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 8,
                0, 0, 0, 0, 0, 0, 0, 4, 4, 0, 0, 0, 0, 0, 0, 0, 3, 3, 11, 13, 12
        };

        //Create index for additional moves.
        int y = 0;
        //Create index for moves
        int z = 0;

        // Same slicing as getSpecialAttacks over a table with the same 143-entry layout where only
        // some values differ, so any change to names, addMoves or superMove has to be made to both
        // tables together.
        for (int j = 0; j < move.length; j++) {

            //Create additional move attack
            if (j == addMoves[y]) {

                item.add(getAdditionalMoveAttacks(move[j], picture[z], picture[z + 1], picture[z + 2],
                        picture[z + 3], picture[z + 4]));

                //Increase icon resource index
                z += 5;

                //Increase index for additional moves
                if (y < addMoves.length - 1) {
                    y += 1;
                }

                //Create super move attack
            } else if (j == superMove) {

                item.add(getSpecialAttacks(move[j], picture[z], picture[z + 1], picture[z + 2]));

                //Increase icon resource index
                z += 3;

                //Create basic move
            } else {
                item.add(getSpecialAttacks(move[j], picture[z], picture[z + 1], picture[z + 2],
                        picture[z + 3], picture[z + 4], picture[z + 5], picture[z + 6],
                        picture[z + 7], picture[z + 8]));

                //Increase icon resource index
                z += 9;
            }

        }

        return item;

    }

    /**
     * Retrieve moves and attacks for specific character
     */
    private MovesListItems getSpecialAttacks(String moveName, int iconOne, int iconTwo, int iconThree) {

        // Sets only icon1 to icon3 on the new item; within this class only the superMove row uses
        // this shape.
        MovesListItems move = new MovesListItems();

        move.moveTitle = moveName;

        move.icon1 = icons[iconOne];
        move.icon2 = icons[iconTwo];
        move.icon3 = icons[iconThree];

        return move;

    }

    /**
     * Retrieve moves and attacks for specific character
     */
    private MovesListItems getAdditionalMoveAttacks(String moveName, int iconOne, int iconTwo,
                                                    int iconThree, int iconFour, int iconFive) {

        MovesListItems move = new MovesListItems();

        move.moveTitle = moveName;

        // This shape fills add1 to add5 rather than the icon fields, which keeps addMoves rows
        // distinct in the item.
        move.add1 = icons[iconOne];
        move.add2 = icons[iconTwo];
        move.add3 = icons[iconThree];
        move.add4 = icons[iconFour];
        move.add5 = icons[iconFive];

        return move;

    }

    /**
     * Retrieve moves and attacks for specific character
     */
    private MovesListItems getSpecialAttacks(String moveName, int iconOne, int iconTwo, int iconThree,
                                             int iconFour, int iconFive, int iconSix, int iconSeven,
                                         int iconEight, int iconNine) {

        MovesListItems move = new MovesListItems();

        move.moveTitle = moveName;

        move.icon1 = icons[iconOne];
        move.icon2 = icons[iconTwo];
        move.icon3 = icons[iconThree];
        move.icon4 = icons[iconFour];
        move.icon5 = icons[iconFive];
        move.icon6 = icons[iconSix];
        move.icon7 = icons[iconSeven];
        move.icon8 = icons[iconEight];
        move.icon9 = icons[iconNine];

        return move;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // setUserVisibleHint can be called before onCreateView has built the adapter, hence the
        // null check; otherwise it repeats the refresh that the tap handler does after each flip,
        // for a page coming into view.
        if (visible && specialAttacksAdapter != null) {
            specialAttacksAdapter.notifyDataSetChanged();
        }
    }

}
