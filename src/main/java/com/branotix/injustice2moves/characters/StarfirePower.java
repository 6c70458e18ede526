/*
 * Builds the character-power page. onCreateView loads the icon table and defines which row
 * positions are bar rows and which use five icons. It builds one row list per facing direction
 * from hard-coded titles, icon indices and descriptions, then hands both lists and the position
 * arrays to a CharacterPowerAdapter. The builders walk the titles in order and consume the icon
 * table three or five entries at a time depending on the row kind, so the position arrays, the
 * table lengths and the titles must stay in step. Tapping a row flips the static
 * DisplayMoves.facingRight flag and rebinds the list.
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

public class StarfirePower extends Fragment {

    /**
     * Null until onCreateView fills it; both builders index into it.
     */
    private int[] icons;
    /**
     * barMoves and addMoves are read by the list builders as well as the adapter, so they must be
     * assigned before getCharacterPower runs.
     */
    int[] barMoves;
    int[] addMoves;
    int[] doubleMoves;
    private CharacterPowerAdapter characterPowerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_starfire);

        //set title
        TextView moveType = getActivity().findViewById(R.id.character_title);
        moveType.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttons = new ButtonSelectionLayout(getActivity());
        icons = buttons.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView rvMovesList = rootView.findViewById(R.id.character_recycler_view);
        rvMovesList.setHasFixedSize(true);
        rvMovesList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvMovesList.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(rvMovesList.getContext(), R.drawable.divider));
        rvMovesList.addItemDecoration(dividerItemDecoration);
        //barMoves (rows that need a bar super under the moves)
        barMoves = new int[]{
                0
        };
        //addMoves (rows that have a specific buttons array)
        addMoves = new int[]{
                1, 2, 4, 5
        };
        // Not read by the list builders; it is only passed to the adapter.
        doubleMoves = new int[]{
        };
        // Must come after barMoves and addMoves are set, since both builders read them.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);
        rvMovesList.setAdapter(characterPowerAdapter);

        // tapping a row flips the facing direction
        rvMovesList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView displayFacing = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    displayFacing.setImageResource(R.mipmap.player_facing_left);
                    characterPowerAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    displayFacing.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * Walks the titles with four cursors: buttonNo into the icon table, desc into the descriptions
     * (two per row), and barMoveNo and addMoveNo into the position arrays. Both position arrays
     * must be ascending, because each cursor only moves forward and stops on its last entry.
     * barMoves must also hold at least one entry, since it is read without a length check.
     */
    private List<MovesListItems> getCharacterPower() {
        List<MovesListItems> movesList = new ArrayList<>();

        //titles
        String[] barMovesTitles = {
                "Tamaranean Gift"
        };
        // Six rows: row 0 is the bar row and rows 1, 2, 4 and 5 use five icons, which needs 3 + 5
        // + 5 + 3 + 5 + 5 = 26 table entries.
        String[] characterPowerTitles = {
                "Starbolt",
                "\u2022 Extend", "\u2022 Meter Burn", "(Air) Starbolt", "\u2022 Extend", "\u2022 Meter Burn"
        };
        // Two strings per row: index 4 is description1 of row 2 and index 10 is description1 of
        // row 5; the rest are empty.
        String[] characterPowerDesc = {
                "", "", "", "", getResources().getString(R.string.desc_starfire1), "", "", "", "", "", getResources().getString(R.string.desc_starfire2),""
        };
        //icons
        int[] buttons = {
                0, 0, 7,
                0, 0, 0, 14, 7,
                0, 0, 0, 0, 12,
                0, 0, 7,
                0, 0, 0, 14, 7,
                0, 0, 0, 0, 12
        };
        // Trace: row 0 uses entries 0-2, rows 1 and 2 use 3-7 and 8-12, row 3 matches neither
        // array and uses 13-15, and rows 4 and 5 use 16-20 and 21-25, ending at 26.
        int buttonNo = 0;
        int desc = 0;
        int addMoveNo = 0;
        int barMoveNo = 0;
        for (int move = 0; move < characterPowerTitles.length; move++){
            // A row listed in both arrays is treated as a bar row, because this test comes first.
            if (move == barMoves[barMoveNo]){
                movesList.add(getCharacterPower(barMovesTitles[barMoveNo], characterPowerTitles[move], buttons[buttonNo], buttons[buttonNo + 1],
                        buttons[buttonNo + 2], characterPowerDesc[desc], characterPowerDesc[desc + 1]));
                buttonNo = buttonNo + 3;
                // The cursor stays on the last entry once it gets there; since move keeps rising,
                // that entry never matches again.
                if (barMoveNo < barMoves.length - 1) {
                    barMoveNo++;
                }
            } else if (addMoves.length > 0 && move == addMoves[addMoveNo]){
                //rows that use different button amounts
                movesList.add(getAdditionalCharacterPower(characterPowerTitles[move], buttons[buttonNo], buttons[buttonNo + 1],
                        buttons[buttonNo + 2], buttons[buttonNo + 3], buttons[buttonNo + 4], characterPowerDesc[desc], characterPowerDesc[desc + 1]));
                // Five-icon rows advance the icon cursor by five instead of three.
                buttonNo = buttonNo + 5;
                if (addMoveNo < addMoves.length - 1) {
                    addMoveNo++;
                }
            } else {
                movesList.add(getCharacterPower(characterPowerTitles[move], buttons[buttonNo], buttons[buttonNo + 1],
                        buttons[buttonNo + 2], characterPowerDesc[desc], characterPowerDesc[desc + 1]));
                buttonNo = buttonNo + 3;
            }
            // desc advances for every row kind, so descriptions stay indexed by row: row n uses
            // entries 2n and 2n+1.
            desc = desc + 2;
        }
        return movesList;
    }

    /**
     * Builds the left-facing list the same way; its icon table holds the same values as the
     * right-facing one.
     */
    private List<MovesListItems> getCharacterPowerLeft() {
        List<MovesListItems> movesList = new ArrayList<>();

        //titles
        String[] barMovesTitles = {
                "Tamaranean Gift"
        };
        String[] characterPowerTitles = {
                "Starbolt",
                "\u2022 Extend", "\u2022 Meter Burn", "(Air) Starbolt", "\u2022 Extend", "\u2022 Meter Burn"
        };
        String[] characterPowerDesc = {
                "", "", "", "", getResources().getString(R.string.desc_starfire1), "", "", "", "", "", getResources().getString(R.string.desc_starfire2),""
        };
        //icons for left
        int[] buttons = {
                0, 0, 7,
                0, 0, 0, 14, 7,
                0, 0, 0, 0, 12,
                0, 0, 7,
                0, 0, 0, 14, 7,
                0, 0, 0, 0, 12
        };
        int buttonNo = 0;
        int desc = 0;
        int addMoveNo = 0;
        int barMoveNo = 0;
        for (int move = 0; move < characterPowerTitles.length; move++){
            if (move == barMoves[barMoveNo]){
                movesList.add(getCharacterPower(barMovesTitles[barMoveNo], characterPowerTitles[move], buttons[buttonNo], buttons[buttonNo + 1],
                        buttons[buttonNo + 2], characterPowerDesc[desc], characterPowerDesc[desc + 1]));
                buttonNo = buttonNo + 3;
                if (barMoveNo < barMoves.length - 1) {
                    barMoveNo++;
                }
            } else  if (addMoves.length > 0 && move == addMoves[addMoveNo]){
                //rows that use extra button stuff
                movesList.add(getAdditionalCharacterPower(characterPowerTitles[move], buttons[buttonNo], buttons[buttonNo + 1],
                        buttons[buttonNo + 2], buttons[buttonNo + 3], buttons[buttonNo + 4], characterPowerDesc[desc], characterPowerDesc[desc + 1]));
                buttonNo = buttonNo + 5;
                if (addMoveNo < addMoves.length - 1) {
                    addMoveNo++;
                }
            } else {
                movesList.add(getCharacterPower(characterPowerTitles[move], buttons[buttonNo], buttons[buttonNo + 1],
                        buttons[buttonNo + 2], characterPowerDesc[desc], characterPowerDesc[desc + 1]));
                buttonNo = buttonNo + 3;
            }
            desc = desc + 2;
        }
        return movesList;
    }

    /**
     * Bar-row variant: it also sets barTitle, which the other builders leave unset.
     */
    private MovesListItems getCharacterPower(String barTitle, String moveTitle, int icon1, int icon2,
                                             int icon3, String description1, String description2) {
        MovesListItems characterPower = new MovesListItems();

        characterPower.barTitle = barTitle;
        characterPower.moveTitle = moveTitle;
        characterPower.icon1 = icons[icon1];
        characterPower.icon2 = icons[icon2];
        characterPower.icon3 = icons[icon3];
        characterPower.description1 = description1;
        characterPower.description2 = description2;

        return characterPower;
    }

    /**
     * Plain three-icon row; barTitle and add1 to add5 are left unset.
     */
    private MovesListItems getCharacterPower(String moveTitle, int icon1, int icon2,
                                             int icon3, String description1, String description2) {
        MovesListItems characterPower = new MovesListItems();

        characterPower.moveTitle = moveTitle;
        characterPower.icon1 = icons[icon1];
        characterPower.icon2 = icons[icon2];
        characterPower.icon3 = icons[icon3];
        characterPower.description1 = description1;
        characterPower.description2 = description2;

        return characterPower;
    }

    /**
     * Fills add1 to add5 instead of icon1 to icon3, leaving the icon fields unset for these rows.
     */
    private MovesListItems getAdditionalCharacterPower(String moveTitle, int add1, int add2,
                                              int add3, int add4, int add5, String description1, String description2) {
        MovesListItems characterPower = new MovesListItems();

        characterPower.moveTitle = moveTitle;
        characterPower.add1 = icons[add1];
        characterPower.add2 = icons[add2];
        characterPower.add3 = icons[add3];
        characterPower.add4 = icons[add4];
        characterPower.add5 = icons[add5];
        characterPower.description1 = description1;
        characterPower.description2 = description2;

        return characterPower;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        // Skipped while the adapter is still null before onCreateView; otherwise it rebinds, so a
        // facing change made on another page shows here.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (characterPowerAdapter != null) {
                characterPowerAdapter.notifyDataSetChanged();
            }
        }
    }
}
