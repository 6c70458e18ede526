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
 * Fragment listing the combo attacks. It uses the same table-driven build as the basic list, but
 * rows take nine values by default and there is no jump-attack range.
 */
public class DarkseidCombos extends Fragment {
    // Combo attacks adapter
    ComboAttacksAdapter comboAttacksAdapter;

    // Moves icons
    private int[] icons;

    /**
     * Rows that use the five-value additional layout. The array must be ascending and non-empty,
     * because the build loops read addMoves[0] for row 0.
     */
    int addMoves[];

    public DarkseidCombos () {
        // Empty constructor required for fragment subclasses
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        // get the character name
        String character = getString(R.string.char_darkseid);

        // Set text below toolbar to character name
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        // Get moves icons
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // The combo tables use values up to 19, so icons needs at least 20 entries.
        icons = buttonSelectionLayout.getIcons();

        // Get the RecyclerView
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        RecyclerView comboAttacksRecycler = rootView.findViewById(R.id.character_recycler_view);
        // Since combo attacks is always same size, put this to true
        comboAttacksRecycler.setHasFixedSize(true);
        // Add linear layout manager to recycler view
        comboAttacksRecycler.setLayoutManager(llm);

        DividerItemDecoration dividerVertical = new DividerItemDecoration(
                comboAttacksRecycler.getContext(),
                llm.getOrientation());
        dividerVertical.setDrawable(ContextCompat.getDrawable(
                comboAttacksRecycler.getContext(), R.drawable.divider));
        comboAttacksRecycler.addItemDecoration(dividerVertical);

        // See which moves have a different background and pass to adapter
        addMoves = new int[] {
                8
        };

        // Both build methods read addMoves, so it must be assigned before this call.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        comboAttacksRecycler.setAdapter(comboAttacksAdapter);

        // The tapped position is ignored: a tap on any row flips the facing direction.
        comboAttacksRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // get image view to change facing direction
                        ImageView facingDirection =
                                getActivity().findViewById(R.id.facing_direction);

                        // Switch player facing direction and notify adapter so it can switch list
                        // items around
                        if (DisplayMoves.facingRight) {
                            // DisplayMoves.facingRight is static, so the flip applies to every
                            // tab. Other tabs pick it up through setUserVisibleHint.
                            DisplayMoves.facingRight = false;
                            facingDirection.setImageResource(R.mipmap.player_facing_left);
                            comboAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facingDirection.setImageResource(R.mipmap.player_facing_right);
                            comboAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                }));

        return rootView;
    }

    // Create a mirrored list of the combo attacks
    private List<MovesListItems> getComboAttacks () {
        // Row 8 takes 5 values and the other 13 rows take 9, so 13×9 + 5 = 122 values, which is
        // the table's length. Rows 0 to 7 use 72 values, so row 8 reads moveIcons[72..76] and row
        // 9 starts at 77. Titles and values must change together, and in getComboAttacksLeft as
        // well.
        List<MovesListItems> comboAttacks = new ArrayList<>();
        // Move names
        String[] moveTitle = {
                "Surrender", "The Great Darkness", "Starting The Apocalypse", "Eternal Desolation",
                "Destroy", "Raising Apokolips", "Crush Resistance", "Uxas", "• Meter Burn",
                "Punishment", "Anti-Life", "Bringing Death", "Feel My Wrath", "New Gods"
        };

        // Move icons
        int[] moveIcons = new int[] {
                0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0, 0, 0, 0, 0, 16, 16, 6, 0, 0, 0, 0, 0, 0, 0, 16, 6,
                0, 0, 0, 0, 16, 17, 5, 13, 8, 0, 0, 0, 0, 0, 0, 16, 17, 8, 0, 0, 0, 0, 0, 16, 17,
                19, 6, 0, 0, 0, 0, 0, 3, 13, 16, 6, 0, 0, 0, 3, 13, 16, 1, 13, 8, 0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 0, 17, 5, 0, 0, 0, 0, 0, 0, 0, 17, 6, 0, 0, 0, 0, 0, 0, 17, 17, 8,
                0, 0, 0, 0, 17, 17, 5, 13, 8, 0, 0, 0, 0, 0, 4, 13, 17, 8
        };

        // Counter to help loop through additional move variable
        int counter = 0;

        // Index counter to loop through moveIcons to know where icons start and end for each ability
        int indexCounter = 0;

        // Start For loop of all Combo Attacks
        for (int i = 0; i < moveTitle.length; i++) {
            // See if this index hits an additional move and execute code if it does
            if (i == addMoves[counter]) {
                comboAttacks.add(
                        getAdditionalMoveAttacks(moveTitle[i], moveIcons[indexCounter],
                                moveIcons[indexCounter + 1],
                                moveIcons[indexCounter + 2],
                                moveIcons[indexCounter + 3],
                                moveIcons[indexCounter + 4]));

                // Increase indexCounter by 5 because there are 5 icons for each ability
                indexCounter += 5;

                // If additional moves counter hasn't reached max size then add to counter so next loop is ->
                // at next ability
                if (counter < addMoves.length - 1) {
                    // With a single entry this guard keeps counter at 0. Row 8 is never revisited,
                    // so every later row uses the nine-value branch.
                    counter ++;
                }
            } // End of if statement
            else {
                comboAttacks.add(
                        getComboAttacks(moveTitle[i], moveIcons[indexCounter],
                                moveIcons[indexCounter + 1],
                                moveIcons[indexCounter +2],
                                moveIcons[indexCounter + 3],
                                moveIcons[indexCounter + 4],
                                moveIcons[indexCounter + 5],
                                moveIcons[indexCounter + 6],
                                moveIcons[indexCounter + 7],
                                moveIcons[indexCounter + 8]));

                // Increase indexCounter by 9 because there are 9 icons for each ability
                indexCounter += 9;
            } // end of else statement
        } // end of for loop

        // Return list ready to be used
        return comboAttacks;
    } // end of getComboAttacks

    // Create a list of the main characters list item in non-mirrored format
    private List<MovesListItems> getComboAttacksLeft () {
        // This table must stay aligned with the one in getComboAttacks: same titles and the same
        // 122-value layout. Only some icon values differ.
        List<MovesListItems> comboAttacks = new ArrayList<>();

        // Move names
        String[] moveTitle = {
                "Surrender", "The Great Darkness", "Starting The Apocalypse", "Eternal Desolation",
                "Destroy", "Raising Apokolips", "Crush Resistance", "Uxas", "• Meter Burn",
                "Punishment", "Anti-Life", "Bringing Death", "Feel My Wrath", "New Gods"
        };

        // Move icons
        int[] moveIcons = new int[] {
                0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0, 0, 0, 0, 0, 16, 16, 6, 0, 0, 0, 0, 0, 0, 0, 16, 6,
                0, 0, 0, 0, 16, 17, 5, 13, 8, 0, 0, 0, 0, 0, 0, 16, 17, 8, 0, 0, 0, 0, 0, 16, 17,
                19, 6, 0, 0, 0, 0, 0, 4, 13, 16, 6, 0, 0, 0, 4, 13, 16, 1, 13, 8, 0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 0, 17, 5, 0, 0, 0, 0, 0, 0, 0, 17, 6, 0, 0, 0, 0, 0, 0, 17, 17, 8,
                0, 0, 0, 0, 17, 17, 5, 13, 8, 0, 0, 0, 0, 0, 3, 13, 17, 8
        };

        // Counter to help loop through additional move variable
        int counter = 0;

        // Index counter to loop through moveIcons to know where icons start and end for each ability
        int indexCounter = 0;

        // Start For loop of all Combo Attacks
        for (int i = 0; i < moveTitle.length; i++) {
            // See if this index hits an additional move and execute code if it does
            if (i == addMoves[counter]) {
                comboAttacks.add(
                        getAdditionalMoveAttacks(moveTitle[i], moveIcons[indexCounter],
                                moveIcons[indexCounter + 1],
                                moveIcons[indexCounter + 2],
                                moveIcons[indexCounter + 3],
                                moveIcons[indexCounter + 4]));

                // Increase indexCounter by 5 because there are 5 icons for each ability
                indexCounter += 5;

                // If additional moves counter hasn't reached max size then add to counter so next loop is ->
                // at next ability
                if (counter < addMoves.length - 1) {
                    counter ++;
                }
            } // End of if statement
            else {
                comboAttacks.add(
                        getComboAttacks(moveTitle[i], moveIcons[indexCounter],
                                moveIcons[indexCounter + 1],
                                moveIcons[indexCounter +2],
                                moveIcons[indexCounter + 3],
                                moveIcons[indexCounter + 4],
                                moveIcons[indexCounter + 5],
                                moveIcons[indexCounter + 6],
                                moveIcons[indexCounter + 7],
                                moveIcons[indexCounter + 8]));

                // Increase indexCounter by 9 because there are 9 icons for each ability
                indexCounter += 9;
            } // end of else statement
        } // end of for loop

        // Return list ready to be used
        return comboAttacks;
    } // end of getComboAttacksLeft

    // Pass additional moves list into list object
    private MovesListItems getAdditionalMoveAttacks(String title, int i1, int i2, int i3, int i4,
                                                    int i5) {
        MovesListItems item = new MovesListItems();
        item.moveTitle = title;
        item.add1 = icons[i1];
        item.add2 = icons[i2];
        item.add3 = icons[i3];
        item.add4 = icons[i4];
        item.add5 = icons[i5];

        return item;
    }

    // Pass some moves to list item object
    private MovesListItems getComboAttacks(String title, int i1, int i2, int i3, int i4, int i5,
                                               int i6, int i7, int i8, int i9) {
        // Each argument is an index into icons. The stored value is whatever icons holds at that
        // index.
        MovesListItems item = new MovesListItems();
        item.moveTitle = title;
        item.icon1 = icons[i1];
        item.icon2 = icons[i2];
        item.icon3 = icons[i3];
        item.icon4 = icons[i4];
        item.icon5 = icons[i5];
        item.icon6 = icons[i6];
        item.icon7 = icons[i7];
        item.icon8 = icons[i8];
        item.icon9 = icons[i9];

        return item;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before onCreateView, while the adapter is still null. The refresh
        // shows a facing change made from another tab.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (comboAttacksAdapter != null) {
                comboAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
