/*
 * Frame-data page for Robin. It inflates the frame-data layout, sets the shared activity title,
 * runs the favorite check, and lets CreateFrameData fill the view from a text file named after the
 * lowercased character name plus 'fd.txt'.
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

public class RobinFrame extends Fragment {
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        final String name = getString(R.string.char_robin);

        final TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(name.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), name); 
        
        new CreateFrameData(rootView, name.toLowerCase() + "fd.txt");
        
        return rootView;
    }
}
