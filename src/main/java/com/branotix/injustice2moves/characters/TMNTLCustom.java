/*
 * Shows a character's saved custom combos in a divided vertical list, where a tap on any row flips
 * the shared facing direction. onCreateView sets the activity's title, builds a file name from the
 * character string, passes both lists from CustomCombosReader plus that name to
 * CustomComboListAdapter, then adds the tap listener. The facing flag is the static
 * DisplayMoves.facingRight, so every page that reads it shares it, and setUserVisibleHint rebinds
 * the list when this page becomes visible so a flip made on another page shows here too.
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

public class TMNTLCustom extends Fragment {

    CustomComboListAdapter customComboListAdapter;
    String character;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_leornardo);
        // Spaces are removed and the text lowercased before the suffix is added, so a name such as
        // "Big Apple" would give "bigappleccsco.dat"; the same name is handed to the adapter
        // below.
        String fileName = character.toLowerCase().replace(" ", "") + "ccsco.dat";
        // The title view belongs to the host activity, not to rootView, so this needs the fragment
        // attached to an activity that has character_title.
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), getString(R.string.char_tmnt));

        // Gets the RecyclerView from the character list recycler layout
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        //Get the custom combo attacks from the file
        CustomCombosReader cc = new CustomCombosReader(fileName, getContext());
        // A new reader is made each time the view is built, and the adapter gets one list from
        // each of its two read calls.
        customComboListAdapter = new CustomComboListAdapter(cc.readFromFile(), cc.readFromFileLeft(), fileName);

        recyclerView.setAdapter(customComboListAdapter);

        //Listen for user input for the item that was clicked on
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // The tap position is ignored: any row toggles the flag, and notifying the
                        // adapter rebinds every row, not just the tapped one.
                        ImageView facingView = getActivity().findViewById(R.id.facing_direction);

                        //Swap to facing left
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facingView.setImageResource(R.mipmap.player_facing_left);
                            customComboListAdapter.notifyDataSetChanged();
                            //Swap to facing right
                        } else {
                            DisplayMoves.facingRight = true;
                            facingView.setImageResource(R.mipmap.player_facing_right);
                            customComboListAdapter.notifyDataSetChanged();
                        }
                    }

                }));

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The adapter is null until onCreateView has run, and this hint can arrive before that.
        if (visible && customComboListAdapter != null) {
            customComboListAdapter.notifyDataSetChanged();
        }
    }
}
