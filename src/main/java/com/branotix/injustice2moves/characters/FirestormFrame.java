/*
 * Fills the frame data tab: it inflates the frame data layout, shows the character name in upper
 * case in the host activity's title, refreshes the favorite icon, then hands the root view and a
 * per-character file name to CreateFrameData.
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

public class FirestormFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frame_data, container, false);

        String character = getString(R.string.char_firestorm);
        // The title view lives in the host activity, not in rootView, so this needs the fragment
        // to be attached.
        TextView textView = getActivity().findViewById(R.id.character_title);
        textView.setText(character.toUpperCase());

        //Change the favorite icon if it's been changed at any point on a different page.
        new CheckFavorite(getContext(), getActivity(), character);

        // Only lower-cases the name and appends fd.txt; unlike the custom combos tab, spaces are
        // kept.
        String file = character.toLowerCase() + "fd.txt";

        new CreateFrameData(rootView, file);

        return rootView;
    }
}
