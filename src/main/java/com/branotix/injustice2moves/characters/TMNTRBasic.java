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
 * Fragment that lists the basic attacks. It builds right- and left-facing lists once and toggles
 * between them on any row tap.
 */
public class TMNTRBasic extends Fragment {

    // Variable declarations
    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * These are ascending positions whose rows take 5 entries; the array must be non-empty, since
     * it is read from addMoves[0].
     */
    private int[] addMoves;
    /**
     * Positions jumpAttacks+3 through jumpAttacks+6 take 9-entry rows. With 17, that is positions
     * 20–23: Back Throw, Forward Throw, Ninja Kick and Hammer Heel.
     */
    private int jumpAttacks;
    private int[] icons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*
            ##################################################################################################################
            Inflate the xml layout for this Fragment.
            ##################################################################################################################
        */
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        /*
            #################################################################################################################
            Set the character title to display at the top of the screen.
            #################################################################################################################
        */
        String char_title = getString(R.string.char_raphael); // Get and store the character name
        // The title view comes from the host activity's layout, not the inflated fragment view.
        TextView textView = getActivity().findViewById(R.id.character_title);
        textView.setText(char_title.toUpperCase()); //Convert the character title to uppercase for display.

        /*
            ##################################################################################################################
            Check the favorite state of this character.
            ##################################################################################################################
        */
        new CheckFavorite(getContext(), getActivity(), getString(R.string.char_tmntraph));

        // This must precede the list builders, which all index icons. The highest value in the
        // tables is 15, so at least 16 icons are needed.
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        icons = buttonSelectionLayout.getIcons(); // Pull in the list of icons from the selection layout.

