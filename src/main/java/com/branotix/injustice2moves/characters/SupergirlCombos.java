/*
 * Builds Supergirl's combo-attack tab. onCreateView sets the shared title and loads the icon table
 * from ButtonSelectionLayout. It then builds two parallel row lists, one per facing direction,
 * from flat name and icon-index arrays, and hands both to ComboAttacksAdapter. The list builders
 * read the icons and addMoves fields, so both must be assigned before the adapter is created.
 * Tapping any row flips the static DisplayMoves.facingRight flag shared with the other tabs, swaps
 * the facing image in the host activity and rebinds the list; setUserVisibleHint rebinds again
 * when the tab comes back into view, so a flip made on another tab shows up here.
 */
package com.branotix.injustice2moves.characters;

import android.graphics.drawable.Drawable;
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

public class SupergirlCombos extends Fragment {

    /**
     * Lookup table from the small integers in the icon arrays to drawable values. It is filled in
     * onCreateView and read by both item builders, so building a list before it is set fails on a
     * null array.
     */
    private int[] icons;
    /**
     * Positions in the name array that are short five-icon extension rows rather than nine-icon
     * combos. It must hold at least one entry, because the builders read its first element on
     * every pass of their loop.
     */
    int[] addMoves;
    /**
     * Kept as a field so the tap listener and setUserVisibleHint can trigger a rebind; it stays
     * null until onCreateView runs.
     */
    ComboAttacksAdapter comboAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // Inflated with attachToRoot false, because the fragment machinery adds the returned view
        // to the container itself.
        final View view = layoutInflater.inflate(R.layout.character_list_recycler, viewGroup, false);

        /*Set the character title*/
        TextView titleTV = getActivity().findViewById(R.id.character_title);
        // The title view is looked up in the host activity's layout, not the inflated view, so
        // every tab writes to the same heading.
        String title = getString(R.string.char_supergirl);
        titleTV.setText(title.toUpperCase());

        // Constructed only for its constructor's effect; the instance is not kept.
        new CheckFavorite(getContext(), getActivity(), title);

