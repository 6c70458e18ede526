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
 * This is the class that sets up the 'Frame Data' TAB for CYBORG
 */
public class CyborgFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Set the layout we will use for the TAB
        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        // Get the name of the Character that we are showing
        String character = getString(R.string.char_cyborg);

        // Convert the character name to lowercase and set filename
        String file = character;
        // Unlike the custom-combo file name, spaces are kept here: "Green Lantern" would give
        // "green lanternfd.txt".
        file = file.toLowerCase();
        file += "fd.txt";

        // Get the TextView that holds the character name in the layout file and set the text
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        // See if the current character is a favorite and set the 'favorite_icon' image resource
        new CheckFavorite(getContext(), getActivity(), character);

        // Constructed only for its effect on rootView; the object is not kept.
        new CreateFrameData(rootView, file);

        return rootView;
    }
}
