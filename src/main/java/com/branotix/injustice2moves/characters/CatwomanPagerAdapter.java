package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Tabs for one character. Frame Data is optional, and every other tab shifts down one position
 * when it is hidden.
 */
public class CatwomanPagerAdapter extends FragmentPagerAdapter
{

    private Boolean frameData;

    //Set-up to hide/unhide frame data tab
    public CatwomanPagerAdapter(FragmentManager fm, Context c)
    {
        super(fm);
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        // Read once, in the constructor, and defaults to showing frame data when the preference
        // was never set. A changed setting takes effect only with a new adapter.
        frameData = pref.getBoolean("pref_key_frame_data", true);
    }

    // Each new instance is created from here then goes to new fragment
    @Override
    public Fragment getItem(int position)
    {
        // getItem, getCount and getPageTitle must agree on this order, so adding a tab means
        // editing all three in both branches. Any position past the last named tab also returns
        // CatwomanCustom.
        if(frameData){
            // if frame data setting is true, the first tab will be added
            if (position == 0) {
                // open CatwomanFrame.java
                return new CatwomanFrame();
            } else if (position == 1) {
                // open CatwomanBasic.java
                return new CatwomanBasic();
            } else if (position == 2) {
                // open CatwomanCombos.java
                return new CatwomanCombos();
            } else if (position == 3) {
                // open CatwomanSpecial.java
                return new CatwomanSpecial();
            } else if (position == 4) {
                // open CatwomanPower.java
                return new CatwomanPower();
            } else {
                // open CatwomanCustom.java
                return new CatwomanCustom();
            }
        }else{
            // if frame data setting is false, the first tab will be excluded
            if (position == 0) {
                // open CatwomanBasic.java
                return new CatwomanBasic();
            } else if (position == 1) {
                // open CatwomanCombos.java
                return new CatwomanCombos();
            } else if (position == 2) {
                // open CatwomanSpecial.java
                return new CatwomanSpecial();
            } else if (position == 3) {
                // open CatwomanPower.java
                return new CatwomanPower();
            } else {
                // open CatwomanCustom.java
                return new CatwomanCustom();
            }
        }
    }

    @Override
    public int getCount()
    {
        // Return the number of tabs based on settings
        if(frameData){
            // Six tabs with frame data and five without. Custom Combos is last in both cases.
            return 6;
        }else{
            return 5;
        }
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        if(frameData){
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
        }else{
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
        // Reached only for positions outside the tab count.
        return null;
    }
}
