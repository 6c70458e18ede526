/*
 * Builds the tabs of one character's move pager, picking the fragment and title for each position.
 * The constructor reads the frame-data preference once, defaulting to true, and getItem, getCount
 * and getPageTitle all branch on that stored flag. When it is on, a frame data tab sits at
 * position 0 and every other tab moves one place right. The three methods must keep the same
 * order, so position 2 is combos with the flag on and special moves with it off.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class BlackMantaPagerAdapter extends FragmentPagerAdapter {
    public BlackMantaPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        //get shared preference to check if user wants frame data
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // This is the only place frameData is set, so a change to the preference reaches the tabs
        // only when a new adapter is built.
        frameData = preferences.getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {
        if (frameData){
            if (position == 0) {
                return new BlackMantaFrame();
            } else if (position == 1) {
                return new BlackMantaBasic();
            } else if (position == 2) {
                return new BlackMantaCombos();
            } else if (position == 3) {
                return new BlackMantaSpecial();
            } else if (position == 4) {
                return new BlackMantaPower();
            } else {
                // Every position from 5 upward falls through to the custom tab; with getCount at
                // 6, that is only position 5.
                return new BlackMantaCustom();
            }
        } else {
            if (position ==0){
                return new BlackMantaBasic();
            } else if (position == 1) {
                return new BlackMantaCombos();
            } else if (position == 2) {
                return new BlackMantaSpecial();
            } else if (position == 3) {
                return new BlackMantaPower();
            } else {
                // The same catch-all applies from position 4 upward, which getCount of 5 limits to
                // position 4.
                return new BlackMantaCustom();
            }
        }
    }

    @Override
    public int getCount() {
        //the frame data tab is only shown if the user's preference allows it (checked in constructor!)
        if (this.frameData) {
            // Six tabs means the frame data tab plus the five move tabs.
            return 6;
        } else {
            return 5;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        //the frame data tab is only shown if the user's preference allows it (checked in constructor!)
        if (frameData){
            if (position == 0){
                return "Frame Data";
            } else if (position == 1){
                return "Basic Attacks";
            } else if (position == 2){
                return "Combo Attacks";
            } else if (position == 3){
                return "Special Moves";
            } else if (position == 4){
                return "Character Power";
            } else if (position == 5){
                return "Custom Combos";
            }
        } else {
            if (position ==0){
                return "Basic Attacks";
            } else if (position == 1){
                return  "Combo Attacks";
            } else if (position == 2){
                return "Special Moves";
            } else if (position == 3){
                return "Character Power";
            } else if (position == 4){
                return "Custom Combos";
            }
        }

        // Reached only for a position past the count, such as 6 with frame data on or 5 with it
        // off.
        return null;
    }
    //whether or not to create a tab for frame data, read from the user's preferences
    private Boolean frameData;
}
