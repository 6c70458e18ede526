/*
 * Supplies Robin's tab pages to a ViewPager, with a frame-data tab at the front only when the
 * 'pref_key_frame_data' preference is on. getItem, getCount and getPageTitle all branch on the
 * same flag. The page order in getItem must match the titles, and the count must match both.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RobinPagerAdapter extends FragmentPagerAdapter{
    /**
     * Read once in the constructor with a default of true, so a later preference change takes
     * effect only when a new adapter is built.
     */
    private Boolean frameData;
    
    public RobinPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        frameData = preferences.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {

        // With frame data on, every other page shifts one position right; any position past the
        // last named one falls through to the custom-combo page.
        if (frameData) {
            if (position == 0) {
                return new RobinFrame();
            } else if (position == 1) {
                return new RobinBasic();
            } else if (position == 2) {
                return new RobinCombos();
            } else if (position == 3) {
                return new RobinSpecial();
            } else if (position == 4) {
                return new RobinPower();
            } else {
                return new RobinCustom();
            }
        } else {
            if (position == 0) {
                return new RobinBasic();
            } else if (position == 1) {
                return new RobinCombos();
            } else if (position == 2) {
                return new RobinSpecial();
            } else if (position == 3) {
                return new RobinPower();
            } else {
                return new RobinCustom();
            }
        }
    }

    @Override
    public int getCount() {
        // Six pages with the frame tab, five without; getItem and getPageTitle give a distinct
        // page for exactly these positions.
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
