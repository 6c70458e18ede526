/*
 * Shows the frame data tab for one character: it sets the activity title, then passes the inflated
 * frame_data layout and a file name built from the character name to CreateFrameData.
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

public class DrFateFrame extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frame_data, container, false);
        String character, moveName;
        character = getString(R.string.char_drfate);
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), character);
        // The title above keeps its spaces; only the file name drops them, so "Ab Cd" gives
        // "abcdfd.txt".
        character = character.replace(" ","");
        moveName = character.toLowerCase() + "fd.txt";
        new CreateFrameData(rootView, moveName);


        return rootView;
    }
}
