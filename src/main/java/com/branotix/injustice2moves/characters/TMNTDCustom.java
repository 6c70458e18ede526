/*
 * Shows the user's saved custom combos for the character in a RecyclerView. A file name derived
 * from the character name is passed to CustomCombosReader. Its right- and left-facing lists go to
 * CustomComboListAdapter, together with that same file name. Tapping any row flips the shared
 * DisplayMoves.facingRight flag, swaps the facing image in the host activity and refreshes the
 * list. Coming into view also refreshes it, so the list follows facing changes made on other
 * pages.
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

public class TMNTDCustom extends Fragment {
    String character;
    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_donatello);

        // The name is lowercased and its spaces dropped before the suffix is added, so "Ab Cd"
        // gives "abcdccsco.dat". The reader and the adapter receive the same string, so both work
        // on one file.
        String filename = character.toLowerCase().replace(" ", "") + "ccsco.dat";

        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), getString(R.string.char_tmntdon));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        decoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(decoration);

        CustomCombosReader reader = new CustomCombosReader(filename, getContext());

        // Both lists come from the same reader and file, one per facing direction.
        customComboListAdapter = new CustomComboListAdapter(reader.readFromFile(), reader.readFromFileLeft(), filename);
        recyclerView.setAdapter(customComboListAdapter);

        // Any tap toggles the facing, whatever the row; the static flag is shared with the other
        // pages, and the refresh rebinds every row.
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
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
                })
        );

        return rootView;
    }

    /**
     * The null check covers a hint that arrives before onCreateView has created the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (customComboListAdapter != null)
                customComboListAdapter.notifyDataSetChanged();
        }
    }

}
