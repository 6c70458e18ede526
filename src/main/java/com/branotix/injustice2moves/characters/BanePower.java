/*
 * Builds Bane's character-power page as a list in which each row carries icons and two
 * descriptions. onCreateView sets the activity title, loads the icon table and fixes the row-type
 * index arrays. It then builds a right-facing list and a left-facing list and hands both, with
 * those arrays, to the adapter. Tapping any row flips the static DisplayMoves.facingRight flag,
 * which the special-moves page flips too. Each page rebinds when it becomes visible, so it picks
 * up a flip made on another page.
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

public class BanePower extends Fragment {

    /**
     * Indexes into move_name that get a bar row, a five-icon row or a nine-icon row. They are
     * filled in onCreateView before the list builders read them.
     */
    int[] barMoves, addMoves, doubleMoves;
    private CharacterPowerAdapter characterPowerAdapter;
    /**
     * Icon lookup table. The iconArray values in the builders are indexes into it, so it must be
     * loaded before any list is built.
     */
    private int[] icons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String title = getString(R.string.char_bane);
        TextView charName = getActivity().findViewById(R.id.character_title);
        charName.setText(title.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), title);

        ButtonSelectionLayout b = new ButtonSelectionLayout(getActivity());
        icons = b.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerview = rootView.findViewById(R.id.character_recycler_view);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(linearLayoutManager);

        //set divider between items in list
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerview.getContext(),
                linearLayoutManager.getOrientation());
        Drawable divider = ContextCompat.getDrawable(recyclerview.getContext(),
                R.drawable.divider);
        dividerItemDecoration.setDrawable(divider);
        recyclerview.addItemDecoration(dividerItemDecoration);

        // Every move index must appear in barMoves here: addMoves and doubleMoves are empty, so
        // the builders' checks that index them must never be reached.
        barMoves = new int[]{0};
        addMoves = new int[]{};
        doubleMoves = new int[]{};

        // Both list builders read barMoves, addMoves, doubleMoves and icons, which is why this
        // call comes after those are set.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);
        recyclerview.setAdapter(characterPowerAdapter);

        // Any tap on any row toggles the shared facing flag, swaps the facing image in the
        // activity and rebinds every row.
        recyclerview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facing_direction = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    facing_direction.setImageResource(R.mipmap.player_facing_left);
                    characterPowerAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facing_direction.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    private List<MovesListItems> getCharacterPower() {
        List<MovesListItems> movesList = new ArrayList<>();

        String[] bar_name = new String[]{"Venom"};
        String[] move_name = new String[]{"Venom Boost"};
        String[] move_desc = new String[]{getResources().getString(R.string.desc_bane1), getResources().getString(R.string.desc_bane2)};

        // The three iterators walk the row-type arrays; count walks iconArray and des_count walks
        // move_desc.
        int b_iterator = 0;
        int a_iterator = 0;
        int d_iterator = 0;
        int count = 0;
        int des_count = 0;

        // Icon indexes for all rows, read in order. A bar row consumes 3 entries, so this single
        // move uses all of them.
        int[] iconArray = {0, 0, 7};

        // Trace: i=0 equals barMoves[0]=0, giving the bar row "Venom" with indexes 0, 0, 7 and
        // descriptions 0 and 1. Then count becomes 3 and des_count becomes 2.
        for (int i = 0; i < move_name.length; i++) {
            if (i == barMoves[b_iterator]) {
                movesList.add(getCharacterPower(bar_name[b_iterator], move_name[i], iconArray[count], iconArray[(count + 1)], iconArray[(count + 2)], move_desc[des_count], move_desc[(des_count+1)]));
                count+=3;
                // The iterator stops at the last entry so later lookups stay in range. With one
                // entry it stays at 0.
                if (b_iterator < barMoves.length-1) { b_iterator++; }
            } else if (i == addMoves[a_iterator]) {
                movesList.add(getAdditionalCharacterPower(move_name[i], iconArray[count], iconArray[(count + 1)], iconArray[(count + 2)], iconArray[(count + 3)], iconArray[(count + 4)], move_desc[des_count], move_desc[(des_count+1)]));
                count+=5;
                if (a_iterator < addMoves.length-1) { a_iterator++; }
            } else if (i == doubleMoves[d_iterator]) {
                movesList.add(getCharacterPower(move_name[i], iconArray[count], iconArray[(count + 1)], iconArray[(count + 2)], iconArray[(count + 3)], iconArray[(count + 4)], iconArray[(count + 5)], iconArray[(count + 6)], iconArray[(count + 7)], iconArray[(count + 8)], move_desc[des_count], move_desc[(des_count+1)]));
                count+=9;
                if (d_iterator < doubleMoves.length-1) { d_iterator++; }
            } else {
                movesList.add(getCharacterPower(move_name[i], iconArray[count], iconArray[(count + 1)], iconArray[(count + 2)], move_desc[des_count], move_desc[(des_count+1)]));
                count+=3;
            }
            // Each move owns two consecutive descriptions, whatever its row type.
            des_count+=2;
        }

        return movesList;
    }

    /**
     * Same walk as getCharacterPower, producing the list the adapter receives as its left-facing
     * data. Its names, descriptions and icon indexes are currently identical to the right-facing
     * ones.
     */
    private List<MovesListItems> getCharacterPowerLeft() {
        List<MovesListItems> movesList = new ArrayList<>();

        String[] bar_name = new String[]{"Venom"};
        String[] move_name = new String[]{"Venom Boost"};
        String[] move_desc = new String[]{getResources().getString(R.string.desc_bane1), getResources().getString(R.string.desc_bane2)};

        int b_iterator = 0;
        int a_iterator = 0;
        int d_iterator = 0;
        int count = 0;
        int des_count = 0;

        int[] iconArray = {0, 0, 7};

        for (int i = 0; i < move_name.length; i++) {
            if (i == barMoves[b_iterator]) {
                movesList.add(getCharacterPower(bar_name[b_iterator], move_name[i], iconArray[count], iconArray[(count + 1)], iconArray[(count + 2)], move_desc[des_count], move_desc[(des_count+1)]));
                count+=3;
                if (b_iterator < barMoves.length-1) { b_iterator++; }
            } else if (i == addMoves[a_iterator]) {
                movesList.add(getAdditionalCharacterPower(move_name[i], iconArray[count], iconArray[(count + 1)], iconArray[(count + 2)], iconArray[(count + 3)], iconArray[(count + 4)], move_desc[des_count], move_desc[(des_count+1)]));
                count+=5;
                if (a_iterator < addMoves.length-1) { a_iterator++; }
            } else if (i == doubleMoves[d_iterator]) {
                movesList.add(getCharacterPower(move_name[i], iconArray[count], iconArray[(count + 1)], iconArray[(count + 2)], iconArray[(count + 3)], iconArray[(count + 4)], iconArray[(count + 5)], iconArray[(count + 6)], iconArray[(count + 7)], iconArray[(count + 8)], move_desc[des_count], move_desc[(des_count+1)]));
                count+=9;
                if (d_iterator < doubleMoves.length-1) { d_iterator++; }
            } else {
                movesList.add(getCharacterPower(move_name[i], iconArray[count], iconArray[(count + 1)], iconArray[(count + 2)], move_desc[des_count], move_desc[(des_count+1)]));
                count+=3;
            }
            des_count+=2;
        }

        return movesList;
    }

    /**
     * Bar-row builder: sets the bar title, maps three iconArray values through icons, and sets
     * both descriptions.
     */
    private MovesListItems getCharacterPower (String bar, String move, int a, int b, int c, String desc1, String desc2){
        MovesListItems spMoveList = new MovesListItems();
        spMoveList.barTitle = bar;
        spMoveList.moveTitle = move;
        spMoveList.icon1 = icons[a];
        spMoveList.icon2 = icons[b];
        spMoveList.icon3 = icons[c];
        spMoveList.description1 = desc1;
        spMoveList.description2 = desc2;

        return spMoveList;
    }

    /**
     * Plain three-icon row without a bar title; the callers advance count by 3 for it.
     */
    private MovesListItems getCharacterPower (String move, int a, int b, int c, String desc1, String desc2){
        MovesListItems spMoveList = new MovesListItems();
        spMoveList.moveTitle = move;
        spMoveList.icon1 = icons[a];
        spMoveList.icon2 = icons[b];
        spMoveList.icon3 = icons[c];
        spMoveList.description1 = desc1;
        spMoveList.description2 = desc2;

        return spMoveList;
    }

    /**
     * Five-icon row stored in the add fields rather than icon fields; callers advance count by 5.
     */
    private MovesListItems getAdditionalCharacterPower (String move, int a, int b, int c, int d, int e, String desc1, String desc2){
        MovesListItems spMoveList = new MovesListItems();
        spMoveList.moveTitle = move;
        spMoveList.add1 = icons[a];
        spMoveList.add2 = icons[b];
        spMoveList.add3 = icons[c];
        spMoveList.add4 = icons[d];
        spMoveList.add5 = icons[e];
        spMoveList.description1 = desc1;
        spMoveList.description2 = desc2;

        return spMoveList;
    }

    /**
     * Nine-icon row; callers advance count by 9, matching the number of indexes read here.
     */
    private MovesListItems getCharacterPower (String move, int a, int b, int c, int d, int e, int f, int g, int h, int i, String desc1, String desc2){
        MovesListItems spMoveList = new MovesListItems();
        spMoveList.moveTitle = move;
        spMoveList.icon1 = icons[a];
        spMoveList.icon2 = icons[b];
        spMoveList.icon3 = icons[c];
        spMoveList.icon4 = icons[d];
        spMoveList.icon5 = icons[e];
        spMoveList.icon6 = icons[f];
        spMoveList.icon7 = icons[g];
        spMoveList.icon8 = icons[h];
        spMoveList.icon9 = icons[i];
        spMoveList.description1 = desc1;
        spMoveList.description2 = desc2;

        return spMoveList;
    }

    /**
     * The null check covers a hint that arrives before onCreateView has made the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // fragment visible
            if (characterPowerAdapter != null) {
                characterPowerAdapter.notifyDataSetChanged();
            }
        }
    }
}
