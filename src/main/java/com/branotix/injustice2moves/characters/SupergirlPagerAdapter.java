/*
 * Supplies the tabs for Supergirl's screen, creating a new fragment per position plus a matching
 * title. One preference, read once in the constructor, decides whether a frame-data tab leads the
 * list. getItem, getCount and getPageTitle all branch on that stored value, so their tab orders
 * must be changed together.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SupergirlPagerAdapter extends FragmentPagerAdapter {

    /**
     * Snapshot of pref_key_frame_data, which defaults to true when never set. Changing the
     * preference later does not affect an existing adapter, only one created afterward.
     */
    private Boolean frameData;


    public SupergirlPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        frameData = sharedPref.getBoolean("pref_key_frame_data", true);
    }


    @Override
    public Fragment getItem(int position) {

        // With frame data on, every other tab shifts one position right; for example, position 2
        // is combos here but special moves in the other branch.
        if (frameData) {
            switch (position) {
                case 0:
                    return new SupergirlFrame();
                case 1:
                    return new SupergirlBasic();
                case 2:
                    return new SupergirlCombos();
                case 3:
                    return new SupergirlSpecial();
                case 4:
                    return new SupergirlPower();
                // The default case covers the last tab and any out-of-range position, so an
                // unexpected index yields the custom-combos tab rather than null.
                default:
                    return new SupergirlCustom();
            }
        }
        else{
            switch (position) {
                case 0:
                    return new SupergirlBasic();
                case 1:
                    return new SupergirlCombos();
                case 2:
                    return new SupergirlSpecial();
                case 3:
                    return new SupergirlPower();
                default:
                    return new SupergirlCustom();
            }
        }
    }

    @Override
    public int getCount() {

        // Six tabs with frame data and five without; these counts must match the cases in getItem
        // and getPageTitle.
        if (frameData) {
        return 6;
        }
        else {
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
        }
        else {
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
        // Reached only for positions outside the tab count, which get no title.
        return null;
    }
}
