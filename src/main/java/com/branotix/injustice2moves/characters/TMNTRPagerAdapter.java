/*
 * Supplies the tabs of the character's pager. A boolean preference, read once in the constructor,
 * decides whether a Frame Data tab comes first. When it does, every other tab moves up one index,
 * so getItem, getCount and getPageTitle each branch on the same flag and must stay in step.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TMNTRPagerAdapter extends FragmentPagerAdapter {
    private Boolean frameData;

    public TMNTRPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference defaults to true when unset; changing it later has no effect until a new
        // adapter is built.
        frameData = prefs.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position past the listed ones falls through to the custom-combos page instead of
        // failing.
        if (frameData) {
            if (position == 0) return new TMNTRFrame();
            else if (position == 1) return new TMNTRBasic();
            else if (position == 2) return new TMNTRCombos();
            else if (position == 3) return new TMNTRSpecial();
            else if (position == 4) return new TMNTRPower();
            else return new TMNTRCustom();
        } else {
            if (position == 0) return new TMNTRBasic();
            else if (position == 1) return new TMNTRCombos();
            else if (position == 2) return new TMNTRSpecial();
            else if (position == 3) return new TMNTRPower();
            else return new TMNTRCustom();
        }
    }

    @Override
    public int getCount() {
        // These counts match the getItem branches: six tabs with frame data and five without.
        if (frameData) return 6;
        else return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (frameData) {
            if (position == 0) return "Frame Data";
            else if (position == 1) return "Basic Attacks";
            else if (position == 2) return "Combo Attacks";
            else if (position == 3) return "Special Moves";
            else if (position == 4) return "Character Power";
            else if (position == 5) return "Custom Combos";
        } else {
            if (position == 0) return "Basic Attacks";
            else if (position == 1) return "Combo Attacks";
            else if (position == 2) return "Special Moves";
            else if (position == 3) return "Character Power";
            else if (position == 4) return "Custom Combos";
        }

        // Null is reached only for a position outside the tab count.
        return null;
    }
}
