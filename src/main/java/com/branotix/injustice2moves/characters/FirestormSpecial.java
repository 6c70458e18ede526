/*
 * Builds the Firestorm special-moves page. onCreateView sets the host activity's title, fetches
 * the shared icon table, and hands a SpecialAttacksAdapter a right-facing row list, a left-facing
 * row list, addMoves and superMove. Both list builders walk the same 19 move titles and read a
 * flat icons_list through one running offset: a plain move takes 9 entries, a row whose index is
 * in addMoves takes 5, and the superMove row takes 3. Tapping a row flips the static
 * DisplayMoves.facingRight flag and refreshes the adapter, and the page becoming visible does the
 * same.
 */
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
 * Row kinds are decided by position. The adapter gets the same addMoves and superMove used to
 * build the rows, so these values, move_titles and both icons_list tables must be kept in step.
 */
public class FirestormSpecial extends Fragment {
    // Icon Variables
    private int[] icons;

    // Adapter for the special attacks
    private SpecialAttacksAdapter specialAttacksAdapter;

    // Additional Moves
    private int[] addMoves;

    // Position of the super move
    private int superMove;

    /**
     * icons, addMoves and superMove are all assigned before the adapter is created, because
     * getSpecialAttacks and getSpecialAttacksLeft read them while building rows.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_firestorm);

        // Set the title for the character screen
        TextView title = getActivity().findViewById(R.id.character_title);
        // character_title is found in the host activity's layout, not in rootView.
        title.setText(character.toUpperCase());

        // Check the favorite for the character
        new CheckFavorite(getContext(), getActivity(), character);

        // Button Layout
        ButtonSelectionLayout buttonSelection = new ButtonSelectionLayout(getActivity());
        icons = buttonSelection.getIcons();

        // Setup the layout for the character
        RecyclerView recyclerView;
        LinearLayoutManager layoutManager;
        recyclerView = rootView.findViewById(R.id.character_recycler_view);

        // Has a fixed layout size
        recyclerView.setHasFixedSize(true);
        // Use a linear layout manager
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Create a customized divider
        DividerItemDecoration itemDecorator = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        // Replaces the default divider drawable with the app's own.
        itemDecorator.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecorator);

        // Additional Moves
        addMoves = new int[]{ 1, 4, 5, 7, 9, 11, 15 };
        // Super Move
        superMove = 18;

        // Adapter for the special attacks
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(),addMoves, superMove);
        // addMoves holds the index of every title that starts with "•", in ascending order, and
        // superMove 18 is the last title.
        recyclerView.setAdapter(specialAttacksAdapter);

        // Any tap toggles the facing direction; the tapped position is ignored.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                // The flag is static, so other pages reading DisplayMoves.facingRight see the
                // change; notifyDataSetChanged rebinds the rows after it flips.
                if(DisplayMoves.facingRight) {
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

        return rootView;
    }

    /**
     * Builds the right-facing rows. Trace: i=0 is neither addMoves[0]=1 nor 18, so it takes
     * icons_list[0..8] and normalCount becomes 9. i=1 matches addMoves[0], so it takes
     * icons_list[9..13]; normalCount becomes 14 and addCount 1. i=2 is then compared with
     * addMoves[1]=4 and is plain again. The totals are 11 plain rows × 9, plus 7 additional rows ×
     * 5, plus 3 = 137 entries, which is the length of icons_list.
     */
    private List<MovesListItems> getSpecialAttacks() {
        List<MovesListItems> attacks = new ArrayList<>();

        // Firestorm Move Names
        String[] move_titles = {
                "Fusion Blast",
                "• Meter Burn",
                "Energy Shield",
                "Heat Flux",
                "• Extend",
                "• Cancel",
                "Molten Trap",
                "• Meter Burn",
                "Close Molten Trap",
                "• Meter Burn",
                "Far Molten Trap",
                "• Meter Burn",
                "Fusion Charge",
                "(Air) Fusion Charge",
                "Atomic Burst",
                "• Meter Burn",
                "(Air) Dash Away",
                "(Air) Dash Forward",
                "Molecular Mayhem",
        };

        // Icon list (9 per move, 5 per additional move, 3 for the super move)
        int[] icons_list = {
                // Fusion Blast
                0, 0, 0, 0, 0, 0, 3, 4, 5,
                // Meter Burn
                0, 0, 0, 0, 12,
                // Energy Shield
                0, 0, 0, 0, 0, 0, 2, 3, 5,
                // Heat Flux
                0, 0, 0, 0, 0, 0, 2, 3, 6,
                // Extend
                0, 0, 0, 14, 6,
                // Cancel
                4, 4, 15, 3, 3,
                // Molten Trap
                0, 0, 0, 0, 0, 0, 3, 2, 6,
                // Meter Burn
                0, 0, 0, 0, 12,
                // Close Molten Trap
                0, 0, 0, 0, 0, 3, 2, 6, 3,
                // Meter Burn
                0, 0, 0, 0, 12,
                // Far Molten Trap
                0, 0, 0, 0, 0, 3, 2, 6, 4,
                // Meter Burn
                0, 0, 0, 0, 12,
                // Fusion Charge
                0, 0, 0, 0, 0, 0, 3, 4, 8,
                // (Air) Fusion Charge
                0, 0, 0, 0, 0, 0, 3, 4, 8,
                // Atomic Burst
                0, 0, 0, 0, 0, 0, 2, 3, 8,
                // Meter Burn
                0, 0, 0, 0, 12,
                // (Air) Dash Away
                0, 0, 0, 0, 0, 0, 0, 3, 3,
                // (Air) Dash Forward
                0, 0, 0, 0, 0, 0, 0, 4, 4,
                // Molecular Mayhem
                11, 13, 12,
        };

        // normalCount is the offset into icons_list for every kind of row, not only plain ones.
        int addCount = 0;
        int normalCount = 0;
        for(int i = 0; i < move_titles.length; i++) {
            // The addMoves test comes first, so an index listed in both addMoves and superMove
            // would be built as an additional row. addCount only moves forward on a match, so
            // addMoves must be ascending. After the last entry (15), addCount stays at 6, and rows
            // 16 to 18 are compared against 15 and fail.
            if(i == addMoves[addCount]) {
                attacks.add(getAdditionalMoveAttacks(move_titles[i], icons_list[normalCount], icons_list[normalCount + 1],
                        icons_list[normalCount + 2], icons_list[normalCount + 3], icons_list[normalCount + 4]));
                normalCount += 5;
                if(addCount < (addMoves.length - 1)) {
                    addCount += 1;
                }
            } else if(i == superMove) {
                attacks.add(getSpecialAttacks(move_titles[i], icons_list[normalCount], icons_list[normalCount + 1], icons_list[normalCount + 2]));
                normalCount += 3;
            } else {
                attacks.add(getSpecialAttacks(move_titles[i], icons_list[normalCount], icons_list[normalCount + 1], icons_list[normalCount + 2],
                        icons_list[normalCount + 3], icons_list[normalCount + 4], icons_list[normalCount + 5],
                        icons_list[normalCount + 6], icons_list[normalCount + 7], icons_list[normalCount + 8]));
                normalCount += 9;
            }
        }

        return attacks;
    }

