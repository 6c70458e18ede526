/*
 * Builds the basic-attacks list for one character as a RecyclerView page of icon rows.
 * onCreateView loads the shared icon table and sets addMoves. getBasicAttacks and
 * getBasicAttacksLeft then turn flat tag arrays into rows of three, five or nine icons, and both
 * lists go to one adapter. Tapping any row flips the static DisplayMoves.facingRight flag and
 * rebinds. setUserVisibleHint rebinds when the page is shown, so a direction chosen on another
 * page shows up here.
 */
package com.branotix.injustice2moves.characters;

import android.graphics.drawable.Drawable;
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

public class SupermanBasic extends Fragment {

    /**
     * Icon table; every tag value is an index into it, so it must be set before the builders run.
     */
    private int[] icons;
    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Ascending row indices that get five-slot rows; it is read through a cursor that only moves
     * forward.
     */
    private int[] addMoves;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_superman);
        ((TextView) this.getActivity().findViewById(R.id.character_title)).setText(character.toUpperCase());

        CheckFavorite checkFavorite = new CheckFavorite(getContext(),getActivity(),character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must come before the adapter is built, because both builders index into icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // add dividers between RecyclerView's row items
        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(),
                mLayoutManager.getOrientation());
        Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        assert drawable != null;
        decoration.setDrawable(drawable);
        recyclerView.addItemDecoration(decoration);

        // Set before the builders, which read it; entries must stay ascending and below the
        // heading count.
        addMoves = new int[]{9, 10, 11, 13, 14, 15};
        // Right-facing and left-facing lists are both handed over, and the adapter chooses between
        // them by the shared flag.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, 18);
        recyclerView.setAdapter(basicAttacksAdapter);

        // Any tap, at any position, flips the direction for all pages, because
        // DisplayMoves.facingRight is static.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    // A full rebind is needed because every row may change between the two lists.
                    basicAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;

    }

    private List<MovesListItems> getBasicAttacks() {
        List<MovesListItems> moves = new ArrayList<>();
        String[] movesHeadings = {"Hook Punch", "Low Burn", "Quick Abuse", "Overhead Smash", "Kryptonian Grab", "Cross Swipe",
                "God's Fist", "Heavy Hook", "Krypton Smack", "• Meter Burn", "• Delay Hold", "• Cancel", "Kryptonian Strike",
                "• Meter Burn", "• Delay Hold", "• Cancel", "Flying Low", "Ankle Breaker", "Steel Fist", "Double Strike",
                "No Hope Smash", "Back Throw", "Forward Throw", "Kryptonian Strike", "Krypton Smack", "Roll Escape",
                "Up Air Escape", "Away Air Escape"};

        // Flat tags in heading order: five for each addMoves row, nine for rows 21–24 and three
        // for every other row. That makes 6×5 + 4×9 + 18×3 = 120 values. For example, rows 0–8 use
        // entries 0–26, row 9 uses 27–31 and row 21 starts at 75.
        int[] new_tags =  {0, 0, 5, 3, 13, 5, 2, 13, 5, 0, 0, 6, 3, 13, 6, 4, 13, 6, 2, 13, 6, 0, 0, 8, 3, 13, 8,
                0,0,0,0,12,0,0,0, 14, 8, 4, 4, 15, 3, 3, 4, 13, 8, 0,0,0,0,12,0,0,0, 14, 8, 4, 4, 15, 3, 3, 31, 13, 8, 2, 13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8,
                0,0,0,0,9,15, 5,13, 8,9, 13, 4, 15, 4, 13, 5, 13, 8,0,0,3, 3, 12, 15, 2, 3, 12,0,0,4, 4, 12, 15, 2, 4, 12,4,4,12,1,13,12,3,13,12};
        int count = 0;
        int posit = 0;
        for(int i = 0; i < movesHeadings.length; i++){
            // posit only advances, so addMoves must be sorted or later five-slot rows are missed.
            if (i == addMoves[posit]) {
                moves.add(getAdditionalBasicAttacks(movesHeadings[i], new_tags[count], new_tags[count + 1], new_tags[count + 2],
                        new_tags[count + 3], new_tags[count + 4]));
                count += 5;
                // Holds at the last entry so the index never overruns; after row 15 it stays at
                // 15, which later rows can't match.
                if (posit < addMoves.length - 1) posit++;
            }else if (i == 21 || i == 22 || i == 23 || i == 24) {
                // Rows 21–24 get nine slots, but only when they are not in addMoves, because that
                // branch is checked first.
                moves.add(getBounceCancels(movesHeadings[i], new_tags[count], new_tags[count + 1], new_tags[count + 2],
                        new_tags[count + 3], new_tags[count + 4], new_tags[count + 5], new_tags[count + 6],
                        new_tags[count + 7], new_tags[count + 8]));
                count += 9;
            } else {
                moves.add(getBasicAttacks(movesHeadings[i], new_tags[count], new_tags[count + 1], new_tags[count + 2]));
                // Each branch's step must equal the number of tags it read, or every later row is
                // shifted.
                count += 3;
            }
        }

        return moves;
    }

    private List<MovesListItems> getBasicAttacksLeft() {
        List<MovesListItems> moves = new ArrayList<>();
        String[] movesHeadings = {"Hook Punch", "Low Burn", "Quick Abuse", "Overhead Smash", "Kryptonian Grab", "Cross Swipe",
                "God's Fist", "Heavy Hook", "Krypton Smack", "• Meter Burn", "• Delay Hold", "• Cancel", "Kryptonian Strike",
                "• Meter Burn", "• Delay Hold", "• Cancel", "Flying Low", "Ankle Breaker", "Steel Fist", "Double Strike",
                "No Hope Smash", "Back Throw", "Forward Throw", "Kryptonian Strike", "Krypton Smack", "Roll Escape",
                "Up Air Escape", "Away Air Escape"};

        // Same layout and 120-value length as the right-facing array. Headings and addMoves are
        // shared, so any change to them must be made in both arrays.
        int[] new_tags =  {0,0,5,4,13,5,2,13,5,0,0,6,4,13,6,3,13,6,2,13,6,0,0,8,4,13,8,0,0,0,0,12,0,0,0,14,8,4,4,15,3,3,
                3, 13,8,0,0,0,0,12,0,0,0,14,8,4,4,15,3,3,30, 13,8,2,13,8,1,13,5,1,13,6,1,13,8,0,0,0,0,9,15,5,13,8,9,
                13,3,15,3,13,5,13,8,0,0,4,4,12,15,2,4,12,0,0,3,3,12,15,2,3,12,3,3,12,1,13,12,4,13,12};
        int count = 0;
        int posit = 0;
        for(int i = 0; i < movesHeadings.length; i++){
            if (i == addMoves[posit]) {
                moves.add(getAdditionalBasicAttacks(movesHeadings[i], new_tags[count], new_tags[count + 1], new_tags[count + 2],
                        new_tags[count + 3], new_tags[count + 4]));
                count += 5;
                if (posit < addMoves.length - 1) posit++;
            }else if (i == 21 || i == 22 || i == 23 || i == 24) {
                moves.add(getBounceCancels(movesHeadings[i], new_tags[count], new_tags[count + 1], new_tags[count + 2],
                        new_tags[count + 3], new_tags[count + 4], new_tags[count + 5], new_tags[count + 6],
                        new_tags[count + 7], new_tags[count + 8]));
                count += 9;
            } else {
                moves.add(getBasicAttacks(movesHeadings[i], new_tags[count], new_tags[count + 1], new_tags[count + 2]));
                count += 3;
            }
        }

        return moves;
    }

    /**
     * Three-slot row; each argument is looked up in icons and must be within that table.
     */
    private MovesListItems getBasicAttacks(String moveName, int icon, int icon2, int icon3) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = moveName;

        moves.icon1 = icons[icon];
        moves.icon2 = icons[icon2];
        moves.icon3 = icons[icon3];

        return moves;
    }

    /**
     * Fills the add fields rather than the icon fields, marking a five-slot row for the adapter.
     */
    private MovesListItems getAdditionalBasicAttacks(String moveName, int add1, int add2, int add3, int add4, int add5) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = moveName;

        moves.add1 = icons[add1];
        moves.add2 = icons[add2];
        moves.add3 = icons[add3];
        moves.add4 = icons[add4];
        moves.add5 = icons[add5];

        return moves;
    }

    /**
     * Nine-slot row for indices 21–24; same lookup rule as the other builders.
     */
    private MovesListItems getBounceCancels(String moveName, int icon, int icon2, int icon3, int icon4, int icon5, int icon6, int icon7, int icon8, int icon9) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = moveName;

        moves.icon1 = icons[icon];
        moves.icon2 = icons[icon2];
        moves.icon3 = icons[icon3];
        moves.icon4 = icons[icon4];
        moves.icon5 = icons[icon5];
        moves.icon6 = icons[icon6];
        moves.icon7 = icons[icon7];
        moves.icon8 = icons[icon8];
        moves.icon9 = icons[icon9];

        return moves;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // The hint can come before onCreateView, when the adapter is still null.
            if (basicAttacksAdapter != null) basicAttacksAdapter.notifyDataSetChanged();
        }
    }
}
