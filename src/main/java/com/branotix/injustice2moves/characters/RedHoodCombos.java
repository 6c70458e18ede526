/*
 * Builds a scrolling list of fixed combo entries for the character, each a title plus nine icons,
 * where a tap on any row flips the shared facing direction. onCreateView first loads the icon
 * array from ButtonSelectionLayout into the icons field, then builds a right-facing and a
 * left-facing combo list and hands both to a ComboAttacksAdapter. Each list is made by walking a
 * title array alongside a flat table of nine indexes per title, and the ten-argument
 * getComboAttacks turns those indexes into entries of the icons field. The static
 * DisplayMoves.facingRight flag is read and written here, and the adapter is told to redraw when
 * it changes or the page becomes visible.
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

public class RedHoodCombos extends Fragment {

    /**
     * Icons looked up by the nine indexes of each combo; it has to be filled before either list is
     * built, because the entry builder reads it.
     */
    private int[] icons;
    /**
     * Passed to the adapter as an empty array; nothing here ever adds to it.
     */
    int [] addMoves;

    /**
     * Kept as a field so the tap listener and setUserVisibleHint can ask it to redraw.
     */
    private ComboAttacksAdapter comboAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String chara = getString(R.string.char_redhood);
        // The title view lives in the host activity, not in rootView, so this needs the fragment
        // to be attached.
        TextView character = getActivity().findViewById(R.id.character_title);
        character.setText(chara.toUpperCase());

        // The CheckFavorite instance is not stored; only its construction is used.
        new CheckFavorite(getContext(), getActivity(), chara);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());

        // Must run before getComboAttacks() below, since the ten-argument overload reads this
        // field and would throw if it were still null.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(llm);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(recyclerView.getContext(),
                        llm.getOrientation());
        Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(),
                R.drawable.divider);
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);

        addMoves = new int[]{};

        // Both lists are built once, here; a facing change only redraws the adapter and never
        // rebuilds them.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);

        // Every tap on any row toggles the facing direction; the position argument is ignored.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facing = getActivity().findViewById(R.id.facing_direction);
                // The flag is static, so other fragments reading DisplayMoves see the change; the
                // arrow image and the list are updated together so they stay in step.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facing.setImageResource(R.mipmap.player_facing_left);
                    comboAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facing.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    private List<MovesListItems> getComboAttacks(){

        List<MovesListItems> movesListItems = new ArrayList<>();

        String [] titles = new String [] {
                "Lethal Force",
                "Extreme Measures",
                "Murderous Vigilante",
                "No Jokes",
                "Another Outlaw",
                "Death In The Family",
                "Gunned Down",
                "Seeking Revenge",
                "Killing Criminals",
                "Under The Hood"
        };

        // nine icon indexes per combo
        int [] icons = new int [] {
                0,0,0,0,0,0,0,16,5,
                0,0,0,0,0,0,16,16,6,
                0,0,0,0,0,3,13,16,8,
                0,0,0,0,0,0,0,17,6,
                0,0,0,0,0,0,17,17,8,
                0,0,0,0,0,3,13,17,8,
                0,0,0,0,0,4,13,17,8,
                0,0,0,0,4,13,17,19,5,
                0,0,0,0,0,0,0,19,6,
                0,0,0,0,0,0,19,17,8
        };

        // count is where the current title's row starts in the flat table and moves on by nine per
        // title, so title k reads icons[9k] to icons[9k+8]; for k = 2 that is icons[18] to
        // icons[26], giving 0,0,0,0,0,3,13,16,8. The table must hold nine values per title or the
        // last reads go out of bounds.
        int count = 0;
        int loop = 0;

        while (loop < titles.length) {
            // The local icons table hides the field, but the overload called here reads the field,
            // so these table values act as indexes into the field.
            movesListItems.add(getComboAttacks(titles[loop],
                    icons[count],
                    icons[count +1],
                    icons[count +2],
                    icons[count +3],
                    icons[count +4],
                    icons[count +5],
                    icons[count +6],
                    icons[count +7],
                    icons[count +8]));
            loop++;

            count += 9;

        }

        return movesListItems;
    }

    /**
     * Same steps as getComboAttacks(), but its table differs only in rows 2, 5, 6 and 7 (counting
     * from zero), where a 3 and a 4 trade places; every title and other index matches.
     */
    private List<MovesListItems> getComboAttacksLeft(){

        List<MovesListItems> movesListItems = new ArrayList<>();

        String [] titles = new String [] {
                "Lethal Force",
                "Extreme Measures",
                "Murderous Vigilante",
                "No Jokes",
                "Another Outlaw",
                "Death In The Family",
                "Gunned Down",
                "Seeking Revenge",
                "Killing Criminals",
                "Under The Hood"
        };

        // nine icon indexes per combo, mirrored for facing left
        int [] icons = new int [] {
                0,0,0,0,0,0,0,16,5,
                0,0,0,0,0,0,16,16,6,
                0,0,0,0,0,4,13,16,8,
                0,0,0,0,0,0,0,17,6,
                0,0,0,0,0,0,17,17,8,
                0,0,0,0,0,4,13,17,8,
                0,0,0,0,0,3,13,17,8,
                0,0,0,0,3,13,17,19,5,
                0,0,0,0,0,0,0,19,6,
                0,0,0,0,0,0,19,17,8
        };

        int count = 0;
        int loop = 0;

        while (loop < titles.length) {
            movesListItems.add(getComboAttacks(titles[loop],
                    icons[count],
                    icons[count +1],
                    icons[count +2],
                    icons[count +3],
                    icons[count +4],
                    icons[count +5],
                    icons[count +6],
                    icons[count +7],
                    icons[count +8]));
            loop++;

            count += 9;

        }

        return movesListItems;
    }

    /**
     * Maps each index through the icons field, so every value in the tables must be below
     * icons.length; a 0 resolves to icons[0] like any other index.
     */
    private MovesListItems getComboAttacks(String title, int icon1, int icon2, int icon3, int icon4, int icon5, int icon6, int icon7, int icon8, int icon9) {
        final MovesListItems movesListItems = new MovesListItems();

        movesListItems.moveTitle = title;
        movesListItems.icon1 = icons[icon1];
        movesListItems.icon2 = icons[icon2];
        movesListItems.icon3 = icons[icon3];
        movesListItems.icon4 = icons[icon4];
        movesListItems.icon5 = icons[icon5];
        movesListItems.icon6 = icons[icon6];
        movesListItems.icon7 = icons[icon7];
        movesListItems.icon8 = icons[icon8];
        movesListItems.icon9 = icons[icon9];

        return movesListItems;
    }

    /**
     * The pager can call this before onCreateView has built the adapter, hence the null check;
     * when the page comes into view the list redraws so it reflects a facing change made on
     * another page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if(comboAttacksAdapter != null)
                comboAttacksAdapter.notifyDataSetChanged();
        }
    }
}
