/*
 * Shows Supergirl's frame-data tab: it sets the shared title from the character name, then passes
 * the inflated frame_data view and a file name derived from that name to CreateFrameData.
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

public class SupergirlFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.frame_data, viewGroup, false);

        /*Character name from string resources, used for the title and the frame data file name*/
        String character = getString(R.string.char_supergirl);

        // Only lowercased, so a name such as "Supergirl" gives "supergirlfd.txt".
        String fileN = character.toLowerCase() + "fd.txt";

        TextView titleTV = getActivity().findViewById(R.id.character_title);
        String title = character;
        titleTV.setText(title.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        // Constructed only for its constructor's effect; the instance is not kept.
        new CreateFrameData(view,fileN);


        return view;

    }
}
