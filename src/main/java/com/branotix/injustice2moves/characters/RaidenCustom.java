/*
 * Lists the user's saved custom combos for one fighter, read from a per-character file whose name
 * is built from the character string. onCreateView reads a right-facing and a left-facing list
 * through CustomCombosReader and gives both, with the file name, to one CustomComboListAdapter. As
 * on the other pages, a tap on any row toggles the shared static DisplayMoves.facingRight flag and
 * redraws. The list is also redrawn whenever the page becomes visible.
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

public class RaidenCustom extends Fragment {
    String character;
    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        character = getString(R.string.char_raiden);
        // Lowercases the character name and removes spaces before adding the suffix, so a name
        // like "Two Words" gives "twowords" followed by ccsco.dat. Changing the string resource
        // changes which file is read.
        String file = character.toLowerCase().replace(" ", "") + "ccsco.dat";
        // The title view is in the hosting activity, so the fragment must be attached here.
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());
        CheckFavorite checkFavorite = new CheckFavorite(getContext(), getActivity(), character);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        Drawable dividerDrawable = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);


        // Both facing lists come from this one file name.
        CustomCombosReader customCombosReader = new CustomCombosReader(file, getContext());

        // The adapter also gets the file name, so the rows and the file they came from stay
        // paired.
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(), customCombosReader.readFromFileLeft(), file);
        recyclerView.setAdapter(customComboListAdapter);

        // Any row tap flips the shared facing flag, swaps the direction image and redraws all
        // rows.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView imageView = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    imageView.setImageResource(R.mipmap.player_facing_left);
                    customComboListAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    imageView.setImageResource(R.mipmap.player_facing_right);
                    customComboListAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * Redraws on becoming visible, since another page may have flipped the flag; it is skipped
     * while the adapter is null before onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(customComboListAdapter != null) {
                customComboListAdapter.notifyDataSetChanged();
            }
        }
    }
}
