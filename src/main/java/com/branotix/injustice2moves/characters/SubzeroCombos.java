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
 * Shows Subzero's combo attacks as a list. It builds one list for facing right and one for facing
 * left, and tapping any row flips the shared facing direction.
 */
public class SubzeroCombos extends Fragment {

    private int[] icons; //Array for storing attributes for the image icons
    /**
     * Assigned only in onCreateView and handed to the adapter there. Subzero's combos use an empty
     * array.
     */
    int[] addMoves;

    private ComboAttacksAdapter comboAttacksAdapter;

    public SubzeroCombos() { //Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false); //Inflates the layout for SubzeroCombos fragment

        //Name of the current character that the user is viewing
        String character= getString(R.string.char_subzero);

        // The title view belongs to the host activity's layout, not to rootView. That layout must
        // contain character_title, or this returns null and setText throws.
        TextView title = getActivity().findViewById(R.id.character_title); //Gets character title (name)
        title.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character); //Sets the visibility of the favorite button

        ButtonSelectionLayout buttonImages = new ButtonSelectionLayout(getActivity());
        // Must run before getComboAttacks and getComboAttacksLeft are called below, because both
        // index into icons.
        icons = buttonImages.getIcons();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);

        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation()); //Dividing line
        Drawable horizontalDivider = ContextCompat.getDrawable (recyclerView.getContext(), R.drawable.divider);
        horizontalDecoration.setDrawable(horizontalDivider);
        recyclerView.addItemDecoration(horizontalDecoration); //Sets all the modifications to the dividing line

        addMoves = new int[0]; //Moves that need to be added to the recycler view

        // Both lists are built in full here, once per view creation. Position i must name the same
        // move in the right-facing and left-facing lists.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves); //Creates an adapter for the recycler view and initializes it
        recyclerView.setAdapter(comboAttacksAdapter); //Adapter for loading dynamic data to the recycler view

        // The tapped position is ignored, so any row toggles the direction.
        // DisplayMoves.facingRight is static, so the change also reaches the other tabs when they
        // become visible again.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() { //Listens for clicks on the list and switches the direction in which Subzero is facing
            @Override
            public void onItemClick(View view, int position) {
                ImageView direction = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight){ //When the character is currently facing right
                    DisplayMoves.facingRight = false; //true if character is facing right, false otherwise
                    direction.setImageResource(R.mipmap.player_facing_left); //Changes the image to face left
                    // Rebinds every row after the flag flips. Without it the rows on screen keep
                    // showing the old direction.
                    comboAttacksAdapter.notifyDataSetChanged(); //Refreshes the recycler view when the direction has been changed
                } else { //If not
                    DisplayMoves.facingRight = true;
                    direction.setImageResource(R.mipmap.player_facing_right); //Changes the image to face right
                    comboAttacksAdapter.notifyDataSetChanged(); //Refreshes the recycler view when the direction has been changed
                }
            }
        }));

        return rootView;
    }

    private List<MovesListItems> getComboAttacks() { //The information stored in movesList is displayed in the RecyclerView widget

        List<MovesListItems> movesLists = new ArrayList<>();

        MovesListItems subzeroMoveItems;

        String[] moveTitle = { //Titles of all the moves performed by Subzero
                "Chinese Ninja Warrior",
                "Hailstone",
                "Ice Strike",
                "Permafrost",
                "Icy Death",
                "Tundra",
                "Ices Up",
                "Cold Encounter",
                "Cold-Blooded",
                "Snowball",
                "Below Freezing",
                "Chill Out",
                "Black Ice",
                "Ability To Freeze",
                "Killing Blow"
        };

        // Nine entries per title, filling icon1 to icon9 in order. Row i reads whichIcon[9*i] to
        // whichIcon[9*i+8]. For example, Hailstone (i = 1) uses entries 9 to 17. The length must
        // be exactly 9 × moveTitle.length (15 × 9 = 135), or the loop reads past the end. Every
        // value must be a valid index into icons.
        int[] whichIcon = { //0 corresponds to no move button and corresponding index of the move buttons drawable mipmap to select a particular move button
                0,0,0,0,0,0,0,16,5, //Chinese Ninja Warrior
                0,0,0,0,0,0,16,16,5, //Hailstone
                0,0,0,0,0,0,16,16,6, //Ice Strike
                0,0,0,0,0,0,16,16,8, //Permafrost
                0,0,0,0,0,0,0,16,6, //Icy Death
                0,0,0,0,0,0,16,17,8, //Tundra
                0,0,0,0,0,3,13,16,5, //Ices Up
                0,0,3,13,16,16,2,13,8, //Cold Encounter
                0,0,0,0,0,0,0,17,6, //Cold-Blooded
                0,0,0,0,0,0,17,17,8, //Snowball
                0,0,0,0,0,3,13,17,8, //Below Freezing
                0,0,0,0,3,13,17,19,8, //Chill Out
                0,0,0,0,0,4,13,17,6, //Black Ice
                0,0,4,13,17,17,5,13,8, //Ability To Freeze
                0,0,0,0,0,0,0,19,8 //Killing Blow
        };

        int k = 0;
        // Row order follows moveTitle. Each title's nine icons must sit in the same position in
        // whichIcon.
        for (int i = 0;  i < moveTitle.length ; i += 1) { //Iterating through all the move titles
            // Here k always equals 9 * i.
            subzeroMoveItems = getComboAttacks(moveTitle[i], whichIcon[k], whichIcon[k+1], whichIcon[k+2], whichIcon[k+3], whichIcon[k+4], whichIcon[k+5], whichIcon[k+6], whichIcon[k+7], whichIcon[k+8]);
            movesLists.add(subzeroMoveItems); //Add each characters moves to the movesList
            k+=9; //k is incremented by 9 because 9 moves buttons correspond to every move title. This is a pattern that repeats itself for every move title
        }

        return movesLists;
    }

    /**
     * Builds the left-facing rows. Titles and row order must match getComboAttacks one for one.
     */
    private List<MovesListItems> getComboAttacksLeft() { //The information stored in movesList is displayed in the RecyclerView widget

        List<MovesListItems> movesLists = new ArrayList<>();

        MovesListItems subzeroMoveItems;

        String[] moveTitle = {
                "Chinese Ninja Warrior",
                "Hailstone",
                "Ice Strike",
                "Permafrost",
                "Icy Death",
                "Tundra",
                "Ices Up",
                "Cold Encounter",
                "Cold-Blooded",
                "Snowball",
                "Below Freezing",
                "Chill Out",
                "Black Ice",
                "Ability To Freeze",
                "Killing Blow"
        };

        // Same as the right-facing table, except entries 3 and 4 are swapped. The swap appears in
        // Ices Up, Cold Encounter, Below Freezing, Chill Out, Black Ice and Ability To Freeze. An
        // edit to one table usually needs the matching edit here.
        int[] whichIcon = { //0 corresponds to no move button and corresponding index of the move buttons drawable mipmap to select a particular move button
                0,0,0,0,0,0,0,16,5, //Chinese Ninja Warrior
                0,0,0,0,0,0,16,16,5, //Hailstone
                0,0,0,0,0,0,16,16,6, //Ice Strike
                0,0,0,0,0,0,16,16,8, //Permafrost
                0,0,0,0,0,0,0,16,6, //Icy Death
                0,0,0,0,0,0,16,17,8, //Tundra
                0,0,0,0,0,4,13,16,5, //Ices Up
                0,0,4,13,16,16,2,13,8, //Cold Encounter
                0,0,0,0,0,0,0,17,6, //Cold-Blooded
                0,0,0,0,0,0,17,17,8, //Snowball
                0,0,0,0,0,4,13,17,8, //Below Freezing
                0,0,0,0,4,13,17,19,8, //Chill Out
                0,0,0,0,0,3,13,17,6, //Black Ice
                0,0,3,13,17,17,5,13,8, //Ability To Freeze
                0,0,0,0,0,0,0,19,8 //Killing Blow
        };

        int k = 0;
        for (int i = 0;  i < moveTitle.length ; i += 1) { //Iterating through all the move titles
            subzeroMoveItems = getComboAttacks(moveTitle[i], whichIcon[k], whichIcon[k+1], whichIcon[k+2], whichIcon[k+3], whichIcon[k+4], whichIcon[k+5], whichIcon[k+6], whichIcon[k+7], whichIcon[k+8]);
            movesLists.add(subzeroMoveItems); //Add each characters moves to the movesList
            k+=9; //k is incremented by 9 because 9 moves buttons correspond to every move title. This is a pattern that repeats itself for every move title
        }

        return movesLists;
    }

    //Constructs all the variables needed for the move
    private MovesListItems getComboAttacks(String moveTitle, int whichIcon1, int whichIcon2, int whichIcon3, int whichIcon4, int whichIcon5, int whichIcon6, int whichIcon7, int whichIcon8, int whichIcon9) {

        // Each argument is an index into icons, not a drawable ID. Index 0 stands for an empty
        // slot, and a value outside icons throws.
        MovesListItems subzeroMoveItems = new MovesListItems();
        subzeroMoveItems.moveTitle = moveTitle;
        subzeroMoveItems.icon1 = icons[whichIcon1];
        subzeroMoveItems.icon2 = icons[whichIcon2];
        subzeroMoveItems.icon3 = icons[whichIcon3];
        subzeroMoveItems.icon4 = icons[whichIcon4];
        subzeroMoveItems.icon5 = icons[whichIcon5];
        subzeroMoveItems.icon6 = icons[whichIcon6];
        subzeroMoveItems.icon7 = icons[whichIcon7];
        subzeroMoveItems.icon8 = icons[whichIcon8];
        subzeroMoveItems.icon9 = icons[whichIcon9];

        return subzeroMoveItems;
    }

    //Re-renders the view
    @Override
    public void setUserVisibleHint(boolean visible) { //Is called every time this fragment is visible
        // This can be called before onCreateView, which is why the adapter is checked for null.
        // The refresh picks up a direction change made on another tab.
        super.setUserVisibleHint(visible);
        if (visible && comboAttacksAdapter != null) { //The adapter is null until the view has been created
            comboAttacksAdapter.notifyDataSetChanged(); //Updates the recycler view without having to destroy and recreate associated views
        }
    }
}
