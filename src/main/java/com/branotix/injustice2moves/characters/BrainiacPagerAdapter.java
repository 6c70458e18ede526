/*
 * Supplies the pages of Brainiac's move screen. It has six pages when the frame-data setting is on
 * and five when it is off. The setting is read once in the constructor, so the page set only
 * changes when a new adapter is created. getItem, getCount and getPageTitle all branch on that
 * same value and must stay in the same order.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class BrainiacPagerAdapter extends FragmentPagerAdapter {

    private Boolean frameData;

    public BrainiacPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        //Checks settings to determine whether or not the Frame Data option should be displayed
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true when the preference has never been saved.
        frameData = prefs.getBoolean("pref_key_frame_data", true);

    }

    @Override
    public Fragment getItem(int position) {
        // With frame data on, every other page moves one position later.
        if (frameData) {
            if (position == 0) {
                return new BrainiacFrame();
            } else if (position == 1) {
                return new BrainiacBasic();
            } else if (position == 2) {
                return new BrainiacCombos();
            } else if (position == 3) {
                return new BrainiacSpecial();
            } else if (position == 4) {
                return new BrainiacPower();
            } else {
                // Any position past 4 falls through to the custom-combos page here, while
                // getPageTitle returns null for out-of-range positions.
                return new BrainiacCustom();
            }
        } else {
            if (position == 0) {
                return new BrainiacBasic();
            } else if (position == 1) {
                return new BrainiacCombos();
            } else if (position == 2) {
                return new BrainiacSpecial();
            } else if (position == 3) {
                return new BrainiacPower();
            } else {
                return new BrainiacCustom();
            }
        }
    }

    @Override
    public int getCount() {
        // These counts must match the number of branches in getItem and getPageTitle.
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
        // Reached only for positions beyond the last page.
        return null;
    }



}
