/*
 * Shows Harley's frame data tab: it sets the shared title and favorite star, then hands the
 * inflated frame_data view and a derived text file name to CreateFrameData.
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

public class HarleyFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frame_data, container, false);

        String character = getString(R.string.char_harley);
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        //Star for favorite selection
        new CheckFavorite(getContext(), getActivity(), character);

        // The title above has already been set, so it keeps its spaces. For the file, spaces are
        // stripped and the name is lowercased before "fd.txt" is appended.
        character = character.replace(" ", "");
        new CreateFrameData(view, (character.toLowerCase() + "fd.txt"));

        return view;
    }
}
