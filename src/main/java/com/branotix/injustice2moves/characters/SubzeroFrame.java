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
 * Shows Subzero's frame data table, loaded from a text file named after the character.
 */
public class SubzeroFrame extends Fragment {

    public SubzeroFrame() { //Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.frame_data, container, false); //Inflates the layout for SubzeroFrame fragment

        //Name of the current character that the user is viewing
        String character= getString(R.string.char_subzero);

        TextView title = getActivity().findViewById(R.id.character_title); //Gets character title (name)
        title.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character); //Sets the visibility of the favorite button

        // Unlike the custom-combo file name, spaces are not removed here. The lowercased name plus
        // "fd.txt" must match the frame data file exactly.
        new CreateFrameData(rootView, character.toLowerCase()+"fd.txt"); //Sets up the frame data values

        return rootView;
    }
}
