/*
 * Shows the Joker's basic attacks as a vertical list. Each row is built from a title table and an
 * icon-index table, and there is one set of tables for facing right and one for facing left.
 * onCreateView loads the icon array and sets additionalAttacks and bounceCancels before building
 * either list, because both builders read those fields. Tapping any row flips the static
 * DisplayMoves.facingRight flag, swaps the facing image in the host activity and redraws the list.
 * setUserVisibleHint redraws again when the page is shown, so a flip made on another page is
 * picked up.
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

public class JokerBasic extends Fragment {
    /**
     * Icon resources from ButtonSelectionLayout. Every number in the iconNum tables is an index
     * into this array, so it must be filled before any row is built.
     */
    private int[] iconInt;
    private BasicAttacksAdapter basicAttackAdapter;
    /**
     * Positions in attackTitles that take five icons instead of three. They must be ascending,
     * because the builder only ever compares i with the next unmatched entry.
     */
    private int[] additionalAttacks;
    /**
     * Base for the nine-icon rows. Positions bounceCancels + 3 to bounceCancels + 6 inclusive use
     * nine icons, which with 17 means rows 20 to 23.
     */
    private int bounceCancels;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View recyclerView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String charName = getString(R.string.char_joker);
        // The title view belongs to the host activity's layout, not to this fragment's inflated
        // view, so it is looked up through getActivity().
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(charName.toUpperCase());

        // The instance is not kept; only its constructor's work matters here.
        new CheckFavorite(getContext(), getActivity(), charName);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        iconInt = buttonSelectionLayout.getIcons();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView basicAttackList = recyclerView.findViewById(R.id.character_recycler_view);
        basicAttackList.setHasFixedSize(true);
        basicAttackList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItem = new DividerItemDecoration(basicAttackList.getContext(), ((LinearLayoutManager) layoutManager).getOrientation());
        dividerItem.setDrawable(ContextCompat.getDrawable(basicAttackList.getContext(), R.drawable.divider));
        basicAttackList.addItemDecoration(dividerItem);

        // These two assignments must come before the adapter line, because getBasicAttacks and
        // getBasicAttacksLeft read both fields while the adapter's arguments are evaluated.
        additionalAttacks = new int[]{9, 10, 11, 13, 14, 15};
        bounceCancels = 17;
        basicAttackAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), additionalAttacks, bounceCancels);
        basicAttackList.setAdapter(basicAttackAdapter);

        // The position is ignored: a tap anywhere in the list toggles the facing direction.
        basicAttackList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    basicAttackAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    basicAttackAdapter.notifyDataSetChanged();
                }

            }
        }));

        return recyclerView;
    }

    /**
     * Walks attackTitles with two cursors: attack points at the next entry in additionalAttacks,
     * and icon points at the next unused slot in iconNum. Depending on its branch, each row
     * consumes 5, 9 or 3 indices, so iconNum must list rows in title order with exactly those
     * widths. A missing or extra entry shifts every later row. Trace: rows 0 to 8 take 3 each, so
     * row 9 starts at 27. Rows 9 to 12 add 18, so row 13 starts at 45. Rows 13 to 19 add 27, so
     * row 20 starts at 72. Rows 20 to 23 take 9 each, which leaves rows 24 to 26 at 108, 111 and
     * 114.
     */
    private List<MovesListItems> getBasicAttacks() {
        List<MovesListItems> data = new ArrayList<>();
        String[] attackTitles = {"Face Slash", "Footsie", "Knee Slapper", "Clown Slam", "Stab-Aroo",
                "Belly Buster", "Jaw Breaker", "Silly Boot", "Crowbar Slam", "\u2022 Meter Burn",
                "\u2022 Delay", "\u2022 Cancel", "Crown Smash", "\u2022 Meter Burn", "\u2022 Delay",
                "\u2022 Cancel", "Fun Slide", "Straight Heel", "Hinge Kick", "Flying Crowbar",
                "Back Throw", "Forward Throw", "Crowbar Slam", "Crown Smash", "Roll Escape",
                "Up Air Escape", "Away Air Escape"};

        int[] iconNum = {0, 0, 5, 3, 13, 5, 2, 13, 5, 0, 0, 6, 3, 13, 6, 4, 13, 6, 2, 13, 6, 0, 0,
                8, 3, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 4, 13, 8, 0, 0, 0, 0, 12,
                0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9,
                15, 5, 13, 8, 9, 13, 4, 15, 4, 13, 5, 13, 8, 0, 0, 3, 3, 12, 15, 2, 3, 12, 0, 0, 4, 4,
                12, 15, 2, 4, 12, 4, 4, 12, 1, 13, 12, 3, 13, 12};

        int attack = 0;
        int icon = 0;
        for (int i = 0; i < attackTitles.length; i++) {
            // This test runs before the bounce-range test, so a position listed in both would
            // become a five-icon row.
            if (i == additionalAttacks[attack]) {
                data.add(getAdditionalBasicAttacks(attackTitles[i], iconNum[icon], iconNum[icon + 1],
                        iconNum[icon + 2], iconNum[icon + 3], iconNum[icon + 4]));

                icon += 5;
                // Once the last entry (15) is matched, attack stays at the last index, which keeps
                // the array read in range. Later positions never equal 15 again, so they fall
                // through to the other branches.
                if (attack < additionalAttacks.length - 1) {
                    attack += 1;
                }
            } else if (i >= bounceCancels + 3 && i <= bounceCancels + 6) {
                data.add(getBounceCancels(attackTitles[i], iconNum[icon], iconNum[icon + 1],
                        iconNum[icon + 2], iconNum[icon + 3], iconNum[icon + 4], iconNum[icon + 5],
                        iconNum[icon + 6], iconNum[icon + 7], iconNum[icon + 8]));

                icon += 9;
            } else {
                data.add(getBasicAttacks(attackTitles[i], iconNum[icon], iconNum[icon + 1],
                        iconNum[icon + 2]));

                icon += 3;
            }
        }

        return data;
    }

    /**
     * Uses the same walk and the same row widths as getBasicAttacks, with only some icon indices
     * differing, so the two lists line up row for row.
     */
    private List<MovesListItems> getBasicAttacksLeft() {
        List<MovesListItems> data = new ArrayList<>();
        String[] attackTitles = {"Face Slash", "Footsie", "Knee Slapper", "Clown Slam", "Stab-Aroo",
                "Belly Buster", "Jaw Breaker", "Silly Boot", "Crowbar Slam", "\u2022 Meter Burn",
                "\u2022 Delay", "\u2022 Cancel", "Crown Smash", "\u2022 Meter Burn", "\u2022 Delay",
                "\u2022 Cancel", "Fun Slide", "Straight Heel", "Hinge Kick", "Flying Crowbar",
                "Back Throw", "Forward Throw", "Crowbar Slam", "Crown Smash", "Roll Escape",
                "Up Air Escape", "Away Air Escape"};

        int[] iconNum = {0, 0, 5, 4, 13, 5, 2, 13, 5, 0, 0, 6, 4, 13, 6, 3, 13, 6, 2, 13, 6,
                0, 0, 8, 4, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 3, 13, 8, 0,
                0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8, 1, 13, 5, 1, 13, 6, 1,
                13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 3, 15, 3, 13, 5, 13, 8, 0, 0, 4, 4,
                12, 15, 2, 4, 12, 0, 0, 3, 3, 12, 15, 2, 3, 12, 3, 3, 12, 1, 13, 12, 4, 13, 12};

        int attack = 0;
        int icon = 0;
        for (int i = 0; i < attackTitles.length; i++) {
            if (i == additionalAttacks[attack]) {
                data.add(getAdditionalBasicAttacks(attackTitles[i], iconNum[icon], iconNum[icon + 1],
                        iconNum[icon + 2], iconNum[icon + 3], iconNum[icon + 4]));

                icon += 5;
                if (attack < additionalAttacks.length - 1) {
                    attack += 1;
                }
            } else if (i >= bounceCancels + 3 && i <= bounceCancels + 6) {
                data.add(getBounceCancels(attackTitles[i], iconNum[icon], iconNum[icon + 1],
                        iconNum[icon + 2], iconNum[icon + 3], iconNum[icon + 4], iconNum[icon + 5],
                        iconNum[icon + 6], iconNum[icon + 7], iconNum[icon + 8]));

                icon += 9;
            } else {
                data.add(getBasicAttacks(attackTitles[i], iconNum[icon], iconNum[icon + 1],
                        iconNum[icon + 2]));

                icon += 3;
            }
        }

        return data;
    }

    /**
     * Each argument is an index into iconInt, not a resource. A value past the end of iconInt
     * throws ArrayIndexOutOfBoundsException. Only icon1 to icon3 are filled.
     */
    private MovesListItems getBasicAttacks(String title, int a, int b, int c) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = title;
        moves.icon1 = iconInt[a];
        moves.icon2 = iconInt[b];
        moves.icon3 = iconInt[c];

        return moves;
    }

    /**
     * Fills add1 to add5 rather than icon1 to icon5, so these rows carry their icons in a separate
     * set of fields.
     */
    private MovesListItems getAdditionalBasicAttacks(String title, int a, int b, int c, int d, int e) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = title;
        moves.add1 = iconInt[a];
        moves.add2 = iconInt[b];
        moves.add3 = iconInt[c];
        moves.add4 = iconInt[d];
        moves.add5 = iconInt[e];

        return moves;
    }

    private MovesListItems getBounceCancels(String title, int a, int b, int c, int d, int e,
                                            int f, int g, int h, int i) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = title;
        moves.icon1 = iconInt[a];
        moves.icon2 = iconInt[b];
        moves.icon3 = iconInt[c];
        moves.icon4 = iconInt[d];
        moves.icon5 = iconInt[e];
        moves.icon6 = iconInt[f];
        moves.icon7 = iconInt[g];
        moves.icon8 = iconInt[h];
        moves.icon9 = iconInt[i];

        return moves;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (basicAttackAdapter != null) basicAttackAdapter.notifyDataSetChanged();
        }
    }
}
