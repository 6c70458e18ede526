/*
 * Builds the special-moves page for the character named by R.string.char_drfate as a Fragment.
 * onCreateView sets the activity's title and prepares a divided vertical RecyclerView. It then
 * gives a SpecialAttacksAdapter two row lists, built by getSpecialAttacks and
 * getSpecialAttacksLeft. Each builder walks a fixed title array and uses addMoves, superMove and
 * title 15 to decide how many entries of its icon-index array each row takes; each entry becomes a
 * drawable through the icons array from ButtonSelectionLayout. Tapping any row flips the static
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.DisplayMoves;
import com.branotix.injustice2moves.R;

import java.util.ArrayList;
import java.util.List;

public class DrFateSpecial extends Fragment {
    /**
     * Kept as a field so that the click listener and setUserVisibleHint can refresh it. It stays
     * null until onCreateView has run.
     */
    private SpecialAttacksAdapter specialAttacksAdapter;
    /**
     * icons turns each small integer in the icon-index arrays into a drawable. addMoves lists, in
     * ascending order, the title positions built as five-slot rows. onCreateView fills both before
     * the row builders read them.
     */
    private int[] icons, addMoves;
    /**
     * Title position of the single three-slot row, set to the last title, index 28.
     */
    private int superMove;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        String character = getString(R.string.char_drfate);
        ((TextView) getActivity().findViewById(R.id.character_title)).setText(character.toUpperCase());
        // The instance is not kept; it is created only for what its constructor does with this
        // character name and the activity.
        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout button = new ButtonSelectionLayout(getActivity());
        // Must run before the two builders are called for the adapter, because every row builder
        // indexes into icons.
        icons = button.getIcons();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        final RecyclerView mRecyclerView = rootView.findViewById(R.id.character_recycler_view);
        // Tells RecyclerView that changes to its items will not change the list's own size, so it
        // can skip measuring itself on updates.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLayoutManager(mLayoutManager);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                mRecyclerView.getContext(), mLayoutManager.getOrientation());
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);

        // Must be ascending, because each builder keeps one pointer into this array and moves it
        // forward only after a match. These 15 positions are the bullet rows, each taking 5 icon
        // entries.
        addMoves = new int[]{1, 3, 4, 6, 8, 10, 12, 14, 16, 18, 19, 21, 23, 25, 27};
        superMove = 28;

        // Besides the two row lists, the adapter receives addMoves, superMove, and a one-element
        // array holding 15. Title 15 is the row that the builders give the bar title "Power of
        // Apep".
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, new int[]{15}, superMove);
        mRecyclerView.setAdapter(specialAttacksAdapter);
        // A tap on any row toggles the facing direction; the tapped position is ignored.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView direction = getActivity().findViewById(R.id.facing_direction);
                // DisplayMoves.facingRight is static, so its value outlives this fragment. Each
                // branch swaps the direction image and calls notifyDataSetChanged so every row is
                // bound again.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    direction.setImageResource(R.mipmap.player_facing_left);
                    specialAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    direction.setImageResource(R.mipmap.player_facing_right);
                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * Builds the first row list. Each title is checked in a fixed order: first as an addMoves
     * position, then as superMove, then as index 15, and otherwise it becomes a nine-slot row.
     * iconNum moves forward by the number of slots each row used, so the icon array must list its
     * values in exactly the row order.
     */
    private List<MovesListItems> getSpecialAttacks () {
        List<MovesListItems> movesList = new ArrayList<>();

        String title[] = {"Amon Ra Blast", "\u2022 Meter Burn", "Displacer Orb", "\u2022 Meter Burn", "\u2022 Cancel",
                "Breath of Life", "\u2022 Meter Burn", "Behind Breath of Life", "\u2022 Meter Burn", "Glyph of Osiris",
                "\u2022 Meter Burn", "Spell of Judgement", "\u2022 Final Judgement", "Sharidium's Lock",
                "\u2022 Meter Burn", "Apophis Blast", "\u2022 Meter Burn", "Chaos Orb", "\u2022 Meter Burn",
                "\u2022 Cancel", "Nabu's Curse", "\u2022 Meter Burn", "Behind Nabu's Curse", "\u2022 Meter Burn",
                "Glyph of Anubis", "\u2022 Meter Burn", "Spell of Punishment", "\u2022 Final Punishment",
                "The Amulet of Anubis"};
        // Needs 15 × 5 + 3 + 13 × 9 = 195 entries, in row order. That covers 15 addMoves rows, one
        // super row and 13 other rows. With fewer entries an ArrayIndexOutOfBoundsException is
        // thrown, and adding or removing one value shifts every later row. Each value must also be
        // a valid index into icons.
        int iconValues[] = {0, 0, 0, 0, 0, 0, 2, 4 ,5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 5, 0, 0, 2, 3, 12, 4, 4, 15, 3, 3, 0, 0, 0, 0, 0, 0, 2, 4, 6, 0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 2, 4, 6, 3, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 8, 0, 0, 2, 4, 8, 0, 0, 0, 0, 0,
                0, 2, 2, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 5, 0, 0, 2, 3, 12, 4, 4, 15, 3, 3, 0, 0, 0,
                0, 0, 0, 2, 4, 6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 2, 4, 6, 3, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 6, 0, 0, 0, 0, 12, 0, 0,
                0, 0, 0, 0, 2, 3, 8, 0, 0, 2, 4, 8, 11, 13, 12};

        // Icon indices are consumed in order: 5 per additional move, 3 for the super move, 9 otherwise
        int am = 0;
        // Trace: i = 0 is no addMoves entry, so it takes entries 0–8 and iconNum becomes 9. i = 1
        // matches addMoves[0] and takes entries 9–13, leaving 14. i = 2 takes entries 14–22.
        int iconNum = 0;
        for (int i = 0; i < title.length; i++) {
            if (i == addMoves[am]) {
                movesList.add(getAdditionalMoveAttacks(title[i], iconValues[iconNum], iconValues[iconNum + 1],
                        iconValues[iconNum + 2], iconValues[iconNum + 3], iconValues[iconNum + 4]));
                iconNum += 5;

                // The pointer stops on the last entry, 27, instead of running past the end of the
                // array. Since i only grows beyond 27, that leftover value never matches again.
                if (am < addMoves.length - 1) {
                    am += 1;
                }
            } else if (i == superMove) {
                movesList.add(getSpecialAttacks(title[i], iconValues[iconNum], iconValues[iconNum + 1],
                        iconValues[iconNum + 2]));
                iconNum += 3;

            } else if (i == 15) {
                movesList.add(getSpecialAttacks("Power of Apep", title[i], iconValues[iconNum], iconValues[iconNum + 1],
                        iconValues[iconNum + 2], iconValues[iconNum + 3], iconValues[iconNum + 4], iconValues[iconNum + 5],
                        iconValues[iconNum + 6], iconValues[iconNum + 7], iconValues[iconNum + 8]));
                iconNum += 9;
            } else {
                movesList.add(getSpecialAttacks(title[i], iconValues[iconNum], iconValues[iconNum + 1], iconValues[iconNum + 2],
                        iconValues[iconNum + 3], iconValues[iconNum + 4], iconValues[iconNum + 5], iconValues[iconNum + 6],
                        iconValues[iconNum + 7], iconValues[iconNum + 8]));
                iconNum += 9;
            }
        }

        return movesList;
    }

    /**
     * Uses the same titles, the same row rules and the same 195-entry requirement as
     * getSpecialAttacks; only the icon indices differ. This list is passed to the adapter as its
     * second list.
     */
    private List<MovesListItems> getSpecialAttacksLeft () {
        List<MovesListItems> movesList = new ArrayList<>();

        String title[] = {"Amon Ra Blast", "\u2022 Meter Burn", "Displacer Orb", "\u2022 Meter Burn", "\u2022 Cancel",
                "Breath of Life", "\u2022 Meter Burn", "Behind Breath of Life", "\u2022 Meter Burn", "Glyph of Osiris",
                "\u2022 Meter Burn", "Spell of Judgement", "\u2022 Final Judgement", "Sharidium's Lock",
                "\u2022 Meter Burn", "Apophis Blast", "\u2022 Meter Burn", "Chaos Orb", "\u2022 Meter Burn",
                "\u2022 Cancel", "Nabu's Curse", "\u2022 Meter Burn", "Behind Nabu's Curse", "\u2022 Meter Burn",
                "Glyph of Anubis", "\u2022 Meter Burn", "Spell of Punishment", "\u2022 Final Punishment",
                "The Amulet of Anubis"};
        // Row i covers the same slot positions here as in the first array, because both builders
        // share the same loop structure.
        int iconValues[] = {0, 0, 0, 0, 0, 0, 2, 3, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 5, 0, 0, 2, 4, 12, 4, 4, 15, 3, 3, 0, 0, 0, 0, 0, 0, 2, 3, 6, 0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 2, 3, 6, 4, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 8, 0, 0, 2, 3, 8, 0, 0, 0, 0, 0,
                0, 2, 2, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 5, 0, 0, 2, 4, 12, 4, 4, 15, 3, 3, 0, 0, 0,
                0, 0, 0, 2, 3, 6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 2, 3, 6, 4, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 6, 0, 0, 0, 0, 12, 0, 0,
                0, 0, 0, 0, 2, 4, 8, 0, 0, 2, 3, 8, 11, 13, 12};

        // Icon indices are consumed in order: 5 per additional move, 3 for the super move, 9 otherwise
        int am = 0;
        int iconNum = 0;
        for (int i = 0; i < title.length; i++) {
            if (i == addMoves[am]) {
                movesList.add(getAdditionalMoveAttacks(title[i], iconValues[iconNum], iconValues[iconNum + 1],
                        iconValues[iconNum + 2], iconValues[iconNum + 3], iconValues[iconNum + 4]));
                iconNum += 5;

                // As in the first builder, am stops at index 14, so addMoves[am] never goes out of
                // bounds.
                if (am < addMoves.length - 1) {
                    am += 1;
                }
            } else if (i == superMove) {
                movesList.add(getSpecialAttacks(title[i], iconValues[iconNum], iconValues[iconNum + 1],
                        iconValues[iconNum + 2]));
                iconNum += 3;

            } else if (i == 15) {
                movesList.add(getSpecialAttacks("Power of Apep", title[i], iconValues[iconNum], iconValues[iconNum + 1],
                        iconValues[iconNum + 2], iconValues[iconNum + 3], iconValues[iconNum + 4], iconValues[iconNum + 5],
                        iconValues[iconNum + 6], iconValues[iconNum + 7], iconValues[iconNum + 8]));
                iconNum += 9;
            } else {
                movesList.add(getSpecialAttacks(title[i], iconValues[iconNum], iconValues[iconNum + 1], iconValues[iconNum + 2],
                        iconValues[iconNum + 3], iconValues[iconNum + 4], iconValues[iconNum + 5], iconValues[iconNum + 6],
                        iconValues[iconNum + 7], iconValues[iconNum + 8]));
                iconNum += 9;
            }
        }

        return movesList;
    }

    /**
     * Three-slot row, used only for superMove. It sets icon1 to icon3, each looked up through
     * icons, and no other icon field.
     */
    private MovesListItems getSpecialAttacks(String moveTitle, int icon1, int icon2, int icon3) {
        MovesListItems movesListItems = new MovesListItems();

        movesListItems.moveTitle = moveTitle;
        movesListItems.icon1 = icons[icon1];
        movesListItems.icon2 = icons[icon2];
        movesListItems.icon3 = icons[icon3];

        return movesListItems;
    }

    /**
     * Five-slot row. It fills add1 to add5, each argument being an index into icons, and sets no
     * iconN field.
     */
    private MovesListItems getAdditionalMoveAttacks(String moveTitle, int add1, int add2, int add3, int add4, int add5) {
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
     * Only title 15 uses this overload. It differs from the ten-argument overload only by also
     * setting barTitle.
     */
    private MovesListItems getSpecialAttacks (String barTitle, String moveTitle, int icon1, int icon2, int icon3, int icon4,
                                              int icon5, int icon6, int icon7, int icon8, int icon9) {
        MovesListItems movesListItems = new MovesListItems();

        movesListItems.barTitle = barTitle;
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

        return  movesListItems;
    }

    /**
     * Nine-slot row for every title that is not an addMoves entry, not superMove and not 15.
     */
    private MovesListItems getSpecialAttacks(String moveTitle, int icon1, int icon2, int icon3, int icon4,
                                             int icon5, int icon6, int icon7, int icon8, int icon9) {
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

        if (isVisibleToUser && specialAttacksAdapter != null) {
            specialAttacksAdapter.notifyDataSetChanged();
        }
    }
}
