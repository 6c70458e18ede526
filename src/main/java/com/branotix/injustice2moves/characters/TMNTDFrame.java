/*
 * Shows the character's frame data page: it sets the title in the host activity and hands the
 * inflated view and a text file name to CreateFrameData to fill.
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

public class TMNTDFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        String character = getString(R.string.char_donatello);
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), getString(R.string.char_tmntdon));

        // Spaces go before lowercasing and the suffix is added after, so "Ab Cd" becomes
        // "abcdfd.txt".
        character = character.replace(" ", "");
        new CreateFrameData(rootView, character.toLowerCase() + "fd.txt");

        return rootView;
    }

}
