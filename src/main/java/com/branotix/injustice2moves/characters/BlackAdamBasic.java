/*
 * Builds a scrollable list of Black Adam's basic attacks, throws and escapes, and lets any tap on
 * the list flip which way the player faces. Two lists of MovesListItems are built from a
 * right-facing and a left-facing icon table and handed together to a BasicAttacksAdapter. Each
 * table entry is an index into the icons array from ButtonSelectionLayout, so that array is loaded
 * before the lists are built. The static DisplayMoves.facingRight flag holds the direction, and
 * the adapter is redrawn when it flips or when the page is shown.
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

public class BlackAdamBasic extends Fragment {

    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Lookup array for drawables that every icon-table number indexes into; it must be set before
     * either list is built.
     */
    private int[] icons;
    /**
     * Positions of the bullet sub-rows (Meter Burn, Delay and Cancel under each of Amon Strike and
     * Revolving Contact), which take five indices each. They must ascend for the build loops to
     * match them.
     */
    private int[] addMoves;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);
        String character = getString(R.string.char_blackadam);

        // Set the title of the screen
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        // Check if character is a favorite
        new CheckFavorite(getContext(), getActivity(), character);

        // Save the images into an array
        ButtonSelectionLayout buttonImages = new ButtonSelectionLayout(getActivity());
        // Loaded ahead of the adapter creation, because the builders index this array while the
        // lists are being built.
        icons = buttonImages.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView listRecycler = view.findViewById(R.id.character_recycler_view);
        listRecycler.setHasFixedSize(true);
        listRecycler.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(listRecycler.getContext(),
                layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(listRecycler.getContext(),
                R.drawable.divider));
        listRecycler.addItemDecoration(dividerItemDecoration);

        // addMoves is assigned before the adapter line because both builders read the field. The
        // literal 18 passes straight to the adapter; neither build loop reads it.
        addMoves = new int[]{10, 11, 12, 14, 15, 16};
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, 18);
        listRecycler.setAdapter(basicAttacksAdapter);
        // Any tap flips the shared direction flag regardless of which row was touched, then swaps
        // the activity's indicator image and redraws all rows.
        listRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    basicAttacksAdapter.notifyDataSetChanged();

                } else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
    }));
        return view;
    }

    /**
     * Walks 28 titles with j over addMoves and s over the flat icon table, taking three, five or
     * nine indices per row depending on its position.
     */
    private List<MovesListItems> getBasicAttacks() {
        List<MovesListItems> moves = new ArrayList<>();
        String[] moveTitle = {"God Jab", "Knee Strike", "Mehen Strike", "Outward Strike", "Strong Backhand", "Vicious Hammerfist",
                "Vengeful Kick", "Rising Palm", "Furious Dropkick", "Amon Strike", "• Meter Burn", "• Delay", "• Cancel",
                "Revolving Contact", "• Meter Burn", "• Delay", "• Cancel", "Electric Sting",
                "Heavy Knee", "Thundering Axekick", "Malicious Dropkick", "Back Throw", "Forward Throw",
                "Amon Strike", "Revolving Contact", "Roll Escape", "Up Air Escape", "Away Air Escape"};
        // Consumed in row order: 18 rows of three, 6 of five and 4 of nine, 120 indices in all.
        int icon[] = {
                0, 0, 5, 3, 13, 5, 4, 13, 5, 2, 13, 5, 0, 0, 6, 3, 13, 6, 4, 13, 6, 2, 13, 6, 0, 0, 8, 3, 13,
                8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3,
                4, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15,
                3, 3, 2, 13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9,
                15, 5, 13, 8, 9, 13, 4, 15, 4, 13, 5, 13, 8, 0, 0, 3, 3,
                12, 15, 2, 3, 12, 0, 0, 4, 4, 12, 15, 2, 4, 12, 4, 4, 12,
                1, 13, 12, 3, 13, 12
        };

        int j = 0;
        int s = 0;  // Index into icon array
        for (int i = 0; i < moveTitle.length; i++) {
            // The addMoves test runs before the range test. j stops at the last entry, 16, so
            // later positions fall through without indexing past addMoves.
            if (i == addMoves[j]) {
                moves.add(getAdditionalBasicAttacks(moveTitle[i], icon[s], icon[s + 1], icon[s + 2],
                        icon[s + 3], icon[s + 4]));
                s += 5;

                if (j < addMoves.length - 1) {
                    j++;
                }
            } else if (i >= 21 && i <= 24) {
                moves.add(getBounceCancels(moveTitle[i], icon[s], icon[s + 1], icon[s + 2], icon[s + 3], icon[s + 4],
                        icon[s + 5], icon[s + 6], icon[s + 7], icon[s + 8]));
                s += 9;
            } else {
                // At i=9, s is 27 and the row reads icon[27..29]. Then i=10 matches addMoves[0],
                // reads icon[30..34] and leaves s at 35 and j at 1.
                moves.add(getBasicAttacks(moveTitle[i], icon[s], icon[s + 1], icon[s + 2]));
                s += 3;
            }
        }
        return moves;
    }

    /**
     * Same walk as getBasicAttacks over a 120-entry table with the same run lengths. Values
     * differ: Knee Strike and Mehen Strike trade their 3 and 4, for example 4, 13, 5 here against
     * 3, 13, 5 in the right-facing table.
     */
    private List<MovesListItems> getBasicAttacksLeft() {
        List<MovesListItems> moves = new ArrayList<>();
        String[] moveTitle = {"God Jab", "Knee Strike", "Mehen Strike", "Outward Strike", "Strong Backhand", "Vicious Hammerfist",
                "Vengeful Kick", "Rising Palm", "Furious Dropkick", "Amon Strike", "• Meter Burn", "• Delay", "• Cancel",
                "Revolving Contact", "• Meter Burn", "• Delay", "• Cancel", "Electric Sting",
                "Heavy Knee", "Thundering Axekick", "Malicious Dropkick", "Back Throw", "Forward Throw",
                "Amon Strike", "Revolving Contact", "Roll Escape", "Up Air Escape", "Away Air Escape"};
        int icon[] = {
                0, 0, 5, 4, 13, 5, 3, 13, 5, 2, 13, 5, 0, 0, 6,
                4, 13, 6, 3, 13, 6, 2, 13, 6, 0, 0, 8, 4, 13,
                8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4,
                15, 3, 3, 3, 13, 8, 0, 0, 0, 0, 12, 0, 0,
                0, 14, 8, 4, 4, 15, 3, 3, 2, 13, 8, 1, 13,
                5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15,
                5, 13, 8, 9, 13, 3, 15, 3, 13, 5, 13, 8,
                0, 0, 4, 4, 12, 15, 2, 4, 12, 0, 0, 3, 3,
                12, 15, 2, 3, 12, 3, 3, 12, 1, 13, 12, 4,
                13, 12
        };

        int j = 0;
        int s = 0;
        for (int i = 0; i < moveTitle.length; i++) {
            if (i == addMoves[j]) {
                moves.add(getAdditionalBasicAttacks(moveTitle[i], icon[s], icon[s + 1], icon[s + 2],
                        icon[s + 3], icon[s + 4]));
                s += 5;

                if (j < addMoves.length - 1) {
                    j++;
                }
            } else if (i >= 21 && i <= 24) {
                moves.add(getBounceCancels(moveTitle[i], icon[s], icon[s + 1], icon[s + 2], icon[s + 3], icon[s + 4],
                        icon[s + 5], icon[s + 6], icon[s + 7], icon[s + 8]));
                s += 9;
            } else {
                moves.add(getBasicAttacks(moveTitle[i], icon[s], icon[s + 1], icon[s + 2]));
                s += 3;
            }
        }
        return moves;
    }

    /**
     * Fills icon1 to icon3 for a three-index row; an index past the end of icons throws
     * ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getBasicAttacks(String title, int icon1, int icon2, int icon3) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = title;
        moves.icon1 = icons[icon1];
        moves.icon2 = icons[icon2];
        moves.icon3 = icons[icon3];
        return moves;
    }

    /**
     * Writes the add1 to add5 slots, kept separate from the icon slots, for the sub-rows at
     * addMoves positions.
     */
    private MovesListItems getAdditionalBasicAttacks(String title, int icon1, int icon2, int icon3, int icon4, int icon5) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = title;
        moves.add1 = icons[icon1];
        moves.add2 = icons[icon2];
        moves.add3 = icons[icon3];
        moves.add4 = icons[icon4];
        moves.add5 = icons[icon5];
        return moves;
    }

    /**
     * Fills all nine icon slots for the four rows at positions 21 to 24, mapping each index
     * through icons in argument order.
     */
    private MovesListItems getBounceCancels(String title, int icon1, int icon2, int icon3, int icon4, int icon5,
                                            int icon6, int icon7, int icon8, int icon9) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = title;
        moves.icon1 = icons[icon1];
        moves.icon2 = icons[icon2];
        moves.icon3 = icons[icon3];
        moves.icon4 = icons[icon4];
        moves.icon5 = icons[icon5];
        moves.icon6 = icons[icon6];
        moves.icon7 = icons[icon7];
        moves.icon8 = icons[icon8];
        moves.icon9 = icons[icon9];
        return moves;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, the rows are redrawn so they match a facing direction flipped
        // elsewhere. The null check covers a call made before onCreateView has created the
        // adapter.
        if (isVisibleToUser) {
            if (basicAttacksAdapter != null) {
                basicAttacksAdapter.notifyDataSetChanged();

            }
        }
    }
}
