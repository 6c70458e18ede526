/*
 * Builds one character's basic-attack list in both facing directions and shows it in a
 * RecyclerView through BasicAttacksAdapter. Each list is decoded from a names array and a flat
 * array of indices into the icon table from ButtonSelectionLayout. A move's group (additional,
 * normal or nine-icon) decides how many indices it consumes, and icons must be set before either
 * builder runs. Tapping any row flips the static DisplayMoves.facingRight flag, swaps the facing
 * image in the host activity and notifies the adapter, and setUserVisibleHint notifies it again
 * when the page becomes visible.
 */
package com.branotix.injustice2moves.characters;

import android.graphics.drawable.Drawable;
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

public class StarfireBasic extends Fragment {
    /**
     * Anchor for the nine-icon block: moves at positions jumpAttacks+3 to jumpAttacks+9 take nine
     * icon indices each.
     */
    private int jumpAttacks;
    /**
     * Ascending move positions that take five icon indices each; the same array is handed to the
     * adapter.
     */
    private int[] addMoves;
    /**
     * Drawable ids looked up by the values in the icony tables.
     */
    private int[] icons;
    private BasicAttacksAdapter basicAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup containState, Bundle savedState) {
        View view = inflater.inflate(R.layout.character_list_recycler, containState, false);
        String character = getString(R.string.char_starfire);

        // character_title lives in the host activity's layout, so this needs the fragment
        // attached.
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonLayout = new ButtonSelectionLayout(getActivity());
        // Must be filled before the list builders run, since every item builder indexes into it.
        icons = buttonLayout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Draws the custom divider drawable between rows in the list's orientation.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        Drawable dw = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(dw);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // These values drive both the decoding loops and the adapter, so moving a row means
        // editing them and both icony tables together.
        addMoves = new int[]{9, 10, 11, 13, 14, 15};
        jumpAttacks = 18;
        int[] basic4 = new int[]{21, 22, 23};

        // Both lists are built with identical names and grouping so their positions line up.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, jumpAttacks, basic4, true, 3);
        recyclerView.setAdapter(basicAttacksAdapter);

        // Any tap on any row toggles direction; the clicked position is not used.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView ivFacing = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    ivFacing.setImageResource(R.mipmap.player_facing_left);
                    basicAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    ivFacing.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    /**
     * Walks the names in order, keeping icon as a cursor into icony that advances by the number of
     * indices each move consumes. For this table, six additional moves take 30, the seven moves at
     * 21 to 27 take 63 and the other 18 take 54, so icony needs at least 147 values and holds 147;
     * fewer would throw ArrayIndexOutOfBoundsException.
     */
    private List<MovesListItems> getBasicAttacks() {
        List<MovesListItems> data = new ArrayList<>();
        // Names in display order; index i is the row position compared against addMoves and
        // jumpAttacks.
        String[] listItems = new String[]{"Light Burst", "Princess Kick", "Side Scratch", "Tamaranean Swipe",
                "Star Strikes", "Warlord's Lunge", "Starbolt Eye-Beams", "Twinkle Kick", "Charged Star Punch", "• Meter Burn",
                "• Delay", "• Cancel", "Star Beam", "• Meter Burn", "• Delay", "• Cancel",
                "Low Beam", "Full Low Beam", "Quick Burst", "Alien Boot", "Sweeping Beam", "Full Sweeping Beam",
                "Away Sweeping Beam", "Full Away Sweeping Beam", "Back Throw", "Forward Throw", "Charged Star Punch",
                "Star Beam", "Roll Escape", "Up Air Escape", "Away Air Escape"};
        // Read as consecutive groups of 3, 5 or 9 indices into icons, one group per name.
        int[] icony = new int[]{0, 0, 5, 3, 13, 5, 2, 13, 5, 0, 0, 6,
                3, 13, 6, 4, 13, 6, 2, 13, 6, 0, 0, 8, 3, 13, 8, 0, 0, 0,
                0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 4, 13, 8,
                0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3,
                2, 13, 8, 31, 13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0,
                1, 14, 2, 13, 8, 0, 0, 0, 0, 0, 24, 3, 13, 8, 0, 0, 0, 0, 1,
                14, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 4, 15, 4, 13,
                5, 13, 8, 0, 0, 3, 3, 12, 15, 2, 3, 12, 0, 0, 4, 4, 12, 15, 2, 4, 12,
                4, 4, 12, 1, 13, 12, 3, 13, 12};

        // addCount points at the next additional-move position, which relies on addMoves being
        // sorted ascending and non-empty.
        int addCount = 0;
        int icon = 0;
        for (int i = 0; i < listItems.length; i++) {
            // Trace: positions 0 to 8 take three values each, so at i = 9 the cursor is 27 and the
            // first "• Meter Burn" reads icony[27] to icony[31].
            if (i == addMoves[addCount]) {
                data.add(getAdditionalBasicAttacks(listItems[i], icony[icon],
                        icony[icon + 1], icony[icon + 2], icony[icon + 3], icony[icon + 4]));
                icon = icon + 5;
                // After the last entry, 15, the pointer stays put instead of running past the
                // array; later i never equals 15 again, so no further five-index moves occur.
                if (addCount < (addMoves.length - 1)) {
                    addCount++;
                }
            } else if (i < (jumpAttacks + 3) || i > (jumpAttacks + 9)) {
                // With jumpAttacks 18, this branch covers positions below 21 and above 27.
                data.add(getBasicAttacks(listItems[i], icony[icon],
                        icony[icon + 1], icony[icon + 2]));
                icon = icon + 3;
            } else {
                // Positions 21 to 27 take nine indices, which getBounceCancels places in icon1 to
                // icon9 in order.
                data.add(getBounceCancels(listItems[i], icony[icon],
                        icony[icon + 1], icony[icon + 2], icony[icon + 3], icony[icon + 4], icony[icon + 5],
                        icony[icon + 6], icony[icon + 7], icony[icon + 8]));
                icon = icon + 9;
            }
        }
        return data;
    }

    /**
     * Same decoding as getBasicAttacks over the left-facing table, giving a list that matches the
     * right-facing one position for position.
     */
    private List<MovesListItems> getBasicAttacksLeft() {
        List<MovesListItems> data = new ArrayList<>();
        String[] listItems = new String[]{"Light Burst", "Princess Kick", "Side Scratch", "Tamaranean Swipe",
                "Star Strikes", "Warlord's Lunge", "Starbolt Eye-Beams", "Twinkle Kick", "Charged Star Punch", "• Meter Burn",
                "• Delay", "• Cancel", "Star Beam", "• Meter Burn", "• Delay", "• Cancel",
                "Low Beam", "Full Low Beam", "Quick Burst", "Alien Boot", "Sweeping Beam", "Full Sweeping Beam",
                "Away Sweeping Beam", "Full Away Sweeping Beam", "Back Throw", "Forward Throw", "Charged Star Punch",
                "Star Beam", "Roll Escape", "Up Air Escape", "Away Air Escape"};
        // Left-facing indices, with the same length and grouping as the right-facing table but
        // some values changed.
        int[] icony = new int[]{0, 0, 5, 4, 13, 5, 2, 13, 5, 0, 0, 6,
                4, 13, 6, 3, 13, 6, 2, 13, 6, 0, 0, 8, 4, 13, 8, 0, 0, 0,
                0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 3, 13, 8,
                0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3,
                2, 13, 8, 30, 13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0,
                1, 14, 2, 13, 8, 0, 0, 0, 0, 0, 24, 4, 13, 8, 0, 0, 0, 0, 1,
                14, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 3, 15, 3, 13,
                5, 13, 8, 0, 0, 4, 4, 12, 15, 2, 4, 12, 0, 0, 3, 3, 12, 15, 2, 3, 12,
                3, 3, 12, 1, 13, 12, 4, 13, 12};

        int addCount = 0;
        int icon = 0;
        for (int i = 0; i < listItems.length; i++) {
            if (i == addMoves[addCount]) {
                data.add(getAdditionalBasicAttacks(listItems[i], icony[icon],
                        icony[icon + 1], icony[icon + 2], icony[icon + 3], icony[icon + 4]));
                icon = icon + 5;
                if (addCount < (addMoves.length - 1)) {
                    addCount++;
                }
            } else if (i < (jumpAttacks + 3) || i > (jumpAttacks + 9)) {
                data.add(getBasicAttacks(listItems[i], icony[icon],
                        icony[icon + 1], icony[icon + 2]));
                icon = icon + 3;
            } else {
                data.add(getBounceCancels(listItems[i], icony[icon],
                        icony[icon + 1], icony[icon + 2], icony[icon + 3], icony[icon + 4], icony[icon + 5],
                        icony[icon + 6], icony[icon + 7], icony[icon + 8]));
                icon = icon + 9;
            }
        }
        return data;
    }

    /**
     * Resolves three indices through icons into drawable ids for icon1 to icon3.
     */
    private MovesListItems getBasicAttacks(String moveTitle, int arrow, int move, int attack) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = moveTitle;
        movesListItems.icon1 = icons[arrow];
        movesListItems.icon2 = icons[move];
        movesListItems.icon3 = icons[attack];
        return movesListItems;
    }

    /**
     * Resolves five indices into the add1 to add5 slots, leaving icon1 to icon9 unset.
     */
    private MovesListItems getAdditionalBasicAttacks(String moveTitle, int arrow, int move, int attack, int action, int additional) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = moveTitle;
        movesListItems.add1 = icons[arrow];
        movesListItems.add2 = icons[move];
        movesListItems.add3 = icons[attack];
        movesListItems.add4 = icons[action];
        movesListItems.add5 = icons[additional];
        return movesListItems;
    }

    /**
     * Copies the nine indices, in argument order, to icon1 through icon9 after resolving each
     * through icons.
     */
    private MovesListItems getBounceCancels(String moveTitle, int arrow1, int move1, int action1, int additional1,
                                            int arrow2, int move2, int action2, int additional2, int attack1) {
        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = moveTitle;
        movesListItems.icon1 = icons[arrow1];
        movesListItems.icon2 = icons[move1];
        movesListItems.icon3 = icons[action1];
        movesListItems.icon4 = icons[additional1];
        movesListItems.icon5 = icons[arrow2];
        movesListItems.icon6 = icons[move2];
        movesListItems.icon7 = icons[action2];
        movesListItems.icon8 = icons[additional2];
        movesListItems.icon9 = icons[attack1];
        return movesListItems;
    }

    /**
     * Rebinds the list whenever the page becomes visible; the null check covers calls made before
     * onCreateView has created the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (basicAttacksAdapter != null) {
                basicAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