        /*Grab array of icons*/
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());

        // Must run before getComboAttacks and getComboAttacksLeft are called, since both resolve
        // every icon index through this array.
        icons = buttonSelectionLayout.getIcons();

        /*Create recycler view*/
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView;
        recyclerView = view.findViewById(R.id.character_recycler_view);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // layout pass when the data is rebound.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The default divider is replaced by the app's own divider drawable before the decoration
        // is attached.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(), linearLayoutManager.getOrientation());
        Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        mDividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(mDividerItemDecoration);
        // Only name index 9, the meter-burn entry, is an extension row; every other name is a
        // nine-icon combo.
        addMoves = new int[] {9};

        // Both direction variants are built up front and passed together, so a direction flip only
        // calls notifyDataSetChanged and never rebuilds the lists.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                        // Each branch updates the flag, the arrow image and the list together, so
                        // the three stay in step.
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
                })
        );

        return view;
    }

    /**
     * Builds the right-facing rows by walking the names with j and the icon array with cursor k. A
     * normal name consumes nine icon indices; a name at an addMoves position consumes five. Trace:
     * names 0 to 8 use icons 0 to 80, name 9 uses 81 to 85, and names 10 and 11 use 86 to 103, so
     * the array must hold 104 values in this order. Adding or removing a name means adding or
     * removing its icon block at the same place.
     */
    private List<MovesListItems> getComboAttacks(){

        List<MovesListItems> comboAttackItems = new ArrayList<>();

        /*Move names*/
        String [] comboAttacksNamesLeft = {
                "Silver Age",
                "Power Struggle",
                "Elseworld's Finest",
                "Hail & Farewell",
                "Last Daughter Of Krypton",
                "Forbidden Fortress",
                "Crossroads Of Time",
                "R'E'L",
                "Matrix",
                "\u2022 Meter Burn",
                "Girl of Steel",
                "Power Of Rao"
        };

        /*Icon indices for each move, 9 per move and 5 per additional move*/
        int[] comboAttacksIconsLeft = {
                /*Silver age*/
                0,0,0,0,0,0,0,16,5,
                /*Power Struggle*/
                0,0,0,0,0,0,16,16,6,
                /*Elseworld's Finest*/
                0,0,0,0,16,16,1,13,8,
                /*Hail & Farewell*/
                0,0,0,0,0,3,13,16,6,
                /*Last Daughter of Krypton*/
                0,0,0,0,3,13,16,17,8,
                /*Forbidden Fortress*/
                0,0,0,0,0,0,0,17,5,
                /*Crossroads Of Time*/
                0,0,0,0,0,0,17,16,6,
                /*R'E'L*/
                0,0,0,17,16,17,16,17,5,
                /*Matrix*/
                0,0,0,3,13,17,5,13,8,
                /*Meter Burn*/
                0,0,0,0,12,
                /*Girl of Steel*/
                0,0,0,0,0,4,13,17,8,
                /*Power Of Rao*/
                0,0,0,0,4,13,17,19,5
    };

        /*Creates a MovesListItems for each move/icon combination*/
        int i = 0, k = 0;
        for (int j = 0; j < comboAttacksNamesLeft.length; j++){
            // i only moves forward after a match, so addMoves must be in ascending order for every
            // extension position to be reached.
            if (j == addMoves[i]) {
                comboAttackItems.add(getAdditionalMoveAttacks(
                                comboAttacksNamesLeft[j],
                                comboAttacksIconsLeft[k],
                                comboAttacksIconsLeft[k + 1],
                                comboAttacksIconsLeft[k + 2],
                                comboAttacksIconsLeft[k + 3],
                                comboAttacksIconsLeft[k + 4]
                        )
                );
                k += 5;
                // The empty branch keeps i on the last entry instead of stepping past the end of
                // addMoves. With the single entry here, i stays 0 and no later j equals 9 again.
                if (i >= addMoves.length - 1) {}
                else {
                    i += 1;
                }
            }
            else {
                comboAttackItems.add(getComboAttacks(
                                comboAttacksNamesLeft[j],
                                comboAttacksIconsLeft[k],
                                comboAttacksIconsLeft[k + 1],
                                comboAttacksIconsLeft[k + 2],
                                comboAttacksIconsLeft[k + 3],
                                comboAttacksIconsLeft[k + 4],
                                comboAttacksIconsLeft[k + 5],
                                comboAttacksIconsLeft[k + 6],
                                comboAttacksIconsLeft[k + 7],
                                comboAttacksIconsLeft[k + 8]
                        )
                );
                k += 9;
            }

        }
        return comboAttackItems;

    }

    /**
     * Left-facing twin of getComboAttacks with the same names and loop. Its icon array differs
     * only in that each 3 of the right-facing array is a 4 here and each 4 is a 3, so both arrays
     * must keep the same length and block order for rows to line up.
     */
    private List<MovesListItems> getComboAttacksLeft(){

        List<MovesListItems> comboAttackItems = new ArrayList<>();

        /*Move names (Left)*/
        String [] comboAttacksNamesLeft = {
                "Silver Age",
                "Power Struggle",
                "Elseworld's Finest",
                "Hail & Farewell",
                "Last Daughter Of Krypton",
                "Forbidden Fortress",
                "Crossroads Of Time",
                "R'E'L",
                "Matrix",
                "\u2022 Meter Burn",
                "Girl of Steel",
                "Power Of Rao"
        };

        /*Icon indices for each move (Left), 9 per move and 5 per additional move*/
        int[] comboAttacksIconsLeft = {
                /*Silver age*/
                0,0,0,0,0,0,0,16,5,
                /*Power Struggle*/
                0,0,0,0,0,0,16,16,6,
                /*Elseworld's Finest*/
                0,0,0,0,16,16,1,13,8,
                /*Hail & Farewell*/
                0,0,0,0,0,4,13,16,6,
                /*Last Daughter of Krypton*/
                0,0,0,0,4,13,16,17,8,
                /*Forbidden Fortress*/
                0,0,0,0,0,0,0,17,5,
                /*Crossroads Of Time*/
                0,0,0,0,0,0,17,16,6,
                /*R'E'L*/
                0,0,0,17,16,17,16,17,5,
                /*Matrix*/
                0,0,0,4,13,17,5,13,8,
                /*Meter Burn*/
                0,0,0,0,12,
                /*Girl of Steel*/
                0,0,0,0,0,3,13,17,8,
                /*Power Of Rao*/
                0,0,0,0,3,13,17,19,5
        };

        /*Creates a MovesListItems for each move/icon combination*/
        int i = 0, k = 0;
        for (int j = 0; j < comboAttacksNamesLeft.length; j++){
            if (j == addMoves[i]) {
                comboAttackItems.add(getAdditionalMoveAttacks(
                                comboAttacksNamesLeft[j],
                                comboAttacksIconsLeft[k],
                                comboAttacksIconsLeft[k + 1],
                                comboAttacksIconsLeft[k + 2],
                                comboAttacksIconsLeft[k + 3],
                                comboAttacksIconsLeft[k + 4]
                        )
                );
                k += 5;
                if (i >= addMoves.length - 1) {}
                else {
                    i += 1;
                }
            }
            else {
                comboAttackItems.add(getComboAttacks(
                                comboAttacksNamesLeft[j],
                                comboAttacksIconsLeft[k],
                                comboAttacksIconsLeft[k + 1],
                                comboAttacksIconsLeft[k + 2],
                                comboAttacksIconsLeft[k + 3],
                                comboAttacksIconsLeft[k + 4],
                                comboAttacksIconsLeft[k + 5],
                                comboAttacksIconsLeft[k + 6],
                                comboAttacksIconsLeft[k + 7],
                                comboAttacksIconsLeft[k + 8]
                        )
                );
                k += 9;
            }

        }

        return comboAttackItems;

    }

    /**
     * Fills only the add1 to add5 slots and leaves the nine icon slots unset.
     */
    private MovesListItems getAdditionalMoveAttacks(
            String moveName,
            int mButton1,
            int mButton2,
            int mButton3,
            int mButton4,
            int mButton5){

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.add1 = icons[mButton1];
        item.add2 = icons[mButton2];
        item.add3 = icons[mButton3];
        item.add4 = icons[mButton4];
        item.add5 = icons[mButton5];
        return item;

    }

    /**
     * Maps each of nine indices through icons into icon1 to icon9. Any index outside icons throws
     * ArrayIndexOutOfBoundsException while the list is being built.
     */
    private MovesListItems getComboAttacks(
            String moveName,
            int mButton1,
            int mButton2,
            int mButton3,
            int mButton4,
            int mButton5,
            int mButton6,
            int mButton7,
            int mButton8,
            int mButton9){

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.icon1 = icons[mButton1];
        item.icon2 = icons[mButton2];
        item.icon3 = icons[mButton3];
        item.icon4 = icons[mButton4];
        item.icon5 = icons[mButton5];
        item.icon6 = icons[mButton6];
        item.icon7 = icons[mButton7];
        item.icon8 = icons[mButton8];
        item.icon9 = icons[mButton9];
        return item;
    }

    /**
     * The pager can deliver this hint before onCreateView, when the adapter is still null, hence
     * the check. Once the tab becomes visible, the rebind picks up a facing flip made on another
     * tab.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            // Refresh tab data:

            if (comboAttacksAdapter != null )
                (comboAttacksAdapter).notifyDataSetChanged();
        }
    }
}
