/*
 * Builds the scrollable list of named combo strings for one character and lets a tap anywhere in
 * the list flip the player's facing direction. onCreateView sets the shared title and favorite
 * state and loads the button icon resources into a field. It then builds two lists from flat
 * tables of icon indices, one for facing right and one mirrored, and hands both to the adapter.
 * The ten-argument helper resolves each table index against the icon field, so that field must be
 * filled before either list is built. The facing flag lives in the static
 * DisplayMoves.facingRight, which other pages also flip, so the adapter is refreshed whenever this
 * page becomes visible.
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

public class BlackCanaryCombos extends Fragment {

    /**
     * Icon resources from ButtonSelectionLayout; the integers in the move tables are positions in
     * this array, not resources themselves.
     */
    private int[] icons;
    ComboAttacksAdapter comboAttacksAdapter;
    int[] addMoves;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        //Obtain the character name
        String character = getString(R.string.char_blackcanary);

        //Set the character name on the screen
        ((TextView) getActivity().findViewById(R.id.character_title)).setText(character.toUpperCase());

        //Obtain the favorite status of the character
        new CheckFavorite(getContext(), getActivity(), character);

        //Get the icons from this activity
        ButtonSelectionLayout layout = new ButtonSelectionLayout(getActivity());
        // Must run before the adapter is built below, because the helper that resolves table
        // entries reads this field.
        icons = layout.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        //Create the recycler view
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new
                DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(),
                R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        //Create the adapter
        addMoves = new int[]{};
        // Both lists are built here, right-facing first and mirrored second; addMoves is left
        // empty for this page.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);

        //When an item is selected
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                        // Any tap, whatever the position, inverts the static flag and swaps the
                        // indicator image; notifyDataSetChanged then rebinds every row under the
                        // new flag value.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facingDirection.setImageResource(R.mipmap.player_facing_left);
                            comboAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facingDirection.setImageResource(R.mipmap.player_facing_right);
                            comboAttacksAdapter.notifyDataSetChanged();
                        }

                    }
                })
        );

        return rootView;
    }

    //Get the combo attacks for this character
    private List<MovesListItems> getComboAttacks() {
        List<MovesListItems> allItems = new ArrayList<>();
        String[] moveTitle = {"Controlling Conflict", "No Turning Back", "New Wings", "My Terms",
                "Birds of Prey", "Learning To Fly", "Soaring High", "Inner Strength",
                "Game Changer", "Team Seven", "Breaking Point", "Holding Back"};
        //Nine icon indices per move
        int[] icons = {0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0, 0, 0, 0, 0, 16, 16, 6, 0, 0, 0, 16, 16, 17, 5,
                13, 8, 0, 0, 0, 0, 0, 0, 16, 16, 8, 0, 0, 0, 0, 0, 4, 13, 16, 8, 0, 0, 0, 0, 4,
                13, 16, 19, 8, 0, 0, 0, 0, 0, 3, 13, 16, 6, 0, 0, 0, 0, 0, 0, 0, 17, 5, 0, 0, 0,
                0, 0, 17, 1, 13, 8, 0, 0, 0, 0, 0, 0, 0, 17, 8, 0, 0, 0, 0, 0, 0, 17, 19, 8,
                0, 0, 0, 0, 0, 0, 0, 19, 8};
        int i = 0;

        // Walks the table nine entries at a time: move 0 ("Controlling Conflict") takes entries 0
        // to 8, that is 0,0,0,0,0,0,0,16,5, and move 1 starts at i = 9. The 108 entries exactly
        // cover the 12 titles, so a new title without nine more entries throws
        // ArrayIndexOutOfBoundsException.
        for (int move = 0; move < moveTitle.length; move++) {
            allItems.add(getComboAttacks(moveTitle[move], icons[i], icons[i + 1], icons[i + 2],
                    icons[i + 3], icons[i + 4], icons[i + 5], icons[i + 6], icons[i + 7], icons[i + 8]));
            i += 9;
        }

        return allItems;
    }

    //Get the combo attacks mirrored for this character
    private List<MovesListItems> getComboAttacksLeft() {
        List<MovesListItems> allItems = new ArrayList<>();
        String[] moveTitle = {"Controlling Conflict", "No Turning Back", "New Wings", "My Terms",
                "Birds of Prey", "Learning To Fly", "Soaring High", "Inner Strength",
                "Game Changer", "Team Seven", "Breaking Point", "Holding Back"};
        // Same layout as the right-facing table; the only differences are three entries, in the
        // fifth, sixth and seventh moves, where 3 and 4 are exchanged.
        int[] icons = {0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0, 0, 0, 0, 0, 16, 16, 6, 0, 0, 0, 16, 16, 17, 5,
                13, 8, 0, 0, 0, 0, 0, 0, 16, 16, 8, 0, 0, 0, 0, 0, 3, 13, 16, 8, 0, 0, 0, 0, 3,
                13, 16, 19, 8, 0, 0, 0, 0, 0, 4, 13, 16, 6, 0, 0, 0, 0, 0, 0, 0, 17, 5, 0, 0, 0,
                0, 0, 17, 1, 13, 8, 0, 0, 0, 0, 0, 0, 0, 17, 8, 0, 0, 0, 0, 0, 0, 17, 19, 8,
                0, 0, 0, 0, 0, 0, 0, 19, 8};
        int i = 0;

        for (int move = 0; move < moveTitle.length; move++) {
            allItems.add(getComboAttacks(moveTitle[move], icons[i], icons[i + 1], icons[i + 2],
                    icons[i + 3], icons[i + 4], icons[i + 5], icons[i + 6], icons[i + 7], icons[i + 8]));
            i += 9;
        }

        return allItems;
    }

    /**
     * Turns nine table indices into one row by looking each up in the icons field, not in the
     * method-local table of the same name in the callers; an index outside that array throws. For
     * move 0 the last two slots become icons[16] and icons[5].
     */
    private MovesListItems getComboAttacks(String title, int icon1, int icon2, int icon3, int icon4, int icon5,
                                           int icon6, int icon7, int icon8, int icon9) {
        MovesListItems moves = new MovesListItems();

        moves.moveTitle = title;
        moves.icon1 = icons[icon1];
        moves.icon2 = icons[icon2];
        moves.icon3 = icons[icon3];
        moves.icon4 = icons[icon4];
        moves.icon5 = icons[icon5];
        moves.icon6 = icons[icon6];
        moves.icon7 = icons[icon7];
        moves.icon8 = icons[icon8];
        moves.icon9 = icons[icon9];

        return moves;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is null if the hint arrives before onCreateView has run; the refresh picks
        // up a facing change made while another page was in front.
        if (isVisibleToUser && comboAttacksAdapter != null) {
            comboAttacksAdapter.notifyDataSetChanged();
        }
    }

}
