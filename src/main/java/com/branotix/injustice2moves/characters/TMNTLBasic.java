/*
 * Shows the basic-attack list as rows in a RecyclerView, where tapping any row flips the
 * player-facing direction that other screens share. onCreateView loads the icon table, sets which
 * indexes are add-on rows and where the jump attacks begin, then builds right- and left-facing row
 * lists for BasicAttacksAdapter. Each builder walks the move names in order, taking 3 icon indexes
 * per row by default, 5 for add-on rows and 9 for four rows just after the jump-attack index. The
 * names, tables, addMoves and jumpAttacks must therefore stay in step.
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

/**
 * Fragment page whose rows are fixed at creation; only the shared facing flag and an adapter
 * refresh change the display.
 */
public class TMNTLBasic extends Fragment {

    /**
     * icons comes from ButtonSelectionLayout and is indexed by every table entry, up to 15.
     * addMoves must be ascending, because the builders advance through it only on a match.
     */
    private int[] icons, addMoves;
    /**
     * Not itself the index of a row the builders treat specially. Instead, indexes jumpAttacks+3
     * through jumpAttacks+6 (20–23 here) become nine-icon rows.
     */
    private int jumpAttacks;
    /**
     * Field so the click listener and setUserVisibleHint can refresh it; null until onCreateView
     * assigns it.
     */
    private BasicAttacksAdapter basicAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        String char_title = getString(R.string.char_leornardo);
        // Looked up in the host activity rather than the inflated view, so that layout must
        // contain it and the fragment must be attached.
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(char_title.toUpperCase());

        // The object is discarded, so only its constructor's effect matters here.
        new CheckFavorite(getContext(),
                          getActivity(),
                          getString(R.string.char_tmnt));

