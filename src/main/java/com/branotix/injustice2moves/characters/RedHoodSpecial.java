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
 * Page listing one character's special attacks. It builds a right-facing and a left-facing list
 * from parallel name and icon tables and hands both to one adapter.
 */
public class RedHoodSpecial extends Fragment {

    /**
     * Kept as a field so the click listener and setUserVisibleHint can ask it to rebind.
     */
    private SpecialAttacksAdapter specialAttacksAdapter;
    private int superMove;
    /**
     * Also read by both list builders, so it must be assigned before they run. The values must be
     * in ascending order for the loops to match every entry.
     */
    private int[] addMoves;
    /**
     * Every number in the icon tables is an index into this array and must be below its length.
     */
    private int[] icons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        // Set the Character name as the Title of the Character page
        String characterName = getString(R.string.char_redhood);
        // The title and facing views live in the hosting activity's layout, not in rootView, so
        // that layout must contain both ids.
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(characterName.toUpperCase());

        //  Check the Character against the Favorites List
        new CheckFavorite(getContext(), getActivity(), characterName);

        //  Grab the Array of resource IDs of all the Icons to be used
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must be filled before getSpecialAttacks and getSpecialAttacksLeft run, since every row
        // builder indexes into it.
        icons = buttonSelectionLayout.getIcons();

