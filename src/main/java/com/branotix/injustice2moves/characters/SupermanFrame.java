/*
 * Shows Superman's frame-data page. It sets the activity title, runs the favorite check, and hands
 * the inflated frame_data view and a file name to CreateFrameData, whose constructor does the
 * filling.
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

public class SupermanFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        String characterNameTitle = getString(R.string.char_superman);

        TextView charName = getActivity().findViewById(R.id.character_title);
        charName.setText(characterNameTitle.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), characterNameTitle);
        // The name is only lowercased and its spaces are kept, unlike the custom-combo file name:
        // "Two Words" gives "two wordsfd.txt".
        new CreateFrameData(rootView, characterNameTitle.toLowerCase() + "fd.txt");

        return rootView;

    }

}
