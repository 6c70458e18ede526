/*
 * Builds Poison Ivy's character power page as a RecyclerView list backed by CharacterPowerAdapter.
 * onCreateView first fills icons, barMoves and addMoves, then builds a right-facing and a
 * left-facing row list from them. Tapping any row flips the shared DisplayMoves.facingRight flag
 * and rebinds the rows. setUserVisibleHint rebinds again when the page is selected, so a flip made
 * on another page shows here.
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

public class PoisonIvyPower extends Fragment {

	/**
	 * Kept as a field so the tap listener and setUserVisibleHint can ask it to rebind.
	 */
	private CharacterPowerAdapter characterPowerAdapter;
	private int[] icons;
	/**
	 * Positions in moveType: addMoves rows get five icons, barMoves rows also carry a bar title,
	 * and doubleMoves reaches the adapter empty.
	 */
	int[] addMoves;
	int[] barMoves;
	int[] doubleMoves;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Gets reference to the Character Selection and populates the Character List
		View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
		String char_name;

		char_name = getString(R.string.char_poison);
		// The title view lives in the host activity's layout, not in rootView, so that layout must
		// hold character_title.
		TextView characterName = getActivity().findViewById(R.id.character_title);
		characterName.setText(char_name.toUpperCase());

		// The object is not kept, so whatever it does happens in its constructor.
		new CheckFavorite(getContext(), getActivity(), char_name);

		ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
		// Must run before the lists are built, because every row helper indexes this array.
		icons = buttonSelectionLayout.getIcons();

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		RecyclerView characterRecyclerView = rootView.findViewById(R.id.character_recycler_view);
		characterRecyclerView.setHasFixedSize(true);
		characterRecyclerView.setLayoutManager(layoutManager);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration (characterRecyclerView.getContext(),layoutManager.getOrientation());
		dividerItemDecoration.setDrawable(ContextCompat.getDrawable(characterRecyclerView.getContext(), R.drawable.divider));
		characterRecyclerView.addItemDecoration(dividerItemDecoration);

		// Also needed before getCharacterPower runs, since its loop reads these arrays.
		barMoves = new int[] {0};
		addMoves = new int[] {1};
		doubleMoves = new int[] {};

		characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves,
				addMoves, doubleMoves);
		characterRecyclerView.setAdapter(characterPowerAdapter);

		characterRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
			@Override public void onItemClick(View view, int position) {
				// Any tap on any row toggles the static facing flag shared with the other pages,
				// swaps the facing image and rebinds every row.
				ImageView ivFacing = getActivity().findViewById(R.id.facing_direction);
				if (DisplayMoves.facingRight) {
					DisplayMoves.facingRight = false;
					ivFacing.setImageResource(R.mipmap.player_facing_left);
					characterPowerAdapter.notifyDataSetChanged();
				} else {
					DisplayMoves.facingRight = true;
					ivFacing.setImageResource(R.mipmap.player_facing_right);
					characterPowerAdapter.notifyDataSetChanged();
				}
			}
		}));

		return rootView;
	}

	private List<MovesListItems> getCharacterPower() {
		List<MovesListItems> pivyCharacterPower = new ArrayList<>();
		String[] moveBar = { "Mother Nature" };
		String[] moveType = { "Night Shade", "• Borrow" };
		String[] moveAttack = { getResources().getString(R.string.desc_poison1), "", getResources().getString(R.string.desc_poison2), "" };
		// Indices into the icons array
		int[] allIcons = {0, 0, 7, 0, 0, 2, 13, 7};
		int ai = 0, mb = 0, ma = 0, i = 0;
		boolean aAdd = false, mBar = false;

		for(int x=0; x < moveType.length; x++) {
			// mb and ai advance only after a match and stop at their arrays' last index, so both
			// arrays must be ascending. A bar match wins over an additional match for the same
			// position.
			if (x == barMoves[mb]) {
				mBar = true;
			}
			if (!mBar && addMoves.length > 0) {
				aAdd = x == addMoves[ai];
			}
			if (mBar) {
				// moveAttack holds two descriptions per row, so ma steps by 2 whatever the row
				// type.
				pivyCharacterPower.add(getCharacterPower(moveBar[mb], moveType[x], allIcons[i], allIcons[i + 1], allIcons[i + 2], moveAttack[ma], moveAttack[ma + 1]));
				i += 3;
				ma += 2;
				if (mb < barMoves.length - 1) {
					mb++;
				}
				mBar = false;
			} else if (aAdd) {
				pivyCharacterPower.add(getAdditionalCharacterPower(moveType[x], allIcons[i], allIcons[i + 1], allIcons[i + 2], allIcons[i + 3], allIcons[i + 4], moveAttack[ma], moveAttack[ma + 1]));
				i += 5;
				ma += 2;
				if (ai < addMoves.length - 1 ) {
					ai++;
				}
				aAdd = false;
			} else {
				pivyCharacterPower.add(getCharacterPower(moveType[x], allIcons[i], allIcons[i + 1], allIcons[i + 2], moveAttack[ma], moveAttack[ma + 1]));
				i += 3;
				ma += 2;
			}
		}

		return pivyCharacterPower;
	}

	/**
	 * Builds the left-facing list. Its arrays hold the same values as getCharacterPower's, so both
	 * facings show the same icons and text.
	 */
	private List<MovesListItems> getCharacterPowerLeft() {
		List<MovesListItems> pivyCharacterPower = new ArrayList<>();
		String[] moveBar = { "Mother Nature" };
		String[] moveType = { "Night Shade", "• Borrow" };
		String[] moveAttack = { getResources().getString(R.string.desc_poison1), "", getResources().getString(R.string.desc_poison2), "" };
		// Indices into the icons array
		int[] allIcons = {0, 0, 7, 0, 0, 2, 13, 7};
		int ai = 0, mb = 0, ma = 0, i = 0;
		boolean aAdd = false, mBar = false;

		for(int x=0; x < moveType.length; x++) {
			if (x == barMoves[mb]) {
				mBar = true;
			}
			if (!mBar && addMoves.length > 0) {
				aAdd = x == addMoves[ai];
			}
			if (mBar) {
				pivyCharacterPower.add(getCharacterPower(moveBar[mb], moveType[x], allIcons[i], allIcons[i + 1], allIcons[i + 2], moveAttack[ma], moveAttack[ma + 1]));
				i += 3;
				ma += 2;
				if (mb < barMoves.length - 1) {
					mb++;
				}
				mBar = false;
			} else if (aAdd) {
				pivyCharacterPower.add(getAdditionalCharacterPower(moveType[x], allIcons[i], allIcons[i + 1], allIcons[i + 2], allIcons[i + 3], allIcons[i + 4], moveAttack[ma], moveAttack[ma + 1]));
				i += 5;
				ma += 2;
				if (ai < addMoves.length - 1 ) {
					ai++;
				}
				aAdd = false;
			} else {
				pivyCharacterPower.add(getCharacterPower(moveType[x], allIcons[i], allIcons[i + 1], allIcons[i + 2], moveAttack[ma], moveAttack[ma + 1]));
				i += 3;
				ma += 2;
			}
		}

		return pivyCharacterPower;
	}

	/**
	 * Bar row: like the plain row below, but it also sets barTitle. Each int is a position in
	 * icons, not an image id.
	 */
	private MovesListItems getCharacterPower(String bar, String type, int attack1, int attack2, int attack3, String move1, String move2) {
		MovesListItems mCharacterPower = new MovesListItems();
		mCharacterPower.barTitle = bar;
		mCharacterPower.moveTitle = type;
		mCharacterPower.icon1 = icons[attack1];
		mCharacterPower.icon2 = icons[attack2];
		mCharacterPower.icon3 = icons[attack3];
		mCharacterPower.description1 = move1;
		mCharacterPower.description2 = move2;

		return mCharacterPower;
	}

	private MovesListItems getCharacterPower(String type, int attack1, int attack2, int attack3, String move1, String move2) {
		MovesListItems mCharacterPower = new MovesListItems();
		mCharacterPower.moveTitle = type;
		mCharacterPower.icon1 = icons[attack1];
		mCharacterPower.icon2 = icons[attack2];
		mCharacterPower.icon3 = icons[attack3];
		mCharacterPower.description1 = move1;
		mCharacterPower.description2 = move2;

		return mCharacterPower;
	}

	/**
	 * Fills add1 to add5 instead of icon1 to icon3, which is how an additional row differs from a
	 * plain one.
	 */
	private MovesListItems getAdditionalCharacterPower(String type, int attack1, int attack2, int attack3, int attack4, int attack5, String move1, String move2) {

		MovesListItems mCharacterPower = new MovesListItems();
		mCharacterPower.moveTitle = type;
		mCharacterPower.add1 = icons[attack1];
		mCharacterPower.add2 = icons[attack2];
		mCharacterPower.add3 = icons[attack3];
		mCharacterPower.add4 = icons[attack4];
		mCharacterPower.add5 = icons[attack5];
		mCharacterPower.description1 = move1;
		mCharacterPower.description2 = move2;

		return mCharacterPower;
	}

	@Override
	public void setUserVisibleHint(boolean isFragmentVisible_) {
		super.setUserVisibleHint(isFragmentVisible_);
		//Check whether fragment is now selected and that the adapter is set
		if (isFragmentVisible_ && characterPowerAdapter != null) {
			// The null check covers calls made before onCreateView has created the adapter.
			// Rebinding picks up a facing change made while another page was shown.
			characterPowerAdapter.notifyDataSetChanged();
		}
	}
}
