/*
 * Builds the basic-attacks list page for one character. onCreateView fills a RecyclerView with a
 * BasicAttacksAdapter given two parallel lists, from getBasicAttacks and getBasicAttacksLeft,
 * which share move names but read different icon-index tables. Each builder walks the names in
 * order and picks a row shape from the addMoves and jumpAttacks fields, which must therefore be
 * set before the builders run, and the three row factories map table numbers to icons through the
 * icons field. A tap on any row toggles the static DisplayMoves.facingRight flag, swaps the facing
 * image in the host activity and refreshes the adapter; setUserVisibleHint refreshes it when the
 * page becomes visible.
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

public class SwampBasic extends Fragment {

    /**
     * Icon lookup table from ButtonSelectionLayout; each picture-table number indexes it, so an
     * out-of-range value throws while rows are built.
     */
    private int[] icons;
    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Ascending move-name indexes whose rows fill the five add slots; they are matched in order by
     * a cursor, so they must stay sorted.
     */
    private int[] addMoves;
    /**
     * Base index for the nine-icon rows: the builders treat jumpAttacks+3 through jumpAttacks+6,
     * that is 20 to 23, that way, and the adapter also receives this value.
     */
    private int jumpAttacks;

    public SwampBasic() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        //Get character name
        String charName = getString(R.string.char_swamp);

        //Set character name for title
        TextView title = getActivity().findViewById(R.id.character_title);
        // The title view comes from the host activity's layout, so this needs the fragment
        // attached to an activity.
        title.setText(charName.toUpperCase());

        //Check if character is in favorites
        new CheckFavorite(getContext(), getActivity(), charName);

        //Obtain pictures for icons
        ButtonSelectionLayout iconPictures = new ButtonSelectionLayout(getActivity());
        // Must be set before the adapter is built, because every row factory reads it.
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

        //Allocate moves with additional options and jump attacks
        addMoves = new int[]{9,10,11, 13,14,15};
        // Both fields are read by the list builders evaluated as adapter arguments just below, so
        // they must be assigned first.
        jumpAttacks = 17;

        //Specify adapter for character moves list
        basicAttacksAdapter =
                new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, jumpAttacks);
        recyclerView.setAdapter(basicAttacksAdapter);

        // Any row tap toggles facing for the whole list; the tapped position is not used.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {

                        //Change facing direction
                        ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                        // The static flag is shared with every page that reads DisplayMoves, and
                        // the adapter is notified so all rows rebind after the flip.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facingDirection.setImageResource(R.mipmap.player_facing_left);
                            basicAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facingDirection.setImageResource(R.mipmap.player_facing_right);
                            basicAttacksAdapter.notifyDataSetChanged();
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
    private List<MovesListItems> getBasicAttacks() {

        List<MovesListItems> item = new ArrayList<>();

        // 27 names with indexes 0 to 26; their order must agree with addMoves, the 20 to 23 range
        // and the slices taken from picture.
        String[] move = new String[] {
                        "Vine Slap","Swamp Stomp","Low Swipe","Marsh Smash",
                        "Shoulder Spikes","Branch Bash","Rising Water",
                        "Trunk Punch","Log Smack","• Meter Burn",
                        "• Delay","• Cancel", "Log Slam","• Meter Burn",
                        "• Delay","• Cancel", "Vine Swipe","Larix Strike",
                        "Branch Slam","Jump Tree",
                        "Back Throw","Forward Throw", "Log Smack","Log Slam",
                        "Roll Escape", "Up Air Escape","Away Air Escape"
                    };

        //Create icons for each move
        int[] picture = new int[]{
                        0, 0, 5, 3, 13, 5, 2, 13, 5, 0, 0, 6, 3, 13, 6, 4, 13, 6, 2, 13, 6, 0, 0, 8, 3, 13, 8,
                        0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 4, 13, 8,
                        0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8,
                        1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 4, 15, 4, 13, 5, 13, 8,
                        0, 0, 3, 3, 12, 15, 2, 3, 12, 0, 0, 4, 4, 12, 15, 2, 4, 12, 4, 4, 12,
                        1, 13, 12, 3, 13, 12
                    };

        //Create index for additional moves.
        int y = 0;
        //Create index for moves
        int z = 0;

        // Slices are 5 entries for an addMoves row, 9 for indexes 20 to 23 and 3 otherwise: 6×5 +
        // 4×9 + 17×3 = 117, the table length. Trace: rows 0 to 8 take 3 each, so z=27; j=9 matches
        // addMoves[0] and reads picture[27..31] (0,0,0,0,12), z=32; j=12 falls between add rows
        // and reads picture[42..44] (4,13,8).
        for (int j = 0; j < move.length; j++) {

            //Create additional move attack
            if (j == addMoves[y]) {

                // The add test comes first, so an index in addMoves wins even if it also falls in
                // the nine-icon range.
                item.add(getAdditionalBasicAttacks(move[j], picture[z], picture[z + 1], picture[z + 2],
                        picture[z + 3], picture[z + 4]));

                //Increase icon resource index
                z += 5;

                //Increase index for additional moves
                if (y < addMoves.length - 1) {
                    // y stops at the last entry; after j passes 15, addMoves[y] stays 15 and never
                    // matches again, so the other branches decide every later row.
                    y += 1;
                }

                //Create bounce cancel attack
            } else if ((j >= jumpAttacks + 3)&&(j <= jumpAttacks + 6)) {

                // Indexes 17 to 19 lie below this range and take the three-icon branch; rows 20 to
                // 23 together read picture[72..107].
                item.add(getBounceCancels(move[j], picture[z], picture[z + 1], picture[z + 2],
                        picture[z + 3], picture[z + 4], picture[z + 5], picture[z + 6], picture[z + 7],
                        picture[z + 8]));

                //Increase icon resource index
                z += 9;

                //Create basic move
            } else {
                // Plain rows set only icon1 to icon3 from three consecutive entries.
                item.add(getBasicAttacks(move[j], picture[z], picture[z + 1], picture[z + 2]));

                //Increase icon resource index
                z += 3;
            }

        }

        return item;

    }

    /**
     * Retrieve moves and attacks for specific character
     * Add any specific additional attacks
     */
    private List<MovesListItems> getBasicAttacksLeft() {

        List<MovesListItems> item = new ArrayList<>();

        // Same names and order as getBasicAttacks; both lists go to the adapter side by side, so
        // length and row shapes must match.
        String[] move = new String[] {
                "Vine Slap","Swamp Stomp","Low Swipe","Marsh Smash",
                "Shoulder Spikes","Branch Bash","Rising Water",
                "Trunk Punch","Log Smack","• Meter Burn",
                "• Delay","• Cancel", "Log Slam","• Meter Burn",
                "• Delay","• Cancel", "Vine Swipe","Larix Strike",
                "Branch Slam","Jump Tree",
                "Back Throw","Forward Throw", "Log Smack","Log Slam",
                "Roll Escape", "Up Air Escape","Away Air Escape"
        };

        //Create icons for each move
        int[] picture = new int[]{
                0, 0, 5, 4, 13, 5, 2, 13, 5, 0, 0, 6, 4, 13, 6, 3, 13, 6, 2, 13, 6, 0, 0, 8, 4, 13, 8,
                0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 3, 13, 8,
                0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8,
                1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 3, 15, 3, 13, 5, 13, 8,
                0, 0, 4, 4, 12, 15, 2, 4, 12, 0, 0, 3, 3, 12, 15, 2, 3, 12, 3, 3, 12,
                1, 13, 12, 4, 13, 12
        };

        //Create index for additional moves.
        int y = 0;
        //Create index for moves
        int z = 0;

        // Same slicing over a table with the same 117-entry layout where only some values differ,
        // so edits to names, addMoves or jumpAttacks must be applied to both tables together.
        for (int j = 0; j < move.length; j++) {

            //Create additional move attack
            if (j == addMoves[y]) {

                item.add(getAdditionalBasicAttacks(move[j], picture[z], picture[z + 1], picture[z + 2],
                        picture[z + 3], picture[z + 4]));

                //Increase icon resource index
                z += 5;

                //Increase index for additional moves
                if (y < addMoves.length - 1) {
                    y += 1;
                }

                //Create bounce cancel attack
            } else if ((j >= jumpAttacks + 3)&&(j <= jumpAttacks + 6)) {

                item.add(getBounceCancels(move[j], picture[z], picture[z + 1], picture[z + 2],
                        picture[z + 3], picture[z + 4], picture[z + 5], picture[z + 6], picture[z + 7],
                        picture[z + 8]));

                //Increase icon resource index
                z += 9;

                //Create basic move
            } else {
                item.add(getBasicAttacks(move[j], picture[z], picture[z + 1], picture[z + 2]));

                //Increase icon resource index
                z += 3;
            }

        }

        return item;

    }

    /**
     * Retrieve moves and attacks for specific character
     */
    private MovesListItems getBasicAttacks(String moveName, int iconOne, int iconTwo, int iconThree) {

        // Sets only the first three icon fields; used for every row outside addMoves and the 20 to
        // 23 range.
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
    private MovesListItems getAdditionalBasicAttacks(String moveName, int iconOne, int iconTwo,
                                                     int iconThree, int iconFour, int iconFive) {

        MovesListItems move = new MovesListItems();

        move.moveTitle = moveName;

        // Fills add1 to add5 rather than icon fields, keeping addMoves rows distinct in the item.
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
    private MovesListItems getBounceCancels(String moveName, int iconOne, int iconTwo, int iconThree,
                                            int iconFour, int iconFive, int iconSix, int iconSeven,
                                            int iconEight, int iconNine) {

        MovesListItems move = new MovesListItems();

        move.moveTitle = moveName;

        // Nine icon fields, filled only for indexes 20 to 23.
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
        // The hint can arrive before onCreateView creates the adapter, hence the null check;
        // otherwise it repeats the tap handler's refresh for a page coming into view.
        if (visible && basicAttacksAdapter != null) {
            basicAttacksAdapter.notifyDataSetChanged();
        }
    }

}