    /**
     * Same titles, offsets and loop as getSpecialAttacks. Only icons_list differs: 3 and 4 trade
     * places in most rows, while rows such as Extend, Cancel and each Meter Burn keep the same
     * numbers. The entry counts per row and the total of 137 are unchanged.
     */
    private List<MovesListItems> getSpecialAttacksLeft() {
        List<MovesListItems> attacks = new ArrayList<>();

        // Firestorm Move Names
        String[] move_titles = {
                "Fusion Blast",
                "• Meter Burn",
                "Energy Shield",
                "Heat Flux",
                "• Extend",
                "• Cancel",
                "Molten Trap",
                "• Meter Burn",
                "Close Molten Trap",
                "• Meter Burn",
                "Far Molten Trap",
                "• Meter Burn",
                "Fusion Charge",
                "(Air) Fusion Charge",
                "Atomic Burst",
                "• Meter Burn",
                "(Air) Dash Away",
                "(Air) Dash Forward",
                "Molecular Mayhem",
        };

        // Icon list (9 per move, 5 per additional move, 3 for the super move)
        int[] icons_list = {
                // Fusion Blast
                0, 0, 0, 0, 0, 0, 4, 3, 5,
                // Meter Burn
                0, 0, 0, 0, 12,
                // Energy Shield
                0, 0, 0, 0, 0, 0, 2, 4, 5,
                // Heat Flux
                0, 0, 0, 0, 0, 0, 2, 4, 6,
                // Extend
                0, 0, 0, 14, 6,
                // Cancel
                4, 4, 15, 3, 3,
                // Molten Trap
                0, 0, 0, 0, 0, 0, 4, 2, 6,
                // Meter Burn
                0, 0, 0, 0, 12,
                // Close Molten Trap
                0, 0, 0, 0, 0, 4, 2, 6, 4,
                // Meter Burn
                0, 0, 0, 0, 12,
                // Far Molten Trap
                0, 0, 0, 0, 0, 4, 2, 6, 3,
                // Meter Burn
                0, 0, 0, 0, 12,
                // Fusion Charge
                0, 0, 0, 0, 0, 0, 4, 3, 8,
                // (Air) Fusion Charge
                0, 0, 0, 0, 0, 0, 4, 3, 8,
                // Atomic Burst
                0, 0, 0, 0, 0, 0, 2, 4, 8,
                // Meter Burn
                0, 0, 0, 0, 12,
                // (Air) Dash Away
                0, 0, 0, 0, 0, 0, 0, 4, 4,
                // (Air) Dash Forward
                0, 0, 0, 0, 0, 0, 0, 3, 3,
                // Molecular Mayhem
                11, 13, 12,
        };

        int addCount = 0;
        int normalCount = 0;
        // Both builders must use the same addMoves and superMove, because the adapter receives
        // just one pair of index values for both lists.
        for(int i = 0; i < move_titles.length; i++) {
            if(i == addMoves[addCount]) {
                attacks.add(getAdditionalMoveAttacks(move_titles[i], icons_list[normalCount], icons_list[normalCount + 1],
                        icons_list[normalCount + 2], icons_list[normalCount + 3], icons_list[normalCount + 4]));
                normalCount += 5;
                if(addCount < (addMoves.length - 1)) {
                    addCount += 1;
                }
            } else if(i == superMove) {
                attacks.add(getSpecialAttacks(move_titles[i], icons_list[normalCount], icons_list[normalCount + 1], icons_list[normalCount + 2]));
                normalCount += 3;
            } else {
                attacks.add(getSpecialAttacks(move_titles[i], icons_list[normalCount], icons_list[normalCount + 1], icons_list[normalCount + 2],
                        icons_list[normalCount + 3], icons_list[normalCount + 4], icons_list[normalCount + 5],
                        icons_list[normalCount + 6], icons_list[normalCount + 7], icons_list[normalCount + 8]));
                normalCount += 9;
            }
        }

        return attacks;
    }

