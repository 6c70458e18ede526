/*
 * Shows the saved custom combos for Poison Ivy. onCreateView derives a data file name from the
 * character string and has CustomCombosReader read a right-facing and a left-facing list from it.
 * Both lists and the file name go to CustomComboListAdapter. Tapping any row flips the static
 * DisplayMoves.facingRight flag, swaps the arrow image and redraws, and the list is redrawn again
 * whenever the page becomes visible.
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

public class PoisonIvyCustom extends Fragment {
    /**
     * Set from the string resource in onCreateView; null before that.
     */
    String character;
    /**
     * Kept so the tap listener and setUserVisibleHint can redraw it; null until the view exists.
     */
    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View customComboRecycler = inflater.inflate(R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_poison);
        // Lower-cases the name, strips spaces and appends a fixed suffix; a name such as "Poison
        // Ivy" would become "poisonivyccsco.dat".
        String characterCmbFile = character.toLowerCase().replace(" ", "") + "ccsco.dat";

        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());
        // Discarded after construction, so any effect comes from its constructor.
        new CheckFavorite(getContext(), getActivity(), character);

        RecyclerView customComboRecyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        customComboRecyclerView = customComboRecycler.findViewById(R.id.character_recycler_view);
        customComboRecyclerView.setHasFixedSize(true);
        customComboRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(customComboRecyclerView.getContext(),
                layoutManager.getOrientation());

        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(customComboRecyclerView.getContext(), R.drawable.divider));
        customComboRecyclerView.addItemDecoration(dividerItemDecoration);

        CustomCombosReader customCombosReader = new CustomCombosReader(characterCmbFile, getContext());
        // Both reads use the same reader and file name, and the adapter also receives that name.
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(), customCombosReader.readFromFileLeft(), characterCmbFile);
        customComboRecyclerView.setAdapter(customComboListAdapter);

        customComboRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ImageView directionArrow = getActivity().findViewById(R.id.facing_direction);

                        // Toggles the shared static flag and the arrow image, then rebinds all
                        // rows.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            directionArrow.setImageResource(R.mipmap.player_facing_left);
                            customComboListAdapter.notifyDataSetChanged();
                        }
                        else {
                            DisplayMoves.facingRight = true;
                            directionArrow.setImageResource(R.mipmap.player_facing_right);
                            customComboListAdapter.notifyDataSetChanged();
                        }
                    }
                }
        ));

        return customComboRecycler;
    }

    /**
     * Redraws on becoming visible because the facing flag may have changed on another page; the
     * null check covers a call that arrives before onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (customComboListAdapter != null) {
                customComboListAdapter.notifyDataSetChanged();
            }
        }
    }
}
