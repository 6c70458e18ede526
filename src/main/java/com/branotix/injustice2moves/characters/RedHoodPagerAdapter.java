/*
 * Supplies the character's pages to a view pager, with an optional frame data page in front.
 * Whether that page exists is read from default shared preferences once, in the constructor, so
 * getItem, getCount and getPageTitle must agree on the same page order for both settings.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RedHoodPagerAdapter extends FragmentPagerAdapter {

    /**
     * Read once; a later change to the preference only takes effect when a new adapter is built.
     * Missing key counts as true.
     */
    private Boolean frameData;

    public RedHoodPagerAdapter (FragmentManager fm, Context context) {
        super(fm);
        SharedPreferences myPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        frameData = myPreferences.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {

        // With frame data on, every other page sits one position further along than without it.
        if (frameData) {
            if (position == 0) {
                return new RedHoodFrame();
            } else if (position == 1) {
                return new RedHoodBasic();
            } else if (position == 2) {
                return new RedHoodCombos();
            } else if (position == 3) {
                return new RedHoodSpecial();
            } else if (position == 4) {
                return new RedHoodPower();
            } else {
                // Any position above 4 lands here, not only 5.
                return new RedHoodCustom();
            }
        } else {
            if (position == 0) {
                return new RedHoodBasic();
            } else if (position == 1) {
                return new RedHoodCombos();
            } else if (position == 2) {
                return new RedHoodSpecial();
            } else if (position == 3) {
                return new RedHoodPower();
            } else {
                return new RedHoodCustom();
            }
        }
    }

    @Override
    public int getCount() {
        // Must match the branches in getItem: six pages with the frame page, five without.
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
        // Reached only for positions outside the count, giving no title.
        return null;
    }
}
