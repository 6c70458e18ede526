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
 * Fragment page listing Robin's special attacks. Like RobinPower, it builds the right-facing and
 * left-facing lists once and only rebinds them when the direction toggles.
 */
public class RobinSpecial extends Fragment {


    private SpecialAttacksAdapter specialAttacksAdapter;
    private int[]icons;
    private int[] addMoves;
    private int superMove;

    /**
     * Public no-argument constructor so the framework can recreate the fragment.
     */
    public RobinSpecial(){}

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        // Get the character name
        String character_name = getString(R.string.char_robin);

        // Set the character title on CharactersActivity
        final TextView title  = getActivity().findViewById(R.id.character_title);
        title.setText(character_name.toUpperCase());

        // Create an instance of CheckFavorite for this character
        new CheckFavorite(getContext(), getActivity(), character_name);

        // Get access to the ButtonSelectionLayout class in the Activity
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());

        // Get the icons form the ButtonSelectionLayout
        icons = buttonSelectionLayout.getIcons();

        // Use linear layout
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        // Get our RecyclerView from the layout, set the size and layout
        RecyclerView specialAttacksRecyclerView = rootView.findViewById(R.id.character_recycler_view);
        specialAttacksRecyclerView.setHasFixedSize(true);
        specialAttacksRecyclerView.setLayoutManager(linearLayoutManager);

        // Add a line separator to the RecyclerView
        DividerItemDecoration itemDecoration = new DividerItemDecoration(specialAttacksRecyclerView.getContext(), linearLayoutManager.getOrientation());
        // Define the image that will be used as a divider
        itemDecoration.setDrawable(ContextCompat.getDrawable(specialAttacksRecyclerView.getContext(), R.drawable.divider));
        specialAttacksRecyclerView.addItemDecoration(itemDecoration);

        // Positions in moveNames that use the five-icon additional layout, in ascending order. 11
        // and 12 are consecutive because Assassin Strike has two follow-up rows. This array and
        // superMove must be set before the builders run.
        addMoves = new int[]{1, 3, 5, 7, 9, 11, 12, 14, 16, 18};
        // The only three-icon row. 19 is the last position in moveNames.
        superMove = 19;

        // Create an instance of SpecialAttacksAdapter, pass our character list to it and then set the adapter
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
        specialAttacksRecyclerView.setAdapter(specialAttacksAdapter);

        // We must configure our item click events for the RecyclerView so that users can click on them
        // First of all tell the RecyclerView to interact with the RecyclerItemClickListener
        specialAttacksRecyclerView.addOnItemTouchListener(
            new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

                // Register onItemClick listener
                @Override
                public void onItemClick(View view, int position) {

                    // Get access to facing_direction ImageView in the Activity
                    ImageView imageView  = getActivity().findViewById(R.id.facing_direction);

                    // A tap on any row flips the shared static direction, as in RobinPower. The
                    // position is ignored.
                    if (DisplayMoves.facingRight == true) {
                        // Set the static boolean to false so that the others fragments will know that the facing direction is left
                        DisplayMoves.facingRight = false;
                        // Change the button layout to display facing left
                        imageView.setImageResource(R.mipmap.player_facing_left);

                        // Update the SpecialAttacksAdapter() Adapter
                        specialAttacksAdapter.notifyDataSetChanged();

                    } else {
                        // Set the static boolean to true so that the others fragments will know that the facing direction is right
                        DisplayMoves.facingRight = true;
                        // Change the button layout to display facing right
                        imageView.setImageResource(R.mipmap.player_facing_right);

                        // Update the SpecialAttacksAdapter() Adapter
                        specialAttacksAdapter.notifyDataSetChanged();

                    }

                }

            })
        );

        // End RecyclerView implementation -------------------------------------------------------------------------------------------------------------------------------

        // Return rootView object to the onCreateView() method
        return rootView;

    }

    /*
     * Responsible for creating and retuning a List of special attacks
     *
     * @return A List of the characters special attacks
     */
    private List<MovesListItems> getSpecialAttacks() {

        // One item per moveNames entry, giving 20 rows in order.
        List<MovesListItems> movesListItems = new ArrayList<MovesListItems>();

        // addMoves and superMove point at positions in this list, so adding or removing a name
        // shifts both, along with iconSelection.
        String [] moveNames = new String[]{

                "Smart Birdarang",
                "\u2022 Meter Burn",
                "Sword Dance",
                "\u2022 Meter Burn",
                "(Air) Blade Spin",
                "\u2022 Meter Burn",
                "(Air) Close Blade Spin",
                "\u2022 Meter Burn",
                "(Air) Far Blade Spin",
                "\u2022 Meter Burn",
                "Assassin Strike",
                "\u2022 Cancel",
                "\u2022 Meter Burn",
                "Swoop",
                "\u2022 Meter Burn",
                "Close Swoop",
                "\u2022 Meter Burn",
                "Far Swoop",
                "\u2022 Meter Burn",
                "Holding Back"

        };

        // Index values into the icon array, 9 per special attack, 5 per additional move and 3 for the super move
        int []iconSelection = new int[]{

            0,0,0,0,0,0,2,3,5,
            0,0,0,0,12,
            0,0,0,0,0,0,2,3,6,
            0,0,0,0,12,
            0,0,0,0,0,0,2,3,6,
            0,0,0,0,12,
            0,0,0,0,0,2,3,6,3,
            0,0,0,0,12,
            0,0,0,0,0,2,3,6,4,
            0,0,0,0,12,
            0,0,0,0,0,0,3,4,8,
            0,0,0,0,2,
            0,0,0,0,12,
            0,0,0,0,0,0,2,3,8,
            0,0,0,0,12,
            0,0,0,0,0,2,3,8,3,
            0,0,0,0,12,
            0,0,0,0,0,2,3,8,4,
            0,0,0,0,12,
            11,13,12

        };


        // Tracks icon iterations
        int g = 0;
        // Tracks the index of addMoves
        int aIndex = 0;
        // Unlike RobinPower, the fallback row type here is the nine-icon special rather than a
        // three-icon single. Strides are 5 for additional, 3 for super and 9 for special. Rows 0
        // to 12 use 6*9 + 7*5 = 89 entries, so row 13 reads iconSelection[89..97] and the super
        // row reads the last three, 131 to 133.
        for (int i = 0; i < moveNames.length; i++ ) {

            // addMoves is indexed without a length check, so it needs at least one entry. Once
            // aIndex rests on the last entry, 18, it cannot match again, and row 19 reaches the
            // superMove test.
            if (i == addMoves[aIndex]) {

                // Pass our values to the getAdditionalMoveAttacks() method and add them to the ArrayList() basically telling them where to put it all
                movesListItems.add(getAdditionalMoveAttacks(moveNames[i], iconSelection[g], iconSelection[g+1], iconSelection[g+2], iconSelection[g+3], iconSelection[g+4]));

                // Must equal the number of entries just read, or every later row is misaligned.
                g = g + 5;

                if (aIndex < addMoves.length-1) {
                    aIndex++;
                }

            } else if (i == superMove) {

                // Pass our values to the getSpecialAttacks() method and add them to the ArrayList() basically telling them where to put it all
                movesListItems.add(getSpecialAttacks(moveNames[i], iconSelection[g], iconSelection[g+1], iconSelection[g+2]));
                g = g + 3;

            } else {

                // Pass our values to the getSpecialAttacks() method and add them to the ArrayList() basically telling them where to put it all
                movesListItems.add(getSpecialAttacks(moveNames[i], iconSelection[g], iconSelection[g+1], iconSelection[g+2], iconSelection[g+3], iconSelection[g+4], iconSelection[g+5], iconSelection[g+6], iconSelection[g+7], iconSelection[g+8]));
                g = g + 9;

            }

        }

        return movesListItems;

    }

    /*
     * Responsible for creating and retuning a List of special attacks when facing left
     *
     * @return A List of the characters special attacks
     */
    private List<MovesListItems> getSpecialAttacksLeft() {

        // Built the same way as getSpecialAttacks(). Only iconSelection differs, with icon indices
        // 3 and 4 exchanged, so both tables must keep the same shape.
        List<MovesListItems> movesListItems = new ArrayList<MovesListItems>();

        String [] moveNames = new String[]{

                "Smart Birdarang",
                "\u2022 Meter Burn",
                "Sword Dance",
                "\u2022 Meter Burn",
                "(Air) Blade Spin",
                "\u2022 Meter Burn",
                "(Air) Close Blade Spin",
                "\u2022 Meter Burn",
                "(Air) Far Blade Spin",
                "\u2022 Meter Burn",
                "Assassin Strike",
                "\u2022 Cancel",
                "\u2022 Meter Burn",
                "Swoop",
                "\u2022 Meter Burn",
                "Close Swoop",
                "\u2022 Meter Burn",
                "Far Swoop",
                "\u2022 Meter Burn",
                "Holding Back"

        };

        // Index values into the icon array, 9 per special attack, 5 per additional move and 3 for the super move
        int []iconSelection = new int[]{

                0,0,0,0,0,0,2,4,5,
                0,0,0,0,12,
                0,0,0,0,0,0,2,4,6,
                0,0,0,0,12,
                0,0,0,0,0,0,2,4,6,
                0,0,0,0,12,
                0,0,0,0,0,2,4,6,4,
                0,0,0,0,12,
                0,0,0,0,0,2,4,6,3,
                0,0,0,0,12,
                0,0,0,0,0,0,4,3,8,
                0,0,0,0,2,
                0,0,0,0,12,
                0,0,0,0,0,0,2,4,8,
                0,0,0,0,12,
                0,0,0,0,0,2,4,8,4,
                0,0,0,0,12,
                0,0,0,0,0,2,4,8,3,
                0,0,0,0,12,
                11,13,12

        };


        // Tracks icon iterations
        int g = 0;
        // Tracks the index of addMoves
        int aIndex = 0;
        // Same dispatch as getSpecialAttacks(), so an edit to one loop has to be made to the
        // other.
        for (int i = 0; i < moveNames.length; i++ ) {

            if (i == addMoves[aIndex]) {

                // Pass our values to the getAdditionalMoveAttacks() method and add them to the ArrayList() basically telling them where to put it all
                movesListItems.add(getAdditionalMoveAttacks(moveNames[i], iconSelection[g], iconSelection[g+1], iconSelection[g+2], iconSelection[g+3], iconSelection[g+4]));

                g = g + 5;

                if (aIndex < addMoves.length-1) {
                    aIndex++;
                }

            } else if (i == superMove) {

                // Pass our values to the getSpecialAttacks() method and add them to the ArrayList() basically telling them where to put it all
                movesListItems.add(getSpecialAttacks(moveNames[i], iconSelection[g], iconSelection[g+1], iconSelection[g+2]));
                g = g + 3;

            } else {

                // Pass our values to the getSpecialAttacks() method and add them to the ArrayList() basically telling them where to put it all
                movesListItems.add(getSpecialAttacks(moveNames[i], iconSelection[g], iconSelection[g+1], iconSelection[g+2], iconSelection[g+3], iconSelection[g+4], iconSelection[g+5], iconSelection[g+6], iconSelection[g+7], iconSelection[g+8]));
                g = g + 9;

            }

        }

        return movesListItems;

    }

    /*
     * Responsible for getting a move, (designed for super moves)
     *
     * @param  moveName                 The name of the move
     * @param  icon1-icon3              Indexes of the move buttons
     * @return an object of special attack moves
     */
    private MovesListItems getSpecialAttacks(String moveName, int icon1, int icon2, int icon3){

        // Get access to the MovesListItems data model
        MovesListItems item = new MovesListItems();
        // Used only for the superMove row. No builder in this class sets descriptions.
        item.moveTitle = moveName;
        item.icon1 = icons[icon1];
        item.icon2 = icons[icon2];
        item.icon3 = icons[icon3];

        return item;

    }

    /*
     * Responsible for getting the additional moves that fall above special attacks
     *
     * @param  moveName         The name of the move
     * @param  add1             The first move button
     * @param  add2             The second move button
     * @param  add3             The third move button
     * @param  add4             The fourth move button
     * @param  add5             The fifth move button
     * @return an object of special attack moves
     */
    private MovesListItems getAdditionalMoveAttacks(String moveName, int add1, int add2, int add3, int add4, int add5) {

        // Get access to the MovesListItems data model
        MovesListItems item = new MovesListItems();
        // Additional rows fill add1 to add5 and leave the icon fields unset.
        item.moveTitle = moveName;
        item.add1 = icons[add1];
        item.add2 = icons[add2];
        item.add3 = icons[add3];
        item.add4 = icons[add4];
        item.add5 = icons[add5];

        return item;

    }

    /*
     * Responsible for getting a move
     *
     * @param  moveName                 The name of the move
     * @param  icon1-icon9              Indexes of the move buttons
     * @return an object of special attack moves
     */
    private MovesListItems getSpecialAttacks(String moveName, int icon1, int icon2, int icon3, int icon4, int icon5, int icon6, int icon7, int icon8, int icon9){

        // Get access to the MovesListItems data model
        MovesListItems item = new MovesListItems();
        // Each argument indexes icons, and a value at or past icons.length throws
        // ArrayIndexOutOfBoundsException.
        item.moveTitle = moveName;
        item.icon1 = icons[icon1];
        item.icon2 = icons[icon2];
        item.icon3 = icons[icon3];
        item.icon4 = icons[icon4];
        item.icon5 = icons[icon5];
        item.icon6 = icons[icon6];
        item.icon7 = icons[icon7];
        item.icon8 = icons[icon8];
        item.icon9 = icons[icon9];

        return item;

    }

    // Handle fragments visible to user, this is called on pages and tabs
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before onCreateView(), when the adapter is still null. On becoming
        // visible the rows are rebound to pick up a direction toggled on another page.
        if (isVisibleToUser) {

            if (specialAttacksAdapter != null) {
                specialAttacksAdapter.notifyDataSetChanged();
            }

        }

    }

}
