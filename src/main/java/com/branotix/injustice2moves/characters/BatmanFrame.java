/*
 * Shows Batman's frame data page: it sets the activity title, runs CheckFavorite for the
 * character, then hands the inflated frame_data view and a text file name built from the character
 * name to CreateFrameData.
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

public class BatmanFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        String character = getString(R.string.char_batman);
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        // Only lower-cased, with spaces kept, unlike the custom combo file name; a name such as
        // "Green Arrow" would give "green arrowfd.txt".
        String charList = character.toLowerCase() + "fd.txt";
        new CreateFrameData(rootView, charList);

        return rootView;
    }

}
