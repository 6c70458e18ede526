/*
 * Builds Superman's combo-attack tab. It inflates a recycler list, sets the host activity's title
 * and fills a ComboAttacksAdapter with two parallel lists, one for facing right and one for facing
 * left. Each list comes from a name table and a flat table of indices into the icons array from
 * ButtonSelectionLayout, so icons and addMoves must be set before the adapter is built. Tapping
 * any row flips the shared DisplayMoves.facingRight flag and rebinds the list, and the list also
 * rebinds whenever this page becomes visible.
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

public class SupermanCombos extends Fragment {

    /**
     * Icon values from ButtonSelectionLayout; every moveIcons entry is an index into this array,
     * so a table value past its end throws.
     */
    private int[] icons;
    /**
     * Move positions that take a five-slot additional row instead of nine icons; both list
     * builders walk it with one cursor, so it must be in ascending order and set before they run.
     */
    int[] addMoves;
    ComboAttacksAdapter comboAttacksAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String charName = getString(R.string.char_superman);
        // The title view lives in the host activity's layout, not in rootView, so this needs the
        // fragment attached.
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(charName.toUpperCase());

        // Only the constructor's work matters here; the instance is not kept.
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

        // Must be assigned before the adapter is built, because both list builders read it.
        addMoves = new int[] { //position of column in moves list where additional move is required
                7                               //Solitude Slam/Meter Burn
        };

        // Both lists are built at once here; the right-facing list is passed first and the
        // left-facing one second, along with addMoves.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        mRecyclerView.setAdapter(comboAttacksAdapter);

        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    // Any row tap flips the facing flag, whatever its position;
                    // DisplayMoves.facingRight is static, so the custom and power tabs read and
                    // write the same value.
                    @Override public void onItemClick(View view, int position) {
                        // toggle the facing direction and redraw the moves
                        ImageView playerFacingImage = getActivity().findViewById(R.id.facing_direction);
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            playerFacingImage.setImageResource(R.mipmap.player_facing_left);
                            // Rebinds every row after the flag flips, not only the tapped one.
                            comboAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            playerFacingImage.setImageResource(R.mipmap.player_facing_right);
                            comboAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );

        return rootView;
    }

    /**
     * Walks movesName and consumes moveIcons with a running offset x: a normal move takes nine
     * indices and a move listed in addMoves takes five. With ten normal moves and one additional
     * move, the table must hold 10 × 9 + 5 = 95 entries; a count mismatch shifts every later row
     * or runs off the array.
     */
    private List<MovesListItems> getComboAttacks(){
        List<MovesListItems> moves = new ArrayList<>();

        String[] movesName = {"It's A Bird", "Great Purge", "Kryptonite Bash", "Speeding Bullet",
                "The Last Son", "Truth", "Solitude Slam", "• Meter Burn", "Steel Rush", "Justice",
                "Champion Of The Oppressed"};

        // Printed in rows of nine, but the rows line up with moves only up to "Solitude Slam". "•
        // Meter Burn" starts at offset 63 and takes 0, 0, 0, 0, 12, so "Steel Rush" begins at
        // offset 68, inside the eighth printed row.
        int[] moveIcons = {
                0, 0, 0, 0, 0, 0, 0, 16, 5,
                0, 0, 0, 0, 0, 0, 16, 16, 5,
                0, 0, 0, 0, 0, 0, 16, 16, 6,
                0, 0, 0, 0, 0, 0, 0, 17, 6,
                0, 0, 0, 0, 0, 0, 17, 17, 8,
                0, 0, 0, 0, 0, 3, 13, 17, 5,
                0, 0, 0, 0, 0, 3, 13, 17, 8,
                0, 0, 0, 0, 12, 0, 0, 0, 4,
                13, 17, 2, 13, 5, 0, 0, 4, 13,
                17, 2, 13, 16, 8, 0, 0, 0, 0,
                0, 4, 13, 17, 8

        };

        int x = 0, y = 0;
        for (int xR = 0; xR < movesName.length; xR++) {

            // y advances only while a later entry of addMoves remains, so after the last
            // additional move it stays put and the comparison never matches again; with addMoves
            // {7}, xR 7 matches and y stays 0.
            if (xR == addMoves[y]) {
                moves.add(getAdditionalMoveAttacks(movesName[xR], moveIcons[x], moveIcons[x + 1], moveIcons[x + 2],
                        moveIcons[x + 3], moveIcons[x + 4]));
                x = x + 5;
                if (y < addMoves.length - 1) {
                    y++;
                }
            } else {
                // Fills one nine-icon row from the next nine indices.
                moves.add(getComboAttacks(movesName[xR], moveIcons[x], moveIcons[x + 1], moveIcons[x + 2],
                        moveIcons[x + 3], moveIcons[x + 4], moveIcons[x + 5], moveIcons[x + 6],
                        moveIcons[x + 7], moveIcons[x + 8]));
                x = x + 9;
            }

        }

        return moves;
    }

    /**
     * Same walk as the right-facing builder. Its table differs only where the values 3 and 4 are
     * exchanged, so both tables must keep the same length and layout.
     */
    private List<MovesListItems> getComboAttacksLeft(){
        List<MovesListItems> moves = new ArrayList<>();

        String[] movesName = {"It's A Bird", "Great Purge", "Kryptonite Bash", "Speeding Bullet",
                "The Last Son", "Truth", "Solitude Slam", "• Meter Burn", "Steel Rush", "Justice",
                "Champion Of The Oppressed"};

        int[] moveIcons = {
                0, 0, 0, 0, 0, 0, 0, 16, 5,
                0, 0, 0, 0, 0, 0, 16, 16, 5,
                0, 0, 0, 0, 0, 0, 16, 16, 6,
                0, 0, 0, 0, 0, 0, 0, 17, 6,
                0, 0, 0, 0, 0, 0, 17, 17, 8,
                0, 0, 0, 0, 0, 4, 13, 17, 5,
                0, 0, 0, 0, 0, 4, 13, 17, 8,
                0, 0, 0, 0, 12, 0, 0, 0, 3,
                13, 17, 2, 13, 5, 0, 0, 3, 13,
                17, 2, 13, 16, 8, 0, 0, 0, 0,
                0, 3, 13, 17, 8

        };

        int x = 0, y = 0;
        for (int xR = 0; xR < movesName.length; xR++) {

            if (xR == addMoves[y]) {
                moves.add(getAdditionalMoveAttacks(movesName[xR], moveIcons[x], moveIcons[x + 1], moveIcons[x + 2],
                        moveIcons[x + 3], moveIcons[x + 4]));
                x = x + 5;
                if (y < addMoves.length - 1) {
                    y++;
                }
            } else {
                moves.add(getComboAttacks(movesName[xR], moveIcons[x], moveIcons[x + 1], moveIcons[x + 2],
                        moveIcons[x + 3], moveIcons[x + 4], moveIcons[x + 5], moveIcons[x + 6],
                        moveIcons[x + 7], moveIcons[x + 8]));
                x = x + 9;
            }

        }

        return moves;
    }

    /**
     * Fills add1 to add5 instead of the icon fields; each argument is an index into icons, not an
     * icon value itself.
     */
    private MovesListItems getAdditionalMoveAttacks(String moveName, int i, int i1, int i2, int i3, int i4) {
        MovesListItems mli = new MovesListItems();
        mli.moveTitle = moveName;
        mli.add1 = icons[i];
        mli.add2 = icons[i1];
        mli.add3 = icons[i2];
        mli.add4 = icons[i3];
        mli.add5 = icons[i4];

        return mli;
    }

    /**
     * Maps nine table indices to icon values for icon1 to icon9; an index of 0 still resolves
     * through icons[0].
     */
    private MovesListItems getComboAttacks(String moveName, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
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

        return mli;
    }

    /**
     * Rebinds when this page is shown so that a facing change made on another tab appears here;
     * the adapter is null until onCreateView has run, hence the check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (comboAttacksAdapter != null) {
                comboAttacksAdapter.notifyDataSetChanged();
            }
        }
    }

}
