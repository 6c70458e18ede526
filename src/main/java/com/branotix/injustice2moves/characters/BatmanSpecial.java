/*
 * Builds a scrollable list of Batman's special moves and lets any tap on the list flip which way
 * the player faces. Two lists of MovesListItems are built up front, one from a right-facing icon
 * table and one from a left-facing table. Both go to a SpecialAttacksAdapter, along with the
 * positions of the five-icon sub-rows and the three-icon final row. Every table entry is an index
 * into the icons array from ButtonSelectionLayout, so that array must be loaded before either list
 * is built. Direction lives in the static DisplayMoves.facingRight flag, and the adapter is
 * redrawn whenever that flag flips or this page is shown.
 */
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

public class BatmanSpecial extends Fragment {

    /**
     * Lookup array for drawables; every number in the icon tables is an index into it, and the
     * three builder methods resolve those indices through it.
     */
    private int[] icons;
    /**
     * List positions of the rows built from five indices, in ascending order; both build loops
     * read this field directly, so it must be assigned before they run.
     */
    private int[] addMoves;
    /**
     * Position of the single row built from three indices, here the last of the 20 titles.
     */
    private int superMove;
    /**
     * Held as a field so the tap listener and setUserVisibleHint can redraw it; it stays null
     * until onCreateView has run.
     */
    private SpecialAttacksAdapter specialAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);
        String character = getString(R.string.char_batman);

        // Set the title of the screen
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        // Check if character is a favorite
        new CheckFavorite(getContext(), getActivity(), character);

        // Save the images into an array
        ButtonSelectionLayout buttonImages = new ButtonSelectionLayout(getActivity());
        // Loaded before the adapter is created below, because every builder method indexes this
        // array while the lists are built.
        icons = buttonImages.getIcons();

        // Set the layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView listRecycler = view.findViewById(R.id.character_recycler_view);
        listRecycler.setHasFixedSize(true);
        listRecycler.setLayoutManager(layoutManager);
        // Set a divider between views
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(listRecycler.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(listRecycler.getContext(), R.drawable.divider));
        listRecycler.addItemDecoration(dividerItemDecoration);

        // Positions of the additional moves and the super move in the list
        addMoves = new int[]{1, 3, 5, 7, 9, 10, 11, 13, 17, 18};
        superMove = 19;
        // Assign that list of moves to the list in the adapter
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
        listRecycler.setAdapter(specialAttacksAdapter);

        // The tapped position is ignored: a tap on any row flips the shared flag, swaps the
        // indicator image in the activity and redraws every row.
        listRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    specialAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));
        return view;
    }

    /**
     * Walks the titles while two cursors advance: j over addMoves and s over the flat icon table.
     * Each row consumes a run of indices whose length depends on its kind, so titles and table
     * must stay in lockstep.
     */
    private List<MovesListItems> getSpecialAttacks() {
        List<MovesListItems> moves = new ArrayList<>();
        // Twenty titles at positions 0 to 19; the bullet-prefixed ones sit exactly at the
        // positions listed in addMoves.
        String[] moveTitle = {"Straight Grapple", "• Meter Burn", "Sky Grapple", "• Meter Burn", "Batarang", "• Meter Burn",
                "Up Batarang", "• Meter Burn", "(Air) Scatter Bombs", "• Meter Burn", "• (Air) Drop Kick", "• (Air) Elbow Drop",
                "Slide Kick", "• Meter Burn", "Cape Counter", "(Air) Double Jump", "(Air) Glide", "• (Air) Drop Kick",
                "• (Air) Elbow Drop", "Bat Of Gotham"};
        // Consumed strictly in row order: nine indices per ordinary row, five per addMoves row and
        // three for the final row, 134 in all (9×9 + 10×5 + 3). Adding a title without its run
        // shifts every later row or reads past the end.
        int[] icon = {
                0, 0, 0, 0, 0, 0, 2, 4, 5,     // Straight Grapple
                0, 0, 0, 0, 12,                // Meter Burn

                0, 0, 0, 0, 0, 0, 2, 3, 5,     // Sky Grapple
                0, 0, 0, 0, 12,                // Meter Burn

                0, 0, 0, 0, 0, 0, 3, 4, 6,     // Batarang
                0, 0, 0, 0, 12,                // Meter Burn

                0, 0, 0, 0, 0, 0, 2, 3, 6,     // Up Batarang
                0, 0, 0, 0, 12,                // Meter Burn

                0, 0, 0, 0, 0, 0, 2, 3, 6,     // (Air) Scatter Bombs
                0, 0, 0, 0, 12,                // Meter Burn

                0, 0, 0, 0, 5,                 // (Air) Drop Kick
                0, 0, 0, 0, 8,                 // (Air) Elbow Drop

                0, 0, 0, 0, 0, 0, 3, 4, 8,     // Slide Kick
                0, 0, 0, 0, 12,                // Meter Burn

                0, 0, 0, 0, 0, 0, 2, 3, 8,     // Cape Counter
                0, 0, 0, 0, 24, 28, 15, 32, 28, // (Air) Double Jump
                0, 0, 0, 0, 24, 29, 15, 33, 29, // (Air) Glide

                0, 0, 0, 0, 5,                 // (Air) Drop Kick
                0, 0, 0, 0, 8,                 // (Air) Elbow Drop

                11, 13, 12                     // Super Move
        };

        int j = 0;
        int s = 0;
        for (int i = 0; i < moveTitle.length; i++) {
            // addMoves is tested first, and j advances only on a match, so its positions must
            // ascend. Example: at i=0, addMoves[0] is 1, so row 0 reads icon[0..8] and s becomes
            // 9. At i=1 the row matches, reads icon[9..13], and leaves s at 14 and j at 1.
            if (i == addMoves[j]) {
                moves.add(getAdditionalMoveAttacks(moveTitle[i], icon[s], icon[s + 1], icon[s + 2],
                        icon[s + 3], icon[s + 4]));
                s += 5;
                // On the last entry, 18, j stays at 9 rather than indexing past the array. Since i
                // only grows, 18 never matches again, and i=19 falls through to the superMove
                // test.
                if (j < addMoves.length - 1) {
                    j++;
                }
            } else if (i == superMove) {
                moves.add(getSpecialAttacks(moveTitle[i], icon[s], icon[s + 1], icon[s + 2]));
                s += 3;
            } else {
                moves.add(getSpecialAttacks(moveTitle[i], icon[s], icon[s + 1], icon[s + 2], icon[s + 3],
                        icon[s + 4], icon[s + 5], icon[s + 6], icon[s + 7], icon[s + 8]));
                s += 9;
            }
        }
        return moves;
    }

    /**
     * Runs the same walk over a second table with identical run lengths; only the values differ.
     * For example, Straight Grapple ends 2, 3, 5 here and 2, 4, 5 in the right-facing table. The
     * Double Jump and Glide runs also trade their 28/32 and 29/33 values.
     */
    private List<MovesListItems> getSpecialAttacksLeft() {
        List<MovesListItems> moves = new ArrayList<>();
        String[] moveTitle = {"Straight Grapple", "• Meter Burn", "Sky Grapple", "• Meter Burn", "Batarang", "• Meter Burn",
                "Up Batarang", "• Meter Burn", "(Air) Scatter Bombs", "• Meter Burn", "• (Air) Drop Kick", "• (Air) Elbow Drop",
                "Slide Kick", "• Meter Burn", "Cape Counter", "(Air) Double Jump", "(Air) Glide", "• (Air) Drop Kick",
                "• (Air) Elbow Drop", "Bat Of Gotham"};
        int[] icon = {
                0, 0, 0, 0, 0, 0, 2, 3, 5,     // Straight Grapple
                0, 0, 0, 0, 12,                // Meter Burn

                0, 0, 0, 0, 0, 0, 2, 4, 5,     // Sky Grapple
                0, 0, 0, 0, 12,                // Meter Burn

                0, 0, 0, 0, 0, 0, 4, 3, 6,     // Batarang
                0, 0, 0, 0, 12,                // Meter Burn

                0, 0, 0, 0, 0, 0, 2, 4, 6,     // Up Batarang
                0, 0, 0, 0, 12,                // Meter Burn

                0, 0, 0, 0, 0, 0, 2, 4, 6,     // (Air) Scatter Bombs
                0, 0, 0, 0, 12,                // Meter Burn

                0, 0, 0, 0, 5,                 // (Air) Drop Kick
                0, 0, 0, 0, 8,                 // (Air) Elbow Drop

                0, 0, 0, 0, 0, 0, 4, 3, 8,     // Slide Kick
                0, 0, 0, 0, 12,                // Meter Burn

                0, 0, 0, 0, 0, 0, 2, 4, 8,     // Cape Counter
                0, 0, 0, 0, 24, 29, 15, 33, 29, // (Air) Double Jump
                0, 0, 0, 0, 24, 28, 15, 32, 28, // (Air) Glide

                0, 0, 0, 0, 5,                 // (Air) Drop Kick
                0, 0, 0, 0, 8,                 // (Air) Elbow Drop

                11, 13, 12                     // Super Move
        };

        int j = 0;
        int s = 0;
        for (int i = 0; i < moveTitle.length; i++) {
            // Relies on the addMoves field set in onCreateView; it is the same array and the same
            // order of tests as the right-facing walk.
            if (i == addMoves[j]) {
                moves.add(getAdditionalMoveAttacks(moveTitle[i], icon[s], icon[s + 1], icon[s + 2],
                        icon[s + 3], icon[s + 4]));
                s += 5;
                if (j < addMoves.length - 1) {
                    j++;
                }
            } else if (i == superMove) {
                moves.add(getSpecialAttacks(moveTitle[i], icon[s], icon[s + 1], icon[s + 2]));
                s += 3;
            } else {
                moves.add(getSpecialAttacks(moveTitle[i], icon[s], icon[s + 1], icon[s + 2], icon[s + 3],
                        icon[s + 4], icon[s + 5], icon[s + 6], icon[s + 7], icon[s + 8]));
                s += 9;
            }
        }
        return moves;
    }

    /**
     * Fills only icon1 to icon3, so it serves the final row. Each argument is resolved through
     * icons, and an index beyond that array's length throws ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getSpecialAttacks(String title, int icon1, int icon2, int icon3) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = title;
        moves.icon1 = icons[icon1];
        moves.icon2 = icons[icon2];
        moves.icon3 = icons[icon3];
        return moves;
    }

    /**
     * Fills the add1 to add5 slots rather than the icon slots, which keeps sub-rows
     * distinguishable from ordinary rows in the item.
     */
    private MovesListItems getAdditionalMoveAttacks(String title, int icon1, int icon2,
                                                    int icon3, int icon4, int icon5) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = title;
        moves.add1 = icons[icon1];
        moves.add2 = icons[icon2];
        moves.add3 = icons[icon3];
        moves.add4 = icons[icon4];
        moves.add5 = icons[icon5];
        return moves;
    }

    /**
     * Fills all nine icon slots, one drawable per index, in argument order.
     */
    private MovesListItems getSpecialAttacks(String title, int icon1, int icon2, int icon3, int icon4, int icon5,
                                             int icon6, int icon7, int icon8, int icon9) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = title;
        moves.icon1 = icons[icon1];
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
        // When this fragment becomes visible, its rows are redrawn to match a facing direction
        // that may have been flipped elsewhere. The null check covers a call that arrives before
        // onCreateView has created the adapter.
        if (isVisibleToUser) {
            if (specialAttacksAdapter != null) {
                specialAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
