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

/**
 * Lists Leonardo's combo attacks, building one list for facing right and a mirrored one for facing
 * left. Tapping any row flips the shared DisplayMoves.facingRight flag.
 */
public class TMNTLCombos extends Fragment {

    private ComboAttacksAdapter comboAttacksAdapter;

    /**
     * Icon resources from ButtonSelectionLayout. Every number in the icon sequences is an index
     * into this array.
     */
    private int[] icons;

    //Keep track of positions of an additional moves than require a different numbers of icons
    int[] addMoves;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_leornardo);
        // The title view is in the host activity, not in this fragment's layout.
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        // Constructed only for its side effects. It is passed the team name, not Leonardo's.
        new CheckFavorite(getContext(), getActivity(), getString(R.string.char_tmnt));

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must be filled before the adapter is created, because building the lists indexes into
        // icons.
        icons = buttonSelectionLayout.getIcons();

        // Gets the RecyclerView from the character list recycler layout
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        //Leonardo has no additional moves
        addMoves = new int[0];

        // addMoves has to be assigned before this call. If it were left null, the length check in
        // the list builders would throw. Both lists are built only once, here.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);

        //Listen for user input for the item that was clicked on
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    // Any row toggles the facing direction; the tapped position is not used.
                    @Override
                    public void onItemClick(View view, int position) {

                        // Also in the activity layout, not in rootView.
                        ImageView facingView = getActivity().findViewById(R.id.facing_direction);

                        //Swap to facing left
                        if (DisplayMoves.facingRight) {
                            // The flag is static, so other pages see the change too and refresh in
                            // setUserVisibleHint.
                            DisplayMoves.facingRight = false;
                            facingView.setImageResource(R.mipmap.player_facing_left);
                            // Full refresh so every row is rebound for the new direction.
                            comboAttacksAdapter.notifyDataSetChanged();
                            //Swap to facing right
                        } else {
                            DisplayMoves.facingRight = true;
                            facingView.setImageResource(R.mipmap.player_facing_right);
                            comboAttacksAdapter.notifyDataSetChanged();
                        }
                    }

                }));

        return rootView;
    }

    /**
     * Combine the information for each combo into a list of MovesListItems objects
     *
     * @return A list of MoveListItems objects
     */
    private List<MovesListItems> getComboAttacks() {
        List<MovesListItems> list = new ArrayList<>();
        String[] names = {"Totally Tubular", "Hellacious", "Radical",
                "Stick Together", "Big Apple, 3 A.M.", "Wicked", "Righteous",
                "Family Values", "Slice And Dice", "Secret of The Ooze", "Watch It Fool"};
        // Read in groups of nine per move, in the same order as names, so 11 moves x 9 = 99
        // entries. Shorter inputs are padded with leading 0 entries so each move's inputs end in
        // the ninth slot. A move listed in addMoves would take only five entries.
        int[] iconSequence = new int[]{0, 0, 0, 0, 0, 0,
                0, 16, 5,
                0, 0, 0, 0, 0, 0,
                16, 16, 6,
                0, 0, 0, 0, 0, 0,
                0, 16, 8,
                0, 0, 0, 0, 0,
                3, 13, 16, 6, 0, 0, 0, 0,
                3, 13, 16, 17, 8,
                0, 0, 0, 0, 0, 0, 0,
                17, 5,
                0, 0, 0, 0, 17, 16, 2, 13, 8,
                0, 0, 0, 0, 17, 16, 1, 13, 8,
                0, 0, 0, 0, 0, 3, 13, 17, 8,
                0, 0, 0, 0, 0, 4, 13, 17, 5,
                0, 0, 0, 0, 4, 13, 17, 16, 8};

        // i is the read position in iconSequence and j is the current index into addMoves.
        int i = 0;
        int j = 0;
        for (int x = 0; x < names.length; x++) {
            // addMoves must be ascending and within the range of names. j stops at its last
            // element, so as x rises each listed position matches once. An empty addMoves never
            // enters this branch.
            if (addMoves.length > 0 && x == addMoves[j]) {
                MovesListItems movesListItems = getAdditionalMoveAttacks(names[x], iconSequence[i],
                        iconSequence[i + 1], iconSequence[i + 2], iconSequence[i + 3],
                        iconSequence[i + 4]);

                list.add(movesListItems);
                // Additional moves use five entries instead of nine.
                i = i + 5;
                //Check if not at the last element in the addMoves array
                if (j < addMoves.length - 1) {
                    j++;
                }
            } else {
                MovesListItems movesListItems = getComboAttacks(names[x], iconSequence[i], iconSequence[i + 1], iconSequence[i + 2],
                        iconSequence[i + 3], iconSequence[i + 4], iconSequence[i + 5], iconSequence[i + 6], iconSequence[i + 7],
                        iconSequence[i + 8]);
                list.add(movesListItems);
                //Increase the counter by the amount of inputs
                i = i + 9;
            }
        }

        return list;
    }

    /**
     * Combine the information for each combo into a list of MovesListItems objects
     * Mirror for facing left
     *
     * @return A list of MoveListItems objects
     */
    private List<MovesListItems> getComboAttacksLeft() {
        List<MovesListItems> list = new ArrayList<>();
        String[] names = {"Totally Tubular", "Hellacious", "Radical",
                "Stick Together", "Big Apple, 3 A.M.", "Wicked", "Righteous",
                "Family Values", "Slice And Dice", "Secret of The Ooze", "Watch It Fool"};
        // Same layout as getComboAttacks. The only difference is that 3 and 4 are exchanged in
        // five of the moves. Both arrays must keep the same length and move order.
        int[] iconSequence = new int[]{0, 0, 0, 0, 0, 0,
                0, 16, 5,
                0, 0, 0, 0, 0, 0,
                16, 16, 6,
                0, 0, 0, 0, 0, 0,
                0, 16, 8,
                0, 0, 0, 0, 0,
                4, 13, 16, 6, 0, 0, 0, 0,
                4, 13, 16, 17, 8,
                0, 0, 0, 0, 0, 0, 0,
                17, 5,
                0, 0, 0, 0, 17, 16, 2, 13, 8,
                0, 0, 0, 0, 17, 16, 1, 13, 8,
                0, 0, 0, 0, 0, 4, 13, 17, 8,
                0, 0, 0, 0, 0, 3, 13, 17, 5,
                0, 0, 0, 0, 3, 13, 17, 16, 8};

        int i = 0;
        int j = 0;
        for (int x = 0; x < names.length; x++) {
            if (addMoves.length > 0 && x == addMoves[j]) {
                MovesListItems movesListItems = getAdditionalMoveAttacks(names[x], iconSequence[i],
                        iconSequence[i + 1], iconSequence[i + 2], iconSequence[i + 3],
                        iconSequence[i + 4]);

                list.add(movesListItems);
                i = i + 5;
                //Check if not at the last element in the addMoves array
                if (j < addMoves.length - 1) {
                    j++;
                }
            } else {
                MovesListItems movesListItems = getComboAttacks(names[x], iconSequence[i], iconSequence[i + 1], iconSequence[i + 2],
                        iconSequence[i + 3], iconSequence[i + 4], iconSequence[i + 5], iconSequence[i + 6], iconSequence[i + 7],
                        iconSequence[i + 8]);
                list.add(movesListItems);

                //Increase the counter by the amount of inputs
                i = i + 9;
            }

        }

        return list;
    }

    /**
     * Store the information for a move in a MovesListItems objects
     *
     * @param name The name of the move
     * @param i1   The position/index of the icon that represents the first button
     * @param i2   The position/index of the icon that represents the second button
     * @param i3   The position/index of the icon that represents the third button
     * @param i4   The position/index of the icon that represents the forth button
     * @param i5   The position/index of the icon that represents the fifth button
     * @param i6   The position/index of the icon that represents the sixth button
     * @param i7   The position/index of the icon that represents the seventh button
     * @param i8   The position/index of the icon that represents the eighth button
     * @param i9   The position/index of the icon that represents the ninth button
     * @return A MoveListItems that represents a combo attack
     */
    private MovesListItems getComboAttacks(String name, int i1, int i2, int i3, int i4, int i5, int i6, int i7,
                                           int i8, int i9) {

        // Each argument is an index into icons and must be below its length, or this throws
        // ArrayIndexOutOfBoundsException.
        MovesListItems newItem = new MovesListItems();
        newItem.moveTitle = name;
        newItem.icon1 = icons[i1];
        newItem.icon2 = icons[i2];
        newItem.icon3 = icons[i3];
        newItem.icon4 = icons[i4];
        newItem.icon5 = icons[i5];
        newItem.icon6 = icons[i6];
        newItem.icon7 = icons[i7];
        newItem.icon8 = icons[i8];
        newItem.icon9 = icons[i9];

        return newItem;
    }

    /**
     * Store the information for a move in a MovesListItems objects
     * Additional moves contain fewer than 9 icons
     *
     * @param name The name of the move
     * @param i1   The position/index of the icon that represents the first button
     * @param i2   The position/index of the icon that represents the second button
     * @param i3   The position/index of the icon that represents the third button
     * @param i4   The position/index of the icon that represents the forth button
     * @param i5   The position/index of the icon that represents the fifth button
     * @return A MoveListItems that represents an additional combo attack
     */
    private MovesListItems getAdditionalMoveAttacks(String name, int i1, int i2, int i3, int i4, int i5) {

        // Fills add1 to add5 rather than icon1 to icon9.
        MovesListItems newItem = new MovesListItems();
        newItem.moveTitle = name;
        newItem.add1 = icons[i1];
        newItem.add2 = icons[i2];
        newItem.add3 = icons[i3];
        newItem.add4 = icons[i4];
        newItem.add5 = icons[i5];

        return newItem;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The hint can arrive before onCreateView, while the adapter is still null. Refreshing
        // when visible picks up a facing change made on another page.
        if (visible && comboAttacksAdapter != null) {
            comboAttacksAdapter.notifyDataSetChanged();
        }
    }
}
