/*
 * Shows the character's custom combos, read from a per-character data file, as a scrolling list.
 * CustomCombosReader loads a right-facing and a left-facing list from that file, and the adapter
 * receives both plus the file name. Tapping any row toggles the static DisplayMoves.facingRight
 * flag and redraws; becoming visible also redraws.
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

@SuppressWarnings("Convert2Lambda")
public class AtrocitusCustom extends Fragment
{

	/**
	 * Field so the tap listener and setUserVisibleHint redraw the same adapter.
	 */
	CustomComboListAdapter customComboListAdapter;
	String character;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

		character = getString(R.string.char_atrocitus);

		// File holding this character's custom combos.
		String characterLower = character.toLowerCase().replace(" ", "");
		// The name is lower-cased and stripped of spaces before the suffix is added; a name "Foo
		// Bar" gives "foobarccsco.dat".
		final String fileName = characterLower + "ccsco.dat";

		TextView title = getActivity().findViewById(R.id.character_title);
		title.setText(character.toUpperCase());

		new CheckFavorite(getContext(), getActivity(), character);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

		RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
		recyclerView.setHasFixedSize( true );
		recyclerView.setLayoutManager(linearLayoutManager);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
		dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
		recyclerView.addItemDecoration(dividerItemDecoration);

		// Both direction lists come from the same file. The adapter also gets fileName, so the
		// file name is the link between reader and adapter.
		CustomCombosReader reader = new CustomCombosReader(fileName, getContext());
		customComboListAdapter = new CustomComboListAdapter(reader.readFromFile(), reader.readFromFileLeft(), fileName);

		recyclerView.setAdapter(customComboListAdapter);

		// The position is ignored; any tap flips the shared facing flag, updates the facing image
		// and redraws.
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position)
			{
				ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
				if (DisplayMoves.facingRight)
				{
					DisplayMoves.facingRight = false;
					facingDirection.setImageResource(R.mipmap.player_facing_left);
					customComboListAdapter.notifyDataSetChanged();
				}
				else
				{
					DisplayMoves.facingRight = true;
					facingDirection.setImageResource(R.mipmap.player_facing_right);
					customComboListAdapter.notifyDataSetChanged();
				}
			}
		}));

		return rootView;

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		// Redraws when shown so the rows match a direction chosen on another page.
		super.setUserVisibleHint(isVisibleToUser);
		// Refresh the list when this page becomes visible.
		if (isVisibleToUser && customComboListAdapter != null)
			customComboListAdapter.notifyDataSetChanged();
	}

}
