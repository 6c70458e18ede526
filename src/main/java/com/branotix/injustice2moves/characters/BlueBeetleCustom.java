/*
 * Shows the user's saved combos for one character. onCreateView derives a data file name from the
 * character name and reads two lists from that file through CustomCombosReader, one facing right
 * and one facing left. It passes both lists and the file name to a CustomComboListAdapter. As in
 * the sibling fragments, tapping any row flips the static DisplayMoves.facingRight flag, updates
 * the facing image and refreshes the list, and the list is refreshed again whenever the page
 * becomes visible.
 */
package com.branotix.injustice2moves.characters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.DisplayMoves;
import com.branotix.injustice2moves.R;

import java.util.List;

public class BlueBeetleCustom extends Fragment {

    CustomComboListAdapter customComboListAdapter;

    /**
     * Kept as a field, although only onCreateView uses it here.
     */
    String character;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_bluebeetle);

        // Lower-cases the name and then removes spaces only, so a name such as "Blue Beetle" would
        // give "bluebeetle" and a file name of "bluebeetleccsco.dat". Other whitespace is kept.
        String characterText = character.toLowerCase().replace(" ","");
        String fileName = characterText+"ccsco.dat";

        final TextView titleText = getActivity().findViewById(R.id.character_title);
        titleText.setText(character.toUpperCase());

        final CheckFavorite checkFavorite = new CheckFavorite(getContext(), getActivity(), character);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // References a RecyclerView.
        RecyclerView recyclerView = v.findViewById(R.id.character_recycler_view);
        // Item changes don't alter the RecyclerView's size.
        recyclerView.setHasFixedSize(true);
        // A layout manager to display the items in a vertical or horizontal list.
        recyclerView.setLayoutManager(linearLayoutManager);
        // Help separate the individual list items.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                recyclerView.getContext(), linearLayoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecoration);

        CustomCombosReader customCombosReader = new CustomCombosReader(fileName, getContext());
        // Both lists come from the same reader and file, read once each time the view is created;
        // edits to the file show up only when the view is rebuilt.
        List<MovesListItems> loadInMoves = customCombosReader.readFromFile();
        List<MovesListItems> loadInMovesLeft = customCombosReader.readFromFileLeft();
        // The adapter also receives the file name, so it works against the same file the lists
        // were read from.
        customComboListAdapter = new CustomComboListAdapter(loadInMoves, loadInMovesLeft, fileName);
        recyclerView.setAdapter(customComboListAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Any tap toggles the shared static direction flag, which the Basic and
                        // Combos fragments also toggle, and then rebinds all rows.
                        ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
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
                })
        );

        return v;
    }

    /**
     * The null check covers a visibility hint that arrives before onCreateView has built the
     * adapter.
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
