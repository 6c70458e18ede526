/*
 * Shows Batman's character power moves in a RecyclerView with dividers and flips the player's
 * facing on any row tap. onCreateView loads the icon table and marks which move indices are bar
 * moves and which are additional moves. It then builds two MovesListItems lists and passes them,
 * with those index arrays, to CharacterPowerAdapter. Each list walks the move titles and takes
 * three icon indices per bar or plain move and five per additional move, plus two descriptions per
 * move. Taps toggle the static DisplayMoves.facingRight flag and rebind, and setUserVisibleHint
 * rebinds when the page is shown.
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

public class BatmanPower extends Fragment {

    /**
     * Positions in moveTitle that carry a bar title; they must be in ascending order and the array
     * must be non-empty, because the builders read barMoves[barIndex] from the first move on and
     * only advance after a match.
     */
    int barMoves[];
    /**
     * Positions in moveTitle built as additional moves with five icons; like barMoves, this is
     * matched in ascending order and read at index 0 from the start.
     */
    int addMoves[];
    /**
     * Handed only to the adapter; this character has none.
     */
    int doubleMoves[];
    /**
     * Icon table; every number in the movesList tables indexes it.
     */
    private int icons[];
    /**
     * Null until onCreateView runs, which is why setUserVisibleHint checks it before use.
     */
    private CharacterPowerAdapter characterPowerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_batman);
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);
        ButtonSelectionLayout buttonSelection = new ButtonSelectionLayout(getActivity());
        icons = buttonSelection.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // These must be set before the lists below are built, because both builder loops read
        // them.
        barMoves = new int[] {0};
        addMoves = new int[] {1, 2};
        doubleMoves = new int[] {};

        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);

        recyclerView.setAdapter(characterPowerAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    characterPowerAdapter.notifyDataSetChanged();
                }
                else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    private List<MovesListItems> getCharacterPower() {
        List<MovesListItems> movesListItemsList = new ArrayList<>();

        String[] barTitle = new String[]{"Wayne Tech"};
        String[] moveTitle = new String[]{"Summon Bats", "• Release Bats", "• Bat Swarm"};
        // Two entries per move, in move order; the empty second entry belongs to Summon Bats.
        String[] descriptions = new String[] {getResources().getString(R.string.desc_batman1), "",
                                              getResources().getString(R.string.desc_batman2), getResources().getString(R.string.desc_batman3),
                                              getResources().getString(R.string.desc_batman4), getResources().getString(R.string.desc_batman5),};
        // Consumed front to back: 3 indices for Summon Bats, then 5 for each of the two additional
        // moves, 13 in all.
        int[] movesList = new int[]{0, 0, 7, 0, 0, 0, 0, 7, 0, 0, 2, 13, 7};

        // bar moves take 3 icons, additional moves 5, others 3; each move has 2 descriptions
        for (int addIndex = 0, barIndex = 0, k = 0, n = 0, o = 0; k < moveTitle.length; k++, o+=2) {
            // The bar check comes first, so an index found in both arrays is built as a bar move.
            // Trace: k = 0 is a bar move, uses movesList[0..2] and descriptions 0 and 1, and n
            // becomes 3; k = 1 and k = 2 match addMoves[0] and addMoves[1], using movesList[3..7]
            // and then [8..12], ending with n = 13.
            if (k == barMoves[barIndex]) {
                movesListItemsList.add(getCharacterPower(barTitle[barIndex], moveTitle[k], movesList[n], movesList[n + 1], movesList[n + 2], descriptions[o], descriptions[o + 1]));
                n+=3;

                // barIndex stops at the last entry instead of running past the end; after the
                // final bar move, later k values are still compared with that last entry and do
                // not match it again.
                if (barIndex < barMoves.length - 1) {
                    barIndex++;
                }
            } else if (k == addMoves[addIndex]) {
                movesListItemsList.add(getAdditionalCharacterPower(moveTitle[k], movesList[n], movesList[n + 1], movesList[n + 2], movesList[n + 3], movesList[n + 4], descriptions[o], descriptions[o + 1]));
                n+=5;

                // Clamped the same way as barIndex: with addMoves = {1, 2} it moves to 1 after k =
                // 1 and stays there.
                if (addIndex < addMoves.length - 1) {
                    addIndex++;
                }
            } else {
                // Plain moves take three icon indices and no bar title.
                movesListItemsList.add(getCharacterPower(moveTitle[k], movesList[n], movesList[n + 1], movesList[n + 2], descriptions[o], descriptions[o + 1]));
                n+=3;
            }
        }

        return movesListItemsList;
    }

    private List<MovesListItems> getCharacterPowerLeft() {
        List<MovesListItems> movesListItemsList = new ArrayList<>();

        String[] barTitle = new String[]{"Wayne Tech"};
        // Same titles, descriptions and index values as getCharacterPower, built as a separate
        // list for the adapter's second argument; the loop is identical.
        String[] moveTitle = new String[]{"Summon Bats", "• Release Bats", "• Bat Swarm"};
        String[] descriptions = new String[] {getResources().getString(R.string.desc_batman1), "",
                getResources().getString(R.string.desc_batman2), getResources().getString(R.string.desc_batman3),
                getResources().getString(R.string.desc_batman4), getResources().getString(R.string.desc_batman5),};
        int[] movesList = new int[]{0, 0, 7, 0, 0, 0, 0, 7, 0, 0, 2, 13, 7,};

        // bar moves take 3 icons, additional moves 5, others 3; each move has 2 descriptions
        for (int addIndex = 0, barIndex = 0, k = 0, n = 0, o = 0; k < moveTitle.length; k++, o+=2) {
            if (k == barMoves[barIndex]) {
                movesListItemsList.add(getCharacterPower(barTitle[barIndex], moveTitle[k], movesList[n], movesList[n + 1], movesList[n + 2], descriptions[o], descriptions[o + 1]));
                n+=3;

                if (barIndex < barMoves.length - 1) {
                    barIndex++;
                }
            } else if (k == addMoves[addIndex]) {
                movesListItemsList.add(getAdditionalCharacterPower(moveTitle[k], movesList[n], movesList[n + 1], movesList[n + 2], movesList[n + 3], movesList[n + 4], descriptions[o], descriptions[o + 1]));
                n+=5;

                if (addIndex < addMoves.length - 1) {
                    addIndex++;
                }
            } else {
                movesListItemsList.add(getCharacterPower(moveTitle[k], movesList[n], movesList[n + 1], movesList[n + 2], descriptions[o], descriptions[o + 1]));
                n+=3;
            }
        }

        return movesListItemsList;
    }

    /**
     * Bar-move row: sets barTitle along with three icons and both descriptions.
     */
    private MovesListItems getCharacterPower(String barTitle, String moveTitle, int movesList1, int movesList2, int movesList3, String desc1, String desc2) {
        MovesListItems movesListItems = new MovesListItems();

        movesListItems.barTitle = barTitle;
        movesListItems.moveTitle = moveTitle;
        movesListItems.icon1 = icons[movesList1];
        movesListItems.icon2 = icons[movesList2];
        movesListItems.icon3 = icons[movesList3];
        movesListItems.description1 = desc1;
        movesListItems.description2 = desc2;

        return movesListItems;
    }

    /**
     * Plain row: the same as the bar version but without setting barTitle.
     */
    private MovesListItems getCharacterPower(String moveTitle, int movesList1, int movesList2, int movesList3, String desc1, String desc2) {
        MovesListItems movesListItems = new MovesListItems();

        movesListItems.moveTitle = moveTitle;
        movesListItems.icon1 = icons[movesList1];
        movesListItems.icon2 = icons[movesList2];
        movesListItems.icon3 = icons[movesList3];
        movesListItems.description1 = desc1;
        movesListItems.description2 = desc2;

        return movesListItems;
    }

    /**
     * Additional-move row: the five icons go into add1 to add5 rather than icon1 to icon3.
     */
    private MovesListItems getAdditionalCharacterPower(String moveTitle, int movesList1, int movesList2, int movesList3, int movesList4, int movesList5, String desc1, String desc2) {
        MovesListItems movesListItems = new MovesListItems();

        movesListItems.moveTitle = moveTitle;
        movesListItems.add1 = icons[movesList1];
        movesListItems.add2 = icons[movesList2];
        movesListItems.add3 = icons[movesList3];
        movesListItems.add4 = icons[movesList4];
        movesListItems.add5 = icons[movesList5];
        movesListItems.description1 = desc1;
        movesListItems.description2 = desc2;

        return movesListItems;
    }

    /**
     * The adapter is null if the pager calls this before onCreateView; once it is built, becoming
     * visible rebinds the rows so a facing flip made on another page shows.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            if (characterPowerAdapter != null) {
                characterPowerAdapter.notifyDataSetChanged();
            }
        }
    }
}
