/*
 * Shows the character's frame data page. It sets the title in the host activity, runs
 * CheckFavorite for the character name, and lets CreateFrameData fill the inflated frame_data
 * layout from a text file named after the character.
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

public class CaptColdFrame extends Fragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup view
        View view = inflater.inflate(R.layout.frame_data, container, false);

        // Change name of character
        String character = getString(R.string.char_captcold);
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), character);

        // Read frame data file and create layout
        String noSpaceCharacter = character.replace(" ", "");
        // Spaces are stripped before lowercasing, so "Ab Cd" gives "abcdfd.txt". CreateFrameData
        // is built only for its effect on view.
        String fileName = noSpaceCharacter.toLowerCase() + "fd.txt";
        new CreateFrameData(view,fileName);

        return view;
    }
}
