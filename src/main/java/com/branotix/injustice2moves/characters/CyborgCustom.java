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

/**
 * This is the class that sets up the 'Custom Combos' TAB for CYBORG
 */
public class CyborgCustom extends Fragment {

    String character;
    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Set the layout we will use for the TAB
        final View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        // Get the name of the Character that we are showing
        character = getString(R.string.char_cyborg);

        // The derived name is passed to both the reader and the adapter, so both refer to one
        // file.
        String file = character;

        // Convert the character name to lowercase, remove any spaces and
        // add 'ccsco.dat' which the filename of the 'Save Custom Combo' file.
        file = file.toLowerCase().replace(" ", "");
        // Spaces are removed before the suffix is added: a name "Green Lantern" would give
        // "greenlanternccsco.dat".
        file += "ccsco.dat";

        // Get the TextView that holds the character name in the layout file and set the text
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        // See if the current character is a favorite and set the 'favorite_icon' image resource
        new CheckFavorite(getContext(), getActivity(), character);

        // Create a layout manager to set the rows for the RecyclerView
        RecyclerView.LayoutManager mLayoutManager;

        // Need to set the layout manager from LinearLayoutManager
        mLayoutManager = new LinearLayoutManager(getActivity());

        // Get the RecyclerView Object from the inflated layout file
        RecyclerView characterRecyclerView = rootView.findViewById(R.id.character_recycler_view);

        // Make the RecyclerView have a fixed size and set the layout to the above LayoutManager
        characterRecyclerView.setHasFixedSize(true);
        characterRecyclerView.setLayoutManager(mLayoutManager);

        // Get the orientation of the divider from the Layout Manager and the Divider Custom drawable
        DividerItemDecoration itemDecor = new DividerItemDecoration(characterRecyclerView.getContext(),
                ((LinearLayoutManager) mLayoutManager).getOrientation());
        itemDecor.setDrawable(ContextCompat.getDrawable(characterRecyclerView.getContext(), R.drawable.divider));
        characterRecyclerView.addItemDecoration(itemDecor);

        // Get all moves that are stored in the custom data file
        CustomCombosReader customCombosReader = new CustomCombosReader(file, getContext());

        // Two lists, one per facing direction, as on the other tabs. The file is read when the
        // view is created.
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(), customCombosReader.readFromFileLeft(), file);
        characterRecyclerView.setAdapter(customComboListAdapter);

        // Set call to allow clicking the facing arrow to flip images
        characterRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position is ignored, so any row tap toggles the shared static
                        // facingRight and rebinds the rows.
                        ImageView playerFacing = getActivity().findViewById(R.id.facing_direction);

                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            playerFacing.setImageResource(R.mipmap.player_facing_left);
                            customComboListAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            playerFacing.setImageResource(R.mipmap.player_facing_right);
                            customComboListAdapter.notifyDataSetChanged();
                        }
                    }
                }));

        return rootView;
    }

    /**
     * Can be called before onCreateView, so the adapter may still be null. Rebinding on show
     * reflects a facing change made on another tab.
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
