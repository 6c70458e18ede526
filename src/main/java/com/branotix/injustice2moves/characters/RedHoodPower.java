/*
 * Shows one fighter's move list as a scrolling list of rows, one list for each facing direction,
 * built from parallel text, description and icon-index arrays. onCreateView sets the activity's
 * title, fetches the shared icon table, builds both row lists and hands them to one
 * CharacterPowerAdapter. The builders turn each move name into a row, and the position of the move
 * decides the row's shape and how many icon indexes it uses. Tapping any row flips the static
 * DisplayMoves.facingRight flag, swaps the facing icon and makes the adapter rebind.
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

/**
 * The index-array fields must be assigned before getCharacterPower and getCharacterPowerLeft run,
 * because both builders read them to pick each row's shape.
 */
public class RedHoodPower extends Fragment {

    private CharacterPowerAdapter characterPowerAdapter;
    /**
     * Resource ids fetched from ButtonSelectionLayout; every icon number in the data arrays is a
     * position in this array, so each must be below its length.
     */
    private int [] icons;
    /**
     * Row positions (indexes into the move-name array) whose rows get a bar title; the builders
     * walk these arrays with a forward-only cursor, so each must be in ascending order.
     */
    int [] barMoves;
    int [] addMoves;
    int [] doubleMoves;
    int [] doubleAddMoves;

