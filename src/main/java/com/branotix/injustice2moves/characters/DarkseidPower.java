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
 * Lists Darkseid's character power moves. It builds a right-facing and a left-facing list, and
 * tapping a row switches between them.
 */
public class DarkseidPower extends Fragment {

    //declaration of members
    int[] barMoves, addMoves, doubleMoves;
    private CharacterPowerAdapter characterPowerAdapter;
    private int[] icons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        //String for the character name based on the resource file
        String character = getString(R.string.char_darkseid);

        //set the character title
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        // The title view belongs to the hosting activity, not to this fragment's layout.
        characterTitle.setText(character.toUpperCase());

        //check to see if this is the favorite character
        new CheckFavorite(getContext(), getActivity(), character);

        //get all the button icons
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // This must be set before the lists are built, because every row looks its icons up in
        // this array.
        icons = buttonSelectionLayout.getIcons();

        //Creates a vertical Layout Manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        //reference the recyclerview
        RecyclerView recyclerview = rootView.findViewById(R.id.character_recycler_view);

        //fixed size used for improved performance
        recyclerview.setHasFixedSize(true);

        //setting layout manager for the recyclerview to mLayoutManager
        recyclerview.setLayoutManager(mLayoutManager);

        //create color dividers in-between each card
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerview.getContext(), mLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerview.getContext(), R.drawable.divider));
        recyclerview.addItemDecoration(dividerItemDecoration);

        //bar and additional moves lists
        barMoves = new int[] {0};
        // These are indexes into moveArray. Row 0 is the bar row, rows 1, 2, 4, 5 and 7 are
        // additional moves, and the rest are regular moves. The arrays must be assigned before the
        // list builders run. barMoves and addMoves must be non-empty and ascending.
        addMoves = new int[] {1,2,4,5,7};
        doubleMoves = new int[] {};

        //connect the adapter to the Recyclerview
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);
        recyclerview.setAdapter(characterPowerAdapter);

        //detect when a user clicks on the item
        recyclerview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                //toggle right and left detection on the player with each click
                ImageView player = getActivity().findViewById(R.id.facing_direction);

                // The tapped position is ignored. Any tap flips the shared static facing flag and
                // redraws every row.
                if(DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    player.setImageResource(R.mipmap.player_facing_left);
                    characterPowerAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    player.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();
                }

            }
        }));


        return rootView;
    }

    //get the list of moves into a moveslistitem array
    private List<MovesListItems> getCharacterPower() {

        List<MovesListItems> characterPower = new ArrayList<>();

        //bar names
        String[] barArray = {"Gate To Apokolips"};

        //list of moves
        String[] moveArray = {"Flying Parademon", "\u2022 Demon Blast", "\u2022 Swooping Demon", "Charging Parademon", "\u2022 Demon Dive", "\u2022 Demon Charge", "Explosive Parademon", "\u2022 Detonate"};

        //list of move descriptions
        String[] descArray = {
                getResources().getString(R.string.desc_darkseid),
                "",
                "",
                "",
                "",
                "",
                getResources().getString(R.string.desc_darkseid),
                "",
                "",
                "",
                "",
                "",
                getResources().getString(R.string.desc_darkseid),
                "",
                "",
                ""};

        //list of icon indexes, 3 per bar or regular move, 5 per additional move
        int[] iconArray = {
                //flying parademon
                0,0,7,
                //demon blast
                0,0,0,0,7,
                //swooping demon
                0,0,4,13,7,
                //charging parademon
                3,13,7,
                //demon dive
                0,0,0,0,7,
                //demon charge
                0,0,4,13,7,
                //explosive parademon
                4,13,7,
                //detonate
                0,0,0,0,7};
        // x walks addMoves, bar walks barMoves, and y is the running offset into iconArray.
        int x = 0;

        int bar = 0;

        int y = 0;

        // y must advance by exactly the row's width, 3 or 5, or every later row reads the wrong
        // icons. For example, rows 0 to 2 use 3 + 5 + 5 = 13, so Charging Parademon reads
        // iconArray[13..15] = 3, 13, 7. The 8 moves need 34 entries.
        for (int i = 0; i < moveArray.length; i++) {

            // This is checked before addMoves, so an index in both lists becomes a bar row. Each
            // pointer stops at its last entry, so an index listed after a larger one is never
            // matched.
            if(i == barMoves[bar]) {
                // Descriptions come in pairs per move, at i*2 and i*2+1, so descArray needs 16
                // entries for 8 moves.
                characterPower.add(getCharacterPower(barArray[bar], moveArray[i], iconArray[y], iconArray[y+1], iconArray[y+2], descArray[i*2], descArray[i*2+1]));
                y = y + 3;
                if(bar<barMoves.length-1) {
                    bar++;
                }
            } else if(i == addMoves[x]) {
                characterPower.add(getAdditionalCharacterPower(moveArray[i], iconArray[y], iconArray[y+1], iconArray[y+2], iconArray[y+3], iconArray[y+4], descArray[i*2], descArray[i*2+1]));
                y = y + 5;
                if(x<addMoves.length-1) {
                    x++;
                }
            } else {
                characterPower.add(getCharacterPower(moveArray[i], iconArray[y], iconArray[y+1], iconArray[y+2], descArray[i*2], descArray[i*2+1]));
                y = y + 3;
            }
        }

        return characterPower;
    }

    //get the list of moves into a moveslistitem array for the player facing left
    private List<MovesListItems> getCharacterPowerLeft() {

        // This has the same rows and widths as the right-facing list. Only icon indexes 3 and 4
        // trade places; for example, Charging Parademon reads 4, 13, 7 here.
        List<MovesListItems> characterPower = new ArrayList<>();

        //bar names
        String[] barArray = {"Gate To Apokolips"};

        //list of moves
        String[] moveArray = {"Flying Parademon", "\u2022 Demon Blast", "\u2022 Swooping Demon", "Charging Parademon", "\u2022 Demon Dive", "\u2022 Demon Charge", "Explosive Parademon", "\u2022 Detonate"};

        //list of move descriptions
        String[] descArray = {
                getResources().getString(R.string.desc_darkseid),
                "",
                "",
                "",
                "",
                "",
                getResources().getString(R.string.desc_darkseid),
                "",
                "",
                "",
                "",
                "",
                getResources().getString(R.string.desc_darkseid),
                "",
                "",
                ""};

        //list of icon indexes, 3 per bar or regular move, 5 per additional move
        int[] iconArray = {
                //flying parademon
                0,0,7,
                //demon blast
                0,0,0,0,7,
                //swooping demon
                0,0,3,13,7,
                //charging parademon
                4,13,7,
                //demon dive
                0,0,0,0,7,
                //demon charge
                0,0,3,13,7,
                //explosive parademon
                3,13,7,
                //detonate
                0,0,0,0,7};



        int x = 0;

        int bar = 0;

        int y = 0;

        for (int i = 0; i < moveArray.length; i++) {

            if(i == barMoves[bar]) {
                characterPower.add(getCharacterPower(barArray[bar], moveArray[i], iconArray[y], iconArray[y+1], iconArray[y+2], descArray[i*2], descArray[i*2+1]));
                y = y + 3;
                if(bar<barMoves.length-1) {
                    bar++;
                }
            } else if(i == addMoves[x]) {
                characterPower.add(getAdditionalCharacterPower(moveArray[i], iconArray[y], iconArray[y+1], iconArray[y+2], iconArray[y+3], iconArray[y+4], descArray[i*2], descArray[i*2+1]));
                y = y + 5;
                if(x<addMoves.length-1) {
                    x++;
                }
            } else {
                characterPower.add(getCharacterPower(moveArray[i], iconArray[y], iconArray[y+1], iconArray[y+2], descArray[i*2], descArray[i*2+1]));
                y = y + 3;
            }
        }

        return characterPower;
    }

    //Getter methods for populating Moves pojo
    private MovesListItems getCharacterPower(String barTitle, String moveTitle, int icon1, int icon2, int icon3, String description1, String description2) {
        MovesListItems temp = new MovesListItems();
        temp.barTitle = barTitle;
        temp.moveTitle = moveTitle;
        // Stores the resolved icon from icons rather than the index, so every index must be below
        // icons.length. This overload differs from the regular-row one only by the bar title.
        temp.icon1 = icons[icon1];
        temp.icon2 = icons[icon2];
        temp.icon3 = icons[icon3];
        temp.description1 = description1;
        temp.description2 = description2;

        return temp;
    }

    //Getter methods for populating move pojo
    private MovesListItems getCharacterPower(String moveTitle, int icon1, int icon2, int icon3, String description1, String description2) {
        MovesListItems temp = new MovesListItems();
        temp.moveTitle = moveTitle;
        temp.icon1 = icons[icon1];
        temp.icon2 = icons[icon2];
        temp.icon3 = icons[icon3];
        temp.description1 = description1;
        temp.description2 = description2;

        return temp;
    }

    //getter method for populating additional move pojo
    private MovesListItems getAdditionalCharacterPower(String moveTitle, int add1, int add2, int add3, int add4, int add5, String description1, String description2) {
        // Fills only add1 to add5. The icon slots are left unset.
        MovesListItems temp = new MovesListItems();
        temp.moveTitle = moveTitle;
        temp.add1 = icons[add1];
        temp.add2 = icons[add2];
        temp.add3 = icons[add3];
        temp.add4 = icons[add4];
        temp.add5 = icons[add5];
        temp.description1 = description1;
        temp.description2 = description2;

        return temp;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The adapter is null until onCreateView runs, and this can be called before that.
        // Refreshing when the page becomes visible redraws the rows after the static facing flag
        // was flipped on another page.
        if (isVisibleToUser && characterPowerAdapter != null) {
            characterPowerAdapter.notifyDataSetChanged();
        }

    }

}
