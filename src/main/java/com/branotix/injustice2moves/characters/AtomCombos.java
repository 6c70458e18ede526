/*
 * Builds the Atom combo-attacks page the same way as the basic page: header, favorite check and
 * icon table, then a RecyclerView given a right-facing and a left-facing list. Each list pairs ten
 * combo names with a flat icon-index table at nine indices per row, because addMoves is empty and
 * so no row takes the five-icon form. Tapping any row flips the shared DisplayMoves.facingRight
 * flag and rebinds, and setUserVisibleHint rebinds whenever the page becomes visible.
 */
package com.branotix.injustice2moves.characters;

import android.annotation.SuppressLint;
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

public class AtomCombos extends Fragment {
    private int[] icons;
    private ComboAttacksAdapter comboAttacksAdapter;
    /**
     * Positions that take five icons instead of nine. It is empty here and is also passed to the
     * adapter; if filled, the entries must be ascending.
     */
    int[] addMoves;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_atom);

        TextView header = getActivity().findViewById(R.id.character_title);
        header.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation());

        itemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecoration);

        // This must be assigned before the two builders run, because they read it; an empty array
        // means every row uses the nine-index form.
        addMoves = new int[]{};

        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);

        // The position is ignored; any tap toggles the direction for the whole list and rebinds
        // it.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingImageView = getActivity().findViewById(R.id.facing_direction);

                if (DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    facingImageView.setImageResource(R.mipmap.player_facing_left);

                    comboAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingImageView.setImageResource(R.mipmap.player_facing_right);

                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    private List<MovesListItems> getComboAttacks() {
        List<MovesListItems> moves = new ArrayList<>();

        // This must stay aligned with the icon table, since each name reads the next nine indices.
        String[] moveName = {
                "Doesn't Matter",
                "Over Exposed",
                "Take A Cell-Fie",
                "Ion You",
                "Element of Surprise",
                "Micro Aggression",
                "Staying Positive",
                "Up And Atom",
                "Periodically Wrong",
                "Overreacting"
        };

        int c = 0;

        // Ten rows of nine indices into icons, 90 values in all. Adding a name needs nine more
        // values here, or every later row misaligns.
        int[] icon = {
                0, 0, 0, 0, 0, 0, 0, 16, 5, //Doesn't Matter
                0, 0, 0, 0, 0, 0, 16, 16, 6, //Over Exposed
                0, 0, 0, 0, 0, 3, 13, 16, 6, //Take A Cell-Fie
                0, 0, 0, 0, 3, 13, 16, 17, 8, //Ion You
                0, 0, 0, 0, 0, 0, 0, 17, 6, //Element of Surprise
                0, 0, 0, 0, 0, 0, 17, 17, 8, //Micro Aggression
                0, 0, 0, 0, 0, 3, 13, 17, 5, //Staying Positive
                0, 0, 0, 0, 3, 13, 17, 16, 8, //Up And Atom
                0, 0, 0, 0, 0, 4, 13, 17, 5, //Periodically Wrong
                0, 0, 0, 0, 4, 13, 17, 16, 6 //Overreacting
        };


        int moveCount = 0;

        for (int mb = 0; mb < moveName.length; mb++) {

            // The length check prevents indexing into an empty addMoves. With the current empty
            // array this branch never runs, and every row goes to the else branch.
            if (addMoves.length > 0 && mb == addMoves[moveCount]) {
                moves.add(getAdditionalMoveAttacks(moveName[mb], icon[c], icon[c + 1], icon[c + 2], icon[c + 3], icon[c + 4]));
                c = c + 5;
                // Rather than stepping past the end, moveCount stays on the last entry; once that
                // position has been passed it cannot match again, because mb only grows.
                if (moveCount < addMoves.length - 1) {
                    moveCount = moveCount + 1;
                }
            } else {
                moves.add(getComboAttacks(moveName[mb], icon[c], icon[c + 1], icon[c + 2], icon[c + 3], icon[c + 4], icon[c + 5], icon[c + 6], icon[c + 7], icon[c + 8]));
                // Example: row 3, "Ion You", starts at c = 27 and reads icon[27] to icon[35],
                // leaving c at 36.
                c = c + 9;
            }
        }
        return moves;
    }

    /**
     * Mirror of getComboAttacks; its table differs only in rows 2, 3, 6, 7, 8 and 9, where the
     * values 3 and 4 are exchanged.
     */
    private List<MovesListItems> getComboAttacksLeft() {
        List<MovesListItems> moves = new ArrayList<>();

        String[] moveName = {
                "Doesn't Matter",
                "Over Exposed",
                "Take A Cell-Fie",
                "Ion You",
                "Element of Surprise",
                "Micro Aggression",
                "Staying Positive",
                "Up And Atom",
                "Periodically Wrong",
                "Overreacting"
        };

        int c = 0;

        int[] icon = {
                0, 0, 0, 0, 0, 0, 0, 16, 5, //Doesn't Matter
                0, 0, 0, 0, 0, 0, 16, 16, 6, //Over Exposed
                0, 0, 0, 0, 0, 4, 13, 16, 6, //Take A Cell-Fie
                0, 0, 0, 0, 4, 13, 16, 17, 8, //Ion You
                0, 0, 0, 0, 0, 0, 0, 17, 6, //Element of Surprise
                0, 0, 0, 0, 0, 0, 17, 17, 8, //Micro Aggression
                0, 0, 0, 0, 0, 4, 13, 17, 5, //Staying Positive
                0, 0, 0, 0, 4, 13, 17, 16, 8, //Up And Atom
                0, 0, 0, 0, 0, 3, 13, 17, 5, //Periodically Wrong
                0, 0, 0, 0, 3, 13, 17, 16, 6 //Overreacting
        };

        int moveCount = 0;

        for (int mb = 0; mb < moveName.length; mb++) {

            if (addMoves.length > 0 && mb == addMoves[moveCount]) {
                moves.add(getAdditionalMoveAttacks(moveName[mb], icon[c], icon[c + 1], icon[c + 2], icon[c + 3], icon[c + 4]));
                c = c + 5;
                if (moveCount < addMoves.length - 1) {
                    moveCount = moveCount + 1;
                }
            } else {
                moves.add(getComboAttacks(moveName[mb], icon[c], icon[c + 1], icon[c + 2], icon[c + 3], icon[c + 4], icon[c + 5], icon[c + 6], icon[c + 7], icon[c + 8]));
                c = c + 9;
            }
        }
        return moves;
    }

    /**
     * Five-icon row stored in add1 to add5; it is never reached while addMoves is empty.
     */
    private MovesListItems getAdditionalMoveAttacks(String moveName, int i1, int i2, int i3, int i4, int i5) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = moveName;
        moves.add1 = icons[i1];
        moves.add2 = icons[i2];
        moves.add3 = icons[i3];
        moves.add4 = icons[i4];
        moves.add5 = icons[i5];

        return moves;
    }


    /**
     * Nine-icon row that maps each table index to a drawable in icon1 to icon9.
     */
    private MovesListItems getComboAttacks(String moveName, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = moveName;
        moves.icon1 = icons[i1];
        moves.icon2 = icons[i2];
        moves.icon3 = icons[i3];
        moves.icon4 = icons[i4];
        moves.icon5 = icons[i5];
        moves.icon6 = icons[i6];
        moves.icon7 = icons[i7];
        moves.icon8 = icons[i8];
        moves.icon9 = icons[i9];

        return moves;
    }

    /**
     * Rebinds on becoming visible, since the static facing flag may have changed on another page;
     * skipped before onCreateView has created the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && comboAttacksAdapter != null){
            comboAttacksAdapter.notifyDataSetChanged();
        }
    }

}
