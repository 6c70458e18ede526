/*
 * Shows Brainiac's frame data by inflating the frame_data layout and handing it to CreateFrameData
 * along with a per-character text file name.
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

public class BrainiacFrame extends Fragment {

    @Override
    public View onCreateView (LayoutInflater infl, ViewGroup cont, Bundle saved) {

        View view = infl.inflate(R.layout.frame_data, cont, false);

        String char_name = getString(R.string.char_brainiac);

        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(char_name.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), char_name);

        // Only lowercased, unlike the custom-combo file, so any space in the name stays in the
        // file name.
        String file_name = char_name.toLowerCase() + "fd.txt";
        //Creates an instance of the class 'CreateFrameData'
        new CreateFrameData(view, file_name);
        return view;
    }
}
