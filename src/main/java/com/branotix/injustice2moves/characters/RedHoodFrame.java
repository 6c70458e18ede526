/*
 * Shows the character's frame data page by handing the inflated frame_data layout and a file name
 * derived from the character name to CreateFrameData, after setting the activity's title.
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

public class RedHoodFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        String chara = getString(R.string.char_redhood);
        TextView character = getActivity().findViewById(R.id.character_title);
        character.setText(chara.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), chara);

        // Spaces are stripped before lowercasing; a name of "Red Hood" would give "redhoodfd.txt".
        String characterFile = chara.replace(" ","");
        String file = characterFile.toLowerCase() + "fd.txt";

        new CreateFrameData(rootView, file);

        return rootView;
    }
}
