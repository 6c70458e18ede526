/*
 * Shows the character's basic attacks as a scrolling list with one row per move, built from a
 * label array and a table of positions into the shared button-icon array. onCreateView must set
 * icons and addMoves first, because both list builders read them. It then builds a right-facing
 * list and a left-facing list and hands both to one adapter. Tapping any row flips the static
 * DisplayMoves.facingRight flag and redraws, so switching direction never rebuilds the lists.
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

public class AtrocitusBasic extends Fragment {

	/**
	 * icons holds the values returned by ButtonSelectionLayout, and every Icon table entry is a
	 * position in it. addMoves holds the moveText positions whose rows use the five-icon layout;
	 * it must be assigned before either list builder runs.
	 */
	private int[] icons, addMoves;
	/**
	 * Kept as a field so the row-tap listener and setUserVisibleHint can ask the same adapter to
	 * redraw.
	 */
	private BasicAttacksAdapter	basicAttacksAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

		final String character = getString(R.string.char_atrocitus);

		TextView title = getActivity().findViewById(R.id.character_title);
		title.setText(character.toUpperCase());

		new CheckFavorite(getContext(), getActivity(), character);

		ButtonSelectionLayout buttonsLayout = new ButtonSelectionLayout(getActivity());
		// Must happen before getBasicAttacks() below, since every item builder indexes into icons.
		icons = buttonsLayout.getIcons();

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

		RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
		recyclerView.setHasFixedSize( true );
		recyclerView.setLayoutManager(linearLayoutManager);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
		dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
		recyclerView.addItemDecoration(dividerItemDecoration);

		// Positions 9-11 and 13-15 are the bullet sub-rows listed under Hate's Wrath and Battery
		// Blast in moveText.
		addMoves = new int[]{9, 10, 11, 13, 14, 15};
		// Both direction lists are built eagerly from the same addMoves, so a later direction
		// change needs only notifyDataSetChanged.
		basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, 17);
		recyclerView.setAdapter(basicAttacksAdapter);

		// The tapped position is ignored. A tap on any row toggles the static
		// DisplayMoves.facingRight flag, which the Combos and Custom pages also toggle, swaps the
		// facing image in the activity and redraws.
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position)
			{
				ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
				if (DisplayMoves.facingRight)
				{
					DisplayMoves.facingRight = false;
					facingDirection.setImageResource(R.mipmap.player_facing_left);
					basicAttacksAdapter.notifyDataSetChanged();
				}
				else
				{
					DisplayMoves.facingRight = true;
					facingDirection.setImageResource(R.mipmap.player_facing_right);
					basicAttacksAdapter.notifyDataSetChanged();
				}
			}
		}));

		return rootView;

	}

	// Text labels for the attacks.
	private List<MovesListItems> getBasicAttacks(){

		List<MovesListItems> attackList	= new ArrayList<>();

		String[] moveText = {
				"Atros Claw", "Blood Swipe", "Low Sting", "Quick Death", "Hate Blade", "Lantern Strike", "Rising Doom", "Ground Stomp", // 8
				"Hate's Wrath", "• Meter Burn", "• Delay", "• Cancel", "Battery Blast", "• Meter Burn", "• Delay", "• Cancel", // 8
				"Brute Slam", "High Pain", "Death's Touch", "Losing Control", "Back Throw", "Forward Throw", "Hate's Wrath", // 7
				"Battery Blast", "Roll Escape", "Up Air Escape", "Away Air Escape", // 4
		};

		// Indices into the icons array, consumed in move order.
		int[] Icon = {
				0, 0, 5, // Atros Claw
				4, 13, 5, // Blood Swipe
				2, 13, 5, // Low Sting
				0, 0, 6, // Quick Death
				3, 13, 6, // Hate Blade
				4, 13, 6, // Lantern Strike
				2, 13, 6, // Rising Doom
				0, 0, 8, // Ground Stomp
				3, 13, 8, // Hate's Wrath
				0, 0, 0, 0, 12,
				0, 0, 0, 14, 8,
				4, 4, 15, 3, 3,
				4, 13, 8, // Battery Blast
				0, 0, 0, 0, 12,
				0, 0, 0, 14, 8,
				4, 4, 15, 3, 3,
				2, 13, 8, // Brute Slam
				1, 13, 5, // High Pain
				1, 13, 6, // Death's Touch
				1, 13, 8, // Losing Control
				0, 0, 0, 0, 9, 15, 5, 13, 8, // Back Throw
				9, 13, 4, 15, 4, 13, 5, 13, 8, // Forward Throw
				0, 0, 3, 3, 12, 15, 2, 3, 12, // Hate's Wrath
				0, 0, 4, 4, 12, 15, 2, 4, 12, // Battery Blast
				4, 4, 12, // Roll Escape
				1, 13, 12, // Up Air Escape
				3, 13, 12, // Away Air Escape
		};

		// count is the read cursor into Icon and j the cursor into addMoves. Each row advances
		// count by its width, 3, 5 or 9, so Icon must hold exactly 117 entries in moveText order:
		// nine 3-wide rows, three 5-wide, one 3-wide, three 5-wide, four 3-wide, four 9-wide and
		// three 3-wide.
		int count = 0;
		int j = 0;
		for (int i = 0; i < moveText.length; i++)
		{

			// This test runs before the bounce-range test, so a position in both would get the
			// five-icon layout. For example, i = 9 arrives with count = 27 after nine 3-wide rows,
			// reads Icon[27..31] and leaves count at 32.
			if (i == addMoves[j])
			{
				attackList.add(getAdditionalBasicAttacks(moveText[i], Icon[count], Icon[count + 1], Icon[count + 2], Icon[count + 3], Icon[count + 4]));
				count += 5;
				// j stops at the last slot, which holds 15, instead of running past the array end.
				// Once i passes 15 this branch never matches again.
				if (j < addMoves.length - 1)
					j++;
			}
			else if (i >= 20 && i <= 23) // Start and end of bounce cancels.
			{
				attackList.add(getBounceCancels(moveText[i], Icon[count], Icon[count + 1], Icon[count + 2], Icon[count + 3], Icon[count + 4], Icon[count + 5],
						Icon[count + 6], Icon[count + 7], Icon[count + 8]));
				count += 9;
			}
			else
			{
				attackList.add(getBasicAttacks(moveText[i], Icon[count], Icon[count + 1], Icon[count + 2]));
				count += 3;
			}

		}

		return attackList;
	}

	// Text labels for the attacks.
	private List<MovesListItems> getBasicAttacksLeft(){

		// Builds the left-facing list using the same labels and the same consumption loop. Its
		// Icon table must therefore match the right-facing table in length and per-row widths;
		// only individual entries differ.
		List<MovesListItems> attackList	= new ArrayList<>();

		String[] moveText = {
				"Atros Claw", "Blood Swipe", "Low Sting", "Quick Death", "Hate Blade", "Lantern Strike", "Rising Doom", "Ground Stomp", // 8
				"Hate's Wrath", "• Meter Burn", "• Delay", "• Cancel", "Battery Blast", "• Meter Burn", "• Delay", "• Cancel", // 8
				"Brute Slam", "High Pain", "Death's Touch", "Losing Control", "Back Throw", "Forward Throw", "Hate's Wrath", // 7
				"Battery Blast", "Roll Escape", "Up Air Escape", "Away Air Escape", // 4
		};

		// Indices into the icons array, consumed in move order.
		int[] Icon = {
				0, 0, 5, // Atros Claw
				3, 13, 5, // Blood Swipe
				2, 13, 5, // Low Sting
				0, 0, 6, // Quick Death
				4, 13, 6, // Hate Blade
				3, 13, 6, // Lantern Strike
				2, 13, 6, // Rising Doom
				0, 0, 8, // Ground Stomp
				4, 13, 8, // Hate's Wrath
				0, 0, 0, 0, 12,
				0, 0, 0, 14, 8,
				4, 4, 15, 3, 3,
				3, 13, 8, // Battery Blast
				0, 0, 0, 0, 12,
				0, 0, 0, 14, 8,
				4, 4, 15, 3, 3,
				2, 13, 8, // Brute Slam
				1, 13, 5, // High Pain
				1, 13, 6, // Death's Touch
				1, 13, 8, // Losing Control
				0, 0, 0, 0, 9, 15, 5, 13, 8, // Back Throw
				9, 13, 3, 15, 3, 13, 5, 13, 8, // Forward Throw
				0, 0, 4, 4, 12, 15, 2, 4, 12, // Hate's Wrath
				0, 0, 3, 3, 12, 15, 2, 3, 12, // Battery Blast
				3, 3, 12, // Roll Escape
				1, 13, 12, // Up Air Escape
				4, 13, 12, // Away Air Escape
		};

		// Same cursor walk as the right-facing builder; any mismatch in row widths shifts every
		// later row or overruns Icon.
		int count = 0;
		int j = 0;
		for (int i = 0; i < moveText.length; i++)
		{

			if (i == addMoves[j])
			{
				attackList.add(getAdditionalBasicAttacks(moveText[i], Icon[count], Icon[count + 1], Icon[count + 2], Icon[count + 3], Icon[count + 4]));
				count += 5;
				if (j < addMoves.length - 1)
					j++;
			}
			else if (i >= 20 && i <= 23) // Start and end of bounce cancels.
			{
				attackList.add(getBounceCancels(moveText[i], Icon[count], Icon[count + 1], Icon[count + 2], Icon[count + 3], Icon[count + 4], Icon[count + 5],
						Icon[count + 6], Icon[count + 7], Icon[count + 8]));
				count += 9;
			}
			else
			{
				attackList.add(getBasicAttacks(moveText[i], Icon[count], Icon[count + 1], Icon[count + 2]));
				count += 3;
			}

		}

		return attackList;
	}

	/**
	 * Fills the three standard icon slots by looking each position up in icons. An index at or
	 * beyond icons.length throws.
	 */
	@NonNull
	private MovesListItems getBasicAttacks(String move, int index1, int index2, int index3)
	{
		MovesListItems moveData = new MovesListItems();
		moveData.moveTitle = (move);
		moveData.icon1 = (icons[index1]);
		moveData.icon2 = (icons[index2]);
		moveData.icon3 = (icons[index3]);
		return moveData;
	}

	/**
	 * Writes to the add1..add5 fields rather than icon1..icon3, which marks the row as one of the
	 * addMoves sub-rows.
	 */
	@NonNull
	private MovesListItems getAdditionalBasicAttacks(String move, int index1, int index2, int index3,
													 int index4, int index5)
	{
		MovesListItems moveData = new MovesListItems();
		moveData.moveTitle = (move);
		moveData.add1 = (icons[index1]);
		moveData.add2 = (icons[index2]);
		moveData.add3 = (icons[index3]);
		moveData.add4 = (icons[index4]);
		moveData.add5 = (icons[index5]);
		return moveData;
	}

	/**
	 * Nine-slot row used for the four throw and bounce-cancel entries, filling icon1 through
	 * icon9.
	 */
	@NonNull
	private MovesListItems getBounceCancels(String move,
											int index1, int index2, int index3,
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
		// The flag may have been toggled on another page, so a redraw on becoming visible makes
		// the rows match the current direction.
		super.setUserVisibleHint(isVisibleToUser);
		// Refresh the list when this page becomes visible.
		if (isVisibleToUser && basicAttacksAdapter != null)
		{
			// Both facing directions lead to the same full redraw.
			if (DisplayMoves.facingRight)
				basicAttacksAdapter.notifyDataSetChanged();
			else
				basicAttacksAdapter.notifyDataSetChanged();
		}
	}

}
