/*
 * Feeds a two-page ViewPager: position 0 gets a new AllCharacters fragment and every other
 * position gets a new FavoriteCharacters fragment. The most recent instance of each is kept so
 * callers can reach it through the getters.
 */
package com.branotix.injustice2moves.misc;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.branotix.injustice2moves.AllCharacters;
import com.branotix.injustice2moves.FavoriteCharacters;

public class CharacterListPagerAdapter extends FragmentPagerAdapter{
    /**
     * Both stay null until getItem has run for their position; FragmentPagerAdapter calls getItem
     * only when it has no existing fragment for that page.
     */
    private AllCharacters allCharacters = null;
    private FavoriteCharacters favoriteCharacters = null;

    public CharacterListPagerAdapter(FragmentManager fm){
        super(fm);
    }

    @Override
    public Fragment getItem(int pos){
        if(pos == 0){
            allCharacters = new AllCharacters();
            return allCharacters;
        }
        else{
            favoriteCharacters = new FavoriteCharacters();
            return favoriteCharacters;
        }
    }

    public AllCharacters getAllCharacters(){
        return allCharacters;
    }

    public FavoriteCharacters getFavoriteCharacters(){
        return favoriteCharacters;
    }

    @Override
    public int getCount(){
        // The page count of 2 matches the two branches in getItem and the two titled positions.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position){
        if(position == 0){
            return "All Characters";
        }
        else if (position == 1){
            return "Favorites";
        }
        else{
            // Positions outside 0 and 1 get no title.
            return null;
        }
    }
}
