/*
 * Shows Atom's saved custom combos. onCreateView derives a data file name from the character name
 * and has CustomCombosReader load right-facing and left-facing lists from that file. It then hands
 * both lists and the file name to CustomComboListAdapter. Row taps toggle the shared
 * DisplayMoves.facingRight flag and rebind, as on the other Atom pages.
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

public class AtomCustom extends Fragment {
    CustomComboListAdapter customComboListAdapter;
    String character;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

         character = getString(R.string.char_atom);
        // The file name is the character name lowercased with spaces removed, plus "ccsco.dat", so
        // a name "Ab Cd" gives "abcdccsco.dat"; changing the string resource changes which file is
        // read.
        String fileName = character.toLowerCase().replace(" ", "") + "ccsco.dat";

        TextView header = getActivity().findViewById(R.id.character_title);
        header.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation());

        itemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecoration);

        CustomCombosReader reader = new CustomCombosReader(fileName, getContext());

        // The file is read here, once per direction, when the view is created; this fragment does
        // not reread it afterwards.
        customComboListAdapter = new CustomComboListAdapter(reader.readFromFile(), reader.readFromFileLeft(), fileName);

        recyclerView.setAdapter(customComboListAdapter);

        // Any tap flips the direction; the position is not used.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingImageView = getActivity().findViewById(R.id.facing_direction);

                if (DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    facingImageView.setImageResource(R.mipmap.player_facing_left);

                    customComboListAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingImageView.setImageResource(R.mipmap.player_facing_right);

                    customComboListAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * Refreshes the rows when the page appears, because the static facing flag may have been
     * changed on another tab; the adapter is null until onCreateView runs.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && customComboListAdapter != null){
            customComboListAdapter.notifyDataSetChanged();
        }
    }

}
