/*
 * Shows frame data for one character by setting the activity title and then having CreateFrameData
 * fill the inflated frame_data layout from a text file named after the character.
 */
package com.branotix.injustice2moves.characters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.branotix.injustice2moves.R;
import com.branotix.injustice2moves.misc.CreateFrameData;

public class BlackAdamFrame extends Fragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frame_data, container, false);

        //Load String for character and change to match file naming convention.
        String characterBase = getString(R.string.char_blackadam);
        // Spaces are removed here, and the case is lowered only when the file name is built, so
        // "Ab Cd" becomes "abcdfd.txt"; the unaltered name is kept for the title and for
        // CheckFavorite.
        String characterFrame = characterBase.replace(" ", "");

        //Instances character name/data
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(characterBase.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), characterBase);

        //Create Frame data with header and footer
        new CreateFrameData(view, characterFrame.toLowerCase() + "fd.txt");

        return view;
    }
}
