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

/**
 * Custom-combos page. Its rows come from a per-character file, not from built-in tables.
 */
public class GorillaCustom extends Fragment {

    String character;
    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.character_list_recycler, container, false);

        // Use character and TextView to get character name and store character to check against favs
        character = getString(R.string.char_gorilla);

        // Set up file name for list
        String fileName = character.toLowerCase().replace(" ", "");
        // The display name is lowercased, its spaces are removed, and "ccsco.dat" is appended. For
        // example, "Big Ape" gives "bigapeccsco.dat". Renaming the string resource therefore
        // points at a different file.
        fileName += "ccsco.dat";

        // Set character name to title
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        // Check favorite status for this character
        new CheckFavorite(getContext(), getActivity(), character);

        // Set up linear layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        // Set up recycler view
        RecyclerView recyclerView = v.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Set up divider with drawable
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));

        // Add divider to recycler view
        recyclerView.addItemDecoration(dividerItemDecoration);


        // Set up custom combo read from file
        CustomCombosReader customCombosReader = new CustomCombosReader(fileName, getContext());

        // Both facing lists are read from the same file. The adapter receives that file name too,
        // so all of them refer to one file.
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(),
                customCombosReader.readFromFileLeft(), fileName);
        recyclerView.setAdapter(customComboListAdapter);

        // Tapping an item flips the facing direction
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {

                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                // A tap at any position toggles the shared static facing flag and redraws the
                // rows.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    customComboListAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    customComboListAdapter.notifyDataSetChanged();
                }
            }
        }));

        return v;
    }

    // Refresh the list when the page becomes visible
    @Override
    public void setUserVisibleHint(boolean isViewVisible) {
        super.setUserVisibleHint(isViewVisible);
        if (isViewVisible) {

            // The adapter is null if this runs before onCreateView.
            if (customComboListAdapter != null) {
                customComboListAdapter.notifyDataSetChanged();
            }
        }
    }
}
