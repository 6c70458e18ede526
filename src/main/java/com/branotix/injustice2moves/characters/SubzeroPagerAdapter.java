package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Supplies Subzero's tabs. Whether the Frame Data tab comes first is decided once, when this
 * adapter is created.
 */
public class SubzeroPagerAdapter extends FragmentPagerAdapter {

    private Boolean frameData; //True if the Frame Data section will be shown

    //Constructor for SubzeroPagerAdapter
    public SubzeroPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true when the preference was never set. A later change only takes effect
        // through a new adapter.
        frameData = sp.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) { //Switches between fragments with the help of position
        // With frame data on, every other tab moves up one position. getItem, getCount and
        // getPageTitle must stay in step, or titles and pages will not match.
        if (frameData) {
            if (position == 0) { //Checks if the value of position == 0
                return new SubzeroFrame();
            } else if (position == 1) { //Checks if the value of position == 1
                return new SubzeroBasic();
            } else if (position == 2) { //Checks if the value of position == 2
                return new SubzeroCombos();
            } else if (position == 3) { //Checks if the value of position == 3
                return new SubzeroSpecial();
            } else if (position == 4) {
                return new SubzeroPower();
            } else {
                // Any position from 5 upward falls through to the custom tab. getCount keeps
                // positions in range.
                return new SubzeroCustom();
            }
        } else {
            if (position == 0) { //Checks if the value of position == 0
                return new SubzeroBasic();
            } else if (position == 1) { //Checks if the value of position == 1
                return new SubzeroCombos();
            } else if (position == 2) { //Checks if the value of position == 2
                return new SubzeroSpecial();
            } else if (position == 3) {
                return new SubzeroPower();
            } else {
                return new SubzeroCustom();
            }
        }
    }

    @Override
    public int getCount() {
        if (frameData) {
            // 6 tabs with Frame Data, 5 without.
            return 6;
        } else {
            return 5;
        }
    }


    @Override
    public CharSequence getPageTitle(int position) { //Controls the tab headers displayed at the top
        if (frameData) {
            if (position == 0) { //Checks if the value of position = 0
                return "Frame Data";
            } else if (position == 1) { //Checks if the value of position = 1
                return "Basic Attacks";
            } else if (position == 2) { //Checks if the value of position = 2
                return "Combo Attacks";
            } else if (position == 3) { //Checks if the value of position = 3
                return "Special Moves";
            } else if (position == 4) {
                return "Character Power";
            } else if (position == 5) {
                return "Custom Combos";
            }
        } else {
            if (position == 0) { //Checks if the value of position = 0
                return "Basic Attacks";
            } else if (position == 1) { //Checks if the value of position = 1
                return "Combo Attacks";
            } else if (position == 2) { //Checks if the value of position = 2
                return "Special Moves";
            } else if (position == 3) {
                return "Character Power";
            } else if (position == 4) {
                return "Custom Combos";
            }
        }


        // Reached only for positions outside the ranges above.
        return null;
    }
}
