/*
 * Maps page positions to the character's fragments and tab titles, with a leading Frame Data page
 * only when the frame data preference is on. The preference is read once in the constructor, so
 * getItem, getCount and getPageTitle agree for the adapter's lifetime, and a changed setting takes
 * effect only with a new adapter.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class AquamanPagerAdapter extends FragmentPagerAdapter {

    private Boolean frameData;

    public AquamanPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true when the preference has never been set, so the frame data page shows by
        // default.
        frameData = sharedPreferences.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {

        // With frame data on, every other page shifts one place right; Basic Attacks moves from
        // position 0 to 1.
        if (frameData) {
            if (position == 0) {
                return new AquamanFrame();
            } else if (position == 1) {
                return new AquamanBasic();
            } else if (position == 2) {
                return new AquamanCombos();
            } else if (position == 3) {
                return new AquamanSpecial();
            } else if (position == 4) {
                return new AquamanPower();
            } else if (position == 6) {
                return new AquamanAbilities();
            } else {
                // Positions not matched above, here 5, get the custom combos page; with getCount
                // returning 7 that is the only such position.
                return new AquamanCustom();
            }
        } else {
            if (position == 0) {
                return new AquamanBasic();
            } else if (position == 1) {
                return new AquamanCombos();
            } else if (position == 2) {
                return new AquamanSpecial();
            } else if (position == 3) {
                return new AquamanPower();
            } else if (position == 5) {
                return new AquamanAbilities();
            } else {
                // Reached for position 4, which matches the Custom Combos title below.
                return new AquamanCustom();
            }
        }
    }

    @Override
    public int getCount() {
        // Abilities is the last tab, after Custom Combos.
        if (frameData) {
            return 7;
        } else {
            return 6;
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
            } else if (position == 6) {
                return "Abilities";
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
            } else if (position == 5) {
                return "Abilities";
            }
        }
        // Positions outside the page count get no title.
        return null;
    }
}
