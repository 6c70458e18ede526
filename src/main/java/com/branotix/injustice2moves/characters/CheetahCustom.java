/*
 * Builds the Cheetah custom-combos page: a divided vertical RecyclerView whose rows come from a
 * per-character data file read through CustomCombosReader, with the same file name also handed to
 * CustomComboListAdapter. As on the other Cheetah pages, tapping any row flips the static
 * DisplayMoves.facingRight flag, swaps the facing image in the host activity and redraws the list,
 * and the list is also redrawn when the page becomes visible.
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

public class CheetahCustom extends Fragment {

    String character;

    /**
     * Null until onCreateView; the visibility hook checks for that.
     */
    CustomComboListAdapter customComboListAdapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.character_list_recycler, container, false);

        this.character = getString(R.string.char_cheetah);

        // The name is the character string lowercased, with space characters removed, followed by
        // "ccsco.dat"; for example "Some Name" would become "somenameccsco.dat". toLowerCase here
        // uses the default locale.
        String fileName = character.toLowerCase().replace(" ", "") + "ccsco.dat";

        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), this.character);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // One reader serves both lists, so both come from the same file.
        CustomCombosReader customCombosReader = new CustomCombosReader(fileName, getContext());

        // Both reads happen once, when the view is created; the adapter keeps fileName alongside
        // the two lists.
        customComboListAdapter = new CustomComboListAdapter(
                customCombosReader.readFromFile(), customCombosReader.readFromFileLeft(), fileName);
        recyclerView.setAdapter(customComboListAdapter);

        // Tap handling matches the other Cheetah pages: the position is ignored and the shared
        // flag is toggled.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {

                    public void onItemClick(View view, int position) {
                        ImageView facingDirection =
                                getActivity().findViewById(R.id.facing_direction);

                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;

                            facingDirection.setImageResource(R.mipmap.player_facing_left);
                            customComboListAdapter.notifyDataSetChanged();

                        } else {
                            DisplayMoves.facingRight = true;

                            facingDirection.setImageResource(
                                    R.mipmap.player_facing_right);
                            customComboListAdapter.notifyDataSetChanged();
                        }
                    }
                }));
        return rootView;
    }

    /**
     * Redraws on becoming visible so rows follow the shared facing flag's current value.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && customComboListAdapter != null) {
            customComboListAdapter.notifyDataSetChanged();
        }
    }
}
