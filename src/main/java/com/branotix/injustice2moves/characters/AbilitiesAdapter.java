/*
 * Binds MovesListItems rows to the abilities_recycler layout: a title in a font loaded from the
 * app assets and two description lines.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.R;

import java.util.Collections;
import java.util.List;

class AbilitiesAdapter extends RecyclerView.Adapter<AbilitiesAdapter.ViewHolder> {

    private List<MovesListItems> data = Collections.emptyList();
    private Context context;
    
    AbilitiesAdapter(List<MovesListItems> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Stored so onBindViewHolder can reach the assets; it is set only here, so binding depends
        // on a holder having been created first.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.abilities_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        MovesListItems items = data.get(position);

        // The font file is loaded again on every bind.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");

        viewHolder.title.setTypeface(typeface);

        viewHolder.title.setText(items.moveTitle);

        viewHolder.desc1.setText(items.description1);
        viewHolder.desc2.setText(items.description2);
    }

    /**
     * Returning the position gives every row its own view type, so a holder is never reused for a
     * row at another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Holds the three TextViews of one row, so binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, desc1, desc2;

        ViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.move_name);
            desc1 = itemView.findViewById(R.id.description1);
            desc2 = itemView.findViewById(R.id.description2);
        }
    }

}
