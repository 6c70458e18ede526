/*
 * Builds Bane's combo list for one page of the move screen, following the same pattern as the
 * basic-attacks page. Two lists of rows are built from hard-coded titles and flat icon-index
 * arrays, one for each facing direction, and passed with addMoves to a ComboAttacksAdapter.
 * Tapping a row flips the static DisplayMoves.facingRight flag, updates the facing image in the
 * host activity and rebinds all rows. icons and addMoves must be assigned before the builders run,
 * since both read them.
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

public class BaneCombos extends Fragment {

    /**
     * Ascending row positions whose entries use the five add fields; package-private and also
     * handed to the adapter.
     */
    int[] addMoves;
    ComboAttacksAdapter comboAttacksAdapter;
    /**
     * Icon table from ButtonSelectionLayout; every value in moveIcons is an index into it.
     */
    private int[] icons;

    public BaneCombos() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_bane);

        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        // No reference is kept, so any effect happens inside its constructor.
        new CheckFavorite(getContext(), getActivity(), character);

        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView rv = view.findViewById(R.id.character_recycler_view);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(linearLayoutManager);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(rv.getContext(), linearLayoutManager.getOrientation());
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(rv.getContext(), R.drawable.divider));
        rv.addItemDecoration(mDividerItemDecoration);

        // Positions 2, 3 and 17 are the "• Cancel", "• Delay" and "• Meter Burn" rows. This must
        // be set before the builders on the next statement run.
        addMoves = new int[]{2, 3, 17};

        // Right- and left-facing lists are built once here and must have equal length and the same
        // row order.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        rv.setAdapter(comboAttacksAdapter);
        // Any tap on any row toggles direction; the position argument is ignored.
        rv.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView ivFacing = getActivity().findViewById(R.id.facing_direction);

                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    ivFacing.setImageResource(R.mipmap.player_facing_left);
                    comboAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    ivFacing.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    /**
     * Walks moveIcons with a cursor: rows in addMoves take five indices and every other row takes
     * nine. With 20 titles that is 17×9 + 3×5 = 168 entries, which the array length must match.
     */
    private List<MovesListItems> getComboAttacks() {
        List<MovesListItems> list = new ArrayList<>();

        String[] moveTitles = new String[]{"Punching Bag", "Overdose", "• Cancel", "• Delay",
                "Heavy Hammer", "Raw Deal",  "Hard Time", "Feel The Pain", "Bring It", "Bitter Taste", "Dead One",
                "Final Strike", "Death Row", "Venom Strength", "Knightfall", "Solitary Confinement",
                "Spine Buster", "• Meter Burn", "Veritas Liberat", "Osito's Secret"};

        int[] moveIcons = new int[]{0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0, 0, 0, 0,
                0, 16, 16, 6, 4, 4, 15, 3, 3, 0, 0, 0, 14, 6, 0, 0, 0, 0, 0, 16, 16, 17, 2, 0, 0,
                0, 0, 16, 16, 17, 25, 6, 0, 0, 0, 0, 16, 16, 17, 25, 8, 0, 0, 0, 0, 0,
                0, 16, 16, 8, 0, 0, 0, 0, 0, 3, 13, 16, 5, 0, 0, 0, 0, 3, 13, 16, 16, 6, 0, 0, 0, 0,
                0, 0, 0, 16, 6, 0, 0, 0, 0, 0, 0, 16, 17, 8, 0, 0, 0, 0, 0, 0, 0,
                17, 6, 0, 0, 0, 0, 0, 0, 17, 17, 8, 0, 0, 0, 0, 0, 3, 13, 17, 5, 0, 0, 0, 0, 0,
                3, 13, 17, 8, 0, 0, 4, 13, 17, 25, 5, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 4, 13, 17,
                2, 13, 6, 0, 0, 0, 0, 4, 13, 17, 25, 8};

        // Row 0 reads indices 0 to 8 and row 1 reads 9 to 17. Row 2 reads 18 to 22 and row 3 reads
        // 23 to 27, so row 4 starts at 28.
        int count = 0, count2 = 0;
        for (int i = 0; i < moveTitles.length; i++) {
            // Only the current addMoves entry is compared, so the entries must rise. Once count2
            // reaches the last entry (17), it stays there and later rows never match.
            if (i == addMoves[count2]) {
                list.add(getAdditionalMoveAttacks(moveTitles[i], moveIcons[count], moveIcons[count + 1], moveIcons[count + 2],
                        moveIcons[count + 3], moveIcons[count + 4]));
                count += 5;
                if (count2 < addMoves.length - 1) count2 += 1;
            } else {
                list.add(getComboAttacks(moveTitles[i], moveIcons[count], moveIcons[count + 1], moveIcons[count + 2],
                        moveIcons[count + 3], moveIcons[count + 4], moveIcons[count + 5], moveIcons[count + 6],
                        moveIcons[count + 7], moveIcons[count + 8]));
                count += 9;
            }
        }

        return list;
    }

    /**
     * Same titles, widths and length as getComboAttacks; only some icon indices differ for the
     * left-facing display, so both arrays must be edited together.
     */
    private List<MovesListItems> getComboAttacksLeft() {
        List<MovesListItems> list = new ArrayList<>();

        String[] moveTitles = new String[]{"Punching Bag", "Overdose", "• Cancel", "• Delay",
                "Heavy Hammer", "Raw Deal",  "Hard Time", "Feel The Pain", "Bring It", "Bitter Taste", "Dead One",
                "Final Strike", "Death Row", "Venom Strength", "Knightfall", "Solitary Confinement",
                "Spine Buster", "• Meter Burn", "Veritas Liberat", "Osito's Secret"};

        int[] moveIcons = new int[]{0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0, 0, 0, 0, 0,
                16, 16, 6, 4, 4, 15, 3, 3, 0, 0, 0, 14, 6, 0, 0, 0, 0, 0, 16, 16, 17, 2, 0, 0, 0, 0,
                16, 16, 17, 25, 6, 0, 0, 0, 0, 16, 16, 17, 25, 8, 0, 0, 0, 0, 0, 0,
                16, 16, 8, 0, 0, 0, 0, 0, 4, 13, 16, 5, 0, 0, 0, 0, 4, 13, 16, 16, 6, 0, 0, 0, 0,
                0, 0, 0, 16, 6, 0, 0, 0, 0, 0, 0, 16, 17, 8, 0, 0, 0, 0, 0, 0, 0,
                17, 6, 0, 0, 0, 0, 0, 0, 17, 17, 8, 0, 0, 0, 0, 0, 4, 13, 17, 5, 0, 0, 0, 0, 0,
                4, 13, 17, 8, 0, 0, 3, 13, 17, 25, 5, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 3, 13, 17,
                2, 13, 6, 0, 0, 0, 0, 3, 13, 17, 25, 8};


        int count = 0, count2 = 0;
        for (int i = 0; i < moveTitles.length; i++) {
            if (i == addMoves[count2]) {
                list.add(getAdditionalMoveAttacks(moveTitles[i], moveIcons[count], moveIcons[count + 1], moveIcons[count + 2],
                        moveIcons[count + 3], moveIcons[count + 4]));
                count += 5;
                if (count2 < addMoves.length - 1) count2 += 1;
            } else {
                list.add(getComboAttacks(moveTitles[i], moveIcons[count], moveIcons[count + 1], moveIcons[count + 2],
                        moveIcons[count + 3], moveIcons[count + 4], moveIcons[count + 5], moveIcons[count + 6],
                        moveIcons[count + 7], moveIcons[count + 8]));
                count += 9;
            }
        }

        return list;
    }

    /**
     * Fills add1 to add5 instead of the icon fields.
     */
    private MovesListItems getAdditionalMoveAttacks(String title, int a, int b, int c, int d, int e) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = title;
        movesListItems.add1 = icons[a];
        movesListItems.add2 = icons[b];
        movesListItems.add3 = icons[c];
        movesListItems.add4 = icons[d];
        movesListItems.add5 = icons[e];
        return movesListItems;
    }

    /**
     * Maps each of the nine indices through icons into icon1 to icon9; an index outside icons
     * throws ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getComboAttacks(String title, int i1, int i2, int i3, int i4,
                                           int i5, int i6, int i7, int i8, int i9) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = title;
        movesListItems.icon1 = icons[i1];
        movesListItems.icon2 = icons[i2];
        movesListItems.icon3 = icons[i3];
        movesListItems.icon4 = icons[i4];
        movesListItems.icon5 = icons[i5];
        movesListItems.icon6 = icons[i6];
        movesListItems.icon7 = icons[i7];
        movesListItems.icon8 = icons[i8];
        movesListItems.icon9 = icons[i9];
        return movesListItems;
    }

    /**
     * The adapter is null until onCreateView runs. Rebinding on show reflects a facing change made
     * while another page was visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (comboAttacksAdapter != null) comboAttacksAdapter.notifyDataSetChanged();
        }
    }
}
