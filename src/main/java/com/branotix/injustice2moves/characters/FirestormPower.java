/*
 * Builds the Firestorm power page of the move list. onCreateView sets the host activity's title,
 * fetches the shared button icon table, and fills a RecyclerView through a CharacterPowerAdapter
 * given a right-facing list of rows, a left-facing list and the index arrays. The two list
 * builders run the same index-driven loop: barMoves and addMoves decide each row's kind, and every
 * icons_list number is an index into the icon table. Tapping any row flips the static
 * DisplayMoves.facingRight flag and refreshes the adapter, and the page becoming visible refreshes
 * it too.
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

/**
 * FirestormPower - returns the Firestorm power
 */
public class FirestormPower extends Fragment {
    // Variables for displaying the buttons and facing icons
    private int[] icons;
    /**
     * Kept as a field so the click listener and setUserVisibleHint can refresh it; it stays null
     * until onCreateView has run.
     */
    private CharacterPowerAdapter characterPowerAdapter;
    // Bar Moves
    int[] barMoves;
    // Additional Moves
    int[] addMoves;
    // Double Meter
    int[] doubleMoves;

    /**
     * The order of steps matters: icons, barMoves, addMoves and doubleMoves are all assigned
     * before the adapter is built, because getCharacterPower and getCharacterPowerLeft read icons,
     * barMoves and addMoves while making rows. barMoves {0} marks row 0 as a bar move, and the
     * empty addMoves and doubleMoves give no rows of those kinds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        // The same name is shown uppercased in the title and handed to CheckFavorite.
        String character = getString(R.string.char_firestorm);

        // The title view lives in the host activity's layout, not in rootView, so it is looked up
        // through getActivity().
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        // Check for favorite
        new CheckFavorite(getContext(), getActivity(), character);

        // Button Layout
        ButtonSelectionLayout buttonSelection = new ButtonSelectionLayout(getActivity());
        // Every row builder looks its icon indexes up in this array, so it has to be set before
        // either list is built.
        icons = buttonSelection.getIcons();

        // setup the layout for the character
        RecyclerView recyclerView;
        LinearLayoutManager layoutManager;
        recyclerView = rootView.findViewById(R.id.character_recycler_view);

        // use the fixed layout size
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Create a customized divider
        DividerItemDecoration itemDecorator = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        // Swaps the decoration's default divider for the app's own drawable.
        itemDecorator.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecorator);

        // Bar Moves
        barMoves = new int[]{0};
        // Additional Moves
        addMoves = new int[]{};
        // Double Meter
        doubleMoves = new int[]{};

        // specify an adapter
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);
        recyclerView.setAdapter(characterPowerAdapter);

        // Any tap toggles the facing direction; the tapped position is never read.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                // DisplayMoves.facingRight is static, so the flip is shared with every other page
                // that reads it; notifyDataSetChanged makes the adapter rebind its rows after the
                // flag changes.
                if(DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    characterPowerAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * Walks moveTitles in order, with iconCount and bulletCount as running offsets into icons_list
     * and moveBullets: a bar row or a plain row takes 3 icons, an additional row takes 5, and
     * every row takes 2 bullets. With the one title here, i=0 equals barMoves[0]=0, so the row
     * gets bar title "Particle Man", icons_list[0..2] = 0, 0, 7 and both bullets, and then
     * iconCount becomes 3 and bulletCount 2.
     */
    private List<MovesListItems> getCharacterPower() {
        List<MovesListItems> power = new ArrayList<>();

        // One bar title per barMoves entry, in the same order.
        String[] barMoveTitles = { "Particle Man" };
        String[] moveTitles = {
                "Eternal Flame",
        };

        // Two bullets per move; the empty second string fills the description2 slot.
        String[] moveBullets = {
                getResources().getString(R.string.desc_firestorm), "",
        };

        // Icon List
        int[] icons_list = {
                0, 0, 7,
        };

        int barCount = 0;
        int addCount = 0;
        int iconCount = 0;
        int bulletCount = 0;
        for(int i = 0; i < moveTitles.length; i++) {
            // barCount stops at the last barMoves entry instead of running past the array. Because
            // i has already passed that index, no later row can match it again, which relies on
            // barMoves being in ascending order.
            if(i == barMoves[barCount]) {
                power.add(getCharacterPower(barMoveTitles[barCount], moveTitles[i], icons_list[iconCount],
                        icons_list[iconCount + 1], icons_list[iconCount + 2],
                        moveBullets[bulletCount], moveBullets[bulletCount + 1]));
                iconCount += 3;
                if(barCount < (barMoves.length - 1)) {
                    barCount += 1;
                }
            } else if(i == addMoves[addCount]) {
                power.add(getAdditionalCharacterPower(moveTitles[i], icons_list[iconCount], icons_list[iconCount + 1],
                        icons_list[iconCount + 2], icons_list[iconCount + 3],
                        icons_list[iconCount + 4], moveBullets[bulletCount], moveBullets[bulletCount + 1]));
                iconCount += 5;
                if(addCount < (addMoves.length - 1)) {
                    addCount += 1;
                }
            } else {
                power.add(getCharacterPower(moveTitles[i], icons_list[iconCount], icons_list[iconCount + 1], icons_list[iconCount + 2], moveBullets[bulletCount], moveBullets[bulletCount + 1]));
                iconCount += 3;
            }

            bulletCount = bulletCount + 2;
        }
        return power;
    }

