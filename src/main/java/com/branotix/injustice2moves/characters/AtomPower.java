/*
 * Builds Atom's power-move list screen as a fragment. onCreateView sets the title in the host
 * activity, wires a RecyclerView and gives CharacterPowerAdapter two parallel row lists, one for
 * facing right and one for facing left. Both lists come from the same loop. It walks the move
 * titles and uses the row-index arrays set in onCreateView to decide how many entries each row
 * takes from a flat icon-index table, then maps those entries through icons. Tapping a row flips
 * the shared static DisplayMoves.facingRight flag and refreshes the adapter, and becoming visible
 * refreshes it again. The index arrays and icons must be set before either list builder runs.
 */
package com.branotix.injustice2moves.characters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class AtomPower extends Fragment {

    private CharacterPowerAdapter characterPowerAdapter;
    /**
     * Lookup table from ButtonSelectionLayout. Every int in the iconArray tables below is an index
     * into it, so each one must be below its length.
     */
    private int[] icons;

    /**
     * Ascending row positions that choose each row's kind in the list builders. They are assigned
     * in onCreateView, so the builders must not run before that.
     */
    int[] barMoves;
    int[] addMoves;
    int[] doubleMoves;
    int[] doubleAddMoves;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        String name = getString(R.string.char_atom);
        // The title view is in the host activity, not in the inflated layout, so the fragment must
        // already be attached when this runs.
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(name.toUpperCase());
        // Built only for its effect with the activity and character name; the instance is not
        // kept.
        new CheckFavorite(getContext(), getActivity(), name);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must be set before the list builders below, because every MovesListItems factory indexes
        // into it.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        // The RecyclerView's own size never depends on its rows, so it can skip re-measuring
        // itself when the data changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);


        // With these values, rows 0 and 5 become bar rows, rows 1-3 and 6-10 take five icons, and
        // rows 4 and 11 fall through to the plain three-icon case.
        barMoves = new int[] {0, 5};
        addMoves = new int[] {1, 2, 3, 6, 7, 8, 9, 10};
        doubleMoves = new int[] {};
        doubleAddMoves = new int[] {};

        // Both direction lists are built here, before display, so the adapter holds them side by
        // side. The fourth index array is passed empty.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves, new int[] {}, doubleAddMoves);
        recyclerView.setAdapter(characterPowerAdapter);

        // A tap on any row toggles facing; the tapped position is not used.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView imageView = getActivity().findViewById(R.id.facing_direction);
                // The flag is static and is also toggled by the special-attacks screen.
                // notifyDataSetChanged rebinds every row so the adapter reads the new value.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    imageView.setImageResource(R.mipmap.player_facing_left);
                    characterPowerAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    imageView.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    /**
     * Builds the facing-right rows. The loop needs each index array to be ascending. A counter
     * moves forward only after its current index matches, and it stops at the last element.
     * Because i has already passed that last index, it never matches again.
     */
    private List<MovesListItems> getCharacterPower() {
        List<MovesListItems> itemsList = new ArrayList<>();

        String[] barMovesTitles = {"Bio-Belt",
                                    "(Air) Bio-Belt"};

        String[] movesTitles = {"Shrink",
                                  "• Atom Uppercut",
                                  "• Upward Atom Lunge",
                                  "• Atom Slide",
                                  "Grow",
                                  "(Air) Shrink",
                                  "• (Air) Atom Dive",
                                  "• (Air) Downward Atom Lunge",
                                  "• (Air) Atom Drop",
                                  "• (Air) Dash Forward",
                                  "• (Air) Dash Away",
                                  "(Air) Grow" };


        // Two descriptions per row, so 12 rows need 24 entries. Row 0 reads moves[0] and row 5
        // reads moves[10], which hold the only text; all other entries are empty strings.
        String[] moves = {getResources().getString(R.string.desc_atom), "", "", "", "", "","","","","",
                getResources().getString(R.string.desc_atom), "", "", "", "", "","","","","", "", "", "", ""};

        // Must hold exactly as many entries as the loop reads: 2 bar rows × 3 + 8 additional rows
        // × 5 + 2 plain rows × 3 = 52. For example, bar row 0 reads entries 0-2, so additional row
        // 1 starts at iconPos 3 and reads entries 3-7.
        int[] iconArray = {0, 0, 7, 0, 0,
                0, 0, 5, 0, 0,
                0, 0, 6, 0, 0,
                0, 0, 8, 0, 0,
                7, 0, 0, 7, 0,
                0, 0, 0, 5, 0,
                0, 0, 0, 6, 0,
                0, 0, 0, 8, 0,
                0, 0, 4, 4, 0,
                0, 0, 3, 3, 0,
                0, 7};

        // monsterMove, advMove and doubleMove point at the next unmatched entry in barMoves,
        // addMoves and the two double arrays. iconPos and movePos are read cursors into iconArray
        // and moves.
        int iconPos = 0;
        int monsterMove = 0;
        int advMove = 0;
        int doubleMove = 0;
        int movePos = 0;

        // Each row consumes 3, 5 or 9 icon indices depending on its move type, and two descriptions.
        for (int i = 0; i < movesTitles.length; i++) {
            // The length check keeps an empty array from being indexed. Bar rows are tested first,
            // so an index listed in two arrays is built as a bar row.
            if (barMoves.length > 0 && i == barMoves[monsterMove]) {
                itemsList.add(getCharacterPower(barMovesTitles[monsterMove], movesTitles[i], iconArray[iconPos], iconArray[iconPos + 1], iconArray[iconPos + 2], moves[movePos], moves[movePos + 1]));
                iconPos = iconPos + 3;
                // Capping at the last index keeps later lookups in bounds. The capped value is
                // lower than every later i, so it cannot match again.
                if (monsterMove < barMoves.length - 1) {
                    monsterMove++;
                }
            } else if (addMoves.length > 0 && i == addMoves[advMove]) {
                itemsList.add(getAdditionalCharacterPower(movesTitles[i], iconArray[iconPos], iconArray[iconPos + 1], iconArray[iconPos + 2], iconArray[iconPos + 3], iconArray[iconPos + 4], moves[movePos], moves[movePos + 1]));
                iconPos = iconPos + 5;
                if (advMove < addMoves.length - 1) {
                    advMove++;
                }
            } else if (doubleMoves.length > 0 && i == doubleMoves[doubleMove]) {
                itemsList.add(getCharacterPower(movesTitles[i], iconArray[iconPos], iconArray[iconPos + 1], iconArray[iconPos + 2], iconArray[iconPos + 3], iconArray[iconPos + 4], iconArray[iconPos + 5], iconArray[iconPos + 6], iconArray[iconPos + 7], iconArray[iconPos + 8], moves[movePos], moves[movePos + 1]));
                iconPos = iconPos + 9;
                if (doubleMove < doubleMoves.length - 1) {
                    doubleMove++;
                }
            } else if (doubleAddMoves.length > 0 && i == doubleAddMoves[doubleMove]) {
                itemsList.add(getCharacterPower(movesTitles[i], iconArray[iconPos], iconArray[iconPos + 1], iconArray[iconPos + 2], iconArray[iconPos + 3], iconArray[iconPos + 4], iconArray[iconPos + 5], iconArray[iconPos + 6], iconArray[iconPos + 7], iconArray[iconPos + 8], moves[movePos], moves[movePos + 1]));
                iconPos = iconPos + 9;
                if (doubleMove < doubleAddMoves.length - 1) {
                    doubleMove++;
                }
            } else {
                // Rows that appear in no index array (here 4 and 11) take three icons and no bar
                // title.
                itemsList.add(getCharacterPower(movesTitles[i], iconArray[iconPos], iconArray[iconPos + 1], iconArray[iconPos + 2], moves[movePos], moves[movePos + 1] ));
                iconPos = iconPos + 3;
            }
            // Every row kind consumes two descriptions, so this step is the same for all branches.
            movePos = movePos + 2;
        }
        return itemsList;
    }

    /**
     * Builds the facing-left rows with the same titles, descriptions and row kinds. Its icon table
     * matches the right-facing one except in rows 9 and 10, where the two dash rows swap their
     * repeated index values.
     */
    private List<MovesListItems> getCharacterPowerLeft() {
        List<MovesListItems> itemsList = new ArrayList<>();

        String[] barMovesTitles = {"Bio-Belt",
                "(Air) Bio-Belt"};

        String[] movesTitles = {"Shrink",
                "• Atom Uppercut",
                "• Upward Atom Lunge",
                "• Atom Slide",
                "Grow",
                "(Air) Shrink",
                "• (Air) Atom Dive",
                "• (Air) Downward Atom Lunge",
                "• (Air) Atom Drop",
                "• (Air) Dash Forward",
                "• (Air) Dash Away",
                "(Air) Grow" };


        String[] moves = {getResources().getString(R.string.desc_atom), "", "", "", "", "","","","","",
                getResources().getString(R.string.desc_atom), "", "", "", "", "","","","","", "", "", "", ""};

        int[] iconArray = {0, 0, 7, 0, 0,
                0, 0, 5, 0, 0,
                0, 0, 6, 0, 0,
                0, 0, 8, 0, 0,
                7, 0, 0, 7, 0,
                0, 0, 0, 5, 0,
                0, 0, 0, 6, 0,
                0, 0, 0, 8, 0,
                0, 0, 3, 3, 0,
                0, 0, 4, 4, 0,
                0, 7};

        int iconPos = 0;
        int monsterMove = 0;
        int advMove = 0;
        int doubleMove = 0;
        int movePos = 0;

        // Same layout as getCharacterPower, with directional icons mirrored.
        for (int i = 0; i < movesTitles.length; i++) {
            if (barMoves.length > 0 && i == barMoves[monsterMove]) {
                itemsList.add(getCharacterPower(barMovesTitles[monsterMove], movesTitles[i], iconArray[iconPos], iconArray[iconPos + 1], iconArray[iconPos + 2], moves[movePos], moves[movePos + 1]));
                iconPos = iconPos + 3;
                if (monsterMove < barMoves.length - 1) {
                    monsterMove++;
                }
            } else if (addMoves.length > 0 && i == addMoves[advMove]) {
                itemsList.add(getAdditionalCharacterPower(movesTitles[i], iconArray[iconPos], iconArray[iconPos + 1], iconArray[iconPos + 2], iconArray[iconPos + 3], iconArray[iconPos + 4], moves[movePos], moves[movePos + 1]));
                iconPos = iconPos + 5;
                if (advMove < addMoves.length - 1) {
                    advMove++;
                }
            } else if (doubleMoves.length > 0 && i == doubleMoves[doubleMove]) {
                itemsList.add(getCharacterPower(movesTitles[i], iconArray[iconPos], iconArray[iconPos + 1], iconArray[iconPos + 2], iconArray[iconPos + 3], iconArray[iconPos + 4], iconArray[iconPos + 5], iconArray[iconPos + 6], iconArray[iconPos + 7], iconArray[iconPos + 8], moves[movePos], moves[movePos + 1]));
                iconPos = iconPos + 9;
                if (doubleMove < doubleMoves.length - 1) {
                    doubleMove++;
                }
            } else if (doubleAddMoves.length > 0 && i == doubleAddMoves[doubleMove]) {
                itemsList.add(getCharacterPower(movesTitles[i], iconArray[iconPos], iconArray[iconPos + 1], iconArray[iconPos + 2], iconArray[iconPos + 3], iconArray[iconPos + 4], iconArray[iconPos + 5], iconArray[iconPos + 6], iconArray[iconPos + 7], iconArray[iconPos + 8], moves[movePos], moves[movePos + 1]));
                iconPos = iconPos + 9;
                if (doubleMove < doubleAddMoves.length - 1) {
                    doubleMove++;
                }
            } else {
                itemsList.add(getCharacterPower(movesTitles[i], iconArray[iconPos], iconArray[iconPos + 1], iconArray[iconPos + 2], moves[movePos], moves[movePos + 1] ));
                iconPos = iconPos + 3;
            }
            movePos = movePos + 2;
        }
        return itemsList;
    }

    /**
     * Bar-row factory and the only overload that sets barTitle, which the caller picks from
     * barMovesTitles with monsterMove. Each int argument indexes icons, so an out-of-range value
     * throws.
     */
    private MovesListItems getCharacterPower(String title1, String title2, int i1, int i2, int i3, String description1, String description2){
        MovesListItems characterPower = new MovesListItems();
        characterPower.barTitle = title1;
        characterPower.moveTitle = title2;
        characterPower.icon1 = icons[i1];
        characterPower.icon2 = icons[i2];
        characterPower.icon3 = icons[i3];
        characterPower.description1 = description1;
        characterPower.description2 = description2;
        return characterPower;
    }

    /**
     * Plain-row factory. It leaves barTitle and the add and extra icon fields unset.
     */
    private MovesListItems getCharacterPower(String title1, int i1, int i2, int i3, String description1, String description2){
        MovesListItems characterPower = new MovesListItems();
        characterPower.moveTitle = title1;
        characterPower.icon1 = icons[i1];
        characterPower.icon2 = icons[i2];
        characterPower.icon3 = icons[i3];
        characterPower.description1 = description1;
        characterPower.description2 = description2;
        return characterPower;
    }

    /**
     * Fills add1-add5 instead of icon1-icon3; that is what makes an additional row differ from a
     * plain one.
     */
    private MovesListItems getAdditionalCharacterPower(String title1, int i1, int i2, int i3, int i4, int i5, String description1, String description2){
        MovesListItems characterPower = new MovesListItems();
        characterPower.moveTitle = title1;
        characterPower.add1 = icons[i1];
        characterPower.add2 = icons[i2];
        characterPower.add3 = icons[i3];
        characterPower.add4 = icons[i4];
        characterPower.add5 = icons[i5];
        characterPower.description1 = description1;
        characterPower.description2 = description2;
        return characterPower;
    }

    /**
     * Nine-icon factory, called only from the double-move branches. It is told apart from the
     * three-icon overload only by its parameter count.
     */
    private MovesListItems getCharacterPower(String title1, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, String description1, String description2){
        MovesListItems characterPower = new MovesListItems();
        characterPower.moveTitle = title1;
        characterPower.icon1 = icons[i1];
        characterPower.icon2 = icons[i2];
        characterPower.icon3 = icons[i3];
        characterPower.icon4 = icons[i4];
        characterPower.icon5 = icons[i5];
        characterPower.icon6 = icons[i6];
        characterPower.icon7 = icons[i7];
        characterPower.icon8 = icons[i8];
        characterPower.icon9 = icons[i9];
        characterPower.description1 = description1;
        characterPower.description2 = description2;
        return characterPower;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && characterPowerAdapter != null){
            characterPowerAdapter.notifyDataSetChanged();
        }
    }
}
