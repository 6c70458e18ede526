/*
 * Builds the Poison Ivy combo page. onCreateView sets the host activity's title, loads the icon
 * table, and builds a right-facing and a left-facing list of 15 combos. Both lists go to
 * ComboAttacksAdapter together with an empty addMoves array. Every combo row takes exactly nine
 * icon indices from a flat table, so each table holds 15 × 9 = 135 entries. Tapping any row flips
 * the static DisplayMoves.facingRight flag, swaps the arrow image and redraws, and the list is
 * also redrawn whenever the page becomes visible.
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

public class PoisonIvyCombos extends Fragment {
    /**
     * A field so the tap listener and setUserVisibleHint can reach it; null until the view is
     * created.
     */
    private ComboAttacksAdapter comboAttacksAdapter;
    /**
     * Filled in onCreateView and read by every row built below; the builders would throw
     * NullPointerException if called before it is set.
     */
    private int[] icons;
    int[] addMoves;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View k2ListRecycler = inflater.inflate(R.layout.character_list_recycler, container, false);

        String CHARACTER = getString(R.string.char_poison);
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(CHARACTER.toUpperCase());
        // Discarded after construction, so any effect comes from its constructor.
        new CheckFavorite(getContext(), getActivity(), CHARACTER);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must come before getComboAttacks and getComboAttacksLeft, which index into this array.
        icons = buttonSelectionLayout.getIcons();

        RecyclerView comboAttacksRecyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        comboAttacksRecyclerView = k2ListRecycler.findViewById(R.id.character_recycler_view);
        comboAttacksRecyclerView.setHasFixedSize(true);
        comboAttacksRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(comboAttacksRecyclerView.getContext(),
                layoutManager.getOrientation());

        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(comboAttacksRecyclerView.getContext(), R.drawable.divider));
        comboAttacksRecyclerView.addItemDecoration(dividerItemDecoration);

        // Created empty on each view creation and passed to the adapter alongside the two lists.
        addMoves = new int[]{};
        // Both lists, one per facing direction, are built now, before the adapter is attached.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        comboAttacksRecyclerView.setAdapter(comboAttacksAdapter);

        comboAttacksRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ImageView directionArrow = getActivity().findViewById(R.id.facing_direction);

                        // Reads and writes the static flag shared with the other character pages,
                        // so the chosen direction carries over when the user switches pages.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            directionArrow.setImageResource(R.mipmap.player_facing_left);
                            comboAttacksAdapter.notifyDataSetChanged();
                        }
                        else {
                            DisplayMoves.facingRight = true;
                            directionArrow.setImageResource(R.mipmap.player_facing_right);
                            comboAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                }
        ));

        return k2ListRecycler;
    }

    /**
     * Pairs each of the 15 names with the next nine table entries, advancing j by 9 per row. For
     * example, move[1] uses entries 9 to 17 and move[14] uses 126 to 134, the table's last index.
     */
    private List<MovesListItems> getComboAttacks() {
        List<MovesListItems> comboAttacks = new ArrayList<>();

        // Every one of the 15 slots is assigned below; a slot left unassigned would produce a row
        // with a null title.
        String[] move = new String[15];
        move[0] = "Out On A Limb";
        move[1] = "Lily of The Valley";
        move[2] = "Evil Root-ine";
        move[3] = "Petty Tree-Son";
        move[4] = "Succulent";
        move[5] = "Dill With It";
        move[6] = "Iris-Pect Nothing";
        move[7] = "Prune The Weak";
        move[8] = "Unbeleafable";
        move[9] = "Thistle Hurt";
        move[10] = "Parsley Responsible";
        move[11] = "Re-Leafed";
        move[12] = "Cyan-ara";
        move[13] = "Lettuce Play";
        move[14] = "Spruced Up";

        // Nine indices per combo, in row order; inserting a combo means adding nine entries at its
        // position and enlarging the name array to match.
        int[] comboAttackIconPosition = {0, 0, 0, 0, 0, 0, 16, 17, 5,
                0, 0, 0, 0, 0, 16, 17, 16, 6, 0, 0, 0, 16, 17, 16,
                17, 16, 8, 0, 0, 0, 16, 17, 16, 1, 13, 8, 0, 0,
                0, 0, 0, 3, 13, 16, 6, 0, 0, 0, 0, 3, 13, 16, 17, 8,
                0, 0, 0, 0, 0, 0, 0, 17, 5, 0, 0, 0, 0, 0,
                0, 17, 16, 8, 0, 0, 0, 3, 13, 17, 2, 13, 6, 3,
                13, 17, 2, 13, 17, 5, 13, 8, 0, 0, 0, 0, 0, 4,
                13, 17, 5, 0, 0, 0, 0, 4, 13, 17, 16, 6, 0, 0,
                0, 0, 4, 13, 17, 16, 8, 0, 0, 0, 0, 0, 0, 0, 19,
                5, 0, 0, 0, 0, 0, 0, 19, 16, 8};

        int j = 0;

        // Iterates over the names, not the table, so extra table entries are ignored while missing
        // ones throw ArrayIndexOutOfBoundsException.
        for (String aMove : move) {
            comboAttacks.add(getComboAttacks(aMove, comboAttackIconPosition[j], comboAttackIconPosition[j + 1],
                    comboAttackIconPosition[j + 2], comboAttackIconPosition[j + 3],
                    comboAttackIconPosition[j + 4], comboAttackIconPosition[j + 5],
                    comboAttackIconPosition[j + 6], comboAttackIconPosition[j + 7],
                    comboAttackIconPosition[j + 8]));
            j = j + 9;
        }
        return comboAttacks;
    }

    /**
     * Mirror of getComboAttacks over the same names, reading a separate 135-entry table for the
     * left-facing icons; both must keep the same combo order so rows line up between directions.
     */
    private List<MovesListItems> getComboAttacksLeft() {
        List<MovesListItems> comboAttacksLeft = new ArrayList<>();

        String[] moveLeft = new String[15];
        moveLeft[0] = "Out On A Limb";
        moveLeft[1] = "Lily of The Valley";
        moveLeft[2] = "Evil Root-ine";
        moveLeft[3] = "Petty Tree-Son";
        moveLeft[4] = "Succulent";
        moveLeft[5] = "Dill With It";
        moveLeft[6] = "Iris-Pect Nothing";
        moveLeft[7] = "Prune The Weak";
        moveLeft[8] = "Unbeleafable";
        moveLeft[9] = "Thistle Hurt";
        moveLeft[10] = "Parsley Responsible";
        moveLeft[11] = "Re-Leafed";
        moveLeft[12] = "Cyan-ara";
        moveLeft[13] = "Lettuce Play";
        moveLeft[14] = "Spruced Up";

        // Same layout as the right-facing table; only some indices differ.
        int[] comboAttackLeftIconPosition = {0, 0, 0, 0, 0, 0, 16, 17, 5,
                0, 0, 0, 0, 0, 16, 17, 16, 6, 0, 0, 0, 16, 17, 16,
                17, 16, 8, 0, 0, 0, 16, 17, 16, 1, 13, 8, 0, 0,
                0, 0, 0, 4, 13, 16, 6, 0, 0, 0, 0, 4, 13, 16, 17, 8,
                0, 0, 0, 0, 0, 0, 0, 17, 5, 0, 0, 0, 0, 0,
                0, 17, 16, 8, 0, 0, 0, 4, 13, 17, 2, 13, 6, 4,
                13, 17, 2, 13, 17, 5, 13, 8, 0, 0, 0, 0, 0, 3,
                13, 17, 5, 0, 0, 0, 0, 3, 13, 17, 16, 6, 0, 0,
                0, 0, 3, 13, 17, 16, 8, 0, 0, 0, 0, 0, 0, 0, 19,
                5, 0, 0, 0, 0, 0, 0, 19, 16, 8};

        int k = 0;

        for (String aMoveLeft : moveLeft) {
            comboAttacksLeft.add(getComboAttacks(aMoveLeft, comboAttackLeftIconPosition[k], comboAttackLeftIconPosition[k + 1],
                    comboAttackLeftIconPosition[k + 2], comboAttackLeftIconPosition[k + 3],
                    comboAttackLeftIconPosition[k + 4], comboAttackLeftIconPosition[k + 5],
                    comboAttackLeftIconPosition[k + 6], comboAttackLeftIconPosition[k + 7],
                    comboAttackLeftIconPosition[k + 8]));
            k = k + 9;
        }
        return comboAttacksLeft;
    }

    /**
     * Overload that builds one row, mapping its nine indices through icons into icon1 to icon9 in
     * order.
     */
    private MovesListItems getComboAttacks(String title, int iconPos1, int iconPos2, int iconPos3,
                                           int iconPos4, int iconPos5, int iconPos6, int iconPos7,
                                           int iconPos8, int iconPos9) {

        MovesListItems comboAttacks = new MovesListItems();
        comboAttacks.moveTitle = title;
        comboAttacks.icon1 = icons[iconPos1];
        comboAttacks.icon2 = icons[iconPos2];
        comboAttacks.icon3 = icons[iconPos3];
        comboAttacks.icon4 = icons[iconPos4];
        comboAttacks.icon5 = icons[iconPos5];
        comboAttacks.icon6 = icons[iconPos6];
        comboAttacks.icon7 = icons[iconPos7];
        comboAttacks.icon8 = icons[iconPos8];
        comboAttacks.icon9 = icons[iconPos9];

        return comboAttacks;
    }

    /**
     * Redraws on becoming visible so the rows reflect a direction change made on another page;
     * skips the call when onCreateView has not yet created the adapter.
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
