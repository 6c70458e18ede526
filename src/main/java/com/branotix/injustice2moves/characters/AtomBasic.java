/*
 * Builds the Atom basic-attacks page. onCreateView sets the activity title and favorite check,
 * loads the icon table, then fills a RecyclerView with two parallel move lists, one for facing
 * right and one for facing left. Each list is built by walking a name array alongside a flat
 * icon-index array, where a row consumes three, five or nine indices depending on its position.
 * Tapping any row flips the static DisplayMoves.facingRight flag and rebinds the list, and
 * setUserVisibleHint rebinds again whenever the page is shown.
 */
package com.branotix.injustice2moves.characters;

import android.annotation.SuppressLint;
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

public class AtomBasic extends Fragment {
    /**
     * Icon drawables from ButtonSelectionLayout; every value in the icon tables is an index into
     * this array, so it must be filled before the list builders run.
     */
    private int[] icons;
    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Move positions that get a five-icon row. The entries must be ascending, because the builders
     * match them in order with a single cursor.
     */
    private int[] addMoves;
    /**
     * Base position for the nine-icon rows; the builders use positions jumpAttacks + 3 through
     * jumpAttacks + 6, which is 20 to 23 with the value 17.
     */
    private int jumpAttacks;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_atom);

        TextView header = getActivity().findViewById(R.id.character_title);
        header.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        // This has to come before getBasicAttacks and getBasicAttacksLeft below, since every row
        // builder indexes this array.
        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation());

        itemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecoration);

        // These are set before the builders run because both builders read them; with these values
        // rows 9 to 11 and 13 to 15 take five icons, and rows 20 to 23 take nine.
        addMoves = new int[]{9, 10, 11, 13, 14, 15};
        jumpAttacks = 17;

        // Both direction lists are built up front, so changing direction later only needs a rebind
        // rather than new data.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, jumpAttacks);
        recyclerView.setAdapter(basicAttacksAdapter);

        // The tapped position is ignored: a tap on any row toggles the facing direction for the
        // whole page, swaps the activity's facing image and rebinds every row.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingImageView = getActivity().findViewById(R.id.facing_direction);

                // DisplayMoves.facingRight is static, so this toggle is shared with the other
                // pages that read it.
                if (DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    facingImageView.setImageResource(R.mipmap.player_facing_left);

                    basicAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingImageView.setImageResource(R.mipmap.player_facing_right);

                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }


    private List<MovesListItems> getBasicAttacks(){
        List<MovesListItems> moves = new ArrayList<>();

        // The order here must line up row for row with the icon table below; moving a name shifts
        // which slice of indices it reads.
        String[] moveName = {
                "Rad Jab",
                "Micro Step",
                "Proton Punch",
                "Ion Strike",
                "Double Dose",
                "Photon Phists",
                "Beta Bash",
                "Curie Kick",
                "Atomic Blast",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Fission Fist",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Chemistry Kick",
                "Joule Jab",
                "Micro Slam",
                "Iso Kick",
                "Back Throw",
                "Forward Throw",
                "Atomic Blast",
                "Fission Fist",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"
        };

        // Read cursor into icon; each row advances it by the number of indices it consumed.
        int c = 0;

        // Flat indices into icons: three per ordinary row, five per addMoves row and nine per row
        // in the 20 to 23 range. Its length of 117 must equal the sum of those widths over all 27
        // names, or rows misalign or the read runs past the end.
        int[] icon = {
                0, 0, 5, //Rad Jab
                3, 13, 5, //Micro Step
                2, 13, 5, //Proton Punch
                0, 0, 6, //Ion Strike
                3, 13, 6, //Double Dose
                4, 13, 6, //Photon Phists
                2, 13, 6, //Beta Bash
                0, 0, 8, //Curie Kick
                3, 13, 8, //Atomic Blast
                0, 0, 0, 0, 12, //MB
                0, 0, 0, 14, 8, //Delay
                4, 4, 15, 3, 3, //Cancel
                4, 13, 8, //Fission Fist
                0, 0, 0, 0, 12, //MB
                0, 0, 0, 14, 8, //Delay
                4, 4, 15, 3, 3, //Cancel
                2, 13, 8, //Chem Kick
                1, 13, 5, //Joule Jab
                1, 13, 6, //Micro Slam
                1, 13, 8, //Iso Kick
                0, 0, 0, 0, 9, 15, 5, 13, 8, //Back Throw
                9, 13, 4, 15, 4, 13, 5, 13, 8, //Forw Throw
                0, 0, 3, 3, 12, 15, 2, 3, 12, //Atom Blst
                0, 0, 4, 4, 12, 15, 2, 4, 12, //Fission Fist
                4, 4, 12, //Roll Escape
                1, 13, 12, //Up Air Escape
                3, 13, 12 //Away Air Escape
        };

        // Points at the next addMoves entry still to be matched.
        int moveCount = 0;

        for (int m = 0; m < moveName.length; m++){
            // After the last entry (position 15) matches, moveCount reaches 6; stepping it back to
            // 5 keeps addMoves[moveCount] in bounds, and since m is already past 15, no later row
            // matches again.
            if (moveCount == addMoves.length){
                --moveCount;}

            // Example: at m = 9 the previous nine rows have used 27 indices, so c = 27; the row
            // reads icon[27] to icon[31], and c becomes 32.
            if (m == addMoves[moveCount]){
                moves.add(getAdditionalBasicAttacks(moveName[m], icon[c], icon[c + 1], icon[c + 2], icon[c + 3], icon[c + 4]));
                c = c + 5;
                moveCount = moveCount + 1;
            } else if (m >= jumpAttacks + 3 && m <= jumpAttacks + 6) {
                moves.add(getBounceCancels(moveName[m], icon[c], icon[c + 1], icon[c + 2], icon[c + 3], icon[c + 4], icon[c + 5], icon[c + 6], icon[c + 7], icon[c + 8]));
                c = c + 9;
            } else {
                moves.add(getBasicAttacks(moveName[m], icon[c], icon[c + 1], icon[c + 2]));
                c = c + 3;
            }
        }
            return moves;
    }

    /**
     * Same layout and cursor walk as getBasicAttacks. The table below differs only in entries
     * where the values 3 and 4 are exchanged, which gives the left-facing version.
     */
    private List<MovesListItems> getBasicAttacksLeft(){
        List<MovesListItems> moves = new ArrayList<>();

        String[] moveName = {
                "Rad Jab",
                "Micro Step",
                "Proton Punch",
                "Ion Strike",
                "Double Dose",
                "Photon Phists",
                "Beta Bash",
                "Curie Kick",
                "Atomic Blast",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Fission Fist",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Chemistry Kick",
                "Joule Jab",
                "Micro Slam",
                "Iso Kick",
                "Back Throw",
                "Forward Throw",
                "Atomic Blast",
                "Fission Fist",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"
        };

        int c = 0;

        int[] icon = {
                0, 0, 5, //Rad Jab
                4, 13, 5, //Micro Step
                2, 13, 5, //Proton Punch
                0, 0, 6, //Ion Strike
                4, 13, 6, //Double Dose
                3, 13, 6, //Photon Phists
                2, 13, 6, //Beta Bash
                0, 0, 8, //Curie Kick
                4, 13, 8, //Atomic Blast
                0, 0, 0, 0, 12, //MB
                0, 0, 0, 14, 8, //Delay
                4, 4, 15, 3, 3, //Cancel
                3, 13, 8, //Fission Fist
                0, 0, 0, 0, 12, //MB
                0, 0, 0, 14, 8, //Delay
                4, 4, 15, 3, 3, //Cancel
                2, 13, 8, //Chem Kick
                1, 13, 5, //Joule Jab
                1, 13, 6, //Micro Slam
                1, 13, 8, //Iso Kick
                0, 0, 0, 0, 9, 15, 5, 13, 8, //Back Throw
                9, 13, 3, 15, 3, 13, 5, 13, 8, //Forw Throw
                0, 0, 4, 4, 12, 15, 2, 4, 12, //Atom Blst
                0, 0, 3, 3, 12, 15, 2, 3, 12, //Fission Fist
                3, 3, 12, //Roll Escape
                1, 13, 12, //Up Air Escape
                4, 13, 12 //Away Air Escape
        };

        int moveCount = 0;

        for (int m = 0; m < moveName.length; m++){
            if (moveCount == addMoves.length){
                --moveCount;}

            if (m == addMoves[moveCount]){
                moves.add(getAdditionalBasicAttacks(moveName[m], icon[c], icon[c + 1], icon[c + 2], icon[c + 3], icon[c + 4]));
                c = c + 5;
                moveCount = moveCount + 1;
            } else if (m >= jumpAttacks + 3 && m <= jumpAttacks + 6) {
                moves.add(getBounceCancels(moveName[m], icon[c], icon[c + 1], icon[c + 2], icon[c + 3], icon[c + 4], icon[c + 5], icon[c + 6], icon[c + 7], icon[c + 8]));
                c = c + 9;
            } else {
                moves.add(getBasicAttacks(moveName[m], icon[c], icon[c + 1], icon[c + 2]));
                c = c + 3;
            }
        }
        return moves;
    }

    /**
     * Ordinary row: maps three table indices to drawables in icon1 to icon3.
     */
    private MovesListItems getBasicAttacks(String moveName, int i1, int i2, int i3){
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = moveName;
        moves.icon1 = icons[i1];
        moves.icon2 = icons[i2];
        moves.icon3 = icons[i3];

        return moves;
    }

    /**
     * Five-icon row, stored in add1 to add5 rather than in the icon fields.
     */
    private MovesListItems getAdditionalBasicAttacks(String moveName, int i1, int i2, int i3, int i4, int i5){
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = moveName;
        moves.add1 = icons[i1];
        moves.add2 = icons[i2];
        moves.add3 = icons[i3];
        moves.add4 = icons[i4];
        moves.add5 = icons[i5];

        return moves;
    }

    /**
     * Nine-icon row, stored in icon1 to icon9.
     */
    private MovesListItems getBounceCancels(String moveName, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9){
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = moveName;
        moves.icon1 = icons[i1];
        moves.icon2 = icons[i2];
        moves.icon3 = icons[i3];
        moves.icon4 = icons[i4];
        moves.icon5 = icons[i5];
        moves.icon6 = icons[i6];
        moves.icon7 = icons[i7];
        moves.icon8 = icons[i8];
        moves.icon9 = icons[i9];
        return moves;
    }

    /**
     * Because facingRight is static and can be toggled from another page, rows may be stale when
     * this page comes back into view, and rebinding refreshes them. The null check covers calls
     * made before onCreateView has built the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && basicAttacksAdapter != null){
            basicAttacksAdapter.notifyDataSetChanged();
        }
    }

}
