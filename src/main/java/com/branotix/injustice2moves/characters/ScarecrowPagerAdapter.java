/*
 * Builds the tab pages for one character's move screens. It picks between a six-page layout that
 * starts with a frame data page and a five-page layout without one. The choice is read once from
 * the default shared preferences in the constructor, and getItem, getCount and getPageTitle all
 * branch on that same flag, so positions, page count and titles stay aligned.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ScarecrowPagerAdapter extends FragmentPagerAdapter {

  private Boolean frameData;

  public ScarecrowPagerAdapter(FragmentManager fragmentManager, Context context) {
    super(fragmentManager);

    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
    // Defaults to true, so frame data is shown when the preference was never set; because the
    // value is cached here, a later change to the setting only applies to an adapter built
    // afterwards.
    frameData = sharedPref.getBoolean("pref_key_frame_data", true);
  }

  @Override
  public Fragment getItem(int position) {
    if(frameData) {
      if (position == 0) {
        return new ScarecrowFrame();
      } else if (position == 1) {
        return new ScarecrowBasic();
      } else if (position == 2) {
        return new ScarecrowCombos();
      } else if (position == 3) {
        return new ScarecrowSpecial();
      } else if (position == 4) {
        return new ScarecrowPower();
      } else {
        return new ScarecrowCustom();
      }
    }
    else {
      if (position == 0) {
        return new ScarecrowBasic();
      } else if (position == 1) {
        return new ScarecrowCombos();
      } else if (position == 2) {
        return new ScarecrowSpecial();
      } else if (position == 3) {
        return new ScarecrowPower();
      } else {
        return new ScarecrowCustom();
      }
    }
  }

  @Override
  public int getCount() {
    if(frameData){
      return 6;
    }
    return 5;
  }

  @Override
  public CharSequence getPageTitle(int position) {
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
    }
    else {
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

    // Reached only for a position outside the page range, e.g. 6 with frame data on or 5 with it
    // off.
    return null;
  }
}
