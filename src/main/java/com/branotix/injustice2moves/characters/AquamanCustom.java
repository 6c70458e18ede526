/*
 * Shows the character's saved custom combos, read from a per-character data file. onCreateView
 * derives the file name, reads two lists from it through CustomCombosReader and gives both, with
 * the file name, to CustomComboListAdapter. Taps on the list and the page becoming visible toggle
 * and redraw the shared facing direction as the combo attacks page does.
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

public class AquamanCustom extends Fragment {

    /**
     * Display name read from resources; it is also the base of the data file name.
     */
    String character;
    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_aquaman);

        // The file name is the lowercased name with spaces removed plus a fixed suffix, so a name
        // of "Aqua Man" would give "aquamanccsco.dat". Changing this rule makes the page read a
        // different file from the one combos were saved under.
        String player_custom_combos_SCO = character.toLowerCase().replace(" ", "") + "ccsco.dat";

        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        CheckFavorite checkFavorite = new CheckFavorite(getContext(), getActivity(), character);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The file is read once, when the view is created; the adapter gets the same file name as
        // the reader.
        CustomCombosReader customComboReaderHandler = new CustomCombosReader(player_custom_combos_SCO, getContext());
        customComboListAdapter = new CustomComboListAdapter(customComboReaderHandler.readFromFile(),
                customComboReaderHandler.readFromFileLeft(), player_custom_combos_SCO);
        recyclerView.setAdapter(customComboListAdapter);

        // Any tap flips DisplayMoves.facingRight and redraws every row; the tapped position is
        // ignored.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView facing_direction = getActivity().findViewById(R.id.facing_direction);

                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facing_direction.setImageResource(R.mipmap.player_facing_left);
                    customComboListAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facing_direction.setImageResource(R.mipmap.player_facing_right);
                    customComboListAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Refreshing on becoming visible picks up a facing direction changed on another page; the
        // null check covers calls made before onCreateView.
        if (isVisibleToUser) {

            if (customComboListAdapter != null) {
                customComboListAdapter.notifyDataSetChanged();
            }
        }
    }

}