        /*
            ##################################################################################################################
            Store a reference to the recycler view found in the character attacks layout.
            ##################################################################################################################
        */
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()); // Layout manager for the RecyclerView.
        RecyclerView mRecyclerView = view.findViewById(R.id.character_recycler_view); // Get the RecyclerView from the XML layout.
        // Adapter updates never change the RecyclerView's own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        /*
            ##################################################################################################################
            Set the decorator for the recyclerView view. It determines the divider shape and size for the RecyclerView.
            ##################################################################################################################
        */
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(),
                mLayoutManager.getOrientation());
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration); // Set item decoration to the recyclerview.

        /*
            ##################################################################################################################
            Create and instantiate a new BasicAttacksAdapter object. This object takes in two lists, one for the
            attacks when facing right and one for the attacks when facing left.
            ##################################################################################################################
        */
        // Basic Attacks Menu
        addMoves = new int[] {9, 10, 11, 13, 14, 15}; // Attacks that have additional buttons added to them.
        jumpAttacks = 17; // Base index used to locate the attacks with 9 buttons.
        // addMoves, jumpAttacks and icons are all read inside the builders, so they must be
        // assigned before this call.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, jumpAttacks);
        mRecyclerView.setAdapter(basicAttacksAdapter); // Sets the recyclerViews adapter to the BasicAttacksAdapter.

        /*
            ##################################################################################################################
            Use the RecyclerItemClickListener class to listen for a click on an item from the recyclerView. When a click is
            heard, then adjust the characters facing direction at the top of the layout.
            ##################################################################################################################
        */
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() { // Listen for a click in the recyclerView.
                    @Override
                    public void onItemClick(View view, int position) {
                        // The facing indicator is part of the activity layout.
                        ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                        // The position is ignored. Every tap toggles the static flag and rebinds
                        // the whole list.
                        if(DisplayMoves.facingRight) { // If true then the character is facing right when the page is clicked.
                            DisplayMoves.facingRight = false;
                            facingDirection.setImageResource(R.mipmap.player_facing_left); // Update the character's facing direction at top.

                            // Update the attacks adapter to display attacks based on the character's facing direction.
                            basicAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facingDirection.setImageResource(R.mipmap.player_facing_right); // Update the character's facing direction at top.
                            // Update the attacks adapter to display attacks based on the character's facing direction.
                            basicAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                }));

        return view;
    }

    // Basic Attacks List (facing right)
    private List<MovesListItems> getBasicAttacks() {
        // Row widths are 3 (default), 5 (addMoves) and 9 (positions 20–23): 17×3 + 6×5 + 4×9 = 117
        // moveButtons values for the 27 titles.
        List<MovesListItems> attacks = new ArrayList<>();

        // All Attack Titles
        String [] titles = {"Bodacious Bash",
                "Quick Stab",
                "Side Kick",
                "POWCHICKAWOWWOW",
                "Sais Matters",
                "Sewer Slam",
                "Smell My Feet",
                "Gnarly Heel",
                "Ninja-Kick",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Hammer Heel",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Double Kick",
                "Fierce Fist",
                "Flip Kick",
                "Reverse Heel",
                "Back Throw",
               "Forward Throw",
               "Ninja Kick",
               "Hammer Heel",
               "Roll Escape",
               "Up Air Escape",
               "Away Air Escape"
        };

        // All Attack Button Combinations
        int [] moveButtons = {
                // Bodacious Bash
                0, 0, 5,
                // Quick Stab
                3, 13, 5,
                // Side Kick
                2, 13, 5,
                // POWCHICKAWOWWOW
                0, 0, 6,
                // Sais Matters
                3, 13, 6,
                // Sewer Slam
                4, 13, 6,
                // Smell My Feet
                2, 13, 6,
                // Gnarly Heel
                0, 0, 8,
                // Ninja-Kick
                3, 13, 8,
                // Meter Burn
                0, 0, 0, 0, 12,
                // Delay
                0, 0, 0, 14, 8,
                // Cancel
                4, 4, 15, 3, 3,
                // Hammer Heel
                4, 13, 8,
                // Meter Burn
                0, 0, 0, 0, 12,
                // Delay
                0, 0, 0, 14, 8,
                // Cancel
                4, 4, 15, 3, 3,
                // Double Kick
                2, 13, 8,
                // Fierce Fist
                1, 13, 5,
                // Flip Kick
                1, 13, 6,
                // Reverse Heel
                1, 13, 8,
                // Back Throw
                0, 0, 0, 0, 9, 15, 5, 13, 8,
                // Forward Throw
                9, 13, 4, 15, 4, 13, 5, 13, 8,
                // Ninja Kick
                0, 0, 3, 3, 12, 15, 2, 3, 12,
                // Hammer Heel
                0, 0, 4, 4, 12, 15, 2, 4, 12,
                // Roll Escape
                4, 4, 12,
                // Up Air Escape
                1, 13, 12,
                // Away Air Escape
                3, 13, 12
        };

        // buttonMapIndex is where the current row begins, and addMoves_index is the next addMoves
        // entry to compare.
        int buttonMapIndex = 0;
        int addMoves_index = 0;

        // Worked example: Ninja-Kick (i=8) reads entries 24–26, Meter Burn (i=9) reads 27–31, and
        // Hammer Heel (i=12) starts at 42.
        for(int i = 0; i < titles.length; i++) {
            // addMoves is checked before the 9-entry range, so a position in both would be read as
            // 5 entries.
            if(i == addMoves[addMoves_index]) {
                attacks.add((getAdditionalBasicAttacks(titles[i], moveButtons[buttonMapIndex],
                        moveButtons[buttonMapIndex + 1], moveButtons[buttonMapIndex + 2],
                        moveButtons[buttonMapIndex + 3], moveButtons[buttonMapIndex + 4])));
                buttonMapIndex += 5;
                // The cursor parks on the final entry (15). No later i equals 15, so nothing else
                // is treated as a 5-entry row.
                if(addMoves_index < addMoves.length - 1) {
                    addMoves_index += 1;
                }
            } else if(i >= (jumpAttacks + 3) && i <= (jumpAttacks + 6)) {
                // This is a range test, not an equality test, so shifting jumpAttacks moves all
                // four 9-entry rows together.
                attacks.add((getBounceCancels(titles[i], moveButtons[buttonMapIndex],
                        moveButtons[buttonMapIndex + 1], moveButtons[buttonMapIndex + 2],
                        moveButtons[buttonMapIndex + 3], moveButtons[buttonMapIndex + 4],
                        moveButtons[buttonMapIndex + 5], moveButtons[buttonMapIndex + 6],
                        moveButtons[buttonMapIndex + 7], moveButtons[buttonMapIndex + 8])));
                buttonMapIndex += 9;
            } else {
                // Every title not covered above reads 3 entries.
                attacks.add((getBasicAttacks(titles[i], moveButtons[buttonMapIndex],
                        moveButtons[buttonMapIndex + 1], moveButtons[buttonMapIndex + 2])));
                buttonMapIndex += 3;
            }
        }
        return attacks;
    }

 // Basic Attacks List (facing left)
    private List<MovesListItems> getBasicAttacksLeft() {
        // The titles match getBasicAttacks(). The table exchanges icon indices 3 and 4 except in
        // the Cancel rows, and it keeps the same 117-value layout.
        List<MovesListItems> attacks = new ArrayList<>();

        // All Attack Titles
        String [] titles = {"Bodacious Bash",
                "Quick Stab",
                "Side Kick",
                "POWCHICKAWOWWOW",
                "Sais Matters",
                "Sewer Slam",
                "Smell My Feet",
                "Gnarly Heel",
                "Ninja-Kick",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Hammer Heel",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Double Kick",
                "Fierce Fist",
                "Flip Kick",
                "Reverse Heel",
                "Back Throw",
               "Forward Throw",
               "Ninja Kick",
               "Hammer Heel",
               "Roll Escape",
               "Up Air Escape",
               "Away Air Escape"
        };

        // All Attack Button Combinations
        int [] moveButtons = {
                // Bodacious Bash
                0, 0, 5,
                // Quick Stab
                4, 13, 5,
                // Side Kick
                2, 13, 5,
                // POWCHICKAWOWWOW
                0, 0, 6,
                // Sais Matters
                4, 13, 6,
                // Sewer Slam
                3, 13, 6,
                // Smell My Feet
                2, 13, 6,
                // Gnarly Heel
                0, 0, 8,
                // Ninja-Kick
                4, 13, 8,
                // Meter Burn
                0, 0, 0, 0, 12,
                // Delay
                0, 0, 0, 14, 8,
                // Cancel
                4, 4, 15, 3, 3,
                // Hammer Heel
                3, 13, 8,
                // Meter Burn
                0, 0, 0, 0, 12,
                // Delay
                0, 0, 0, 14, 8,
                // Cancel
                4, 4, 15, 3, 3,
                // Double Kick
                2, 13, 8,
                // Fierce Fist
                1, 13, 5,
                // Flip Kick
                1, 13, 6,
                // Reverse Heel
                1, 13, 8,
                // Back Throw
                0, 0, 0, 0, 9, 15, 5, 13, 8,
                // Forward Throw
                9, 13, 3, 15, 3, 13, 5, 13, 8,
                // Ninja Kick
                0, 0, 4, 4, 12, 15, 2, 4, 12,
                // Hammer Heel
                0, 0, 3, 3, 12, 15, 2, 3, 12,
                // Roll Escape
                3, 3, 12,
                // Up Air Escape
                1, 13, 12,
                // Away Air Escape
                4, 13, 12
        };

        int buttonMapIndex = 0;
        int addMoves_index = 0;

        // This is the same walk as in getBasicAttacks(), so the two lists stay equal in length and
        // order.
        for(int i = 0; i < titles.length; i++) {
            if(i == addMoves[addMoves_index]) {
                attacks.add((getAdditionalBasicAttacks(titles[i], moveButtons[buttonMapIndex],
                        moveButtons[buttonMapIndex + 1], moveButtons[buttonMapIndex + 2],
                        moveButtons[buttonMapIndex + 3], moveButtons[buttonMapIndex + 4])));
                buttonMapIndex += 5;
                if(addMoves_index < addMoves.length - 1) {
                    addMoves_index += 1;
                }
            } else if(i >= (jumpAttacks + 3) && i <= (jumpAttacks + 6)) {
                attacks.add((getBounceCancels(titles[i], moveButtons[buttonMapIndex],
                        moveButtons[buttonMapIndex + 1], moveButtons[buttonMapIndex + 2],
                        moveButtons[buttonMapIndex + 3], moveButtons[buttonMapIndex + 4],
                        moveButtons[buttonMapIndex + 5], moveButtons[buttonMapIndex + 6],
                        moveButtons[buttonMapIndex + 7], moveButtons[buttonMapIndex + 8])));
                buttonMapIndex += 9;
            } else {
                attacks.add((getBasicAttacks(titles[i], moveButtons[buttonMapIndex],
                        moveButtons[buttonMapIndex + 1], moveButtons[buttonMapIndex + 2])));
                buttonMapIndex += 3;
            }
        }
        return attacks;
    }

    // Basic attacks button arrangement *************************************************************
    private MovesListItems getBasicAttacks(String title, int icon1, int icon2,
                                                int icon3) {

        // Fills icon1–icon3 only. Each argument must be below icons.length.
        MovesListItems thisMove = new MovesListItems();

        thisMove.moveTitle = title;
        thisMove.icon1 = icons[icon1];
        thisMove.icon2 = icons[icon2];
        thisMove.icon3 = icons[icon3];

        return thisMove;
    }

    // Additional attacks button arrangement ********************************************************
    private MovesListItems getAdditionalBasicAttacks(String title, int icon1, int icon2,
                                                          int icon3, int icon4, int icon5) {

        // Fills add1–add5 rather than the icon fields.
        MovesListItems thisMove = new MovesListItems();

        thisMove.moveTitle = title;
        thisMove.add1 = icons[icon1];
        thisMove.add2 = icons[icon2];
        thisMove.add3 = icons[icon3];
        thisMove.add4 = icons[icon4];
        thisMove.add5 = icons[icon5];

        return thisMove;
    }

    // 9 button attacks arrangement *****************************************************************
    private MovesListItems getBounceCancels(String title, int icon1, int icon2,
                                           int icon3, int icon4, int icon5,
                                           int icon6, int icon7, int icon8,
                                           int icon9) {

        // Fills all nine icon fields; it is used only for positions 20–23.
        MovesListItems thisMove = new MovesListItems();

        thisMove.moveTitle = title;
        thisMove.icon1 = icons[icon1];
        thisMove.icon2 = icons[icon2];
        thisMove.icon3 = icons[icon3];
        thisMove.icon4 = icons[icon4];
        thisMove.icon5 = icons[icon5];
        thisMove.icon6 = icons[icon6];
        thisMove.icon7 = icons[icon7];
        thisMove.icon8 = icons[icon8];
        thisMove.icon9 = icons[icon9];

        return thisMove;
    }

    /**
     * This may be called before onCreateView, so the adapter can still be null here. Refreshing on
     * visibility picks up a facing flip made on another tab through the static flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Refresh the attacks adapter when the tab becomes visible
            if (basicAttacksAdapter != null) {
                basicAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
