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

/**
 * Tab listing the character's basic attacks. Every row is built twice from parallel tables, once
 * per facing direction, and the adapter receives both lists.
 */
public class TheFlashBasic extends Fragment {
    private int[] icons;
    private int[] addMoves;

    private BasicAttacksAdapter basicAttacksAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        //Grab character name list-item from values/strings
        String character = getString(R.string.char_theflash);

        //Set character title at top of page
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        // The title view belongs to the hosting activity, so each tab sets it again when its view
        // is created.
        charTitle.setText(character.toUpperCase());

        //Highlight or un-highlight favorites icon based on user preference
        new CheckFavorite(getContext(), getActivity(), character);

        //Retrieve the user's current button selections
        ButtonSelectionLayout makeIcons = new ButtonSelectionLayout(getActivity());
        // This must be set before the lists are built, since every row stores icons[index]. The
        // tables use indexes up to 15, so this array needs at least 16 entries.
        icons = makeIcons.getIcons();


        //**********************************************************
        //RecyclerView STUFF BELOW
        //***********************************************************

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView basicAttacksRecyclerView = rootView.findViewById(R.id.character_recycler_view);
        basicAttacksRecyclerView.setHasFixedSize(true);
        basicAttacksRecyclerView.setLayoutManager(layoutManager);

        //Add dividing line to each row
        DividerItemDecoration itemDecoration = new DividerItemDecoration(basicAttacksRecyclerView.getContext(), layoutManager.getOrientation());
        Drawable divider = ContextCompat.getDrawable(basicAttacksRecyclerView.getContext(), R.drawable.divider);
        itemDecoration.setDrawable(divider);
        basicAttacksRecyclerView.addItemDecoration(itemDecoration);





        //Set up array indicating which moves have more than three inputs (use collapsed view for these)
        addMoves = new int[]{8, 9, 10, 12, 13, 14};


