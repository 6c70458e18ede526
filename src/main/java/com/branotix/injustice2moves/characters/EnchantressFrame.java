/*
 * Shows the frame data page: it sets the activity title, constructs CheckFavorite, and has
 * CreateFrameData fill the inflated frame_data layout from a text file named after the character.
 */
package com.branotix.injustice2moves.characters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.branotix.injustice2moves.R;
import com.branotix.injustice2moves.misc.CreateFrameData;

public class EnchantressFrame extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View layoutView = inflater.inflate(R.layout.frame_data, container, false);

        String character = getString(R.string.char_enchantress);

        TextView characterName = getActivity().findViewById(R.id.character_title);
        characterName.setText(character.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), character);

        // For example, "Some Name" becomes "SomeName" here and then "somenamefd.txt" once
        // lowercased and suffixed below.
        String fileName = character.replace(" ", "");

        new CreateFrameData(layoutView, fileName.toLowerCase() + "fd.txt");

        return layoutView;
    }
}
