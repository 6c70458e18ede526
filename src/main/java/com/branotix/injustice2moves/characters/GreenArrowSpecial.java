/*
 * Shows the special-move list for the character named by R.string.char_greenarrow, inside a host
 * activity whose title and facing-direction views it updates. onCreateView loads the icon table,
 * sets the row-shape markers addMoves and superMove, then builds two parallel lists of
 * MovesListItems, one per facing direction, by walking a title array alongside a flat array of
 * icon indexes. Both lists and both markers go to SpecialAttacksAdapter. Tapping any row flips the
 * static DisplayMoves.facingRight flag and refreshes the adapter, and the list is refreshed again
 * whenever the fragment becomes visible.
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

public class GreenArrowSpecial extends Fragment {

    /**
     * Icon resource table from ButtonSelectionLayout; every number in the specials arrays is an
     * index into it, so an index past its end throws ArrayIndexOutOfBoundsException while rows are
     * built.
     */
    private int[] icons;
    /**
     * Ascending row positions that get five icons; the builders walk it with a single cursor that
     * only advances on a match, so an out-of-order entry would stop every later entry from
     * matching.
     */
    private int[] addMoves;
    /**
     * Position of the one three-icon row; with 13 titles it is the last row.
     */
    private int superMove;
    /**
     * Kept as a field so the tap listener and setUserVisibleHint can refresh it; it stays null
     * until onCreateView runs.
     */
    private SpecialAttacksAdapter specialAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String CHARACTER = getString(R.string.char_greenarrow);
        // The title view lives in the host activity's layout, not in rootView, so it is looked up
        // through getActivity().
        TextView character_title = getActivity().findViewById(R.id.character_title);
        String uCASEchar = CHARACTER.toUpperCase();
        character_title.setText(uCASEchar);

        // The new CheckFavorite is not stored; it is given the same character name shown in the
        // title.
        new CheckFavorite(getContext(), getActivity(), CHARACTER);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must be loaded before the lists are built, because every builder maps its indexes
        // through icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView charRecyclerView = rootView.findViewById(R.id.character_recycler_view);
        charRecyclerView.setHasFixedSize(true);
        charRecyclerView.setLayoutManager(layoutManager);

        // Dividers in list
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(charRecyclerView.getContext(),
                        layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(charRecyclerView.getContext(),
                R.drawable.divider));
        charRecyclerView.addItemDecoration(dividerItemDecoration);

        // Locations in array of list that additional move row appears
        addMoves = new int[] {1, 3, 5, 7, 9, 11};
        // Both markers must be assigned before the two list builders below, which read them to
        // choose each row's shape.
        superMove = 12;

        // Create array with all the special moves
        List<MovesListItems> specialMovesList = getSpecialAttacks();
        // Built from the same titles and row pattern as the right-facing list, so the two lists
        // line up row for row and differ only in some icon indexes.
        List<MovesListItems> specialMovesListLeft = getSpecialAttacksLeft();
        specialAttacksAdapter = new SpecialAttacksAdapter(specialMovesList, specialMovesListLeft,
                        addMoves, superMove);
        charRecyclerView.setAdapter(specialAttacksAdapter);

        charRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        ImageView facing_direction = (ImageView) getActivity()
                                .findViewById(R.id.facing_direction);

                        // The tapped position is ignored: a tap on any row toggles the direction.
                        // The flag is static, so every reader of DisplayMoves.facingRight sees the
                        // new value.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facing_direction.setImageResource(R.mipmap.player_facing_left);
                            // The list contents do not change; notifyDataSetChanged makes every
                            // visible row bind again under the new flag.
                            specialAttacksAdapter.notifyDataSetChanged();
                        }
                        else {
                            DisplayMoves.facingRight = true;
                            facing_direction.setImageResource(R.mipmap.player_facing_right);
                            specialAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                }));

        return rootView;
    }

    // Creating the list item
    private List<MovesListItems> getSpecialAttacks() {

        List<MovesListItems> movesList = new ArrayList<>();

        String[] moves = {
                "Hurricane Bow",
                "• Meter Burn",
                "Sky Alert",
                "• Meter Burn",
                "(Air) Sky Alert",
                "• Meter Burn",
                "Up Haven Blast",
                "• Meter Burn",
                "Savage Blast",
                "• Meter Burn",
                "Stinger",
                "• Meter Burn",
                "Target Practice"
        };


        // Indexes into icons, consumed 9, 5 or 3 per row depending on the row type
        int[] specials = {
                0, 0, 0, 0, 0, 0, 2, 4, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0,
                0, 0, 2, 3, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3,
                5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 6, 0, 0, 0,
                0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 6, 0, 0, 0, 0, 12, 0, 0,
                0, 0, 0, 0, 3, 4, 8, 0, 0, 0, 0, 12, 11, 13, 12
        };

        // arrayPos points into addMoves and movesPos into specials. Rows 0, 2, …, 10 take 9
        // indexes, rows 1, 3, …, 11 take 5 and row 12 takes 3, so 6×9 + 6×5 + 3 = 87, exactly the
        // length of specials. For example, row 0 reads specials[0..8] and row 1 reads
        // specials[9..13].
        int arrayPos = 0;
        int movesPos = 0;
        for (int i = 0; i < moves.length; i++) {

            // Only the next expected addMoves entry is compared, which is why addMoves must be
            // ascending.
            if (i == addMoves[arrayPos]) {
                movesList.add(getAdditionalMoveAttacks(moves[i], specials[movesPos],
                        specials[movesPos+1], specials[movesPos+2], specials[movesPos+3],
                        specials[movesPos+4]));
                movesPos += 5;

                // After row 11 matches, arrayPos stays on the last entry instead of running off
                // the array. Row 12 then fails this test and reaches the superMove branch.
                if (arrayPos < addMoves.length - 1)
                    arrayPos += 1;
            }
            else if (i == superMove) {
                movesList.add(getSpecialAttacks(moves[i], specials[movesPos], specials[movesPos+1],
                        specials[movesPos+2]));
                movesPos += 3;
            }
            else {
                // Any row that is neither an add row nor the super row uses nine icons.
                movesList.add(getSpecialAttacks(moves[i], specials[movesPos], specials[movesPos+1],
                        specials[movesPos+2], specials[movesPos+3], specials[movesPos+4],
                        specials[movesPos+5], specials[movesPos+6], specials[movesPos+7],
                        specials[movesPos+8]));
                movesPos += 9;
            }
        }
        return movesList;
    }


    /**
     * Same titles and loop as getSpecialAttacks; only some indexes in specials differ. For
     * example, the first row's eighth index is 3 here and 4 in the right-facing table.
     */
    private List<MovesListItems> getSpecialAttacksLeft() {

        List<MovesListItems> movesList = new ArrayList<>();

        String[] moves = {
                "Hurricane Bow",
                "• Meter Burn",
                "Sky Alert",
                "• Meter Burn",
                "(Air) Sky Alert",
                "• Meter Burn",
                "Up Haven Blast",
                "• Meter Burn",
                "Savage Blast",
                "• Meter Burn",
                "Stinger",
                "• Meter Burn",
                "Target Practice"
        };


        // Indexes into icons, consumed 9, 5 or 3 per row depending on the row type
        int[] specials = {
                0, 0, 0, 0, 0, 0, 2, 3, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0,
                0, 0, 2, 4, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 4,
                5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 3, 6, 0, 0, 0,
                0, 12, 0, 0, 0, 0, 0, 0, 2, 4, 6, 0, 0, 0, 0, 12, 0, 0,
                0, 0, 0, 0, 4, 3, 8, 0, 0, 0, 0, 12, 11, 13, 12
        };

        int arrayPos = 0;
        int movesPos = 0;
        for (int i = 0; i < moves.length; i++) {

            if (i == addMoves[arrayPos]) {
                movesList.add(getAdditionalMoveAttacks(moves[i], specials[movesPos],
                        specials[movesPos+1], specials[movesPos+2], specials[movesPos+3],
                        specials[movesPos+4]));
                movesPos += 5;

                if (arrayPos < addMoves.length - 1)
                    arrayPos += 1;
            }
            else if (i == superMove) {
                movesList.add(getSpecialAttacks(moves[i], specials[movesPos], specials[movesPos+1],
                        specials[movesPos+2]));
                movesPos += 3;
            }
            else {
                movesList.add(getSpecialAttacks(moves[i], specials[movesPos], specials[movesPos+1],
                        specials[movesPos+2], specials[movesPos+3], specials[movesPos+4],
                        specials[movesPos+5], specials[movesPos+6], specials[movesPos+7],
                        specials[movesPos+8]));
                movesPos += 9;
            }
        }
        return movesList;
    }


    /**
     * Three-icon builder, used only for the superMove row; it sets icon1 to icon3 and leaves the
     * other fields of the new item untouched.
     */
    private MovesListItems getSpecialAttacks(String title, int icon1, int icon2, int icon3){

        MovesListItems item = new MovesListItems();
        item.moveTitle = title;
        item.icon1 = icons[icon1];
        item.icon2 = icons[icon2];
        item.icon3 = icons[icon3];

        return item;
    }


    /**
     * Five-icon builder for addMoves rows; it fills add1 to add5 rather than the icon fields.
     */
    private MovesListItems getAdditionalMoveAttacks(String title, int add1, int add2, int add3,
                                                    int add4, int add5) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = title;
        item.add1 = icons[add1];
        item.add2 = icons[add2];
        item.add3 = icons[add3];
        item.add4 = icons[add4];
        item.add5 = icons[add5];

        return item;
    }

    /**
     * Nine-icon builder for every remaining row; each argument is an index into icons, not a
     * resource id.
     */
    private MovesListItems getSpecialAttacks(String title, int icon1, int icon2, int icon3,
                                             int icon4, int icon5, int icon6, int icon7, int icon8,
                                             int icon9) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = title;
        item.icon1 = icons[icon1];
        item.icon2 = icons[icon2];
        item.icon3 = icons[icon3];
        item.icon4 = icons[icon4];
        item.icon5 = icons[icon5];
        item.icon6 = icons[icon6];
        item.icon7 = icons[icon7];
        item.icon8 = icons[icon8];
        item.icon9 = icons[icon9];

        return item;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Invalidate when fragment becomes visible
        if (isVisibleToUser) {

            // The adapter is still null if this runs before onCreateView. When the page becomes
            // visible it rebinds its rows, so a facing change made while another page was shown is
            // drawn.
            if (specialAttacksAdapter != null)
                specialAttacksAdapter.notifyDataSetChanged();
        }
    }
}
