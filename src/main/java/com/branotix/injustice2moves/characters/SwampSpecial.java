/*
 * Shows a character's special moves as a list, each row built from a title and a run of indices
 * into a shared icon array. onCreateView sets the host activity's title and loads the icons. It
 * then assigns addMoves and superMove and builds a right-facing and a left-facing list with the
 * same loop, handing both to SpecialAttacksAdapter. A tap on any row flips the static
 * DisplayMoves.facingRight flag and the direction image, then redraws the list. setUserVisibleHint
 * redraws again when the page becomes visible.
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

public class SwampSpecial extends Fragment {


    /**
     * Icon resources from ButtonSelectionLayout; every value in the icon tables below is an index
     * into this array, so an index at or past its length throws ArrayIndexOutOfBoundsException
     * while the lists are built.
     */
    private int [] icons;
    /**
     * Ascending title positions whose rows take five icons; the builders compare only the next
     * unmatched entry, so the order must follow the title order or later entries are never
     * reached.
     */
    private int [] addMoves;
    /**
     * Title position of the single row that takes three icons.
     */
    private int superMove;
    /**
     * Kept as a field so the touch listener and setUserVisibleHint can refresh it; it stays null
     * until onCreateView runs.
     */
    private SpecialAttacksAdapter specialAttacksAdapter;

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment.
     */
    public SwampSpecial() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View swamp_layout = inflater.inflate(R.layout.character_list_recycler, container, false);

        String characterName = getString(R.string.char_swamp);

        // The title view is looked up in the host activity, not the inflated layout, so the
        // activity must contain a character_title view.
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(characterName.toUpperCase());

        // Created only for its constructor's work; the instance is not kept.
        new CheckFavorite(getContext(), getActivity(), characterName);
        // Must run before the list builders below, whose helpers read icons.
        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView swampRecyclerView = swamp_layout.findViewById(R.id.character_recycler_view);
        // Lets the RecyclerView skip re-measuring itself when the adapter's contents change.
        swampRecyclerView.setHasFixedSize(true);
        swampRecyclerView.setLayoutManager(linearLayoutManager);

        // Add a divider between each List member
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(swampRecyclerView.getContext(),
                linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable
                (swampRecyclerView.getContext(), R.drawable.divider));
        swampRecyclerView.addItemDecoration(dividerItemDecoration);

        // Both fields are assigned before the adapter line because the builders read them. Of the
        // 26 titles, these 16 are five-icon rows, 25 is the three-icon row and the other 9 take
        // nine icons.
        addMoves = new int[]{1, 2, 4, 5, 7, 8, 10, 11, 14, 15,16, 17, 19, 21, 22, 24};
        superMove = 25;

        // The adapter gets both complete lists plus the same addMoves and superMove the builders
        // used.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
        swampRecyclerView.setAdapter(specialAttacksAdapter);

        // Every tap is handled the same way; the row position is not used.
        swampRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {

                        ImageView facing_direction = getActivity().findViewById(R.id.facing_direction);

                        // facingRight is static and is also toggled by TMNTDBasic, so it may have
                        // changed while this page was off screen.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facing_direction.setImageResource(R.mipmap.player_facing_left);
                            // Both branches end by redrawing all rows so they are rebound after
                            // the flag changes.
                            specialAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facing_direction.setImageResource(R.mipmap.player_facing_right);
                            specialAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );

        return swamp_layout;
    }

    /**
     * Walks the titles in order while counter moves through the flat icon table by 5, 3 or 9 per
     * row, depending on the row kind. For example, i=0 is neither addMoves[0]=1 nor 25, so it
     * takes indices 0–8 and counter becomes 9. Then i=1 matches addMoves[0], takes 9–13, counter
     * becomes 14 and addedIndex moves to 1.
     */
    private List<MovesListItems> getSpecialAttacks() {
        List<MovesListItems> specialAttacks = new ArrayList<>();

        // Row kind is chosen by position, so inserting a title shifts every later entry in
        // addMoves, superMove and the icon table.
        String [] swampBasicMoveTitle = {
                "Vine Grab",
                "• Meter Burn",
                "• Meter Burn Behind",

                "Close Vine Grab",
                "• Meter Burn",
                "• Meter Burn Behind",

                "Far Vine Grab",
                "• Meter Burn",
                "• Meter Burn Behind",

                "Up Vine Grab",
                "• Meter Burn",
                "• Meter Burn Behind",

                "Log Kick",

                "Green Thumb",
                "• Spiked Palm",
                "• Stump Bump",
                "• Up Rooted",
                "• Meter Burn",

                "Refoliation",
                "• Meter Burn",

                "Bayou Bash",
                "• Extend",
                "• Meter Burn",

                "Bio-Fission",
                "• Meter Burn",

                "Green Kingdom"
        };

        // Icon indices laid out row after row: 16×5 + 1×3 + 9×9 = 164 values, exactly what the
        // loop reads. Too few values throws ArrayIndexOutOfBoundsException, and extra values are
        // ignored.
        int [] iconsSwampBasicMoves = {
                0, 0, 0, 0, 0, 0, 2, 4, 5, 0, 0, 0, 0, 12, 0, 0, 0, 23, 3, 0, 0, 0, 0, 0, 2, 4, 5, 3, 0, 0, 0, 0,
                12, 0, 0, 0, 23, 3, 0, 0, 0, 0, 0, 2, 4, 5, 4, 0, 0, 0, 0, 12, 0, 0, 0, 23, 3, 0, 0, 0, 0, 0, 2, 4, 5,
                1, 0, 0, 0, 0, 12, 0, 0, 0, 23, 3, 0, 0, 0, 0, 0, 0, 2, 3, 5, 0, 0, 0, 0, 0, 0, 2, 4, 6, 0, 0, 0, 0, 5,
                0, 0, 0, 0, 6, 0, 0, 0, 0, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0,
                0, 3, 4, 8, 0, 0, 0, 14, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 8, 0, 0, 0, 0, 12, 11, 13, 12
        };

        int counter = 0;
        int addedIndex = 0;

        for (int i = 0; i < swampBasicMoveTitle.length; i++) {

            // Only addMoves[addedIndex] is checked; this works because addMoves is ascending and
            // each match advances addedIndex by one.
            if (i == addMoves[addedIndex]) {
                specialAttacks.add(getAdditionalMoveAttacks(swampBasicMoveTitle[i],
                        iconsSwampBasicMoves[counter], // 1st
                        iconsSwampBasicMoves[counter + 1], // 2nd
                        iconsSwampBasicMoves[counter + 2], // 3rd
                        iconsSwampBasicMoves[counter + 3], // Up
                        iconsSwampBasicMoves[counter + 4])); // Down

                counter += 5;

                // addedIndex stops at the last entry instead of running past the array. After i=24
                // matches addMoves[15]=24, i=25 compares against 24 and falls through to the
                // superMove check.
                if (addedIndex < addMoves.length - 1) {
                    addedIndex++;
                }
            } else if (i == superMove) {
                specialAttacks.add(getSpecialAttacks(swampBasicMoveTitle[i],
                        iconsSwampBasicMoves[counter], // 1st
                        iconsSwampBasicMoves[counter + 1], // 2nd
                        iconsSwampBasicMoves[counter + 2])); // 3rd

                counter += 3;
            } else {
                // Every other title becomes a nine-icon row filling icon1 through icon9.
                specialAttacks.add(getSpecialAttacks(swampBasicMoveTitle[i],
                        iconsSwampBasicMoves[counter], // 1st
                        iconsSwampBasicMoves[counter + 1], // 2nd
                        iconsSwampBasicMoves[counter + 2], // 3rd
                        iconsSwampBasicMoves[counter + 3], // Up
                        iconsSwampBasicMoves[counter + 4], // Down
                        iconsSwampBasicMoves[counter + 5], // 1st
                        iconsSwampBasicMoves[counter + 6], // 2nd
                        iconsSwampBasicMoves[counter + 7], // 3rd
                        iconsSwampBasicMoves[counter + 8])); // Assist

                counter += 9;
            }
        }

        return specialAttacks;
    }

    /**
     * Repeats the walk of getSpecialAttacks over the same titles, producing the left-facing rows.
     * The two methods must be edited together so titles, row kinds and tables stay aligned.
     */
    private List<MovesListItems> getSpecialAttacksLeft() {
        List<MovesListItems> specialAttacks = new ArrayList<>();

        String [] swampBasicMoveTitle = {
                "Vine Grab",
                "• Meter Burn",
                "• Meter Burn Behind",

                "Close Vine Grab",
                "• Meter Burn",
                "• Meter Burn Behind",

                "Far Vine Grab",
                "• Meter Burn",
                "• Meter Burn Behind",

                "Up Vine Grab",
                "• Meter Burn",
                "• Meter Burn Behind",

                "Log Kick",

                "Green Thumb",
                "• Spiked Palm",
                "• Stump Bump",
                "• Up Rooted",
                "• Meter Burn",

                "Refoliation",
                "• Meter Burn",

                "Bayou Bash",
                "• Extend",
                "• Meter Burn",

                "Bio-Fission",
                "• Meter Burn",

                "Green Kingdom"
        };

        // Same length and layout as the right-facing table; it differs only where the values 3 and
        // 4 trade places.
        int [] iconsSwampBasicMoves = {
                0, 0, 0, 0, 0, 0, 2, 3, 5, 0, 0, 0, 0, 12, 0, 0, 0, 23, 4, 0, 0, 0, 0, 0, 2, 3, 5, 4, 0, 0, 0, 0,
                12, 0, 0, 0, 23, 4, 0, 0, 0, 0, 0, 2, 3, 5, 3, 0, 0, 0, 0, 12, 0, 0, 0, 23, 4, 0, 0, 0, 0, 0, 2, 3, 5,
                1, 0, 0, 0, 0, 12, 0, 0, 0, 23, 4, 0, 0, 0, 0, 0, 0, 2, 4, 5, 0, 0, 0, 0, 0, 0, 2, 3, 6, 0, 0, 0, 0, 5,
                0, 0, 0, 0, 6, 0, 0, 0, 0, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0,
                0, 4, 3, 8, 0, 0, 0, 14, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 8, 0, 0, 0, 0, 12, 11, 13, 12
        };

        int counter = 0;
        int addedIndex = 0;

        for (int i = 0; i < swampBasicMoveTitle.length; i++) {

            if (i == addMoves[addedIndex]) {
                specialAttacks.add(getAdditionalMoveAttacks(swampBasicMoveTitle[i],
                        iconsSwampBasicMoves[counter], // 1st
                        iconsSwampBasicMoves[counter + 1], // 2nd
                        iconsSwampBasicMoves[counter + 2], // 3rd
                        iconsSwampBasicMoves[counter + 3], // Up
                        iconsSwampBasicMoves[counter + 4])); // Down

                counter += 5;

                if (addedIndex < addMoves.length - 1) {
                    addedIndex++;
                }
            } else if (i == superMove) {
                specialAttacks.add(getSpecialAttacks(swampBasicMoveTitle[i],
                        iconsSwampBasicMoves[counter], // 1st
                        iconsSwampBasicMoves[counter + 1], // 2nd
                        iconsSwampBasicMoves[counter + 2])); // 3rd

                counter += 3;
            } else {
                specialAttacks.add(getSpecialAttacks(swampBasicMoveTitle[i],
                        iconsSwampBasicMoves[counter], // 1st
                        iconsSwampBasicMoves[counter + 1], // 2nd
                        iconsSwampBasicMoves[counter + 2], // 3rd
                        iconsSwampBasicMoves[counter + 3], // Up
                        iconsSwampBasicMoves[counter + 4], // Down
                        iconsSwampBasicMoves[counter + 5], // 1st
                        iconsSwampBasicMoves[counter + 6], // 2nd
                        iconsSwampBasicMoves[counter + 7], // 3rd
                        iconsSwampBasicMoves[counter + 8])); // Assist

                counter += 9;
            }
        }

        return specialAttacks;
    }

    /**
     * Looks each index up in icons and fills only icon1–icon3; the other fields are not set here.
     */
    private MovesListItems getSpecialAttacks(String moveTitle, int icon_1st, int icon_2nd, int icon_3rd) {
        MovesListItems specialAttacks = new MovesListItems();
        specialAttacks.moveTitle = moveTitle;
        specialAttacks.icon1 = icons[icon_1st];
        specialAttacks.icon2 = icons[icon_2nd];
        specialAttacks.icon3 = icons[icon_3rd];

        return specialAttacks;
    }

    /**
     * Unlike the other helpers, this writes the add1–add5 fields rather than icon fields;
     * five-icon rows are stored there.
     */
    private MovesListItems getAdditionalMoveAttacks(String moveTitle, int icon_1st, int icon_2nd, int icon_3rd, int icon_up, int icon_down) {
        MovesListItems specialAttacks = new MovesListItems();
        specialAttacks.moveTitle = moveTitle;
        specialAttacks.add1 = icons[icon_1st];
        specialAttacks.add2 = icons[icon_2nd];
        specialAttacks.add3 = icons[icon_3rd];
        specialAttacks.add4 = icons[icon_up];
        specialAttacks.add5 = icons[icon_down];

        return specialAttacks;
    }

    /**
     * Nine-index overload of the three-icon helper; each index is looked up in icons and written
     * to icon1–icon9 in order.
     */
    private MovesListItems getSpecialAttacks(String moveTitle, int icon_1st, int icon_2nd, int icon_3rd, int icon_up, int icon_down, int stick_1st, int stick_2nd, int stick_3rd, int stick_assist) {
        MovesListItems specialAttacks = new MovesListItems();
        specialAttacks.moveTitle = moveTitle;
        specialAttacks.icon1 = icons[icon_1st];
        specialAttacks.icon2 = icons[icon_2nd];
        specialAttacks.icon3 = icons[icon_3rd];
        specialAttacks.icon4 = icons[icon_up];
        specialAttacks.icon5 = icons[icon_down];
        specialAttacks.icon6 = icons[stick_1st];
        specialAttacks.icon7 = icons[stick_2nd];
        specialAttacks.icon8 = icons[stick_3rd];
        specialAttacks.icon9 = icons[stick_assist];

        return specialAttacks;
    }

    /**
     * Redraws the list each time this page becomes visible, so a direction toggled on another page
     * shows here. The null check covers the hint arriving before onCreateView has created the
     * adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && specialAttacksAdapter != null) {
            specialAttacksAdapter.notifyDataSetChanged();
        }
    }
}
