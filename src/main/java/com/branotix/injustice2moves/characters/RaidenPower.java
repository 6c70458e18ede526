/*
 * Builds a scrolling list of Raiden's character-power moves, where a tap anywhere in the list
 * flips the facing direction. onCreateView sets up the RecyclerView and fills the row-type index
 * arrays, then calls getCharacterPower and getCharacterPowerLeft. Both walk parallel tables of
 * move names, description pairs and icon indices, and each turns every move into a MovesListItems
 * row through one of four builder overloads. A row's type (bar title, five add icons, nine icons,
 * or plain three icons) decides how many icon indices it consumes. Both lists go to one
 * CharacterPowerAdapter, which is refreshed when DisplayMoves.facingRight flips or the page
 * becomes visible.
 */
package com.branotix.injustice2moves.characters;

import android.graphics.drawable.Drawable;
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

public class RaidenPower extends Fragment {
    /**
     * Drawable table from ButtonSelectionLayout. Every number in the movesIcons tables is an index
     * into this array, so it must be filled before either list is built.
     */
    private int[] icons;

    /**
     * Sorted move indices that pick each row's type. The list builders read them as fields, so
     * they must be assigned before those builders run.
     */
    int[] barMoves;
    int[] addMoves;
    int[] doubleMoves;
    int[] doubleAddMoves;
    /**
     * Kept as a field so the click listener and setUserVisibleHint can refresh the adapter after
     * onCreateView returns.
     */
    private CharacterPowerAdapter characterPowerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        // Setting up the character
        String character = getString(R.string.char_raiden);

        // Sets the character title
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonIcons = new ButtonSelectionLayout(getActivity());
        // Has to happen before getCharacterPower and getCharacterPowerLeft are called, because the
        // builder overloads look up this.icons.
        this.icons = buttonIcons.getIcons();



        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        // The list contents never change after creation; only rebinds happen, so a fixed size
        // holds.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // The divider follows the layout manager's vertical orientation and uses the app's own
        // divider drawable instead of the default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        Drawable dividerDrawable = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Indices into the move names: moves that start a new bar title
        barMoves = new int[] {0,1,2,16};
        // Moves shown with five additional icons
        addMoves = new int[] {3,5,7,9,11,13,15,17,18,19,20,21,23,25,26,27,29,31,33,35,37};

        // Moves shown with nine icons
        doubleMoves = new int[] {4,6,8,10,12,14,22,24,28,30,32,34,36};
        // extraMoves goes only to the adapter; the list builders here never read it.
        // doubleAddMoves is empty for this character, so its branch in both builders never
        // matches.
        int[] extraMoves = new int[] {};
        doubleAddMoves = new int[] {};  // N/A for Raiden

