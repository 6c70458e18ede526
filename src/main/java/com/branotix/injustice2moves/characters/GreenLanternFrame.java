/*
 * Shows one character's frame data page. It sets the activity title, then has CreateFrameData fill
 * the inflated frame_data layout from a text file named after the character.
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

public class GreenLanternFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.frame_data, container, false);

        String character = getString(R.string.char_greenlantern);
        TextView classTitle = getActivity().findViewById(R.id.character_title);
        classTitle.setText(character.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), character);

        // Spaces are removed and the name is lower-cased before "fd.txt" is added, so "Ab Cd"
        // gives "abcdfd.txt".
        character = character.replace(" ", "");
        character = character.toLowerCase();
        new CreateFrameData(view, character + "fd.txt");

        return view;
    }

}
