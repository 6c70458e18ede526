/*
 * Shows the special-move list as rows in a RecyclerView, where tapping any row flips the
 * player-facing direction that other screens share. onCreateView loads the icon table, sets which
 * move indexes are add-on rows and which one is the super, then builds a right-facing and a
 * left-facing row list and hands both to SpecialAttacksAdapter. Each builder walks the move names
 * in order and takes 9, 5 or 3 icon indexes per row, so the names, index tables, addMoves and
 * superMove must stay in step.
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
 * Fragment page whose rows never change after creation; only the shared facing flag and an adapter
 * refresh alter what is shown.
 */
public class TMNTDSpecial extends Fragment {

    /**
     * icons is filled from ButtonSelectionLayout, and every table entry below indexes it, so it
     * must hold at least 16 entries because the tables reach 15. addMoves must be ascending.
     */
    private int[] icons, addMoves;
    /**
     * Index in the move array of the single row that takes three icons.
     */
    private int superMove;
    /**
     * Kept as a field so the click listener and setUserVisibleHint can refresh it; it is null
     * until onCreateView runs.
     */
    private SpecialAttacksAdapter specialAttacksAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        String char_title = getString(R.string.char_donatello);
        // The title view is looked up in the host activity, not in the inflated view, so the
        // activity layout must contain it and the fragment must be attached.
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(char_title.toUpperCase());

        // The instance is not kept, so only what its constructor does takes effect here.
        new CheckFavorite(getContext(), getActivity(), getString(R.string.char_tmntdon));

        // Icons
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must be assigned before getSpecialAttacks() and getSpecialAttacksLeft() run below,
        // because both index into it.
        icons = buttonSelectionLayout.getIcons();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // The divider follows the layout manager's orientation, which is vertical for a
        // LinearLayoutManager built from a context alone.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), ((LinearLayoutManager) layoutManager).getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // With these values there are 11 add-on rows and one super row at 19. The other 8 indexes
        // (0, 4, 6, 8, 11, 13, 15, 17) take 9 icons each, so each table needs 8×9 + 11×5 + 3 = 130
        // entries.
        addMoves = new int[] {1, 2, 3, 5, 7, 9, 10, 12, 14, 16, 18};
        superMove = 19;

