/*
 * Builds the scrolling list of the character's named combo attacks, each shown as a row of up to
 * nine button icons. onCreateView fills the icon table first, then builds two lists from fixed
 * index tables and hands both to ComboAttacksAdapter. Tapping any row flips the shared
 * DisplayMoves.facingRight flag, swaps the facing image in the host activity and redraws the list.
 * The list is also redrawn whenever the page becomes visible, so a flip made on another page shows
 * here.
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

public class AquamanCombos extends Fragment {

    /**
     * Held as a field so the touch listener and setUserVisibleHint can redraw it; it stays null
     * until onCreateView runs.
     */
    ComboAttacksAdapter comboAttacksAdapter;

    /**
     * Icon resources from ButtonSelectionLayout; each number in the button tables below is an
     * index into this array.
     */
    private int[] icons;
    int[] addMoves;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_aquaman);

        // The title view belongs to the host activity's layout, not this fragment's, so it is
        // found through getActivity() and needs the fragment to be attached.
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        CheckFavorite checkFavorite = new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must run before the lists are built below, since getComboAttacks reads icons for every
        // entry.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        addMoves = new int[]{};

        // Both lists are built once here from the same names; only their button tables differ.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);

        // The tapped position is not used: a tap on any row toggles the facing direction for the
        // whole list.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView facing_direction = getActivity().findViewById(R.id.facing_direction);

                // DisplayMoves.facingRight is a static flag, so the new direction is seen by every
                // page that reads it, not only this one.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facing_direction.setImageResource(R.mipmap.player_facing_left);
                    comboAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facing_direction.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    private List<MovesListItems> getComboAttacks() {

        List<MovesListItems> items = new ArrayList<>();

        String[] names;

        names = new String[]{
                "Seven Seas",
                "Aquatic Ace",
                "From The Depths",
                "Huzzah",
                "Marine Marvel",
                "Water Damage",
                "Tsunami Slam",
                "Atlantean Strength",
                "Orin Origin",
                "Deep Sea",
                "Rip Tide"
        };

        int[] buttons;

            // Eleven rows of nine icon indexes, one row per name in the same order; shorter combos
            // are filled at the front with 0 entries.
            buttons = new int[]{
                    0,0,0,0,0,0,0,16,5,
                    0,0,0,0,0,16,16,17,8,
                    0,0,0,0,0,3,13,16,6,
                    0,0,0,0,3,13,16,17,8,
                    0,0,0,0,0,4,13,16,8,
                    0,0,0,0,4,13,16,19,6,
                    0,0,0,0,0,0,0,17,6,
                    0,0,0,0,0,0,17,17,8,
                    0,0,0,3,13,17,1,13,8,
                    0,0,0,4,13,17,5,13,8,
                    0,0,4,13,17,5,13,19,4
            };

        // p advances by nine per name, so row i reads buttons[9*i] to buttons[9*i+8]; for i = 2, p
        // = 18 and the row is buttons[18] to buttons[26]. The table must hold nine entries per
        // name or the reads run past its end.
        for (int i = 0 , p = 0; i < names.length; i++, p = p + 9) {
            items.add(getComboAttacks(
                    names[i], buttons[p], buttons[p + 1],
                    buttons[p + 2], buttons[p + 3], buttons[p + 4],
                    buttons[p + 5], buttons[p + 6], buttons[p + 7],
                    buttons[p + 8]
            ));
        }

        return items;
    }

    private List<MovesListItems> getComboAttacksLeft() {

        List<MovesListItems> items = new ArrayList<>();

        String[] names;

        names = new String[]{
                "Seven Seas",
                "Aquatic Ace",
                "From The Depths",
                "Huzzah",
                "Marine Marvel",
                "Water Damage",
                "Tsunami Slam",
                "Atlantean Strength",
                "Orin Origin",
                "Deep Sea",
                "Rip Tide"
        };

        int[] buttons;

            // Same layout as the table in getComboAttacks, except that every 3 there is a 4 here
            // and every 4 there is a 3; all other indexes match.
            buttons = new int[]{
                    0,0,0,0,0,0,0,16,5,
                    0,0,0,0,0,16,16,17,8,
                    0,0,0,0,0,4,13,16,6,
                    0,0,0,0,4,13,16,17,8,
                    0,0,0,0,0,3,13,16,8,
                    0,0,0,0,3,13,16,19,6,
                    0,0,0,0,0,0,0,17,6,
                    0,0,0,0,0,0,17,17,8,
                    0,0,0,4,13,17,1,13,8,
                    0,0,0,3,13,17,5,13,8,
                    0,0,3,13,17,5,13,19,3
            };

        for (int i = 0 , p = 0; i < names.length; i++, p = p + 9) {
            items.add(getComboAttacks(
                    names[i], buttons[p], buttons[p + 1],
                    buttons[p + 2], buttons[p + 3], buttons[p + 4],
                    buttons[p + 5], buttons[p + 6], buttons[p + 7],
                    buttons[p + 8]
            ));
        }

        return items;
    }

    /**
     * Turns nine icon indexes into one MovesListItems by looking each up in icons; an index at or
     * beyond icons.length throws ArrayIndexOutOfBoundsException, and the largest used here is 19.
     */
    private MovesListItems getComboAttacks(String name, int buttons1, int buttons2, int buttons3,
                                           int buttons4, int buttons5, int buttons6, int buttons7,
                                           int buttons8, int buttons9) {

        MovesListItems items = new MovesListItems();
        items.moveTitle = name;

        items.icon1 = icons[buttons1];
        items.icon2 = icons[buttons2];
        items.icon3 = icons[buttons3];
        items.icon4 = icons[buttons4];
        items.icon5 = icons[buttons5];
        items.icon6 = icons[buttons6];
        items.icon7 = icons[buttons7];
        items.icon8 = icons[buttons8];
        items.icon9 = icons[buttons9];

        return items;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Redraw when this page is shown so it reflects a facing direction changed on another
        // page; before onCreateView the adapter is null and nothing is done.
        if (isVisibleToUser) {

            if (comboAttacksAdapter != null) {
                comboAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
