/*
 * Supplies the tabs of the character screen to a ViewPager, creating a new fragment for each
 * position. The layout depends on the frame data preference, which is read once in the
 * constructor. When it is on, Frame Data sits at position 0 and every other page moves one step
 * right, giving six pages instead of five. getItem, getCount and getPageTitle must agree on that
 * order.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CaptColdPagerAdapter extends FragmentPagerAdapter {

	private Boolean frameData;

	public CaptColdPagerAdapter(FragmentManager fragManager, Context context) {

		super(fragManager);

		// Check Shared Preferences for Frame Data option
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Defaults to true when the preference was never saved. A later change to the preference
		// takes effect only in a newly built adapter.
		frameData = prefs.getBoolean("pref_key_frame_data",true);
	}

	@Override
	public Fragment getItem(int pos) {

		if (frameData) {
			if (pos == 0) {
				return new CaptColdFrame();
			} else if (pos == 1) {
				return new CaptColdBasic();
			} else if (pos == 2){
				return new CaptColdCombos();
			} else if (pos == 3){
				return new CaptColdSpecial();
			} else if (pos == 4){
				return new CaptColdPower();
			} else{
				return new CaptColdCustom();
			}
		} else {
			if (pos == 0) {
				return new CaptColdBasic();
			} else if (pos == 1) {
				return new CaptColdCombos();
			} else if (pos == 2){
				return new CaptColdSpecial();
			} else if (pos == 3){
				return new CaptColdPower();
			} else{
				return new CaptColdCustom();
			}
		}

	}

	@Override
	public int getCount() {
		if (frameData) {
			return 6;
		} else {
			return 5;
		}
	}

	public CharSequence getPageTitle(int pos) {
		if (frameData){
			if (pos == 0){
				return "Frame Data";
			}else if (pos == 1) {
				return "Basic Attacks";
			} else if (pos == 2){
				return "Combo Attacks";
			} else if (pos == 3){
				return "Special Moves";
			} else if (pos == 4){
				return "Character Power";
			} else if (pos == 5){
				return "Custom Combos";
			}
		} else {
			if (pos == 0) {
				return "Basic Attacks";
			} else if (pos == 1 ) {
				return "Combo Attacks";
			} else if (pos == 2){
				return "Special Moves";
			} else if (pos == 3){
				return "Character Power";
			} else if (pos == 4){
				return "Custom Combos";
			}
		}
		return null;
	}
}
