/*
 * Builds the power-move page for one character as a vertical list. onCreateView fills the shared
 * icon table and sets the row-kind index arrays. It then builds two parallel row lists, one for a
 * right-facing player and one for a left-facing player, and gives both to a CharacterPowerAdapter.
 * Each list builder walks parallel arrays of titles, descriptions and icon indices, and picks a
 * row shape by matching the loop index against those row-kind arrays. A tap on any row flips the
 * static DisplayMoves.facingRight flag and asks the adapter to rebind.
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

import java.util.ArrayList;
import java.util.List;

public class HellboyPower extends Fragment {

	/**
	 * Icon resource table from ButtonSelectionLayout; every number in the imageIconId arrays is a
	 * position in this table, so it must be filled before either list builder runs.
	 */
	private int[] icons;
	private CharacterPowerAdapter characterPowerAdapter;
	/**
	 * Ascending move indices that select a row shape: bar rows take 3 icons and a bar title, add
	 * rows take 5 icons, and double rows take 9 icons. They are fields because the list builders
	 * read them after onCreateView assigns them.
	 */
	int[] barMoves, addMoves, doubleMoves, doubleAddMoves;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_hellboy);

		// The title view belongs to the host activity's layout, not to the inflated fragment view,
		// so the fragment must already be attached.
		TextView textView = getActivity().findViewById(R.id.character_title);
		textView.setText(character.toUpperCase());

		// The object is built only for what its constructor does; the reference is not kept.
		new CheckFavorite(getContext(), getActivity(), character);

		ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
		// This must come before the adapter is built below, because getCharacterPower and
		// getCharacterPowerLeft index into icons.
		icons = buttonSelectionLayout.getIcons();

		LinearLayoutManager HorizontalLayout = new LinearLayoutManager(getActivity());
		RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(HorizontalLayout);

		// A LinearLayoutManager built from a context alone is vertical, so dividers are drawn
		// between stacked rows.
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration( recyclerView.getContext(),
				HorizontalLayout.getOrientation());
		dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
		recyclerView.addItemDecoration(dividerItemDecoration);

		// Only move 0 is a bar row. With the other arrays empty, moves 1 to 3 all fall to the
		// plain three-icon branch.
		barMoves = new int[] {0};
		addMoves = new int[] {};
		doubleMoves = new int[] {};
		int[] barAddMoves = new int[] {};

		doubleAddMoves = new int[] {};

		// Both facing directions are built once here. Flipping direction later needs no rebuild,
		// only the notifyDataSetChanged calls in the click handler and in setUserVisibleHint.
		characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(),
				barMoves, addMoves, doubleMoves,
				barAddMoves, doubleAddMoves);

		recyclerView.setAdapter(characterPowerAdapter);

		//flip between player 1 facing right and player 2 facing left and visa versa
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

			@Override
			public void onItemClick(View view, int position) {


				ImageView imageView = getActivity().findViewById(R.id.facing_direction);

				// The flag is static on DisplayMoves, so it is shared with every page that reads
				// it. Each tap inverts it, swaps the indicator image to match, and rebinds all
				// rows so they show the other direction.
				if (DisplayMoves.facingRight){
					DisplayMoves.facingRight = false;
					imageView.setImageResource(R.mipmap.player_facing_left);
					characterPowerAdapter.notifyDataSetChanged();
				} else {
					DisplayMoves.facingRight = true;
					imageView.setImageResource(R.mipmap.player_facing_right);
					characterPowerAdapter.notifyDataSetChanged();
				}
			}
		}));

		return view;
	}

	/**
	 * Builds the right-facing rows by walking characterMovesStrings and consuming the icon and
	 * description arrays in step with it.
	 */
	private List<MovesListItems> getCharacterPower(){

		List<MovesListItems> data = new ArrayList<>();

		final String[] barTitle = new String[]{
				"Anung Un Rama",
		};

		final String[] characterMovesStrings = new String[]{
				"Broom's Rosary",
				"Agrippa's Charm",
				"Whittier's Amulet",
				"Mohlomi's Bell"
		};

		// Two descriptions per move, in order, so the entry count must be twice the number of
		// moves (8 for 4 moves). Here only the last move has a non-empty second description.
		final String[] desc = new String[]{

				getResources().getString(R.string.desc_hellboy1),
				"",
				getResources().getString(R.string.desc_hellboy2),
				"",
				getResources().getString(R.string.desc_hellboy3),
				"",
				getResources().getString(R.string.desc_hellboy4),
				getResources().getString(R.string.desc_hellboy5)

		};

		// The row widths must add up to this array's length. For bar 0 plus three plain rows that
		// is 3+3+3+3 = 12, so a missing or extra entry shifts every later row or throws.
		final int[] imageIconId = new int[]{

				0,          //0
				0,          //1
				7,          //2
				2,			//3
				4,          //4
				7,          //5
				2,			//6
				3,          //7
				7,          //8
				2, 			//9
				2,          //10
				7,          //11
		};

		int charSize = characterMovesStrings.length;
		// d, e and f point into barMoves, addMoves and the double arrays. counter is the next
		// unread icon slot and descCounter the next description pair.
		int d = 0, e = 0, f = 0, counter = 0, descCounter = 0;

		for (int i = 0; i < charSize; i++) {

			// Trace: at i=0, barMoves[0] is 0, so the row gets barTitle[0], icons at slots 0 to 2
			// and descriptions 0 and 1, and counter becomes 3.
			if (barMoves.length > 0 && i == barMoves[d]) {
				MovesListItems power = getCharacterPower(
						barTitle[d],
						characterMovesStrings[i],
						imageIconId[counter], imageIconId[counter+1], imageIconId[counter+2],
						desc[descCounter], desc[descCounter+1]);
				data.add(power);
				counter+=3;
				// d stops at the last bar index instead of running past it. Because i only grows,
				// that last entry cannot match again.
				if (d < barMoves.length-1) {
					d++;
				}
			}
			else if (addMoves.length > 0 && i == addMoves[e]) {
				MovesListItems power = getAdditionalCharacterPower(
						characterMovesStrings[i],
						imageIconId[counter], imageIconId[counter+1], imageIconId[counter+2],
						imageIconId[counter+3], imageIconId[counter+4],
						desc[descCounter], desc[descCounter+1]);
				data.add(power);
				counter+=5;
				if (e < addMoves.length-1) {
					e++;
				}
			}

			else if (doubleMoves.length>0 && i == doubleMoves[f]) {
				MovesListItems power = getCharacterPower(
						characterMovesStrings[i],
						imageIconId[counter], imageIconId[counter+1], imageIconId[counter+2],
						imageIconId[counter+3],imageIconId[counter+4],imageIconId[counter+5],
						imageIconId[counter+6], imageIconId[counter+7], imageIconId[counter+8],
						desc[descCounter], desc[descCounter+1]);
				data.add(power);
				counter+=9;
				if (f < doubleMoves.length-1) {
					f++;
				}
			}

			else if (doubleAddMoves.length>0 && i == doubleAddMoves[f]) {
				MovesListItems power = getCharacterPower(
						characterMovesStrings[i],
						imageIconId[counter], imageIconId[counter+1], imageIconId[counter+2],
						imageIconId[counter+3],imageIconId[counter+4],imageIconId[counter+5],
						imageIconId[counter+6], imageIconId[counter+7], imageIconId[counter+8],
						desc[descCounter], desc[descCounter+1]);
				data.add(power);
				counter+=9;
				if (f < doubleAddMoves.length-1) {
					f++;
				}
			} else {
				// Plain row. For i=1, counter is 3, so slots 3, 4 and 5 (values 2, 4 and 7) are
				// looked up in icons, and counter moves to 6.
				MovesListItems power = getCharacterPower(
						characterMovesStrings[i],
						imageIconId[counter], imageIconId[counter+1], imageIconId[counter+2],
						desc[descCounter],
						desc[descCounter+1]);
				data.add(power);
				counter+=3;
			}
			// Advanced on every branch, because every move takes exactly one description pair
			// whatever its shape.
			descCounter+=2;
		}
		return data;
	}

	/**
	 * Same walk as getCharacterPower over the same titles and descriptions. Only imageIconId
	 * differs, so the left-facing rows can show different icons.
	 */
	private List<MovesListItems> getCharacterPowerLeft(){

		List<MovesListItems> data = new ArrayList<>();

		final String[] barTitle = new String[]{
				"Anung Un Rama",
		};

		final String[] characterMovesStrings = new String[]{
				"Broom's Rosary",
				"Agrippa's Charm",
				"Whittier's Amulet",
				"Mohlomi's Bell"
		};

		final String[] desc = new String[]{

				getResources().getString(R.string.desc_hellboy1),
				"",
				getResources().getString(R.string.desc_hellboy2),
				"",
				getResources().getString(R.string.desc_hellboy3),
				"",
				getResources().getString(R.string.desc_hellboy4),
				getResources().getString(R.string.desc_hellboy5)

		};

		// Compared with the right-facing table, slot 4 holds 3 instead of 4 and slot 7 holds 4
		// instead of 3. The icons of moves 1 and 2 trade those entries.
		final int[] imageIconId = new int[]{

				0,          //0
				0,          //1
				7,          //2
				2,			//3
				3,          //4
				7,          //5
				2,			//6
				4,          //7
				7,          //8
				2, 			//9
				2,          //10
				7,          //11
		};

		int charSize = characterMovesStrings.length;
		int d = 0, e = 0, f = 0, counter = 0, descCounter = 0;

		for (int i = 0; i < charSize; i++) {

			if (barMoves.length > 0 && i == barMoves[d]) {
				MovesListItems power = getCharacterPower(
						barTitle[d],
						characterMovesStrings[i],
						imageIconId[counter], imageIconId[counter+1], imageIconId[counter+2],
						desc[descCounter], desc[descCounter+1]);
				data.add(power);
				counter+=3;
				if (d < barMoves.length-1) {
					d++;
				}
			}
			else if (addMoves.length > 0 && i == addMoves[e]) {
				MovesListItems power = getAdditionalCharacterPower(
						characterMovesStrings[i],
						imageIconId[counter], imageIconId[counter+1], imageIconId[counter+2],
						imageIconId[counter+3], imageIconId[counter+4],
						desc[descCounter], desc[descCounter+1]);
				data.add(power);
				counter+=5;
				if (e < addMoves.length-1) {
					e++;
				}
			}

			else if (doubleMoves.length>0 && i == doubleMoves[f]) {
				MovesListItems power = getCharacterPower(
						characterMovesStrings[i],
						imageIconId[counter], imageIconId[counter+1], imageIconId[counter+2],
						imageIconId[counter+3],imageIconId[counter+4],imageIconId[counter+5],
						imageIconId[counter+6], imageIconId[counter+7], imageIconId[counter+8],
						desc[descCounter], desc[descCounter+1]);
				data.add(power);
				counter+=9;
				if (f < doubleMoves.length-1) {
					f++;
				}
			}

			else if (doubleAddMoves.length>0 && i == doubleAddMoves[f]) {
				MovesListItems power = getCharacterPower(
						characterMovesStrings[i],
						imageIconId[counter], imageIconId[counter+1], imageIconId[counter+2],
						imageIconId[counter+3],imageIconId[counter+4],imageIconId[counter+5],
						imageIconId[counter+6], imageIconId[counter+7], imageIconId[counter+8],
						desc[descCounter], desc[descCounter+1]);
				data.add(power);
				counter+=9;
				if (f < doubleAddMoves.length-1) {
					f++;
				}
			} else {
				MovesListItems power = getCharacterPower(
						characterMovesStrings[i],
						imageIconId[counter], imageIconId[counter+1], imageIconId[counter+2],
						desc[descCounter],
						desc[descCounter+1]);
				data.add(power);
				counter+=3;
			}
			descCounter+=2;
		}
		return data;
	}

	/**
	 * Bar row: it carries the bar title as well as the move title, and resolves three table
	 * positions through icons. An index outside icons throws.
	 */
	private MovesListItems getCharacterPower (String ath, String ab,
												int icon1, int icon2, int icon3, String description1, String description2){

		MovesListItems item = new MovesListItems();
		item.barTitle = ath;
		item.moveTitle = ab;
		item.icon1 = icons[icon1];
		item.icon2 = icons[icon2];
		item.icon3 = icons[icon3];
		item.description1 = description1;
		item.description2 = description2;

		return item;
	}

	private MovesListItems getCharacterPower (String ab,
												int icon1, int icon2, int icon3, String description1, String description2){

		MovesListItems item = new MovesListItems();
		item.moveTitle = ab;
		item.icon1 = icons[icon1];
		item.icon2 = icons[icon2];
		item.icon3 = icons[icon3];
		item.description1 = description1;
		item.description2 = description2;

		return item;
	}

	/**
	 * Add row: the five positions go to the add1 to add5 slots rather than the icon slots.
	 */
	private MovesListItems getAdditionalCharacterPower (String ab, int add1, int add2,
														int add3, int add4, int add5, String description1, String description2){

		MovesListItems item = new MovesListItems();
		item.moveTitle = ab;
		item.add1 = icons[add1];
		item.add2 = icons[add2];
		item.add3 = icons[add3];
		item.add4 = icons[add4];
		item.add5 = icons[add5];
		item.description1 = description1;
		item.description2 = description2;

		return item;
	}

	/**
	 * Double row: nine positions resolved in order into icon1 to icon9.
	 */
	private MovesListItems getCharacterPower (String ab,
												int icon1, int icon2, int icon3,
												int icon4, int icon5, int icon6,
												int icon7, int icon8, int icon9,
												String description1, String description2){

		MovesListItems item = new MovesListItems();

		item.moveTitle = ab;

		item.icon1 = icons[icon1];
		item.icon2 = icons[icon2];
		item.icon3 = icons[icon3];
		item.icon4 = icons[icon4];
		item.icon5 = icons[icon5];
		item.icon6 = icons[icon6];
		item.icon7 = icons[icon7];
		item.icon8 = icons[icon8];
		item.icon9 = icons[icon9];

		item.description1 = description1;
		item.description2 = description2;

		return item;
	}

	// refresh the list when this page becomes visible
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The adapter is null until onCreateView runs. Rebinding on becoming visible picks up a
		// facing flag changed on another page, since that flag is static.
		if (isVisibleToUser && characterPowerAdapter!=null) {
			characterPowerAdapter.notifyDataSetChanged();
		}
	}

}
