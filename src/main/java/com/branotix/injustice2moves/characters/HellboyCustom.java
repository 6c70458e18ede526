/*
 * Shows the user's custom combos for the character. It builds a per-character file name, sets the
 * activity title, registers the favorite check and fills a RecyclerView from two lists that
 * CustomCombosReader reads out of that file; the same file name is also passed to the adapter.
 * Tapping a row flips the shared DisplayMoves.facingRight flag, swaps the facing image and
 * redraws, and becoming visible in the pager also redraws so a flip made on another page shows
 * here.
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

public class HellboyCustom extends Fragment {

    /**
     * A field so the click listener and setUserVisibleHint can reach it; it stays null until
     * onCreateView runs.
     */
    CustomComboListAdapter customComboListAdapter;

    String character;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        //Inflate the Layout
        View characterView = inflater.inflate(R.layout.character_list_recycler, viewGroup, false);

        // CREATE FILE NAME FOR CUSTOM COMBO
        character = getString(R.string.char_hellboy);
        // Lowercasing and dropping spaces turns a name such as 'Hell Boy' into 'hellboy', which
        // gives the file name 'hellboyccsco.dat'.
        String charName = character.toLowerCase().replace(" ", "");
        String fileName = charName + "ccsco" + ".dat";

        //Create Character Title
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(character.toUpperCase());

        //Add to Favorites
        new CheckFavorite(getContext(), getActivity(), character);

        //*****RECYCLER VIEW*****
        //Create layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        //Create recycler view
        RecyclerView recyclerView = characterView.findViewById(R.id.character_recycler_view);
        //Content changes don't change the layout size
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(layoutManager);

        //Add divider between items
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        //Create Adapter
        CustomCombosReader reader = new CustomCombosReader(fileName, getContext());
        // Both lists are read from the same file, and fileName is passed on to the adapter as
        // well.
        customComboListAdapter = new CustomComboListAdapter(reader.readFromFile(),
                reader.readFromFileLeft(), fileName);
        recyclerView.setAdapter(customComboListAdapter);

        // CHANGE VISIBLE IMAGE
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        ImageView facingImage = getActivity().findViewById(R.id.facing_direction);

                        // The flag is static and shared with the other pages; each branch notifies
                        // the adapter so every row rebinds for the new direction.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facingImage.setImageResource(R.mipmap.player_facing_left);
                            customComboListAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facingImage.setImageResource(R.mipmap.player_facing_right);
                            customComboListAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );

        return characterView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers calls that arrive before onCreateView has built the adapter.
        if (isVisibleToUser && customComboListAdapter != null) {
            customComboListAdapter.notifyDataSetChanged();
        }
    }
}
