/*
 * Shows Catwoman's user-saved custom combos, read from a per-character data file, in the same
 * divided list as the other tabs. The file name is derived from the character string, and a
 * CustomCombosReader supplies a right-facing and a left-facing list that go to a
 * CustomComboListAdapter together with that name. Taps on any row flip the shared
 * DisplayMoves.facingRight flag and redraw the list, which is also redrawn whenever the tab
 * becomes visible.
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

public class CatwomanCustom extends Fragment
{
    /**
     * Set in onCreateView and used both for the top bar text and to derive the data file name.
     */
    String character; // name of character
    CustomComboListAdapter customComboListAdapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        // Set character name to top bar
        character = getString(R.string.char_catwoman);
        // Lowercases the name and drops its spaces before appending the suffix, so a name such as
        // "Cat Woman" would give "catwomanccsco.dat".
        String fileName = character.toLowerCase().replace(" ", "") + "ccsco.dat";
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(character.toUpperCase());
        CheckFavorite cF = new CheckFavorite(getContext(), getActivity(), character);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Reads the custom combos
        CustomCombosReader ccR = new CustomCombosReader(fileName, getContext()); // reads character custom combos file
        // The file is read here, when the view is created; both lists come from the same reader,
        // and the adapter also receives fileName.
        customComboListAdapter = new CustomComboListAdapter(ccR.readFromFile(), ccR.readFromFileLeft(),
                fileName);
        recyclerView.setAdapter(customComboListAdapter);

        // Set onclicklistener to flip icons
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener()
                {
                    // The tapped position is ignored; any row flips the facing for the whole list.
                    @Override
                    public void onItemClick(View view, int position)
                    {
                        final ImageView dirView = getActivity()
                                .findViewById(R.id.facing_direction);

                        // switches the images if onclick is detected and updates the rview
                        if(DisplayMoves.facingRight)
                        {
                            // This static flag is shared with the other tabs, which redraw from it
                            // when they become visible.
                            DisplayMoves.facingRight = false;

                            dirView.setImageResource(R.mipmap.player_facing_left);
                            customComboListAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            DisplayMoves.facingRight = true;

                            dirView.setImageResource(R.mipmap.player_facing_right);
                            customComboListAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );

        return rootView;
    }

    // Updates lists using the adapter when tab is selected
    @Override
    public void setUserVisibleHint(boolean visible)
    {
        super.setUserVisibleHint(visible);
        // The hint can arrive before onCreateView has created the adapter, so it is null-checked
        // before the redraw.
        if(visible && customComboListAdapter != null)
        {
            customComboListAdapter.notifyDataSetChanged();
        }
    }
}
