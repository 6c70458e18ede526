/*
 * Supplies the character's tabs to a view pager, showing a Frame Data tab first only when the
 * frame-data preference is on. getItem, getCount and getPageTitle all branch on the same flag, so
 * their positions must change together. With the flag on, the six tabs are Frame Data, Basic,
 * Combos, Special, Power and Custom; with it off, Frame Data is dropped and every other tab moves
 * down one.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class DrFatePagerAdapter extends FragmentPagerAdapter {
    /**
     * Read once from the default shared preferences in the constructor, defaulting to true, so a
     * later change to the preference only takes effect in a new adapter.
     */
    private Boolean frameData;

    public DrFatePagerAdapter(FragmentManager fm , Context context) {
        super(fm);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        frameData = sharedPreferences.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {

        // Positions shift by one when frame data is hidden: Basic is at position 1 in this branch
        // but at position 0 in the other.
        if (frameData) {
            if (position == 0) {
                return new DrFateFrame();
            } else if (position == 1) {
                return new DrFateBasic();
            } else if (position == 2) {
                return new DrFateCombos();
            } else if (position == 3) {
                return new DrFateSpecial();
            } else if (position == 4) {
                return new DrFatePower();
            } else {
                // Any position not matched above, including out-of-range ones, yields the custom
                // combos tab.
                return new DrFateCustom();
            }
        } else {
            if (position == 0) {
                return new DrFateBasic();
            } else if (position == 1) {
                return new DrFateCombos();
            } else if (position == 2) {
                return new DrFateSpecial();
            } else if (position == 3) {
                return new DrFatePower();
            } else {
                return new DrFateCustom();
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
        // Reached only for positions outside the current tab count.
        return null;
    }
}
