/*
 * Shows the user's saved custom combos for one character, in a list that switches between
 * right-facing and left-facing versions on any tap. The data file name is built from the character
 * name, and a CustomCombosReader reads both facing variants from that file. The adapter also
 * receives the file name. A tap toggles the static facing flag on DisplayMoves, and the list is
 * redrawn when the tab becomes visible.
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

public class DrFateCustom extends Fragment {
    String character;
    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_drfate);
        String nameReplace = character.toLowerCase();
        // Lowercases the name, drops its spaces and appends a fixed suffix; for example, "Ab Cd"
        // gives "abcdccsco.dat".
        String customComboSelection = nameReplace.replace(" ", "") + "ccsco.dat";

        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecorator = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecorator);

        CustomCombosReader customCombosReader = new CustomCombosReader(customComboSelection, getContext());
        // Both lists are read once, when the view is created.
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(), customCombosReader.readFromFileLeft(), customComboSelection);
        recyclerView.setAdapter(customComboListAdapter);

        // Ignores the tapped position; every tap toggles the facing flag and image, then redraws
        // the list.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {

                ImageView facing = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facing.setImageResource(R.mipmap.player_facing_left);
                    customComboListAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facing.setImageResource(R.mipmap.player_facing_right);
                    customComboListAdapter.notifyDataSetChanged();
                }

            }
        }));

        return rootView;
    }

    /**
     * The null check covers calls made before onCreateView has created the adapter; the redraw
     * picks up a facing change made on another tab.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && customComboListAdapter != null) {
            customComboListAdapter.notifyDataSetChanged();
        }
    }
}
