/*
 * Builds the frame-data page: it sets the activity's header to the upper-cased character name and
 * runs the favorite check. It then passes the inflated frame_data view and a per-character file
 * name to CreateFrameData, which fills the view.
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

public class TMNTRFrame extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.frame_data, container, false);
        String character = getString(R.string.char_raphael);

        TextView characterText = getActivity().findViewById(R.id.character_title);
        characterText.setText(character.toUpperCase());

        // find the favorites button and check favorite
        String characterPref = getString(R.string.char_tmntraph);
        new CheckFavorite(getContext(), getActivity(), characterPref);

        String characterFormatted = character.replace(" ", "");
        // Spaces are removed before lower-casing and "fd.txt" is appended, so "Big Name" gives
        // "bignamefd.txt".
        String frameDataFile = characterFormatted.toLowerCase() + "fd.txt";
        new CreateFrameData(rootView, frameDataFile);

        return rootView;
    }

}
