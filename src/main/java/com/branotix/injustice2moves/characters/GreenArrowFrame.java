/*
 * Shows frame data for a character: it sets the activity header from the character name and hands
 * the inflated frame_data layout to CreateFrameData along with a text file name derived from that
 * name.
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

public class GreenArrowFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        String character = getString(R.string.char_greenarrow);

        TextView textView = getActivity().findViewById(R.id.character_title);
        textView.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        // Spaces are removed and the result lower-cased before the suffix is added, so "Ab Cd"
        // becomes "abcdfd.txt".
        String characterString = character.replace(" ","");

        new CreateFrameData(rootView, characterString.toLowerCase() + "fd.txt");

        return rootView;
    }
}
