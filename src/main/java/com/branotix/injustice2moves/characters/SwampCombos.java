/*
 * Shows the combo list for one character as a scrolling list of rows, each with a title and nine
 * button icons. onCreateView loads the icon set first. It then builds two parallel row lists, one
 * per facing direction, from fixed tables of indices into that set, and hands both to a
 * ComboAttacksAdapter. Tapping any row flips the static DisplayMoves.facingRight flag and the
 * facing icon in the host activity, then redraws. Becoming visible in the pager also redraws, so a
 * flip made on a sibling page shows up here.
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

public class SwampCombos extends Fragment {

    /**
     * Handed to the adapter as it is; onCreateView sets it to an empty array.
     */
    int addMoves[];
    private ComboAttacksAdapter comboAttacksAdapter;
    /**
     * Icon set from ButtonSelectionLayout. Every table value in this class is an index into it, so
     * it must be filled before either list is built.
     */
    private int[] icons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.character_list_recycler,container,false);
        String character = getString(R.string.char_swamp);
        ((TextView) getActivity().findViewById(R.id.character_title)).setText(character.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), character);
        // This must run before getComboAttacks and getComboAttacksLeft below, which read icons for
        // every row; moving it later would throw a NullPointerException.
        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true); //improves performance
        recyclerView.setLayoutManager(linearLayoutManager);
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        Drawable horizontalDivider = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(horizontalDivider);
        recyclerView.addItemDecoration(dividerItemDecoration);

        addMoves = new int[] {};

        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);

        // A tap on any row toggles the facing direction; the tapped position is not used.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                ImageView button = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    button.setImageResource(R.mipmap.player_facing_left);
                    comboAttacksAdapter.notifyDataSetChanged(); //refreshes screen to allow user to immediately see arrow direction change
                } else {
                    DisplayMoves.facingRight = true;
                    button.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }

        }));

        return rootView;
    }

    private List<MovesListItems> getComboAttacks() {
        int iconPlace = 0;
        List<MovesListItems> moves = new ArrayList<>();

        String[] moveTitle = {"Dark Genesis", "Deep Roots", "Marsh March", "Throwing Shade", "Regenesis", "Bad Seed", "Bogged Down", "Double Trouble", "Family Tree", "Earth To Earth", "Healing The Breach", "Parliament of Trees", "Killing Field"};

        // Nine indices per title, in title order: move i uses entries 9*i to 9*i+8, so Deep Roots
        // (i = 1) takes entries 9 to 17. The spacing inside the literal does not mark move
        // boundaries. The table must hold 13 × 9 = 117 entries, or the last reads run past the
        // end.
        int[] moveIcons = {0,0,0,0,0,0,0,16,5,0,0,0,0,0,   0,16,16,8,0,0,0,0,0,3,13,16,6,0,0,0,0,   0,0,0,17,5,0,0,0,0,   0,0,17,16,8,0,0,0,0,0,3,13,17,6,0,0,0,0,3,13,17,17,8,0,0,0,0,0,3,13,17,8,0,0,0,0,3,13,17,19,6,0,0,0,3,13,17,19,17,8,0,0,0,0,0,4,13,17,5,0,0,0,0,0,4,13,17,8,0,0,0,0,4,13,17,19,8};

        for (int i = 0; i < moveTitle.length; i++) {
            moves.add(getComboAttacks(moveTitle[i], moveIcons[iconPlace], moveIcons[iconPlace+1], moveIcons[iconPlace+2], moveIcons[iconPlace+3], moveIcons[iconPlace+4], moveIcons[iconPlace+5], moveIcons[iconPlace+6], moveIcons[iconPlace+7], moveIcons[iconPlace+8]));
            iconPlace = iconPlace + 9;
        }

        return moves;
    }

    private List<MovesListItems> getComboAttacksLeft() {
        int iconPlace = 0;
        List<MovesListItems> moves = new ArrayList<>();

        String[] moveTitle = {"Dark Genesis", "Deep Roots", "Marsh March", "Throwing Shade", "Regenesis", "Bad Seed", "Bogged Down", "Double Trouble", "Family Tree", "Earth To Earth", "Healing The Breach", "Parliament of Trees", "Killing Field"};

        // Same layout as the right-facing table, with some indices exchanged so rows drawn while
        // facing left pick different icons.
        int[] moveIcons = {0,0,0,0,0,0,0,16,5,0,0,0,0,0,   0,16,16,8,0,0,0,0,0,4,13,16,6,0,0,0,0,   0,0,0,17,5,0,0,0,0,   0,0,17,16,8,0,0,0,0,0,4,13,17,6,0,0,0,0,4,13,17,17,8,0,0,0,0,0,4,13,17,8,0,0,0,0,4,13,17,19,6,0,0,0,4,13,17,19,17,8,0,0,0,0,0,3,13,17,5,0,0,0,0,0,3,13,17,8,0,0,0,0,3,13,17,19,8};

        for (int i = 0; i < moveTitle.length; i++) {
            moves.add(getComboAttacks(moveTitle[i], moveIcons[iconPlace], moveIcons[iconPlace+1], moveIcons[iconPlace+2], moveIcons[iconPlace+3], moveIcons[iconPlace+4], moveIcons[iconPlace+5], moveIcons[iconPlace+6], moveIcons[iconPlace+7], moveIcons[iconPlace+8]));
            iconPlace = iconPlace + 9;
        }

        return moves;
    }

    /**
     * Turns one title and nine table indices into a row by looking each index up in icons; an
     * index at or beyond icons.length throws.
     */
    private MovesListItems getComboAttacks(String moveTitle, int moveIcons, int moveIcons2, int moveIcons3, int moveIcons4, int moveIcons5, int moveIcons6, int moveIcons7, int moveIcons8, int moveIcons9) {
        MovesListItems moveCategory = new MovesListItems();
        moveCategory.moveTitle = moveTitle;
        moveCategory.icon1 = icons[moveIcons];
        moveCategory.icon2 = icons[moveIcons2];
        moveCategory.icon3 = icons[moveIcons3];
        moveCategory.icon4 = icons[moveIcons4];
        moveCategory.icon5 = icons[moveIcons5];
        moveCategory.icon6 = icons[moveIcons6];
        moveCategory.icon7 = icons[moveIcons7];
        moveCategory.icon8 = icons[moveIcons8];
        moveCategory.icon9 = icons[moveIcons9];
        return moveCategory;
    }

    /**
     * A pager can call this before onCreateView has made the adapter, hence the null check. When
     * the page comes into view, the rows are rebound so they use the current
     * DisplayMoves.facingRight.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && comboAttacksAdapter != null) { //notifies on change to facing direction variable
            comboAttacksAdapter.notifyDataSetChanged();
        }
    }
}
