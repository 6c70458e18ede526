/*
 * Shows the character power moves as a divided scrolling list. A row can carry a bar heading,
 * three icons and two description lines, or five add icons in place of the three. onCreateView
 * loads the icon set and fixes which row positions are bar or add rows in barMoves and addMoves.
 * It then builds right-facing and left-facing lists that walk shared tables of titles, icon
 * indices and descriptions with separate cursors. Both lists go to a CharacterPowerAdapter
 * together with the three index arrays. Tapping a row flips the shared DisplayMoves.facingRight
 * flag, and becoming visible redraws.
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

public class SwampPower extends Fragment {

    private CharacterPowerAdapter characterPowerAdapter;
    private int[] icons;
    /**
     * Row positions, in ascending order, that get a bar heading. It must hold at least one entry,
     * since the builders read barMoves[0] with no length check.
     */
    int barMoves[];
    /**
     * Row positions, in ascending order, that are built as five-icon add rows; may be empty.
     */
    int addMoves[];
    int doubleMoves[];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.character_list_recycler,container,false);
        String character = getString(R.string.char_swamp);
        ((TextView) getActivity().findViewById(R.id.character_title)).setText(character.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), character);
        // This must run before the lists are built below, since every row looks its indices up in
        // icons.
        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true); //improves performance
        recyclerView.setLayoutManager(linearLayoutManager);
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        Drawable horizontalDivider = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(horizontalDivider);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // These must be assigned before getCharacterPower and getCharacterPowerLeft run, as both
        // read them while building rows.
        barMoves = new int[] {0};
        addMoves = new int[] {};
        doubleMoves = new int[] {};

        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);
        recyclerView.setAdapter(characterPowerAdapter);

        // A tap on any row toggles the facing direction; the tapped position is not used.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                ImageView button = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    button.setImageResource(R.mipmap.player_facing_left);
                    characterPowerAdapter.notifyDataSetChanged(); //refreshes screen to allow user to immediately see arrow direction change
                } else {
                    DisplayMoves.facingRight = true;
                    button.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();
                }
            }

        }));

        return rootView;
    }

    private List<MovesListItems> getCharacterPower() {
        List<MovesListItems> moves = new ArrayList<>();

        String[] moveBar = {"Swamp Life"};

        String[] moveTitle = {"Abigail's Garden", "Control Abigail's Garden", "Ephemeral Abigail's Garden"};

        // Consumed two per row in row order, so row 1 gets the second pair. The blank entries
        // leave the second line of rows 1 and 2 empty.
        String[] descriptions = {getResources().getString(R.string.desc_swamp1), getResources().getString(R.string.desc_swamp2), getResources().getString(R.string.desc_swamp3), "", getResources().getString(R.string.desc_swamp4), ""};

        // Three indices per ordinary or bar row, five per add row; with the current arrays the
        // three rows read entries 0 to 2, 3 to 5 and 6 to 8.
        int[] moveIcons = {0,0,7,0,0,7,0,0,7};
        int barCount = 0;
        int iconCount = 0;
        int addCount = 0;
        int descriptionCount = 0;

        // Trace with barMoves = {0} and no add rows. At i = 0 the row matches barMoves[0], becomes
        // the bar row and moves iconCount to 3; barCount stays 0 because it is already the last
        // index. Rows i = 1 and 2 fail both tests and become plain rows. The loop ends with
        // iconCount 9 and descriptionCount 6.
        for (int i = 0; i < moveTitle.length; i++) {
            if (i == barMoves[barCount]) {
                moves.add(getCharacterPower(moveBar[barCount], moveTitle[i], moveIcons[iconCount], moveIcons[iconCount+1], moveIcons[iconCount+2], descriptions[descriptionCount], descriptions[descriptionCount+1]));
                iconCount = iconCount + 3;
                // barCount stops at the last entry rather than running past it. Later rows then
                // compare against a position already passed, so no second bar row is made.
                if (barCount < barMoves.length-1) {
                    barCount++;
                }
            } else if (addMoves.length > 0 && i == addMoves[addCount]) {
                moves.add(getAdditionalCharacterPower(moveTitle[i], moveIcons[iconCount], moveIcons[iconCount+1], moveIcons[iconCount+2], moveIcons[iconCount+3], moveIcons[iconCount+4], descriptions[descriptionCount], descriptions[descriptionCount+1]));
                iconCount = iconCount + 5;
                if (addCount < addMoves.length-1) {
                    addCount++;
                }
            } else {
                moves.add(getCharacterPower(moveTitle[i], moveIcons[iconCount], moveIcons[iconCount+1], moveIcons[iconCount+2], descriptions[descriptionCount], descriptions[descriptionCount+1]));
                iconCount = iconCount + 3;
            }
            // Every row consumes two descriptions, whichever branch built it.
            descriptionCount = descriptionCount + 2;
        }

        return moves;
    }

    /**
     * Walks its tables exactly as getCharacterPower does; its own copies of the tables must stay
     * in step with barMoves and addMoves.
     */
    private List<MovesListItems> getCharacterPowerLeft() {
        List<MovesListItems> moves = new ArrayList<>();

        String[] moveBar = {"Swamp Life"};

        String[] moveTitle = {"Abigail's Garden", "Control Abigail's Garden", "Ephemeral Abigail's Garden"};

        String[] descriptions = {getResources().getString(R.string.desc_swamp1), getResources().getString(R.string.desc_swamp2), getResources().getString(R.string.desc_swamp3), "", getResources().getString(R.string.desc_swamp4), ""};

        // Identical to the right-facing table, so both directions show the same icons for these
        // rows.
        int[] moveIcons = {0,0,7,0,0,7,0,0,7};
        int barCount = 0;
        int iconCount = 0;
        int addCount = 0;
        int descriptionCount = 0;

        for (int i = 0; i < moveTitle.length; i++) {
            if (i == barMoves[barCount]) {
                moves.add(getCharacterPower(moveBar[barCount], moveTitle[i], moveIcons[iconCount], moveIcons[iconCount+1], moveIcons[iconCount+2], descriptions[descriptionCount], descriptions[descriptionCount+1]));
                iconCount = iconCount + 3;
                if (barCount < barMoves.length-1) {
                    barCount++;
                }
            } else if (addMoves.length > 0 && i == addMoves[addCount]) {
                moves.add(getAdditionalCharacterPower(moveTitle[i], moveIcons[iconCount], moveIcons[iconCount+1], moveIcons[iconCount+2], moveIcons[iconCount+3], moveIcons[iconCount+4], descriptions[descriptionCount], descriptions[descriptionCount+1]));
                iconCount = iconCount + 5;
                if (addCount < addMoves.length-1) {
                    addCount++;
                }
            } else {
                moves.add(getCharacterPower(moveTitle[i], moveIcons[iconCount], moveIcons[iconCount+1], moveIcons[iconCount+2], descriptions[descriptionCount], descriptions[descriptionCount+1]));
                iconCount = iconCount + 3;
            }
            descriptionCount = descriptionCount + 2;
        }

        return moves;
    }

    /**
     * Bar row: the only builder that sets barTitle.
     */
    private MovesListItems getCharacterPower(String moveBar, String moveTitle, int moveIcon1, int moveIcon2, int moveIcon3, String description1, String description2) {
        MovesListItems moveCategory = new MovesListItems();
        moveCategory.barTitle = moveBar;
        moveCategory.moveTitle = moveTitle;
        moveCategory.icon1 = icons[moveIcon1];
        moveCategory.icon2 = icons[moveIcon2];
        moveCategory.icon3 = icons[moveIcon3];
        moveCategory.description1 = description1;
        moveCategory.description2 = description2;
        return moveCategory;
    }

    /**
     * Ordinary row: same as above, but it leaves barTitle unset.
     */
    private MovesListItems getCharacterPower(String moveTitle, int moveIcon1, int moveIcon2, int moveIcon3, String description1, String description2) {
        MovesListItems moveCategory = new MovesListItems();
        moveCategory.moveTitle = moveTitle;
        moveCategory.icon1 = icons[moveIcon1];
        moveCategory.icon2 = icons[moveIcon2];
        moveCategory.icon3 = icons[moveIcon3];
        moveCategory.description1 = description1;
        moveCategory.description2 = description2;
        return moveCategory;
    }

    /**
     * Add row: fills add1 to add5 rather than icon1 to icon3, from five consecutive table indices.
     */
    private MovesListItems getAdditionalCharacterPower(String moveTitle, int moveIcon1, int moveIcon2, int moveIcon3, int moveIcon4, int moveIcon5, String description1, String description2) {
        MovesListItems moveCategory = new MovesListItems();
        moveCategory.moveTitle = moveTitle;
        moveCategory.add1 = icons[moveIcon1];
        moveCategory.add2 = icons[moveIcon2];
        moveCategory.add3 = icons[moveIcon3];
        moveCategory.add4 = icons[moveIcon4];
        moveCategory.add5 = icons[moveIcon5];
        moveCategory.description1 = description1;
        moveCategory.description2 = description2;
        return moveCategory;
    }

    /**
     * The null check covers a hint that arrives before onCreateView. On becoming visible, the rows
     * are rebound to the current DisplayMoves.facingRight.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && characterPowerAdapter != null) { //notifies on change to facing direction variable
            characterPowerAdapter.notifyDataSetChanged();
        }
    }

}