    /**
     * Super-move row: sets only icon1 to icon3 and leaves the other icon fields and the add fields
     * unset.
     */
    private MovesListItems getSpecialAttacks(String moveTitle, int iconOne, int iconTwo, int iconThree) {
        MovesListItems char_move = new MovesListItems();
        char_move.moveTitle = moveTitle;
        char_move.icon1 = icons[iconOne];
        char_move.icon2 = icons[iconTwo];
        char_move.icon3 = icons[iconThree];
        return char_move;
    }

    /**
     * Additional row: fills add1 to add5 and no icon fields, and unlike the power page it carries
     * no descriptions.
     */
    private MovesListItems getAdditionalMoveAttacks(String moveTitle, int addOne, int addTwo, int addThree, int addFour, int addFive) {
        MovesListItems char_move = new MovesListItems();
        char_move.moveTitle = moveTitle;
        char_move.add1 = icons[addOne];
        char_move.add2 = icons[addTwo];
        char_move.add3 = icons[addThree];
        char_move.add4 = icons[addFour];
        char_move.add5 = icons[addFive];
        return char_move;
    }

    /**
     * Plain row: maps nine icons_list entries through icons into icon1 to icon9. Each index must
     * be below icons.length, or the array lookup throws.
     */
    private MovesListItems getSpecialAttacks(String moveTitle, int iconOne, int iconTwo, int iconThree, int iconFour, int iconFive, int iconSix, int iconSeven, int iconEight, int iconNine) {
        MovesListItems char_move = new MovesListItems();
        char_move.moveTitle = moveTitle;
        char_move.icon1 = icons[iconOne];
        char_move.icon2 = icons[iconTwo];
        char_move.icon3 = icons[iconThree];
        char_move.icon4 = icons[iconFour];
        char_move.icon5 = icons[iconFive];
        char_move.icon6 = icons[iconSix];
        char_move.icon7 = icons[iconSeven];
        char_move.icon8 = icons[iconEight];
        char_move.icon9 = icons[iconNine];
        return char_move;
    }

    // Update the specialAttacksAdapter when page is visible
    @Override
    public void setUserVisibleHint(boolean visible)
    {
        super.setUserVisibleHint(visible);
        // The null check covers a visibility hint that arrives before onCreateView has built the
        // adapter. Refreshing on show applies a facing change made on another page.
        if (visible && specialAttacksAdapter != null)
        {
            specialAttacksAdapter.notifyDataSetChanged();
        }
    }
}
