/*
 * Frame-data page: sets the activity title, then hands the inflated frame_data layout to
 * CreateFrameData together with a text file name built from the character name.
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

public class StarfireFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        String character = getString(R.string.char_starfire);

        //set title
        TextView moveType = getActivity().findViewById(R.id.character_title);
        moveType.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        // Unlike the custom combo file name, spaces are kept here; the name is only lower-cased
        // before "fd.txt" is appended.
        new CreateFrameData(rootView, character.toLowerCase() + "fd.txt");

        return rootView;
    }
}
