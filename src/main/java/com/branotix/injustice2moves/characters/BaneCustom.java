/*
 * Shows the custom combos saved for Bane, read from a per-character data file. They appear in the
 * same recycler list, with the same tap-to-flip behaviour, as the other move pages. The file name
 * is derived from the character name, and both facing lists are read from that file once when the
 * view is created. The adapter receives the file name as well.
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

public class BaneCustom extends Fragment {

    String character;
    CustomComboListAdapter customComboListAdapter;

    public BaneCustom() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_bane);
        // Lowercases the name and strips spaces before adding the suffix; a name "Ab Cd" would
        // give "abcdccsco.dat".
        final String fileName = character.toLowerCase().replace(" ", "") + "ccsco.dat";

        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView rv = view.findViewById(R.id.character_recycler_view);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(linearLayoutManager);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(rv.getContext(), linearLayoutManager.getOrientation());
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(rv.getContext(), R.drawable.divider));
        rv.addItemDecoration(mDividerItemDecoration);

        // The reader is called only here, so the lists reflect the file as it stood when this view
        // was created.
        CustomCombosReader customCombosReader = new CustomCombosReader(fileName, getContext());

        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(),
                customCombosReader.readFromFileLeft(), fileName);

        rv.setAdapter(customComboListAdapter);
        // Tapping any row toggles the shared static facing flag and rebinds the rows; position is
        // ignored.
        rv.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView ivFacing = getActivity().findViewById(R.id.facing_direction);

                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    ivFacing.setImageResource(R.mipmap.player_facing_left);
                    customComboListAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    ivFacing.setImageResource(R.mipmap.player_facing_right);
                    customComboListAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    /**
     * The adapter is null until onCreateView runs. Rebinding on show picks up a facing change made
     * on another page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (customComboListAdapter != null) customComboListAdapter.notifyDataSetChanged();
        }
    }
}
