/*
 * Supplies the pages and tab titles of a swipeable pager for one character, choosing five or six
 * pages from a stored preference that is read once, in the constructor. getItem, getCount and
 * getPageTitle all branch on the same flag, so their position mappings must stay aligned. With the
 * preference on, a frame-data page takes position 0 and every other page shifts up by one.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class DarkseidPagerAdapter extends FragmentPagerAdapter {

    /**
     * Set only in the constructor, so a later change to the preference affects only adapters
     * created afterwards.
     */
    private Boolean frameData;

    public DarkseidPagerAdapter(FragmentManager fm, Context context) {
        super(fm);

        //get shared preferences to see if we should include frame data in the pager adapter
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true when the key has never been stored, so the frame-data page is shown by
        // default.
        frameData= sharedPreferences.getBoolean("pref_key_frame_data",true);

    }

    @Override
    public Fragment getItem(int position) {
        // Positions that match no earlier check fall through to the custom-combos page, so
        // position 5 here, or any out-of-range position, returns DarkseidCustom instead of
        // failing.
        if(frameData) {
            if (position == 0) {
                return new DarkseidFrame();
            }
            if (position == 1) {
                return new DarkseidBasic();
            }
            if (position == 2) {
                return new DarkseidCombos();
            }if (position == 3) {
                return new DarkseidSpecial();
            }
            if (position == 4) {
                return new DarkseidPower();
            }else {
                return new DarkseidCustom();
            }
        }else {
            if (position == 0) {
                return new DarkseidBasic();
            }
            if (position == 1) {
                return new DarkseidCombos();
            }
            if (position == 2) {
                return new DarkseidSpecial();
            }if (position == 3) {
                return new DarkseidPower();
            }else {
                return new DarkseidCustom();
            }
        }

    }

    @Override
    public int getCount() {
        if(frameData) {
            // Must equal the number of distinct pages and titles in the matching branch of getItem
            // and getPageTitle.
            return 6;
        }else {
            return 5;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(frameData) {
            if(position == 0) {
                return "Frame Data";
            } else if (position==1){
                return "Basic Attacks";
            } else if (position==2){
                return "Combo Attacks";
            } else if (position==3){
                return "Special Moves";
            } else if (position==4) {
                return "Character Power";
            } else if (position==5){
                return "Custom Combos";
            } else {
                // Positions outside the page count get a null title.
                return null;
            }
        }else {
            if (position==0){
                return "Basic Attacks";
            } else if (position==1){
                return "Combo Attacks";
            } else if (position==2){
                return "Special Moves";
            } else if (position==3){
                return "Character Power";
            } else if (position==4){
                return "Custom Combos";
            } else {
                return null;
            }
        }


    }
}
