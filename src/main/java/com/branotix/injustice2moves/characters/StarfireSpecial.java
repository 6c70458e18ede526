/*
 * Builds one character's special-move screen inside the host activity. onCreateView sets the
 * activity title, loads the icons table and fills a RecyclerView with a SpecialAttacksAdapter fed
 * by two parallel move lists. Both lists come from the same walk over a flat table of indices into
 * icons, where a row's kind (additional, super or regular) decides how many indices it consumes.
 * icons, addMoves and superMove are fields set in onCreateView before the lists are built, and the
 * builders depend on that order. Row taps flip the shared DisplayMoves.facingRight flag, and
 * setUserVisibleHint rebinds the rows when the page is shown again.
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

public class StarfireSpecial extends Fragment {

    private SpecialAttacksAdapter specialAttacksAdapter;
    /**
     * Ascending row indices that both list builders read as five-index additional rows; the
     * adapter receives the same array.
     */
    private int[] addMoves;
    /**
     * Row read as three indices; here 22, the last of the 23 names.
     */
    private int superMove;
    /**
     * Lookup table from ButtonSelectionLayout; every number in the button tables indexes into it,
     * so the largest table value (13 here) must be within its bounds.
     */
    private int[] icons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.character_list_recycler, viewGroup, false);

        String character = getString(R.string.char_starfire);

        // set the selected heroes name
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        CheckFavorite checkFavorite = new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must be loaded before the adapter is built below, because the list builders read this
        // field for every row.
        icons = buttonSelectionLayout.getIcons();

        // set the specified heroes' list
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration itemDecor = new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation());
        itemDecor.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecor);

        // Both list builders read these fields, so they must be set before the adapter is
        // constructed; because addMoves ends at 19, rows 20 and 21 fall through to the nine-index
        // branch.
        addMoves = new int[]{1,3,5,7,9,11,13,15,17,19};
        superMove = 22;

        // provide the adapter
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(),
                getSpecialAttacksLeft(), addMoves, superMove);

        recyclerView.setAdapter(specialAttacksAdapter);

        // Any row tap, whatever its position, toggles the static facing flag (which SubzeroBasic
        // also reads), swaps the facing image and rebinds every row.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView facingImage = getActivity().findViewById(R.id.facing_direction);

                if (DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    facingImage.setImageResource(R.mipmap.player_facing_left);

                    specialAttacksAdapter.notifyDataSetChanged();

                }else {
                    DisplayMoves.facingRight = true;
                    facingImage.setImageResource(R.mipmap.player_facing_right);

                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    // populate the right hand list
    private List<MovesListItems> getSpecialAttacks() {

        List<MovesListItems> specialAttacks = new ArrayList<>();

        // Kept identical to the names in getSpecialAttacksLeft, so row n means the same move in
        // both lists handed to the adapter.
        String[] moveNames={
                "Starblast","• Meter Burn","(Air) Starblast","• Meter Burn","Star Dust",
                "• Meter Burn","Close Star Dust","• Meter Burn","Far Star Dust",
                "• Meter Burn","Very Far Star Dust","• Meter Burn","Tamaranean Charge",
                "• Meter Burn","(Air) Tamaranean Charge","• Meter Burn",
                "Burning Desire","• Meter Burn","Shooting Star",
                "• Meter Burn","(Air) Dash Away","(Air) Dash Forward","Starry Night"
        };

        // Consumed in row order: 9 indices per regular row, 5 per addMoves row and 3 for the super
        // row, giving 12×9 + 10×5 + 3 = 161 entries. A wrong count either throws
        // ArrayIndexOutOfBoundsException or leaves values unread. For example, Starblast takes
        // entries 0..8 (0,0,0,0,0,0,2,4,5), its Meter Burn row takes 9..13 (0,0,0,0,12), and
        // Starry Night ends on 11,13,12.
        int[] buttonList={
                0,0,0,0,0,0,2,4,5,0,0,0,0,12,0,0,0,0,0,0,2,4,5,0,0,0,0,12,0,0,0,0,0,
                0,2,3,5,0,0,0,0,12,0,0,0,0,0,2,3,5,3,0,0,0,0,12,0,0,0,0,0,2,3,5,4,0,0,
                0,0,12,0,0,0,0,0,2,3,5,1,0,0,0,0,12,0,0,0,0,0,0,3,4,6,0,0,0,0,12,0,0,0,
                0,0,0,3,4,6,0,0,0,0,12,0,0,0,0,0,0,2,3,6,0,0,0,0,12,0,0,0,0,0,0,2,3,8,
                0,0,0,0,12,0,0,0,0,0,0,0,3,3,0,0,0,0,0,0,0,4,4,11,13,12
        };

        // i is the read cursor into buttonList; x points at the next addMoves entry still to be
        // matched.
        int i =0;
        int x=0;

        for (int moves = 0; moves < moveNames.length; moves++){

            // Checked before superMove, so a row listed in both places would be built as an
            // additional move.
            if (moves == addMoves[x]){

                specialAttacks.add(getAdditionalMoveAttacks(moveNames[moves],buttonList[i],buttonList[i+1],
                        buttonList[i+2],buttonList[i+3],buttonList[i+4]));

                i+=5;

                // x stops at the last entry (19) instead of running past the array; since moves
                // keeps rising, that entry never matches again.
                if (x < addMoves.length-1){ x++; }

            }else if (moves == superMove){

                specialAttacks.add(getSpecialAttacks(moveNames[moves],buttonList[i],buttonList[i+1],
                        buttonList[i+2]));

                i+=3;

            }else{

                // Regular rows fill all nine icon slots, including the leading zero indices in the
                // table.
                specialAttacks.add(getSpecialAttacks(moveNames[moves],buttonList[i],buttonList[i+1],
                        buttonList[i+2],buttonList[i+3],buttonList[i+4],buttonList[i+5],
                        buttonList[i+6],buttonList[i+7],buttonList[i+8]));

                i+=9;
            }

        }

        return specialAttacks;
    }

    // populate the left hand list
    private List<MovesListItems> getSpecialAttacksLeft() {


        List<MovesListItems> specialAttacks = new ArrayList<>();

        String[] moveNames={
                "Starblast","• Meter Burn","(Air) Starblast","• Meter Burn","Star Dust",
                "• Meter Burn","Close Star Dust","• Meter Burn","Far Star Dust",
                "• Meter Burn","Very Far Star Dust","• Meter Burn","Tamaranean Charge",
                "• Meter Burn","(Air) Tamaranean Charge","• Meter Burn",
                "Burning Desire","• Meter Burn","Shooting Star",
                "• Meter Burn","(Air) Dash Away","(Air) Dash Forward","Starry Night"
        };

        // Same length and row layout as the right-hand table but with some different indices; for
        // example, Starblast ends 2,3,5 here against 2,4,5.
        int[] buttonList={
                0,0,0,0,0,0,2,3,5,0,0,0,0,12,0,0,0,0,0,0,2,3,5,0,0,0,0,12,0,0,0,0,0,
                0,2,4,5,0,0,0,0,12,0,0,0,0,0,2,4,5,4,0,0,0,0,12,0,0,0,0,0,2,4,5,3,0,0,
                0,0,12,0,0,0,0,0,2,4,5,1,0,0,0,0,12,0,0,0,0,0,0,4,3,6,0,0,0,0,12,0,0,0,
                0,0,0,4,3,6,0,0,0,0,12,0,0,0,0,0,0,2,4,6,0,0,0,0,12,0,0,0,0,0,0,2,4,8,
                0,0,0,0,12,0,0,0,0,0,0,0,4,4,0,0,0,0,0,0,0,3,3,11,13,12
        };

        int i =0;
        int x=0;

        // Same walk as getSpecialAttacks; the two loops must stay in step, so a change to the row
        // rules goes in both.
        for (int moves = 0; moves < moveNames.length; moves++){

            if (moves == addMoves[x]){

                specialAttacks.add(getAdditionalMoveAttacks(moveNames[moves],buttonList[i],buttonList[i+1],
                        buttonList[i+2],buttonList[i+3],buttonList[i+4]));

                i+=5;

                if (x < addMoves.length-1){ x++; }

            }else if (moves == superMove){

                specialAttacks.add(getSpecialAttacks(moveNames[moves],buttonList[i],buttonList[i+1],
                        buttonList[i+2]));

                i+=3;

            }else{

                specialAttacks.add(getSpecialAttacks(moveNames[moves],buttonList[i],buttonList[i+1],
                        buttonList[i+2],buttonList[i+3],buttonList[i+4],buttonList[i+5],
                        buttonList[i+6],buttonList[i+7],buttonList[i+8]));

                i+=9;
            }

        }

        return specialAttacks;
    }

    // method for assigning the moves
    private MovesListItems getSpecialAttacks (String moveTitle, int i1, int i2, int i3){

        MovesListItems specialAttack = new MovesListItems();
        specialAttack.moveTitle = moveTitle;
        specialAttack.icon1 = icons[i1];
        specialAttack.icon2 = icons[i2];
        specialAttack.icon3 = icons[i3];

        return specialAttack;

    }

    // method for assigning the moves
    private MovesListItems getAdditionalMoveAttacks (String moveTitle, int i1, int i2, int i3, int i4, int i5){

        MovesListItems specialAttack = new MovesListItems();
        specialAttack.moveTitle = moveTitle;
        specialAttack.add1 = icons[i1];
        specialAttack.add2 = icons[i2];
        specialAttack.add3 = icons[i3];
        specialAttack.add4 = icons[i4];
        specialAttack.add5 = icons[i5];

        return specialAttack;

    }

    // method for assigning the moves
    private MovesListItems getSpecialAttacks (String moveTitle, int i1, int i2, int i3, int i4, int i5,
                                              int i6, int i7, int i8, int i9){

        MovesListItems specialAttack = new MovesListItems();
        specialAttack.moveTitle = moveTitle;
        specialAttack.icon1 = icons[i1];
        specialAttack.icon2 = icons[i2];
        specialAttack.icon3 = icons[i3];
        specialAttack.icon4 = icons[i4];
        specialAttack.icon5 = icons[i5];
        specialAttack.icon6 = icons[i6];
        specialAttack.icon7 = icons[i7];
        specialAttack.icon8 = icons[i8];
        specialAttack.icon9 = icons[i9];

        return specialAttack;

    }

    // make sure the changes get recognised once the fragment becomes visible
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            // The adapter is null until onCreateView has run; once it exists, refreshing on show
            // picks up a facing flag flipped on another page.
            if (specialAttacksAdapter != null){
                specialAttacksAdapter.notifyDataSetChanged();
            }
        }
    }

}
