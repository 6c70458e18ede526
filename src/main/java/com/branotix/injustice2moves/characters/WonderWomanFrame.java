/*
 * Builds the frame-data tab: it inflates the frame_data layout, sets the host activity's title,
 * runs CheckFavorite for the character, and hands the view to CreateFrameData with a file name
 * taken from the character name.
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

public class WonderWomanFrame extends Fragment {

    public WonderWomanFrame() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //Get the view to inflate
        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        String character = getString(R.string.char_wonderwoman);

        TextView TVtitle = getActivity().findViewById(R.id.character_title);
        TVtitle.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        String characterName = character.replace(" ", "");

        // Spaces are removed, the result is lowercased and the suffix appended, so a name such as
        // "Wonder Woman" becomes wonderwomanfd.txt.
        new CreateFrameData(rootView, characterName.toLowerCase() + "fd.txt");

        return rootView;

    }

}
