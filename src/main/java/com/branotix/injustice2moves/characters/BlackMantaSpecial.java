/*
 * Builds Black Manta's special-attack list for both facings and shares the facing flag in
 * DisplayMoves with the power-move page. onCreateView loads the icon table and sets addMoves and
 * superMove. getSpecialAttacks and getSpecialAttacksLeft then walk 19 titles and a flat table of
 * icon indices, and for each row choose between a five-icon add row, a three-icon super row and a
 * nine-icon row. Both lists and the markers go to a SpecialAttacksAdapter. Tapping any row flips
 * the flag and redraws, and so does the page becoming visible.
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

public class BlackMantaSpecial extends Fragment {

    /**
     * Kept as a field so the tap listener and setUserVisibleHint can redraw the list later.
     */
    private SpecialAttacksAdapter specialAttacksAdapter;
    /**
     * Values from ButtonSelectionLayout.getIcons(). Every mIcons entry is an index into it, with
     * 13 the largest used here.
     */
    private int[] icons;
    /**
     * Must be ascending and non-empty, because the builders index it without a length check.
     */
    private int[] addMoves;
    /**
     * The single row index that takes the three-icon branch.
     */
    private int superMove;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(
                R.layout.character_list_recycler, container, false);


        String mCharacterName = this.getString(R.string.char_blackmanta);


        // Looked up in the host activity, so the activity's layout must contain character_title.
        TextView characterImage = getActivity().findViewById(R.id.character_title);
        characterImage.setText(mCharacterName.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), mCharacterName);


        // Filled before the lists are built, because every factory reads icons.
        icons = new ButtonSelectionLayout(this.getActivity()).getIcons();

        //use LinearLayoutManager to manage layout
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView mRecyclerView = rootView.findViewById(R.id.character_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecor = new DividerItemDecoration(mRecyclerView.getContext(), layoutManager.getOrientation());
        itemDecor.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.divider));
        mRecyclerView.addItemDecoration(itemDecor);

        //moves with additional buttons and the super move
        addMoves = new int[]{1, 3, 5, 7, 9, 11, 13, 15, 17};
        // Odd rows 1-17 are the Meter Burn rows, with five icons each. Row 18 is the super, and
        // even rows 0-16 fall through to the nine-icon case.
        superMove = 18;

        //add items to special attacks adapter
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
        // Both lists are built once. Tapping only triggers a redraw and never rebuilds them.
        mRecyclerView.setAdapter(specialAttacksAdapter);


        //add onClick to RecyclerView to swap left and right images
        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Any row acts as the toggle, since position is not read. The arrow image
                        // belongs to the host activity.
                        ImageView imageView = getActivity().findViewById(R.id.facing_direction);

                        // Static flag, also read and written by BlackMantaPower.
                        if (DisplayMoves.facingRight) {
                            //change to facing left
                            DisplayMoves.facingRight = false;
                            imageView.setImageResource(R.mipmap.player_facing_left);
                            // Rebinds the rows under the new direction.
                            specialAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            imageView.setImageResource(R.mipmap.player_facing_right);
                            specialAttacksAdapter.notifyDataSetChanged();
                        }

                    }

                })
        );

        return rootView;
    }

    /**
     * Builds the right-facing list in title order. count moves through mIcons by 5, 3 or 9 per row
     * depending on the branch taken, and no descriptions are set on these items.
     */
    private List<MovesListItems> getSpecialAttacks() {
        List<MovesListItems> specialAttacks = new ArrayList<>();


        // 19 titles, alternating an attack and its Meter Burn follow-up, ending with the super at
        // index 18.
        String[] mTitles = new String[]{
                "Manta Rays",
                "\u2022 Meter Burn",
                "Shark Attack",
                "\u2022 Meter Burn",
                "(Air) Shark Attack",
                "\u2022 Meter Burn",
                "Torpedo Cannon",
                "\u2022 Meter Burn",
                "(Air) Torpedo Cannon",
                "\u2022 Meter Burn",
                "Rising Tide",
                "\u2022 Meter Burn",
                "Harpoon",
                "\u2022 Meter Burn",
                "(Air) Harpoon",
                "\u2022 Meter Burn",
                "(Air) Close Harpoon",
                "\u2022 Meter Burn",
                "Speared And Seared"
        };

        // Length must be 9×9 (even rows) + 9×5 (Meter Burn rows) + 3 (super) = 129. The
        // four-per-line layout does not line up with row boundaries, and each row starts where the
        // previous one stopped.
        int[] mIcons = new int[]{
                0, 0, 0, 0,
                0, 0, 3, 4,
                5, 0, 0, 0,
                0, 12, 0, 0,
                0, 0, 0, 0,
                3, 4, 6, 0,
                0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 3, 4,
                6, 0, 0, 0,
                0, 12, 0, 0,
                0, 0, 0, 0,
                2, 3, 6, 0,
                0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 2, 3,
                6, 0, 0, 0,
                0, 12, 0, 0,
                0, 0, 0, 0,
                2, 4, 8, 0,
                0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 2, 3,
                8, 0, 0, 0,
                0, 12, 0, 0,
                0, 0, 0, 0,
                2, 3, 8, 0,
                0, 0, 0, 12,
                0, 0, 0, 0,
                0, 2, 3, 8,
                2, 0, 0, 0,
                0, 12, 11, 13,
                12};

        int count = 0;
        int addCount = 0;

        //loop through icons based on attacks with three buttons
        for (int i = 0; i < mTitles.length; i++) {


            // Checked before superMove, so an index listed in both would be treated as an add row.
            if (i == addMoves[addCount]) { //check if move has additional buttons
                specialAttacks.add(getAdditionalMoveAttacks(mTitles[i], mIcons[count], mIcons[count + 1], mIcons[count + 2],
                        mIcons[count + 3], mIcons[count + 4]));
                // Example: row 1 follows row 0's nine entries, so it reads mIcons[9..13].
                count += 5;

                // Stops on the last marker, 17. Row 18 no longer matches it, which lets control
                // reach the superMove test.
                if (addCount < addMoves.length - 1) {
                    addCount += 1;
                }
            } else if (i == superMove) {
                // Reached only at i == 18, when count is 9×9 + 9×5 = 126, so it reads the last
                // three entries, mIcons[126..128].
                specialAttacks.add(getSpecialAttacks(mTitles[i], mIcons[count], mIcons[count + 1], mIcons[count + 2]));
                count += 3;

            } else { //normal 3 button move
                // Nine indices, copied into icon1-icon9 in order.
                specialAttacks.add(getSpecialAttacks(mTitles[i], mIcons[count], mIcons[count + 1], mIcons[count + 2], mIcons[count + 3],
                        mIcons[count + 4], mIcons[count + 5], mIcons[count + 6], mIcons[count + 7], mIcons[count + 8]));
                count += 9;
            }

        }
        return specialAttacks;
    }

    /**
     * Same walk over the same titles and markers, and only the icon table differs. The result is
     * the second list passed to the adapter.
     */
    private List<MovesListItems> getSpecialAttacksLeft() {
        List<MovesListItems> specialAttacks = new ArrayList<>();


        String[] mTitles = new String[]{
                "Manta Rays",
                "\u2022 Meter Burn",
                "Shark Attack",
                "\u2022 Meter Burn",
                "(Air) Shark Attack",
                "\u2022 Meter Burn",
                "Torpedo Cannon",
                "\u2022 Meter Burn",
                "(Air) Torpedo Cannon",
                "\u2022 Meter Burn",
                "Rising Tide",
                "\u2022 Meter Burn",
                "Harpoon",
                "\u2022 Meter Burn",
                "(Air) Harpoon",
                "\u2022 Meter Burn",
                "(Air) Close Harpoon",
                "\u2022 Meter Burn",
                "Speared And Seared"
        };

        // Same length and layout as the right-facing table. It differs only inside the nine-icon
        // rows 0, 2, ..., 16, at positions where one table holds 3 and the other 4. The Meter Burn
        // rows and the super are identical.
        int[] mIcons = new int[]{
                0, 0, 0, 0,
                0, 0, 4, 3,
                5, 0, 0, 0,
                0, 12, 0, 0,
                0, 0, 0, 0,
                4, 3, 6, 0,
                0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 4, 3,
                6, 0, 0, 0,
                0, 12, 0, 0,
                0, 0, 0, 0,
                2, 4, 6, 0,
                0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 2, 4,
                6, 0, 0, 0,
                0, 12, 0, 0,
                0, 0, 0, 0,
                2, 3, 8, 0,
                0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 2, 4,
                8, 0, 0, 0,
                0, 12, 0, 0,
                0, 0, 0, 0,
                2, 4, 8, 0,
                0, 0, 0, 12,
                0, 0, 0, 0,
                0, 2, 4, 8,
                2, 0, 0, 0,
                0, 12, 11, 13,
                12};

        int count = 0;
        int addCount = 0;

        //loop through icons based on attacks with three buttons
        for (int i = 0; i < mTitles.length; i++) {


            if (i == addMoves[addCount]) { //check if move has additional buttons
                specialAttacks.add(getAdditionalMoveAttacks(mTitles[i], mIcons[count], mIcons[count + 1], mIcons[count + 2],
                        mIcons[count + 3], mIcons[count + 4]));
                count += 5;

                if (addCount < addMoves.length - 1) {
                    addCount += 1;
                }
            } else if (i == superMove) {
                specialAttacks.add(getSpecialAttacks(mTitles[i], mIcons[count], mIcons[count + 1], mIcons[count + 2]));
                count += 3;

            } else { //normal 3 button move
                specialAttacks.add(getSpecialAttacks(mTitles[i], mIcons[count], mIcons[count + 1], mIcons[count + 2], mIcons[count + 3],
                        mIcons[count + 4], mIcons[count + 5], mIcons[count + 6], mIcons[count + 7], mIcons[count + 8]));
                count += 9;
            }

        }
        return specialAttacks;
    }

    /**
     * Three-icon factory, used only for the superMove row. The add and extra icon fields keep
     * their defaults.
     */
    private MovesListItems getSpecialAttacks(String moveName, int rE, int mE, int lE) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.icon1 = icons[rE];
        item.icon2 = icons[mE];
        item.icon3 = icons[lE];
        return item;

    }

    /**
     * Five indices go into add1-add5. An index outside icons throws
     * ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getAdditionalMoveAttacks(String moveName, int aE1, int aE2,
                                                    int aE3, int aE4, int aE5) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.add1 = icons[aE1];
        item.add2 = icons[aE2];
        item.add3 = icons[aE3];
        item.add4 = icons[aE4];
        item.add5 = icons[aE5];
        return item;

    }

    /**
     * Fills all nine icon fields, icon1-icon9, in argument order.
     */
    private MovesListItems getSpecialAttacks(String moveName, int rE1, int mE1, int lE1,
                                             int aE1, int aE2, int aE3,
                                             int aE4, int aE5, int aE6) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.icon1 = icons[rE1];
        item.icon2 = icons[mE1];
        item.icon3 = icons[lE1];
        item.icon4 = icons[aE1];
        item.icon5 = icons[aE2];
        item.icon6 = icons[aE3];
        item.icon7 = icons[aE4];
        item.icon8 = icons[aE5];
        item.icon9 = icons[aE6];
        return item;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag may have been flipped on the power-move page while this one was hidden, so the
        // list is redrawn when it is shown.
        if (isVisibleToUser) {
            // Null until onCreateView creates the adapter, so an earlier hint is ignored.
            if (specialAttacksAdapter != null) {
                specialAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
