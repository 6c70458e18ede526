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
 * This is the class that sets up the 'Combo Attacks' TAB for CYBORG
 */
public class CyborgCombos extends Fragment {
    // Initialise Class variables
    private int[] icons;
    @SuppressWarnings("FieldCanBeLocal")
    int[] addMoves;
    ComboAttacksAdapter comboAttacksAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        // Get the name of the Character that we are showing
        String characterName = getString(R.string.char_cyborg);

        // Get the TextView that holds the character name in the layout file and set the text
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(characterName.toUpperCase());

        // See if the current character is a favorite and set the 'favorite_icon' image resource
        new CheckFavorite(getContext(), getActivity(), characterName);

        // Get the icons that we will use based on what type of buttons to use save them to variable
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Icon numbers in these tables go up to 19, so icons needs at least 20 entries.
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

        // No combo rows hold additional inputs
        addMoves = new int[0];
        // Nothing in this class indexes addMoves, so the empty array causes no out-of-range read,
        // unlike the Basic tab's loop.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        characterRecyclerView.setAdapter(comboAttacksAdapter);

        // Set call to allow clicking the facing arrow to flip images
        characterRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position is ignored, so any row tap toggles the shared static
                        // facingRight and rebinds the rows.
                        ImageView playerFacing = getActivity().findViewById(R.id.facing_direction);

                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            playerFacing.setImageResource(R.mipmap.player_facing_left);
                            comboAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            playerFacing.setImageResource(R.mipmap.player_facing_right);
                            comboAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                }));

        return rootView;
    }


    /**
     * Each title takes exactly nine consecutive entries, in title order, so the table needs 10 × 9
     * = 90 entries. For example, Man Within (index 4) starts at entry 4 × 9 = 36.
     */
    private List<MovesListItems> getComboAttacks()
    {
        List<MovesListItems> moveList = new ArrayList<>();

        String[] moveTitle = {
                "Android", "Hybrid", "Comeback", "Chrome Plated", "Man Within", "Stable Core",
                "Total Meltdown", "Cyber Attack", "Blowout", "Sideline"
        };

        // Master Data for the Cyborgs combo attacks
        //
        // This will produce a consecutive numbered array that will be used to pass to the
        // getComboAttacks() function that looks up the correct image to display
        int[] iconNumbers = {
                0, 0, 0, 0, 0, 0, 0, 16, 5,             // Android; String [0]
                0, 0, 0, 0, 0, 0, 16, 16, 6,            // Hybrid; String [1]
                0, 0, 0, 0, 0, 0, 16, 16, 8,            // Comeback; String [2]
                0, 0, 0, 0, 0, 0, 0, 16, 6,             // Chrome Plated; String [3]
                0, 0, 0, 0, 16, 17, 3, 13, 6,           // Man Within; String [4]
                0, 0, 0, 0, 0, 3, 13, 16, 6,            // Stable Core; String [5]
                0, 0, 0, 0, 3, 13, 16, 17, 8,           // Total Meltdown; String [6]
                0, 0, 0, 0, 0, 0, 0, 17, 8,             // Cyber Attack; String [7]
                0, 0, 0, 0, 3, 13, 17, 19, 5,           // Blowout; String [8]
                0, 0, 0, 0, 0, 4, 13, 17, 6             // Sideline; String [9]
        };

        // Transfer this 'master' data to a new List, passing the Title and nine
        // iconNumber array Values for each move
        int nextIcon = 0;
        // Adding a title without its nine entries throws once the table runs out. Removing entries
        // without the title shifts every later row onto the wrong icons.
        for (String s : moveTitle) {
            // Get full detailed moves
            moveList.add(getComboAttacks(s, iconNumbers[nextIcon], iconNumbers[nextIcon + 1],
                    iconNumbers[nextIcon + 2], iconNumbers[nextIcon + 3], iconNumbers[nextIcon + 4],
                    iconNumbers[nextIcon + 5], iconNumbers[nextIcon + 6], iconNumbers[nextIcon + 7],
                    iconNumbers[nextIcon + 8]));

            // Calculate the next icons number
            nextIcon += 9;
        }

        return moveList;
    }

    /**
     * Left-facing copy. It must keep the same title order and nine-entry rows as getComboAttacks
     * so both lists line up row for row.
     */
    private List<MovesListItems> getComboAttacksLeft()
    {
        List<MovesListItems> moveList = new ArrayList<>();

        String[] moveTitle = {
                "Android", "Hybrid", "Comeback", "Chrome Plated", "Man Within", "Stable Core",
                "Total Meltdown", "Cyber Attack", "Blowout", "Sideline"
        };

        // Master Data for the Cyborgs combo attacks for left
        // facing players
        //
        // This will produce a consecutive numbered array that will be used to pass to the
        // getComboAttacks() function that looks up the correct image to display
        int[] iconNumbers_Left = {
                0, 0, 0, 0, 0, 0, 0, 16, 5,             // Android; String [0]
                0, 0, 0, 0, 0, 0, 16, 16, 6,            // Hybrid; String [1]
                0, 0, 0, 0, 0, 0, 16, 16, 8,            // Comeback; String [2]
                0, 0, 0, 0, 0, 0, 0, 16, 6,             // Chrome Plated; String [3]
                0, 0, 0, 0, 16, 17, 4, 13, 6,           // Man Within; String [4]
                0, 0, 0, 0, 0, 4, 13, 16, 6,            // Stable Core; String [5]
                0, 0, 0, 0, 4, 13, 16, 17, 8,           // Total Meltdown; String [6]
                0, 0, 0, 0, 0, 0, 0, 17, 8,             // Cyber Attack; String [7]
                0, 0, 0, 0, 4, 13, 17, 19, 5,           // Blowout; String [8]
                0, 0, 0, 0, 0, 3, 13, 17, 6             // Sideline; String [9]
        };

        // Transfer this 'master' data to a new List, passing the Title and nine
        // iconNumber array Values for each move
        int nextIcon = 0;
        for (String s : moveTitle) {
            // Get full detailed moves
            moveList.add(getComboAttacks(s, iconNumbers_Left[nextIcon], iconNumbers_Left[nextIcon + 1],
                    iconNumbers_Left[nextIcon + 2], iconNumbers_Left[nextIcon + 3], iconNumbers_Left[nextIcon + 4],
                    iconNumbers_Left[nextIcon + 5], iconNumbers_Left[nextIcon + 6], iconNumbers_Left[nextIcon + 7],
                    iconNumbers_Left[nextIcon + 8]));

            // Calculate the next icons number
            nextIcon += 9;
        }

        return moveList;
    }

    // This function takes the data generated from the above getComboAttacks() function and transfers
    // it to the correct Character Move List variables.
    private MovesListItems getComboAttacks(String title, int icon_1, int icon_2, int icon_3,
                                           int icon_4, int icon_5, int icon_6, int icon_7,
                                           int icon_8, int icon_9)
    {
        // Builds one row. Each argument indexes icons and must be below icons.length.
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
     * Can be called before onCreateView, so the adapter may still be null. Rebinding on show picks
     * up a facing flip made on another tab.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (comboAttacksAdapter != null) {
                comboAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
