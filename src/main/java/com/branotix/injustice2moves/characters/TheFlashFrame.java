package com.branotix.injustice2moves.characters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.branotix.injustice2moves.R;
import com.branotix.injustice2moves.misc.CreateFrameData;

/**
 * Frame data tab with no move list and no direction toggle. The file name is the character name
 * without spaces, lowercased, plus "fd.txt". For example, "Green Arrow" reads "greenarrowfd.txt".
 */
public class TheFlashFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        //Grab character name list-item from values/strings
        String character = getString(R.string.char_theflash);

        //Set character title at top of page
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(character.toUpperCase());

        //Highlight or un-highlight favorites icon based on user preference
        new CheckFavorite(getContext(), getActivity(), character);

        //Remove spaces from character names with two words (ie. Green Arrow)
        String charFrameData = character.replace(" ", "");

        //Match character name with text file name and create instance of CreateFrameData
        new CreateFrameData(rootView, charFrameData.toLowerCase()+"fd.txt");


        //END onCreate
        return rootView;
    }


} //*** END OF FRAGMENT CLASS
