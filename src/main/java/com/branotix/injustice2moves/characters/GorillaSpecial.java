/*
 * Builds the special-move list for the character named by R.string.char_gorilla and shows it in a
 * RecyclerView inside the host activity. onCreateView sets the activity's title and favorite
 * state, loads the skinned icon set, fixes the row layout indices (addMoves, superMove), and hands
 * the adapter two lists built from parallel tables: one for facing right, one for facing left.
 * Each row is built by walking the titles and reading 9, 5 or 3 icon indices from a flat table,
 * depending on the row's kind. Tapping any row flips the static DisplayMoves.facingRight flag and
 * rebinds the list; becoming visible rebinds it too.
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

public class GorillaSpecial extends Fragment {

    private SpecialAttacksAdapter specialAttacksAdapter;
    /**
     * Skinned icon resources; every value in the image tables is an index into this array, so each
     * table value must stay below its length.
     */
    private int[] icons;
    private int superMove;
    /**
     * Title indices of rows that take five icons; must ascend, because the list builders only ever
     * compare against the next entry.
     */
    private int[] addMoves;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        //Title of this character is set in the parent activity
        String character = getString(R.string.char_gorilla);
        // The title view belongs to the host activity's layout, not to rootView, so this relies on
        // the activity already having inflated character_title.
        TextView mTitle = ((TextView) getActivity().findViewById(R.id.character_title));
        mTitle.setText(character.toUpperCase());

        //Set up the favorite state for this character
        new CheckFavorite(getContext(), getActivity(), character);

        //Get the skinned icons
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must run before either list is built, because the row factories read icons.
        icons = buttonSelectionLayout.getIcons();

        //Code to display all the special attacks in R view
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation());
        Drawable divider = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Twenty-six indices: the sub-rows 1–5, 7–11, 13–17, 19–20, 22–23, 25–30 and 33 of the 36
        // titles.
        addMoves = new int[]{1,2,3,4,5,7,8,9,10,11,13,14,15,16,17,19,20,22,23,25,26,27,28,29,30,33};
        // Index 35 is the last title, the only row built with three icons.
        superMove = 35;

        // Both list builders read addMoves and superMove, so those fields must be assigned above
        // this call; the two lists are built once here and never rebuilt.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, new int[]{24}, superMove);
        recyclerView.setAdapter(specialAttacksAdapter);

        // The tapped position is ignored: a tap on any row toggles the facing direction for the
        // whole list.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                ImageView droidImage = getActivity().findViewById(R.id.facing_direction);
                // facingRight is a static field on DisplayMoves, so the state is shared with every
                // other moves fragment that reads or flips it.
                if (DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    droidImage.setImageResource(R.mipmap.player_facing_left);
                    // Rebinding every row is what makes the adapter show the other of the two
                    // lists it was given.
                    specialAttacksAdapter.notifyDataSetChanged();
                }
                else {
                    DisplayMoves.facingRight = true;
                    droidImage.setImageResource(R.mipmap.player_facing_right);
                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));
        return rootView;
    }

    /**
     * Builds the right-facing rows by consuming the image table sequentially; the table must hold
     * exactly 26×5 + 9×9 + 3 = 214 values for the 36 titles.
     */
    private List<MovesListItems> getSpecialAttacks(){
        List<MovesListItems> listItems = new ArrayList<>();
        // Must stay identical, entry for entry, to the titles in getSpecialAttacksLeft so both
        // lists have the same rows in the same order.
        String[] animalMoveTitles = {
                "Primal Lunge",
                "• (Air) Fatal Strike",
                "• (Air) Brutal Punch",
                "• (Air) Savage Kick",
                "• (Air) Head Bash",
                "• Meter Burn",
                "Close Primal Lunge",
                "• (Air) Fatal Strike",
                "• (Air) Brutal Punch",
                "• (Air) Savage Kick",
                "• (Air) Head Bash",
                "• Meter Burn",
                "Far Primal Lunge",
                "• (Air) Fatal Strike",
                "• (Air) Brutal Punch",
                "• (Air) Savage Kick",
                "• (Air) Head Bash",
                "• Meter Burn",
                "Ground Pound",
                "• Cancel",
                "• Meter Burn",
                "Stampede",
                "• Cancel",
                "• Meter Burn",
                "Psionic Lift",
                "• Psionic Dash",
                "• Cancel Lift",
                "• Psionic Blast",
                "• Meter Burn",
                "• Ground Slam",
                "• Meter Burn",
                "Psionic Push",
                "Mind Control",
                "• Meter Burn",
                "Savage Strength",
                "Animal Instinct"
        };

        //Nine icons per move, five per additional move, three for the super move
        int[] animalMoveImages = { 0,0,0,0,0,0,2,4,5, 0,0,0,0,5, 0,0,0,0,6, 0,0,0,0,8, 0,0,0,0,9, 0,0,0,0,12,
                0,0,0,0,0,2,4,5,3, 0,0,0,0,5, 0,0,0,0,6, 0,0,0,0,8, 0,0,0,0,9, 0,0,0,0,12,
                0,0,0,0,0,2,4,5,4, 0,0,0,0,5, 0,0,0,0,6, 0,0,0,0,8, 0,0,0,0,9, 0,0,0,0,12,
                0,0,0,0,0,0,2,2,6, 4,4,15,3,3, 0,0,0,0,12,
                0,0,0,0,0,0,3,4,8, 4,4,15,3,3, 0,0,0,0,12,
                0,0,0,0,0,0,2,2,5, 4,4,15,3,3, 0,0,0,2,2, 0,0,0,0,5, 0,0,0,0,12, 0,0,0,0,6, 0,0,0,0,12,
                0,0,0,0,0,0,3,4,6,
                0,0,0,0,0,0,2,3,6, 0,0,0,0,12,
                0,0,0,0,0,0,2,2,8,
                11,13,12};

        // j is the cursor into addMoves and l the cursor into animalMoveImages; l only moves
        // forward by the width of each row consumed.
        int j = 0;
        int l = 0;
        for (int i=0; i < animalMoveTitles.length; i++) {
            // Example: i=0 is not addMoves[0]=1, so it takes nine icons and l becomes 9; i=1 then
            // matches, takes values 9–13, l becomes 14 and j becomes 1.
            if (i == addMoves[j]){

                listItems.add(getAdditionalMoveAttacks(animalMoveTitles[i],
                        animalMoveImages[l], animalMoveImages[l+1],
                        animalMoveImages[l+2], animalMoveImages[l+3],
                        animalMoveImages[l+4]));
                l=l+5;
                // Clamping j at the last index prevents reading past addMoves; after row 33 it
                // stays on 33, which no later i equals.
                if (j<addMoves.length-1) {
                    j++;
                }
            }
            else if (i == superMove) {
                listItems.add(getSpecialAttacks(animalMoveTitles[i],
                        animalMoveImages[l], animalMoveImages[l+1],
                        animalMoveImages[l+2]));
                // Nine-icon rows at 0, 6, 12, 18, 21, 24, 31, 32 and 34 bring l to 211, so this
                // reads 211–213 and ends exactly at the table length.
                l=l+3;
            }
            else {
                listItems.add(getSpecialAttacks(animalMoveTitles[i],
                        animalMoveImages[l], animalMoveImages[l+1],
                        animalMoveImages[l+2], animalMoveImages[l+3],
                        animalMoveImages[l+4], animalMoveImages[l+5],
                        animalMoveImages[l+6], animalMoveImages[l+7],
                        animalMoveImages[l+8]));
                l=l+9;
            }
        }
        // One item per title, in title order, so the list has 36 entries.
        return listItems;
    }

    /**
     * Same walk as getSpecialAttacks over a table with the same shape; only some icon values
     * differ, so row widths and offsets line up between the two lists.
     */
    private List<MovesListItems> getSpecialAttacksLeft(){
        List<MovesListItems> listItems = new ArrayList<>();
        String[] animalMoveTitles = {
                "Primal Lunge",
                "• (Air) Fatal Strike",
                "• (Air) Brutal Punch",
                "• (Air) Savage Kick",
                "• (Air) Head Bash",
                "• Meter Burn",
                "Close Primal Lunge",
                "• (Air) Fatal Strike",
                "• (Air) Brutal Punch",
                "• (Air) Savage Kick",
                "• (Air) Head Bash",
                "• Meter Burn",
                "Far Primal Lunge",
                "• (Air) Fatal Strike",
                "• (Air) Brutal Punch",
                "• (Air) Savage Kick",
                "• (Air) Head Bash",
                "• Meter Burn",
                "Ground Pound",
                "• Cancel",
                "• Meter Burn",
                "Stampede",
                "• Cancel",
                "• Meter Burn",
                "Psionic Lift",
                "• Psionic Dash",
                "• Cancel Lift",
                "• Psionic Blast",
                "• Meter Burn",
                "• Ground Slam",
                "• Meter Burn",
                "Psionic Push",
                "Mind Control",
                "• Meter Burn",
                "Savage Strength",
                "Animal Instinct"
        };

        //Nine icons per move, five per additional move, three for the super move
        int[] animalMoveImages = { 0,0,0,0,0,0,2,3,5, 0,0,0,0,5, 0,0,0,0,6, 0,0,0,0,8, 0,0,0,0,9, 0,0,0,0,12,
                0,0,0,0,0,2,3,5,4, 0,0,0,0,5, 0,0,0,0,6, 0,0,0,0,8, 0,0,0,0,9, 0,0,0,0,12,
                0,0,0,0,0,2,3,5,3, 0,0,0,0,5, 0,0,0,0,6, 0,0,0,0,8, 0,0,0,0,9, 0,0,0,0,12,
                0,0,0,0,0,0,2,2,6, 4,4,15,3,3, 0,0,0,0,12,
                0,0,0,0,0,0,4,3,8, 4,4,15,3,3, 0,0,0,0,12,
                0,0,0,0,0,0,2,2,5, 4,4,15,3,3, 0,0,0,2,2, 0,0,0,0,5, 0,0,0,0,12, 0,0,0,0,6, 0,0,0,0,12,
                0,0,0,0,0,0,4,3,6,
                0,0,0,0,0,0,2,4,6, 0,0,0,0,12,
                0,0,0,0,0,0,2,2,8,
                11,13,12};

        // Cursors as in the right-facing builder; any change to row widths here must be matched
        // there.
        int j = 0;
        int l = 0;
        for (int i=0; i < animalMoveTitles.length; i++) {
            if (i == addMoves[j]){

                listItems.add(getAdditionalMoveAttacks(animalMoveTitles[i],
                        animalMoveImages[l], animalMoveImages[l+1],
                        animalMoveImages[l+2], animalMoveImages[l+3],
                        animalMoveImages[l+4]));
                l=l+5;
                if (j<addMoves.length-1) {
                    j++;
                }
            }
            else if (i == superMove) {
                listItems.add(getSpecialAttacks(animalMoveTitles[i],
                        animalMoveImages[l], animalMoveImages[l+1],
                        animalMoveImages[l+2]));
                l=l+3;
            }
            else {
                listItems.add(getSpecialAttacks(animalMoveTitles[i],
                        animalMoveImages[l], animalMoveImages[l+1],
                        animalMoveImages[l+2], animalMoveImages[l+3],
                        animalMoveImages[l+4], animalMoveImages[l+5],
                        animalMoveImages[l+6], animalMoveImages[l+7],
                        animalMoveImages[l+8]));
                l=l+9;
            }
        }
        return listItems;
    }

    /**
     * Three-icon row; unlike the nine-icon overload it sets no barTitle.
     */
    private MovesListItems getSpecialAttacks(String name, int image1, int image2, int image3) {
        MovesListItems listItem = new MovesListItems();
        listItem.moveTitle = name;
        listItem.icon1 = icons[image1];
        listItem.icon2 = icons[image2];
        listItem.icon3 = icons[image3];
        return listItem;
    }

    /**
     * Five-icon row; fills the add fields rather than the icon fields, so the adapter can tell the
     * row kinds apart.
     */
    private MovesListItems getAdditionalMoveAttacks(String name, int add1, int add2, int add3, int add4, int add5) {
        MovesListItems listItem = new MovesListItems();
        listItem.moveTitle = name;

        listItem.add1 = icons[add1];
        listItem.add2 = icons[add2];
        listItem.add3 = icons[add3];
        listItem.add4 = icons[add4];
        listItem.add5 = icons[add5];

        return listItem;
    }

    private MovesListItems getSpecialAttacks(String name, int image1, int image2, int image3,
                                               int image4, int image5, int image6, int image7,
                                               int image8, int image9) {
        MovesListItems listItem = new MovesListItems();
        // Only nine-icon rows carry this bar title; five- and three-icon rows leave barTitle
        // unset.
        listItem.barTitle = "Telekinetic Power";
        listItem.moveTitle = name;

        listItem.icon1 = icons[image1];
        listItem.icon2 = icons[image2];
        listItem.icon3 = icons[image3];
        listItem.icon4 = icons[image4];
        listItem.icon5 = icons[image5];
        listItem.icon6 = icons[image6];
        listItem.icon7 = icons[image7];
        listItem.icon8 = icons[image8];
        listItem.icon9 = icons[image9];

        return listItem;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before onCreateView has made the adapter, hence the null check
        // below; once visible, rebinding picks up a facingRight change made on another page.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (specialAttacksAdapter != null)
                specialAttacksAdapter.notifyDataSetChanged();
        }
    }
}
