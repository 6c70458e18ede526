/*
 * Builds the basic-attacks tab for one character as a RecyclerView. Two parallel lists of move
 * rows, one per facing direction, are decoded from flat integer tables into MovesListItems and
 * handed to a BasicAttacksAdapter. The adapter also receives the positions of the sub-move rows
 * and of the jump-attack block. Each number in a table is an index into the icon array from
 * ButtonSelectionLayout, so that array must be loaded before the lists are built. Tapping a row
 * flips the static DisplayMoves.facingRight flag, swaps the direction image in the host activity
 * and refreshes the adapter.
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

public class ScarecrowBasic extends Fragment {

    /**
     * Lookup table of icon resources. Every number in the move tables is an index into it, so an
     * index past its end throws while the lists are built.
     */
    private int[] icons;
    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * List positions whose rows take five values each. The decoding loops only step forward
     * through it, so entries must be ascending and free of duplicates, or later matches are
     * skipped.
     */
    private int[] addMoves;
    /**
     * Base position of the jump-attack block: rows jumpAttacks+3 through jumpAttacks+6, which is
     * 21 to 24 with the value 18, take nine values each.
     */
    private int jumpAttacks;


    public ScarecrowBasic() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View originalView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String characterName = getString(R.string.char_scarecrow);
        // The title view belongs to the host activity's layout, not this fragment's, so it is
        // found through getActivity().
        TextView titleText = getActivity().findViewById(R.id.character_title);
        titleText.setText(characterName.toUpperCase());

        CheckFavorite checkFavorite = new CheckFavorite(getContext(),getActivity(),characterName);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must run before getBasicAttacks() below, because every row builder indexes icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = originalView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(),R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The decoding loops read both values and the adapter receives them too, so they are set
        // before either list is built.
        addMoves = new int[]{10, 11, 12, 14, 15, 16};
        jumpAttacks = 18;
        // Both facing lists are built up front, so a direction flip needs no rebuilding, only a
        // refresh.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(),getBasicAttacksLeft(), addMoves, jumpAttacks);
        recyclerView.setAdapter(basicAttacksAdapter);
        // A tap on any row, whatever its position, toggles the facing direction.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView imageView = getActivity().findViewById(R.id.facing_direction);
                // The flag is static and shared with the other tabs; notifyDataSetChanged rebinds
                // every row once it has changed.
                if(DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    imageView.setImageResource(R.mipmap.player_facing_left);
                    basicAttacksAdapter.notifyDataSetChanged();
                } else{
                    DisplayMoves.facingRight = true;
                    imageView.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));
        return originalView;
    }

    /**
     * Walks moveNames and consumes moveData with a moving cursor. A row whose index matches the
     * current addMoves entry takes 5 values, rows 21 to 24 take 9, and every other row takes 3.
     * With 28 names that is 6×5 + 4×9 + 18×3 = 120 values, exactly the table length. Adding a
     * name, or changing addMoves or jumpAttacks without reshaping the table, shifts every later
     * row or runs past the end.
     */
    private List<MovesListItems> getBasicAttacks(){
        List<MovesListItems> basicAttacks = new ArrayList<>();

        String[] moveNames = {"Scarred Strike","Hideous Heel","Soaring Crow","Side Cut","Brutal Kick","Heavy Hook",
                "Hook Lunge","Rising Scythe","Ground Shaker","Scythe Swipe","\u2022 Meter Burn","\u2022 Delay","\u2022 Cancel",
                "Scythe Slam","\u2022 Meter Burn","\u2022 Delay","\u2022 Cancel","Spinning Fear",
                "Blade Bash","Cross Swipe","Swinging Scythe","Back Throw","Forward Throw","Scythe Swipe",
                "Scythe Slam","Roll Escape","Up Air Escape","Away Air Escape"};
        // Example: row 0 reads values 0 to 2 (0, 0, 5), giving icons[0], icons[0], icons[5]. Row
        // 10, the first sub-move row, reads values 30 to 34.
        int[] moveData = {0,0,5,3,13,5,4,13,5,2,13,5,0,0,6,3,13,6,4,13,6,2,13,6,0,0,8,3,13,8,0,0,0,0,12,0,0,0,
                14,8,4,4,15,3,3,4,13,8,0,0,0,0,12,
                0,0,0,14,8,4,4,15,3,3,2,13,8,1,13,5,1,13,6,1,13,8,0,0,0,0,9,15,5,13,8,9,13,4,15,4,13,
                5,13,8,0,0,3,3,12,15,2,3,12,0,0,4,4,12,15,2,4,12,4,4,12,1,13,12,3,13,12};

        int addMovePositions = 0;
        int moveNumb = 0;
        for(int i = 0; i<moveNames.length; i++){
            //this checks to see whether it should display addition moves
            if(i == addMoves[addMovePositions]){
                basicAttacks.add(getAdditionalBasicAttacks(moveNames[i],moveData[moveNumb],moveData[moveNumb+1],
                        moveData[moveNumb+2],moveData[moveNumb+3],moveData[moveNumb+4]));
                moveNumb = moveNumb+5;
                //avoids array out of bounds errors
                if(addMovePositions<addMoves.length-1){
                    // After the last entry (16) the pointer stays there, and because i only grows,
                    // that position never matches a second time.
                    addMovePositions++;
                }
            } else if(i>=jumpAttacks+3 && i<= jumpAttacks+3+3){
                basicAttacks.add(getBounceCancels(moveNames[i], moveData[moveNumb],moveData[moveNumb+1],
                        moveData[moveNumb+2],moveData[moveNumb+3],moveData[moveNumb+4],moveData[moveNumb+5],
                        moveData[moveNumb+6],moveData[moveNumb+7],moveData[moveNumb+8]));
                moveNumb = moveNumb + 9;

            } else{
                basicAttacks.add(getBasicAttacks(moveNames[i], moveData[moveNumb], moveData[moveNumb+1], moveData[moveNumb+2]));
                moveNumb = moveNumb+3;
            }
        }
        return basicAttacks;
    }

    /**
     * Same decoding as getBasicAttacks() but over moveDataLeft, the table for the opposite facing.
     * It shares the names and row layout, so both tables must stay 120 values long and be edited
     * together.
     */
    private List<MovesListItems> getBasicAttacksLeft(){
        List<MovesListItems> basicAttacks = new ArrayList<>();

        String[] moveNames = {"Scarred Strike","Hideous Heel","Soaring Crow","Side Cut","Brutal Kick","Heavy Hook",
                "Hook Lunge","Rising Scythe","Ground Shaker","Scythe Swipe","\u2022 Meter Burn","\u2022 Delay","\u2022 Cancel",
                "Scythe Slam","\u2022 Meter Burn","\u2022 Delay","\u2022 Cancel","Spinning Fear",
                "Blade Bash","Cross Swipe","Swinging Scythe","Back Throw","Forward Throw","Scythe Swipe",
                "Scythe Slam","Roll Escape","Up Air Escape","Away Air Escape"};
        // Matches moveData in shape but differs in some entries; for example, the fourth value is
        // 4 here and 3 in the right-facing table.
        int[] moveDataLeft = {0,0,5,4,13,5,3,13,5,2,13,5,0,0,6,4,13,6,3,13,6,2,13,6,0,0,8,4,13,8,0,0,0,0,12,0,0,0,
                14,8,4,4,15,3,3,3,13,8,0,0,0,0,12,
                0,0,0,14,8,4,4,15,3,3,2,13,8,1,13,5,1,13,6,1,13,8,0,0,0,0,9,15,5,13,8,9,13,3,15,3,13,
                5,13,8,0,0,4,4,12,15,2,4,12,0,0,3,3,12,15,2,3,12,3,3,12,1,13,12,4,13,12};

        int addMovePositions = 0;
        int moveNumb = 0;
        for(int i = 0; i<moveNames.length; i++){
            //this checks to see whether it should display addition moves
            if(i == addMoves[addMovePositions]){
                basicAttacks.add(getAdditionalBasicAttacks(moveNames[i],moveDataLeft[moveNumb],moveDataLeft[moveNumb+1],
                        moveDataLeft[moveNumb+2],moveDataLeft[moveNumb+3],moveDataLeft[moveNumb+4]));
                moveNumb = moveNumb+5;
                //avoids array out of bounds errors
                if(addMovePositions<addMoves.length-1){
                    addMovePositions++;
                }
            } else if(i>=jumpAttacks+3 && i<= jumpAttacks+3+3){
                basicAttacks.add(getBounceCancels(moveNames[i], moveDataLeft[moveNumb],moveDataLeft[moveNumb+1],
                        moveDataLeft[moveNumb+2],moveDataLeft[moveNumb+3],moveDataLeft[moveNumb+4],moveDataLeft[moveNumb+5],
                        moveDataLeft[moveNumb+6],moveDataLeft[moveNumb+7],moveDataLeft[moveNumb+8]));
                moveNumb = moveNumb + 9;

            } else{
                basicAttacks.add(getBasicAttacks(moveNames[i], moveDataLeft[moveNumb], moveDataLeft[moveNumb+1], moveDataLeft[moveNumb+2]));
                moveNumb = moveNumb+3;
            }
        }
        return basicAttacks;
    }

    /**
     * Normal row: the three indices fill icon1 to icon3.
     */
    private MovesListItems getBasicAttacks(String moveName, int a, int b, int c){
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = moveName;
        movesListItems.icon1 = icons[a];
        movesListItems.icon2 = icons[b];
        movesListItems.icon3 = icons[c];
        return movesListItems;
    }

    /**
     * Sub-move row: the five indices fill add1 to add5 and leave the icon fields unset.
     */
    private MovesListItems getAdditionalBasicAttacks(String moveName, int a, int b, int c, int d, int e){
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = moveName;
        movesListItems.add1 = icons[a];
        movesListItems.add2 = icons[b];
        movesListItems.add3 = icons[c];
        movesListItems.add4 = icons[d];
        movesListItems.add5 = icons[e];
        return movesListItems;
    }

    /**
     * Nine-icon row, used only for the jump-attack block, rows 21 to 24.
     */
    private MovesListItems getBounceCancels(String moveName, int a, int b, int c, int d,
                                            int e, int f, int g, int h, int i){
        MovesListItems move = new MovesListItems();
        move.moveTitle= moveName;
        move.icon1 = icons[a];
        move.icon2 = icons[b];
        move.icon3 = icons[c];
        move.icon4 = icons[d];
        move.icon5 = icons[e];
        move.icon6 = icons[f];
        move.icon7 = icons[g];
        move.icon8 = icons[h];
        move.icon9 = icons[i];
        return move;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(basicAttacksAdapter != null) {
                basicAttacksAdapter.notifyDataSetChanged();

            }
        }
    }
}
