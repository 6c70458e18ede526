/*
 * Builds Superman's character-power tab: a recycler list backed by a CharacterPowerAdapter. The
 * adapter gets a right-facing list, a left-facing list and three position arrays that mark which
 * moves carry a bar title, five additional slots or nine icons. The list builders walk parallel
 * name, description and icon-index tables with separate cursors and map each index through icons
 * from ButtonSelectionLayout. For that reason icons and the three arrays must be set before the
 * adapter is built. Taps and page visibility toggle and refresh the shared facing flag as on the
 * other move tabs.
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

public class SupermanPower extends Fragment {

    /**
     * Icon values from ButtonSelectionLayout; every moveIcons entry is an index into this array.
     */
    private int[] icons;
    /**
     * Positions of moves that carry a bar title, in ascending order; the nth entry here pairs with
     * specialBar[n].
     */
    int[] barMoves;
    int[] addMoves;
    /**
     * Only the first element is ever compared, so at most one nine-icon move can be marked here.
     */
    int[] doubleMoves;
    private CharacterPowerAdapter characterPowerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String charName = getString(R.string.char_superman);
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(charName.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), charName);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView mRecyclerView = rootView.findViewById(R.id.character_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                mRecyclerView.getContext(),
                mLayoutManager.getOrientation());

        Drawable dividerDrawable = ContextCompat.getDrawable(mRecyclerView.getContext(),
                R.drawable.divider);
        mDividerItemDecoration.setDrawable(dividerDrawable);

        mRecyclerView.addItemDecoration(mDividerItemDecoration);

        barMoves = new int[] { //position of column in moves list where super bar char has return move
                0,                               //Kryptonian Strength
        };

        // Empty here. The builders read it only when a move is not a bar move, which never happens
        // while the single move sits at position 0.
        addMoves = new int[] { //position of column in moves list where additional moves are required
        };

        doubleMoves = new int[] { //position of column in moves list where both super bar char and additional moves are required
        };

        // Both lists are built before the adapter exists, so icons and the three position arrays
        // must already be set.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(),
                barMoves, addMoves, doubleMoves);
        mRecyclerView.setAdapter(characterPowerAdapter);

        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    // Any tap flips the static DisplayMoves.facingRight, updates the activity's
                    // facing image and rebinds every row.
                    @Override public void onItemClick(View view, int position) {
                        // toggle the facing direction and redraw the moves
                        ImageView playerFacingImage = getActivity().findViewById(R.id.facing_direction);
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            playerFacingImage.setImageResource(R.mipmap.player_facing_left);
                            characterPowerAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            playerFacingImage.setImageResource(R.mipmap.player_facing_right);
                            characterPowerAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );

        return rootView;
    }

    /**
     * Walks movesName once, with i as the offset into moveIcons, k into barMoves and specialBar, j
     * into addMoves and p into descriptions. Bar moves and plain moves take three indices,
     * additional moves take five, double moves take nine, and every move takes two descriptions.
     * Trace: q 0 equals barMoves[0], so "Unchained" gets the bar title "Kryptonian Strength",
     * indices 0, 0, 7, and descriptions[0] and descriptions[1]; i then becomes 3 and p becomes 2.
     */
    private List<MovesListItems> getCharacterPower() {
        List<MovesListItems> moves = new ArrayList<>();

        String[] specialBar = {"Kryptonian Strength",
        };

        String[] movesName = {"Unchained",
        };

        // Two entries per move: the first holds the resource text and the second is empty for this
        // move.
        String[] descriptions = {getResources().getString(R.string.desc_superman), "",
        };

        int[] moveIcons = {
                0, 0, 7,

        };

        int i = 0, j = 0, k = 0, p = 0;

        for (int q = 0; q < movesName.length; q++) {

            // Checked first, so a position listed in both barMoves and addMoves is built as a bar
            // move.
            if (q == barMoves[k]) {
                moves.add(getCharacterPower(specialBar[k], movesName[q], moveIcons[i], moveIcons[i+1],
                        moveIcons[i+2], descriptions[p], descriptions[p+1]));
                i = i + 3;
                // k stops at the last index, so later moves are compared against the final bar
                // position, which a later q cannot equal while the array is ascending.
                if (k < barMoves.length - 1) {
                    k++;
                }
            } else if (q == addMoves[j]) {
                moves.add(getAdditionalCharacterPower(movesName[q], moveIcons[i], moveIcons[i+1],
                        moveIcons[i+2], moveIcons[i+3], moveIcons[i+4], descriptions[p], descriptions[p+1]));
                i = i + 5;
                if (j < addMoves.length - 1) {
                    j++;
                }
            } else if (q == doubleMoves[0]) {
                moves.add(getCharacterPower(movesName[q], moveIcons[i], moveIcons[i+1], moveIcons[i+2],
                        moveIcons[i+3], moveIcons[i+4], moveIcons[i+5], moveIcons[i+6], moveIcons[i+7],
                        moveIcons[i+8], descriptions[p], descriptions[p+1]));
                i = i + 9;
            } else {
                moves.add(getCharacterPower(movesName[q], moveIcons[i], moveIcons[i+1],
                        moveIcons[i+2], descriptions[p], descriptions[p+1]));
                i = i + 3;
            }

            // Descriptions advance by two for every move, whichever branch was taken.
            p = p + 2;

        }

        return moves;

    }

    /**
     * Same walk as the right-facing builder; for this character its tables are identical to the
     * right-facing ones, so the two lists match.
     */
    private List<MovesListItems> getCharacterPowerLeft() {
        List<MovesListItems> moves = new ArrayList<>();

        String[] specialBar = {"Kryptonian Strength",
        };

        String[] movesName = {"Unchained",
        };

        String[] descriptions = {getResources().getString(R.string.desc_superman), "",
        };

        int[] moveIcons = {
                0, 0, 7,

        };

        int i = 0, j = 0, k = 0, p = 0;

        for (int q = 0; q < movesName.length; q++) {

            if (q == barMoves[k]) {
                moves.add(getCharacterPower(specialBar[k], movesName[q], moveIcons[i], moveIcons[i+1],
                        moveIcons[i+2], descriptions[p], descriptions[p+1]));
                i = i + 3;
                if (k < barMoves.length - 1) {
                    k++;
                }
            } else if (q == addMoves[j]) {
                moves.add(getAdditionalCharacterPower(movesName[q], moveIcons[i], moveIcons[i+1],
                        moveIcons[i+2], moveIcons[i+3], moveIcons[i+4], descriptions[p], descriptions[p+1]));
                i = i + 5;
                if (j < addMoves.length - 1) {
                    j++;
                }
            } else if (q == doubleMoves[0]) {
                moves.add(getCharacterPower(movesName[q], moveIcons[i], moveIcons[i+1], moveIcons[i+2],
                        moveIcons[i+3], moveIcons[i+4], moveIcons[i+5], moveIcons[i+6], moveIcons[i+7],
                        moveIcons[i+8], descriptions[p], descriptions[p+1]));
                i = i + 9;
            } else {
                moves.add(getCharacterPower(movesName[q], moveIcons[i], moveIcons[i+1],
                        moveIcons[i+2], descriptions[p], descriptions[p+1]));
                i = i + 3;
            }

            p = p + 2;

        }

        return moves;

    }

    /**
     * The only overload that sets barTitle; used for positions found in barMoves.
     */
    private MovesListItems getCharacterPower(String special, String moveName, int i, int i1, int i2, String description1, String description2) {
        MovesListItems mli = new MovesListItems();
        mli.barTitle = special;
        mli.moveTitle = moveName;
        mli.icon1 = icons[i];
        mli.icon2 = icons[i1];
        mli.icon3 = icons[i2];
        mli.description1 = description1;
        mli.description2 = description2;

        return mli;
    }

    /**
     * A plain three-icon row with no bar title, chosen when a position is in none of the three
     * arrays.
     */
    private MovesListItems getCharacterPower(String moveName, int i, int i1, int i2, String description1, String description2) {
        MovesListItems mli = new MovesListItems();
        mli.moveTitle = moveName;
        mli.icon1 = icons[i];
        mli.icon2 = icons[i1];
        mli.icon3 = icons[i2];
        mli.description1 = description1;
        mli.description2 = description2;

        return mli;
    }

    /**
     * Sets add1 to add5 instead of the icon fields, and also sets both descriptions.
     */
    private MovesListItems getAdditionalCharacterPower(String moveName, int i, int i1, int i2, int i3, int i4, String description1, String description2) {
        MovesListItems mli = new MovesListItems();
        mli.moveTitle = moveName;
        mli.add1 = icons[i];
        mli.add2 = icons[i1];
        mli.add3 = icons[i2];
        mli.add4 = icons[i3];
        mli.add5 = icons[i4];
        mli.description1 = description1;
        mli.description2 = description2;

        return mli;
    }

    /**
     * A nine-icon row, chosen for the position given in doubleMoves[0].
     */
    private MovesListItems getCharacterPower(String moveName, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, String description1, String description2) {
        MovesListItems mli = new MovesListItems();
        mli.moveTitle = moveName;
        mli.icon1 = icons[i];
        mli.icon2 = icons[i1];
        mli.icon3 = icons[i2];
        mli.icon4 = icons[i3];
        mli.icon5 = icons[i4];
        mli.icon6 = icons[i5];
        mli.icon7 = icons[i6];
        mli.icon8 = icons[i7];
        mli.icon9 = icons[i8];
        mli.description1 = description1;
        mli.description2 = description2;

        return mli;
    }

    /**
     * Rebinds when the page is shown so that a facing change made on another tab appears here; the
     * null check is needed because the adapter is created in onCreateView.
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
