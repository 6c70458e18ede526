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
 * Page listing one character's basic attacks. It is built from the same kind of parallel tables as
 * the special pages, but it has a nine-icon range of rows instead of a super row.
 */
public class RobinBasic extends Fragment {

    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Also read by both list builders to locate the nine-icon rows, and passed to the adapter.
     */
    private int jumpAttacks;
    /**
     * Ascending row indices that take five icons. It must be set before the builders run, since
     * they read it.
     */
    private int[] addMoves;
    private int[] icons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        // Set the Character name as the Title of the Character page
        String characterName = getString(R.string.char_robin);
        // The title and facing views come from the activity's layout, not rootView.
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(characterName.toUpperCase());

        //  Check the Character against the Favorites List
        new CheckFavorite(getContext(), getActivity(), characterName);

        //  Grab the Array of resource IDs of all the Icons to be used
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must be filled before the list builders run, since every row builder indexes into it.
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

        //  Manually add indexes of where the basic attacks that have a variation are located
        addMoves = new int[]{9, 10, 11, 13, 14, 15, 16, 17};
        //  Manually add index where the jump attacks start
        jumpAttacks = 19;

        //  Create the BasicAttacksAdapter to deal with the different Basic Attack layouts
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, jumpAttacks);
        recyclerView.setAdapter(basicAttacksAdapter);

        // Tapping any row flips the facing direction. The position is ignored.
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
                                // reloading the Basic Moves to reflect the switch.
                                if (checkFacing) {
                                    // Static flag shared with the other character pages.
                                    DisplayMoves.facingRight = false;
                                    playerFacing.setImageResource(R.mipmap.player_facing_left);
                                    basicAttacksAdapter.notifyDataSetChanged();
                                    // If facing left returns false, then switch true to
                                    // reflect the player fcing right and reloading the Basic Moves
                                } else {
                                    DisplayMoves.facingRight = true;
                                    playerFacing.setImageResource(R.mipmap.player_facing_right);
                                    basicAttacksAdapter.notifyDataSetChanged();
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
     * @return A List of all the Basic Attack moves with locations
     */
    private List<MovesListItems> getBasicAttacks() {

        // Create an empty List of all the Moves
        List<MovesListItems> listBasicAttacks = new ArrayList<MovesListItems>();

        // 29 rows. A row listed in addMoves takes five icons, a row from jumpAttacks + 3 to
        // jumpAttacks + 6 takes nine, and every other row takes three.
        String[] moveNameBasic = {
                "Backhand Bash",
                "Quick Draw",
                "Low Gouge",
                "Deep Laceration",
                "Straight Stab",
                "Vertical Slice",
                "Rising Blade",
                "Quick Execution",
                "Fatal Cut",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Flip Kick",
                "\u2022 Retreat",
                "\u2022 Advance",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Low Cutter",
                "High Chop",
                "Heavy Blade",
                "Full Swing",
                "Back Throw",
                "Forward Throw",
                "Fatal Cut",
                "Flip Kick",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"
        };

        // 17 three-icon rows, 8 addMoves rows and 4 nine-icon rows need 17*3 + 8*5 + 4*9 = 51 + 40
        // + 36 = 127 entries, the table's length. For example, rows 0 to 8 use entries 0 to 26,
        // and row 9 starts at entry 27.
        int[] basicNames = {
                0, 0, 5, 3, 13, 5, 2, 13,
                5, 0, 0, 6, 3, 13, 6, 4,
                13, 6, 2, 13, 6, 0, 0, 8,
                3, 13, 8, 0, 0, 0, 0, 12,
                0, 0, 0, 14, 8, 4, 4, 15,
                3, 3, 4, 13, 8, 0, 0, 0,
                14, 3, 0, 0, 0, 14, 4, 0,
                0, 0, 0, 12, 0, 0, 0, 14,
                8, 4, 4, 15, 3, 3, 2, 13,
                8, 1, 13, 5, 1, 13, 6, 1,
                13, 8, 0, 0, 0, 0, 9, 15,
                5, 13, 8, 9, 13, 4, 15, 4,
                13, 5, 13, 8, 0, 0, 3, 3,
                12, 15, 2, 3, 12, 0, 0, 4,
                4, 12, 15, 2, 4, 12, 4, 4,
                12, 1, 13, 12, 3, 13, 12
        };

        int index = 0; // index for additional moves
        int i = 0; // index into the button icon array

        for (int g = 0; g < moveNameBasic.length; g++) {

            // addMoves is tested before the nine-icon range, so an index in both gets five icons.
            // An empty addMoves would throw here.
            if (g == addMoves[index]) { // check if the moves index is one of the additional moves

                listBasicAttacks.add(getAdditionalBasicAttacks(moveNameBasic[g], basicNames[i], basicNames[i + 1], basicNames[i + 2], basicNames[i + 3], basicNames[i + 4]));
                i += 5; // increase by 5 when an addition or changed move is found
                // Caps at the last entry. g has already passed that value, so no later row matches
                // it again.
                if (index < addMoves.length - 1) {
                    index++;
                }

            } else if (g >= jumpAttacks + 3 && (g <= jumpAttacks + 6)) {  // check for bounce cancels moves

                // With jumpAttacks at 19 this covers rows 22 to 25, reading entries 82 through
                // 117.
                listBasicAttacks.add(getBounceCancels(moveNameBasic[g], basicNames[i], basicNames[i + 1], basicNames[i + 2], basicNames[i + 3], basicNames[i + 4], basicNames[i + 5], basicNames[i + 6], basicNames[i + 7], basicNames[i + 8]));
                i += 9; // increase by 9 to reflect 9 different button styles

            } else {

                listBasicAttacks.add(getBasicAttacks(moveNameBasic[g], basicNames[i], basicNames[i + 1], basicNames[i + 2])); //add the basic attacks
                i += 3; // increase by 3 to reflect 3 different button styles
            }
        }

        return listBasicAttacks;
    }

    /**
     * Method that holds all the input Move names and their button icons
     * used when the player is facing "left"
     *
     * @return A List of all the Basic Attack moves with locations
     */
    private List<MovesListItems> getBasicAttacksLeft() {

        // Create an empty List of all the Moves
        List<MovesListItems> listBasicAttacksLeft = new ArrayList<MovesListItems>();

        // Must keep the same rows and order as moveNameBasic, because the same addMoves and
        // jumpAttacks drive both loops.
        String[] moveNameBasicLeft = {
                "Backhand Bash",
                "Quick Draw",
                "Low Gouge",
                "Deep Laceration",
                "Straight Stab",
                "Vertical Slice",
                "Rising Blade",
                "Quick Execution",
                "Fatal Cut",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Flip Kick",
                "\u2022 Retreat",
                "\u2022 Advance",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Low Cutter",
                "High Chop",
                "Heavy Blade",
                "Full Swing",
                "Back Throw",
                "Forward Throw",
                "Fatal Cut",
                "Flip Kick",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"
        };

        // Same length and row layout as basicNames, but values differ at scattered places, so each
        // entry must be edited alongside its partner in the other table.
        int[] basicNamesLeft = {
                0, 0, 5, 4, 13, 5, 2, 13,
                5, 0, 0, 6, 4, 13, 6, 3,
                13, 6, 2, 13, 6, 0, 0, 8,
                4, 13, 8, 0, 0, 0, 0, 12,
                0, 0, 0, 14, 8, 4, 4, 15,
                3, 3, 3, 13, 8, 0, 0, 0,
                14, 4, 0, 0, 0, 14, 3, 0,
                0, 0, 0, 12, 0, 0, 0, 14,
                8, 4, 4, 15, 3, 3, 2, 13,
                8, 1, 13, 5, 1, 13, 6, 1,
                13, 8, 0, 0, 0, 0, 9, 15,
                5, 13, 8, 9, 13, 3, 15, 3,
                13, 5, 13, 8, 0, 0, 4, 4,
                12, 15, 2, 4, 12, 0, 0, 3,
                3, 12, 15, 2, 3, 12, 3, 3,
                12, 1, 13, 12, 4, 13, 12
        };

        int index = 0; // index for additional moves
        int i = 0; // index into the button icon array

        for (int g = 0; g < moveNameBasicLeft.length; g++) {

            if (g == addMoves[index]) { // check if the moves index is one of the additional moves

                listBasicAttacksLeft.add(getAdditionalBasicAttacks(moveNameBasicLeft[g], basicNamesLeft[i], basicNamesLeft[i + 1], basicNamesLeft[i + 2], basicNamesLeft[i + 3], basicNamesLeft[i + 4]));
                i += 5; // increase by 5 when an addition or changed move is found
                if (index < addMoves.length - 1) {
                    index++;
                }

            } else if (g >= jumpAttacks + 3 && (g <= jumpAttacks + 6)) {  // check for bounce cancels moves

                listBasicAttacksLeft.add(getBounceCancels(moveNameBasicLeft[g], basicNamesLeft[i], basicNamesLeft[i + 1], basicNamesLeft[i + 2], basicNamesLeft[i + 3], basicNamesLeft[i + 4], basicNamesLeft[i + 5], basicNamesLeft[i + 6], basicNamesLeft[i + 7], basicNamesLeft[i + 8]));
                i += 9; // increase by 9 to reflect 9 different button styles

            } else {

                listBasicAttacksLeft.add(getBasicAttacks(moveNameBasicLeft[g], basicNamesLeft[i], basicNamesLeft[i + 1], basicNamesLeft[i + 2])); //add the basic attacks
                i += 3; // increase by 3 to reflect 3 different button styles
            }
        }
        return listBasicAttacksLeft;
    }

    /**
     * Method that assigns the move title to the MovesListItem Object and
     * assigns the three button icons used for a Basic Attack
     *
     * @param move - The move name, from the list above
     *
     * @param button1 - the first button used for the move
     * @param button2 - the second button used for the move
     * @param button3 - the third button used for the move
     *
     * @return All the values to a specific MovesListItem Object
     */
    private MovesListItems getBasicAttacks(String move, int button1, int button2, int button3) {

        MovesListItems basicMoves = new MovesListItems();

        basicMoves.moveTitle = move;
        // A table value of icons.length or more throws ArrayIndexOutOfBoundsException while the
        // list is built.
        basicMoves.icon1 = icons[button1];
        basicMoves.icon2 = icons[button2];
        basicMoves.icon3 = icons[button3];

        return basicMoves;
    }

    /**
     * Method that assigns the move title to the MovesListItem Object and
     * assigns the button icons used for an additional or changed move
     *
     * @param move - the move name
     *
     * @param addButton1 - the first button used for the move
     * @param addButton2 - the second button used for the move
     * @param addButton3 - the third button used for the move
     * @param addButton4 - the fourth button used for the move
     * @param addButton5 - the fifth button used for the move
     * @return All the values to a specific MovesListItem Object
     */
    private MovesListItems getAdditionalBasicAttacks(String move, int addButton1, int addButton2, int addButton3, int addButton4, int addButton5) {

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
     * Builds the nine-icon rows in the jumpAttacks range, filling icon1 to icon9 in table order.
     */
    private MovesListItems getBounceCancels(String move, int button1, int button2, int button3, int button4, int button5, int button6, int button7, int button8, int button9) {

        MovesListItems bounceCancel = new MovesListItems();

        bounceCancel.moveTitle = move;
        bounceCancel.icon1 = icons[button1];
        bounceCancel.icon2 = icons[button2];
        bounceCancel.icon3 = icons[button3];
        bounceCancel.icon4 = icons[button4];
        bounceCancel.icon5 = icons[button5];
        bounceCancel.icon6 = icons[button6];
        bounceCancel.icon7 = icons[button7];
        bounceCancel.icon8 = icons[button8];
        bounceCancel.icon9 = icons[button9];

        return bounceCancel;
    }


    /**
     * Rebinds on becoming visible, because another page may have flipped facingRight while this
     * one was hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            // Null if the hint arrives before onCreateView.
            if (basicAttacksAdapter != null) {

                basicAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
