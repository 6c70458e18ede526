package com.branotix.injustice2moves.characters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.branotix.injustice2moves.R;
import com.branotix.injustice2moves.misc.CreateFrameData;

public class GorillaFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.frame_data, container, false);

        // Use character and TextView to get character name and store character to check against favs
        String character = getString(R.string.char_gorilla);
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        // Check favorite status for this character
        new CheckFavorite(getContext(), getActivity(), character);

        // Format character name for setting up file
        character = character.replace(" ", "");
        // The name is reformatted only after the title and favourite check have used the display
        // form. For example, "Big Ape" becomes "bigape", so the file read is "bigapefd.txt".
        character = character.toLowerCase();

        // Pass view and file name to get frame data
        new CreateFrameData(v, character+"fd.txt");

        return v;
    }
}
