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
 * Page of this character's basic attacks. It builds right- and left-facing row lists from parallel
 * tables using three row kinds: three-icon rows, five-icon rows at the addMoves indices, and
 * nine-icon rows at indices 22–25.
 */
public class CatwomanBasic extends Fragment {

    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Row indices that use the five-icon layout. The list must be ascending and non-empty, because
     * the builders start at addMoves[0] and compare each row only with the next unmatched entry.
     */
    private int[] addMoves;
    private int[] icons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        //Need to add the title here so we can access Resources for the translation
        String characterTitle = getString(R.string.char_catwoman);
        // The title view lives in the hosting activity, not in rootView. If character_title is
        // absent, findViewById returns null and setText throws. toUpperCase() uses the default
        // locale.
        TextView characterTitleTv = getActivity().findViewById(R.id.character_title);
        characterTitleTv.setText(characterTitle.toUpperCase());

        //check to see if this is a favorite
        new CheckFavorite(getContext(), getActivity(), characterTitle);

        //Add icons to Array for this view
        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        // Get a reference to the RecyclerView
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView basicListView = rootView.findViewById(R.id.character_recycler_view);
        basicListView.setHasFixedSize(true);
        basicListView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(basicListView.getContext(),
                layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(basicListView.getContext(), R.drawable.divider));
        basicListView.addItemDecoration(dividerItemDecoration);

        //Instantiate the Catwoman Adapter 
        addMoves = new int[]{10, 11, 12, 14, 15, 16};
        // The builders read the addMoves and icons fields, so both must be assigned before this
        // call. The literal 19 goes only to the adapter, and nothing in this class reads it.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, 19);
        basicListView.setAdapter(basicAttacksAdapter);

