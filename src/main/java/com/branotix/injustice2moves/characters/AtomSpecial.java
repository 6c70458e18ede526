/*
 * Builds Atom's special-attack list screen as a fragment, set up the same way as the power screen.
 * onCreateView sets the title in the host activity, wires a RecyclerView and gives
 * SpecialAttacksAdapter a right-facing list, a left-facing list and the row indices that chose
 * each row's layout. Both lists come from one loop pattern. It walks the move titles and takes a
 * different number of entries from a flat icon-index table depending on the row. Tapping a row
 * flips the shared static DisplayMoves.facingRight flag and refreshes the adapter, and becoming
 * visible refreshes it again. Unlike the power rows, these rows carry no descriptions.
 */
package com.branotix.injustice2moves.characters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.DisplayMoves;
import com.branotix.injustice2moves.R;

import java.util.ArrayList;
import java.util.List;

public class AtomSpecial extends Fragment {

    private SpecialAttacksAdapter specialAttacksAdapter;
    /**
     * Filled in onCreateView before the list builders run; every iconArray entry is an index into
     * it.
     */
    private int[] icons;

    /**
     * Position of the single three-icon row. With 19 titles, 18 is the last row.
     */
    private int superMove;
    /**
     * Ascending positions of the five-icon rows. The loop reads addMoves[move] without a length
     * check, so the array must have at least one entry.
     */
    private int[] addMoves;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);
        String name = getString(R.string.char_atom);
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(name.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), name);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Rows 1, 3, 5, 7, 9, 12 and 14 are the meter burn titles. Every other row except 18 takes
        // nine icons.
        addMoves = new int[] {1, 3, 5, 7, 9, 12, 14};
        superMove = 18;

        // The adapter gets the same addMoves and superMove that chose each row's layout, so the
        // values here and in the builders must stay in step.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
        recyclerView.setAdapter(specialAttacksAdapter);

        // A tap on any row toggles facing; the tapped position is not used.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView imageView = getActivity().findViewById(R.id.facing_direction);
                // The static flag is shared with the power screen, so the toggle carries over to
                // it. Notifying the adapter rebinds every row with the new value.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    imageView.setImageResource(R.mipmap.player_facing_left);
                    specialAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    imageView.setImageResource(R.mipmap.player_facing_right);
                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    /**
     * Builds the facing-right rows. The move counter advances only after its current index
     * matches, and it stops at the last entry. An out-of-order index would therefore never match,
     * and every later row would read the wrong icons.
     */
    private List<MovesListItems> getSpecialAttacks() {
        List<MovesListItems> itemsList = new ArrayList<>();

        String[] movesTitles = {
                "Atomizer",
                "• Meter Burn",
                "Proton Port",
                "• Meter Burn",
                "(Air) Proton Port",
                "• Meter Burn",
                "Fermion Fury",
                "• Meter Burn",
                "Atom Bomb",
                "• Meter Burn",
                "(Air) Defying Gravity",
                "Catalyst Chaos",
                "• Meter Burn",
                "Far Catalyst Chaos",
                "• Meter Burn",
                "Experiment X525",
                "Experiment E754",
                "Experiment D978",
                "The Big Bang"};

        // Must hold exactly 7 × 5 + 1 × 3 + 11 × 9 = 137 entries. For example, row 0 reads entries
        // 0-8, meter burn row 1 reads 9-13 and row 2 starts at 14. By row 18 iconPos is 134, so
        // the super row reads the last three entries.
        int[] iconArray = {
                0, 0, 0, 0, 0,
                0, 3, 4, 5, 0,
                0, 0, 0, 12, 0,
                0, 0, 0, 0, 0,
                2, 3, 5, 0, 0,
                0, 0, 12, 0, 0,
                0, 0, 0, 0, 2,
                3, 5, 0, 0, 0,
                0, 12, 0, 0, 0,
                0, 0, 0, 3, 4,
                6, 0, 0, 0, 0,
                12, 0, 0, 0, 0,
                0, 0, 2, 3, 6,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0,
                0, 2, 3, 6, 0,
                0, 0, 0, 0, 0,
                2, 4, 8, 0, 0,
                0, 0, 12, 0, 0,
                0, 0, 0, 2, 4,
                8, 4, 0, 0, 0,
                0, 12, 0, 0, 0,
                0, 0, 0, 2, 3,
                8, 0, 0, 0, 0,
                0, 2, 3, 8, 3,
                0, 0, 0, 0, 0,
                2, 3, 8, 4, 11,
                13, 12
        };

        int move = 0;
        int iconPos = 0;

        // Meter burn rows use 5 icon indices, the super move 3, every other row 9.
        for (int i = 0; i < movesTitles.length; i++){
            // This check comes before superMove, so if 18 were also in addMoves it would become a
            // five-icon row.
            if (i == addMoves[move]){
                itemsList.add(getAdditionalMoveAttacks(movesTitles[i], iconArray[iconPos], iconArray[iconPos + 1], iconArray[iconPos + 2], iconArray[iconPos + 3], iconArray[iconPos + 4]));
                iconPos = iconPos + 5;
                // Capping keeps addMoves[move] in bounds after row 14. The capped value stays
                // below every later i, so it never matches again.
                if (move < addMoves.length - 1) {
                    move++;
                }
            } else if(i == superMove){
                itemsList.add(getSpecialAttacks(movesTitles[i], iconArray[iconPos], iconArray[iconPos +1], iconArray[iconPos + 2] ));
                iconPos = iconPos + 3;
            } else {
                itemsList.add(getSpecialAttacks(movesTitles[i], iconArray[iconPos], iconArray[iconPos + 1], iconArray[iconPos + 2],
                        iconArray[iconPos + 3], iconArray[iconPos + 4], iconArray[iconPos + 5], iconArray[iconPos + 6], iconArray[iconPos + 7],
                        iconArray[iconPos + 8]));
                iconPos = iconPos + 9;
            }
        }
        return itemsList;
    }

    /**
     * Builds the facing-left rows with the same titles and row kinds. Both icon tables hold 137
     * entries with the same row spans and differ only in some index values.
     */
    private List<MovesListItems> getSpecialAttacksLeft() {
        List<MovesListItems> itemsList = new ArrayList<>();

        String[] movesTitles = {
                "Atomizer",
                "• Meter Burn",
                "Proton Port",
                "• Meter Burn",
                "(Air) Proton Port",
                "• Meter Burn",
                "Fermion Fury",
                "• Meter Burn",
                "Atom Bomb",
                "• Meter Burn",
                "(Air) Defying Gravity",
                "Catalyst Chaos",
                "• Meter Burn",
                "Far Catalyst Chaos",
                "• Meter Burn",
                "Experiment X525",
                "Experiment E754",
                "Experiment D978",
                "The Big Bang"};

        int[] iconArray = {
                0, 0, 0, 0, 0,
                0, 4, 3, 5, 0,
                0, 0, 0, 12, 0,
                0, 0, 0, 0, 0,
                2, 4, 5, 0, 0,
                0, 0, 12, 0, 0,
                0, 0, 0, 0, 2,
                4, 5, 0, 0, 0,
                0, 12, 0, 0, 0,
                0, 0, 0, 4, 3,
                6, 0, 0, 0, 0,
                12, 0, 0, 0, 0,
                0, 0, 2, 4, 6,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0,
                0, 2, 4, 6, 0,
                0, 0, 0, 0, 0,
                2, 3, 8, 0, 0,
                0, 0, 12, 0, 0,
                0, 0, 0, 2, 3,
                8, 3, 0, 0, 0,
                0, 12, 0, 0, 0,
                0, 0, 0, 2, 4,
                8, 0, 0, 0, 0,
                0, 2, 4, 8, 4,
                0, 0, 0, 0, 0,
                2, 4, 8, 3, 11,
                13, 12
        };

        int move = 0;
        int iconPos = 0;

        // Same layout as getSpecialAttacks, with directional icons mirrored.
        for (int i = 0; i < movesTitles.length; i++){
            if (i == addMoves[move]){
                itemsList.add(getAdditionalMoveAttacks(movesTitles[i], iconArray[iconPos], iconArray[iconPos + 1], iconArray[iconPos + 2], iconArray[iconPos + 3], iconArray[iconPos + 4]));
                iconPos = iconPos + 5;
                if (move < addMoves.length - 1) {
                    move++;
                }
            } else if(i == superMove){
                itemsList.add(getSpecialAttacks(movesTitles[i], iconArray[iconPos], iconArray[iconPos +1], iconArray[iconPos + 2] ));
                iconPos = iconPos + 3;
            } else {
                itemsList.add(getSpecialAttacks(movesTitles[i], iconArray[iconPos], iconArray[iconPos + 1], iconArray[iconPos + 2],
                        iconArray[iconPos + 3], iconArray[iconPos + 4], iconArray[iconPos + 5], iconArray[iconPos + 6], iconArray[iconPos + 7],
                        iconArray[iconPos + 8]));
                iconPos = iconPos + 9;
            }
        }
        return itemsList;
    }

    /**
     * Three-icon factory, used only for the super row. Rows on this screen never set barTitle or
     * descriptions.
     */
    private MovesListItems getSpecialAttacks(String title2, int i1, int i2, int i3){
        MovesListItems specialAttacks = new MovesListItems();
        specialAttacks.moveTitle = title2;
        specialAttacks.icon1 = icons[i1];
        specialAttacks.icon2 = icons[i2];
        specialAttacks.icon3 = icons[i3];
        return specialAttacks;
    }

    /**
     * Fills add1-add5 instead of the icon fields; that is what makes a meter burn row differ.
     */
    private MovesListItems getAdditionalMoveAttacks(String title2, int i1, int i2, int i3, int i4, int i5){
        MovesListItems specialAttacks = new MovesListItems();
        specialAttacks.moveTitle = title2;
        specialAttacks.add1 = icons[i1];
        specialAttacks.add2 = icons[i2];
        specialAttacks.add3 = icons[i3];
        specialAttacks.add4 = icons[i4];
        specialAttacks.add5 = icons[i5];
        return specialAttacks;
    }

    /**
     * Nine-icon factory for every ordinary special. Any argument outside the range of icons throws
     * ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getSpecialAttacks(String title2, int i1, int i2, int i3,
                                             int i4, int i5, int i6, int i7, int i8, int i9){
        MovesListItems specialAttacks = new MovesListItems();
        specialAttacks.moveTitle = title2;
        specialAttacks.icon1 = icons[i1];
        specialAttacks.icon2 = icons[i2];
        specialAttacks.icon3 = icons[i3];
        specialAttacks.icon4 = icons[i4];
        specialAttacks.icon5 = icons[i5];
        specialAttacks.icon6 = icons[i6];
        specialAttacks.icon7 = icons[i7];
        specialAttacks.icon8 = icons[i8];
        specialAttacks.icon9 = icons[i9];
        return specialAttacks;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && specialAttacksAdapter != null){
            specialAttacksAdapter.notifyDataSetChanged();
        }
    }
}
