/*
 * Shows a list of moves in a RecyclerView, giving each row one of four layouts: additional moves,
 * a title bar, double additional moves, or a plain double attack row. The position arrays passed
 * to a constructor pick the layout. getItemViewType returns the position itself, so
 * onCreateViewHolder gets the row index as viewType and checks it against those arrays.
 * onBindViewHolder then reads the item from data or dataLeft according to the shared
 * DisplayMoves.facingRight flag, and it fills only the views that row's branch uses. The row count
 * comes from data, so dataLeft needs at least as many items.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.DisplayMoves;
import com.branotix.injustice2moves.R;

import java.util.Collections;
import java.util.List;

//Adapter for Recycler View class used for Double Attacks and Additional moves
class ComboAttacksAdapter extends RecyclerView.Adapter<ComboAttacksAdapter.ViewHolder>{
    /**
     * Items shown when DisplayMoves.facingRight is true; its size is the row count.
     */
    private List<MovesListItems> data = Collections.emptyList();
    /**
     * Items shown when facing left, read at the same positions as data.
     */
    private List<MovesListItems> dataLeft = Collections.emptyList();
    /**
     * Set in onCreateViewHolder and used in onBindViewHolder to load the font, so a bind relies on
     * a holder having been created first, which RecyclerView always does.
     */
    private Context context;
    /**
     * Row positions that get the additional moves layout and bind add1 to add5.
     */
    private int[] addMoves;
    /**
     * Row positions that get the title bar layout and bind barTitle plus icon1 to icon9.
     */
    private int[] barMoves;
    /**
     * Row positions that get the double additional layout; binding treats them like plain rows.
     */
    private int[] doubleAddMoves;

    // Moves for both facing directions and the positions of the additional, title bar and double additional rows
    ComboAttacksAdapter(List<MovesListItems> data, List<MovesListItems> dataLeft, int[] addMoves){
        this.data = data;
        this.dataLeft = dataLeft;
        this.addMoves = addMoves;
        // Empty arrays rather than null, so the for-each loops over them run zero times instead of
        // failing.
        this.barMoves = new int[0];
        this.doubleAddMoves = new int[0];
    }
    /**
     * Adds title bar positions but still has no double additional rows.
     */
    ComboAttacksAdapter(List<MovesListItems> data, List<MovesListItems> dataLeft, int[] addMoves, int[] barMoves){
        this.data = data;
        this.dataLeft = dataLeft;
        this.addMoves = addMoves;
        this.barMoves = barMoves;
        this.doubleAddMoves = new int[0];
    }
    ComboAttacksAdapter(List<MovesListItems> data, List<MovesListItems> dataLeft, int[] addMoves, int[] barMoves, int[] doubleAddMoves){
        this.data = data;
        this.dataLeft = dataLeft;
        this.addMoves = addMoves;
        this.barMoves = barMoves;
        this.doubleAddMoves = doubleAddMoves;
    }

    // Inflate the layout when view holder created
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        Boolean isAddMove = false;
        Boolean isBarTitle = false;
        Boolean isDoubleAdd = false;

        // Since getItemViewType returns the position, viewType is the row index here. A position
        // found in more than one array takes the first match in the order additional, bar, double
        // additional. For example, a 3 in both addMoves and barMoves gets the additional layout.
        for(int addid : addMoves) {
            if(viewType == addid){
                isAddMove = true;
            }
        }
        for(int barid : barMoves) {
            if(viewType == barid){
                isBarTitle = true;
            }
        }
        for(int dblAdd : doubleAddMoves) {
            if(viewType == dblAdd){
                isDoubleAdd = true;
            }
        }


        View view;
        if(isAddMove){
            view = inflater.inflate(R.layout.additional_moves_recycler, parent, false);
            return new ViewHolder(view);
        }
        else if(isBarTitle){
            view = inflater.inflate(R.layout.double_attacks_title_bar_recycler, parent, false);
            return new ViewHolder(view);
        }
        else if(isDoubleAdd){
            view = inflater.inflate(R.layout.double_additional_recycler, parent, false);
            return new ViewHolder(view);
        }
        else
        {
            // Any position that is in none of the arrays gets the plain double attack layout.
            view = inflater.inflate(R.layout.double_attacks_recycler, parent, false);
            return new ViewHolder(view);
        }


    }

    // Bind data
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Get current position of item in recycler view to bind data and assign values from list
        MovesListItems current;
        // The flag is read again on every bind, so a change of facing shows once rows are rebound.
        if(DisplayMoves.facingRight){
            current = data.get(position);
        }
        else{
            current = dataLeft.get(position);
        }

        //Check if position in array of additional moves or title bar moves
        Boolean isAddMove = false;
        Boolean isBarTitle = false;

        // doubleAddMoves is not checked here, so those rows fall to the final branch and bind
        // icon1 to icon9 like plain rows.
        for(int addid : addMoves) {
            if(addid == position){
                isAddMove = true;
            }
        }
        for(int barid : barMoves) {
            if(barid == position){
                isBarTitle = true;
            }
        }

        //Create typeface for font
        Typeface ralewaySemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");

        //Set Title for combo and change Typeface
        holder.title.setTypeface(ralewaySemiBold);
        // Title is set for every kind of row, so each of the four layouts needs a move_name view.
        holder.title.setText(current.moveTitle);

        //Check if add move, and if so, just add icons, if not then do the rest
        if(isAddMove){
            // On these rows only add1 to add5 are set; the bar title and icon fields are left
            // alone.
            holder.add1.setImageResource(current.add1);
            holder.add2.setImageResource(current.add2);
            holder.add3.setImageResource(current.add3);
            holder.add4.setImageResource(current.add4);
            holder.add5.setImageResource(current.add5);
        }
        else if (isBarTitle) {
            holder.barTitle.setTypeface(ralewaySemiBold);
            holder.barTitle.setText(current.barTitle);
            holder.icon1.setImageResource(current.icon1);
            holder.icon2.setImageResource(current.icon2);
            holder.icon3.setImageResource(current.icon3);
            holder.icon4.setImageResource(current.icon4);
            holder.icon5.setImageResource(current.icon5);
            holder.icon6.setImageResource(current.icon6);
            holder.icon7.setImageResource(current.icon7);
            holder.icon8.setImageResource(current.icon8);
            holder.icon9.setImageResource(current.icon9);
        }
        else {
            //Add icons to icon views
            holder.icon1.setImageResource(current.icon1);
            holder.icon2.setImageResource(current.icon2);
            holder.icon3.setImageResource(current.icon3);
            holder.icon4.setImageResource(current.icon4);
            holder.icon5.setImageResource(current.icon5);
            holder.icon6.setImageResource(current.icon6);
            holder.icon7.setImageResource(current.icon7);
            holder.icon8.setImageResource(current.icon8);
            holder.icon9.setImageResource(current.icon9);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Row count follows data only; when facing left, dataLeft.get is called with the same
        // positions.
        return data.size();
    }

    // Allow different view types
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type. This lets the position arrays pick a layout per row,
        // and RecyclerView only reuses a holder for a row at the same position.
        return position;
    }

    // Stores and recycles views as they are scrolled off screen
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView barTitle;
        ImageView icon1;
        ImageView icon2;
        ImageView icon3;
        ImageView icon4;
        ImageView icon5;
        ImageView icon6;
        ImageView icon7;
        ImageView icon8;
        ImageView icon9;
        ImageView add1;
        ImageView add2;
        ImageView add3;
        ImageView add4;
        ImageView add5;

        /**
         * Looks up every view that any of the four layouts might hold. findViewById returns null
         * for an id absent from the inflated layout, so a field is usable only where that row's
         * layout has it.
         */
        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById((R.id.move_name));
            barTitle = itemView.findViewById((R.id.moves_bar_title));
            icon1 = itemView.findViewById(R.id.icon1);
            icon2 = itemView.findViewById(R.id.icon2);
            icon3 = itemView.findViewById(R.id.icon3);
            icon4 = itemView.findViewById(R.id.icon4);
            icon5 = itemView.findViewById(R.id.icon5);
            icon6 = itemView.findViewById(R.id.icon6);
            icon7 = itemView.findViewById(R.id.icon7);
            icon8 = itemView.findViewById(R.id.icon8);
            icon9 = itemView.findViewById(R.id.icon9);
            add1 = itemView.findViewById(R.id.add1);
            add2 = itemView.findViewById(R.id.add2);
            add3 = itemView.findViewById(R.id.add3);
            add4 = itemView.findViewById(R.id.add4);
            add5 = itemView.findViewById(R.id.add5);

        }
    }
}
