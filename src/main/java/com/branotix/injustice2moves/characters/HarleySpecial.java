/*
 * Builds a fragment listing one fighter's special moves. onCreateView sets the activity title and
 * loads the icon table from ButtonSelectionLayout. It then hands SpecialAttacksAdapter two lists,
 * one per facing direction, along with the rows that take five icons and the final row. Both lists
 * come from the same decoder loop, which walks a name table alongside a flat array of icon
 * indexes. Tapping any row flips the shared DisplayMoves.facingRight flag and refreshes the
 * adapter, and the adapter is refreshed again whenever the page becomes visible.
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

public class HarleySpecial extends Fragment{

    /**
     * Row index of the three-icon entry. It is also passed to the adapter, so it must match that
     * row's place in both name tables.
     */
    private int superMove;
    /**
     * Icon table read by every builder method. Each value in the move arrays is an index into it,
     * so it must be filled before either list is built.
     */
    private int[] icons;
    /**
     * Ascending row indexes that take five icons. The decoder loops walk it with a pointer that
     * advances only on a match.
     */
    private int[] addMoves;
    /**
     * Null until onCreateView runs, which setUserVisibleHint checks for.
     */
    private SpecialAttacksAdapter specialAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView charTitle;
        View view;

        view = inflater.inflate(R.layout.character_list_recycler, container,false);

        String char_name = getString(R.string.char_harley);

        // The title view is looked up in the host activity's layout, not this fragment's, so the
        // activity must contain character_title.
        charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(char_name.toUpperCase());




        CheckFavorite checkFavorite = new CheckFavorite(getContext(), getActivity(), char_name);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Fetched before the lists are built below, because every builder indexes into it.
        icons = buttonSelectionLayout.getIcons();

        // Create new instance for the layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView;
        recyclerView =  view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                ((LinearLayoutManager) mLayoutManager).getOrientation()
            );
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Position of certain moves to be placed in the list
        addMoves = new int[]{1,3,5,7,9,11,12,13,15,16,17,18,19};
        // Both fields are set before getSpecialAttacks and getSpecialAttacksLeft run, because
        // those loops read them. With 21 names, rows 1, 3, 5, 7, 9, 11, 12, 13 and 15 to 19 take
        // five icons, row 20 takes three, and rows 0, 2, 4, 6, 8, 10 and 14 take nine.
        superMove = 20;

        // Both facing lists are given to the adapter at once. Which one it shows is left to the
        // adapter, which is refreshed whenever the facing flag flips.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
        recyclerView.setAdapter(specialAttacksAdapter);

        // A tap on any row flips the facing direction; the tapped position is ignored.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                // DisplayMoves.facingRight is a static flag that HellboyBasic toggles too, so a
                // flip here carries over to other move pages.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    specialAttacksAdapter.notifyDataSetChanged();

                } else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;

    }


    /**
     * Decodes the right-facing list. For each name, the row kind decides how many values to take
     * from move, and index advances by that count so each row reads its own slice. The total is 7
     * nine-icon rows, 13 five-icon rows and one three-icon row, 63 + 65 + 3 = 131 values, which
     * move must hold exactly. A miscount shifts every later row or ends in an
     * ArrayIndexOutOfBoundsException.
     */
    private List<MovesListItems> getSpecialAttacks(){
        List<MovesListItems> movesListItems = new ArrayList<>();

        String moveName[] = new String[]{
                "Pistol Fury", "\u2022 Meter Burn",
                "Up Pistol Fury", "\u2022 Meter Burn",
                "(Air) Pistol Fury", "\u2022 Meter Burn",
                "Play Doctor", "\u2022 Meter Burn",
                "Cupcake Bomb", "\u2022 Meter Burn",
                "Pop Pop", "\u2022 Delay", "\u2022 Cancel", "\u2022 Meter Burn",
                "Tantrum Stance", "\u2022 Cartwheel", "\u2022 Boom Boom", "\u2022 Bullet Frenzy",
                "\u2022 Forward Roll", "\u2022 Back Roll",
                "Get 'Em Boys"
        };

        // Values are packed back to back, and the line breaks do not always fall on row
        // boundaries. For example, Delay takes 0, 0, 0, 14, 6 and Cancel takes 4, 4, 14, 3, 3,
        // which spans two lines.
        int move[] = new int[] {
                0, 0, 0, 0, 0, 0, 2, 4, 5,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 3, 5,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 3, 5,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 2, 3, 4, 5,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 3, 4, 6,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 3, 6,
                0, 0, 0, 14, 6, 4, 4, 14,
                3, 3, 0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 3, 8,
                0, 0, 0, 0, 5,
                0, 0, 0, 0, 6,
                0, 0, 0, 0, 8,
                0, 0, 0, 0, 4,
                0, 0, 0, 0, 3,
                11, 13, 12
        };


        int index = 0;
        int add = 0;

        for (int i = 0; i < moveName.length; i++){

            // The five-icon check comes first. Because addMoves is ascending and add moves only on
            // a match, rows are matched in order. For example, i = 1 matches addMoves[0] and reads
            // move[9..13], right after Pistol Fury's nine values.
            if (i == addMoves[add]){
                movesListItems.add(getAdditionalMoveAttacks(moveName[i], move[index], move[index + 1],move[index + 2],move[index + 3],move[index + 4]));
                index = index + 5;
                // Clamping add at the last slot keeps addMoves[add] in bounds. After row 19 it
                // stays pointing at 19, so row 20 falls through to the superMove branch.
                if (add < addMoves.length -1)
                add++;
            } else if (i == superMove){
                movesListItems.add(getSpecialAttacks(moveName[i], move[index], move[index + 1],move[index + 2]));
                index = index + 3;
            } else {
                movesListItems.add(getSpecialAttacks(moveName[i], move[index], move[index + 1],move[index + 2],move[index + 3], move[index + 4], move[index + 5], move[index + 6],move[index + 7],move[index + 8]));
                index = index + 9;
            }

        }

        return movesListItems;

    }

    /**
     * Decodes the left-facing list the same way as getSpecialAttacks. Only some icon indexes
     * differ, e.g. the first row ends 2, 3, 5 instead of 2, 4, 5, so both tables must keep the
     * same lengths and order.
     */
    private List<MovesListItems> getSpecialAttacksLeft(){

        List<MovesListItems> movesListItems = new ArrayList<>();

        String moveName[] = new String[]{
                "Pistol Fury", "\u2022 Meter Burn",
                "Up Pistol Fury", "\u2022 Meter Burn",
                "(Air) Pistol Fury", "\u2022 Meter Burn",
                "Play Doctor", "\u2022 Meter Burn",
                "Cupcake Bomb", "\u2022 Meter Burn",
                "Pop Pop", "\u2022 Delay", "\u2022 Cancel", "\u2022 Meter Burn",
                "Tantrum Stance", "\u2022 Cartwheel", "\u2022 Boom Boom", "\u2022 Bullet Frenzy",
                "\u2022 Forward Roll", "\u2022 Back Roll",
                "Get 'Em Boys"
        };

        int move[] = new int[] {
                0, 0, 0, 0, 0, 0, 2, 3, 5,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 4, 5,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 4, 5,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 2, 4, 3, 5,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 4, 3, 6,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 4, 6,
                0, 0, 0, 14, 6, 4, 4, 14,
                3, 3, 0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 4, 8,
                0, 0, 0, 0, 5,
                0, 0, 0, 0, 6,
                0, 0, 0, 0, 8,
                0, 0, 0, 0, 3,
                0, 0, 0, 0, 4,
                11, 13, 12
        };



        int index = 0;
        int add = 0;

        for (int i = 0; i < moveName.length; i++){

            if (i == addMoves[add]){
                movesListItems.add(getAdditionalMoveAttacks(moveName[i], move[index], move[index + 1],move[index + 2],move[index + 3],move[index + 4]));
                index = index + 5;
                if (add < addMoves.length -1)
                    add++;
            } else if (i == superMove){
                movesListItems.add(getSpecialAttacks(moveName[i], move[index], move[index + 1],move[index + 2]));
                index = index + 3;
            } else {
                movesListItems.add(getSpecialAttacks(moveName[i], move[index], move[index + 1],move[index + 2],move[index + 3], move[index + 4], move[index + 5], move[index + 6],move[index + 7],move[index + 8]));
                index = index + 9;
            }

        }

        return movesListItems;

    }

    /**
     * Three-icon builder; Java picks this overload by argument count, and the loops call it only
     * for the superMove row.
     */
    private MovesListItems getSpecialAttacks(String moveName, int button1, int button2, int button3){

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.icon1 = icons[button1];
        item.icon2 = icons[button2];
        item.icon3 = icons[button3];

        return item;
    }

    /**
     * Fills add1 to add5 rather than the icon fields, keeping five-icon rows in separate fields of
     * MovesListItems.
     */
    private MovesListItems getAdditionalMoveAttacks(String additionalMoveName, int button1, int button2, int button3, int button4, int button5){

        MovesListItems item = new MovesListItems();
        item.moveTitle = additionalMoveName;
        item.add1 = icons[button1];
        item.add2 = icons[button2];
        item.add3 = icons[button3];
        item.add4 = icons[button4];
        item.add5 = icons[button5];

        return item;
    }

    /**
     * Nine-icon builder used for each row that is neither in addMoves nor superMove.
     */
    private MovesListItems getSpecialAttacks(String moveName, int button1, int button2, int button3, int button4, int button5, int button6, int button7, int button8, int button9){

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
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

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (isVisible){
            if(specialAttacksAdapter != null) {
                specialAttacksAdapter.notifyDataSetChanged();
            }
        }
    }

}