        // Both lists are built once, here, and both read addMoves and superMove set just above.
        // Flipping direction later only notifies the adapter and does not rebuild them.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(),
                                                          getSpecialAttacksLeft(),
                                                          addMoves, superMove);
        recyclerView.setAdapter(specialAttacksAdapter);

        // Every tap toggles the direction; the tapped position is ignored.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView imageView = getActivity().findViewById(R.id.facing_direction);

                // facingRight is static, so the new value is seen by other screens too. The image
                // and the adapter refresh keep the display in line with it.
                if (DisplayMoves.facingRight) {

                    DisplayMoves.facingRight = false;
                    imageView.setImageResource(R.mipmap.player_facing_left);
                    specialAttacksAdapter.notifyDataSetChanged();

                } else {

                    DisplayMoves.facingRight = true;
                    imageView.setImageResource(R.mipmap.player_facing_right);
                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    /**
     * Builds the right-facing rows in move-array order. The adapter receives this list alongside
     * the left-facing one.
     */
    private List<MovesListItems> getSpecialAttacks() {

        List<MovesListItems> list = new ArrayList<>();

        String[] move = {"Turtling", "\u2022 Delay", "\u2022 Cancel", "\u2022 Meter Burn",
                "Spinning Splinters",
                "\u2022 Meter Burn",
                "Pokey Dokey", "\u2022 Meter Burn",
                "Shellicopter", "\u2022 Meter Burn", "\u2022 Forward Meter Burn",
                "Bombshell", "\u2022 Meter Burn",
                "Close Bombshell", "\u2022 Meter Burn",
                "Far Bombshell", "\u2022 Meter Burn",
                "(Air) Krang Tang", "\u2022 Meter Burn",
                "Shell Shock"};

        // Indexes into icons, consumed in groups of 9, 5 or 3 per move
        int[] iconsArray = {0, 0, 0, 0, 0, 0, 2, 3, 5, 0, 0, 0, 14, 5, 4, 4, 15, 3, 3, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 3, 4,
                6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 3, 4, 8, 0, 0, 0, 0, 12,
                0, 0, 0, 12, 4, 0, 0, 0, 0, 0, 0, 2, 3, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 2, 3, 8, 3, 0, 0, 0, 0, 12, 0,
                0, 0, 0, 0, 2, 3, 8, 4, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 8, 0, 0, 0, 0, 12, 11, 13, 12};

        // iconPattern is the read cursor into iconsArray, and additionalMovesPattern is the cursor
        // into addMoves. The cursor only moves forward on a match, which is why addMoves must be
        // sorted.
        int iconPattern = 0;
        int additionalMovesPattern = 0;

        for (int i = 0; i < move.length; i++) {

            // For example, i=0 misses addMoves[0]=1 and takes entries 0–8. Then i=1, 2 and 3 match
            // in turn and take 9–13, 14–18 and 19–23, and i=4 takes nine entries, 24–32.
            if (i == addMoves[additionalMovesPattern]) {
                list.add(getAdditionalMoveAttacks(
                        move[i],
                        icons[iconsArray[iconPattern]],
                        icons[iconsArray[iconPattern + 1]],
                        icons[iconsArray[iconPattern + 2]],
                        icons[iconsArray[iconPattern + 3]],
                        icons[iconsArray[iconPattern + 4]]
                ));

                iconPattern += 5;

                // After index 18 matches, the cursor stays on the last slot. As a result, i=19
                // compares against 18 and falls through to the super branch. Without this clamp,
                // i=19 would read addMoves[11] and throw.
                if (additionalMovesPattern < addMoves.length - 1) {
                    additionalMovesPattern++;
                }

            } else if (i == superMove) {
                // The add-on test runs first, so an index listed in both would become an add-on
                // row. Here i=19 reads entries 127–129, the last three in the table.
                list.add(getSpecialAttacks(
                        move[i],
                        icons[iconsArray[iconPattern]],
                        icons[iconsArray[iconPattern + 1]],
                        icons[iconsArray[iconPattern + 2]]
                ));
                iconPattern += 3;

            } else {
                // Any index that is neither an add-on nor the super takes a full nine-entry group.
                list.add(getSpecialAttacks(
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
            }
        }

        return list;
    }

    /**
     * Uses the same move names and the same walk as getSpecialAttacks(); only the index table
     * differs. That table must keep the same 130-entry length and group layout.
     */
    private List<MovesListItems> getSpecialAttacksLeft() {

        List<MovesListItems> list = new ArrayList<>();

        String[] move = {"Turtling", "\u2022 Delay", "\u2022 Cancel", "\u2022 Meter Burn",
                "Spinning Splinters",
                "\u2022 Meter Burn",
                "Pokey Dokey", "\u2022 Meter Burn",
                "Shellicopter", "\u2022 Meter Burn", "\u2022 Forward Meter Burn",
                "Bombshell", "\u2022 Meter Burn",
                "Close Bombshell", "\u2022 Meter Burn",
                "Far Bombshell", "\u2022 Meter Burn",
                "(Air) Krang Tang", "\u2022 Meter Burn",
                "Shell Shock"};

        // Indexes into icons for the left-facing layout
        int[] iconsArrayLeft = {0, 0, 0, 0, 0, 0, 2, 4, 5, 0, 0, 0, 14, 5, 4, 4, 15, 3, 3, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 4, 3,
                6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 4, 3, 8, 0, 0, 0, 0, 12,
                0, 0, 0, 12, 3, 0, 0, 0, 0, 0, 0, 2, 4, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 2, 4, 8, 4, 0, 0, 0, 0, 12, 0,
                0, 0, 0, 0, 2, 4, 8, 3, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 8, 0, 0, 0, 0, 12, 11, 13, 12};

        int iconPattern = 0;
        int additionalMovesPattern = 0;

        for (int i = 0; i < move.length; i++) {

            // The cursor logic is the same as in the right-facing builder, including the clamp
            // after the last add-on index.
            if (i == addMoves[additionalMovesPattern]) {
                list.add(getAdditionalMoveAttacks(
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

            } else if (i == superMove) {
                list.add(getSpecialAttacks(
                        move[i],
                        icons[iconsArrayLeft[iconPattern]],
                        icons[iconsArrayLeft[iconPattern + 1]],
                        icons[iconsArrayLeft[iconPattern + 2]]
                ));
                iconPattern += 3;

            } else {
                list.add(getSpecialAttacks(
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
            }
        }

        return list;
    }

    /**
     * Java picks between the same-named overloads by argument count, and the no-argument version
     * builds the whole list. This one sets only moveTitle and icon1–icon3.
     */
    private MovesListItems getSpecialAttacks(String move,
                                             int icon1, int icon2, int icon3) {

        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = move;
        movesListItems.icon1 = icon1;
        movesListItems.icon2 = icon2;
        movesListItems.icon3 = icon3;

        return movesListItems;
    }

    /**
     * Fills the add1–add5 fields instead of the icon fields, which is used for rows listed in
     * addMoves.
     */
    private MovesListItems getAdditionalMoveAttacks(String move,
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
     * Nine-icon row used for every index that is neither an add-on nor the super.
     */
    private MovesListItems getSpecialAttacks(String move,
                                             int icon1, int icon2, int icon3, int icon4, int icon5,
                                             int icon6, int icon7, int icon8, int icon9) {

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
     * Refreshes on becoming visible, since facingRight may have been flipped while another page
     * was shown. The adapter is assigned only in onCreateView, so a call that arrives before the
     * view exists skips the refresh.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && specialAttacksAdapter != null) {
            specialAttacksAdapter.notifyDataSetChanged();
        }
    }
}
