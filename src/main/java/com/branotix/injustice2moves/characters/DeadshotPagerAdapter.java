/*
 * Supplies the tabbed pages for one character and reads the boolean preference
 * "pref_key_frame_data" once in the constructor, defaulting to true. When the flag is on, a
 * frame-data page sits at position 0 and every other page moves one place later, giving six pages
 * instead of five. getItem, getCount and getPageTitle all branch on the same flag, so the page
 * instances, the page count and the titles stay in step.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class DeadshotPagerAdapter extends FragmentPagerAdapter {

    /**
     * The preference is read only in the constructor, so a later change takes effect only when a
     * new adapter is built.
     */
    private Boolean frameData;

    public DeadshotPagerAdapter(FragmentManager fragmentManager, Context context) {
        super (fragmentManager);
        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        frameData = myPrefs.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {

        // With frame data on, each page sits one position later than in the else branch: Basic
        // Attacks is at position 1 here and at 0 there.
        if (frameData) {
            if (position == 0) {
                return new DeadshotFrame();
            } else if (position == 1) {
                return new DeadshotBasic();
            } else if (position == 2) {
                return new DeadshotCombos();
            } else if (position == 3) {
                return new DeadshotSpecial();
            } else if (position == 4) {
                return new DeadshotPower();
            } else {
                // Position 5 and any higher position fall through to the custom combos page.
                return new DeadshotCustom();
            }
        } else {
            if (position == 0) {
                return new DeadshotBasic();
            } else if (position == 1) {
                return new DeadshotCombos();
            } else if (position == 2) {
                return new DeadshotSpecial();
            } else if (position == 3) {
                return new DeadshotPower();
            } else {
                return new DeadshotCustom();
            }
        }
    }

    @Override
    public int getCount() {
        if (frameData) {
            // Must equal the number of distinct positions handled in getItem and getPageTitle for
            // the current mode.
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
        // Reached only for a position past the last page of the current mode, which leaves that
        // position with no title.
        return null;
    }
}
