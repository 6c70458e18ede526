/*
 * Builds the combo attacks page for a character. It writes the character name into the host
 * activity's header and sets up a vertical list with dividers. It fills that list with two sets of
 * rows, one per facing direction, built from fixed tables of indices into the icon set from
 * ButtonSelectionLayout. The icons must be loaded before the tables become rows, because the row
 * helper reads them. A tap on any row flips the shared facing flag in DisplayMoves and refreshes
 * the list, and the list is refreshed again whenever the page becomes visible.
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

public class GreenArrowCombos extends Fragment {
    /**
     * Icon resources looked up by index; filled in onCreateView and read by the row helper, so it
     * stays null until then.
     */
    private int[] icons;

    int[] addMoves;

    ComboAttacksAdapter comboAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_greenarrow);

        // The title view lives in the host activity, not in this fragment's layout, so the
        // activity must already hold a view with this id or setText throws.
        TextView textView = getActivity().findViewById(R.id.character_title);
        textView.setText(character.toUpperCase());

        // Only the constructor's work is used; the instance is not kept.
        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // This must run before the move lists are built below, because the nine-index row helper
        // indexes into this array.
        icons = buttonSelectionLayout.getIcons();

        //Initialize recycler class settings
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView rv = rootView.findViewById(R.id.character_recycler_view);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(layoutManager);

        //set divider lines between entries
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rv.getContext(), layoutManager.getOrientation());
        Drawable horizontalDivider = ContextCompat.getDrawable(rv.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(horizontalDivider);
        rv.addItemDecoration(dividerItemDecoration);

        addMoves = new int[0];
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        rv.setAdapter(comboAttacksAdapter);

        // Any tap on any row, whatever its position, toggles the static facing flag, swaps the
        // direction image in the activity and rebinds every row; because the flag is static, other
        // pages see the same direction.
        rv.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView displayDirections = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    displayDirections.setImageResource(R.mipmap.player_facing_left);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
                else {
                    DisplayMoves.facingRight = true;
                    displayDirections.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    private List<MovesListItems> getComboAttacks() {

        List<MovesListItems> movesListArr = new ArrayList<>();

        String[] moveArray = {"Minus Ten", "More Fun", "Thrill Seeker", "Final Shot", "Quiver",
                "Night Ranger", "Light It Up", "Longbow Hunter", "Queen's Gambit", "Beast Slayer"};
        // Nine indices per move, used in order as the nine icon slots of one row, so the table
        // must hold exactly nine entries per name: ten names, ninety entries.
        int[] iconsArray = {0, 0, 0, 0, 0, 0, 0, 16, 5,
                0, 0, 0, 0, 0, 0, 16, 16, 5,
                0, 0, 0, 0, 0, 0, 16, 16, 8,
                0, 0, 0, 0, 0, 3, 13, 16, 8,
                0, 0, 0, 0, 0, 0, 0, 17, 6,
                0, 0, 0, 0, 0, 0, 17, 17, 8,
                0, 0, 0, 0, 0, 3, 13, 17, 8,
                0, 0, 0, 4, 13, 17, 2, 13, 5,
                0, 0, 4, 13, 17, 2, 13, 16, 8,
                0, 0, 0, 0, 0, 0, 0, 19, 8};

        // ni marks the start of the current move's block of nine; for i = 2 it is 18, so entries
        // 18 through 26 are read.
        int ni = 0;
        for (int i=0; i<moveArray.length; i++) {
            movesListArr.add(
                    getComboAttacks(moveArray[i], iconsArray[ni], iconsArray[ni+1], iconsArray[ni+2],
                            iconsArray[ni+3], iconsArray[ni+4], iconsArray[ni+5], iconsArray[ni+6],
                            iconsArray[ni+7], iconsArray[ni+8]));
            ni = ni+9;
        }

        return movesListArr;

    }

    //flip moves for left facing
    private List<MovesListItems> getComboAttacksLeft() {

        List<MovesListItems> movesListArr = new ArrayList<>();

        String[] moveArray = {"Minus Ten", "More Fun", "Thrill Seeker", "Final Shot", "Quiver",
                "Night Ranger", "Light It Up", "Longbow Hunter", "Queen's Gambit", "Beast Slayer"};
        // Same layout as the right-facing table; it differs only where the entries 3 and 4 trade
        // places, in the fourth, seventh, eighth and ninth rows.
        int[] iconsArray = {0, 0, 0, 0, 0, 0, 0, 16, 5,
                0, 0, 0, 0, 0, 0, 16, 16, 5,
                0, 0, 0, 0, 0, 0, 16, 16, 8,
                0, 0, 0, 0, 0, 4, 13, 16, 8,
                0, 0, 0, 0, 0, 0, 0, 17, 6,
                0, 0, 0, 0, 0, 0, 17, 17, 8,
                0, 0, 0, 0, 0, 4, 13, 17, 8,
                0, 0, 0, 3, 13, 17, 2, 13, 5,
                0, 0, 3, 13, 17, 2, 13, 16, 8,
                0, 0, 0, 0, 0, 0, 0, 19, 8};

        int ni = 0;
        for (int i=0; i<moveArray.length; i++) {
            movesListArr.add(
                    getComboAttacks(moveArray[i], iconsArray[ni], iconsArray[ni+1], iconsArray[ni+2],
                            iconsArray[ni+3], iconsArray[ni+4], iconsArray[ni+5], iconsArray[ni+6],
                            iconsArray[ni+7], iconsArray[ni+8]));
            ni = ni+9;
        }

        return movesListArr;
    }

    /**
     * Each index is mapped through the icons field to a resource, so every index must be valid for
     * that array or an ArrayIndexOutOfBoundsException is thrown.
     */
    private MovesListItems getComboAttacks(String mt, int id1, int id2, int id3, int id4, int id5,
                                           int id6, int id7, int id8, int id9) {

        MovesListItems mli = new MovesListItems();
        mli.moveTitle = mt;
        mli.icon1 = icons[id1];
        mli.icon2 = icons[id2];
        mli.icon3 = icons[id3];
        mli.icon4 = icons[id4];
        mli.icon5 = icons[id5];
        mli.icon6 = icons[id6];
        mli.icon7 = icons[id7];
        mli.icon8 = icons[id8];
        mli.icon9 = icons[id9];

        return mli;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        // The adapter is null until onCreateView runs, since the pager may call this earlier;
        // refreshing on show picks up a facing change made on another page.
        if (visible && comboAttacksAdapter != null) {
            comboAttacksAdapter.notifyDataSetChanged();
        }
    }
}
