/*
 * Builds the custom-combos tab. It sets the host activity's title, sets up a RecyclerView with
 * dividers, and loads combos from a per-character file through CustomCombosReader. It passes the
 * right-facing list, the left-facing list and the file name to CustomComboListAdapter. Unlike the
 * other move tabs it keeps no icon table. Tapping any row flips the shared
 * DisplayMoves.facingRight flag, swaps the facing image and redraws the list; the pager's
 * visibility callback also redraws it.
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

public class WonderWomanCustom extends Fragment {

    /**
     * Set from the string resource in onCreateView and used for the title, the favorite check and
     * the file name.
     */
    String character;

    CustomComboListAdapter customComboListAdapter;

    public WonderWomanCustom() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        character = getString(R.string.char_wonderwoman);

        // Get key file to read
        String fileName = character.toLowerCase().replace(" ", "");
        // The name is lowercased with spaces removed, then given this suffix; a name such as
        // "Wonder Woman" would become wonderwomanccsco.dat.
        fileName += "ccsco.dat";

        TextView TVtitle = getActivity().findViewById(R.id.character_title);
        TVtitle.setText(character.toUpperCase());

        // Built only for what its constructor does; the instance is not kept.
        new CheckFavorite(getContext(), getActivity(), character);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        RecyclerView rv = rootView.findViewById(R.id.character_recycler_view);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(llm);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(rv.getContext(), llm.getOrientation());
        ((DividerItemDecoration) itemDecoration).setDrawable(ContextCompat.getDrawable(rv.getContext(), R.drawable.divider));
        rv.addItemDecoration(itemDecoration);

        // Both lists come from this single reader, read in the order they are passed below.
        CustomCombosReader customCombosReader = new CustomCombosReader(fileName, getContext());

        customComboListAdapter = new CustomComboListAdapter(
                customCombosReader.readFromFile(),
                customCombosReader.readFromFileLeft(),
                fileName);

        rv.setAdapter(customComboListAdapter);

        rv.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView iv = getActivity().findViewById(R.id.facing_direction);

                // facingRight is static, so this toggle is shared with every fragment that reads
                // it.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    iv.setImageResource(R.mipmap.player_facing_left);
                    customComboListAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    iv.setImageResource(R.mipmap.player_facing_right);
                    customComboListAdapter.notifyDataSetChanged();
                }
            }
        }
        ));

        return rootView;

    }

    //Refresh the list when this page becomes visible
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Null until onCreateView has run, so this check skips the redraw if the pager calls
            // in earlier.
            if (customComboListAdapter != null) {
                customComboListAdapter.notifyDataSetChanged();
            }
        }
    }
}
