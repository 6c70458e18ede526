/*
 * Builds Poison Ivy's special moves page: a RecyclerView list of 20 rows fed to
 * SpecialAttacksAdapter. onCreateView sets icons, addMoves and superMove, then builds a
 * right-facing and a left-facing row list. Both lists walk a name array and a flat table of icon
 * positions. Each row is drawn as a nine-icon move row, a five-icon additional row or a three-icon
 * super row. Tapping any row flips the shared DisplayMoves.facingRight flag and rebinds, and
 * becoming the visible page rebinds too.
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

public class PoisonIvySpecial extends Fragment {

	private int[] icons;
	private SpecialAttacksAdapter specialAttacksAdapter;
	/**
	 * Row positions in moveType that get the five-icon layout. They must be ascending, because the
	 * builder loops step through them in order.
	 */
	private int[] addMoves;
	/**
	 * Row position drawn with the three-icon layout; 19 is the last name, FEED ME.
	 */
	private int superMove;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Gets reference to the Character Selection and populates the Character List
		View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
		String char_name;

		char_name = getString(R.string.char_poison);
		// Writes into the host activity's layout, which must contain character_title.
		TextView characterName = getActivity().findViewById(R.id.character_title);
		characterName.setText(char_name.toUpperCase());

		new CheckFavorite(getContext(), getActivity(), char_name);

		ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
		// Needed before the lists are built, since each helper indexes icons.
		icons = buttonSelectionLayout.getIcons();

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		RecyclerView characterRecyclerView = rootView.findViewById(R.id.character_recycler_view);
		characterRecyclerView.setHasFixedSize(true);
		characterRecyclerView.setLayoutManager(layoutManager);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration (characterRecyclerView.getContext(),layoutManager.getOrientation());
		dividerItemDecoration.setDrawable(ContextCompat.getDrawable(characterRecyclerView.getContext(), R.drawable.divider));
		characterRecyclerView.addItemDecoration(dividerItemDecoration);

		// 11 additional rows, one super row and the remaining 8 move rows make up the 20 names.
		// Any change here must keep both allIcons tables in step.
		addMoves = new int[] {1, 3, 4, 5, 6, 7, 9, 11, 14, 16, 18};
		superMove = 19;
		specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
		characterRecyclerView.setAdapter(specialAttacksAdapter);

		characterRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
			@Override public void onItemClick(View view, int position) {
				// A tap on any row toggles the static facing flag shared with the other pages and
				// rebinds every row.
				ImageView ivFacing = getActivity().findViewById(R.id.facing_direction);
				if (DisplayMoves.facingRight) {
					DisplayMoves.facingRight = false;
					ivFacing.setImageResource(R.mipmap.player_facing_left);
					specialAttacksAdapter.notifyDataSetChanged();
				} else {
					DisplayMoves.facingRight = true;
					ivFacing.setImageResource(R.mipmap.player_facing_right);
					specialAttacksAdapter.notifyDataSetChanged();
				}
			}
		}));

		return rootView;
	}

	private List<MovesListItems> getSpecialAttacks() {
		List<MovesListItems> pivySpecials = new ArrayList<>();
		String[] moveType = { "Kiss of Death", "• Meter Burn", "Datura Hammer", "• Swinging Datura", "• Straight Datura",
				"• Up Datura", "• Datura Kick", "• Recoil Datura Hammer", "Chompy And Bitey Bash", "• Meter Burn", "Vine Drill",
				"• Meter Burn", "Rhytidome Skin", "Bed of Thorns", "• Meter Burn", "Close Bed of Thorns", "• Meter Burn",
				"Far Bed of Thorns", "• Meter Burn", "FEED ME" };
		// Indices into the icons array
		int[] allIcons = {0, 0, 0, 0, 0, 2, 3, 4, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 2, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 5,
				0, 0, 0, 0, 6, 0, 0, 0, 0, 8, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 2, 4, 6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0,
				0, 2, 3, 6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 2, 6, 0, 0, 0, 0, 0, 0, 2, 3, 8, 0, 0, 0, 0, 12, 0, 0,
				0, 0, 0, 2, 3, 8, 3, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 2, 3, 8, 4, 0, 0, 0, 0, 12, 11, 13, 12};
		int aMove = 0, i = 0;
		boolean aAdd = true;

		for (int x=0; x < moveType.length; x++) {
			// aMove advances only after a match and then stays on the last entry, 18, so row 19
			// fails this test and reaches the superMove branch. addMoves needs at least one entry,
			// because it is read on every pass.
			aAdd = x == addMoves[aMove];
			if (aAdd) {
				pivySpecials.add(getAdditionalMoveAttacks(moveType[x], allIcons[i], allIcons[i + 1], allIcons[i + 2], allIcons[i + 3], allIcons[i + 4]));
				i += 5;
				if (aMove < addMoves.length - 1 ) {
					aMove++;
				}
				aAdd = false;
			} else if (x == superMove) {
				pivySpecials.add(getSpecialAttacks(moveType[x], allIcons[i], allIcons[i + 1], allIcons[i + 2]));
				i += 3;
			} else {
				pivySpecials.add(getSpecialAttacks(moveType[x], allIcons[i], allIcons[i + 1], allIcons[i + 2], allIcons[i + 3], allIcons[i + 4], allIcons[i + 5], allIcons[i + 6], allIcons[i + 7], allIcons[i + 8]));
				i += 9;
			}
		}

		return pivySpecials;
	}

	private List<MovesListItems> getSpecialAttacksLeft() {
		List<MovesListItems> pivySpecials = new ArrayList<>();
		String[] moveType = { "Kiss of Death", "• Meter Burn", "Datura Hammer", "• Swinging Datura", "• Straight Datura",
				"• Up Datura", "• Datura Kick", "• Recoil Datura Hammer", "Chompy And Bitey Bash", "• Meter Burn", "Vine Drill",
				"• Meter Burn", "Rhytidome Skin", "Bed of Thorns", "• Meter Burn", "Close Bed of Thorns", "• Meter Burn",
				"Far Bed of Thorns", "• Meter Burn", "FEED ME" };
		// Indices into the icons array
		int[] allIcons = {0, 0, 0, 0, 0, 2, 4, 3, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 2, 5, 0, 0, 0, 0, 12, 0, 0, 0, 0, 5,
				0, 0, 0, 0, 6, 0, 0, 0, 0, 8, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 2, 3, 6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0,
				0, 2, 4, 6, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 2, 2, 6, 0, 0, 0, 0, 0, 0, 2, 4, 8, 0, 0, 0, 0, 12, 0, 0,
				0, 0, 0, 2, 4, 8, 4, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 2, 4, 8, 3, 0, 0, 0, 0, 12, 11, 13, 12};
		int aMove = 0, i = 0;
		boolean aAdd = true;

		for (int x=0; x < moveType.length; x++) {
			aAdd = x == addMoves[aMove];
			if (aAdd) {
				pivySpecials.add(getAdditionalMoveAttacks(moveType[x], allIcons[i], allIcons[i + 1], allIcons[i + 2], allIcons[i + 3], allIcons[i + 4]));
				i += 5;
				if (aMove < addMoves.length - 1 ) {
					aMove++;
				}
				aAdd = false;
			} else if (x == superMove) {
				pivySpecials.add(getSpecialAttacks(moveType[x], allIcons[i], allIcons[i + 1], allIcons[i + 2]));
				i += 3;
			} else {
				pivySpecials.add(getSpecialAttacks(moveType[x], allIcons[i], allIcons[i + 1], allIcons[i + 2], allIcons[i + 3], allIcons[i + 4], allIcons[i + 5], allIcons[i + 6], allIcons[i + 7], allIcons[i + 8]));
				i += 9;
			}
		}

		return pivySpecials;
	}

	/**
	 * Three-icon row, used only for the superMove position.
	 */
	private MovesListItems getSpecialAttacks(String type, int attack1, int attack2, int attack3) {
		MovesListItems mSpecialAttacks = new MovesListItems();
		mSpecialAttacks.moveTitle = type;
		mSpecialAttacks.icon1 = icons[attack1];
		mSpecialAttacks.icon2 = icons[attack2];
		mSpecialAttacks.icon3 = icons[attack3];

		return mSpecialAttacks;
	}

	/**
	 * Fills add1 to add5 rather than the icon slots, which is what makes an additional row.
	 */
	private MovesListItems getAdditionalMoveAttacks(String type, int attack1, int attack2, int attack3, int attack4, int attack5) {

		MovesListItems mSpecialAttacks = new MovesListItems();
		mSpecialAttacks.moveTitle = type;
		mSpecialAttacks.add1 = icons[attack1];
		mSpecialAttacks.add2 = icons[attack2];
		mSpecialAttacks.add3 = icons[attack3];
		mSpecialAttacks.add4 = icons[attack4];
		mSpecialAttacks.add5 = icons[attack5];

		return mSpecialAttacks;
	}

	/**
	 * Nine-icon move row. Each argument is a position in icons looked up here, so a value past the
	 * length of icons throws.
	 */
	private MovesListItems getSpecialAttacks(String type, int attack1, int attack2, int attack3, int attack4, int attack5, int attack6, int attack7, int attack8, int attack9) {
		MovesListItems mSpecialAttacks = new MovesListItems();
		mSpecialAttacks.moveTitle = type;
		mSpecialAttacks.icon1 = icons[attack1];
		mSpecialAttacks.icon2 = icons[attack2];
		mSpecialAttacks.icon3 = icons[attack3];
		mSpecialAttacks.icon4 = icons[attack4];
		mSpecialAttacks.icon5 = icons[attack5];
		mSpecialAttacks.icon6 = icons[attack6];
		mSpecialAttacks.icon7 = icons[attack7];
		mSpecialAttacks.icon8 = icons[attack8];
		mSpecialAttacks.icon9 = icons[attack9];

		return mSpecialAttacks;
	}

	@Override
	public void setUserVisibleHint(boolean isFragmentVisible_) {
		super.setUserVisibleHint(isFragmentVisible_);
		//Check whether fragment is now selected and that the adapter is set
		if (isFragmentVisible_ && specialAttacksAdapter != null) {
			// Skipped until onCreateView has made the adapter. After that, rebinding shows a
			// facing change made on another page.
			specialAttacksAdapter.notifyDataSetChanged();
		}
	}
}
