/*
 * Shows a character's saved custom combos instead of fixed tables. It derives a data file name
 * from the character name and reads right-facing and left-facing row lists from that file through
 * CustomCombosReader. Both lists and the file name go to CustomComboListAdapter. As on the other
 * tabs, the activity title is set, tapping a row flips the shared DisplayMoves.facingRight flag
 * and swaps the facing image, and the list is rebound on each flip and whenever the tab becomes
 * visible.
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

public class DeadshotCustom extends Fragment {
    String character;
    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_deadshot) ;
        // Lowercases the name, strips its spaces and appends ccsco.dat, so a name like Two Words
        // would give twowordsccsco.dat; the same string goes to both the reader and the adapter.
        String characterCombo = (character.toLowerCase()).replace(" ", "") + "ccsco.dat";

        TextView title = getActivity().findViewById(R.id.character_title);

        title.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        LinearLayoutManager linearLayoutManager;

        linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView movesListRecyclerView = view.findViewById(R.id.character_recycler_view);

        movesListRecyclerView.setHasFixedSize(true);
        movesListRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(movesListRecyclerView.getContext()
                , linearLayoutManager.getOrientation());
        Drawable dIDrawable = ContextCompat.getDrawable(movesListRecyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(dIDrawable);
        movesListRecyclerView.addItemDecoration(dividerItemDecoration);

        //Load saved data from the file
        CustomCombosReader comboReader = new CustomCombosReader(characterCombo, getContext());
        // Both lists are read once, when the view is created, each through its own read call on
        // the same reader.
        List<MovesListItems> items = comboReader.readFromFile();
        List<MovesListItems> itemsLeft = comboReader.readFromFileLeft();

        // Besides the two lists, the adapter is also handed the file name they came from.
        customComboListAdapter = new CustomComboListAdapter(items, itemsLeft, characterCombo);

        movesListRecyclerView.setAdapter(customComboListAdapter);

        movesListRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                ImageView direction = getActivity().findViewById(R.id.facing_direction);

                // The tapped position is ignored; any tap toggles the direction shared with the
                // other tabs.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;

                    direction.setImageResource(R.mipmap.player_facing_left);

                    customComboListAdapter.notifyDataSetChanged();

                } else {
                    DisplayMoves.facingRight = true;

                    direction.setImageResource(R.mipmap.player_facing_right);

                    customComboListAdapter.notifyDataSetChanged();

                }
            }
        }));

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if (visible) {

            // Skipped when the hint arrives before onCreateView has created the adapter.
            if (customComboListAdapter != null) {
                customComboListAdapter.notifyDataSetChanged();
            }

        }
    }
}
