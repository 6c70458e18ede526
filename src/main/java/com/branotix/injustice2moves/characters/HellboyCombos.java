/*
 * Builds the combo-attack page for the Hellboy character. It sets the activity title, registers
 * the favorite check, fetches the button icon table and fills a RecyclerView from two combo lists,
 * each built from its own index table. Both lists come from the same loop, which walks a flat
 * array of indexes into icons, taking nine per normal combo and five per entry listed in addMoves.
 * Tapping any row flips the static DisplayMoves.facingRight flag, swaps the facing image in the
 * host activity and redraws the list. Becoming visible in a pager redraws it too, so a flip made
 * on another page shows here.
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

public class HellboyCombos extends Fragment {

    /**
     * Drawable ids from ButtonSelectionLayout; every value in the icon tables is an index into
     * this array, so it must be filled before the list builders run.
     */
    private int[] icons;

    /**
     * Kept as a field so the click listener and setUserVisibleHint can refresh it; it stays null
     * until onCreateView runs.
     */
    private ComboAttacksAdapter comboAttacksAdapter;

    /* Indexes of the combos that are additional move sets (5 icons instead of 9),
     * e.g. if the 6th and 10th moves are extra moves, set to addMoves = new int[]{6,10}
     */
    int[] addMoves = new int[0];

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        //Inflate the Layout
        View characterView = inflater.inflate(R.layout.character_list_recycler, viewGroup, false);

        String character = getString(R.string.char_hellboy);

        //Create Character Title
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        // The title view belongs to the host activity, not to the inflated layout, so it is looked
        // up through getActivity().
        charTitle.setText(character.toUpperCase());

        //Add to Favorites
        new CheckFavorite(getContext(), getActivity(), character);

        // Get the button icons
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must run before the adapter is built below, since both list builders read icons.
        icons = buttonSelectionLayout.getIcons();

        //*****RECYCLER VIEW*****
        //Create layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        //Create recycler view
        RecyclerView recyclerView = characterView.findViewById(R.id.character_recycler_view);
        //Content changes don't change the layout size
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(layoutManager);

        //Add divider between items
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        //Create Adapter
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);

        // Toggle facing direction when list is clicked
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        // Looked up on each tap because the image lives in the activity layout,
                        // which the fragment does not hold a reference to.
                        ImageView facingImage = getActivity().findViewById(R.id.facing_direction);

                        // facingRight is a static field shared with the other pages, so flipping
                        // it here changes what they show when they next redraw; both branches
                        // notify the adapter so every row rebinds for the new direction.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facingImage.setImageResource(R.mipmap.player_facing_left);
                            comboAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facingImage.setImageResource(R.mipmap.player_facing_right);
                            comboAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );

        return characterView;
    }

    private List<MovesListItems> getComboAttacks() {
        List<MovesListItems> comboMoves = new ArrayList<>();

        // The order of titles fixes the order of the list and must match the row order of the icon
        // table below.
        String[] title = new String[] {
                "Blood of Azzael", "A Pack A Day", "The Chained Coffin", "Drinking With Skeletons", "B.P.R.D.",
                "Spilling Blood", "Darkness Calls", "Harbinger of The Apocalypse",
                "Garden of Souls", "Nature of The Beast", "Night Train", "Dark Waters"
        };

        // Nine indexes per combo, one row per title: 12 rows and 108 values. The loop reads them
        // strictly in sequence, so adding or removing a title means adding or removing its row at
        // the same position.
        int[] icon = new int[]{
                0,0,0,0,0,0,0,16,5,
                0,0,0,0,16,16,3,13,6,
                0,0,0,0,0,0,16,16,8,
                0,0,0,0,0,3,13,16,6,
                0,0,0,0,3,13,16,17,8,
                0,0,0,0,0,4,13,16,6,
                0,0,0,0,0,0,0,17,6,
                0,0,0,0,17,17,2,13,8,
                0,0,0,0,17,17,1,13,8,
                0,0,0,0,0,3,13,17,6,
                0,0,0,0,3,13,17,17,8,
                0,0,0,0,0,4,13,17,8
        };//12

        // moveNumber points at the next addMoves entry to match; moveIcon is the offset of the
        // current combo's first index in icon.
        int moveNumber = 0;
        int moveIcon = 0;

        for (int titleIndex = 0; titleIndex < title.length; titleIndex++) {
            String aTitle = title[titleIndex];
            // addMoves entries are compared with the zero-based titleIndex and must be ascending,
            // because only the entry at moveNumber is checked. The length check keeps an empty
            // array from being indexed; with it empty, as now, every title takes the nine-icon
            // branch.
            if (addMoves.length > 0 && titleIndex == addMoves[moveNumber]) {
                comboMoves.add(getAdditionalMoveAttacks(aTitle, (icon[moveIcon]), (icon[moveIcon + 1]),
                        (icon[moveIcon + 2]), (icon[moveIcon + 3]), (icon[moveIcon + 4])));
                // Five values are consumed, so the next combo starts right after them.
                moveIcon += 5;

                // moveNumber stops at the last entry; titleIndex has already passed that value, so
                // no later title matches it again.
                if (moveNumber < addMoves.length - 1) {
                    moveNumber += 1;
                }
            } else {
                comboMoves.add(getComboAttacks(aTitle, (icon[moveIcon]), (icon[moveIcon + 1]),
                        (icon[moveIcon + 2]), (icon[moveIcon + 3]), (icon[moveIcon + 4]),
                        (icon[moveIcon + 5]), (icon[moveIcon + 6]), (icon[moveIcon + 7]),
                        (icon[moveIcon + 8])));
                // Example: the second title starts at offset 9 and reads icon[9] through icon[17],
                // after which moveIcon becomes 18.
                moveIcon += 9;
            }
        }

        return comboMoves;
    }

    /**
     * Same loop as getComboAttacks over the same titles but with a second table; the adapter
     * receives both lists, so the two tables must keep the same length and row layout.
     */
    private List<MovesListItems> getComboAttacksLeft() {
        List<MovesListItems> comboMoves = new ArrayList<>();

        String[] title = new String[] {
                "Blood of Azzael", "A Pack A Day", "The Chained Coffin", "Drinking With Skeletons", "B.P.R.D.",
                "Spilling Blood", "Darkness Calls", "Harbinger of The Apocalypse",
                "Garden of Souls", "Nature of The Beast", "Night Train", "Dark Waters"
        };

        // Differs from the first table only in some entries of some rows; for example the second
        // row holds 4 where the first holds 3.
        int[] icon = new int[]{
                0,0,0,0,0,0,0,16,5,
                0,0,0,0,16,16,4,13,6,
                0,0,0,0,0,0,16,16,8,
                0,0,0,0,0,4,13,16,6,
                0,0,0,0,4,13,16,17,8,
                0,0,0,0,0,3,13,16,6,
                0,0,0,0,0,0,0,17,6,
                0,0,0,0,17,17,2,13,8,
                0,0,0,0,17,17,1,13,8,
                0,0,0,0,0,4,13,17,6,
                0,0,0,0,4,13,17,17,8,
                0,0,0,0,0,3,13,17,8
        };//12

        int moveNumber = 0;
        int moveIcon = 0;

        for (int titleIndex = 0; titleIndex < title.length; titleIndex++) {
            String aTitle = title[titleIndex];
            if (addMoves.length > 0 && titleIndex == addMoves[moveNumber]) {
                comboMoves.add(getAdditionalMoveAttacks(aTitle, (icon[moveIcon]), (icon[moveIcon + 1]),
                        (icon[moveIcon + 2]), (icon[moveIcon + 3]), (icon[moveIcon + 4])));
                moveIcon += 5;

                if (moveNumber < addMoves.length - 1) {
                    moveNumber += 1;
                }
            } else {
                comboMoves.add(getComboAttacks(aTitle, (icon[moveIcon]), (icon[moveIcon + 1]),
                        (icon[moveIcon + 2]), (icon[moveIcon + 3]), (icon[moveIcon + 4]),
                        (icon[moveIcon + 5]), (icon[moveIcon + 6]), (icon[moveIcon + 7]),
                        (icon[moveIcon + 8])));
                moveIcon += 9;
            }
        }

        return comboMoves;
    }

    /**
     * Fills only the add1 to add5 fields, resolving each index through icons; an index outside
     * icons throws ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getAdditionalMoveAttacks(String title, int icon1, int icon2, int icon3,
                                         int icon4, int icon5) {
        MovesListItems items = new MovesListItems();
        items.moveTitle = title;
        items.add1 = icons[icon1];
        items.add2 = icons[icon2];
        items.add3 = icons[icon3];
        items.add4 = icons[icon4];
        items.add5 = icons[icon5];
        return items;
    }

    /**
     * Fills icon1 to icon9 by resolving each index through icons, so the item carries drawable ids
     * rather than table indexes.
     */
    private MovesListItems getComboAttacks(String title, int icon1, int icon2, int icon3, int icon4,
                                   int icon5, int icon6, int icon7, int icon8, int icon9) {

        MovesListItems items = new MovesListItems();
        items.moveTitle = title;
        items.icon1 = icons[icon1];
        items.icon2 = icons[icon2];
        items.icon3 = icons[icon3];
        items.icon4 = icons[icon4];
        items.icon5 = icons[icon5];
        items.icon6 = icons[icon6];
        items.icon7 = icons[icon7];
        items.icon8 = icons[icon8];
        items.icon9 = icons[icon9];

        return items;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before onCreateView, while the adapter is still null, hence the
        // check. On becoming visible the list redraws so a facing flip made on another page is
        // reflected.
        if (isVisibleToUser && comboAttacksAdapter != null) {
            comboAttacksAdapter.notifyDataSetChanged();
        }
    }
}
