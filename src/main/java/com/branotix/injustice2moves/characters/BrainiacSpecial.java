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

// This class to inflate fragment layout file for BrainiacSpecial

public class BrainiacSpecial extends Fragment {
    /**
     * Kept as a field so the click listener and setUserVisibleHint can refresh it.
     */
    private SpecialAttacksAdapter specialAttacksAdapter;
    private int[] icons;
    private int[] addMoves;
    private int superMove;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        // find TextView for the character title
        String charTitle = getString(R.string.char_brainiac);
        // The title view lives in the host activity's layout, so it is reached through
        // getActivity().
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(charTitle.toUpperCase());
        // Get character favourite data
        new CheckFavorite(getContext(), getActivity(), charTitle);

        // get icons
        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        // Layout Manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        // The RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);

        // Then set the LayoutManager (need to know what layout manager to use)
        recyclerView.setLayoutManager(mLayoutManager);

        // Add divider to the recycler
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(), ((LinearLayoutManager) mLayoutManager).getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The array of equipment moves and super move which shows specific icons
        addMoves = new int[]{4, 6, 8, 10};         // Meter Burn moves
        // Index of Skull Ship, the last title, which gets a three-icon row. addMoves lists the
        // Meter Burn titles, each placed right after the move it extends.
        superMove = 11;

        // Specify an adapter
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
        recyclerView.setAdapter(specialAttacksAdapter);

