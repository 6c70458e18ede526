/*
 * Builds Harley's combo attacks tab as a scrolling list with dividers, and sets the shared title
 * and favorite star in the host activity. Two parallel row lists are built up front, one for
 * facing right and one for facing left, and both go to a ComboAttacksAdapter. Each row is a title
 * plus nine indices into the icon table from ButtonSelectionLayout, so that table must be loaded
 * before either list is built. Tapping any row flips the static DisplayMoves.facingRight flag,
 * swaps the facing image and refreshes the adapter. setUserVisibleHint refreshes it again whenever
 * the tab becomes visible.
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

public class HarleyCombos extends Fragment {

    /**
     * Kept as a field so the tap listener and setUserVisibleHint can refresh it; it stays null
     * until onCreateView has run.
     */
    private ComboAttacksAdapter comboAttacksAdapter;
    /**
     * Set to an empty array in onCreateView and handed to the adapter unchanged.
     */
    int[] addMoves;
    /**
     * Lookup table that every number in the items arrays indexes into; it is filled in
     * onCreateView before the row lists are built.
     */
    private int[] icons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.character_list_recycler, container, false);
        String character = getString(R.string.char_harley);
        // The title view belongs to the host activity rather than this fragment's layout, so it is
        // found through getActivity().
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        //Star for favorite selection
        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must come before getComboAttacks() and getComboAttacksLeft(), because the per-row
        // builder reads icons[...] and would throw a NullPointerException on an unset table.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        final RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The divider follows the layout manager's orientation, so rows are separated along the
        // scroll direction.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        Drawable divider = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(dividerItemDecoration);

        addMoves = new int[]{};
        // Both directions are built here once, so flipping direction later only needs a refresh,
        // not a rebuild.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);

        // The tapped position is ignored: a tap on any row toggles the facing direction for the
        // whole list.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView imageView = getActivity().findViewById(R.id.facing_direction);
                // facingRight is a static field on DisplayMoves, so every tab reads the same
                // value; the other tabs pick up the change through their own setUserVisibleHint
                // refresh.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    imageView.setImageResource(R.mipmap.player_facing_left);
                    // notifyDataSetChanged rebinds every visible row so it is redrawn for the new
                    // direction.
                    comboAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    imageView.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));
        return view;
    }

    /**
     * Builds the facing-right rows. moveTitles and items are parallel, and row i reads items[9*i]
     * through items[9*i+8], so items must hold exactly nine values per title: 16 titles × 9 = 144
     * values. A short array throws ArrayIndexOutOfBoundsException.
     */
    private List<MovesListItems> getComboAttacks() {

        String[] moveTitles = new String[] {
                "Naughty-Naughty",
                "I Hope It Hurts",
                "Girl's Best Friend",
                "Rude Joke",
                "Irresistible",
                "Let's Play",
                "For Mistah J",
                "Miss Me",
                "Batter Up",
                "Go Night Night",
                "Hi Puddin'",
                "Pleased To Meetcha",
                "A Little Crazy",
                "Don't Get Hurt",
                "That's Cute",
                "Lollipops"
        };

        // Each value is an index into icons, not a resource id. Shorter combos begin with runs of
        // 0 so that every row fills all nine slots.
        int[] items = new int[] {
                0, 0, 0, 0, 0, 0, 0, 16, 5,
                0, 0, 0, 0, 0, 0, 16, 16, 6,
                0, 0, 0, 0, 0, 0, 0, 16, 6,
                0, 0, 0, 0, 0, 0, 16, 17, 8,
                0, 0, 0, 0, 0, 3, 13, 16, 6,
                0, 0, 0, 0, 3, 13, 16, 17, 5,
                0, 0, 0, 0, 0, 4, 13, 16, 8,
                0, 0, 0, 0, 0, 17, 3, 13, 8,
                0, 0, 0, 0, 0, 17, 4, 13, 8,
                0, 0, 17, 4, 13, 19, 5, 13, 8,
                0, 0, 0, 0, 0, 17, 2, 13, 8,
                0, 0, 0, 0, 0, 17, 1, 13, 8,
                0, 0, 0, 0, 0, 3, 13, 17, 6,
                0, 0, 0, 0, 0, 4, 13, 17, 6,
                0, 0, 0, 0, 0, 4, 13, 17, 8,
                0, 0, 0, 0, 0, 0, 0, 19, 8};

        List<MovesListItems> movesList = new ArrayList<MovesListItems>();
        int iconPosition = 0;
        // Example: i = 2 ("Girl's Best Friend") starts at iconPosition 18 and reads 0, 0, 0, 0, 0,
        // 0, 0, 16, 6.
        for (int i = 0; i < moveTitles.length; i++) {
            movesList.add(getComboAttacks(moveTitles[i], items[iconPosition], items[iconPosition + 1], items[iconPosition + 2],
                    items[iconPosition + 3], items[iconPosition + 4], items[iconPosition + 5], items[iconPosition + 6],
                    items[iconPosition + 7], items[iconPosition + 8]));
            // Advances by one full row of nine indices, keeping iconPosition equal to 9 × i at the
            // top of each pass.
            iconPosition = iconPosition + 9;
        }
        return movesList;
    }

    /**
     * Builds the facing-left rows in the same order and layout as getComboAttacks(), so position i
     * means the same move in both lists. The only differences are swaps between indices 3 and 4.
     * For example, "Irresistible" reads 3, 13, 16, 6 facing right and 4, 13, 16, 6 here.
     */
    private List<MovesListItems> getComboAttacksLeft() {

        String[] moveTitles = new String[] {
                "Naughty-Naughty",
                "I Hope It Hurts",
                "Girl's Best Friend",
                "Rude Joke",
                "Irresistible",
                "Let's Play",
                "For Mistah J",
                "Miss Me",
                "Batter Up",
                "Go Night Night",
                "Hi Puddin'",
                "Pleased To Meetcha",
                "A Little Crazy",
                "Don't Get Hurt",
                "That's Cute",
                "Lollipops"

        };

        int[] items = new int[] {
                0, 0, 0, 0, 0, 0, 0, 16, 5,
                0, 0, 0, 0, 0, 0, 16, 16, 6,
                0, 0, 0, 0, 0, 0, 0, 16, 6,
                0, 0, 0, 0, 0, 0, 16, 17, 8,
                0, 0, 0, 0, 0, 4, 13, 16, 6,
                0, 0, 0, 0, 4, 13, 16, 17, 5,
                0, 0, 0, 0, 0, 3, 13, 16, 8,
                0, 0, 0, 0, 0, 17, 4, 13, 8,
                0, 0, 0, 0, 0, 17, 3, 13, 8,
                0, 0, 17, 3, 13, 19, 5, 13, 8,
                0, 0, 0, 0, 0, 17, 2, 13, 8,
                0, 0, 0, 0, 0, 17, 1, 13, 8,
                0, 0, 0, 0, 0, 4, 13, 17, 6,
                0, 0, 0, 0, 0, 3, 13, 17, 6,
                0, 0, 0, 0, 0, 3, 13, 17, 8,
                0, 0, 0, 0, 0, 0, 0, 19, 8};

        List<MovesListItems> movesList = new ArrayList<MovesListItems>();
        int iconPosition = 0;
        for (int i = 0; i < moveTitles.length; i++) {
            movesList.add(getComboAttacks(moveTitles[i], items[iconPosition], items[iconPosition + 1], items[iconPosition + 2],
                    items[iconPosition + 3], items[iconPosition + 4], items[iconPosition + 5], items[iconPosition + 6],
                    items[iconPosition + 7], items[iconPosition + 8]));
            iconPosition = iconPosition + 9;
        }
        return movesList;
    }

    /**
     * Maps each of the nine indices through icons into the item's icon fields; any index outside
     * the icons array throws. This overload shares its name with the list builder and is told
     * apart only by its parameters.
     */
    private MovesListItems getComboAttacks(String moveTitle, int icon1, int icon2, int icon3, int icon4, int icon5,
                                            int icon6, int icon7, int icon8, int icon9) {
        MovesListItems movesListItems= new MovesListItems();
        movesListItems.moveTitle = moveTitle;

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
     * The pager can call this before onCreateView has run, which is why the adapter is
     * null-checked before the refresh.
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
