/*
 * Builds the combo-attacks tab. It sets the host activity's title, sets up a RecyclerView with
 * dividers, and fills a ComboAttacksAdapter with a right-facing list and a left-facing list. Both
 * lists use the same nine titles paired with a flat icon-index table; each title takes exactly
 * nine indexes, which are looked up in the icons array from ButtonSelectionLayout. Tapping any row
 * flips the shared DisplayMoves.facingRight flag, swaps the facing image and redraws the list; the
 * pager's visibility callback also redraws it.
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

public class WonderWomanCombos extends Fragment {
    /**
     * Filled in onCreateView before either list builder runs; every iconInts value is an index
     * into it.
     */
    private int[] icons;
    /**
     * Holds the same array that is passed to the adapter; nothing else in this class reads it.
     */
    int[] addMoves;
    private ComboAttacksAdapter comboAttacksAdapter;

    /**
     * Empty public constructor, which the Fragment framework needs to re-create the fragment.
     */
    public WonderWomanCombos() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        String character = getString(R.string.char_wonderwoman);

        // The title view belongs to the host activity, so this needs an attached activity that
        // contains character_title.
        TextView TVtitle = getActivity().findViewById(R.id.character_title);
        TVtitle.setText(character.toUpperCase());

        // Built only for what its constructor does; the instance is not kept.
        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout bsl = new ButtonSelectionLayout(getActivity());

        // Must be set before getComboAttacks and getComboAttacksLeft run, because both look up
        // every index through icons.
        icons = bsl.getIcons();

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        RecyclerView rv = rootView.findViewById(R.id.character_recycler_view);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(llm);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(rv.getContext(), llm.getOrientation());
        ((DividerItemDecoration) itemDecoration).setDrawable(ContextCompat.getDrawable(rv.getContext(), R.drawable.divider));
        rv.addItemDecoration(itemDecoration);

        // Empty, so no combo position is marked for a different layout.
        int[] addMoves = {};

        this.addMoves = addMoves;

        // Argument order is right-facing list, left-facing list, then the marker array.
        comboAttacksAdapter = new ComboAttacksAdapter(
                getComboAttacks(),
                getComboAttacksLeft(),
                addMoves);

        rv.setAdapter(comboAttacksAdapter);

        rv.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView iv = getActivity().findViewById(R.id.facing_direction);

                // Toggles the static DisplayMoves.facingRight for a tap on any row, whatever its
                // position, then redraws this list.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    iv.setImageResource(R.mipmap.player_facing_left);
                    comboAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    iv.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }
        ));

        return rootView;

    }

    /**
     * Each title takes nine consecutive indexes, so iconInts needs exactly 9 × titles entries: 9 ×
     * 9 = 81 here. For example, the third title (m = 2) reads iconInts[18] through iconInts[26]. A
     * table that is too short throws ArrayIndexOutOfBoundsException; extra entries are silently
     * ignored.
     */
    private List<MovesListItems> getComboAttacks() {
        List<MovesListItems> listMoves = new ArrayList<>();

        String[] moveTitles =
                {
                        "Paradise Lost",
                        "League of One",
                        "The Hiketeia",
                        "Gods And Mortals",
                        "Spirit of Truth",
                        "Paradise Found",
                        "Warkiller",
                        "Challenge of The Gods",
                        "Eyes of The Gorgon"
                };

        // Three values per line, so each combo takes up three consecutive lines.
        int[] iconInts = {
                0, 0, 0,
                0, 0, 0,
                0, 16, 5,
                0, 0, 0,
                0, 0, 0,
                16, 16, 8,
                0, 0, 0,
                0, 0, 3,
                13, 16, 5,
                0, 0, 0,
                0, 3, 13,
                16, 16, 6,
                0, 0, 0,
                0, 0, 2,
                13, 16, 6,
                0, 0, 0,
                0, 0, 0,
                0, 17, 6,
                0, 0, 0,
                0, 0, 0,
                17, 17, 8,
                0, 0, 0,
                0, 0, 3,
                13, 17, 8,
                0, 0, 0,
                0, 0, 4,
                13, 17, 8
        };

        int i = 0;  //Keeps track of iconInts index

        // With a fixed stride there is no marker check, unlike the basic-attacks builders.
        for (int m = 0; m < moveTitles.length; m++) {

            listMoves.add(
                    getComboAttacks(
                            moveTitles[m],
                            iconInts[i],
                            iconInts[i + 1],      //Make sure to increment the iconInts by 1 at a time
                            iconInts[i + 2],
                            iconInts[i + 3],
                            iconInts[i + 4],
                            iconInts[i + 5],
                            iconInts[i + 6],      //Make sure to increment the iconInts by 1 at a time
                            iconInts[i + 7],
                            iconInts[i + 8]
                    )
            );

            i += 9; //Increment icon index by 9
        }

        return listMoves;
    }

    /**
     * Same titles and stride as getComboAttacks. Its table must match in length, so that row m is
     * the same combo in both lists.
     */
    private List<MovesListItems> getComboAttacksLeft() {

        List<MovesListItems> listMoves = new ArrayList<>();

        String[] moveTitles = {
                "Paradise Lost",
                "League of One",
                "The Hiketeia",
                "Gods And Mortals",
                "Spirit of Truth",
                "Paradise Found",
                "Warkiller",
                "Challenge of The Gods",
                "Eyes of The Gorgon"
        };

        // Differs from the right-facing table at exactly four entries, each one where a 3 and a 4
        // trade places.
        int[] iconInts = {
                0, 0, 0,
                0, 0, 0,
                0, 16, 5,
                0, 0, 0,
                0, 0, 0,
                16, 16, 8,
                0, 0, 0,
                0, 0, 4,
                13, 16, 5,
                0, 0, 0,
                0, 4, 13,
                16, 16, 6,
                0, 0, 0,
                0, 0, 2,
                13, 16, 6,
                0, 0, 0,
                0, 0, 0,
                0, 17, 6,
                0, 0, 0,
                0, 0, 0,
                17, 17, 8,
                0, 0, 0,
                0, 0, 4,
                13, 17, 8,
                0, 0, 0,
                0, 0, 3,
                13, 17, 8
        };
        int i = 0;  //Keeps track of iconInts index

        for (int m = 0; m < moveTitles.length; m++) {

            listMoves.add(
                    getComboAttacks(
                            moveTitles[m],
                            iconInts[i],
                            iconInts[i + 1],      //Make sure to increment the iconInts by 1 at a time
                            iconInts[i + 2],
                            iconInts[i + 3],
                            iconInts[i + 4],
                            iconInts[i + 5],
                            iconInts[i + 6],      //Make sure to increment the iconInts by 1 at a time
                            iconInts[i + 7],
                            iconInts[i + 8]
                    )
            );

            i += 9; //Increment icon index by 9
        }
        return listMoves;
    }

    /**
     * Used by both builders; fills icon1 through icon9 in argument order, each looked up through
     * icons, so an index beyond that array throws.
     */
    private MovesListItems getComboAttacks(String title, int ii1, int ii2, int ii3,
                                           int ii4, int ii5, int ii6, int ii7,
                                           int ii8, int ii9) {
        MovesListItems move = new MovesListItems();
        move.moveTitle = title;
        move.icon1 = icons[ii1];
        move.icon2 = icons[ii2];
        move.icon3 = icons[ii3];
        move.icon4 = icons[ii4];
        move.icon5 = icons[ii5];
        move.icon6 = icons[ii6];
        move.icon7 = icons[ii7];
        move.icon8 = icons[ii8];
        move.icon9 = icons[ii9];
        return move;
    }


    //Refresh the list when this page becomes visible
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter check skips the redraw while the adapter is still null, which is the case
        // when the pager calls this before onCreateView.
        if (isVisibleToUser) {
            if (comboAttacksAdapter != null) {
                comboAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
