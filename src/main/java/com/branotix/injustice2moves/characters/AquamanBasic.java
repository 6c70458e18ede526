/*
 * Shows Aquaman's basic attacks in a fragment. onCreateView takes an icon table from
 * ButtonSelectionLayout, then builds two lists of the same 28 moves, one right-facing and one
 * left-facing. Each builder walks a flat index array in rows of 3, 5 or 9 entries. Both lists,
 * addMoves and 18 go to BasicAttacksAdapter. Tapping a row flips the shared
 * DisplayMoves.facingRight flag, swaps the facing icon in the activity and rebinds the list.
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

public class AquamanBasic extends Fragment {

    /**
     * Each number in the move_arrows arrays is an index into this table, so it must be filled
     * before either list is built.
     */
    private int[] icons;
    /**
     * Title positions that use five-icon rows, in ascending order; both builders and the adapter
     * read it.
     */
    private int[] addMoves;


    private BasicAttacksAdapter basicAttacksAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_aquaman);

        TextView name = getActivity().findViewById(R.id.character_title);
        name.setText(character.toUpperCase());

        CheckFavorite favorite = new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView basicAttacksRecycler = rootview.findViewById(R.id.character_recycler_view);

        basicAttacksRecycler.setHasFixedSize(true);
        basicAttacksRecycler.setLayoutManager(layoutManager);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(basicAttacksRecycler.getContext(),
                layoutManager.getOrientation());
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(basicAttacksRecycler.getContext(), R.drawable.divider));
        basicAttacksRecycler.addItemDecoration(mDividerItemDecoration);

        // Assigned before the builders on the next line run, because both walk titles against it.
        addMoves = new int[]{10, 11, 12, 14, 15, 16};

        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, 18);
        basicAttacksRecycler.setAdapter(basicAttacksAdapter);

        // Both branches toggle the same static flag and call notifyDataSetChanged so the rows are
        // bound again.
        basicAttacksRecycler.addOnItemTouchListener(new RecyclerItemClickListener
                (getActivity(), new RecyclerItemClickListener.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position) {
                    ImageView facing_direction = getActivity().findViewById(R.id.facing_direction);
                    if(DisplayMoves.facingRight){
                        DisplayMoves.facingRight = false;
                        facing_direction.setImageResource(R.mipmap.player_facing_left);
                        basicAttacksAdapter.notifyDataSetChanged();
                    }else{
                        DisplayMoves.facingRight = true;
                        facing_direction.setImageResource(R.mipmap.player_facing_right);
                        basicAttacksAdapter.notifyDataSetChanged();
                    }
            }

        }));

        return rootview;
    }


    /**
     * Builds the right-facing list. Rows are chosen by position: addMoves positions take five
     * indices, positions 21 to 24 take nine, and the rest take three. That is 18 × 3 + 6 × 5 + 4 ×
     * 9 = 120 entries, so move_arrows must hold exactly 120 values. Any change to titles needs the
     * matching change there.
     */
    private List<MovesListItems> getBasicAttacks() {

        List<MovesListItems> items = new ArrayList<>();
        String[] titles = {"Flounder Fist",
                "Mera's Fury",
                "Surface Dwellers",
                "Shark Strike",
                "Trident Push",
                "Trident Slam",
                "Stingray Strike",
                "Rising Trident",
                "Trident Spin",
                "Whirlpool",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "For Neptune",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Undertow",
                "Urchin Force",
                "Trident Strike",
                "Atlantean Poke",
                "Back Throw",
                "Forward Throw",
                "Whirlpool",
                "For Neptune",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"};

        // Icon indices: 3 per basic move, 5 per additional move, 9 per bounce cancel
        int[] move_arrows = {
                0, 0, 5, 3, 13,
                5, 4, 13, 5, 2, 13, 5, 0, 0,
                6, 3, 13, 6, 4, 13, 6, 2, 13, 6, 0, 0,
                8, 3, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8,   4,   4, 15,  3,  3,  4, 13,
                8,    0,    0,  0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15,  3,  3,  2, 13,
                8,    1,    13,  5,  1, 13,  6, 1, 13, 8, 0, 0, 0, 0, 9, 15,  5, 13, 8,
                9, 13,  4, 15,  4, 13, 5, 13, 8, 0, 0,  3, 3, 12, 15,   2,  3, 12,
                0, 0,   4, 4, 12, 15,  2, 4, 12, 4, 4, 12,  1,  13, 12, 3,  13, 12
        };

        // count1 is the read position in move_arrows and advances by each row's width; count2
        // points at the next addMoves entry to match.
        int count1 = 0;
        int count2 = 0;
        for( int i = 0; i<titles.length; i++){

            // Trace: i = 0 to 9 are three-icon rows, so count1 reaches 30. Then i = 10 matches
            // addMoves[0] and reads indices 30 to 34. Later, i = 13 does not match addMoves[3] =
            // 14, so it reads a three-icon row at 45.
            if(i == addMoves[count2]){
                items.add(getAdditionalBasicAttacks(titles[i], move_arrows[count1],move_arrows[count1+1],move_arrows[count1+2],move_arrows[count1+3],move_arrows[count1+4]));
                count1 +=5;
                // count2 stops at the last index, so after i = 16 it stays on 16 and i never
                // matches again; without the guard, addMoves[count2] would read past the end.
                if (count2 < addMoves.length - 1)
                    count2++;
            }else if (i >=21 && i<=24){
                items.add(getBounceCancels(titles[i], move_arrows[count1],move_arrows[count1+1],move_arrows[count1+2],move_arrows[count1+3],move_arrows[count1+4],move_arrows[count1+5],move_arrows[count1+6],move_arrows[count1+7],move_arrows[count1+8]));
                count1 +=9;
            }else{
                items.add(getBasicAttacks(titles[i],move_arrows[count1],move_arrows[count1+1],move_arrows[count1+2]));
                count1 +=3;
            }
        }  return items;
    }

    /**
     * Uses the same titles, row widths and order as getBasicAttacks, so entry i describes the same
     * move in both lists.
     */
    private List<MovesListItems> getBasicAttacksLeft() {

        List<MovesListItems> items = new ArrayList<>();
        String[] titles = {"Flounder Fist",
                "Mera's Fury",
                "Surface Dwellers",
                "Shark Strike",
                "Trident Push",
                "Trident Slam",
                "Stingray Strike",
                "Rising Trident",
                "Trident Spin",
                "Whirlpool",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "For Neptune",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Undertow",
                "Urchin Force",
                "Trident Strike",
                "Atlantean Poke",
                "Back Throw",
                "Forward Throw",
                "Whirlpool",
                "For Neptune",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"};

        // Same layout as getBasicAttacks, with directions mirrored for facing left
        int[] move_arrows = {0, 0, 5, 4, 13,
                5, 3, 13, 5, 2, 13, 5, 0, 0,
                6, 4, 13, 6, 3, 13, 6, 2, 13, 6, 0, 0,
                8, 4, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8,   4,   4, 15,  3,  3,  3, 13,
                8,    0,    0,  0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15,  3,  3,  2, 13,
                 8,    1,    13,  5,  1, 13,  6, 1, 13, 8, 0, 0, 0, 0, 9, 15,  5, 13, 8,
                9, 13,  3, 15,  3, 13, 5, 13, 8, 0, 0,  4, 4, 12, 15,   2,  4, 12,
                0, 0,   3, 3, 12, 15,  2, 3, 12, 3, 3, 12,  1,  13, 12, 4,  13, 12
        };

        // The walk must stay identical to the one in getBasicAttacks, or the two lists stop lining
        // up by position.
        int count1 = 0;
        int count2 = 0;
        for( int i = 0; i<titles.length; i++){

            if(i == addMoves[count2]){
                items.add(getAdditionalBasicAttacks(titles[i], move_arrows[count1],move_arrows[count1+1],move_arrows[count1+2],move_arrows[count1+3],move_arrows[count1+4]));
                count1 +=5;
                if (count2 < addMoves.length - 1)
                    count2++;
            }else if (i >=21 && i<=24){
                items.add(getBounceCancels(titles[i], move_arrows[count1],move_arrows[count1+1],move_arrows[count1+2],move_arrows[count1+3],move_arrows[count1+4],move_arrows[count1+5],move_arrows[count1+6],move_arrows[count1+7],move_arrows[count1+8]));
                count1 +=9;
            }else{
                items.add(getBasicAttacks(titles[i],move_arrows[count1],move_arrows[count1+1],move_arrows[count1+2]));
                count1 +=3;
            }
        }  return items;
    }



    /**
     * Three-icon row in icon1 to icon3; an index beyond the icons table throws
     * ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getBasicAttacks(String moveTitle, int button1, int button2, int button3){

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.icon1 = icons[button1];
        item.icon2 = icons[button2];
        item.icon3 = icons[button3];
        return item;
    }

    /**
     * Five-icon row in add1 to add5; the icon fields stay unset.
     */
    private MovesListItems getAdditionalBasicAttacks(String moveTitle, int button1, int button2, int button3, int button4, int button5){

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.add1 = icons[button1];
        item.add2 = icons[button2];
        item.add3 = icons[button3];
        item.add4 = icons[button4];
        item.add5 = icons[button5];
        return item;
    }

    /**
     * Nine-icon row in icon1 to icon9, filled as three groups of three consecutive indices.
     */
    private MovesListItems getBounceCancels(String moveTitle, int button1, int button2, int button3,
                                             int button4, int button5, int button6, int button7, int button8, int button9){
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.icon1 = icons[button1];
        item.icon2 = icons[button2];
        item.icon3 = icons[button3];

        item.icon4 = icons[button4];
        item.icon5 = icons[button5];
        item.icon6 = icons[button6];

        item.icon7 = icons[button7];
        item.icon8 = icons[button8];
        item.icon9 = icons[button9];

        return item;
    }


    /**
     * The pager can call this before onCreateView, while basicAttacksAdapter is null. Once
     * visible, the rows are bound again after DisplayMoves.facingRight may have been flipped on
     * another page, such as the abilities list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if(basicAttacksAdapter != null)
                basicAttacksAdapter.notifyDataSetChanged();
        }
    }


}
