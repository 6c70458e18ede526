package com.branotix.injustice2moves.characters;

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
 * Fragment that lists the special attacks. It builds one row list for each facing direction up
 * front, and any tap on a row flips between them.
 */
public class TMNTMSpecial extends Fragment {
    
    // Variable declarations
    private SpecialAttacksAdapter specialAttacksAdapter;
    /**
     * Positions in the titles arrays whose rows take 5 entries. They must be ascending and
     * non-empty, because the builders walk this array with one cursor that starts at addMoves[0].
     */
    private int[] addMoves;
    /**
     * Position of the single title whose row takes 3 entries. It is checked only after addMoves,
     * so it must not also appear there.
     */
    private int superMove;
    /**
     * Every moveButtons value is an index into this array. It is filled in onCreateView before
     * either list is built.
     */
    private int[] icons;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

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
        String char_title = getString(R.string.char_michelangelo); // Get and store the character name
        // The title view belongs to the host activity's layout, not this fragment's inflated view,
        // so it is looked up through getActivity().
        TextView textView = getActivity().findViewById(R.id.character_title);
        textView.setText(char_title.toUpperCase()); //Convert the character title to uppercase for display.
        
        /*
            ##################################################################################################################
            Check the favorite state of this character.
            ##################################################################################################################
        */
        new CheckFavorite(getContext(), getActivity(), getString(R.string.char_tmntmich));
        
        // This must run before the lists are built, since every builder reads icons. The largest
        // index used below is 15, so icons needs at least 16 entries or a row throws
        // ArrayIndexOutOfBoundsException.
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        icons = buttonSelectionLayout.getIcons(); // Pull in the list of icons from the selection layout.
        
