/*
 * Builds and shows the special-attack list for one character in a RecyclerView. onCreateView loads
 * the icon table, fixes which row positions are five-icon additional rows and which one is the
 * three-icon super row, then builds a right-facing and a left-facing list of MovesListItems from
 * hard-coded tables. Both lists go to SpecialAttacksAdapter. Tapping a row toggles the static
 * DisplayMoves.facingRight flag, swaps the facing image and asks the adapter to redraw, and the
 * list is refreshed again whenever the page becomes visible.
 */
package com.branotix.injustice2moves.characters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.DisplayMoves;
import com.branotix.injustice2moves.R;

import java.util.ArrayList;
import java.util.List;

public class EnchantressSpecial extends Fragment {

    /**
     * Null until onCreateView runs; the click listener and setUserVisibleHint both redraw through
     * it.
     */
    private SpecialAttacksAdapter specialAttacksAdapter;

    private int[] icons;
    /**
     * Ascending row positions drawn as five-icon rows; the builders read index 0 unconditionally,
     * so it must not be empty.
     */
    private int[] addMoves;
    /**
     * The single row position drawn as a three-icon row.
     */
    private int superMove;

    public EnchantressSpecial() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View rootView = layoutInflater.inflate(R.layout.character_list_recycler, viewGroup, false);

