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

/**
 * Fragment listing this character's combo attacks, with one list for facing right and one for
 * facing left. Tapping any row flips the shared facing direction for every list.
 */
public class TMNTRCombos extends Fragment {
    // private variables
    private int[] icons;
    /**
     * Kept as a field so the click listener and setUserVisibleHint can refresh the same adapter.
     */
    private ComboAttacksAdapter comboAttacksAdapter;
    // variable to indicate which combo moves have additional moves
    int[] addMoves;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        // The header view belongs to the activity, not rootView, so getActivity() must be attached
        // here.
        String character = getString(R.string.char_raphael);

        // set header text
        TextView characterText = getActivity().findViewById(R.id.character_title);
        characterText.setText(character.toUpperCase());

        // find the favorites button and check favorite
        String characterPref = getString(R.string.char_tmntraph);
        // Built only for its side effects; the instance is not kept.
        new CheckFavorite(getContext(), getActivity(), characterPref);

        // retrieve the selected button icons and store them
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must run before the lists are built, because every move value is looked up in icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // get a reference to the RecyclerView
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        // if the contents of the RecyclerView do not alter the layout size of itself
        // so recyclerview knows the size
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(), linearLayoutManager.getOrientation());

        Drawable dividerDrawable = ContextCompat.getDrawable(
                recyclerView.getContext(), R.drawable.divider);

        dividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Specify an adapter and pass it the ArrayList!
        addMoves = new int[]{};
        // addMoves must be assigned before both list builders run, since their loops read it. An
        // empty array sends every entry down the nine-slot path.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);

        // set on click listener to switch images right/left
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView playerDirection = getActivity().findViewById(R.id.facing_direction);

                // DisplayMoves.facingRight is static and shared with every other tab.
                // notifyDataSetChanged rebinds the rows so the adapter can switch between the
                // right and left lists.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    playerDirection.setImageResource(R.mipmap.player_facing_left);
                    comboAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    playerDirection.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * Builds the right-facing list. moves holds nine values per entry, or five for entries whose
     * position is in addMoves, in the same order as moveNames. With addMoves empty it needs 11 × 9
     * = 99 values.
     */
    private List<MovesListItems> getComboAttacks() {
        List<MovesListItems> combosList = new ArrayList<>();

        // array for the move names
        String[] moveNames = new String[] {"Totally Tubular",
                "Hellacious", "Radical", "Hot-Head", "Try This On For Sais",
                "Wicked", "Righteous", "Swiss Cheese", "Bitchin'", "Secret of The Ooze",
                "Class In Pain 101"};
        // array for the moves
        int[] moves = new int[] { // totally tubular
                0,0,0,0,0,0,0,16,5,
                // hellacious
                0,0,0,0,0,0,16,16,6,
                // radical
                0,0,0,0,0,0,0,16,8,
                // hot head
                0,0,0,0,0,3,13,16,6,
                // try this on for sais
                0,0,0,0,3,13,16,17,8,
                // wicked
                0,0,0,0,0,0,0,17,5,
                // righteous
                0,0,0,0,17,16,2,13,8,
                // swiss cheese
                0,0,0,0,17,16,1,13,8,
                // bitchin'
                0,0,0,0,0,3,13,17,8,
                // secret of the ooze
                0,0,0,0,0,4,13,17,5,
                // class in pain 101
                0,0,0,0,4,13,17,16,8};

        // build combo attacks list
        int k = 0;
        // m steps through addMoves and stops on its last element. addMoves must be ascending, or
        // later entries are never matched and the offsets in k drift.
        int m = 0;
        for (int i = 0; i < moveNames.length; i++) {
           // The length check keeps addMoves[0] from being read on an empty array.
           if (addMoves.length > 0 && i == addMoves[m]) {
                // get the additional move attacks
               combosList.add(getAdditionalMoveAttacks(moveNames[i],
                       moves[k], moves[k+1], moves[k+2],
                       moves[k+3], moves[k+4]));
                // update k
                k += 5;
               // update m to retrieve the next move
               if (m < addMoves.length - 1) m++;

           } else {
               // otherwise, get moves
               combosList.add(getComboAttacks(moveNames[i],
                       moves[k], moves[k+1], moves[k+2],
                       moves[k+3], moves[k+4], moves[k+5],
                       moves[k+6], moves[k+7], moves[k+8]));
                // update k
                k += 9;
            }
        }

        return combosList;
    }

    // combo attacks for when the player faces left
    private List<MovesListItems> getComboAttacksLeft() {
        // Left-facing list. Names, order and slot counts match getComboAttacks, and only the
        // values 3 and 4 are exchanged. Both lists must stay the same length and order.
        List<MovesListItems> combosList = new ArrayList<>();

        // array for the move names
        String[] moveNames = new String[] {"Totally Tubular",
                "Hellacious", "Radical", "Hot-Head", "Try This On For Sais",
                "Wicked", "Righteous", "Swiss Cheese", "Bitchin'", "Secret of The Ooze",
                "Class In Pain 101"};
        // array for the moves
        int[] moves = new int[] { // totally tubular
                0,0,0,0,0,0,0,16,5,
                // hellacious
                0,0,0,0,0,0,16,16,6,
                // radical
                0,0,0,0,0,0,0,16,8,
                // hot head
                0,0,0,0,0,4,13,16,6,
                // try this on for sais
                0,0,0,0,4,13,16,17,8,
                // wicked
                0,0,0,0,0,0,0,17,5,
                // righteous
                0,0,0,0,17,16,2,13,8,
                // swiss cheese
                0,0,0,0,17,16,1,13,8,
                // bitchin'
                0,0,0,0,0,4,13,17,8,
                // secret of the ooze
                0,0,0,0,0,3,13,17,5,
                // class in pain 101
                0,0,0,0,3,13,17,16,8};

        // build combo attacks list
        int k = 0;
        // Same walk as in getComboAttacks; addMoves must be ascending.
        int m = 0;
        for (int i = 0; i < moveNames.length; i++) {
            // The length check guards addMoves[0] when addMoves is empty.
            if (addMoves.length > 0 && i == addMoves[m]) {
                // get the additional move attacks
                combosList.add(getAdditionalMoveAttacks(moveNames[i],
                        moves[k], moves[k+1], moves[k+2],
                        moves[k+3], moves[k+4]));
                // update k
                k += 5;
                // update m to retrieve the next move
                if (m < addMoves.length - 1) m++;

            } else {
                // otherwise, get moves
                combosList.add(getComboAttacks(moveNames[i],
                        moves[k], moves[k+1], moves[k+2],
                        moves[k+3], moves[k+4], moves[k+5],
                        moves[k+6], moves[k+7], moves[k+8]));
                // update k
                k += 9;
            }
        }

        return combosList;
    }

    // get the additional move attacks
    private MovesListItems getAdditionalMoveAttacks(String move, int index1, int index2, int index3, int index4, int index5) {
        MovesListItems newMovesListItemVar = new MovesListItems();

        newMovesListItemVar.moveTitle = move;
        // Each argument is a position in icons and must be below icons.length, or this throws
        // ArrayIndexOutOfBoundsException.
        newMovesListItemVar.add1 = icons[index1];
        newMovesListItemVar.add2 = icons[index2];
        newMovesListItemVar.add3 = icons[index3];
        newMovesListItemVar.add4 = icons[index4];
        newMovesListItemVar.add5 = icons[index5];

        return newMovesListItemVar;
    }

    /**
     * Fills icon1 to icon9 in argument order; every argument must be a valid position in icons.
     */
    private MovesListItems getComboAttacks(String move, int index1, int index2, int index3, int index4, int index5,
                                           int index6, int index7, int index8, int index9) {
        MovesListItems newMovesListItemVar = new MovesListItems();

        newMovesListItemVar.moveTitle = move;
        newMovesListItemVar.icon1 = icons[index1];
        newMovesListItemVar.icon2 = icons[index2];
        newMovesListItemVar.icon3 = icons[index3];
        newMovesListItemVar.icon4 = icons[index4];
        newMovesListItemVar.icon5 = icons[index5];
        newMovesListItemVar.icon6 = icons[index6];
        newMovesListItemVar.icon7 = icons[index7];
        newMovesListItemVar.icon8 = icons[index8];
        newMovesListItemVar.icon9 = icons[index9];

        return newMovesListItemVar;
    }

    @Override
    // refresh the list when the page becomes visible
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The null check is needed because this hint can arrive before onCreateView has created
        // the adapter.
        if (isVisibleToUser && comboAttacksAdapter != null) comboAttacksAdapter.notifyDataSetChanged();

    }
}
