/*
 * Shows one character's combos as a RecyclerView list, using the same pattern as the basic-attacks
 * fragment. onCreateView fetches the icon table, builds right-facing and left-facing lists of
 * twelve combos each, and gives both to a ComboAttacksAdapter along with an empty addMoves and a
 * one-entry extra array. Every combo row takes exactly nine icon positions, and only the last row
 * also carries a section bar title. Tapping any row toggles the static DisplayMoves.facingRight
 * flag and refreshes the list. The icon table must be loaded before the list builders run, because
 * every row indexes into it.
 */
package com.branotix.injustice2moves.characters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.DisplayMoves;
import com.branotix.injustice2moves.R;

import java.util.ArrayList;
import java.util.List;

public class BlueBeetleCombos extends Fragment {

    /**
     * Package-private, unlike the other fields, and assigned in onCreateView; the click listener
     * and setUserVisibleHint both read it.
     */
    ComboAttacksAdapter comboAttacksAdapter;
    int[] addMoves;
    private int[] icons;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_bluebeetle);

        final TextView titleText = getActivity().findViewById(R.id.character_title);
        titleText.setText(character.toUpperCase());

        final CheckFavorite checkFavorite = new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout button = new ButtonSelectionLayout(getActivity());
        icons = button.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // References a RecyclerView.
        RecyclerView recyclerView = v.findViewById(R.id.character_recycler_view);
        // Item changes don't alter the RecyclerView's size.
        recyclerView.setHasFixedSize(true);
        // A layout manager to display the items in a vertical or horizontal list.
        recyclerView.setLayoutManager(linearLayoutManager);
        // Help separate the individual list items.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                recyclerView.getContext(), linearLayoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecoration);

        // Empty here and never read by the list builders below, so indexing it the way the
        // basic-attacks loop does is not an issue; it is only passed through to the adapter.
        addMoves = new int[]{};
        // Names row position 11, the same row that the builders give a bar title.
        int[] bounceCancelsExtra = new int[]{11};

        // Row i of the right list and row i of the left list describe the same combo, since both
        // use the same title order.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves, bounceCancelsExtra);
        recyclerView.setAdapter(comboAttacksAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The tapped position is ignored; any tap flips the shared static flag,
                        // which the Basic and Custom fragments also flip.
                        ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facingDirection.setImageResource(R.mipmap.player_facing_left);
                            // Rebinds every row so the whole list is redrawn after the flip.
                            comboAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facingDirection.setImageResource(R.mipmap.player_facing_right);
                            comboAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );

        return v;
    }

    private List<MovesListItems> getComboAttacks() {

        List<MovesListItems> testComboAttacks = new ArrayList<>();

        String[] rightIconTitles = {
                "End Game",
                "Alien Technology",
                "Artifact",
                "Khaji Da",
                "Golden Age",
                "Gone Rogue",
                "Ambush Bugs",
                "Black And Blue",
                "Shell Shocked",
                "Seeking Reach",
                "Infinite Earths",
                "World Rippers",
        };

        // Twelve combos at nine slots each need 108 values, one line per combo, and positions that
        // are 0 fill the leading slots of shorter combos.
        int[] rightIconSelectedInts = {
                0,0,0,0,0,0,0,16,5,
                0,0,0,0,0,0,16,16,5,
                0,0,0,0,0,0,0,16,8,
                0,0,0,0,0,0,16,19,6,
                0,0,0,16,19,17,5,13,8,
                0,0,0,0,0,3,13,16,8,
                0,0,0,0,0,0,0,17,5,
                0,0,0,0,17,16,5,13,8,
                0,0,0,0,0,3,13,17,8,
                0,0,0,0,0,4,13,17,8,
                0,0,0,0,0,0,0,19,8,
                0,0,0,0,17,16,5,13,8,
        };

        int iconIndex = 0;
        // Both branches advance by nine, so combo i always reads positions i×9 to i×9+8; for
        // example, i = 11 reads 99 to 107.
        for (int i = 0; i < rightIconTitles.length; i++) {
            // The last combo is shown under its own section bar.
            if (i == 11) {
                // The literal 11 is the index of the last title, so adding or removing a title
                // means changing this test, and the matching one in getComboAttacksLeft, to keep
                // the bar on the intended row.
                testComboAttacks.add(getComboAttacks(
                        "Ancient Scarab",
                        rightIconTitles[i],
                        rightIconSelectedInts[iconIndex],
                        rightIconSelectedInts[iconIndex+1],
                        rightIconSelectedInts[iconIndex+2],
                        rightIconSelectedInts[iconIndex+3],
                        rightIconSelectedInts[iconIndex+4],
                        rightIconSelectedInts[iconIndex+5],
                        rightIconSelectedInts[iconIndex+6],
                        rightIconSelectedInts[iconIndex+7],
                        rightIconSelectedInts[iconIndex+8]));
                iconIndex += 9;
            } else {
                testComboAttacks.add(getComboAttacks(
                        rightIconTitles[i],
                        rightIconSelectedInts[iconIndex],
                        rightIconSelectedInts[iconIndex+1],
                        rightIconSelectedInts[iconIndex+2],
                        rightIconSelectedInts[iconIndex+3],
                        rightIconSelectedInts[iconIndex+4],
                        rightIconSelectedInts[iconIndex+5],
                        rightIconSelectedInts[iconIndex+6],
                        rightIconSelectedInts[iconIndex+7],
                        rightIconSelectedInts[iconIndex+8]));
                iconIndex += 9;
            }
        }

        return testComboAttacks;
    }

    private List<MovesListItems> getComboAttacksLeft() {

        List<MovesListItems> testComboAttacks = new ArrayList<>();

        String[] leftIconTitles = {
                "End Game",
                "Alien Technology",
                "Artifact",
                "Khaji Da",
                "Golden Age",
                "Gone Rogue",
                "Ambush Bugs",
                "Black And Blue",
                "Shell Shocked",
                "Seeking Reach",
                "Infinite Earths",
                "World Rippers",
        };

        // Must stay at 108 values laid out like rightIconSelectedInts, because the same
        // nine-per-row walk reads it.
        int[] leftIconSelectedInts = {
                0,0,0,0,0,0,0,16,5,
                0,0,0,0,0,0,16,16,5,
                0,0,0,0,0,0,0,16,8,
                0,0,0,0,0,0,16,19,6,
                0,0,0,16,19,17,5,13,8,
                0,0,0,0,0,4,13,16,8,
                0,0,0,0,0,0,0,17,5,
                0,0,0,0,17,16,5,13,8,
                0,0,0,0,0,4,13,17,8,
                0,0,0,0,0,3,13,17,8,
                0,0,0,0,0,0,0,19,8,
                0,0,0,0,17,16,5,13,8,
        };

        int iconIndex = 0;
        for (int i = 0; i < leftIconTitles.length; i++) {

            // Mirrors the right-facing loop, including the fixed index of the titled row.
            if (i == 11) {
                testComboAttacks.add(getComboAttacks(
                        "Ancient Scarab",
                        leftIconTitles[i],
                        leftIconSelectedInts[iconIndex],
                        leftIconSelectedInts[iconIndex+1],
                        leftIconSelectedInts[iconIndex+2],
                        leftIconSelectedInts[iconIndex+3],
                        leftIconSelectedInts[iconIndex+4],
                        leftIconSelectedInts[iconIndex+5],
                        leftIconSelectedInts[iconIndex+6],
                        leftIconSelectedInts[iconIndex+7],
                        leftIconSelectedInts[iconIndex+8]));
                iconIndex += 9;
            } else {
                testComboAttacks.add(getComboAttacks(
                        leftIconTitles[i],
                        leftIconSelectedInts[iconIndex],
                        leftIconSelectedInts[iconIndex+1],
                        leftIconSelectedInts[iconIndex+2],
                        leftIconSelectedInts[iconIndex+3],
                        leftIconSelectedInts[iconIndex+4],
                        leftIconSelectedInts[iconIndex+5],
                        leftIconSelectedInts[iconIndex+6],
                        leftIconSelectedInts[iconIndex+7],
                        leftIconSelectedInts[iconIndex+8]));
                iconIndex += 9;
            }
        }

        return testComboAttacks;
    }

    /**
     * The overload with a bar title sets barTitle in addition to the title and the nine icon
     * entries; any position outside icons throws ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getComboAttacks(String barTitle, String MoveTitle, int icon1 , int icon2,
                                           int icon3, int icon4, int icon5 , int icon6,
                                           int icon7, int icon8, int icon9) {
        MovesListItems bugText = new MovesListItems();
        bugText.barTitle = barTitle;
        bugText.moveTitle = MoveTitle;
        bugText.icon1 = icons[icon1];
        bugText.icon2 = icons[icon2];
        bugText.icon3 = icons[icon3];
        bugText.icon4 = icons[icon4];
        bugText.icon5 = icons[icon5];
        bugText.icon6 = icons[icon6];
        bugText.icon7 = icons[icon7];
        bugText.icon8 = icons[icon8];
        bugText.icon9 = icons[icon9];
        return bugText;
    }

    /**
     * Leaves barTitle unset, so these rows keep whatever default MovesListItems gives that field.
     */
    private MovesListItems getComboAttacks(String MoveTitle, int icon1 , int icon2, int icon3,
                                           int icon4, int icon5 , int icon6, int icon7, int icon8,
                                           int icon9) {
        MovesListItems bugText = new MovesListItems();
        bugText.moveTitle = MoveTitle;
        bugText.icon1 = icons[icon1];
        bugText.icon2 = icons[icon2];
        bugText.icon3 = icons[icon3];
        bugText.icon4 = icons[icon4];
        bugText.icon5 = icons[icon5];
        bugText.icon6 = icons[icon6];
        bugText.icon7 = icons[icon7];
        bugText.icon8 = icons[icon8];
        bugText.icon9 = icons[icon9];
        return bugText;
    }

    /**
     * Refreshes on becoming visible so a direction change made in another fragment shows here; the
     * null check covers a call that arrives before onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (comboAttacksAdapter != null) {
                comboAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
