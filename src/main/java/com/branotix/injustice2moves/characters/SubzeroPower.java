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
 * Shows Subzero's character power moves. Rows can be a bar row, a row with five add-on icons, or a
 * plain three-icon row, with separate right-facing and left-facing lists.
 */
public class SubzeroPower extends Fragment {

    private int[] icons; //Array for storing attributes for the image icons

    /**
     * The loop reads barMoves[barCount] without a length check, so this must never be empty.
     */
    int[] barMoves; //Moves that need to have a character power bar added to the recycler view
    /**
     * The loop checks the length before indexing, so this may be empty.
     */
    int[] addMoves; //Moves that need to have additional icons added to the recycler view
    /**
     * Used only by the adapter. The list-building loops never read it.
     */
    int[] doubleMoves; //Moves that need to have the move performed twice added to the recycler view

    private CharacterPowerAdapter characterPowerAdapter;

    public SubzeroPower() { //Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false); //Inflates the layout for SubzeroPower fragment

        //Name of the current character that the user is viewing
        String character= getString(R.string.char_subzero);

        TextView title = getActivity().findViewById(R.id.character_title); //Gets character title (name)
        title.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character); //Sets the visibility of the favorite button

        ButtonSelectionLayout buttonImages = new ButtonSelectionLayout(getActivity());
        icons = buttonImages.getIcons(); //Stores all the specific icons

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);

        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation()); //Dividing line
        Drawable horizontalDivider = ContextCompat.getDrawable (recyclerView.getContext(), R.drawable.divider);
        horizontalDecoration.setDrawable(horizontalDivider);
        recyclerView.addItemDecoration(horizontalDecoration); //Sets all the modifications to the dividing line

        // All three fields must be set before getCharacterPower and getCharacterPowerLeft run
        // below, because both read barMoves and addMoves. Each array must be in strictly ascending
        // order, because the loop's pointers only move forward.
        barMoves = new int[] {0};
        // Rows 0 and 5 are missing here, so they use 3 icons. Rows 1 to 4 and 6 to 9 use 5 icons
        // each. That gives a whichIcon length of 3 + 20 + 3 + 20 = 46.
        addMoves = new int[] {1,2,3,4,6,7,8,9};
        doubleMoves = new int [0];

        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves); //Creates an adapter for the recycler view and initializes it
        recyclerView.setAdapter(characterPowerAdapter); //Adds or assigns an adapter to the RecyclerView

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView direction = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    direction.setImageResource(R.mipmap.player_facing_left);
                    characterPowerAdapter.notifyDataSetChanged(); //Refreshes the recycler view when the direction has been changed
                } else {
                    DisplayMoves.facingRight = true;
                    direction.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged(); //Refreshes the recycler view when the direction has been changed
                }
            }
        }));

        return rootView;
    }

    private List<MovesListItems> getCharacterPower() { //The information stored in movesList is displayed in the RecyclerView widget

        List<MovesListItems> movesLists = new ArrayList<>();

        MovesListItems subzeroMoveItems;

        // One entry per index in barMoves, in the same order.
        String[] barTitle = {
                "Cryomancer",
        };

        String[] moveTitle = { //Titles of all the moves performed by Subzero
                "Ice Klone",
                "• Ice Burst",
                "• Klone Toss",
                "• Klone Smash",
                "• Meter Burn",
                "(Air) Ice Klone",
                "• Ice Burst",
                "• Klone Toss",
                "• Klone Smash",
                "• Meter Burn"
        };

        // Two entries per title, so 10 titles need 20 entries. Row i uses entries 2i and 2i+1. For
        // example, desc_subzero2 at entry 8 is the first line of row 4, the first Meter Burn.
        String[] description = {
                getResources().getString(R.string.desc_subzero1),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                getResources().getString(R.string.desc_subzero2),
                "",
                getResources().getString(R.string.desc_subzero3),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                getResources().getString(R.string.desc_subzero4),
                "",
        };

        // Entries per row vary: 3 for bar and plain rows, 5 for rows listed in addMoves. For
        // example, row 1 starts at k = 3, row 5 at 3 + 4×5 = 23, and row 6 at 26. The counts must
        // match the branch chosen for each row, or every later row is misread.
        int[] whichIcon = { //0 corresponds to no move button and corresponding index of the move buttons drawable mipmap to select a particular move button
                0,0,7, //Ice Klone
                0,0,2,3,5, //• Ice Burst
                0,0,0,0,7, //• Klone Toss
                0,0,2,13,7, //• Klone Smash
                0,0,0,0,12, //• Meter Burn
                0,0,7, //(Air) Ice Klone
                0,0,2,3,5, //• Ice Burst
                0,0,0,0,7, //• Klone Toss
                0,0,2,13,7, //• Klone Smash
                0,0,0,0,12, //• Meter Burn
        };

        int barCount = 0; //Keeps track of the current character power bar icon being incremented
        int k = 0; //Keeps track of the current move button being drawn
        int l = 0; //Keeps track of the current add on move button that needs to be drawn
        int m = 0; //Keeps track of the current move description needing to be drawn

        for (int i = 0;  i < moveTitle.length ; i += 1) { //Iterating through all the move titles
            // Once the last bar row has passed, barCount stays on it. Since i keeps rising, that
            // bar row never matches again.
            if (i == barMoves[barCount]) { //If the current move being drawn needs to have the character power bar added
                subzeroMoveItems = getCharacterPower(barTitle[barCount], moveTitle[i], whichIcon[k], whichIcon[k+1], whichIcon[k+2], description[m], description[m+1]); //Add extra icon for the character power bar
                k+=3; //k is incremented by 3 because 3 icons are used for this move
                if (barCount < barMoves.length - 1) { //Checks that there are still moves that need to have a character power bar added
                    barCount++; //If there are then increment the next wanted index that needs to have a character power bar added
                }
            } else if (addMoves.length > 0 && i == addMoves[l]) { //If the current move being drawn needs to have additional icons added
                subzeroMoveItems = getAdditionalCharacterPower(moveTitle[i], whichIcon[k], whichIcon[k+1], whichIcon[k+2], whichIcon[k+3], whichIcon[k+4], description[m], description[m+1]);
                k+=5; //k is incremented by 5 because 5 additional icons are used for this move
                // l stops at the last entry instead of running off the end. Rows past the last
                // listed entry fall through to the plain branch.
                if (l < addMoves.length - 1) { //Checks that there are still move that need to have additional icons added
                    l++; //If there are then increment the next wanted index that needs to have additional icons added
                }
            } else {
                subzeroMoveItems = getCharacterPower(moveTitle[i], whichIcon[k], whichIcon[k+1], whichIcon[k+2], description[m], description[m+1]);
                k+=3; //k is incremented by 3 because 3 move buttons are needed for a character power. This is a pattern that repeats itself for every move title
            }
            movesLists.add(subzeroMoveItems); //Add each characters moves to the movesList
            // Description offsets stay fixed at two per row, whatever the icon count.
            m+=2; //m is incremented by 2 because each move will always have 2 descriptions associated with it, regardless of whether or not the description can run over to two lines.
        }

        return movesLists;
    }

    /**
     * Builds the left-facing rows. Titles, descriptions and row order must match getCharacterPower
     * one for one.
     */
    private List<MovesListItems> getCharacterPowerLeft() { //The information stored in movesList is displayed in the RecyclerView widget

        List<MovesListItems> movesLists = new ArrayList<>();

        MovesListItems subzeroMoveItems;

        String[] barTitle = {
                "Cryomancer",
        };

        String[] moveTitle = {
                "Ice Klone",
                "• Ice Burst",
                "• Klone Toss",
                "• Klone Smash",
                "• Meter Burn",
                "(Air) Ice Klone",
                "• Ice Burst",
                "• Klone Toss",
                "• Klone Smash",
                "• Meter Burn"
        };

        String[] description = {
                getResources().getString(R.string.desc_subzero1),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                getResources().getString(R.string.desc_subzero2),
                "",
                getResources().getString(R.string.desc_subzero3),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                getResources().getString(R.string.desc_subzero4),
                "",
        };

        // Same as the right-facing table, except the Ice Burst rows use 4 where that table uses 3.
        // Row widths must stay identical.
        int[] whichIcon = { //0 corresponds to no move button and corresponding index of the move buttons drawable mipmap to select a particular move button
                0,0,7, //Ice Klone
                0,0,2,4,5, //• Ice Burst
                0,0,0,0,7, //• Klone Toss
                0,0,2,13,7, //• Klone Smash
                0,0,0,0,12, //• Meter Burn
                0,0,7, //(Air) Ice Klone
                0,0,2,4,5, //• Ice Burst
                0,0,0,0,7, //• Klone Toss
                0,0,2,13,7, //• Klone Smash
                0,0,0,0,12, //• Meter Burn
        };

        int barCount = 0; //Keeps track of the current character power bar icon being incremented
        int k = 0; //Keeps track of the current move button being drawn
        int l = 0; //Keeps track of the current add on move button that needs to be drawn
        int m = 0; //Keeps track of the current move description needing to be drawn

        for (int i = 0;  i < moveTitle.length ; i += 1) { //Iterating through all the move titles
            if (i == barMoves[barCount]) { //If the current move being drawn needs to have the character power bar added
                subzeroMoveItems = getCharacterPower(barTitle[barCount], moveTitle[i], whichIcon[k], whichIcon[k+1], whichIcon[k+2], description[m], description[m+1]); //Add extra icon for the character power bar
                k+=3; //k is incremented by 3 because 3 icons are used for this move
                if (barCount < barMoves.length - 1) { //Checks that there are still moves that need to have a character power bar added
                    barCount++; //If there are then increment the next wanted index that needs to have a character power bar added
                }
            } else if (addMoves.length > 0 && i == addMoves[l]) { //If the current move being drawn needs to have additional icons added
                subzeroMoveItems = getAdditionalCharacterPower(moveTitle[i], whichIcon[k], whichIcon[k+1], whichIcon[k+2], whichIcon[k+3], whichIcon[k+4], description[m], description[m+1]);
                k+=5; //k is incremented by 5 because 5 additional icons are used for this move
                if (l < addMoves.length - 1) { //Checks that there are still move that need to have additional icons added
                    l++; //If there are then increment the next wanted index that needs to have additional icons added
                }
            } else {
                subzeroMoveItems = getCharacterPower(moveTitle[i], whichIcon[k], whichIcon[k+1], whichIcon[k+2], description[m], description[m+1]);
                k+=3; //k is incremented by 3 because 3 move buttons are needed for a character power. This is a pattern that repeats itself for every move title
            }
            movesLists.add(subzeroMoveItems); //Add each characters moves to the movesList
            m+=2; //m is incremented by 2 because each move will always have 2 descriptions associated with it, regardless of whether or not the description can run over to two lines.
        }

        return movesLists;
    }

    /**
     * The overload for bar rows, the only one that sets barTitle.
     */
    private MovesListItems getCharacterPower(String barTitle, String moveTitle, int whichIcon1, int whichIcon2, int whichIcon3, String description1, String description2) {

        MovesListItems movesListItems = new MovesListItems();
        movesListItems.barTitle = barTitle;
        movesListItems.moveTitle = moveTitle;
        movesListItems.icon1 = icons[whichIcon1];
        movesListItems.icon2 = icons[whichIcon2];
        movesListItems.icon3 = icons[whichIcon3];
        movesListItems.description1 = description1;
        movesListItems.description2 = description2;

        return movesListItems;
    }

    /**
     * Plain rows leave barTitle unset.
     */
    private MovesListItems getCharacterPower(String moveTitle, int whichIcon1, int whichIcon2, int whichIcon3, String description1, String description2) {

        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = moveTitle;
        movesListItems.icon1 = icons[whichIcon1];
        movesListItems.icon2 = icons[whichIcon2];
        movesListItems.icon3 = icons[whichIcon3];
        movesListItems.description1 = description1;
        movesListItems.description2 = description2;

        return movesListItems;
    }

    /**
     * Fills add1 to add5 instead of icon1 to icon3, which stay unset on these rows.
     */
    private MovesListItems getAdditionalCharacterPower(String moveTitle, int whichIcon1, int whichIcon2, int whichIcon3, int whichIcon4, int whichIcon5, String description1, String description2) {

        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = moveTitle;
        movesListItems.add1 = icons[whichIcon1];
        movesListItems.add2 = icons[whichIcon2];
        movesListItems.add3 = icons[whichIcon3];
        movesListItems.add4 = icons[whichIcon4];
        movesListItems.add5 = icons[whichIcon5];
        movesListItems.description1 = description1;
        movesListItems.description2 = description2;

        return movesListItems;
    }

    //Re-renders the view
    @Override
    public void setUserVisibleHint(boolean visible) { //Is called every time this fragment is visible
        super.setUserVisibleHint(visible);
        // This can be called before onCreateView. The refresh shows a direction change made on
        // another tab.
        if (visible && characterPowerAdapter != null) { //The adapter is null until the view has been created
            characterPowerAdapter.notifyDataSetChanged(); //Updates the recycler view without having to destroy and recreate associated views
        }
    }
}
