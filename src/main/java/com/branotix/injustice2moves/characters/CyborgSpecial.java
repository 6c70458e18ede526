/*
 * Builds a character's special-move rows in a right-facing and a left-facing version and shows
 * them in a RecyclerView, with the same tap-to-flip facing toggle and refresh on becoming visible.
 * Each entry of the move array becomes one of three row kinds, chosen by its index. Indices in
 * addMoves take five icons, the index superMove takes three, and every other row takes nine, all
 * read in order from one flat input array. onCreateView must set icons, addMoves and superMove
 * before the builders run, and it passes the same addMoves and superMove to the adapter with both
 * lists.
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

public class CyborgSpecial extends Fragment {

    /**
     * Created in onCreateView and null until then, which setUserVisibleHint checks for.
     */
    private SpecialAttacksAdapter specialAttacksAdapter;
    private int[] icons;
    /**
     * Ascending indices into the move array for five-icon rows; here they are exactly the
     * bullet-prefixed entries.
     */
    private int[] addMoves;
    /**
     * Index of the single three-icon row, the last of the 35 move titles.
     */
    private int superMove;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String charName = getString(R.string.char_cyborg);

        // Set the character title
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        // The title view is looked up in the host activity's layout, not in rootView, so this
        // fragment must be attached to an activity that contains character_title.
        charTitle.setText(charName.toUpperCase());

        // Check favorite status of the character
        new CheckFavorite(getContext(), getActivity(), charName);

        // Character move icons
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must run before the list builders below, which index into icons.
        icons = buttonSelectionLayout.getIcons();

        // Initialize the recycler view
        RecyclerView recyclerView;
        RecyclerView.LayoutManager layoutManager;

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView = rootView.findViewById(R.id.character_recycler_view);
        // Tells the RecyclerView that adapter changes never change its own size, so it can skip a
        // full relayout on notifyDataSetChanged.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // Add ItemDecoration
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), ((LinearLayoutManager) layoutManager).getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecoration);

        // Must be ascending and must end before superMove, because the builders advance through
        // this array only on a match.
        addMoves = new int[]{1, 2, 3, 5, 7, 8, 9, 11, 13, 14, 16, 17, 19, 22, 24, 25, 27, 28, 30, 31};
        superMove = 34;

        // Both orientations are built up front and handed over with the row-kind indices.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
        recyclerView.setAdapter(specialAttacksAdapter);

        // Touch overlay to switch facing direction
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Perform direction swap
                ImageView directionButton = getActivity().findViewById(R.id.facing_direction);
                // The flag is static and shared with every other page that reads it; the tapped
                // position is ignored, so a tap on any row toggles.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    directionButton.setImageResource(R.mipmap.player_facing_left);
                    specialAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    directionButton.setImageResource(R.mipmap.player_facing_right);
                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * Right-facing rows. j advances through in by 9, 5 or 3 according to each row's kind, so in
     * must hold 14 × 9 + 20 × 5 + 3 = 229 entries in row order. Trace: i=0 is neither in addMoves
     * nor superMove, so it reads in[0..8] and j becomes 9. i=1 equals addMoves[0], so it reads
     * in[9..13], j becomes 14 and l becomes 1.
     */
    private List<MovesListItems> getSpecialAttacks() {
        List<MovesListItems> specialAttacksList = new ArrayList<>();

        String[] move = new String[]{"Nova Blaster", "\u2022 Delay", "\u2022 Cancel", "\u2022 Meter Burn",
                "(Air) Nova Blaster", "\u2022 Meter Burn", "Up Nova Blaster", "\u2022 Delay", "\u2022 Cancel", "\u2022 Meter Burn",
                "(Air) Down Nova Blaster", "\u2022 Meter Burn", "Sonic Disruptor", "\u2022 Delay", "\u2022 Cancel",
                "Up Sonic Disruptor", "\u2022 Delay", "\u2022 Cancel", "Power Fist", "\u2022 Meter Burn", "Cybernetic Sweep",
                "Techno Tackle", "\u2022 Meter Burn", "Target Acquired", "\u2022 Delay", "\u2022 Cancel",
                "Close Target Acquired", "\u2022 Delay", "\u2022 Cancel", "Far Target Acquired", "\u2022 Delay",
                "\u2022 Cancel", "Back Grapple", "Forward Grapple", "Apokolips"};
        int[] in = new int[]{0, 0, 0, 0, 0, 0, 3, 4, 5, 0, 0, 0, 14, 5, 4, 4, 15, 3, 3, 0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 3, 4, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 5, 0, 0, 0, 14, 5, 4,
                4, 15, 3, 3, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0,
                2, 4, 6, 0, 0, 0, 14, 6, 4, 4, 15, 3, 3, 0, 0, 0, 0, 0, 2, 4, 6, 1, 0, 0, 0, 14, 6, 4, 4,
                15, 3, 3, 0, 0, 0, 0, 0, 0, 2, 3, 6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 8, 0, 0, 0,
                0, 0, 2, 3, 4, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 2, 8, 0, 0, 0, 14, 8, 4, 4, 15, 3,
                3, 0, 0, 0, 0, 0, 2, 2, 8, 3, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 0, 0, 0, 0, 0, 2, 2, 8, 4,
                0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 0, 0, 0, 0, 0, 0, 0, 2, 28, 0, 0, 0, 0, 0, 0, 0, 2, 29,
                11, 13, 12};

        for (int i = 0, j = 0, l = 0; i < move.length; i++) {
            // This test runs before the superMove test, so an index in both would be built as a
            // five-icon row.
            if (i == addMoves[l]) {
                specialAttacksList.add(getAdditionalMoveAttacks(move[i], in[j], in[j + 1], in[j + 2], in[j + 3], in[j + 4]));
                j = j + 5;
                // l stops at the last entry, 31, so indices 32 to 34 never match and reach the
                // other branches instead of reading past the end of addMoves.
                if (l < addMoves.length - 1) {
                    l++;
                }
            } else if (i == superMove) {
                specialAttacksList.add(getSpecialAttacks(move[i], in[j], in[j + 1], in[j + 2]));
                j = j + 3;
            } else {
                specialAttacksList.add(getSpecialAttacks(move[i], in[j], in[j + 1], in[j + 2], in[j + 3], in[j + 4], in[j + 5], in[j + 6], in[j + 7], in[j + 8]));
                j = j + 9;
            }
        }
        return specialAttacksList;
    }

    /**
     * Left-facing counterpart with the same titles and row kinds, where only the values in in
     * differ. It has to keep the same per-row counts and total length so the two lists line up row
     * for row.
     */
    private List<MovesListItems> getSpecialAttacksLeft() {
        List<MovesListItems> specialAttacksLeftList = new ArrayList<>();

        String[] move = new String[]{"Nova Blaster", "\u2022 Delay", "\u2022 Cancel", "\u2022 Meter Burn",
                "(Air) Nova Blaster", "\u2022 Meter Burn", "Up Nova Blaster", "\u2022 Delay", "\u2022 Cancel", "\u2022 Meter Burn",
                "(Air) Down Nova Blaster", "\u2022 Meter Burn", "Sonic Disruptor", "\u2022 Delay", "\u2022 Cancel",
                "Up Sonic Disruptor", "\u2022 Delay", "\u2022 Cancel", "Power Fist", "\u2022 Meter Burn", "Cybernetic Sweep",
                "Techno Tackle", "\u2022 Meter Burn", "Target Acquired", "\u2022 Delay", "\u2022 Cancel",
                "Close Target Acquired", "\u2022 Delay", "\u2022 Cancel", "Far Target Acquired", "\u2022 Delay",
                "\u2022 Cancel", "Back Grapple", "Forward Grapple", "Apokolips"};
        int[] in = new int[]{0, 0, 0, 0, 0, 0, 4, 3, 5, 0, 0, 0, 14, 5, 4, 4, 15, 3, 3, 0, 0, 0, 0, 12, 0,
                0, 0, 0, 0, 0, 4, 3, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 5, 0, 0, 0, 14, 5, 4, 4,
                15, 3, 3, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2,
                3, 6, 0, 0, 0, 14, 6, 4, 4, 15, 3, 3, 0, 0, 0, 0, 0, 2, 3, 6, 1, 0, 0, 0, 14, 6, 4, 4, 15,
                3, 3, 0, 0, 0, 0, 0, 0, 2, 4, 6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 8, 0, 0, 0, 0, 0,
                2, 4, 3, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 2, 8, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 0,
                0, 0, 0, 0, 2, 2, 8, 4, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 0, 0, 0, 0, 0, 2, 2, 8, 3, 0, 0, 0,
                14, 8, 4, 4, 15, 3, 3, 0, 0, 0, 0, 0, 0, 0, 2, 29, 0, 0, 0, 0, 0, 0, 0, 2, 28, 11, 13, 12};

        for (int i = 0, j = 0, l = 0; i < move.length; i++) {
            if (i == addMoves[l]) {
                specialAttacksLeftList.add(getAdditionalMoveAttacks(move[i], in[j], in[j + 1], in[j + 2], in[j + 3], in[j + 4]));
                j = j + 5;
                if (l < addMoves.length - 1) {
                    l++;
                }
            } else if (i == superMove) {
                specialAttacksLeftList.add(getSpecialAttacks(move[i], in[j], in[j + 1], in[j + 2]));
                j = j + 3;
            } else {
                specialAttacksLeftList.add(getSpecialAttacks(move[i], in[j], in[j + 1], in[j + 2], in[j + 3], in[j + 4], in[j + 5], in[j + 6], in[j + 7], in[j + 8]));
                j = j + 9;
            }
        }

        return specialAttacksLeftList;
    }

    /**
     * Nine-icon main row: fills icon1 through icon9 and leaves the add fields unset; an index
     * outside icons throws ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getSpecialAttacks(String title, int in1, int in2, int in3, int in4, int in5, int in6, int in7, int in8, int in9) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = title;
        moves.icon1 = icons[in1];
        moves.icon2 = icons[in2];
        moves.icon3 = icons[in3];
        moves.icon4 = icons[in4];
        moves.icon5 = icons[in5];
        moves.icon6 = icons[in6];
        moves.icon7 = icons[in7];
        moves.icon8 = icons[in8];
        moves.icon9 = icons[in9];
        return moves;
    }

    /**
     * Three-icon row, used only for the superMove entry.
     */
    private MovesListItems getSpecialAttacks(String title, int in1, int in2, int in3) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = title;
        moves.icon1 = icons[in1];
        moves.icon2 = icons[in2];
        moves.icon3 = icons[in3];
        return moves;
    }

    /**
     * Five-icon follow-up row: fills add1 through add5 rather than any icon field.
     */
    private MovesListItems getAdditionalMoveAttacks(String title, int in1, int in2, int in3, int in4, int in5) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = title;
        moves.add1 = icons[in1];
        moves.add2 = icons[in2];
        moves.add3 = icons[in3];
        moves.add4 = icons[in4];
        moves.add5 = icons[in5];
        return moves;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Can be called before onCreateView has created the adapter, hence the null check;
        // re-binding on show brings the rows in line with a facing flip made on another page.
        if (isVisibleToUser) {
            if (specialAttacksAdapter != null) {
                specialAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
