/*
 * Shows the character power moves as a list, building every row from parallel literal arrays of
 * names, descriptions and indices into an icon table. onCreateView sets the activity's title and
 * loads that icon table. It then fills the three index arrays that sort moves into row kinds,
 * builds a right-facing and a left-facing list, and hands both, with those arrays, to
 * CharacterPowerAdapter. A tap on any row flips the static DisplayMoves.facingRight flag and
 * redraws, and becoming visible redraws too. The icon table and index arrays must be set before
 * either list builder runs, since both read them.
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

public class BlueBeetlePower extends Fragment {

    /**
     * Icon table indexed by the numbers in each buttons array; null until onCreateView loads it.
     */
    private int[] icons;
    /**
     * Ascending move indices per row kind, read by both list builders and by the adapter; all
     * three must be assigned before the builders are called.
     */
    int[] barMoves;
    int[] addMoves;
    int[] doubleMoves;
    /**
     * Kept as a field so the tap handler and setUserVisibleHint can redraw it; null before
     * onCreateView.
     */
    private CharacterPowerAdapter characterPowerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.character_list_recycler, container, false);

        String charName = getString(R.string.char_bluebeetle);
        // The title view lives in the host activity's layout, not in v, so this needs the fragment
        // attached.
        TextView tv_title =  getActivity().findViewById(R.id.character_title);
        tv_title.setText(charName.toUpperCase());

        // Built only for what its constructor does; the instance is not kept.
        new CheckFavorite(getContext(), getActivity(), charName);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must come before the list builders below, since every row creator indexes icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = v.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // create list of moves that include a character power bar title
        barMoves = new int[] {0};
        // create list of moves with optional buttons
        addMoves = new int[]{3};
        // create list of moves shown with nine icons
        doubleMoves = new int[]{1};

        // Both lists are built once here; a direction toggle only flips the shared flag and
        // notifies, so no row is rebuilt.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves,
                addMoves,doubleMoves);
        recyclerView.setAdapter(characterPowerAdapter);

        // reverses the order of the images, icons etc. when the user clicks on the fragment
        // and adapter notifies data change so displays the new layout
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    // position is ignored, so a tap anywhere in the list toggles direction;
                    // because facingRight is static, the new value is also what other pages see.
                    @Override public void onItemClick(View view, int position) {
                        ImageView facing_direction =  getActivity().findViewById(R.id.facing_direction);
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facing_direction.setImageResource(R.mipmap.player_facing_left);
                            characterPowerAdapter.notifyDataSetChanged();

                        }
                        else {
                            DisplayMoves.facingRight = true;
                            facing_direction.setImageResource(R.mipmap.player_facing_right);
                            characterPowerAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );
        return v;
    }

    /**
     * Walks the moves with five cursors: count into buttons, e into moveDescriptions, and b, c, d
     * into barMoves, addMoves and doubleMoves. Each move takes 3, 5 or 9 buttons entries by kind,
     * so buttons must hold exactly that many: here 3 + 9 + 3 + 5 = 20.
     */
    private List<MovesListItems> getCharacterPower() {
        List<MovesListItems> list = new ArrayList<>();

        // set move names
        String[] barMove = new String[] {"Ancient Scarab"};
        String[] moves = new String[] {"Power Blades", "World Rippers", "Mandible Strike", "\u2022 Meter Burn"};
        // set move descriptions, two per move
        String[] moveDescriptions = new String[] {
                getResources().getString(R.string.desc_bluebeetle1), // power blades
                getResources().getString(R.string.desc_bluebeetle2),
                getResources().getString(R.string.desc_bluebeetle3), // world rippers
                "",
                getResources().getString(R.string.desc_bluebeetle3), // mandible strike
                "",
                getResources().getString(R.string.desc_bluebeetle4), // meter burn
                getResources().getString(R.string.desc_bluebeetle3)};


        // indices of the icons loaded from the button selection layout, in move order
        int[] buttons = {
                0, 0, 7, // power blades
                0, 0, 0, 0, 17, 16, 5, 13, 8, // world rippers
                3, 4, 8, // mandible strike
                0, 0, 0, 0, 12}; // meter burn

        int count = 0;
        int c = 0;
        int b = 0;
        int d = 0;
        int e = 0;

        // iterates through moves list, building list items based on descriptions
        for (int i = 0; i < moves.length; i++){
            // Kinds are tested in the order bar, optional, nine-icon; an index listed in two
            // arrays gets only the first kind. barMove is read with the same b, so it needs one
            // name per barMoves entry.
            if (i == barMoves[b]) {
                list.add(
                        getCharacterPower(barMove[b],moves[i],
                                buttons[count],buttons[count+1],buttons[count+2],
                                moveDescriptions[e],moveDescriptions[(e+1)]));
                count += 3;
                // The cursor stops at the last entry instead of running past the array, so after
                // the last listed move the comparison simply keeps failing; entries must be
                // ascending for each to be reached.
                if (b < barMoves.length-1) {
                    b = b+1;
                }
            } else if (i == addMoves[c]) {
                list.add(
                        getAdditionalCharacterPower(moves[i],
                                buttons[count],buttons[count+1],buttons[count+2],
                                buttons[count+3],buttons[count+4],
                                moveDescriptions[e],moveDescriptions[(e+1)]));
                count += 5;
                if (c < addMoves.length-1) {
                    c = c+1;
                }
            } else if (i == doubleMoves[d]) {
                list.add(
                        getCharacterPower(moves[i],
                                buttons[count],buttons[count+1],buttons[count+2],
                                buttons[count+3],buttons[count+4],buttons[count+5],
                                buttons[count+6],buttons[count+7],buttons[count+8],
                                moveDescriptions[e],moveDescriptions[(e+1)]));
                count += 9;
                if (d < doubleMoves.length-1) {
                    d = d+1;
                }
            } else {
                // Trace: i = 0 is the bar row using buttons 0–2, i = 1 matches doubleMoves and
                // takes 3–11, i = 2 lands here and takes 12–14, and i = 3 matches addMoves and
                // takes 15–19, ending count at 20.
                list.add(
                        getCharacterPower(moves[i],
                                buttons[count],buttons[count+1],buttons[count+2],
                                moveDescriptions[e],moveDescriptions[(e+1)]));
                count += 3;
            }
            // Two descriptions per move whatever its kind, so moveDescriptions needs 2 ×
            // moves.length entries, here 8.
            e += 2;
        }

        return list;
    }

    /**
     * Same walk as the right-facing builder over the same names and descriptions; the only
     * difference is in buttons, where Mandible Strike lists 4, 3 instead of 3, 4. Both buttons
     * arrays must keep the same length and per-move layout or the cursors fall out of step.
     */
    private List<MovesListItems> getCharacterPowerLeft() {
        List<MovesListItems> list = new ArrayList<>();

        // set move names
        String[] barMove = new String[] {"Ancient Scarab"};
        String[] moves = new String[] {"Power Blades", "World Rippers", "Mandible Strike", "\u2022 Meter Burn"};
        // set move descriptions, two per move
        String[] moveDescriptions = new String[] {
                getResources().getString(R.string.desc_bluebeetle1), // power blades
                getResources().getString(R.string.desc_bluebeetle2),
                getResources().getString(R.string.desc_bluebeetle3), // world rippers
                "",
                getResources().getString(R.string.desc_bluebeetle3), // mandible strike
                "",
                getResources().getString(R.string.desc_bluebeetle4), // meter burn
                getResources().getString(R.string.desc_bluebeetle3)};


        // indices of the icons loaded from the button selection layout, in move order
        int[] buttons = {
                0, 0, 7, // power blades
                0, 0, 0, 0, 17, 16, 5, 13, 8, // world rippers
                4, 3, 8, // mandible strike
                0, 0, 0, 0, 12}; // meter burn

        int count = 0;
        int c = 0;
        int b = 0;
        int d = 0;
        int e = 0;

        // iterates through moves list, building list items based on descriptions
        for (int i = 0; i < moves.length; i++){
            // Same kind tests, branch order and cursor rules as the right-facing builder.
            if (i == barMoves[b]) {
                list.add(
                        getCharacterPower(barMove[b],moves[i],
                                buttons[count],buttons[count+1],buttons[count+2],
                                moveDescriptions[e],moveDescriptions[(e+1)]));
                count += 3;
                if (b < barMoves.length-1) {
                    b = b+1;
                }
            } else if (i == addMoves[c]) {
                list.add(
                        getAdditionalCharacterPower(moves[i],
                                buttons[count],buttons[count+1],buttons[count+2],
                                buttons[count+3],buttons[count+4],
                                moveDescriptions[e],moveDescriptions[(e+1)]));
                count += 5;
                if (c < addMoves.length-1) {
                    c = c+1;
                }
            } else if (i == doubleMoves[d]) {
                list.add(
                        getCharacterPower(moves[i],
                                buttons[count],buttons[count+1],buttons[count+2],
                                buttons[count+3],buttons[count+4],buttons[count+5],
                                buttons[count+6],buttons[count+7],buttons[count+8],
                                moveDescriptions[e],moveDescriptions[(e+1)]));
                count += 9;
                if (d < doubleMoves.length-1) {
                    d = d+1;
                }
            } else {
                list.add(
                        getCharacterPower(moves[i],
                                buttons[count],buttons[count+1],buttons[count+2],
                                moveDescriptions[e],moveDescriptions[(e+1)]));
                count += 3;
            }
            // Advances two descriptions per move, matching the right-facing builder.
            e += 2;
        }

        return list;
    }

    // creator for moves with a power bar title and three icons
    private MovesListItems getCharacterPower(String movetitleBar, String movetitleMove,
                                             int p1, int p2, int p3,
                                             String moveDescription1, String moveDescription2) {
        // Sets only the bar title, move title, first three icon slots and both descriptions; an
        // index outside icons throws ArrayIndexOutOfBoundsException.
        MovesListItems byo = new MovesListItems();
        byo.barTitle = movetitleBar;
        byo.moveTitle = movetitleMove;
        byo.icon1 = icons[p1];
        byo.icon2 = icons[p2];
        byo.icon3 = icons[p3];
        byo.description1 = moveDescription1;
        byo.description2 = moveDescription2;
        return byo;
    }

    // creator for moves with three icons
    private MovesListItems getCharacterPower(String movetitleMove,
                                             int p1, int p2, int p3,
                                             String moveDescription1, String moveDescription2) {
        // Same as the bar creator without barTitle; the builders reach this overload with six
        // arguments.
        MovesListItems byo = new MovesListItems();
        byo.moveTitle = movetitleMove;
        byo.icon1 = icons[p1];
        byo.icon2 = icons[p2];
        byo.icon3 = icons[p3];
        byo.description1 = moveDescription1;
        byo.description2 = moveDescription2;
        return byo;
    }

    // creator for moves that include an additional button
    private MovesListItems getAdditionalCharacterPower(String movetitle,
                                                       int p1, int p2, int p3, int p4, int p5,
                                                       String moveDescription1, String moveDescription2) {
        // Fills add1 to add5 rather than the icon slots, with icon values looked up the same way.
        MovesListItems byo = new MovesListItems();
        byo.moveTitle = movetitle;
        byo.add1 = icons[p1];
        byo.add2 = icons[p2];
        byo.add3 = icons[p3];
        byo.add4 = icons[p4];
        byo.add5 = icons[p5];
        byo.description1 = moveDescription1;
        byo.description2 = moveDescription2;
        return byo;
    }

    // creator for moves with nine icons
    private MovesListItems getCharacterPower(String movetitle,
                                             int p1, int p2, int p3,
                                             int p4, int p5, int p6,
                                             int p7, int p8, int p9,
                                             String moveDescription1, String moveDescription2) {
        // Fills all nine icon slots; the twelve-argument call in the builders selects this
        // overload.
        MovesListItems byo = new MovesListItems();
        byo.moveTitle = movetitle;
        byo.icon1 = icons[p1];
        byo.icon2 = icons[p2];
        byo.icon3 = icons[p3];
        byo.icon4 = icons[p4];
        byo.icon5 = icons[p5];
        byo.icon6 = icons[p6];
        byo.icon7 = icons[p7];
        byo.icon8 = icons[p8];
        byo.icon9 = icons[p9];
        byo.description1 = moveDescription1;
        byo.description2 = moveDescription2;
        return byo;
    }

    // registers when the layout becomes visible rather than when it's created
    // only calls when the adapter is not null
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // facingRight may have been flipped by another page's tap handler while this page was off
        // screen; notifying here redraws with the current value. The hint can arrive before
        // onCreateView, hence the null check.
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(characterPowerAdapter !=null) {
                characterPowerAdapter.notifyDataSetChanged();
            }
        }
    }

}
