/*
 * Supplies the tabs of Raiden's moves screen to a ViewPager. It maps each page position to a new
 * fragment and a fixed title. A preference read once in the constructor decides whether a Frame
 * Data tab comes first; when it does, every other tab moves up by one position. getItem, getCount
 * and getPageTitle all branch on that same flag, so the three must be kept in step.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RaidenPagerAdapter extends FragmentPagerAdapter {
    /**
     * Read only in the constructor, so a change to the preference shows up only after a new
     * adapter is created.
     */
    private Boolean frameData;

    public RaidenPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // When the preference has never been set, the default is true, so the Frame Data tab is
        // shown.
        frameData = sharedPref.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {
        // With frame data on there are six pages (0 to 5); without it the same five move tabs sit
        // at positions 0 to 4.
        if (frameData) {
            if (position == 0) {
                return new RaidenFrame();
            } else if (position == 1) {
                return new RaidenBasic();
            } else if (position == 2) {
                return new RaidenCombos();
            } else if (position == 3) {
                return new RaidenSpecial();
            } else if (position == 4) {
                return new RaidenPower();
            } else {
                // The final else catches position 5 and any larger value, so getItem never returns
                // null.
                return new RaidenCustom();
            }
        } else {
            if (position == 0) {
                return new RaidenBasic();
            } else if (position == 1) {
                return new RaidenCombos();
            } else if (position == 2) {
                return new RaidenSpecial();
            } else if (position == 3) {
                return new RaidenPower();
            } else {
                return new RaidenCustom();
            }
        }
    }

    @Override
    public int getCount() {
        // Must equal the number of branches getItem and getPageTitle handle for the same flag, or
        // the pager asks for pages that have no title.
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
            } else {
                // Positions past the last tab have no title and return null, unlike getItem, which
                // falls back to the custom-combos fragment.
                return null;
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
            } else {
                return null;
            }
        }
    }
}
