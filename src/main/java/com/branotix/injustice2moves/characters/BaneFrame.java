/*
 * Shows Bane's frame data. It inflates the frame_data layout and sets the title and favorite state
 * in the host activity. CreateFrameData then fills the view from a text file named after the
 * character.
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

public class BaneFrame extends Fragment {

    public BaneFrame() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frame_data, container, false);

        String character = getString(R.string.char_bane);

        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        // The lowercased name plus "fd.txt"; spaces are not removed here.
        String fileName = character.toLowerCase() + "fd.txt";

        // No reference is kept; the work happens in the constructor.
        new CreateFrameData(view, fileName);

        return view;
    }

}
