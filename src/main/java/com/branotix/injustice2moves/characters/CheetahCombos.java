/*
 * Builds the Cheetah combos page: a divided vertical RecyclerView whose rows come from two
 * hard-coded 17-row tables of nine icon indices each, one table for each list passed to
 * ComboAttacksAdapter. onCreateView loads icons first, because getComboAttacks and
 * getComboAttacksLeft index into it while building rows, and then creates the adapter with an
 * empty addMoves array. Tapping any row flips the static DisplayMoves.facingRight flag shared with
 * the other Cheetah pages, updates the facing image in the host activity and redraws the list.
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

public class CheetahCombos extends Fragment {

    /**
     * Empty here and only passed to the adapter; unlike in CheetahBasic, no row builder reads it.
     */
    int[] addMoves;

    /**
     * Package-private and null until onCreateView; the click listener and setUserVisibleHint both
     * refresh it.
     */
    ComboAttacksAdapter comboAttacksAdapter;

    /**
     * Lookup table for every moveInts entry; the combo tables use values up to 27, so it needs at
     * least 28 entries.
     */
    private int[] icons;


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_cheetah);

        // The title view belongs to the host activity, so getActivity() must be non-null when this
        // runs.
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must come before the adapter construction below, since both list builders read icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        addMoves = new int[]{};

        // The no-argument getComboAttacks builds the whole first list; the nine-argument overload
        // of the same name builds one row.
        comboAttacksAdapter = new ComboAttacksAdapter(
                getComboAttacks(), getComboAttacksLeft(), addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);

        // Any tap, whatever its position, toggles the shared flag, and the adapter is notified in
        // both branches.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {

                    public void onItemClick(View view, int position) {
                        ImageView facingDirection =
                                getActivity().findViewById(R.id.facing_direction);

                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;

                            facingDirection.setImageResource(R.mipmap.player_facing_left);
                            comboAttacksAdapter.notifyDataSetChanged();

                        } else {
                            DisplayMoves.facingRight = true;

                            facingDirection.setImageResource(
                                    R.mipmap.player_facing_right);
                            comboAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                }));
        return rootView;
    }

    private List<MovesListItems> getComboAttacks() {

        List<MovesListItems> movesList = new ArrayList<>();

        // Fixed at 17 slots; the loop runs once per title, so the table below must hold exactly 17
        // × 9 = 153 entries.
        String[] moveTitles = new String[17];

        moveTitles[0] = "Minerva's Might";
        moveTitles[1] = "Beauty And The Beast";
        moveTitles[2] = "Man Eater";
        moveTitles[3] = "Inner Beast";
        moveTitles[4] = "Relentless Huntress";
        moveTitles[5] = "Savage Ways";
        moveTitles[6] = "Violent Tendencies";
        moveTitles[7] = "Cruel Encounter";
        moveTitles[8] = "Ripping Flesh";
        moveTitles[9] = "Silent Stalker";
        moveTitles[10] = "Graceful Hunter";
        moveTitles[11] = "Spotted Carnivore";
        moveTitles[12] = "Quick Kill";
        moveTitles[13] = "Prey On The Weak";
        moveTitles[14] = "Slaughter";
        moveTitles[15] = "Deadly Elegance";
        moveTitles[16] = "Blood Ritual";

        // Row-major table where row i holds the nine icon indices for moveTitles[i]; many rows
        // begin with a run of 0 entries, each resolving to icons[0].
        int[] moveInts = {
                0, 0, 0, 0, 0, 0, 0, 16, 5,
                0, 0, 0, 0, 0, 0, 16, 16, 6,
                0, 0, 0, 0, 0, 0, 0, 16, 6,
                0, 0, 0, 0, 16, 17, 5, 13, 8,
                0, 0, 0, 0, 0, 3, 13, 16, 5,
                0, 0, 3, 13, 16, 16, 2, 13, 8,
                0, 0, 0, 0, 0, 3, 13, 16, 6,
                0, 0, 3, 13, 16, 17, 5, 13, 8,
                0, 0, 0, 0, 0, 0, 0, 17, 6,
                0, 0, 0, 0, 0, 0, 17, 17, 8,
                0, 0, 0, 3, 13, 17, 5, 13, 8,
                0, 3, 13, 17, 5, 13, 19, 26, 3,
                0, 3, 13, 17, 5, 13, 19, 25, 2,
                0, 0, 0, 0, 0, 4, 13, 17, 8,
                0, 0, 4, 13, 17, 19, 5, 13, 8,
                0, 0, 0, 0, 0, 0, 0, 19, 8,
                0, 0, 0, 0, 0, 0, 19, 19, 6};

        // Advances by 9 per title, so title i starts at 9 × i; for example, i = 3 reads
        // moveInts[27] to moveInts[35], giving 0, 0, 0, 0, 16, 17, 5, 13, 8.
        int arrayRows = 0;

        for (int i = 0; i < moveTitles.length; i++) {

            movesList.add(getComboAttacks(moveTitles[i],
                    moveInts[arrayRows],
                    moveInts[arrayRows + 1],
                    moveInts[arrayRows + 2],
                    moveInts[arrayRows + 3],
                    moveInts[arrayRows + 4],
                    moveInts[arrayRows + 5],
                    moveInts[arrayRows + 6],
                    moveInts[arrayRows + 7],
                    moveInts[arrayRows + 8]));

            arrayRows += 9;
        }
        return movesList;
    }

    /**
     * Same 17 titles and nine-entry walk as getComboAttacks, with some table entries differing;
     * titles must stay in the same order in both methods so rows line up.
     */
    private List<MovesListItems> getComboAttacksLeft() {

        List<MovesListItems> movesList = new ArrayList<>();

        String[] moveTitles = new String[17];

        moveTitles[0] = "Minerva's Might";
        moveTitles[1] = "Beauty And The Beast";
        moveTitles[2] = "Man Eater";
        moveTitles[3] = "Inner Beast";
        moveTitles[4] = "Relentless Huntress";
        moveTitles[5] = "Savage Ways";
        moveTitles[6] = "Violent Tendencies";
        moveTitles[7] = "Cruel Encounter";
        moveTitles[8] = "Ripping Flesh";
        moveTitles[9] = "Silent Stalker";
        moveTitles[10] = "Graceful Hunter";
        moveTitles[11] = "Spotted Carnivore";
        moveTitles[12] = "Quick Kill";
        moveTitles[13] = "Prey On The Weak";
        moveTitles[14] = "Slaughter";
        moveTitles[15] = "Deadly Elegance";
        moveTitles[16] = "Blood Ritual";

        // Values here reach 27 (row 11), one above the other table's highest value of 26, and it
        // is this table that sets the minimum size of icons.
        int[] moveInts = {
                0, 0, 0, 0, 0, 0, 0, 16, 5,
                0, 0, 0, 0, 0, 0, 16, 16, 6,
                0, 0, 0, 0, 0, 0, 0, 16, 6,
                0, 0, 0, 0, 16, 17, 5, 13, 8,
                0, 0, 0, 0, 0, 4, 13, 16, 5,
                0, 0, 4, 13, 16, 16, 2, 13, 8,
                0, 0, 0, 0, 0, 4, 13, 16, 6,
                0, 0, 4, 13, 16, 17, 5, 13, 8,
                0, 0, 0, 0, 0, 0, 0, 17, 6,
                0, 0, 0, 0, 0, 0, 17, 17, 8,
                0, 0, 0, 4, 13, 17, 5, 13, 8,
                0, 4, 13, 17, 5, 13, 19, 27, 4,
                0, 4, 13, 17, 5, 13, 19, 25, 2,
                0, 0, 0, 0, 0, 3, 13, 17, 8,
                0, 0, 3, 13, 17, 19, 5, 13, 8,
                0, 0, 0, 0, 0, 0, 0, 19, 8,
                0, 0, 0, 0, 0, 0, 19, 19, 6};

        int arrayRows = 0;

        for (int i = 0; i < moveTitles.length; i++) {

            movesList.add(getComboAttacks(moveTitles[i],
                    moveInts[arrayRows],
                    moveInts[arrayRows + 1],
                    moveInts[arrayRows + 2],
                    moveInts[arrayRows + 3],
                    moveInts[arrayRows + 4],
                    moveInts[arrayRows + 5],
                    moveInts[arrayRows + 6],
                    moveInts[arrayRows + 7],
                    moveInts[arrayRows + 8]));

            arrayRows += 9;
        }
        return movesList;
    }

    /**
     * Indexes icons once per argument; any index at or past icons.length throws
     * ArrayIndexOutOfBoundsException while the list is being built, before the adapter exists.
     */
    private MovesListItems getComboAttacks(String moveTitle,
                                                       int moveIcon1,
                                                       int moveIcon2,
                                                       int moveIcon3,
                                                       int moveIcon4,
                                                       int moveIcon5,
                                                       int moveIcon6,
                                                       int moveIcon7,
                                                       int moveIcon8,
                                                       int moveIcon9) {

        MovesListItems comboAttacks = new MovesListItems();
        comboAttacks.moveTitle = moveTitle;

        comboAttacks.icon1 = icons[moveIcon1];
        comboAttacks.icon2 = icons[moveIcon2];
        comboAttacks.icon3 = icons[moveIcon3];
        comboAttacks.icon4 = icons[moveIcon4];
        comboAttacks.icon5 = icons[moveIcon5];
        comboAttacks.icon6 = icons[moveIcon6];
        comboAttacks.icon7 = icons[moveIcon7];
        comboAttacks.icon8 = icons[moveIcon8];
        comboAttacks.icon9 = icons[moveIcon9];

        return comboAttacks;
    }

    /**
     * Redraws rows when the page becomes visible so a facing change made on another page shows;
     * skipped while the adapter is still null.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && comboAttacksAdapter != null) {
            comboAttacksAdapter.notifyDataSetChanged();
        }
    }
}
