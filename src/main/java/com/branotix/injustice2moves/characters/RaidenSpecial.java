/*
 * Builds the special-moves list shown for Raiden in a recycler view, once for facing right and
 * once for facing left, and lets a tap on any row flip the facing direction. Each list is made by
 * walking 25 move titles alongside a flat table of icon indices, where the row kind decides how
 * many indices are used: five for rows listed in addMoves, three for the superMove row and nine
 * for every other row. Each index is looked up in the icons array taken from
 * ButtonSelectionLayout. Both lists and the row markers go to SpecialAttacksAdapter, which is
 * refreshed whenever the shared DisplayMoves.facingRight flag changes or the page becomes visible.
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

public class RaidenSpecial extends Fragment {

    /**
     * Icon lookup table from ButtonSelectionLayout; every number in the icon tables below is an
     * index into this array, so it must be filled before either list is built.
     */
    private int[] icons;
    private SpecialAttacksAdapter specialAttacksAdapter;
    /**
     * Title positions whose rows take five icons; the list builders only move forward through this
     * array, so it has to stay in ascending order.
     */
    private int[] addMoves;
    /**
     * Title position of the one row that takes three icons.
     */
    private int superMove;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        String character = getString(R.string.char_raiden);

        // The title view belongs to the host activity's layout, not to rootView, so it is looked
        // up through the activity.
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        String char_title = character.toUpperCase();
        charTitle.setText(char_title);

        // The instance is not kept; only its construction is needed here.
        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // This must run before the adapter is created on the line that builds it, because every
        // item builder indexes into icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true); //improve recycler performance
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerdecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        dividerdecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerdecoration);

        // These values are read by both list builders and handed to the adapter, so they must be
        // set before the adapter is created; with 15 five-icon rows, one three-icon row and 9
        // nine-icon rows, the tables must hold 15*5 + 3 + 9*9 = 159 values.
        addMoves = new int[]{1, 2, 3, 4, 5, 7, 9, 10, 11, 13, 15, 17, 19, 21, 23};
        superMove = 24;

        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
        recyclerView.setAdapter(specialAttacksAdapter);

        // A tap anywhere in the list toggles the static facing flag shared through DisplayMoves,
        // swaps the indicator image and re-binds every row; the tapped position is ignored.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView imageView = getActivity().findViewById(R.id.facing_direction);
                if(DisplayMoves.facingRight) {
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

        return rootView;
    }

    /**
     * Walks the titles with three cursors: i over titles, j over addMoves and k over the flat icon
     * table, so k always points to the first unused index.
     */
    private List<MovesListItems> getSpecialAttacks() {

        List<MovesListItems> specialAttacks = new ArrayList<>();

        // Rows starting with a bullet are listed directly after the move they belong to.
        final String[] spec_attacks = {"Lightning Bolt", "\u2022 Delay", "\u2022 Cancel", "\u2022 Stop Bolt",
                "\u2022 Meter Burn", "\u2022 Delay", "Electrocute", "\u2022 Meter Burn", "Vicinity Blast",
                "\u2022 Extend", "\u2022 Cancel", "\u2022 Meter Burn", "Electric Fly", "\u2022 Meter Burn",
                "(Air) Electric Fly", "\u2022 Meter Burn", "Sparkport", "\u2022 Delay", "In Front Sparkport",
                "\u2022 Delay", "In Place Sparkport", "\u2022 Delay", "Far Sparkport", "\u2022 Delay", "Power Surge"};

        // For example, i=0 is neither in addMoves nor superMove, so it takes indices 0-8 (k
        // becomes 9); i=1 matches addMoves[0], so it takes 9-13 (k becomes 14), and j moves to 1.
        final int[] facingRight_icons = {
                0, 0, 0, 0, 0, 0, 2, 3, 5, 0, 0, 0, 14, 5, 4, 4, 15, 3, 3, 0, 0, 2, 3, 12, 0, 0, 0, 0, 12, 0, 0, 0,
                14, 5, 0, 0, 0, 0, 0, 0, 2, 4, 6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 6, 0, 0, 0, 14, 6, 4, 4, 15,
                3, 3, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 3, 4, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 3, 4, 8, 0, 0, 0, 0,
                12, 0, 0, 0, 0, 0, 0, 0, 2, 1, 0, 0, 0, 14, 12, 0, 0, 0, 0, 0, 0, 2, 1, 3, 0, 0, 0, 14, 12, 0, 0, 0, 0,
                0, 0, 2, 1, 2, 0, 0, 0, 14, 12, 0, 0, 0, 0, 0, 0, 2, 1, 4, 0, 0, 0, 14, 12, 11, 13, 12
        };

        //Load the moves into list
        int j = 0, k = 0;
        for (int i = 0; i < spec_attacks.length; i++) {
            // Only addMoves[j] is compared, so a position in addMoves is matched only if the
            // earlier positions were matched first.
            if(i == addMoves[j]) { //Assign icons to an adaptive move
                specialAttacks.add(getAdditionalMoveAttacks(spec_attacks[i],
                        facingRight_icons[k], facingRight_icons[k + 1], facingRight_icons[k + 2],
                        facingRight_icons[k + 3], facingRight_icons[k + 4]));
                k += 5;
                // Stops j at the last entry so addMoves[j] stays in bounds; after position 23, j
                // stays on 23, so no later i can match it again.
                if(j < addMoves.length - 1)
                    j++;
            } else if(i == superMove) {
                // Position 24 is the last title and uses the table's last three values, so k ends
                // at 159.
                specialAttacks.add(getSpecialAttacks(spec_attacks[i],
                        facingRight_icons[k], facingRight_icons[k + 1], facingRight_icons[k + 2]));
                k += 3;
            } else {
                specialAttacks.add(getSpecialAttacks(spec_attacks[i],
                        facingRight_icons[k], facingRight_icons[k + 1], facingRight_icons[k + 2],
                        facingRight_icons[k + 3], facingRight_icons[k + 4], facingRight_icons[k + 5],
                        facingRight_icons[k + 6], facingRight_icons[k + 7], facingRight_icons[k + 8]));
                // Nine-icon rows make up the rest; changing how many titles there are or which
                // kind a row is changes every later k offset.
                k += 9;
            }
        }

        return specialAttacks;
    }

    /**
     * Same walk and title list as the facing-right builder, using a table that differs only in
     * some values, so the tables must keep the same layout because both use the same addMoves and
     * superMove.
     */
    private List<MovesListItems> getSpecialAttacksLeft() {
        List<MovesListItems> specialAttacks_left = new ArrayList<>();

        final String[] spec_attacks = {"Lightning Bolt", "\u2022 Delay", "\u2022 Cancel", "\u2022 Stop Bolt",
                "\u2022 Meter Burn", "\u2022 Delay", "Electrocute", "\u2022 Meter Burn", "Vicinity Blast",
                "\u2022 Extend", "\u2022 Cancel", "\u2022 Meter Burn", "Electric Fly", "\u2022 Meter Burn",
                "(Air) Electric Fly", "\u2022 Meter Burn", "Sparkport", "\u2022 Delay", "In Front Sparkport",
                "\u2022 Delay", "In Place Sparkport", "\u2022 Delay", "Far Sparkport", "\u2022 Delay", "Power Surge"};

        // Holds 159 values like the facing-right table; entries line up position by position with
        // it.
        final int[] facingLeft_icons = {
                0, 0, 0, 0, 0, 0, 2, 4, 5, 0, 0, 0, 14, 5, 4, 4, 15, 3, 3, 0, 0, 2, 4, 12, 0, 0, 0, 0, 12, 0, 0, 0,
                14, 5, 0, 0, 0, 0, 0, 0, 2, 3, 6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 6, 0, 0, 0, 14, 6, 4, 4, 15,
                3, 3, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 4, 3, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 4, 3, 8, 0, 0, 0, 0,
                12, 0, 0, 0, 0, 0, 0, 0, 2, 1, 0, 0, 0, 14, 12, 0, 0, 0, 0, 0, 0, 2, 1, 4, 0, 0, 0, 14, 12, 0, 0, 0, 0,
                0, 0, 2, 1, 2, 0, 0, 0, 14, 12, 0, 0, 0, 0, 0, 0, 2, 1, 3, 0, 0, 0, 14, 12, 11, 13, 12
        };

        //Load the moves into list
        int j = 0, k = 0;
        for (int i = 0; i < spec_attacks.length; i++) {
            if(i == addMoves[j]) { //Assign icons to an adaptive move
                specialAttacks_left.add(getAdditionalMoveAttacks(spec_attacks[i],
                        facingLeft_icons[k], facingLeft_icons[k + 1], facingLeft_icons[k + 2],
                        facingLeft_icons[k + 3], facingLeft_icons[k + 4]));
                k += 5;
                if(j < addMoves.length - 1)
                    j++;
            } else if(i == superMove) {
                specialAttacks_left.add(getSpecialAttacks(spec_attacks[i],
                        facingLeft_icons[k], facingLeft_icons[k + 1], facingLeft_icons[k + 2]));
                k += 3;
            } else {
                specialAttacks_left.add(getSpecialAttacks(spec_attacks[i],
                        facingLeft_icons[k], facingLeft_icons[k + 1], facingLeft_icons[k + 2],
                        facingLeft_icons[k + 3], facingLeft_icons[k + 4], facingLeft_icons[k + 5],
                        facingLeft_icons[k + 6], facingLeft_icons[k + 7], facingLeft_icons[k + 8]));
                k += 9;
            }
        }

        return specialAttacks_left;
    }

    /**
     * Fills only the first three icon slots; the slots it does not set keep whatever default
     * MovesListItems gives them.
     */
    private MovesListItems getSpecialAttacks(String specialAttacks, int icon1, int icon2, int icon3) {
        MovesListItems spec_attacks = new MovesListItems();
        spec_attacks.moveTitle = specialAttacks;
        spec_attacks.icon1 = icons[icon1];
        spec_attacks.icon2 = icons[icon2];
        spec_attacks.icon3 = icons[icon3];

        return spec_attacks;
    }

    /**
     * Fills the add1-add5 slots rather than icon1-icon9, which marks a row of the five-icon kind.
     */
    private MovesListItems getAdditionalMoveAttacks(String moveTitle, int add1, int add2, int add3, int add4, int add5) {
        final int icon1 = add1, icon2 = add2, icon3 = add3, icon4 = add4, icon5 = add5;

        MovesListItems addMoves =  new MovesListItems();
        addMoves.moveTitle = moveTitle;
        addMoves.add1 = icons[icon1];
        addMoves.add2 = icons[icon2];
        addMoves.add3 = icons[icon3];
        addMoves.add4 = icons[icon4];
        addMoves.add5 = icons[icon5];

        return addMoves;
    }

    /**
     * Fills all nine icon slots; an index outside icons throws ArrayIndexOutOfBoundsException
     * while the list is being built.
     */
    private MovesListItems getSpecialAttacks(String moveTitle, int icon1, int icon2, int icon3, int icon4, int icon5, int icon6, int icon7, int icon8, int icon9) {

        MovesListItems spec_attacks = new MovesListItems();
        spec_attacks.moveTitle = moveTitle;
        spec_attacks.icon1 = icons[icon1];
        spec_attacks.icon2 = icons[icon2];
        spec_attacks.icon3 = icons[icon3];
        spec_attacks.icon4 = icons[icon4];
        spec_attacks.icon5 = icons[icon5];
        spec_attacks.icon6 = icons[icon6];
        spec_attacks.icon7 = icons[icon7];
        spec_attacks.icon8 = icons[icon8];
        spec_attacks.icon9 = icons[icon9];

        return spec_attacks;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The facing flag is static and can be toggled while another page is shown, so rows are
        // re-bound when this page becomes visible.
        if(isVisibleToUser) {
            // This hint can arrive before onCreateView has created the adapter, in which case
            // there is nothing to refresh.
            if(specialAttacksAdapter != null) {
                specialAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
