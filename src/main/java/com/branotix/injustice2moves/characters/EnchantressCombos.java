/*
 * Builds the combo attack page for one character as a scrolling list of move rows drawn as button
 * icons. onCreateView sets the activity title, loads the icon table into icons and sets addMoves,
 * then builds two row lists, one per facing direction, and gives both to ComboAttacksAdapter. Each
 * list comes from a move name array and a flat table of icon indices. Tapping any row flips the
 * static DisplayMoves.facingRight, swaps the facing image and redraws the list. icons and addMoves
 * must be set before either list builder runs, because both read them.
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

public class EnchantressCombos extends Fragment {

    /**
     * Kept as a field so the click listener and setUserVisibleHint can redraw the list; it stays
     * null until onCreateView has run.
     */
    private ComboAttacksAdapter comboAttacksAdapter;
    /**
     * Icon table from ButtonSelectionLayout; every number in the button tables is an index into
     * this array.
     */
    private int[] icons;
    /**
     * Ascending row positions that take five table entries instead of nine; both list builders
     * read it.
     */
    int[] addMoves;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View layoutView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_enchantress);

        // The title view is looked up in the hosting activity, not in this fragment's layout, so
        // the fragment must be attached here.
        TextView characterName = getActivity().findViewById(R.id.character_title);
        characterName.setText(character.toUpperCase());

        // The new instance is not kept; only the work done by its constructor matters.
        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // This must come before the adapter is built, since every row builder indexes into icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = layoutView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Assigned before the adapter line because both getComboAttacks and getComboAttacksLeft
        // step through it.
        addMoves = new int[] {7,8,10,16};

        // Both lists use the same names and addMoves, so row n of the right-facing list matches
        // row n of the left-facing list.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves, new int[0], new int[]{11});

        recyclerView.setAdapter(comboAttacksAdapter);
        // The position is ignored: a tap on any row toggles the facing direction.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView playerFacing = getActivity().findViewById(R.id.facing_direction);

                // facingRight is static state shared with the activity and other pages;
                // notifyDataSetChanged makes every visible row rebind under the new value.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    playerFacing.setImageResource(R.mipmap.player_facing_left);
                    comboAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    playerFacing.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return layoutView;
    }

    /**
     * Cuts the flat button table into rows: a row whose index is in addMoves takes 5 entries, any
     * other takes 9. With 17 names and 4 short rows that is 13*9 + 4*5 = 137 entries, which is the
     * table's length; adding or removing a name without adjusting the table shifts every later row
     * or overruns the array.
     */
    private List<MovesListItems> getComboAttacks() {

        List<MovesListItems> moves = new ArrayList<>();

        String[] moveNames = {"Day of Vengeance", "Bad Omen", "Ancient Ritual", "Free Again", "Pillar of Pain", "Trapped", "Shrieking Witch", "• Delay", "• Cancel", "Evil Essence",
                "• Delay", "• Cancel", "Corrupted", "Turning Evil", "Dark Moon Rising", "Chakra Strike", "• Meter Burn"};

        int[] buttons = {
                0,0,0,0,0,0,0,16,5,0,0,0,0,0,0,16,16,8,0,0,0,0,0,0,0,16,6,0,0,0,0,0,0,16,17,6,0,0,0,0,0,3,13,16,6,0,0,0,0,3,13,16,17,8,0,0,0,0,0,0,0,17,5,0,0,0,14,8,4,4,15,
                3,3,0,0,0,0,0,0,0,17,8,0,0,0,14,8,0,4,4,15,3,3,15,2,2,0,0,0,0,0,3,13,17,5,0,0,0,0,3,13,17,16,8,0,0,0,0,0,3,13,17,8,0,0,0,0,0,4,13,17,8,0,0,0,0,12
        };

        // increment is the read cursor into buttons; addPos points at the next short row expected
        // in addMoves.
        int increment = 0;
        int addPos = 0;

        for (int j = 0; j < moveNames.length; j++) {

            // For example, at j = 7 with addPos 0, addMoves[0] is 7, so entries 63 to 67 fill a
            // short row, increment becomes 68 and addPos moves to 1.
            if (addMoves.length > 0 && j == addMoves[addPos]) {
                moves.add(getAdditionalMoveAttacks(moveNames[j], buttons[increment], buttons[increment + 1], buttons[increment + 2], buttons[increment + 3], buttons[increment + 4]));
                increment += 5;
                // addPos stops at the last index, so after row 16 addMoves[addPos] is still a
                // valid read for any later row.
                if (addPos < addMoves.length - 1) {addPos++;}
            } else {
                moves.add(getComboAttacks(moveNames[j], buttons[increment], buttons[increment + 1], buttons[increment + 2], buttons[increment + 3], buttons[increment + 4],
                        buttons[increment + 5], buttons[increment + 6], buttons[increment + 7], buttons[increment + 8]));
                increment += 9;
            }
        }

        return moves;
    }

    /**
     * Same slicing as getComboAttacks; the table differs only in some entries where the indices 3
     * and 4 are exchanged, so the row layout and the 137-entry length must stay in step with the
     * right-facing table.
     */
    private List<MovesListItems> getComboAttacksLeft() {

        List<MovesListItems> moves = new ArrayList<>();

        String[] moveNames = {"Day of Vengeance", "Bad Omen", "Ancient Ritual", "Free Again", "Pillar of Pain", "Trapped", "Shrieking Witch", "• Delay", "• Cancel", "Evil Essence",
                "• Delay", "• Cancel", "Corrupted", "Turning Evil", "Dark Moon Rising", "Chakra Strike", "• Meter Burn"};

        int[] buttons = {
                0,0,0,0,0,0,0,16,5,0,0,0,0,0,0,16,16,8,0,0,0,0,0,0,0,16,6,0,0,0,0,0,0,16,17,6,0,0,0,0,0,4,13,16,6,0,0,0,0,4,13,16,17,8,0,0,0,0,0,0,0,17,5,0,0,0,14,8,4,4,15,
                3,3,0,0,0,0,0,0,0,17,8,0,0,0,14,8,0,4,4,15,3,3,15,2,2,0,0,0,0,0,4,13,17,5,0,0,0,0,4,13,17,16,8,0,0,0,0,0,4,13,17,8,0,0,0,0,0,3,13,17,8,0,0,0,0,12
        };

        int increment = 0;
        int addPos = 0;

        for (int j = 0; j < moveNames.length; j++) {

            if (addMoves.length > 0 && j == addMoves[addPos]) {
                moves.add(getAdditionalMoveAttacks(moveNames[j], buttons[increment], buttons[increment + 1], buttons[increment + 2], buttons[increment + 3], buttons[increment + 4]));
                increment += 5;
                if (addPos < addMoves.length - 1) {addPos++;}
            } else {
                moves.add(getComboAttacks(moveNames[j], buttons[increment], buttons[increment + 1], buttons[increment + 2], buttons[increment + 3], buttons[increment + 4],
                        buttons[increment + 5], buttons[increment + 6], buttons[increment + 7], buttons[increment + 8]));
                increment += 9;
            }
        }

        return moves;
    }

    /**
     * Fills only the five add slots of a row; each argument is looked up in icons, so an index at
     * or past its length throws ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getAdditionalMoveAttacks(String moveName, int add1, int add2, int add3, int add4, int add5) {

        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = moveName;
        movesListItems.add1 = icons[add1];
        movesListItems.add2 = icons[add2];
        movesListItems.add3 = icons[add3];
        movesListItems.add4 = icons[add4];
        movesListItems.add5 = icons[add5];

        return movesListItems;
    }

    /**
     * Fills the nine icon slots of a full row in order, each through the icons table.
     */
    private MovesListItems getComboAttacks(String moveName, int button1, int button2, int button3, int button4, int button5,
                                           int button6, int button7, int button8, int button9) {

        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = moveName;
        movesListItems.icon1 = icons[button1];
        movesListItems.icon2 = icons[button2];
        movesListItems.icon3 = icons[button3];
        movesListItems.icon4 = icons[button4];
        movesListItems.icon5 = icons[button5];
        movesListItems.icon6 = icons[button6];
        movesListItems.icon7 = icons[button7];
        movesListItems.icon8 = icons[button8];
        movesListItems.icon9 = icons[button9];

        return movesListItems;
    }

    /**
     * The pager may call this before onCreateView, hence the null check; on becoming visible the
     * list redraws so it shows a facing change made on another page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (comboAttacksAdapter != null) {
                comboAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
