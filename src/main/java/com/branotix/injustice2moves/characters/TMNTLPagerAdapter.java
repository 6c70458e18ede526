/*
 * Supplies the tabbed pages for one character, with an optional frame data tab first. The frame
 * data setting is read once from the default SharedPreferences when the adapter is built, and
 * getItem, getCount and getPageTitle all branch on it, so the three must keep the same page order;
 * with the setting on, every other page moves right by one.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TMNTLPagerAdapter extends FragmentPagerAdapter {

    private Boolean frameData;

    public TMNTLPagerAdapter(FragmentManager fm, Context context) {
        super(fm);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true when the preference was never saved; a later change takes effect only
        // when a new adapter is created.
        frameData = sharedPreferences.getBoolean("pref_key_frame_data", true);
    }

    /**
     * Finds which fragment should be displayed
     *
     * @param position Tells what fragment should be loaded
     * @return The associated fragment for that position
     */
    @Override
    public Fragment getItem(int position) {

        // A new fragment is created on each call, and any position past the named ones falls
        // through to the custom combos page.
        if (frameData) {
            if (position == 0) {
                return new TMNTLFrame();
            } else if (position == 1) {

                return new TMNTLBasic();
            } else if (position == 2) {
                return new TMNTLCombos();
            } else if (position == 3) {
                return new TMNTLSpecial();
            } else if (position == 4) {
                return new TMNTLPower();
            } else {
                return new TMNTLCustom();
            }
        } else {
            if (position == 0) {

                return new TMNTLBasic();
            } else if (position == 1) {
                return new TMNTLCombos();
            } else if (position == 2) {
                return new TMNTLSpecial();
            } else if (position == 3) {
                return new TMNTLPower();
            } else {
                return new TMNTLCustom();
            }
        }
    }

    /**
     * Check for how many fragments should be loaded by the ViewPager
     *
     * @return The number of fragments
     */
    @Override
    public int getCount() {

        // Six pages with frame data, five without; these counts must match the branches in getItem
        // and getPageTitle.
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

        // Reached only for a position outside the counted range, such as 5 when frame data is off,
        // so that page gets no title.
        return null;
    }
}
