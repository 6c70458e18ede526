/*
 * Builds the Cheetah screen's tab pages for a pager. A stored preference decides whether a Frame
 * Data tab is shown, giving six tabs or five. The constructor reads that preference once. getItem,
 * getCount and getPageTitle all branch on the same value, so each position's fragment and its
 * title stay lined up.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CheetahPagerAdapter extends FragmentPagerAdapter {

    /**
     * Read only in the constructor, so changing the setting later has no effect until a new
     * adapter is built.
     */
    private Boolean frameData;

    public CheetahPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        // A missing key defaults to true, so the Frame Data tab is shown unless the setting has
        // been turned off.
        frameData = PreferenceManager.getDefaultSharedPreferences(context).getBoolean( "pref_key_frame_data", true );
    }

    //to add the content of the fragments
    @Override
    public Fragment getItem(int position) {
        // With frame data on, any position above 4 falls through to the last else and gets
        // CheetahCustom.
        if (frameData){
            if (position == 0)
                return new CheetahFrame();
            else if (position == 1)
                return new CheetahBasic();
            else if (position == 2)
                return new CheetahCombos();
            else if (position == 3)
                return new CheetahSpecial();
            else if (position == 4)
                return new CheetahPower();
            else
                return new CheetahCustom();
        }
        else {
            // Without frame data every page moves down one slot, so position 0 is Basic Attacks
            // instead of Frame Data.
            if (position == 0)
                return new CheetahBasic();
            else if (position == 1)
                return new CheetahCombos();
            else if (position == 2)
                return new CheetahSpecial();
            else if (position == 3)
                return new CheetahPower();
            else
                return new CheetahCustom();
        }
    }

    /**
     * These counts must match the branches in getItem and getPageTitle: 6 covers positions 0 to 5
     * with frame data, and 5 covers positions 0 to 4 without it.
     */
    @Override
    public int getCount() {
        if (frameData)
            return 6; //tells how many fragments to create
        else
            return 5;
    }

    //Sets the tabs
    @Override
    public CharSequence getPageTitle(int position) {

        if (frameData)
        {
            if(position == 0)
                return "Frame Data";
            else if (position == 1)
                return "Basic Attacks";
            else if (position == 2)
                return "Combo Attacks";
            else if (position == 3)
                return "Special Moves";
            else if (position == 4)
                return "Character Power";
            else if (position == 5)
                return "Custom Combos";
        }
        else
        {
            if (position == 0)
                return "Basic Attacks";
            else if (position == 1)
                return "Combo Attacks";
            else if (position == 2)
                return "Special Moves";
            else if (position == 3)
                return "Character Power";
            else if (position == 4)
                return "Custom Combos";
        }

        // Reached only for a position past the last tab, such as 6 with frame data or 5 without,
        // which then has no title.
        return null;
    }
}
