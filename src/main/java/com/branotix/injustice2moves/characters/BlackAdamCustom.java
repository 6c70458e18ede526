/*
 * Shows a character's saved custom combos in a divided vertical list. The data file name is
 * derived from the character string. A CustomCombosReader for that file supplies a right-facing
 * list and a left-facing list, which go with the file name to CustomComboListAdapter. As on the
 * other character pages, tapping any row toggles the shared DisplayMoves.facingRight flag and
 * refreshes the list, and the list also refreshes whenever the page becomes visible.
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

public class BlackAdamCustom extends Fragment {
    String character;
    CustomComboListAdapter customComboListAdapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        //Load String for character and change to match file naming convention.
        character = getString(R.string.char_blackadam);
        // Lower-cases the name, strips its spaces and appends the suffix, so a name "Ab Cd"
        // becomes "abcdccsco.dat"; only spaces are removed, and any other characters stay in the
        // file name.
        String charFile = character.toLowerCase().replace(" ", "") + "ccsco.dat";

        //Instances character name/data
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), character);

        //Set manager to get recycler view information
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView comboRecyclerView = view.findViewById(R.id.character_recycler_view);
        comboRecyclerView.setHasFixedSize(true);
        comboRecyclerView.setLayoutManager(layoutManager);
        //Add divider to recycler
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(comboRecyclerView.getContext(),
                layoutManager.getOrientation());
        Drawable drawable = ContextCompat.getDrawable(comboRecyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(drawable);
        comboRecyclerView.addItemDecoration(dividerItemDecoration);

        //Get Move read from file.
        CustomCombosReader customCombosReader = new CustomCombosReader(charFile, getContext());

        //Call Adapter for list of custom combos
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(),
                customCombosReader.readFromFileLeft(), charFile);
        // The same charFile went to both the reader and the adapter, so they work on one file
        // name.
        comboRecyclerView.setAdapter(customComboListAdapter);

        //Check if there has been a click on the item in the list.
        comboRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    // The position argument is ignored, so a tap on any row toggles facing for the
                    // whole list.
                    @Override public void onItemClick(View view, int position) {
                        ImageView characterFacing = getActivity().findViewById(R.id.facing_direction);
                        //Change from facing Right to Left
                        if (DisplayMoves.facingRight) {
                            // The flag is static and shared with the other character pages;
                            // notifyDataSetChanged rebinds the rows after it flips.
                            DisplayMoves.facingRight = false;
                            characterFacing.setImageResource(R.mipmap.player_facing_left);
                            customComboListAdapter.notifyDataSetChanged();
                        }
                        //Change from facing Left to Right
                        else {
                            DisplayMoves.facingRight = true;
                            characterFacing.setImageResource(R.mipmap.player_facing_right);
                            customComboListAdapter.notifyDataSetChanged();
                        }
                    }

                }));

        return view;
    }

    //Method to detect swipe change
    public void setUserVisibleHint(boolean visible)
    {
        super.setUserVisibleHint(visible);
        // The hint can arrive before onCreateView has created the adapter, hence the null check;
        // refreshing here shows a facing change made on another page.
        if (visible && customComboListAdapter != null) {
            customComboListAdapter.notifyDataSetChanged();
        }

    }
}