        // List Manager used to fill the RecyclerView
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());

        // Reference the RecyclerView
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);

        // Customize the RecyclerView
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(llm);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), llm.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecoration);

        //  Manually add indexes of where the special attacks that have a variation are located
        addMoves = new int[]{1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 20, 22};
        //  Manually add index of where the Super Move is located
        superMove = 24;

        //  Create the SpecialAttacksAdapter to deal with the different Special Attack layouts
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
        recyclerView.setAdapter(specialAttacksAdapter);

        // Tapping any row flips the facing direction. The tapped position is not used.
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        new RecyclerItemClickListener.OnItemClickListener() {

                            @Override
                            public void onItemClick(View view, int position) {

                                // Reference the facing direction ImageView container
                                ImageView playerFacing = getActivity().findViewById(R.id.facing_direction);

                                // Holds a value of if the facingRight variable is true or false
                                boolean checkFacing = DisplayMoves.facingRight;

                                // Check if the player is facign right, if true, change to false and
                                // reloading the Special Moves to reflect the switch.
                                if (checkFacing) {
                                    // facingRight is a static flag shared by every character page,
                                    // so the change carries over to the other pages.
                                    DisplayMoves.facingRight = false;
                                    playerFacing.setImageResource(R.mipmap.player_facing_left);
                                    // Rebinds every row so the list redraws for the new facing.
                                    specialAttacksAdapter.notifyDataSetChanged();
                                    // If facing left returns false, then switch true to
                                    // reflect the player fcing right and reloading the Special Moves
                                } else {
                                    DisplayMoves.facingRight = true;
                                    playerFacing.setImageResource(R.mipmap.player_facing_right);
                                    specialAttacksAdapter.notifyDataSetChanged();
                                }
                            }
                        })
        );

        return rootView;
    }

    /**
     * Method that holds all the input Move names and their button icons
     * used when the player is facing "right"
     *
     * @return A List of all the Special Attack moves with locations
     */
    private List<MovesListItems> getSpecialAttacks() {

        // Create an empty List of all the Moves
        List<MovesListItems> listSpecialAttacks = new ArrayList<MovesListItems>();

        // One row per entry. The index decides the row's kind: listed in addMoves gives five
        // icons, equal to superMove gives three, anything else gives nine.
        String[] moveNameSpecial = {
                "Ground Mine",
                "\u2022 Meter Burn",
                "Close Ground Mine",
                "\u2022 Meter Burn",
                "Far Ground Mine",
                "\u2022 Meter Burn",
                "Very Far Ground Mine",
                "\u2022 Meter Burn",
                "Spin Parry",
                "\u2022 Meter Burn",
                "Low Spin Parry",
                "\u2022 Meter Burn",
                "Gotham Stars",
                "\u2022 Meter Burn",
                "Up Gotham Stars",
                "\u2022 Meter Burn",
                "(Air) Akimbo Blaze",
                "\u2022 Meter Burn",
                "Lethal Lunge",
                "\u2022 Meter Burn",
                "\u2022 Meter Burn",
                "Fatal Drop",
                "\u2022 Meter Burn",
                "(Air) Vendetta Slam",
                "Gotham's Outlaw"
        };

        // Read in sequence: regular rows take 9 entries, addMoves rows take 5 and the superMove
        // row takes 3. Here 12 regular, 12 addMoves and 1 super row need 12*9 + 12*5 + 3 = 171
        // entries, which is exactly this table's length. Adding or moving a row without adjusting
        // this table shifts the icons of every later row or reads past the end.
        int[] specialNames = {
                0, 0, 0, 0, 0, 0, 3, 4,
                5, 0, 0, 0, 0, 12, 0, 0,
                0, 0, 0, 3, 4, 5, 3, 0,
                0, 0, 0, 12, 0, 0, 0, 0,
                0, 3, 4, 5, 4, 0, 0, 0,
                0, 12, 0, 0, 0, 0, 0, 3,
                4, 5, 1, 0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 3,
                5, 0, 0, 0, 0, 12, 0, 0,
                0, 0, 0, 2, 3, 5, 2, 0,
                0, 0, 0, 12, 0, 0, 0, 0,
                0, 0, 3, 4, 6, 0, 0, 0,
                0, 12, 0, 0, 0, 0, 0, 0,
                2, 3, 6, 0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 3,
                6, 0, 0, 0, 0, 12, 0, 0,
                0, 0, 0, 0, 2, 4, 8, 0,
                0, 0, 0, 12, 0, 0, 0, 0,
                12, 0, 0, 0, 0, 0, 0, 2,
                3, 8, 0, 0, 0, 0, 12, 0,
                0, 0, 0, 0, 0, 2, 13, 9,
                11, 13, 12
        };

        // Position in addMoves of the next row expected to take the five-icon layout.
        int index = 0; // index for additional moves
        int i = 0; // index into the button icon array

        for (int g = 0; g < moveNameSpecial.length; g++) {

            // addMoves is tested before superMove, so an index in both gets the five-icon layout.
            // An empty addMoves would throw here on the first pass.
            if (g == addMoves[index]) {

                listSpecialAttacks.add(getAdditionalMoveAttacks(moveNameSpecial[g], specialNames[i], specialNames[i + 1], specialNames[i + 2], specialNames[i + 3], specialNames[i + 4]));
                i += 5; // increase by 5 when an addition or changed move is found
                // Stops at the last entry instead of running past it. Since g has already passed
                // that value, no later row matches again.
                if (index < addMoves.length - 1) {
                    index++;
                }

            } else if (g == superMove) {

                // With the counts above, i is 168 here, so the super row reads entries 168 to 170,
                // the last three in the table.
                listSpecialAttacks.add(getSpecialAttacks(moveNameSpecial[g], specialNames[i], specialNames[i + 1], specialNames[i + 2]));
                i += 3;

            } else {

                listSpecialAttacks.add(getSpecialAttacks(moveNameSpecial[g], specialNames[i], specialNames[i + 1], specialNames[i + 2], specialNames[i + 3], specialNames[i + 4], specialNames[i + 5], specialNames[i + 6], specialNames[i + 7], specialNames[i + 8]));
                i += 9; // increase by 9 to reflect 9 different button styles
            }
        }

        return listSpecialAttacks;
    }

    /**
     * Method that holds all the input Move names and their button icons
     * used when the player is facing "left"
     *
     * @return A List of all the Special Attack moves with locations
     */
    private List<MovesListItems> getSpecialAttacksLeft() {

        // Create an empty List of all the Moves
        List<MovesListItems> listSpecialAttacksLeft = new ArrayList<MovesListItems>();

        // Must list the same rows in the same order as moveNameSpecial, because the same addMoves
        // and superMove drive both loops.
        String[] moveNameSpecialLeft = {
                "Ground Mine",
                "\u2022 Meter Burn",
                "Close Ground Mine",
                "\u2022 Meter Burn",
                "Far Ground Mine",
                "\u2022 Meter Burn",
                "Very Far Ground Mine",
                "\u2022 Meter Burn",
                "Spin Parry",
                "\u2022 Meter Burn",
                "Low Spin Parry",
                "\u2022 Meter Burn",
                "Gotham Stars",
                "\u2022 Meter Burn",
                "Up Gotham Stars",
                "\u2022 Meter Burn",
                "(Air) Akimbo Blaze",
                "\u2022 Meter Burn",
                "Lethal Lunge",
                "\u2022 Meter Burn",
                "\u2022 Meter Burn",
                "Fatal Drop",
                "\u2022 Meter Burn",
                "(Air) Vendetta Slam",
                "Gotham's Outlaw"
        };

        // Same length and row layout as specialNames. The only difference is that the values 3 and
        // 4 trade places; every other entry matches.
        int[] specialNamesLeft = {
                0, 0, 0, 0, 0, 0, 4, 3,
                5, 0, 0, 0, 0, 12, 0, 0,
                0,  0, 0, 4, 3, 5, 4, 0,
                0, 0, 0, 12, 0, 0, 0, 0,
                0, 4, 3, 5, 3, 0, 0, 0,
                0, 12, 0, 0, 0, 0, 0, 4,
                3, 5, 1, 0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 4,
                5, 0, 0, 0, 0, 12, 0, 0,
                0, 0, 0, 2, 4, 5, 2, 0,
                0, 0, 0, 12, 0, 0, 0, 0,
                0, 0, 4, 3, 6, 0, 0, 0,
                0, 12, 0, 0, 0, 0, 0, 0,
                2, 4, 6, 0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 4,
                6, 0, 0, 0, 0, 12, 0, 0,
                0, 0, 0, 0, 2, 3, 8, 0,
                0, 0, 0, 12, 0, 0, 0, 0,
                12, 0, 0, 0, 0, 0, 0, 2,
                4, 8, 0, 0, 0, 0, 12, 0,
                0, 0, 0, 0, 0, 2, 13, 9,
                11, 13, 12
        };

        int index = 0; // index for additional moves
        int i = 0; // index into the button icon array

        for (int g = 0; g < moveNameSpecialLeft.length; g++) {

            if (g == addMoves[index]) {

                listSpecialAttacksLeft.add(getAdditionalMoveAttacks(moveNameSpecialLeft[g], specialNamesLeft[i], specialNamesLeft[i + 1], specialNamesLeft[i + 2], specialNamesLeft[i + 3], specialNamesLeft[i + 4]));
                i += 5; // increase by 5 when an addition or changed move is found
                if (index < addMoves.length - 1) {
                    index++;
                }

            } else if (g == superMove) {

                listSpecialAttacksLeft.add(getSpecialAttacks(moveNameSpecialLeft[g], specialNamesLeft[i], specialNamesLeft[i + 1], specialNamesLeft[i + 2]));
                i += 3;

            } else {

                listSpecialAttacksLeft.add(getSpecialAttacks(moveNameSpecialLeft[g], specialNamesLeft[i], specialNamesLeft[i + 1], specialNamesLeft[i + 2], specialNamesLeft[i + 3], specialNamesLeft[i + 4], specialNamesLeft[i + 5], specialNamesLeft[i + 6], specialNamesLeft[i + 7], specialNamesLeft[i + 8]));
                i += 9; // increase by 9 to reflect 9 different button styles
            }
        }
        return listSpecialAttacksLeft;
    }

    /**
     * Method that assigns the move title to the MovesListItem Object and
     * assigns the three button icons used for the Super Move
     *
     * @param move - The move name, from the list above
     *
     * @param button1 - the first button used for the move
     * @param button2 - the second button used for the move
     * @param button3 - the third button used for the move
     *
     * @return All the values to a specific MovesListItem Object
     */
    private MovesListItems getSpecialAttacks(String move, int button1, int button2, int button3) {

        MovesListItems specialMoves = new MovesListItems();

        specialMoves.moveTitle = move;
        // A table value of icons.length or more throws ArrayIndexOutOfBoundsException while the
        // list is being built.
        specialMoves.icon1 = icons[button1];
        specialMoves.icon2 = icons[button2];
        specialMoves.icon3 = icons[button3];

        return specialMoves;
    }

    /**
     * Method that assigns the move title to the MovesListItem Object and
     * assigns the button icons used for an additional or changed move
     *
     * @param move - The move name, from the list above
     *
     * @param addButton1 - the first button used for the move
     * @param addButton2 - the second button used for the move
     * @param addButton3 - the third button used for the move
     * @param addButton4 - the fourth button used for the move
     * @param addButton5 - the fifth button used for the move
     *
     * @return All the values to a specific MovesListItem Object
     */
    private MovesListItems getAdditionalMoveAttacks(String move, int addButton1, int addButton2, int addButton3, int addButton4, int addButton5) {

        MovesListItems additionalMoves = new MovesListItems();

        additionalMoves.moveTitle = move;
        additionalMoves.add1 = icons[addButton1];
        additionalMoves.add2 = icons[addButton2];
        additionalMoves.add3 = icons[addButton3];
        additionalMoves.add4 = icons[addButton4];
        additionalMoves.add5 = icons[addButton5];

        return additionalMoves;
    }

    /**
     * Method that assigns the move title to the MovesListItem Object and
     * assigns the nine button icons used for a Special Attack
     *
     * @param move - The move name, from the list above
     *
     * @param button1 - the first button used for the move
     * @param button2 - the second button used for the move
     * @param button3 - the third button used for the move
     * @param button4 - the fourth button used for the move
     * @param button5 - the fifth button used for the move
     * @param button6 - the sixth button used for the move
     * @param button7 - the seventh button used for the move
     * @param button8 - the eighth button used for the move
     * @param button9 - the ninth button used for the move
     *
     * @return All the values to a specific MovesListItem Object
     */
    private MovesListItems getSpecialAttacks(String move, int button1, int button2, int button3, int button4, int button5, int button6, int button7, int button8, int button9) {

        MovesListItems specialMoveRight = new MovesListItems();

        specialMoveRight.moveTitle = move;
        specialMoveRight.icon1 = icons[button1];
        specialMoveRight.icon2 = icons[button2];
        specialMoveRight.icon3 = icons[button3];
        specialMoveRight.icon4 = icons[button4];
        specialMoveRight.icon5 = icons[button5];
        specialMoveRight.icon6 = icons[button6];
        specialMoveRight.icon7 = icons[button7];
        specialMoveRight.icon8 = icons[button8];
        specialMoveRight.icon9 = icons[button9];

        return specialMoveRight;
    }

    /**
     * Rebinds when this page becomes visible, since another page may have flipped the shared
     * facingRight flag in the meantime.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            // Still null if the hint arrives before onCreateView has built the adapter.
            if (specialAttacksAdapter != null) {

                specialAttacksAdapter.notifyDataSetChanged();

            }
        }
    }
}
