/*
 * Builds the basic-attacks tab for one character. When the view is created it sets the host
 * activity's title, sets up a RecyclerView with dividers, and fills a BasicAttacksAdapter with two
 * move lists: one built from a right-facing icon table and one from a left-facing table. Both
 * builders walk a title array and a flat icon-index table together. For each title they take 3, 5
 * or 9 indexes and look each one up in the icons array from ButtonSelectionLayout. Tapping any row
 * flips the shared DisplayMoves.facingRight flag, swaps the facing image and redraws the list; the
 * pager's visibility callback also redraws it.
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

public class WonderWomanBasic extends Fragment {

    /**
     * Lookup table from ButtonSelectionLayout; every value in both iconInts tables is an index
     * into it, so it must be filled before either list builder runs.
     */
    private int[] icons;
    /**
     * Titles jumpAttacks+3 through jumpAttacks+6 are built with nine icons; with 17 that is titles
     * 20 to 23.
     */
    private int jumpAttacks;
    private BasicAttacksAdapter basicAttacksAdapter;

    /**
     * Title positions that get the five-icon layout. The builders compare each title against one
     * entry at a time and move on only after a match, so entries must be in ascending order or
     * later ones are never reached.
     */
    private int[] addMoves;

    /**
     * Empty public constructor, which the Fragment framework needs to re-create the fragment.
     */
    public WonderWomanBasic() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //Get the view to inflate
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_wonderwoman);

        // The title view lives in the host activity's layout, not in rootView, so this needs an
        // attached activity that contains character_title.
        TextView TVtitle = getActivity().findViewById(R.id.character_title);
        TVtitle.setText(character.toUpperCase());

        // Built only for what its constructor does; the instance is not kept.
        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());

        // Must come before the list builders below, which index into icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        RecyclerView rv = rootView.findViewById(R.id.character_recycler_view);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(llm);
        // Replaces the default divider with the app's own drawable.
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(rv.getContext(), llm.getOrientation());
        ((DividerItemDecoration) itemDecoration).setDrawable(ContextCompat.getDrawable(rv.getContext(), R.drawable.divider));
        rv.addItemDecoration(itemDecoration);

        // These locals hide the fields of the same names. They are copied into the fields next
        // because getBasicAttacks and getBasicAttacksLeft read the fields, not these locals.
        int[] addMoves = {9, 10, 11, 13, 14, 15};
        int jumpAttacks = 17;

        // Must happen before the adapter is built: while addMoves is still null, the builders
        // would throw on addMoves[j].
        this.addMoves = addMoves;
        this.jumpAttacks = jumpAttacks;

        // The adapter gets the right-facing list, the left-facing list, and the same layout
        // markers the builders used.
        basicAttacksAdapter = new BasicAttacksAdapter(
                getBasicAttacks(),
                getBasicAttacksLeft(),
                addMoves, jumpAttacks);

        rv.setAdapter(basicAttacksAdapter);

        rv.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView iv = getActivity().findViewById(R.id.facing_direction);

                // facingRight is static on DisplayMoves, so the flip is seen by every fragment
                // that reads it. The position is ignored, so a tap anywhere toggles direction, and
                // notifyDataSetChanged makes this list redraw.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    iv.setImageResource(R.mipmap.player_facing_left);
                    basicAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    iv.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }
        ));

        return rootView;

    }

    /**
     * Builds the right-facing list. With the current tables: titles 0–8 take 3 indexes each (i
     * reaches 27), 9–11 take 5 each (42), 12 takes 3 (45), 13–15 take 5 (60), 16–19 take 3 (72),
     * 20–23 take 9 (108), and 24–26 take 3, ending at 117. That is exactly the length of iconInts,
     * so adding, removing or reclassifying a title shifts every later group, and both arrays must
     * be edited together.
     */
    private List<MovesListItems> getBasicAttacks() {
        List<MovesListItems> listMoves = new ArrayList<>();

        String[] moveTitles = {
                "Elbow Bash",
                "Back Slash",
                "Low Strike",
                "Warrior Cut",
                "Lasso Slam",
                "Bladed Pain",
                "Whip Lash",
                "Warrior's Boot",
                "Amazon Spin",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Heavy Shield Smash",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Ankle Breaker",
                "Flick Kick",
                "Straight Cut",
                "Lasso Strike",
                "Back Throw",
                "Forward Throw",
                "Amazon Spin",
                "Heavy Shield Smash",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"
        };

        // Read in groups sized by each title's case. The rows of three are only visual layout,
        // since five- and nine-index groups run across row boundaries.
        int[] iconInts = {
                0, 0, 5,
                3, 13, 5,
                2, 13, 5,
                0, 0, 6,
                3, 13, 6,
                4, 13, 6,
                2, 13, 6,
                0, 0, 8,
                3, 13, 8,
                0, 0, 0,
                0, 12, 0,
                0, 0, 14,
                8, 4, 4,
                15, 3, 3,
                4, 13, 8,
                0, 0, 0,
                0, 12, 0,
                0, 0, 14,
                8, 4, 4,
                15, 3, 3,
                2, 13, 8,
                1, 13, 5,
                1, 13, 6,
                1, 13, 8,
                0, 0, 0,
                0, 9, 15,
                5, 13, 8,
                9, 13, 4,
                15, 4, 13,
                5, 13, 8,
                0, 0, 3,
                3, 12, 15,
                2, 3, 12,
                0, 0, 4,
                4, 12, 15,
                2, 4, 12,
                4, 4, 12,
                1, 13, 12,
                3, 13, 12
        };

        int i = 0;  //Keeps track of iconInts index
        int j = 0;  //Keeps track of additional moves index
        for (int m = 0; m < moveTitles.length; m++) {

            // Once j reaches the last marker it stays there, so addMoves[j] never runs past the
            // array. Because m only grows, that last marker cannot match a second time.
            if (m == addMoves[j]) {
                //Set up Additional attacks
                listMoves.add(
                        getAdditionalBasicAttacks(
                                moveTitles[m],
                                iconInts[i],
                                iconInts[i + 1],
                                iconInts[i + 2],
                                iconInts[i + 3],
                                iconInts[i + 4]
                        )
                );

                // Advancing i by exactly the number of indexes consumed keeps the next title
                // aligned with its own group.
                i += 5; //Increment icon index by 5
                if (j < addMoves.length - 1) {
                    j++;
                }

            } else if (m >= jumpAttacks + 3 && m <= jumpAttacks + 6) {
                // Reached for m from jumpAttacks+3 to jumpAttacks+6 (20 to 23 here) when m is not
                // a marker position; these entries read nine consecutive indexes.
                listMoves.add(
                        getBounceCancels(
                                moveTitles[m],
                                iconInts[i],
                                iconInts[i + 1],
                                iconInts[i + 2],
                                iconInts[i + 3],
                                iconInts[i + 4],
                                iconInts[i + 5],
                                iconInts[i + 6],
                                iconInts[i + 7],
                                iconInts[i + 8]
                        )
                );
                i += 9; //Increment icon index by 9

            } else {

                // Every other title is a plain three-icon entry.
                listMoves.add(
                        getBasicAttacks(
                                moveTitles[m],
                                iconInts[i],
                                iconInts[i + 1],      //Make sure to increment the iconInts by 1 at a time
                                iconInts[i + 2]
                        )
                );

                i += 3; //Increment icon index by 3

            }

        }
        return listMoves;
    }

    /**
     * Same walk as getBasicAttacks over identical titles and markers. Only the icon table differs,
     * so both tables must keep the same length and grouping, or row m will not be the same move in
     * both lists.
     */
    private List<MovesListItems> getBasicAttacksLeft() {
        List<MovesListItems> listMoves = new ArrayList<>();

        String[] moveTitles = {
                "Elbow Bash",
                "Back Slash",
                "Low Strike",
                "Warrior Cut",
                "Lasso Slam",
                "Bladed Pain",
                "Whip Lash",
                "Warrior's Boot",
                "Amazon Spin",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Heavy Shield Smash",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Ankle Breaker",
                "Flick Kick",
                "Straight Cut",
                "Lasso Strike",
                "Back Throw",
                "Forward Throw",
                "Amazon Spin",
                "Heavy Shield Smash",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"
        };

        // Differs from the right-facing table only at entries where a 3 and a 4 trade places.
        int[] iconInts = {
                0, 0, 5,
                4, 13, 5,
                2, 13, 5,
                0, 0, 6,
                4, 13, 6,
                3, 13, 6,
                2, 13, 6,
                0, 0, 8,
                4, 13, 8,
                0, 0, 0,
                0, 12, 0,
                0, 0, 14,
                8, 4, 4,
                15, 3, 3,
                3, 13, 8,
                0, 0, 0,
                0, 12, 0,
                0, 0, 14,
                8, 4, 4,
                15, 3, 3,
                2, 13, 8,
                1, 13, 5,
                1, 13, 6,
                1, 13, 8,
                0, 0, 0,
                0, 9, 15,
                5, 13, 8,
                9, 13, 3,
                15, 3, 13,
                5, 13, 8,
                0, 0, 4,
                4, 12, 15,
                2, 4, 12,
                0, 0, 3,
                3, 12, 15,
                2, 3, 12,
                3, 3, 12,
                1, 13, 12,
                4, 13, 12
        };

        int i = 0;  //Keeps track of iconInts index
        int j = 0;  //Keeps track of additional moves index
        for (int m = 0; m < moveTitles.length; m++) {

            if (m == addMoves[j]) {
                //Set up Additional attacks
                listMoves.add(
                        getAdditionalBasicAttacks(
                                moveTitles[m],
                                iconInts[i],
                                iconInts[i + 1],
                                iconInts[i + 2],
                                iconInts[i + 3],
                                iconInts[i + 4]
                        )
                );

                i += 5; //Increment icon index by 5
                if (j < addMoves.length - 1) {
                    j++;
                }

            } else if (m >= jumpAttacks + 3 && m <= jumpAttacks + 6) {
                listMoves.add(
                        getBounceCancels(
                                moveTitles[m],
                                iconInts[i],
                                iconInts[i + 1],
                                iconInts[i + 2],
                                iconInts[i + 3],
                                iconInts[i + 4],
                                iconInts[i + 5],
                                iconInts[i + 6],
                                iconInts[i + 7],
                                iconInts[i + 8]
                        )
                );
                i += 9; //Increment icon index by 9

            } else {

                listMoves.add(
                        getBasicAttacks(
                                moveTitles[m],
                                iconInts[i],
                                iconInts[i + 1],      //Make sure to increment the iconInts by 1 at a time
                                iconInts[i + 2]
                        )
                );

                i += 3; //Increment icon index by 3

            }

        }
        return listMoves;
    }

    /**
     * Fills only the first three icon slots. Each argument is an index into icons, so a value
     * outside that array throws ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getBasicAttacks(String title, int ii1, int ii2, int ii3) {
        MovesListItems move = new MovesListItems();
        move.moveTitle = title;
        move.icon1 = icons[ii1];
        move.icon2 = icons[ii2];
        move.icon3 = icons[ii3];
        return move;
    }

    /**
     * Writes to the add1–add5 slots rather than icon1–icon5, so five-icon entries use separate
     * fields on MovesListItems.
     */
    private MovesListItems getAdditionalBasicAttacks(String title,
                                                     int ii1, int ii2, int ii3, int ii4, int ii5) {
        MovesListItems move = new MovesListItems();
        move.moveTitle = title;
        move.add1 = icons[ii1];
        move.add2 = icons[ii2];
        move.add3 = icons[ii3];
        move.add4 = icons[ii4];
        move.add5 = icons[ii5];
        return move;
    }

    /**
     * Fills icon1 through icon9 in argument order for the entries that follow jumpAttacks.
     */
    private MovesListItems getBounceCancels(String title, int ii1, int ii2, int ii3,
                                            int ii4, int ii5, int ii6, int ii7, int ii8, int ii9) {
        MovesListItems move = new MovesListItems();
        move.moveTitle = title;
        move.icon1 = icons[ii1];
        move.icon2 = icons[ii2];
        move.icon3 = icons[ii3];
        move.icon4 = icons[ii4];
        move.icon5 = icons[ii5];
        move.icon6 = icons[ii6];
        move.icon7 = icons[ii7];
        move.icon8 = icons[ii8];
        move.icon9 = icons[ii9];
        return move;
    }


    //Refresh the list when this page becomes visible
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter check skips the redraw while the adapter is still null, which is the case if
        // the pager calls this before onCreateView.
        if (isVisibleToUser) {
            if (basicAttacksAdapter != null) {
                basicAttacksAdapter.notifyDataSetChanged();
            }
        }
    }

}
