/*
 * Builds one character's combo page as a RecyclerView of move rows, from a right-facing and a
 * left-facing table with the same layout. onCreateView sets the activity title, loads the icon
 * lookup and builds both lists. It then gives them to a ComboAttacksAdapter with the add-move
 * indices {4, 7} and the single index 9. Rows are mostly nine icons wide. The two rows at addMoves
 * take five add icons, and row 9 also carries a bar title. A tap anywhere toggles the static
 * DisplayMoves.facingRight flag and rebinds the rows.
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

public class GorillaCombos extends Fragment {

    /**
     * Drawable lookup shared by every row builder. It must be filled before getComboAttacks or
     * getComboAttacksLeft runs, since both resolve positions through it.
     */
    private int icons[];
    private ComboAttacksAdapter comboAttacksAdapter;
    /**
     * Row indices, ascending, built with five add icons. Assigned in onCreateView before the list
     * builders read it.
     */
    int addMoves[];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.character_list_recycler, container, false);

        // Use character and TextView to get character name and store character to check against favs
        String character = getString(R.string.char_gorilla);
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        // Check favorite status for this character
        new CheckFavorite(getContext(), getActivity(), character);

        // Initialize icons array
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        int buttonSelectionIcons[] = buttonSelectionLayout.getIcons();
        // Assigned before the adapter is built further down, because the row builders index into
        // icons.
        icons = buttonSelectionIcons;

        // Set up linear layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        // Set up recycler view
        RecyclerView recyclerView = v.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Set up divider with drawable
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));

        // Add divider to recycler view
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Instantiate add moves
        addMoves = new int[]{4, 7};

        // Instantiate adapter
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(),
                addMoves, new int[]{9});
        // The adapter receives {4, 7} and a one-element array holding 9. Nine is the same row
        // index that the list builders give a bar title.
        recyclerView.setAdapter(comboAttacksAdapter);

        // Tapping an item flips the facing direction
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {

                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                // DisplayMoves.facingRight is static and read by the other pages too.
                // notifyDataSetChanged rebinds all rows once it flips.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    comboAttacksAdapter.notifyDataSetChanged();
                }

                else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return v;
    }

    /**
     * Walks moveNames with image as a cursor into moveIcons. Rows 4 and 7 take five entries, and
     * the other nine rows take nine each, so 9 × 9 + 2 × 5 = 91 entries are used, exactly the
     * table's length. Example: rows 0 to 3 consume entries 0 to 35, so row 4 reads
     * moveIcons[36..40] and row 5 starts at 41.
     */
    private List<MovesListItems> getComboAttacks() {
        List<MovesListItems> comboAttacks = new ArrayList<>();

        // Move titles and indices into the icons array
        String[] moveNames = {"Slaughtering Humans", "Brutal Nature", "Fierce Appetite", "Bloodthirsty Ruler",
                "• Meter Burn", "Cutthroat King", "Cruel Intentions", "• Meter Burn", "Animalistic", "Salvation Run",
                "Hyper-Intelligence"};

        int[] moveIcons = {0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0, 0, 0, 0, 0, 16, 16, 6, 0, 0, 0, 16, 16, 17,
                5, 13, 8, 0, 0, 0, 3, 13, 16, 5, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 0, 17, 6,
                0, 0, 0, 0, 17, 17, 5, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 17, 17, 8, 0, 0, 0,
                3, 13, 17, 5, 13, 8, 0, 0, 0, 0, 0, 4, 13, 17, 5};

        // Counters
        int movesInTitles = 0;
        int image = 0;
        int moveInAdd = 0;

        for (int i = 0; i < moveNames.length; i++) {

            // Tested before the bar-title case, so listing 9 in addMoves would turn that row into
            // an add row without a bar title. After matching 7, moveInAdd stays at 1, and later
            // rows never equal 7 again.
            if (movesInTitles == addMoves[moveInAdd]) {
                comboAttacks.add(getAdditionalMoveAttacks(moveNames[i], moveIcons[image],
                        moveIcons[image + 1], moveIcons[image + 2], moveIcons[image + 3],
                        moveIcons[image + 4]));

                image += 5;
                if (moveInAdd < addMoves.length - 1) {
                    moveInAdd++;
                }
                movesInTitles++;
            } else if (movesInTitles == 9) // this move carries the bar title
            {
                // Row 9 is still nine icons wide, starting at image 73, but goes through the
                // overload that also sets barTitle.
                comboAttacks.add(getComboAttacks("Telekinetic Power", moveNames[i], moveIcons[image],
                        moveIcons[image + 1], moveIcons[image + 2], moveIcons[image + 3],
                        moveIcons[image + 4], moveIcons[image + 5], moveIcons[image + 6],
                        moveIcons[image + 7], moveIcons[image + 8]));

                image += 9;
                movesInTitles++;
            } else {
                // Ordinary nine-icon combo row with no bar title.
                comboAttacks.add(getComboAttacks(moveNames[i], moveIcons[image],
                        moveIcons[image + 1], moveIcons[image + 2], moveIcons[image + 3],
                        moveIcons[image + 4], moveIcons[image + 5], moveIcons[image + 6],
                        moveIcons[image + 7], moveIcons[image + 8]));

                image += 9;
                movesInTitles++;
            }
        }
        return comboAttacks;
    }

    /**
     * Same walk as getComboAttacks over a 91-entry left-facing table. Row widths and order match,
     * so both lists line up index for index.
     */
    private List<MovesListItems> getComboAttacksLeft() {
        List<MovesListItems> comboAttacks = new ArrayList<>();

        // Move titles and indices into the icons array
        String[] moveNames = {"Slaughtering Humans", "Brutal Nature", "Fierce Appetite", "Bloodthirsty Ruler",
                "• Meter Burn", "Cutthroat King", "Cruel Intentions", "• Meter Burn", "Animalistic", "Salvation Run",
                "Hyper-Intelligence"};

        // Must stay aligned with the right-facing table: same length and same offsets per row,
        // with only values differing.
        int[] moveIcons = {0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0, 0, 0, 0, 0, 16, 16, 6, 0, 0, 0, 16, 16, 17,
                5, 13, 8, 0, 0, 0, 4, 13, 16, 5, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 0, 17, 6,
                0, 0, 0, 0, 17, 17, 5, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 17, 17, 8, 0, 0, 0,
                4, 13, 17, 5, 13, 8, 0, 0, 0, 0, 0, 3, 13, 17, 5};


        // Counters
        int movesInTitles = 0;
        int image = 0;
        int moveInAdd = 0;

        for (int i = 0; i < moveNames.length; i++) {

            if (movesInTitles == addMoves[moveInAdd]) {
                comboAttacks.add(getAdditionalMoveAttacks(moveNames[i], moveIcons[image],
                        moveIcons[image + 1], moveIcons[image + 2], moveIcons[image + 3],
                        moveIcons[image + 4]));

                image += 5;
                if (moveInAdd < addMoves.length - 1) {
                    moveInAdd++;
                }
                movesInTitles++;
            } else if (movesInTitles == 9) // this move carries the bar title
            {
                comboAttacks.add(getComboAttacks("Telekinetic Power", moveNames[i], moveIcons[image],
                        moveIcons[image + 1], moveIcons[image + 2], moveIcons[image + 3],
                        moveIcons[image + 4], moveIcons[image + 5], moveIcons[image + 6],
                        moveIcons[image + 7], moveIcons[image + 8]));

                image += 9;
                movesInTitles++;
            } else {
                comboAttacks.add(getComboAttacks(moveNames[i], moveIcons[image],
                        moveIcons[image + 1], moveIcons[image + 2], moveIcons[image + 3],
                        moveIcons[image + 4], moveIcons[image + 5], moveIcons[image + 6],
                        moveIcons[image + 7], moveIcons[image + 8]));

                image += 9;
                movesInTitles++;
            }
        }
        return comboAttacks;
    }

    /**
     * Stores the five resolved icons in add1..add5, leaving the icon fields as they are.
     */
    private MovesListItems getAdditionalMoveAttacks(String moveName, int add1, int add2, int add3, int add4,
                                                    int add5) {
        MovesListItems additionalMoveAttacks = new MovesListItems();

        additionalMoveAttacks.moveTitle = moveName;
        additionalMoveAttacks.add1 = icons[add1];
        additionalMoveAttacks.add2 = icons[add2];
        additionalMoveAttacks.add3 = icons[add3];
        additionalMoveAttacks.add4 = icons[add4];
        additionalMoveAttacks.add5 = icons[add5];

        return additionalMoveAttacks;
    }

    /**
     * Overload chosen when the first two arguments are strings. It sets barTitle before the move
     * title and nine icons.
     */
    private MovesListItems getComboAttacks(String name, String moveName, int icon1, int icon2,
                                   int icon3, int icon4, int icon5, int icon6,
                                   int icon7, int icon8, int icon9) {
        MovesListItems comboAttacks = new MovesListItems();

        comboAttacks.barTitle = name;
        comboAttacks.moveTitle = moveName;
        comboAttacks.icon1 = icons[icon1];
        comboAttacks.icon2 = icons[icon2];
        comboAttacks.icon3 = icons[icon3];
        comboAttacks.icon4 = icons[icon4];
        comboAttacks.icon5 = icons[icon5];
        comboAttacks.icon6 = icons[icon6];
        comboAttacks.icon7 = icons[icon7];
        comboAttacks.icon8= icons[icon8];
        comboAttacks.icon9 = icons[icon9];

        return comboAttacks;
    }

    /**
     * Overload without a bar title; otherwise identical to the one above.
     */
    private MovesListItems getComboAttacks(String moveName, int icon1, int icon2, int icon3, int icon4,
                                   int icon5, int icon6, int icon7, int icon8, int icon9) {
        MovesListItems comboAttacks = new MovesListItems();

        comboAttacks.moveTitle = moveName;
        comboAttacks.icon1 = icons[icon1];
        comboAttacks.icon2 = icons[icon2];
        comboAttacks.icon3 = icons[icon3];
        comboAttacks.icon4 = icons[icon4];
        comboAttacks.icon5 = icons[icon5];
        comboAttacks.icon6 = icons[icon6];
        comboAttacks.icon7 = icons[icon7];
        comboAttacks.icon8= icons[icon8];
        comboAttacks.icon9 = icons[icon9];

        return comboAttacks;
    }

    // Refresh the list when the page becomes visible
    @Override
    public void setUserVisibleHint(boolean isViewVisible) {
        // The hint may come before onCreateView has assigned the adapter, so the null check guards
        // that case. A visible page rebinds to reflect the current facing flag.
        super.setUserVisibleHint(isViewVisible);
        if (isViewVisible) {

            if (comboAttacksAdapter != null) {
                comboAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