        // Handle item clicks
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    // Any tap toggles the static DisplayMoves.facingRight, whatever the position.
                    // notifyDataSetChanged rebinds every row under the new direction.
                    @Override
                    public void onItemClick(View view, int position) {

                        // find the fragment direction
                        final ImageView playerDirection = getActivity().findViewById(R.id.facing_direction);

                        // dependent on which direction fragment is currently facing in
                        if (DisplayMoves.facingRight) {
                            // set global variable to left
                            DisplayMoves.facingRight = false;
                            // change the image
                            playerDirection.setImageResource(R.mipmap.player_facing_left);
                            // update all character data views
                            specialAttacksAdapter.notifyDataSetChanged();
                        }
                        // otherwise we know the fragment is currently facing left
                        else {
                            // set global variable to right
                            DisplayMoves.facingRight = true;
                            // change the image
                            playerDirection.setImageResource(R.mipmap.player_facing_right);
                            // update all character data views
                            specialAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                }));

        return view;
    }

    // Each of these character moves are added to the recycler list when facing Right
    private List<MovesListItems> getSpecialAttacks() {
        // init Information object
        List<MovesListItems> character = new ArrayList<>();

        // get character information
        String[] charTitle = {"(Air) Tendril Swing", "(Air) Close Tendril Swing", "(Air) Far Tendril Swing", "Dox Drill",
                "\u2022 Meter Burn", "Tendril Thrash", "\u2022 Meter Burn", "(Air) Pneumenoid Dive", "\u2022 Meter Burn",
                "Cybernetic Charge", "\u2022 Meter Burn", "Skull Ship"};
        // icons for each move - super move last
        int[] inputs = {0, 0, 0, 0, 0, 0, 2, 3, 5,
                0, 0, 0, 0, 0, 2, 3, 5, 3,
                0, 0, 0, 0, 0, 2, 3, 5, 4,
                0, 0, 0, 0, 0, 0, 2, 4, 6,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 3, 6,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 3, 6,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 3, 4, 8,
                0, 0, 0, 0, 12,
                11, 13, 12};

        // counters
        int addCtr = 0;
        // addCtr walks the flat inputs table. Plain rows take 9 entries, Meter Burn rows 5 and the
        // super row 3. So the first four moves read 0-35, the first Meter Burn 36-40 and Tendril
        // Thrash 41-49. The last Meter Burn reads 78-82 and Skull Ship 83-85, ending at 86, the
        // table's length.
        int move = 0;

        // populate the recycler
        for (int i = 0; i < charTitle.length; i++) {
            // if counter is equal to moves that have an additional equipment moves
            if (i == addMoves[move]) {
                // The equipment check runs before the super check, so superMove must not appear in
                // addMoves. addMoves must be ascending and non-empty, and move stays on its last
                // entry once reached.
                character.add(getAdditionalMoveAttacks(charTitle[i], inputs[addCtr], inputs[addCtr + 1],
                        inputs[addCtr + 2], inputs[addCtr + 3], inputs[addCtr + 4]));
                addCtr += 5;
                // ensure we don't go over max number of moves with equipment attached
                if (move < addMoves.length -1)
                    move += 1;
            }

            // add super move to the list
            else if (i == superMove) {
                // The super row fills only icon1 to icon3.
                character.add(getSpecialAttacks(charTitle[i], inputs[addCtr], inputs[addCtr + 1], inputs[addCtr + 2]));
                addCtr += 3;
            }

            else {
                character.add(getSpecialAttacks(charTitle[i], inputs[addCtr], inputs[addCtr + 1],
                        inputs[addCtr + 2], inputs[addCtr + 3], inputs[addCtr + 4], inputs[addCtr + 5],
                        inputs[addCtr + 6], inputs[addCtr + 7], inputs[addCtr + 8]));
                addCtr += 9;
            }
        }

        return character;
    }

    // Each of these character moves are added to the recycler list when facing Left
    private List<MovesListItems> getSpecialAttacksLeft() {
        // init Information object
        List<MovesListItems> character = new ArrayList<>();

        // get character information
        String[] charTitle = {"(Air) Tendril Swing", "(Air) Close Tendril Swing", "(Air) Far Tendril Swing", "Dox Drill",
                "\u2022 Meter Burn", "Tendril Thrash", "\u2022 Meter Burn", "(Air) Pneumenoid Dive", "\u2022 Meter Burn",
                "Cybernetic Charge", "\u2022 Meter Burn", "Skull Ship"};
        // icons for each move - super move last
        int[] inputs = {0, 0, 0, 0, 0, 0, 2, 4, 5,
                0, 0, 0, 0, 0, 2, 4, 5, 4,
                0, 0, 0, 0, 0, 2, 4, 5, 3,
                0, 0, 0, 0, 0, 0, 2, 3, 6,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 4, 6,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 4, 6,
                0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 4, 3, 8,
                0, 0, 0, 0, 12,
                11, 13, 12};

        // counters
        int addMove = 0;
        // equip and addMove play the roles of move and addCtr in getSpecialAttacks. This inputs
        // table keeps the exact layout of the right-facing one and differs only where 3 and 4 are
        // swapped. An edit to one table needs the matching edit in the other, or the offsets
        // drift.
        int equip = 0;

        // populate the recycler
        for (int i = 0; i < charTitle.length; i++) {
            // if counter is equal to moves that have an additional equipment moves
            if (i == addMoves[equip]) {
                character.add(getAdditionalMoveAttacks(charTitle[i], inputs[addMove], inputs[addMove + 1],
                        inputs[addMove + 2], inputs[addMove + 3], inputs[addMove + 4]));
                addMove += 5;
                // ensure we don't go over max number of moves with equipment attached
                if (equip < addMoves.length -1)
                    equip += 1;
            }

            // add super move to the list
            else if (i == superMove) {
                character.add(getSpecialAttacks(charTitle[i], inputs[addMove], inputs[addMove + 1], inputs[addMove + 2]));
                addMove += 3;
            }

            else {
                character.add(getSpecialAttacks(charTitle[i], inputs[addMove], inputs[addMove + 1],
                        inputs[addMove + 2], inputs[addMove + 3], inputs[addMove + 4], inputs[addMove + 5],
                        inputs[addMove + 6], inputs[addMove + 7], inputs[addMove + 8]));
                addMove += 9;
            }
        }

        return character;
    }

    /**
     * Three-icon overload, used only for the super row.
     */
    private MovesListItems getSpecialAttacks(String title, int input1, int input2, int input3) {
        // init Information object
        MovesListItems info = new MovesListItems();
        // set information
        info.moveTitle = title;
        info.icon1 = icons[input1];
        info.icon2 = icons[input2];
        info.icon3 = icons[input3];

        return info;
    }

    /**
     * Meter Burn rows use add1 to add5.
     */
    private MovesListItems getAdditionalMoveAttacks(String title, int input1, int input2, int input3, int input4, int input5) {
        // init Information object
        MovesListItems info = new MovesListItems();
        // set character information
        info.moveTitle = title;
        // equipment moves specific icons
        info.add1 = icons[input1];
        info.add2 = icons[input2];
        info.add3 = icons[input3];
        info.add4 = icons[input4];
        info.add5 = icons[input5];

        return info;
    }

    /**
     * Nine-icon row for plain moves. Each value must be a valid index into icons, or this throws.
     */
    private MovesListItems getSpecialAttacks(String title, int input1, int input2, int input3, int input4,
                                             int input5, int input6, int input7, int input8, int input9) {
        // init Information object
        MovesListItems info = new MovesListItems();
        // set information
        info.moveTitle = title;
        info.icon1 = icons[input1];
        info.icon2 = icons[input2];
        info.icon3 = icons[input3];
        info.icon4 = icons[input4];
        info.icon5 = icons[input5];
        info.icon6 = icons[input6];
        info.icon7 = icons[input7];
        info.icon8 = icons[input8];
        info.icon9 = icons[input9];

        return info;
    }

    // refresh the list when the fragment becomes visible
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before onCreateView builds the adapter, hence the null check. The
        // direction flag is shared, so a flip made in another fragment shows once this one becomes
        // visible.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && specialAttacksAdapter != null) {
            specialAttacksAdapter.notifyDataSetChanged();
        }
    }
}
