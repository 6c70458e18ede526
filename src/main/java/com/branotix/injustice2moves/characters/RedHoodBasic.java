/*
 * Builds Red Hood's basic-moves list for a recycler view, in a facing-right and a facing-left
 * version, and lets a tap on any row flip the shared facing direction. Each list comes from
 * walking 27 move titles over a flat table of icon indices: rows in addMoves take five indices,
 * rows at positions jumpAttacks+3 to jumpAttacks+6 take nine, and all others take three. Each
 * index is turned into an entry of the icons array from ButtonSelectionLayout. BasicAttacksAdapter
 * receives both lists with addMoves and jumpAttacks, and is re-bound when DisplayMoves.facingRight
 * is toggled or the page becomes visible.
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

public class RedHoodBasic extends Fragment {

    /**
     * Lookup table that every icon index below is resolved against; it must be filled before the
     * list builders run.
     */
    private int[] icons;
    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Ascending title positions of five-icon rows, read by a cursor that only moves forward.
     */
    private int[] addMoves;
    /**
     * Base position for the nine-icon range: positions 20 to 23 are the ones that take nine icons.
     */
    private int jumpAttacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        String character = getString(R.string.char_redhood);

        // The title view is part of the host activity's layout, so it is found through
        // getActivity() rather than rootView.
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        String char_title = character.toUpperCase();
        charTitle.setText(char_title);

        // The new object is not stored; constructing it is all that is needed here.
        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Needed before the adapter is created, since the item builders index into icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true); //improve recycler performance
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerdecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        dividerdecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerdecoration);

        // Must be assigned before the builders run; six five-icon rows, four nine-icon rows and 17
        // three-icon rows give 6*5 + 4*9 + 17*3 = 117 table values.
        addMoves = new int[]{9, 10, 11, 13, 14, 15};
        jumpAttacks = 17;

        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, jumpAttacks);
        recyclerView.setAdapter(basicAttacksAdapter);

        // Any tap toggles the static DisplayMoves.facingRight flag, updates the indicator image
        // and re-binds all rows; the position is not used.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView imageView = getActivity().findViewById(R.id.facing_direction);
                if(DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    imageView.setImageResource(R.mipmap.player_facing_left);
                    basicAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    imageView.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * Uses i over titles, j over addMoves and k as the next unused index in the flat table; each
     * branch advances k by the number of indices it used.
     */
    private List<MovesListItems> getBasicAttacks() {

        final List<MovesListItems> basicMoves = new ArrayList<>();

        final String[] basic_attacks = {"Gotham's Fist", "Deadly Palm", "Quick Strike", "Hammer Hook",
                "Shin Slam", "Bloody Knuckles", "Rising Blade", "Flick Kick", "Side Kick", "\u2022 Meter Burn",
                "\u2022 Delay", "\u2022 Cancel", "Down Blade", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Street Sweep", "Strong Hand", "Hate Stab", "Boot Bash", "Back Throw", "Forward Throw", "Side Kick",
                "Down Blade", "Roll Escape", "Up Air Escape", "Away Air Escape"};

        // Trace: positions 0-8 take three each (k=27), 9-11 take five each (k=42), 12 takes three
        // (45), 13-15 take five (60), 16-19 take three (72), 20-23 take nine (108) and 24-26 take
        // three, ending at 117, the table's length.
        final int[] facingRight_icons = {
                0, 0, 5, 3, 13, 5, 2, 13, 5, 0, 0, 6, 3, 13, 6, 4, 13, 6, 2, 13, 6, 0, 0, 8, 3, 13, 8, 0, 0, 0, 0,
                12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 4, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8,
                1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 4, 15, 4, 13, 5, 13, 8, 0, 0, 3, 3,
                12, 15, 2, 3, 12, 0, 0, 4, 4, 12, 15, 2, 4, 12, 4, 4, 12, 1, 13, 12, 3, 13, 12
        };

        //Load the moves into list
        int j = 0, k = 0;
        for (int i = 0; i < basic_attacks.length; i++) {
            // Matching only addMoves[j] relies on the positions being ascending and visited in
            // order.
            if(i == addMoves[j]) { //Assign icons to an adaptive move
                basicMoves.add(getAdditionalBasicAttacks(basic_attacks[i],
                        facingRight_icons[k], facingRight_icons[k + 1], facingRight_icons[k + 2],
                        facingRight_icons[k + 3], facingRight_icons[k + 4]));
                k += 5;
                // Keeps j inside the array once the last five-icon row (15) is reached; j then
                // stays on 15, which no later i equals.
                if(j < addMoves.length - 1)
                    j++;
            } else if(i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                // Five-icon rows are checked first, so a position in both addMoves and this range
                // would be treated as a five-icon row.
                basicMoves.add(getBounceCancels(basic_attacks[i],
                        facingRight_icons[k], facingRight_icons[k + 1], facingRight_icons[k + 2],
                        facingRight_icons[k + 3], facingRight_icons[k + 4], facingRight_icons[k + 5],
                        facingRight_icons[k + 6], facingRight_icons[k + 7], facingRight_icons[k + 8]));
                k += 9;
            } else {
                // Every row not caught above takes exactly three indices, so inserting or
                // reordering titles shifts every later offset.
                basicMoves.add(getBasicAttacks(basic_attacks[i],
                        facingRight_icons[k], facingRight_icons[k + 1], facingRight_icons[k + 2]));
                k += 3;
            }
        }

        return basicMoves;
    }

    /**
     * Mirrors the facing-right builder with the same titles and row layout; the two tables must
     * keep matching strides because both use the same addMoves and jumpAttacks.
     */
    private List<MovesListItems> getBasicAttacksLeft() {
        final List<MovesListItems> basicMoves_left = new ArrayList<>();

        final String[] basic_attacks = {"Gotham's Fist", "Deadly Palm", "Quick Strike", "Hammer Hook",
                "Shin Slam", "Bloody Knuckles", "Rising Blade", "Flick Kick", "Side Kick", "\u2022 Meter Burn",
                "\u2022 Delay", "\u2022 Cancel", "Down Blade", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Street Sweep", "Strong Hand", "Hate Stab", "Boot Bash", "Back Throw", "Forward Throw", "Side Kick",
                "Down Blade", "Roll Escape", "Up Air Escape", "Away Air Escape"};

        // Also 117 values; it lines up slot by slot with the facing-right table.
        final int[] facingLeft_icons = {
                0, 0, 5, 4, 13, 5, 2, 13, 5, 0, 0, 6, 4, 13, 6, 3, 13, 6, 2, 13, 6, 0, 0, 8, 4, 13, 8, 0, 0, 0, 0,
                12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 3, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8,
                1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 3, 15, 3, 13, 5, 13, 8, 0, 0, 4, 4,
                12, 15, 2, 4, 12, 0, 0, 3, 3, 12, 15, 2, 3, 12, 3, 3, 12, 1, 13, 12, 4, 13, 12
        };

        //Load the moves into list
        int j = 0, k = 0;
        for (int i = 0; i < basic_attacks.length; i++) {
            if(i == addMoves[j]) { //Assign icons to an adaptive move
                basicMoves_left.add(getAdditionalBasicAttacks(basic_attacks[i],
                        facingLeft_icons[k], facingLeft_icons[k + 1], facingLeft_icons[k + 2],
                        facingLeft_icons[k + 3], facingLeft_icons[k + 4]));
                k += 5;
                if(j < addMoves.length - 1)
                    j++;
            } else if(i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                basicMoves_left.add(getBounceCancels(basic_attacks[i],
                        facingLeft_icons[k], facingLeft_icons[k + 1], facingLeft_icons[k + 2],
                        facingLeft_icons[k + 3], facingLeft_icons[k + 4], facingLeft_icons[k + 5],
                        facingLeft_icons[k + 6], facingLeft_icons[k + 7], facingLeft_icons[k + 8]));
                k += 9;
            } else {
                basicMoves_left.add(getBasicAttacks(basic_attacks[i],
                        facingLeft_icons[k], facingLeft_icons[k + 1], facingLeft_icons[k + 2]));
                k += 3;
            }
        }

        return basicMoves_left;
    }

    /**
     * Sets only icon1-icon3; the other slots keep their MovesListItems defaults.
     */
    private MovesListItems getBasicAttacks(String moveTitle, int icon1, int icon2, int icon3) {
        MovesListItems basic_attacks = new MovesListItems();
        basic_attacks.moveTitle = moveTitle;
        basic_attacks.icon1 = icons[icon1];
        basic_attacks.icon2 = icons[icon2];
        basic_attacks.icon3 = icons[icon3];

        return basic_attacks;
    }

    /**
     * Writes to add1-add5 instead of the icon slots, which is what separates a five-icon row from
     * the others.
     */
    private MovesListItems getAdditionalBasicAttacks(String moveTitle, int add1, int add2, int add3, int add4, int add5) {
        final int icon1 = add1, icon2 = add2, icon3 = add3, icon4 = add4, icon5 = add5;

        MovesListItems basic_move = new MovesListItems();
        basic_move.moveTitle = moveTitle;
        basic_move.add1 = icons[icon1];
        basic_move.add2 = icons[icon2];
        basic_move.add3 = icons[icon3];
        basic_move.add4 = icons[icon4];
        basic_move.add5 = icons[icon5];

        return basic_move;
    }

    /**
     * Fills all nine icon slots; any index past the end of icons fails with
     * ArrayIndexOutOfBoundsException during list building.
     */
    private MovesListItems getBounceCancels(String moveTitle, int icon1, int icon2, int icon3, int icon4, int icon5, int icon6, int icon7, int icon8, int icon9) {
        MovesListItems bounce_cancels = new MovesListItems();
        bounce_cancels.moveTitle = moveTitle;
        bounce_cancels.icon1 = icons[icon1];
        bounce_cancels.icon2 = icons[icon2];
        bounce_cancels.icon3 = icons[icon3];
        bounce_cancels.icon4 = icons[icon4];
        bounce_cancels.icon5 = icons[icon5];
        bounce_cancels.icon6 = icons[icon6];
        bounce_cancels.icon7 = icons[icon7];
        bounce_cancels.icon8 = icons[icon8];
        bounce_cancels.icon9 = icons[icon9];

        return bounce_cancels;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Because the facing flag is static and shared, it may have changed while this page was
        // hidden, so rows are re-bound on becoming visible.
        if(isVisibleToUser) {
            // The hint may arrive before onCreateView runs, when no adapter exists yet.
            if(basicAttacksAdapter != null) {
                basicAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
