/*
 * Shows the character power page for one character as a list. onCreateView sets the activity's
 * title, loads the button icon table, builds a right-facing and a left-facing row list, and hands
 * both lists to CharacterPowerAdapter together with the bar, additional and double index arrays.
 * Each list builder walks a flat button-index table three entries per move and a description table
 * two entries per move, and passes each slice to one of the two getCharacterPower row factories.
 * Tapping any row flips the static DisplayMoves.facingRight flag shared with other pages, swaps
 * the facing image and refreshes the list, and setUserVisibleHint refreshes it again when the page
 * comes back into view.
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

public class DeadshotPower extends Fragment {

    /**
     * Kept as a field so the tap listener and setUserVisibleHint can refresh it after
     * onCreateView; it stays null until then.
     */
    private CharacterPowerAdapter characterPowerAdapter;
    /**
     * Every button number in the list builders is an index into this table, so it must be filled
     * before the lists are built.
     */
    private int[] icons;
    /**
     * barMoves is also read by both builders, so it must be set before they run; an empty barMoves
     * would throw on barMoves[0].
     */
    int[] addMoves, doubleMoves, barMoves;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        //Set up the character title
        String character = getString(R.string.char_deadshot);
        // The title view belongs to the host activity's layout, not to the inflated one, so it is
        // looked up on the activity.
        TextView mainCharacterTitle = getActivity().findViewById(R.id.character_title);
        mainCharacterTitle.setText(character.toUpperCase());

        //Check to see if the character should be listed as a favorite
        CheckFavorite checkFavorite = new CheckFavorite(getContext(), getActivity(), character);

        //Create an array to save the layouts of icons to use for buttons
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        icons = buttonSelectionLayout.getIcons();

        //Initialize RecyclerView
        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        // The 1 is DividerItemDecoration.VERTICAL, which draws a divider between the rows of the
        // vertical list.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), 1);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        //Indexes of the moves listed under a bar title; there are no additional or double moves
        barMoves = new int[]{0};
        addMoves = new int[]{};
        doubleMoves = new int[]{};

        // Both lists are built up front, and the adapter receives the right-facing list first and
        // the left-facing list second.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);
        recyclerView.setAdapter(characterPowerAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on any row toggles facing regardless of position; the flag lives in
                // DisplayMoves, so other pages see the new value when they refresh.
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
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

    private List<MovesListItems> getCharacterPower(){

        List<MovesListItems> movesListItems = new ArrayList<>();
        // Only one row carries a bar title; barMove is indexed by n1, in step with barMoves.
        String[] barMove = {"Living Weapon"};
        String[] moves = {"Incendiary Ammo", "Explosive Ammo", "Poison Ammo"};

        // Two descriptions per move, in order: entries 0-1 for Incendiary Ammo, 2-3 for Explosive
        // Ammo and 4-5 for Poison Ammo.
        String[] descriptions = {
                getResources().getString(R.string.desc_deadshot1),
                getResources().getString(R.string.desc_deadshot2),
                getResources().getString(R.string.desc_deadshot3),
                getResources().getString(R.string.desc_deadshot2),
                getResources().getString(R.string.desc_deadshot4),
                getResources().getString(R.string.desc_deadshot2)};
        // Three icon indexes per move: 0,0,7 for Incendiary Ammo, 3,13,7 for Explosive Ammo and
        // 4,13,7 for Poison Ammo.
        int[] buttons = {0,0,7,3,13,7,4,13,7};

        // n1 walks barMoves, moveNum walks buttons and descNum walks descriptions, and each
        // advances by the width of the slice it just used.
        int n1 = 0;
        int moveNum = 0;
        int descNum = 0;

        for (int i = 0; i < moves.length; i++) {
            // Trace: i=0 matches barMoves[0]=0, so the first row gets the bar title with buttons
            // 0-2 and descriptions 0-1. With one bar index, n1 stays 0, so i=1 and i=2 take the
            // plain branch with buttons 3-5 and 6-8. barMoves must be ascending, because n1
            // advances only on a match.
            if (i == barMoves[n1]) {
                movesListItems.add(getCharacterPower(barMove[n1], moves[i], buttons[moveNum], buttons[moveNum + 1], buttons[moveNum + 2], descriptions[descNum], descriptions[descNum + 1]));
                moveNum = moveNum + 3;
                // Keeps n1 on the last bar index instead of running past the end of the array.
                if (n1 < barMoves.length - 1) {
                    n1++;
                }
            } else {
                movesListItems.add(getCharacterPower(moves[i], buttons[moveNum], buttons[moveNum + 1], buttons[moveNum + 2], descriptions[descNum], descriptions[descNum + 1]));
                moveNum = moveNum + 3;
            }
            descNum = descNum + 2;
        }

        return movesListItems;
    }

    private List<MovesListItems> getCharacterPowerLeft(){

        List<MovesListItems> movesListItems = new ArrayList<>();
        String[] barMove = {"Living Weapon"};
        String[] moves = {"Incendiary Ammo", "Explosive Ammo", "Poison Ammo"};

        String[] descriptions = {
                getResources().getString(R.string.desc_deadshot1),
                getResources().getString(R.string.desc_deadshot2),
                getResources().getString(R.string.desc_deadshot3),
                getResources().getString(R.string.desc_deadshot2),
                getResources().getString(R.string.desc_deadshot4),
                getResources().getString(R.string.desc_deadshot2)};
        // Same as the right-facing table, except that each 3 becomes 4 and each 4 becomes 3, so
        // Explosive Ammo gets 4,13,7 and Poison Ammo gets 3,13,7.
        int[] buttons = {0,0,7,4,13,7,3,13,7};

        int n1 = 0;
        int moveNum = 0;
        int descNum = 0;

        for (int i = 0; i < moves.length; i++) {
            // Same walk as getCharacterPower(): n1, moveNum and descNum advance identically, so
            // both lists have the same rows in the same order.
            if (i == barMoves[n1]) {
                movesListItems.add(getCharacterPower(barMove[n1], moves[i], buttons[moveNum], buttons[moveNum + 1], buttons[moveNum + 2], descriptions[descNum], descriptions[descNum + 1]));
                moveNum = moveNum + 3;
                if (n1 < barMoves.length - 1) {
                    n1++;
                }
            } else {
                movesListItems.add(getCharacterPower(moves[i], buttons[moveNum], buttons[moveNum + 1], buttons[moveNum + 2], descriptions[descNum], descriptions[descNum + 1]));
                moveNum = moveNum + 3;
            }
            descNum = descNum + 2;
        }

        return movesListItems;
    }

    /**
     * Row factory for a move under a bar title; each int argument is looked up in icons, and the
     * looked-up value is what the row stores.
     */
    private MovesListItems getCharacterPower(String barMove, String characterPowerMove, int icon1, int icon2, int icon3, String desc1, String desc2){

        MovesListItems movesListItems = new MovesListItems();
        movesListItems.barTitle = barMove;
        movesListItems.moveTitle = characterPowerMove;
        movesListItems.icon1 = icons[icon1];
        movesListItems.icon2 = icons[icon2];
        movesListItems.icon3 = icons[icon3];
        movesListItems.description1 = desc1;
        movesListItems.description2 = desc2;

        return movesListItems;
    }

    /**
     * Same as the overload above, but barTitle is left unset.
     */
    private MovesListItems getCharacterPower(String characterPowerMove, int icon1, int icon2, int icon3, String desc1, String desc2){

        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = characterPowerMove;
        movesListItems.icon1 = icons[icon1];
        movesListItems.icon2 = icons[icon2];
        movesListItems.icon3 = icons[icon3];
        movesListItems.description1 = desc1;
        movesListItems.description2 = desc2;

        return movesListItems;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The null check covers calls made before onCreateView has created the adapter, and the
        // refresh picks up a facing change made on another page.
        if (isVisibleToUser && characterPowerAdapter != null) {
            characterPowerAdapter.notifyDataSetChanged();
        }
    }
}
