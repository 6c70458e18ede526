/*
 * Lists the character power entries for one character and lets a tap flip the shared facing
 * direction, as the other pages do. onCreateView loads the button icon resources into a field and
 * sets the barMoves and addMoves row lists plus an empty doubleMoves array. The barMoves and
 * addMoves lists tell the two builders which rows are bar headers and which use the five-icon
 * layout. Each builder turns flat tables of icon indices and paired descriptions into rows, and
 * the row helpers resolve every index against the icon field. The arrays and the icon field must
 * therefore be assigned before either builder runs, and all three arrays go on to
 * CharacterPowerAdapter.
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

public class BlackCanaryPower extends Fragment {

    /**
     * Button icon resources; table values in the builders are positions in this array.
     */
    private int[] icons;
    int[] barMoves;
    int[] addMoves;
    /**
     * Passed to the adapter only; neither builder reads it.
     */
    int[] doubleMoves;
    private CharacterPowerAdapter characterPowerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        //Obtain the character name
        String character = getString(R.string.char_blackcanary);

        //Set the character name on the screen
        ((TextView) getActivity().findViewById(R.id.character_title)).setText(character.toUpperCase());

        //Obtain the favorite status of the character
        new CheckFavorite(getContext(), getActivity(), character);

        //Get the icons from this activity
        ButtonSelectionLayout layout = new ButtonSelectionLayout(getActivity());
        icons = layout.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        //Create the recycler view
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new
                DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(),
                R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        //Create the adapter
        barMoves = new int[]{0};
        // Row 0 is the bar header and rows 1 to 4 use the five-icon layout. Both builders read
        // element 0 of barMoves and addMoves without a length check and only move forward through
        // them. Each array therefore needs at least one entry in ascending order, and these
        // assignments must come before the adapter construction that calls the builders.
        addMoves = new int[]{1, 2, 3, 4};
        doubleMoves = new int[]{};
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(),
                barMoves, addMoves, doubleMoves);
        recyclerView.setAdapter(characterPowerAdapter);

        //When an item is selected
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facingDirection.setImageResource(R.mipmap.player_facing_left);
                            characterPowerAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facingDirection.setImageResource(R.mipmap.player_facing_right);
                            characterPowerAdapter.notifyDataSetChanged();
                        }

                    }
                })
        );

        return rootView;
    }

    //Get the character power for this character
    private List<MovesListItems> getCharacterPower() {
        List<MovesListItems> allItems = new ArrayList<>();
        String[] barTitle = {"Sound Waves"};
        int mainBar = 0;
        String[] moveTitle = {"Canary Cry", "• Canary Cry Level 2", "• Canary Cry Level 3",
                "• Charge", "• Cancel"};
        String[] description = {getResources().getString(R.string.desc_blackcanary1),
                getResources().getString(R.string.desc_blackcanary2), "", "", "", "", "", "",
                getResources().getString(R.string.desc_blackcanary3), ""};
        int[] icons = {0, 0, 7, 0, 0, 0, 0, 7, 0, 0, 0, 0, 7, 0, 0, 0, 14, 7, 0, 0, 0, 2, 2};
        int additional = 0;

        // i walks the icon table and desc walks the descriptions, separately from move, because
        // rows consume different numbers of icon entries.
        int i = 0;
        int desc = 0;

        //Create the list
        for (int move = 0; move < moveTitle.length; move++) {
            // Bar rows are tested first, so a row listed in both arrays becomes a bar row. With
            // barMoves = {0}, move 0 takes icon entries 0 to 2 (0, 0, 7) and descriptions 0 and 1.
            // mainBar stops at the last index, so later rows keep comparing against 0 without
            // going out of bounds.
            if (move == barMoves[mainBar]) {
                allItems.add(getCharacterPower(barTitle[mainBar], moveTitle[move], icons[i], icons[i + 1],
                        icons[i + 2], description[desc], description[desc + 1]));
                i += 3;
                if (mainBar < barMoves.length - 1) {
                    mainBar++;
                }
            } else if (move == addMoves[additional]) {
                allItems.add(getAdditionalCharacterPower(moveTitle[move], icons[i], icons[i + 1],
                        icons[i + 2], icons[i + 3], icons[i + 4], description[desc],
                        description[desc + 1]));
                i += 5;
                if (additional < addMoves.length - 1) {
                    additional++;
                }
            } else {
                // Rows in neither list take three icons and get no bar title.
                allItems.add(getCharacterPower(moveTitle[move], icons[i],
                        icons[i + 1], icons[i + 2], description[desc], description[desc + 1]));
                i += 3;
            }
            // Every row consumes two descriptions whatever its type, so the description table
            // needs two per title; the five titles here use all ten.
            desc += 2;
        }

        return allItems;
    }

    //Get the character power mirrored for this character
    private List<MovesListItems> getCharacterPowerLeft() {
        List<MovesListItems> allItems = new ArrayList<>();
        String[] barTitle = {"Sound Waves"};
        int mainBar = 0;
        String[] moveTitle = {"Canary Cry", "• Canary Cry Level 2", "• Canary Cry Level 3",
                "• Charge", "• Cancel"};
        String[] description = {getResources().getString(R.string.desc_blackcanary1),
                getResources().getString(R.string.desc_blackcanary2), "", "", "", "", "",
                "", getResources().getString(R.string.desc_blackcanary3), ""};
        // Same tables as the right-facing builder, entry for entry, so both directions show
        // identical rows here.
        int[] icons = {0, 0, 7, 0, 0, 0, 0, 7, 0, 0, 0, 0, 7, 0, 0, 0, 14, 7, 0, 0, 0, 2, 2};
        int additional = 0;

        int i = 0;
        int desc = 0;

        //Create the list
        for (int move = 0; move < moveTitle.length; move++) {
            if (move == barMoves[mainBar]) {
                allItems.add(getCharacterPower(barTitle[mainBar], moveTitle[move], icons[i], icons[i + 1],
                        icons[i + 2], description[desc], description[desc + 1]));
                i += 3;
                if (mainBar < barMoves.length - 1) {
                    mainBar++;
                }
            } else if (move == addMoves[additional]) {
                allItems.add(getAdditionalCharacterPower(moveTitle[move], icons[i], icons[i + 1],
                        icons[i + 2], icons[i + 3], icons[i + 4], description[desc],
                        description[desc + 1]));
                i += 5;
                if (additional < addMoves.length - 1) {
                    additional++;
                }
            } else {
                allItems.add(getCharacterPower(moveTitle[move], icons[i],
                        icons[i + 1], icons[i + 2], description[desc], description[desc + 1]));
                i += 3;
            }
            desc += 2;
        }

        return allItems;
    }

    /**
     * Bar header row, the only helper that sets barTitle; icon arguments are indices into the
     * icons field, so 7 becomes icons[7].
     */
    private MovesListItems getCharacterPower(String bar, String title, int icon1, int icon2,
                                             int icon3, String desc1, String desc2) {
        MovesListItems moves = new MovesListItems();
        moves.barTitle = bar;

        moves.moveTitle = title;
        moves.icon1 = icons[icon1];
        moves.icon2 = icons[icon2];
        moves.icon3 = icons[icon3];
        moves.description1 = desc1;
        moves.description2 = desc2;

        return moves;
    }

    /**
     * Plain row with three icons in icon1 to icon3 and no bar title.
     */
    private MovesListItems getCharacterPower(String title, int icon1, int icon2, int icon3,
                                             String desc1, String desc2) {
        MovesListItems moves = new MovesListItems();

        moves.moveTitle = title;
        moves.icon1 = icons[icon1];
        moves.icon2 = icons[icon2];
        moves.icon3 = icons[icon3];
        moves.description1 = desc1;
        moves.description2 = desc2;

        return moves;
    }

    /**
     * Five-icon row stored in add1 to add5 instead of icon1 to icon3.
     */
    private MovesListItems getAdditionalCharacterPower(String title, int icon1, int icon2, int icon3,
                                                       int icon4, int icon5, String desc1, String desc2) {
        MovesListItems moves = new MovesListItems();

        moves.moveTitle = title;
        moves.add1 = icons[icon1];
        moves.add2 = icons[icon2];
        moves.add3 = icons[icon3];
        moves.add4 = icons[icon4];
        moves.add5 = icons[icon5];
        moves.description1 = desc1;
        moves.description2 = desc2;

        return moves;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Null until onCreateView has run; refreshing on visibility shows a facing change made on
        // another page.
        if (isVisibleToUser && characterPowerAdapter != null) {
            characterPowerAdapter.notifyDataSetChanged();
        }
    }

}
