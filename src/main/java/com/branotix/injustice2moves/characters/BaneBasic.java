/*
 * Builds Bane's basic-attack list for one page of the move screen. Two lists of rows are built
 * from hard-coded titles and flat icon-index arrays, one list for each facing direction. Both
 * lists go, with addMoves and layout hints, to a BasicAttacksAdapter. Tapping any row flips the
 * static DisplayMoves.facingRight flag, swaps the facing image in the host activity and rebinds
 * every row. icons and addMoves must be assigned before either list is built, because the builders
 * read both.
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

public class BaneBasic extends Fragment {

    /**
     * Every number in the moveIcons arrays indexes into this table, so an index at or past its
     * length throws ArrayIndexOutOfBoundsException while the list is built.
     */
    private int[] icons;
    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Ascending row positions whose entries fill the five add fields instead of the icon fields;
     * read by both builders and the adapter.
     */
    private int[] addMoves;

    public BaneBasic() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_bane);

        // The title view belongs to the host activity, not the inflated layout, so the fragment
        // must be attached or getActivity() is null.
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        // No reference is kept, so anything this does happens inside its constructor.
        new CheckFavorite(getContext(), getActivity(), character);

        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView rv = view.findViewById(R.id.character_recycler_view);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(linearLayoutManager);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(rv.getContext(), linearLayoutManager.getOrientation());
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(rv.getContext(), R.drawable.divider));
        rv.addItemDecoration(mDividerItemDecoration);

        // Must be set before getBasicAttacks() and getBasicAttacksLeft() run on the next
        // statement, since both walk this array.
        addMoves = new int[]{7, 8, 13, 14, 15, 17, 18, 19};

        // Both lists are built once and must keep the same length and row order. The {9} matches
        // the single four-icon row made by the i == 9 branch of the builders.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(),
                addMoves, new int[]{9}, 21, true, 1);
        rv.setAdapter(basicAttacksAdapter);
        // A tap on any row toggles direction, and position is ignored; notifyDataSetChanged
        // rebinds the rows after the static flag changes.
        rv.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView ivFacing = getActivity().findViewById(R.id.facing_direction);

                // facingRight is static, so the new value is seen by every other move page;
                // setUserVisibleHint below refreshes those pages when they come into view.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    ivFacing.setImageResource(R.mipmap.player_facing_left);
                    basicAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    ivFacing.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    /**
     * moveIcons is one flat array read left to right, and each row consumes a width set by its
     * position: five for rows in addMoves, four for row 9, nine for rows 25 to 28 and three
     * otherwise. For 32 titles that is 8×5 + 4 + 4×9 + 19×3 = 137, which the array length must
     * match.
     */
    private List<MovesListItems> getBasicAttacks() {

        List<MovesListItems> list = new ArrayList<>();

        String[] moveTitles = new String[] {"Brutal Jab", "Shin Splint", "Shattering Cross",
                "Broken Foot", "Brutal Hammerfist", "Earthquake Stomp", "Powerpunch", "• Cancel",
                "• Delay", "Fist Slam", "Rising Slaughter", "Face Break", "Power Drop", "• Meter Burn",
                "• Delay", "• Cancel", "Devastator", "• Meter Burn", "• Delay", "• Cancel", "Side Slam",
                "Demolisher", "Top Rope Crush", "Pulverize", "Body Splash", "Back Throw", "Forward Throw",
                "Power Drop", "Devastator", "Roll Escape", "Up Air Escape", "Away Air Escape"};

        int[] moveIcons = new int[]{0, 0, 5, 3, 13, 5, 4, 13, 5, 2, 13, 5, 0, 0, 6, 3, 13, 6, 4, 13, 6, 4, 4,15,
                3, 3, 0, 0, 0, 14, 6, 4, 13, 17, 2, 2, 13, 6, 0, 0, 8, 3, 13, 8, 0, 0, 0, 0, 12, 0, 0,
                0, 14, 8, 4, 4, 15, 3, 3, 4, 13, 8, 0, 0, 0, 0, 12, 0, 0,  0,
                14, 8, 4, 4, 15, 3, 3, 2, 13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8, 2, 13, 8, 0, 0, 0, 0, 9,
                15, 5, 13, 8, 9, 13, 4, 15, 4, 13, 5, 13, 8, 0, 0, 3, 3, 12, 15, 2, 3, 12,
                0, 0, 4, 4, 12, 15, 2, 4, 12, 4, 4, 12, 1, 13, 12, 3, 13, 12};

        // count is the read cursor into moveIcons and count2 the cursor into addMoves. Rows 0 to 6
        // take three each, so row 7 reads 21 to 25 and row 8 reads 26 to 30. Row 9 then reads the
        // four indices 31 to 34.
        int count = 0, count2 = 0;
        for (int i = 0; i < moveTitles.length; i++) {
            // This test runs first, so a position in addMoves wins over the later cases. Only the
            // current addMoves entry is compared, so the entries must rise: a smaller value placed
            // after a larger one would never match.
            if (i == addMoves[count2]) {
                list.add(getAdditionalBasicAttacks(moveTitles[i], moveIcons[count], moveIcons[count + 1], moveIcons[count + 2],
                        moveIcons[count + 3], moveIcons[count + 4]));
                count += 5;
                // After the last entry (19), count2 stays at 7 and the lookup stays in range.
                // Later i values are all above 19, so it never matches again.
                if (count2 < addMoves.length - 1) count2 += 1;
            } else if (i == 9) {
                list.add(getBasicAttacks(moveTitles[i], moveIcons[count], moveIcons[count + 1], moveIcons[count + 2], moveIcons[count + 3]));
                count += 4;
            } else if (i >= 25 && i <= 28) {
                // Rows 25 to 28 carry nine icons, in icon1 to icon9.
                list.add(getBounceCancels(moveTitles[i], moveIcons[count], moveIcons[count + 1], moveIcons[count + 2],
                        moveIcons[count + 3], moveIcons[count + 4], moveIcons[count + 5], moveIcons[count + 6], moveIcons[count + 7], moveIcons[count + 8]));
                count += 9;
            } else {
                list.add(getBasicAttacks(moveTitles[i], moveIcons[count], moveIcons[count + 1], moveIcons[count + 2]));
                count += 3;
            }
        }

        return list;
    }

    /**
     * Same titles, row widths and total length as getBasicAttacks; only some icon indices differ
     * for the left-facing display. A change to the row widths in one array must be made in the
     * other as well.
     */
    private List<MovesListItems> getBasicAttacksLeft() {

        List<MovesListItems> list = new ArrayList<>();

        String[] moveTitles = new String[] {"Brutal Jab", "Shin Splint", "Shattering Cross",
                "Broken Foot", "Brutal Hammerfist", "Earthquake Stomp", "Powerpunch", "• Cancel",
                "• Delay", "Fist Slam", "Rising Slaughter", "Face Break", "Power Drop", "• Meter Burn",
                "• Delay", "• Cancel", "Devastator", "• Meter Burn", "• Delay", "• Cancel", "Side Slam",
                "Demolisher", "Top Rope Crush", "Pulverize", "Body Splash", "Back Throw", "Forward Throw",
                "Power Drop", "Devastator", "Roll Escape", "Up Air Escape", "Away Air Escape"};

        int[] moveIcons = new int[]{0, 0, 5, 4, 13, 5, 3, 13, 5, 2, 13, 5, 0, 0, 6, 4, 13, 6, 3, 13, 6, 4, 4, 15,
                3, 3, 0, 0, 0, 14, 6, 3, 13, 17, 2, 2, 13, 6, 0, 0, 8, 4, 13, 8, 0, 0, 0, 0, 12, 0, 0,
                0, 14, 8, 4, 4, 15, 3, 3, 3, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14,
                8, 4, 4, 15, 3, 3, 2, 13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8, 2, 13, 8, 0, 0, 0, 0, 9, 15, 5,
                13, 8, 9, 13, 3, 15, 3, 13, 5, 13, 8, 0, 0, 4, 4, 12, 15, 2, 4, 12,
                0, 0, 3, 3, 12, 15, 2, 3, 12, 3, 3, 12, 1, 13, 12, 4, 13, 12};

        // This walk must stay identical to the right-facing loop so that row i of each list
        // describes the same move.
        int count = 0, count2 = 0;
        for (int i = 0; i < moveTitles.length; i++) {
            if (i == addMoves[count2]) {
                list.add(getAdditionalBasicAttacks(moveTitles[i], moveIcons[count], moveIcons[count + 1], moveIcons[count + 2],
                        moveIcons[count + 3], moveIcons[count + 4]));
                count += 5;
                if (count2 < addMoves.length - 1) count2 += 1;
            } else if (i == 9) {
                list.add(getBasicAttacks(moveTitles[i], moveIcons[count], moveIcons[count + 1], moveIcons[count + 2], moveIcons[count + 3]));
                count += 4;
            } else if (i >= 25 && i <= 28) {
                list.add(getBounceCancels(moveTitles[i], moveIcons[count], moveIcons[count + 1], moveIcons[count + 2],
                        moveIcons[count + 3], moveIcons[count + 4], moveIcons[count + 5], moveIcons[count + 6], moveIcons[count + 7], moveIcons[count + 8]));
                count += 9;
            } else {
                list.add(getBasicAttacks(moveTitles[i], moveIcons[count], moveIcons[count + 1], moveIcons[count + 2]));
                count += 3;
            }
        }

        return list;
    }

    /**
     * Three-icon row; icon4 and later keep whatever defaults MovesListItems gives them.
     */
    private MovesListItems getBasicAttacks(String title, int a, int b, int c) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = title;
        movesListItems.icon1 = icons[a];
        movesListItems.icon2 = icons[b];
        movesListItems.icon3 = icons[c];
        return movesListItems;
    }

    private MovesListItems getBasicAttacks(String title, int a, int b, int c, int d) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = title;
        movesListItems.icon1 = icons[a];
        movesListItems.icon2 = icons[b];
        movesListItems.icon3 = icons[c];
        movesListItems.icon4 = icons[d];
        return movesListItems;
    }

    /**
     * Fills add1 to add5 rather than the icon fields, which is what sets the addMoves rows apart.
     */
    private MovesListItems getAdditionalBasicAttacks(String title, int a, int b, int c, int d, int e) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = title;
        movesListItems.add1 = icons[a];
        movesListItems.add2 = icons[b];
        movesListItems.add3 = icons[c];
        movesListItems.add4 = icons[d];
        movesListItems.add5 = icons[e];
        return movesListItems;
    }

    private MovesListItems getBounceCancels(String title, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = title;
        movesListItems.icon1 = icons[i1];
        movesListItems.icon2 = icons[i2];
        movesListItems.icon3 = icons[i3];
        movesListItems.icon4 = icons[i4];
        movesListItems.icon5 = icons[i5];
        movesListItems.icon6 = icons[i6];
        movesListItems.icon7 = icons[i7];
        movesListItems.icon8 = icons[i8];
        movesListItems.icon9 = icons[i9];
        return movesListItems;
    }

    /**
     * The adapter is null until onCreateView has run, hence the check. Rebinding when the page is
     * shown picks up a facing flip made on another page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (basicAttacksAdapter != null) basicAttacksAdapter.notifyDataSetChanged();
        }
    }
}
