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
 * Fragment listing user-defined combos for this character. They are read from a per-character
 * file, not from hard-coded tables.
 */
public class DarkseidCustom extends Fragment {
    // Link custom combo components
    CustomComboListAdapter customComboListAdapter;
    String character;

    public DarkseidCustom () {
        // empty constructor required for fragment subclasses
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        // Get the character name
        character = getString(R.string.char_darkseid);

        // Get character name without spaces for system file names and
        // add custom combo indicator
        String lowerCaseCharName = character.toLowerCase();
        String noSpacesCharName = lowerCaseCharName.replace(" ", "");
        // The name is lowercased and only spaces are removed, so "Ab Cd" gives "abcdccsco.dat".
        // The same name is passed to both the reader and the adapter, so they refer to one file.
        String customCombosFile = noSpacesCharName + "ccsco.dat";

        // Set text below toolbar to character name
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        // Create linear layout manager for custom combos list view
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        RecyclerView customComboRecycler = rootView.findViewById(R.id.character_recycler_view);
        customComboRecycler.setHasFixedSize(true);
        // Add linear layout manager to recycler view
        customComboRecycler.setLayoutManager(llm);

        // Add dividers between items in recycler view
        DividerItemDecoration dividerVertical = new DividerItemDecoration(
                customComboRecycler.getContext(),
                llm.getOrientation());
        dividerVertical.setDrawable(ContextCompat.getDrawable(
                customComboRecycler.getContext(), R.drawable.divider));
        customComboRecycler.addItemDecoration(dividerVertical);

        // Read the custom combos file and store input in Moves list items
        CustomCombosReader customCombosReader = new CustomCombosReader(customCombosFile, getContext());
        // Both the regular and the Left list are read from the same file, just as the other tabs
        // pass two lists to their adapters.
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(),
                customCombosReader.readFromFileLeft(), customCombosFile);
        customComboRecycler.setAdapter(customComboListAdapter);

        customComboRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // get image view to change facing direction
                        ImageView facingDirection =
                                getActivity().findViewById(R.id.facing_direction);

                        // Switch player facing direction and notify adapter so it can switch list
                        // items around
                        if (DisplayMoves.facingRight) {
                            // DisplayMoves.facingRight is static, so this flip also applies to the
                            // other tabs.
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

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before onCreateView, while the adapter is still null.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (customComboListAdapter != null) {
                customComboListAdapter.notifyDataSetChanged();
            }
        }
    }
}