        //Create an adapter to set up moves list; specify total number of columns needed in layout
        int columnNumber = 16;
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, columnNumber);
        basicAttacksRecyclerView.setAdapter(basicAttacksAdapter);



        //******************************************************************************************
        //Below lets us swap between facing left and right when we tap the little eye icon
        //******************************************************************************************

        //Make sure the basicAttacksRecyclerView content is clickable
        basicAttacksRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                ImageView charImage = getActivity().findViewById(R.id.facing_direction);

                // DisplayMoves.facingRight is static and shared, so a tap on any row flips the
                // direction for every page. notifyDataSetChanged() redraws all rows for the new
                // direction.
                if(DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    charImage.setImageResource(R.mipmap.player_facing_left);

                    //Rebuild basicAttacksRecyclerView based on new orientation
                    basicAttacksAdapter.notifyDataSetChanged();

                } else {
                    DisplayMoves.facingRight = true;
                    charImage.setImageResource(R.mipmap.player_facing_right);

                    //Rebuild basicAttacksRecyclerView based on new orientation
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));


        //END onCreate
        return rootView;
    }



    private List<MovesListItems> getBasicAttacks(){

        List<MovesListItems> movesListItemsList = new ArrayList<>();

        //Designate which move should be created in this code block (based on generic names, not controller buttons!)
        String[] basicAttacks = new String[]{"Speed Jab", "Zip Kick", "Lightning Strikes", "Side Chop", "Spinning Backhand", "Fast Feet", "Lunging Elbow", "Spin Cycle",
                "• Meter Burn", "• Delay", "• Cancel", "Flashy Kick", "• Meter Burn", "• Delay", "• Cancel", "Quick Trip", "Speed Boot", "Air Race",
                "Double Down", "Back Throw", "Forward Throw", "Spin Cycle", "Flashy Kick", "Roll Escape", "Up Air Escape", "Away Air Escape"};

        //Icon indexes for each move's button inputs, in order
        int[] inputs = new int[]{0, 0, 5, 2, 13, 5, 0, 0, 6, 3, 13, 6, 4, 13, 6, 2, 13, 6, 0, 0, 8, 3, 13, 8, 0, 0, 0, 0, 12, 0, 0,
                0, 14, 8, 4, 4, 15, 3, 3, 4, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8, 1, 13, 5,
                1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 4, 15, 4, 13, 5, 13, 8, 0, 0, 3, 3, 12, 15, 2,
                3, 12, 0, 0, 4, 4, 12, 15, 2, 4, 12, 4, 4, 12, 1, 13, 12, 3, 13, 12};

        // input1 is the read position in inputs, and i is the position in addMoves.
        int input1 = 0;
        int i = 0;

        // The loop reads the inputs table in slots of 5, 9 or 3 depending on the row kind, so the
        // table must match exactly: 6 collapsed rows × 5 + 4 bounce-cancel rows × 9 + 16 plain
        // rows × 3 = 114 entries. A short table throws ArrayIndexOutOfBoundsException, and extra
        // entries are ignored. Adding a move shifts every later slot, so addMoves and the 19–22
        // range must shift with it.
        for(int x = 0; x < basicAttacks.length; x++) {

            // addMoves is checked before the bounce-cancel range, so an index listed in both takes
            // five inputs. addMoves must be ascending and non-empty, because i only advances on a
            // match and an empty array throws on addMoves[0].
            if(x == addMoves[i]) {
                //If there are more than 3 inputs, use the following code block. Create move then move on to next five button inputs.
                movesListItemsList.add(getAdditionalBasicAttacks(basicAttacks[x], inputs[input1], inputs[input1+1], inputs[input1+2], inputs[input1+3], inputs[input1+4]));
                // For example, rows 0–7 use 3 inputs each, so row 8 ("• Meter Burn") starts at
                // index 24 and reads indexes 24–28.
                input1 += 5;

                // Once i reaches the last entry it stays there. All later x values are larger, so
                // the repeated comparison never matches again.
                if(i < addMoves.length-1) {
                    //Incrementing i will move through array containing info for more than 3-button moves
                    i++;
                }

            } else if(x >= 19 && x <= 22) {
                //If it's a bounce cancel option (moves 19-22), add these three stacked rows of inputs
                movesListItemsList.add(getBounceCancels(basicAttacks[x], inputs[input1], inputs[input1+1], inputs[input1+2], inputs[input1+3], inputs[input1+4], inputs[input1+5], inputs[input1+6], inputs[input1+7], inputs[input1+8]));
                input1 += 9;

            } else {
                //Otherwise, create move and move on to next three button inputs
                movesListItemsList.add(getBasicAttacks(basicAttacks[x], inputs[input1], inputs[input1+1], inputs[input1+2]));
                input1 += 3;
            }

        }

        return movesListItemsList;
    }


    /**
     * This runs the same walk over the left-facing table. The names and the slot layout must stay
     * identical to the right-facing version so that row n describes the same move in both lists.
     * Both tables hold 114 entries.
     */
    private List<MovesListItems> getBasicAttacksLeft(){

        List<MovesListItems> movesListItemsList = new ArrayList<>();

        //Designate which move should be created in this code block (based on generic names, not controller buttons!)
        String[] basicAttacks = new String[]{"Speed Jab", "Zip Kick", "Lightning Strikes", "Side Chop", "Spinning Backhand", "Fast Feet", "Lunging Elbow", "Spin Cycle",
                "• Meter Burn", "• Delay", "• Cancel", "Flashy Kick", "• Meter Burn", "• Delay", "• Cancel", "Quick Trip", "Speed Boot", "Air Race",
                "Double Down", "Back Throw", "Forward Throw", "Spin Cycle", "Flashy Kick", "Roll Escape", "Up Air Escape", "Away Air Escape"};

        //Icon indexes for each move's button inputs when facing left, in order
        int[] inputs = new int[]{0, 0, 5, 2, 13, 5, 0, 0, 6, 4, 13, 6, 3, 13, 6, 2, 13, 6, 0, 0, 8, 4, 13, 8, 0, 0, 0, 0, 12, 0, 0,
                0, 14, 8, 4, 4, 15, 3, 3, 3, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8, 1, 13, 5,
                1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 3, 15, 3, 13, 5, 13, 8, 0, 0, 4, 4, 12, 15, 2,
                4, 12, 0, 0, 3, 3, 12, 15, 2, 3, 12, 3, 3, 12, 1, 13, 12, 4, 13, 12};

        int input1 = 0;
        int i = 0;

        for(int x = 0; x < basicAttacks.length; x++) {

            if(x == addMoves[i]) {
                //If there are more than 3 inputs, use the following code block. Create move then move on to next five button inputs.
                movesListItemsList.add(getAdditionalBasicAttacks(basicAttacks[x], inputs[input1], inputs[input1+1], inputs[input1+2], inputs[input1+3], inputs[input1+4]));
                input1 += 5;

                if(i < addMoves.length-1) {
                    //Incrementing i will move through array containing info for more than 3-button moves
                    i++;
                }

            } else if(x >= 19 && x <= 22) {
                //If it's a bounce cancel option (moves 19-22), add these three stacked rows of inputs
                movesListItemsList.add(getBounceCancels(basicAttacks[x], inputs[input1], inputs[input1+1], inputs[input1+2], inputs[input1+3], inputs[input1+4], inputs[input1+5], inputs[input1+6], inputs[input1+7], inputs[input1+8]));
                input1 += 9;

            } else {
                //Otherwise, create move and move on to next three button inputs
                movesListItemsList.add(getBasicAttacks(basicAttacks[x], inputs[input1], inputs[input1+1], inputs[input1+2]));
                input1 += 3;
            }

        }

        return movesListItemsList;
    }



    /**
     * Three-icon row. Each index selects from icons, so the images follow the user's current
     * button selections. An index past the end of icons throws.
     */
    private MovesListItems getBasicAttacks(String move_title, int input1, int input2, int input3) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = move_title;
        movesListItems.icon1 = icons[input1];
        movesListItems.icon2 = icons[input2];
        movesListItems.icon3 = icons[input3];
        return movesListItems;
    }

    /**
     * Five-icon row for the collapsed entries. It fills add1–add5, not icon1–icon3.
     */
    private MovesListItems getAdditionalBasicAttacks(String move_title, int add1, int add2, int add3, int add4, int add5) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = move_title;
        movesListItems.add1 = icons[add1];
        movesListItems.add2 = icons[add2];
        movesListItems.add3 = icons[add3];
        movesListItems.add4 = icons[add4];
        movesListItems.add5 = icons[add5];
        return movesListItems;
    }

    /**
     * Nine-icon row for the bounce cancels, filled into icon1–icon9 in table order.
     */
    private MovesListItems getBounceCancels(String move_title, int input1, int input2, int input3, int input4, int input5, int input6, int input7, int input8, int input9) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = move_title;
        movesListItems.icon1 = icons[input1];
        movesListItems.icon2 = icons[input2];
        movesListItems.icon3 = icons[input3];
        movesListItems.icon4 = icons[input4];
        movesListItems.icon5 = icons[input5];
        movesListItems.icon6 = icons[input6];
        movesListItems.icon7 = icons[input7];
        movesListItems.icon8 = icons[input8];
        movesListItems.icon9 = icons[input9];

        return movesListItems;
    }


    //*****************************************************************
    //Attempt at notifyDataSetChanged when a user swipes to page
    //*****************************************************************

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is null until onCreateView has run, and this hint can arrive before that.
        // Rebinding when the page becomes visible shows a direction that was toggled on another
        // page.
        if (isVisibleToUser && basicAttacksAdapter != null) {
            //Rebuild character_recycler_view based on new orientation
            basicAttacksAdapter.notifyDataSetChanged();
        }
    }


} //*** END OF FRAGMENT CLASS