    public RedHoodPower() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to container because the fragment framework
        // attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String title = getString(R.string.char_redhood);
        // The title view belongs to the hosting activity's layout, not this fragment's, so it is
        // looked up through getActivity().
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(title.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), title);

        ButtonSelectionLayout bs = new ButtonSelectionLayout(getActivity());
        // icons must be filled here, before the adapter is built below, because every row builder
        // indexes into it.
        icons = bs.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        // Lookup the recyclerview in the fragment layout
        RecyclerView rvCharacterList = rootView.findViewById(R.id.character_recycler_view);
        //improves performance if size of the RecyclerView is fixed
        rvCharacterList.setHasFixedSize(true);
        // Set layout manager to position the items
        rvCharacterList.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvCharacterList.getContext(),
                layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(rvCharacterList.getContext(),
                R.drawable.divider));
        rvCharacterList.addItemDecoration(dividerItemDecoration);

        // Row 0 is the bar row; 21 positions are five-icon rows; 8 and 14 are nine-icon rows;
        // every other position (3, 9, 15, 22) becomes a plain three-icon row.
        barMoves = new int[] {0};
        addMoves = new int[] {1, 2, 4, 5, 6, 7, 10, 11, 12, 13, 16, 17, 18, 19, 20, 21, 23, 24, 25, 26, 27};
        doubleMoves = new int[] {};
        // doubleMoves and doubleBarMoves are empty for this fighter and are only passed on to the
        // adapter.
        int[] doubleBarMoves = new int[] {};
        doubleAddMoves = new int[] {8, 14};

        // Both facing lists are built now and handed to the adapter together with the index
        // arrays.
        characterPowerAdapter= new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves,
                doubleMoves, doubleBarMoves, doubleAddMoves);
        rvCharacterList.setAdapter(characterPowerAdapter);

        // The listener fires for a tap on any row, and position is ignored: every tap only toggles
        // the facing direction.
        rvCharacterList.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Toggle the facing direction and refresh the list
                        ImageView imageViewFace = getActivity().findViewById(R.id.facing_direction);
                        // facingRight is static, so the flipped value is shared with DisplayMoves
                        // and with every other screen that reads it.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            imageViewFace.setImageResource(R.mipmap.player_facing_left);
                            // A full notifyDataSetChanged rebinds every visible row, so rows are
                            // redrawn after the flag flips.
                            characterPowerAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            imageViewFace.setImageResource(R.mipmap.player_facing_right);
                            characterPowerAdapter.notifyDataSetChanged();
                        }
                    }

                })
        );

        return rootView;
    }

    /**
     * Builds the right-facing rows by walking the move names in order, using a separate cursor
     * into each index array and a running offset into the icon array. For i = 8, for example: the
     * bar cursor still points at 0 and the add cursor at 10, so neither matches, and
     * doubleAddMoves[0] = 8 gives a nine-icon row.
     */
    private List<MovesListItems> getCharacterPower(){
        List<MovesListItems> movesList = new ArrayList<>();

        // Initialize the text and description arrays
        String[] charPowerRightBarText = {
                "Going Ballistic"
        };

        // Entries without a bullet and entries with one are built the same way; the row type comes
        // only from the index arrays, not from the text.
        String[] charPowerRightText = {
                "Electric Hammers",
                "• Cancel",
                "• Quick Shot",
                "Kneecappin'",
                "• Electric Hammers",
                "• Hammer Slam",
                "• Double Hammers",
                "• Hammer Fury",
                "• Low Shot",
                "Cracking Skulls",
                "• Electric Hammers",
                "• Hammer Slam",
                "• Double Hammers",
                "• Hammer Fury",
                "• Brain Buster",
                "Battle Chain",
                "• Electric Hammers",
                "• Hammer Slam",
                "• Double Hammers",
                "• Hammer Fury",
                "• Switch And Shoot",
                "• Meter Burn",
                "Bullet Barrage",
                "• Electric Hammers",
                "• Hammer Slam",
                "• Double Hammers",
                "• Hammer Fury",
                "• Bullet Storm"
        };

        // Two descriptions per move, so this array must hold 2 × 28 = 56 entries; only the first
        // row gets a non-empty first description.
        String[] charPowerRightDesc = {getResources().getString(R.string.desc_redhood),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
        };

        // Consumed in order, with no per-row marker: 3 for the bar row, 5 for each of the 21 add
        // rows, 9 for each of the 2 double rows and 3 for each of the 4 plain rows, 138 in all.
        // Inserting or removing one value shifts every later row's icons.
        int[] charPowerRightIcons = {0, 0, 7, 0, 0, 0, 0, 5, 0, 0, 0, 0, 6, 0, 0, 0, 0, 0, 0, 0, 7, 0,
                0, 0, 0, 8, 0, 0, 0, 19, 8, 0, 0, 19, 19, 6, 0, 0, 0, 19, 19, 17, 2, 13, 6, 0, 0, 0,
                0, 0, 0, 0, 7, 0, 0, 0, 0, 8, 0, 0, 0, 19, 8, 0, 0, 19, 19, 6, 0, 0, 0, 19, 19, 17,
                1, 13, 6, 0, 0, 0, 0, 0, 0, 0, 7, 0, 0, 0, 0, 8, 0, 0, 0, 19, 8, 0, 0, 19, 19, 6, 0,
                19, 19, 17, 9, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 0, 7, 0, 0, 0, 0, 8, 0, 0, 0, 19, 8,
                0, 0, 19, 19, 6, 0, 19, 19, 17, 12};

        // Initialize counters
        int barMovesCounter = 0;
        // Each cursor moves forward only when its array's next position matches i, and stops at
        // the last element once that array is used up.
        int movesCounter = 0;
        int doubleMovesCounter = 0;
        int iconCounter = 0;
        int descCounter = 0;

        // Build a row for each move, consuming as many icons as its row type needs
        for (int i = 0; i < charPowerRightText.length; i++) {
            // The length check keeps barMoves[0] from throwing when a fighter has no bar row. Bar
            // rows are tested first, so a position listed in two arrays becomes a bar row.
            if (barMoves.length > 0 && i == barMoves[barMovesCounter]) {
                // barMovesCounter also indexes the bar-title array, so that array needs one title
                // per entry in barMoves.
                movesList.add(getCharacterPower(charPowerRightBarText[barMovesCounter], charPowerRightText[i],
                        charPowerRightIcons[iconCounter], charPowerRightIcons[iconCounter + 1],
                        charPowerRightIcons[iconCounter + 2], charPowerRightDesc[descCounter],
                        charPowerRightDesc[descCounter + 1]));
                iconCounter = iconCounter + 3;
                // The cursor stays on the last bar position rather than running past the end, and
                // that position cannot match again because i only grows.
                if (barMovesCounter < barMoves.length - 1) {
                    barMovesCounter++;
                }
            } else if (addMoves.length > 0 && i == addMoves[movesCounter]) {
                // Five-icon rows fill the add1 to add5 slots instead of icon1 to icon3; see
                // getAdditionalCharacterPower.
                movesList.add(getAdditionalCharacterPower(charPowerRightText[i],
                        charPowerRightIcons[iconCounter], charPowerRightIcons[iconCounter + 1],
                        charPowerRightIcons[iconCounter + 2], charPowerRightIcons[iconCounter + 3],
                        charPowerRightIcons[iconCounter + 4], charPowerRightDesc[descCounter],
                        charPowerRightDesc[descCounter + 1]));
                iconCounter = iconCounter + 5;
                if (movesCounter < addMoves.length - 1) {
                    movesCounter++;
                }
            } else if (i == doubleAddMoves[doubleMovesCounter]) {
                movesList.add(getCharacterPower(charPowerRightText[i],
                        charPowerRightIcons[iconCounter], charPowerRightIcons[iconCounter + 1],
                        charPowerRightIcons[iconCounter + 2], charPowerRightIcons[iconCounter + 3],
                        charPowerRightIcons[iconCounter + 4], charPowerRightIcons[iconCounter + 5],
                        charPowerRightIcons[iconCounter + 6], charPowerRightIcons[iconCounter + 7],
                        charPowerRightIcons[iconCounter + 8], charPowerRightDesc[descCounter],
                        charPowerRightDesc[descCounter + 1]));
                // Moves the icon offset past all nine values, so the next row starts right after
                // this one's icons.
                iconCounter = iconCounter + 9;
                if (doubleMovesCounter < doubleAddMoves.length - 1) {
                    doubleMovesCounter++;
                }
            } else {
                // Fallback for any position in no index array: a plain row with three icons.
                movesList.add(getCharacterPower(charPowerRightText[i],
                        charPowerRightIcons[iconCounter], charPowerRightIcons[iconCounter + 1],
                        charPowerRightIcons[iconCounter + 2], charPowerRightDesc[descCounter],
                        charPowerRightDesc[descCounter + 1]));
                iconCounter = iconCounter + 3;
            }
            // Each row always takes two descriptions, whatever its icon count, so description
            // positions stay at 2 × i.
            descCounter = descCounter + 2;
        }
        return movesList;
    }

    /**
     * Builds the left-facing rows with the same row-type walk as getCharacterPower, from its own
     * arrays. Its text, description and icon arrays must follow the same row layout as the
     * right-facing ones, because both walks share the same index-array fields.
     */
    private List<MovesListItems> getCharacterPowerLeft(){
        List<MovesListItems> movesList = new ArrayList<>();

        // Initialize the text and description arrays
        String[] charPowerLeftBarText = {
                "Going Ballistic"
        };

        String[] charPowerLeftText = {
                "Electric Hammers",
                "• Cancel",
                "• Quick Shot",
                "Kneecappin'",
                "• Electric Hammers",
                "• Hammer Slam",
                "• Double Hammers",
                "• Hammer Fury",
                "• Low Shot",
                "Cracking Skulls",
                "• Electric Hammers",
                "• Hammer Slam",
                "• Double Hammers",
                "• Hammer Fury",
                "• Brain Buster",
                "Battle Chain",
                "• Electric Hammers",
                "• Hammer Slam",
                "• Double Hammers",
                "• Hammer Fury",
                "• Switch And Shoot",
                "• Meter Burn",
                "Bullet Barrage",
                "• Electric Hammers",
                "• Hammer Slam",
                "• Double Hammers",
                "• Hammer Fury",
                "• Bullet Storm"
        };

        // Also 56 entries, two per move, laid out like the right-facing descriptions.
        String[] charPowerLeftDesc = {getResources().getString(R.string.desc_redhood),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
        };

        // Must give the same number of values to each row type as the right-facing icon array, 138
        // in total, or later rows read the wrong icons or run off the end.
        int[] charPowerLeftIcons = {0, 0, 7, 0, 0, 0, 0, 5, 0, 0, 0, 0, 6, 0, 0, 0, 0, 0, 0, 0, 7, 0, 0,
                0, 0, 8, 0, 0, 0, 19, 8, 0, 0, 19, 19, 6, 0, 0, 0, 19, 19, 17, 2, 13, 6, 0, 0, 0, 0, 0, 0,
                0, 7, 0, 0, 0, 0, 8, 0, 0, 0, 19, 8, 0, 0, 19, 19, 6, 0, 0, 0, 19, 19, 17, 1, 13, 6, 0, 0,
                0, 0, 0, 0, 0, 7, 0, 0, 0, 0, 8, 0, 0, 0, 19, 8, 0, 0, 19, 19, 6, 0, 19, 19, 17, 9, 0, 0,
                0, 0, 12, 0, 0, 0, 0, 0, 0, 0, 7, 0, 0, 0, 0, 8, 0, 0, 0, 19, 8, 0, 0, 19, 19, 6, 0, 19,
                19, 17, 12
        };

        // Initialize counters
        int barMovesCounter = 0;
        int movesCounter = 0;
        int doubleMovesCounter = 0;
        int iconCounter = 0;
        int descCounter = 0;

        // Build a row for each move, consuming as many icons as its row type needs
        for (int i = 0; i < charPowerLeftText.length; i++) {
            // Same rule order as the right-facing builder: bar, then add, then double, then plain.
            if (barMoves.length > 0 && i == barMoves[barMovesCounter]) {
                movesList.add(getCharacterPower(charPowerLeftBarText[barMovesCounter], charPowerLeftText[i],
                        charPowerLeftIcons[iconCounter], charPowerLeftIcons[iconCounter + 1],
                        charPowerLeftIcons[iconCounter + 2], charPowerLeftDesc[descCounter],
                        charPowerLeftDesc[descCounter + 1]));
                iconCounter = iconCounter + 3;
                if (barMovesCounter < barMoves.length - 1) {
                    barMovesCounter++;
                }
            } else if (addMoves.length > 0 && i == addMoves[movesCounter]) {
                movesList.add(getAdditionalCharacterPower(charPowerLeftText[i],
                        charPowerLeftIcons[iconCounter], charPowerLeftIcons[iconCounter + 1],
                        charPowerLeftIcons[iconCounter + 2], charPowerLeftIcons[iconCounter + 3],
                        charPowerLeftIcons[iconCounter + 4], charPowerLeftDesc[descCounter],
                        charPowerLeftDesc[descCounter + 1]));
                iconCounter = iconCounter + 5;
                if (movesCounter < addMoves.length - 1) {
                    movesCounter++;
                }
            } else if (i == doubleAddMoves[doubleMovesCounter]) {
                movesList.add(getCharacterPower(charPowerLeftText[i],
                        charPowerLeftIcons[iconCounter], charPowerLeftIcons[iconCounter + 1],
                        charPowerLeftIcons[iconCounter + 2], charPowerLeftIcons[iconCounter + 3],
                        charPowerLeftIcons[iconCounter + 4], charPowerLeftIcons[iconCounter + 5],
                        charPowerLeftIcons[iconCounter + 6], charPowerLeftIcons[iconCounter + 7],
                        charPowerLeftIcons[iconCounter + 8], charPowerLeftDesc[descCounter],
                        charPowerLeftDesc[descCounter + 1]));
                iconCounter = iconCounter + 9;
                if (doubleMovesCounter < doubleAddMoves.length - 1) {
                    doubleMovesCounter++;
                }
            } else {
                movesList.add(getCharacterPower(charPowerLeftText[i],
                        charPowerLeftIcons[iconCounter], charPowerLeftIcons[iconCounter + 1],
                        charPowerLeftIcons[iconCounter + 2], charPowerLeftDesc[descCounter],
                        charPowerLeftDesc[descCounter + 1]));
                iconCounter = iconCounter + 3;
            }
            // Two descriptions per row here as well, keeping this index at 2 × i.
            descCounter = descCounter + 2;
        }
        return movesList;
    }


    // Method to fill data for a row that starts with a bar title
    private MovesListItems getCharacterPower(String barTitle, String moveTitle, int icon1, int icon2, int icon3,
                                             String description1, String description2){
        // Used only for positions in barMoves; each icon argument is turned into a resource id
        // through the icons table.
        MovesListItems moveItem = new MovesListItems();

        moveItem.barTitle = barTitle;
        moveItem.moveTitle = moveTitle;
        moveItem.icon1 = icons[icon1];
        moveItem.icon2 = icons[icon2];
        moveItem.icon3 = icons[icon3];
        moveItem.description1 = description1;
        moveItem.description2 = description2;

        return moveItem;
    }

    // method to fill data for each row of movesList for a regular move
    private MovesListItems getCharacterPower(String moveTitle, int icon1, int icon2, int icon3,
                                             String description1, String description2){
        // Plain rows set only moveTitle, icon1 to icon3 and the two descriptions, leaving barTitle
        // and the add and extra icon slots at their defaults.
        MovesListItems moveItem = new MovesListItems();

        moveItem.moveTitle = moveTitle;
        moveItem.icon1 = icons[icon1];
        moveItem.icon2 = icons[icon2];
        moveItem.icon3 = icons[icon3];
        moveItem.description1 = description1;
        moveItem.description2 = description2;

        return moveItem;
    }

    // method to fill data for each row of movesList when adding 5 icons
    private MovesListItems getAdditionalCharacterPower(String moveTitle, int icon1, int icon2, int icon3,
                                                       int icon4, int icon5, String description1, String description2){
        // Writes the five ids into add1 to add5 rather than the icon slots.
        MovesListItems moveItem = new MovesListItems();

        moveItem.moveTitle = moveTitle;
        moveItem.add1 = icons[icon1];
        moveItem.add2 = icons[icon2];
        moveItem.add3 = icons[icon3];
        moveItem.add4 = icons[icon4];
        moveItem.add5 = icons[icon5];
        moveItem.description1 = description1;
        moveItem.description2 = description2;

        return moveItem;
    }

    // method to fill data for each row of movesList when adding 9 icons
    private MovesListItems getCharacterPower(String moveTitle, int icon1, int icon2, int icon3,
                                             int icon4, int icon5, int icon6, int icon7, int icon8,
                                             int icon9, String description1, String description2){
        // The nine-argument overload of getCharacterPower, chosen by argument count, fills icon1
        // through icon9 for positions in doubleAddMoves.
        MovesListItems moveItem = new MovesListItems();

        moveItem.moveTitle = moveTitle;
        moveItem.icon1 = icons[icon1];
        moveItem.icon2 = icons[icon2];
        moveItem.icon3 = icons[icon3];
        moveItem.icon4 = icons[icon4];
        moveItem.icon5 = icons[icon5];
        moveItem.icon6 = icons[icon6];
        moveItem.icon7 = icons[icon7];
        moveItem.icon8 = icons[icon8];
        moveItem.icon9 = icons[icon9];
        moveItem.description1 = description1;
        moveItem.description2 = description2;

        return moveItem;
    }

    /**
     * Fires when the fragment becomes or stops being the visible page, which can happen before the
     * view exists.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        // The null check covers calls made before onCreateView has created the adapter; on
        // becoming visible the rows are rebound, so the current facingRight value shows.
        if (visible && characterPowerAdapter != null) {
            characterPowerAdapter.notifyDataSetChanged();
        }
    }

}