        /*
            ##################################################################################################################
            Store a reference to the recycler view found in the character attacks layout.
            ##################################################################################################################
        */
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()); // Layout manager for the RecyclerView.
        RecyclerView mRecyclerView = view.findViewById(R.id.character_recycler_view); // Get the RecyclerView from the XML layout.
        // Row changes never resize the RecyclerView itself, which lets it skip a full relayout
        // when the adapter is notified.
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
            Create and instantiate a new SpecialAttacksAdapter object. This object takes in two lists, one for the
            attacks when facing right and one for the attacks when facing left.
            ##################################################################################################################
        */
        addMoves = new int[] {1, 2, 3, 5, 7, 9, 11, 13, 14, 16, 18, 20, 22}; // Attacks that have additional buttons added to them.
        // 23 is the last position in the 24-entry titles arrays (Shell Shock), and its row has 3
        // entries.
        superMove = 23; // Index of the super move.
        // icons, addMoves and superMove must all be set before this line, because both builders
        // read those fields; building the lists any earlier would throw on a null array.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
        mRecyclerView.setAdapter(specialAttacksAdapter); // Sets the recyclerViews adapter to the SpecialAttacksAdapter.
        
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
                        // The facing indicator also lives in the activity layout, not in this
                        // fragment's view.
                        ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                        // The tapped position is ignored: any row tap toggles the static flag
                        // shared with the other character fragments.
                        if(DisplayMoves.facingRight) { // If true then the character is facing right when the page is clicked.
                            // Both lists were handed to the adapter once; flipping only asks for a
                            // rebind, and nothing is rebuilt.
                            DisplayMoves.facingRight = false;
                            facingDirection.setImageResource(R.mipmap.player_facing_left); // Update the character's facing direction at top.
                            
                            // Update the attacks adapter to display attacks based on the character's facing direction.
                            specialAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facingDirection.setImageResource(R.mipmap.player_facing_right); // Update the character's facing direction at top.
                            // Update the attacks adapter to display attacks based on the character's facing direction.
                            specialAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                }));

        return view;
    }

    /*
        #######################################################################
        Add all the right-facing special attacks to the MovesListItems list.
        #######################################################################
    */
    private List<MovesListItems> getSpecialAttacks() {
        List<MovesListItems> attacks = new ArrayList<>();
        // The order here fixes each row's position. addMoves and superMove refer to these
        // positions, so inserting or removing a title shifts both.
        String[] titles = {
                "Turtling",
                "• Delay",
                "• Cancel",
                "• Meter Burn",
                "Hot Nunchaku Fury",
                "• Meter Burn",
                "Shell Mill",
                "• Meter Burn",
                "Close Shell Mill",
                "• Meter Burn",
                "Far Shell Mill",
                "• Meter Burn",
                "Shellicopter",
                "• Meter Burn",
                "• Forward Meter Burn",
                "Bombshell",
                "• Meter Burn",
                "Close Bombshell",
                "• Meter Burn",
                "Far Bombshell",
                "• Meter Burn",
                "(Air) Krang Tang",
                "• Meter Burn",
                "Shell Shock"
        };

        // Rows are packed back to back with no separators. Their widths are 9 (plain moves), 5
        // (positions in addMoves) and 3 (superMove): 10×9 + 13×5 + 1×3 = 158 values. Shorter
        // sequences start with 0 entries to fill the row width.
        int[] moveButtons = {
                // Turtling
                0, 0, 0, 0, 0, 0, 2, 3, 5,
                // Delay
                0, 0, 0, 14, 5,
                // Cancel
                4, 4, 15, 3, 3,
                // Meter Burn
                0, 0, 0, 0, 12,

                // Hot Nunchaku Fury
                0, 0, 0, 0, 0, 0, 3, 4, 6,
                // Meter Burn
                0, 0, 0, 0, 12,

                // Shell Mill
                0, 0, 0, 0, 0, 0, 2, 3, 6,
                // Meter Burn
                0, 0, 0, 0, 12,

                // Close Shell Mill
                0, 0, 0, 0, 0, 2, 3, 6, 3,
                // Meter Burn
                0, 0, 0, 0, 12,

                // Far Shell Mill
                0, 0, 0, 0, 0, 2, 3, 6, 4,
                // Meter Burn
                0, 0, 0, 0, 12,

                // Shellicopter
                0, 0, 0, 0, 0, 0, 3, 4, 8,
                // Meter Burn
                0, 0, 0, 0, 12,
                // Forward Meter Burn
                0, 0, 0, 12, 4,

                // Bombshell
                0, 0, 0, 0, 0, 0, 2, 3, 8,
                // Meter Burn
                0, 0, 0, 0, 12,

                // Close Bombshell
                0, 0, 0, 0, 0, 2, 3, 8, 3,
                // Meter Burn
                0, 0, 0, 0, 12,

                // Far Bombshell
                0, 0, 0, 0, 0, 2, 3, 8, 4,
                // Meter Burn
                0, 0, 0, 0, 12,

                // (Air) Krang Tang
                0, 0, 0, 0, 0, 0, 2, 3, 8,
                // Meter Burn
                0, 0, 0, 0, 12,

                // Shell Shock
                11, 13, 12
        };

        // buttonMapIndex is the start of the current row in moveButtons, and addMoves_index is the
        // next addMoves entry to match.
        int buttonMapIndex = 0;
        int addMoves_index = 0;

        // Worked example: i=0 Turtling takes entries 0–8, i=1 Delay takes 9–13, i=2 Cancel takes
        // 14–18, i=3 Meter Burn takes 19–23, and i=4 Hot Nunchaku Fury starts at 24.
        for(int i = 0; i < titles.length; i++) {
            // addMoves is tested first. Because the cursor only moves forward, an out-of-order
            // entry would never match again and every later row would be read at the wrong width.
            if(i == addMoves[addMoves_index]) {
                attacks.add((getAdditionalMoveAttacks(titles[i], moveButtons[buttonMapIndex],
                        moveButtons[buttonMapIndex + 1], moveButtons[buttonMapIndex + 2],
                        moveButtons[buttonMapIndex + 3], moveButtons[buttonMapIndex + 4])));
                buttonMapIndex += 5;
                // The cursor stops on the last entry (22) rather than running past the end; no
                // later i equals 22, so the remaining titles fall through to the other branches.
                if(addMoves_index < addMoves.length - 1) {
                    addMoves_index += 1;
                }
            } else if(i == superMove) {
                // Only the superMove position reaches here. Every other title that is not in
                // addMoves is read as a 9-entry row.
                attacks.add((getSpecialAttacks(titles[i], moveButtons[buttonMapIndex],
                        moveButtons[buttonMapIndex + 1], moveButtons[buttonMapIndex + 2])));
                buttonMapIndex += 3;
            } else {
                attacks.add((getSpecialAttacks(titles[i], moveButtons[buttonMapIndex],
                        moveButtons[buttonMapIndex + 1], moveButtons[buttonMapIndex + 2],
                        moveButtons[buttonMapIndex + 3], moveButtons[buttonMapIndex + 4],
                        moveButtons[buttonMapIndex + 5], moveButtons[buttonMapIndex + 6],
                        moveButtons[buttonMapIndex + 7], moveButtons[buttonMapIndex + 8])));
                buttonMapIndex += 9;
            }
        }
        return attacks;
    }

    /*
        #######################################################################
        Add all the left-facing special attacks to the MovesListItems list.
        #######################################################################
    */
    private List<MovesListItems> getSpecialAttacksLeft() {
        List<MovesListItems> attacks = new ArrayList<>();
        // These titles must match getSpecialAttacks() entry for entry, since both lists are walked
        // with the same addMoves and superMove.
        String[] titles = {
                "Turtling",
                "• Delay",
                "• Cancel",
                "• Meter Burn",
                "Hot Nunchaku Fury",
                "• Meter Burn",
                "Shell Mill",
                "• Meter Burn",
                "Close Shell Mill",
                "• Meter Burn",
                "Far Shell Mill",
                "• Meter Burn",
                "Shellicopter",
                "• Meter Burn",
                "• Forward Meter Burn",
                "Bombshell",
                "• Meter Burn",
                "Close Bombshell",
                "• Meter Burn",
                "Far Bombshell",
                "• Meter Burn",
                "(Air) Krang Tang",
                "• Meter Burn",
                "Shell Shock"
        };

        // This is the same table as in getSpecialAttacks() with icon indices 3 and 4 exchanged
        // everywhere except the Cancel row. The row widths and total length (158) must stay
        // identical.
        int[] moveButtons = {
                // Turtling
                0, 0, 0, 0, 0, 0, 2, 4, 5,
                // Delay
                0, 0, 0, 14, 5,
                // Cancel
                4, 4, 15, 3, 3,
                // Meter Burn
                0, 0, 0, 0, 12,

                // Hot Nunchaku Fury
                0, 0, 0, 0, 0, 0, 4, 3, 6,
                // Meter Burn
                0, 0, 0, 0, 12,

                // Shell Mill
                0, 0, 0, 0, 0, 0, 2, 4, 6,
                // Meter Burn
                0, 0, 0, 0, 12,

                // Close Shell Mill
                0, 0, 0, 0, 0, 2, 4, 6, 4,
                // Meter Burn
                0, 0, 0, 0, 12,

                // Far Shell Mill
                0, 0, 0, 0, 0, 2, 4, 6, 3,
                // Meter Burn
                0, 0, 0, 0, 12,

                // Shellicopter
                0, 0, 0, 0, 0, 0, 4, 3, 8,
                // Meter Burn
                0, 0, 0, 0, 12,
                // Forward Meter Burn
                0, 0, 0, 12, 3,

                // Bombshell
                0, 0, 0, 0, 0, 0, 2, 4, 8,
                // Meter Burn
                0, 0, 0, 0, 12,

                // Close Bombshell
                0, 0, 0, 0, 0, 2, 4, 8, 4,
                // Meter Burn
                0, 0, 0, 0, 12,

                // Far Bombshell
                0, 0, 0, 0, 0, 2, 4, 8, 3,
                // Meter Burn
                0, 0, 0, 0, 12,

                // (Air) Krang Tang
                0, 0, 0, 0, 0, 0, 2, 4, 8,
                // Meter Burn
                0, 0, 0, 0, 12,

                // Shell Shock
                11, 13, 12
        };

        int buttonMapIndex = 0;
        int addMoves_index = 0;

        // This is the same walk as in getSpecialAttacks(), so both lists come out with equal
        // length and titles in the same order.
        for(int i = 0; i < titles.length; i++) {
            if(i == addMoves[addMoves_index]) {
                attacks.add((getAdditionalMoveAttacks(titles[i], moveButtons[buttonMapIndex],
                        moveButtons[buttonMapIndex + 1], moveButtons[buttonMapIndex + 2],
                        moveButtons[buttonMapIndex + 3], moveButtons[buttonMapIndex + 4])));
                buttonMapIndex += 5;
                if(addMoves_index < addMoves.length - 1) {
                    addMoves_index += 1;
                }
            } else if(i == superMove) {
                attacks.add((getSpecialAttacks(titles[i], moveButtons[buttonMapIndex],
                        moveButtons[buttonMapIndex + 1], moveButtons[buttonMapIndex + 2])));
                buttonMapIndex += 3;
            } else {
                attacks.add((getSpecialAttacks(titles[i], moveButtons[buttonMapIndex],
                        moveButtons[buttonMapIndex + 1], moveButtons[buttonMapIndex + 2],
                        moveButtons[buttonMapIndex + 3], moveButtons[buttonMapIndex + 4],
                        moveButtons[buttonMapIndex + 5], moveButtons[buttonMapIndex + 6],
                        moveButtons[buttonMapIndex + 7], moveButtons[buttonMapIndex + 8])));
                buttonMapIndex += 9;
            }
        }
        return attacks;
    }

    /*
        #################################################################################
        Build a move from 3 button icons, used for the super move.
        #################################################################################
    */
    private MovesListItems getSpecialAttacks(String title, int icon1, int icon2,
                                            int icon3) {

        // This 3-argument overload is picked by argument count and fills only icon1–icon3. Each
        // argument must be a valid index into icons.
        MovesListItems thisMove = new MovesListItems();

        thisMove.moveTitle = title;
        thisMove.icon1 = icons[icon1];
        thisMove.icon2 = icons[icon2];
        thisMove.icon3 = icons[icon3];

        return thisMove;
    }

    // Additional attacks button arrangement ********************************************************
    private MovesListItems getAdditionalMoveAttacks(String title, int icon1, int icon2,
                                                    int icon3, int icon4, int icon5) {

        // Rows built here fill add1–add5 instead of the icon fields, which is how they differ from
        // the 3- and 9-entry rows.
        MovesListItems thisMove = new MovesListItems();

        thisMove.moveTitle = title;
        thisMove.add1 = icons[icon1];
        thisMove.add2 = icons[icon2];
        thisMove.add3 = icons[icon3];
        thisMove.add4 = icons[icon4];
        thisMove.add5 = icons[icon5];

        return thisMove;
    }

    /*
        #################################################################################
        Build a special attack from 9 button icons.
        #################################################################################
    */
    private MovesListItems getSpecialAttacks(String title, int icon1, int icon2,
                                            int icon3, int icon4, int icon5,
                                            int icon6, int icon7, int icon8,
                                            int icon9) {

        // This is the 9-entry overload, used for every title that is neither in addMoves nor
        // superMove.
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
     * This can be called before onCreateView, so the adapter may still be null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Refresh the attacks adapter when the tab becomes visible
            if (specialAttacksAdapter != null) {
                // DisplayMoves.facingRight is static, so a flip made on another tab is only shown
                // here once this tab becomes visible and rebinds.
                specialAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
