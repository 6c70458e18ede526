/*
 * Shows a fixed list of eight named combos as rows of icons in a RecyclerView, and flips a shared
 * facing flag when any row is tapped. onCreateView sets the title in the host activity and loads
 * the icon table from ButtonSelectionLayout. It then builds two parallel lists, one per facing
 * direction, from flat index tables and hands both to ComboAttacksAdapter. The icons field must be
 * filled before either list is built, because each row resolves its indices through it.
 * setUserVisibleHint refreshes the adapter when the page comes into view, so rows match a facing
 * flag changed on another page.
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

public class CaptColdCombos extends Fragment {

    /**
     * Passed to the adapter as an empty array, so the adapter gets no row positions from this
     * screen.
     */
    private int[] addMoves;
    /**
     * Drawable resource IDs from ButtonSelectionLayout; every number in the drawableIds tables
     * below is an index into this array, so a value past its end throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] icons;
    /**
     * Kept as a field so the tap listener and setUserVisibleHint can ask it to rebind rows.
     */
    private ComboAttacksAdapter comboAttacksAdapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup view
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        // Change name of fragment & add favorite heart
        String character = getString(R.string.char_captcold);
        // The title view is in the host activity's layout, not in this fragment's view, so this
        // needs the fragment to be attached.
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());
        // Built only for what its constructor does; the instance is not kept.
        new CheckFavorite(getContext(),getActivity(),character);

        // Get the Image Resource ID's just from the imageview in ButtonSelectionLayout
        ButtonSelectionLayout moves = new ButtonSelectionLayout(getActivity());
        // Must run before the two list builders below, because they read icons.
        icons = moves.getIcons();

        // Setup View
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        // Declares that adapter changes do not change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                layoutManager.getOrientation());
        dividerDecoration.setDrawable(ContextCompat.getDrawable(
                recyclerView.getContext(),
                R.drawable.divider));
        recyclerView.addItemDecoration(dividerDecoration);

        // Move bars that appear on this fragment
        addMoves = new int[]{};
        // Both facing lists are built up front and given to the adapter together.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(),getComboAttacksLeft(),addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);


        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        // Tapping a row flips the player's facing direction
                        ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                        // Which row was tapped does not matter, because position is ignored.
                        // DisplayMoves.facingRight is static, so the flipped value is also what
                        // the other character fragments read. notifyDataSetChanged then rebinds
                        // every row.
                        if (DisplayMoves.facingRight){
                            DisplayMoves.facingRight = false;
                            facingDirection.setImageResource(R.mipmap.player_facing_left);
                            comboAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facingDirection.setImageResource(R.mipmap.player_facing_right);
                            comboAttacksAdapter.notifyDataSetChanged();
                        }

                    }
                })
        );

        return view;
    }

    /**
     * Builds the right-facing rows: each title takes the next nine numbers of drawableIds, in
     * order, as icon indices. For example Icy Heart, the third title, reads entries 18 to 26,
     * which are seven zeros followed by 17 and 5. The table must therefore hold nine numbers per
     * title, 72 here; a shorter table throws ArrayIndexOutOfBoundsException.
     */
    private List<MovesListItems> getComboAttacks() {
        List<MovesListItems> items = new ArrayList<>();

        String[] moveTitle = new String[]{"Criminal's Code","Showcase","Icy Heart",
                "Freeze","Ice-Solated","Prison Break","Leading The Rogues","Citizen Cold"};
        int[] drawableIds = new int[]{0, 0, 0, 0, 0, 0,0,16,6,0, 0, 0, 0, 0, 0, 16, 17, 6, 0, 0, 0, 0, 0, 0,
                0,17,5, 0, 0, 0, 0, 0, 0,17,16,8, 0, 0, 0, 0, 0,3,13,17,8, 0, 0, 0, 0,3,13,17,19,6, 0, 0, 0, 0, 0,4,13,17,8, 0, 0, 0, 0,4,13,17,19,8};

        int indexNum = 0;
        for (int i = 0; i < moveTitle.length; i++) {
            items.add(
                    getComboAttacks(
                            moveTitle[i],
                            drawableIds[indexNum],
                            drawableIds[indexNum+1],
                            drawableIds[indexNum+2],
                            drawableIds[indexNum+3],
                            drawableIds[indexNum+4],
                            drawableIds[indexNum+5],
                            drawableIds[indexNum+6],
                            drawableIds[indexNum+7],
                            drawableIds[indexNum+8]));
            indexNum+=9;
        }
        return items;
    }

    /**
     * Same walk as getComboAttacks, so titles and table length must stay in step with it. The
     * table differs only in the last four combos, where 3 and 4 trade places; Ice-Solated's first
     * non-zero index is 4 here and 3 in the right-facing table.
     */
    private List<MovesListItems> getComboAttacksLeft() {
        List<MovesListItems> items = new ArrayList<>();

        String[] moveTitle = new String[]{"Criminal's Code","Showcase","Icy Heart",
                "Freeze","Ice-Solated","Prison Break","Leading The Rogues","Citizen Cold"};
        int[] drawableIds = new int[]{0, 0, 0, 0, 0, 0,0,16,6,0, 0, 0, 0, 0, 0, 16, 17, 6, 0, 0, 0, 0, 0, 0,
                0,17,5, 0, 0, 0, 0, 0, 0,17,16,8, 0, 0, 0, 0, 0,4,13,17,8, 0, 0, 0, 0,4,13,17,19,6, 0, 0, 0, 0, 0,3,13,17,8, 0, 0, 0, 0,3,13,17,19,8};

        int indexNum = 0;
        for (int i = 0; i < moveTitle.length; i++) {
            items.add(
                    getComboAttacks(
                            moveTitle[i],
                            drawableIds[indexNum],
                            drawableIds[indexNum+1],
                            drawableIds[indexNum+2],
                            drawableIds[indexNum+3],
                            drawableIds[indexNum+4],
                            drawableIds[indexNum+5],
                            drawableIds[indexNum+6],
                            drawableIds[indexNum+7],
                            drawableIds[indexNum+8]));
            indexNum+=9;
        }
        return items;
    }

    /**
     * Turns nine indices into resource IDs by looking each up in icons; icons must already be
     * loaded, or this throws NullPointerException.
     */
    private MovesListItems getComboAttacks(String moveTitle, int icon1, int icon2, int icon3, int icon4, int icon5, int icon6, int icon7, int icon8, int icon9 ) {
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before onCreateView has created the adapter, hence the null
        // check. When the page shows, rows rebind to follow a facing flag flipped on another page.
        if (isVisibleToUser) {
            if (comboAttacksAdapter !=null) {
                comboAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
