/*
 * Supplies the tabbed pages for one character, with a Frame Data page first only when the frame
 * data preference is on. The preference is read once, when the adapter is built. getItem, getCount
 * and getPageTitle all branch on that stored value, so positions, count and titles stay aligned.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class GreenLanternPagerAdapter extends FragmentPagerAdapter {

    private Boolean frameData;

    public GreenLanternPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        // Defaults to true when the preference has never been set. Changing it later affects only
        // adapters created afterwards.
        frameData = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {
        // With frame data on, every other page moves one position right; for example, Combo
        // Attacks is position 2 here and position 1 below.
        if (frameData) {
            if (position == 0)
                return new GreenLanternFrame();
            if (position == 1)
                return new GreenLanternBasic();
            if (position == 2)
                return new GreenLanternCombos();
            if (position == 3)
                return new GreenLanternSpecial();
            if (position == 4)
                return new GreenLanternPower();
            // Any position not matched above, including out-of-range ones, falls through to the
            // custom combos page.
            return new GreenLanternCustom();
        }
        if (position == 0)
            return new GreenLanternBasic();
        if (position == 1)
            return new GreenLanternCombos();
        if (position == 2)
            return new GreenLanternSpecial();
        if (position == 3)
            return new GreenLanternPower();
        return new GreenLanternCustom();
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
            if (position == 0)
                return "Frame Data";
            if (position == 1)
                return "Basic Attacks";
            if (position == 2)
                return "Combo Attacks";
            if (position == 3)
                return "Special Moves";
            if (position == 4)
                return "Character Power";
            if (position == 5)
                return "Custom Combos";
        }
        else {
            if (position == 0)
                return "Basic Attacks";
            if (position == 1)
                return "Combo Attacks";
            if (position == 2)
                return "Special Moves";
            if (position == 3)
                return "Character Power";
            if (position == 4)
                return "Custom Combos";
        }
        // Reached only for positions outside the current count.
        return null;
    }

}
