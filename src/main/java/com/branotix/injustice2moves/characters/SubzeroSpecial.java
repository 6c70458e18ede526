/*
 * Builds and shows a scrolling list of special moves, each drawn as a row of icons, for one
 * character. onCreateView sets the host activity's title, fills the icons lookup from
 * ButtonSelectionLayout and sets the addMoves and superMove positions. It then builds two parallel
 * lists, right-facing and left-facing, from flat tables of icon numbers and passes both to a
 * SpecialAttacksAdapter. Tapping any row flips the shared static DisplayMoves.facingRight and
 * refreshes the adapter. The adapter is refreshed again whenever the page becomes visible.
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

public class SubzeroSpecial extends Fragment {

    private SpecialAttacksAdapter specialAttacksAdapter;
    /**
     * Lookup from table number to icon, filled in onCreateView; every builder indexes it, so each
     * number in the tables must be below its length.
     */
    private int[] icons;
    /**
     * Ascending list positions whose rows take five icons; both list builders read it, so it must
     * be set before they run.
     */
    private int[] addMoves;
    /**
     * List position of the single row that takes three icons.
     */
    private int superMove;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_subzero);
        // Looked up on the host activity rather than on view, so that activity's layout must hold
        // this id and getActivity() must be non-null here.
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(character.toUpperCase());

        new CheckFavorite(getContext(),getActivity(),character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Filled before the builders at the adapter line, since they index icons directly.
        icons = buttonSelectionLayout.getIcons();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecorator = new DividerItemDecoration(recyclerView.getContext(),((LinearLayoutManager) layoutManager).getOrientation());
        itemDecorator.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(),R.drawable.divider));
        recyclerView.addItemDecoration(itemDecorator);

        //Add new huge icon on these rows
        addMoves=new int[]{1,3,5,7,9};
        // Positions 1, 3, 5, 7 and 9 are the "• Meter Burn" rows, and 10 is the last name, "Deep
        // Freeze"; both fields are set before getSpecialAttacks reads them.
        superMove = 10;

        // Both lists are built up front, so a later direction change only needs a rebind, not a
        // rebuild.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(),getSpecialAttacksLeft(),addMoves,superMove);
        recyclerView.setAdapter(specialAttacksAdapter);

        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        // The tapped position is ignored: a tap anywhere flips the direction for
                        // the whole list and swaps the indicator image to match.
                        ImageView facing = getActivity().findViewById(R.id.facing_direction);

                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facing.setImageResource(R.mipmap.player_facing_left);
                            // notifyDataSetChanged rebinds every visible row after the flag has
                            // changed.
                            specialAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facing.setImageResource(R.mipmap.player_facing_right);
                            specialAttacksAdapter.notifyDataSetChanged();
                        }

                    }
                })
        );

        return view;
    }

    /**
     * Walks the names with x and a separate cursor i into the flat icon table, taking 9, 5 or 3
     * numbers depending on the row kind; e.g. x=0 reads i 0–8, x=1 reads 9–13, x=2 starts at 14.
     */
    private List<MovesListItems> getSpecialAttacks(){

        List<MovesListItems> moves_list_attacks = new ArrayList<>();

        String[] move_list_sample = {
                "Ice Burst","• Meter Burn",
                "Polar Puncture","• Meter Burn",
                "Ice Ball","• Meter Burn",
                "(Air) Frost Hammer","• Meter Burn",
                "Slide","• Meter Burn",
                //Super
                "Deep Freeze"
        };

        // Five nine-number rows, five five-number rows and one three-number row give 45+25+3 = 73
        // entries; the sizes must match the branch each name falls into, or every later row
        // shifts.
        int[] move_list_sample_icons = {
                0,0,0,0,0,0,2,3,5,  //Ice Burst
                0,0,0,0,12,         //Meter Burn
                0,0,0,0,0,2,3,4,5,  //Polar Puncture
                0,0,0,0,12,         //Meter Burn
                0,0,0,0,0,0,2,4,6,  //Ice Ball
                0,0,0,0,12,         //Meter Burn
                0,0,0,0,0,0,2,3,6,  //(Air) Frost Hammer
                0,0,0,0,12,         //Meter Burn
                0,0,0,0,0,0,3,4,8,  //Slide
                0,0,0,0,12,         //Meter Burn
                11,13,12            //Deep Freeze
        };

        int addmove = 0 , i=0;
        for (int x=0;x<move_list_sample.length;x++) {
            // addmove only moves forward on a match, so addMoves must stay in ascending order or
            // later positions are never matched.
            if (x==addMoves[addmove]) {
                moves_list_attacks.add(getAdditionalMoveAttacks(move_list_sample[x], move_list_sample_icons[i], move_list_sample_icons[i + 1], move_list_sample_icons[i + 2],move_list_sample_icons[i + 3],move_list_sample_icons[i + 4]));
                i+=5;
                // At the last entry addmove stays at 4; x is already past 9 after that, so the
                // test cannot match again.
                if (addmove < addMoves.length-1) //to ensure we don't get arrayindexoutofbounds when we reach last element of addmoves array
                    addmove++;
            }
            else if (x==superMove) {
                // Reached only at x=10, when i has advanced to 70, so it reads 70–72.
                moves_list_attacks.add(getSpecialAttacks(move_list_sample[x], move_list_sample_icons[i], move_list_sample_icons[i + 1], move_list_sample_icons[i + 2]));
                i+=3;
            }
            else {
                moves_list_attacks.add(getSpecialAttacks(move_list_sample[x], move_list_sample_icons[i], move_list_sample_icons[i + 1], move_list_sample_icons[i + 2],move_list_sample_icons[i + 3],move_list_sample_icons[i + 4],move_list_sample_icons[i + 5],move_list_sample_icons[i + 6],move_list_sample_icons[i + 7],move_list_sample_icons[i + 8]));
                i+=9;
            }
        }
        return moves_list_attacks;
    }

    /**
     * Same walk as getSpecialAttacks over a second table that differs from the right-facing one
     * only where 3 and 4 trade places.
     */
    private List<MovesListItems> getSpecialAttacksLeft(){

        List<MovesListItems> moves_list_leftAttacks = new ArrayList<>();

        String[] move_list_sample = {
                "Ice Burst","• Meter Burn",
                "Polar Puncture","• Meter Burn",
                "Ice Ball","• Meter Burn",
                "(Air) Frost Hammer","• Meter Burn",
                "Slide","• Meter Burn",
                //Super
                "Deep Freeze"
        };

        int[] move_list_sample_icons = {
                0,0,0,0,0,0,2,4,5,  //Ice Burst
                0,0,0,0,12,         //Meter Burn
                0,0,0,0,0,2,4,3,5,  //Polar Puncture
                0,0,0,0,12,         //Meter Burn
                0,0,0,0,0,0,2,3,6,  //Ice Ball
                0,0,0,0,12,         //Meter Burn
                0,0,0,0,0,0,2,4,6,  //(Air) Frost Hammer
                0,0,0,0,12,         //Meter Burn
                0,0,0,0,0,0,4,3,8,  //Slide
                0,0,0,0,12,         //Meter Burn
                11,13,12            //Deep Freeze
        };

        int addmove = 0 , i=0;
        for (int x=0;x<move_list_sample.length;x++) {
            if (x==addMoves[addmove]) {
                moves_list_leftAttacks.add(getAdditionalMoveAttacks(move_list_sample[x], move_list_sample_icons[i], move_list_sample_icons[i + 1], move_list_sample_icons[i + 2],move_list_sample_icons[i + 3],move_list_sample_icons[i + 4]));
                i+=5;
                if (addmove < addMoves.length-1) //to ensure we don't get arrayindexoutofbounds when we reach last element of addmoves array
                    addmove++;
            }
            else if (x==superMove) {
                moves_list_leftAttacks.add(getSpecialAttacks(move_list_sample[x], move_list_sample_icons[i], move_list_sample_icons[i + 1], move_list_sample_icons[i + 2]));
                i+=3;
            }
            else {
                moves_list_leftAttacks.add(getSpecialAttacks(move_list_sample[x], move_list_sample_icons[i], move_list_sample_icons[i + 1], move_list_sample_icons[i + 2],move_list_sample_icons[i + 3],move_list_sample_icons[i + 4],move_list_sample_icons[i + 5],move_list_sample_icons[i + 6],move_list_sample_icons[i + 7],move_list_sample_icons[i + 8]));
                i+=9;
            }
        }
        return moves_list_leftAttacks;
    }

    /**
     * Three-slot row, used for the superMove position; icon4 to icon9 and add1 to add5 stay unset.
     */
    private MovesListItems getSpecialAttacks(String move,int imageNumber1, int imageNumber2, int imageNumber3){
        MovesListItems item = new MovesListItems();
        item.moveTitle = move;
        item.icon1 = icons[imageNumber1];
        item.icon2 = icons[imageNumber2];
        item.icon3 = icons[imageNumber3];
        return item;
    }

    /**
     * Nine-slot row for the main moves; numbers are mapped through icons in argument order.
     */
    private MovesListItems getSpecialAttacks(String move,int imageNumber1, int imageNumber2, int imageNumber3,int imageNumber4, int imageNumber5, int imageNumber6,int imageNumber7, int imageNumber8, int imageNumber9){
        MovesListItems item = new MovesListItems();
        item.moveTitle = move;
        item.icon1 = icons[imageNumber1];
        item.icon2 = icons[imageNumber2];
        item.icon3 = icons[imageNumber3];
        item.icon4 = icons[imageNumber4];
        item.icon5 = icons[imageNumber5];
        item.icon6 = icons[imageNumber6];
        item.icon7 = icons[imageNumber7];
        item.icon8 = icons[imageNumber8];
        item.icon9 = icons[imageNumber9];
        return item;
    }

    /**
     * Fills add1 to add5 instead of the icon fields, for the positions listed in addMoves.
     */
    private MovesListItems getAdditionalMoveAttacks(String move,int imageNumber1, int imageNumber2, int imageNumber3, int imageNumber4, int imageNumber5){
        MovesListItems item = new MovesListItems();
        item.moveTitle = move;
        item.add1 = icons[imageNumber1];
        item.add2 = icons[imageNumber2];
        item.add3 = icons[imageNumber3];
        item.add4 = icons[imageNumber4];
        item.add5 = icons[imageNumber5];
        return item;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView has made the adapter, hence the null check;
        // refreshing here shows a facingRight change made while another page was in front.
        if (isVisibleToUser && specialAttacksAdapter != null){
            specialAttacksAdapter.notifyDataSetChanged();
        }
    }
}
