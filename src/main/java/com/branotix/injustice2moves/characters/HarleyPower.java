/*
 * Builds Harley's character power tab as a divider-separated list with the shared title and
 * favorite star. Rows come from parallel arrays of titles, icon indices and paired descriptions.
 * Three position arrays decide each row's shape: barMoves rows get a bar title and three icons,
 * addMoves rows get five "additional" icons, and all other rows get three icons. Facing-right and
 * facing-left lists are built up front from the icon table and passed, with the position arrays,
 * to a CharacterPowerAdapter. Tapping any row toggles the shared DisplayMoves.facingRight flag and
 * refreshes the adapter, as does the tab becoming visible.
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

public class HarleyPower extends Fragment {

    /**
     * Kept as a field so the tap listener and setUserVisibleHint can refresh it; it stays null
     * until onCreateView runs.
     */
    private CharacterPowerAdapter characterPowerAdapter;
    /**
     * Row positions that get a bar title; the list builders read these entries in ascending order.
     */
    int[] barMoves;
    /**
     * Row positions built as five-icon additional entries; the list builders read these entries in
     * ascending order.
     */
    int[] addMoves;
    /**
     * Empty here and passed to the adapter unchanged.
     */
    int[] doubleMoves;
    /**
     * Index table for every value in the items arrays; it must be filled before either list
     * builder runs.
     */
    private int[] icons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.character_list_recycler, container, false);
        String character = getString(R.string.char_harley);
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        //Star for favorite selection
        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        final RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        Drawable divider = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Row 0 ("Bud Rush") takes barTitles[0]. Rows 1, 3, 4 and 5 take five icons each, and row
        // 2 ("Lou Strike") is the only plain three-icon row. Both barMoves and addMoves must have
        // at least one entry, because the builders read index 0 on the first pass.
        barMoves = new int[]{0};
        addMoves = new int[]{1, 3, 4, 5};
        doubleMoves = new int[]{};


        // Both directions are built now, so a later direction flip only needs a refresh.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);
        recyclerView.setAdapter(characterPowerAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The facing image lives in the host activity; the tapped position is ignored and
                // any tap flips the direction.
                ImageView imageView = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight)  {
                    DisplayMoves.facingRight = false;
                    imageView.setImageResource(R.mipmap.player_facing_left);
                    characterPowerAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    imageView.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    /**
     * Builds the facing-right rows by walking moveTitles with three cursors. iconPosition advances
     * by 3 or 5 depending on the row's shape, descPosition advances by 2 on every row, and
     * barPosition or addPosition advances when its entry is matched.
     */
    private List<MovesListItems> getCharacterPower() {

        String[] barTitles = new String[] {
                "Hungry Hyenas"
        };

        String[] moveTitles = new String[] {
                "Bud Rush",
                "• Double-Trouble",
                "Lou Strike",
                "• Like It Ruff",
                "• Pounding Puppies",
                "• Ruff Housing"};

        // Two descriptions per row: row i reads entries 2i and 2i+1, so 6 titles need 12 entries.
        // Rows 1, 3, 4 and 5 get desc_harly as their first description, while rows 0 and 2 get two
        // empty strings.
        String[] moveDescription = new String[] {
                "",
                "",
                getResources().getString(R.string.desc_harly),
                "",
                "",
                "",
                getResources().getString(R.string.desc_harly),
                "",
                getResources().getString(R.string.desc_harly),
                "",
                getResources().getString(R.string.desc_harly),
                ""
        };

        // The line breaks do not follow row boundaries. Rows use 3 + 5 + 3 + 5 + 5 + 5 = 26
        // values. Row 0 reads 0, 0, 7; row 1 reads 0, 0, 0, 14, 7; row 2 reads 7, 14, 1; row 3
        // reads 0, 14, 7, 13, 3; row 4 reads 0, 14, 7, 13, 1; row 5 reads 0, 14, 7, 13, 4.
        int[] items = new int[] {
                0, 0, 7,
                0, 0, 0,
                14, 7, 7,
                14, 1, 0,
                14, 7, 13,
                3, 0, 14,
                7, 13, 1,
                0, 14, 7,
                13, 4 };

        List<MovesListItems> movesList = new ArrayList<MovesListItems>();
        int iconPosition = 0;
        int barPosition = 0;
        int descPosition = 0;
        int addPosition = 0;
        for (int i = 0; i < moveTitles.length; i++) {
            // The bar check runs first, so a position listed in both barMoves and addMoves would
            // be built as a bar row. Because the cursors only move forward, the entries in each
            // array must be ascending.
            if (i == barMoves[barPosition]) {
                movesList.add(getCharacterPower(
                        barTitles[barPosition],
                        moveTitles[i],
                        items[iconPosition],
                        items[iconPosition + 1],
                        items[iconPosition + 2],
                        moveDescription[descPosition],
                        moveDescription[descPosition + 1]));

                iconPosition = iconPosition + 3;
                // The cursor stops at the last index instead of running past the array. Once it is
                // there, barMoves[barPosition] stays at a position the loop has already passed, so
                // it never matches again.
                if (barPosition < barMoves.length - 1) {
                    barPosition = barPosition + 1;
                }
            } else if (i == addMoves[addPosition]) {
                movesList.add(getAdditionalCharacterPower(
                        moveTitles[i],
                        items[iconPosition],
                        items[iconPosition + 1],
                        items[iconPosition + 2],
                        items[iconPosition + 3],
                        items[iconPosition + 4],
                        moveDescription[descPosition],
                        moveDescription[descPosition + 1]));

                // Additional rows take five consecutive indices, for example items[3] through
                // items[7] for row 1.
                iconPosition = iconPosition + 5;
                // Same clamp as for barPosition. After row 5 the loop ends anyway, so the clamped
                // cursor is never read again.
                if (addPosition < addMoves.length - 1) {
                    addPosition = addPosition + 1;
                }
            } else {
                movesList.add(getCharacterPower(
                        moveTitles[i],
                        items[iconPosition],
                        items[iconPosition + 1],
                        items[iconPosition + 2],
                        moveDescription[descPosition],
                        moveDescription[descPosition + 1]));
                iconPosition = iconPosition + 3;
            }
            // Every row takes exactly two descriptions, whichever branch built it.
            descPosition = descPosition + 2;
        }
        return movesList;
    }

    /**
     * Builds the facing-left rows with the same titles, descriptions, row shapes and walk as
     * getCharacterPower(). Only two values differ from the facing-right list: row 3 ends in 4
     * instead of 3, and row 5 ends in 3 instead of 4.
     */
    private List<MovesListItems> getCharacterPowerLeft() {

        String[] barTitles = new String[] {
                "Hungry Hyenas"
        };

        String[] moveTitles = new String[] {
                "Bud Rush",
                "• Double-Trouble",
                "Lou Strike",
                "• Like It Ruff",
                "• Pounding Puppies",
                "• Ruff Housing"};

        String[] moveDescription = new String[] {
                "",
                "",
                getResources().getString(R.string.desc_harly),
                "",
                "",
                "",
                getResources().getString(R.string.desc_harly),
                "",
                getResources().getString(R.string.desc_harly),
                "",
                getResources().getString(R.string.desc_harly),
                ""
        };

        int[] items = new int[] {
                0, 0, 7,
                0, 0, 0,
                14, 7, 7,
                14, 1, 0,
                14, 7, 13,
                4, 0, 14,
                7, 13, 1,
                0, 14, 7,
                13, 3 };

        List<MovesListItems> movesList = new ArrayList<MovesListItems>();
        int iconPosition = 0;
        int barPosition = 0;
        int descPosition = 0;
        int addPosition = 0;
        for (int i = 0; i < moveTitles.length; i++) {
            if (i == barMoves[barPosition]) {
                movesList.add(getCharacterPower(
                        barTitles[barPosition],
                        moveTitles[i],
                        items[iconPosition],
                        items[iconPosition + 1],
                        items[iconPosition + 2],
                        moveDescription[descPosition],
                        moveDescription[descPosition + 1]));

                iconPosition = iconPosition + 3;
                if (barPosition < barMoves.length - 1) {
                    barPosition = barPosition + 1;
                }
            } else if (i == addMoves[addPosition]) {
                movesList.add(getAdditionalCharacterPower(
                        moveTitles[i],
                        items[iconPosition],
                        items[iconPosition + 1],
                        items[iconPosition + 2],
                        items[iconPosition + 3],
                        items[iconPosition + 4],
                        moveDescription[descPosition],
                        moveDescription[descPosition + 1]));

                iconPosition = iconPosition + 5;
                if (addPosition < addMoves.length - 1) {
                    addPosition = addPosition + 1;
                }
            } else {
                movesList.add(getCharacterPower(
                        moveTitles[i],
                        items[iconPosition],
                        items[iconPosition + 1],
                        items[iconPosition + 2],
                        moveDescription[descPosition],
                        moveDescription[descPosition + 1]));
                iconPosition = iconPosition + 3;
            }
            descPosition = descPosition + 2;
        }
        return movesList;
    }

    /**
     * Bar-row overload: sets barTitle in addition to the title, three icons and both descriptions,
     * with each icon index looked up through icons.
     */
    private MovesListItems getCharacterPower(String barTitle, String moveTitle, int icon1, int icon2, int icon3,
                                             String desc1, String desc2) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.barTitle = barTitle;
        movesListItems.moveTitle = moveTitle;

        movesListItems.icon1 = icons[icon1];
        movesListItems.icon2 = icons[icon2];
        movesListItems.icon3 = icons[icon3];

        movesListItems.description1 = desc1;
        movesListItems.description2 = desc2;

        return movesListItems;
    }

    /**
     * Plain-row overload: identical except that barTitle is left unset.
     */
    private MovesListItems getCharacterPower(String moveTitle, int icon1, int icon2, int icon3,
                                             String desc1, String desc2) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = moveTitle;

        movesListItems.icon1 = icons[icon1];
        movesListItems.icon2 = icons[icon2];
        movesListItems.icon3 = icons[icon3];

        movesListItems.description1 = desc1;
        movesListItems.description2 = desc2;

        return movesListItems;
    }

    /**
     * Fills the add1–add5 fields rather than icon1–icon3, so additional rows and plain rows carry
     * their icons in different fields of MovesListItems.
     */
    private MovesListItems getAdditionalCharacterPower(String moveTitle, int icon1, int icon2, int icon3,
                                                       int icon4, int icon5, String desc1, String desc2) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = moveTitle;

        movesListItems.add1 = icons[icon1];
        movesListItems.add2 = icons[icon2];
        movesListItems.add3 = icons[icon3];
        movesListItems.add4 = icons[icon4];
        movesListItems.add5 = icons[icon5];

        movesListItems.description1 = desc1;
        movesListItems.description2 = desc2;

        return movesListItems;
    }

    /**
     * This can run before onCreateView, so the adapter is null-checked before the refresh.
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
