package com.branotix.injustice2moves.characters;

import android.graphics.drawable.Drawable;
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

/**
 * Basic-attack tab for this character. It builds a right-facing and a left-facing row list from
 * parallel tables, and tapping any row toggles the shared facing flag.
 */
public class FirestormBasic extends Fragment {

    /**
     * These are the row indexes that take five add-icons instead of three. The array must be
     * non-empty and ascending, because the builders read addMoves[0] and step forward only on a
     * match.
     */
    private int[] addMoves;
    private int[] icons;
    /**
     * This is the base for the nine-icon rows. Rows jumpAttacks+3 to jumpAttacks+6 (22 to 25 here)
     * take nine icons each.
     */
    private int jumpAttacks;
    private BasicAttacksAdapter basicAttacksAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_firestorm);
        // The title and facing views live in the host activity's layout, not in this fragment's,
        // so the lookups go through getActivity().
        TextView textView = getActivity().findViewById(R.id.character_title);
        textView.setText(character.toUpperCase());

        //Change the favorite icon if it's been changed at any point on a different page.
        new CheckFavorite(getContext(), getActivity(), character);

        //Get the icon images.
        ButtonSelectionLayout buttonImages = new ButtonSelectionLayout(getActivity());
        // This must run before the lists are built, because every row helper indexes this array.
        // Any table value at or past its length throws.
        icons = buttonImages.getIcons();

        //Set the layout manager for the recyclerview and linear layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        //Reference the recyclerview.
        RecyclerView basicAttacks = rootView.findViewById(R.id.character_recycler_view);
        basicAttacks.setHasFixedSize(true);
        basicAttacks.setLayoutManager(layoutManager);

        //Create the divider for the recyclerview.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                basicAttacks.getContext(), layoutManager.getOrientation());
        Drawable divider = ContextCompat.getDrawable(basicAttacks.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(divider);
        basicAttacks.addItemDecoration(dividerItemDecoration);

        //If the character has an additional move they would go here,
        //followed by any aerial moves that can cancel.
        addMoves = new int[]{10, 11, 12, 13, 15, 16, 17};
        // Both fields must be set before the adapter line below, since both list builders read
        // them.
        jumpAttacks = 19;

        //Load both the right and left button moves into the adapter.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(),getBasicAttacksLeft(), addMoves, jumpAttacks);
        basicAttacks.setAdapter(basicAttacksAdapter);

        //Click listener for facing direction icon switching.
        basicAttacks.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                // Any row tap flips the static flag, whatever the position. The flag is shared, so
                // other tabs see the change when they next redraw.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    // Rebinds every row so the new facing takes effect in this list without
                    // rebuilding it.
                    basicAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    //Gets a list of specific objects that have data associated with them,
    // which are the basic moves for the recyclerview.

    private List<MovesListItems> getBasicAttacks() {
        //Create a new list.
        List<MovesListItems> list = new ArrayList<>();
        // This is the read cursor into basicInputs. Each row consumes 3, 5 or 9 entries, so the
        // table must hold exactly that many in row order: 18×3 + 7×5 + 4×9 = 125 here.
        int counter = 0;

        //Create an array containing the text for the moves.
        String[] basicAttacks = {"Short Burst", "Quick Burn", "Flame Fist", "Low Singe", "Heated Hook", "Torched",
                "Boiling Point", "Rising Flame", "Blistering Boot", "Heat Wave",
                "\u2022 Advancing Heat Wave", "\u2022 Meter Burn", "\u2022 Delay",
                "\u2022 Cancel", "Flame Flip", "\u2022 Meter Burn", "\u2022 Delay",
                "\u2022 Cancel", "Brush Fire", "Vapor Jab", "Double Burst", "Ash Kicker",
                "Back Throw", "Forward Throw", "Heat Wave", "Flame Flip", "Roll Escape",
                "Up Air Escape", "Away Air Escape"};

        //Create an array containing where the icons are.
        int[] basicInputs = {0,0,5,3,13,5,4,13,5,2,13,5,0,0,6,3,13,6,4,13,6,2,13,6,
                0,0,8,3,13,8,3,13,8,14,4,0,0,0,0,12,0,0,0,14,8,4,4,15,3,3,4,13,8,
                0,0,0,0,12,0,0,0,14,8,4,4,15,3,3,2,13,8,1,13,5,1,13,6,1,13,8,0,0,
                0,0,9,15,5,13,8,9,13,4,15,4,13,5,13,8,0,0,3,3,12,15,2,3,12,0,0,
                4,4,12,15,2,4,12,4,4,12,1,13,12,3,13,12};

        int addMoveCounter = 0;

        // Worked example: rows 0–9 use 30 entries, so row 10 reads its five add-icons from offsets
        // 30–34. Back Throw (row 22) starts at 80, after 15 three-icon rows (45) plus 7 add rows
        // (35).
        for(int i = 0; i< basicAttacks.length; i++) {
            //This 'if' should detect the ADDITIONAL check.
            if(i == addMoves[addMoveCounter]) {

                list.add(getAdditionalBasicAttacks(basicAttacks[i], basicInputs[counter],
                        basicInputs[counter+1], basicInputs[counter+2],
                        basicInputs[counter+3], basicInputs[counter+4]));

                counter+=5;

                // After the last entry (17) the index stays put, so addMoves is never read past
                // its end. Later rows cannot match again, since i has already passed 17.
                if(addMoveCounter < addMoves.length-1) {
                    addMoveCounter++;
                }

            } else {

                //This else if is detecting whether it is in the jump attack area and corrects
                //the position where it jumps to add the correct amount of icons instead of a double.

                if(i >= jumpAttacks+3 && i <= jumpAttacks+6) {

                    list.add(getBounceCancels(basicAttacks[i], basicInputs[counter], basicInputs[counter+1],
                            basicInputs[counter+2], basicInputs[counter+3], basicInputs[counter+4],
                            basicInputs[counter+5], basicInputs[counter+6], basicInputs[counter+7],
                            basicInputs[counter+8]));

                    counter+=9;

                } else {
                    list.add(getBasicAttacks(basicAttacks[i], basicInputs[counter],
                            basicInputs[counter + 1], basicInputs[counter + 2]));

                    counter += 3;
                }
            }
        }

        return list;
    }

    /**
     * Left-facing copy of the right-facing builder. Names, addMoves and jumpAttacks are shared, so
     * this table must keep the same row layout and length (125); only some icon values differ.
     */
    private List<MovesListItems> getBasicAttacksLeft() {
        //Create a new list.
        List<MovesListItems> list = new ArrayList<>();
        int counter = 0;

        //Create an array containing the text for the moves.
        String[] basicAttacks = {"Short Burst", "Quick Burn", "Flame Fist", "Low Singe", "Heated Hook", "Torched",
                "Boiling Point", "Rising Flame", "Blistering Boot", "Heat Wave",
                "\u2022 Advancing Heat Wave", "\u2022 Meter Burn", "\u2022 Delay",
                "\u2022 Cancel", "Flame Flip", "\u2022 Meter Burn", "\u2022 Delay",
                "\u2022 Cancel", "Brush Fire", "Vapor Jab", "Double Burst", "Ash Kicker",
                "Back Throw", "Forward Throw", "Heat Wave", "Flame Flip", "Roll Escape",
                "Up Air Escape", "Away Air Escape"};

        //Create an array containing where the icons are.
        int[] basicInputs = {0,0,5,4,13,5,3,13,5,2,13,5,0,0,6,4,13,6,3,13,6,2,13,6,
                0,0,8,4,13,8,4,13,8,14,3,0,0,0,0,12,0,0,0,14,8,4,4,15,3,3,3,13,8,
                0,0,0,0,12,0,0,0,14,8,4,4,15,3,3,2,13,8,1,13,5,1,13,6,1,13,8,0,0,
                0,0,9,15,5,13,8,9,13,3,15,3,13,5,13,8,0,0,4,4,12,15,2,4,12,0,0,
                3,3,12,15,2,3,12,3,3,12,1,13,12,4,13,12};

        int addMoveCounter = 0;

        for(int i = 0; i< basicAttacks.length; i++) {
            //This 'if' should detect the ADDITIONAL check.
            if(i == addMoves[addMoveCounter]) {

                list.add(getAdditionalBasicAttacks(basicAttacks[i], basicInputs[counter],
                        basicInputs[counter+1], basicInputs[counter+2],
                        basicInputs[counter+3], basicInputs[counter+4]));

                counter+=5;

                if(addMoveCounter < addMoves.length-1) {
                    addMoveCounter++;
                }

            } else {

                //This else if is detecting whether it is in the jump attack area and corrects
                //the position where it jumps to add the correct amount of icons instead of a double.
                if(i >= jumpAttacks+3 && i <= jumpAttacks+6) {

                    list.add(getBounceCancels(basicAttacks[i], basicInputs[counter], basicInputs[counter+1],
                            basicInputs[counter+2], basicInputs[counter+3], basicInputs[counter+4],
                            basicInputs[counter+5], basicInputs[counter+6], basicInputs[counter+7],
                            basicInputs[counter+8]));

                    counter+=9;

                } else {
                    list.add(getBasicAttacks(basicAttacks[i], basicInputs[counter],
                            basicInputs[counter + 1], basicInputs[counter + 2]));

                    counter += 3;
                }
            }
        }

        return list;
    }

    //These methods get a single object for the list.

    private MovesListItems getBasicAttacks(String moves, int i1, int i2, int i3) {

        // Only the title and icon1–icon3 are set here. Every other field is left as a new
        // MovesListItems has it.
        MovesListItems listItem = new MovesListItems();

        listItem.moveTitle = moves;
        listItem.icon1 = icons[i1];
        listItem.icon2 = icons[i2];
        listItem.icon3 = icons[i3];

        return listItem;
    }

    private MovesListItems getAdditionalBasicAttacks(String moves, int addMove1, int addMove2, int addMove3, int addMove4, int addMove5) {

        MovesListItems listItem = new MovesListItems();

        listItem.moveTitle = moves;
        // Fills add1–add5 rather than the icon fields, so this method never sets icon1–icon3 on
        // additional rows.
        listItem.add1 = icons[addMove1];
        listItem.add2 = icons[addMove2];
        listItem.add3 = icons[addMove3];
        listItem.add4 = icons[addMove4];
        listItem.add5 = icons[addMove5];

        return listItem;
    }

    private MovesListItems getBounceCancels(String moves, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9) {

        MovesListItems listItem = new MovesListItems();

        listItem.moveTitle = moves;
        // Used only for rows jumpAttacks+3 to jumpAttacks+6, which take all nine icon slots.
        listItem.icon1 = icons[i1];
        listItem.icon2 = icons[i2];
        listItem.icon3 = icons[i3];
        listItem.icon4 = icons[i4];
        listItem.icon5 = icons[i5];
        listItem.icon6 = icons[i6];
        listItem.icon7 = icons[i7];
        listItem.icon8 = icons[i8];
        listItem.icon9 = icons[i9];

        return listItem;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The pager can call this before onCreateView has made the adapter, hence the null check.
        // On becoming visible, the rows rebind to pick up a facing change made on another tab.
        if (isVisibleToUser && basicAttacksAdapter != null) {
            basicAttacksAdapter.notifyDataSetChanged();
        }
    }
}
