/*
 * Builds a fragment that shows one character's move list in a RecyclerView, with two parallel
 * lists of MovesListItems: one for facing right and one for facing left. Both lists are built by
 * walking fixed tables of titles, descriptions and icon indices. The barMoves, addMoves and
 * doubleMoves fields decide which builder overload makes each row and how many icon indices it
 * uses. Tapping any row flips the shared static DisplayMoves.facingRight flag, swaps the facing
 * image and rebinds the adapter. The same rebind runs when the fragment becomes visible again.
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

public class DrFatePower extends Fragment{

    /**
     * Icon table from ButtonSelectionLayout; every value in the moveIcons tables is an index into
     * it, so it must be filled before either list builder runs.
     */
    private int[] icons;

    /**
     * Stays null until onCreateView runs, which is why setUserVisibleHint checks it before
     * refreshing.
     */
    private CharacterPowerAdapter characterPowerAdapter;

    /**
     * Row positions, indexed like moveTitles, that mark bar, additional and double rows. The list
     * builders read them, so they must be set before the builders are called. Each must be
     * ascending, because the builders only move to the next entry after a match.
     */
    int[] barMoves, addMoves, doubleMoves;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        final String actualCharacterName = getString(R.string.char_drfate);
        // The title view is looked up in the host activity, not in rootView, so this needs an
        // activity whose layout has character_title.
        TextView characterNameTitle = getActivity().findViewById(R.id.character_title);
        characterNameTitle.setText(actualCharacterName.toUpperCase());

        // The instance is not kept, so whatever CheckFavorite does happens inside its constructor.
        new CheckFavorite(getContext(), getActivity(), actualCharacterName);

        ButtonSelectionLayout bsl = new ButtonSelectionLayout(getActivity());
        icons = bsl.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        // Tells the RecyclerView that content changes will not change its own size, so
        // notifyDataSetChanged does not trigger a re-measure of the list view.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // The divider follows the layout manager's orientation (vertical by default), so lines are
        // drawn between stacked rows.
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecoration);

        // Only row 0, "Dark Magic", is a bar row and gets the bar title "Power of Apep".
        barMoves = new int[] {0};

        // These seven positions are the "• Meter Burn" and "• Cancel" style sub-rows, each using
        // five icon indices.
        addMoves = new int[] {2,4,5,7,9,11,13};

        // Position 8, "Behind Nabu's Curse", is the only row that uses nine icon indices.
        doubleMoves = new int[] {8};

        // Both lists are built here, so icons and the three position arrays must already be set
        // above.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(),
                barMoves, addMoves, doubleMoves);

        recyclerView.setAdapter(characterPowerAdapter);

        // Any row tap, wherever it lands, toggles the facing direction for the whole screen rather
        // than acting on that row.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView facingImage = getActivity().findViewById(R.id.facing_direction);

                // DisplayMoves.facingRight is static and shared, so the toggle affects every
                // screen that reads it, not only this fragment.
                if (DisplayMoves.facingRight) {

                    DisplayMoves.facingRight = false;
                    facingImage.setImageResource(R.mipmap.player_facing_left);
                    // Rebinding all rows lets the adapter show the row data that matches the new
                    // flag value.
                    characterPowerAdapter.notifyDataSetChanged();

                } else {

                    DisplayMoves.facingRight = true;
                    facingImage.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();

                }

            }
        }));

        return rootView;
    }

    /**
     * Builds the facing-right rows by walking moveTitles and choosing a row shape per position.
     * Description pairs are taken two at a time, and icon indices are consumed 3, 5 or 9 at a
     * time. The tables must stay aligned: 14 titles, 28 descriptions and 62 icon indices
     * (3+3+5+3+5+5+3+5+9+5+3+5+3+5).
     */
    private List<MovesListItems> getCharacterPower() {

        List<MovesListItems> characterPowerItems = new ArrayList<>();

        String[] barTitles = new String[]{

                "Power of Apep",

        };

        String[] moveTitles = new String[] {

                "Dark Magic",
                "Apophis Blast",
                "• Meter Burn",
                "Chaos Orb",
                "• Meter Burn",
                "• Cancel",
                "Nabu's Curse",
                "• Meter Burn",
                "Behind Nabu's Curse",
                "• Meter Burn",
                "Glyph of Anubis",
                "• Meter Burn",
                "Spell of Punishment",
                "• Final Punishment",

        };

        // Two strings per title, in title order. For example, title 8 "Behind Nabu's Curse" reads
        // entries 16 and 17, desc_drfate11 and desc_drfate9. Empty strings fill the second slot
        // where a move has only one description.
        String[] moveDescriptions = new String[] {

                getResources().getString(R.string.desc_drfate1), "",
                getResources().getString(R.string.desc_drfate2), "",
                getResources().getString(R.string.desc_drfate3), "",
                getResources().getString(R.string.desc_drfate4), "",
                getResources().getString(R.string.desc_drfate5), "",
                "", "",
                getResources().getString(R.string.desc_drfate8),
                getResources().getString(R.string.desc_drfate9),
                getResources().getString(R.string.desc_drfate10), "",
                getResources().getString(R.string.desc_drfate11),
                getResources().getString(R.string.desc_drfate9),
                getResources().getString(R.string.desc_drfate12), "",
                getResources().getString(R.string.desc_drfate6), "",
                getResources().getString(R.string.desc_drfate7), "",
                getResources().getString(R.string.desc_drfate13), "",
                getResources().getString(R.string.desc_drfate14),
                getResources().getString(R.string.desc_drfate15),

        };

        // Indices into icons, grouped by row shape in title order: 3 for the bar row, 3 for a
        // plain move, 5 for each additional row and 9 for the double row. A miscount shifts every
        // later row and can run past the end of the array.
        int[] moveIcons = {

                0, 0, 7,

                2, 4, 5,

                0, 0, 0, 0, 12,

                2, 3, 5,

                0, 0, 2, 3, 12,

                4, 4, 15, 3, 3,

                2, 4, 6,

                0, 0, 0, 0, 12,

                0, 0, 0, 0, 0, 2, 4, 6, 3,

                0, 0, 0, 0, 12,

                2, 3, 6,

                0, 0, 0, 0, 12,

                2, 3, 8,

                0, 0, 2, 4, 8,

        };

        // iconArrayTic is the next unread icon index; the three other tic counters point at the
        // next expected entry in barMoves, addMoves and doubleMoves; x is the description index.
        int iconArrayTic = 0, addMoveTic = 0, doubleMoveTic = 0, barMoveTitleTic = 0, i = 0, x = 0;

        // Bar rows and plain rows take 3 icon indices, additional rows 5, double rows 9
        while (i < moveTitles.length) {

            // Checks run in bar, additional, double order, and each compares only against the
            // current tic entry. If a position is skipped, that array's tic never moves past it,
            // and later matches of that kind are missed.
            if (i == barMoves[barMoveTitleTic]) {

                characterPowerItems.add(getCharacterPower(barTitles[barMoveTitleTic], moveTitles[i], moveIcons[iconArrayTic],
                        moveIcons[iconArrayTic + 1], moveIcons[iconArrayTic + 2], moveDescriptions[x],
                        moveDescriptions[x + 1]));

                iconArrayTic += 3;

                // The tic stops at the last entry instead of running past it, so the array lookup
                // stays in range. Here barMoves has one entry, so the tic stays 0 and no later i
                // equals 0 again.
                if (barMoveTitleTic < (barMoves.length - 1))
                    barMoveTitleTic++;

            } else if (i == addMoves[addMoveTic]) {

                characterPowerItems.add(getAdditionalCharacterPower(moveTitles[i], moveIcons[iconArrayTic],
                        moveIcons[iconArrayTic + 1], moveIcons[iconArrayTic + 2],
                        moveIcons[iconArrayTic + 3], moveIcons[iconArrayTic + 4],
                        moveDescriptions[x], moveDescriptions[x + 1]));

                iconArrayTic += 5;
                if (addMoveTic < (addMoves.length - 1))
                    addMoveTic++;

            } else if (i == doubleMoves[doubleMoveTic]) {

                characterPowerItems.add(getCharacterPower(moveTitles[i], moveIcons[iconArrayTic],
                        moveIcons[iconArrayTic + 1], moveIcons[iconArrayTic + 2],
                        moveIcons[iconArrayTic + 3], moveIcons[iconArrayTic + 4],
                        moveIcons[iconArrayTic + 5], moveIcons[iconArrayTic + 6],
                        moveIcons[iconArrayTic + 7], moveIcons[iconArrayTic + 8],
                        moveDescriptions[x], moveDescriptions[x + 1]));

                iconArrayTic += 9;
                if (doubleMoveTic < (doubleMoves.length - 1))
                    doubleMoveTic++;

            } else {

                characterPowerItems.add(getCharacterPower(moveTitles[i], moveIcons[iconArrayTic],
                        moveIcons[iconArrayTic + 1], moveIcons[iconArrayTic + 2],
                        moveDescriptions[x], moveDescriptions[x + 1]));

                iconArrayTic += 3;

            }

            i++;
            // Each title uses exactly two descriptions, so x always equals 2 * i.
            x += 2;

        }

        return characterPowerItems;

    }

    /**
     * Builds the facing-left rows with the same titles, descriptions and walking logic as
     * getCharacterPower(). Only moveIcons differs, so both lists have the same row count and
     * order.
     */
    private List<MovesListItems> getCharacterPowerLeft() {

        List<MovesListItems> characterPowerItems = new ArrayList<>();

        String[] barTitles = new String[]{

                "Power of Apep",

        };

        String[] moveTitles = new String[] {

                "Dark Magic",
                "Apophis Blast",
                "• Meter Burn",
                "Chaos Orb",
                "• Meter Burn",
                "• Cancel",
                "Nabu's Curse",
                "• Meter Burn",
                "Behind Nabu's Curse",
                "• Meter Burn",
                "Glyph of Anubis",
                "• Meter Burn",
                "Spell of Punishment",
                "• Final Punishment",

        };

        String[] moveDescriptions = new String[] {

                getResources().getString(R.string.desc_drfate1), "",
                getResources().getString(R.string.desc_drfate2), "",
                getResources().getString(R.string.desc_drfate3), "",
                getResources().getString(R.string.desc_drfate4), "",
                getResources().getString(R.string.desc_drfate5), "",
                "", "",
                getResources().getString(R.string.desc_drfate8),
                getResources().getString(R.string.desc_drfate9),
                getResources().getString(R.string.desc_drfate10), "",
                getResources().getString(R.string.desc_drfate11),
                getResources().getString(R.string.desc_drfate9),
                getResources().getString(R.string.desc_drfate12), "",
                getResources().getString(R.string.desc_drfate6), "",
                getResources().getString(R.string.desc_drfate7), "",
                getResources().getString(R.string.desc_drfate13), "",
                getResources().getString(R.string.desc_drfate14),
                getResources().getString(R.string.desc_drfate15),

        };

        // Matches the facing-right table group for group. In most groups the values 3 and 4 are
        // swapped, for example 2, 4, 5 becomes 2, 3, 5. The 4, 4, 15, 3, 3 group is the same in
        // both.
        int[] moveIcons = {

                0, 0, 7,

                2, 3, 5,

                0, 0, 0, 0, 12,

                2, 4, 5,

                0, 0, 2, 4, 12,

                4, 4, 15, 3, 3,

                2, 3, 6,

                0, 0, 0, 0, 12,

                0, 0, 0, 0, 0, 2, 3, 6, 4,

                0, 0, 0, 0, 12,

                2, 4, 6,

                0, 0, 0, 0, 12,

                2, 4, 8,

                0, 0, 2, 3, 8,

        };

        int iconArrayTic = 0, addMoveTic = 0, doubleMoveTic = 0, barMoveTitleTic = 0, i = 0, x = 0;

        // Bar rows and plain rows take 3 icon indices, additional rows 5, double rows 9
        while (i < moveTitles.length) {

            if (i == barMoves[barMoveTitleTic]) {

                characterPowerItems.add(getCharacterPower(barTitles[barMoveTitleTic], moveTitles[i], moveIcons[iconArrayTic],
                        moveIcons[iconArrayTic + 1], moveIcons[iconArrayTic + 2], moveDescriptions[x],
                        moveDescriptions[x + 1]));

                iconArrayTic += 3;

                // Same pinning as in the facing-right builder: the tic stays on the last entry, so
                // lookups stay in range once the final position is passed.
                if (barMoveTitleTic < (barMoves.length - 1))
                    barMoveTitleTic++;

            } else if (i == addMoves[addMoveTic]) {

                characterPowerItems.add(getAdditionalCharacterPower(moveTitles[i], moveIcons[iconArrayTic],
                        moveIcons[iconArrayTic + 1], moveIcons[iconArrayTic + 2],
                        moveIcons[iconArrayTic + 3], moveIcons[iconArrayTic + 4],
                        moveDescriptions[x], moveDescriptions[x + 1]));

                iconArrayTic += 5;
                if (addMoveTic < (addMoves.length - 1))
                    addMoveTic++;

            } else if (i == doubleMoves[doubleMoveTic]) {

                characterPowerItems.add(getCharacterPower(moveTitles[i], moveIcons[iconArrayTic],
                        moveIcons[iconArrayTic + 1], moveIcons[iconArrayTic + 2],
                        moveIcons[iconArrayTic + 3], moveIcons[iconArrayTic + 4],
                        moveIcons[iconArrayTic + 5], moveIcons[iconArrayTic + 6],
                        moveIcons[iconArrayTic + 7], moveIcons[iconArrayTic + 8],
                        moveDescriptions[x], moveDescriptions[x + 1]));

                iconArrayTic += 9;
                if (doubleMoveTic < (doubleMoves.length - 1))
                    doubleMoveTic++;

            } else {

                characterPowerItems.add(getCharacterPower(moveTitles[i], moveIcons[iconArrayTic],
                        moveIcons[iconArrayTic + 1], moveIcons[iconArrayTic + 2],
                        moveDescriptions[x], moveDescriptions[x + 1]));

                iconArrayTic += 3;

            }

            i++;
            // Stays in step with i, two descriptions per title, so the 28 entries match the 14
            // titles.
            x += 2;

        }

        return characterPowerItems;

    }

    /**
     * Bar-row builder: the only overload that sets barTitle, which sits alongside the move title.
     * It turns the three index arguments into icon values through icons.
     */
    private MovesListItems getCharacterPower(
            String barTitle, String moveTitle, int i1, int i2, int i3, String d1, String d2) {

        MovesListItems characterPower = new MovesListItems();
        characterPower.barTitle = barTitle;
        characterPower.moveTitle = moveTitle;
        characterPower.icon1 = icons[i1];
        characterPower.icon2 = icons[i2];
        characterPower.icon3 = icons[i3];
        characterPower.description1 = d1;
        characterPower.description2 = d2;

        return characterPower;
    }

    /**
     * Plain-row builder: sets icon1 to icon3 and leaves barTitle and the add and extra icon fields
     * unset.
     */
    private MovesListItems getCharacterPower(String moveTitle, int i1, int i2, int i3, String d1, String d2) {

        MovesListItems characterPower = new MovesListItems();
        characterPower.moveTitle = moveTitle;
        characterPower.icon1 = icons[i1];
        characterPower.icon2 = icons[i2];
        characterPower.icon3 = icons[i3];
        characterPower.description1 = d1;
        characterPower.description2 = d2;

        return characterPower;
    }

    /**
     * Additional-row builder: fills add1 to add5 instead of the icon fields, so the adapter can
     * tell these rows apart by which fields carry values.
     */
    private MovesListItems getAdditionalCharacterPower(
            String moveTitle, int i1, int i2, int i3, int i4, int i5, String d1, String d2) {

        MovesListItems characterPower = new MovesListItems();
        characterPower.moveTitle = moveTitle;
        characterPower.add1 = icons[i1];
        characterPower.add2 = icons[i2];
        characterPower.add3 = icons[i3];
        characterPower.add4 = icons[i4];
        characterPower.add5 = icons[i5];
        characterPower.description1 = d1;
        characterPower.description2 = d2;

        return characterPower;

    }

    /**
     * Double-row builder: the twelve-argument overload filling icon1 to icon9. The loop selects it
     * only for positions listed in doubleMoves.
     */
    private MovesListItems getCharacterPower(
            String moveTitle, int i1, int i2, int i3, int i4, int i5,
            int i6, int i7, int i8, int i9, String d1, String d2) {

        MovesListItems characterPower = new MovesListItems();
        characterPower.moveTitle = moveTitle;
        characterPower.icon1 = icons[i1];
        characterPower.icon2 = icons[i2];
        characterPower.icon3 = icons[i3];
        characterPower.icon4 = icons[i4];
        characterPower.icon5 = icons[i5];
        characterPower.icon6 = icons[i6];
        characterPower.icon7 = icons[i7];
        characterPower.icon8 = icons[i8];
        characterPower.icon9 = icons[i9];
        characterPower.description1 = d1;
        characterPower.description2 = d2;

        return characterPower;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Before onCreateView the adapter is null, so the null check skips the refresh. Once the
        // adapter exists, becoming visible rebinds the rows in case DisplayMoves.facingRight
        // changed while another screen was showing.
        if (isVisibleToUser && characterPowerAdapter != null) {

            characterPowerAdapter.notifyDataSetChanged();

        }

    }

}
