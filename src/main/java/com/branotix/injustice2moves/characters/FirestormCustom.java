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

/**
 * Custom combo tab. Its rows come from a per-character file rather than fixed tables.
 */
public class FirestormCustom extends Fragment {

    String character;
    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_firestorm);
        // The name is lowercased with spaces removed, plus "ccsco.dat"; for example "Ab Cd" gives
        // "abcdccsco.dat". The same name goes to both the reader and the adapter, so both work on
        // one file, which is read each time this view is created.
        String file = character.toLowerCase().replace(" ","")+"ccsco.dat";
        TextView textView = getActivity().findViewById(R.id.character_title);
        textView.setText(character.toUpperCase());

        //Change the favorite icon if it's been changed at any point on a different page.
        new CheckFavorite(getContext(), getActivity(), character);

        //Set the layout manager for the recyclerview and linear layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        //Reference the recyclerview.
        RecyclerView comboAttacks = rootView.findViewById(R.id.character_recycler_view);
        comboAttacks.setHasFixedSize(true);
        comboAttacks.setLayoutManager(layoutManager);

        //Create the divider for the recycle view.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                comboAttacks.getContext(), layoutManager.getOrientation());
        Drawable divider = ContextCompat.getDrawable(comboAttacks.getContext(), R.drawable.divider);

        dividerItemDecoration.setDrawable(divider);
        comboAttacks.addItemDecoration(dividerItemDecoration);

        //Create an instance of the custom combos reader class.
        CustomCombosReader fileReader = new CustomCombosReader(file, getContext());

        //Read the right and left combos from the file and create the adapter.
        customComboListAdapter = new CustomComboListAdapter(fileReader.readFromFile(),
                fileReader.readFromFileLeft(), file);

        //Set an adapter for the recyclerview.
        comboAttacks.setAdapter(customComboListAdapter);

        //Click listener for facing direction icon switching.
        comboAttacks.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                // Any row tap flips the shared static flag, whatever the position, and the list
                // rebinds to show the new facing.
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
        }));

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The adapter is null if the pager calls this before onCreateView. When visible, the rows
        // rebind to reflect a facing change made elsewhere.
        if (isVisibleToUser && customComboListAdapter != null) {
            customComboListAdapter.notifyDataSetChanged();
        }
    }
}
