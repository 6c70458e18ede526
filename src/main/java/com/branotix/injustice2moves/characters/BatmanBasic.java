/*
 * Shows Batman's basic attacks in a RecyclerView and flips them between facing right and facing
 * left when any row is tapped. It builds two parallel lists of MovesListItems by walking a list of
 * move names alongside a flat table of icon indices, taking five, nine or three indices per row,
 * and maps each index through the icons array from ButtonSelectionLayout. The addMoves positions
 * and the jump-attack position 17 given to BasicAttacksAdapter must agree with the builders, since
 * the adapter picks each row's layout from those same positions. Facing state lives in the static
 * DisplayMoves.facingRight flag, which the tap handler flips before asking the adapter to rebind.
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

public class BatmanBasic extends Fragment {

    /**
     * Kept as a field so the tap handler and setUserVisibleHint can ask it to rebind.
     */
    private BasicAttacksAdapter basicAttacksAdapter;

    /**
     * Drawable ids; every number in the image tables below is an index into this array.
     */
    private int [] icons;
    /**
     * Positions of five-icon rows, read both by the list builders and by the adapter, and assigned
     * before either builder runs.
     */
    private int [] addMoves;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_batman);

        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonIcons = new ButtonSelectionLayout(getActivity());
        // Has to be filled before getBasicAttacks runs, since every row helper indexes into it.
        icons = buttonIcons.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Adds divider between list items
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation());

        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(),R.drawable.divider));

        recyclerView.addItemDecoration(dividerItemDecoration);

        // Rows 9 to 11 and 13 to 15 are the bulleted follow-ups after Kryptonite Strike and
        // Tumbler; the list must stay ascending for the builders' single forward scan.
        addMoves = new int [] {9,10,11,13,14,15};

        // 17 puts the air bar on Brutal Knee; with no shift the adapter makes 20 to 23 double rows
        // and 24 the quick bar, matching the nine-icon rows the builders make for 20 to 23.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, 17);

        recyclerView.setAdapter(basicAttacksAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView image = getActivity().findViewById(R.id.facing_direction);
                // Any tap toggles the shared facing flag, swaps the facing picture and rebinds
                // every row from the other list.
                if (DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    image.setImageResource(R.mipmap.player_facing_left);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
                else{
                    DisplayMoves.facingRight = true;
                    image.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));
        return rootView;
    }

    private List<MovesListItems> getBasicAttacks() {

        List<MovesListItems> basicAttacks = new ArrayList<>();

        String[] moveNames = {
                "Palm Strike",
                "Crusader Kick",
                "Low Jab",
                "Hammer Fist",
                "Batarang Swipe",
                "Face Bash",
                "Rising Gauntlet",
                "Broken Strike",
                "Kryptonite Strike",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Tumbler",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Cape Sweep",
                "Brutal Knee",
                "Straight Kick",
                "Flip Kick",
                "Back Throw",
                "Forward Throw",
                "Kryptonian Strike",
                "Tumbler",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape",
        };

        // Consumed in order with no row markers, so each row's slice is fixed by its kind: 5
        // indices for an addMoves row, 9 for rows 20 to 23 and 3 otherwise; one count out of place
        // shifts every later row.
        int[] image = {
                0, 0, 5, 3, 13, 5, 2, 13, 5,
                0, 0, 6, 3, 13, 6, 4, 13, 6, 2, 13, 6,
                0, 0, 8, 3, 13, 8,
                0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 4,
                13, 8,
                0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8,
                1, 13, 5, 1, 13, 6, 1, 13, 8,
                0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 4, 15, 4, 13, 5,
                13, 8,
                0, 0, 3, 3, 12,
                15, 2, 3,
                12, 0, 0, 4, 4, 12,
                15, 2, 4, 12, 4, 4, 12,
                1, 13, 12,
                3, 13, 12
        };

        // pIcon is the read cursor into image; addCount points at the next addMoves position to
        // match.
        int pIcon = 0, addCount = 0;

        for (int g = 0; g < moveNames.length; g++) {

            // After the last entry addCount stays put, so later rows keep comparing against 15 and
            // the index never leaves the array. Rows 0 to 8 take three indices each, so pIcon is
            // 27 when g reaches 9 and the first five-icon slice starts.
            if (g == addMoves[addCount]) {
                basicAttacks.add(getAdditionalBasicAttacks(moveNames[g], image[pIcon], image[pIcon + 1], image[pIcon + 2], image[pIcon + 3], image[pIcon + 4]));
                pIcon += 5;

                if(addCount < addMoves.length - 1){
                    addCount += 1;
                }
            }
            else if (g >= 20 && g <= 23) {
                basicAttacks.add(getBounceCancels(moveNames[g], image[pIcon], image[pIcon + 1], image[pIcon + 2], image[pIcon + 3], image[pIcon + 4], image[pIcon + 5], image[pIcon + 6], image[pIcon + 7], image[pIcon + 8]));
                pIcon += 9;
            }
            else {
                basicAttacks.add(getBasicAttacks(moveNames[g], image[pIcon], image[pIcon + 1], image[pIcon + 2]));
                pIcon += 3;
            }
        }
        return basicAttacks;
    }

    private List<MovesListItems> getBasicAttacksLeft() {

        List<MovesListItems> basicAttacksLeft = new ArrayList<>();

        String[] moveNames = {
                "Palm Strike",
                "Crusader Kick",
                "Low Jab",
                "Hammer Fist",
                "Batarang Swipe",
                "Face Bash",
                "Rising Gauntlet",
                "Broken Strike",
                "Kryptonite Strike",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Tumbler",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Cape Sweep",
                "Brutal Knee",
                "Straight Kick",
                "Flip Kick",
                "Back Throw",
                "Forward Throw",
                "Kryptonian Strike",
                "Tumbler",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape",
        };

        // Same row kinds and slice sizes as the right-facing table, with some icon indices changed
        // for the other side.
        int[] image = {
                0, 0, 5, 4, 13, 5, 2, 13, 5,
                0, 0, 6, 4, 13, 6, 3, 13, 6, 2, 13, 6,
                0, 0, 8, 4, 13, 8,
                0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 3,
                13, 8,
                0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8,
                1, 13, 5, 1, 13, 6, 1, 13, 8,
                0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 3, 15, 3, 13, 5,
                13, 8,
                0, 0, 4, 4, 12,
                15, 2, 4,
                12, 0, 0, 3, 3, 12,
                15, 2, 3, 12, 3, 3, 12,
                1, 13, 12,
                4, 13, 12
        };

        int pIcon = 0, addCount = 0;

        // Same walk as getBasicAttacks, so both lists line up position by position as the adapter
        // expects.
        for (int g = 0; g < moveNames.length; g++) {

            if (g == addMoves[addCount]) {
                basicAttacksLeft.add(getAdditionalBasicAttacks(moveNames[g], image[pIcon], image[pIcon + 1], image[pIcon + 2], image[pIcon + 3], image[pIcon + 4]));
                pIcon += 5;

                if(addCount < addMoves.length - 1){
                    addCount += 1;
                }
            }
            else if (g >= 20 && g <= 23) {
                basicAttacksLeft.add(getBounceCancels(moveNames[g], image[pIcon], image[pIcon + 1], image[pIcon + 2], image[pIcon + 3], image[pIcon + 4], image[pIcon + 5], image[pIcon + 6], image[pIcon + 7], image[pIcon + 8]));
                pIcon += 9;
            }
            else {
                basicAttacksLeft.add(getBasicAttacks(moveNames[g], image[pIcon], image[pIcon + 1], image[pIcon + 2]));
                pIcon += 3;
            }
        }
        return basicAttacksLeft;
    }

    /**
     * Three-icon row; an index outside icons throws ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getBasicAttacks(String name, int image1, int image2, int image3) {
        MovesListItems basicAttacks = new MovesListItems();
        basicAttacks.moveTitle = name;
        basicAttacks.icon1 = icons[image1];
        basicAttacks.icon2 = icons[image2];
        basicAttacks.icon3 = icons[image3];
        return basicAttacks;
    }

    /**
     * Fills only the add slots, which the adapter binds for addMoves rows.
     */
    private MovesListItems getAdditionalBasicAttacks(String name, int image1, int image2, int image3, int image4, int image5) {
        MovesListItems basicAttacks = new MovesListItems();
        basicAttacks.moveTitle = name;
        basicAttacks.add1 = icons[image1];
        basicAttacks.add2 = icons[image2];
        basicAttacks.add3 = icons[image3];
        basicAttacks.add4 = icons[image4];
        basicAttacks.add5 = icons[image5];
        return basicAttacks;
    }

    /**
     * Nine-icon row; the adapter reads icon4 to icon9 only for its double rows.
     */
    private MovesListItems getBounceCancels(String name, int image1, int image2, int image3, int image4, int image5, int image6, int image7, int image8, int image9) {
        MovesListItems basicAttacks = new MovesListItems();
        basicAttacks.moveTitle = name;
        basicAttacks.icon1 = icons[image1];
        basicAttacks.icon2 = icons[image2];
        basicAttacks.icon3 = icons[image3];
        basicAttacks.icon4 = icons[image4];
        basicAttacks.icon5 = icons[image5];
        basicAttacks.icon6 = icons[image6];
        basicAttacks.icon7 = icons[image7];
        basicAttacks.icon8 = icons[image8];
        basicAttacks.icon9 = icons[image9];
        return basicAttacks;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers calls made before onCreateView has built the adapter; rebinding on
        // show picks up a facing flag changed while this page was hidden.
        if (isVisibleToUser && basicAttacksAdapter != null) {
            basicAttacksAdapter.notifyDataSetChanged();
        }
    }
}
