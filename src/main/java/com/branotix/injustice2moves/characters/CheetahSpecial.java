/*
 * Builds Cheetah's special moves page as a list with three kinds of row. A move input has nine
 * icons, a follow-up such as Meter Burn, Delay or Cat-cel has five, and the final super move has
 * three. onCreateView loads the icon table and sets the index arrays. It then builds a
 * right-facing and a left-facing list from parallel name and index arrays and gives both to
 * SpecialAttacksAdapter. Tapping any row flips the static DisplayMoves.facingRight flag and
 * redraws the list, and setUserVisibleHint redraws when the tab becomes visible.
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

public class CheetahSpecial extends Fragment {

    private int[] icons;
    /**
     * Row positions, counted from 0, that are follow-ups. They must be in ascending order, because
     * each builder moves through this array only once.
     */
    private int[] addMoves;
    /**
     * Row position of the super move, which is the last row here.
     */
    private int superMove;

    private SpecialAttacksAdapter specialAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {

        //The recycler view is a special type of list view (Needs a card view layout)
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String ToonName = getString(R.string.char_cheetah);

        // The title view belongs to the host activity, not to this fragment's layout.
        TextView tv = getActivity().findViewById(R.id.character_title);
        tv.setText(ToonName.toUpperCase());

        //fav
        new CheckFavorite( getContext(),  getActivity(), ToonName );

        ButtonSelectionLayout buttonIcon = new ButtonSelectionLayout(getActivity());
        // Must be loaded before the builders run, because every value in buttonIndices is a
        // position in icons.
        icons = buttonIcon.getIcons();

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());

        RecyclerView recList = rootView.findViewById(R.id.character_recycler_view);
        recList.setHasFixedSize(true);
        recList.setLayoutManager(llm);

        DividerItemDecoration itemDecor = new DividerItemDecoration(recList.getContext(), llm.getOrientation());
        itemDecor.setDrawable(ContextCompat.getDrawable(recList.getContext(), R.drawable.divider));
        recList.addItemDecoration(itemDecor);

        //note start at 0
        addMoves = new int[]{1, 3, 5, 7, 9, 10, 11, 13, 14, 15, 17, 18, 19};
        // Both builders read addMoves and superMove, so these must be set before the adapter line
        // below calls them.
        superMove = 20;

        // The adapter receives both lists together with the same row positions used to build them.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
        recList.setAdapter(specialAttacksAdapter);

        //For the the image clicks to work on the button
        recList.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        ImageView imageView = getActivity().findViewById(R.id.facing_direction);

                        // Any row tap flips the shared static flag, then the list is rebound so
                        // the adapter draws every row again.
                        if (DisplayMoves.facingRight){

                            DisplayMoves.facingRight = false;
                            imageView.setImageResource(R.mipmap.player_facing_left);
                            specialAttacksAdapter.notifyDataSetChanged();
                        }
                        else{

                            DisplayMoves.facingRight = true;
                            imageView.setImageResource(R.mipmap.player_facing_right);
                            specialAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );

        return rootView;
    }

    /**
     * Walks moveList once and takes 9, 5 or 3 values from buttonIndices per row, depending on its
     * kind; buttonNumber is the running offset. Here that is 7 plain rows × 9, plus 13 follow-ups
     * × 5, plus 1 super × 3, which is 131, exactly the length of buttonIndices.
     */
    private List<MovesListItems> getSpecialAttacks(){

        List<MovesListItems> attacks = new ArrayList<>();

        // There are 21 names. Positions 1, 3, 5, 7, 9, 10, 11, 13, 14, 15, 17, 18 and 19 must
        // match addMoves, and position 20 must match superMove.
        String[] moveList = {"Savage Ambush", "\u2022 Meter Burn","Deadly Hook", "\u2022 Meter Burn",
                "Primal Rage", "\u2022 Meter Burn", "(Air) Predator Pounce", "\u2022 Meter Burn",
                "Blood Lunge", "\u2022 Delay", "\u2022 Cat-cel", "\u2022 Meter Burn",
                "Close Blood Lunge", "\u2022 Delay", "\u2022 Cat-cel", "\u2022 Meter Burn",
                "Far Blood Lunge", "\u2022 Delay", "\u2022 Cat-cel", "\u2022 Meter Burn",
                "Queen of The Jungle"};

        // Grouped by row in moveList order. Each group's length must match its row kind, or every
        // later row would read shifted icons.
        int[] buttonIndices= {0, 0, 0, 0, 0, 0, 2, 3, 5,    //Savage Ambush
                0, 0, 0, 0, 12,                  //Meter Burn
                0, 0, 0, 0, 0, 2, 3, 4, 5,       //Deadly Hook
                0, 0, 0, 0, 12,                  //Meter Burn
                0, 0, 0, 0, 0, 0, 2, 3, 6,       //Primal Rage
                0, 0, 0, 0, 12,                  //Meter Burn
                0, 0, 0, 0, 0, 0, 2, 3, 6,       //Predator Pounce
                0, 0, 0, 0, 12,                  //Meter Burn
                0, 0, 0, 0, 0, 0, 3, 4, 8,       //Blood Lunge
                0, 0, 0, 14, 8,                  //Delay
                4, 4, 15, 3, 3,                  //Cat-cel
                0, 0, 0, 0, 12,                  //Meter Burn
                0, 0, 0, 0, 0, 3, 4, 8, 3,       //Close Blood Lunge
                0, 0, 0, 14, 8,                  //Delay
                4, 4, 15, 3, 3,                  //Cat-cel
                0, 0, 0, 0, 12,                  //Meter Burn
                0, 0, 0, 0, 0, 3, 4, 8, 4,       //Far Blood Lunge
                0, 0, 0, 14, 8,                  //Delay
                4, 4, 15, 3, 3,                  //Cat-cel
                0, 0, 0, 0, 12,                  //Meter Burn
                11, 13, 12};                     //Special Move (Queen of the Jungle)

        int buttonNumber = 0; //note the start at 0
        int addMovesNumber = 0;

        for (int i = 0; i < moveList.length; i++) {

            // Trace: i 0 is not addMoves[0], which is 1, so Savage Ambush takes offsets 0 to 8 and
            // buttonNumber becomes 9. At i 1 it matches, so Meter Burn takes offsets 9 to 13,
            // buttonNumber becomes 14 and addMovesNumber becomes 1. Deadly Hook then starts at
            // offset 14.
            if(i == addMoves[addMovesNumber]){
                attacks.add(getAdditionalMoveAttacks(moveList[i],buttonIndices[buttonNumber],
                        buttonIndices[buttonNumber+1], buttonIndices[buttonNumber+2], buttonIndices[buttonNumber+3], buttonIndices[buttonNumber+4]));

                buttonNumber+=5;

                // Clamped at the last follow-up. After i 19, addMovesNumber stays at 12, so at i
                // 20 addMoves[12] is 19, there is no match, and the row falls through to the super
                // move branch.
                if (addMovesNumber < addMoves.length-1)
                    addMovesNumber++;
            }
            else if(i == superMove){
                // The super move row uses only three icons, here indices 11, 13 and 12.
                attacks.add(getSpecialAttacks(moveList[i], buttonIndices[buttonNumber],
                        buttonIndices[buttonNumber+1], buttonIndices[buttonNumber+2]));

                buttonNumber+=3;
            }
            else {

                attacks.add(getSpecialAttacks(moveList[i], buttonIndices[buttonNumber],
                        buttonIndices[buttonNumber+1], buttonIndices[buttonNumber+2], buttonIndices[buttonNumber+3],
                        buttonIndices[buttonNumber+4], buttonIndices[buttonNumber+5], buttonIndices[buttonNumber+6],
                        buttonIndices[buttonNumber+7], buttonIndices[buttonNumber+8]));

                // Nine values are used, so the next row's group starts right after this one.
                buttonNumber+=9;
            }
        }

        return attacks;
    }

    /**
     * Runs the same walk over the left-facing arrays. The names and group sizes match
     * getSpecialAttacks, but some indices appear in a different order within a group: Savage
     * Ambush ends 2, 4, 5 here against 2, 3, 5.
     */
    private List<MovesListItems> getSpecialAttacksLeft(){

        List<MovesListItems> attacksLeft = new ArrayList<>();

        String[] moveListLeft = {"Savage Ambush", "\u2022 Meter Burn","Deadly Hook", "\u2022 Meter Burn",
                "Primal Rage", "\u2022 Meter Burn", "(Air) Predator Pounce", "\u2022 Meter Burn",
                "Blood Lunge", "\u2022 Delay", "\u2022 Cat-cel", "\u2022 Meter Burn",
                "Close Blood Lunge", "\u2022 Delay", "\u2022 Cat-cel", "\u2022 Meter Burn",
                "Far Blood Lunge", "\u2022 Delay", "\u2022 Cat-cel", "\u2022 Meter Burn",
                "Queen of The Jungle"};

        // Must keep the same group sizes and order as buttonIndices in getSpecialAttacks, because
        // the same addMoves and superMove drive both walks.
        int[] buttonIndicesLeft= {0, 0, 0, 0, 0, 0, 2, 4, 5,    //Savage Ambush
                0, 0, 0, 0, 12,                  //Meter Burn
                0, 0, 0, 0, 0, 2, 4, 3, 5,       //Deadly Hook
                0, 0, 0, 0, 12,                  //Meter Burn
                0, 0, 0, 0, 0, 0, 2, 4, 6,       //Primal Rage
                0, 0, 0, 0, 12,                  //Meter Burn
                0, 0, 0, 0, 0, 0, 2, 4, 6,       //Predator Pounce
                0, 0, 0, 0, 12,                  //Meter Burn
                0, 0, 0, 0, 0, 0, 4, 3, 8,       //Blood Lunge
                0, 0, 0, 14, 8,                  //Delay
                4, 4, 15, 3, 3,                  //Cat-cel
                0, 0, 0, 0, 12,                  //Meter Burn
                0, 0, 0, 0, 0, 4, 3, 8, 4,       //Close Blood Lunge
                0, 0, 0, 14, 8,                  //Delay
                4, 4, 15, 3, 3,                  //Cat-cel
                0, 0, 0, 0, 12,                  //Meter Burn
                0, 0, 0, 0, 0, 4, 3, 8, 3,       //Far Blood Lunge
                0, 0, 0, 14, 8,                  //Delay
                4, 4, 15, 3, 3,                  //Cat-cel
                0, 0, 0, 0, 12,                  //Meter Burn
                11, 13, 12};                     //Special Move (Queen of the Jungle)

        int buttonNumberLeft = 0; //note the start at 0
        int addMovesNumber = 0;

        for (int i = 0; i < moveListLeft.length; i++) {

            // Same clamped follow-up check as the right-facing walk; it also sends row 20 to the
            // super move branch.
            if(i == addMoves[addMovesNumber]){
                attacksLeft.add(getAdditionalMoveAttacks(moveListLeft[i],buttonIndicesLeft[buttonNumberLeft],
                        buttonIndicesLeft[buttonNumberLeft+1], buttonIndicesLeft[buttonNumberLeft+2], buttonIndicesLeft[buttonNumberLeft+3], buttonIndicesLeft[buttonNumberLeft+4]));

                buttonNumberLeft+=5;

                if (addMovesNumber < addMoves.length-1)
                    addMovesNumber++;
            }
            else if(i == superMove){
                attacksLeft.add(getSpecialAttacks(moveListLeft[i], buttonIndicesLeft[buttonNumberLeft],
                        buttonIndicesLeft[buttonNumberLeft+1], buttonIndicesLeft[buttonNumberLeft+2]));

                buttonNumberLeft+=3;
            }
            else {

                attacksLeft.add(getSpecialAttacks(moveListLeft[i], buttonIndicesLeft[buttonNumberLeft],
                        buttonIndicesLeft[buttonNumberLeft+1], buttonIndicesLeft[buttonNumberLeft+2], buttonIndicesLeft[buttonNumberLeft+3],
                        buttonIndicesLeft[buttonNumberLeft+4], buttonIndicesLeft[buttonNumberLeft+5], buttonIndicesLeft[buttonNumberLeft+6],
                        buttonIndicesLeft[buttonNumberLeft+7], buttonIndicesLeft[buttonNumberLeft+8]));

                buttonNumberLeft+=9;
            }
        }

        return attacksLeft;
    }

    /**
     * Super move row: fills only three icon slots.
     */
    private MovesListItems getSpecialAttacks(String MoveName, int b1, int b2, int b3){

        MovesListItems attacks = new MovesListItems();

        attacks.moveTitle = MoveName;

        attacks.icon1 = icons[b1];
        attacks.icon2 = icons[b2];
        attacks.icon3 = icons[b3];

        return attacks;
    }

    /**
     * Follow-up row: fills add1 to add5 instead of the icon slots.
     */
    private MovesListItems getAdditionalMoveAttacks(String MoveName, int b1, int b2, int b3, int b4, int b5){

        MovesListItems attacks = new MovesListItems();

        attacks.moveTitle = MoveName;

        attacks.add1 = icons[b1];
        attacks.add2 = icons[b2];
        attacks.add3 = icons[b3];
        attacks.add4 = icons[b4];
        attacks.add5 = icons[b5];

        return attacks;
    }

    /**
     * Move input row: fills all nine icon slots in input order.
     */
    private MovesListItems getSpecialAttacks(String MoveName, int b1, int b2, int b3, int b4, int b5, int b6, int b7, int b8, int b9){

        MovesListItems attacks = new MovesListItems();

        attacks.moveTitle = MoveName;
        attacks.icon1 = icons[b1];
        attacks.icon2 = icons[b2];
        attacks.icon3 = icons[b3];
        attacks.icon4 = icons[b4];
        attacks.icon5 = icons[b5];
        attacks.icon6 = icons[b6];
        attacks.icon7 = icons[b7];
        attacks.icon8 = icons[b8];
        attacks.icon9 = icons[b9];

        return attacks;
    }

    //Refreshes the list when this page becomes visible while sliding between tabs
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            // The null check covers a visibility hint that arrives before onCreateView has created
            // the adapter.
            if (specialAttacksAdapter != null)
                specialAttacksAdapter.notifyDataSetChanged();
        }
    }

}
