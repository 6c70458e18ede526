/*
 * Builds a scrolling list of one character's combo attacks, each a title with up to nine button
 * icons, and gives the adapter two versions of it: one for the player facing right and one for
 * facing left. onCreateView first loads the icon resource table from ButtonSelectionLayout and
 * then builds both lists, whose per-move index arrays are mapped through that table. Tapping any
 * row flips the shared DisplayMoves.facingRight flag, swaps the facing image in the host activity
 * and redraws the list. The page also redraws whenever it becomes visible, so a flip made on
 * another page shows here.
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

public class GreenLanternCombos extends Fragment {

    private ComboAttacksAdapter comboAttacksAdapter;
    int[] addMoves;
    /**
     * Resource ids from ButtonSelectionLayout. The list builders store icons[index] rather than
     * raw indices, so this must be filled before either builder runs.
     */
    private int[] icons;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RecyclerView recyclerView;

        View view;
        view = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_greenlantern);
        // The title and facing image are looked up on the host activity, not on this fragment's
        // own layout, so the activity must contain these views when this runs.
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout bsl = new ButtonSelectionLayout(getActivity());
        // Must come before the adapter is built below, because getComboAttacks(String, ...) reads
        // this field.
        icons = bsl.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Add a border between each of the items
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Find list of addMoves for character
        addMoves = new int[]{};
        // Set the adapter
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);

        // The tapped position is ignored: a tap anywhere in the list toggles the facing direction
        // for every row.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                // The flag is static and shared with the other pages, which toggle it the same
                // way.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    // The adapter holds both the right and left lists, so a full redraw is enough
                    // to switch between them.
                    comboAttacksAdapter.notifyDataSetChanged();
                }
                else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    private List<MovesListItems> getComboAttacks() {
        List<MovesListItems> moves = new ArrayList<>();
        // Titles are used in order, each taking the next nine entries of the index array, so the
        // index array must hold exactly nine entries per title: 11 titles need 99. Shorter combos
        // are padded at the front with index 0.
        String[] movesTitles = {"Triple Barrage", "Volley Smash", "Justice Is Served", "Parallel Nature", "Highball", "Hyperbolic", "Grand Slam", "Lantern Corps", "Brightest Day", "True Might", "Guardian"};
        // Nine icon indices per move
        int[] icons = {0,0,0,0,0,0,0,16,6,0,0,0,0,0,0,16,17,8,0,0,0,0,0,3,13,16,6,0,0,0,0,0,3,13,16,8,0,0,0,0,0,0,0,17,6,0,0,0,0,0,0,17,17,8,0,0,
                0,0,0,17,17,19,5,0,0,0,0,0,3,13,17,8,0,0,0,0,3,13,17,19,8,0,0,0,4,13,17,2,13,5,0,0,4,13,17,2,13,16,8};
        // k is the start of the current nine-entry group. For example, the second title, Volley
        // Smash, has k = 9 and reads entries 9 to 17, which are 0,0,0,0,0,0,16,17,8.
        int k = 0;
        for (String movesTitle : movesTitles) {
            moves.add(getComboAttacks(movesTitle, icons[k], icons[k+1], icons[k+2], icons[k+3], icons[k+4], icons[k+5], icons[k+6], icons[k+7], icons[k+8]));
            k += 9;
        }
        return moves;
    }

    private List<MovesListItems> getComboAttacksLeft() {
        List<MovesListItems> moves = new ArrayList<>();
        // Must stay in the same order as the right-facing titles so that row positions match
        // between the two lists.
        String[] movesTitles = {"Triple Barrage", "Volley Smash", "Justice Is Served", "Parallel Nature", "Highball", "Hyperbolic", "Grand Slam", "Lantern Corps", "Brightest Day", "True Might", "Guardian"};
        // Nine icon indices per move, mirrored for facing left
        int[] icons = {0,0,0,0,0,0,0,16,6,0,0,0,0,0,0,16,17,8,0,0,0,0,0,4,13,16,6,0,0,0,0,0,4,13,16,8,0,0,0,0,0,0,0,17,6,0,0,0,0,0,0,17,17,8,0,0,
                0,0,0,17,17,19,5,0,0,0,0,0,4,13,17,8,0,0,0,0,4,13,17,19,8,0,0,0,3,13,17,2,13,5,0,0,3,13,17,2,13,16,8};
        // The left indices equal the right ones except that every 3 becomes 4 and every 4 becomes
        // 3. For example, Justice Is Served reads 3,13,16,6 facing right and 4,13,16,6 facing
        // left.
        int k = 0;
        for (String movesTitle : movesTitles) {
            moves.add(getComboAttacks(movesTitle, icons[k], icons[k+1], icons[k+2], icons[k+3], icons[k+4], icons[k+5], icons[k+6], icons[k+7], icons[k+8]));
            k += 9;
        }
        return moves;
    }

    /**
     * The int arguments are positions in the icon table, not resource ids. Each is replaced with
     * icons[position] from the field, because the local arrays in the list builders shadow it only
     * inside those methods. A position past the end of the table throws
     * ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getComboAttacks(String moveTitle, int icon1, int icon2, int icon3, int icon4,
                                           int icon5, int icon6, int icon7, int icon8, int icon9) {
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.icon1 = icons[icon1];
        item.icon2 = icons[icon2];
        item.icon3 = icons[icon3];
        item.icon4 = icons[icon4];
        item.icon5 = icons[icon5];
        item.icon6 = icons[icon6];
        item.icon7 = icons[icon7];
        item.icon8 = icons[icon8];
        item.icon9 = icons[icon9];
        return item;
    }

    // Refresh the adapter when the page becomes visible
    @Override
    public void setUserVisibleHint(boolean visible)
    {
        super.setUserVisibleHint(visible);
        // The adapter is still null if this hint arrives before onCreateView has run, as it can
        // when a pager creates the page.
        if (visible && comboAttacksAdapter != null) {
            comboAttacksAdapter.notifyDataSetChanged();
        }
    }

}