        // Any tap on any row flips the direction, and the position is ignored.
        // DisplayMoves.facingRight is static, so other pages see the change.
        basicListView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        //flip the moves for facing left vs right
                        ImageView directionIcon = getActivity().findViewById(R.id.facing_direction);
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            directionIcon.setImageResource(R.mipmap.player_facing_left);
                            // Full refresh so every visible row is redrawn after the flag flips.
                            basicAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            directionIcon.setImageResource(R.mipmap.player_facing_right);
                            basicAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );
        return rootView;
    }


    //MAIN LIST THAT INCLUDES OTHER LISTS
    //Outer loop for the Basic Moves List that holds the second list of lists
    private List<MovesListItems> getBasicAttacks() {

        // Initialize a new List of Source to insert the data into
        List<MovesListItems> rowList = new ArrayList<>();

        // Positions are hard-coded: 10–12 and 14–16 are the addMoves rows, and 22–25 are the
        // nine-icon rows. Inserting a title before them means renumbering addMoves, the 22–25
        // range and both icon tables. "Tail Spin" and "Balinese Boot" appear twice; the copies at
        // 24 and 25 take nine icons because rows are picked by index, not by title.
        String[] moveTitle = new String[]{"Quick Claw",
                "Tabby Tap",
                "Calico Cut",
                "Sphynx Slice",
                "Forward Paw",
                "Claw-ful",
                "Pole Cat",
                "Mad Manx",
                "Kashmir Kick",
                "Tail Spin",
                "• Meter Burn",
                "• Delay",
                "• Cat-cel",
                "Balinese Boot",
                "• Meter Burn",
                "• Delay",
                "• Cat-cel",
                "Whip Trip",
                "Persian Pounce",
                "Kitty Kicker",
                "Whip Strike",
                "Killer Claws",
                "Back Throw",
                "Forward Throw",
                "Tail Spin",
                "Balinese Boot",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"
        };

        // One group per title, in title order: 19 three-icon rows, 6 five-icon rows and 4
        // nine-icon rows make 57 + 30 + 36 = 123 entries. A wrong group size shifts every later
        // row.
        int[] icon = new int[]{
                //Quick Claw
                0, 0, 5,
                //Tabby Tap
                3, 13, 5,
                //Calico Cut
                4, 13, 5,
                //Sphynx Slice
                2, 13, 5,
                //Forward Paw
                0, 0, 6,
                //Claw-ful
                3, 13, 6,
                //Pole Cat
                4, 13, 6,
                //Mad Manx
                2, 13, 6,
                //Kashmir Kick
                0, 0, 8,
                //Tail Spin
                3, 13, 8,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //• Delay
                0, 0, 0, 14, 8,
                //• Cat-cel
                4, 4, 15, 3, 3,
                //Balinese Boot
                4, 13, 8,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //• Delay
                0, 0, 0, 14, 8,
                //• Cat-cel
                4, 4, 15, 3, 3,
                //Whip Trip
                30, 13, 8,
                //Persian Pounce
                2, 13, 8,
                //Kitty Kicker
                1, 13, 5,
                //Whip Strike
                1, 13, 6,
                //Killer Claws
                1, 13, 8,
                //Back Throw
                0, 0, 0, 0, 9, 15, 5, 13, 8,
                //Forward Throw
                9, 13, 4, 15, 4, 13, 5, 13, 8,
                //Tail Spin
                0, 0, 3, 3, 12, 15, 2, 3, 12,
                //Balinese Boot
                0, 0, 4, 4, 12, 15, 2, 4, 12,
                //Roll Escape
                4, 4, 12,
                //Up Air Escape
                1, 13, 12,
                //Away Air Escape
                3, 13, 12
        };

        //Going through the moveTitle[] loop and adding each to a row, in order to create the second list
        int moveIndex = 0; //Tracking current row position for the for loop
        // Example: rows 0–9 use 30 entries, so the first Meter Burn reads icon[30..34]. Balinese
        // Boot at row 13 reads icon[45..47], Back Throw starts at icon[78], and Away Air Escape
        // ends at icon[122].
        int j = 0;  //Tracking current icon position to pass to the method for the SubList
        for (int i = 0; i < moveTitle.length; i++) {
            //Adding the first part of the moves to the second list
            if (i == addMoves[moveIndex]) {
                rowList.add(
                        getAdditionalBasicAttacks(moveTitle[i],
                                icon[j],
                                icon[j + 1],
                                icon[j + 2],
                                icon[j + 3],
                                icon[j + 4]
                        )
                );
                //add 5 for each move
                j = j + 5;
                //Set so we don't try to access array outside it's bounds
                if (moveIndex < addMoves.length - 1) {
                    // After row 16, moveIndex stays at 5. Every later row compares with 16 and
                    // never matches again.
                    moveIndex++;
                }
                //Separating out to styling purposes
            } else if (i >= 22 && i <= 25) {
                // This index range must match the nine-entry groups in both tables. The addMoves
                // check runs first, so an index in both sets would take five icons.
                rowList.add(
                        getBounceCancels(
                                moveTitle[i],
                                icon[j],
                                icon[j + 1],
                                icon[j + 2],
                                icon[j + 3],
                                icon[j + 4],
                                icon[j + 5],
                                icon[j + 6],
                                icon[j + 7],
                                icon[j + 8]
                        )
                );
                //add 9 for each move
                j = j + 9;
            } else {
                rowList.add(
                        getBasicAttacks(moveTitle[i],
                                icon[j],
                                icon[j + 1],
                                icon[j + 2]
                        )
                );
                //add 3 for each move
                j = j + 3;
            }
        }
        return rowList;
    }

    //Outer loop for the Basic Moves List that holds the second list of lists
    private List<MovesListItems> getBasicAttacksLeft() {
        // Initialize a new List of Source to insert the data into
        List<MovesListItems> rowList = new ArrayList<>();

        String[] moveTitle = new String[]{"Quick Claw",
                "Tabby Tap",
                "Calico Cut",
                "Sphynx Slice",
                "Forward Paw",
                "Claw-ful",
                "Pole Cat",
                "Mad Manx",
                "Kashmir Kick",
                "Tail Spin",
                "• Meter Burn",
                "• Delay",
                "• Cat-cel",
                "Balinese Boot",
                "• Meter Burn",
                "• Delay",
                "• Cat-cel",
                "Whip Trip",
                "Persian Pounce",
                "Kitty Kicker",
                "Whip Strike",
                "Killer Claws",
                "Back Throw",
                "Forward Throw",
                "Tail Spin",
                "Balinese Boot",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"
        };

        // Same as the right-facing table except that most 3s and 4s are exchanged and Whip Trip
        // uses 31 where the right table has 30. The Delay, Cat-cel and Back Throw groups are
        // identical in both tables. Group sizes and order must match getBasicAttacks().
        int[] icon = new int[]{
                //Quick Claw
                0, 0, 5,
                //Tabby Tap
                4, 13, 5,
                //Calico Cut
                3, 13, 5,
                //Sphynx Slice
                2, 13, 5,
                //Forward Paw
                0, 0, 6,
                //Claw-ful
                4, 13, 6,
                //Pole Cat
                3, 13, 6,
                //Mad Manx
                2, 13, 6,
                //Kashmir Kick
                0, 0, 8,
                //Tail Spin
                4, 13, 8,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //• Delay
                0, 0, 0, 14, 8,
                //• Cat-cel
                4, 4, 15, 3, 3,
                //Balinese Boot
                3, 13, 8,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //• Delay
                0, 0, 0, 14, 8,
                //• Cat-cel
                4, 4, 15, 3, 3,
                //Whip Trip
                31, 13, 8,
                //Persian Pounce
                2, 13, 8,
                //Kitty Kicker
                1, 13, 5,
                //Whip Strike
                1, 13, 6,
                //Killer Claws
                1, 13, 8,
                //Back Throw
                0, 0, 0, 0, 9, 15, 5, 13, 8,
                //Forward Throw
                9, 13, 3, 15, 3, 13, 5, 13, 8,
                //Tail Spin
                0, 0, 4, 4, 12, 15, 2, 4, 12,
                //Balinese Boot
                0, 0, 3, 3, 12, 15, 2, 3, 12,
                //Roll Escape
                3, 3, 12,
                //Up Air Escape
                1, 13, 12,
                //Away Air Escape
                4, 13, 12
        };

        //Going through the moveTitle[] loop and adding each to a row, in order to create the second list
        int moveIndex = 0; //Tracking current row position for the for loop
        // Same walk and offsets as getBasicAttacks(), so both lists come out with the same row
        // kinds at the same positions.
        int j = 0;  //Tracking current icon position to pass to the method for the SubList
        for (int i = 0; i < moveTitle.length; i++) {
            //Adding the first part of the moves to the second list
            if (i == addMoves[moveIndex]) {
                rowList.add(
                        getAdditionalBasicAttacks(moveTitle[i],
                                icon[j],
                                icon[j + 1],
                                icon[j + 2],
                                icon[j + 3],
                                icon[j + 4]
                        )
                );
                //add 5 for each move
                j = j + 5;
                //Set so we don't try to access array outside it's bounds
                if (moveIndex < addMoves.length - 1) {
                    moveIndex++;
                }
                //Separating out to styling purposes
            } else if (i >= 22 && i <= 25) {
                rowList.add(
                        getBounceCancels(
                                moveTitle[i],
                                icon[j],
                                icon[j + 1],
                                icon[j + 2],
                                icon[j + 3],
                                icon[j + 4],
                                icon[j + 5],
                                icon[j + 6],
                                icon[j + 7],
                                icon[j + 8]
                        )
                );
                //add 9 for each move
                j = j + 9;
            } else {
                rowList.add(
                        getBasicAttacks(moveTitle[i],
                                icon[j],
                                icon[j + 1],
                                icon[j + 2]
                        )
                );
                //add 3 for each move
                j = j + 3;
            }
        }
        return rowList;
    }

    //ICON LISTS FOR BASIC ATTACKS
    private MovesListItems getBasicAttacks(String mTitle, int at, int bt, int ct) {
        //Instantiate a new MovesListItems
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = mTitle;

        // Fills only icon1–icon3. The remaining icon and add fields keep their defaults.
        movesListItems.icon1 = icons[at];
        movesListItems.icon2 = icons[bt];
        movesListItems.icon3 = icons[ct];
        return movesListItems;
    }

    //If the Moves Section is in the "Additional Moves", we need to use this as the Row List
    private MovesListItems getAdditionalBasicAttacks(String mTitle, int at, int bt, int ct, int dt, int et) {
        //Instantiate a new MovesListItems
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = mTitle;

        // Five-icon rows fill add1–add5 instead of the icon fields, which keep their defaults.
        movesListItems.add1 = icons[at];
        movesListItems.add2 = icons[bt];
        movesListItems.add3 = icons[ct];
        movesListItems.add4 = icons[dt];
        movesListItems.add5 = icons[et];
        return movesListItems;
    }

    //BounceCancels
    private MovesListItems getBounceCancels(String mTitle, int at, int bt, int ct, int dt, int et, int ft, int gt, int ht, int it) {
        //Instantiate a new MovesListItems
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = mTitle;

        // Rows 22–25 fill all nine icon fields. The add fields keep their defaults.
        movesListItems.icon1 = icons[at];
        movesListItems.icon2 = icons[bt];
        movesListItems.icon3 = icons[ct];
        movesListItems.icon4 = icons[dt];
        movesListItems.icon5 = icons[et];
        movesListItems.icon6 = icons[ft];
        movesListItems.icon7 = icons[gt];
        movesListItems.icon8 = icons[ht];
        movesListItems.icon9 = icons[it];
        return movesListItems;
    }


    //When this fragment is initialized from Swiping here is where we setup the fragment for viewable state
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //When the moves are visible refresh the list so the icons match the current direction
        if (isVisibleToUser && basicAttacksAdapter != null) {
            // The direction may have changed on another page while this one was hidden, so the
            // rows are redrawn when it becomes visible. The null check covers calls that arrive
            // before onCreateView.
            basicAttacksAdapter.notifyDataSetChanged();
        }
    }
}
