/*
 * Builds a character's basic-moves list from a title array and a flat table of icon indices, once
 * for facing right and once for facing left. Both lists go to BasicAttacksAdapter together with
 * addMoves and jumpAttacks. onCreateView sets the activity title, loads the icons, assigns the
 * fields the builders read, and wires a touch listener that flips the shared
 * DisplayMoves.facingRight flag on any tap. Rows come in three sizes: five icons for titles in
 * addMoves, nine for titles jumpAttacks+3 through jumpAttacks+6, and three for the rest.
 * setUserVisibleHint redraws the list when the page comes into view.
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

public class TMNTDBasic extends Fragment {

    /**
     * Icon resources from ButtonSelectionLayout; each table value below indexes this array and
     * must be smaller than its length.
     */
    private int [] icons;
    /**
     * Ascending title positions of five-icon rows; only the next unmatched entry is ever compared.
     */
    private int [] addMoves;
    /**
     * Sets the nine-icon window: titles jumpAttacks+3 to jumpAttacks+6, which is 20–23 with 17.
     * The value is also passed to the adapter.
     */
    private int jumpAttacks;
    /**
     * Field so the tap listener and setUserVisibleHint can refresh it; null before onCreateView.
     */
    private BasicAttacksAdapter basicAttacksAdapter;

    /**
     * Public no-argument constructor required for the framework to recreate the fragment.
     */
    public TMNTDBasic() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View donatello_layout = inflater.inflate(R.layout.character_list_recycler, container, false);

        String characterName = getString(R.string.char_donatello);

        // The title view belongs to the host activity's layout, which must contain
        // character_title.
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(characterName.toUpperCase());

        // CheckFavorite receives the char_tmntdon string, not the char_donatello name shown in the
        // title.
        new CheckFavorite(getContext(), getActivity(), getString(R.string.char_tmntdon));
        // Must be set before the builders run, since their helpers index icons.
        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView donatelloRecyclerView = donatello_layout.findViewById(R.id.character_recycler_view);
        donatelloRecyclerView.setHasFixedSize(true);
        donatelloRecyclerView.setLayoutManager(linearLayoutManager);

        // Add a divider between each List member
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(donatelloRecyclerView.getContext(),
                linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable
                (donatelloRecyclerView.getContext(), R.drawable.divider));
        donatelloRecyclerView.addItemDecoration(dividerItemDecoration);

        // Assigned before the adapter line because the builders read both fields. With 27 titles
        // this gives 6 five-icon rows, 4 nine-icon rows (20–23) and 17 three-icon rows.
        addMoves = new int[]{9, 10, 11, 13, 14, 15};
        jumpAttacks = 17;

        // Both lists are built in full here and handed over with the same positions the builders
        // used.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, jumpAttacks);
        donatelloRecyclerView.setAdapter(basicAttacksAdapter);

        donatelloRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {

                        ImageView facing_direction = getActivity().findViewById(R.id.facing_direction);

                        // facingRight is static and is also toggled by SwampSpecial, so this page
                        // may see a value set elsewhere.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facing_direction.setImageResource(R.mipmap.player_facing_left);
                            // Each branch redraws all rows after the flag changes.
                            basicAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facing_direction.setImageResource(R.mipmap.player_facing_right);
                            basicAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );

        return donatello_layout;
    }

    /**
     * Walks the titles while counter advances through the icon table by the size of each row. For
     * example, i=8 is a three-icon row at counter 24, leaving counter at 27. Then i=9 matches
     * addMoves[0], takes 27–31 and leaves 32. By i=12, addedIndex is 3 and addMoves[3] is 13, so
     * i=12 falls through to three icons.
     */
    private List<MovesListItems> getBasicAttacks() {
        List<MovesListItems> basicAttacks = new ArrayList<>();

        // Positions in this array decide each row's kind, so inserting a title shifts addMoves,
        // jumpAttacks and the icon table.
        String [] donatelloBasicMoveTitle = {
                "Bodacious Bash",
                "Bo Bash",
                "Side Kick",
                "POWCHICKAWOWWOW",
                "Skull Cracker",
                "Sewer Slam",
                "Staff Meeting",
                "Gnarly Heel",

                "Ninja-Kick",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",

                "Killing Bo",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",

                "Double Kick",
                "Fierce Fist",
                "Sick Stick",
                "Reverse Heel",
                "Back Throw",
                "Forward Throw",
                "Ninja Kick",
                "Killing Bo",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"
        };

        // Values are stored row after row: 17×3 + 6×5 + 4×9 = 117, exactly what the loop reads;
        // too few would throw ArrayIndexOutOfBoundsException.
        int [] iconsDonatelloBasicMoves = {
                0, 0, 5, 3, 13, 5, 2, 13, 5, 0, 0, 6, 3, 13, 6, 4, 13, 6, 2, 13, 6, 0, 0, 8, 3, 13, 8, 0, 0, 0, 0,
                12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 4, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8,
                1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 4, 15, 4, 13, 5, 13, 8, 0, 0, 3, 3,
                12, 15, 2, 3, 12, 0, 0, 4, 4, 12, 15, 2, 4, 12, 4, 4, 12, 1, 13, 12, 3, 13, 12
        };

        int counter = 0;
        int addedIndex = 0;

        for (int i = 0; i < donatelloBasicMoveTitle.length; i++) {

            // Single comparison per title, correct only while addMoves stays ascending.
            if (i == addMoves[addedIndex]) {
                basicAttacks.add(getAdditionalBasicAttacks(donatelloBasicMoveTitle[i],
                        iconsDonatelloBasicMoves[counter], // 1st
                        iconsDonatelloBasicMoves[counter + 1], // 2nd
                        iconsDonatelloBasicMoves[counter + 2], // 3rd
                        iconsDonatelloBasicMoves[counter + 3], // Up
                        iconsDonatelloBasicMoves[counter + 4])); // Down

                counter += 5;

                // Stays at 5 after i=15 matches, so from i=16 on every comparison is against 15
                // and never matches again.
                if (addedIndex < addMoves.length - 1) {
                    addedIndex++;
                }
            } else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                basicAttacks.add(getBounceCancels(donatelloBasicMoveTitle[i],
                        iconsDonatelloBasicMoves[counter], // 1st
                        iconsDonatelloBasicMoves[counter + 1], // 2nd
                        iconsDonatelloBasicMoves[counter + 2], // 3rd
                        iconsDonatelloBasicMoves[counter + 3], // Up
                        iconsDonatelloBasicMoves[counter + 4], // Down
                        iconsDonatelloBasicMoves[counter + 5], // 1st
                        iconsDonatelloBasicMoves[counter + 6], // 2nd
                        iconsDonatelloBasicMoves[counter + 7], // 3rd
                        iconsDonatelloBasicMoves[counter + 8])); // Assist

                counter += 9;
            } else {
                // Every remaining title is a three-icon row.
                basicAttacks.add(getBasicAttacks(donatelloBasicMoveTitle[i],
                        iconsDonatelloBasicMoves[counter], // 1st
                        iconsDonatelloBasicMoves[counter + 1], // 2nd
                        iconsDonatelloBasicMoves[counter + 2])); // 3rd

                counter += 3;
            }
        }

        return basicAttacks;
    }

    /**
     * Same walk over the same titles, giving the left-facing rows; keep it in step with
     * getBasicAttacks.
     */
    private List<MovesListItems> getBasicAttacksLeft() {
        List<MovesListItems> basicAttacks = new ArrayList<>();

        String [] donatelloBasicMoveTitle = {
                "Bodacious Bash",
                "Bo Bash",
                "Side Kick",
                "POWCHICKAWOWWOW",
                "Skull Cracker",
                "Sewer Slam",
                "Staff Meeting",
                "Gnarly Heel",

                "Ninja-Kick",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",

                "Killing Bo",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",

                "Double Kick",
                "Fierce Fist",
                "Sick Stick",
                "Reverse Heel",
                "Back Throw",
                "Forward Throw",
                "Ninja Kick",
                "Killing Bo",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"
        };

        // Same length and row layout as the right-facing table, with different values in some
        // entries.
        int [] iconsDonatelloBasicMoves = {
                0, 0, 5, 4, 13, 5, 2, 13, 5, 0, 0, 6, 4, 13, 6, 3, 13, 6, 2, 13, 6, 0, 0, 8, 4, 13, 8, 0, 0, 0, 0,
                12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 3, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8,
                1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 3, 15, 3, 13, 5, 13, 8, 0, 0, 4, 4,
                12, 15, 2, 4, 12, 0, 0, 3, 3, 12, 15, 2, 3, 12, 3, 3, 12, 1, 13, 12, 4, 13, 12
        };

        int counter = 0;
        int addedIndex = 0;

        for (int i = 0; i < donatelloBasicMoveTitle.length; i++) {

            if (i == addMoves[addedIndex]) {
                basicAttacks.add(getAdditionalBasicAttacks(donatelloBasicMoveTitle[i],
                        iconsDonatelloBasicMoves[counter], // 1st
                        iconsDonatelloBasicMoves[counter + 1], // 2nd
                        iconsDonatelloBasicMoves[counter + 2], // 3rd
                        iconsDonatelloBasicMoves[counter + 3], // Up
                        iconsDonatelloBasicMoves[counter + 4])); // Down

                counter += 5;

                if (addedIndex < addMoves.length - 1) {
                    addedIndex++;
                }
            } else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                basicAttacks.add(getBounceCancels(donatelloBasicMoveTitle[i],
                        iconsDonatelloBasicMoves[counter], // 1st
                        iconsDonatelloBasicMoves[counter + 1], // 2nd
                        iconsDonatelloBasicMoves[counter + 2], // 3rd
                        iconsDonatelloBasicMoves[counter + 3], // Up
                        iconsDonatelloBasicMoves[counter + 4], // Down
                        iconsDonatelloBasicMoves[counter + 5], // 1st
                        iconsDonatelloBasicMoves[counter + 6], // 2nd
                        iconsDonatelloBasicMoves[counter + 7], // 3rd
                        iconsDonatelloBasicMoves[counter + 8])); // Assist

                counter += 9;
            } else {
                basicAttacks.add(getBasicAttacks(donatelloBasicMoveTitle[i],
                        iconsDonatelloBasicMoves[counter], // 1st
                        iconsDonatelloBasicMoves[counter + 1], // 2nd
                        iconsDonatelloBasicMoves[counter + 2])); // 3rd

                counter += 3;
            }
        }

        return basicAttacks;
    }

    /**
     * Resolves three indices through icons into icon1–icon3 only.
     */
    private MovesListItems getBasicAttacks(String moveTitle, int icon_1st, int icon_2nd, int icon_3rd) {
        MovesListItems basicAttacks = new MovesListItems();
        basicAttacks.moveTitle = moveTitle;
        basicAttacks.icon1 = icons[icon_1st];
        basicAttacks.icon2 = icons[icon_2nd];
        basicAttacks.icon3 = icons[icon_3rd];

        return basicAttacks;
    }

    /**
     * Five-icon rows are written to add1–add5 instead of the icon fields.
     */
    private MovesListItems getAdditionalBasicAttacks(String moveTitle, int icon_1st, int icon_2nd, int icon_3rd, int icon_up, int icon_down) {
        MovesListItems basicAttacks = new MovesListItems();
        basicAttacks.moveTitle = moveTitle;
        basicAttacks.add1 = icons[icon_1st];
        basicAttacks.add2 = icons[icon_2nd];
        basicAttacks.add3 = icons[icon_3rd];
        basicAttacks.add4 = icons[icon_up];
        basicAttacks.add5 = icons[icon_down];

        return basicAttacks;
    }

    /**
     * Looks up all nine indices and fills icon1–icon9 for the rows in the jumpAttacks window.
     */
    private MovesListItems getBounceCancels(String moveTitle, int icon_1st, int icon_2nd, int icon_3rd, int icon_up, int icon_down, int stick_1st, int stick_2nd, int stick_3rd, int stick_assist) {
        MovesListItems basicAttacks = new MovesListItems();
        basicAttacks.moveTitle = moveTitle;
        basicAttacks.icon1 = icons[icon_1st];
        basicAttacks.icon2 = icons[icon_2nd];
        basicAttacks.icon3 = icons[icon_3rd];
        basicAttacks.icon4 = icons[icon_up];
        basicAttacks.icon5 = icons[icon_down];
        basicAttacks.icon6 = icons[stick_1st];
        basicAttacks.icon7 = icons[stick_2nd];
        basicAttacks.icon8 = icons[stick_3rd];
        basicAttacks.icon9 = icons[stick_assist];

        return basicAttacks;
    }

    /**
     * Refreshes the rows when the page becomes visible, picking up a direction changed elsewhere.
     * The null check covers the hint arriving before onCreateView has built the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && basicAttacksAdapter != null) {
            basicAttacksAdapter.notifyDataSetChanged();
        }
    }
}
