/*
 * Supplies the tab pages for one character, choosing between a six-page and a five-page layout.
 * The frame-data preference is read once in the constructor and defaults to true. It decides
 * whether a Frame Data page sits at position 0; when it does, every other page shifts one position
 * to the right. getItem, getCount and getPageTitle all branch on that same stored value, so they
 * stay consistent for the adapter's lifetime.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class BlackCanaryPagerAdapter extends FragmentPagerAdapter {

    /**
     * Captured once; a later change to the preference only takes effect when a new adapter is
     * constructed.
     */
    private Boolean frameData;

    public BlackCanaryPagerAdapter(FragmentManager fm, Context context) {
        super(fm);

        //Preferences
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        frameData = defaultPrefs.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {
        if (frameData) {
            if (position == 0) {
                return new BlackCanaryFrame();
            } else if (position == 1) {
                return new BlackCanaryBasic();
            } else if (position == 2) {
                return new BlackCanaryCombos();
            } else if (position == 3) {
                return new BlackCanarySpecial();
            } else if (position == 4) {
                return new BlackCanaryPower();
            } else {
                // Any position past the power page, including out-of-range ones, gets the custom
                // combo page.
                return new BlackCanaryCustom();
            }
        } else {
            if (position == 0) {
                return new BlackCanaryBasic();
            } else if (position == 1) {
                return new BlackCanaryCombos();
            } else if (position == 2) {
                return new BlackCanarySpecial();
            } else if (position == 3) {
                return new BlackCanaryPower();
            } else {
                return new BlackCanaryCustom();
            }
        }
    }

    @Override
    public int getCount() {
        if (frameData) {
            // One extra page for frame data; these counts must match the branches in getItem and
            // getPageTitle.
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

        // Reached only for a position with no tab, such as 5 when frame data is off.
        return null;
    }

}
