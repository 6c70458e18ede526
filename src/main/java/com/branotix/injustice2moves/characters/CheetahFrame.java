/*
 * Shows the Cheetah frame-data page: it sets the activity title, runs the favorite check, and
 * leaves filling the frame_data layout to CreateFrameData, which receives the root view and a file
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

public class CheetahFrame extends Fragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.frame_data, container, false);

        String character = getString(R.string.char_cheetah);

        TextView charTitle = getActivity().findViewById(R.id.character_title);

        charTitle.setText(character.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), character);

        // Unlike the custom-combo file name, spaces are not removed here; the name is only
        // lowercased before "fd.txt" is appended.
        new CreateFrameData(rootView, character.toLowerCase() + "fd.txt");

        return rootView;
    }
}
