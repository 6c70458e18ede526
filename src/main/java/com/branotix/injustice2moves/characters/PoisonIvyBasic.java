/*
 * Builds the Poison Ivy basic-attacks page. onCreateView sets the host activity's title and loads
 * the icon table from ButtonSelectionLayout. It then builds a right-facing and a left-facing row
 * list from parallel name and icon-index tables and hands both to BasicAttacksAdapter. Each row
 * takes 3, 5 or 9 icon indices: 5 if its position is listed in addMoves, 9 if it falls in the
 * window after jumpAttacks, and 3 otherwise, so the tables and those two fields must agree.
 * Tapping any row toggles the shared DisplayMoves.facingRight flag and redraws the list, and the
 * list is also redrawn whenever the page becomes visible.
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

public class PoisonIvyBasic extends Fragment {
    /**
     * Kept as a field so the tap listener and setUserVisibleHint can redraw the list; it is null
     * until onCreateView runs.
     */
    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Icon resources looked up by index; it must be set before getBasicAttacks or
     * getBasicAttacksLeft run, since every row builder reads it.
     */
    private int[] icons;
    /**
     * Ascending row positions that get the five-icon layout; both list builders walk it with a
     * single forward pointer, so an entry out of order would never be matched.
     */
    private int[] addMoves;
    /**
     * Base position for the nine-icon rows: positions jumpAttacks + 3 to jumpAttacks + 6, which is
     * 22 to 25 with the value 19, are built by getBounceCancels.
     */
    private int jumpAttacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View k2ListRecycler = inflater.inflate(R.layout.character_list_recycler, container, false);

        String CHARACTER = getString(R.string.char_poison);
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(CHARACTER.toUpperCase());
        // The instance is discarded, so any effect comes from its constructor.
        new CheckFavorite(getContext(), getActivity(), CHARACTER);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must run before the list builders below, which index into this array.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView basicAttacksRecyclerView = k2ListRecycler.findViewById(R.id.character_recycler_view);
        basicAttacksRecyclerView.setHasFixedSize(true);
        basicAttacksRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(basicAttacksRecyclerView.getContext(),
                linearLayoutManager.getOrientation());

        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(basicAttacksRecyclerView.getContext(), R.drawable.divider));
        basicAttacksRecyclerView.addItemDecoration(dividerItemDecoration);

        // Set before the builders are called, because both read these fields to decide how many
        // icons each row takes.
        addMoves = new int[]{9, 10, 11, 13, 14, 15, 16, 17};
        jumpAttacks = 19;
        // Both direction lists are built up front and handed over together with the same layout
        // fields.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, jumpAttacks);
        basicAttacksRecyclerView.setAdapter(basicAttacksAdapter);

        // A tap on any row, whatever its position, flips the direction.
        basicAttacksRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ImageView directionArrow = getActivity().findViewById(R.id.facing_direction);

                        // The flag is static and shared with the other character pages, which is
                        // why each page redraws itself when it becomes visible.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            directionArrow.setImageResource(R.mipmap.player_facing_left);
                            // Rebinds every row after the flag has changed.
                            basicAttacksAdapter.notifyDataSetChanged();
                        }
                        else {
                            DisplayMoves.facingRight = true;
                            directionArrow.setImageResource(R.mipmap.player_facing_right);
                            basicAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                }
        ));

        return k2ListRecycler;
    }

    /**
     * Walks the 29 names in order with index j into the flat icon table, consuming 3, 5 or 9
     * entries per row. Trace: rows 0 to 8 take 3 each, so row 9 starts at j = 27. Rows 9 to 11
     * take 5 each (j = 42), row 12 takes 3 (j = 45), and rows 13 to 17 take 5 each (j = 70). Rows
     * 18 to 21 take 3 each (j = 82), rows 22 to 25 take 9 each (j = 118), and rows 26 to 28 take 3
     * each, ending at 127, the table's length.
     */
    private List<MovesListItems> getBasicAttacks() {
        List<MovesListItems> basicAttacks = new ArrayList<>();

        String[] move = {"Sap Slap", "Low Thorn", "Snap Trap", "Double Snap", "Botanical Bash",
                "Turning Leaf", "Up Rooted", "Crop Drop", "Quick Bloom", "• Meter Burn", "• Delay",
                "• Cancel", "Hedera Helix", "• Retreat", "• Advance", "• Meter Burn", "• Delay",
                "• Cancel", "Sweeping Willow", "Beet Drop", "Mistletoe", "Branch Out", "Back Throw",
                "Forward Throw", "Quick Bloom", "Hedera Helix", "Roll Escape", "Up Air Escape",
                "Away Air Escape"};

        // Read strictly in sequence, so adding, removing or reclassifying a move means inserting
        // or deleting exactly 3, 5 or 9 entries at the matching point, or every later row shifts.
        int[] basicAttackIconPosition = {0, 0, 5, 3, 13,
                5, 2, 13, 5, 0, 0, 6, 3, 13, 6, 4, 13, 6, 2, 13, 6, 0, 0, 8, 3,
                13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 4, 13, 8, 0, 0, 0, 14, 3,
                0, 0, 0, 14, 4, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8, 1, 13, 5,
                1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 4, 15, 4, 13, 5, 13, 8, 0, 0, 3,
                3, 12, 15, 2, 3, 12, 0, 0, 4, 4, 12, 15, 2, 4, 12, 4, 4, 12, 1, 13, 12, 3,
                13, 12};

        // Index into addMoves of the next position expected to take the five-icon layout.
        int moveNameRef = 0;
        int j = 0;

        for (int i = 0; i < move.length; i++) {
            // Checked first, so a position listed in addMoves that also fell in the 22 to 25
            // window would still get five icons.
            if (i == addMoves[moveNameRef]) {
                basicAttacks.add(getAdditionalBasicAttacks(move[i], basicAttackIconPosition[j], basicAttackIconPosition[j + 1],
                        basicAttackIconPosition[j + 2], basicAttackIconPosition[j + 3], basicAttackIconPosition[j + 4]));
                j = j + 5;
                // The pointer stops at the last index: after row 17 it stays on the value 17,
                // which no later row equals, so addMoves is never read past its end.
                if (moveNameRef < addMoves.length - 1) {
                    moveNameRef++;
                }
            } else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                basicAttacks.add(getBounceCancels(move[i], basicAttackIconPosition[j], basicAttackIconPosition[j + 1],
                        basicAttackIconPosition[j + 2], basicAttackIconPosition[j + 3],
                        basicAttackIconPosition[j + 4], basicAttackIconPosition[j + 5],
                        basicAttackIconPosition[j + 6], basicAttackIconPosition[j + 7],
                        basicAttackIconPosition[j + 8]));
                j = j + 9;
            } else {
                basicAttacks.add(getBasicAttacks(move[i], basicAttackIconPosition[j],
                        basicAttackIconPosition[j + 1], basicAttackIconPosition[j + 2]));
                j = j + 3;
            }
        }
        return basicAttacks;
    }


    /**
     * Same walk as getBasicAttacks over the same names, reading a separate table so this list's
     * icons can differ; its per-row entry counts must match the right-facing table exactly.
     */
    private List<MovesListItems> getBasicAttacksLeft() {
        List<MovesListItems> basicAttacksLeft = new ArrayList<>();

        String[] moveLeft = {"Sap Slap", "Low Thorn", "Snap Trap", "Double Snap", "Botanical Bash",
                "Turning Leaf", "Up Rooted", "Crop Drop", "Quick Bloom", "• Meter Burn", "• Delay",
                "• Cancel", "Hedera Helix", "• Retreat", "• Advance", "• Meter Burn", "• Delay",
                "• Cancel", "Sweeping Willow", "Beet Drop", "Mistletoe", "Branch Out", "Back Throw",
                "Forward Throw", "Quick Bloom", "Hedera Helix", "Roll Escape", "Up Air Escape",
                "Away Air Escape"};

        // Same 127-entry length and row boundaries as the right-facing table; only some indices
        // differ.
        int[] basicAttackLeftIconPosition = {0, 0, 5, 4, 13,
                5, 2, 13, 5, 0, 0, 6, 4, 13, 6, 3, 13, 6, 2, 13, 6, 0, 0, 8, 4,
                13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 3, 13, 8, 0, 0, 0, 14, 4,
                0, 0, 0, 14, 3, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8, 1, 13, 5,
                1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 3, 15, 3, 13, 5, 13, 8, 0, 0, 4,
                4, 12, 15, 2, 4, 12, 0, 0, 3, 3, 12, 15, 2, 3, 12, 3, 3, 12, 1, 13, 12, 4,
                13, 12};

        int moveLeftRef = 0;
        int k = 0;

        for (int i = 0; i < moveLeft.length; i++) {
            if (i == addMoves[moveLeftRef]) {
                basicAttacksLeft.add(getAdditionalBasicAttacks(moveLeft[i], basicAttackLeftIconPosition[k], basicAttackLeftIconPosition[k + 1],
                        basicAttackLeftIconPosition[k + 2], basicAttackLeftIconPosition[k + 3], basicAttackLeftIconPosition[k + 4]));
                k = k + 5;
                if (moveLeftRef < addMoves.length - 1) {
                    moveLeftRef++;
                }
            } else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                basicAttacksLeft.add(getBounceCancels(moveLeft[i], basicAttackLeftIconPosition[k], basicAttackLeftIconPosition[k + 1],
                        basicAttackLeftIconPosition[k + 2], basicAttackLeftIconPosition[k + 3],
                        basicAttackLeftIconPosition[k + 4], basicAttackLeftIconPosition[k + 5],
                        basicAttackLeftIconPosition[k + 6], basicAttackLeftIconPosition[k + 7],
                        basicAttackLeftIconPosition[k + 8]));
                k = k + 9;
            } else {
                basicAttacksLeft.add(getBasicAttacks(moveLeft[i], basicAttackLeftIconPosition[k],
                        basicAttackLeftIconPosition[k + 1], basicAttackLeftIconPosition[k + 2]));
                k = k + 3;
            }
        }
        return basicAttacksLeft;
    }

    /**
     * Three-icon row: each argument is an index into icons, and the looked-up resources go into
     * icon1 to icon3; an index outside icons throws ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getBasicAttacks(String title, int iconPos1, int iconPos2, int iconPos3) {
        MovesListItems basicAttacks = new MovesListItems();
        basicAttacks.moveTitle = title;
        basicAttacks.icon1 = icons[iconPos1];
        basicAttacks.icon2 = icons[iconPos2];
        basicAttacks.icon3 = icons[iconPos3];

        return basicAttacks;
    }

    /**
     * Five-icon row; unlike the other builders it fills add1 to add5 and leaves the icon fields
     * unset.
     */
    private MovesListItems getAdditionalBasicAttacks(String title,
                                                     int iconPos1, int iconPos2, int iconPos3,
                                                     int iconPos4, int iconPos5) {

        MovesListItems additionalBasicAttacks = new MovesListItems();
        additionalBasicAttacks.moveTitle = title;
        additionalBasicAttacks.add1 = icons[iconPos1];
        additionalBasicAttacks.add2 = icons[iconPos2];
        additionalBasicAttacks.add3 = icons[iconPos3];
        additionalBasicAttacks.add4 = icons[iconPos4];
        additionalBasicAttacks.add5 = icons[iconPos5];

        return additionalBasicAttacks;
    }

    /**
     * Nine-icon row for the positions in the jumpAttacks window, filling icon1 to icon9 in
     * argument order.
     */
    private MovesListItems getBounceCancels(String title, int iconPos1, int iconPos2, int iconPos3, int iconPos4,
                                            int iconPos5, int iconPos6, int iconPos7, int iconPos8,
                                            int iconPos9) {

        MovesListItems bounceCancels = new MovesListItems();
        bounceCancels.moveTitle = title;
        bounceCancels.icon1 = icons[iconPos1];
        bounceCancels.icon2 = icons[iconPos2];
        bounceCancels.icon3 = icons[iconPos3];
        bounceCancels.icon4 = icons[iconPos4];
        bounceCancels.icon5 = icons[iconPos5];
        bounceCancels.icon6 = icons[iconPos6];
        bounceCancels.icon7 = icons[iconPos7];
        bounceCancels.icon8 = icons[iconPos8];
        bounceCancels.icon9 = icons[iconPos9];

        return bounceCancels;
    }

    /**
     * Redraws when the page becomes visible, because the shared facing flag may have been flipped
     * on another page in the meantime; the adapter is still null if this arrives before
     * onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (basicAttacksAdapter != null) {
                basicAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
