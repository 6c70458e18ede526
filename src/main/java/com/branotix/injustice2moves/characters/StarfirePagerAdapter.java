/*
 * Maps tab positions to this character's pages and their titles for a FragmentPagerAdapter. A
 * preference read once in the constructor decides whether a frame-data page comes first. With it
 * there are six pages; without it there are five and every other page moves down by one. getItem,
 * getCount and getPageTitle must keep the same order and count.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class StarfirePagerAdapter extends FragmentPagerAdapter {

    /**
     * Read only in the constructor, so a later preference change takes effect only in a new
     * adapter.
     */
    private Boolean frameData;

    public StarfirePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        //get preferences
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true, so the frame-data page is shown when the preference has never been
        // set.
        frameData = sharedPref.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {
        if (frameData) {
            if (position == 0) {
                return new StarfireFrame();
            } else if (position == 1) {
                return new StarfireBasic();
            } else if (position == 2) {
                return new StarfireCombos();
            } else if (position == 3) {
                return new StarfireSpecial();
            } else if (position == 4) {
                return new StarfirePower();
            } else {
                // Any position past 4 lands here, not only 5.
                return new StarfireCustom();
            }
        } else {
            if (position == 0) {
                return new StarfireBasic();
            } else if (position == 1) {
                return new StarfireCombos();
            } else if (position == 2) {
                return new StarfireSpecial();
            } else if (position == 3) {
                return new StarfirePower();
            } else {
                return new StarfireCustom();
            }
        }
    }

    @Override
    public int getCount() {
        if (frameData) {
            //number of pages to show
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
            } else if (position == 4){
                return "Custom Combos";
            }
        }
        // Reached only for positions outside the page count, which get no title.
        return null;
    }
}
