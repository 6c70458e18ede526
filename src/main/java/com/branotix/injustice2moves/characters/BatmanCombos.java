/*
 * Shows Batman's combo attacks as a RecyclerView list with dividers, and flips the player's facing
 * direction whenever a row is tapped. onCreateView sets the activity's title and gets the icon
 * table from ButtonSelectionLayout. It then builds two MovesListItems lists by cutting flat index
 * tables into nine-entry rows and looking each index up in that table. Both lists go to a
 * ComboAttacksAdapter. A tap toggles the static DisplayMoves.facingRight flag, swaps the facing
 * image in the activity and rebinds the adapter, and setUserVisibleHint rebinds again when the
 * page is shown, because other pages toggle the same flag.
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

public class BatmanCombos extends Fragment {

    /**
     * Null until onCreateView runs, which is why setUserVisibleHint checks it before use.
     */
    ComboAttacksAdapter comboAttacksAdapter;
    /**
     * Handed to ComboAttacksAdapter as its third argument; this page sets it to an empty array.
     */
    int addMoves[];
    /**
     * Icon table from ButtonSelectionLayout; every number in the move tables is an index into it,
     * so it must be filled before either list builder runs.
     */
    private int icons[];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_batman);
        // The title view belongs to the hosting activity's layout, not to rootView, so it is
        // looked up through getActivity().
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        // Only the constructor runs here; the instance is not kept.
        new CheckFavorite(getContext(), getActivity(), character);
        ButtonSelectionLayout buttonSelection = new ButtonSelectionLayout(getActivity());
        // Must come before the adapter is built below, because building the item lists reads
        // icons.
        icons = buttonSelection.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        addMoves = new int[] {};

        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);

        // Any tap on any row flips the facing; the position argument is not used.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                // The flag is static on DisplayMoves, so the new facing is visible to every page
                // that reads it; notifyDataSetChanged makes this adapter rebind its rows
                // afterwards.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
                else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    private List<MovesListItems> getComboAttacks() {
        List<MovesListItems> movesListItemsList = new ArrayList<>();

        // Titles pair with movesList rows by position: title k uses entries 9k to 9k+8.
        String moveTitles[] = new String[]{"Showdown", "Injustice", "Vengeance", "Intimidation", "Mind Games", "Tricky Bat", "Millionaire", "High Tech", "Darkness", "Tragic", "Caped Crusader", "Stay Down", "Winged Avenger"};
        // Thirteen rows of nine icon indices, 117 values, one row for each of the thirteen titles.
        int[] movesList = new int[]{ 0,0,0,0,0,0,0,16,5,
                0,0,0,0,0,0,16,16,6,
                0,0,0,0,0,0,16,16,8,
                0,0,0,0,0,0,0,16,6,
                0,0,0,0,0,0,16,17,8,
                0,0,0,0,0,0,16,17,6,
                0,0,0,0,0,3,13,16,5,
                0,0,0,0,3,13,16,16,6,
                0,0,0,0,3,13,16,16,8,
                0,0,0,0,0,0,0,17,6,
                0,0,0,0,0,0,17,17,8,
                0,0,0,0,0,3,13,17,8,
                0,0,0,0,0,4,13,17,8,};

        // j steps by nine and k by one, so both arrays run out together; for example k = 6
        // ("Millionaire") reads movesList[54] through movesList[62]. The loop stops at whichever
        // array ends first.
        for (int j = 0, k = 0; j < movesList.length && k < moveTitles.length; j+=9, k++) {
            movesListItemsList.add(getComboAttacks(moveTitles[k], movesList[j], movesList[j+1], movesList[j+2], movesList[j+3], movesList[j+4], movesList[j+5], movesList[j+6], movesList[j+7], movesList[j+8]));
        }

        return movesListItemsList;
    }

    private List<MovesListItems> getComboAttacksLeft() {
        List<MovesListItems> movesListItemsList = new ArrayList<>();

        // Same titles and row layout as getComboAttacks; the tables differ only where index 3 or 4
        // appears, each 3 there being a 4 here and each 4 a 3, in the Millionaire, High Tech,
        // Darkness, Stay Down and Winged Avenger rows.
        String moveTitles[] = new String[]{"Showdown", "Injustice", "Vengeance", "Intimidation", "Mind Games", "Tricky Bat", "Millionaire", "High Tech", "Darkness", "Tragic", "Caped Crusader", "Stay Down", "Winged Avenger"};
        int[] movesList = new int[]{ 0,0,0,0,0,0,0,16,5,
                0,0,0,0,0,0,16,16,6,
                0,0,0,0,0,0,16,16,8,
                0,0,0,0,0,0,0,16,6,
                0,0,0,0,0,0,16,17,8,
                0,0,0,0,0,0,16,17,6,
                0,0,0,0,0,4,13,16,5,
                0,0,0,0,4,13,16,16,6,
                0,0,0,0,4,13,16,16,8,
                 0,0,0,0,0,0,0,17,6,
                 0,0,0,0,0,0,17,17,8,
                 0,0,0,0,0,4,13,17,8,
                 0,0,0,0,0,3,13,17,8};

        for (int j = 0, k = 0; j < movesList.length && k < moveTitles.length; j+=9, k++) {
            movesListItemsList.add(getComboAttacks(moveTitles[k], movesList[j], movesList[j+1], movesList[j+2], movesList[j+3], movesList[j+4], movesList[j+5], movesList[j+6], movesList[j+7], movesList[j+8]));
        }

        return movesListItemsList;
    }

    /**
     * Builds one row by looking each of the nine indices up in icons, so an index outside the
     * table throws ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getComboAttacks(String moveTitles, int movesList1, int movesList2, int movesList3, int movesList4, int movesList5, int movesList6, int movesList7, int movesList8, int movesList9) {
        MovesListItems movesListItems = new MovesListItems();

        movesListItems.moveTitle = moveTitles;
        movesListItems.icon1 = icons[movesList1];
        movesListItems.icon2 = icons[movesList2];
        movesListItems.icon3 = icons[movesList3];
        movesListItems.icon4 = icons[movesList4];
        movesListItems.icon5 = icons[movesList5];
        movesListItems.icon6 = icons[movesList6];
        movesListItems.icon7 = icons[movesList7];
        movesListItems.icon8 = icons[movesList8];
        movesListItems.icon9 = icons[movesList9];

        return movesListItems;
    }

    /**
     * The pager can call this before onCreateView, while the adapter is still null; once it
     * exists, becoming visible rebinds the rows so they follow a facing change made on another
     * page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            if (comboAttacksAdapter != null) {
                comboAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
