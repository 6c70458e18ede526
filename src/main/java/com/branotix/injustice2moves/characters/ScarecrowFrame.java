/*
 * Shows the frame-data tab. It inflates the frame_data layout, sets the activity title to the
 * upper-cased character name, and passes the view and a file name to CreateFrameData.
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

public class ScarecrowFrame extends Fragment {

    public ScarecrowFrame() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View originalView = inflater.inflate(R.layout.frame_data, container, false);

        String characterName = getString(R.string.char_scarecrow);
        TextView titleText = getActivity().findViewById(R.id.character_title);
        titleText.setText(characterName.toUpperCase());

        CheckFavorite checkFavorite = new CheckFavorite(getContext(),getActivity(),characterName);

        // Spaces are not removed here, unlike in the custom-combo file name, so a name containing
        // a space keeps it in the file name.
        String fileName = characterName.toLowerCase()+"fd.txt";
        CreateFrameData createFrame = new CreateFrameData(originalView, fileName);

        return originalView;
    }
}
