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
 * Page of this character's special attacks. It builds a right-facing and a left-facing row list
 * from parallel tables and gives both to SpecialAttacksAdapter. A tap anywhere on the list flips
 * the shared facing direction.
 */
public class CaptColdSpecial extends Fragment {

    private SpecialAttacksAdapter specialAttacksAdapter;
    /**
     * Row indices that use the five-icon highlighted layout. The list must be ascending and
     * non-empty, because the builders start at addMoves[0] and compare each row only with the next
     * unmatched entry.
     */
    private int[] addMoves;
    /**
     * Row index of the three-icon row. It is checked only after addMoves, so an index that appears
     * in both gets the five-icon form.
     */
    private int superMove;
    /**
     * Every number in the icon tables is an index into this array. A number at or past its length
     * throws ArrayIndexOutOfBoundsException.
     */
    private int[] icons;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        //Need to add the title here so we can access Resources for the translation
        String characterTitle = getString(R.string.char_captcold);
        // The title view belongs to the hosting activity, not to rootView. The activity layout
        // must contain character_title, or findViewById returns null and setText throws.
        // toUpperCase() uses the device's default locale.
        TextView characterTitleTv = getActivity().findViewById(R.id.character_title);
        characterTitleTv.setText(characterTitle.toUpperCase());

        //check to see if this is a favorite
        new CheckFavorite(getContext(), getActivity(), characterTitle);

        // This must run before the row builders below, which read this field.
        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        // Get a reference to the RecyclerView
        // Improves performance as the contents are always the same size.
        // Setup a layout manager for items in list
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView specialListView = rootView.findViewById(R.id.character_recycler_view);
        specialListView.setHasFixedSize(true);
        specialListView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(specialListView.getContext(),
                layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(specialListView.getContext(), R.drawable.divider));
        specialListView.addItemDecoration(dividerItemDecoration);

        //highlight these attacks
        addMoves = new int[]{1, 3, 5, 7, 9, 11, 13, 15};
        superMove = 16;
        // Both lists are built here from the addMoves and superMove fields just assigned. Moving
        // those assignments after this call would leave the builders reading null or 0.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
        specialListView.setAdapter(specialAttacksAdapter);

