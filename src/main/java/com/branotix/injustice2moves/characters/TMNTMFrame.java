/*
 * Shows a character's frame data by inflating the frame_data layout and letting CreateFrameData
 * fill it from a text file whose name is derived from the character string.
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

public class TMNTMFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        final String character = getString(R.string.char_michelangelo);
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        String nameOfCharacter = getString(R.string.char_tmntmich);
        new CheckFavorite(getContext(), getActivity(), nameOfCharacter);

        // Spaces are removed first, then the name is lowercased and given its suffix, so "Ab Cd"
        // becomes "abcdfd.txt". The CreateFrameData instance is not kept.
        String textDoc = character.replace(" ", "");
        new CreateFrameData(rootView, textDoc.toLowerCase() + "fd.txt");

        return rootView;
    }

}
