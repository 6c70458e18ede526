/*
 * Fills a RecyclerView with rows for one character's basic attacks, choosing a row layout by
 * position and binding icons and bar titles to it. getItemViewType returns the position itself, so
 * onCreateViewHolder and onBindViewHolder both test the same position against the addMoves, basic4
 * and doublesMoves arrays and against offsets from jumpAttacks and jumpAttacksReplacement. Rows
 * come from data or dataLeft depending on the static DisplayMoves.facingRight flag, so a caller
 * that flips the flag and calls notifyDataSetChanged gets the other list. The three constructors
 * differ only in which position arrays are filled and whether the bar offsets are shifted.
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

class BasicAttacksAdapter extends RecyclerView.Adapter<BasicAttacksAdapter.ViewHolder> {

    /**
     * Right-facing and left-facing rows, read at the same position; the item count comes from data
     * alone, so dataLeft needs at least data.size() entries or facing left throws on the higher
     * positions.
     */
    private List<MovesListItems> data = Collections.emptyList();
    private List<MovesListItems> dataLeft = Collections.emptyList();
    /**
     * Captured in onCreateViewHolder and used in onBindViewHolder to load the font, which works
     * because RecyclerView always creates a holder before binding it.
     */
    private Context context;

    /**
     * Position of the air bar row; the throws, bounce and quick bars and the double rows are
     * placed from jumpAttacksReplacement instead.
     */
    private int jumpAttacks;
    /**
     * Equals jumpAttacks, or jumpAttacks plus extraDoubles when a constructor flag asks for the
     * shift.
     */
    private int jumpAttacksReplacement;
    private int [] addMoves;
    private int [] basic4;

    private int [] doublesMoves;


    /**
     * Looks up every view any row layout might hold; findViewById returns null for views absent
     * from the inflated layout, so bind code may only touch views the row's chosen layout
     * provides.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title, barTitle;
        public ImageView icon1;
        public ImageView icon2;
        public ImageView icon3;
        public ImageView icon4;
        public ImageView icon5;
        public ImageView icon6;
        public ImageView icon7;
        public ImageView icon8;
        public ImageView icon9;
        public ImageView add1;
        public ImageView add2;
        public ImageView add3;
        public ImageView add4;
        public ImageView add5;

        ViewHolder(View content) {
            super(content);

            title = content.findViewById(R.id.move_name);
            barTitle = content.findViewById(R.id.moves_bar_title);

            // Original icons
            icon1 = content.findViewById(R.id.icon1);
            icon2 = content.findViewById(R.id.icon2);
            icon3 = content.findViewById(R.id.icon3);

            icon4 = content.findViewById(R.id.icon4);
            icon5 = content.findViewById(R.id.icon5);
            icon6 = content.findViewById(R.id.icon6);

            icon7 = content.findViewById(R.id.icon7);
            icon8 = content.findViewById(R.id.icon8);
            icon9 = content.findViewById(R.id.icon9);

            // Additional moves icons
            add1 = content.findViewById(R.id.add1);
            add2 = content.findViewById(R.id.add2);
            add3 = content.findViewById(R.id.add3);
            add4 = content.findViewById(R.id.add4);
            add5 = content.findViewById(R.id.add5);
        }
    }

    // Constructor for normal order
    BasicAttacksAdapter(List<MovesListItems> data, List<MovesListItems> dataLeft, int [] addMoves, int jumpAttacks){
        this.data = data;
        this.dataLeft = dataLeft;
        this.addMoves = addMoves;
        this.jumpAttacks = jumpAttacks;

        // Empty arrays make the membership loops find nothing, and with no shift every bar offset
        // is counted from jumpAttacks.
        basic4 = new int[] {};

        doublesMoves = new int[]{};
        jumpAttacksReplacement = jumpAttacks;
    }

    // Constructor for order when you have double moves
    BasicAttacksAdapter(List<MovesListItems> data, List<MovesListItems> dataLeft, int [] addMoves, int jumpAttacks, int [] doublesMoves, Boolean basic4, int extraDoubles){
        this.data = data;
        this.dataLeft = dataLeft;
        this.addMoves = addMoves;
        this.jumpAttacks = jumpAttacks;

        // The Boolean parameter named basic4 shadows the field, so the field is set through this
        // and stays empty; the flag only decides the shift below.
        this.basic4 = new int[] {};

        this.doublesMoves = doublesMoves;

        // With jumpAttacks 17 and extraDoubles 2, the air bar stays at 17 while the throws bar
        // moves from 20 to 22 and the quick bar from 24 to 26.
        if(basic4){
            jumpAttacksReplacement = jumpAttacks + extraDoubles;
        }
        else{
            jumpAttacksReplacement = jumpAttacks;
        }
    }

    // Constructor for 4-button characters with shifted jump attacks
    BasicAttacksAdapter(List<MovesListItems> data, List<MovesListItems> dataLeft, int [] addMoves, int[] basic4, int jumpAttacks, Boolean basic4shifted, int extraDoubles){
        this.data = data;
        this.dataLeft = dataLeft;
        this.addMoves = addMoves;
        this.basic4 = basic4;
        this.jumpAttacks = jumpAttacks;

        doublesMoves = new int[]{};

        // Same shift rule as the double-moves constructor, but here the basic4 array is kept and
        // doublesMoves stays empty.
        if(basic4shifted){
            jumpAttacksReplacement = jumpAttacks + extraDoubles;
        }
        else{
            jumpAttacksReplacement = jumpAttacks;
        }
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view;

        //check if position is an additional moves move
        Boolean isAddMove = false;

        // The view type is the position, so these loops ask whether this row's position is listed;
        // there is no early exit, and an empty array leaves the flag false.
        for(int add : addMoves){
            if(viewType == add){
                isAddMove = true;
            }
        }

        Boolean isBasic4Move = false;

        for(int add : basic4){
            if(viewType == add){
                isBasic4Move = true;
            }
        }

        Boolean isDoubleMove = false;

        for(int doubles : doublesMoves){
            if(viewType == doubles){
                isDoubleMove = true;
            }
        }

        //if additional basic attacks move
        if(isAddMove){
            view = inflater.inflate(R.layout.additional_moves_recycler, parent, false);
        }
        // if bar is at top
        else if(viewType == jumpAttacks || viewType == jumpAttacksReplacement +7){
            view = inflater.inflate(R.layout.basic_attacks_title_bar_recycler, parent, false);
        }
        //all "others"
        else {
            // Listed double moves take the plain double layout; otherwise offsets +3 and +5 get
            // the double layout with a bar title and +4 and +6 the plain one. With jumpAttacks 17
            // and no shift, 20 and 22 are titled double rows, 21 and 23 plain ones, and 17 and 24
            // bar rows.
            if(isDoubleMove){
                view = inflater.inflate(R.layout.double_attacks_recycler, parent, false);
            }
            else if( !(viewType == jumpAttacksReplacement +3 || viewType == jumpAttacksReplacement +5) ){
                if( !(viewType == jumpAttacksReplacement +4 || viewType == jumpAttacksReplacement +6) ){
                    if(isBasic4Move){
                        view = inflater.inflate(R.layout.basic_attacks4_recycler, parent, false);
                    }
                    else {
                        view = inflater.inflate(R.layout.basic_attacks_recycler, parent, false);
                    }
                }
                else{
                    view = inflater.inflate(R.layout.double_attacks_recycler, parent, false);
                }
            }
            else{
                view = inflater.inflate(R.layout.double_attacks_title_bar_recycler, parent, false);
            }
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MovesListItems items;

        // Reading the static flag at bind time is what lets a notifyDataSetChanged call redraw
        // every row from the other list.
        if (DisplayMoves.facingRight) {
            items = data.get(position);
        }
        else{
            items = dataLeft.get(position);
        }

        // The font is loaded from the app's assets on each bind and applied to the move name and,
        // further down, to any bar title.
        Typeface raleway = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        holder.title.setTypeface(raleway);

        //check if position is an additional moves move
        Boolean isAddMove = false;

        for(int add : addMoves){
            if(add == position){
                isAddMove = true;
            }
        }

        Boolean isBasic4Move = false;

        // The loop variable shadows the field only inside the loop body; the array being walked is
        // the field.
        for(int basic4 : basic4){
            if(basic4 == position){
                isBasic4Move = true;
            }
        }

        Boolean isDoubleMove = false;

        for(int doubles : doublesMoves){
            if(doubles == position){
                isDoubleMove = true;
            }
        }

        holder.title.setText(items.moveTitle);

        //additional and basic4 moves have their own icon rows
        if (isAddMove || isBasic4Move) {
            if(isBasic4Move) {
                holder.icon1.setImageResource(items.icon1);
                holder.icon2.setImageResource(items.icon2);
                holder.icon3.setImageResource(items.icon3);
                holder.icon4.setImageResource(items.icon4);
            }else{
                holder.add1.setImageResource(items.add1);
                holder.add2.setImageResource(items.add2);
                holder.add3.setImageResource(items.add3);
                holder.add4.setImageResource(items.add4);
                holder.add5.setImageResource(items.add5);
            }
        }
        else{
            holder.icon1.setImageResource(items.icon1);
            holder.icon2.setImageResource(items.icon2);
            holder.icon3.setImageResource(items.icon3);
        }

        if (position == jumpAttacks)
        {
            holder.barTitle.setTypeface(raleway);
            holder.barTitle.setText(R.string.bar_air);
        }
        // Listed double moves skip the throws and bounce titles, matching onCreateViewHolder,
        // which gives them the plain double layout rather than the titled one.
        if (!isDoubleMove){
            if (position == jumpAttacksReplacement +3)
            {
                holder.barTitle.setTypeface(raleway);
                holder.barTitle.setText(R.string.bar_throws);
            }
        }
        if (!isDoubleMove){
            if (position == jumpAttacksReplacement +5)
            {
                holder.barTitle.setTypeface(raleway);
                holder.barTitle.setText(R.string.bar_bounce);
            }
        }
        // These are the same rows onCreateViewHolder gave a double layout, so they fill six more
        // icons; other rows leave icon5 to icon9 unset.
        if (isDoubleMove
                || position == jumpAttacksReplacement +3
                || position == jumpAttacksReplacement +4
                || position == jumpAttacksReplacement +5
                || position == jumpAttacksReplacement +6){
            holder.icon4.setImageResource(items.icon4);
            holder.icon5.setImageResource(items.icon5);
            holder.icon6.setImageResource(items.icon6);
            holder.icon7.setImageResource(items.icon7);
            holder.icon8.setImageResource(items.icon8);
            holder.icon9.setImageResource(items.icon9);
        }
        if (position == jumpAttacksReplacement +7){
            holder.barTitle.setTypeface(raleway);
            holder.barTitle.setText(R.string.bar_quick);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the right-facing list only.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means RecyclerView only reuses a holder for the same
        // position, so a recycled row always has the layout its position needs.
        return position;
    }
}
