/*
 * Supplies the character's tab pages and their titles to a view pager. A stored preference decides
 * whether a frame data tab leads the list. With that tab there are six pages, and without it five,
 * with every other page moved down one position. getItem, getCount and getPageTitle must agree on
 * this order.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TMNTDPagerAdapter extends FragmentPagerAdapter {

    /**
     * Read only in the constructor, so a change to the preference shows only after a new adapter
     * is created.
     */
    private Boolean frameData;

    public TMNTDPagerAdapter(FragmentManager fm, Context context) {
        super(fm);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key counts as true, so the frame data tab is shown until the user turns it
        // off.
        frameData = sharedPreferences.getBoolean(("pref_key_frame_data"), true);
    }

    @Override
    public Fragment getItem(int position) {

        if (frameData) {
            if (position == 0) {
                return new TMNTDFrame();
            } else if (position == 1) {
                return new TMNTDBasic();
            } else if (position == 2) {
                return new TMNTDCombos();
            } else if (position == 3) {
                return new TMNTDSpecial();
            } else if (position == 4) {
                return new TMNTDPower();
            } else {
                // Every position above 4 falls through to the custom page, including positions
                // past the end.
                return new TMNTDCustom();
            }
        } else {
            if (position == 0) {
                return new TMNTDBasic();
            } else if (position == 1) {
                return new TMNTDCombos();
            } else if (position == 2) {
                return new TMNTDSpecial();
            } else if (position == 3) {
                return new TMNTDPower();
            } else {
                return new TMNTDCustom();
            }
        }

    }

    @Override
    public int getCount() {
        if (frameData) {
            // Must match the branches in getItem and getPageTitle: positions 0 to 5 with frame
            // data, 0 to 4 without.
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

        // Reached only for positions outside the current page count.
        return null;
    }
}
