/*
 * Shows Raiden's frame-data page. It inflates the frame_data layout, writes the upper-cased name
 * into the host activity's title view, and passes the root view and a derived text-file name to
 * CreateFrameData.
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

public class RaidenFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        String character = getString(R.string.char_raiden);

        // Sets the character title
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        // The file name is the name with spaces removed, lower-cased, plus "fd.txt", so a name
        // like "Two Words" would give "twowordsfd.txt".
        String charFile = character.replace(" ", "");

        new CreateFrameData(rootView, charFile.toLowerCase() + "fd.txt");

        return rootView;
    }
}