        // Any tap on any row flips the direction, and the position is ignored.
        // DisplayMoves.facingRight is static, so the change also reaches other pages.
        specialListView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        //flip the moves for facing left vs right
                        ImageView directionIcon = getActivity().findViewById(R.id.facing_direction);
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            directionIcon.setImageResource(R.mipmap.player_facing_left);
                            // Full refresh so that every visible row is redrawn after the flag
                            // flips.
                            specialAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            directionIcon.setImageResource(R.mipmap.player_facing_right);
                            specialAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );
        return rootView;
    }

    //Outer loop for the Moves List
    private List<MovesListItems> getSpecialAttacks() {
        // Initialize a new List of Source to insert the data into
        List<MovesListItems> rowList = new ArrayList<>();

        // Row order sets the layout: odd indices 1–15 are the rows listed in addMoves, and index
        // 16 is superMove. Adding or moving a title means updating addMoves, superMove and both
        // icon tables in the same order.
        String[] moveTitle = new String[]{
                "Cold Blast",
                "• Meter Burn",
                "Death-Cicle",
                "• Meter Burn",
                "Close Death-Cicle",
                "• Meter Burn",
                "Far Death-Cicle",
                "• Meter Burn",
                "Very Far Death Cicle",
                "• Meter Burn",
                "The Wall",
                "• Meter Burn",
                "Frost Field",
                "• Meter Burn",
                "Big Freeze",
                "• Meter Burn",
                "Absolute Zero"
        };

        // One group per title, in title order: 9 indices for a plain row, 5 for an addMoves row
        // and 3 for the superMove row. The total must be 8×9 + 8×5 + 3 = 115. A short group shifts
        // every later row, and a short table throws.
        int[] icon = new int[]{
                //Cold Blast
                0, 0, 0, 0, 0, 0, 3, 4, 5,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //Death-Cicle
                0, 0, 0, 0, 0, 0, 2, 4, 6,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //Close Death-Cicle
                0, 0, 0, 0, 0, 2, 4, 6, 3,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //Far Death-Cicle
                0, 0, 0, 0, 0, 2, 4, 6, 4,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //Very Far Death Cicle
                0, 0, 0, 0, 0, 2, 4, 6, 1,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //The Wall
                0, 0, 0, 0, 0, 0, 2, 3, 6,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //Frost Field
                0, 0, 0, 0, 0, 0, 2, 4, 8,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //Big Freeze
                0, 0, 0, 0, 0, 0, 2, 3, 8,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //Absolute Zero
                11, 13, 12
        };

        //Going through the moveTitle[] loop and adding each to a row, in order to create the second list
        int moveIndex = 0; //Tracking current row position for the for loop
        // Example: Cold Blast reads icon[0..8] and j becomes 9. Its Meter Burn reads icon[9..13]
        // and j becomes 14. After all eight pairs j is 112, so Absolute Zero reads icon[112..114].
        int j = 0;  //Tracking current icon position to pass to the method for the SubList
        for (int i = 0; i < moveTitle.length; i++) {
            //Adding the the Additional Moves Section first
            if (i == addMoves[moveIndex]) {
                rowList.add(
                        getAdditionalMoveAttacks(moveTitle[i],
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
                    // After row 15, moveIndex stays at 7. Row 16 then compares with addMoves[7] =
                    // 15, fails, and reaches the superMove branch.
                    moveIndex++;
                }
            } else if (i == superMove) {
                rowList.add(
                        getSpecialAttacks(moveTitle[i],
                                icon[j],
                                icon[j + 1],
                                icon[j + 2]
                        )
                );
                //add 3 for each move
                j = j + 3;
            } else {
                rowList.add(
                        getSpecialAttacks(moveTitle[i],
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
                //add 9 for each move that's not a cancel and not a superMove
                j = j + 9;
            }
        }
        return rowList;
    }


    //Outer loop for the Moves List
    private List<MovesListItems> getSpecialAttacksLeft() {
        // Initialize a new List of Source to insert the data into
        List<MovesListItems> rowList = new ArrayList<>();

        String[] moveTitle = new String[]{
                "Cold Blast",
                "• Meter Burn",
                "Death-Cicle",
                "• Meter Burn",
                "Close Death-Cicle",
                "• Meter Burn",
                "Far Death-Cicle",
                "• Meter Burn",
                "Very Far Death Cicle",
                "• Meter Burn",
                "The Wall",
                "• Meter Burn",
                "Frost Field",
                "• Meter Burn",
                "Big Freeze",
                "• Meter Burn",
                "Absolute Zero"
        };

        // Same layout as the right-facing table, with indices 3 and 4 exchanged. Group sizes and
        // order must stay identical to getSpecialAttacks(), since the same addMoves and superMove
        // rules walk both tables.
        int[] icon = new int[]{
                //Cold Blast
                0, 0, 0, 0, 0, 0, 4, 3, 5,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //Death-Cicle
                0, 0, 0, 0, 0, 0, 2, 3, 6,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //Close Death-Cicle
                0, 0, 0, 0, 0, 2, 3, 6, 4,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //Far Death-Cicle
                0, 0, 0, 0, 0, 2, 3, 6, 3,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //Very Far Death Cicle
                0, 0, 0, 0, 0, 2, 3, 6, 1,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //The Wall
                0, 0, 0, 0, 0, 0, 2, 4, 6,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //Frost Field
                0, 0, 0, 0, 0, 0, 2, 3, 8,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //Big Freeze
                0, 0, 0, 0, 0, 0, 2, 4, 8,
                //• Meter Burn
                0, 0, 0, 0, 12,
                //Absolute Zero
                11, 13, 12
        };

        //Going through the moveTitle[] loop and adding each to a row, in order to create the second list
        int moveIndex = 0; //Tracking current row position for the for loop
        int j = 0;  //Tracking current icon position to pass to the method for the SubList
        for (int i = 0; i < moveTitle.length; i++) {
            //Adding the the Additional Moves Section first
            if (i == addMoves[moveIndex]) {
                rowList.add(
                        getAdditionalMoveAttacks(moveTitle[i],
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
            } else if (i == superMove) {
                rowList.add(
                        getSpecialAttacks(moveTitle[i],
                                icon[j],
                                icon[j + 1],
                                icon[j + 2]
                        )
                );
                //add 3 for each move
                j = j + 3;
            } else {
                rowList.add(
                        getSpecialAttacks(moveTitle[i],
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
                //add 9 for each move that's not a cancel and not a superMove
                j = j + 9;
            }
        }
        return rowList;
    }


    //ICON LISTS FOR SPECIAL ATTACKS
    //If the moves have no cancels, we need to use this as the Row List
    private MovesListItems getSpecialAttacks(String mTitle, int at, int bt, int ct) {
        //Instantiate a new MovesListItems
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = mTitle;
        // Fills only icon1–icon3. The remaining icon and add fields keep their defaults.
        movesListItems.icon1 = icons[at];
        movesListItems.icon2 = icons[bt];
        movesListItems.icon3 = icons[ct];
        return movesListItems;
    }

    //If the Moves Section is in the "Additional Moves", hightlight the move in the list
    //This will highlight the additional moves
    private MovesListItems getAdditionalMoveAttacks(String mTitle, int at, int bt, int ct, int dt, int et) {
        //Instantiate a new MovesListItems
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = mTitle;
        // Highlighted rows fill add1–add5 instead of the icon fields, which keep their defaults.
        movesListItems.add1 = icons[at];
        movesListItems.add2 = icons[bt];
        movesListItems.add3 = icons[ct];
        movesListItems.add4 = icons[dt];
        movesListItems.add5 = icons[et];
        return movesListItems;
    }

    //SpecialCancels
    private MovesListItems getSpecialAttacks(String mTitle, int at, int bt, int ct, int dt, int et, int ft, int gt, int ht, int it) {
        //Instantiate a new MovesListItems
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = mTitle;
        // Nine-icon rows fill icon1–icon9. The add fields keep their defaults.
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
        if (isVisibleToUser && specialAttacksAdapter != null) {
            // facingRight may have been flipped on another page while this one was off screen, so
            // the rows are redrawn when the page becomes visible. The null check covers calls that
            // arrive before onCreateView has created the adapter.
            specialAttacksAdapter.notifyDataSetChanged();

        }
    }
}
