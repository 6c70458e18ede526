/*
 * Supplies the character's swipe pages and their tab titles. Whether a frame data page comes first
 * is read once from the default shared preferences when the adapter is built. getItem, getCount
 * and getPageTitle all branch on that flag, so turning it on shifts every other page one position
 * to the right.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

// Returns fragments for swipe views
public class HellboyPagerAdapter extends FragmentPagerAdapter {

    /**
     * Defaults to true when the preference has never been set; it is not reread, so a change takes
     * effect only in a newly built adapter.
     */
    private Boolean frameData;

    public HellboyPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        frameData = sharedPreferences.getBoolean("pref_key_frame_data", true);
    }

    // Fragment on swipe position
    @Override
    public Fragment getItem(int position) {

        // With frame data on, positions 0 to 5 map to six pages; any position past 4 falls through
        // to the custom combos page, as does any position past 3 in the other branch.
        if (frameData) {
            if (position == 0) {
                return new HellboyFrame();
            } else if (position == 1) {
                return new HellboyBasic();
            } else if (position == 2) {
                return new HellboyCombos();
            } else if (position == 3) {
                return new HellboySpecial();
            } else if (position == 4) {
                return new HellboyPower();
            } else return new HellboyCustom();

        } else {
            if (position == 0) {
                return new HellboyBasic();
            } else if (position == 1) {
                return new HellboyCombos();
            } else if (position == 2) {
                return new HellboySpecial();
            } else if (position == 3) {
                return new HellboyPower();
            } else return new HellboyCustom();
        }
    }

    // Number of fragments
    @Override
    public int getCount() {
        // Must match the pages handed out by getItem: six with the frame data page, five without.
        if (frameData) {
            return 6;
        } else
        return 5;
    }

    // Tab titles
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
            } else if (position == 5){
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
            } else if (position == 4){
                return "Custom Combos";
            }
        }
        // Reached only for a position outside the range given by getCount.
        return null;
    }
}
