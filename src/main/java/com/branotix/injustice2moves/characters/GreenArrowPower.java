/*
 * Builds the Green Arrow character-power screen as a fragment: it titles the host activity, fills
 * a RecyclerView with move rows, and lets a tap anywhere in the list toggle which way the player
 * faces. Two row lists are built from parallel tables, one by getCharacterPower and one by
 * getCharacterPowerLeft, and both go to CharacterPowerAdapter along with the position arrays that
 * mark the bar row and the additional rows. Each row's icons are looked up by index in the icons
 * array, so that array and the position arrays must be set before either list is built, which
 * onCreateView does in that order. The facing flag lives in the static DisplayMoves.facingRight,
 * and both the click handler and setUserVisibleHint call notifyDataSetChanged so the list is
 * rebound after it may have changed.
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

public class GreenArrowPower extends Fragment {
    /**
     * Icon resources from ButtonSelectionLayout; every number in the addIcons1 tables is an index
     * into this array, so a value past its end throws ArrayIndexOutOfBoundsException.
     */
    private int[] icons;
    /**
     * Row positions that get the bar layout; the build loops read barMoves[0] unconditionally, so
     * this array must not be empty.
     */
    int[] barMoves;
    /**
     * Row positions built with five icon slots instead of three. It must be ascending, because the
     * loops only compare i against the next unmatched entry, so a value placed out of order is
     * never matched and neither is anything after it.
     */
    int[] addMoves;
    /**
     * Only handed to the adapter; the list-building loops never read it.
     */
    int[] doubleMoves;

    /**
     * Kept as a field so the click listener and setUserVisibleHint can refresh it; it is null
     * until onCreateView runs.
     */
    private CharacterPowerAdapter characterPowerAdapter;

    /**
     * Runs each time the fragment's view is created. The position arrays are assigned before the
     * adapter is constructed because getCharacterPower and getCharacterPowerLeft read barMoves and
     * addMoves, which would still be null otherwise.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        /*
         * Set the title to this character
         */
        String characterName = getString(R.string.char_greenarrow);
        ((TextView)getActivity().findViewById(R.id.character_title)).setText(characterName.toUpperCase());
        // Check if character is a favorite character
        new CheckFavorite(getContext(), getActivity(), characterName);

        /*
         * Declare and define the Character Power move icons
         */
        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        /* Declare and initialize the RecyclerView */
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        // Declares that adapter changes never alter the list's own size, so RecyclerView can skip
        // a full relayout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());

        // Add divider/line under item
        Drawable divider = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        // Swaps the default divider for the app's own drawable before the decoration is attached.
        dividerItemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(dividerItemDecoration);

        /*-------------------------- SET THE BAR, ADDITIONAL AND DOUBLE MOVE POSITIONS --------------------------*/
        barMoves = new int[] {0};
        // Positions 0, 12, 25 and 38 are left out: 0 is the bar row and the other three fall
        // through to the plain three-icon branch. With 51 titles this gives 1 bar row, 47
        // additional rows and 3 plain rows.
        addMoves = new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,   13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,   26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37,   39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50};
        // Empty, so the adapter receives no double-move positions.
        doubleMoves = new int[] {};

        /*-------------------------- INITIALIZE THE ADAPTER --------------------------*/
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);
        recyclerView.setAdapter(characterPowerAdapter);

        /*
         * Finally set a click listener for the RecyclerView
         */
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            // Any row tap flips the facing direction; the tapped position is not used.
            @Override
            public void onItemClick(View view, int position) {
                ImageView imageView = getActivity().findViewById(R.id.facing_direction);
                /*
                 * Flip player and adapter to match facing image
                 */
                if (DisplayMoves.facingRight) {
                    // The flag is static on DisplayMoves, so the new value is shared with anything
                    // else that reads it rather than kept per fragment.
                    DisplayMoves.facingRight = false;
                    imageView.setImageResource(R.mipmap.player_facing_left);
                    // Rebinds every row so rows bound under the old facing are redrawn after the
                    // flag flips.
                    characterPowerAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    imageView.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();
                }
            }
        }));
        return rootView;
    }

    /**
     * Builds the right-facing rows in one pass over titles1. Each row consumes a different number
     * of icon values, so icon reads go through a running cursor rather than a fixed multiple of i.
     */
    private List<MovesListItems> getCharacterPower(){
        List<MovesListItems> moveList = new ArrayList<>();
        /*-------------------------- INITIALIZE THE ARRAYS --------------------------*/

        String[] barTitles1 = new String[] {"Fully Loaded"};
        // One entry per row, 51 in all; the group headers at 12, 25 and 38 become the plain rows
        // and the bullet entries under them become additional rows.
        String[] titles1 = new String[] {"Take Aim", "• Draw", "• Cancel", "• Walk Forward", "• Dash Forward", "• Walk Backwards", "• Dash Backwards", "• Jump", "• Crouch", "• Up Arrow", "• (Air) Down Arrow", "• Boxing Glove Arrow", "Electrocution", "• Take Aim", "• Draw", "• Cancel", "• Walk Forward", "• Dash Forward", "• Walk Backwards", "• Dash Backwards", "• Jump", "• Crouch", "• Up Arrow", "• (Air) Down Arrow", "• Boxing Glove Arrow", "Frozen Tip", "• Take Aim", "• Draw", "• Cancel", "• Walk Forward", "• Dash Forward", "• Walk Backwards", "• Dash Backwards", "• Jump", "• Crouch", "• Up Arrow", "• (Air) Down Arrow", "• Boxing Glove Arrow", "Burning Desire", "• Take Aim", "• Draw", "• Cancel", "• Walk Forward", "• Dash Forward", "• Walk Backwards", "• Dash Backwards", "• Jump", "• Crouch", "• Up Arrow", "• (Air) Down Arrow", "• Boxing Glove Arrow"};
        // Read in pairs: row i takes entries 2i and 2i+1 as its two descriptions, so the table
        // needs two entries per title, and most rows get empty strings.
        String[] descriptions1 = new String[] {getResources().getString(R.string.desc_greenarrow1), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", getResources().getString(R.string.desc_greenarrow2), "", getResources().getString(R.string.desc_greenarrow5), "", getResources().getString(R.string.desc_greenarrow1), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", getResources().getString(R.string.desc_greenarrow2), "", getResources().getString(R.string.desc_greenarrow4), "", getResources().getString(R.string.desc_greenarrow1), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", getResources().getString(R.string.desc_greenarrow2), "", getResources().getString(R.string.desc_greenarrow3), "", getResources().getString(R.string.desc_greenarrow1), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", getResources().getString(R.string.desc_greenarrow2), ""};
        // Flat icon-index table consumed in row order: 3 values for the bar row, 5 for each
        // additional row and 3 for each plain row, so the loop reads 3 + 47×5 + 3×3 = 247 values.
        // For example, the plain row at position 12 starts at 3 + 11×5 = 58 and reads entries 58
        // to 60.
        int[] addIcons1 = new int[] {0, 0, 7, 0, 0, 0, 14, 7, 0, 0, 0, 0, 11, 0, 14, 7, 13, 4, 14, 7, 13, 4, 4, 0, 14, 7, 13, 3, 14, 7, 13, 3, 3, 0, 14, 7, 13, 1, 0, 14, 7, 13, 2, 0, 14, 7, 13, 3, 0, 14, 7, 13, 2, 0, 0, 0, 0, 12, 2, 4, 7, 0, 0, 0, 0, 7, 0, 0, 0, 14, 7, 0, 0, 0, 0, 11, 0, 14, 7, 13, 4, 14, 7, 13, 4, 4, 0, 14, 7, 13, 3, 14, 7, 13, 3, 3, 0, 14, 7, 13, 1, 0, 14, 7, 13, 2, 0, 14, 7, 13, 3, 0, 14, 7, 13, 2, 0, 0, 0, 0, 12, 2, 3, 7, 0, 0, 0, 0, 7, 0, 0, 0, 14, 7, 0, 0, 0, 0, 11, 0, 14, 7, 13, 4, 14, 7, 13, 4, 4, 0, 14, 7, 13, 3, 14, 7, 13, 3, 3, 0, 14, 7, 13, 1, 0, 14, 7, 13, 2, 0, 14, 7, 13, 3, 0, 14, 7, 13, 2, 0, 0, 0, 0, 12, 2, 2, 7, 0, 0, 0, 0, 7, 0, 0, 0, 14, 7, 0, 0, 0, 0, 11, 0, 14, 7, 13, 4, 14, 7, 13, 4, 4, 0, 14, 7, 13, 3, 14, 7, 13, 3, 3, 0, 14, 7, 13, 1, 0, 14, 7, 13, 2, 0, 14, 7, 13, 3, 0, 14, 7, 13, 2, 0, 0, 0, 0, 12};

        // addCount and barCount point at the next unmatched entry in addMoves and barMoves,
        // iconCount at the next unread value in addIcons1, and descriptCount at the next
        // description pair.
        int addCount = 0;
        int iconCount = 0;
        int barCount = 0;
        int descriptCount = 0;
        for (int i = 0; i < titles1.length; i++) {
            // The bar check runs first, so a position listed in both arrays becomes a bar row.
            // With barMoves = {0} only i = 0 matches; barCount then stays at 0 and i never equals
            // 0 again.
            if (i == barMoves[barCount]) {
                moveList.add(getCharacterPower(barTitles1[barCount], titles1[i], addIcons1[iconCount], addIcons1[iconCount+1], addIcons1[iconCount+2], descriptions1[descriptCount], descriptions1[descriptCount+1]));
                // A bar row consumes three icon values, the same as a plain row, but also takes
                // the bar title at barCount.
                iconCount += 3;
                /*------ Stop the counter at the last element so it never goes out of bounds ------*/
                if (barCount < barMoves.length-1) {
                    barCount++;
                }
            }
            else if (i == addMoves[addCount]) {
                // Additional rows fill the five add slots and leave icon1 to icon3 unset.
                moveList.add(getAdditionalCharacterPower(titles1[i], addIcons1[iconCount], addIcons1[iconCount+1], addIcons1[iconCount+2], addIcons1[iconCount+3], addIcons1[iconCount+4], descriptions1[descriptCount], descriptions1[descriptCount+1]));
                iconCount += 5;
                /*------ Stop the counter at the last element so it never goes out of bounds ------*/
                if (addCount < addMoves.length-1) {
                    // Once the last entry, 50, has matched, addCount stays on it; that is harmless
                    // here because 50 is also the final row.
                    addCount++;
                }
            }
            else {
                // Positions in neither array, here 12, 25 and 38, get three icons and no bar
                // title.
                moveList.add(getCharacterPower(titles1[i], addIcons1[iconCount], addIcons1[iconCount+1], addIcons1[iconCount+2], descriptions1[descriptCount], descriptions1[descriptCount+1]));
                iconCount += 3;
            }
            // Advances by two on every branch, which keeps the description pairs aligned with the
            // titles.
            descriptCount += 2;
        }
        return moveList;
    }

    /**
     * Same walk as getCharacterPower over the same titles and descriptions, but with its own icon
     * table. That table must group its values in the same 3- and 5-value pattern and hold at least
     * 247 entries, or later rows shift or the reads run past the end.
     */
    private List<MovesListItems> getCharacterPowerLeft(){
        List<MovesListItems> moveList = new ArrayList<>();
        /*-------------------------- INITIALIZE THE ARRAYS --------------------------*/
        String[] barTitles1 = new String[] {"Fully Loaded"};
        String[] titles1 = new String[] {"Take Aim", "• Draw", "• Cancel", "• Walk Forward", "• Dash Forward", "• Walk Backwards", "• Dash Backwards", "• Jump", "• Crouch", "• Up Arrow", "• (Air) Down Arrow", "• Boxing Glove Arrow", "Electrocution", "• Take Aim", "• Draw", "• Cancel", "• Walk Forward", "• Dash Forward", "• Walk Backwards", "• Dash Backwards", "• Jump", "• Crouch", "• Up Arrow", "• (Air) Down Arrow", "• Boxing Glove Arrow", "Frozen Tip", "• Take Aim", "• Draw", "• Cancel", "• Walk Forward", "• Dash Forward", "• Walk Backwards", "• Dash Backwards", "• Jump", "• Crouch", "• Up Arrow", "• (Air) Down Arrow", "• Boxing Glove Arrow", "Burning Desire", "• Take Aim", "• Draw", "• Cancel", "• Walk Forward", "• Dash Forward", "• Walk Backwards", "• Dash Backwards", "• Jump", "• Crouch", "• Up Arrow", "• (Air) Down Arrow", "• Boxing Glove Arrow"};
        String[] descriptions1 = new String[] {getResources().getString(R.string.desc_greenarrow1), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", getResources().getString(R.string.desc_greenarrow2), "", getResources().getString(R.string.desc_greenarrow5), "", getResources().getString(R.string.desc_greenarrow1), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", getResources().getString(R.string.desc_greenarrow2), "", getResources().getString(R.string.desc_greenarrow4), "", getResources().getString(R.string.desc_greenarrow1), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", getResources().getString(R.string.desc_greenarrow2), "", getResources().getString(R.string.desc_greenarrow3), "", getResources().getString(R.string.desc_greenarrow1), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", getResources().getString(R.string.desc_greenarrow2), ""};
        // Differs from the right-facing table in some icon numbers, for example entry 17 is 3 here
        // and 4 there, while its row-by-row grouping is the same.
        int[] addIcons1 = new int[] {0, 0, 7, 0, 0, 0, 14, 7, 0, 0, 0, 0, 11, 0, 14, 7, 13, 3, 14, 7, 13, 3, 3, 0, 14, 7, 13, 4, 14, 7, 13, 4, 4, 0, 14, 7, 13, 1, 0, 14, 7, 13, 2, 0, 14, 7, 13, 4, 0, 14, 7, 13, 2, 0, 0, 0, 0, 12, 2, 3, 7, 0, 0, 0, 0, 7, 0, 0, 0, 14, 7, 0, 0, 0, 0, 11, 0, 14, 7, 13, 3, 14, 7, 13, 3, 3, 0, 14, 7, 13, 4, 14, 7, 13, 4, 4, 0, 14, 7, 13, 1, 0, 14, 7, 13, 2, 0, 14, 7, 13, 4, 0, 14, 7, 13, 2, 0, 0, 0, 0, 12, 2, 4, 7, 0, 0, 0, 0, 7, 0, 0, 0, 14, 7, 0, 0, 0, 0, 11, 0, 14, 7, 13, 3, 14, 7, 13, 3, 3, 0, 14, 7, 13, 4, 14, 7, 13, 4, 4, 0, 14, 7, 13, 1, 0, 14, 7, 13, 2, 0, 14, 7, 13, 4, 0, 14, 7, 13, 2, 0, 0, 0, 0, 12, 2, 2, 7, 0, 0, 0, 0, 7, 0, 0, 0, 14, 7, 0, 0, 0, 0, 11, 0, 14, 7, 13, 3, 14, 7, 13, 3, 3, 0, 14, 7, 13, 4, 14, 7, 13, 4, 4, 0, 14, 7, 13, 1, 0, 14, 7, 13, 2, 0, 14, 7, 13, 4, 0, 14, 7, 13, 2, 0, 0, 0, 0, 12};

        int addCount = 0;
        int iconCount = 0;
        int barCount = 0;
        int descriptCount = 0;
        for (int i = 0; i < titles1.length; i++) {
            if (i == barMoves[barCount]) {
                moveList.add(getCharacterPower(barTitles1[barCount], titles1[i], addIcons1[iconCount], addIcons1[iconCount+1], addIcons1[iconCount+2], descriptions1[descriptCount], descriptions1[descriptCount+1]));
                iconCount += 3;
                /*------ Stop the counter at the last element so it never goes out of bounds ------*/
                if (barCount < barMoves.length-1) {
                    barCount++;
                }
            }
            else if (i == addMoves[addCount]) {
                moveList.add(getAdditionalCharacterPower(titles1[i], addIcons1[iconCount], addIcons1[iconCount+1], addIcons1[iconCount+2], addIcons1[iconCount+3], addIcons1[iconCount+4], descriptions1[descriptCount], descriptions1[descriptCount+1]));
                iconCount += 5;
                /*------ Stop the counter at the last element so it never goes out of bounds ------*/
                if (addCount < addMoves.length-1) {
                    addCount++;
                }
            }
            else {
                moveList.add(getCharacterPower(titles1[i], addIcons1[iconCount], addIcons1[iconCount+1], addIcons1[iconCount+2], descriptions1[descriptCount], descriptions1[descriptCount+1]));
                iconCount += 3;
            }
            descriptCount += 2;
        }
        return moveList;
    }

    /**
     * Bar-row builder: sets barTitle plus the three standard icons, resolving each icon number
     * through icons, so it must run after icons is assigned.
     */
    private MovesListItems getCharacterPower(String barTitle, String moveTitle, int icon1, int icon2, int icon3, String desciprt1, String desciprt2){
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.barTitle = barTitle;
        movesListItems.moveTitle = moveTitle;
        movesListItems.icon1 = icons[icon1];
        movesListItems.icon2 = icons[icon2];
        movesListItems.icon3 = icons[icon3];
        movesListItems.description1 = desciprt1;
        movesListItems.description2 = desciprt2;

        return movesListItems;
    }

    /**
     * Plain-row builder; it differs from the bar overload only in leaving barTitle at its default.
     */
    private MovesListItems getCharacterPower(String moveTitle, int icon1, int icon2, int icon3, String desciprt1, String desciprt2){
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = moveTitle;
        movesListItems.icon1 = icons[icon1];
        movesListItems.icon2 = icons[icon2];
        movesListItems.icon3 = icons[icon3];
        movesListItems.description1 = desciprt1;
        movesListItems.description2 = desciprt2;

        return movesListItems;
    }

    /**
     * Fills add1 to add5 through the same icons lookup instead of icon1 to icon3.
     */
    private MovesListItems getAdditionalCharacterPower(String moveTitle, int add1, int add2, int add3, int add4, int add5, String desciprt1, String desciprt2) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = moveTitle;
        movesListItems.add1 = icons[add1];
        movesListItems.add2 = icons[add2];
        movesListItems.add3 = icons[add3];
        movesListItems.add4 = icons[add4];
        movesListItems.add5 = icons[add5];
        movesListItems.description1 = desciprt1;
        movesListItems.description2 = desciprt2;

        return movesListItems;
    }

    /**
     * A paging host calls this when the page gains or loses visibility, and it can arrive before
     * onCreateView, hence the null check on the adapter. Refreshing on show redraws the rows in
     * case DisplayMoves.facingRight changed while the page was hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            /*
             * Refresh the list when this page becomes visible
             */
            if (characterPowerAdapter != null) {
                characterPowerAdapter.notifyDataSetChanged();
            }
        }
    }
}
