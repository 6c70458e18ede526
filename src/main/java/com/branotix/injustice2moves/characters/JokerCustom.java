/*
 * Shows the Joker's saved custom combos, which CustomCombosReader reads from a data file whose
 * name is derived from the character name. The reader yields one list per facing direction, and
 * the adapter also receives the file name. Tapping any row flips the shared
 * DisplayMoves.facingRight flag, swaps the facing image in the host activity and redraws the list.
 * Becoming visible redraws it too.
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

public class JokerCustom extends Fragment {
    String character;
    CustomComboListAdapter customComboListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        character = getString(R.string.char_joker);
        // Builds the file name by lowercasing, removing spaces, then appending the suffix. A name
        // like "Big Joker" becomes "bigjokerccsco.dat".
        String customCombo = character.toLowerCase();
        customCombo = customCombo.replace(" ", "");
        customCombo = customCombo + "ccsco.dat";

        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(character.toUpperCase());

        // The instance is not kept; only its constructor's work matters.
        new CheckFavorite(getContext(), getActivity(), character);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView comboAttackList = rootView.findViewById(R.id.character_recycler_view);
        comboAttackList.setHasFixedSize(true);
        comboAttackList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItem = new DividerItemDecoration(comboAttackList.getContext(), ((LinearLayoutManager) layoutManager).getOrientation());
        dividerItem.setDrawable(ContextCompat.getDrawable(comboAttackList.getContext(), R.drawable.divider));
        comboAttackList.addItemDecoration(dividerItem);

        CustomCombosReader customCombosReader = new CustomCombosReader(customCombo, getContext());
        // Both lists are read once, when the view is created; the same file name is passed to the
        // adapter as well.
        customComboListAdapter = new CustomComboListAdapter(customCombosReader.readFromFile(), customCombosReader.readFromFileLeft(), customCombo);
        comboAttackList.setAdapter(customComboListAdapter);

        // The position is ignored: any tap in the list toggles the facing direction.
        comboAttackList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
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
        // The adapter is null before onCreateView has run, hence the check before redrawing for
        // the shared facing flag.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (customComboListAdapter != null) customComboListAdapter.notifyDataSetChanged();
        }
    }
}
