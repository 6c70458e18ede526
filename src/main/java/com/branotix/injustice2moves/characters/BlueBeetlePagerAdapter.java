/*
 * Supplies the swipeable pages for one character, reading a boolean preference (default true) once
 * in the constructor to decide whether a frame-data page leads. getItem, getCount and getPageTitle
 * each branch on that same flag. With it on there are six pages and every other page sits one
 * position later than with it off, where there are five.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class BlueBeetlePagerAdapter extends FragmentPagerAdapter {

    /**
     * Set only in the constructor, so a changed preference shows only once a new adapter is built.
     */
    private Boolean frameData;

    public BlueBeetlePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        frameData = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_key_frame_data", true);
    }


    @Override
    public Fragment getItem(int position) {
        // Any position beyond the named ones falls through to the custom-combos page, e.g.
        // position 5 with the flag on or 4 with it off.
        if (frameData) {
            if (position == 0) {
                return new BlueBeetleFrame();
            } else if (position == 1) {
                return new BlueBeetleBasic();
            } else if (position == 2) {
                return new BlueBeetleCombos();
            } else if (position == 3) {
                return new BlueBeetleSpecial();
            } else if (position == 4) {
                return new BlueBeetlePower();
            } else {
                return new BlueBeetleCustom();
            }
        } else {
            if (position == 0) {
                return new BlueBeetleBasic();
            } else if (position == 1) {
                return new BlueBeetleCombos();
            } else if (position == 2) {
                return new BlueBeetleSpecial();
            } else if (position == 3) {
                return new BlueBeetlePower();
            } else {
                return new BlueBeetleCustom();
            }
        }
    }

    @Override
    public int getCount() {
        // These counts must match the branches in getItem and getPageTitle; six includes the frame
        // page.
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
            }
            else if (position == 1) {
                return "Combo Attacks";
            }
            else if (position == 2) {
                return "Special Moves";
            }
            else if (position == 3) {
                return "Character Power";
            }
            else if (position == 4) {
                return "Custom Combos";
            }
        }
        // Reached for positions with no title, e.g. 5 when the flag is off.
        return null;
    }

}
