/*
 * Supplies Harley's tab fragments and tab titles to a pager. One preference, read once in the
 * constructor, decides whether a Frame Data tab sits at position 0 and shifts every other tab by
 * one. getItem, getCount and getPageTitle each branch on that same flag, and their orderings must
 * stay in step so each title matches its fragment.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class HarleyPagerAdapter extends FragmentPagerAdapter {

    /**
     * Fixed for the adapter's lifetime; a later preference change takes effect only when a new
     * adapter is built.
     */
    private Boolean frameData;

    public HarleyPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true when the key has never been stored, so the Frame Data tab appears by
        // default.
        frameData = sharedPrefs.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {

        // With frame data the tabs run Frame, Basic, Combos, Special, Power, Custom at positions
        // 0–5. Any position above 4 falls through to HarleyCustom.
        if (frameData) {
            if (position == 0) {
                return new HarleyFrame();
            } else if (position == 1) {
                return new HarleyBasic();
            } else if (position == 2) {
                return new HarleyCombos();
            } else if (position == 3) {
                return new HarleySpecial();
            } else if (position == 4) {
                return new HarleyPower();
            } else {
                return new HarleyCustom();
            }
        } else {
            // Without frame data every tab moves up one place; any position above 3 yields
            // HarleyCustom.
            if (position == 0) {
                return new HarleyBasic();
            } else if (position == 1) {
                return new HarleyCombos();
            } else if (position == 2) {
                return new HarleySpecial();
            } else if (position == 3) {
                return new HarleyPower();
            } else {
                return new HarleyCustom();
            }
        }
    }

    @Override
    public int getCount() {
        // These counts (6 and 5) must match the number of branches in getItem and getPageTitle for
        // each setting.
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

        // Reached only for positions outside the tab range for the current setting.
        return null;
    }
}
