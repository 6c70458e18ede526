/*
 * Builds and shows the combo list for one character, and any tap on a row flips the facing
 * direction shared through DisplayMoves. A move-name array and a flat array of indices into the
 * shared icon array are walked together, once with a right-facing table and once with a
 * left-facing one. Names whose positions are listed in addMoves take five indices, and all others
 * take nine. Both lists and addMoves go to one adapter, which is redrawn on a tap and whenever the
 * tab becomes visible.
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

public class DrFateCombos extends Fragment {
    /**
     * Package-private. Holds the ascending positions of the five-icon sub-entries and is also
     * passed to the adapter.
     */
    int[] addMoves;
    ComboAttacksAdapter comboAttacksAdapter;
    private int[] icons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_drfate);
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout layout = new ButtonSelectionLayout(getActivity());
        // Filled before getComboAttacks runs below, since the row builders index into it.
        icons = layout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecorator = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecorator);

        // Names 3 and 4, the Delay and Cancel sub-entries under Guidance of Nabu, become five-icon
        // rows.
        addMoves = new int[]{3,4};
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);

        // The tapped position is ignored; every tap toggles the static facing flag and swaps the
        // facing image.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {

                ImageView facing = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facing.setImageResource(R.mipmap.player_facing_left);
                    comboAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facing.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }

            }
        }));

        return rootView;
    }

    /**
     * count is the read position in buttons and count2 the next addMoves entry. Trace: names 0 to
     * 2 read 9 each, leaving count at 27. Name 3 matches addMoves[0] and reads 0, 0, 0, 14, 8, and
     * name 4 matches addMoves[1] and reads 4, 4, 15, 3, 3. The remaining six names read 9 each,
     * ending at count 91.
     */
    private List<MovesListItems> getComboAttacks() {
        List<MovesListItems> item = new ArrayList<>();
        int count = 0, count2 = 0;

        String[] movesList = {
                "Immortal Inza",
                "Tower of Fate",
                "Guidance of Nabu",
                "• Delay",
                "• Cancel",
                "Lords of Order",
                "Binding Fate",
                "Time Immemorial",
                "Evoking The Gods",
                "Blood Price",
                "Solving The Mystery"
        };

        // 91 entries for 9 nine-icon and 2 five-icon rows. Immortal Inza maps to icons[0] seven
        // times, then to icons[16] and icons[5]. Any change to the name list or addMoves must be
        // matched here, or every later row shifts.
        int[] buttons = {
                0, 0, 0, 0, 0, 0, 0, 16, 5,
                0, 0, 0, 0, 0, 0, 16, 16, 6,
                0, 0, 0, 0, 0, 0, 16, 16, 8,
                0, 0, 0, 14, 8,
                4, 4, 15, 3, 3,
                0, 0, 0, 3, 13, 16, 2, 13, 8,
                0, 0, 3, 13, 16, 2, 13, 19, 6,
                3, 13, 16, 2, 13, 19, 1, 13, 8,
                0, 0, 0, 0, 0, 0, 17, 16, 5,
                0, 0, 0, 0, 0, 17, 16, 16, 8,
                0, 0, 0, 4, 13, 17, 1, 13, 8,
        };


        for (int i = 0; i < movesList.length; i++) {
            if (i == addMoves[count2]) {
                item.add(getAdditionalMoveAttacks(movesList[i], buttons[count], buttons[count + 1],
                        buttons[count + 2], buttons[count + 3], buttons[count + 4]));
                count += 5;
                // Holding count2 at the last index keeps addMoves[count2] in bounds, and because i
                // only grows, the last entry cannot match a second time.
                if ( count2 < addMoves.length -1) {
                    count2++;
                }
            } else {
                item.add(getComboAttacks( movesList[i] ,buttons[count], buttons[count + 1], buttons[count + 2],
                        buttons[count + 3], buttons[count + 4], buttons[count + 5], buttons[count + 6],
                        buttons[count + 7], buttons[count + 8]));
                count += 9;
            }
        }

        return item;
    }

    /**
     * Does the same walk over the same names with the left-facing table. That table keeps the
     * right-facing layout and changes only some values; for example, Lords of Order has 4 where
     * the right-facing table has 3.
     */
    private List<MovesListItems> getComboAttacksLeft() {
        List<MovesListItems> item = new ArrayList<>();
        int count = 0, count2 = 0;

        String[] movesList = {
                "Immortal Inza",
                "Tower of Fate",
                "Guidance of Nabu",
                "• Delay",
                "• Cancel",
                "Lords of Order",
                "Binding Fate",
                "Time Immemorial",
                "Evoking The Gods",
                "Blood Price",
                "Solving The Mystery"
        };

        int[] buttons = {
                0, 0, 0, 0, 0, 0, 0, 16, 5,
                0, 0, 0, 0, 0, 0, 16, 16, 6,
                0, 0, 0, 0, 0, 0, 16, 16, 8,
                0, 0, 0, 14, 8,
                4, 4, 15, 3, 3,
                0, 0, 0, 4, 13, 16, 2, 13, 8,
                0, 0, 4, 13, 16, 2, 13, 19, 6,
                4, 13, 16, 2, 13, 19, 1, 13, 8,
                0, 0, 0, 0, 0, 0, 17, 16, 5,
                0, 0, 0, 0, 0, 17, 16, 16, 8,
                0, 0, 0, 3, 13, 17, 1, 13, 8,
        };


        for (int i = 0; i < movesList.length; i++) {
            if (i == addMoves[count2]) {
                item.add(getAdditionalMoveAttacks(movesList[i], buttons[count], buttons[count + 1],
                        buttons[count + 2], buttons[count + 3], buttons[count + 4]));
                count += 5;
                if ( count2 < addMoves.length -1) {
                    count2++;
                }
            } else {
                item.add(getComboAttacks( movesList[i] ,buttons[count], buttons[count + 1], buttons[count + 2],
                        buttons[count + 3], buttons[count + 4], buttons[count + 5], buttons[count + 6],
                        buttons[count + 7], buttons[count + 8]));
                count += 9;
            }
        }

        return item;
    }

    /**
     * Five-icon row written to add1 to add5, the fields used for sub-entries.
     */
    private MovesListItems getAdditionalMoveAttacks(String move, int b1, int b2, int b3, int b4, int b5) {
        MovesListItems items = new MovesListItems();
        items.moveTitle = move;
        items.add1 = icons[b1];
        items.add2 = icons[b2];
        items.add3 = icons[b3];
        items.add4 = icons[b4];
        items.add5 = icons[b5];
        return items;
    }

    /**
     * Nine-icon row written to icon1 to icon9; each index must lie within icons.
     */
    private MovesListItems getComboAttacks(String str, int b1, int b2, int b3, int b4, int b5, int b6, int b7,
                                           int b8, int b9) {
        MovesListItems items = new MovesListItems();
        items.moveTitle = str;
        items.icon1 = icons[b1];
        items.icon2 = icons[b2];
        items.icon3 = icons[b3];
        items.icon4 = icons[b4];
        items.icon5 = icons[b5];
        items.icon6 = icons[b6];
        items.icon7 = icons[b7];
        items.icon8 = icons[b8];
        items.icon9 = icons[b9];
        return items;
    }

    /**
     * Redraws on becoming visible so a facing change made on another tab shows here. The adapter
     * is null until onCreateView has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && comboAttacksAdapter != null) {
            comboAttacksAdapter.notifyDataSetChanged();
        }
    }
}
