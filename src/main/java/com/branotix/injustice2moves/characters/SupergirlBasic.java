/*
 * Builds and shows a scrolling list of basic attacks, throws and escapes for one character, each
 * drawn as a row of icons. onCreateView sets the activity title, fills the icons lookup and the
 * addMoves positions, then builds right-facing and left-facing lists from flat tables of icon
 * numbers. Both lists go to a BasicAttacksAdapter. Rows take three, five or nine icons depending
 * on position. Tapping any row flips the shared static DisplayMoves.facingRight and rebinds the
 * list, and the list is rebound again when the page becomes visible.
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

public class SupergirlBasic extends Fragment {

    /**
     * Set in onCreateView; setUserVisibleHint checks it for null because it can be called first.
     */
    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Lookup from table number to icon; every table number must be below its length.
     */
    private int[] icons;
    /**
     * Ascending list positions whose rows take five icons, read by both builders.
     */
    private int[] addMoves;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_supergirl);
        // Found on the host activity, not on view, so getActivity() must be non-null and hold this
        // id.
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(character.toUpperCase());

        new CheckFavorite(getContext(),getActivity(),character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must be filled before the builders on the adapter line, which index it directly.
        icons = buttonSelectionLayout.getIcons();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecorator = new DividerItemDecoration(recyclerView.getContext(),((LinearLayoutManager) layoutManager).getOrientation());
        itemDecorator.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(),R.drawable.divider));
        recyclerView.addItemDecoration(itemDecorator);

        //Add new huge icon on these rows
        addMoves=new int[]{9,10,11,13,14,15,16,17};

        // addMoves (9, 10, 11, 13, 14, 15, 16, 17) was set just above; the literal 19 fills the
        // slot where SubzeroSpecial passes superMove, and the builders here never consult it.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(),getBasicAttacksLeft(),addMoves,19);
        recyclerView.setAdapter(basicAttacksAdapter);

        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        // The tapped position is ignored; any tap flips the direction for the
                        // whole list and swaps the indicator image.
                        ImageView facing = getActivity().findViewById(R.id.facing_direction);

                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facing.setImageResource(R.mipmap.player_facing_left);
                            // Rebinds every visible row once the shared flag has flipped.
                            basicAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facing.setImageResource(R.mipmap.player_facing_right);
                            basicAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );

        return view;
    }

    /**
     * Steps x through the names and a cursor i through the flat table, taking 5 numbers for
     * addMoves positions, 9 for positions 22–25 and 3 otherwise; e.g. x=8 reads i 24–26, then x=9
     * reads 27–31.
     */
    private List<MovesListItems> getBasicAttacks(){

        List<MovesListItems> moves_list_attacks = new ArrayList<>();

        // 29 names, positions 0–28; the branch tests below depend on these exact positions, so
        // inserting a move shifts addMoves and the 22–25 range.
        String[] move_list_sample = {
                "Star Jab","Crisis Punch","Side Kick","Face Smash","Kara Kick","Lunging Strike","Cosmic Kick","Streaky Strike","Power Break","• Meter Burn","• Delay","• Cancel","Supercharged","• Retreat","• Advance","• Meter Burn","• Delay","• Cancel","Ultra Freeze",
                "Space Boot",
                "Zor-El Pain","Crisis Slam","Back Throw","Forward Throw",
                "Power Break","Supercharged",
                "Roll Escape","Up Air Escape","Away Air Escape"
        };

        // 17 three-number rows, 8 five-number rows and 4 nine-number rows give 51+40+36 = 127
        // entries, matching the branch each name falls into.
        int[] move_list_sample_icons = {
                //Star Jab
                0,0,5,
                //Crisis Punch
                3,13,5,
                //Side Kick
                2,13,5,
                //Face Smash
                0,0,6,
                //Kara Kick
                3,13,6,
                //Lunging Strike
                4,13,6,
                //Cosmic Kick
                2,13,6,
                //Streaky Strike
                0,0,8,
                //Power Break
                3,13,8,
                //• Meter Burn
                0,0,0,0,12,
                //• Delay
                0,0,0,14,8,
                //• Cancel
                4,4,15,3,3,
                //Supercharged
                4,13,8,
                //• Retreat
                0,0,0,14,3,
                //• Advance
                0,0,0,14,4,
                //• Meter Burn
                0,0,0,0,12,
                //• Delay
                0,0,0,14,8,
                //• Cancel
                4,4,15,3,3,
                //Ultra Freeze
                2,13,8,
                //Space Boot
                1,13,5,
                //Zor-El Pain
                1,13,6,
                //Crisis Slam
                1,13,8,
                //Back Throw
                0,0,0,0,9,15,5,13,8,
                //Forward Throw
                9,13,4,15,4,13,5,13,8,
                //Power Break
                0,0,3,3,12,15,2,3,12,
                //Supercharged
                0,0,4,4,12,15,2,4,12,
                //Roll Escape
                4,4,12,
                //Up Air Escape
                1,13,12,
                //Away Air Escape
                3,13,12
        };

        int addmove = 0 , i=0;
        for (int x=0;x<move_list_sample.length;x++) {
            // The add test runs first; x=12 sits between addMoves entries 11 and 13, so it falls
            // through to the three-slot branch and reads i 42–44.
            if (x==addMoves[addmove]) {
                moves_list_attacks.add(getAdditionalBasicAttacks(move_list_sample[x], move_list_sample_icons[i], move_list_sample_icons[i + 1], move_list_sample_icons[i + 2],move_list_sample_icons[i + 3],move_list_sample_icons[i + 4]));
                i+=5;
                // At the last entry (17) addmove stays at 7; x never returns to 17, so no later
                // row is matched twice.
                if (addmove < addMoves.length-1) //to ensure we don't get arrayindexoutofbounds when we reach last element of addmoves array
                    addmove++;
            }
            else if ((x>=22)&&(x<=25)) {
                // Positions 22–25 are fixed here rather than listed in a field; at x=22 the cursor
                // i has reached 82, so this row reads 82–90.
                moves_list_attacks.add(getBounceCancels(move_list_sample[x], move_list_sample_icons[i], move_list_sample_icons[i + 1], move_list_sample_icons[i + 2],move_list_sample_icons[i + 3],move_list_sample_icons[i + 4],move_list_sample_icons[i + 5],move_list_sample_icons[i + 6],move_list_sample_icons[i + 7],move_list_sample_icons[i + 8]));
                i+=9;
            }
            else{
                // Default three-slot row for every position not caught above, including 26–28 at
                // the end.
                moves_list_attacks.add(getBasicAttacks(move_list_sample[x], move_list_sample_icons[i], move_list_sample_icons[i + 1], move_list_sample_icons[i + 2]));
                i+=3;
            }
        }
        // At return i equals 127, the table's length.
        return moves_list_attacks;
    }

    /**
     * Same walk as getBasicAttacks over a second table for the other facing direction.
     */
    private List<MovesListItems> getBasicAttacksLeft(){

        List<MovesListItems> moves_list_leftAttacks = new ArrayList<>();

        String[] move_list_sample = {
                "Star Jab","Crisis Punch","Side Kick","Face Smash","Kara Kick","Lunging Strike","Cosmic Kick","Streaky Strike","Power Break","• Meter Burn","• Delay","• Cancel","Supercharged","• Retreat","• Advance","• Meter Burn","• Delay","• Cancel","Ultra Freeze",
                "Space Boot",
                "Zor-El Pain","Crisis Slam","Back Throw","Forward Throw",
                "Power Break","Supercharged",
                "Roll Escape","Up Air Escape","Away Air Escape"
        };

        // Differs from the right-facing table only where 3 and 4 trade places; both "• Cancel"
        // rows are identical in the two tables.
        int[] move_list_sample_icons = {
                //Star Jab
                0,0,5,
                //Crisis Punch
                4,13,5,
                //Side Kick
                2,13,5,
                //Face Smash
                0,0,6,
                //Kara Kick
                4,13,6,
                //Lunging Strike
                3,13,6,
                //Cosmic Kick
                2,13,6,
                //Streaky Strike
                0,0,8,
                //Power Break
                4,13,8,
                //• Meter Burn
                0,0,0,0,12,
                //• Delay
                0,0,0,14,8,
                //• Cancel
                4,4,15,3,3,
                //Supercharged
                3,13,8,
                //• Retreat
                0,0,0,14,4,
                //• Advance
                0,0,0,14,3,
                //• Meter Burn
                0,0,0,0,12,
                //• Delay
                0,0,0,14,8,
                //• Cancel
                4,4,15,3,3,
                //Ultra Freeze
                2,13,8,
                //Space Boot
                1,13,5,
                //Zor-El Pain
                1,13,6,
                //Crisis Slam
                1,13,8,
                //Back Throw
                0,0,0,0,9,15,5,13,8,
                //Forward Throw
                9,13,3,15,3,13,5,13,8,
                //Power Break
                0,0,4,4,12,15,2,4,12,
                //Supercharged
                0,0,3,3,12,15,2,3,12,
                //Roll Escape
                3,3,12,
                //Up Air Escape
                1,13,12,
                //Away Air Escape
                4,13,12
        };

        // Same row-kind rules and cursor steps as the right-facing walk, so both lists hold the
        // same number of rows in the same order.
        int addmove = 0 , i=0;
        for (int x=0;x<move_list_sample.length;x++) {
            if (x==addMoves[addmove]) {
                moves_list_leftAttacks.add(getAdditionalBasicAttacks(move_list_sample[x], move_list_sample_icons[i], move_list_sample_icons[i + 1], move_list_sample_icons[i + 2],move_list_sample_icons[i + 3],move_list_sample_icons[i + 4]));
                i+=5;
                if (addmove < addMoves.length-1) //to ensure we don't get arrayindexoutofbounds when we reach last element of addmoves array
                    addmove++;
            }
            else if ((x>=22)&&(x<=25)) {
                moves_list_leftAttacks.add(getBounceCancels(move_list_sample[x], move_list_sample_icons[i], move_list_sample_icons[i + 1], move_list_sample_icons[i + 2],move_list_sample_icons[i + 3],move_list_sample_icons[i + 4],move_list_sample_icons[i + 5],move_list_sample_icons[i + 6],move_list_sample_icons[i + 7],move_list_sample_icons[i + 8]));
                i+=9;
            }
            else{
                moves_list_leftAttacks.add(getBasicAttacks(move_list_sample[x], move_list_sample_icons[i], move_list_sample_icons[i + 1], move_list_sample_icons[i + 2]));
                i+=3;
            }
        }
        return moves_list_leftAttacks;
    }

    /**
     * Three-slot row; icon4 to icon9 and add1 to add5 stay unset.
     */
    private MovesListItems getBasicAttacks(String move,int imageNumber1, int imageNumber2, int imageNumber3){
        MovesListItems item = new MovesListItems();
        item.moveTitle = move;
        item.icon1 = icons[imageNumber1];
        item.icon2 = icons[imageNumber2];
        item.icon3 = icons[imageNumber3];
        return item;
    }

    /**
     * Nine-slot row for positions 22–25; numbers are mapped through icons in argument order.
     */
    private MovesListItems getBounceCancels(String move,int imageNumber1, int imageNumber2, int imageNumber3,int imageNumber4, int imageNumber5, int imageNumber6,int imageNumber7, int imageNumber8, int imageNumber9){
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
    private MovesListItems getAdditionalBasicAttacks(String move,int imageNumber1, int imageNumber2, int imageNumber3, int imageNumber4, int imageNumber5){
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
        // Skips the refresh until onCreateView has created the adapter; once it exists, showing
        // the page rebinds rows so a direction change made on another page appears here.
        if (isVisibleToUser && basicAttacksAdapter != null){
            basicAttacksAdapter.notifyDataSetChanged();
        }
    }
}
