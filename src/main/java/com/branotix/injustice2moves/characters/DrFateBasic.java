/*
 * Builds and shows the basic-attack list for one character as rows of button icons, and any tap on
 * a row flips the facing direction. A move-name array and a flat array of indices into the shared
 * icon array are walked together, and each name uses 3, 5 or 9 indices depending on its row kind.
 * This walk runs once with a right-facing table and once with a left-facing one. Both lists go to
 * one adapter, which is redrawn on a tap and when the tab becomes visible. onCreateView must fill
 * icons before any row is built.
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

public class DrFateBasic extends Fragment{
    /**
     * icons holds the drawable ids that every row builder indexes into. addMoves lists, in
     * ascending order, the move positions drawn as five-icon rows, and it is also passed to the
     * adapter.
     */
    private int[] icons, addMoves;
    /**
     * Anchors the bounce-cancel block: names jumpAttacks+3 through jumpAttacks+6 take nine icons
     * each. The value is also passed to the adapter.
     */
    private int jumpAttacks;
    /**
     * Kept as a field so the tap listener and setUserVisibleHint can redraw it; it stays null
     * until onCreateView runs.
     */
    private BasicAttacksAdapter basicAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_drfate);
        // The title view belongs to the host activity, not this fragment's layout, so the fragment
        // must be attached here.
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        // The object is not kept; only the work its constructor does is wanted.
        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout layout = new ButtonSelectionLayout(getActivity());
        // Must run before the two list builders on the lines below, since every row builder reads
        // icons.
        icons = layout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecorator = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecorator);

        // With these values, names 9 to 11 and 13 to 15 (the bullet sub-entries) get five icons.
        // The values must stay ascending, because the builders only step forward through this
        // array.
        addMoves = new int[]{9, 10, 11, 13, 14, 15};
        jumpAttacks = 17;
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, jumpAttacks);
        recyclerView.setAdapter(basicAttacksAdapter);

        // Every tap, on any row, toggles the static DisplayMoves.facingRight flag and the facing
        // image; the tapped position is ignored. Because the flag is static, the other tabs see
        // the new direction when they next redraw.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                ImageView facing = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facing.setImageResource(R.mipmap.player_facing_left);
                    basicAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facing.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * count is the read position in buttons and count2 the next addMoves entry to match. Each name
     * takes 5 indices if it matches that entry, 9 if it is in the bounce-cancel range, otherwise
     * 3. Example: Mystic Strike reads buttons[0..2] = 0, 0, 5, so count becomes 3. After the ninth
     * name, Ancient Blast, count is 27, so the first Meter Burn reads buttons[27..31].
     */
    private List<MovesListItems> getBasicAttacks() {
        List<MovesListItems> item = new ArrayList<>();
        int count = 0, count2 = 0;

        String[] movesList = {
                "Mystic Strike",
                "Eternal Power",
                "Side Swipe",
                "Simple Illusion",
                "Summoned Force",
                "Power Surge",
                "Cleansing Strike",
                "Soul Burst",
                "Ancient Blast",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Quick Curse",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Dark Spell",
                "Power",
                "Enchanted Blast",
                "Mystic Push",
                "(Cursed) Back Throw",
                "(Cursed) Forward Throw",
                "Ancient Blast",
                "Quick Curse",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"};

        // 117 indices: 17 three-icon rows, 6 five-icon rows and 4 nine-icon rows. Adding or
        // removing a move, or changing addMoves or jumpAttacks, shifts every later read, and a
        // short array throws ArrayIndexOutOfBoundsException.
        int[] buttons = {
                0, 0,5,	3,13,5,
                2,13, 5, 0 ,0,6,
                3,13,6,4,13,6,
                2,13,6, 0,0,8,
                3,13,8, 0,0,0,0,
                12, 0,0,0, 14,8,4,
                4,15, 3,3,4,13,8, 0,0,0,0,
                12, 0,0,0, 14,8,4,
                4,15, 3,3,2, 13,8,
                1,13,5,
                1,13,6,
                1,13,8, 0,0,0,0,
                9,15,5,13,8,
                9,13,4,
                15,4,13,5, 13,8,
                0,0,3,3,
                12, 15,2,3,
                12, 0,0,4,4, 12,
                15,2,4,
                12,4,4,
                12,1,13,
                12, 3,13,
                12};

        for (int i = 0; i < movesList.length; i++) {
            // Matches the last addMoves entry once count2 has stopped at the final index; with the
            // current values this is name 15.
            if (count2 == addMoves.length -1 && i == addMoves[addMoves.length -1]) {
                item.add(getAdditionalBasicAttacks(movesList[i], buttons[count], buttons[count + 1],
                        buttons[count + 2], buttons[count + 3], buttons[count + 4]));
                count += 5;
            } else if (i == addMoves[count2]) {
                item.add(getAdditionalBasicAttacks(movesList[i], buttons[count], buttons[count + 1],
                        buttons[count + 2], buttons[count + 3], buttons[count + 4]));
                count += 5;
                // count2 never passes the last index, so addMoves[count2] stays in bounds for the
                // rest of the loop.
                if ( count2 < addMoves.length -1) {
                    count2++;
                }

            } else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                // With jumpAttacks at 17, this covers names 20 to 23: the two throws, then Ancient
                // Blast and Quick Curse.
                item.add(getBounceCancels( movesList[i] ,buttons[count], buttons[count + 1], buttons[count + 2],
                        buttons[count + 3], buttons[count + 4], buttons[count + 5], buttons[count + 6],
                        buttons[count + 7], buttons[count + 8]));
                count += 9;
            } else {
                item.add(getBasicAttacks( movesList[i] ,buttons[count], buttons[count + 1], buttons[count + 2]));
                count += 3;
            }
        }
        return item;
    }

    /**
     * Does the same walk as getBasicAttacks over the same names, but with the left-facing table.
     * Both tables must keep identical lengths and row layout.
     */
    private List<MovesListItems> getBasicAttacksLeft() {
        List<MovesListItems> item = new ArrayList<>();
        int count = 0, count2 = 0;

        String[] movesList = {
                "Mystic Strike",
                "Eternal Power",
                "Side Swipe",
                "Simple Illusion",
                "Summoned Force",
                "Power Surge",
                "Cleansing Strike",
                "Soul Burst",
                "Ancient Blast",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Quick Curse",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Dark Spell",
                "Power",
                "Enchanted Blast",
                "Mystic Push",
                "(Cursed) Back Throw",
                "(Cursed) Forward Throw",
                "Ancient Blast",
                "Quick Curse",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"};

        // Keeps the right-facing positions and changes only some values; for example, Eternal
        // Power reads 4, 13, 5 here instead of 3, 13, 5.
        int[] buttons = {
                0, 0,5,	4,13,5,
                2,13, 5, 0 ,0,6,
                4,13,6,3,13,6,
                2,13,6, 0,0,8,
                4,13,8, 0,0,0,0,
                12, 0,0,0, 14,8,4,
                4,15, 3,3,3,13,8, 0,0,0,0,
                12, 0,0,0, 14,8,4,
                4,15, 3,3,2, 13,8,
                1,13,5,
                1,13,6,
                1,13,8, 0,0,0,0,
                9,15,5,13,8,
                9,13,3,
                15,3,13,5, 13,8,
                0,0,4,4,
                12, 15,2,4,
                12, 0,0,3,3, 12,
                15,2,3,
                12,3,3,
                12,1,13,
                12, 4,13,
                12};

        for (int i = 0; i < movesList.length; i++) {
            if (count2 == addMoves.length -1 && i == addMoves[addMoves.length -1]) {
                item.add(getAdditionalBasicAttacks(movesList[i], buttons[count], buttons[count + 1],
                        buttons[count + 2], buttons[count + 3], buttons[count + 4]));
                count += 5;
            } else if (i == addMoves[count2]) {
                item.add(getAdditionalBasicAttacks(movesList[i], buttons[count], buttons[count + 1],
                        buttons[count + 2], buttons[count + 3], buttons[count + 4]));
                count += 5;
                if ( count2 < addMoves.length -1) {
                    count2++;
                }
            } else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                item.add(getBounceCancels( movesList[i] ,buttons[count], buttons[count + 1], buttons[count + 2],
                        buttons[count + 3], buttons[count + 4], buttons[count + 5], buttons[count + 6],
                        buttons[count + 7], buttons[count + 8]));
                count += 9;
            } else {
                item.add(getBasicAttacks( movesList[i] ,buttons[count], buttons[count + 1], buttons[count + 2]));
                count += 3;
            }
        }
        return item;
    }

    /**
     * Three-icon row: each argument is an index into icons and becomes a drawable id. An index
     * outside icons throws.
     */
    private MovesListItems getBasicAttacks(String move, int b1, int b2, int b3) {
        MovesListItems items = new MovesListItems();
        items.moveTitle = move;
        items.icon1 = icons[b1];
        items.icon2 = icons[b2];
        items.icon3 = icons[b3];
        return items;
    }

    /**
     * Five-icon row stored in add1 to add5 rather than icon1 to icon5, which is what sets it apart
     * from the other row kinds.
     */
    private MovesListItems getAdditionalBasicAttacks(String move, int b1, int b2, int b3, int b4, int b5) {
        MovesListItems items = new MovesListItems();
        items.moveTitle = move;
        items.add1 = icons[b1];
        items.add2 = icons[b2];
        items.add3 = icons[b3];
        items.add4 = icons[b4];
        items.add5 = icons[b5];
        return items;
    }

    /**
     * Nine-icon row filling icon1 to icon9, used for the bounce-cancel range.
     */
    private MovesListItems getBounceCancels(String move, int b1, int b2, int b3, int b4, int b5, int b6,
                                            int b7, int b8, int b9) {
        MovesListItems items = new MovesListItems();
        items.moveTitle = move;
        items.icon1 = icons[b1];
        items.icon2 = icons[b2];
        items.icon3 = icons[b3];
        items.icon4 = icons[b4];
        items.icon5 = icons[b5];
        items.icon6 = icons[b6];
        items.icon7 = icons[b7];
        items.icon8 = icons[b8];
        items.icon9 = icons[b9];
        return items;
    }

    /**
     * When this tab becomes visible, the list is redrawn so a facing change made on another tab
     * shows here. The null check covers calls that come before onCreateView has built the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && basicAttacksAdapter != null) {
            basicAttacksAdapter.notifyDataSetChanged();
        }
    }
}
