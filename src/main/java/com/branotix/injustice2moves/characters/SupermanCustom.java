/*
 * Shows the user's saved custom combos for Superman in a recycler list. A file name is built from
 * the character name, and a CustomCombosReader loads both a right-facing and a left-facing list
 * from that one file; the adapter also receives the file name. Row taps and page visibility behave
 * as on the other move tabs: a tap flips the shared facing flag, and both a tap and becoming
 * visible rebind the list.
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

public class SupermanCustom extends Fragment {

    /**
     * Null until onCreateView runs, which is why the visibility callback checks it.
     */
    private CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String charName = getString(R.string.char_superman);
        // Lowercases the name and removes spaces before adding the suffix, so a title "Two Words"
        // gives "twowordsccsco.dat".
        String fileName = charName.toLowerCase().replace(" ", "") + "ccsco.dat";
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(charName.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), charName);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView mRecyclerView = rootView.findViewById(R.id.character_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                mRecyclerView.getContext(),
                mLayoutManager.getOrientation());

        Drawable dividerDrawable = ContextCompat.getDrawable(mRecyclerView.getContext(),
                R.drawable.divider);
        mDividerItemDecoration.setDrawable(dividerDrawable);

        mRecyclerView.addItemDecoration(mDividerItemDecoration);

        // Both reads use the same reader and file; the first result is passed as the right-facing
        // list and the second as the left-facing list.
        CustomCombosReader reader = new CustomCombosReader(fileName, getContext());

        customComboListAdapter = new CustomComboListAdapter(reader.readFromFile(), reader.readFromFileLeft(), fileName);
        mRecyclerView.setAdapter(customComboListAdapter);

        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    // Any tap toggles DisplayMoves.facingRight, which is static state shared with
                    // the other tabs, and swaps the facing image in the activity.
                    @Override public void onItemClick(View view, int position) {
                        // toggle the facing direction and redraw the combos
                        ImageView playerFacingImage = getActivity().findViewById(R.id.facing_direction);
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            playerFacingImage.setImageResource(R.mipmap.player_facing_left);
                            customComboListAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            playerFacingImage.setImageResource(R.mipmap.player_facing_right);
                            customComboListAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );

        return rootView;

    }

    /**
     * Rebinds on becoming visible so that a facing change made on another tab shows here; the null
     * check covers calls made before onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (customComboListAdapter != null) {
                customComboListAdapter.notifyDataSetChanged();
            }
        }
    }

}
