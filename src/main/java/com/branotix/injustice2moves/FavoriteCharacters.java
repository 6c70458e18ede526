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

import java.util.ArrayList;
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

        // The same file, read by the same rule as the All Characters page.
        AllCharacters.updateFavoritesArray(getContext(), favoritesArray);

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

    public FavoritesListAdapter getFavoritesListAdapter() {
        return favoritesListAdapter;
    }
}
