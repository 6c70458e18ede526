/*
 * Shows the basic-attack list for the character named by R.string.char_greenlantern in a divided
 * RecyclerView, and updates the host activity's title and facing-direction views. onCreateView
 * loads the icon table and sets the row markers addMoves and jumpAttacks. It then builds right-
 * and left-facing lists of MovesListItems by pairing each title with three, five or nine icon
 * indexes taken in order from a flat array, and hands both lists and the markers to
 * BasicAttacksAdapter. A tap on any row toggles the static DisplayMoves.facingRight flag and
 * refreshes the adapter. The list is also refreshed each time the fragment becomes visible.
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

public class GreenLanternBasic extends Fragment {

    /**
     * Icon resource table; every number in the basics arrays indexes into it, and an index past
     * its end throws while rows are built.
     */
    private int[] icons;
    /**
     * Ascending positions of five-icon rows; the builders compare only the next entry, so the
     * order must be kept.
     */
    private int[] addMoves;
    /**
     * Field so the tap listener and setUserVisibleHint can refresh it; null until onCreateView.
     */
    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Passed to the adapter. In the builders it is only an offset: rows jumpAttacks+3 to
     * jumpAttacks+6, that is 22 to 25, get nine icons.
     */
    private int jumpAttacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String CHARACTER = getString(R.string.char_greenlantern);
        // The title view is in the host activity's layout, so it is found through getActivity()
        // rather than rootView.
        TextView character_title = getActivity().findViewById(R.id.character_title);
        String uCASEchar = CHARACTER.toUpperCase();
        character_title.setText(uCASEchar);

        // The new CheckFavorite is not kept; it receives the same character name as the title.
        new CheckFavorite(getContext(), getActivity(), CHARACTER);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Loaded before the lists are built, since every builder looks its indexes up in icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView charRecyclerView = rootView.findViewById(R.id.character_recycler_view);
        charRecyclerView.setHasFixedSize(true);
        charRecyclerView.setLayoutManager(layoutManager);

        // Dividers in list
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(charRecyclerView.getContext(),
                        layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(charRecyclerView.getContext(),
                R.drawable.divider));
        charRecyclerView.addItemDecoration(dividerItemDecoration);

        // Locations in array of list that additional move row appears
        addMoves = new int[] {8, 9, 11, 12, 13, 15, 16, 17};
        // Both markers are assigned before the builders below, which read them to choose each
        // row's shape.
        jumpAttacks = 19;

        // Create array with all the basic moves
        List<MovesListItems> basicMovesList = getBasicAttacks();
        // Same titles and row pattern as the right-facing list, so the two lists match row for row
        // and differ only in some icon indexes.
        List<MovesListItems> basicMovesListLeft = getBasicAttacksLeft();
        basicAttacksAdapter = new BasicAttacksAdapter(basicMovesList, basicMovesListLeft,
                addMoves, jumpAttacks);
        charRecyclerView.setAdapter(basicAttacksAdapter);

        charRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        ImageView facing_direction = (ImageView) getActivity()
                                .findViewById(R.id.facing_direction);

                        // The position is ignored, so any tap flips the direction. The flag is
                        // static and shared with every other reader of DisplayMoves.facingRight.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facing_direction.setImageResource(R.mipmap.player_facing_left);
                            // Contents are unchanged; every visible row rebinds so it is drawn
                            // under the new flag.
                            basicAttacksAdapter.notifyDataSetChanged();
                        }
                        else {
                            DisplayMoves.facingRight = true;
                            facing_direction.setImageResource(R.mipmap.player_facing_right);
                            basicAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                }));

        return rootView;
    }


    // Creating the list item
    private List<MovesListItems> getBasicAttacks() {

        List<MovesListItems> movesList = new ArrayList<>();

        String[] moves = {
                "Ring Cross",
                "Low Slide",
                "Ring Jab",
                "Push Kick",
                "Sweeping Uppercut",
                "Lunge Punch",
                "Rising Ring",
                "Hurricane Kick",
                "• Delay",
                "• Cancel",
                "High Tension",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Flipkick",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Low Cross",
                "Dropkick",
                "Hammer Slam",
                "Cyclone Kick",
                "Back Throw",
                "Forward Throw",
                "High Tension",
                "Flipkick",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"
        };


        // Indexes into icons, consumed 9, 5 or 3 per row depending on the row type
        int[] basics = {
                0, 0, 5, 3, 13, 5, 2, 13, 5,
                0, 0, 6, 3, 13, 6, 4, 13, 6,
                2, 13, 6, 0, 0, 8, 0, 0, 0,
                14, 8, 4, 4, 15, 3, 3, 3, 13,
                8, 0, 0, 0, 0, 12, 0, 0, 0,
                14, 8, 4, 4, 15, 3, 3, 4, 13,
                8, 0, 0, 0, 0, 12, 0, 0, 0,
                14, 8, 4, 4, 15, 3, 3, 2, 13,
                8, 1, 13, 5, 1, 13, 6, 1, 13,
                8, 0, 0, 0, 0, 9, 15, 5, 13,
                8, 9, 13, 4, 15, 4, 13, 5, 13,
                8, 0, 0, 3, 3, 12, 15, 2, 3,
                12, 0, 0, 4, 4, 12, 15, 2, 4,
                12, 4, 4, 12, 1, 13, 12, 3, 13,
                12
        };

        // arrayPos points into addMoves and movesPos into basics. The 8 add rows take 5 indexes,
        // rows 22 to 25 take 9 and the other 17 rows take 3: 40 + 36 + 51 = 127, the length of
        // basics. For example, rows 0 to 7 read basics[0..23], and row 8 reads basics[24..28],
        // which is 0, 0, 0, 14, 8.
        int arrayPos = 0;
        int movesPos = 0;
        for (int i = 0; i < moves.length; i++) {

            // Rows 8, 9, 11, 12, 13, 15, 16 and 17 match here, in that order.
            if (i == addMoves[arrayPos]) {
                movesList.add(getAdditionalBasicAttacks(moves[i], basics[movesPos],
                        basics[movesPos + 1], basics[movesPos + 2], basics[movesPos + 3],
                        basics[movesPos + 4]));
                movesPos += 5;

                // Once row 17 matches, arrayPos stays on the last entry, so addMoves[arrayPos]
                // never reads past the array and later rows fall through to the other branches.
                if (arrayPos < addMoves.length - 1)
                    arrayPos += 1;
            }
            else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                // Rows 22 to 25 each read nine indexes. Row 22 starts at basics[82] because the 22
                // rows before it consume 8×3 + 8×5 + 6×3 = 82.
                movesList.add(getBounceCancels(moves[i], basics[movesPos],
                        basics[movesPos + 1], basics[movesPos + 2], basics[movesPos + 3],
                        basics[movesPos + 4], basics[movesPos + 5], basics[movesPos + 6],
                        basics[movesPos + 7], basics[movesPos + 8]));
                movesPos += 9;
            }
            else {
                // Every other row uses three icons. The last one, row 28, ends at basics[126].
                movesList.add(getBasicAttacks(moves[i], basics[movesPos],
                        basics[movesPos + 1], basics[movesPos + 2]));
                movesPos += 3;
            }

        }
        return movesList;
    }


    /**
     * Same titles and loop as getBasicAttacks. Only some indexes in basics differ: for example,
     * the fourth index is 4 here and 3 in the right-facing table.
     */
    private List<MovesListItems> getBasicAttacksLeft() {

        List<MovesListItems> movesList = new ArrayList<>();

        String[] moves = {
                "Ring Cross",
                "Low Slide",
                "Ring Jab",
                "Push Kick",
                "Sweeping Uppercut",
                "Lunge Punch",
                "Rising Ring",
                "Hurricane Kick",
                "• Delay",
                "• Cancel",
                "High Tension",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Flipkick",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Low Cross",
                "Dropkick",
                "Hammer Slam",
                "Cyclone Kick",
                "Back Throw",
                "Forward Throw",
                "High Tension",
                "Flipkick",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"
        };


        // Indexes into icons, consumed 9, 5 or 3 per row depending on the row type
        int[] basics = {
                0, 0, 5, 4, 13, 5, 2, 13, 5,
                0, 0, 6, 4, 13, 6, 3, 13, 6,
                2, 13, 6, 0, 0, 8, 0, 0, 0,
                14, 8, 4, 4, 15, 3, 3, 4, 13,
                8, 0, 0, 0, 0, 12, 0, 0, 0,
                14, 8, 4, 4, 15, 3, 3, 3, 13,
                8, 0, 0, 0, 0, 12, 0, 0, 0,
                14, 8, 4, 4, 15, 3, 3, 2, 13,
                8, 1, 13, 5, 1, 13, 6, 1, 13,
                8, 0, 0, 0, 0, 9, 15, 5, 13,
                8, 9, 13, 3, 15, 3, 13, 5, 13,
                8, 0, 0, 4, 4, 12, 15, 2, 4,
                12, 0, 0, 3, 3, 12, 15, 2, 3,
                12, 3, 3, 12, 1, 13, 12, 4, 13,
                12
        };

        int arrayPos = 0;
        int movesPos = 0;
        for (int i = 0; i < moves.length; i++) {

            if (i == addMoves[arrayPos]) {
                movesList.add(getAdditionalBasicAttacks(moves[i], basics[movesPos],
                        basics[movesPos + 1], basics[movesPos + 2], basics[movesPos + 3],
                        basics[movesPos + 4]));
                movesPos += 5;

                if (arrayPos < addMoves.length - 1)
                    arrayPos += 1;
            }
            else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                movesList.add(getBounceCancels(moves[i], basics[movesPos],
                        basics[movesPos + 1], basics[movesPos + 2], basics[movesPos + 3],
                        basics[movesPos + 4], basics[movesPos + 5], basics[movesPos + 6],
                        basics[movesPos + 7], basics[movesPos + 8]));
                movesPos += 9;
            }
            else {
                movesList.add(getBasicAttacks(moves[i], basics[movesPos],
                        basics[movesPos + 1], basics[movesPos + 2]));
                movesPos += 3;
            }

        }
        return movesList;
    }


    /**
     * Three-icon builder; it sets icon1 to icon3 and leaves the rest of the new item untouched.
     */
    private MovesListItems getBasicAttacks(String title, int icon1, int icon2, int icon3) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = title;
        item.icon1 = icons[icon1];
        item.icon2 = icons[icon2];
        item.icon3 = icons[icon3];

        return item;
    }


    /**
     * Five-icon builder for addMoves rows; it writes add1 to add5 instead of the icon fields.
     */
    private MovesListItems getAdditionalBasicAttacks(String title, int add1, int add2,
                                                     int add3, int add4, int add5) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = title;
        item.add1 = icons[add1];
        item.add2 = icons[add2];
        item.add3 = icons[add3];
        item.add4 = icons[add4];
        item.add5 = icons[add5];

        return item;
    }


    /**
     * Nine-icon builder for rows 22 to 25; it sets icon1 to icon9, each looked up by index in
     * icons.
     */
    private MovesListItems getBounceCancels(String title, int icon1, int icon2, int icon3,
                                            int icon4, int icon5, int icon6, int icon7, int icon8,
                                            int icon9) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = title;
        item.icon1 = icons[icon1];
        item.icon2 = icons[icon2];
        item.icon3 = icons[icon3];
        item.icon4 = icons[icon4];
        item.icon5 = icons[icon5];
        item.icon6 = icons[icon6];
        item.icon7 = icons[icon7];
        item.icon8 = icons[icon8];
        item.icon9 = icons[icon9];

        return item;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Invalidate when fragment becomes visible
        if (isVisibleToUser) {

            // The adapter may still be null if the hint arrives before onCreateView. When the page
            // becomes visible its rows are rebound, so a facing change made on another page
            // appears here.
            if (basicAttacksAdapter != null)
                basicAttacksAdapter.notifyDataSetChanged();
        }
    }
}
