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

/**
 * Fragment for The Flash's special attacks. It has three row shapes: nine-icon moves, five-icon
 * follow-ups at the addMoves indices, and one three-icon super move.
 */
public class TheFlashSpecial extends Fragment {

    private int[] icons;
    private int[] addMoves;
    private int superMove;
    private SpecialAttacksAdapter specialAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout of the fragment
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_theflash);
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        CheckFavorite checkFavorite = new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttons  = new ButtonSelectionLayout(getActivity());
        icons = buttons.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration); // Add divider between rows


        addMoves = new int[]{2, 3, 4, 6, 8, 10, 11, 12, 13, 14, 16, 18, 20, 22};
        // Index of the last title, "Time Changer", the only three-icon row.
        superMove = 23;

        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
        recyclerView.setAdapter(specialAttacksAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

            // The tapped position is ignored. Any row flips the static DisplayMoves.facingRight,
            // and the list is redrawn because the adapter was given both facing lists.
            @Override
            public void onItemClick(View view, int position) {

                ImageView facingStatus = getActivity().findViewById(R.id.facing_direction);

                // Toggle the facing direction and redraw the list
                if (DisplayMoves.facingRight == true){
                    DisplayMoves.facingRight = false;
                    facingStatus.setImageResource(R.mipmap.player_facing_left);
                    specialAttacksAdapter.notifyDataSetChanged();
                }
                else {
                    DisplayMoves.facingRight = true;
                    facingStatus.setImageResource(R.mipmap.player_facing_right);
                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));


        return rootView;

    }

    /**
     * Walks moveTitles with b and iconArray with i. The totals must match: 9 regular moves × 9,
     * plus 14 follow-ups × 5, plus 3 for the super move, gives 154 values. Any mismatch shifts
     * every later row.
     */
    private List<MovesListItems> getSpecialAttacks(){

        List<MovesListItems> specialAttacksList = new ArrayList<>();


        String[] moveTitles = new String[]{

                "Fists of Fury",
                "Lightning Kick",//1
                "• Delay",//2 Single Input - The Index of Additional Moves
                "• Cancel",//3 Single Input
                "• Meter Burn",//4 Additional Single Input
                "Quantum Tunneling",//5
                "• Meter Burn",//6 Additional Single Input
                "Lightning Punches",//7
                "• Meter Burn",//8 Additional Single Input
                "On Your Mark",//9
                "• Running Man",//10 Single Input
                "• Lightning Charge",//11 Single Input
                "• Sonic Pound",//12 Single Input
                "• Quick Slide",//13 Single Input
                "• Cancel",//14 Single Input
                "Sonic Pound",//15
                "• Meter Burn",//16 Additional Single Input
                "Close Sonic Pound",//17
                "• Meter Burn",//18 Additional Single Input
                "Far Sonic Pound",//19
                "• Meter Burn",//20 Additional Single Input
                "Sonic Lift",//21
                "• Meter Burn",//22 Additional Single Input

                "Time Changer",//23

        };

        // Nine icons per regular move, five per additional move, three for the super move
        int[] iconArray = new int[]{

                0, 0, 0, 0, 0, 0, 3, 4, 5,//Fists of Fury
                0, 0, 0, 0, 0, 0, 2, 4, 5,//Lightning Kick
                0, 0, 0, 14, 5,//Delay
                4, 4, 15, 3, 3,//Cancel
                0, 0, 0, 0, 12,//Meter Burn
                0, 0, 0, 0, 0, 0, 2, 3, 5,//Quantum Tunneling
                0, 0, 0, 0, 12,//Meter Burn
                0, 0, 0, 0, 0, 0, 3, 4, 6,//Lightning Punches
                0, 0, 0, 0, 12,//Meter Burn
                0, 0, 0, 0, 0, 0, 2, 2, 6,//On Your Mark
                0, 0, 0, 0, 4,//Running Man
                0, 0, 4, 13, 5,//Lightning Charge
                0, 0, 4, 13, 6,//Sonic Pound
                0, 0, 4, 13, 8,//Quick Slide
                0, 0, 0, 3, 3,//Cancel
                0, 0, 0, 0, 0, 0, 2, 4, 8,//Sonic Pound
                0, 0, 0, 0, 12,//Meter Burn
                0, 0, 0, 0, 0, 2, 4, 8, 3,//Close Sonic Pound
                0, 0, 0, 0, 12,//Meter Burn
                0, 0, 0, 0, 0, 2, 4, 8, 4,//Far Sonic Pound
                0, 0, 0, 0, 12,//Meter Burn
                0, 0, 0, 0, 0, 0, 2, 3, 8,//Sonic Lift
                0, 0, 0, 0, 12,//Meter Burn
                11, 13, 12//Time Changer

        };

        int a = 0;
        int i = 0;

        for (int b = 0; b< moveTitles.length; b++){

            // a stops at the last entry, 22, so the remaining title compares against 22 and falls
            // through. addMoves is tested before superMove, so an index listed in both becomes a
            // follow-up row.
            if (b == addMoves[a]){
                specialAttacksList.add(getAdditionalMoveAttacks(moveTitles[b], iconArray[i], iconArray[i+1], iconArray[i+2], iconArray[i+3], iconArray[i+4]));
                // For example, "• Delay" (b=2) starts at i=18, after two nine-icon rows, and
                // "Quantum Tunneling" (b=5) starts at 18+15=33.
                i=i+5;

                if (a<addMoves.length-1){
                    a=a+1;
                }

            }
            else if (b == superMove){
                specialAttacksList.add(getSpecialAttacks(moveTitles[b], iconArray[i], iconArray[i+1], iconArray[i+2]));
                i=i+3;
            }

            else {
                specialAttacksList.add(getSpecialAttacks(moveTitles[b], iconArray[i], iconArray[i+1], iconArray[i+2], iconArray[i+3], iconArray[i+4], iconArray[i+5], iconArray[i+6], iconArray[i+7], iconArray[i+8]));
                i=i+9;
            }
        }

        return specialAttacksList;

    }

    /**
     * Left-facing list. It has the same titles and row lengths as getSpecialAttacks, but some icon
     * indices differ, so the two iconArrays must be edited together and keep the same 154-value
     * layout.
     */
    private List<MovesListItems> getSpecialAttacksLeft(){

        List<MovesListItems> specialAttacksListLeft = new ArrayList<>();

        String[] moveTitles = new String[]{

                "Fists of Fury",
                "Lightning Kick",//1
                "• Delay",//2 Single Input - The Index of Additional Moves
                "• Cancel",//3 Single Input
                "• Meter Burn",//4 Additional Single Input
                "Quantum Tunneling",//5
                "• Meter Burn",//6 Additional Single Input
                "Lightning Punches",//7
                "• Meter Burn",//8 Additional Single Input
                "On Your Mark",//9
                "• Running Man",//10 Single Input
                "• Lightning Charge",//11 Single Input
                "• Sonic Pound",//12 Single Input
                "• Quick Slide",//13 Single Input
                "• Cancel",//14 Single Input
                "Sonic Pound",//15
                "• Meter Burn",//16 Additional Single Input
                "Close Sonic Pound",//17
                "• Meter Burn",//18 Additional Single Input
                "Far Sonic Pound",//19
                "• Meter Burn",//20 Additional Single Input
                "Sonic Lift",//21
                "• Meter Burn",//22 Additional Single Input

                "Time Changer",//23

        };

        // Nine icons per regular move, five per additional move, three for the super move
        int[] iconArray = new int[]{

                0, 0, 0, 0, 0, 0, 4, 3, 5,//Fists of Fury
                0, 0, 0, 0, 0, 0, 2, 3, 5,//Lightning Kick
                0, 0, 0, 14, 5,//Delay
                4, 4, 15, 3, 3,//Cancel
                0, 0, 0, 0, 12,//Meter Burn
                0, 0, 0, 0, 0, 0, 2, 4, 5,//Quantum Tunneling
                0, 0, 0, 0, 12,//Meter Burn
                0, 0, 0, 0, 0, 0, 4, 3, 6,//Lightning Punches
                0, 0, 0, 0, 12,//Meter Burn
                0, 0, 0, 0, 0, 0, 2, 2, 6,//On Your Mark
                0, 0, 0, 0, 3,//Running Man
                0, 0, 3, 13, 5,//Lightning Charge
                0, 0, 3, 13, 6,//Sonic Pound
                0, 0, 3, 13, 8,//Quick Slide
                0, 0, 0, 4, 4,//Cancel
                0, 0, 0, 0, 0, 0, 2, 3, 8,//Sonic Pound
                0, 0, 0, 0, 12,//Meter Burn
                0, 0, 0, 0, 0, 2, 3, 8, 4,//Close Sonic Pound
                0, 0, 0, 0, 12,//Meter Burn
                0, 0, 0, 0, 0, 2, 3, 8, 3,//Far Sonic Pound
                0, 0, 0, 0, 12,//Meter Burn
                0, 0, 0, 0, 0, 0, 2, 4, 8,//Sonic Lift
                0, 0, 0, 0, 12,//Meter Burn
                11, 13, 12//Time Changer

        };


        int a = 0;
        int i = 0;

        for (int b = 0; b< moveTitles.length; b++){

            // Same rule as the right-facing walk: addMoves is checked first, and a holds at its
            // last entry.
            if (b == addMoves[a]){
                specialAttacksListLeft.add(getAdditionalMoveAttacks(moveTitles[b], iconArray[i], iconArray[i+1], iconArray[i+2], iconArray[i+3], iconArray[i+4]));
                i=i+5;

                if (a<addMoves.length-1){
                    a=a+1;
                }

            }
            else if (b == superMove){
                specialAttacksListLeft.add(getSpecialAttacks(moveTitles[b], iconArray[i], iconArray[i+1], iconArray[i+2]));
                i=i+3;
            }

            else {
                specialAttacksListLeft.add(getSpecialAttacks(moveTitles[b], iconArray[i], iconArray[i+1], iconArray[i+2], iconArray[i+3], iconArray[i+4], iconArray[i+5], iconArray[i+6], iconArray[i+7], iconArray[i+8]));
                i=i+9;
            }
        }

        return specialAttacksListLeft;

    }

    //Three Icon Moves - Special Attacks------------------------------------------
    private MovesListItems getSpecialAttacks(String moveTitle, int icon1, int icon2, int icon3){

        final MovesListItems listItem = new MovesListItems();

        // The super row sets only icon1..icon3.
        listItem.moveTitle = moveTitle;
        listItem.icon1 = icons[icon1];
        listItem.icon2 = icons[icon2];
        listItem.icon3 = icons[icon3];

        return listItem;

    }

    //Five Icon Moves - Special Attacks------------------------------------------
    private MovesListItems getAdditionalMoveAttacks(String moveTitle, int add1, int add2, int add3, int add4, int add5){

        final MovesListItems listItem = new MovesListItems();

        listItem.moveTitle = moveTitle;
        // Icon arguments are positions in icons from ButtonSelectionLayout. Each one must be below
        // its length.
        listItem.add1 = icons[add1];
        listItem.add2 = icons[add2];
        listItem.add3 = icons[add3];
        listItem.add4 = icons[add4];
        listItem.add5 = icons[add5];

        return listItem;
    }

    //Nine Icon Moves - Special Attacks------------------------------------------
    private MovesListItems getSpecialAttacks(String moveTitle, int icon1, int icon2, int icon3, int icon4, int icon5,
                                      int add1, int add2, int add3, int add4){

        final MovesListItems listItem = new MovesListItems();

        listItem.moveTitle = moveTitle;
        listItem.icon1 = icons[icon1];
        listItem.icon2 = icons[icon2];
        listItem.icon3 = icons[icon3];
        listItem.icon4 = icons[icon4];
        listItem.icon5 = icons[icon5];
        // The last four arguments go to icon6..icon9, not to the add fields.
        listItem.icon6 = icons[add1];
        listItem.icon7 = icons[add2];
        listItem.icon8 = icons[add3];
        listItem.icon9 = icons[add4];

        return listItem;

    }

    /**
     * facingRight is static, so it may have changed on another page while this one was hidden. The
     * adapter is null if the hint arrives before onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if (visible) {

            // Refresh the list when the fragment becomes visible
            if (specialAttacksAdapter != null) {
                specialAttacksAdapter.notifyDataSetChanged();
            }

        }
    }

}
