/*
 * Shows the character's saved custom combos, read from a per-character data file, and like the
 * other pages lets a tap on the list flip the shared facing direction. onCreateView derives the
 * file name, sets the shared title and favorite state, and passes the adapter a right-facing list
 * and a mirrored list read from that file, together with the file name. The adapter is refreshed
 * on each tap and whenever the page becomes visible, because the facing flag is a static field
 * that other pages change too.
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

public class BlackCanaryCustom extends Fragment {

    String character;
    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        //Obtain the character name
        character = getString(R.string.char_blackcanary);

        //Convert the name into a file name
        String characterFileName = character.toLowerCase().replace(" ", "")
                + "ccsco.dat";

        //Set the character name on the screen
        ((TextView) getActivity().findViewById(R.id.character_title)).setText(character.toUpperCase());

        //Obtain the favorite status of the character
        new CheckFavorite(getContext(), getActivity(), character);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        //Create the recycler view
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new
                DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(),
                R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        //Create the adapter
        CustomCombosReader customCombosReader = new CustomCombosReader(characterFileName, getContext());
        // Reads the file twice, once per facing direction. The name was built by lowercasing the
        // character name, removing its spaces and adding "ccsco.dat", so a name such as "Ab Cd"
        // maps to "abcdccsco.dat". The same name is also handed to the adapter.
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(),
                customCombosReader.readFromFileLeft(), characterFileName);
        recyclerView.setAdapter(customComboListAdapter);

        //When an item is selected
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                        // Each tap flips the static DisplayMoves.facingRight and the indicator
                        // image, then rebinds all rows.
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

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers a hint that arrives before onCreateView; the refresh shows a
        // direction change made while another page was in front.
        if (isVisibleToUser && customComboListAdapter != null) {
            customComboListAdapter.notifyDataSetChanged();
        }
    }

}
