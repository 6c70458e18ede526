/*
 * Shows the character's frame data page: it sets the title, runs the favorite check, then lets
 * CreateFrameData fill the inflated layout from a text file named after the character.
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

public class AtrocitusFrame extends Fragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.frame_data, container, false);

		final String character = getString(R.string.char_atrocitus);
		// Only lower-cased; unlike the custom-combo file name, spaces are not removed.
		String characterLower = character.toLowerCase();

		TextView title = getActivity().findViewById(R.id.character_title);
		title.setText(character.toUpperCase());

		new CheckFavorite(getContext(), getActivity(), character);

		// The file name is the lower-cased character name followed by "fd.txt".
		new CreateFrameData(rootView, characterLower + "fd.txt");

		return rootView;

	}
}
