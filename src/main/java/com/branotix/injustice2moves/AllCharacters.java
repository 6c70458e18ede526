/*
 * Shows a scrollable list of a fixed set of character names, handing the adapter both the names
 * and a sorted favorites list read from an app-private file. Each time the view is built, the
 * favorites list is refilled from that file, then a RecyclerView gets a vertical linear layout,
 * the adapter and a custom divider. The static loader can also refill a list owned by another
 * caller. onStop tells the adapter its data changed.
 */
package com.branotix.injustice2moves;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.misc.CharacterListAdapter;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AllCharacters extends Fragment {

    private CharacterListAdapter characterListAdapter;
    private String charactersStr [] = {"Aquaman", "Atom", "Atrocitus", "Bane", "Batman", "Black Adam", "Black Canary", "Black Manta", "Blue Beetle", "Brainiac", "Captain Cold", "Catwoman", "Cheetah", "Cyborg", "Darkseid", "Deadshot", "Doctor Fate", "Enchantress", "Firestorm", "Gorilla Grodd", "Green Arrow", "Green Lantern", "Harley Quinn", "Hellboy", "Joker", "Poison Ivy", "Raiden", "Red Hood", "Robin", "Scarecrow", "Starfire", "Sub-Zero", "Supergirl", "Superman", "Swamp Thing", "TMNT (Donatello)", "TMNT (Leonardo)", "TMNT (Michelangelo)", "TMNT (Raphael)", "The Flash", "Wonder Woman"};
    /**
     * Owned by this fragment and passed by reference to the adapter, so later refills of this same
     * list object are what the adapter sees.
     */
    private List<String> favoritesArray = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        //Update the favorite characters
        updateFavoritesArray(getContext(), favoritesArray);

        //Populate initial recycler
        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        // Declares that adapter changes won't resize the RecyclerView, which lets it skip relayout
        // on data updates.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        characterListAdapter = new CharacterListAdapter(charactersStr, favoritesArray);
        recyclerView.setAdapter(characterListAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        return view;
    }

    /**
     * Reads one name per line, skipping lines exactly equal to "TMNT". Clearing first stops
     * repeated calls from duplicating names. If the file is missing, the list ends empty; if a
     * read fails midway, it keeps the lines read so far. Either way the exception is only printed.
     */
    static void updateFavoritesArray(Context context, List<String> favoritesArray) {
        favoritesArray.clear();

        FileInputStream inputStream;
        try {
            inputStream = context.openFileInput("characterslistsco.dat");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String favoriteLine;
            while ((favoriteLine = reader.readLine()) != null) {
                if (!favoriteLine.equals("TMNT"))
                    favoritesArray.add(favoriteLine);
            }
            reader.close();
            inputStream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Case-sensitive natural String order, so "Black Adam" comes before "Blue Beetle".
        Collections.sort(favoritesArray);

    }

    public CharacterListAdapter getCharacterListAdapter() {
        return characterListAdapter;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // characterListAdapter is assigned only in onCreateView, so this assumes the view was
        // created before the fragment stops.
        characterListAdapter.notifyDataSetChanged();
    }

}
