/*
 * Shows the character's frame data page: it sets the activity title, registers the favorite check
 * and hands the inflated frame_data layout to CreateFrameData along with a per-character text file
 * name.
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

public class HellboyFrame extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        //Inflate the Layout
        View characterView = inflater.inflate(R.layout.frame_data, viewGroup, false);

        String character = getString(R.string.char_hellboy);

        //Create Character Title
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(character.toUpperCase());

        //Add to Favorites
        new CheckFavorite(getContext(), getActivity(), character);

        String charName = character.replace(" ", "");
        // Spaces are removed before lowercasing, so the stem matches the custom combo file's; for
        // example 'Hell Boy' gives 'hellboyfd.txt'.
        String fileName = charName.toLowerCase() + "fd" + ".txt";

        new CreateFrameData(characterView, fileName);

        return characterView;
    }
}
