/*
 * Shows Atom's frame-data page: sets the activity title and favorite check, then passes the
 * inflated view and a derived file name to CreateFrameData.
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

public class AtomFrame extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        String character = getString(R.string.char_atom);

        TextView header = getActivity().findViewById(R.id.character_title);
        header.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        // Spaces are stripped only after the header is set, so the title keeps them; a name "Ab
        // Cd" becomes the file "abcdfd.txt".
        character = character.replace(" ", "");

        new CreateFrameData(rootView, character.toLowerCase() + "fd.txt");

        return rootView;
    }
}