        final String CHARACTER_NAME = getString(R.string.char_enchantress);

        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(CHARACTER_NAME.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), CHARACTER_NAME);

        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));

        recyclerView.addItemDecoration(divider);

        // Trace of the row plan for 13 moves: positions 2, 4 and 6 are additional rows, 11 is the
        // super row, and the remaining nine are nine-icon rows.
        addMoves = new int[]{2,4,6};
        superMove = 11;
        // These two arrays go only to the adapter. The list builders still build position 12 as an
        // ordinary nine-icon row.
        int[] doubleAddMoves = new int[]{12};
        int[] doubleSuperMoves = new int[]{};

        // Both list builders run here, after icons has been set.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove, doubleAddMoves, doubleSuperMoves);

        recyclerView.setAdapter(specialAttacksAdapter);

        // Tapping a row flips the facing direction and redraws the list
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                if(DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);

                    specialAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);

                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * Populate and return a List<MovesListItems> object with move names and the icons of each move name
     * Note: Additional Moves require 5 icons to be displayed
     * Note: Super Moves require 3 icons to be displayed
     * Note: Special Moves require 9 icons to be displayed
     */
    private List<MovesListItems> getSpecialAttacks() {

        // Rows come back in specialMoveList order, one per name, with no descriptions set.
        List<MovesListItems> specialAttacks = new ArrayList<>();

        // All Move Names
        String[] specialMoveList = {
                "Hell's Gate",
                "Astral Soul Rip",
                "• Meter Burn",
                "Spell of Protection",
                "• Cancel",
                "Pentacle Hex",
                "• Meter Burn",
                "Vanish",
                "Up Vanish",
                "(Air) Dash Forward",
                "(Air) Dash Away",
                "Out of Body Experience",
                "(Air) Out of Body Experience"};

        // Read sequentially by row type: three additional rows of 5, one super row of 3 and nine
        // regular rows of 9 give 15 + 3 + 81 = 99 entries, which is the array length.
        int[] icon = {0, 0, 0, 0, 0, 0, 3, 4, 5,
                0, 0, 0, 0, 0, 0, 3, 4, 6,
                0, 0, 0, 0, 12, 0, 0, 0, 0,
                0, 0, 2, 2, 6, 0, 0, 2, 2,
                6, 0, 0, 0, 0, 0, 0, 3, 4,
                8, 0, 0, 0, 0, 12, 0, 0, 0,
                0, 0, 0, 2, 3, 8, 0, 0, 0,
                0, 0, 2, 3, 8, 1, 0, 0, 0,
                0, 0, 0, 0, 4, 4, 0, 0, 0,
                0, 0, 0, 0, 3, 3, 11, 13, 12,
                0, 11, 13, 12, 0, 0, 0, 0, 0};

        // Cursor into this.addMoves; the local name shadows the field.
        int addMoves = 0;

        for(int i = 0, specialIcon = 0; i < specialMoveList.length; i++) {
            // Trace: i = 0 and 1 miss, so they use icon[0..8] and icon[9..17]. At i = 2 the cursor
            // entry is 2, so the row takes icon[18..22] and specialIcon becomes 23.
            if(i == this.addMoves[addMoves]) {
                specialAttacks.add(getAdditionalMoveAttacks(specialMoveList[i], icon[specialIcon], icon[specialIcon + 1], icon[specialIcon + 2], icon[specialIcon + 3], icon[specialIcon + 4]));
                specialIcon +=5;
                // The cursor stops on the last entry (6). Later positions never equal it, so they
                // fall through to the other branches.
                if(addMoves < this.addMoves.length - 1) addMoves++;
            } else if(i == superMove) {
                specialAttacks.add(getSpecialAttacks(specialMoveList[i], icon[specialIcon], icon[specialIcon + 1], icon[specialIcon + 2]));
                specialIcon +=3;
            } else {
                specialAttacks.add(getSpecialAttacks(specialMoveList[i], icon[specialIcon], icon[specialIcon + 1], icon[specialIcon + 2], icon[specialIcon + 3], icon[specialIcon + 4], icon[specialIcon + 5], icon[specialIcon + 6], icon[specialIcon + 7], icon[specialIcon + 8]));
                specialIcon +=9;
            }
        }

        return specialAttacks;
    }

    /**
     * Populate and return a List<MovesListItems> object with move names and the icons of each move name
     * Note: Additional Moves require 5 icons to be displayed
     * Note: Super Moves require 3 icons to be displayed
     * Note: Special Moves require 9 icons to be displayed
     */
    private List<MovesListItems> getSpecialAttacksLeft() {

        // Built exactly like getSpecialAttacks; only the icon table differs.
        List<MovesListItems> specialAttacksLeft = new ArrayList<>();

        // All Move Names
        String[] specialMoveList = {
                "Hell's Gate",
                "Astral Soul Rip",
                "• Meter Burn",
                "Spell of Protection",
                "• Cancel",
                "Pentacle Hex",
                "• Meter Burn",
                "Vanish",
                "Up Vanish",
                "(Air) Dash Forward",
                "(Air) Dash Away",
                "Out of Body Experience",
                "(Air) Out of Body Experience"};

        // Same as the right-facing table, except that every 3 becomes 4 and every 4 becomes 3.
        int[] icon = {0, 0, 0, 0, 0, 0, 4, 3, 5,
                0, 0, 0, 0, 0, 0, 4, 3, 6,
                0, 0, 0, 0, 12, 0, 0, 0, 0,
                0, 0, 2, 2, 6, 0, 0, 2, 2,
                6, 0, 0, 0, 0, 0, 0, 4, 3,
                8, 0, 0, 0, 0, 12, 0, 0, 0,
                0, 0, 0, 2, 4, 8, 0, 0, 0,
                0, 0, 2, 4, 8, 1, 0, 0, 0,
                0, 0, 0, 0, 3, 3, 0, 0, 0,
                0, 0, 0, 0, 4, 4, 11, 13, 12,
                0, 11, 13, 12, 0, 0, 0, 0, 0};

        int addMoves = 0;

        for(int i = 0, specialIcon = 0; i < specialMoveList.length; i++) {
            if(i == this.addMoves[addMoves]) {
                specialAttacksLeft.add(getAdditionalMoveAttacks(specialMoveList[i], icon[specialIcon], icon[specialIcon + 1], icon[specialIcon + 2], icon[specialIcon + 3], icon[specialIcon + 4]));
                specialIcon +=5;
                if(addMoves < this.addMoves.length - 1) addMoves++;
            } else if(i == superMove) {
                specialAttacksLeft.add(getSpecialAttacks(specialMoveList[i], icon[specialIcon], icon[specialIcon + 1], icon[specialIcon + 2]));
                specialIcon +=3;
            } else {
                specialAttacksLeft.add(getSpecialAttacks(specialMoveList[i], icon[specialIcon], icon[specialIcon + 1], icon[specialIcon + 2], icon[specialIcon + 3], icon[specialIcon + 4], icon[specialIcon + 5], icon[specialIcon + 6], icon[specialIcon + 7], icon[specialIcon + 8]));
                specialIcon +=9;
            }
        }

        return specialAttacksLeft;
    }

    /**
     * Assigns special attack moves to the MovesListItems object
     */
    private MovesListItems getSpecialAttacks(String moveTitle, int icon01, int icon02, int icon03) {

        // Three-icon super row; every index must be below icons.length.
        MovesListItems moves = new MovesListItems();

        moves.moveTitle = moveTitle;
        moves.icon1 = icons[icon01];
        moves.icon2 = icons[icon02];
        moves.icon3 = icons[icon03];

        return moves;
    }

    /**
     * Assigns additional moves to the MoveslistItems object
     */
    private MovesListItems getAdditionalMoveAttacks(String moveTitle, int add01, int add02, int add03, int add04, int add05) {

        // Fills the add1–add5 slots that five-icon rows use, not the icon fields.
        MovesListItems moves = new MovesListItems();

        moves.moveTitle = moveTitle;
        moves.add1 = icons[add01];
        moves.add2 = icons[add02];
        moves.add3 = icons[add03];
        moves.add4 = icons[add04];
        moves.add5 = icons[add05];

        return moves;
    }

    /**
     * Assigns special moves to the MoveslistItems object
     */
    private MovesListItems getSpecialAttacks(String moveTitle, int icon01, int icon02, int icon03, int icon04, int icon05, int icon06, int icon07, int icon08, int icon09) {

        // Nine-icon row used for every position that is neither an additional row nor the super
        // row.
        MovesListItems moves = new MovesListItems();

        moves.moveTitle = moveTitle;
        moves.icon1 = icons[icon01];
        moves.icon2 = icons[icon02];
        moves.icon3 = icons[icon03];
        moves.icon4 = icons[icon04];
        moves.icon5 = icons[icon05];
        moves.icon6 = icons[icon06];
        moves.icon7 = icons[icon07];
        moves.icon8 = icons[icon08];
        moves.icon9 = icons[icon09];

        return moves;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Can be called before onCreateView, when the adapter is still null. The refresh shows a
        // direction toggled on another page.
        super.setUserVisibleHint(isVisibleToUser);

        // Refreshes the list when the fragment becomes visible
        if(isVisibleToUser && specialAttacksAdapter != null) {
            specialAttacksAdapter.notifyDataSetChanged();
        }
    }
}
