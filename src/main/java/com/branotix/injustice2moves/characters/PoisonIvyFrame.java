/*
 * Shows Poison Ivy's frame data: sets the host activity's title, then hands the inflated
 * frame_data view and a text-file name derived from the character to CreateFrameData.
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

public class PoisonIvyFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View frameData = inflater.inflate(R.layout.frame_data, container, false);

        String character = getString(R.string.char_poison);
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());
        new CheckFavorite(getContext(), getActivity(), character);

        // Spaces are stripped only after the title and CheckFavorite have used the display name;
        // "Poison Ivy" would give "poisonivyfd.txt" below.
        character = character.replace(" ","");
        String characterFrameData = character.toLowerCase() + "fd.txt";

        new CreateFrameData(frameData, characterFrameData);

        return frameData;
    }
}
