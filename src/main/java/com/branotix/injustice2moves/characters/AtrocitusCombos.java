/*
 * Shows the character's combos as a scrolling list, nine icon slots per combo. onCreateView reads
 * the icon values from ButtonSelectionLayout, builds a right-facing and a left-facing list from
 * fixed tables, and passes both to one adapter along with addMoves and barMoves. Rows listed in
 * barMoves also carry a bar title. Tapping any row toggles the shared static
 * DisplayMoves.facingRight flag and redraws, and becoming visible redraws again.
 */
package com.branotix.injustice2moves.characters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.DisplayMoves;
import com.branotix.injustice2moves.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("Convert2Lambda")
public class AtrocitusCombos extends Fragment
{
	/**
	 * addMoves is empty on this page. barMoves holds the moveText positions whose rows get the
	 * "Power of Rage" bar title.
	 */
	int[] addMoves, barMoves;
	/**
	 * Filled in onCreateView before the list builders run, since both builders index into it.
	 */
	private int [] icons;
	/**
	 * Field so the tap listener and setUserVisibleHint reach the same adapter.
	 */
	ComboAttacksAdapter comboAttacksAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

		final String character = getString(R.string.char_atrocitus);

		TextView title = getActivity().findViewById(R.id.character_title);
		title.setText(character.toUpperCase());

		new CheckFavorite(getContext(), getActivity(), character);

		ButtonSelectionLayout buttonsLayout = new ButtonSelectionLayout(getActivity());
		icons = buttonsLayout.getIcons();

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

		RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
		recyclerView.setHasFixedSize( true );
		recyclerView.setLayoutManager(linearLayoutManager);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
		dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
		recyclerView.addItemDecoration(dividerItemDecoration);

