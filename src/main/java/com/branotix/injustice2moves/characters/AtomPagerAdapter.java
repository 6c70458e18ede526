/*
 * Supplies the tabs of the Atom screen, creating a new fragment and a title for each position. A
 * Frame Data tab comes first only when the pref_key_frame_data preference is on. getItem, getCount
 * and getPageTitle branch on the same flag and must keep the same tab order.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class AtomPagerAdapter extends FragmentPagerAdapter {
    /**
     * Read once, in the constructor; a change to the preference takes effect only when a new
     * adapter is built.
     */
    private Boolean frameData;

    public AtomPagerAdapter(FragmentManager fm, Context c) {
        super(fm);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(c);
        // Defaults to true, so with no saved value the frame-data tab is shown and there are six
        // pages.
        frameData = sharedPref.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {
        // With frame data on, every other tab moves one position later; for example, Basic is at 1
        // here and at 0 in the other branch.
        if (frameData) {
            if (position == 0) {
                return new AtomFrame();
            } else if (position == 1) {
                return new AtomBasic();
            } else if (position == 2) {
                return new AtomCombos();
            } else if (position == 3) {
                return new AtomSpecial();
            } else if (position == 4) {
                return new AtomPower();
            } else {
                // Any position past the known ones, not just the last, falls through to
                // AtomCustom.
                return new AtomCustom();
            }
        } else {
            if (position == 0) {
                return new AtomBasic();
            } else if (position == 1) {
                return new AtomCombos();
            } else if (position == 2) {
                return new AtomSpecial();
            } else if (position == 3) {
                return new AtomPower();
            } else {
                return new AtomCustom();
            }
        }
    }

    @Override
    public int getCount() {
        if (frameData){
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
                // Positions outside getCount have no title.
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
