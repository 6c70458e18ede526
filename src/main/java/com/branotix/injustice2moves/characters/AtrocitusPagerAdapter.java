/*
 * Supplies the Atrocitus character pages to a view pager. A boolean preference controls whether a
 * frame-data page comes first. The constructor reads that preference once, and getItem, getCount
 * and getPageTitle all branch on the stored value. With the frame-data page present, every other
 * page moves up one index. Turning the preference on or off only takes effect when a new adapter
 * is built.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class AtrocitusPagerAdapter extends FragmentPagerAdapter {
    /**
     * Set once in the constructor, so a preference change made later is not seen by this instance.
     */
    private Boolean frameData;

    public AtrocitusPagerAdapter(final FragmentManager manager, Context context) {
        super(manager);
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true when the key has never been written, so the frame-data page shows
        // unless it has been turned off.
        frameData = preferences.getBoolean(
                "pref_key_frame_data",
                true);
    }

    @Override
    public Fragment getItem(int position) {
        if (frameData) {
            if (position == 0) {
                return new AtrocitusFrame();
            } else if (position == 1) {
                return new AtrocitusBasic();
            } else if (position == 2) {
                return new AtrocitusCombos();
            } else if (position == 3) {
                return new AtrocitusSpecial();
            } else if (position == 4) {
                return new AtrocitusPower();
            } else {
                return new AtrocitusCustom();
            }
        } else {
            if (position == 0) {
                return new AtrocitusBasic();
            } else if (position == 1) {
                return new AtrocitusCombos();
            } else if (position == 2) {
                return new AtrocitusSpecial();
            } else if (position == 3) {
                return new AtrocitusPower();
            } else {
                return new AtrocitusCustom();
            }
        }
    }

    @Override
    public int getCount() {
        // Six pages with frame data and five without; this count has to agree with the branches in
        // getItem and getPageTitle.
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
        // Reached only when the position is outside the current count, for example 5 with frame
        // data off.
        return null;
    }
}
