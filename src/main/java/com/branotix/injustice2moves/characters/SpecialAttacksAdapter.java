/*
 * Supplies a RecyclerView with move rows, choosing each row's layout and which icon views to fill
 * from the row's position alone. Because getItemViewType returns the position itself,
 * onCreateViewHolder receives the position as its view type and matches it against the index
 * arrays and superMove to pick one of six layouts. onBindViewHolder repeats the matches on the
 * position to decide which MovesListItems fields to copy into the holder. The static
 * DisplayMoves.facingRight flag picks between the two parallel lists at bind time, so flipping it
 * and calling notifyDataSetChanged redraws every row from the other list.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.DisplayMoves;
import com.branotix.injustice2moves.R;

import java.util.Collections;
import java.util.List;

class SpecialAttacksAdapter extends RecyclerView.Adapter<SpecialAttacksAdapter.ViewHolder> {
    /**
     * Rows used when DisplayMoves.facingRight is true; only its size feeds getItemCount, so
     * dataLeft needs at least as many entries or binding throws IndexOutOfBoundsException.
     */
    private List<MovesListItems> data = Collections.emptyList();
    /**
     * Rows used when facing left, read at the same positions as data, so both lists must follow
     * the same move order.
     */
    private List<MovesListItems> dataLeft = Collections.emptyList();
    /**
     * The single position that gets the title-bar layout with the bar_super_move string and three
     * icons.
     */
    private int superMove;
    /**
     * Each array lists row positions; a position found in none of them, and not equal to
     * superMove, gets the double_attacks layout. Arrays a constructor does not take are set to
     * empty, so their loops match nothing.
     */
    private int[] addMoves;
    private int[] barMoves;
    private int[] basic4;
    private int[] addDoubleMoves;
    /**
     * Captured in onCreateViewHolder and read in onBindViewHolder to load the font, which works
     * because RecyclerView creates a holder before binding it.
     */
    private Context context;

    /**
     * Variant with additional-move rows and the super-move bar only.
     */
    SpecialAttacksAdapter(List<MovesListItems> data, List<MovesListItems> dataLeft, int[] addMoves, int superMove) {
        this.data = data;
        this.dataLeft = dataLeft;
        this.superMove = superMove;
        this.addMoves = addMoves;
        this.barMoves = new int[]{};
        this.basic4 = new int[]{};
        this.addDoubleMoves = new int[]{};
    }

    /**
     * Variant that adds four-icon rows and double additional rows; barMoves stays empty.
     */
    SpecialAttacksAdapter(List<MovesListItems> data, List<MovesListItems> dataLeft, int[] addMoves, int superMove, int[] basic4, int[] addDoubleMoves) {
        this.data = data;
        this.dataLeft = dataLeft;
        this.superMove = superMove;
        this.addMoves = addMoves;
        this.basic4 = basic4;
        this.addDoubleMoves = addDoubleMoves;
        this.barMoves = new int[]{};
    }

    /**
     * Variant that adds nine-icon title-bar rows at the barMoves positions.
     */
    SpecialAttacksAdapter(List<MovesListItems> data, List<MovesListItems> dataLeft, int[] addMoves, int[] barMoves, int superMove) {
        this.data = data;
        this.dataLeft = dataLeft;
        this.superMove = superMove;
        this.addMoves = addMoves;
        this.barMoves = barMoves;
        this.basic4 = new int[]{};
        this.addDoubleMoves = new int[]{};
    }

    /**
     * The first test that matches wins, in the order addMoves, superMove, barMoves,
     * addDoubleMoves, basic4, then the default. For example, with addMoves {9, 10} and superMove
     * 18, view type 10 inflates additional_moves_recycler and 18 inflates
     * basic_attacks_title_bar_recycler.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        Boolean additionalMove = false;
        Boolean titleBar = false;
        Boolean basic4Icons = false;
        Boolean addDoubleMove = false;
        // Each loop scans its whole array rather than stopping at a match; a duplicate position
        // just sets the flag again.
        for (int i : addMoves) {
            if (i == viewType) {
                additionalMove = true;
            }
        }
        for (int i : barMoves) {
            if (i == viewType) {
                titleBar = true;
            }
        }
        for (int i : basic4) {
            if (i == viewType) {
                basic4Icons = true;
            }
        }
        for (int i : addDoubleMoves) {
            if (i == viewType) {
                addDoubleMove = true;
            }
        }
        if (additionalMove) {
            View view = inflater.inflate(R.layout.additional_moves_recycler, parent, false);
            return new ViewHolder(view);
        } else if (viewType == superMove) {
            View view = inflater.inflate(R.layout.basic_attacks_title_bar_recycler, parent, false);
            return new ViewHolder(view);
        } else if (titleBar) {
            View view = inflater.inflate(R.layout.double_attacks_title_bar_recycler, parent, false);
            return new ViewHolder(view);
        } else if (addDoubleMove) {
            View view = inflater.inflate(R.layout.double_additional_recycler, parent, false);
            return new ViewHolder(view);
        } else if (basic4Icons) {
            View view = inflater.inflate(R.layout.basic_attacks4_recycler, parent, false);
            return new ViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.double_attacks_recycler, parent, false);
            return new ViewHolder(view);
        }
    }

    /**
     * Tests run in the order superMove, barMoves, basic4, then addMoves, so superMove is checked
     * before addMoves here, while onCreateViewHolder checks addMoves first. addDoubleMoves is not
     * tested, so such a position binds through the nine-icon branch.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MovesListItems listItems;
        Boolean additionalMove = false;
        Boolean titleBar = false;
        Boolean basic4Icons = false;
        // The same position indexes whichever list the shared static flag selects.
        if (DisplayMoves.facingRight) {
            listItems = data.get(position);
        } else {
            listItems = dataLeft.get(position);
        }

        // Loaded from assets on each bind and applied to the title and, for bar rows, to barTitle.
        Typeface typeFaceInfo = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        holder.title.setTypeface(typeFaceInfo);

        for (int i : addMoves) {
            if (i == position) {
                additionalMove = true;
            }
        }
        for (int i : barMoves) {
            if (i == position) {
                titleBar = true;
            }
        }
        for (int i : basic4) {
            if (i == position) {
                basic4Icons = true;
            }
        }

        // title is set for every row, so each layout needs a move_name view or this call throws
        // NullPointerException.
        holder.title.setText(listItems.moveTitle);

        if (position == superMove) {
            holder.barTitle.setTypeface(typeFaceInfo);
            holder.barTitle.setText(R.string.bar_super_move);
            holder.icon1.setImageResource(listItems.icon1);
            holder.icon2.setImageResource(listItems.icon2);
            holder.icon3.setImageResource(listItems.icon3);
        } else if (titleBar) {
            holder.barTitle.setTypeface(typeFaceInfo);
            holder.barTitle.setText(listItems.barTitle);
            holder.icon1.setImageResource(listItems.icon1);
            holder.icon2.setImageResource(listItems.icon2);
            holder.icon3.setImageResource(listItems.icon3);
            holder.icon4.setImageResource(listItems.icon4);
            holder.icon5.setImageResource(listItems.icon5);
            holder.icon6.setImageResource(listItems.icon6);
            holder.icon7.setImageResource(listItems.icon7);
            holder.icon8.setImageResource(listItems.icon8);
            holder.icon9.setImageResource(listItems.icon9);
        } else if (basic4Icons) {
            holder.icon1.setImageResource(listItems.icon1);
            holder.icon2.setImageResource(listItems.icon2);
            holder.icon3.setImageResource(listItems.icon3);
            holder.icon4.setImageResource(listItems.icon4);
        } else if (!additionalMove) {
            // Default row: all nine icons.
            holder.icon1.setImageResource(listItems.icon1);
            holder.icon2.setImageResource(listItems.icon2);
            holder.icon3.setImageResource(listItems.icon3);
            holder.icon4.setImageResource(listItems.icon4);
            holder.icon5.setImageResource(listItems.icon5);
            holder.icon6.setImageResource(listItems.icon6);
            holder.icon7.setImageResource(listItems.icon7);
            holder.icon8.setImageResource(listItems.icon8);
            holder.icon9.setImageResource(listItems.icon9);
        } else {
            // Only additional-move rows reach this branch; they show the five add icons.
            holder.add1.setImageResource(listItems.add1);
            holder.add2.setImageResource(listItems.add2);
            holder.add3.setImageResource(listItems.add3);
            holder.add4.setImageResource(listItems.add4);
            holder.add5.setImageResource(listItems.add5);

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Giving every row its own view type means a holder is only reused for the same position,
     * which is what lets onCreateViewHolder match the position arrays.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView barTitle;
        ImageView icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, add1, add2, add3, add4, add5;

        /**
         * Looks up every view any layout might hold; ids absent from the inflated layout leave the
         * field null, so each bind branch may only touch fields its layout supplies.
         */
        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.move_name);
            barTitle = itemView.findViewById(R.id.moves_bar_title);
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