		// An empty array, not null, because the loop below reads addMoves.length and the adapter
		// receives it too.
		addMoves = new int[]{};
		// Position 12 in moveText is Crimson Red.
		barMoves = new int[]{12};
		comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves, barMoves);
		recyclerView.setAdapter(comboAttacksAdapter);

		// Any tap, whatever the position, flips the static facing flag shared with the other
		// pages, updates the facing image and redraws.
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position)
			{
				ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
				if (DisplayMoves.facingRight)
				{
					DisplayMoves.facingRight = false;
					facingDirection.setImageResource(R.mipmap.player_facing_left);
					comboAttacksAdapter.notifyDataSetChanged();
				}
				else
				{
					DisplayMoves.facingRight = true;
					facingDirection.setImageResource(R.mipmap.player_facing_right);
					comboAttacksAdapter.notifyDataSetChanged();
				}
			}
		}));

		return rootView;

	}

	// Text labels for the attacks.
	private List<MovesListItems> getComboAttacks(){

		List<MovesListItems> attackList	= new ArrayList<>();

		String[] moveText = {
				"Blood Tears", "Heartless", "Simple Betrayal", "Five Inversions", "Sector 666", "Blood And Rage", "Freshly Dead", // 7
				"Instrument Of Vengeance", "Empire Of Tears", "Return To Ysmault", "Blood Ritual", "Blood Bath", "Crimson Red", "Burn All", "Massacre", // 8
		};

		// Indices into the icons array, nine per combo.
		int[] Icon = {
				0, 0, 0, 0, 0, 0, 0, 16, 5, // Blood Tears
				0, 0, 0, 0, 0, 0, 16, 16, 5,
				0, 0, 0, 0, 0, 0, 16, 16, 6,
				0, 0, 0, 0, 0, 16, 16, 17, 8,
				0, 0, 0, 0, 0, 4, 13, 16, 6,
				0, 0, 0, 0, 4, 13, 16, 17, 8,
				0, 0, 0, 0, 0, 4, 13, 16, 8,
				0, 0, 0, 0, 0, 0, 0, 17, 6,
				0, 0, 0, 0, 0, 4, 13, 17, 6,
				0, 0, 4, 13, 17, 17, 5, 13, 8,
				0, 0, 0, 0, 4, 13, 17, 17, 8,
				0, 0, 0, 0, 0, 3, 13, 17, 8,
				0, 0, 0, 4, 13, 16, 17, 19, 8,
				0, 0, 0, 0, 0, 0, 17, 17, 8,
				0, 0, 0, 0, 3, 13, 17, 19, 8, // Massacre
		};

		// Every combo consumes exactly nine Icon entries, so the 15 labels need 135 entries. count
		// for combo i is always 9 * i.
		int count = 0;
		int j = 0;
		for (int i = 0; i < moveText.length; i++)
		{

			// The length check comes first so barMoves[j] is never read past its end. For example,
			// i = 12 arrives with count = 108 and reads Icon[108..116] under the "Power of Rage"
			// title.
			if (j < barMoves.length && i == barMoves[j])
			{
				attackList.add(getComboAttacks("Power of Rage", moveText[i], Icon[count], Icon[count + 1], Icon[count + 2], Icon[count + 3], Icon[count + 4], Icon[count + 5], Icon[count + 6], Icon[count + 7], Icon[count + 8]));
				count += 9;
				// With addMoves empty the bound is -1, so j stays 0. Because i reaches 12 only
				// once, only Crimson Red gets the bar title.
				if (j < addMoves.length - 1)
					j++;
			}
			else
			{
				attackList.add(getComboAttacks(moveText[i], Icon[count], Icon[count + 1], Icon[count + 2], Icon[count + 3], Icon[count + 4], Icon[count + 5], Icon[count + 6], Icon[count + 7], Icon[count + 8]));
				count += 9;
			}

		}

		return attackList;
	}

	// Text labels for the attacks.
	private List<MovesListItems> getComboAttacksLeft(){

		// Builds the left-facing list; its Icon table must stay 135 entries in the same combo
		// order because the walk is identical.
		List<MovesListItems> attackList	= new ArrayList<>();

		String[] moveText = {
				"Blood Tears", "Heartless", "Simple Betrayal", "Five Inversions", "Sector 666", "Blood And Rage", "Freshly Dead", // 7
				"Instrument Of Vengeance", "Empire Of Tears", "Return To Ysmault", "Blood Ritual", "Blood Bath", "Crimson Red", "Burn All", "Massacre", // 8
		};

		// Indices into the icons array, nine per combo.
		int[] Icon = {
				0, 0, 0, 0, 0, 0, 0, 16, 5, // Blood Tears
				0, 0, 0, 0, 0, 0, 16, 16, 5,
				0, 0, 0, 0, 0, 0, 16, 16, 6,
				0, 0, 0, 0, 0, 16, 16, 17, 8,
				0, 0, 0, 0, 0, 3, 13, 16, 6,
				0, 0, 0, 0, 3, 13, 16, 17, 8,
				0, 0, 0, 0, 0, 3, 13, 16, 8,
				0, 0, 0, 0, 0, 0, 0, 17, 6,
				0, 0, 0, 0, 0, 3, 13, 17, 6,
				0, 0, 3, 13, 17, 17, 5, 13, 8,
				0, 0, 0, 0, 3, 13, 17, 17, 8,
				0, 0, 0, 0, 0, 4, 13, 17, 8,
				0, 0, 0, 3, 13, 16, 17, 19, 8,
				0, 0, 0, 0, 0, 0, 17, 17, 8,
				0, 0, 0, 0, 4, 13, 17, 19, 8, // Massacre
		};

		int count = 0;
		int j = 0;
		for (int i = 0; i < moveText.length; i++)
		{

			// Same bar check as the right-facing builder, so the bar title lands on the same row
			// in both directions.
			if (j < barMoves.length && i == barMoves[j])
			{
				attackList.add(getComboAttacks("Power of Rage", moveText[i], Icon[count], Icon[count + 1], Icon[count + 2], Icon[count + 3], Icon[count + 4], Icon[count + 5], Icon[count + 6], Icon[count + 7], Icon[count + 8]));
				count += 9;
				if (j < addMoves.length - 1)
					j++;
			}
			else
			{
				attackList.add(getComboAttacks(moveText[i], Icon[count], Icon[count + 1], Icon[count + 2], Icon[count + 3], Icon[count + 4], Icon[count + 5], Icon[count + 6], Icon[count + 7], Icon[count + 8]));
				count += 9;
			}

		}

		return attackList;
	}

	/**
	 * Overload used for barMoves rows; it sets barTitle along with the title and nine icon values.
	 */
	@NonNull
	private MovesListItems getComboAttacks(String bar, String move, int index1, int index2, int index3,
										   int index4, int index5, int index6,
										   int index7, int index8, int index9)
	{
		MovesListItems moveData = new MovesListItems();
		moveData.barTitle = (bar);
		moveData.moveTitle = (move);
		moveData.icon1 = (icons[index1]);
		moveData.icon2 = (icons[index2]);
		moveData.icon3 = (icons[index3]);
		moveData.icon4 = (icons[index4]);
		moveData.icon5 = (icons[index5]);
		moveData.icon6 = (icons[index6]);
		moveData.icon7 = (icons[index7]);
		moveData.icon8 = (icons[index8]);
		moveData.icon9 = (icons[index9]);
		return moveData;
	}

	/**
	 * Overload for ordinary combos; barTitle is not set here.
	 */
	@NonNull
	private MovesListItems getComboAttacks(String move, int index1, int index2, int index3,
										   int index4, int index5, int index6,
										   int index7, int index8, int index9)
	{
		MovesListItems moveData = new MovesListItems();
		moveData.moveTitle = (move);
		moveData.icon1 = (icons[index1]);
		moveData.icon2 = (icons[index2]);
		moveData.icon3 = (icons[index3]);
		moveData.icon4 = (icons[index4]);
		moveData.icon5 = (icons[index5]);
		moveData.icon6 = (icons[index6]);
		moveData.icon7 = (icons[index7]);
		moveData.icon8 = (icons[index8]);
		moveData.icon9 = (icons[index9]);
		return moveData;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		// Redraws on becoming visible so rows reflect a direction change made on another page.
		super.setUserVisibleHint(isVisibleToUser);
		// Refresh the list when this page becomes visible.
		if (isVisibleToUser && comboAttacksAdapter != null)
			comboAttacksAdapter.notifyDataSetChanged();
	}

}
