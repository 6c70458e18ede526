/*
 * Supplies the Batman character pages to a ViewPager, with an optional leading Frame Data page
 * controlled by the "pref_key_frame_data" default shared preference. The preference is read once
 * in the constructor, and getItem, getCount and getPageTitle all branch on that cached value,
 * which keeps the three in step. With frame data on there are six pages; otherwise the same five
 * pages each shift down by one position.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class BatmanPagerAdapter extends FragmentPagerAdapter {

    /**
     * Cached at construction, so a change to the preference takes effect only in a new adapter;
     * defaults to true when the preference is unset.
     */
    private Boolean frameData;

    public BatmanPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        frameData = sharedPreferences.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position not listed falls through to BatmanCustom, so even an out-of-range index
        // still yields a page.
        if (frameData) {
            if (position == 0) {
                return new BatmanFrame();
            } else if (position == 1) {
                return new BatmanBasic();
            } else if (position == 2) {
                return new BatmanCombos();
            } else if (position == 3) {
                return new BatmanSpecial();
            } else if (position == 4) {
                return new BatmanPower();
            } else {
                return new BatmanCustom();
            }
        }
        else {
            if (position == 0) {
                return new BatmanBasic();
            } else if (position == 1) {
                return new BatmanCombos();
            } else if (position == 2) {
                return new BatmanSpecial();
            } else if (position == 3) {
                return new BatmanPower();
            } else {
                return new BatmanCustom();
            }
        }
    }

    @Override
    public int getCount() {
        if (frameData) {
            // Must match the number of distinct pages that getItem and getPageTitle map: 6 with
            // Frame Data and 5 without.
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
        // Reached only for a position with no page, for example 5 when frame data is off.
        return null;
    }
}
