package com.branotix.injustice2moves.characters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.branotix.injustice2moves.R;
import com.branotix.injustice2moves.misc.CreateFrameData;

/**
 * Frame data tab, created by the pager only when the frame data preference is on. The data file
 * name is the character name without spaces, lowercased, plus "fd.txt", e.g. "Black Manta" gives
 * "blackmantafd.txt".
 */
public class BlackMantaFrame extends Fragment {
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //create the frame data view and assign to a view
        android.view.View rootView = inflater.inflate(R.layout.frame_data, container, false);

        //we need the character name so we know what file to read
        String character = getString(R.string.char_blackmanta);

        //set the title to the correct character
        TextView textView = getActivity().findViewById(R.id.character_title);
        // The title view belongs to the host activity, not to rootView.
        textView.setText(character.toUpperCase());

        //call the check favorite class to update our star
        new CheckFavorite(getContext(), getActivity(), character);

        //edit the character string so that we have the file name without spaces as a string
        String fileName = character.replace(" ", "");
        //pass the root view for this fragment and our file, everything else happens in the CreateFrameData class!
        new CreateFrameData(rootView, fileName.toLowerCase() + "fd.txt");

        return rootView;
    }
}
