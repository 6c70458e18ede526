/*
 * Builds the tab pages and titles for one character's ViewPager from a single preference that is
 * read once, in the constructor. The page count, the position-to-fragment mapping and the page
 * titles all depend on that flag: when it is on, a Frame Data page sits at position 0 and every
 * other page moves up by one. All three methods must keep the same order and count.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * This class hosts the FragmentManager that contains the pages for the ViewPager TABS and
 * also returns them. This is called from the Parent Activity
 */
public class CyborgPagerAdapter extends FragmentPagerAdapter {
    /**
     * Cached at construction and never re-read, so a changed preference only takes effect in a new
     * adapter.
     */
    private Boolean frameData;

    public CyborgPagerAdapter(FragmentManager fm, Context context) {
        super(fm);

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Defaults to true when the key has never been saved, so the Frame Data tab shows by
        // default.
        frameData = sharedPrefs.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public int getCount() {
        // Must match the positions handled in getItem and getPageTitle: 6 pages with Frame Data, 5
        // without.
        if (frameData) {
            return 6;
        } else {
            return 5;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created on each call; any position past 4 falls through to
        // CyborgCustom.
        if (frameData) {
            if (position == 0) {
                return new CyborgFrame();
            } else if (position == 1) {
                return new CyborgBasic();
            } else if (position == 2) {
                return new CyborgCombos();
            } else if (position == 3) {
                return new CyborgSpecial();
            } else if (position == 4) {
                return new CyborgPower();
            } else {
                return new CyborgCustom();
            }
        } else {
            // Same order without Frame Data, shifted down one: position 1 gives CyborgCombos here
            // but CyborgBasic above.
            if (position == 0) {
                return new CyborgBasic();
            } else if (position == 1) {
                return new CyborgCombos();
            } else if (position == 2) {
                return new CyborgSpecial();
            } else if (position == 3) {
                return new CyborgPower();
            } else {
                return new CyborgCustom();
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (frameData) {
            switch (position) {
                case 0:
                    return "Frame Data";
                case 1:
                    return "Basic Attacks";
                case 2:
                    return "Combo Attacks";
                case 3:
                    return "Special Moves";
                case 4:
                    return "Character Power";
                case 5:
                    return "Custom Combos";
            }
        } else {
            switch (position) {
                case 0:
                    return "Basic Attacks";
                case 1:
                    return "Combo Attacks";
                case 2:
                    return "Special Moves";
                case 3:
                    return "Character Power";
                case 4:
                    return "Custom Combos";
            }
        }
        // Reached only for positions outside the switch cases.
        return null;
    }
}
