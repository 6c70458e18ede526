/*
 * Shows one fighter's combo strings as icon rows in a RecyclerView, using the same pattern as the
 * basic-attack page. onCreateView loads the icon table, decodes a right-facing and a left-facing
 * key array into MovesListItems, and hands both lists plus the five-key row positions to one
 * ComboAttacksAdapter. Ordinary rows take nine keys and the addMoves positions take five, and the
 * two kinds fill separate field groups. A tap on any row toggles the static
 * DisplayMoves.facingRight flag that the other pages also toggle. The adapter is redrawn on each
 * tap and each time the page becomes visible.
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

public class RaidenCombos extends Fragment {
    /**
     * Ascending positions of the five-key rows, shared by both list builders and passed to the
     * adapter.
     */
    int[] addMoves;
    /**
     * Key-to-icon table, set in onCreateView before any row is built.
     */
    private int[] icons;
    private ComboAttacksAdapter comboAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        String character = getString(R.string.char_raiden);
        // The title lives in the hosting activity's layout, so the fragment must be attached when
        // this runs.
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());
        CheckFavorite checkFavorite = new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Has to come before getComboAttacks and getComboAttacksLeft, which index into icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        Drawable dividerDrawable = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);


        // Must be non-empty and ascending. With the 28 names below, the values 2, 4, 8, 10, 14, 24
        // and 26 pick out every Extend row, and any other position is read as a nine-key combo.
        addMoves = new int[]{2, 4, 8, 10, 14, 24, 26};

        // Both facing lists are built here, so icons and addMoves must already be set.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);

        // Any row tap toggles the shared facing flag, swaps the direction image in the activity
        // and redraws all rows.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView imageView = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    imageView.setImageResource(R.mipmap.player_facing_left);
                    comboAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    imageView.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }
    /**
     * Decodes the right-facing combos. The cursor md moves 5 keys for an addMoves row and 9 for
     * all others, so the table must hold 7×5 + 21×9 = 224 keys, laid out one row per source line.
     * The table has no separators, so inserting a name without its keys shifts every later row.
     */
    private List<MovesListItems> getComboAttacks(){

        List<MovesListItems> movesList = new ArrayList<>();

        String moveName[] = {"Rolling Thunder", "Heavenly Hands", "\u2022 Extend",
                "Thunder Cloud", "\u2022 Extend",
                "Sudden Energy",
                "God Fist",
                "Rising Lightning", "\u2022 Extend",
                "Elder Fury", "\u2022 Extend",
                "Temple Kick",
                "Supercell",
                "God's Rage", "\u2022 Extend", "All Powerful", "Almighty",
                "Bright Spark",
                "Heavy Thunder",
                "Distant Thunder",
                "Downpour",
                "Heavy Hurricane",
                "Violent Thunder",
                "Lightning Storm", "\u2022 Extend",
                "Flash Storm","\u2022 Extend",
                "Supernatural"
        };

        int moveKeys[] = {0,0,0,0,0,0,0,16,5,
                            0,0,0,0,0,0,16,16,6,
                            0,0,0,14,6,
                            0,0,0,16,16,17,3,13,8,
                            0,0,0,14,8,
                            0,0,0,0,0,0,16,16,8,
                            0,0,0,0,0,3,13,16,5,
                            0,0,0,0,3,13,16,16,6,
                            0,0,0,14,6,
                            0,0,0,0,0,3,13,16,6,
                            0,0,0,14,6,
                            0,0,0,0,0,3,13,16,8,
                            0,0,0,0,0,4,13,16,6,
                            0,0,4,13,16,17,3,13,6,
                            0,0,0,14,6,
                            0,0,0,0,4,13,16,17,8,
                            0,0,0,4,13,16,2,13,8,
                            0,0,0,0,0,0,0,17,5,
                            0,0,0,0,17,16,1,13,8,
                            0,0,0,0,17,16,2,13,8,
                            0,0,0,0,0,4,13,17,5,
                            0,0,0,0,4,13,17,16,8,
                            0,0,0,4,13,17,3,13,6,
                            0,0,0,4,13,17,3,13,8,
                            0,0,0,14,8,
                            0,0,0,0,0,19,3,13,8,
                            0,0,0,14,8,
                            0,0,0,0,0,19,4,13,8};

        // Example: Rolling Thunder reads moveKeys[0..8] and Heavenly Hands reads [9..17]. The
        // Extend at position 2 reads [18..22], and Thunder Cloud starts at 23.
        int mj = 0, md = 0;

        for(int i = 0; i < moveName.length; i++){

            if(i == addMoves[mj]){

                movesList.add(getAdditionalMoveAttacks(moveName[i], moveKeys[md], moveKeys[md + 1],
                        moveKeys[md + 2], moveKeys[md + 3], moveKeys[md + 4]));
                md += 5;
                // mj halts at the last index. Once position 26 is passed, addMoves[mj] stays 26,
                // so Supernatural at 27 falls through to the nine-key branch.
                if(mj < addMoves.length - 1){
                    mj++;
                }

            } else {

                movesList.add(getComboAttacks(moveName[i], moveKeys[md], moveKeys[md + 1],
                        moveKeys[md + 2], moveKeys[md + 3], moveKeys[md + 4], moveKeys[md + 5],
                        moveKeys[md + 6], moveKeys[md + 7], moveKeys[md + 8]));
                md += 9;
            }
        }
        return movesList;
    }

    /**
     * Same names and row shapes as getComboAttacks; only some key values differ. Both tables must
     * keep the same row order and lengths so a position means the same combo in either list.
     */
    private List<MovesListItems> getComboAttacksLeft(){

        List<MovesListItems> movesList = new ArrayList<>();

        String moveName[] = {"Rolling Thunder", "Heavenly Hands", "\u2022 Extend",
                "Thunder Cloud", "\u2022 Extend",
                "Sudden Energy",
                "God Fist",
                "Rising Lightning", "\u2022 Extend",
                "Elder Fury", "\u2022 Extend",
                "Temple Kick",
                "Supercell",
                "God's Rage", "\u2022 Extend", "All Powerful", "Almighty",
                "Bright Spark",
                "Heavy Thunder",
                "Distant Thunder",
                "Downpour",
                "Heavy Hurricane",
                "Violent Thunder",
                "Lightning Storm", "\u2022 Extend",
                "Flash Storm","\u2022 Extend",
                "Supernatural"
        };

        int moveKeys[] = {0,0,0,0,0,0,0,16,5,
                0,0,0,0,0,0,16,16,6,
                0,0,0,14,6,
                0,0,0,16,16,17,4,13,8,
                0,0,0,14,8,
                0,0,0,0,0,0,16,16,8,
                0,0,0,0,0,4,13,16,5,
                0,0,0,0,4,13,16,16,6,
                0,0,0,14,6,
                0,0,0,0,0,4,13,16,6,
                0,0,0,14,6,
                0,0,0,0,0,4,13,16,8,
                0,0,0,0,0,3,13,16,6,
                0,0,3,13,16,17,4,13,6,
                0,0,0,14,6,
                0,0,0,0,3,13,16,17,8,
                0,0,0,3,13,16,2,13,8,
                0,0,0,0,0,0,0,17,5,
                0,0,0,0,17,16,1,13,8,
                0,0,0,0,17,16,2,13,8,
                0,0,0,0,0,3,13,17,5,
                0,0,0,0,3,13,17,16,8,
                0,0,0,3,13,17,4,13,6,
                0,0,0,3,13,17,4,13,8,
                0,0,0,14,8,
                0,0,0,0,0,19,4,13,8,
                0,0,0,14,8,
                0,0,0,0,0,19,3,13,8};

        int mj = 0, md = 0;

        for(int i = 0; i < moveName.length; i++){

            // The same addMoves positions decide row shapes here, so they must suit both tables.
            if(i == addMoves[mj]){

                movesList.add(getAdditionalMoveAttacks(moveName[i], moveKeys[md], moveKeys[md + 1],
                        moveKeys[md + 2], moveKeys[md + 3], moveKeys[md + 4]));
                md += 5;
                if(mj < addMoves.length - 1){
                    mj++;
                }

            } else {

                movesList.add(getComboAttacks(moveName[i], moveKeys[md], moveKeys[md + 1],
                        moveKeys[md + 2], moveKeys[md + 3], moveKeys[md + 4], moveKeys[md + 5],
                        moveKeys[md + 6], moveKeys[md + 7], moveKeys[md + 8]));
                md += 9;
            }
        }
        return movesList;
    }

    /**
     * Fills add1 to add5 rather than the icon fields. Each key must be a valid index into icons,
     * or ArrayIndexOutOfBoundsException is thrown.
     */
    private MovesListItems getAdditionalMoveAttacks(String moveName, int key1, int key2, int key3, int key4, int key5){

        MovesListItems additionalMoveListItems = new MovesListItems();
        additionalMoveListItems.moveTitle = moveName;
        additionalMoveListItems.add1 = icons[key1];
        additionalMoveListItems.add2 = icons[key2];
        additionalMoveListItems.add3 = icons[key3];
        additionalMoveListItems.add4 = icons[key4];
        additionalMoveListItems.add5 = icons[key5];
        return additionalMoveListItems;
    }

    /**
     * Fills all nine icon fields for an ordinary combo row, each from icons at the given key.
     */
    private MovesListItems getComboAttacks(String moveName, int key1, int key2, int key3, int key4,
                                      int key5, int key6, int key7, int key8, int key9){

        MovesListItems comboMoveListItems = new MovesListItems();
        comboMoveListItems.moveTitle = moveName;
        comboMoveListItems.icon1 = icons[key1];
        comboMoveListItems.icon2 = icons[key2];
        comboMoveListItems.icon3 = icons[key3];
        comboMoveListItems.icon4 = icons[key4];
        comboMoveListItems.icon5 = icons[key5];
        comboMoveListItems.icon6 = icons[key6];
        comboMoveListItems.icon7 = icons[key7];
        comboMoveListItems.icon8 = icons[key8];
        comboMoveListItems.icon9 = icons[key9];

        return comboMoveListItems;

    }
    /**
     * Another page can flip DisplayMoves.facingRight while this fragment stays alive, so the rows
     * are redrawn on return. Nothing happens while the adapter is still null before onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(comboAttacksAdapter != null) {
                comboAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
