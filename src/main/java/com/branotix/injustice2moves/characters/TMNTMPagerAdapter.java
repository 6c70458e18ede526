/*
 * Supplies the tabs of one character's move screen to a view pager, in one of two layouts: six
 * pages with a Frame Data page first, or five pages without it. The choice comes from the boolean
 * preference "pref_key_frame_data", which is read once in the constructor, so getItem, getCount
 * and getPageTitle agree for the life of the adapter. A later change to the preference takes
 * effect only when a new adapter is built. getItem and getPageTitle share one position order, so a
 * page added to one must also be added to the other and to the count.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TMNTMPagerAdapter extends FragmentPagerAdapter {
    /**
     * Snapshot of the frame-data preference; every position mapping below branches on it.
     */
    private Boolean frameData;

    public TMNTMPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        SharedPreferences mySharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true when the key has never been stored, so the Frame Data page shows unless
        // the preference has been set to false.
        frameData = mySharedPreferences.getBoolean("pref_key_frame_data",true);
    }

    @Override
    public Fragment getItem(int position) {
        // With frame data on, every other page sits one position later than in the branch below:
        // position 1 is Basic here but Combos there.
        if(frameData){
            if (position == 0) {
                Fragment frag = new TMNTMFrame();
                return frag;
            } else if (position == 1) {
                Fragment frag = new TMNTMBasic();
                return frag;
            } else if (position == 2) {
                Fragment frag = new TMNTMCombos();
                return frag;
            } else if (position == 3) {
                Fragment frag = new TMNTMSpecial();
                return frag;
            } else if (position == 4) {
                Fragment frag = new TMNTMPower();
                return frag;
            } else {
                // Any position from 5 upward lands here; getCount caps the pager at 6, so in
                // practice only position 5 reaches it.
                Fragment frag = new TMNTMCustom();
                return frag;
            }
        }else{
            if (position == 0) {
                Fragment frag = new TMNTMBasic();
                return frag;
            } else if (position == 1) {
                Fragment frag = new TMNTMCombos();
                return frag;
            } else if (position == 2) {
                Fragment frag = new TMNTMSpecial();
                return frag;
            } else if (position == 3) {
                Fragment frag = new TMNTMPower();
                return frag;
            } else {
                // Without frame data the fallthrough starts at 4, the last of the 5 pages.
                Fragment frag = new TMNTMCustom();
                return frag;
            }
        }
    }

    @Override
    public int getCount() {
        // Must equal the number of distinct pages getItem returns for the chosen layout: 6 with
        // Frame Data, 5 without.
        if(frameData){
            return 6;
        }else{
            return 5;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(frameData){
            if (position == 0) {
                String title = "Frame Data";
                return title;
            } else if (position == 1) {
                String title = "Basic Attacks";
                return title;
            } else if (position == 2) {
                String title = "Combo Attacks";
                return title;
            } else if (position == 3) {
                String title = "Special Moves";
                return title;
            } else if (position == 4) {
                String title = "Character Power";
                return title;
            } else if (position == 5) {
                String title = "Custom Combos";
                return title;
            } else {
                // Positions past the last page get a null title, unlike getItem, which falls
                // through to Custom Combos.
                return null;
            }
        }else{
            if (position == 0) {
                String title = "Basic Attacks";
                return title;
            } else if (position == 1) {
                String title = "Combo Attacks";
                return title;
            } else if (position == 2) {
                String title = "Special Moves";
                return title;
            } else if (position == 3) {
                String title = "Character Power";
                return title;
            } else if (position == 4) {
                String title = "Custom Combos";
                return title;
            } else {
                return null;
            }
        }
    }

}