        // Adapter to pass all of our characters list through
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves, extraMoves, doubleAddMoves);
        // Both the right-facing and left-facing lists are built now, once, and handed to the
        // adapter together, so flipping direction needs no rebuild.
        recyclerView.setAdapter(characterPowerAdapter);

        // Generates the actions when clicking on the items specified in onItemClick
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The facing indicator lives in the host activity's layout, not in this
                        // fragment's root view, so it is looked up through getActivity().
                        ImageView icon = getActivity().findViewById(R.id.facing_direction);

                        // The position argument is ignored: a tap on any row just toggles the
                        // shared static flag and swaps the indicator image.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            icon.setImageResource(R.mipmap.player_facing_left);

                            // notifyDataSetChanged makes the RecyclerView rebind every visible row
                            // after the flag changes.
                            characterPowerAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            icon.setImageResource(R.mipmap.player_facing_right);

                            characterPowerAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );

        return rootView;
    }

    /**
     * Builds the right-facing rows by walking moveNames once, in index order. The walk keeps three
     * cursors in step: counter picks the name, descCounter picks two descriptions per move, and
     * nonSplitCounter is a running offset into movesIcons. The row type, taken from the index
     * arrays, sets how far nonSplitCounter moves. All three tables must therefore be edited
     * together, or every later row reads shifted data.
     */
    private List<MovesListItems> getCharacterPower() {
        List<MovesListItems> listOfMoves = new ArrayList<>();

        // bar titles
        String[] barTitles = {"Power Of The Thunder God", "High Voltage Attacks", "High Voltage Combos",
                "High Voltage Special Attacks"};

        // move names
        String[] moveNames = {"High Voltage", "Rising Thunder", "Heavenly Hands",
                "\u2022 Extend", "Thunder Cloud", "\u2022 Extend", "Rising Lightning",
                "\u2022 Extend", "Elder Fury", "\u2022 Extend", "God's Rage", "\u2022 Extend",
                "Lightning Storm", "\u2022 Extend", "Flash Storm", "\u2022 Extend",
                "Lightning Bolt", "\u2022 Delay", "\u2022 Cancel", "\u2022 Stop Bolt",
                "\u2022 Meter Burn",

                "\u2022 Delay", "Electrocute", "\u2022 Meter Burn","Vicinity Blast", "\u2022 Extend",
                "\u2022 Cancel", "\u2022 Meter Burn", "Electric Fly", "\u2022 Meter Burn",
                "(Air) Electric Fly", "\u2022 Meter Burn", "In Front Sparkport",
                "\u2022 Delay", "In Place Sparkport", "\u2022 Delay", "Far Sparkport",
                "\u2022 Delay"};

        // Description
        String[] description = {getResources().getString(R.string.desc_raiden2), getResources().getString(R.string.desc_raiden3),
                "", "", "", "", getResources().getString(R.string.desc_raiden1),
                "", "", "", getResources().getString(R.string.desc_raiden1), "", "", "",
                getResources().getString(R.string.desc_raiden1), "", "", "", getResources().getString(R.string.desc_raiden1),
                "", "", "", getResources().getString(R.string.desc_raiden1), "", "", "",
                getResources().getString(R.string.desc_raiden1), "", "", "", getResources().getString(R.string.desc_raiden1),
                "",
                getResources().getString(R.string.desc_raiden4), "", "", "", "", "",
                getResources().getString(R.string.desc_raiden5), "", getResources().getString(R.string.desc_raiden6),
                "", getResources().getString(R.string.desc_raiden7), "", "", "",
                getResources().getString(R.string.desc_raiden8), "", "", "", "", "",
                "", "", getResources().getString(R.string.desc_raiden9), "", "", "",
                getResources().getString(R.string.desc_raiden10), "", "", "",
                getResources().getString(R.string.desc_raiden11), "",
                getResources().getString(R.string.desc_raiden5), "",
                getResources().getString(R.string.desc_raiden12), "",
                getResources().getString(R.string.desc_raiden5), "",
                getResources().getString(R.string.desc_raiden13), "",
                getResources().getString(R.string.desc_raiden5), "",
                getResources().getString(R.string.desc_raiden14), ""};

        // icons for the moves
        int[] movesIcons = {0, 0, 7, 2, 13, 6, 16, 16, 6, 0, 0, 0, 14, 6, 0, 0, 0, 16, 16, 17, 3, 13, 8, 0, 0, 0, 14, 8, 0, 0,
                0, 0, 3, 13, 16, 16, 6, 0, 0, 0, 14, 6, 0, 0, 0, 0, 0, 3, 13, 16, 6, 0, 0, 0, 14, 6, 0, 0, 4, 13, 16,
                17, 3, 13, 6, 0, 0, 0, 14, 6, 0, 0, 0, 4, 13, 17, 3, 13, 8, 0, 0, 0, 14, 8, 0, 0, 0, 0, 0, 19, 3, 13, 8,
                0, 0, 0, 14, 8, 2, 3, 5, 0, 0, 0, 14, 5, 4, 4, 15, 3, 3, 0, 0, 2, 3, 12, 0, 0, 0, 0, 12, 0, 0, 0, 14, 5,
                0, 0, 0, 0, 0, 0, 2, 4, 6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 6, 0, 0, 0, 14, 6, 4, 4, 15, 3, 3, 0,
                0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 3, 4, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 3, 4, 8, 0, 0, 0, 0, 12, 0, 0,
                0, 0, 0, 0, 2, 1, 3, 0, 0, 0, 14, 12, 0, 0, 0, 0, 0, 0, 2, 1, 2, 0, 0, 0, 14, 12, 0, 0, 0, 0, 0, 0, 2,
                1, 4, 0, 0, 0, 14, 12};

        // barCounter, addCounter and dAddMoveCounter each point at the next entry to match in
        // barMoves, addMoves and doubleMoves. Since they only move forward, each of those arrays
        // must be sorted ascending.
        int dAddMoveCounter = 0;
        int addCounter = 0;
        int barCounter = 0;
        int counter = 0;
        int nonSplitCounter = 0;
        int descCounter = 0;
        boolean done = false;

        // Runs once per move name; there is no guard for an empty moveNames, which would index
        // past the end on the first pass.
        while (!done) {
            // Bar rows are tested first, so an index listed in barMoves and in another array is
            // built as a bar row. Moves 0, 1 and 2 each consume three icons, leaving
            // nonSplitCounter at 9 when move 3 is reached.
            if (barMoves.length > 0 && counter == barMoves[barCounter]) {
                MovesListItems currentMove = getCharacterPower(barTitles[barCounter], moveNames[counter],
                        movesIcons[nonSplitCounter],
                        movesIcons[nonSplitCounter + 1],
                        movesIcons[nonSplitCounter + 2],
                        description[descCounter],
                        description[descCounter + 1]);
                listOfMoves.add(currentMove);
                // Three icon indices per bar row; for move 0 these are movesIcons[0..2].
                nonSplitCounter += 3;

                // The cursor stops on the last entry instead of running off the end. After index
                // 16 has passed, counter keeps growing past it, so that entry never matches again.
                if (barCounter < barMoves.length - 1) {
                    barCounter = barCounter + 1;
                }

            } else if (addMoves.length > 0 && counter == addMoves[addCounter]) {
                // Add rows consume five icon indices. Move 3 starts at offset 9, so it reads
                // movesIcons[9..13] and leaves the offset at 14.
                MovesListItems currentMove = getAdditionalCharacterPower(moveNames[counter],
                        movesIcons[nonSplitCounter],
                        movesIcons[nonSplitCounter + 1],
                        movesIcons[nonSplitCounter + 2],
                        movesIcons[nonSplitCounter + 3],
                        movesIcons[nonSplitCounter + 4],
                        description[descCounter],
                        description[descCounter + 1]);
                listOfMoves.add(currentMove);
                nonSplitCounter += 5;

                // Like the bar cursor, this one stays on the last addMoves entry (37), which can
                // only match once.
                if (addCounter < addMoves.length - 1) {
                    addCounter = addCounter + 1;
                }
            } else if (counter == doubleMoves[dAddMoveCounter]) {
                // Nine-icon rows. Unlike the branches above, this test indexes doubleMoves with no
                // length check, so the array needs at least one entry. Move 4 starts at offset 14,
                // reads movesIcons[14..22] and leaves the offset at 23.
                MovesListItems currentMove = getCharacterPower(moveNames[counter],
                        movesIcons[nonSplitCounter],
                        movesIcons[nonSplitCounter + 1],
                        movesIcons[nonSplitCounter + 2],
                        movesIcons[nonSplitCounter + 3],
                        movesIcons[nonSplitCounter + 4],
                        movesIcons[nonSplitCounter + 5],
                        movesIcons[nonSplitCounter + 6],
                        movesIcons[nonSplitCounter + 7],
                        movesIcons[nonSplitCounter + 8],
                        description[descCounter],
                        description[descCounter + 1]);
                listOfMoves.add(currentMove);
                nonSplitCounter += 9;

                // dAddMoveCounter serves as the cursor into doubleMoves here and into
                // doubleAddMoves in the next branch.
                if (dAddMoveCounter < doubleMoves.length - 1) {
                    dAddMoveCounter = dAddMoveCounter + 1;
                }
            } else if (doubleAddMoves.length > 0 && counter == doubleAddMoves[dAddMoveCounter]) {
                // Reached only when doubleAddMoves is non-empty. For this character it never is,
                // so this nine-icon branch does not run.
                MovesListItems currentMove = getCharacterPower(moveNames[counter],
                        movesIcons[nonSplitCounter],
                        movesIcons[nonSplitCounter + 1],
                        movesIcons[nonSplitCounter + 2],
                        movesIcons[nonSplitCounter + 3],
                        movesIcons[nonSplitCounter + 4],
                        movesIcons[nonSplitCounter + 5],
                        movesIcons[nonSplitCounter + 6],
                        movesIcons[nonSplitCounter + 7],
                        movesIcons[nonSplitCounter + 8],
                        description[descCounter],
                        description[descCounter + 1]);
                listOfMoves.add(currentMove);
                nonSplitCounter += 9;

                if (dAddMoveCounter < doubleAddMoves.length - 1) {
                    dAddMoveCounter = dAddMoveCounter + 1;
                }
            } else {
                // Any index in none of the arrays becomes a plain three-icon row without a bar
                // title.
                MovesListItems currentMove = getCharacterPower(moveNames[counter],
                        movesIcons[nonSplitCounter],
                        movesIcons[nonSplitCounter + 1],
                        movesIcons[nonSplitCounter + 2],
                        description[descCounter],
                        description[descCounter + 1]);
                listOfMoves.add(currentMove);
                nonSplitCounter += 3;
            }

            // Increments the moveName and descCounter
            counter++;
            // Every move takes two description slots, so move n reads description[2n] and
            // description[2n + 1]; move 3, for instance, reads entries 6 and 7.
            descCounter += 2;

            // The loop ends on moveNames' length alone. description and movesIcons must be at
            // least as long as the walk consumes, or an ArrayIndexOutOfBoundsException is thrown.
            int maxMoves = moveNames.length;

            // Stops once every move name has been used
            if (counter == maxMoves) {
                done = true;
            }
        }

        return listOfMoves;
    }

    // Populates the moves list with the left-facing icons
    private List<MovesListItems> getCharacterPowerLeft() {
        // Same walk, names and descriptions as getCharacterPower; only the movesIcons table
        // differs in some entries. It must keep the same 3/5/9 consumption pattern, so the
        // left-facing row at each position lines up with the right-facing one.
        List<MovesListItems> listOfMoves = new ArrayList<>();

        // bar titles
        String[] barTitles = {"Power Of The Thunder God", "High Voltage Attacks", "High Voltage Combos",
                "High Voltage Special Attacks"};

        // move names
        String[] moveNames = {"High Voltage", "Rising Thunder", "Heavenly Hands",
                "\u2022 Extend", "Thunder Cloud", "\u2022 Extend", "Rising Lightning",
                "\u2022 Extend", "Elder Fury", "\u2022 Extend", "God's Rage", "\u2022 Extend",
                "Lightning Storm", "\u2022 Extend", "Flash Storm", "\u2022 Extend",
                "Lightning Bolt", "\u2022 Delay", "\u2022 Cancel", "\u2022 Stop Bolt",
                "\u2022 Meter Burn",

                "\u2022 Delay", "Electrocute", "\u2022 Meter Burn","Vicinity Blast", "\u2022 Extend",
                "\u2022 Cancel", "\u2022 Meter Burn", "Electric Fly", "\u2022 Meter Burn",
                "(Air) Electric Fly", "\u2022 Meter Burn", "In Front Sparkport",
                "\u2022 Delay", "In Place Sparkport", "\u2022 Delay", "Far Sparkport",
                "\u2022 Delay"};

        // Description
        String[] description = {getResources().getString(R.string.desc_raiden2), getResources().getString(R.string.desc_raiden3),
                "", "", "", "", getResources().getString(R.string.desc_raiden1),
                "", "", "", getResources().getString(R.string.desc_raiden1), "", "", "",
                getResources().getString(R.string.desc_raiden1), "", "", "", getResources().getString(R.string.desc_raiden1),
                "", "", "", getResources().getString(R.string.desc_raiden1), "", "", "",
                getResources().getString(R.string.desc_raiden1), "", "", "", getResources().getString(R.string.desc_raiden1),
                "",
                getResources().getString(R.string.desc_raiden4), "", "", "", "", "",
                getResources().getString(R.string.desc_raiden5), "", getResources().getString(R.string.desc_raiden6),
                "", getResources().getString(R.string.desc_raiden7), "", "", "",
                getResources().getString(R.string.desc_raiden8), "", "", "", "", "",
                "", "", getResources().getString(R.string.desc_raiden9), "", "", "",
                getResources().getString(R.string.desc_raiden10), "", "", "",
                getResources().getString(R.string.desc_raiden11), "",
                getResources().getString(R.string.desc_raiden5), "",
                getResources().getString(R.string.desc_raiden12), "",
                getResources().getString(R.string.desc_raiden5), "",
                getResources().getString(R.string.desc_raiden13), "",
                getResources().getString(R.string.desc_raiden5), "",
                getResources().getString(R.string.desc_raiden14), ""};

        // icons for the moves
        int[] movesIcons = {0, 0, 7, 2, 13, 6, 16, 16, 6, 0, 0, 0, 14, 6, 0, 0, 0, 16, 16, 17, 4, 13, 8, 0, 0, 0, 14, 8, 0, 0,
                0, 0, 4, 13, 16, 16, 6, 0, 0, 0, 14, 6, 0, 0, 0, 0, 0, 4, 13, 16, 6, 0, 0, 0, 14, 6, 0, 0, 3, 13, 16,
                17, 4, 13, 6, 0, 0, 0, 14, 6, 0, 0, 0, 3, 13, 17, 4, 13, 8, 0, 0, 0, 14, 8, 0, 0, 0, 0, 0, 19, 4, 13, 8,
                0, 0, 0, 14, 8, 2, 4, 5, 0, 0, 0, 14, 5, 4, 4, 15, 3, 3, 0, 0, 2, 4, 12, 0, 0, 0, 0, 12, 0, 0, 0, 14, 5,
                0, 0, 0, 0, 0, 0, 2, 3, 6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 6, 0, 0, 0, 14, 6, 4, 4, 15, 3, 3, 0,
                0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 4, 3, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 4, 3, 8, 0, 0, 0, 0, 12, 0, 0,
                0, 0, 0, 0, 2, 1, 4, 0, 0, 0, 14, 12, 0, 0, 0, 0, 0, 0, 2, 1, 2, 0, 0, 0, 14, 12, 0, 0, 0, 0, 0, 0, 2,
                1, 3, 0, 0, 0, 14, 12};

        // The cursor rules match the right-facing builder: arrays sorted ascending, and cursors
        // clamped at their last entry.
        int dAddMoveCounter = 0;
        int addCounter = 0;
        int barCounter = 0;
        int counter = 0;
        int nonSplitCounter = 0;
        int descCounter = 0;
        boolean done = false;

        // Branch order and offsets mirror getCharacterPower. Changing the order or step sizes in
        // one builder and not the other puts the two lists out of step.
        while (!done) {
            if (barMoves.length > 0 && counter == barMoves[barCounter]) {
                MovesListItems currentMove = getCharacterPower(barTitles[barCounter], moveNames[counter],
                        movesIcons[nonSplitCounter],
                        movesIcons[nonSplitCounter + 1],
                        movesIcons[nonSplitCounter + 2],
                        description[descCounter],
                        description[descCounter + 1]);
                listOfMoves.add(currentMove);
                nonSplitCounter += 3;

                if (barCounter < barMoves.length - 1) {
                    barCounter = barCounter + 1;
                }

            } else if (addMoves.length > 0 && counter == addMoves[addCounter]) {
                MovesListItems currentMove = getAdditionalCharacterPower(moveNames[counter],
                        movesIcons[nonSplitCounter],
                        movesIcons[nonSplitCounter + 1],
                        movesIcons[nonSplitCounter + 2],
                        movesIcons[nonSplitCounter + 3],
                        movesIcons[nonSplitCounter + 4],
                        description[descCounter],
                        description[descCounter + 1]);
                listOfMoves.add(currentMove);
                nonSplitCounter += 5;

                if (addCounter < addMoves.length - 1) {
                    addCounter = addCounter + 1;
                }
            } else if (counter == doubleMoves[dAddMoveCounter]) {
                MovesListItems currentMove = getCharacterPower(moveNames[counter],
                        movesIcons[nonSplitCounter],
                        movesIcons[nonSplitCounter + 1],
                        movesIcons[nonSplitCounter + 2],
                        movesIcons[nonSplitCounter + 3],
                        movesIcons[nonSplitCounter + 4],
                        movesIcons[nonSplitCounter + 5],
                        movesIcons[nonSplitCounter + 6],
                        movesIcons[nonSplitCounter + 7],
                        movesIcons[nonSplitCounter + 8],
                        description[descCounter],
                        description[descCounter + 1]);
                listOfMoves.add(currentMove);
                nonSplitCounter += 9;

                if (dAddMoveCounter < doubleMoves.length - 1) {
                    dAddMoveCounter = dAddMoveCounter + 1;
                }
            } else if (doubleAddMoves.length > 0 && counter == doubleAddMoves[dAddMoveCounter]) {
                MovesListItems currentMove = getCharacterPower(moveNames[counter],
                        movesIcons[nonSplitCounter],
                        movesIcons[nonSplitCounter + 1],
                        movesIcons[nonSplitCounter + 2],
                        movesIcons[nonSplitCounter + 3],
                        movesIcons[nonSplitCounter + 4],
                        movesIcons[nonSplitCounter + 5],
                        movesIcons[nonSplitCounter + 6],
                        movesIcons[nonSplitCounter + 7],
                        movesIcons[nonSplitCounter + 8],
                        description[descCounter],
                        description[descCounter + 1]);
                listOfMoves.add(currentMove);
                nonSplitCounter += 9;

                if (dAddMoveCounter < doubleAddMoves.length - 1) {
                    dAddMoveCounter = dAddMoveCounter + 1;
                }
            } else {
                MovesListItems currentMove = getCharacterPower(moveNames[counter],
                        movesIcons[nonSplitCounter],
                        movesIcons[nonSplitCounter + 1],
                        movesIcons[nonSplitCounter + 2],
                        description[descCounter],
                        description[descCounter + 1]);
                listOfMoves.add(currentMove);
                nonSplitCounter += 3;
            }

            // Increments the moveName and descCounter
            counter++;
            // Two description strings per move, as in the right-facing walk.
            descCounter += 2;

            int maxMoves = moveNames.length;

            // Stops once every move name has been used
            if (counter == maxMoves) {
                done = true;
            }
        }

        return listOfMoves;
    }

    /**
     * Bar-title row: the only overload that sets barTitle, used where counter matches barMoves.
     */
    private MovesListItems getCharacterPower(String barTitle, String moveName, int movesIcons1, int movesIcons2,
                                             int movesIcons3, String description1, String description2) {
        MovesListItems mListItems = new MovesListItems();

        mListItems.barTitle = barTitle;
        mListItems.moveTitle = moveName;
        // Each movesIcons value is an index into this.icons; a value outside that array's bounds
        // throws here.
        mListItems.icon1 = this.icons[movesIcons1];
        mListItems.icon2 = this.icons[movesIcons2];
        mListItems.icon3 = this.icons[movesIcons3];
        mListItems.description1 = description1;
        mListItems.description2 = description2;

        return mListItems;
    }

    /**
     * Plain row with three icons and no bar title, for moves in none of the index arrays.
     */
    private MovesListItems getCharacterPower(String moveName, int movesIcons1, int movesIcons2,
                                             int movesIcons3, String description1, String description2) {

        MovesListItems mListItems = new MovesListItems();

        mListItems.moveTitle = moveName;
        mListItems.icon1 = this.icons[movesIcons1];
        mListItems.icon2 = this.icons[movesIcons2];
        mListItems.icon3 = this.icons[movesIcons3];
        mListItems.description1 = description1;
        mListItems.description2 = description2;

        return mListItems;
    }

    /**
     * Fills the separate add1..add5 fields, not icon1..icon3, so this row type binds a different
     * set of images.
     */
    private MovesListItems getAdditionalCharacterPower(String moveName, int movesIcons1, int movesIcons2,
                                                       int movesIcons3, int movesIcons4, int movesIcons5,
                                                       String description1, String description2) {

        MovesListItems mListItems = new MovesListItems();

        mListItems.moveTitle = moveName;
        mListItems.add1 = this.icons[movesIcons1];
        mListItems.add2 = this.icons[movesIcons2];
        mListItems.add3 = this.icons[movesIcons3];
        mListItems.add4 = this.icons[movesIcons4];
        mListItems.add5 = this.icons[movesIcons5];
        mListItems.description1 = description1;
        mListItems.description2 = description2;

        return mListItems;
    }

    /**
     * Nine-icon row filling icon1..icon9; both the doubleMoves and doubleAddMoves branches use it.
     */
    private MovesListItems getCharacterPower(String moveName, int movesIcons1, int movesIcons2, int movesIcons3,
                                             int movesIcons4, int movesIcons5, int movesIcons6,
                                             int movesIcons7, int movesIcons8, int movesIcons9,
                                             String description1 , String description2){

        MovesListItems mListItems = new MovesListItems();

        mListItems.moveTitle = moveName;
        mListItems.icon1 = this.icons[movesIcons1];
        mListItems.icon2 = this.icons[movesIcons2];
        mListItems.icon3 = this.icons[movesIcons3];
        mListItems.icon4 = this.icons[movesIcons4];
        mListItems.icon5 = this.icons[movesIcons5];
        mListItems.icon6 = this.icons[movesIcons6];
        mListItems.icon7 = this.icons[movesIcons7];
        mListItems.icon8 = this.icons[movesIcons8];
        mListItems.icon9 = this.icons[movesIcons9];
        mListItems.description1 = description1;
        mListItems.description2 = description2;

        return mListItems;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager can call this before onCreateView has run, so the adapter may still be null
        // when the hint arrives.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Refresh your fragment here
            if (characterPowerAdapter != null){
                characterPowerAdapter.notifyDataSetChanged();
            }

        }
    }
}
