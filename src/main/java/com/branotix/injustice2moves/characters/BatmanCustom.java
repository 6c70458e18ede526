/*
 * Shows Batman's saved custom combos in a RecyclerView with dividers, read through
 * CustomCombosReader from a per-character data file, and flips the player's facing on any row tap.
 * onCreateView builds the file name from the character name and sets the activity title. It then
 * reads two lists and hands both, plus the file name, to CustomComboListAdapter. Taps toggle the
 * static DisplayMoves.facingRight flag and rebind, and setUserVisibleHint rebinds again when the
 * page is shown so a flip made on another page appears here.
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

public class BatmanCustom extends Fragment {

    String character;
    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_batman);
        // Lower-cased with spaces removed, so a name such as "Green Arrow" would give
        // "greenarrowccsco.dat"; the same name is also passed to the adapter below.
        String fileString = character.toLowerCase().replace(" ", "") + "ccsco.dat";

        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        CustomCombosReader customCombosReader = new CustomCombosReader(fileString, getContext());

        // readFromFile and readFromFileLeft fill the adapter's first two arguments, in that order.
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(), customCombosReader.readFromFileLeft(), fileString);

        recyclerView.setAdapter(customComboListAdapter);

        // Any row tap, whatever its position, flips the facing and rebinds this adapter.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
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

        return rootView;
    }

    /**
     * The adapter is null if the pager calls this before onCreateView; otherwise the rows rebind
     * when the page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            if (customComboListAdapter != null) {
                customComboListAdapter.notifyDataSetChanged();
            }
        }
    }
}
