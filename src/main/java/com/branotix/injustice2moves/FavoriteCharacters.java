package com.branotix.injustice2moves;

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

import com.branotix.injustice2moves.misc.FavoritesListAdapter;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Favorites page: lists the names saved in the favourites file, which AllCharacters' star
 * toggles rewrite. MainActivity hands later changes to its adapter when the pager settles.
 */
public class FavoriteCharacters extends Fragment {

    private FavoritesListAdapter favoritesListAdapter;
    private List<String> favoritesArray = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        readFavorites();

        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        favoritesListAdapter = new FavoritesListAdapter(favoritesArray);
        recyclerView.setAdapter(favoritesListAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        return view;
    }

    /**
     * Reads the favourites file the way AllCharacters does: one name a line, lines that read
     * exactly "TMNT" skipped, sorted. A missing file leaves the list empty.
     */
    private void readFavorites() {
        favoritesArray.clear();
        try {
            FileInputStream inputStream = getContext().openFileInput("characterslistsco.dat");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String favoriteLine;
            while ((favoriteLine = reader.readLine()) != null) {
                if (!favoriteLine.equals("TMNT"))
                    favoritesArray.add(favoriteLine);
            }
            reader.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Collections.sort(favoritesArray);
    }

    public FavoritesListAdapter getFavoritesListAdapter() {
        return favoritesListAdapter;
    }
}
