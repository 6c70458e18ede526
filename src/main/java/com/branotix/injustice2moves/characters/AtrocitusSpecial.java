/*
 * Builds the Atrocitus special-moves page as a recycler list, with the same setup as the
 * character-power page: the shared icon table, two row lists for the two facing directions, and a
 * tap anywhere that flips the static DisplayMoves.facingRight flag and re-binds. Rows come in
 * three shapes: nine-icon move rows, five-icon bulleted rows listed in addMoves, and a single
 * three-icon row at index 12. Both list builders walk the title array and a flat icon-index array
 * in step, moving an icon cursor by 9, 5 or 3 per row.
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

public class AtrocitusSpecial extends Fragment {

    private SpecialAttacksAdapter specialAttacksAdapter;
    private int[] icons;

    /**
     * Row indices of the five-icon bulleted rows: the odd indices 1 to 11, each directly after a
     * nine-icon row.
     */
    int[] addMoves;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        final String characterName = getString(R.string.char_atrocitus);

        // Set the character name as the page title
        TextView mTitle = getActivity().findViewById(R.id.character_title);
        mTitle.setText(characterName.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), characterName);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Needed before the builders below run, since they index into icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Assigned before the adapter line, because both builders read this field.
        addMoves = new int[]{
                1, 3, 5, 7, 9, 11
        };

        // 12 is the same row index that the builders hard-code for the three-icon row.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, 12);
        recyclerView.setAdapter(specialAttacksAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                // A tap on any row flips the shared static flag, and every page that reads
                // DisplayMoves.facingRight sees the change.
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

        return rootView;
    }

    /**
     * Builds the right-facing rows. Traced with the current data: row 0 is a nine-icon row
     * (indices 0 to 8), and row 1 matches addMoves[0] and takes five (9 to 13), so each pair uses
     * 14. After row 11 the cursor is at 84, and row 12 takes 84 to 86, ending at 87, the length of
     * moveIcons.
     */
    private List<MovesListItems> getSpecialAttacks() {
        List<MovesListItems> specialMoveFrame = new ArrayList<>();

        final String[] moveTitle = {
                "Rage Charge",      //moveTitle
                "\u2022 Meter Burn",   //moveTitle
                "(Air) Rage Charge",//moveTitle
                "\u2022 Meter Burn",   //moveTitle
                "Blood-Nado",       //moveTitle
                "\u2022 Meter Burn",   //moveTitle
                "Napalm Vomit",     //moveTitle
                "\u2022 Meter Burn",   //moveTitle
                "Up Napalm Vomit",  //moveTitle
                "\u2022 Meter Burn",   //moveTitle
                "Life Drain",       //moveTitle
                "\u2022 Meter Burn",   //moveTitle
                "The Butcher"       //moveTitle
        };
        // Grouped as nine, five, nine, five and so on, ending with three; one miscounted group
        // shifts every later row.
        int[] moveIcons = {
                0, 0, 0, 0, 0, 0, 3, 4, 5,  // Rage Charge
                0, 0, 0, 0, 12,             // Meter Burn
                0, 0, 0, 0, 0, 0, 3, 4, 5,  // (Air) Rage Charge
                0, 0, 0, 0, 12,             // Meter Burn
                0, 0, 0, 0, 0, 0, 2, 3, 5,  // Blood-Nado
                0, 0, 0, 0, 12,             // Meter Burn
                0, 0, 0, 0, 0, 0, 3, 4, 6,  // Napalm Vomit
                0, 0, 0, 0, 12,             // Meter Burn
                0, 0, 0, 0, 0, 0, 2, 4, 6,  // Up Napalm Vomit
                0, 0, 0, 0, 12,             // Meter Burn
                0, 0, 0, 0, 0, 0, 2, 3, 8,  // Life Drain
                0, 0, 2, 2, 12,             // Meter Burn
                11, 13, 12                  // The Butcher
        };

        int movePosition = 0;
        int beginPower = 0;
        int m = 0;

        for (int i = 0; i < moveTitle.length; i++) {
            // m stops at the last index, so rows after 11 compare against 11 again and fail, which
            // lets row 12 reach the next test.
            if (i == addMoves[m]) {
                specialMoveFrame.add(getAdditionalMoveAttacks(
                        moveTitle[movePosition],  // moveTitle
                        moveIcons[beginPower], // moveIcon1
                        moveIcons[beginPower + 1], // moveIcon2
                        moveIcons[beginPower + 2], // moveIcon3
                        moveIcons[beginPower + 3], // moveIcon4
                        moveIcons[beginPower + 4] // moveIcon5
                ));
                beginPower += 5;
                if (m < addMoves.length-1) {
                    ++m;
                }
            } else if (i == 12) {
                specialMoveFrame.add(getSpecialAttacks(
                        moveTitle[movePosition],  // moveTitle
                        moveIcons[beginPower], // moveIcon1
                        moveIcons[beginPower + 1], // moveIcon2
                        moveIcons[beginPower + 2] // moveIcon3
                ));
                beginPower += 3;
            } else {
                specialMoveFrame.add(getSpecialAttacks(
                        moveTitle[movePosition],  // moveTitle
                        moveIcons[beginPower], // moveIcon1
                        moveIcons[beginPower + 1], // moveIcon2
                        moveIcons[beginPower + 2], // moveIcon3
                        moveIcons[beginPower + 3], // moveIcon4
                        moveIcons[beginPower + 4], // moveIcon5
                        moveIcons[beginPower + 5], // moveIcon6
                        moveIcons[beginPower + 6], // moveIcon7
                        moveIcons[beginPower + 7], // moveIcon8
                        moveIcons[beginPower + 8] // moveIcon9
                ));
                beginPower += 9;
            }
            ++movePosition;
        }

        return specialMoveFrame;
    }

    /**
     * Builds the left-facing rows with the same loop. Only moveIcons differs; Rage Charge, for
     * example, lists 4, 3 where the right-facing table lists 3, 4. Titles and addMoves are shared,
     * so changes to row order belong in both builders.
     */
    private List<MovesListItems> getSpecialAttacksLeft() {
        List<MovesListItems> specialMoveFrame = new ArrayList<>();

        final String[] moveTitle = {
                "Rage Charge",      //moveTitle
                "\u2022 Meter Burn",   //moveTitle
                "(Air) Rage Charge",//moveTitle
                "\u2022 Meter Burn",   //moveTitle
                "Blood-Nado",       //moveTitle
                "\u2022 Meter Burn",   //moveTitle
                "Napalm Vomit",     //moveTitle
                "\u2022 Meter Burn",   //moveTitle
                "Up Napalm Vomit",  //moveTitle
                "\u2022 Meter Burn",   //moveTitle
                "Life Drain",       //moveTitle
                "\u2022 Meter Burn",   //moveTitle
                "The Butcher"       //moveTitle
        };
        // Same grouping, and the same total of 87 indices, as the right-facing table.
        int[] moveIcons = {
                0, 0, 0, 0, 0, 0, 4, 3, 5,  // Rage Charge
                0, 0, 0, 0, 12,             // Meter Burn
                0, 0, 0, 0, 0, 0, 4, 3, 5,  // (Air) Rage Charge
                0, 0, 0, 0, 12,             // Meter Burn
                0, 0, 0, 0, 0, 0, 2, 4, 5,  // Blood-Nado
                0, 0, 0, 0, 12,             // Meter Burn
                0, 0, 0, 0, 0, 0, 4, 3, 6,  // Napalm Vomit
                0, 0, 0, 0, 12,             // Meter Burn
                0, 0, 0, 0, 0, 0, 2, 3, 6,  // Up Napalm Vomit
                0, 0, 0, 0, 12,             // Meter Burn
                0, 0, 0, 0, 0, 0, 2, 4, 8,  // Life Drain
                0, 0, 2, 2, 12,             // Meter Burn
                11, 13, 12                  // The Butcher
        };

        int movePosition = 0;
        int beginPower = 0;
        int m = 0;

        for (int i = 0; i < moveTitle.length; i++) {
            if (i == addMoves[m]) {
                specialMoveFrame.add(getAdditionalMoveAttacks(
                        moveTitle[movePosition],  // moveTitle
                        moveIcons[beginPower], // moveIcon1
                        moveIcons[beginPower + 1], // moveIcon2
                        moveIcons[beginPower + 2], // moveIcon3
                        moveIcons[beginPower + 3], // moveIcon4
                        moveIcons[beginPower + 4] // moveIcon5
                ));
                beginPower += 5;
                if (m < addMoves.length-1) {
                    ++m;
                }
            } else if (i == 12) {
                specialMoveFrame.add(getSpecialAttacks(
                        moveTitle[movePosition],  // moveTitle
                        moveIcons[beginPower], // moveIcon1
                        moveIcons[beginPower + 1], // moveIcon2
                        moveIcons[beginPower + 2] // moveIcon3
                ));
                beginPower += 3;
            } else {
                specialMoveFrame.add(getSpecialAttacks(
                        moveTitle[movePosition],  // moveTitle
                        moveIcons[beginPower], // moveIcon1
                        moveIcons[beginPower + 1], // moveIcon2
                        moveIcons[beginPower + 2], // moveIcon3
                        moveIcons[beginPower + 3], // moveIcon4
                        moveIcons[beginPower + 4], // moveIcon5
                        moveIcons[beginPower + 5], // moveIcon6
                        moveIcons[beginPower + 6], // moveIcon7
                        moveIcons[beginPower + 7], // moveIcon8
                        moveIcons[beginPower + 8] // moveIcon9
                ));
                beginPower += 9;
            }
            ++movePosition;
        }

        return specialMoveFrame;
    }

    /**
     * Three-icon row, used only for index 12.
     */
    private MovesListItems getSpecialAttacks(
            String moveTitle,       //The Butcher
            int moveIcon1,
            int moveIcon2,
            int moveIcon3
    ){
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.icon1 = icons[moveIcon1];
        item.icon2 = icons[moveIcon2];
        item.icon3 = icons[moveIcon3];

        return item;
    }

    /**
     * Stores into add1 to add5, not into icon1 to icon5.
     */
    private MovesListItems getAdditionalMoveAttacks(
            String moveTitle,       //Meter Burn
            int moveIcon1,
            int moveIcon2,
            int moveIcon3,
            int moveIcon4,
            int moveIcon5
    ){
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.add1 = icons[moveIcon1];
        item.add2 = icons[moveIcon2];
        item.add3 = icons[moveIcon3];
        item.add4 = icons[moveIcon4];
        item.add5 = icons[moveIcon5];

        return item;
    }

    /**
     * Nine-icon row for the main moves; each int must be a valid index into icons.
     */
    private MovesListItems getSpecialAttacks(
            String moveTitle,       //Life Drain
            int moveIcon1,
            int moveIcon2,
            int moveIcon3,
            int moveIcon4,
            int moveIcon5,
            int moveIcon6,
            int moveIcon7,
            int moveIcon8,
            int moveIcon9
    ){
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.icon1 = icons[moveIcon1];
        item.icon2 = icons[moveIcon2];
        item.icon3 = icons[moveIcon3];
        item.icon4 = icons[moveIcon4];
        item.icon5 = icons[moveIcon5];
        item.icon6 = icons[moveIcon6];
        item.icon7 = icons[moveIcon7];
        item.icon8 = icons[moveIcon8];
        item.icon9 = icons[moveIcon9];

        return item;
    }

    /**
     * The null check covers calls made before onCreateView. When the page becomes visible it
     * re-binds, so a direction change made on another page is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (specialAttacksAdapter != null) {
                specialAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
