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
 * This is the class that sets up the 'Basic Moves' TAB for CYBORG
 */
@SuppressWarnings("ConstantConditions")
public class CyborgBasic extends Fragment {
    // Initialise Class variables
    private int[] icons, addMoves;
    /**
     * Row index that anchors the nine-icon block: rows jumpAttacks + 3 to jumpAttacks + 6
     * inclusive, which is rows 22 to 25 with the value 19.
     */
    private int jumpAttacks;
    /**
     * Kept as a field so the click listener and setUserVisibleHint can refresh it. It stays null
     * until onCreateView runs.
     */
    private BasicAttacksAdapter basicAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        // Get the name of the Character that we are showing
        String characterName = getString(R.string.char_cyborg);

        // Get the TextView that holds the character name in the layout file and set the text
        TextView title = getActivity().findViewById(R.id.character_title);
        // The title view belongs to the host activity, not this fragment's layout, so every tab
        // writes the same view.
        title.setText(characterName.toUpperCase());

        // See if the current character is a favorite and set the 'favorite_icon' image resource
        new CheckFavorite(getContext(), getActivity(), characterName);

        // Get the icons that we will use based on what type of buttons to use save them to variable
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must be filled before the move lists are built below. Every icon number in the tables is
        // an index into this array, and the largest used here is 15, so it needs at least 16
        // entries.
        icons = buttonSelectionLayout.getIcons();

        // Create a layout manager to set the rows for the RecyclerView
        RecyclerView.LayoutManager mLayoutManager;

        // Need to set the layout manager from LinearLayoutManager
        mLayoutManager = new LinearLayoutManager(getActivity());

        // Get the RecyclerView Object from the inflated layout file
        RecyclerView characterRecyclerView = rootView.findViewById(R.id.character_recycler_view);

        // Make the RecyclerView have a fixed size and set the layout to the above LayoutManager
        characterRecyclerView.setHasFixedSize(true);
        characterRecyclerView.setLayoutManager(mLayoutManager);

        // Get the orientation of the divider from the Layout Manager and the Divider Custom drawable
        DividerItemDecoration itemDecor = new DividerItemDecoration(characterRecyclerView.getContext(),
                ((LinearLayoutManager) mLayoutManager).getOrientation());
        itemDecor.setDrawable(ContextCompat.getDrawable(characterRecyclerView.getContext(), R.drawable.divider));
        characterRecyclerView.addItemDecoration(itemDecor);

