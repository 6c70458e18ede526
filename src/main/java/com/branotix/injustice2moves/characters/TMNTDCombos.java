/*
 * Builds the character's combo list page. It fills a RecyclerView with rows made from a name table
 * and an index table, turning each index into an icon from the array that ButtonSelectionLayout
 * supplies. Two lists are built, one for each facing, and both go to ComboAttacksAdapter together.
 * Tapping any row flips the shared DisplayMoves.facingRight flag, swaps the facing image in the
 * host activity and refreshes the adapter. The page also refreshes whenever it comes into view,
 * because other pages toggle the same flag.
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

public class TMNTDCombos extends Fragment {
    /**
     * Icon lookup table filled in onCreateView; every value in the index tables is a position in
     * it, so no index may reach its length.
     */
    private int[] icons;
    private ComboAttacksAdapter comboAttacksAdapter;
    /**
     * Ascending list of row positions that take the five-icon layout instead of nine; it is left
     * empty, so every row gets nine icons.
     */
    int[] addMoves;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        // The title view belongs to the host activity's layout, not to rootView, so the activity
        // must already contain it when this runs.
        String character = getString(R.string.char_donatello);
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        // Constructed only for its effects; the reference is not kept.
        new CheckFavorite(getContext(), getActivity(), getString(R.string.char_tmntdon));

        ButtonSelectionLayout idArray = new ButtonSelectionLayout(getActivity());
        // Must run before the list builders, because they read icons through
        // getAdditionalMoveAttacks and getComboAttacks.
        icons = idArray.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        decoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(decoration);

        // Must be set before the adapter is built on the next line: both builders read
        // addMoves.length, which would throw on a null field.
        addMoves = new int[]{};

        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);

        // Any tap toggles the facing, whatever the row; position is not used.
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ImageView facing = getActivity().findViewById(R.id.facing_direction);

                        // The flag is static on DisplayMoves, so every page that reads it sees the
                        // change; notifyDataSetChanged makes the adapter rebind all rows.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facing.setImageResource(R.mipmap.player_facing_left);

                            comboAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facing.setImageResource(R.mipmap.player_facing_right);

                            comboAttacksAdapter.notifyDataSetChanged();
                        }

                    }
                })
        );

        return rootView;
    }

    private List<MovesListItems> getComboAttacks() {
        List<MovesListItems> moves = new ArrayList<>();

        String names[] = {"Totally Tubular", "Hellacious", "Radical", "Bo Appetit", "Wicked", "Righteous", "Bossa Nova",
                "Shell-Ebrate", "Scrambled", "Secret of The Ooze", "Uh... Mega"};

        // Indices into icons, read nine per name, or five for a row listed in addMoves. With
        // addMoves empty, the 11 names use exactly 11 × 9 = 99 entries, so a new name needs nine
        // more entries or the reads run past the end.
        int images[] = {0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0, 0, 0, 0, 0, 16, 16, 6, 0, 0, 0, 0, 0, 0, 0, 16, 8, 0, 0, 0, 0, 0,
                3, 13, 16, 6, 0, 0, 0, 0, 0, 0, 0, 17, 5, 0, 0, 0, 0, 17, 16, 2, 13, 8, 0, 0, 0, 0, 17, 16, 1, 13, 8, 0,
                0, 0, 0, 0, 3, 13, 17, 6, 0, 0, 0, 0, 3, 13, 17, 17, 8, 0, 0, 0, 0, 0, 4, 13, 17, 5, 0, 0, 0, 0, 4, 13,
                17, 16, 8};
        // n is the read position in images and m the position in addMoves; n advances by the width
        // of each row built.
        int n = 0;
        int m = 0;
        for (int i = 0; i < names.length; i++) {
            // The && keeps addMoves[m] from being read when the array is empty. m stops at the
            // last entry instead of running past it, so addMoves must be ascending: {2, 5} gives
            // rows 2 and 5 five icons, while {5, 2} matches row 5 only.
            if (addMoves.length > 0 && i == addMoves[m]) {
                moves.add(getAdditionalMoveAttacks(names[i], images[n], images[n + 1], images[n + 2], images[n + 3], images[n + 4]));
                n += 5;
                if (m < addMoves.length - 1)
                    m++;
            } else {
                moves.add(getComboAttacks(names[i], images[n], images[n + 1], images[n + 2], images[n + 3], images[n + 4], images[n + 5], images[n + 6], images[n + 7], images[n + 8]));
                n += 9;
            }
        }

        return moves;
    }

    private List<MovesListItems> getComboAttacksLeft() {
        List<MovesListItems> moves = new ArrayList<>();

        String names[] = {"Totally Tubular", "Hellacious", "Radical", "Bo Appetit", "Wicked", "Righteous", "Bossa Nova",
                "Shell-Ebrate", "Scrambled", "Secret of The Ooze", "Uh... Mega"};

        // Same layout as the right-facing table; the two differ only where some 3s and 4s are
        // exchanged, so any edit must be made to both tables in step.
        int images[] = {0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0, 0, 0, 0, 0, 16, 16, 6, 0, 0, 0, 0, 0, 0, 0, 16, 8, 0, 0, 0, 0, 0,
                4, 13, 16, 6, 0, 0, 0, 0, 0, 0, 0, 17, 5, 0, 0, 0, 0, 17, 16, 2, 13, 8, 0, 0, 0, 0, 17, 16, 1, 13, 8, 0,
                0, 0, 0, 0, 4, 13, 17, 6, 0, 0, 0, 0, 4, 13, 17, 17, 8, 0, 0, 0, 0, 0, 3, 13, 17, 5, 0, 0, 0, 0, 3, 13,
                17, 16, 8};
        // Same walk as in getComboAttacks, so both lists have the same length and row order.
        int m = 0;
        int n = 0;
        for (int i = 0; i < names.length; i++) {
            if (addMoves.length > 0 && i == addMoves[m]) {
                moves.add(getAdditionalMoveAttacks(names[i], images[n], images[n + 1], images[n + 2], images[n + 3], images[n + 4]));
                n += 5;
                if (m < addMoves.length - 1)
                    m++;
            } else {
                moves.add(getComboAttacks(names[i], images[n], images[n + 1], images[n + 2], images[n + 3], images[n + 4], images[n + 5], images[n + 6], images[n + 7], images[n + 8]));
                n += 9;
            }
        }

        return moves;
    }

    /**
     * Fills only add1 to add5; icon1 to icon9 keep their default values.
     */
    private MovesListItems getAdditionalMoveAttacks(String name, int i1, int i2, int i3, int i4, int i5) {
        MovesListItems move = new MovesListItems();

        move.moveTitle = name;
        move.add1 = icons[i1];
        move.add2 = icons[i2];
        move.add3 = icons[i3];
        move.add4 = icons[i4];
        move.add5 = icons[i5];

        return move;
    }

    /**
     * Maps nine table indices through icons into icon1 to icon9; the add fields keep their
     * defaults.
     */
    private MovesListItems getComboAttacks(String name, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9) {
        MovesListItems move = new MovesListItems();

        move.moveTitle = name;
        move.icon1 = icons[i1];
        move.icon2 = icons[i2];
        move.icon3 = icons[i3];
        move.icon4 = icons[i4];
        move.icon5 = icons[i5];
        move.icon6 = icons[i6];
        move.icon7 = icons[i7];
        move.icon8 = icons[i8];
        move.icon9 = icons[i9];

        return move;
    }

    /**
     * Refreshes when the page comes into view, so the rows match a facing flag changed on another
     * page. The hint can arrive before onCreateView has built the adapter, hence the null check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (comboAttacksAdapter != null)
                comboAttacksAdapter.notifyDataSetChanged();
        }
    }

}
