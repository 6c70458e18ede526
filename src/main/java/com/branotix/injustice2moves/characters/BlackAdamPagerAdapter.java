/*
 * Supplies the pages of one character's tabbed view. A preference read once in the constructor
 * decides whether a frame data page leads the set. With it there are six pages; without it there
 * are five, and every later page shifts down one position. getItem, getCount and getPageTitle each
 * branch on that same flag, so their orders must be changed together.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class BlackAdamPagerAdapter extends FragmentPagerAdapter {

    private Boolean frameData;

    public BlackAdamPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing preference defaults to true, so frame data shows unless it is turned off. The
        // value is read only here, so a changed setting takes effect only with a new adapter.
        frameData = sharedPreferences.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {

        // Any position past the last named page, including out-of-range ones, falls to the final
        // else and gets a BlackAdamCustom. FragmentPagerAdapter calls getItem only when no
        // fragment exists yet for a position, so each call returns a new instance.
        if (frameData) {
            if (position == 0) {
                return new BlackAdamFrame();
            } else if (position == 1) {
                return new BlackAdamBasic();
            } else if (position == 2) {
                return new BlackAdamCombos();
            } else if (position == 3) {
                return new BlackAdamSpecial();
            } else if (position == 4) {
                return new BlackAdamPower();
            } else {
                return new BlackAdamCustom();
            }
        } else {
            if (position == 0) {
                return new BlackAdamBasic();
            } else if (position == 1) {
                return new BlackAdamCombos();
            } else if (position == 2) {
                return new BlackAdamSpecial();
            } else if (position == 3) {
                return new BlackAdamPower();
            } else {
                return new BlackAdamCustom();
            }
        }
    }

    @Override
    public int getCount() {
        // Must match the getItem mapping: 6 with frame data (positions 0 to 5), 5 without (0 to
        // 4).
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

        // Reached only for positions outside the page range of the current flag, such as 5 with
        // frame data off.
        return null;
    }
}