    /**
     * Builds the left-facing list with the same loop and offsets as getCharacterPower; here its
     * titles, bullets and icon indexes match the right-facing ones.
     */
    private List<MovesListItems> getCharacterPowerLeft() {
        List<MovesListItems> power = new ArrayList<>();

        String[] barMoveTitles = { "Particle Man" };
        String[] moveTitles = { "Eternal Flame" };

        String[] moveBullets = {
                getResources().getString(R.string.desc_firestorm), "",
        };

        // Icon List
        int[] icons_list = { 0, 0, 7,};

        int barCount = 0;
        int addCount = 0;
        int iconCount = 0;
        int bulletCount = 0;
        for(int i = 0; i < moveTitles.length; i++) {
            if(i == barMoves[barCount]) {
                power.add(getCharacterPower(barMoveTitles[barCount], moveTitles[i], icons_list[iconCount],
                        icons_list[iconCount + 1], icons_list[iconCount + 2],
                        moveBullets[bulletCount], moveBullets[bulletCount + 1]));
                iconCount += 3;
                if(barCount < (barMoves.length - 1)) {
                    barCount += 1;
                }
            } else if(i == addMoves[addCount]) {
                power.add(getAdditionalCharacterPower(moveTitles[i], icons_list[iconCount], icons_list[iconCount + 1],
                        icons_list[iconCount + 2], icons_list[iconCount + 3],
                        icons_list[iconCount + 4], moveBullets[bulletCount], moveBullets[bulletCount + 1]));
                iconCount += 5;
                if(addCount < (addMoves.length - 1)) {
                    addCount += 1;
                }
            } else {
                power.add(getCharacterPower(moveTitles[i], icons_list[iconCount], icons_list[iconCount + 1], icons_list[iconCount + 2], moveBullets[bulletCount], moveBullets[bulletCount + 1]));
                iconCount += 3;
            }

            bulletCount = bulletCount + 2;
        }

        return power;
    }

    /**
     * Bar-move row: the only builder that sets barTitle. Each int argument is an index into icons
     * and must be below icons.length.
     */
    private MovesListItems getCharacterPower(String barMoveTitle, String moveTitle, int iconOne, int iconTwo, int iconThree, String moveBullet1, String moveBullet2) {
        MovesListItems char_move = new MovesListItems();
        char_move.barTitle = barMoveTitle;
        char_move.moveTitle = moveTitle;
        char_move.icon1 = icons[iconOne];
        char_move.icon2 = icons[iconTwo];
        char_move.icon3 = icons[iconThree];
        char_move.description1 = moveBullet1;
        char_move.description2 = moveBullet2;

        return char_move;
    }

    /**
     * Plain row with the same fields except barTitle.
     */
    private MovesListItems getCharacterPower(String moveTitle, int iconOne, int iconTwo, int iconThree, String moveBullet1, String moveBullet2) {
        MovesListItems char_move = new MovesListItems();
        char_move.moveTitle = moveTitle;
        char_move.icon1 = icons[iconOne];
        char_move.icon2 = icons[iconTwo];
        char_move.icon3 = icons[iconThree];
        char_move.description1 = moveBullet1;
        char_move.description2 = moveBullet2;

        return char_move;
    }

    /**
     * Fills add1 to add5 instead of icon1 to icon3, matching the 5 icons_list entries the loop
     * uses for such rows.
     */
    private MovesListItems getAdditionalCharacterPower(String addMoveTitle, int iconOne, int iconTwo, int iconThree, int iconFour, int iconFive, String moveBullet1, String moveBullet2) {
        MovesListItems char_move = new MovesListItems();
        char_move.moveTitle = addMoveTitle;
        char_move.add1 = icons[iconOne];
        char_move.add2 = icons[iconTwo];
        char_move.add3 = icons[iconThree];
        char_move.add4 = icons[iconFour];
        char_move.add5 = icons[iconFive];
        char_move.description1 = moveBullet1;
        char_move.description2 = moveBullet2;

        return char_move;
    }

    // Update the characterPowerAdapter when page is visible
    @Override
    public void setUserVisibleHint(boolean visible)
    {
        super.setUserVisibleHint(visible);
        // The null check covers a visibility hint that arrives before onCreateView has built the
        // adapter. Refreshing on show picks up a facing change made while another page was
        // visible.
        if (visible && characterPowerAdapter != null)
        {
            characterPowerAdapter.notifyDataSetChanged();
        }
    }
}
