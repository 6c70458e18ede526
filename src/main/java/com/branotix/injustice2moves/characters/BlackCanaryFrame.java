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
 * Tab showing frame data loaded from a text file named after the character.
 */
public class BlackCanaryFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        //Obtain the character name
        String character = getString(R.string.char_blackcanary);

        //Convert the name into a file name
        String fileName = character.replace(" ", "");
        // Spaces are removed, then the name is lowercased and "fd.txt" appended, so "Black Canary"
        // gives "blackcanaryfd.txt".
        String characterFileName = fileName.toLowerCase() + "fd.txt";

        //Set the character name on the screen
        ((TextView) getActivity().findViewById(R.id.character_title)).setText(character.toUpperCase());

        //Obtain the favorite status of the character
        new CheckFavorite(getContext(), getActivity(), character);

        //Create the frame data object
        new CreateFrameData(rootView, characterFileName);

        return rootView;
    }

}
