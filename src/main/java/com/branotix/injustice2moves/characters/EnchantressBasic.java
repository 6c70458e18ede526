/*
 * Builds the basic-moves page for the character named by R.string.char_enchantress as a Fragment.
 * onCreateView titles the activity, sets up a divided vertical RecyclerView and gives a
 * BasicAttacksAdapter two row lists from getBasicAttacks and getBasicAttacksLeft. Each builder
 * walks a fixed title array and uses addMoves and jumpAttacks to decide whether a row takes five,
 * nine or three entries from its icon-index array. Each entry is turned into a drawable through
 * the icons array from ButtonSelectionLayout. Tapping any row flips the static
 * DisplayMoves.facingRight flag and refreshes the adapter, and setUserVisibleHint refreshes it
 * again when the page becomes visible.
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

public class EnchantressBasic extends Fragment {
    /**
     * Null until onCreateView has run. Both the click listener and setUserVisibleHint refresh it.
     */
    private BasicAttacksAdapter basicAttacksAdapter;
    private int[] icons, addMoves;
    /**
     * Title position that is passed to the adapter. The builders also use it as a base: titles
     * jumpAttacks + 3 to jumpAttacks + 6 become nine-slot rows.
     */
    private int jumpAttacks;

    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        String character = getString(R.string.char_enchantress);
        ((TextView) getActivity().findViewById(R.id.character_title)).setText(character.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout button = new ButtonSelectionLayout(getActivity());
        // Must come before the builder calls below, which index into icons.
        icons = button.getIcons();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView mRecyclerView = rootView.findViewById(R.id.character_recycler_view);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLayoutManager(mLayoutManager);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                mRecyclerView.getContext(), mLayoutManager.getOrientation());
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);

        // Ascending positions of the eight five-slot rows. All of them are below 22, so none falls
        // in the nine-slot range, which the loop checks after this array.
        addMoves = new int[]{9, 10, 11, 13, 14, 15, 16, 17};
        // With the value 19, the nine-slot rows are titles 22 to 25.
        jumpAttacks = 19;

        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, jumpAttacks);
        mRecyclerView.setAdapter(basicAttacksAdapter);
        // A tap on any row toggles the facing direction; the position is ignored.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView direction = getActivity().findViewById(R.id.facing_direction);
                // The flag is static and survives this fragment. Each branch updates the direction
                // image and binds every row again.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    direction.setImageResource(R.mipmap.player_facing_left);
                    basicAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    direction.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * Each title is checked in a fixed order: first as an addMoves match, then against the
     * jumpAttacks + 3 to + 6 range, and otherwise it becomes a three-slot row. iconNum moves
     * forward by the number of slots each row used.
     */
    private List<MovesListItems> getBasicAttacks () {
        List<MovesListItems> movesList = new ArrayList<>();

        String title[] = {"Quick Spell", "Simple Sorcery", "Jinx Jab", "Cursed Push", "Slicing Athame", "Witch's Elbow",
                "Pocket Magic", "Aura Blast", "Witch Twist", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Xibalba Strike", "\u2022 Close Xibalba Strike", "\u2022 Far Xibalba Strike", "\u2022 Meter Burn",
                "\u2022 Delay", "\u2022 Cancel", "Suicide Sweep", "Dark Beam", "Sweeping Athame", "Xanadu's Barrier",
                "Back Throw", "Forward Throw", "Witch Twist", "Xibalba Strike", "Roll Escape", "Up Air Escape",
                "Away Air Escape"};
        // Must hold 8 × 5 + 4 × 9 + 17 × 3 = 127 entries, in row order, and each must be a valid
        // index into icons. One missing or extra value shifts every later row, and too few entries
        // cause an ArrayIndexOutOfBoundsException.
        int iconValues[] = {0, 0, 5, 3, 13, 5, 2, 13, 5, 0, 0, 6, 3, 13, 6, 4, 13, 6, 2, 13, 6, 0, 0, 8, 3, 13, 8, 0, 0, 0, 0, 12, 0, 0,
                0, 14, 8, 4, 4, 15, 3, 3, 4, 13, 8, 0, 0, 0, 14, 3, 0, 0, 0, 14, 4, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2,
                13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 4, 15, 4, 13, 5, 13, 8, 0, 0, 3, 3, 12, 15, 2,
                3, 12, 0, 0, 4, 4, 12, 15, 2, 4, 12, 4, 4, 12, 1, 13, 12, 3, 13, 12};

        // Icon indices are consumed in order: 5 per additional move, 9 per bounce cancel, 3 otherwise
        int am = 0;
        // Trace: titles 0 to 8 take three entries each, so iconNum is 27 at i = 9. That title
        // matches addMoves[0] and takes entries 27–31, leaving 32.
        int iconNum = 0;
        for (int i = 0; i < title.length; i++) {
            if (i == addMoves[am]) {
                movesList.add(getAdditionalBasicAttacks(title[i], iconValues[iconNum], iconValues[iconNum + 1], iconValues[iconNum + 2],
                        iconValues[iconNum + 3], iconValues[iconNum + 4]));
                iconNum += 5;

                // am stops on the last entry, 17. Since i only grows past it, the leftover value
                // never matches again and the array is never overrun.
                if (am < addMoves.length - 1) {
                    am += 1;
                }
            } else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                movesList.add(getBounceCancels(title[i], iconValues[iconNum], iconValues[iconNum + 1], iconValues[iconNum + 2],
                        iconValues[iconNum + 3], iconValues[iconNum + 4], iconValues[iconNum + 5], iconValues[iconNum + 6],
                        iconValues[iconNum + 7], iconValues[iconNum + 8]));
                iconNum += 9;
            } else {
                movesList.add(getBasicAttacks(title[i], iconValues[iconNum], iconValues[iconNum + 1], iconValues[iconNum + 2]));
                iconNum += 3;
            }
        }

        return movesList;
    }

    /**
     * Mirrors getBasicAttacks with the same titles, the same rules and the same 127-entry
     * requirement; only the icon indices differ. This list is passed to the adapter as its second
     * list.
     */
    private List<MovesListItems> getBasicAttacksLeft () {
        List<MovesListItems> movesList = new ArrayList<>();

        String title[] = {"Quick Spell", "Simple Sorcery", "Jinx Jab", "Cursed Push", "Slicing Athame", "Witch's Elbow",
                "Pocket Magic", "Aura Blast", "Witch Twist", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Xibalba Strike", "\u2022 Close Xibalba Strike", "\u2022 Far Xibalba Strike", "\u2022 Meter Burn",
                "\u2022 Delay", "\u2022 Cancel", "Suicide Sweep", "Dark Beam", "Sweeping Athame", "Xanadu's Barrier",
                "Back Throw", "Forward Throw", "Witch Twist", "Xibalba Strike", "Roll Escape", "Up Air Escape",
                "Away Air Escape"};
        int iconValues[] = {0, 0, 5, 4, 13, 5, 2, 13, 5, 0, 0, 6, 4, 13, 6, 3, 13, 6, 2, 13, 6, 0, 0, 8, 4, 13, 8, 0, 0, 0, 0, 12, 0, 0,
                0, 14, 8, 4, 4, 15, 3, 3, 3, 13, 8, 0, 0, 0, 14, 4, 0, 0, 0, 14, 3, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2,
                13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 3, 15, 3, 13, 5, 13, 8, 0, 0, 4, 4, 12, 15, 2,
                4, 12, 0, 0, 3, 3, 12, 15, 2, 3, 12, 3, 3, 12, 1, 13, 12, 4, 13, 12};

        // Icon indices are consumed in order: 5 per additional move, 9 per bounce cancel, 3 otherwise
        int am = 0;
        int iconNum = 0;
        for (int i = 0; i < title.length; i++) {
            // Because this check comes first, a title that was both an addMoves entry and in the
            // nine-slot range would be built as a five-slot row.
            if (i == addMoves[am]) {
                movesList.add(getAdditionalBasicAttacks(title[i], iconValues[iconNum], iconValues[iconNum + 1], iconValues[iconNum + 2],
                        iconValues[iconNum + 3], iconValues[iconNum + 4]));
                iconNum += 5;

                if (am < addMoves.length - 1) {
                    am += 1;
                }
            } else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                movesList.add(getBounceCancels(title[i], iconValues[iconNum], iconValues[iconNum + 1], iconValues[iconNum + 2],
                        iconValues[iconNum + 3], iconValues[iconNum + 4], iconValues[iconNum + 5], iconValues[iconNum + 6],
                        iconValues[iconNum + 7], iconValues[iconNum + 8]));
                iconNum += 9;
            } else {
                movesList.add(getBasicAttacks(title[i], iconValues[iconNum], iconValues[iconNum + 1], iconValues[iconNum + 2]));
                iconNum += 3;
            }
        }

        return movesList;
    }

    /**
     * Three-slot row. It sets icon1 to icon3 only, each looked up through icons.
     */
    private MovesListItems getBasicAttacks(String moveTitle, int icon1, int icon2, int icon3) {
        MovesListItems movesListItems = new MovesListItems();

        movesListItems.moveTitle = moveTitle;
        movesListItems.icon1 = icons[icon1];
        movesListItems.icon2 = icons[icon2];
        movesListItems.icon3 = icons[icon3];

        return movesListItems;
    }

    /**
     * Five-slot row. It sets add1 to add5 and no iconN field, and each argument is an index into
     * icons.
     */
    private MovesListItems getAdditionalBasicAttacks(String moveTitle, int add1, int add2, int add3, int add4, int add5) {
        MovesListItems movesListItems = new MovesListItems();

        movesListItems.moveTitle = moveTitle;
        movesListItems.add1 = icons[add1];
        movesListItems.add2 = icons[add2];
        movesListItems.add3 = icons[add3];
        movesListItems.add4 = icons[add4];
        movesListItems.add5 = icons[add5];

        return movesListItems;
    }

    /**
     * Fills icon1 to icon9 in the same way as a nine-icon row. It is called only for titles 22 to
     * 25.
     */
    private MovesListItems getBounceCancels (String moveTitle, int icon1, int icon2, int icon3, int icon4, int icon5,
                                             int icon6, int icon7, int icon8, int icon9) {
        MovesListItems movesListItems = new MovesListItems();

        movesListItems.moveTitle = moveTitle;
        movesListItems.icon1 = icons[icon1];
        movesListItems.icon2 = icons[icon2];
        movesListItems.icon3 = icons[icon3];
        movesListItems.icon4 = icons[icon4];
        movesListItems.icon5 = icons[icon5];
        movesListItems.icon6 = icons[icon6];
        movesListItems.icon7 = icons[icon7];
        movesListItems.icon8 = icons[icon8];
        movesListItems.icon9 = icons[icon9];

        return movesListItems;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && basicAttacksAdapter != null) {
            basicAttacksAdapter.notifyDataSetChanged();
        }
    }
}
