/*
 * Builds and shows the power-move list for one character in a RecyclerView hosted by the
 * surrounding activity. onCreateView loads the icon table, then builds two lists of MovesListItems
 * from hard-coded name, description and icon-index tables: one for facing right and one for facing
 * left. It hands both lists and the row-position arrays to CharacterPowerAdapter. Tapping any row
 * toggles the static DisplayMoves.facingRight flag, updates the facing image and asks the adapter
 * to redraw. The icon table must be loaded before either list is built, because every row builder
 * indexes into it.
 */
package com.branotix.injustice2moves.characters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.DisplayMoves;
import com.branotix.injustice2moves.R;

import java.util.ArrayList;
import java.util.List;

public class EnchantressPower extends Fragment {

    /**
     * Kept as a field so the click listener and setUserVisibleHint can refresh it; it stays null
     * until onCreateView has run.
     */
    private CharacterPowerAdapter characterPowerAdapter;

    /**
     * Drawable table from ButtonSelectionLayout; the row builders translate the small numbers in
     * each icon table into entries of this array.
     */
    private int[] icons;
    /**
     * Ascending row positions in the move list that get a special layout; the list builders read
     * them through "this." and they are also passed to the adapter.
     */
    int[] barMoves, addMoves, doubleMoves, doubleAddMoves;

    public EnchantressPower() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = layoutInflater.inflate(R.layout.character_list_recycler, viewGroup, false);

        final String CHARACTER_NAME = getString(R.string.char_enchantress);

