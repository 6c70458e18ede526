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
 * Lists the user's own Subzero combos, read from a per-character data file. Tapping a row flips
 * the shared facing direction.
 */
public class SubzeroCustom extends Fragment {

    CustomComboListAdapter adapter;
    String character;

    public SubzeroCustom() { //Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false); //Inflates the layout for SubzeroCustom fragment

        character = getString(R.string.char_subzero);

        // Lowercased with spaces removed; other characters are kept. For example, a name like "Sub
        // Zero" gives "subzero" and the file "subzeroccsco.dat".
        String characterAbbreviation = character.toLowerCase().replace(" ", "");
        String fileName = characterAbbreviation + "ccsco.dat"; //Current characters list of custom combos data filename

        TextView title = getActivity().findViewById(R.id.character_title); //Gets character title (name)
        title.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character); //Sets the visibility of the favorite button

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);

        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation()); //Dividing line
        Drawable horizontalDivider = ContextCompat.getDrawable (recyclerView.getContext(), R.drawable.divider);
        horizontalDecoration.setDrawable(horizontalDivider);
        recyclerView.addItemDecoration(horizontalDecoration); //Sets all the modifications to the dividing line

        // Both the right-facing and the left-facing lists are read from this one file.
        CustomCombosReader reader = new CustomCombosReader(fileName, getContext());
        // The adapter also gets fileName, so it works on the same file the reader just loaded.
        adapter = new CustomComboListAdapter(reader.readFromFile(), reader.readFromFileLeft(), fileName); //Creates an adapter for the recycler view and initializes it
        recyclerView.setAdapter(adapter); //Adds or assigns an adapter to the RecyclerView

        // The tapped position is ignored, so any row toggles the static DisplayMoves.facingRight
        // flag that every tab shares.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() { //Listens for clicks on the list and switches the direction in which Subzero is facing
            @Override
            public void onItemClick(View view, int position) {
                ImageView direction = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight){ //When the character is currently facing right
                    DisplayMoves.facingRight = false; //If false, Subzero is facing left
                    direction.setImageResource(R.mipmap.player_facing_left); //Changes the image to facing left
                    adapter.notifyDataSetChanged(); //Refreshes the recycler view when the direction has been selected
                } else {
                    DisplayMoves.facingRight = true;
                    direction.setImageResource(R.mipmap.player_facing_right); //Changes the image to facing right
                    adapter.notifyDataSetChanged(); //Refreshes the recycler view when the direction has been selected
                }
            }
        }));

        return rootView;
    }

    //Re-renders the view
    @Override
    public void setUserVisibleHint(boolean visible) { //Is called every time this fragment is visible
        super.setUserVisibleHint(visible);
        // This can be called before the view exists. The refresh shows a direction change made on
        // another tab.
        if (visible && adapter != null) { //The adapter is null until the view has been created
            adapter.notifyDataSetChanged(); //Updates the recycler view without having to destroy and recreate associated views
        }
    }
}
