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
 * Fragment page listing Robin's power moves in a RecyclerView. It builds a right-facing list and a
 * left-facing list up front and hands both to CharacterPowerAdapter, so a direction toggle only
 * rebinds rows and never rebuilds them.
 */
public class RobinPower extends Fragment {

    private CharacterPowerAdapter characterPowerAdapter;
    /**
     * Drawable table from ButtonSelectionLayout. Every number in the iconSelection tables below is
     * an index into this array.
     */
    private int[]icons;
    /**
     * Row positions in moveNames that get the bar layout. barMoves, addMoves and doubleMoves must
     * be ascending and must not share a position, because each is walked with a single forward
     * pointer.
     */
    int[]barMoves;
    int[]addMoves;
    int[]doubleMoves;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, for
     * example after a configuration change.
     */
    public RobinPower(){}

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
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
        RecyclerView characterPowerRecyclerView = rootView.findViewById(R.id.character_recycler_view);
        // Rows are only rebound on a direction toggle and are never added or removed, so the
        // RecyclerView's own size does not depend on adapter changes.
        characterPowerRecyclerView.setHasFixedSize(true);
        characterPowerRecyclerView.setLayoutManager(linearLayoutManager);

        // Add a line separator to the RecyclerView
        DividerItemDecoration itemDecoration = new DividerItemDecoration(characterPowerRecyclerView.getContext(), linearLayoutManager.getOrientation());
        // Define the image that will be used as a divider
        itemDecoration.setDrawable(ContextCompat.getDrawable(characterPowerRecyclerView.getContext(), R.drawable.divider));
        characterPowerRecyclerView.addItemDecoration(itemDecoration);

        // These must be assigned before getCharacterPower() and getCharacterPowerLeft() run,
        // because both builders read them to decide how many icons each row consumes.
        barMoves = new int[]{0};
        // Every odd position from 1 to 17 is an additional row, and 6 to 16 are doubles. Positions
        // listed nowhere, here 2 and 4, fall through to the three-icon single layout.
        addMoves = new int[]{1, 3, 5, 7, 9, 11, 13, 15, 17};
        doubleMoves = new int[]{6, 8, 10, 12, 14, 16};

