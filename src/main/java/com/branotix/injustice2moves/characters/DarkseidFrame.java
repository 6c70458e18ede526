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
 * Shows the character's frame data table. The data file name is the lowercased character name plus
 * "fd.txt". Unlike the custom combos file name, spaces are not removed.
 */
public class DarkseidFrame extends Fragment {
    public DarkseidFrame() {
        // Empty constructor required for fragment subclasses
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        // Get character name
        String character = getString(R.string.char_darkseid);

        // Set text below toolbar to character name
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        // Check if character is a favorite and show it if it is
        new CheckFavorite(getContext(), getActivity(), character);

        // Get frame data file for character
        String fileName = character.toLowerCase() + "fd.txt";

        // Pass frame data file and view to CreateFrameData this will fill the table with data from
        // file
        new CreateFrameData(rootView, fileName);

        return rootView;
    }
}
