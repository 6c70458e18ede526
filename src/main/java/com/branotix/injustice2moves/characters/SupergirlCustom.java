/*
 * Shows Supergirl's user-made combos. The character name titles the screen and, lowercased with
 * spaces removed, names the data file that CustomCombosReader reads into right- and left-facing
 * lists for CustomComboListAdapter, which is also given the file name. As on the other tabs,
 * tapping any row flips the static DisplayMoves.facingRight flag, updates the facing image and
 * rebinds the list, and the tab becoming visible rebinds it again.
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

public class SupergirlCustom extends Fragment {

    String character;
    /**
     * Kept as a field for the tap listener and setUserVisibleHint; it stays null until
     * onCreateView runs.
     */
    CustomComboListAdapter customComboListAdapter;



    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.character_list_recycler, viewGroup, false);

        /*Character name from string resources, used for the title and the custom combos file name*/
        character = getString(R.string.char_supergirl);

        // Lowercased and stripped of spaces so the file name contains none. For example, a name
        // "Super Girl" becomes "supergirl", giving the file "supergirlccsco.dat".
        String id = character.toLowerCase().replace(" ", "");

        String fileL = id + "ccsco.dat";

        TextView titleTV = getActivity().findViewById(R.id.character_title);
        String title = character;
        titleTV.setText(title.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);



        /*Create recycler view*/
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView;
        recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(), linearLayoutManager.getOrientation());
        Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        mDividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(mDividerItemDecoration);


        // Both lists are loaded once, when the view is created; later visibility changes only
        // rebind them and do not read the file again.
        CustomCombosReader customCombosReader = new CustomCombosReader(fileL,getContext());
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(),
                customCombosReader.readFromFileLeft(), fileL);
        recyclerView.setAdapter(customComboListAdapter);
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                        // Any tap toggles the shared direction flag; the tapped position is not
                        // used.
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
                })
        );



        return view;
    }

    /**
     * The null check covers the hint arriving before onCreateView has created the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            // Refresh tab data:

            if (customComboListAdapter != null )
                customComboListAdapter.notifyDataSetChanged();

        }
    }
}