        // The title view belongs to the host activity's layout, not to rootView, so it is looked
        // up through getActivity().
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(CHARACTER_NAME.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), CHARACTER_NAME);

        // Must come before the list builders run, since every row builder reads icons[...];
        // building first would dereference a null array.
        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);

        // Tells the RecyclerView that content changes do not alter its own size, so
        // notifyDataSetChanged does not trigger a layout resize.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // The divider orientation follows the layout manager, vertical by default, so lines are
        // drawn between rows.
        DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));

        recyclerView.addItemDecoration(divider);

        // Row plan for the four moves: position 0 is a bar row and positions 1–3 are five-icon
        // additional rows; there are no double rows. Any change here must match how many entries
        // the icon tables supply per row.
        barMoves = new int[]{0};
        addMoves = new int[]{1,2,3};
        doubleMoves = new int[]{};
        // Used only by the adapter; the list builders never read it.
        int[] doubleBarMoves = new int[]{};
        doubleAddMoves = new int[]{};

        // Both lists are built once here. Toggling the facing direction does not rebuild them; it
        // only redraws through the adapter.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves, doubleBarMoves, doubleAddMoves);
        recyclerView.setAdapter(characterPowerAdapter);

        // Tapping a row flips the facing direction and redraws the list
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                // DisplayMoves.facingRight is a static flag, so the toggle is seen by every screen
                // that reads it, not just this list.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);

                    // The data did not change; the redraw makes the adapter bind rows again under
                    // the new direction.
                    characterPowerAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);

                    characterPowerAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * Populate and return a List<MovesListItems> object with move names and the description of each move name
     * Note: Bar Moves require 3 icons to be displayed
     */
    private List<MovesListItems> getCharacterPower() {

        // The rows come back in move-list order: row 0 is a bar row and rows 1–3 are additional
        // rows, as planned by barMoves and addMoves.
        List<MovesListItems> characterPower = new ArrayList<>();

        // Bar move names
        String[] barMovesList = {
                "Invoke The Demon"};

        String[] characterPowerMoves = {
                "Xibalba",
                "• Demonic Sacrifice",
                "• Demonic Guard",
                "• Cancel Guard"};

        // Two description slots per move, so four moves need eight entries; only the first row
        // gets text and the rest stay empty.
        String[] movesDescription = {
                this.getResources().getString(R.string.desc_enchantress),
                "", "", "", "", "", "", ""};

        // Read sequentially: the bar row takes 3 entries (0–2), then each additional row takes 5
        // (3–7, 8–12, 13–17). That is 18 in total, which must equal the array length.
        int[] icon = {0, 0, 7,
                      0, 0, 2, 4, 7,
                      0, 0, 2, 3, 7,
                      0, 0, 2, 3, 7};

        // The local addMoves and doubleMoves are cursors into the field arrays of the same names
        // and shadow them, which is why the fields are read as this.addMoves and this.doubleMoves.
        int barMove = 0, addMoves = 0, doubleMoves = 0, powerMove = 0, powerIcon = 0, descriptionCounter = 0;

        // Get Character Moves
        for(int i = 0; i < characterPowerMoves.length; i++) {
            // Trace: at powerMove 0, barMove is 0 and this.barMoves[0] is 0, so row 0 becomes a
            // bar row titled barMovesList[0] and uses icon[0..2].
            if(barMove < this.barMoves.length && powerMove == this.barMoves[barMove]) {
                characterPower.add(getCharacterPower(barMovesList[barMove], characterPowerMoves[powerMove],
                        icon[powerIcon], icon[powerIcon + 1], icon[powerIcon + 2],
                        movesDescription[descriptionCounter], movesDescription[descriptionCounter + 1]));
                powerIcon +=3;

                // The cursor never moves past the last index. Because powerMove only grows, an
                // entry that has been passed cannot match again, so the position arrays must be
                // ascending.
                if(barMove < this.barMoves.length - 1) barMove++;

            } else if(addMoves < this.addMoves.length && powerMove == this.addMoves[addMoves]) {
                characterPower.add(getAdditionalCharacterPower(characterPowerMoves[powerMove],
                        icon[powerIcon], icon[powerIcon + 1], icon[powerIcon + 2], icon[powerIcon + 3], icon[powerIcon + 4],
                        movesDescription[descriptionCounter], movesDescription[descriptionCounter + 1]));
                powerIcon +=5;

                if(addMoves < this.addMoves.length - 1) addMoves++;

            } else if(this.doubleMoves.length > 0 && powerMove == this.doubleMoves[doubleMoves]) {
                characterPower.add(getCharacterPower(characterPowerMoves[powerMove],
                        icon[powerIcon], icon[powerIcon + 1], icon[powerIcon + 2],
                        icon[powerIcon + 3], icon[powerIcon + 4], icon[powerIcon + 5],
                        icon[powerIcon + 6], icon[powerIcon + 7], icon[powerIcon + 8],
                        movesDescription[descriptionCounter], movesDescription[descriptionCounter + 1]));
                powerIcon +=9;

                if(doubleMoves < this.doubleMoves.length - 1) doubleMoves++;

            } else if(this.doubleAddMoves.length > 0 && powerMove == this.doubleAddMoves[doubleMoves]) {
                characterPower.add(getCharacterPower(characterPowerMoves[powerMove],
                        icon[powerIcon], icon[powerIcon + 1], icon[powerIcon + 2],
                        icon[powerIcon + 3], icon[powerIcon + 4], icon[powerIcon + 5],
                        icon[powerIcon + 6], icon[powerIcon + 7], icon[powerIcon + 8],
                        movesDescription[descriptionCounter], movesDescription[descriptionCounter + 1]));
                powerIcon +=9;

                if(doubleMoves < this.doubleAddMoves.length - 1) doubleMoves++;

            } else {
                characterPower.add(getCharacterPower(characterPowerMoves[powerMove],
                        icon[powerIcon], icon[powerIcon + 1], icon[powerIcon + 2],
                        movesDescription[descriptionCounter], movesDescription[descriptionCounter + 1]));
                powerIcon +=3;
            }

            // powerMove advances in step with i, and descriptionCounter moves two slots per row to
            // match the description layout.
            powerMove++;
            descriptionCounter +=2;
        }

        return characterPower;
    }

    /**
     * Populate and return a List<MovesListItems> object with move names and the description of each move name
     * Note: Bar Moves require 3 icons to be displayed
     */
    private List<MovesListItems> getCharacterPowerLeft() {

        // Built exactly like getCharacterPower; only the icon table differs.
        List<MovesListItems> characterPowerLeft = new ArrayList<>();

        // Bar move names
        String[] barMovesList = {
                "Invoke The Demon"};

        String[] characterPowerMoves = {
                "Xibalba",
                "• Demonic Sacrifice",
                "• Demonic Guard",
                "• Cancel Guard"};

        String[] movesDescription = {
                this.getResources().getString(R.string.desc_enchantress),
                "", "", "", "", "", "", ""};

        // Same as the right-facing table, except that every 3 becomes 4 and every 4 becomes 3.
        int[] icon = {0, 0, 7,
                0, 0, 2, 3, 7,
                0, 0, 2, 4, 7,
                0, 0, 2, 4, 7};

        int barMove = 0, addMoves = 0, doubleMoves = 0, powerMove = 0, powerIcon = 0, descriptionCounter = 0;

        // Get Character Moves
        for(int i = 0; i < characterPowerMoves.length; i++) {
            if(barMove < this.barMoves.length && powerMove == this.barMoves[barMove]) {
                characterPowerLeft.add(getCharacterPower(barMovesList[barMove], characterPowerMoves[powerMove],
                        icon[powerIcon], icon[powerIcon + 1], icon[powerIcon + 2],
                        movesDescription[descriptionCounter], movesDescription[descriptionCounter + 1]));
                powerIcon +=3;

                if(barMove < this.barMoves.length - 1) barMove++;

            } else if(addMoves < this.addMoves.length && powerMove == this.addMoves[addMoves]) {
                characterPowerLeft.add(getAdditionalCharacterPower(characterPowerMoves[powerMove],
                        icon[powerIcon], icon[powerIcon + 1], icon[powerIcon + 2], icon[powerIcon + 3], icon[powerIcon + 4],
                        movesDescription[descriptionCounter], movesDescription[descriptionCounter + 1]));
                powerIcon +=5;

                if(addMoves < this.addMoves.length - 1) addMoves++;

            } else if(this.doubleMoves.length > 0 && powerMove == this.doubleMoves[doubleMoves]) {
                characterPowerLeft.add(getCharacterPower(characterPowerMoves[powerMove],
                        icon[powerIcon], icon[powerIcon + 1], icon[powerIcon + 2],
                        icon[powerIcon + 3], icon[powerIcon + 4], icon[powerIcon + 5],
                        icon[powerIcon + 6], icon[powerIcon + 7], icon[powerIcon + 8],
                        movesDescription[descriptionCounter], movesDescription[descriptionCounter + 1]));
                powerIcon +=9;

                if(doubleMoves < this.doubleMoves.length - 1) doubleMoves++;

            } else if(this.doubleAddMoves.length > 0 && powerMove == this.doubleAddMoves[doubleMoves]) {
                characterPowerLeft.add(getCharacterPower(characterPowerMoves[powerMove],
                        icon[powerIcon], icon[powerIcon + 1], icon[powerIcon + 2],
                        icon[powerIcon + 3], icon[powerIcon + 4], icon[powerIcon + 5],
                        icon[powerIcon + 6], icon[powerIcon + 7], icon[powerIcon + 8],
                        movesDescription[descriptionCounter], movesDescription[descriptionCounter + 1]));
                powerIcon +=9;

                if(doubleMoves < this.doubleAddMoves.length - 1) doubleMoves++;

            } else {
                characterPowerLeft.add(getCharacterPower(characterPowerMoves[powerMove],
                        icon[powerIcon], icon[powerIcon + 1], icon[powerIcon + 2],
                        movesDescription[descriptionCounter], movesDescription[descriptionCounter + 1]));
                powerIcon +=3;
            }

            powerMove++;
            descriptionCounter +=2;
        }

        return characterPowerLeft;
    }

    /**
     * Assigns moves to the MovesListItems object
     */
    private MovesListItems getCharacterPower(String barTitle, String moveTitle, int icon01, int icon02, int icon03, String description01, String description02) {

        // The only builder that sets barTitle, so only bar rows carry a header.
        MovesListItems moves = new MovesListItems();

        moves.barTitle = barTitle;
        moves.moveTitle = moveTitle;
        // Each index must be below icons.length, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        moves.icon1 = icons[icon01];
        moves.icon2 = icons[icon02];
        moves.icon3 = icons[icon03];
        moves.description1 = description01;
        moves.description2 = description02;

        return moves;
    }

    /**
     * Assigns moves to the MovesListItems object
     */
    private MovesListItems getCharacterPower(String moveTitle, int icon01, int icon02, int icon03, String description01, String description02) {

        MovesListItems moves = new MovesListItems();

        moves.moveTitle = moveTitle;
        moves.icon1 = icons[icon01];
        moves.icon2 = icons[icon02];
        moves.icon3 = icons[icon03];
        moves.description1 = description01;
        moves.description2 = description02;

        return moves;
    }

    /**
     * Assigns moves to the MoveslistItems object
     */
    private MovesListItems getAdditionalCharacterPower(String moveTitle, int add01, int add02, int add03, int add04, int add05, String description01, String description02) {

        // Fills add1–add5 rather than icon fields; the five-icon rows rely on this split.
        MovesListItems moves = new MovesListItems();

        moves.moveTitle = moveTitle;
        moves.add1 = icons[add01];
        moves.add2 = icons[add02];
        moves.add3 = icons[add03];
        moves.add4 = icons[add04];
        moves.add5 = icons[add05];
        moves.description1 = description01;
        moves.description2 = description02;

        return moves;
    }

    /**
     * Assigns moves to the MoveslistItems object
     */
    private MovesListItems getCharacterPower(String moveTitle, int icon01, int icon02, int icon03, int icon04, int icon05, int icon06, int icon07, int icon08, int icon09, String description01, String description02) {

        // Fills all nine icon slots; used by both double-row branches.
        MovesListItems moves = new MovesListItems();

        moves.moveTitle = moveTitle;
        moves.icon1 = icons[icon01];
        moves.icon2 = icons[icon02];
        moves.icon3 = icons[icon03];
        moves.icon4 = icons[icon04];
        moves.icon5 = icons[icon05];
        moves.icon6 = icons[icon06];
        moves.icon7 = icons[icon07];
        moves.icon8 = icons[icon08];
        moves.icon9 = icons[icon09];
        moves.description1 = description01;
        moves.description2 = description02;

        return moves;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Fires on page visibility changes and can arrive before onCreateView, hence the null
        // check. The refresh picks up a direction toggled on another page.
        super.setUserVisibleHint(isVisibleToUser);

        // Refreshes the list when the fragment becomes visible
        if(isVisibleToUser && characterPowerAdapter != null) {
            characterPowerAdapter.notifyDataSetChanged();
        }
    }
}
