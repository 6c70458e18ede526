/*
 * Supplies the tabs of a character's page: a new fragment for each position, plus its title. The
 * user's frame data preference is read once when the adapter is built and decides whether a Frame
 * Data tab comes first, which shifts every other tab by one. getItem, getCount and getPageTitle
 * all branch on that same value, so positions, count and titles stay in step.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class GreenArrowPagerAdapter extends FragmentPagerAdapter {

    /**
     * Read only in the constructor, so a change to the preference takes effect only when a new
     * adapter is created; getBoolean yields a primitive, so this is never null.
     */
    private Boolean frameData;

    public GreenArrowPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true when the preference has never been stored, so frame data is shown
        // unless it is turned off.
        frameData = sharedPreferences.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {
        if (frameData) {
            if (position == 0) {
                return new GreenArrowFrame();
            }
            else if (position == 1) {
                return new GreenArrowBasic();
            }
            else if (position == 2) {
                return new GreenArrowCombos();
            }
            else if (position == 3) {
                return new GreenArrowSpecial();
            }
            else if (position == 4) {
                return new GreenArrowPower();
            }
            else {
                // Catch-all: position 5, or any position past the count, gets the custom combos
                // page.
                return new GreenArrowCustom();
            }
        }
        else {
            if (position == 0) {
                return new GreenArrowBasic();
            }
            else if (position == 1) {
                return new GreenArrowCombos();
            }
            else if (position == 2) {
                return new GreenArrowSpecial();
            }
            else if (position == 3) {
                return new GreenArrowPower();
            }
            else {
                // Position 4 is the last tab here; with frame data off, every tab sits one place
                // earlier.
                return new GreenArrowCustom();
            }
        }
    }

    @Override
    public int getCount() {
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
            }
            else if (position == 1) {
                return "Basic Attacks";
            }
            else if (position == 2) {
                return "Combo Attacks";
            }
            else if (position == 3) {
                return "Special Moves";
            }
            else if (position == 4) {
                return "Character Power";
            }
            else if (position == 5) {
                return "Custom Combos";
            }
        }
        else {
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
        // Reached only for a position outside the range of the current setting.
        return null;
    }
}
