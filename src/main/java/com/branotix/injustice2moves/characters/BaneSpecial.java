/*
 * Builds Bane's special-moves page as a list of icon rows. onCreateView sets the activity title,
 * loads the icon table and marks which move indexes are five-icon rows and which one is the last
 * three-icon row. It then passes a right-facing list and a left-facing list to the adapter. Row
 * taps toggle the static DisplayMoves.facingRight flag shared with the other pages, and the page
 * rebinds when it becomes visible.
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

public class BaneSpecial extends Fragment {

    /**
     * Indexes of the "• Meter Burn" rows in move_name, each shown with five icons. It must be
     * sorted ascending, because the builders step through it in order.
     */
    int[] addMoves;
    private SpecialAttacksAdapter specialAttacksAdapter;
    private int[] icons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String title = getString(R.string.char_bane);
        TextView charName = getActivity().findViewById(R.id.character_title);
        charName.setText(title.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), title);

        ButtonSelectionLayout b = new ButtonSelectionLayout(getActivity());
        // Must run before the list builders, which map every iconArray value through this table.
        icons = b.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerview = rootView.findViewById(R.id.character_recycler_view);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(linearLayoutManager);

        //set divider between items in list
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerview.getContext(),
                linearLayoutManager.getOrientation());
        Drawable divider = ContextCompat.getDrawable(recyclerview.getContext(),
                R.drawable.divider);
        dividerItemDecoration.setDrawable(divider);
        recyclerview.addItemDecoration(dividerItemDecoration);

        addMoves = new int[]{1, 4, 6, 8};
        // Index of the final three-icon row. It has the same value, 9, as the adHold used inside
        // both list builders.
        int aHold = 9;
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, aHold);
        recyclerview.setAdapter(specialAttacksAdapter);

        // A tap on any row flips the shared facing flag, swaps the activity's facing image and
        // rebinds all rows.
        recyclerview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facing_direction = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    facing_direction.setImageResource(R.mipmap.player_facing_left);
                    specialAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facing_direction.setImageResource(R.mipmap.player_facing_right);
                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    private List<MovesListItems> getSpecialAttacks() {
        List<MovesListItems> movesList = new ArrayList<>();

        String[] move_name = new String[]{"Raging Charge", "• Meter Burn", "Ring Slam", "Mercenary's Elbow", "• Meter Burn", "Venom Uppercut", "• Meter Burn", "Bane Bomb", "• Meter Burn", "Vengeance of Bane"};

        int count = 0;
        int a_iterator = 0;
        // Kept separate from aHold in onCreateView but holding the same 9.
        int adHold = 9;

        // Icon indexes for all ten moves, laid out as one line per move: nine, five, nine, nine,
        // five, nine, five, nine, five, then three entries. That totals 68, which the loop
        // consumes exactly.
        int[] iconArray = {0, 0, 0, 0, 0, 0, 3, 4, 5,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 3, 5,
                0, 0, 0, 0, 0, 0, 3, 4, 6,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 3, 6,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 2, 3, 4, 8,
                0, 0, 0, 0, 12,
                11, 13, 12};

        // Trace: i=0 takes 9 (count 9), i=1 matches addMoves[0] and takes 5 (count 14), and moves
        // 2 and 3 take 9 each (count 32). Moves 4 to 8 alternate five and nine icons up to count
        // 65. i=9 then matches adHold and takes the last 3, ending at 68.
        for (int i = 0; i < move_name.length; i++) {
            if (i == addMoves[a_iterator]) {
                movesList.add(getAdditionalMoveAttacks(move_name[i], iconArray[count], iconArray[(count + 1)], iconArray[(count + 2)], iconArray[(count + 3)], iconArray[(count + 4)]));
                count+=5;
                // The iterator stops at the last entry, 8. After i=8 it keeps pointing there, so
                // no later index matches again.
                if (a_iterator < addMoves.length-1) { a_iterator++; }
            } else if (i == adHold) {
                movesList.add(getSpecialAttacks(move_name[i], iconArray[count], iconArray[(count + 1)], iconArray[(count + 2)]));
                count+=3;
            } else {
                movesList.add(getSpecialAttacks(move_name[i], iconArray[count], iconArray[(count + 1)], iconArray[(count + 2)], iconArray[(count + 3)], iconArray[(count + 4)], iconArray[(count + 5)], iconArray[(count + 6)], iconArray[(count + 7)], iconArray[(count + 8)]));
                count+=9;
            }
        }

        return movesList;
    }

    private List<MovesListItems> getSpecialAttacksLeft() {
        List<MovesListItems> movesList = new ArrayList<>();

        String[] move_name = new String[]{"Raging Charge", "• Meter Burn", "Ring Slam", "Mercenary's Elbow", "• Meter Burn", "Venom Uppercut", "• Meter Burn", "Bane Bomb", "• Meter Burn", "Vengeance of Bane"};

        int count = 0;
        int a_iterator = 0;
        int adHold = 9;

        // Left-facing version of the same table. Some indexes differ, but each move's block length
        // must match the right-facing table so count stays aligned.
        int[] iconArray = {0, 0, 0, 0, 0, 0, 4, 3, 5,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 4, 5,
                0, 0, 0, 0, 0, 0, 4, 3, 6,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 4, 6,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 2, 4, 3, 8,
                0, 0, 0, 0, 12,
                11, 13, 12};

        // Same walk as getSpecialAttacks over the left-facing icon table.
        for (int i = 0; i < move_name.length; i++) {
            if (i == addMoves[a_iterator]) {
                movesList.add(getAdditionalMoveAttacks(move_name[i], iconArray[count], iconArray[(count + 1)], iconArray[(count + 2)], iconArray[(count + 3)], iconArray[(count + 4)]));
                count+=5;
                if (a_iterator < addMoves.length-1) { a_iterator++; }
            } else if (i == adHold) {
                movesList.add(getSpecialAttacks(move_name[i], iconArray[count], iconArray[(count + 1)], iconArray[(count + 2)]));
                count+=3;
            } else {
                movesList.add(getSpecialAttacks(move_name[i], iconArray[count], iconArray[(count + 1)], iconArray[(count + 2)], iconArray[(count + 3)], iconArray[(count + 4)], iconArray[(count + 5)], iconArray[(count + 6)], iconArray[(count + 7)], iconArray[(count + 8)]));
                count+=9;
            }
        }

        return movesList;
    }

    /**
     * Three-icon row, used only for the adHold move.
     */
    private MovesListItems getSpecialAttacks (String move, int a, int b, int c){
        MovesListItems spMoveList = new MovesListItems();
        spMoveList.moveTitle = move;
        spMoveList.icon1 = icons[a];
        spMoveList.icon2 = icons[b];
        spMoveList.icon3 = icons[c];

        return spMoveList;
    }

    /**
     * Five-icon row stored in the add fields; callers advance count by 5.
     */
    private MovesListItems getAdditionalMoveAttacks (String move, int a, int b, int c, int d, int e){
        MovesListItems spMoveList = new MovesListItems();
        spMoveList.moveTitle = move;
        spMoveList.add1 = icons[a];
        spMoveList.add2 = icons[b];
        spMoveList.add3 = icons[c];
        spMoveList.add4 = icons[d];
        spMoveList.add5 = icons[e];

        return spMoveList;
    }

    /**
     * Nine-icon row for every move that is neither in addMoves nor at adHold; callers advance
     * count by 9.
     */
    private MovesListItems getSpecialAttacks (String move, int a, int b, int c, int d, int e, int f, int g, int h, int i){
        MovesListItems spMoveList = new MovesListItems();
        spMoveList.moveTitle = move;
        spMoveList.icon1 = icons[a];
        spMoveList.icon2 = icons[b];
        spMoveList.icon3 = icons[c];
        spMoveList.icon4 = icons[d];
        spMoveList.icon5 = icons[e];
        spMoveList.icon6 = icons[f];
        spMoveList.icon7 = icons[g];
        spMoveList.icon8 = icons[h];
        spMoveList.icon9 = icons[i];

        return spMoveList;
    }

    /**
     * The null check covers a hint that arrives before onCreateView has created the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // fragment visible
            if (specialAttacksAdapter != null) {
                specialAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
