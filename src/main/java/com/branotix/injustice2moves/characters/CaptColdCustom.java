/*
 * Lists the user's saved custom combos for this character, read from a data file named after the
 * character, and flips the shared facing flag when a row is tapped. onCreateView derives the file
 * name from the character name string. It reads right- and left-facing lists from that file
 * through CustomCombosReader and gives both lists, plus the file name, to CustomComboListAdapter.
 * setUserVisibleHint refreshes the adapter when the page is shown, so rows match a facing change
 * made on another page.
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

public class CaptColdCustom extends Fragment {

    /**
     * Package-private and set in onCreateView; the tap listener and setUserVisibleHint both use
     * it.
     */
    CustomComboListAdapter customComboListAdapter;
    String character;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup layout
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        // Change name of fragment & add favorite heart
        character = getString(R.string.char_captcold);
        // Lowercasing and removing spaces turns a name such as "Ab Cd" into "abcdccsco.dat" on the
        // next line, so a given name always maps to the same file.
        String noSpaceCharacter = character.toLowerCase().replace(" ", "");
        String fileName = noSpaceCharacter + "ccsco.dat";
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());
        // Built only for what its constructor does; the instance is not kept.
        new CheckFavorite(getContext(),getActivity(),character);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                layoutManager.getOrientation());
        dividerDecoration.setDrawable(ContextCompat.getDrawable(
                recyclerView.getContext(),R.drawable.divider));
        recyclerView.addItemDecoration(dividerDecoration);

        // Read move names and combos from files
        CustomCombosReader customCombosReader = new CustomCombosReader(fileName, getContext());

        // The file name is passed on as well, so the adapter works with the same file the reader
        // used.
        customComboListAdapter = new CustomComboListAdapter
                (customCombosReader.readFromFile(), customCombosReader.readFromFileLeft(), fileName);
        recyclerView.setAdapter(customComboListAdapter);

        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        // Tapping a row flips the player's facing direction
                        ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                        // The tapped position is ignored: any tap flips the static
                        // DisplayMoves.facingRight, which other fragments also read, and rebinds
                        // all rows.
                        if (DisplayMoves.facingRight){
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

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The adapter is null until onCreateView runs, and the pager can call this before
            // that.
            if (customComboListAdapter !=null) {
                customComboListAdapter.notifyDataSetChanged();
            }
        }
    }
}