        // Rows that hold additional inputs and the row where the jump attacks start
            addMoves = new int[]{5, 6, 11, 12, 13, 15, 16, 17};
            jumpAttacks = 19;
        // getBasicAttacks and getBasicAttacksLeft read icons, addMoves and jumpAttacks, so all
        // three must be set before this call. Both lists come from the same titles and the same
        // loop, so row i matches in each.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(),
                addMoves, jumpAttacks);
        characterRecyclerView.setAdapter(basicAttacksAdapter);

        // Set call to allow clicking the facing arrow to flip images
        characterRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position is not used, so a tap on any row flips the facing.
                        ImageView playerFacing = getActivity().findViewById(R.id.facing_direction);

                        // facingRight is a static flag on DisplayMoves, so a flip here also
                        // applies to the other tabs. notifyDataSetChanged rebinds the rows under
                        // the new value.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            playerFacing.setImageResource(R.mipmap.player_facing_left);
                            basicAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            playerFacing.setImageResource(R.mipmap.player_facing_right);
                            basicAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                }));

        return rootView;
    }

    // This function sets up the RecyclerView with the Master Data to create a List
    private List<MovesListItems> getBasicAttacks()
    {
        List<MovesListItems> moveList = new ArrayList<>();

        // Row order matters: addMoves and jumpAttacks count rows in this array, and moving a title
        // shifts every later icon group.
        String[] moveTitle = {
                "Micro Chip", "Cross Swipe", "Low Jammer", "Power Knee", "Drone Kick",
                "• Delay", "• Cancel", "Cyber Kick", "Instant Strike", "Jaw Breaker",
                "Left Field", "• Meter Burn", "• Delay", "• Cancel", "Touchdown",
                "• Meter Burn", "• Delay", "• Cancel", "Cyber Trip", "Steel Drop",
                "Photon Kick", "Serious Slam", "Back Throw", "Forward Throw", "Left Field",
                "Touchdown", "Roll Escape", "Up Air Escape", "Away Air Escape"
        };

        // Master Data for the Cyborgs basic attacks
        //
        // This will produce a consecutive numbered array that will be used to pass to the
        // getBasicAttacks() function that looks up the correct image to display
        int[] iconNumbers = {
                0, 0, 5, 3, 13, 5, 2, 13, 5, 0, 0, 6, 3, 13, 6, 0, 0, 0, 14, 6, 4, 4,
                15, 3, 3, 4, 13, 6, 2, 13, 6, 0, 0, 8, 3, 13, 8, 0, 0, 0,           // Line 1
                0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 4, 13, 8, 0, 0, 0, 0, 12,    // Line 2
                0, 0, 0, 14,                                                                        // Line 3
                8, 4, 4, 15, 3, 3, 2, 13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0,    // Line 3
                0, 0, 9, 15, 5, 13, 8, 9, 13, 4, 15, 4, 13, 5, 13, 8, 0, 0,         // Line 4
                3, 3, 12, 15, 2, 3, 12, 0, 0, 4, 4, 12, 15, 2, 4, 12,               // Line 5
                4, 4, 12, 1, 13, 12, 3, 13, 12                                      // Line 5
        };

        // Each row consumes one group from iconNumbers: 5 entries for addMoves rows, 9 for rows 22
        // to 25, and 3 otherwise. With 29 titles that is 8 × 5 + 4 × 9 + 17 × 3 = 127 entries. Too
        // few throws, extras are never read, and a group of the wrong size shifts every later row.
        // The 'Line' tags do not mark group boundaries. Example: rows 0 to 4 use entries 0 to 14,
        // row 5 starts at 15, row 6 at 20 and row 7 at 25.
        int nextAddition = 0;   // For addMoves
        int nextIcon = 0;       // For iconNumbers
        for (int i = 0; i < moveTitle.length; i++)
        {
            // addMoves must be non-empty and ascending, because only the next pending entry is
            // compared and index 0 is read on the first row. After the last entry the index stays
            // at the end, which never matches again because i only grows.
            if (i == addMoves[nextAddition])
            {
                moveList.add(getAdditionalBasicAttacks(moveTitle[i], iconNumbers[nextIcon], iconNumbers[nextIcon + 1],
                        iconNumbers[nextIcon + 2], iconNumbers[nextIcon + 3], iconNumbers[nextIcon + 4]));

                // Calculate the next icons number
                nextIcon += 5;

                // Calculate the next 'addMove' incrementation
                if (nextAddition < addMoves.length - 1) nextAddition += 1;
            } else if (i < jumpAttacks + 3|| i > jumpAttacks + 6) {
                // Three-icon row, used for any row that is neither in addMoves nor inside 22 to
                // 25.
                moveList.add(getBasicAttacks(moveTitle[i], iconNumbers[nextIcon],
                        iconNumbers[nextIcon + 1], iconNumbers[nextIcon + 2]));

                // Calculate the next icons number
                nextIcon += 3;
            } else {
                // Rows jumpAttacks + 3 to jumpAttacks + 6. An addMoves entry in this range would
                // take the five-icon branch instead, since that test comes first.
                moveList.add(getBounceCancels(moveTitle[i], iconNumbers[nextIcon], iconNumbers[nextIcon + 1],
                        iconNumbers[nextIcon + 2], iconNumbers[nextIcon + 3], iconNumbers[nextIcon + 4],
                        iconNumbers[nextIcon + 5], iconNumbers[nextIcon + 6], iconNumbers[nextIcon + 7],
                        iconNumbers[nextIcon + 8]));

                // Calculate the next icons number
                nextIcon += 9;
            }
        }

        return moveList;
    }

    /**
     * Left-facing copy of getBasicAttacks. Its table must keep the same length and group layout,
     * entry for entry, or left rows take icons from the wrong groups.
     */
    private List<MovesListItems> getBasicAttacksLeft()
    {
        List<MovesListItems> moveList = new ArrayList<>();
        
        String[] moveTitle = {
                "Micro Chip", "Cross Swipe", "Low Jammer", "Power Knee", "Drone Kick",
                "• Delay", "• Cancel", "Cyber Kick", "Instant Strike", "Jaw Breaker",
                "Left Field", "• Meter Burn", "• Delay", "• Cancel", "Touchdown",
                "• Meter Burn", "• Delay", "• Cancel", "Cyber Trip", "Steel Drop",
                "Photon Kick", "Serious Slam", "Back Throw", "Forward Throw", "Left Field",
                "Touchdown", "Roll Escape", "Up Air Escape", "Away Air Escape"
        };

        // Master Data for the Cyborgs basic left attacks
        //
        // This will produce a consecutive numbered array that will be used to pass to the
        // getBasicAttacks() function that looks up the correct image to display
        int[] iconNumbers_Left = {
                0, 0, 5, 4, 13, 5, 2, 13, 5, 0, 0, 6, 4, 13, 6, 0, 0, 0, 14, 6, 4, 4,
                15, 3, 3, 3, 13, 6, 2, 13, 6, 0, 0, 8, 4, 13, 8, 0, 0, 0,           // Line 1
                0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 3, 13, 8, 0, 0, 0, 0, 12,    // Line 2
                0, 0, 0, 14,                                                                        // Line 3
                8, 4, 4, 15, 3, 3, 2, 13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0,    // Line 3
                0, 0, 9, 15, 5, 13, 8, 9, 13, 3, 15, 3, 13, 5, 13, 8, 0, 0,         // Line 4
                4, 4, 12, 15, 2, 4, 12, 0, 0, 3, 3, 12, 15, 2, 3, 12,               // Line 5
                3, 3, 12, 1, 13, 12, 4, 13, 12                                      // Line 5
        };

        int nextAddition = 0;   // For addMoves
        int nextIcon = 0;       // For iconNumbers
        for (int i = 0; i < moveTitle.length; i++)
        {
            if (i == addMoves[nextAddition])
            {
                moveList.add(getAdditionalBasicAttacks(moveTitle[i], iconNumbers_Left[nextIcon], iconNumbers_Left[nextIcon + 1],
                        iconNumbers_Left[nextIcon + 2], iconNumbers_Left[nextIcon + 3], iconNumbers_Left[nextIcon + 4]));

                // Calculate the next icons number
                nextIcon += 5;

                // Calculate the next 'addMove' incrementation
                if (nextAddition < addMoves.length - 1) nextAddition += 1;
            } else if (i < jumpAttacks + 3|| i > jumpAttacks + 6) {
                moveList.add(getBasicAttacks(moveTitle[i], iconNumbers_Left[nextIcon],
                        iconNumbers_Left[nextIcon + 1], iconNumbers_Left[nextIcon + 2]));

                // Calculate the next icons number
                nextIcon += 3;
            } else {
                moveList.add(getBounceCancels(moveTitle[i], iconNumbers_Left[nextIcon], iconNumbers_Left[nextIcon + 1],
                        iconNumbers_Left[nextIcon + 2], iconNumbers_Left[nextIcon + 3], iconNumbers_Left[nextIcon + 4],
                        iconNumbers_Left[nextIcon + 5], iconNumbers_Left[nextIcon + 6], iconNumbers_Left[nextIcon + 7],
                        iconNumbers_Left[nextIcon + 8]));

                // Calculate the next icons number
                nextIcon += 9;
            }
        }

        return moveList;
    }

    // This function takes the data generated from the above getBasicAttacks() function and transfers
    // it to the correct Character Move List variables.
    private MovesListItems getBasicAttacks(String title, int icon_1, int icon_2, int icon_3)
    {
        // Builds a three-icon row. Each number indexes icons and must be below icons.length.
        MovesListItems move = new MovesListItems();

        // Set Move Title
        move.moveTitle = title;

        // Set Move Icons
        move.icon1 = icons[icon_1];
        move.icon2 = icons[icon_2];
        move.icon3 = icons[icon_3];

        return move;
    }
    /**
     * Builds a five-icon row for addMoves entries. It fills only add1 to add5, not the icon
     * fields.
     */
    private MovesListItems getAdditionalBasicAttacks(String title, int icon_1, int icon_2, int icon_3, int icon_4, int icon_5)
    {
        MovesListItems move = new MovesListItems();

        // Set Move Title
        move.moveTitle = title;

        // Set Move Icons
        move.add1 = icons[icon_1];
        move.add2 = icons[icon_2];
        move.add3 = icons[icon_3];
        move.add4 = icons[icon_4];
        move.add5 = icons[icon_5];

        return move;
    }
    /**
     * Builds a nine-icon row for rows jumpAttacks + 3 to jumpAttacks + 6.
     */
    private MovesListItems getBounceCancels(String title, int icon_1, int icon_2, int icon_3,
                                            int icon_4, int icon_5, int icon_6, int icon_7,
                                            int icon_8, int icon_9)
    {
        MovesListItems move = new MovesListItems();

        // Set Move Title
        move.moveTitle = title;

        // Set Move Icons
        move.icon1 = icons[icon_1];
        move.icon2 = icons[icon_2];
        move.icon3 = icons[icon_3];
        move.icon4 = icons[icon_4];
        move.icon5 = icons[icon_5];
        move.icon6 = icons[icon_6];
        move.icon7 = icons[icon_7];
        move.icon8 = icons[icon_8];
        move.icon9 = icons[icon_9];

        return move;
    }

    /**
     * The pager can call this before onCreateView, hence the null check. Rebinding when the tab is
     * shown picks up a facing flip made on another tab.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (basicAttacksAdapter != null) {
                basicAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
