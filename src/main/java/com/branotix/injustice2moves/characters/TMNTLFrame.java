/*
 * Shows a character's frame data page: it puts the character name in the activity's title view,
 * then hands the inflated layout to CreateFrameData with a file name derived from that name.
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

public class TMNTLFrame extends Fragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        String character = getString(R.string.char_leornardo);
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), getString(R.string.char_tmnt));

        character = character.replace(" ", "");

        // Spaces were stripped and the name is lowercased here, so "Big Apple" would load
        // "bigapplefd.txt".
        new CreateFrameData(rootView, character.toLowerCase() + "fd.txt");

        return rootView;
    }
}
