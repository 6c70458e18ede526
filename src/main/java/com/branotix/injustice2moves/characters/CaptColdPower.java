/*
 * Shows the character power moves as rows in a RecyclerView and flips the shared facing flag when
 * a row is tapped. onCreateView loads the icon table and sets three arrays naming which rows are
 * bar rows, additional rows and double rows. It then builds right- and left-facing lists and hands
 * them, with those arrays, to CharacterPowerAdapter. Both builders walk the move titles, pick a
 * row kind for each index, and consume three or five icon indices and two descriptions per row.
 * The arrays and icons must therefore be set before the builders run.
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

public class CaptColdPower extends Fragment {

    /**
     * Row positions that get a bar row, titled from barTitle. It must be non-empty and ascending,
     * because the builders read it from index 0 onward.
     */
    int[] barMoves;
    /**
     * Row positions built with five icons in the add fields, under the same rules as barMoves. A
     * position listed in both arrays becomes a bar row, because that check runs first.
     */
    int[] addMoves;
    /**
     * Empty, and only passed to the adapter; the list builders do not read it.
     */
    int[] doubleMoves;
    /**
     * Icon resource IDs; every drawableIds value is an index into this array.
     */
    private int[] icons;
    private CharacterPowerAdapter characterPowerAdapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup view
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        // Change name of fragment & add favorite heart
        String character = getString(R.string.char_captcold);
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());
        new CheckFavorite(getContext(),getActivity(),character);

        // Get the Image Resource ID's just from the imageview in ButtonSelectionLayout
        ButtonSelectionLayout moves = new ButtonSelectionLayout(getActivity());
        // Must run before the list builders, which resolve indices through icons.
        icons = moves.getIcons();

        // Setup View
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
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
        barMoves = new int[]{0};
        addMoves = new int[]{1};
        doubleMoves = new int[]{};
        // Both builders read the arrays assigned just above inside this call, so those assignments
        // must stay before it.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(),getCharacterPowerLeft(),barMoves,addMoves,doubleMoves);
        recyclerView.setAdapter(characterPowerAdapter);

        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        // Tapping a row flips the player's facing direction
                        ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                        // The position is ignored: any tap flips the static
                        // DisplayMoves.facingRight and rebinds every row.
                        if (DisplayMoves.facingRight){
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

        return view;
    }

    /**
     * Builds the right-facing rows. At i 0, which matches barMoves[0], it makes a bar row titled
     * Tech Upgrade with indices 0, 14, 7 and descriptions 0 and 1. At i 1, which matches
     * addMoves[0], it takes the five indices 4, 4, 15, 3, 3 and the two empty descriptions. At i 2
     * to 4 it makes plain rows taking 3, 13, 7, then 4, 13, 7, then 2, 13, 7. That uses all 17
     * indices and all 10 descriptions, so adding a move means adding three or five indices and two
     * descriptions.
     */
    private List<MovesListItems> getCharacterPower() {
        List<MovesListItems> items = new ArrayList<>();

        String[] barTitle = new String[]{
                "Tech Upgrade"
        };
        String[] moveTitle = new String[]{"Cyclotron Charge","\u2022 Cancel","Frosted Tips",
                "Glacier Grenade","Cryogenic Blast"
        };
        String[] description = new String[]{
                getResources().getString(R.string.desc_captcold1),
                getResources().getString(R.string.desc_captcold2),
                "",
                "",
                getResources().getString(R.string.desc_captcold3),
                getResources().getString(R.string.desc_captcold4),
                getResources().getString(R.string.desc_captcold5),
                getResources().getString(R.string.desc_captcold6),
                getResources().getString(R.string.desc_captcold7),
                ""
        };
        // Read in chunks whose size depends on the row kind: three numbers for bar and plain rows,
        // five for additional rows.
        int[] drawableIds = new int[]{
                0,14,7,4,4,15,3,3,3,13,7,4,13,7,2,13,7
        };

        int barCount = 0;
        int addCount = 0;
        int indexNum = 0;
        int descIndex = 0;

        for (int i = 0; i < moveTitle.length; i++){
            // Only the current entry is compared, so the positions in barMoves must be ascending
            // or later ones are never reached.
            if (i == barMoves[barCount]){
                items.add(
                        getCharacterPower(
                                barTitle[barCount],
                                moveTitle[i],
                                drawableIds[indexNum],
                                drawableIds[indexNum+1],
                                drawableIds[indexNum+2],
                                description[descIndex],
                                description[descIndex+1]));
                indexNum+=3;
                // The counter stops at the last entry instead of running past the array. Once i
                // has moved beyond that position it can never match again, so later rows fall
                // through to the other branches.
                if (barCount < barMoves.length-1) {
                    barCount++;
                }

            } else if (i ==  addMoves[addCount]) {
                items.add(
                        getAdditionalCharacterPower(
                                moveTitle[i],
                                drawableIds[indexNum],
                                drawableIds[indexNum+1],
                                drawableIds[indexNum+2],
                                drawableIds[indexNum+3],
                                drawableIds[indexNum+4],
                                description[descIndex],
                                description[descIndex+1]));
                indexNum+=5;
                if (addCount < addMoves.length-1) {
                    addCount++;
                }
            } else {
                items.add(
                        getCharacterPower(
                                moveTitle[i],
                                drawableIds[indexNum],
                                drawableIds[indexNum+1],
                                drawableIds[indexNum+2],
                                description[descIndex],
                                description[descIndex+1]));
                indexNum+=3;
            }
            // Descriptions advance by two for every row kind, so description must hold two strings
            // per title.
            descIndex+=2;
        }
        return items;
    }

    /**
     * Mirror of getCharacterPower with the same titles, descriptions and walk; only drawableIds
     * differs, so any change to one builder must be made in both.
     */
    private List<MovesListItems> getCharacterPowerLeft() {
        List<MovesListItems> items = new ArrayList<>();

        String[] barTitle = new String[]{
                "Tech Upgrade"
        };
        String[] moveTitle = new String[]{"Cyclotron Charge","\u2022 Cancel","Frosted Tips",
                "Glacier Grenade","Cryogenic Blast"
        };
        String[] description = new String[]{
                getResources().getString(R.string.desc_captcold1),
                getResources().getString(R.string.desc_captcold2),
                "",
                "",
                getResources().getString(R.string.desc_captcold3),
                getResources().getString(R.string.desc_captcold4),
                getResources().getString(R.string.desc_captcold5),
                getResources().getString(R.string.desc_captcold6),
                getResources().getString(R.string.desc_captcold7),
                ""
        };
        // Differs from the right-facing table only at entries 8 and 11, which hold 4 and 3 here
        // against 3 and 4 there. Those are the first icons of Frosted Tips and of Glacier Grenade.
        int[] drawableIds = new int[]{
                0,14,7,4,4,15,3,3,4,13,7,3,13,7,2,13,7
        };

        int barCount = 0;
        int addCount = 0;
        int indexNum = 0;
        int descIndex = 0;

        for (int i = 0; i < moveTitle.length; i++){
            if (i == barMoves[barCount]){
                items.add(
                        getCharacterPower(
                                barTitle[barCount],
                                moveTitle[i],
                                drawableIds[indexNum],
                                drawableIds[indexNum+1],
                                drawableIds[indexNum+2],
                                description[descIndex],
                                description[descIndex+1]));
                indexNum+=3;
                if (barCount < barMoves.length-1) {
                    barCount++;
                }

            } else if (i ==  addMoves[addCount]) {
                items.add(
                        getAdditionalCharacterPower(
                                moveTitle[i],
                                drawableIds[indexNum],
                                drawableIds[indexNum+1],
                                drawableIds[indexNum+2],
                                drawableIds[indexNum+3],
                                drawableIds[indexNum+4],
                                description[descIndex],
                                description[descIndex+1]));
                indexNum+=5;
                if (addCount < addMoves.length-1) {
                    addCount++;
                }
            } else {
                items.add(
                        getCharacterPower(
                                moveTitle[i],
                                drawableIds[indexNum],
                                drawableIds[indexNum+1],
                                drawableIds[indexNum+2],
                                description[descIndex],
                                description[descIndex+1]));
                indexNum+=3;
            }
            descIndex+=2;
        }
        return items;
    }

    /**
     * Bar row form: it sets barTitle along with three icons, while the overload below leaves
     * barTitle unset.
     */
    private MovesListItems getCharacterPower(String barTitle, String moveTitle, int icon1, int icon2, int icon3, String description1, String description2 ) {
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

    private MovesListItems getCharacterPower(String moveTitle, int icon1, int icon2, int icon3, String description1, String description2 ) {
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
     * Fills add1 to add5 instead of icon1 to icon3, from five indices into icons.
     */
    private MovesListItems getAdditionalCharacterPower(String moveTitle, int add1, int add2, int add3, int add4, int add5, String description1, String description2 ) {
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.add1 = icons[add1];
        item.add2 = icons[add2];
        item.add3 = icons[add3];
        item.add4 = icons[add4];
        item.add5 = icons[add5];
        item.description1 = description1;
        item.description2 = description2;
        return item;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The adapter is null until onCreateView has run. When the page shows, rows rebind to
            // follow a facing flag changed elsewhere.
            if (characterPowerAdapter !=null) {
                characterPowerAdapter.notifyDataSetChanged();
            }
        }
    }

}
