/*
 * Shows the Joker's frame data: it sets the activity title, then hands the inflated layout and a
 * file name made from the lowercased character name plus "fd.txt" to CreateFrameData.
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

public class JokerFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout
        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        String frameFile = getString(R.string.char_joker);
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(frameFile.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), frameFile);

        // Unlike the custom-combo file name, spaces are kept here. The title above was set from
        // the name before lowercasing.
        frameFile = frameFile.toLowerCase();
        frameFile = frameFile + "fd.txt";

        new CreateFrameData(rootView, frameFile);

        return rootView;
    }
}
