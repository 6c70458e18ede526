/*
 * Supplies Superman's tab pages, mapping each position to a new fragment and a fixed title. A
 * preference read once at construction decides whether a frame-data page comes first. That page
 * shifts every other page by one position and raises the count from five to six.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SupermanPagerAdapter extends FragmentPagerAdapter {

    /**
     * Read from the default shared preferences only in the constructor. The getBoolean default of
     * true shows frame data until the user turns it off, and a changed setting takes effect only
     * with a new adapter.
     */
    private Boolean frameData;

    public SupermanPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        frameData = preferences.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {
        // With frame data on, position 2 gives SupermanCombos; with it off, the same fragment sits
        // at position 1.
        if (frameData) {
            if (position == 0) {
                return new SupermanFrame();
            } else if (position == 1) {
                return new SupermanBasic();
            } else if (position == 2) {
                return new SupermanCombos();
            } else if (position == 3) {
                return new SupermanSpecial();
            } else if (position == 4) {
                return new SupermanPower();
            } else {
                // Any position above 4 falls through to the custom tab.
                return new SupermanCustom();
            }
        } else {
            if (position == 0) {
                return new SupermanBasic();
            } else if (position == 1) {
                return new SupermanCombos();
            } else if (position == 2) {
                return new SupermanSpecial();
            } else if (position == 3) {
                return new SupermanPower();
            } else {
                return new SupermanCustom();
            }
        }
    }

    /**
     * Must match the branches in getItem and getPageTitle: six pages with frame data, five
     * without.
     */
    @Override
    public int getCount() {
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
        // Reached only for a position outside the count.
        return null;
    }
}
