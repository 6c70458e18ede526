package com.branotix.injustice2moves.characters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.branotix.injustice2moves.R;
import com.branotix.injustice2moves.misc.CreateFrameData;

public class SwampFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.frame_data,container,false);
        //retrieves the characters name
        String character = getString(R.string.char_swamp);
        //sets the character's name in uppercase as the title
        ((TextView) getActivity().findViewById(R.id.character_title)).setText(character.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), character);

        //does some edits to the characters name
        character = character.replace(" ", "");
        // Spaces are stripped and the name is lowercased, so "Two Words" gives "twowordsfd.txt".
        // The title above keeps its spaces because it was set first.
        String fileName = character.toLowerCase() + "fd.txt";

        //reads from txt file and fills in the frame data
        new CreateFrameData(rootView, fileName);

        return rootView;
    }
}
