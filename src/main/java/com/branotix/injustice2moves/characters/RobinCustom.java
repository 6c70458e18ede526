/*
 * Shows the user's saved custom combos for Robin. It derives a per-character data file name, reads
 * right- and left-facing lists from it through CustomCombosReader, and binds them with a
 * CustomComboListAdapter that also receives the file name. Like the other character pages, it sets
 * the shared activity title. A tap on any row toggles the static DisplayMoves.facingRight flag and
 * redraws the list.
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

public class RobinCustom extends Fragment {
    CustomComboListAdapter customComboListAdapter;
    String character;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_robin);
        // Lowercases the name, drops spaces and appends a fixed suffix, so 'Ab Cd' would give
        // 'abcdccsco.dat'; any change to this rule points the reader and adapter at a different
        // file.
        final String customComboFile = character.toLowerCase().replace(" ", "") + "ccsco.dat";

        final TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The reader, both lists and the adapter all use this one file name, which ties the page
        // to a single character file.
        CustomCombosReader customCombosReader = new CustomCombosReader(customComboFile, getContext());
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(), customCombosReader.readFromFileLeft(), customComboFile);
        recyclerView.setAdapter(customComboListAdapter);

        // Any row tap flips the shared facing flag, swaps the arrow image and rebinds all rows.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingImage = getActivity().findViewById(R.id.facing_direction);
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
        }));

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Rebinds when the page comes into view so a facing change made on another page shows
        // here; the adapter is still null if this runs before onCreateView.
        if (isVisibleToUser) {

            // update recycler view
            if (customComboListAdapter != null){
                customComboListAdapter.notifyDataSetChanged();
            }

        }
    }
}
