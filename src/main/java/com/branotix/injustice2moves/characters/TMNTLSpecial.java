/*
 * Shows Leonardo's special attacks in a RecyclerView, where each move is followed by bullet rows
 * for its follow-up options, with separate right-facing and left-facing row lists. onCreateView
 * fills the icon table and the row positions, then builds both lists and passes them, with those
 * positions, to SpecialAttacksAdapter. Each list builder walks twenty names and slices a flat
 * table of icon slot numbers: nine slots for a main move, five for a bullet row and three for the
 * closing super move. Tapping any row flips the shared DisplayMoves.facingRight flag, changes the
 * facing image and rebinds the list.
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

public class TMNTLSpecial extends Fragment {
    /**
     * Field so the tap handler and setUserVisibleHint can refresh it; null until onCreateView
     * runs.
     */
    private SpecialAttacksAdapter specialAttacksAdapter;
    /**
     * Slot-to-resource table that every item builder indexes; it is set before the lists are
     * built.
     */
    private int[] icons;
    /**
     * Ascending indices of the bullet rows; the builders compare against it with a single forward
     * pointer.
     */
    private int[] addMoves;
    private int superMove;

    /**
     * The title and facing image are looked up in the activity, so its layout must provide
     * character_title and facing_direction.
     */
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) { View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        String characterTitle = getString(R.string.char_leornardo);
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(characterTitle.toUpperCase());
        // Only the construction is needed; the instance is not kept.
        new CheckFavorite(getContext(), getActivity(), getString(R.string.char_tmnt));

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        addMoves = new int[]{1, 2, 3, 5, 7, 9, 10, 12, 14, 16, 18};
        superMove = 19;

        // Both lists are built from the same names and positions, so row i in each refers to the
        // same move.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
        recyclerView.setAdapter(specialAttacksAdapter);

        // Every tap toggles facing regardless of the tapped position; the static flag is shared
        // with the other character pages, and notifyDataSetChanged rebinds every row afterwards.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView direction = getActivity().findViewById(R.id.facing_direction);

                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    direction.setImageResource(R.mipmap.player_facing_left);
                    specialAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    direction.setImageResource(R.mipmap.player_facing_right);
                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * Walks the twenty names and chooses a row kind per index. For example, i = 0 ("Turtling") is
     * neither a bullet nor the super move, so it takes slots 0 to 8 and imageNum becomes 9; i = 1
     * matches addMoves[0] and takes slots 9 to 13.
     */
    private List<MovesListItems> getSpecialAttacks() {
        String[] specialAttacks = new String[]{"Turtling", "• Delay", "• Cancel", "• Meter Burn",
                "Shredded", "• Meter Burn",
                "Boshi Slice", "• Meter Burn",
                "Shellicopter", "• Meter Burn",
                "• Forward Meter Burn",
                "Bombshell", "• Meter Burn",
                "Close Bombshell", "• Meter Burn",
                "Far Bombshell", "• Meter Burn",
                "(Air) Krang Tang", "• Meter Burn",
                "Shell Shock",};

        // The table length must equal what the loop consumes: 8 main moves × 9 + 11 bullet rows ×
        // 5 + 1 super × 3 = 130 entries. Adding or moving a name means resizing this table and
        // editing addMoves together.
        int[] specialAttacksImages = new int[]{0, 0, 0, 0,
                0, 0, 2, 3,
                5, 0, 0, 0,
                14, 5, 4, 4,
                15, 3, 3, 0,
                0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 3, 4,
                6, 0, 0, 0,
                0, 12, 0, 0,
                0, 0, 0, 0,
                2, 3, 6, 0,
                0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 3, 4,
                8, 0, 0, 0,
                0, 12, 0, 0,
                0, 12, 4, 0,
                0, 0, 0, 0,
                0, 2, 3, 8,
                0, 0, 0, 0,
                12, 0, 0, 0,
                0, 0, 2, 3,
                8, 3, 0, 0,
                0, 0, 12, 0,
                0, 0, 0, 0,
                2, 3, 8, 4,
                0, 0, 0, 0,
                12, 0, 0, 0,
                0, 0, 0, 2,
                3, 8, 0, 0,
                0, 0, 12, 11,
                13, 12};

        List<MovesListItems> listItems = new ArrayList<>();
        int addNum = 0;
        int imageNum = 0;

        for (int i = 0; i < specialAttacks.length; i++) {
            // There is no length check, so addMoves must hold at least one element or this line
            // throws on the first pass.
            if (i == addMoves[addNum]) {
                listItems.add(getAdditionalMoveAttacks(specialAttacks[i],
                        specialAttacksImages[imageNum],
                        specialAttacksImages[imageNum + 1],
                        specialAttacksImages[imageNum + 2],
                        specialAttacksImages[imageNum + 3],
                        specialAttacksImages[imageNum + 4]));
                imageNum += 5;
                // The pointer stays on the last bullet index (18), so at i = 19 the bullet test
                // fails and the super-move branch is reached.
                if (addNum < addMoves.length - 1) {
                    addNum++;
                }
            } else if (i == superMove) {
                listItems.add(getSpecialAttacks(specialAttacks[i],
                        specialAttacksImages[imageNum],
                        specialAttacksImages[imageNum + 1],
                        specialAttacksImages[imageNum + 2]));
                imageNum += 3;
            } else {
                listItems.add(getSpecialAttacks(specialAttacks[i],
                        specialAttacksImages[imageNum],
                        specialAttacksImages[imageNum + 1],
                        specialAttacksImages[imageNum + 2],
                        specialAttacksImages[imageNum + 3],
                        specialAttacksImages[imageNum + 4],
                        specialAttacksImages[imageNum + 5],
                        specialAttacksImages[imageNum + 6],
                        specialAttacksImages[imageNum + 7],
                        specialAttacksImages[imageNum + 8]));
                imageNum += 9;
            }
        }
        return listItems;
    }

    /**
     * Left-facing counterpart with the same names and branching. Its slot table also has 130
     * entries and is sliced the same way, but some 3 and 4 entries are exchanged (for example
     * "Turtling" reads 2,4 where the right-facing table has 2,3).
     */
    private List<MovesListItems> getSpecialAttacksLeft() {
        String[] specialAttacks = new String[]{"Turtling", "• Delay", "• Cancel", "• Meter Burn",
                "Shredded", "• Meter Burn",
                "Boshi Slice", "• Meter Burn",
                "Shellicopter", "• Meter Burn",
                "• Forward Meter Burn",
                "Bombshell", "• Meter Burn",
                "Close Bombshell", "• Meter Burn",
                "Far Bombshell", "• Meter Burn",
                "(Air) Krang Tang", "• Meter Burn",
                "Shell Shock",};

        int[] specialAttacksImages = new int[]{0, 0, 0, 0,
                0, 0, 2, 4,
                5, 0, 0, 0,
                14, 5, 4, 4,
                15, 3, 3, 0,
                0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 4, 3,
                6, 0, 0, 0,
                0, 12, 0, 0,
                0, 0, 0, 0,
                2, 4, 6, 0,
                0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 4, 3,
                8, 0, 0, 0,
                0, 12, 0, 0,
                0, 12, 3, 0,
                0, 0, 0, 0,
                0, 2, 4, 8,
                0, 0, 0, 0,
                12, 0, 0, 0,
                0, 0, 2, 4,
                8, 4, 0, 0,
                0, 0, 12, 0,
                0, 0, 0, 0,
                2, 4, 8, 3,
                0, 0, 0, 0,
                12, 0, 0, 0,
                0, 0, 0, 2,
                4, 8, 0, 0,
                0, 0, 12, 11,
                13, 12};

        List<MovesListItems> listItems = new ArrayList<>();
        int addNum = 0;
        int imageNum = 0;

        for (int i = 0; i < specialAttacks.length; i++) {
            if (i == addMoves[addNum]) {
                listItems.add(getAdditionalMoveAttacks(specialAttacks[i],
                        specialAttacksImages[imageNum],
                        specialAttacksImages[imageNum + 1],
                        specialAttacksImages[imageNum + 2],
                        specialAttacksImages[imageNum + 3],
                        specialAttacksImages[imageNum + 4]));
                imageNum += 5;
                if (addNum < addMoves.length - 1) {
                    addNum++;
                }
            } else if (i == superMove) {
                listItems.add(getSpecialAttacks(specialAttacks[i],
                        specialAttacksImages[imageNum],
                        specialAttacksImages[imageNum + 1],
                        specialAttacksImages[imageNum + 2]));
                imageNum += 3;
            } else {
                listItems.add(getSpecialAttacks(specialAttacks[i],
                        specialAttacksImages[imageNum],
                        specialAttacksImages[imageNum + 1],
                        specialAttacksImages[imageNum + 2],
                        specialAttacksImages[imageNum + 3],
                        specialAttacksImages[imageNum + 4],
                        specialAttacksImages[imageNum + 5],
                        specialAttacksImages[imageNum + 6],
                        specialAttacksImages[imageNum + 7],
                        specialAttacksImages[imageNum + 8]));
                imageNum += 9;
            }
        }
        return listItems;
    }

    /**
     * Three-icon builder, used only for the super-move row.
     */
    private MovesListItems getSpecialAttacks(String moveName, int iconOne, int iconTwo, int iconThree) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.icon1 = icons[iconOne];
        item.icon2 = icons[iconTwo];
        item.icon3 = icons[iconThree];

        return item;

    }

    /**
     * Bullet-row builder; it fills only add1 to add5, so the icon fields stay unset.
     */
    private MovesListItems getAdditionalMoveAttacks(String moveName, int addOne, int addTwo, int addThree,
                                                    int addFour, int addFive) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.add1 = icons[addOne];
        item.add2 = icons[addTwo];
        item.add3 = icons[addThree];
        item.add4 = icons[addFour];
        item.add5 = icons[addFive];

        return item;

    }

    /**
     * Main-move builder; each argument is a slot number resolved through icons.
     */
    private MovesListItems getSpecialAttacks(String moveName, int iconOne, int iconTwo, int iconThree, int iconFour,
                                             int iconFive, int iconSix, int iconSeven, int iconEight, int iconNine) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.icon1 = icons[iconOne];
        item.icon2 = icons[iconTwo];
        item.icon3 = icons[iconThree];
        item.icon4 = icons[iconFour];
        item.icon5 = icons[iconFive];
        item.icon6 = icons[iconSix];
        item.icon7 = icons[iconSeven];
        item.icon8 = icons[iconEight];
        item.icon9 = icons[iconNine];

        return item;
    }

    /**
     * When the character screen is shown to user refresh data shown
     *
     * @param isVisibleToUser whether or not the screen is visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Refresh the data each time the page is shown to the user. This allows
            // facing side to be switched when another fragment/character is being looked at.
            if (specialAttacksAdapter != null) {
                // The null check covers a visibility change that comes in before onCreateView has
                // created the adapter.
                specialAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
