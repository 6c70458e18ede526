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
 * Combo tab: eleven combos, each drawn with exactly nine icon slots, in right- and left-facing
 * versions.
 */
public class FirestormCombos extends Fragment {

    private int[] icons;
    /**
     * Empty here. Neither list builder reads it; it is only handed to the adapter.
     */
    int[] addMoves;
    ComboAttacksAdapter comboAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_firestorm);
        TextView textView = getActivity().findViewById(R.id.character_title);
        textView.setText(character.toUpperCase());

        //Change the favorite icon if it's been changed at any point on a different page.
        new CheckFavorite(getContext(), getActivity(), character);

        //Get the icon images.
        ButtonSelectionLayout buttonImages = new ButtonSelectionLayout(getActivity());
        // This must be set before the list builders run, since getComboAttacks indexes it. Table
        // values reach 19, so it needs at least 20 entries.
        icons = buttonImages.getIcons();

        //Set the layout manager for the recyclerview and linear layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        //Reference the recyclerview.
        RecyclerView comboAttacks = rootView.findViewById(R.id.character_recycler_view);
        comboAttacks.setHasFixedSize(true);
        comboAttacks.setLayoutManager(layoutManager);

        //Create the divider for the recycle view.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                comboAttacks.getContext(), layoutManager.getOrientation());
        Drawable divider = ContextCompat.getDrawable(comboAttacks.getContext(), R.drawable.divider);

        dividerItemDecoration.setDrawable(divider);
        comboAttacks.addItemDecoration(dividerItemDecoration);

        //If the character has an additional move they would go here.
        addMoves = new int[]{};

        //Load both the right and left button combos into the adapter.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        comboAttacks.setAdapter(comboAttacksAdapter);

        //Click listener for facing direction icon switching.
        comboAttacks.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                // Any row tap flips the shared static flag, whatever the position, and the list
                // rebinds to show the new facing.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    comboAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    //Gets a list of specific objects that have data associated with them,
    // which are the combo moves for the recyclerview.

    private List<MovesListItems> getComboAttacks() {
        //Create a new list.
        List<MovesListItems> list = new ArrayList<>();
        // The cursor advances by 9 per combo, so comboInputs must hold 9 entries per name (99
        // here). Combos with fewer inputs start with 0 entries to fill the nine slots.
        int counter = 0;

        //Create an array containing the text for the moves.
        String[] comboAttacks = {"The Fury", "Fusion Energy", "Combustible", "Atomic Destruction", "Power Matrix",
                "Identity Crisis", "Good Chemistry", "Nuclear Man", "Little Voices", "Containment Field",
                "God Particle"};

        //Create an array containing where the icons are.
        int[] comboInputs = {0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0, 0, 0, 0, 0, 16, 16, 6, 0, 0, 0, 0, 0, 0, 16,
                16, 8, 0, 0, 0, 0, 0, 3, 13, 16, 6, 0, 0, 0, 0, 0, 4, 13, 16, 8, 0, 0, 0, 0, 4, 13, 16, 19, 8,
                0, 0, 0, 4, 13, 16, 19, 19, 6, 0, 0, 0, 0, 0, 0, 0, 17, 6, 0, 0, 0, 0, 0, 0, 17, 17, 8, 0, 0,
                0, 0, 0, 4, 13, 17, 5, 0, 0, 0, 0, 4, 13, 17, 16, 8};

        //Loop through the text array.
        for (int i = 0; i < comboAttacks.length; i++) {
            // Worked example: combo 3 ("Atomic Destruction") reads offsets 27–35.
            list.add(getComboAttacks(comboAttacks[i], comboInputs[counter],
                    comboInputs[counter + 1], comboInputs[counter + 2],
                    comboInputs[counter + 3], comboInputs[counter + 4],
                    comboInputs[counter + 5], comboInputs[counter + 6],
                    comboInputs[counter + 7], comboInputs[counter + 8]));

            counter += 9;
        }
        return list;
    }

    /**
     * Left-facing copy. Its table must keep the same length (99) and order as the right table,
     * with only some values differing.
     */
    private List<MovesListItems> getComboAttacksLeft() {
        //Create a new list.
        List<MovesListItems> list = new ArrayList<>();
        int counter = 0;

        //Create an array containing the text for the moves.
        String[] comboAttacks = {"The Fury", "Fusion Energy", "Combustible", "Atomic Destruction", "Power Matrix",
                "Identity Crisis", "Good Chemistry", "Nuclear Man", "Little Voices", "Containment Field",
                "God Particle"};

        //Create an array containing where the icons are.
        int[] comboInputs = {0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0, 0, 0, 0, 0, 16, 16, 6, 0, 0, 0, 0, 0, 0, 16,
                16, 8, 0, 0, 0, 0, 0, 4, 13, 16, 6, 0, 0, 0, 0, 0, 3, 13, 16, 8, 0, 0, 0, 0, 3, 13, 16, 19, 8,
                0, 0, 0, 3, 13, 16, 19, 19, 6, 0, 0, 0, 0, 0, 0, 0, 17, 6, 0, 0, 0, 0, 0, 0, 17, 17, 8, 0, 0,
                0, 0, 0, 3, 13, 17, 5, 0, 0, 0, 0, 3, 13, 17, 16, 8};

        //Loop through the text array.
        for (int i = 0; i < comboAttacks.length; i++) {
            list.add(getComboAttacks(comboAttacks[i], comboInputs[counter],
                    comboInputs[counter + 1], comboInputs[counter + 2],
                    comboInputs[counter + 3], comboInputs[counter + 4],
                    comboInputs[counter + 5], comboInputs[counter + 6],
                    comboInputs[counter + 7], comboInputs[counter + 8]));

            counter += 9;
        }
        return list;
    }

    //Gets a single object for the list.

    private MovesListItems getComboAttacks(String moves, int attack1, int attack2, int attack3,
                                           int attack4, int attack5, int attack6, int attack7,
                                           int attack8, int attack9) {

        // All nine icon slots are filled; the add fields are never set by this method.
        MovesListItems listItem = new MovesListItems();

        listItem.moveTitle = moves;
        listItem.icon1 = icons[attack1];
        listItem.icon2 = icons[attack2];
        listItem.icon3 = icons[attack3];
        listItem.icon4 = icons[attack4];
        listItem.icon5 = icons[attack5];
        listItem.icon6 = icons[attack6];
        listItem.icon7 = icons[attack7];
        listItem.icon8 = icons[attack8];
        listItem.icon9 = icons[attack9];

        return listItem;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The pager can call this before the view and adapter exist, hence the null check.
        // Rebinding on becoming visible picks up a facing change made on another tab.
        if (isVisibleToUser && comboAttacksAdapter != null) {
            comboAttacksAdapter.notifyDataSetChanged();
        }
    }
}