        // Create an instance of CharacterPowerAdapter, pass our character list to it and then set the adapter
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);
        characterPowerRecyclerView.setAdapter(characterPowerAdapter);

        // We must configure our item click events for the RecyclerView so that users can click on them
        // First of all tell the RecyclerView to interact with the RecyclerItemClickListener
        characterPowerRecyclerView.addOnItemTouchListener(
            new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

                // Register onItemClick listener
                @Override
                public void onItemClick(View view, int position) {

                    // Get access to facing_direction ImageView in the Activity
                    ImageView imageView  = getActivity().findViewById(R.id.facing_direction);

                    // A tap on any row flips the facing direction, and the tapped position is not
                    // used. DisplayMoves.facingRight is static, so the change is shared with the
                    // other character fragments, which rebind in setUserVisibleHint().
                    if (DisplayMoves.facingRight == true) {
                        // Set the static boolean to false so that the others fragments will know that the facing direction is left
                        DisplayMoves.facingRight = false;
                        // Change the button layout to display facing left
                        imageView.setImageResource(R.mipmap.player_facing_left);

                        // Update the CharacterPowerAdapter() Adapter
                        characterPowerAdapter.notifyDataSetChanged();

                    } else {
                        // Set the static boolean to true so that the others fragments will know that the facing direction is right
                        DisplayMoves.facingRight = true;
                        // Change the button layout to display facing right
                        imageView.setImageResource(R.mipmap.player_facing_right);

                        // Update the CharacterPowerAdapter() Adapter
                        characterPowerAdapter.notifyDataSetChanged();

                    }

                }

            })
        );

        // End RecyclerView implementation -------------------------------------------------------------------------------------------------------------------------------

        // Return rootView object to the onCreateView() method
        return rootView;

    }

    /*
     * Responsible for creating and retuning a List of character power moves
     *
     * @return A List of the characters power moves
     */
    private List<MovesListItems> getCharacterPower() {

        // One item per moveNames entry, in the same order, giving 18 rows whose positions match
        // barMoves, addMoves and doubleMoves.
        List<MovesListItems> movesListItems = new ArrayList<MovesListItems>();

        // One title per barMoves entry, read with bIndex, so its length must equal
        // barMoves.length.
        String [] barMovesNames = new String[] {

                "Deadly Arsenal"};

        // Inserting or removing a name shifts every later position, so barMoves, addMoves,
        // doubleMoves, descriptions and iconSelection all have to change with it.
        String [] moveNames = new String[]{

                "Smoke Pellet",
                "\u2022 Teleport",
                "Close Smoke Pellet",
                "\u2022 Teleport",
                "Far Smoke Pellet",
                "\u2022 Teleport",
                "Explosive Birdarang",
                "\u2022 Detonate",
                "Close Explosive Birdarang",
                "\u2022 Detonate",
                "Far Explosive Birdarang",
                "\u2022 Detonate",
                "Remote Birdarang",
                "\u2022 Recall",
                "Close Remote Birdarang",
                "\u2022 Recall",
                "Far Remote Birdarang",
                "\u2022 Recall"

        };

        // Two strings per row, read as descriptions[2i] and descriptions[2i + 1], so 18 rows need
        // 36 entries. Row 2, for example, reads entries 4 and 5.
        String [] descriptions = new String[]{

                getResources().getString(R.string.desc_robin1),
                "",
                "",
                "",
                getResources().getString(R.string.desc_robin1),
                "",
                "",
                "",
                getResources().getString(R.string.desc_robin1),
                "",
                "",
                "",
                getResources().getString(R.string.desc_robin2),
                "",
                "",
                "",
                getResources().getString(R.string.desc_robin2),
                "",
                "",
                "",
                getResources().getString(R.string.desc_robin2),
                "",
                "",
                "",
                getResources().getString(R.string.desc_robin3),
                "",
                "",
                "",
                getResources().getString(R.string.desc_robin3),
                "",
                "",
                "",
                getResources().getString(R.string.desc_robin3),
                "",
                "",
                ""

        };

        // Index values into the icon array, 3 per bar or single move, 5 per additional move and 9 per double move
        int []iconSelection = new int[]{

                0,0,7,
                0,0,0,0,7,
                3,13,7,
                0,0,0,0,7,
                4,13,7,
                0,0,0,0,7,
                0,0,0,0,0,0,2,3,7,
                0,0,0,0,7,
                0,0,0,0,0,2,3,7,3,
                0,0,0,0,7,
                0,0,0,0,0,2,3,7,4,
                0,0,0,0,7,
                0,0,0,0,0,0,2,4,7,
                0,0,0,0,7,
                0,0,0,0,0,2,4,7,3,
                0,0,0,0,7,
                0,0,0,0,0,2,4,7,4,
                0,0,0,0,7
        };

        // Tracks the index of doubleMoves
        int dIndex = 0;
        // Tracks the index of addMoves
        int aIndex = 0;
        // Tracks the index of barMoves
        int bIndex = 0;
        // Tracks icon iterations
        int g = 0;
        // Declare the description index variable
        int descIndex = 0;
        // g walks iconSelection with a stride set by the row type: 3 for bar, 5 for additional, 9
        // for double and 3 for single. The table must therefore list rows in moveNames order with
        // exactly that many entries each. Rows 0 to 5 use 3+5+3+5+3+5 = 24 entries, so row 6, the
        // first double, reads iconSelection[24..32]. The whole table holds 108 entries.
        for (int i = 0; i < moveNames.length; i++ ) {


            // Bar is tested first, then additional, then double, so on a shared position the
            // earlier branch wins. Only addMoves has a length check, so barMoves and doubleMoves
            // each need at least one entry or this indexing throws.
            if (i == barMoves[bIndex]) {

                // Pass our values to the getCharacterPower() method and add them to the ArrayList() basically telling them where to put it all
                movesListItems.add(getCharacterPower(barMovesNames[bIndex], moveNames[i], iconSelection[g], iconSelection[g+1], iconSelection[g+2], descriptions[descIndex], descriptions[descIndex + 1]));

                // Each branch advances g by exactly the number of entries it read. A mismatch
                // would shift every later row onto the wrong icons.
                g = g + 3;

                // The pointer stops on the last entry instead of running past the array. That
                // entry cannot match again because i only grows, so the branch stays inert for the
                // rest of the loop.
                if (bIndex < barMoves.length-1) {
                    bIndex++;
                }

            } else if (addMoves.length > 0 && i == addMoves[aIndex]) {

                // Pass our values to the getAdditionalCharacterPower() method and add them to the ArrayList() basically telling them where to put it all
                movesListItems.add(getAdditionalCharacterPower(moveNames[i], iconSelection[g], iconSelection[g+1], iconSelection[g+2], iconSelection[g+3], iconSelection[g+4], descriptions[descIndex], descriptions[descIndex + 1]));

                g = g + 5;

                if (aIndex < addMoves.length-1) {
                    aIndex++;
                }

            } else if (i == doubleMoves[dIndex]) {

                // Pass our values to the getCharacterPower() method and add them to the ArrayList() basically telling them where to put it all
                movesListItems.add(getCharacterPower(moveNames[i], iconSelection[g], iconSelection[g+1], iconSelection[g+2], iconSelection[g+3], iconSelection[g+4], iconSelection[g+5], iconSelection[g+6], iconSelection[g+7], iconSelection[g+8], descriptions[descIndex], descriptions[descIndex + 1]));

                g = g + 9;


                if (dIndex < doubleMoves.length-1) {
                    dIndex++;
                }

            } else {
                // Rows in none of the three arrays use the three-icon single overload. Here that
                // means rows 2 and 4.
                movesListItems.add(getCharacterPower(moveNames[i], iconSelection[g], iconSelection[g+1], iconSelection[g+2], descriptions[descIndex], descriptions[descIndex + 1]));
                g = g + 3;
            }

            // Advances for every row, whatever its type, which keeps descIndex equal to 2 * i.
            descIndex = descIndex + 2;

        }

        return movesListItems;

    }

    /*
     * Responsible for creating and retuning a List of character power moves when facing left
     *
     * @return A List of the characters power moves
     */
    private List<MovesListItems> getCharacterPowerLeft() {

        // Built the same way as getCharacterPower(). Only iconSelection differs, with icon indices
        // 3 and 4 exchanged throughout, so both tables must keep the same shape and length.
        List<MovesListItems> movesListItems = new ArrayList<MovesListItems>();

        String [] barMovesNames = new String[] {

                "Deadly Arsenal"};

        String [] moveNames = new String[]{

                "Smoke Pellet",
                "\u2022 Teleport",
                "Close Smoke Pellet",
                "\u2022 Teleport",
                "Far Smoke Pellet",
                "\u2022 Teleport",
                "Explosive Birdarang",
                "\u2022 Detonate",
                "Close Explosive Birdarang",
                "\u2022 Detonate",
                "Far Explosive Birdarang",
                "\u2022 Detonate",
                "Remote Birdarang",
                "\u2022 Recall",
                "Close Remote Birdarang",
                "\u2022 Recall",
                "Far Remote Birdarang",
                "\u2022 Recall"

        };

        String [] descriptions = new String[]{

                getResources().getString(R.string.desc_robin1),
                "",
                "",
                "",
                getResources().getString(R.string.desc_robin1),
                "",
                "",
                "",
                getResources().getString(R.string.desc_robin1),
                "",
                "",
                "",
                getResources().getString(R.string.desc_robin2),
                "",
                "",
                "",
                getResources().getString(R.string.desc_robin2),
                "",
                "",
                "",
                getResources().getString(R.string.desc_robin2),
                "",
                "",
                "",
                getResources().getString(R.string.desc_robin3),
                "",
                "",
                "",
                getResources().getString(R.string.desc_robin3),
                "",
                "",
                "",
                getResources().getString(R.string.desc_robin3),
                "",
                "",
                ""

        };

        // Index values into the icon array, 3 per bar or single move, 5 per additional move and 9 per double move
        int []iconSelection = new int[]{

                0,0,7,
                0,0,0,0,7,
                4,13,7,
                0,0,0,0,7,
                3,13,7,
                0,0,0,0,7,
                0,0,0,0,0,0,2,4,7,
                0,0,0,0,7,
                0,0,0,0,0,2,4,7,4,
                0,0,0,0,7,
                0,0,0,0,0,2,4,7,3,
                0,0,0,0,7,
                0,0,0,0,0,0,2,3,7,
                0,0,0,0,7,
                0,0,0,0,0,2,3,7,4,
                0,0,0,0,7,
                0,0,0,0,0,2,3,7,3,
                0,0,0,0,7
        };

        // Tracks the index of doubleMoves
        int dIndex = 0;
        // Tracks the index of addMoves
        int aIndex = 0;
        // Tracks the index of barMoves
        int bIndex = 0;
        // Tracks icon iterations
        int g = 0;
        // Declare the description index variable
        int descIndex = 0;
        // Same dispatch and strides as getCharacterPower(), so an edit to one loop has to be made
        // to the other.
        for (int i = 0; i < moveNames.length; i++ ) {


            if (i == barMoves[bIndex]) {

                // Pass our values to the getCharacterPower() method and add them to the ArrayList() basically telling them where to put it all
                movesListItems.add(getCharacterPower(barMovesNames[bIndex], moveNames[i], iconSelection[g], iconSelection[g+1], iconSelection[g+2], descriptions[descIndex], descriptions[descIndex + 1]));

                g = g + 3;

                if (bIndex < barMoves.length-1) {
                    bIndex++;
                }

            } else if (addMoves.length > 0 && i == addMoves[aIndex]) {

                // Pass our values to the getAdditionalCharacterPower() method and add them to the ArrayList() basically telling them where to put it all
                movesListItems.add(getAdditionalCharacterPower(moveNames[i], iconSelection[g], iconSelection[g+1], iconSelection[g+2], iconSelection[g+3], iconSelection[g+4], descriptions[descIndex], descriptions[descIndex + 1]));

                g = g + 5;

                if (aIndex < addMoves.length-1) {
                    aIndex++;
                }

            } else if (i == doubleMoves[dIndex]) {

                // Pass our values to the getCharacterPower() method and add them to the ArrayList() basically telling them where to put it all
                movesListItems.add(getCharacterPower(moveNames[i], iconSelection[g], iconSelection[g+1], iconSelection[g+2], iconSelection[g+3], iconSelection[g+4], iconSelection[g+5], iconSelection[g+6], iconSelection[g+7], iconSelection[g+8], descriptions[descIndex], descriptions[descIndex + 1]));

                g = g + 9;


                if (dIndex < doubleMoves.length-1) {
                    dIndex++;
                }

            } else {
                movesListItems.add(getCharacterPower(moveNames[i], iconSelection[g], iconSelection[g+1], iconSelection[g+2], descriptions[descIndex], descriptions[descIndex + 1]));
                g = g + 3;
            }

            descIndex = descIndex + 2;

        }

        return movesListItems;

    }

    /*
     * Responsible for taking a bar move and assigning it, its descriptions and icons to an instance of MovesListItems()
     *
     * @param  barTitle       the title of the bar
     * @param  moveName       the name of the move
     * @param  icon1-icon3    indexes of the move buttons
     * @param  description    the description of the move
     * @param  description2   the second description of the move
     * @return an object of character power moves
     */
    private MovesListItems getCharacterPower(String barTitle, String moveName, int icon1, int icon2, int icon3, String description, String description2) {

        // Get access to the MovesListItems data model
        MovesListItems item = new MovesListItems();
        // Bar overload, the only builder that sets barTitle. Each icon argument is an index into
        // icons, and a value at or past icons.length throws ArrayIndexOutOfBoundsException.
        item.barTitle = barTitle;
        item.moveTitle = moveName;
        item.icon1 = icons[icon1];
        item.icon2 = icons[icon2];
        item.icon3 = icons[icon3];
        item.description1 = description;
        item.description2 = description2;
        return item;

    }

    /*
     * Responsible for taking character power moves and assigning them and the descriptions and icons to an instance of MovesListItems()
     *
     * @param  moveName       the name of the move
     * @param  icon1-icon3    indexes of the move buttons
     * @param  description    the description of the move
     * @param  description2   the second description of the move
     * @return an object of character power moves
     */
    private MovesListItems getCharacterPower(String moveName, int icon1, int icon2, int icon3, String description, String description2) {

        // Get access to the MovesListItems data model
        MovesListItems item = new MovesListItems();
        // Single-move overload. It differs from the bar overload only by the missing leading
        // barTitle argument, which is how Java picks between the two.
        item.moveTitle = moveName;
        item.icon1 = icons[icon1];
        item.icon2 = icons[icon2];
        item.icon3 = icons[icon3];
        item.description1 = description;
        item.description2 = description2;
        return item;

    }

    /*
     * Responsible for taking additional character power moves and assigning them and the descriptions and icons to an instance of MovesListItems()
     *
     * @param  moveName       the name of the move
     * @param  icon1-icon5    indexes of the move buttons
     * @param  description    the description of the move
     * @param  description2   the second description of the move
     * @return an object of character power moves
     */
    private MovesListItems getAdditionalCharacterPower(String moveName, int icon1, int icon2, int icon3, int icon4, int icon5, String description, String description2) {

        // Get access to the MovesListItems data model
        MovesListItems item = new MovesListItems();
        // Additional rows fill add1 to add5 and leave the icon fields unset.
        item.moveTitle = moveName;
        item.add1 = icons[icon1];
        item.add2 = icons[icon2];
        item.add3 = icons[icon3];
        item.add4 = icons[icon4];
        item.add5 = icons[icon5];
        item.description1 = description;
        item.description2 = description2;
        return item;

    }

    /*
     * Responsible for taking double character power moves and assigning them and the descriptions and icons to an instance of MovesListItems()
     *
     * @param  moveName       the name of the move
     * @param  icon1-icon9    indexes of the move buttons
     * @param  description    the description of the move
     * @param  description2   the second description of the move
     * @return an object of character power moves
     */
    private MovesListItems getCharacterPower(String moveName, int icon1, int icon2, int icon3, int icon4, int icon5, int icon6, int icon7, int icon8, int icon9, String description, String description2) {

        // Get access to the MovesListItems data model
        MovesListItems item = new MovesListItems();
        // Double overload, filling all nine icon fields in the order the entries appear in
        // iconSelection.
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
        item.description1 = description;
        item.description2 = description2;
        return item;

    }

    // Handle fragments visible to user, this is called on pages and tabs
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before onCreateView(), when no adapter exists yet. On becoming
        // visible the rows are rebound so they reflect a direction toggled on another page.
        if (isVisibleToUser) {

            if (characterPowerAdapter != null) {
                characterPowerAdapter.notifyDataSetChanged();
            }

        }

    }

}