        // Icons
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Needed before getBasicAttacks() and getBasicAttacksLeft() run, since both index into
        // icons.
        icons = buttonSelectionLayout.getIcons();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), ((LinearLayoutManager) layoutManager).getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // That gives 6 five-icon rows and 4 nine-icon rows (20–23). The remaining 17 rows take 3
        // each, so each table needs 17×3 + 6×5 + 4×9 = 117 entries.
        addMoves = new int[] {9, 10, 11, 13, 14, 15};
        jumpAttacks = 17;

        // Both lists are built once here and read addMoves and jumpAttacks, so those must be set
        // first. Direction changes only notify the adapter.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(),
                                                      getBasicAttacksLeft(),
                                                      addMoves, jumpAttacks);
        recyclerView.setAdapter(basicAttacksAdapter);

        // Any tap toggles direction; the position argument is unused.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView imageView = getActivity().findViewById(R.id.facing_direction);

                // The flag is static and shared, and the image and adapter refresh follow
                // whichever value it now holds.
                if (DisplayMoves.facingRight) {

                    DisplayMoves.facingRight = false;
                    imageView.setImageResource(R.mipmap.player_facing_left);
                    basicAttacksAdapter.notifyDataSetChanged();

                } else {

                    DisplayMoves.facingRight = true;
                    imageView.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    /**
     * Builds the right-facing rows. Note that the no-argument overload builds the whole list,
     * while the four-argument getBasicAttacks builds one row.
     */
    private List<MovesListItems> getBasicAttacks() {

        List<MovesListItems> list = new ArrayList<>();

        String[] move = {"Bodacious Bash",
                "Side Slice",
                "Side Kick",
                "POWCHICKAWOWWOW",
                "Double Trouble",
                "Sewer Slam",
                "Rising Katana",
                "Gnarly Heel",
                "Ninja-Kick", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Blade Bash", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Double Kick", "Fierce Fist", "Spinning Blade",
                "Reverse Heel", "Back Throw", "Forward Throw", "Ninja Kick",
                "Blade Bash",
                "Roll Escape", "Up Air Escape", "Away Air Escape"};

        // Indexes into icons, consumed in groups of 3, 5 or 9 per move
        int[] iconsArray = {0, 0, 5, 3, 13, 5, 2, 13, 5, 0, 0, 6, 3, 13, 6, 4, 13, 6, 2, 13, 6, 0, 0, 8, 3, 13, 8, 0, 0, 0, 0,
                12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 4, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8,
                1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 4, 15, 4, 13, 5, 13, 8, 0, 0, 3, 3,
                12, 15, 2, 3, 12, 0, 0, 4, 4, 12, 15, 2, 4, 12, 4, 4, 12, 1, 13, 12, 3, 13, 12};

        // iconPattern reads forward through iconsArray; additionalMovesPattern points at the next
        // expected add-on index.
        int iconPattern = 0;
        int additionalMovesPattern = 0;

        for (int i = 0; i < move.length; i++) {

            // For example, i=0 through 8 take three entries each, reaching entry 27. Then i=9
            // matches addMoves[0] and takes 27–31, and i=12 misses addMoves[3]=13 and takes 42–44.
            if (i == addMoves[additionalMovesPattern]) {
                list.add(getAdditionalBasicAttacks(
                        move[i],
                        icons[iconsArray[iconPattern]],
                        icons[iconsArray[iconPattern + 1]],
                        icons[iconsArray[iconPattern + 2]],
                        icons[iconsArray[iconPattern + 3]],
                        icons[iconsArray[iconPattern + 4]]
                ));
                iconPattern += 5;

                // Once index 15 matches, the cursor stays on the last slot. Because no later i
                // equals 15, every remaining row falls to the other branches, and nothing reads
                // past the end of addMoves.
                if (additionalMovesPattern < addMoves.length - 1) {
                    additionalMovesPattern++;
                }
            } else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                // This range is checked only after the add-on test, so an index in both would be
                // an add-on row. For instance, i=20 reads entries 72–80 and i=23 reads 99–107.
                list.add(getBounceCancels(
                        move[i],
                        icons[iconsArray[iconPattern]],
                        icons[iconsArray[iconPattern + 1]],
                        icons[iconsArray[iconPattern + 2]],
                        icons[iconsArray[iconPattern + 3]],
                        icons[iconsArray[iconPattern + 4]],
                        icons[iconsArray[iconPattern + 5]],
                        icons[iconsArray[iconPattern + 6]],
                        icons[iconsArray[iconPattern + 7]],
                        icons[iconsArray[iconPattern + 8]]
                ));
                iconPattern += 9;
            } else {
                // Default three-icon row. The last one, i=26, reads entries 114–116, which ends
                // the table exactly.
                list.add(getBasicAttacks(
                        move[i],
                        icons[iconsArray[iconPattern]],
                        icons[iconsArray[iconPattern + 1]],
                        icons[iconsArray[iconPattern + 2]]
                ));
                iconPattern += 3;
            }
        }

        return list;
    }

    /**
     * Uses the same names and the same walk as getBasicAttacks(); only the index table differs,
     * and it must keep the same 117-entry length and grouping.
     */
    private List<MovesListItems> getBasicAttacksLeft() {

        List<MovesListItems> list = new ArrayList<>();

        String[] move = {"Bodacious Bash",
                "Side Slice",
                "Side Kick",
                "POWCHICKAWOWWOW",
                "Double Trouble",
                "Sewer Slam",
                "Rising Katana",
                "Gnarly Heel",
                "Ninja-Kick", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Blade Bash", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Double Kick", "Fierce Fist", "Spinning Blade",
                "Reverse Heel", "Back Throw", "Forward Throw", "Ninja Kick",
                "Blade Bash",
                "Roll Escape", "Up Air Escape", "Away Air Escape"};

        // Indexes into icons for the left-facing layout
        int[] iconsArrayLeft = {0, 0, 5, 4, 13, 5, 2, 13, 5, 0, 0, 6, 4, 13, 6, 3, 13, 6, 2, 13, 6, 0, 0, 8, 4, 13, 8, 0, 0, 0, 0,
                12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 3, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8,
                1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 3, 15, 3, 13, 5, 13, 8, 0, 0, 4, 4,
                12, 15, 2, 4, 12, 0, 0, 3, 3, 12, 15, 2, 3, 12, 3, 3, 12, 1, 13, 12, 4, 13, 12};

        int iconPattern = 0;
        int additionalMovesPattern = 0;

        for (int i = 0; i < move.length; i++) {

            // Branch order and cursor handling match the right-facing builder.
            if (i == addMoves[additionalMovesPattern]) {
                list.add(getAdditionalBasicAttacks(
                        move[i],
                        icons[iconsArrayLeft[iconPattern]],
                        icons[iconsArrayLeft[iconPattern + 1]],
                        icons[iconsArrayLeft[iconPattern + 2]],
                        icons[iconsArrayLeft[iconPattern + 3]],
                        icons[iconsArrayLeft[iconPattern + 4]]
                ));
                iconPattern += 5;

                if (additionalMovesPattern < addMoves.length - 1) {
                    additionalMovesPattern++;
                }
            } else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                list.add(getBounceCancels(
                        move[i],
                        icons[iconsArrayLeft[iconPattern]],
                        icons[iconsArrayLeft[iconPattern + 1]],
                        icons[iconsArrayLeft[iconPattern + 2]],
                        icons[iconsArrayLeft[iconPattern + 3]],
                        icons[iconsArrayLeft[iconPattern + 4]],
                        icons[iconsArrayLeft[iconPattern + 5]],
                        icons[iconsArrayLeft[iconPattern + 6]],
                        icons[iconsArrayLeft[iconPattern + 7]],
                        icons[iconsArrayLeft[iconPattern + 8]]
                ));
                iconPattern += 9;
            } else {
                list.add(getBasicAttacks(
                        move[i],
                        icons[iconsArrayLeft[iconPattern]],
                        icons[iconsArrayLeft[iconPattern + 1]],
                        icons[iconsArrayLeft[iconPattern + 2]]
                ));
                iconPattern += 3;
            }
        }

        return list;
    }

    /**
     * Sets moveTitle and icon1–icon3 only; every other field keeps whatever MovesListItems gives
     * it.
     */
    private MovesListItems getBasicAttacks(String move, int icon1, int icon2, int icon3) {

        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = move;
        movesListItems.icon1 = icon1;
        movesListItems.icon2 = icon2;
        movesListItems.icon3 = icon3;

        return movesListItems;
    }

    /**
     * Fills add1–add5 rather than the icon fields, for the indexes listed in addMoves.
     */
    private MovesListItems getAdditionalBasicAttacks(String move,
                                                     int add1, int add2, int add3, int add4, int add5) {

        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = move;
        movesListItems.add1 = add1;
        movesListItems.add2 = add2;
        movesListItems.add3 = add3;
        movesListItems.add4 = add4;
        movesListItems.add5 = add5;

        return movesListItems;
    }

    /**
     * Same field layout as a nine-icon row, used for indexes jumpAttacks+3 through jumpAttacks+6.
     */
    private MovesListItems getBounceCancels(String move, int icon1, int icon2, int icon3, int icon4,
                                            int icon5, int icon6, int icon7, int icon8, int icon9) {

        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = move;
        movesListItems.icon1 = icon1;
        movesListItems.icon2 = icon2;
        movesListItems.icon3 = icon3;
        movesListItems.icon4 = icon4;
        movesListItems.icon5 = icon5;
        movesListItems.icon6 = icon6;
        movesListItems.icon7 = icon7;
        movesListItems.icon8 = icon8;
        movesListItems.icon9 = icon9;

        return movesListItems;
    }

    /**
     * Refreshes when the page becomes visible, because the shared facing flag may have changed
     * meanwhile. A hint that comes before onCreateView finds the adapter null and does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && basicAttacksAdapter != null) {
            basicAttacksAdapter.notifyDataSetChanged();
        }
    }
}
