/*
 * Supplies the character's tab pages and their titles, with or without a leading frame data tab
 * depending on a user setting. The setting is read once in the constructor. getItem, getCount and
 * getPageTitle all branch on it, so every page shifts by one position between the two modes.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SwampPagerAdapter extends FragmentPagerAdapter {

    /**
     * Read once, so a change to the preference takes effect only when a new adapter is built.
     */
    private Boolean frameData;

    public SwampPagerAdapter(FragmentManager fm, Context context) {
        super(fm);

        //retrieves the settings
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Defaults to true when the key has never been saved, so the frame data tab shows unless
        // the user turns it off.
        frameData = sharedPreferences.getBoolean("pref_key_frame_data",true);
    }

    @Override
    public Fragment getItem(int i) {
        if (frameData) {

            if (i == 0) {
                return new SwampFrame();

            } else if (i == 1) {
                return new SwampBasic();

            } else if (i == 2) {
                return new SwampCombos();

            } else if (i == 3) {
                return new SwampSpecial();

            } else if (i == 4) {
                return new SwampPower();

            } else {
                // Any index past 4 lands here, so this must stay in step with getCount: 6 pages
                // means indices 0 to 5.
                return new SwampCustom();

            }

        } else {
            if (i == 0) {
                return new SwampBasic();

            } else if (i == 1) {
                return new SwampCombos();

            } else if (i == 2) {
                return new SwampSpecial();

            } else if (i == 3) {
                return new SwampPower();

            } else {
                // Any index past 3 lands here, matching the 5 pages getCount reports in this mode.
                return new SwampCustom();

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

        // Reached only for a position outside the range getCount allows.
        return null;
    }
}
