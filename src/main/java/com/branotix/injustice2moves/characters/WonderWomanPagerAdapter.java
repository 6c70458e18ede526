/*
 * Supplies the tabs for one character's pager. A preference read once at construction decides
 * whether a frame-data tab comes first. getItem, getCount and getPageTitle all branch on that same
 * flag, so their positions line up: six tabs with frame data, five without.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class WonderWomanPagerAdapter extends FragmentPagerAdapter {

    /**
     * Read only in the constructor, so a change to the preference takes effect only when a new
     * adapter is created. It defaults to true if the preference was never set.
     */
    private Boolean frameData;

    public WonderWomanPagerAdapter (FragmentManager fm, Context context) {
        super(fm);

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        frameData = sharedPrefs.getBoolean("pref_key_frame_data", true);

    }

    @Override
    public Fragment getItem(int i) {

        // With frame data on, every position shifts up by one; in both branches the final else
        // returns the custom tab for the last position and for any larger index.
        if (frameData) {
            if (i == 0) {
                return new WonderWomanFrame();
            } else if (i == 1) {
                return new WonderWomanBasic();
            } else if (i == 2) {
                return new WonderWomanCombos();
            } else if (i == 3) {
                return new WonderWomanSpecial();
            } else if (i == 4) {
                return new WonderWomanPower();
            } else {
                return new WonderWomanCustom();
            }
        } else   {
            if (i == 0) {
                return new WonderWomanBasic();
            } else if (i == 1) {
                return new WonderWomanCombos();
            } else if (i == 2) {
                return new WonderWomanSpecial();
            } else if (i == 3) {
                return new WonderWomanPower();
            } else {
                return new WonderWomanCustom();
            }
        }

    }

    @Override
    public int getCount() {

        // Must match the number of branches in getItem and getPageTitle.
        if (frameData) {
            return 6;
        } else {
            return 5;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {

        if (frameData) {
            switch (position) {

                case 0:
                    return "Frame Data";

                case 1:
                    return "Basic Attacks";

                case 2:
                    return "Combo Attacks";

                case 3:
                    return "Special Moves";

                case 4:
                    return "Character Power";

                case 5:
                    return "Custom Combos";

                // Positions outside the tab range get no title.
                default:
                    return null;

            }
        } else {
            switch (position) {

                case 0:
                    return "Basic Attacks";

                case 1:
                    return "Combo Attacks";

                case 2:
                    return "Special Moves";

                case 3:
                    return "Character Power";

                case 4:
                    return "Custom Combos";

                default:
                    return null;

            }

        }
    }
}
