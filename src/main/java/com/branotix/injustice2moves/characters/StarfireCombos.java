/*
 * Builds the combo-attack page for one character. onCreateView sets the host activity's title and
 * loads the shared icon table. It then turns two hard-coded tables of titles and icon indices into
 * row lists, one per facing direction, and hands both to a ComboAttacksAdapter. The icon indices
 * are looked up in the icons array, so that array must be filled before either list is built.
 * Tapping any row flips the static DisplayMoves.facingRight flag and redraws the list, and the
 * list is redrawn again when this page becomes visible, so a flip made on another page shows here.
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

public class StarfireCombos extends Fragment {

    /**
     * Icon resources indexed by the numbers in the button tables; null until onCreateView fills
     * it.
     */
    private int[] icons;
    /**
     * Empty here, so the adapter receives no row positions from it.
     */
    int[] addMoves;
    private ComboAttacksAdapter comboAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_starfire);

        //set title
        TextView moveType = getActivity().findViewById(R.id.character_title);
        // The title view is looked up through the activity, not rootView, because it sits outside
        // this fragment's layout.
        moveType.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttons = new ButtonSelectionLayout(getActivity());
        // Must stay before the adapter is built below, since both list builders index into icons
        // and would throw a NullPointerException while it is null.
        icons = buttons.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView rvMovesList = rootView.findViewById(R.id.character_recycler_view);
        rvMovesList.setHasFixedSize(true);
        rvMovesList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvMovesList.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(rvMovesList.getContext(), R.drawable.divider));
        rvMovesList.addItemDecoration(dividerItemDecoration);
        //addMoves (rows that have a specific buttons array)
        addMoves = new int[]{
        };
        // Both lists hold the same titles in the same order, and the adapter receives them
        // together.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        rvMovesList.setAdapter(comboAttacksAdapter);

        // tapping a row flips the facing direction
        rvMovesList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView displayFacing = getActivity().findViewById(R.id.facing_direction);
                // facingRight is a static field, so this toggles the same flag the other pages
                // toggle; notifyDataSetChanged then rebinds every row.
                if (DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    displayFacing.setImageResource(R.mipmap.player_facing_left);
                    comboAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    displayFacing.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    //buttons always have 9 entries even if it's blank so it stays symmetrical
    private List<MovesListItems> getComboAttacks() {
        List<MovesListItems> movesList = new ArrayList<>();

        //titles
        String[] comboAttacksTitles = {
                "My Little Bumgorf",
                "Silly Zarnof",
                "Zal Rutha Drenthax",
                "Grishnik Got Your Tongue?",
                "Break Your Grebnax",
                "Call Your Knorfka?",
                "Clorbag Valblernelk",
                "Bad Shlorvak",
                "Stop Zorkmorking Clorbag"
        };
        // Holds nine values per title, read row by row, so its length must be nine times the
        // number of titles or the loop reads past the end; each value is an index into icons.
        int[] buttons = {
                0, 0, 0, 0, 0, 0, 0, 16, 5,
                0, 0, 0, 0, 0, 0, 16, 16, 8,
                0, 0, 0, 0, 0, 3, 13, 16, 6,
                0, 0, 0, 0, 0, 0, 0, 17, 5,
                0, 0, 0, 0, 0, 0, 17, 16, 8,
                0, 0, 0, 0, 0, 0, 0, 17, 8,
                0, 0, 0, 0, 0, 0, 17, 19, 6,
                0, 0, 0, 4, 13, 17, 5, 13, 8,
                0, 0, 0, 0, 0, 4, 13, 17, 6
        };
        int buttonNo = 0;
        for (int move = 0; move < comboAttacksTitles.length; move++){
            // buttonNo is move times nine, so the third title (move 2) takes buttons[18] through
            // buttons[26].
            movesList.add(getComboAttacks(comboAttacksTitles[move], buttons[buttonNo], buttons[buttonNo+1],
                    buttons[buttonNo+2], buttons[buttonNo+3], buttons[buttonNo+4],buttons[buttonNo+5],
                    buttons[buttonNo+6], buttons[buttonNo+7], buttons[buttonNo+8]));
            buttonNo = buttonNo + 9;
        }
        return movesList;
    }

    /**
     * Same layout as getComboAttacks, for the left-facing view. The table differs only where the
     * right-facing one has a 3 or a 4, which are swapped here: for example, the third row ends 4,
     * 13, 16, 6 instead of 3, 13, 16, 6.
     */
    private List<MovesListItems> getComboAttacksLeft() {
        List<MovesListItems> movesList = new ArrayList<>();

        //titles
        String[] comboAttacksTitles = {
                "My Little Bumgorf",
                "Silly Zarnof",
                "Zal Rutha Drenthax",
                "Grishnik Got Your Tongue?",
                "Break Your Grebnax",
                "Call Your Knorfka?",
                "Clorbag Valblernelk",
                "Bad Shlorvak",
                "Stop Zorkmorking Clorbag"
        };
        int[] buttons = {
                0, 0, 0, 0, 0, 0, 0, 16, 5,
                0, 0, 0, 0, 0, 0, 16, 16, 8,
                0, 0, 0, 0, 0, 4, 13, 16, 6,
                0, 0, 0, 0, 0, 0, 0, 17, 5,
                0, 0, 0, 0, 0, 0, 17, 16, 8,
                0, 0, 0, 0, 0, 0, 0, 17, 8,
                0, 0, 0, 0, 0, 0, 17, 19, 6,
                0, 0, 0, 3, 13, 17, 5, 13, 8,
                0, 0, 0, 0, 0, 3, 13, 17, 6
        };
        int buttonNo = 0;
        for (int move = 0; move < comboAttacksTitles.length; move++){
            movesList.add(getComboAttacks(comboAttacksTitles[move], buttons[buttonNo], buttons[buttonNo+1],
                    buttons[buttonNo+2], buttons[buttonNo+3], buttons[buttonNo+4],buttons[buttonNo+5],
                    buttons[buttonNo+6], buttons[buttonNo+7], buttons[buttonNo+8]));
            buttonNo = buttonNo + 9;
        }
        return movesList;
    }

    /**
     * Maps nine table indices to drawables through icons; an index outside icons throws
     * ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getComboAttacks(String moveTitle, int icon1, int icon2,
                                   int icon3, int icon4, int icon5, int icon6, int icon7, int icon8, int icon9) {
        MovesListItems comboAttacks = new MovesListItems();

        comboAttacks.moveTitle = moveTitle;
        comboAttacks.icon1 = icons[icon1];
        comboAttacks.icon2 = icons[icon2];
        comboAttacks.icon3 = icons[icon3];
        comboAttacks.icon4 = icons[icon4];
        comboAttacks.icon5 = icons[icon5];
        comboAttacks.icon6 = icons[icon6];
        comboAttacks.icon7 = icons[icon7];
        comboAttacks.icon8 = icons[icon8];
        comboAttacks.icon9 = icons[icon9];

        return comboAttacks;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        // The pager can call this before onCreateView, when the adapter is still null. Once the
        // page comes into view, rebinding shows any facing change made while it was off-screen.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (comboAttacksAdapter != null) {
                comboAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
