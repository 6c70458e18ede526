/*
 * Builds the Cheetah basic-attacks page as a fragment holding a vertical RecyclerView with
 * dividers. onCreateView loads the icon table first, then builds two row lists from parallel
 * hard-coded tables (a default set and a "Left" set) and hands both to BasicAttacksAdapter along
 * with addMoves and jumpAttacks. Each table entry is an index into icons, and each title uses
 * three, five or nine consecutive entries depending on its position. Tapping any row flips the
 * static DisplayMoves.facingRight flag, swaps the facing image in the host activity and redraws
 * the list.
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

public class CheetahBasic extends Fragment {

    /**
     * Null until onCreateView runs; setUserVisibleHint checks for null because it may be called
     * before the view exists.
     */
    private BasicAttacksAdapter basicAttacksAdapter;

    /**
     * icons is the lookup table that every moveInts entry indexes into. addMoves lists the title
     * positions that take five entries instead of three, and must stay in ascending order because
     * the list builders walk it with a single forward cursor.
     */
    private int[] icons, addMoves;
    /**
     * Titles at positions jumpAttacks + 3 through jumpAttacks + 6 take nine entries each, which
     * with 17 means positions 20 through 23; the adapter also receives this value.
     */
    private int jumpAttacks;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_cheetah);

        // The title view is in the host activity's layout, not in rootView, so it is found through
        // getActivity().
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(character.toUpperCase());

        // Constructed only for its side effects; the instance is not stored.
        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must run before the lists are built below, since every row helper indexes into icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);

        // Lets the RecyclerView skip re-measuring itself when the adapter's contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Both fields are read inside getBasicAttacks and getBasicAttacksLeft, so they must be set
        // before the adapter construction calls those methods.
        addMoves = new int[]{9, 10, 11, 13, 14, 15};
        jumpAttacks = 17;

        // Both lists are built here, once, and each holds 27 items because both use the same 27
        // titles.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(),
                addMoves, jumpAttacks);
        recyclerView.setAdapter(basicAttacksAdapter);

        // Any tap toggles the shared facing flag whatever its position, and the adapter is
        // notified in both branches so every visible row is rebound.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {

                    public void onItemClick(View view, int position) {
                        ImageView facingDirection =
                                getActivity().findViewById(R.id.facing_direction);

                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;

                            facingDirection.setImageResource(R.mipmap.player_facing_left);
                            basicAttacksAdapter.notifyDataSetChanged();

                        } else {
                            DisplayMoves.facingRight = true;

                            facingDirection.setImageResource(
                                    R.mipmap.player_facing_right);
                            basicAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                }));

        return rootView;
    }

    private List<MovesListItems> getBasicAttacks() {

        // Titles and moveInts are consumed in lockstep: a title's position picks its row shape,
        // and arrayRows tracks where that row's entries start.
        List<MovesListItems> movesList = new ArrayList<>();

        String[] moveTitles = {"Side Swipe", "Low Paw", "Low Cutter",
                "Razor Paw", "Flick Kick", "Bloody Strike", "Rising Paws", "Hammer Toe",
                "Hunter Slam", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cat-cel",
                "Crushing Paws", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cat-cel",
                "Unsheathed", "Knee Drop", "Double Scratch", "Heel Smash", "Back Throw",
                "Forward Throw", "Hunter Slam", "Crushing Claws",
                "Roll Escape", "Up Air Escape", "Away Air Escape"};

        // Flat table of 117 icon indices: seventeen three-entry rows, six five-entry rows and four
        // nine-entry rows, in title order. Values run from 0 to 15, so icons needs at least 16
        // entries; adding or removing a title means adding or removing exactly its share of
        // entries, or every later row shifts.
        int[] moveInts = {
                0, 0, 5, 3, 13,
                5, 2, 13, 5, 0,
                0, 6, 3, 13, 6,
                4, 13, 6, 2, 13,
                6, 0, 0, 8, 3,
                13, 8, 0, 0, 0,
                0, 12, 0, 0, 0,
                14, 8, 4, 4, 15,
                3, 3, 4, 13, 8,
                0, 0, 0, 0, 12,
                0, 0, 0, 14, 8,
                4, 4, 15, 3, 3,
                2, 13, 8, 1, 13,
                5, 1, 13, 6, 1,
                13, 8, 0, 0, 0,
                0, 9, 15, 5, 13,
                8, 9, 13, 4, 15,
                4, 13, 5, 13, 8,
                0, 0, 3, 3, 12,
                15, 2, 3, 12, 0,
                0, 4, 4, 12, 15,
                2, 4, 12, 4, 4,
                12, 1, 13, 12, 3,
                13, 12};

        // Cursor into addMoves; it only moves forward.
        int skipOtherButtons = 0;
        int arrayRows = 0;

        for (int i = 0; i < moveTitles.length; i++) {

            // Example: titles 0 to 8 take three entries each, so at i = 9 arrayRows is 27 and this
            // row reads moveInts[27] through moveInts[31].
            if (i == addMoves[skipOtherButtons]) {
                movesList.add(getAdditionalBasicAttacks(moveTitles[i],
                        moveInts[arrayRows],
                        moveInts[arrayRows + 1],
                        moveInts[arrayRows + 2],
                        moveInts[arrayRows + 3],
                        moveInts[arrayRows + 4]));

                arrayRows += 5;

                // Stops at the last index so addMoves[skipOtherButtons] never goes out of bounds;
                // once it rests on 15, later values of i can never equal it, so those titles fall
                // through to the other branches.
                if (skipOtherButtons < addMoves.length - 1)
                    skipOtherButtons += 1;

            } else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {

                // Reached for i from 20 to 23; by then arrayRows is 72 (9 × 3 + 15 + 3 + 15 + 4 ×
                // 3), so the first such row reads moveInts[72] to moveInts[80].
                movesList.add(getBounceCancels(moveTitles[i],
                        moveInts[arrayRows],
                        moveInts[arrayRows + 1],
                        moveInts[arrayRows + 2],
                        moveInts[arrayRows + 3],
                        moveInts[arrayRows + 4],
                        moveInts[arrayRows + 5],
                        moveInts[arrayRows + 6],
                        moveInts[arrayRows + 7],
                        moveInts[arrayRows + 8]));

                arrayRows += 9;
            } else {

                // Every other title takes three entries, including position 12 between the two
                // five-entry groups and the three titles after the nine-entry group.
                movesList.add(getBasicAttacks(moveTitles[i],
                        moveInts[arrayRows],
                        moveInts[arrayRows + 1],
                        moveInts[arrayRows + 2]));

                arrayRows += 3;
            }
        }
        // The final arrayRows is 117, equal to the table length; with a shorter table this loop
        // would throw ArrayIndexOutOfBoundsException, and with a longer one the trailing entries
        // would go unread.
        return movesList;
    }

    /**
     * Same titles, row shapes and walk as getBasicAttacks, with some values in its 117-entry table
     * differing; a change to the titles, addMoves or jumpAttacks must be matched in both tables.
     */
    private List<MovesListItems> getBasicAttacksLeft() {

        List<MovesListItems> movesList = new ArrayList<>();

        String[] moveTitles = {"Side Swipe", "Low Paw", "Low Cutter",
                "Razor Paw", "Flick Kick", "Bloody Strike", "Rising Paws", "Hammer Toe",
                "Hunter Slam", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cat-cel",
                "Crushing Paws", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cat-cel",
                "Unsheathed", "Knee Drop", "Double Scratch", "Heel Smash", "Back Throw",
                "Forward Throw", "Hunter Slam", "Crushing Claws",
                "Roll Escape", "Up Air Escape", "Away Air Escape"};

        int[] moveInts = {
                0, 0, 5, 4, 13,
                5, 2, 13, 5, 0,
                0, 6, 4, 13, 6,
                3, 13, 6, 2, 13,
                6, 0, 0, 8, 4,
                13, 8, 0, 0, 0,
                0, 12, 0, 0, 0,
                14, 8, 4, 4, 15,
                3, 3, 3, 13, 8,
                0, 0, 0, 0, 12,
                0, 0, 0, 14, 8,
                4, 4, 15, 3, 3,
                2, 13, 8, 1, 13,
                5, 1, 13, 6, 1,
                13, 8, 0, 0, 0,
                0, 9, 15, 5, 13,
                8, 9, 13, 3, 15,
                3, 13, 5, 13, 8,
                0, 0, 4, 4, 12,
                15, 2, 4, 12, 0,
                0, 3, 3, 12, 15,
                2, 3, 12, 3, 3,
                12, 1, 13, 12, 4,
                13, 12};

        int skipOtherButtons = 0;
        int arrayRows = 0;

        for (int i = 0; i < moveTitles.length; i++) {

            if (i == addMoves[skipOtherButtons]) {
                movesList.add(getAdditionalBasicAttacks(moveTitles[i],
                        moveInts[arrayRows],
                        moveInts[arrayRows + 1],
                        moveInts[arrayRows + 2],
                        moveInts[arrayRows + 3],
                        moveInts[arrayRows + 4]));

                arrayRows += 5;

                if (skipOtherButtons < addMoves.length - 1)
                    skipOtherButtons += 1;

            } else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {

                movesList.add(getBounceCancels(moveTitles[i],
                        moveInts[arrayRows],
                        moveInts[arrayRows + 1],
                        moveInts[arrayRows + 2],
                        moveInts[arrayRows + 3],
                        moveInts[arrayRows + 4],
                        moveInts[arrayRows + 5],
                        moveInts[arrayRows + 6],
                        moveInts[arrayRows + 7],
                        moveInts[arrayRows + 8]));

                arrayRows += 9;
            } else {

                movesList.add(getBasicAttacks(moveTitles[i],
                        moveInts[arrayRows],
                        moveInts[arrayRows + 1],
                        moveInts[arrayRows + 2]));

                arrayRows += 3;
            }
        }
        return movesList;
    }

    /**
     * Turns three table entries into values by indexing icons; an entry outside icons throws
     * ArrayIndexOutOfBoundsException while the list is being built.
     */
    private MovesListItems getBasicAttacks(String moveTitle,
                                              int moveIcon1,
                                              int moveIcon2,
                                              int moveIcon3) {

        MovesListItems basicAttacks = new MovesListItems();
        basicAttacks.moveTitle = moveTitle;
        basicAttacks.icon1 = icons[moveIcon1];
        basicAttacks.icon2 = icons[moveIcon2];
        basicAttacks.icon3 = icons[moveIcon3];

        return basicAttacks;
    }

    /**
     * Writes to add1 through add5, not to the icon fields, so five-entry rows carry their values
     * in a separate set of fields.
     */
    private MovesListItems getAdditionalBasicAttacks(String moveTitle,
                                                        int moveAdd1,
                                                        int moveAdd2,
                                                        int moveAdd3,
                                                        int moveAdd4,
                                                        int moveAdd5) {

        MovesListItems additionalBasicAttacks = new MovesListItems();
        additionalBasicAttacks.moveTitle = moveTitle;

        additionalBasicAttacks.add1 = icons[moveAdd1];
        additionalBasicAttacks.add2 = icons[moveAdd2];
        additionalBasicAttacks.add3 = icons[moveAdd3];
        additionalBasicAttacks.add4 = icons[moveAdd4];
        additionalBasicAttacks.add5 = icons[moveAdd5];

        return additionalBasicAttacks;
    }

    /**
     * Fills icon1 through icon9 from nine consecutive table entries.
     */
    private MovesListItems getBounceCancels(String moveTitle,
                                               int moveIcon1,
                                               int moveIcon2,
                                               int moveIcon3,
                                               int moveIcon4,
                                               int moveIcon5,
                                               int moveIcon6,
                                               int moveIcon7,
                                               int moveIcon8,
                                               int moveIcon9) {

        MovesListItems dashCancels = new MovesListItems();
        dashCancels.moveTitle = moveTitle;

        dashCancels.icon1 = icons[moveIcon1];
        dashCancels.icon2 = icons[moveIcon2];
        dashCancels.icon3 = icons[moveIcon3];
        dashCancels.icon4 = icons[moveIcon4];
        dashCancels.icon5 = icons[moveIcon5];
        dashCancels.icon6 = icons[moveIcon6];
        dashCancels.icon7 = icons[moveIcon7];
        dashCancels.icon8 = icons[moveIcon8];
        dashCancels.icon9 = icons[moveIcon9];

        return dashCancels;
    }

    /**
     * Rebinds rows when the page becomes visible, so a facing flag flipped by another page's
     * listener (CheetahCombos and CheetahCustom toggle the same static) is drawn; the null check
     * covers calls made before onCreateView.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && basicAttacksAdapter != null) {
            basicAttacksAdapter.notifyDataSetChanged();
        }
    }
}
