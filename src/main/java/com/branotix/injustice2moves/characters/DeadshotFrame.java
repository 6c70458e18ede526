/*
 * Shows a character's frame data by setting the activity title and letting CreateFrameData fill
 * the frame_data layout from a file named after the character.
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

public class DeadshotFrame extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.frame_data, container, false);

        String character = getString(R.string.char_deadshot) ;
        // Lowercased name plus fd.txt; unlike the custom-combo file name, spaces are kept here, so
        // a two-word name yields a file name containing a space.
        String frameDataFile = (character.toLowerCase() + "fd.txt");

        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        new CreateFrameData(view, frameDataFile);

        return view;
    }

}
