/*
 * Shows the player-made combo list for one character. A data file name is derived from the
 * character name, and CustomCombosReader fills two lists from it, one per facing direction. Both
 * lists, plus the file name, go to a CustomComboListAdapter. A row tap toggles the static
 * DisplayMoves.facingRight flag shared with the other tabs, swaps the direction image and
 * refreshes the list; becoming visible refreshes it too.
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

public class ScarecrowCustom extends Fragment {

    String character;
    CustomComboListAdapter customComboListAdapter;

    public ScarecrowCustom() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View originalView = inflater.inflate(R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_scarecrow);
        // The name is lower-cased and its spaces removed before the suffix is appended; for
        // example, "Some Name" becomes "somenameccsco.dat".
        String fileName = character.toLowerCase().replace(" ","")+"ccsco.dat";

        TextView titleText = getActivity().findViewById(R.id.character_title);
        // The title view belongs to the host activity, so it is found through getActivity().
        titleText.setText(character.toUpperCase());

        CheckFavorite checkFavorite = new CheckFavorite(getContext(),getActivity(),character);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = originalView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(),R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        CustomCombosReader customCombosReader = new CustomCombosReader(fileName, getContext());
        // The reader is asked for the right-facing and the left-facing list separately, and the
        // same file name is given to the adapter.
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(),customCombosReader.readFromFileLeft(),fileName);
        recyclerView.setAdapter(customComboListAdapter);

        // Any tap on any row flips the facing direction, whatever its position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView imageView = getActivity().findViewById(R.id.facing_direction);
                if(DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    imageView.setImageResource(R.mipmap.player_facing_left);
                    customComboListAdapter.notifyDataSetChanged();
                } else{
                    DisplayMoves.facingRight = true;
                    imageView.setImageResource(R.mipmap.player_facing_right);
                    customComboListAdapter.notifyDataSetChanged();
                }
            }
        }));
        return originalView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(customComboListAdapter != null) {
                customComboListAdapter.notifyDataSetChanged();

            }
        }
    }
}
