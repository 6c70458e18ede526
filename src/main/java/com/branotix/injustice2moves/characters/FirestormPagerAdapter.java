package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

//The fragment pager adapter for this character's tabs.
public class FirestormPagerAdapter extends FragmentPagerAdapter {

    /**
     * Read once in the constructor, defaulting to true when unset. A later change to the
     * preference only shows in a newly built adapter.
     */
    private Boolean frameData;

    public FirestormPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        //Grab the users preferences.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        //Get the value for frame data.
        frameData = preferences.getBoolean("pref_key_frame_data", true);
    }

    /**
     * With frame data on, every other tab shifts one position right. Any position past Character
     * Power falls through to the custom combo tab.
     */
    @Override
    public Fragment getItem(int position) {
        //Do a check for the frame data setting.
        //If true open frame data, if false skip that.
        if (frameData) {
            //If it's position 0 open up the frame data.
            if (position == 0) {
                return new FirestormFrame();
            } else if (position == 1) {
                //If position is 1 open up the first tab.
                return new FirestormBasic();
            } else if (position == 2) {
                //If position is 2 open up the 2nd tab.
                return new FirestormCombos();
            } else if (position == 3) {
                //If position is 3 open up the 3rd tab.
                return new FirestormSpecial();
            } else if (position == 4) {
                //If position is 4 open up the 4th tab.
                return new FirestormPower();
            } else {
                return new FirestormCustom();
            }
        } else {
            //If not open frame data it doesn't need to sacrifice a tab for it.
            if (position == 0) {
                //If it's position 0 open up the first tab.
                return new FirestormBasic();
            } else if (position == 1) {
                //If position is 1 open up the 2nd tab.
                return new FirestormCombos();
            } else if (position == 2) {
                //If position is 2 open up the 3rd tab.
                return new FirestormSpecial();
            } else if (position == 3) {
                //If position is 3 open up the 4th tab.
                return new FirestormPower();
            } else {
                return new FirestormCustom();
            }
        }
    }

    /**
     * Must agree with getItem and getPageTitle: 6 tabs with frame data, 5 without.
     */
    @Override
    public int getCount() {
        //Do a check for the frame data setting.
        //If true get an additional tab.
        if (frameData) {
            //6 in total.
            return 6;
        } else {
            //If not get rid of this tab.
            return 5;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        //Do a check for the frame data setting.
        //If true give it a name as it has another tab.
        if (frameData) {
            //Frame data is the first tab.
            if (position == 0) {
                return "Frame Data";
                //Set up the rest of the tab names.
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
        // Reached only for positions outside the tab count.
        return null;
    }
}
