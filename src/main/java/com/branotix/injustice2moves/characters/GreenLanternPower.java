/*
 * Shows one character's Character Power entry as a list row. It gives the adapter a right-facing
 * and a left-facing list, along with three arrays of move positions. onCreateView loads the icon
 * resource table first, sets those position arrays, and then builds both lists by walking the move
 * titles and choosing a row builder for each move. Tapping any row flips the shared
 * DisplayMoves.facingRight flag, updates the facing image in the host activity and redraws the
 * list. The list is also redrawn whenever the page becomes visible.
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

public class GreenLanternPower extends Fragment {

    private CharacterPowerAdapter characterPowerAdapter;
    /**
     * Positions of moves shown with a meter-bar title. They must be in increasing order, because
     * the builders step through them with a single cursor.
     */
    int[] barMoves;
    int[] addMoves;
    /**
     * Passed only to the adapter; the list builders here never read it.
     */
    int[] doubleMoves;
    /**
     * Resource-id table from ButtonSelectionLayout. The row builders turn each icon position into
     * icons[position], so this must be set before the lists are built.
     */
    private int[] icons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RecyclerView recyclerView;

        View view;
        view = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_greenlantern);
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout bsl = new ButtonSelectionLayout(getActivity());
        icons = bsl.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Add a border between each of the items
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Find list of moves for character
        barMoves = new int[]{0};
        // With barMoves set to {0} and a single move title, the only move is built as a bar row.
        addMoves = new int[]{};
        doubleMoves = new int[]{};
        // Set the adapter
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);
        recyclerView.setAdapter(characterPowerAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                // Static flag shared with the other pages of this character.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    characterPowerAdapter.notifyDataSetChanged();
                }
                else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    private List<MovesListItems> getCharacterPower() {
        List<MovesListItems> moves = new ArrayList<>();
        String[] meterTitles = {"Lantern Corps"};
        String[] movesTitles = {"Power Ring"};
        // Each move has two description strings, read as a pair at m and m + 1, so this array
        // needs twice as many entries as movesTitles.
        String[] description = {getResources().getString(R.string.desc_greenlantern), ""};
        // Icon positions are read in groups in move order: three for each bar or plain row and
        // five for each additional row.
        int[] icons = {0,0,7};
        // i and l are cursors into addMoves and barMoves, j into the icon positions, k the current
        // move and m into the descriptions.
        int i = 0, j = 0, k = 0, l = 0, m = 0;
        // Trace with this data: k = 0 equals barMoves[0], so the row gets meterTitles[0],
        // movesTitles[0], icon positions 0, 0, 7, description[0] and the empty second string. j
        // becomes 3, l stays 0 because barMoves has one entry, and k = 1 ends the loop with one
        // row.
        while (k < movesTitles.length) {
            // The bar check comes first, so addMoves[i] is read only for moves that are not bar
            // moves.
            if (k == barMoves[l]) {
                moves.add(getCharacterPower(meterTitles[l], movesTitles[k],
                        icons[j], icons[j + 1], icons[j + 2], description[m], description[m + 1]));
                j += 3;
                // The cursor stops at the last entry instead of running past it, so barMoves[l]
                // stays in range for the remaining moves.
                if (l < barMoves.length - 1)
                    l++;
            }
            else if (k == addMoves[i]) {
                moves.add(getAdditionalCharacterPower(movesTitles[k],
                        icons[j], icons[j + 1], icons[j + 2], icons[j + 3], icons[j + 4], description[m], description[m + 1]));
                j += 5;
                if (i < addMoves.length - 1)
                    i++;
            }
            else {
                moves.add(getCharacterPower(movesTitles[k],
                        icons[j], icons[j + 1], icons[j + 2], description[m], description[m + 1]));
                j += 3;
            }
            k++;
            m += 2;
        }
        return moves;
    }

    private List<MovesListItems> getCharacterPowerLeft() {
        List<MovesListItems> moves = new ArrayList<>();
        String[] meterTitles = {"Lantern Corps"};
        // Same titles, descriptions and icon positions as the right-facing list, so both lists
        // have matching rows.
        String[] movesTitles = {"Power Ring"};
        String[] description = {getResources().getString(R.string.desc_greenlantern), ""};
        int[] icons = {0,0,7};
        int i = 0, j = 0, k = 0, l = 0, m = 0;
        while (k < movesTitles.length) {
            if (k == barMoves[l]) {
                moves.add(getCharacterPower(meterTitles[l], movesTitles[k],
                        icons[j], icons[j + 1], icons[j + 2], description[m], description[m + 1]));
                j += 3;
                if (l < barMoves.length - 1)
                    l++;
            }
            else if (k == addMoves[i]) {
                moves.add(getAdditionalCharacterPower(movesTitles[k],
                        icons[j], icons[j + 1], icons[j + 2], icons[j + 3], icons[j + 4], description[m], description[m + 1]));
                j += 5;
                if (i < addMoves.length - 1)
                    i++;
            }
            else {
                moves.add(getCharacterPower(movesTitles[k],
                        icons[j], icons[j + 1], icons[j + 2], description[m], description[m + 1]));
                j += 3;
            }
            k++;
            m += 2;
        }
        return moves;
    }

    /**
     * Bar-row builder: like the plain builder, but it also sets barTitle. The icon arguments are
     * positions mapped through the icons field, because the builders' local arrays shadow it only
     * inside those methods.
     */
    private MovesListItems getCharacterPower(String barTitle, String moveTitle, int icon1, int icon2, int icon3, String description1, String description2){
        MovesListItems item = new MovesListItems();
        item.barTitle = barTitle;
        item.moveTitle = moveTitle;
        item.icon1 = icons[icon1];
        item.icon2 = icons[icon2];
        item.icon3 = icons[icon3];
        item.description1 = description1;
        item.description2 = description2;
        return item;
    }

    private MovesListItems getCharacterPower(String moveTitle, int icon1, int icon2,
                                             int icon3, String description1, String description2){
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.icon1 = icons[icon1];
        item.icon2 = icons[icon2];
        item.icon3 = icons[icon3];
        item.description1 = description1;
        item.description2 = description2;
        return item;
    }

    /**
     * Fills add1 to add5 instead of icon1 to icon3, for rows marked in addMoves.
     */
    private MovesListItems getAdditionalCharacterPower(String moveTitle, int icon1,
                                                       int icon2, int icon3, int icon4, int icon5, String description1, String description2){
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.add1 = icons[icon1];
        item.add2 = icons[icon2];
        item.add3 = icons[icon3];
        item.add4 = icons[icon4];
        item.add5 = icons[icon5];
        item.description1 = description1;
        item.description2 = description2;
        return item;
    }

    // Refresh the adapter when the page becomes visible
    @Override
    public void setUserVisibleHint(boolean visible)
    {
        super.setUserVisibleHint(visible);
        // Null until onCreateView has run; a pager can send the hint earlier.
        if (visible && characterPowerAdapter != null) {
            characterPowerAdapter.notifyDataSetChanged();
        }
    }

}
