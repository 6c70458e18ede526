/*
 * Shows the favorite character names in a list whose rows open DisplayMoves when tapped, in the
 * same way as the full character list. removeCharacterItem and addCharacterItem take batches of
 * names to drop or add and change the held list in place. They also send the matching RecyclerView
 * item notifications so that on-screen rows follow the list. Additions keep the list sorted and
 * reject names that are already present.
 */
package com.branotix.injustice2moves.misc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.DisplayMoves;
import com.branotix.injustice2moves.MainActivity;
import com.branotix.injustice2moves.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FavoritesListAdapter extends RecyclerView.Adapter<FavoritesListAdapter.ViewHolder>{

    /**
     * This list is held by reference, so changes made by the batch methods are visible to whoever
     * supplied it.
     */
    private List<String>                    favoritesArray;
    private Context                         context;

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView mTextView;
        ViewHolder(View v){
            super(v);
            mTextView = v.findViewById(R.id.listview_text);
        }
    }

    public FavoritesListAdapter(List<String> favoritesArray){
        this.favoritesArray = favoritesArray;
    }

    /**
     * For each name, every index holding it is reported as removed, using indices from before the
     * list changes, and then only its first occurrence is taken out. For example, removing [B]
     * from [A, B, C] reports index 1 and leaves [A, C].
     */
    public void removeCharacterItem(List<String> removeArray){
        for (int k = 0; k < removeArray.size(); k++){
            for (int j = 0; j < favoritesArray.size(); j++){
                if (removeArray.get(k).equals(favoritesArray.get(j))){
                    notifyItemRemoved(j);
                }
            }
            favoritesArray.remove(removeArray.get(k));
        }
    }

    /**
     * Each name is appended and then tested. If the list now holds any duplicate, the first equal
     * entry is removed again and no notification is sent. Otherwise the whole list is resorted and
     * the name's new index is reported, so adding B to [A, C] gives [A, B, C] and
     * notifyItemInserted(1).
     */
    public void addCharacterItem(List<String> addArray){
        for (int i = 0; i < addArray.size(); i++){
            favoritesArray.add(addArray.get(i));
            if (!findDuplicates()){
                Collections.sort(favoritesArray);
                for (int j = 0; j < favoritesArray.size(); j++){
                    if (addArray.get(i).equals(favoritesArray.get(j))){
                        notifyItemInserted(j);
                    }
                }
            }
            else{
                favoritesArray.remove(addArray.get(i));
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorites_list_details, parent, false);
        // Captured for use in binding and the click handler, so creation must precede any bind.
        context = parent.getContext();

        v.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                TextView textSelection = view.findViewById(R.id.listview_text);
                textSelection.setTextColor(Color.WHITE);
                view.setBackgroundResource(R.mipmap.char_select_highlight);
                MainActivity.characterSelectionCounter += 1;

                Intent intent = new Intent(context, DisplayMoves.class);
                intent.putExtra("characterSelected", textSelection.getText().toString());
                context.startActivity(intent);
            }
        });
        return new FavoritesListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position){
        // The font is loaded from assets again on every bind, and the colour and background are
        // reset so that a recycled row loses any highlight from an earlier tap.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        holder.mTextView.setTypeface(typeface);
        holder.mTextView.setText(favoritesArray.get(position));
        holder.mTextView.setTextColor(Color.BLACK);
        holder.itemView.setBackgroundResource(R.mipmap.movelist_background);
    }

    /**
     * The HashSet drops repeats, so a smaller size means a duplicate exists anywhere in the list,
     * not only for the name just added; for example [A, B, A] gives 2 < 3, so the result is true.
     */
    private Boolean findDuplicates(){
        // Create a new Set
        Set<String> s = new HashSet<String>(favoritesArray);

        // compare size of set and the array list
        if (s.size() < favoritesArray.size())
            return true;
        else
            return false;
    }

    @Override
    public int getItemCount(){ return favoritesArray.size(); }
}
