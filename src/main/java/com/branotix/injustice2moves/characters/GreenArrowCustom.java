/*
 * Shows a character's saved custom combos. The character name sets the activity header and also
 * yields a data file name. A CustomCombosReader loads right- and left-facing lists from that file,
 * and both lists go to CustomComboListAdapter along with the file name. A tap on any row toggles
 * the shared facing flag in DisplayMoves and refreshes the list, and the list is refreshed again
 * when the page becomes visible.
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

import java.util.List;

public class GreenArrowCustom extends Fragment {

    /**
     * Set in onCreateView; null before the view is created.
     */
    String character;

    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_greenarrow);

        // Lower-cases the name, removes plain spaces only, then appends a fixed suffix; a name
        // such as "Ab Cd" gives "abcdccsco.dat". The same name goes to both the reader and the
        // adapter, so both work on one file.
        String fileName = character.toLowerCase().replace(" ","") + "ccsco.dat";

        TextView textView = getActivity().findViewById(R.id.character_title);
        textView.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        //Initialize recycler class settings
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView rv = rootView.findViewById(R.id.character_recycler_view);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(layoutManager);

        //set divider lines between entries
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rv.getContext(), layoutManager.getOrientation());
        Drawable horizontalDivider = ContextCompat.getDrawable(rv.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(horizontalDivider);
        rv.addItemDecoration(dividerItemDecoration);

        CustomCombosReader customCombosReader = new CustomCombosReader(fileName, getContext());
        // Both lists come from the same file, one for each facing direction.
        List<MovesListItems> moveListItems = customCombosReader.readFromFile();
        List<MovesListItems> moveListItemsLeft = customCombosReader.readFromFileLeft();
        customComboListAdapter = new CustomComboListAdapter(moveListItems, moveListItemsLeft, fileName);
        rv.setAdapter(customComboListAdapter);

        // Each tap, on any row, flips the static flag shared with the other pages and rebinds
        // every row.
        rv.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView displayDirections = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    displayDirections.setImageResource(R.mipmap.player_facing_left);
                    customComboListAdapter.notifyDataSetChanged();
                }
                else {
                    DisplayMoves.facingRight = true;
                    displayDirections.setImageResource(R.mipmap.player_facing_right);
                    customComboListAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        // Guards against calls that arrive before onCreateView has created the adapter.
        if (visible && customComboListAdapter != null) {
            customComboListAdapter.notifyDataSetChanged();
        }
    }
}
