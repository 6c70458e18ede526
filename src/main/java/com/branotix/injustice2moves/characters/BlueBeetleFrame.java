/*
 * Shows one character's frame data. onCreateView inflates the frame_data layout, sets the activity
 * title to the character name and hands the root view to CreateFrameData together with a file name
 * built from that character name.
 */
package com.branotix.injustice2moves.characters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.branotix.injustice2moves.R;
import com.branotix.injustice2moves.misc.CreateFrameData;

public class BlueBeetleFrame extends Fragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frame_data, container, false);

        String character = getString(R.string.char_bluebeetle);

        final TextView characterNameTitle = getActivity().findViewById(R.id.character_title);
        characterNameTitle.setText(character.toUpperCase());

        final CheckFavorite checkFavorite = new CheckFavorite(getContext(), getActivity(), character);

        // Removes spaces first and then lower-cases the result, so the name becomes one lower-case
        // word followed by "fd.txt"; this gives the same base as the custom-combo file name.
        CreateFrameData createFrameData = new CreateFrameData(v, character.replace(" ","").toLowerCase() + "fd.txt");

        return v;
    }
}
