/*
 * Shows the user's saved custom combos for one character in a divided RecyclerView list. A file
 * name is derived from the character string, and CustomCombosReader reads two lists from that
 * file. CustomComboListAdapter receives both lists and the same file name. A tap on any row
 * toggles the shared static DisplayMoves.facingRight flag and the arrow image and refreshes the
 * adapter, which is refreshed again whenever the page becomes visible.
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

public class TMNTMCustom extends Fragment {

    String character;
    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_michelangelo);
        // The name is lowercased, then its spaces are removed, then the suffix is added: "Ab Cd"
        // becomes "ab cd", then "abcd", then "abcdccsco.dat". The frame-data screen does these
        // steps in the opposite order and gets the same stem.
        String charCCSCO = character.toLowerCase().replace(" ", "") + "ccsco.dat";
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        String nameOfCharacter = getString(R.string.char_tmntmich);
        // Only the constructor's work is wanted here; the instance is not kept.
        new CheckFavorite(getContext(), getActivity(), nameOfCharacter);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        RecyclerView rv;
        rv = rootView.findViewById(R.id.character_recycler_view);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(llm);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rv.getContext(),
                llm.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(rv.getContext(), R.drawable.divider));
        rv.addItemDecoration(dividerItemDecoration);

        CustomCombosReader customCombosReader = new CustomCombosReader(charCCSCO, getContext());
        // The reader and the adapter get the same file name, so both refer to one file. The two
        // reader results are passed in the order the adapter takes them.
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(), customCombosReader.readFromFileLeft(), charCCSCO);
        rv.setAdapter(customComboListAdapter);

        // Any tap toggles the shared facing flag and arrow image, then redraws the list.
        rv.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener(){
                    @Override
                    public void onItemClick(View view, int position){
                        ImageView alignment = getActivity().findViewById(R.id.facing_direction);
                        if(DisplayMoves.facingRight){
                            DisplayMoves.facingRight = false;
                            alignment.setImageResource(R.mipmap.player_facing_left);
                            customComboListAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            alignment.setImageResource(R.mipmap.player_facing_right);
                            customComboListAdapter.notifyDataSetChanged();
                        }
                    }
                }));

        return rootView;
    }

    /**
     * The null check covers calls that arrive before onCreateView has created the adapter.
     * Refreshing when shown picks up a facing flip made on another tab.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if(customComboListAdapter != null){
                customComboListAdapter.notifyDataSetChanged();
            }
        }
    }
}
