/*
 * Lists the user's saved custom combos for one character, in a right-facing and a left-facing
 * version, read through CustomCombosReader from a data file named after the character. The file
 * name comes from the character's display name and is also passed to the adapter. As on the other
 * move pages, tapping any row flips the shared DisplayMoves.facingRight flag, updates the facing
 * image in the host activity and redraws the list. The list is also redrawn each time the page
 * becomes visible.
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

public class GreenLanternCustom extends Fragment {

    CustomComboListAdapter customComboListAdapter;
    String character;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RecyclerView recyclerView;

        View view;
        view = inflater.inflate(R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_greenlantern);
        // Lower-cases the name and removes every space before the suffix is added. For example, a
        // name "Ab Cd" becomes "abcd" and then "abcdccsco.dat".
        String fileName = character.toLowerCase().replace(" ", "");
        String comboFile = fileName + "ccsco.dat";

        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), character);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Add a border between each of the items
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Both lists are read once, when the view is created, and handed to the adapter along with
        // the file name.
        CustomCombosReader customCombosReader = new CustomCombosReader(comboFile, getContext());
        // Set the adapter
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(), customCombosReader.readFromFileLeft(), comboFile);
        recyclerView.setAdapter(customComboListAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            // The position is unused; any tap toggles the direction for the whole list.
            @Override public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    customComboListAdapter.notifyDataSetChanged();
                }
                else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    customComboListAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    // Refresh the adapter when the page becomes visible
    @Override
    public void setUserVisibleHint(boolean visible)
    {
        super.setUserVisibleHint(visible);
        // Null until onCreateView has built the adapter, and a pager can send the hint before
        // that. Redrawing here picks up a direction flip made on another page.
        if (visible && customComboListAdapter != null) {
            customComboListAdapter.notifyDataSetChanged();
        }
    }

}
