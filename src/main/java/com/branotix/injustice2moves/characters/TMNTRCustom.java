/*
 * Builds the custom-combos page for the character whose name comes from the char_raphael string.
 * The combos are read from a per-character data file, once in the facing-right form and once in
 * the facing-left form. Both lists and the file name go to CustomComboListAdapter. Tapping any row
 * flips the static DisplayMoves.facingRight flag, swaps the direction icon in the host activity
 * and redraws the list. That flag is shared with the other pages, so the list is also redrawn
 * whenever this page becomes visible.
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

import java.util.List;

/**
 * The adapter is kept as a field so that both the click listener and setUserVisibleHint can
 * refresh it later.
 */
public class TMNTRCustom extends Fragment {
    String character;
    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        // The file name is derived from this name: it is lower-cased, spaces are removed and
        // "ccsco.dat" is appended, so a name like "Big Name" becomes "bignameccsco.dat".
        character = getString(R.string.char_raphael);

        // list file
        String charListFile = character.toLowerCase().replace(" ", "") + "ccsco.dat";

        // set header text
        TextView characterText = getActivity().findViewById(R.id.character_title);
        // The title view belongs to the host activity, not to rootView, so the activity's layout
        // must contain character_title.
        characterText.setText(character.toUpperCase());

        // find a favorites button and check favorite
        String characterPref = getString(R.string.char_tmntraph);
        // The CheckFavorite object is created only for what its constructor does and is not kept;
        // it uses a separate preference key rather than the display name.
        new CheckFavorite(getContext(), getActivity(), characterPref);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        // get a reference to the RecyclerView
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        // if the contents of the RecyclerView do not alter the layout size of itself
        // so recyclerview knows the size
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        recyclerView.setLayoutManager(linearLayoutManager);

        // The divider follows the layout manager's orientation, which is vertical by default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(), linearLayoutManager.getOrientation());

        Drawable dividerDrawable = ContextCompat.getDrawable(
                recyclerView.getContext(), R.drawable.divider);

        dividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // get moves lists
        CustomCombosReader customCombosReader = new CustomCombosReader(charListFile, getContext());
        // The same reader is used for both lists, one per facing direction, and both are handed to
        // the adapter together.
        List<MovesListItems> moves = customCombosReader.readFromFile();
        List<MovesListItems> movesLeft = customCombosReader.readFromFileLeft();

        // Specify an adapter and pass the custom moves array to CustomComboListAdapter!
        customComboListAdapter = new CustomComboListAdapter(moves, movesLeft, charListFile);
        recyclerView.setAdapter(customComboListAdapter);

        // items on click listeners
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ImageView playerDirection = getActivity().findViewById(R.id.facing_direction);
                        // The tapped position is ignored, so tapping any row toggles the direction
                        // for the whole list.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            playerDirection.setImageResource(R.mipmap.player_facing_left);
                            customComboListAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            playerDirection.setImageResource(R.mipmap.player_facing_right);
                            customComboListAdapter.notifyDataSetChanged();
                        }
                    }
                }));

        return rootView;
    }

    @Override
    // refresh the list when the page becomes visible
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This refresh picks up a direction change made on another page; the null check covers a
        // hint that arrives before onCreateView has built the adapter.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && customComboListAdapter != null) customComboListAdapter.notifyDataSetChanged();
    }
}
