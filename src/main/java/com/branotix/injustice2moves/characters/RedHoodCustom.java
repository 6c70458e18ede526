/*
 * Shows the character's custom combos in a list, where a row tap flips the shared facing
 * direction. onCreateView derives a data file name from the character name, reads a right-facing
 * and a left-facing list from it through CustomCombosReader, and gives both lists plus the file
 * name to CustomComboListAdapter. The adapter is redrawn on each facing change and whenever the
 * page becomes visible.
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

public class RedHoodCustom extends Fragment {

    String character;

    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_redhood);

        // Lowercases the name, strips spaces and appends a fixed suffix, so a name of "Red Hood"
        // would give "redhoodccsco.dat"; only spaces are removed, other characters stay in the
        // file name.
        String characterFile = character.toLowerCase().replace(" ","") + "ccsco.dat";

        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        // The CheckFavorite instance is not kept; only its construction is used.
        new CheckFavorite(getContext(), getActivity(), character);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(llm);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(recyclerView.getContext(),
                        llm.getOrientation());
        Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(),
                R.drawable.divider);
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The file is read only here; the visibility hook below just redraws the adapter and does
        // not call the reader again.
        CustomCombosReader customCombosReader = new CustomCombosReader(characterFile, getContext());

        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(),
                customCombosReader.readFromFileLeft(), characterFile);
        recyclerView.setAdapter(customComboListAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facing = getActivity().findViewById(R.id.facing_direction);
                // Same toggle as the combo page; the flag is static, so both pages share the
                // direction.
                if(DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    facing.setImageResource(R.mipmap.player_facing_left);
                    customComboListAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facing.setImageResource(R.mipmap.player_facing_right);
                    customComboListAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Covers a call that arrives before onCreateView has created the adapter.
            if (customComboListAdapter != null) {
                customComboListAdapter.notifyDataSetChanged();
            }
        }
    }
}
