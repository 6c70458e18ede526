/*
 * Shows one character's basic moves in a RecyclerView inside the host activity. onCreateView
 * titles the activity, loads the icons table and builds a BasicAttacksAdapter from two parallel
 * lists. Each list comes from walking a flat table of indices into icons: a row consumes five
 * indices if listed in addMoves, nine if it lies 3 to 6 rows after jumpAttacks, and three
 * otherwise. Tapping any row toggles the shared DisplayMoves.facingRight flag and rebinds the
 * rows, and setUserVisibleHint rebinds again when the page is shown.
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

public class SubzeroBasic extends Fragment {

    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Must be ascending, because the builders step through it only when a row matches the current
     * entry.
     */
    private int[] addMoves;
    /**
     * Row 17 (Frozen Fist), used as a base: rows 20 to 23 become nine-index rows, while row 17
     * itself takes the three-index path.
     */
    private int jumpAttacks;
    private int[] icons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.character_list_recycler, viewGroup, false);

        String character = getString(R.string.char_subzero);

        // set the selected heroes name
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        CheckFavorite checkFavorite = new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Loaded before the adapter is built, since both list builders index into it for every
        // row.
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

        // array tells the adapter which rows are additional moves
        addMoves = new int[]{9,10,11,  13,14,15};
        // Both fields must be set before the adapter line, since getBasicAttacks and
        // getBasicAttacksLeft read them while building rows.
        jumpAttacks = 17;

        // provide the adapter
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, jumpAttacks);

        recyclerView.setAdapter(basicAttacksAdapter);

        // Position is ignored: every tap flips the static flag shared with the other screens,
        // swaps the facing image and rebinds all rows.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView facingImage = getActivity().findViewById(R.id.facing_direction);

                if (DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    facingImage.setImageResource(R.mipmap.player_facing_left);

                    basicAttacksAdapter.notifyDataSetChanged();

                }else {
                    DisplayMoves.facingRight = true;
                    facingImage.setImageResource(R.mipmap.player_facing_right);

                    basicAttacksAdapter.notifyDataSetChanged();
                }

            }
        }));

        return view;
    }

    // populate the right hand list
    private List<MovesListItems> getBasicAttacks() {

        List<MovesListItems> basicAttacks = new ArrayList<>();

        // Kept identical to the names in getBasicAttacksLeft so both lists line up row for row.
        String[] moveNames={"Backhand","Shin Shatter","Low Chop","Straight Chop","Brutal Kick",
                "Quick Step","Upward Sword","Function-Kneeing Properly","Lin Kuei Charge",
                "• Meter Burn","• Delay","• Cancel","Crushing Hammer",
                "• Meter Burn","• Delay","• Cancel","Ice Trip",
                "Frozen Fist","Ice Blade","Frosted Strike",
                "Back Throw","Forward Throw","Lin Kuei Charge",
                "Crushing Hammer","Roll Escape","Up Air Escape","Away Air Escape"};

        // Consumed in row order: 17 three-index rows, 6 five-index rows and 4 nine-index rows give
        // 51 + 30 + 36 = 117 entries. Tracing it, rows 0 to 8 use entries 0..26, the first Meter
        // Burn row (9) takes 27..31 (0,0,0,0,12), and Back Throw (20) starts at entry 72 with
        // 0,0,0,0,9,15,5,13,8.
        int[] buttonList={0,0,5,3,13,5,2,13,5,0,0,6,3,13,6,4,13,6,2,13,6,0,0,8,3,13,8,0,0,0,0,
                12,0,0,0,14,8,4,4,15,3,3,4,13,8,0,0,0,0,12,0,0,0,14,8,4,4,15,3,3,2,13,8,
                1,13,5,1,13,6,1,13,8,0,0,0,0,9,15,5,13,8,9,13,4,15,4,13,5,13,8,0,0,3,3,
                12,15,2,3,12,0,0,4,4,12,15,2,4,12,4,4,12,1,13,12,3,13,12};

        // i walks buttonList; x points at the next unmatched addMoves entry.
        int i=0,x=0;

        for(int moves= 0; moves < moveNames.length; moves++){


            if (moves == addMoves[x]){

                basicAttacks.add(getAdditionalBasicAttacks(moveNames[moves],buttonList[i],buttonList[i+1],
                        buttonList[i+2],buttonList[i+3],buttonList[i+4]));

                i+=5;

                // x stops at the last entry (15); later rows are all higher, so no further
                // additional rows match.
                if (x < addMoves.length-1){ x++; }

            }else if (moves >= jumpAttacks+3 && moves <= jumpAttacks+6){

                // Rows 20 to 23 (Back Throw through Crushing Hammer) get nine slots. The range is
                // relative to jumpAttacks, so changing that value shifts which rows read nine
                // indices and misaligns the table.
                basicAttacks.add(getBounceCancels(moveNames[moves],buttonList[i],buttonList[i+1],
                        buttonList[i+2],buttonList[i+3],buttonList[i+4],buttonList[i+5],
                        buttonList[i+6],buttonList[i+7],buttonList[i+8]));

                i+=9;

            }else{

                // Every other row, including row 17 itself, reads three indices.
                basicAttacks.add(getBasicAttacks(moveNames[moves],buttonList[i],buttonList[i+1],
                        buttonList[i+2]));

                i+=3;
            }
        }

        return basicAttacks;
    }

    // populate the left hand list
    private List<MovesListItems> getBasicAttacksLeft() {

        List<MovesListItems> basicAttacks = new ArrayList<>();

        String[] moveNames={"Backhand","Shin Shatter","Low Chop","Straight Chop","Brutal Kick",
                "Quick Step","Upward Sword","Function-Kneeing Properly","Lin Kuei Charge",
                "• Meter Burn","• Delay","• Cancel","Crushing Hammer",
                "• Meter Burn","• Delay","• Cancel","Ice Trip",
                "Frozen Fist","Ice Blade","Frosted Strike",
                "Back Throw","Forward Throw","Lin Kuei Charge",
                "Crushing Hammer","Roll Escape","Up Air Escape","Away Air Escape"};

        // Same length (117) and row layout as the right-hand table but with some different
        // indices; for example, Shin Shatter is 4,13,5 here against 3,13,5.
        int[] buttonList={0,0,5,4,13,5,2,13,5,0,0,6,4,13,6,3,13,6,2,13,6,0,0,8,4,13,8,0,0,0,0,
                12,0,0,0,14,8,4,4,15,3,3,3,13,8,0,0,0,0,12,0,0,0,14,8,4,4,15,3,3,2,13,8,
                1,13,5,1,13,6,1,13,8,0,0,0,0,9,15,5,13,8,9,13,3,15,3,13,5,13,8,0,0,4,4,
                12,15,2,4,12,0,0,3,3,12,15,2,3,12,3,3,12,1,13,12,4,13,12};

        int i=0,x=0;

        // Same walk as getBasicAttacks; the two loops must change together or the lists stop
        // lining up.
        for(int moves= 0; moves < moveNames.length; moves++){


            if (moves == addMoves[x]){

                basicAttacks.add(getAdditionalBasicAttacks(moveNames[moves],buttonList[i],buttonList[i+1],
                        buttonList[i+2],buttonList[i+3],buttonList[i+4]));

                i+=5;

                if (x < addMoves.length-1){ x++; }

            }else if (moves >= jumpAttacks+3 && moves <= jumpAttacks+6){

                basicAttacks.add(getBounceCancels(moveNames[moves],buttonList[i],buttonList[i+1],
                        buttonList[i+2],buttonList[i+3],buttonList[i+4],buttonList[i+5],
                        buttonList[i+6],buttonList[i+7],buttonList[i+8]));

                i+=9;

            }else{

                basicAttacks.add(getBasicAttacks(moveNames[moves],buttonList[i],buttonList[i+1],
                        buttonList[i+2]));

                i+=3;
            }
        }

        return basicAttacks;
    }

    // method for assigning the moves
    private MovesListItems getBasicAttacks (String moveTitle, int i1, int i2, int i3){

        MovesListItems basicAttack = new MovesListItems();
        basicAttack.moveTitle = moveTitle;
        basicAttack.icon1 = icons[i1];
        basicAttack.icon2 = icons[i2];
        basicAttack.icon3 = icons[i3];

        return basicAttack;

    }

    // method for assigning the additional moves
    private MovesListItems getAdditionalBasicAttacks (String moveTitle, int i1, int i2, int i3, int i4, int i5){

        MovesListItems basicAttack = new MovesListItems();
        basicAttack.moveTitle = moveTitle;
        basicAttack.add1 = icons[i1];
        basicAttack.add2 = icons[i2];
        basicAttack.add3 = icons[i3];
        basicAttack.add4 = icons[i4];
        basicAttack.add5 = icons[i5];

        return basicAttack;

    }

    // method for assigning the moves
    private MovesListItems getBounceCancels (String moveTitle, int i1, int i2, int i3, int i4, int i5,
                                              int i6, int i7, int i8, int i9){

        MovesListItems basicAttack = new MovesListItems();
        basicAttack.moveTitle = moveTitle;
        basicAttack.icon1 = icons[i1];
        basicAttack.icon2 = icons[i2];
        basicAttack.icon3 = icons[i3];
        basicAttack.icon4 = icons[i4];
        basicAttack.icon5 = icons[i5];
        basicAttack.icon6 = icons[i6];
        basicAttack.icon7 = icons[i7];
        basicAttack.icon8 = icons[i8];
        basicAttack.icon9 = icons[i9];

        return basicAttack;

    }

    // make sure the changes get recognised once the fragment becomes visible
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            // Null until onCreateView has run; once built, the refresh picks up a facing flag
            // changed while the page was hidden.
            if (basicAttacksAdapter != null){
                basicAttacksAdapter.notifyDataSetChanged();
            }
        }
    }


}
