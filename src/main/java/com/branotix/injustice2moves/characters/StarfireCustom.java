/*
 * Shows the saved custom combos for one character in a list. onCreateView sets the activity title
 * and derives a data file name from the character name. It reads a right-facing and a left-facing
 * list from that file with CustomCombosReader, then passes both lists and the file name to a
 * CustomComboListAdapter. Tapping a row flips the static DisplayMoves.facingRight flag and rebinds
 * the list, and the list is rebound again whenever the page becomes visible.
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

public class StarfireCustom extends Fragment {

    String character;
    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_starfire);
        //file name = characterccsco.dat
        String fileName = character.toLowerCase().replace(" ", "") + "ccsco.dat";

        //set title
        TextView moveType = getActivity().findViewById(R.id.character_title);
        moveType.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView rvMovesList = v.findViewById(R.id.character_recycler_view);
        rvMovesList.setHasFixedSize(true);
        rvMovesList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvMovesList.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(rvMovesList.getContext(), R.drawable.divider));
        rvMovesList.addItemDecoration(dividerItemDecoration);

        //get custom combos
        CustomCombosReader customCombosReader = new CustomCombosReader(fileName, getContext());
        // The same file is read twice, once for each facing direction, and the adapter receives
        // the same file name.
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(), customCombosReader.readFromFileLeft(), fileName);
        rvMovesList.setAdapter(customComboListAdapter);

        // tapping a row flips the facing direction
        rvMovesList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView displayFacing = getActivity().findViewById(R.id.facing_direction);
                // Same toggle as on the other pages: the shared static flag and the facing icon
                // change together, then every row is rebound.
                if (DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    displayFacing.setImageResource(R.mipmap.player_facing_left);
                    customComboListAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    displayFacing.setImageResource(R.mipmap.player_facing_right);
                    customComboListAdapter.notifyDataSetChanged();
                }
            }
        }));

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        // The adapter is null until onCreateView has run, so the refresh is skipped until then.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (customComboListAdapter != null) {
                customComboListAdapter.notifyDataSetChanged();
            }
        }
    }
}
