/*
 * Supplies the character's pager tabs. The "pref_key_frame_data" preference decides whether a
 * Frame Data page comes first. When it does, there are six pages and every other page moves up by
 * one. getItem, getCount and getPageTitle all branch on the same frameData value, so any page
 * added or moved has to be changed in all three.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class EnchantressPagerAdapter extends FragmentPagerAdapter {

    /**
     * Read once in the constructor, so a change to the preference only shows after a new adapter
     * is created.
     */
    private Boolean frameData;

    public EnchantressPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true when the key has never been stored, so frame data is shown unless it is
        // turned off.
        frameData = prefs.getBoolean("pref_key_frame_data", true);
    }

    /**
     * Return the {@link Fragment} that should be displayed for the given page number.
     */
    @Override
    public Fragment getItem(int position) {

        // For example, position 2 gives the combo page when frameData is true and the special
        // moves page when it is false.
        if (frameData) {
            if (position == 0) {
                return new EnchantressFrame();
            } else if (position == 1) {
                return new EnchantressBasic();
            } else if (position == 2) {
                return new EnchantressCombos();
            } else if (position == 3) {
                return new EnchantressSpecial();
            } else if (position == 4) {
                return new EnchantressPower();
            } else {
                // The final else also catches any position past 5, so it returns the custom combos
                // page for those too.
                return new EnchantressCustom();
            }
        } else {
            if (position == 0) {
                return new EnchantressBasic();
            } else if (position == 1) {
                return new EnchantressCombos();
            } else if (position == 2) {
                return new EnchantressSpecial();
            } else if (position == 3) {
                return new EnchantressPower();
            } else {
                return new EnchantressCustom();
            }
        }
    }

    /**
     * Return the number of pages to display.
     */
    @Override
    public int getCount() {
        // These counts must match the number of branches in getItem and getPageTitle for each
        // setting.
        if (frameData) {
            return 6;
        } else {
            return 5;
        }
    }

    /**
     * Return the title to display for each page
     */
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

        // Only reached for a position outside the pages handled above.
        return null;
    }
}
