/*
 * Chooses which Poison Ivy pages the character pager shows and in what order. The constructor
 * reads the boolean preference pref_key_frame_data once, defaulting to true. getItem, getCount and
 * getPageTitle all branch on that stored value. With it on, frame data is tab 0 and every other
 * tab shifts one place right. A changed preference takes effect only when a new adapter is built.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class PoisonIvyPagerAdapter extends FragmentPagerAdapter {

	private Boolean frameData;

	public PoisonIvyPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		frameData = sharedPreferences.getBoolean("pref_key_frame_data", true);
	}

	@Override
	public Fragment getItem(int position) {
		// With frame data on, position 1 gives the basic attacks page; with it off, position 1
		// gives combos, because every page moves down one slot.
		if (frameData) {
			if (position == 0) {
				return new PoisonIvyFrame();
			} else if (position == 1) {
				return new PoisonIvyBasic();
			} else if (position == 2) {
				return new PoisonIvyCombos();
			} else if (position == 3) {
				return new PoisonIvySpecial();
			} else if (position == 4) {
				return new PoisonIvyPower();
			} else {
				// Any position past the last named one falls through to the custom combos page.
				return new PoisonIvyCustom();
			}
		} else {
			if (position == 0) {
				return new PoisonIvyBasic();
			} else if (position == 1) {
				return new PoisonIvyCombos();
			} else if (position == 2) {
				return new PoisonIvySpecial();
			} else if (position == 3) {
				return new PoisonIvyPower();
			} else {
				return new PoisonIvyCustom();
			}
		}
	}

	@Override
	public int getCount() {
		// These counts must match the branches of getItem and getPageTitle: six pages with frame
		// data, five without.
		if (frameData) {
			return 6;
		} else {
			return 5;
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		if (frameData) {
			if (position == 0) {
				return "Frame Data";
			} else if (position == 1) {
				return "Basic Attacks";
			} else if (position == 2) {
				return "Combo Attacks";
			} else if (position == 3) {
				return "Special Moves";
			} else if (position == 4) {
				return "Character Power";
			} else if (position == 5) {
				return "Custom Combos";
			}
		} else {
			if (position == 0) {
				return "Basic Attacks";
			} else if (position == 1) {
				return "Combo Attacks";
			} else if (position == 2) {
				return "Special Moves";
			} else if (position == 3) {
				return "Character Power";
			} else if (position == 4) {
				return "Custom Combos";
			}
		}
		// Reached only for a position outside the current page count.
		return null;
	}

}
