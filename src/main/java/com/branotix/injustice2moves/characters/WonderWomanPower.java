/*
 * Shows a scrollable list of Wonder Woman's power moves. Each list item is built from hardcoded
 * move names, description string resources and indexes into an icon table. Two lists, one for
 * facing right and one for facing left, go to CharacterPowerAdapter together with the position
 * arrays. Tapping any row flips the shared static DisplayMoves.facingRight flag, swaps the facing
 * image in the host activity and redraws the list. Becoming visible again also redraws, so a flip
 * made on another page shows here. Both list builders read icons, barMoves and addMoves, so
 * onCreateView must set these before it calls the builders.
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

public class WonderWomanPower extends Fragment {

    /**
     * Icon values from ButtonSelectionLayout; every number in the iconArray tables is an index
     * into this array, so each must be in range.
     */
    private int[] icons;
    private CharacterPowerAdapter characterPowerAdapter;
    /**
     * Move positions that start a bar group; the entry at the same position in barTitles is that
     * group's title.
     */
    int [] barMoves;
    /**
     * Positions of rows that use five add icons instead of three icons; empty here, so no such row
     * is built.
     */
    int [] addMoves;
    /**
     * Passed to the adapter only; the list builders in this class do not read it.
     */
    int [] doubleMoves;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to container, because the fragment framework adds the
        // returned view itself.
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String charName = getString(R.string.char_wonderwoman);

        // Looked up in the host activity rather than rootView because the title view belongs to
        // the activity's layout.
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(charName.toUpperCase());

        // Checks whether this character is a favorite.

        new CheckFavorite(getContext(), getActivity(), charName);

        // Get icons.

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must run before the list builders, which index into icons.
        icons = buttonSelectionLayout.getIcons();

        // Set up linear layout manager.

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);

        recyclerView.setHasFixedSize(true); // Defines a fixed size for the recycler view.
        recyclerView.setLayoutManager(linearLayoutManager);

        // The divider follows the layout manager's orientation and uses the app's divider drawable
        // in place of the default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(),R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Row 0 is the only bar start, matching the single entry in barTitles. addMoves is empty,
        // so its length check skips the addMoves lookup. barMoves is read without such a check and
        // must keep at least one entry.
        barMoves = new int [] {0};
        addMoves = new int [] {};
        doubleMoves = new int [] {};

        // Both lists are fully built here, before the adapter exists.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(),getCharacterPowerLeft(),barMoves,addMoves,doubleMoves);
        recyclerView.setAdapter(characterPowerAdapter);

        // Any row tap, whatever its position, toggles the direction. The flag is a static on
        // DisplayMoves, so other fragments that flip or read it share it.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {

                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    characterPowerAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();
                }
            }
        } ));

        return rootView;
    }

    /**
     * Walks moveNameArray once, turning each move into an item. k moves through iconArray by 3 per
     * bar or plain row and by 5 per add row. description_count moves by 2 per row. Both tables
     * must therefore stay in row order. Trace: row 0 matches barMoves[0] and becomes the titled
     * item with icon indexes 0,0,0 and descriptions desc_wonderwoman1 and the empty string. Rows 1
     * to 5 are plain items reading iconArray[3..5] up to [15..17]. The loop ends at k = 18 and
     * description_count = 12, exactly the two table lengths.
     */
    private List<MovesListItems> getCharacterPower() {

        List<MovesListItems> movesList = new ArrayList<>(); // Create a list to hold each MovesListItems item.

        // Indexed by barMovesInt, so it needs one title per barMoves entry.
        String [] barTitles = {"For The Gods"};

        String[] moveNameArray = {"Hippolyta's Light",
                "Demeter's Spirit",
                "Artemis' Strength",
                "Athena's Power",
                "Hestia's Gift",
                "Hermes' Blessing"};

        // Two strings per move in row order; the empty string is the first move's second
        // description.
        String [] description = {getResources().getString(R.string.desc_wonderwoman1),
                "",
                getResources().getString(R.string.desc_wonderwoman2),
                getResources().getString(R.string.desc_wonderwoman3),
                getResources().getString(R.string.desc_wonderwoman4),
                getResources().getString(R.string.desc_wonderwoman5),
                getResources().getString(R.string.desc_wonderwoman6),
                getResources().getString(R.string.desc_wonderwoman7),
                getResources().getString(R.string.desc_wonderwoman8),
                getResources().getString(R.string.desc_wonderwoman9),
                getResources().getString(R.string.desc_wonderwoman10),
                getResources().getString(R.string.desc_wonderwoman11)};

        // No add rows exist, so each move takes three entries: 6 x 3 = 18.
        int [] iconArray = new int []{0,0,0,0,0,7,0,0,7,0,0,7,0,0,7,0,0,7}; // Indexes into the icons array for each move.

        int addMovesInt = 0;

        int barMovesInt = 0;
        int i = 0;
        int k = 0;
        int description_count = 0;

        while (i < moveNameArray.length) {

            // This checks if any of the move items are the first in a bar set group.

            if (i == barMoves[barMovesInt]) {
                movesList.add(getCharacterPower(barTitles[barMovesInt], moveNameArray[i],iconArray[k], iconArray[k + 1], iconArray[k + 2], description[description_count], description[description_count + 1]));
                k += 3;
                // After the last barMoves entry the pointer stays put. With ascending positions,
                // later rows never equal it again, so with {0} no second header is made.
                if (barMovesInt < barMoves.length - 1) {
                    barMovesInt += 1;
                }
            } else {

                // This checks if any of the moves items are part of an additional move group.

                if ((addMoves.length > 0) && (i == addMoves[addMovesInt])) {

                    // An add row consumes five icon indexes, which shifts the icon slice of every
                    // later row by five.
                    movesList.add(getAdditionalCharacterPower(moveNameArray[i], iconArray[k], iconArray[k + 1], iconArray[k + 2], iconArray[k + 3], iconArray[k + 4], description[description_count], description[description_count + 1]));
                    k += 5;
                    if (addMovesInt < addMoves.length - 1) {
                        addMovesInt += 1;
                    }

                } else {

                    movesList.add(getCharacterPower(moveNameArray[i], iconArray[k], iconArray[k + 1], iconArray[k + 2], description[description_count],description[description_count + 1]));
                    k += 3;
                }
            }
            i += 1;
            // Advances by two for every row type, keeping each description pair tied to its move's
            // position.
            description_count += 2;
        }
        return movesList;
    }

    /**
     * Builds a second, separate list from the same names, descriptions, icon indexes and loop as
     * getCharacterPower, so its items match the right-facing ones. Editing a table in one builder
     * does not change the other list.
     */
    private List<MovesListItems> getCharacterPowerLeft() {

        List<MovesListItems> movesList = new ArrayList<>(); // Create a list to hold each MovesListItems item.

        String [] barTitles = {"For The Gods"};

        String[] moveNameArray = {"Hippolyta's Light",
                "Demeter's Spirit",
                "Artemis' Strength",
                "Athena's Power",
                "Hestia's Gift",
                "Hermes' Blessing"};

        String [] description = {getResources().getString(R.string.desc_wonderwoman1),
                "",
                getResources().getString(R.string.desc_wonderwoman2),
                getResources().getString(R.string.desc_wonderwoman3),
                getResources().getString(R.string.desc_wonderwoman4),
                getResources().getString(R.string.desc_wonderwoman5),
                getResources().getString(R.string.desc_wonderwoman6),
                getResources().getString(R.string.desc_wonderwoman7),
                getResources().getString(R.string.desc_wonderwoman8),
                getResources().getString(R.string.desc_wonderwoman9),
                getResources().getString(R.string.desc_wonderwoman10),
                getResources().getString(R.string.desc_wonderwoman11)};

        int [] iconArray = new int []{0,0,0,0,0,7,0,0,7,0,0,7,0,0,7,0,0,7}; // Indexes into the icons array for each move.

        int addMovesInt = 0;

        int barMovesInt = 0;
        int i = 0;
        int k = 0;
        int description_count = 0;

        while (i < moveNameArray.length) {

            // This checks if any of the move items are the first in a bar set group.

            if (i == barMoves[barMovesInt]) {
                movesList.add(getCharacterPower(barTitles[barMovesInt], moveNameArray[i],iconArray[k], iconArray[k + 1], iconArray[k + 2], description[description_count], description[description_count + 1]));
                k += 3;
                if (barMovesInt < barMoves.length - 1) {
                    barMovesInt += 1;
                }
            } else {

                // This checks if any of the moves items are part of an additional move group.

                if ((addMoves.length > 0) && (i == addMoves[addMovesInt])) {

                    movesList.add(getAdditionalCharacterPower(moveNameArray[i], iconArray[k], iconArray[k + 1], iconArray[k + 2], iconArray[k + 3], iconArray[k + 4], description[description_count], description[description_count + 1]));
                    k += 5;
                    if (addMovesInt < addMoves.length - 1) {
                        addMovesInt += 1;
                    }

                } else {

                    movesList.add(getCharacterPower(moveNameArray[i], iconArray[k], iconArray[k + 1], iconArray[k + 2], description[description_count],description[description_count + 1]));
                    k += 3;
                }
            }
            i += 1;
            description_count += 2;
        }
        return movesList;
    }

    /**
     * Header item: the same as the plain overload plus barTitle. Each int is an index into icons,
     * and an out-of-range value throws ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getCharacterPower (String barName, String moveName, int i, int i2, int i3, String description, String description2) {

        MovesListItems item = new MovesListItems();
        item.barTitle = barName;
        item.moveTitle = moveName;
        item.icon1 = icons[i];
        item.icon2 = icons[i2];
        item.icon3 = icons[i3];

        item.description1 = description;
        item.description2 = description2;

        return item;
    }

    /**
     * Plain row: barTitle and the add fields stay at their MovesListItems defaults.
     */
    private MovesListItems getCharacterPower (String moveName, int i, int i2, int i3, String description, String description2) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.icon1 = icons[i];
        item.icon2 = icons[i2];
        item.icon3 = icons[i3];

        item.description1 = description;
        item.description2 = description2;

        return item;
    }

    /**
     * Fills add1 to add5 and leaves the icon fields unset; not reached while addMoves is empty.
     */
    private MovesListItems getAdditionalCharacterPower (String moveName, int i, int i2, int i3, int i4, int i5, String description, String description2) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.add1 = icons[i];
        item.add2 = icons[i2];
        item.add3 = icons[i3];
        item.add4 = icons[i4];
        item.add5 = icons[i5];
        item.description1 = description;
        item.description2 = description2;


        return item;
    }

    /**
     * Redraws when the page becomes visible, so a facing change made on another page shows here.
     * adapter is null if the hint arrives before onCreateView has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // If we are becoming visible, refresh the list.
        if (isVisibleToUser) {
            if (characterPowerAdapter != null) {
                characterPowerAdapter.notifyDataSetChanged();
            }
        }
    }
}
