/*
 * Builds the power-move screen for one character as a RecyclerView fragment. onCreateView fills in
 * the host activity's title and favorite state, fetches the shared icon table and sets the
 * row-position arrays. It then calls getCharacterPower and getCharacterPowerLeft, which walk
 * parallel arrays of level labels, icon indices and description strings and turn each level into a
 * MovesListItems through one of the builder overloads. Both lists go to a CharacterPowerAdapter,
 * and the row-position arrays must be set before either builder runs. Tapping any row flips the
 * static DisplayMoves.facingRight flag and redraws the rows, and becoming visible redraws them
 * too.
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

public class TMNTRPower extends Fragment {
    /**
     * Every icon number in the move arrays below is an index into this table, resolved by the
     * builder overloads, so an index past its end throws ArrayIndexOutOfBoundsException while the
     * list is being built.
     */
    private int[] icons;
    /**
     * Kept as a field so the click listener and setUserVisibleHint can refresh it; it stays null
     * until onCreateView runs, which is why setUserVisibleHint checks for null.
     */
    private CharacterPowerAdapter characterPowerAdapter;
    /**
     * These four arrays hold ascending row positions in moveLevels that choose each row's type in
     * the list builders; the same arrays are also handed to the adapter.
     */
    int[] barMoves;
    int[] addMoves;
    int[] doubleMoves;
    int[] doubleAddMoves;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_raphael);

        // The title view belongs to the host activity's layout, not this fragment's, so it is
        // looked up through getActivity(); if the activity has no such view, setText throws
        // NullPointerException.
        TextView textview = (getActivity()).findViewById(R.id.character_title);
        textview.setText(character.toUpperCase());

        //Check for and assign correct favorites status
        new CheckFavorite(this.getContext(), this.getActivity(), getString(R.string.char_tmntraph));

        //Get icons from ButtonSelectionLayout
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(this.getActivity());
        // icons must be filled before getCharacterPower runs below, since every builder overload
        // indexes into it.
        icons = buttonSelectionLayout.getIcons();

        //Set up Recycler View
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView rv = view.findViewById(R.id.character_recycler_view);
        // Lets RecyclerView skip re-measuring itself when the adapter reports changes.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(layoutManager);

        //Add item decoration
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rv.getContext(),
                layoutManager.getOrientation());
        // Replaces the default divider with the app's own drawable; the decoration follows the
        // layout manager's orientation, which is vertical by default.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(rv.getContext(), R.drawable.divider));
        rv.addItemDecoration(dividerItemDecoration);

        //Move information
        barMoves = new int[]{0};
        // Row 0 is the bar row, and rows 3, 5 and 7 (each "• Meter Burn") become five-icon add
        // rows; the two empty arrays mean the nine-icon branches never fire here. Each array must
        // be ascending, because the builders only compare against the current entry.
        addMoves = new int[]{3, 5, 7};
        doubleMoves = new int[] {};
        doubleAddMoves = new int[] {};

        //Create adapter passing the list of moves to it
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(),
                barMoves, addMoves, doubleMoves, new int[]{}, doubleAddMoves);
        rv.setAdapter(characterPowerAdapter);

        //Flip image and layout when user clicks on direction
        //Check for facing and adjust layout accordingly
        rv.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Looked up on every tap because the facing indicator lives in the
                        // activity layout.
                        ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                        // The flag is a static shared with TMNTRSpecial, which toggles the same
                        // value; the tapped position is ignored, so a tap on any row flips facing.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;

                            facingDirection.setImageResource(R.mipmap.player_facing_left);
                            // Rebinds every row so the rows redraw under the new facing value;
                            // without it only the arrow image would change.
                            characterPowerAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;

                            facingDirection.setImageResource(R.mipmap.player_facing_right);
                            characterPowerAdapter.notifyDataSetChanged();
                        }
                    }
                }));

        return view;
    }

    /**
     * Walks moveLevels once with c and consumes the other arrays through separate cursors: i into
     * barMoves and moveNames, j into addMoves, k into doubleMoves and doubleAddMoves, m into
     * moveIcons and n into moveDescription. Each row type takes a fixed number of icons (3 for bar
     * and plain rows, 5 for add rows, 9 for the double kinds) and always two descriptions. The
     * icon and description arrays must therefore list their groups in exactly the order the rows
     * occur.
     */
    private List<MovesListItems> getCharacterPower() {
        List<MovesListItems> characterPower = new ArrayList<>();

        // Only bar rows read a name, at index i, so this needs one entry per barMoves position.
        String[] moveNames = new String[]{
                "Mean, Green, Fightin\' Machine"
        };

        // One entry per row; its length sets the row count, 8 here.
        String[] moveLevels = new String[]{
                "Hype Level 3/10", //1
                "Hype Level 5/10", //2
                "Hype Level 7/10", //3
                "• Meter Burn", //4
                "Hype Level 9/10", //5
                "• Meter Burn", //6
                "Hype Level 11/10", //7
                "• Meter Burn"
        };

        // Two descriptions per row, read at n and n + 1, so the length must be twice that of
        // moveLevels (16 here). The empty strings fill the second slot of rows 3, 5 and 7, the add
        // rows.
        String[] moveDescription = new String[]{
                //1
                getResources().getString(R.string.desc_raph1),
                //2
                getResources().getString(R.string.desc_raph2),
                //3
                getResources().getString(R.string.desc_raph3),
                //4
                getResources().getString(R.string.desc_raph4),
                //5
                getResources().getString(R.string.desc_raph5),
                //6
                getResources().getString(R.string.desc_raph6),
                //7
                getResources().getString(R.string.desc_raph7),
                //8-1
                "",
                //9
                getResources().getString(R.string.desc_raph8),
                //10
                getResources().getString(R.string.desc_raph9),
                //11
                getResources().getString(R.string.desc_raph10),
                //12-2
                "",
                //13
                getResources().getString(R.string.desc_raph11),
                //14
                getResources().getString(R.string.desc_raph12),
                //15
                getResources().getString(R.string.desc_raph13),
                //16-3
                ""
        };

        // The trailing numbers are running totals, and the last must equal the array length:
        // 3+3+3+5+3+5+3+5 = 30. Trace: the c=0 bar row takes 0..2, the plain rows c=1 and c=2 take
        // 3..5 and 6..8, and the c=3 add row takes 9..13, leaving m at 14.
        int[] moveIcons = new int[]{
                0, 0, 7,                    //3
                0, 0, 7,                    //6
                0, 0, 7,                    //9
                0, 0, 0, 0, 12,             //14
                0, 0, 7,                    //17
                0, 0, 0, 0, 12,             //22
                0, 0, 7,                    //25
                0, 0, 0, 0, 12              //30
        };

        int i = 0;
        int j = 0;
        int k = 0;
        int m = 0;
        int n = 0;

        for (int c = 0; c < moveLevels.length; c++) {
            // Branch order sets priority: a position in barMoves wins over the same position in
            // addMoves, and a row matching none becomes a plain three-icon row. The length checks
            // keep an empty array from being indexed.
            if (barMoves.length > 0 && c == barMoves[i]) {
                characterPower.add(getCharacterPower(moveNames[i], moveLevels[c], moveIcons[m],
                        moveIcons[m + 1], moveIcons[m + 2], moveDescription[n], moveDescription[n + 1]));

                m = m + 3;
                // The cursor stops on the last entry instead of running past the array; once c has
                // passed that entry it only grows, so the stale comparison never matches again.
                // With one bar entry, i stays 0.
                if (i < barMoves.length - 1) i++;
            } else if (addMoves.length > 0 && c == addMoves[j]) {
                // Add rows fill add1..add5 rather than icon1..icon3, so they use a separate
                // builder; at c=3 this reads moveIcons[9..13] and descriptions 6 and 7.
                characterPower.add(getAdditionalCharacterPower(moveLevels[c], moveIcons[m],
                        moveIcons[m + 1], moveIcons[m + 2], moveIcons[m + 3],
                        moveIcons[m + 4], moveDescription[n], moveDescription[n + 1]));

                m = m + 5;
                if (j < addMoves.length - 1) j++;
            } else if (doubleMoves.length > 0 && c == doubleMoves[k]) {
                // With the empty arrays set in onCreateView, both nine-icon branches are
                // unreachable; a match would consume nine icons.
                characterPower.add(getCharacterPower(moveLevels[c], moveIcons[m],
                        moveIcons[m + 1], moveIcons[m + 2], moveIcons[m + 3], moveIcons[m + 4],
                        moveIcons[m + 5], moveIcons[m + 6], moveIcons[m + 7],
                        moveIcons[m + 8], moveDescription[n], moveDescription[n + 1]));

                m = m + 9;
                if (k < doubleMoves.length - 1) k++;
            } else if (doubleAddMoves.length > 0 && c == doubleAddMoves[k]) {
                characterPower.add(getCharacterPower(moveLevels[c], moveIcons[m],
                        moveIcons[m + 1], moveIcons[m + 2], moveIcons[m + 3], moveIcons[m + 4],
                        moveIcons[m + 5], moveIcons[m + 6], moveIcons[m + 7],
                        moveIcons[m + 8], moveDescription[n], moveDescription[n + 1]));

                m = m + 9;
                if (k < doubleAddMoves.length - 1) k++;
            } else {
                // Plain row: at c=1 this reads moveIcons[3..5] and descriptions 2 and 3.
                characterPower.add(getCharacterPower(moveLevels[c], moveIcons[m],
                        moveIcons[m + 1], moveIcons[m + 2], moveDescription[n], moveDescription[n + 1]));

                m = m + 3;
            }

            // n advances on every row whatever its type, since each row uses exactly two
            // descriptions.
            n = n + 2;
        }

        return characterPower;
    }

    /**
     * Builds the left-facing list with the same loop. Its level, description and icon arrays match
     * getCharacterPower entry for entry, so an edit to either method's data must be mirrored in
     * the other to keep the two lists aligned.
     */
    private List<MovesListItems> getCharacterPowerLeft() {
        List<MovesListItems> characterPower = new ArrayList<>();

        String[] moveNames = new String[]{
                "Mean, Green, Fightin\' Machine"
        };

        String[] moveLevels = new String[]{
                "Hype Level 3/10", //1
                "Hype Level 5/10", //2
                "Hype Level 7/10", //3
                "• Meter Burn", //4
                "Hype Level 9/10", //5
                "• Meter Burn", //6
                "Hype Level 11/10", //7
                "• Meter Burn"
        };

        String[] moveDescription = new String[]{
                //1
                getResources().getString(R.string.desc_raph1),
                //2
                getResources().getString(R.string.desc_raph2),
                //3
                getResources().getString(R.string.desc_raph3),
                //4
                getResources().getString(R.string.desc_raph4),
                //5
                getResources().getString(R.string.desc_raph5),
                //6
                getResources().getString(R.string.desc_raph6),
                //7
                getResources().getString(R.string.desc_raph7),
                //8-1
                "",
                //9
                getResources().getString(R.string.desc_raph8),
                //10
                getResources().getString(R.string.desc_raph9),
                //11
                getResources().getString(R.string.desc_raph10),
                //12-2
                "",
                //13
                getResources().getString(R.string.desc_raph11),
                //14
                getResources().getString(R.string.desc_raph12),
                //15
                getResources().getString(R.string.desc_raph13),
                //16-3
                ""
        };

        // Same 30 indices in the same order as the right-facing table.
        int[] moveIcons = new int[]{
                0, 0, 7,                    //3
                0, 0, 7,                    //6
                0, 0, 7,                    //9
                0, 0, 0, 0, 12,             //14
                0, 0, 7,                    //17
                0, 0, 0, 0, 12,             //22
                0, 0, 7,                    //25
                0, 0, 0, 0, 12              //30
        };

        int i = 0;
        int j = 0;
        int k = 0;
        int m = 0;
        int n = 0;

        for (int c = 0; c < moveLevels.length; c++) {
            if (barMoves.length > 0 && c == barMoves[i]) {
                characterPower.add(getCharacterPower(moveNames[i], moveLevels[c], moveIcons[m],
                        moveIcons[m + 1], moveIcons[m + 2], moveDescription[n], moveDescription[n + 1]));

                m = m + 3;
                if (i < barMoves.length - 1) i++;
            } else if (addMoves.length > 0 && c == addMoves[j]) {
                characterPower.add(getAdditionalCharacterPower(moveLevels[c], moveIcons[m],
                        moveIcons[m + 1], moveIcons[m + 2], moveIcons[m + 3],
                        moveIcons[m + 4], moveDescription[n], moveDescription[n + 1]));

                m = m + 5;
                if (j < addMoves.length - 1) j++;
            } else if (doubleMoves.length > 0 && c == doubleMoves[k]) {
                characterPower.add(getCharacterPower(moveLevels[c], moveIcons[m],
                        moveIcons[m + 1], moveIcons[m + 2], moveIcons[m + 3], moveIcons[m + 4],
                        moveIcons[m + 5], moveIcons[m + 6], moveIcons[m + 7],
                        moveIcons[m + 8], moveDescription[n], moveDescription[n + 1]));

                m = m + 9;
                if (k < doubleMoves.length - 1) k++;
            } else if (doubleAddMoves.length > 0 && c == doubleAddMoves[k]) {
                characterPower.add(getCharacterPower(moveLevels[c], moveIcons[m],
                        moveIcons[m + 1], moveIcons[m + 2], moveIcons[m + 3], moveIcons[m + 4],
                        moveIcons[m + 5], moveIcons[m + 6], moveIcons[m + 7],
                        moveIcons[m + 8], moveDescription[n], moveDescription[n + 1]));

                m = m + 9;
                if (k < doubleAddMoves.length - 1) k++;
            } else {
                characterPower.add(getCharacterPower(moveLevels[c], moveIcons[m],
                        moveIcons[m + 1], moveIcons[m + 2], moveDescription[n], moveDescription[n + 1]));

                m = m + 3;
            }

            n = n + 2;
        }

        return characterPower;
    }

    /**
     * Bar-row builder and the only overload that sets barTitle. Each icon number is resolved
     * through icons here, so the item stores entries of that table, not the indices.
     */
    private MovesListItems getCharacterPower(String moveName, String moveLevel,
                                             int icon1, int icon2, int icon3, String description1,
                                             String description2) {
        MovesListItems character = new MovesListItems();

        character.barTitle = moveName;
        character.moveTitle = moveLevel;
        character.icon1 = icons[icon1];
        character.icon2 = icons[icon2];
        character.icon3 = icons[icon3];
        character.description1 = description1;
        character.description2 = description2;

        return character;
    }

    /**
     * Plain-row builder: the same as the bar form but leaves barTitle unset.
     */
    private MovesListItems getCharacterPower(String moveLevel,
                                             int icon1, int icon2, int icon3, String description1,
                                             String description2) {
        MovesListItems character = new MovesListItems();

        character.moveTitle = moveLevel;
        character.icon1 = icons[icon1];
        character.icon2 = icons[icon2];
        character.icon3 = icons[icon3];
        character.description1 = description1;
        character.description2 = description2;

        return character;
    }

    /**
     * Add-row builder: fills add1..add5 and leaves icon1..icon3 unset.
     */
    private MovesListItems getAdditionalCharacterPower(String moveLevel,
                                                       int add1, int add2, int add3, int add4, int add5,
                                                       String description1, String description2) {
        MovesListItems character = new MovesListItems();

        character.moveTitle = moveLevel;
        character.add1 = icons[add1];
        character.add2 = icons[add2];
        character.add3 = icons[add3];
        character.add4 = icons[add4];
        character.add5 = icons[add5];
        character.description1 = description1;
        character.description2 = description2;

        return character;
    }

    /**
     * Nine-icon builder used by both double branches; with the arrays set in onCreateView it is
     * never called.
     */
    private MovesListItems getCharacterPower(String moveLevel,
                                             int icon1, int icon2, int icon3, int icon4, int icon5,
                                             int icon6, int icon7, int icon8, int icon9,
                                             String description1,
                                             String description2) {
        MovesListItems character = new MovesListItems();

        character.moveTitle = moveLevel;
        character.icon1 = icons[icon1];
        character.icon2 = icons[icon2];
        character.icon3 = icons[icon3];
        character.icon4 = icons[icon4];
        character.icon5 = icons[icon5];
        character.icon6 = icons[icon6];
        character.icon7 = icons[icon7];
        character.icon8 = icons[icon8];
        character.icon9 = icons[icon9];
        character.description1 = description1;
        character.description2 = description2;

        return character;
    }

    /**
     * The facing flag is static and can be flipped from TMNTRSpecial while this fragment is off
     * screen, so the rows are rebound whenever it becomes visible. The null check covers calls
     * made before onCreateView has created the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (characterPowerAdapter != null) {
                characterPowerAdapter.notifyDataSetChanged();
            }
        }
    }
}
