/*
 * Builds Supergirl's character-power tab like the combo tab, but with three row kinds. Rows at
 * barMoves positions carry a section heading, rows at addMoves positions carry five extension
 * icons, and all other rows carry three icons. onCreateView sets the title, loads icons and the
 * three position arrays, then builds right- and left-facing lists for CharacterPowerAdapter, which
 * also receives the position arrays. Tapping any row flips the shared DisplayMoves.facingRight
 * flag and rebinds the list, and the tab becoming visible rebinds it too.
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

public class SupergirlPower extends Fragment {

    /**
     * Icon lookup table. It must be set before either list builder runs, because every icon index
     * is resolved through it.
     */
    private int[] icons;
    /**
     * Positions of rows that start a headed section. barText is read with the same counter, so it
     * needs at least as many entries as this array.
     */
    int[] barMoves;
    int[] addMoves;
    /**
     * Empty here; it is passed only to the adapter and is never read by the list builders.
     */
    int[] doubleMoves;
    private CharacterPowerAdapter characterPowerAdapter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        final View view = layoutInflater.inflate(R.layout.character_list_recycler, viewGroup, false);

        /*Set the character title*/
        TextView titleTV = getActivity().findViewById(R.id.character_title);
        String title = getString(R.string.char_supergirl);
        titleTV.setText(title.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), title);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        icons = buttonSelectionLayout.getIcons();

        /*Create recycler view*/
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView;
        recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration mDividerItemDec = new DividerItemDecoration(
                recyclerView.getContext(), linearLayoutManager.getOrientation());
        Drawable dr = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        mDividerItemDec.setDrawable(dr);
        recyclerView.addItemDecoration(mDividerItemDec);
        // Rows 0 and 5 get the two barText headings in order, and row 9 is the only five-icon
        // extension row.
        barMoves = new int[] {0,5};
        addMoves = new int[] {9};
        doubleMoves = new int[] {};

        // Both lists are built here, after icons and all three position arrays have been assigned,
        // since the builders read them.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);
        recyclerView.setAdapter(characterPowerAdapter);
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The tapped position is not used; any tap toggles the direction shared
                        // with the other tabs.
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
                })
        );

        return view;
    }

    /**
     * Walks the names with j and the icons with cursor k. It checks bar positions first, then
     * extension positions, and otherwise makes a plain row; bar and plain rows take three icons,
     * extension rows five. Trace: rows 0 to 4 use icons 0 to 14, rows 5 to 8 use 15 to 26, and row
     * 9 uses 27 to 31, so the icon array needs 32 values in this order.
     */
    private List<MovesListItems> getCharacterPower(){

        List<MovesListItems> characterPowerItems = new ArrayList<>();

        String[] barText = {
                "Kryptonian Lasers",
                "(Air) Kryptonian Lasers"
        };

        String[] characterPowerNames = {
                "Straight Blast",
                "Ground Blast",
                "Close Ground Blast",
                "Up Blast",
                "Walking Heat Vision",
                "(Air) Straight Blast",
                "(Air) Ground Blast",
                "(Air) Close Ground Blast",
                "(Air) Straight Laser",
                "\u2022 Extend"
        };

        String[] descriptionText = {
                "",
                ""
        };

        /*Icon indices, 3 per move and 5 per additional move*/
        int[] characterPowerIcons = {
                0,0,7, 2,13,7, 30,13,7, 3,13,7, 7,13,12,
                0,0,7, 2,13,7, 3,13,7, 1,13,7,
                0,0,0,14,7
        };

        int bar_i, mv_i, k;
        bar_i = mv_i = k = 0;
        /*Creates a MovesListItems for each move/icon combination*/
        for (int j = 0; j < characterPowerNames.length; j++){
            // Checked before addMoves, so a position listed in both arrays would become a headed
            // row taking three icons. barMoves and addMoves each need at least one entry, since
            // their current element is read on every pass.
            if (j == barMoves[bar_i]) {
                // The heading is taken from barText at the same counter, so row 0 gets the first
                // heading and row 5 the second.
                characterPowerItems.add(getCharacterPower(
                                barText[bar_i],
                                characterPowerNames[j],
                                characterPowerIcons[k],
                                characterPowerIcons[k + 1],
                                characterPowerIcons[k + 2],
                                descriptionText[0],
                                descriptionText[1]
                        )
                );
                k += 3;
                // bar_i stops at the last entry: after row 5 it stays at 1, and because j only
                // grows, no later row matches again. The positions must therefore be in ascending
                // order.
                if (bar_i >= barMoves.length - 1) {}
                else {
                    bar_i += 1;
                }

            }
            else if (j == addMoves[mv_i]) {
                characterPowerItems.add(getAdditionalCharacterPower(
                                characterPowerNames[j],
                                characterPowerIcons[k],
                                characterPowerIcons[k + 1],
                                characterPowerIcons[k + 2],
                                characterPowerIcons[k + 3],
                                characterPowerIcons[k + 4],
                                descriptionText[0],
                                descriptionText[1]
                        )
                );
                k += 5;
                // Same clamp for the extension counter; with one entry, mv_i stays 0 throughout.
                if (mv_i >= addMoves.length - 1) {}
                else {
                    mv_i += 1;
                }
            }
            else {
                characterPowerItems.add(getCharacterPower(
                        characterPowerNames[j],
                        characterPowerIcons[k],
                        characterPowerIcons[k + 1],
                        characterPowerIcons[k + 2],
                        descriptionText[0],
                        descriptionText[1]
                ));
                k += 3;
            }

        }
       return characterPowerItems;


    }

    /**
     * Left-facing twin of getCharacterPower with identical names, headings and loop. Its icon
     * array differs only where 30 becomes 31 and 3 becomes 4, so both arrays must keep the same
     * layout for rows to correspond.
     */
    private List<MovesListItems> getCharacterPowerLeft(){

        List<MovesListItems> characterPowerItems = new ArrayList<>();

        String[] barText = {
                "Kryptonian Lasers",
                "(Air) Kryptonian Lasers"
        };

        String[] characterPowerNames = {
                "Straight Blast",
                "Ground Blast",
                "Close Ground Blast",
                "Up Blast",
                "Walking Heat Vision",
                "(Air) Straight Blast",
                "(Air) Ground Blast",
                "(Air) Close Ground Blast",
                "(Air) Straight Laser",
                "\u2022 Extend"
        };

        String[] descriptionText = {
                "",
                ""
        };

        /*Icon indices (Left), 3 per move and 5 per additional move*/
        int[] characterPowerIcons = {
                0,0,7, 2,13,7, 31,13,7, 4,13,7, 7,13,12,
                0,0,7, 2,13,7, 4,13,7, 1,13,7,
                0,0,0,14,7
        };

        int bar_i, mv_i, k;
        bar_i = mv_i = k = 0;
        /*Creates a MovesListItems for each move/icon combination*/
        for (int j = 0; j < characterPowerNames.length; j++){
            if (j == barMoves[bar_i]) {
                characterPowerItems.add(getCharacterPower(
                                barText[bar_i],
                                characterPowerNames[j],
                                characterPowerIcons[k],
                                characterPowerIcons[k + 1],
                                characterPowerIcons[k + 2],
                                descriptionText[0],
                                descriptionText[1]
                        )
                );
                k += 3;
                if (bar_i >= barMoves.length - 1) {}
                else {
                    bar_i += 1;
                }

            }
            else if (j == addMoves[mv_i]) {
                characterPowerItems.add(getAdditionalCharacterPower(
                                characterPowerNames[j],
                                characterPowerIcons[k],
                                characterPowerIcons[k + 1],
                                characterPowerIcons[k + 2],
                                characterPowerIcons[k + 3],
                                characterPowerIcons[k + 4],
                                descriptionText[0],
                                descriptionText[1]
                        )
                );
                k += 5;
                if (mv_i >= addMoves.length - 1) {}
                else {
                    mv_i += 1;
                }
            }
            else {
                characterPowerItems.add(getCharacterPower(
                        characterPowerNames[j],
                        characterPowerIcons[k],
                        characterPowerIcons[k + 1],
                        characterPowerIcons[k + 2],
                        descriptionText[0],
                        descriptionText[1]
                ));
                k += 3;
            }

        }

        return characterPowerItems;

    }

    /**
     * Headed-row overload: it fills the same three icon slots and descriptions as the plain
     * overload and also sets barTitle.
     */
    private MovesListItems getCharacterPower(String barName, String moveName, int mButton1, int mButton2, int mButton3, String d1, String d2){

        MovesListItems item = new MovesListItems();
        item.barTitle = barName;
        item.moveTitle = moveName;
        item.icon1 = icons[mButton1];
        item.icon2 = icons[mButton2];
        item.icon3 = icons[mButton3];
        item.description1 = d1;
        item.description2 = d2;
        return item;

    }

    /**
     * Plain three-icon row; barTitle is left unset.
     */
    private MovesListItems getCharacterPower(String moveName, int mButton1, int mButton2, int mButton3, String d1, String d2){

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.icon1 = icons[mButton1];
        item.icon2 = icons[mButton2];
        item.icon3 = icons[mButton3];
        item.description1 = d1;
        item.description2 = d2;
        return item;

    }

    /**
     * Extension row: it fills add1 to add5 instead of the icon slots, then copies both
     * descriptions.
     */
    private MovesListItems getAdditionalCharacterPower(
            String moveName,
            int mButton1,
            int mButton2,
            int mButton3,
            int mButton4,
            int mButton5,
            String d1,
            String d2){

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.add1 = icons[mButton1];
        item.add2 = icons[mButton2];
        item.add3 = icons[mButton3];
        item.add4 = icons[mButton4];
        item.add5 = icons[mButton5];
        item.description1 = d1;
        item.description2 = d2;
        return item;

    }

    /**
     * The null check covers a visibility hint delivered before onCreateView has created the
     * adapter.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            // Refresh tab data:

            if (characterPowerAdapter != null )
                characterPowerAdapter.notifyDataSetChanged();
        }
    }
}
