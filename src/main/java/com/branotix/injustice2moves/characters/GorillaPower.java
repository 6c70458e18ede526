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
 * Lists the character power moves, built once as a right-facing list and once as a left-facing
 * list. Tapping a row switches between the two.
 */
public class GorillaPower extends Fragment {
    private int[] icons;
    private CharacterPowerAdapter characterPowerAdapter;
    int[] barMoves;
    int[] addMoves;
    int[] doubleMoves;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        String character = this.getString(R.string.char_gorilla);

        // Change actionbar title
        TextView actionbarTitle = getActivity().findViewById(R.id.character_title);
        String newTitle = character.toUpperCase();
        actionbarTitle.setText(newTitle);

        // Check if character is favorited
        CheckFavorite checkFavorite = new CheckFavorite(getContext(), getActivity(), character);

        // Replace regular icons list array with integer resource of icons
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must be assigned before the list builders run, because every icon number is looked up in
        // this array.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Add dividers
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                layoutManager.getOrientation()
        );
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(mDividerItemDecoration);

        // List of moves with a telekinetic bar
        barMoves = new int[] {0}; // index #
        // List of moves with additional meter used
        addMoves = new int[] {2,3,4,5,6,7,10}; // index #
        // List of moves used with 2x combo points
        doubleMoves = new int[] {13}; // index #
        // Set recycler view adapter with the right and left facing lists
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves, new int[] {12});
        recyclerView.setAdapter(characterPowerAdapter);
        // Any row flips the facing direction; the tapped position is ignored.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Flip direction character is facing and refresh the list
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                // DisplayMoves.facingRight is static, so the flip carries over to every page that
                // reads it.
                if(DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    // Refresh list for left facing mode
                    characterPowerAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    // Refresh list for right facing mode
                    characterPowerAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    // Uses MovesListItems
    private List<MovesListItems> getCharacterPower() {
        // Reads the barMoves, addMoves and doubleMoves fields, so they must be assigned before
        // this is called. Each must be non-empty, since entry 0 is read on the first pass. Each
        // must be sorted ascending, since its cursor only moves forward after a match.
        List<MovesListItems> itemList = new ArrayList<>();
        // Needs at least as many entries as barMoves.
        String[] barTitleText = {"Telekinetic Power"}; // required array size of moves with a telekinetic bar
        String[] moveText = {"Telekinesis", "Psionic Lift", "\u2022 Psionic Dash", "\u2022 Cancel Lift", "\u2022 Psionic Blast", "\u2022 Meter Burn", "\u2022 Grand Slam", "\u2022 Meter Burn", "Psionic Push", "Mind Control",
                "\u2022 Meter Burn", "Savage Strength", "Salvation Run", "Hyper-Intelligence"};
        // Two descriptions per move, so 14 moves need 28 entries. k advances by 2 on every row.
        String[] descriptionText = {this.getResources().getString(R.string.desc_gorilla1), "",
                this.getResources().getString(R.string.desc_gorilla2), "", "", "", "", "", this.getResources().getString(R.string.desc_gorilla3), "", this.getResources().getString(R.string.desc_gorilla4), "",
                this.getResources().getString(R.string.desc_gorilla5), "", this.getResources().getString(R.string.desc_gorilla6), "", this.getResources().getString(R.string.desc_gorilla7), "",
                this.getResources().getString(R.string.desc_gorilla8), "", this.getResources().getString(R.string.desc_gorilla9), "",
                this.getResources().getString(R.string.desc_gorilla10), this.getResources().getString(R.string.desc_gorilla11), this.getResources().getString(R.string.desc_gorilla12), "",
                this.getResources().getString(R.string.desc_gorilla13), ""};
        // Icon numbers are used in sequence: 3 for a bar or plain row, 5 for an additional meter
        // row, 9 for a combo row. Here that is 1 bar x3 + 7 additional x5 + 4 plain x3 + 2 combo
        // x9 = 3+35+12+18 = 68 entries. Adding or moving a row shifts every later slice.
        int[] moveIcons = {0,0,7,2,2,5,4,4,15,3,3,0,0,0,2,2,0,0,0,0,5,0,0,0,0,12,0,0,0,0,6,0,0,0,0,12,3,4,6,2,3,6,0,0,0,0,12,2,2,8,0,0,0,3,13,17,5,13,8,0,0,0,0,0,4,13,17,5};

        // Cursors into barMoves, addMoves and doubleMoves. j walks moveIcons and k walks
        // descriptionText.
        int addMoveIndex = 0;
        int doubleMoveIndex = 0;
        int barMoveIndex = 0;
        int j = 0;
        int k = 0;
        // Loop through all the moves and configure a different list item for each of the sections based on array order
        for (int i = 0; i < moveText.length; i++) {
            // Branch order sets precedence: a bar index wins over an additional meter index, which
            // wins over a combo index.
            if(i == barMoves[barMoveIndex]) {
                MovesListItems move = getCharacterPower(barTitleText[barMoveIndex], moveText[i], moveIcons[j], moveIcons[j+1], moveIcons[j+2], descriptionText[k], descriptionText[k+1]);
                itemList.add(move);
                j+=3;
                // The cursor stops at the last entry. Once that entry has matched it stays behind
                // i, so it never matches again.
                if(barMoveIndex < barMoves.length-1) { // if index # is not greater than array size
                    barMoveIndex++; // increase the index #
                }
            } else if(i == addMoves[addMoveIndex]) {
                MovesListItems move = getAdditionalCharacterPower(moveText[i], moveIcons[j], moveIcons[j+1], moveIcons[j+2], moveIcons[j+3], moveIcons[j+4], descriptionText[k], descriptionText[k+1]);
                itemList.add(move);
                j+=5;
                if(addMoveIndex < addMoves.length-1) { // if index # is not greater than array size
                    addMoveIndex++; // increase the index #
                }
            } else if(i == 12 || i == doubleMoves[doubleMoveIndex]) { // move used with combo attacks
                MovesListItems move = getCharacterPower(moveText[i], moveIcons[j], moveIcons[j + 1], moveIcons[j + 2], moveIcons[j + 3], moveIcons[j + 4], moveIcons[j + 5], moveIcons[j + 6], moveIcons[j + 7], moveIcons[j + 8], descriptionText[k], descriptionText[k + 1]);
                itemList.add(move);
                j+=9;
                if(doubleMoveIndex < doubleMoves.length-1) { // if index # is not greater than array size
                    doubleMoveIndex++; // increase the index #
                }
            } else {
                MovesListItems move = getCharacterPower(moveText[i], moveIcons[j], moveIcons[j+1], moveIcons[j+2], descriptionText[k], descriptionText[k+1]);
                itemList.add(move);
                j+=3;
            }
            k+=2;
        }
        return itemList;
    }

    // Uses MovesListItems
    private List<MovesListItems> getCharacterPowerLeft() {
        List<MovesListItems> itemList = new ArrayList<>();
        String[] barTitleText = {"Telekinetic Power"}; // required array size of moves with a telekinetic bar
        String[] moveText = {"Telekinesis", "Psionic Lift", "\u2022 Psionic Dash", "\u2022 Cancel Lift", "\u2022 Psionic Blast", "\u2022 Meter Burn", "\u2022 Grand Slam", "\u2022 Meter Burn", "Psionic Push", "Mind Control",
                "\u2022 Meter Burn", "Savage Strength", "Salvation Run", "Hyper-Intelligence"};
        String[] descriptionText = {this.getResources().getString(R.string.desc_gorilla1), "",
                this.getResources().getString(R.string.desc_gorilla2), "", "", "", "", "", this.getResources().getString(R.string.desc_gorilla3), "", this.getResources().getString(R.string.desc_gorilla4), "",
                this.getResources().getString(R.string.desc_gorilla5), "", this.getResources().getString(R.string.desc_gorilla6), "", this.getResources().getString(R.string.desc_gorilla7), "",
                this.getResources().getString(R.string.desc_gorilla8), "", this.getResources().getString(R.string.desc_gorilla9), "",
                this.getResources().getString(R.string.desc_gorilla10), this.getResources().getString(R.string.desc_gorilla11), this.getResources().getString(R.string.desc_gorilla12), "",
                this.getResources().getString(R.string.desc_gorilla13), ""};
        // Same layout and length as the right-facing array; only a few icon numbers differ. Any
        // change to moveText, descriptionText or the index arrays needs the matching change in
        // both builders.
        int[] moveIcons = {0,0,7,2,2,5,4,4,15,3,3,0,0,0,2,2,0,0,0,0,5,0,0,0,0,12,0,0,0,0,6,0,0,0,0,12,4,3,6,2,4,6,0,0,0,0,12,2,2,8,0,0,0,4,13,17,5,13,8,0,0,0,0,0,3,13,17,5};

        int addMoveIndex = 0;
        int doubleMoveIndex = 0;
        int barMoveIndex = 0;
        int j = 0;
        int k = 0;
        // Loop through all the moves and configure a different list item for each of the sections based on array order
        for (int i = 0; i < moveText.length; i++) {
            if(i == barMoves[barMoveIndex]) {
                MovesListItems move = getCharacterPower(barTitleText[barMoveIndex], moveText[i], moveIcons[j], moveIcons[j+1], moveIcons[j+2], descriptionText[k], descriptionText[k+1]);
                itemList.add(move);
                j+=3;
                if(barMoveIndex < barMoves.length-1) { // if index # is not greater than array size
                    barMoveIndex++; // increase the index #
                }
            } else if(i == addMoves[addMoveIndex]) {
                MovesListItems move = getAdditionalCharacterPower(moveText[i], moveIcons[j], moveIcons[j+1], moveIcons[j+2], moveIcons[j+3], moveIcons[j+4], descriptionText[k], descriptionText[k+1]);
                itemList.add(move);
                j+=5;
                if(addMoveIndex < addMoves.length-1) { // if index # is not greater than array size
                    addMoveIndex++; // increase the index #
                }
            } else if(i == 12 || i == doubleMoves[doubleMoveIndex]) { // move used with combo attacks
                MovesListItems move = getCharacterPower(moveText[i], moveIcons[j], moveIcons[j + 1], moveIcons[j + 2], moveIcons[j + 3], moveIcons[j + 4], moveIcons[j + 5], moveIcons[j + 6], moveIcons[j + 7], moveIcons[j + 8], descriptionText[k], descriptionText[k + 1]);
                itemList.add(move);
                j+=9;
                if(doubleMoveIndex < doubleMoves.length-1) { // if index # is not greater than array size
                    doubleMoveIndex++; // increase the index #
                }
            } else {
                MovesListItems move = getCharacterPower(moveText[i], moveIcons[j], moveIcons[j+1], moveIcons[j+2], descriptionText[k], descriptionText[k+1]);
                itemList.add(move);
                j+=3;
            }
            k+=2;
        }
        return itemList;
    }

    // Uses MovesListItems
    private MovesListItems getCharacterPower(String barTitle, String moveTitle, int icon1, int icon2, int icon3, String desc1, String desc2) {
        MovesListItems list = new MovesListItems();
        list.barTitle = barTitle;
        list.moveTitle = moveTitle;
        // Icon numbers are indices into icons. One outside its length throws
        // ArrayIndexOutOfBoundsException.
        list.icon1 = icons[icon1]; // get resource identifier
        list.icon2 = icons[icon2]; // get resource identifier
        list.icon3 = icons[icon3]; // get resource identifier
        list.description1 = desc1;
        list.description2 = desc2;
        return list;
    }

    // Uses MovesListItems
    private MovesListItems getCharacterPower(String moveTitle, int icon1, int icon2, int icon3, String desc1, String desc2) {
        MovesListItems list = new MovesListItems();
        list.moveTitle = moveTitle;
        list.icon1 = icons[icon1]; // get resource identifier
        list.icon2 = icons[icon2]; // get resource identifier
        list.icon3 = icons[icon3]; // get resource identifier
        list.description1 = desc1;
        list.description2 = desc2;
        return list;
    }

    // Uses MovesListItems
    private MovesListItems getAdditionalCharacterPower(String moveTitle, int add1, int add2, int add3, int add4, int add5, String desc1, String desc2) {
        MovesListItems list = new MovesListItems();
        list.moveTitle = moveTitle;
        // Fills the add slots rather than the icon slots, so this row only shows the additional
        // meter icons.
        list.add1 = icons[add1]; // get resource identifier
        list.add2 = icons[add2]; // get resource identifier
        list.add3 = icons[add3]; // get resource identifier
        list.add4 = icons[add4]; // get resource identifier
        list.add5 = icons[add5]; // get resource identifier
        list.description1 = desc1;
        list.description2 = desc2;
        return list;
    }

    // Uses MovesListItems
    private MovesListItems getCharacterPower(String moveTitle, int icon1, int icon2, int icon3, int icon4, int icon5, int icon6, int icon7, int icon8, int icon9, String desc1, String desc2) {
        MovesListItems list = new MovesListItems();
        // Nine-icon rows always get this fixed bar title.
        list.barTitle = "Combo Attacks";
        list.moveTitle = moveTitle;
        list.icon1 = icons[icon1]; // get resource identifier
        list.icon2 = icons[icon2]; // get resource identifier
        list.icon3 = icons[icon3]; // get resource identifier
        list.icon4 = icons[icon4]; // get resource identifier
        list.icon5 = icons[icon5]; // get resource identifier
        list.icon6 = icons[icon6]; // get resource identifier
        list.icon7 = icons[icon7]; // get resource identifier
        list.icon8 = icons[icon8]; // get resource identifier
        list.icon9 = icons[icon9]; // get resource identifier
        list.description1 = desc1;
        list.description2 = desc2;
        return list;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers the hint arriving before onCreateView has built the adapter.
        // Without this refresh, a facing flip made on another tab would not show here.
        if (isVisibleToUser) { // refresh adapter when view becomes available for user to view (needed for ViewPager)
            if(characterPowerAdapter != null)
                characterPowerAdapter.notifyDataSetChanged();
        }
    }
}
