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
 * Frame Data tab. The pager adapter creates it only when the frame data preference is on.
 */
public class CatwomanFrame extends Fragment
{
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        // Set character name to top bar
        String c = getString(R.string.char_catwoman);
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(c.toUpperCase());
        CheckFavorite cF = new CheckFavorite(getContext(), getActivity(), c);

        // Sends the file name to create frame data list and table
        CreateFrameData cFD = new CreateFrameData(rootView, c.toLowerCase() + "fd.txt");

        return rootView;
    }
}
