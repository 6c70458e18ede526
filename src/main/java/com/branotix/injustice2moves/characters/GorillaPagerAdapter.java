/*
 * Supplies the pages and tab titles of a pager for one character, reading the frame-data
 * preference once in the constructor (true when the key is unset). When it is true, a frame data
 * page sits at position 0 and every other page moves up by one, so getItem, getCount and
 * getPageTitle must keep the same two orderings in step.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class GorillaPagerAdapter extends FragmentPagerAdapter {
    /**
     * Fixed for the adapter's lifetime, so a changed preference shows only in a newly built
     * adapter.
     */
    private Boolean frameData;

    public GorillaPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        frameData = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_key_frame_data", true);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position past 4 falls to the final else, so position 9 still yields GorillaCustom.
        if(frameData) {
            if(position == 0)
                return new GorillaFrame();
            else if(position == 1)
                return new GorillaBasic();
            else if(position == 2)
                return new GorillaCombos();
            else if(position == 3)
                return new GorillaSpecial();
            else if(position == 4)
                return new GorillaPower();
            else
                return new GorillaCustom();
        }
        else { // hide frame data tab
            // Shifted down by one: position 0 gives GorillaBasic here but GorillaFrame above.
            if(position == 0)
                return new GorillaBasic();
            else if(position == 1)
                return new GorillaCombos();
            else if(position == 2)
                return new GorillaSpecial();
            else if(position == 3)
                return new GorillaPower();
            else
                return new GorillaCustom();
        }
    }

    @Override
    public int getCount() {
        // Must match the page counts of getItem and getPageTitle, six with frame data and five
        // without.
        if(frameData)
            return 6;
        else // hide frame data tab
            return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(frameData) {
            if(position == 0)
                return "Frame Data";
            else if(position == 1)
                return "Basic Attacks";
            else if(position == 2)
                return "Combo Attacks";
            else if(position == 3)
                return "Special Moves";
            else if(position == 4)
                return "Character Power";
            else if(position == 5)
                return "Custom Combos";
        }
        else { // hide frame data tab
            if(position == 0)
                return "Basic Attacks";
            else if(position == 1)
                return "Combo Attacks";
            else if(position == 2)
                return "Special Moves";
            else if(position == 3)
                return "Character Power";
            else if(position == 4)
                return "Custom Combos";
        }
        // Reached for positions past the last title, e.g. 5 without frame data, unlike getItem,
        // which falls back to GorillaCustom.
        return null;
    }
}
