/*
 * Shows the special moves as a list, built the same way as the character power page but without
 * descriptions. onCreateView sets the activity title, loads the icon table, and sets which move
 * indices are optional-button rows and which one is the three-icon row. It then builds right- and
 * left-facing lists and passes both, with those indices and a single bar-titled index, to
 * SpecialAttacksAdapter. A tap on any row flips the static DisplayMoves.facingRight flag and
 * redraws; becoming visible also redraws.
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

public class BlueBeetleSpecial extends Fragment {

    /**
     * Icon table that the buttons values index into; loaded before the builders run.
     */
    private int[] icons;
    /**
     * Ascending indices of five-icon rows; both builders walk it with a cursor, so it must be set
     * first.
     */
    private int[] addMoves;
    /**
     * Index of the only three-icon row; 17 is the last move, Shape Shifter.
     */
    private int superMove;
    /**
     * Field so the tap handler and setUserVisibleHint can redraw; null before onCreateView.
     */
    private SpecialAttacksAdapter specialAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.character_list_recycler, container, false);

        String charName = getString(R.string.char_bluebeetle);
        // The title view belongs to the host activity, so the fragment must be attached.
        TextView tv_title =  getActivity().findViewById(R.id.character_title);
        tv_title.setText(charName.toUpperCase());

        // Used for its constructor's effect only.
        new CheckFavorite(getContext(), getActivity(), charName);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        icons =  buttonSelectionLayout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = v.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // create list of moves with optional buttons
        addMoves = new int[]{1,3,5,7,9,10,11,12,13,16};
        // index of the move shown with three icons
        superMove = 17;

        // The single bar-titled index 15 is passed here as a literal array while the builders test
        // i == 15 directly, so changing one means changing the other.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(),
                addMoves, new int[]{15}, superMove);
        recyclerView.setAdapter(specialAttacksAdapter);

        // reverses the order of the images, icons etc. when the user clicks on the fragment
        // and adapter notifies data change so displays the new layout
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    // Ignores position; any tap toggles the static direction flag, which other
                    // pages also read, then redraws this list.
                    @Override public void onItemClick(View view, int position) {
                        ImageView facing_direction =  getActivity().findViewById(R.id.facing_direction);
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facing_direction.setImageResource(R.mipmap.player_facing_left);
                            specialAttacksAdapter.notifyDataSetChanged();

                        }
                        else {
                            DisplayMoves.facingRight = true;
                            facing_direction.setImageResource(R.mipmap.player_facing_right);
                            specialAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );
        return v;
    }

    /**
     * Walks 18 moves with count as the cursor into buttons and c into addMoves. Each row takes 5,
     * 3 or 9 entries by kind: 10 optional rows × 5, one three-icon row × 3 and seven nine-icon
     * rows × 9 make 50 + 3 + 63 = 116, the length of buttons.
     */
    private List<MovesListItems> getSpecialAttacks() {
        List<MovesListItems> list = new ArrayList<>();

        // set move names
        String[] moves = new String[] {
                "Blood Barrage", "\u2022 Meter Burn", // 1
                "Blade Stab", "\u2022 Meter Burn", // 3
                "Energy Cannon", "\u2022 Meter Burn", // 5
                "(Air) Energy Cannon", "\u2022 Meter Burn", // 7
                "(Air) Flying Scarab", "\u2022 (Air) Beetle Retreat", "\u2022 (Air) Beetle Rise",
                "\u2022 (Air) Beetle Advance","\u2022 (Air) Beetle Dash", "\u2022 (Air) Beetle Drop", // 8 -- 13
                "Shield Sham", // 14
                "Mandible Strike", "\u2022 Meter Burn", // 16
                "Shape Shifter"};  // 17


        // indices of the icons loaded from the button selection layout, in move order
        int[] buttons = {
                0, 0, 0, 0, 0, 0, 2, 4, 5, // blood barrage
                0, 0, 0, 0, 12, // meter burn
                0, 0, 0, 0, 0, 0, 2, 3, 5, // blade stab
                0, 0, 0, 0, 12, // meter burn
                0, 0, 0, 0, 0, 0, 3, 4, 6, // energy cannon
                0, 0, 0, 0, 12, // meter burn
                0, 0, 0, 0, 0, 0, 3, 4, 6, // air energy cannon
                0, 0, 0, 0, 12, // meter burn
                0, 0, 0, 0, 0, 0, 2, 3, 6, // air flying scarab
                0, 0, 0, 0, 28, // beetle retreat
                0, 0, 0, 0, 1, // beetle rise
                0, 0, 0, 0, 29, // beetle advance
                0, 0, 0, 4, 4, // beetle dash
                0, 0, 0, 0, 2, // beetle drop
                0, 0, 0, 0, 0, 0, 3, 4, 8, // shield sham
                0, 0, 0, 0, 0, 0, 3, 4, 8, // mandible strike
                0, 0, 0, 0, 12, // meter burn
                11, 13, 12}; // shape shifter


        int count = 0;
        int c = 0;

        // Used only for the index-15 row.
        String barTitle = "Ancient Scarab";

        // iterates through moves list, building list items from the button indices
        for (int i = 0; i < moves.length; i++){
            // Optional rows are tested first, then superMove, then index 15. Trace: i = 0 takes
            // nine entries (count 9), i = 1 matches addMoves[0] and takes five (count 14), and c
            // moves on to the entry 3.
            if (i == addMoves[c]) {
                list.add(getAdditionalMoveAttacks(moves[i],
                        buttons[count],buttons[count+1],buttons[count+2],buttons[count+3],buttons[count+4]));
                count += 5;
                // c stops at the last entry, 16, so for i = 17 this test fails and superMove is
                // reached; entries must be ascending.
                if (c < addMoves.length-1) {
                    c = c+1;
                }
            }
            else if (i == superMove) {
                list.add(getSpecialAttacks(moves[i],
                        buttons[count],buttons[count+1],buttons[count+2]));
                // Trace: at i = 17 count is 113, so this row reads entries 113 to 115, the final
                // three.
                count += 3;
            }
            else if (i == 15) {
                // Mandible Strike, the only row given the bar title; it starts at count 99, right
                // after Shield Sham, and reads entries 99 to 107.
                list.add(getSpecialAttacks(barTitle, moves[i],
                        buttons[count],buttons[count+1],buttons[count+2],
                        buttons[count+3],buttons[count+4],buttons[count+5],
                        buttons[count+6],buttons[count+7],buttons[count+8]));
                count += 9;
            } else {
                // Covers the six plain rows: Blood Barrage, Blade Stab, Energy Cannon, (Air)
                // Energy Cannon, (Air) Flying Scarab and Shield Sham.
                list.add(getSpecialAttacks(moves[i],
                        buttons[count],buttons[count+1],buttons[count+2],
                        buttons[count+3],buttons[count+4],buttons[count+5],
                        buttons[count+6],buttons[count+7],buttons[count+8]));
                count += 9;
            }
        }
        return list;
    }

    /**
     * Same walk and cursor rules as getSpecialAttacks over the same names; only buttons differs,
     * where several index pairs trade places, e.g. Blood Barrage 2, 3, 5 against 2, 4, 5, and
     * Beetle Retreat and Advance swapping 28 and 29. Both arrays must keep the same per-move
     * layout and total of 116 entries.
     */
    private List<MovesListItems> getSpecialAttacksLeft() {
        List<MovesListItems> list = new ArrayList<>();

        // set move names
        String[] moves = new String[] {
                "Blood Barrage", "\u2022 Meter Burn", // 1
                "Blade Stab", "\u2022 Meter Burn", // 3
                "Energy Cannon", "\u2022 Meter Burn", // 5
                "(Air) Energy Cannon", "\u2022 Meter Burn", // 7
                "(Air) Flying Scarab", "\u2022 (Air) Beetle Retreat", "\u2022 (Air) Beetle Rise",
                "\u2022 (Air) Beetle Advance","\u2022 (Air) Beetle Dash", "\u2022 (Air) Beetle Drop", // 8 -- 13
                "Shield Sham", // 14
                "Mandible Strike", "\u2022 Meter Burn", // 16
                "Shape Shifter"};  // 17


        // indices of the icons loaded from the button selection layout, in move order
        int[] buttons = {
                0, 0, 0, 0, 0, 0, 2, 3, 5, // blood barrage
                0, 0, 0, 0, 12, // meter burn
                0, 0, 0, 0, 0, 0, 2, 4, 5, // blade stab
                0, 0, 0, 0, 12, // meter burn
                0, 0, 0, 0, 0, 0, 4, 3, 6, // energy cannon
                0, 0, 0, 0, 12, // meter burn
                0, 0, 0, 0, 0, 0, 4, 3, 6, // air energy cannon
                0, 0, 0, 0, 12, // meter burn
                0, 0, 0, 0, 0, 0, 2, 4, 6, // air flying scarab
                0, 0, 0, 0, 29, // beetle retreat
                0, 0, 0, 0, 1, // beetle rise
                0, 0, 0, 0, 28, // beetle advance
                0, 0, 0, 3, 3, // beetle dash
                0, 0, 0, 0, 2, // beetle drop
                0, 0, 0, 0, 0, 0, 4, 3, 8, // shield sham
                0, 0, 0, 0, 0, 0, 4, 3, 8, // mandible strike
                0, 0, 0, 0, 12, // meter burn
                11, 13, 12}; // shape shifter


        int count = 0;
        int c = 0;

        String barTitle = "Ancient Scarab";

        // iterates through moves list, building list items from the button indices
        for (int i = 0; i < moves.length; i++){
            // Branch order and cursor stop match the right-facing builder.
            if (i == addMoves[c]) {
                list.add(getAdditionalMoveAttacks(moves[i],
                        buttons[count],buttons[count+1],buttons[count+2],buttons[count+3],buttons[count+4]));
                count += 5;
                if (c < addMoves.length-1) {
                    c = c+1;
                }
            }
            else if (i == superMove) {
                list.add(getSpecialAttacks(moves[i],
                        buttons[count],buttons[count+1],buttons[count+2]));
                count += 3;
            }
            else if (i == 15) {
                list.add(getSpecialAttacks(barTitle, moves[i],
                        buttons[count],buttons[count+1],buttons[count+2],
                        buttons[count+3],buttons[count+4],buttons[count+5],
                        buttons[count+6],buttons[count+7],buttons[count+8]));
                count += 9;
            } else {
                list.add(getSpecialAttacks(moves[i],
                        buttons[count],buttons[count+1],buttons[count+2],
                        buttons[count+3],buttons[count+4],buttons[count+5],
                        buttons[count+6],buttons[count+7],buttons[count+8]));
                count += 9;
            }
        }
        return list;
    }

    // creator for special attack moves with three icons
    private MovesListItems getSpecialAttacks(String movetitle,
                                             int p1, int p2, int p3) {
        // Sets move title and three icons only; unlike the character power creators, no
        // descriptions are filled.
        MovesListItems byo = new MovesListItems();
        byo.moveTitle = movetitle;
        byo.icon1 = icons[p1];
        byo.icon2 = icons[p2];
        byo.icon3 = icons[p3];
        return byo;
    }

    // creator for moves that include an additional button
    private MovesListItems getAdditionalMoveAttacks(String movetitle,
                                                    int p1, int p2, int p3, int p4, int p5) {
        // Fills add1 to add5 instead of icon slots; any index outside icons throws.
        MovesListItems byo = new MovesListItems();
        byo.moveTitle = movetitle;
        byo.add1 = icons[p1];
        byo.add2 = icons[p2];
        byo.add3 = icons[p3];
        byo.add4 = icons[p4];
        byo.add5 = icons[p5];
        return byo;
    }

    // creator for moves with a power bar title and nine icons
    private MovesListItems getSpecialAttacks(String movetitleBar, String movetitleMove,
                                             int p1, int p2, int p3,
                                             int p4, int p5, int p6,
                                             int p7, int p8, int p9) {
        // The two-string overload; only the index-15 row uses it.
        MovesListItems byo = new MovesListItems();
        byo.barTitle = movetitleBar;
        byo.moveTitle = movetitleMove;
        byo.icon1 = icons[p1];
        byo.icon2 = icons[p2];
        byo.icon3 = icons[p3];
        byo.icon4 = icons[p4];
        byo.icon5 = icons[p5];
        byo.icon6 = icons[p6];
        byo.icon7 = icons[p7];
        byo.icon8 = icons[p8];
        byo.icon9 = icons[p9];
        return byo;
    }

    // creator for special attack moves with nine icons
    private MovesListItems getSpecialAttacks(String movetitle,
                                             int p1, int p2, int p3,
                                             int p4, int p5, int p6,
                                             int p7, int p8, int p9) {
        // Chosen for every nine-icon row other than index 15; leaves barTitle unset.
        MovesListItems byo = new MovesListItems();
        byo.moveTitle = movetitle;
        byo.icon1 = icons[p1];
        byo.icon2 = icons[p2];
        byo.icon3 = icons[p3];
        byo.icon4 = icons[p4];
        byo.icon5 = icons[p5];
        byo.icon6 = icons[p6];
        byo.icon7 = icons[p7];
        byo.icon8 = icons[p8];
        byo.icon9 = icons[p9];
        return byo;
    }

    // registers when the layout becomes visible rather than when it's created
    // only calls when the adapter is not null
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The direction may have been toggled from another page while this one was hidden; the
        // hint can arrive before onCreateView, so the null check skips that case.
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(specialAttacksAdapter!=null) {
                specialAttacksAdapter.notifyDataSetChanged();
            }
        }
    }

}
