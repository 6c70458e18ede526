/*
 * Builds the Atrocitus character-power page as a recycler list of rows, each with a title, icon
 * drawables and up to two descriptions. onCreateView first fetches the shared icon table and fills
 * the four row-shape arrays. It then builds two parallel row lists, one per facing direction, and
 * hands both to CharacterPowerAdapter. Each list builder walks a flat title array, a flat
 * icon-index array and a flat description array together, choosing a row shape from the shape
 * arrays and advancing the icon cursor by that shape's width. Tapping any row flips the static
 * DisplayMoves.facingRight flag, swaps the direction image and re-binds the list.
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

public class AtrocitusPower extends Fragment {

    /**
     * Kept as a field so the tap listener and setUserVisibleHint refresh the same adapter; it
     * stays null until onCreateView runs.
     */
    private CharacterPowerAdapter characterPowerAdapter;
    /**
     * Drawable table from ButtonSelectionLayout. Every value in moveIcons is an index into it, so
     * it must be filled before any row builder runs.
     */
    private int[] icons;

    /**
     * Row indices (positions in moveTitle) that open with a bar title and three icons. They are
     * read in order through barPosition, so entries must ascend.
     */
    int[] barMoves;
    /**
     * Row indices shown as five-icon additional rows. Entries must ascend, because the builder's
     * cursor only moves forward and then stops at the last entry.
     */
    int[] addMoves;
    /**
     * Row indices with nine icons and no bar title.
     */
    int[] doubleMoves;
    /**
     * Row indices with nine icons and a bar title, taken from whatever bar slot barPosition has
     * reached.
     */
    int[] doubleMovesBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        final String characterName = getString(R.string.char_atrocitus);

        // Set the character name as the page title
        TextView mTitle = getActivity().findViewById(R.id.character_title);
        // The title view lives in the host activity's layout, not in rootView, so this needs the
        // fragment attached to an activity that has character_title.
        mTitle.setText(characterName.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), characterName);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // This must happen before getCharacterPower and getCharacterPowerLeft run at the adapter
        // creation below, since both index into icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // These four arrays drive both list builders and are also passed to the adapter. They are
        // assigned before the builders are called, because the builders read the fields. With
        // these values, row 0 gets the bar shape, rows 1 to 6 the additional shape, row 7 the
        // bar-plus-nine shape, and rows 8 and 9 the nine-icon shape.
        barMoves = new int[]{
                0   // Power Of Rage
        };
        addMoves = new int[]{
                1, 2, 3, 4, 5, 6
        };
        doubleMoves = new int[]{
                8, 9
        };
        doubleMovesBar = new int[]{
                7
        };

        // The right-facing and left-facing lists are both built here, once per view creation. Taps
        // below change no row data, only the shared flag and the image.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves, doubleMovesBar);
        recyclerView.setAdapter(characterPowerAdapter);

        // A tap on any row toggles the direction, whatever its position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                // facingRight is static on DisplayMoves, so the flip is visible to every page that
                // reads it, not just this one.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    // notifyDataSetChanged makes RecyclerView re-bind every visible row, so the
                    // rows are redrawn under the new flag value.
                    characterPowerAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * Builds the right-facing rows. The three flat arrays must stay aligned: one title per row,
     * two description slots per row, and exactly as many icon indices as the chosen shapes consume
     * (3, 5 or 9 per row). Traced with the current data: row 0 takes icons 0 to 2, rows 1 to 6
     * take five each up to index 32, row 7 takes 33 to 41, and rows 8 and 9 take nine each, ending
     * at 60, the length of moveIcons.
     */
    private List<MovesListItems> getCharacterPower() {
        List<MovesListItems> characterPowerFrame = new ArrayList<>();

        // bar[0] goes to the barMoves row. bar[1] is picked up later by the doubleMovesBar row,
        // because barPosition has already moved past barMoves by then.
        final String[] bar = {
                "Power Of Rage",    // barTitle
                "Combo Attacks"     // barTitle
        };
        final String[] moveTitle = {
                "Dex-Starr",                //moveTitle
                "\u2022 Blood Ball",        //moveTitle
                "\u2022 (Air) Blood Ball",  //moveTitle
                "\u2022 Blood Wall",        //moveTitle
                "\u2022 (Air) Blood Wall",  //moveTitle
                "\u2022 Hate Pounce",       //moveTitle
                "\u2022 (Air) Hate Pounce", //moveTitle
                "Crimson Red",              //moveTitle
                "Burn All",                 //moveTitle
                "Massacre"                  //moveTitle
        };
        // Two slots per row, read at descriptionPosition and descriptionPosition + 1, so ten
        // titles need twenty entries.
        final String[] moveDescription = {
                getResources().getString(R.string.desc_atrocitus1), //description1
                "",             //description2
                "",             //description1
                "",             //description2
                "",             //description1
                "",             //description2
                "",             //description1
                "",             //description2
                "",             //description1
                "",             //description2
                getResources().getString(R.string.desc_atrocitus5), //description1
                "",             //description2
                getResources().getString(R.string.desc_atrocitus6), //description1
                "",             //description2
                getResources().getString(R.string.desc_atrocitus2), //description1
                "",             //description2
                getResources().getString(R.string.desc_atrocitus3), //description1
                "",             //description2
                getResources().getString(R.string.desc_atrocitus4), //description1
                ""              //description2
        };
        // Grouped per row by shape width: 3 for the bar row, 5 for each bulleted row and 9 for the
        // last three rows. A miscounted group shifts the icons of every following row.
        int[] moveIcons = {
                0, 0, 7,                        // Dex-Starr
                0, 0, 0, 0, 7,                  // Blood Ball
                0, 0, 0, 0, 7,                  // (Air) Blood Ball
                0, 0, 4, 13, 7,                 // Blood Wall
                0, 0, 4, 13, 7,                 // (Air) Blood Wall
                0, 0, 2, 13, 7,                 // Hate Pounce
                0, 0, 2, 13, 7,                 // (Air) Hate Pounce
                0, 0, 0, 4, 13, 16, 17, 19, 8,  // Crimson Red
                0, 0, 0, 0, 0, 0, 17, 17, 8,    // Burn All
                0, 0, 0, 0, 3, 13, 17, 19, 8    // Massacre
        };

        // barPosition, addCount, doubleMovesCount and doubleBarCount index the four shape arrays.
        // movePosition, descriptionPosition and beginPower walk the data arrays.
        int barPosition = 0;
        int movePosition = 0;
        int descriptionPosition = 0;
        int beginPower = 0;
        int addCount = 0;
        int doubleMovesCount = 0;
        int doubleBarCount = 0;

        for (int i = 0; i < moveTitle.length; i++) {
            // Tested first and guarded by barPosition < barMoves.length, so after the last bar row
            // this test drops out instead of reading past barMoves. The other three tests have no
            // such guard and rely on their clamped cursors.
            if (barPosition < barMoves.length && i == barMoves[barPosition]) {
                characterPowerFrame.add(getCharacterPower(
                        bar[barPosition], // barTitle
                        moveTitle[movePosition], // moveTitle
                        moveIcons[beginPower], // moveIcon1
                        moveIcons[beginPower + 1], // moveIcon2
                        moveIcons[beginPower + 2], // moveIcon3
                        moveDescription[descriptionPosition], // moveDescription1
                        moveDescription[descriptionPosition + 1] // moveDescription2
                ));
                beginPower += 3;
                ++barPosition;
            } else if (i == addMoves[addCount]) {
                characterPowerFrame.add(getAdditionalCharacterPower(
                        moveTitle[movePosition],  // moveTitle
                        moveIcons[beginPower], // moveIcon1
                        moveIcons[beginPower + 1], // moveIcon2
                        moveIcons[beginPower + 2], // moveIcon3
                        moveIcons[beginPower + 3], // moveIcon4
                        moveIcons[beginPower + 4], // moveIcon5
                        moveDescription[descriptionPosition], // moveDescription1
                        moveDescription[descriptionPosition + 1] // moveDescription2
                ));
                beginPower += 5;
                // The clamp keeps addCount a valid index for the next comparison; after row 6, for
                // example, it stays at 5.
                if (addCount < addMoves.length-1) {
                    ++addCount;
                }
            } else if (i == doubleMoves[doubleMovesCount]) {
                characterPowerFrame.add(getCharacterPower(
                        moveTitle[movePosition], // moveTitle
                        moveIcons[beginPower], // moveIcon1
                        moveIcons[beginPower + 1], // moveIcon2
                        moveIcons[beginPower + 2], // moveIcon3
                        moveIcons[beginPower + 3], // moveIcon4
                        moveIcons[beginPower + 4], // moveIcon5
                        moveIcons[beginPower + 5], // moveIcon6
                        moveIcons[beginPower + 6], // moveIcon7
                        moveIcons[beginPower + 7], // moveIcon8
                        moveIcons[beginPower + 8], // moveIcon9
                        moveDescription[descriptionPosition], // moveDescription1
                        moveDescription[descriptionPosition + 1] // moveDescription2
                ));
                beginPower += 9;
                if (doubleMovesCount < doubleMoves.length-1) {
                    ++doubleMovesCount;
                }
            } else if (i == doubleMovesBar[doubleBarCount]) {
                // bar[barPosition] is bar[1] here, because the first branch already advanced
                // barPosition to 1 at row 0.
                characterPowerFrame.add(getCharacterPower(
                        bar[barPosition], // barTitle
                        moveTitle[movePosition], // moveTitle
                        moveIcons[beginPower], // moveIcon1
                        moveIcons[beginPower + 1], // moveIcon2
                        moveIcons[beginPower + 2], // moveIcon3
                        moveIcons[beginPower + 3], // moveIcon4
                        moveIcons[beginPower + 4], // moveIcon5
                        moveIcons[beginPower + 5], // moveIcon6
                        moveIcons[beginPower + 6], // moveIcon7
                        moveIcons[beginPower + 7], // moveIcon8
                        moveIcons[beginPower + 8], // moveIcon9
                        moveDescription[descriptionPosition], // moveDescription1
                        moveDescription[descriptionPosition + 1] // moveDescription2
                ));
                beginPower += 9;
                // doubleMovesBar has a single entry, so doubleBarCount stays 0.
                if (doubleBarCount < doubleMovesBar.length-1) {
                    ++doubleBarCount;
                }
            } else {
                characterPowerFrame.add(getCharacterPower(
                        moveTitle[movePosition], // moveTitle
                        moveIcons[beginPower], // moveIcon1
                        moveIcons[beginPower + 1], // moveIcon2
                        moveIcons[beginPower + 2], // moveIcon3
                        moveDescription[descriptionPosition], // moveDescription1
                        moveDescription[descriptionPosition + 1] // moveDescription2
                ));
                beginPower += 3;
            }
            // These advance on every row whatever its shape; only beginPower moves by a
            // shape-dependent amount.
            ++movePosition;
            descriptionPosition += 2;
        }

        return characterPowerFrame;
    }

    /**
     * Builds the left-facing rows with the same loop and shapes as getCharacterPower. Only
     * moveIcons differs: Blood Wall uses index 3 where the right-facing table uses 4, and Crimson
     * Red and Massacre swap those two indices as well. Changes to titles, descriptions or the
     * shape arrays have to be made in both builders, or the two lists given to the adapter will
     * differ in their rows.
     */
    private List<MovesListItems> getCharacterPowerLeft() {
        List<MovesListItems> characterPowerFrame = new ArrayList<>();

        final String[] bar = {
                "Power Of Rage",    // barTitle
                "Combo Attacks"     // barTitle
        };
        final String[] moveTitle = {
                "Dex-Starr",                //moveTitle
                "\u2022 Blood Ball",        //moveTitle
                "\u2022 (Air) Blood Ball",  //moveTitle
                "\u2022 Blood Wall",        //moveTitle
                "\u2022 (Air) Blood Wall",  //moveTitle
                "\u2022 Hate Pounce",       //moveTitle
                "\u2022 (Air) Hate Pounce", //moveTitle
                "Crimson Red",              //moveTitle
                "Burn All",                 //moveTitle
                "Massacre"                  //moveTitle
        };
        final String[] moveDescription = {
                getResources().getString(R.string.desc_atrocitus1), //description1
                "",             //description2
                "",             //description1
                "",             //description2
                "",             //description1
                "",             //description2
                "",             //description1
                "",             //description2
                "",             //description1
                "",             //description2
                getResources().getString(R.string.desc_atrocitus5), //description1
                "",             //description2
                getResources().getString(R.string.desc_atrocitus6), //description1
                "",             //description2
                getResources().getString(R.string.desc_atrocitus2), //description1
                "",             //description2
                getResources().getString(R.string.desc_atrocitus3), //description1
                "",             //description2
                getResources().getString(R.string.desc_atrocitus4), //description1
                ""              //description2
        };
        // Same grouping, and the same total of 60 indices, as the right-facing table.
        int[] moveIcons = {
                0, 0, 7,                        // Dex-Starr
                0, 0, 0, 0, 7,                  // Blood Ball
                0, 0, 0, 0, 7,                  // (Air) Blood Ball
                0, 0, 3, 13, 7,                 // Blood Wall
                0, 0, 3, 13, 7,                 // (Air) Blood Wall
                0, 0, 2, 13, 7,                 // Hate Pounce
                0, 0, 2, 13, 7,                 // (Air) Hate Pounce
                0, 0, 0, 3, 13, 16, 17, 19, 8,  // Crimson Red
                0, 0, 0, 0, 0, 0, 17, 17, 8,    // Burn All
                0, 0, 0, 0, 4, 13, 17, 19, 8    // Massacre
        };

        int barPosition = 0;
        int movePosition = 0;
        int descriptionPosition = 0;
        int beginPower = 0;
        int addCount = 0;
        int doubleMovesCount = 0;
        int doubleBarCount = 0;

        for (int i = 0; i < moveTitle.length; i++) {
            // Same branch order and cursor clamping as in getCharacterPower.
            if (barPosition < barMoves.length && i == barMoves[barPosition]) {
                characterPowerFrame.add(getCharacterPower(
                        bar[barPosition], // barTitle
                        moveTitle[movePosition], // moveTitle
                        moveIcons[beginPower], // moveIcon1
                        moveIcons[beginPower + 1], // moveIcon2
                        moveIcons[beginPower + 2], // moveIcon3
                        moveDescription[descriptionPosition], // moveDescription1
                        moveDescription[descriptionPosition + 1] // moveDescription2
                ));
                beginPower += 3;
                ++barPosition;
            } else if (i == addMoves[addCount]) {
                characterPowerFrame.add(getAdditionalCharacterPower(
                        moveTitle[movePosition],  // moveTitle
                        moveIcons[beginPower], // moveIcon1
                        moveIcons[beginPower + 1], // moveIcon2
                        moveIcons[beginPower + 2], // moveIcon3
                        moveIcons[beginPower + 3], // moveIcon4
                        moveIcons[beginPower + 4], // moveIcon5
                        moveDescription[descriptionPosition], // moveDescription1
                        moveDescription[descriptionPosition + 1] // moveDescription2
                ));
                beginPower += 5;
                if (addCount < addMoves.length-1) {
                    ++addCount;
                }
            } else if (i == doubleMoves[doubleMovesCount]) {
                characterPowerFrame.add(getCharacterPower(
                        moveTitle[movePosition], // moveTitle
                        moveIcons[beginPower], // moveIcon1
                        moveIcons[beginPower + 1], // moveIcon2
                        moveIcons[beginPower + 2], // moveIcon3
                        moveIcons[beginPower + 3], // moveIcon4
                        moveIcons[beginPower + 4], // moveIcon5
                        moveIcons[beginPower + 5], // moveIcon6
                        moveIcons[beginPower + 6], // moveIcon7
                        moveIcons[beginPower + 7], // moveIcon8
                        moveIcons[beginPower + 8], // moveIcon9
                        moveDescription[descriptionPosition], // moveDescription1
                        moveDescription[descriptionPosition + 1] // moveDescription2
                ));
                beginPower += 9;
                if (doubleMovesCount < doubleMoves.length-1) {
                    ++doubleMovesCount;
                }
            } else if (i == doubleMovesBar[doubleBarCount]) {
                characterPowerFrame.add(getCharacterPower(
                        bar[barPosition], // barTitle
                        moveTitle[movePosition], // moveTitle
                        moveIcons[beginPower], // moveIcon1
                        moveIcons[beginPower + 1], // moveIcon2
                        moveIcons[beginPower + 2], // moveIcon3
                        moveIcons[beginPower + 3], // moveIcon4
                        moveIcons[beginPower + 4], // moveIcon5
                        moveIcons[beginPower + 5], // moveIcon6
                        moveIcons[beginPower + 6], // moveIcon7
                        moveIcons[beginPower + 7], // moveIcon8
                        moveIcons[beginPower + 8], // moveIcon9
                        moveDescription[descriptionPosition], // moveDescription1
                        moveDescription[descriptionPosition + 1] // moveDescription2
                ));
                beginPower += 9;
                if (doubleBarCount < doubleMovesBar.length-1) {
                    ++doubleBarCount;
                }
            } else {
                characterPowerFrame.add(getCharacterPower(
                        moveTitle[movePosition], // moveTitle
                        moveIcons[beginPower], // moveIcon1
                        moveIcons[beginPower + 1], // moveIcon2
                        moveIcons[beginPower + 2], // moveIcon3
                        moveDescription[descriptionPosition], // moveDescription1
                        moveDescription[descriptionPosition + 1] // moveDescription2
                ));
                beginPower += 3;
            }
            ++movePosition;
            descriptionPosition += 2;
        }

        return characterPowerFrame;
    }

    /**
     * Bar-headed three-icon row. Each int is looked up in icons, so an index outside that array
     * throws ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getCharacterPower(
            String barTitle,        //Power Of Rage
            String moveTitle,       //Dex-Starr
            int moveIcon1,
            int moveIcon2,
            int moveIcon3,
            String description1,
            String description2
    ){
        MovesListItems item = new MovesListItems();
        item.barTitle = barTitle;
        item.moveTitle = moveTitle;
        item.icon1 = icons[moveIcon1];
        item.icon2 = icons[moveIcon2];
        item.icon3 = icons[moveIcon3];
        item.description1 = description1;
        item.description2 = description2;

        return item;
    }

    /**
     * Overload without a bar title, chosen by Java from the argument count; barTitle is not
     * assigned on these rows.
     */
    private MovesListItems getCharacterPower(
            String moveTitle,
            int moveIcon1,
            int moveIcon2,
            int moveIcon3,
            String description1,
            String description2
    ){
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.icon1 = icons[moveIcon1];
        item.icon2 = icons[moveIcon2];
        item.icon3 = icons[moveIcon3];
        item.description1 = description1;
        item.description2 = description2;

        return item;
    }

    /**
     * Fills add1 to add5 rather than icon1 to icon5, which is what sets the bulleted rows apart in
     * the item.
     */
    private MovesListItems getAdditionalCharacterPower(
            String moveTitle,      //Blood Ball
            int moveIcon1,
            int moveIcon2,
            int moveIcon3,
            int moveIcon4,
            int moveIcon5,
            String description1,
            String description2
    ){
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.add1 = icons[moveIcon1];
        item.add2 = icons[moveIcon2];
        item.add3 = icons[moveIcon3];
        item.add4 = icons[moveIcon4];
        item.add5 = icons[moveIcon5];
        item.description1 = description1;
        item.description2 = description2;

        return item;
    }

    /**
     * Nine-icon row with a bar title, used for the doubleMovesBar rows.
     */
    private MovesListItems getCharacterPower(
            String barTitle,        //Combo Attacks
            String moveTitle,       //Crimson Red
            int moveIcon1,
            int moveIcon2,
            int moveIcon3,
            int moveIcon4,
            int moveIcon5,
            int moveIcon6,
            int moveIcon7,
            int moveIcon8,
            int moveIcon9,
            String description1,
            String description2
    ){
        MovesListItems item = new MovesListItems();
        item.barTitle = barTitle;
        item.moveTitle = moveTitle;
        item.icon1 = icons[moveIcon1];
        item.icon2 = icons[moveIcon2];
        item.icon3 = icons[moveIcon3];
        item.icon4 = icons[moveIcon4];
        item.icon5 = icons[moveIcon5];
        item.icon6 = icons[moveIcon6];
        item.icon7 = icons[moveIcon7];
        item.icon8 = icons[moveIcon8];
        item.icon9 = icons[moveIcon9];
        item.description1 = description1;
        item.description2 = description2;

        return item;
    }

    /**
     * Nine-icon row without a bar title, used for the doubleMoves rows.
     */
    private MovesListItems getCharacterPower(
            String moveTitle,       //Burn All
            int moveIcon1,
            int moveIcon2,
            int moveIcon3,
            int moveIcon4,
            int moveIcon5,
            int moveIcon6,
            int moveIcon7,
            int moveIcon8,
            int moveIcon9,
            String description1,
            String description2
    ){
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.icon1 = icons[moveIcon1];
        item.icon2 = icons[moveIcon2];
        item.icon3 = icons[moveIcon3];
        item.icon4 = icons[moveIcon4];
        item.icon5 = icons[moveIcon5];
        item.icon6 = icons[moveIcon6];
        item.icon7 = icons[moveIcon7];
        item.icon8 = icons[moveIcon8];
        item.icon9 = icons[moveIcon9];
        item.description1 = description1;
        item.description2 = description2;

        return item;
    }

    /**
     * The pager can call this before onCreateView, hence the null check. When the page becomes
     * visible its rows are re-bound, so a facing change made on another page through the static
     * flag shows here too.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (characterPowerAdapter != null) {
                characterPowerAdapter.notifyDataSetChanged();
            }
        }
    }
}
