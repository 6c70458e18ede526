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

/**
 * Character power page. It builds right-facing and left-facing lists that share the row-layout
 * arrays below.
 */
public class BlackAdamPower extends Fragment {
    private CharacterPowerAdapter characterPowerAdapter;
    private int[] icons;
    int[] barMoves;
    int[] addMoves;
    int[] doubleMoves;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        //Instances character name/data
        String character = getString(R.string.char_blackadam);
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), character);

        //Create new instance button array
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // This must be set before the lists are built at 463, because every helper looks up icons
        // in this field.
        icons = buttonSelectionLayout.getIcons();

        //Set manager to get recycler view information
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView powerRecyclerView = view.findViewById(R.id.character_recycler_view);
        powerRecyclerView.setHasFixedSize(true);
        powerRecyclerView.setLayoutManager(layoutManager);
        //Add divider to recycler
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(powerRecyclerView.getContext(),
                layoutManager.getOrientation());
        Drawable drawable = ContextCompat.getDrawable(powerRecyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(drawable);
        powerRecyclerView.addItemDecoration(dividerItemDecoration);

        //Place the position of all moves with bar to format divisions using array
        barMoves = new int[] {0};
        //Place position of all moves with additional icons using array
        addMoves = new int[] {};
        doubleMoves = new int[] {};
        // barMoves = {0} gives move 0 the header row. addMoves is only read for a move that is not
        // in barMoves. Any further move therefore needs barMoves or addMoves to hold at least one
        // entry, or the lookup runs past the array.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);
        powerRecyclerView.setAdapter(characterPowerAdapter);

        //Check if there has been a click on the item in the list.
        powerRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        ImageView characterFacing = getActivity().findViewById(R.id.facing_direction);
                        //Change from facing Right to Left
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            characterFacing.setImageResource(R.mipmap.player_facing_left);
                            characterPowerAdapter.notifyDataSetChanged();
                        }
                        //Change from facing Left to Right
                        else {
                            DisplayMoves.facingRight = true;
                            characterFacing.setImageResource(R.mipmap.player_facing_right);
                            characterPowerAdapter.notifyDataSetChanged();
                        }
                    }
                }));

        return view;
    }

    //Method to return list MovesListItems (class) containing the information for each move
    private List<MovesListItems> getCharacterPower() {
        // The icons, titles and descriptions are consumed in step. A header or plain row uses
        // three icons, a row with extra icons uses five, and every row uses two descriptions.
        List<MovesListItems> moveList = new ArrayList<>();

        //Moves in order. Position 1, 2, 3, etc.
        String[] barTitles = new String[] {"Power Of The Gods"};
        String[] moveTitles = new String[] {"Orbs of Seth"};
        // Two entries per move. The second one here is deliberately empty.
        String[] description = new String[] {getResources().getString(R.string.desc_blackadam), ""};

        //Moves icons in order. Position 1, 2, 3, etc.
        int[] icons = new int[] {0, 0, 7};

        //Block (Format): moves, icon1, icon2, ...
        int iconMove = 0;
        // add and bar point at the next expected position in addMoves and barMoves, which must be
        // in ascending order.
        int add = 0;
        int bar = 0;
        // Advances by 2 for every move, so description must hold 2 × moveTitles.length entries.
        int description1 = 0;
        //Each move uses two description entries
        for (int move = 0; move < moveTitles.length; move++) {
            //Check if move title position (given as position in array) matches the item number in the array.
            //String in the getCharacterPower method for the perk title.
            if (move == barMoves[bar]) {
                // With this data, move 0 takes the header "Power Of The Gods", icons {0, 0, 7} and
                // description entries 0 and 1.
                moveList.add(getCharacterPower(barTitles[bar], moveTitles[move], icons[iconMove],
                        icons[iconMove + 1], icons[iconMove + 2], description[description1],
                        description[description1 + 1]));
                iconMove = iconMove + 3;
                // The index stops at the last entry so barMoves[bar] stays in range. Moves after
                // it never match, since the move index only grows.
                if (bar < barMoves.length - 1) {
                    bar = bar + 1;
                }
            }
            //Check if move title position (given as position in array) matched the item number in the array.
            //for getAdditionalCharacterPower method for the perk title.
            else if (move == addMoves[add]) {
                // This layout fills add1 to add5 instead of icon1 to icon3, so it takes five icon
                // entries.
                moveList.add(getAdditionalCharacterPower(moveTitles[move], icons[iconMove],
                        icons[iconMove + 1], icons[iconMove + 2], icons[iconMove + 3],
                        icons[iconMove + 4], description[description1], description[description1 + 1]));
                iconMove = iconMove + 5;
                if (add < addMoves.length - 1) {
                    add = add + 1;
                }
            }
            //Otherwise use getCharacterPower method without a bar title.
            else {
                moveList.add(getCharacterPower(moveTitles[move], icons[iconMove], icons[iconMove + 1],
                        icons[iconMove + 2], description[description1], description[description1 + 1]));
                // A plain row takes three icons, the same as a header row.
                iconMove = iconMove + 3;
            }
            description1 = description1 +2;            
        }

        return moveList;
    }

    //Method to return list MovesListItems (class) containing the information for each move
    private List<MovesListItems> getCharacterPowerLeft() {
        // Mirrors getCharacterPower(). The data here is identical for both directions, but the
        // counters and steps must stay the same in both methods.
        List<MovesListItems> moveList = new ArrayList<>();

        //Moves in order. Position 1, 2, 3, etc.
        String[] barTitles = new String[] {"Power Of The Gods"};
        String[] moveTitles = new String[] {"Orbs of Seth"};
        String[] description = new String[] {getResources().getString(R.string.desc_blackadam), ""};

        //Moves icons in order. Position 1, 2, 3, etc.
        int[] icons = new int[] {0, 0, 7};

        //Block (Format): moves, icon1, icon2, ...
        int iconMove = 0;
        int add = 0;
        int bar = 0;
        int description1 = 0;
        //Each move uses two description entries
        for (int move = 0; move < moveTitles.length; move++) {
            //Check if move title position (given as position in array) matches the item number in the array.
            //Use getCharacterPower method when title requires header
            if (move == barMoves[bar]) {
                moveList.add(getCharacterPower(barTitles[bar], moveTitles[move], icons[iconMove],
                        icons[iconMove + 1], icons[iconMove + 2], description[description1],
                        description[description1 + 1]));
                iconMove = iconMove + 3;
                if (bar < barMoves.length - 1) {
                    bar = bar + 1;
                }
            }
            //Check if move title position (given as position in array) matched the item number in the array.
            //Use getAdditionalCharacterPower method when additional icon is required.
            else if (move == addMoves[add]) {
                moveList.add(getAdditionalCharacterPower(moveTitles[move], icons[iconMove],
                        icons[iconMove + 1], icons[iconMove + 2], icons[iconMove + 3],
                        icons[iconMove + 4], description[description1], description[description1 + 1]));
                iconMove = iconMove + 5;
                if (add < addMoves.length - 1) {
                    add = add + 1;
                }
            }
            //Otherwise use getCharacterPower method without a bar title.
            else {
                moveList.add(getCharacterPower(moveTitles[move], icons[iconMove], icons[iconMove + 1],
                        icons[iconMove + 2], description[description1], description[description1 + 1]));
                iconMove = iconMove + 3;
            }
            description1 = description1 +2;
        }

        return moveList;
    }

    //Method to return list MovesListItems (class) containing the information for each move with a bar title header
    private MovesListItems getCharacterPower(String barTitle, String moveTitle, int icon1,
                                             int icon2, int icon3, String description1,
                                             String description2) {
        // Each icon argument is an index into the field icons. A value outside it throws
        // ArrayIndexOutOfBoundsException.
        MovesListItems moves = new MovesListItems();
        moves.barTitle = barTitle;
        moves.moveTitle = moveTitle;
        moves.icon1 = icons[icon1];
        moves.icon2 = icons[icon2];
        moves.icon3 = icons[icon3];
        moves.description1 = description1;
        moves.description2 = description2;

        return moves;
    }

    //Method to return list MovesListItems (class) containing the information for each move without a header
    private MovesListItems getCharacterPower(String moveTitle, int icon1,
                                             int icon2, int icon3, String description1,
                                             String description2) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = moveTitle;
        moves.icon1 = icons[icon1];
        moves.icon2 = icons[icon2];
        moves.icon3 = icons[icon3];
        moves.description1 = description1;
        moves.description2 = description2;

        return moves;
    }

    //Method to return list MovesListItems (class) containing the information for each move with additional icons
    private MovesListItems getAdditionalCharacterPower(String moveTitle, int add1,
                                                       int add2, int add3, int add4,
                                                       int add5, String description1,
                                                       String description2) {
        // Only the add fields are set. icon1 to icon3 and barTitle keep their defaults.
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = moveTitle;
        moves.add1 = icons[add1];
        moves.add2 = icons[add2];
        moves.add3 = icons[add3];
        moves.add4 = icons[add4];
        moves.add5 = icons[add5];
        moves.description1 = description1;
        moves.description2 = description2;

        return moves;
    }

    //Method to detect swipe change
    public void setUserVisibleHint(boolean visible)
    {
        super.setUserVisibleHint(visible);
        // This can be called before onCreateView, while the adapter is still null. Refreshing
        // shows a direction change made on another page.
        if (visible && characterPowerAdapter != null) {
            characterPowerAdapter.notifyDataSetChanged();
        }
    }
}
