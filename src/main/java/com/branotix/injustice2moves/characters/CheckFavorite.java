/*
 * Sets one character's favourite star in the activity's layout. It reads the app-private file
 * characterslistsco.dat line by line and shows fav_goldstar_dm if any line exactly equals the
 * given name, otherwise fav_silverstar_dm.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.branotix.injustice2moves.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

class CheckFavorite {

    CheckFavorite(Context context, FragmentActivity fragmentActivity, String characterName) {

        Boolean isFavorite = false;
        ImageView favoritesStar = fragmentActivity.findViewById(R.id.moves_list_star);
        String receiveLine;


        try {
            // If the file does not exist yet, openFileInput throws FileNotFoundException, an
            // IOException, which is caught and leaves the star silver.
            FileInputStream fileInputStream = context.openFileInput("characterslistsco.dat");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            // Reads to the end even after a match; the comparison is case-sensitive and matches
            // whole lines only.
            while ((receiveLine = bufferedReader.readLine()) != null) {
                if (receiveLine.equals(characterName)) {
                    isFavorite = true;
                }
            }
            bufferedReader.close();
            fileInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (isFavorite) {
            favoritesStar.setImageResource(R.mipmap.fav_goldstar_dm);
        } else {
            favoritesStar.setImageResource(R.mipmap.fav_silverstar_dm);
        }
    }

} // end of class CheckFavorite
