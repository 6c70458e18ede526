/*
 * Supplies the pages of the Joker screen in a fixed order, with an optional leading frame-data
 * page controlled by a preference. The preference is read once in the constructor, so getItem,
 * getCount and getPageTitle agree on six pages when it is on and five when it is off. A new
 * adapter is needed to pick up a change.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class JokerPagerAdapter extends FragmentPagerAdapter {
    /**
     * Cached value of "pref_key_frame_data", which is true when unset.
     */
    private Boolean frameData;

    public JokerPagerAdapter(FragmentManager fm, Context context) {
        super(fm);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        frameData = sharedPref.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call creates a new fragment. The final else in each branch returns JokerCustom for
        // the last position and for any position past it.
        if (frameData) {
            if (position == 0) {
                return new JokerFrame();
            } else if (position == 1) {
                return new JokerBasic();
            } else if (position == 2) {
                return new JokerCombos();
            } else if (position == 3) {
                return new JokerSpecial();
            } else if (position == 4) {
                return new JokerPower();
            } else {
                return new JokerCustom();
            }
        } else {
            if (position == 0) {
                return new JokerBasic();
            } else if (position == 1) {
                return new JokerCombos();
            } else if (position == 2) {
                return new JokerSpecial();
            } else if (position == 3) {
                return new JokerPower();
            } else {
                return new JokerCustom();
            }
        }
    }

    @Override
    public int getCount() {
        int count;

        // This count must match the branches in getItem and getPageTitle, or pages and titles fall
        // out of step.
        if (frameData) {
            count = 6;
        } else {
            count = 5;
        }

        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With the frame page enabled, every other title shifts one position later. Positions
        // outside the range fall through to null.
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

        return null;
    }
}
