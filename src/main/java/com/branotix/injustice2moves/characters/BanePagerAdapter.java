/*
 * Supplies the Bane screen's tabs as fragments and titles, with an optional leading frame-data
 * tab. The constructor reads the frame-data preference once into frameData, and getCount, getItem
 * and getPageTitle all branch on it. The two position layouts stay in step only if all three
 * methods are edited together.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class BanePagerAdapter extends FragmentPagerAdapter {

    /**
     * Fixed at construction, so a later change to the preference shows only once a new adapter is
     * built.
     */
    private Boolean frameData;

    public BanePagerAdapter(FragmentManager fm, Context context) {
        super(fm);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing preference counts as enabled, so the frame tab appears by default.
        frameData = prefs.getBoolean("pref_key_frame_data", true);

    }

    @Override
    public int getCount() {
        if (frameData){
            return 6;
        }
        else return 5;
    }

    @Override
    public Fragment getItem(int position) {
        // With frame data on, every other tab moves one position to the right. For example,
        // position 2 gives combos here but specials in the else branch.
        if (frameData) {
            if (position == 0) {
                return new BaneFrame();
            }
            if (position == 1) {
                return new BaneBasic();
            } else if (position == 2) {
                return new BaneCombos();
            } else if (position == 3) {
                return new BaneSpecial();
            } else if (position == 4) {
                return new BanePower();
            } else
                return new BaneCustom();
        } else {
            if (position == 0) {
                return new BaneBasic();
            } else if (position == 1) {
                return new BaneCombos();
            } else if (position == 2) {
                return new BaneSpecial();
            } else if (position == 3) {
                return new BanePower();
            } else
                return new BaneCustom();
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
        // Reached only for positions past the last tab of the current layout.
        return null;
    }
}
