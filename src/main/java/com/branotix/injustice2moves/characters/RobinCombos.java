/*
 * Builds the Robin combo-attack page. It inflates a recycler list, sets the shared activity title,
 * and builds two combo lists from fixed name and index tables, one per facing direction. Both
 * lists go to a ComboAttacksAdapter. Each list entry resolves nine table indexes through the icons
 * array from ButtonSelectionLayout, so that array must be loaded before either list is built. A
 * tap on any row flips the static DisplayMoves.facingRight flag, and the page rebinds its rows
 * whenever it becomes visible again.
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

public class RobinCombos extends Fragment {
    /**
     * Kept as a field so the tap listener and setUserVisibleHint can ask it to rebind after the
     * facing flag changes; it stays null until onCreateView runs.
     */
    private ComboAttacksAdapter comboAttacksAdapter;
    /**
     * Lookup table of drawable ids; every number in the combo tables is used as a position in this
     * array.
     */
    private int []icons;
    int[] addMoves;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        final String name = getString(R.string.char_robin);

        // The title view belongs to the host activity, not to this fragment's layout, so each page
        // in the pager writes to the same header.
        final TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(name.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), name);

        ButtonSelectionLayout buttonSelect = new ButtonSelectionLayout(getActivity());
        // Must run before the adapter is built below, because getComboAttacks reads icons for
        // every table entry and would fail on a null array.
        icons = buttonSelect.getIcons();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // An empty array is passed, so this page hands no extra moves to the adapter.
        addMoves = new int[0];
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(),getComboAttacksLeft(), addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);

        // Any tap, at any position, toggles the facing direction. The flag is static in
        // DisplayMoves, so other pages see the change too. Both branches swap the arrow image and
        // redraw every row.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingImage = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingImage.setImageResource(R.mipmap.player_facing_left);
                    comboAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingImage.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * Walks the names in order and consumes nine indexes per name, so the table must hold exactly
     * nine entries per name (15 names, 135 entries); fewer entries throw
     * ArrayIndexOutOfBoundsException. For example, 'Blades And Blood' is the eighth name, so i is
     * 63 and it reads 0, 0, 0, 0, 0, 0, 0, 17, 5.
     */
    private List<MovesListItems> getComboAttacks() {
        List<MovesListItems> moves = new ArrayList<>();
        String[] moveNames = new String[]{"Haunting Legacy", "Fighting Authority", "Family Secrets", "Disobeying Orders", "Skill And Training", "Born To Kill", "Son of Batman", "Blades And Blood",
                "Vengeance", "Taught To Win", "Never Lose", "Inner Darkness", "Legacy And Curse", "Good And Evil", "Love And Respect"};
        // Each row holds nine indexes into icons, one row per name in the same order; shorter rows
        // are filled with 0 at the front.
        int []myIcons = new int[]{0, 0, 0, 0, 0, 0, 0, 16, 6,
                0, 0, 0, 0, 0, 0, 16, 17, 8,
                0, 0, 0, 0, 16, 17, 2, 13, 8,
                0, 0, 0, 0, 0, 3, 13, 16, 6,
                0, 0, 3, 13, 16, 17, 1, 13, 8,
                0, 0, 3, 13, 16, 17, 2, 13, 8,
                0, 0, 0, 2, 13, 16, 2, 13, 6,
                0, 0, 0, 0, 0, 0, 0, 17, 5,
                0, 0, 0, 0, 0, 0, 17, 16, 6,
                0, 0, 0, 0, 0, 3, 13, 17, 5,
                0, 0, 0, 0, 3, 13, 17, 16, 8,
                0, 0, 0, 0, 0, 4, 13, 17, 5,
                0, 0, 4, 13, 17, 16, 3, 13, 6,
                0, 0, 0, 4, 13, 17, 2, 13, 8,
                4, 13, 17, 2, 13, 19, 1, 13, 6};

        int i = 0;
        for (String moveName: moveNames) {
            int val1 = myIcons[i];
            int val2 = myIcons[i+1];
            int val3 = myIcons[i+2];
            int val4 = myIcons[i+3];
            int val5 = myIcons[i+4];
            int val6 = myIcons[i+5];
            int val7 = myIcons[i+6];
            int val8 = myIcons[i+7];
            int val9 = myIcons[i+8];

            moves.add(getComboAttacks(moveName, val1, val2, val3, val4, val5, val6, val7, val8, val9));
            i+=9;
        }
        return moves;
    }

    /**
     * Same walk as getComboAttacks over the same names, but with a second table that becomes the
     * adapter's second list. It differs from the first only where indexes 3 and 4 are swapped.
     * Both tables must keep the names in the same order with nine entries per name.
     */
    private List<MovesListItems> getComboAttacksLeft() {
        List<MovesListItems> moves = new ArrayList<>();
        String[] moveNames = new String[]{"Haunting Legacy", "Fighting Authority", "Family Secrets", "Disobeying Orders", "Skill And Training", "Born To Kill", "Son of Batman", "Blades And Blood",
                "Vengeance", "Taught To Win", "Never Lose", "Inner Darkness", "Legacy And Curse", "Good And Evil", "Love And Respect"};
        int []myIcons = new int[]{0, 0, 0, 0, 0, 0, 0, 16, 6,
                0, 0, 0, 0, 0, 0, 16, 17, 8,
                0, 0, 0, 0, 16, 17, 2, 13, 8,
                0, 0, 0, 0, 0, 4, 13, 16, 6,
                0, 0, 4, 13, 16, 17, 1, 13, 8,
                0, 0, 4, 13, 16, 17, 2, 13, 8,
                0, 0, 0, 2, 13, 16, 2, 13, 6,
                0, 0, 0, 0, 0, 0, 0, 17, 5,
                0, 0, 0, 0, 0, 0, 17, 16, 6,
                0, 0, 0, 0, 0, 4, 13, 17, 5,
                0, 0, 0, 0, 4, 13, 17, 16, 8,
                0, 0, 0, 0, 0, 3, 13, 17, 5,
                0, 0, 3, 13, 17, 16, 4, 13, 6,
                0, 0, 0, 3, 13, 17, 2, 13, 8,
                3, 13, 17, 2, 13, 19, 1, 13, 6};

        int i = 0;
        for (String moveName: moveNames) {
            int val1 = myIcons[i];
            int val2 = myIcons[i+1];
            int val3 = myIcons[i+2];
            int val4 = myIcons[i+3];
            int val5 = myIcons[i+4];
            int val6 = myIcons[i+5];
            int val7 = myIcons[i+6];
            int val8 = myIcons[i+7];
            int val9 = myIcons[i+8];

            moves.add(getComboAttacks(moveName, val1, val2, val3, val4, val5, val6, val7, val8, val9));
            i+=9;
        }
        return moves;
    }

    /**
     * Builds one row by using each of the nine values as an index into icons, so every value must
     * be below icons.length or the lookup throws.
     */
    private MovesListItems getComboAttacks(String moveName, int val1, int val2, int val3, int val4, int val5, int val6, int val7, int val8, int val9) {
        MovesListItems move = new MovesListItems();
        move.moveTitle = moveName;
        move.icon1 = icons[val1];
        move.icon2 = icons[val2];
        move.icon3 = icons[val3];
        move.icon4 = icons[val4];
        move.icon5 = icons[val5];
        move.icon6 = icons[val6];
        move.icon7 = icons[val7];
        move.icon8 = icons[val8];
        move.icon9 = icons[val9];
        return move;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Rebinds on becoming visible because the facing flag may have been flipped on another
        // page; the null check covers calls made before onCreateView has created the adapter.
        if (isVisibleToUser) {
            // update recycler view
            if (comboAttacksAdapter != null){
                comboAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
