package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Six tabs when the frame data preference is on and five otherwise. getItem, getCount and
 * getPageTitle must agree on every position.
 */
public class TheFlashPagerAdapter extends FragmentPagerAdapter {
    private Boolean frameData;

    public TheFlashPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);

        //Get preferences when setting up the adapter
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Read only once and defaulting to true when the key was never set, so a settings change
        // only shows after a new adapter is created.
        frameData = preferences.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {
        //Create attack fragments based on what choice user made in SettingsActivity menu

        if(frameData) { //Grab frame data fragment first
            // With frame data on, it takes position 0 and every other tab moves one place right.
            if (position == 0) {
                return new TheFlashFrame(); //If you want frame data to show first...
            } else if (position == 1) {
                return new TheFlashBasic();
            } else if (position == 2) {
                return new TheFlashCombos();
            } else if (position == 3) {
                return new TheFlashSpecial();
            } else if (position == 4) {
                return new TheFlashPower();
            } else {
                // Any unmatched position falls through to the custom combos tab, so getItem never
                // returns null.
                return new TheFlashCustom();
            }

        } else { //Otherwise, leave out the frame data page
            if (position == 0) {
                return new TheFlashBasic(); //If you do not want frame data showing first...
            } else if (position == 1) {
                return new TheFlashCombos();
            } else if (position == 2) {
                return new TheFlashSpecial();
            } else if (position == 3) {
                return new TheFlashPower();
            } else {
                return new TheFlashCustom();
            }
        }

    }


    @Override
    public int getCount() {
        //Show the appropriate number of attack pages depending on what choice user made in SettingsActivity menu

        if(frameData) {
            // This must equal the number of positions handled by getItem and getPageTitle.
            return 6;
        } else {
            return 5;
        }

    }


    @Override
    public CharSequence getPageTitle(int position) { //Set up tab names below

        if(frameData) {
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

        // A position outside the tab range gets no title.
        return null;
    }



} //*** END OF CHARACTER ADAPTER CLASS
