/*
 * Shows one character's basic attacks as a RecyclerView list whose rows are made of input icons.
 * onCreateView sets the activity title and builds the icon table from ButtonSelectionLayout. It
 * then builds a facing-right list and a facing-left list, each by walking the move names while a
 * cursor consumes a flat array of icon indices, and hands both lists plus addMoves to
 * BasicAttacksAdapter. Tapping any row flips the static DisplayMoves.facingRight flag, updates the
 * facing image and refreshes the adapter. setUserVisibleHint refreshes it again when the fragment
 * becomes visible.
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

public class CaptColdBasic extends Fragment {
    /**
     * Icon table from ButtonSelectionLayout; every number in the move arrays below is an index
     * into it, so it must be filled before the lists are built.
     */
    private int[] icons;
    /**
     * Kept as a field so the tap handler and setUserVisibleHint can refresh it; it stays null
     * until onCreateView runs.
     */
    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Ascending row indices of the names that use the five-slot add1–add5 form; the same array is
     * passed to the adapter.
     */
    private int[] addMoves;

    // Inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View captColdView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String characterName = getString(R.string.char_captcold);
        // The title view is looked up in the host activity, not in this fragment's layout, so the
        // activity layout must contain character_title.
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        String uppercaseCharacterName = characterName.toUpperCase();
        characterTitle.setText(uppercaseCharacterName);

        new CheckFavorite(getContext(), getActivity(), characterName);
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must come before getBasicAttacks and getBasicAttacksLeft, which both index icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = captColdView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecoration);

        // Rows 8–10 and 12–14 are the bulleted sub-entries under Just-Ice and Barrel Bash.
        addMoves = new int[] {8, 9, 10, 12, 13, 14};
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves,16);
        recyclerView.setAdapter(basicAttacksAdapter);
        // A tap on any row, not on a particular one, flips the facing direction.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ImageView imageView = getActivity().findViewById(R.id.facing_direction);

                        // DisplayMoves.facingRight is static and shared app-wide; each branch
                        // flips it, swaps the facing image and makes the adapter rebind every row.
                        if(DisplayMoves.facingRight) {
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
        return captColdView;
    }

    /**
     * Builds the facing-right rows by walking name in order while a cursor, basicAttackImages,
     * consumes basicAttacks: five entries for rows listed in addMoves, nine for rows 19–22 and
     * three otherwise. Example: rows 0–7 take 24 entries, so Meter Burn (row 8) reads 0,0,0,0,12,
     * which gives four blanks and then icons[12], i.e. userIcons[7].
     */
    private List<MovesListItems> getBasicAttacks() {
        List<MovesListItems> list = new ArrayList<>();
        String[] name = {"Misty Jab", "Side Kick", "Pistol Whip", "Swift Vengeance", "Gut Strike",
                "Frostbite Blast", "Grip Hit", "Just-Ice", "\u2022 Meter Burn", "\u2022 Delay",
                "\u2022 Cancel", "Barrel Bash", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Low Freeze", "Cold Feet", "Gun Swing", "Cold Front", "Back Throw", "Forward Throw",
                "Just-Ice", "Barrel Bash", "Roll Escape", "Up Air Escape", "Away Air Escape"};
        int[] basicAttacks = {0, 0, 5, 2, 13, 5, 0, 0, 6, 3, 13, 6, 4, 13, 6, 2, 13, 6, 0, 0, 8,
                3, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 4, 13, 8, 0, 0, 0, 0, 12,
                0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0,
                9, 15, 5, 13, 8, 9, 13, 4, 15, 4, 13, 5, 13, 8, 0, 0, 3, 3, 12, 15, 2, 3, 12, 0, 0,
                4, 4, 12, 15, 2, 4, 12, 4, 4, 12, 1, 13, 12, 3, 13, 12};
        int additionalMoveList = 0;
        int basicAttackImages = 0;

        for(int i = 0; i < name.length; i++) {
            // Checked before the 19–22 range; addMoves holds none of 19–22, so the two cases never
            // overlap.
            if(i == addMoves[additionalMoveList]) {
                list.add(getAdditionalBasicAttacks(name[i], basicAttacks[basicAttackImages], basicAttacks[basicAttackImages + 1], basicAttacks[basicAttackImages + 2], basicAttacks[basicAttackImages + 3], basicAttacks[basicAttackImages + 4]));
                basicAttackImages += 5;
                // The pointer stops at the last entry, which keeps addMoves[additionalMoveList] in
                // bounds; after row 14 no later i equals 14 again.
                if(additionalMoveList < addMoves.length - 1) {
                    additionalMoveList ++;
                }
            } else if(i >= 19 && i <= 22) {
                list.add(getBounceCancels(name[i], basicAttacks[basicAttackImages], basicAttacks[basicAttackImages + 1], basicAttacks[basicAttackImages + 2], basicAttacks[basicAttackImages + 3], basicAttacks[basicAttackImages + 4], basicAttacks[basicAttackImages + 5], basicAttacks[basicAttackImages + 6], basicAttacks[basicAttackImages + 7], basicAttacks[basicAttackImages + 8]));
                basicAttackImages += 9;
            } else {
                // Every other row takes three icons; Misty Jab reads 0,0,5, giving two blanks and
                // icons[5].
                list.add(getBasicAttacks(name[i], basicAttacks[basicAttackImages], basicAttacks[basicAttackImages + 1], basicAttacks[basicAttackImages + 2]));
                basicAttackImages += 3;
            }
        }
        return list;
    }

    /**
     * Uses the same names and the same walk as getBasicAttacks; the index array differs where left
     * (3) and right (4) trade places, e.g. Swift Vengeance is 3,13,6 facing right and 4,13,6 here.
     */
    private List<MovesListItems> getBasicAttacksLeft() {
        List<MovesListItems> list = new ArrayList<>();
        String[] name = {"Misty Jab", "Side Kick", "Pistol Whip", "Swift Vengeance", "Gut Strike",
                "Frostbite Blast", "Grip Hit", "Just-Ice", "\u2022 Meter Burn", "\u2022 Delay",
                "\u2022 Cancel", "Barrel Bash", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Low Freeze", "Cold Feet", "Gun Swing", "Cold Front", "Back Throw", "Forward Throw",
                "Just-Ice", "Barrel Bash", "Roll Escape", "Up Air Escape", "Away Air Escape"};
        // The walk consumes exactly 114 entries (6 rows of 5, 4 rows of 9 and 16 rows of 3), so
        // this array must be edited together with name and addMoves.
        int[] basicAttacks = {0, 0, 5, 2, 13, 5, 0, 0, 6, 4, 13, 6, 3, 13, 6, 2, 13, 6, 0, 0,
                8, 4, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 3, 13, 8, 0, 0, 0, 0,
                12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0,
                0, 0, 9, 15, 5, 13, 8, 9, 13, 3, 15, 3, 13, 5, 13, 8, 0, 0, 4, 4, 12, 15, 2, 4,
                12, 0, 0, 3, 3, 12, 15, 2, 3, 12, 3, 3, 12, 1, 13, 12, 4, 13, 12};
        int additionalMoveList = 0;
        int basicAttackImages = 0;

        for(int i = 0; i < name.length; i++) {
            if(i == addMoves[additionalMoveList]) {
                list.add(getAdditionalBasicAttacks(name[i], basicAttacks[basicAttackImages], basicAttacks[basicAttackImages + 1], basicAttacks[basicAttackImages + 2], basicAttacks[basicAttackImages + 3], basicAttacks[basicAttackImages + 4]));
                basicAttackImages += 5;
                if(additionalMoveList < addMoves.length - 1) {
                    additionalMoveList ++;
                }
            } else if(i >= 19 && i <= 22) {
                list.add(getBounceCancels(name[i], basicAttacks[basicAttackImages], basicAttacks[basicAttackImages + 1], basicAttacks[basicAttackImages + 2], basicAttacks[basicAttackImages + 3], basicAttacks[basicAttackImages + 4], basicAttacks[basicAttackImages + 5], basicAttacks[basicAttackImages + 6], basicAttacks[basicAttackImages + 7], basicAttacks[basicAttackImages + 8]));
                basicAttackImages += 9;
            } else {
                list.add(getBasicAttacks(name[i], basicAttacks[basicAttackImages], basicAttacks[basicAttackImages + 1], basicAttacks[basicAttackImages + 2]));
                basicAttackImages += 3;
            }
        }
        return list;
    }

    /**
     * Fills only the title and icon1–icon3; each argument is an index into icons and must lie in
     * 0–36.
     */
    private MovesListItems getBasicAttacks(String name, int icon1, int icon2, int icon3) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = name;
        movesListItems.icon1 = icons[icon1];
        movesListItems.icon2 = icons[icon2];
        movesListItems.icon3 = icons[icon3];
        return movesListItems;
    }

    /**
     * Fills only the title and add1–add5, the form used for rows listed in addMoves.
     */
    private MovesListItems getAdditionalBasicAttacks(String name, int add1, int add2, int add3, int add4, int add5) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = name;
        movesListItems.add1 = icons[add1];
        movesListItems.add2 = icons[add2];
        movesListItems.add3 = icons[add3];
        movesListItems.add4 = icons[add4];
        movesListItems.add5 = icons[add5];
        return movesListItems;
    }

    /**
     * Nine-icon form used for rows 19–22; the indices follow the same 0–36 range as the other
     * builders.
     */
    private MovesListItems getBounceCancels(String name, int icon1, int icon2, int icon3, int icon4, int icon5, int icon6, int icon7, int icon8, int icon9) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = name;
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

    /**
     * Called when paging shows or hides the fragment; the null check covers calls before
     * onCreateView, and the refresh rebinds rows in case facingRight changed while the fragment
     * was hidden.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible && basicAttacksAdapter != null) {
            basicAttacksAdapter.notifyDataSetChanged();
        }
    }
}
