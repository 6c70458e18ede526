/*
 * Adapter for a character's power list. Each row comes from one of two parallel lists, chosen at
 * bind time by the static DisplayMoves.facingRight flag, and its layout depends on which of five
 * position arrays contains it. getItemViewType returns the position itself, so onCreateViewHolder
 * can run membership checks on the view type to pick a layout. onBindViewHolder repeats those
 * checks on the position to decide which fields to fill. The context saved in onCreateViewHolder
 * is read during binding, relying on RecyclerView creating a holder before it binds it.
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

class CharacterPowerAdapter extends RecyclerView.Adapter<CharacterPowerAdapter.ViewHolder> {
    /**
     * Set from the parent in onCreateViewHolder and used by onBindViewHolder to load the font
     * asset.
     */
    private Context context;
    /**
     * Starts as an empty list and is replaced by every constructor; getItemCount reads only data,
     * so dataLeft must hold at least as many rows for left-facing binds.
     */
    private List<MovesListItems> data = Collections.emptyList();
    private List<MovesListItems> dataLeft = Collections.emptyList();
    /**
     * Arrays of row positions; a position may appear in several, and the first match in each
     * method's check order decides how it is handled.
     */
    private int[] addMoves;
    private int[] barMoves;
    private int[] doubleMoves;
    private int[] doubleMovesBar;
    private int[] doubleAddMoves;

    /**
     * Looks up every view id any row layout can have; an id missing from the inflated layout
     * leaves its field null, so binding must touch only fields the chosen layout contains.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView barTitle;
        TextView bullet1;
        TextView bullet2;
        TextView description1;
        TextView description2;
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

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.move_name);
            barTitle = itemView.findViewById(R.id.moves_bar_title);
            bullet1 = itemView.findViewById(R.id.bullet1);
            bullet2 = itemView.findViewById(R.id.bullet2);
            description1 = itemView.findViewById(R.id.description1);
            description2 = itemView.findViewById(R.id.description2);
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

    /**
     * Takes barMoves before addMoves, unlike the field order. The two shorter constructors default
     * doubleMovesBar and doubleAddMoves to empty arrays, so their membership loops never match and
     * those row kinds are never picked.
     */
    CharacterPowerAdapter(List<MovesListItems> data, List<MovesListItems> dataLeft, int[] barMoves, int[] addMoves,
                          int[] doubleMoves) {
        this.data = data;
        this.dataLeft = dataLeft;
        this.barMoves = barMoves;
        this.addMoves = addMoves;
        this.doubleMoves = doubleMoves;
        this.doubleMovesBar = new int[]{};
        this.doubleAddMoves = new int[]{};
    }

    CharacterPowerAdapter(List<MovesListItems> data, List<MovesListItems> dataLeft, int[] barMoves, int[] addMoves,
                          int[] doubleMoves, int[] doubleMovesBar) {
        this.data = data;
        this.dataLeft = dataLeft;
        this.barMoves = barMoves;
        this.addMoves = addMoves;
        this.doubleMoves = doubleMoves;
        this.doubleMovesBar = doubleMovesBar;
        this.doubleAddMoves = new int[]{};
    }

    CharacterPowerAdapter(List<MovesListItems> data, List<MovesListItems> dataLeft, int[] barMoves, int[] addMoves,
                          int[] doubleMoves, int[] doubleMovesBar, int[] doubleAddMoves) {
        this.data = data;
        this.dataLeft = dataLeft;
        this.barMoves = barMoves;
        this.addMoves = addMoves;
        this.doubleMoves = doubleMoves;
        this.doubleMovesBar = doubleMovesBar;
        this.doubleAddMoves = doubleAddMoves;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for onBindViewHolder, which has no parent to read a context from.
        context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view;

        Boolean isBar = false;
        Boolean isAdditional = false;
        Boolean isDouble = false;
        Boolean isDoubleBar = false;
        Boolean isDoubleAdditional = false;

        // viewType equals the position (see getItemViewType), so these loops test whether this
        // row's position is listed in each array; for example, position 3 with addMoves {3, 7} and
        // no other array containing 3 sets only isAdditional.
        for (int bar : barMoves) {
            if (bar == viewType) {
                isBar = true;
            }
        }
        for (int additional : addMoves) {
            if (additional == viewType) {
                isAdditional = true;
            }
        }
        for (int num : doubleMoves) {
            if (num == viewType) {
                isDouble = true;
            }
        }
        for (int num : doubleMovesBar) {
            if (num == viewType) {
                isDoubleBar = true;
            }
        }
        for (int num : doubleAddMoves) {
            if (num == viewType) {
                isDoubleAdditional = true;
            }
        }

        // Checked in the order bar, additional, double, double bar, double additional, then the
        // plain three-icon layout.
        if (isBar) {
            view = inflater.inflate(R.layout.power_title_bar_recycler, parent, false);
            return new ViewHolder(view);
        } else if (isAdditional) {
            view = inflater.inflate(R.layout.power_additional_recycler, parent, false);
            return new ViewHolder(view);
        } else if (isDouble) {
            view = inflater.inflate(R.layout.power_double_recycler, parent, false);
            return new ViewHolder(view);
        } else if (isDoubleBar) {
            view = inflater.inflate(R.layout.power_double_title_bar, parent, false);
            return new ViewHolder(view);
        } else if (isDoubleAdditional) {
            view = inflater.inflate(R.layout.power_double_additional_recycler, parent, false);
            return new ViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.power_recycler, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MovesListItems movesListItems;
        Boolean isBar = false;
        Boolean isAdditional = false;
        Boolean isDouble = false;
        Boolean isDoubleBar = false;
        Boolean isDoubleAdditional = false;

        // The same position indexes both lists, so they must list moves in the same order.
        if (DisplayMoves.facingRight) {
            movesListItems = data.get(position);
        } else {
            movesListItems = dataLeft.get(position);
        }

        // Loaded from the app's assets on each bind and applied to the title, and to barTitle on
        // bar rows.
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        holder.title.setTypeface(type);

        // Repeats the membership checks, this time on the position, to choose which fields to
        // fill.
        for (int bar : barMoves) {
            if (bar == position) {
                isBar = true;
            }
        }
        for (int additional : addMoves) {
            if (additional == position) {
                isAdditional = true;
            }
        }
        for (int num : doubleMoves) {
            if (num == position) {
                isDouble = true;
            }
        }
        for (int num : doubleMovesBar) {
            if (num == position) {
                isDoubleBar = true;
            }
        }
        for (int num : doubleAddMoves) {
            if (num == position) {
                isDoubleAdditional = true;
            }
        }

        // Every layout must contain move_name, description1 and description2, since these are set
        // before the per-kind branch.
        holder.title.setText(movesListItems.moveTitle);
        holder.description1.setText(movesListItems.description1);
        holder.description2.setText(movesListItems.description2);

        // Checked in the order bar, then double or double additional, additional, double bar, then
        // plain; nine-icon kinds fill icon1 to icon9, and bar kinds also set their bar title.
        if (isBar) {
            holder.barTitle.setTypeface(type);
            holder.barTitle.setText(movesListItems.barTitle);
            holder.icon1.setImageResource(movesListItems.icon1);
            holder.icon2.setImageResource(movesListItems.icon2);
            holder.icon3.setImageResource(movesListItems.icon3);
        } else if (isDouble || isDoubleAdditional) {
            holder.icon1.setImageResource(movesListItems.icon1);
            holder.icon2.setImageResource(movesListItems.icon2);
            holder.icon3.setImageResource(movesListItems.icon3);
            holder.icon4.setImageResource(movesListItems.icon4);
            holder.icon5.setImageResource(movesListItems.icon5);
            holder.icon6.setImageResource(movesListItems.icon6);
            holder.icon7.setImageResource(movesListItems.icon7);
            holder.icon8.setImageResource(movesListItems.icon8);
            holder.icon9.setImageResource(movesListItems.icon9);
        } else if (isAdditional) {
            holder.add1.setImageResource(movesListItems.add1);
            holder.add2.setImageResource(movesListItems.add2);
            holder.add3.setImageResource(movesListItems.add3);
            holder.add4.setImageResource(movesListItems.add4);
            holder.add5.setImageResource(movesListItems.add5);
        } else if (isDoubleBar) {
            holder.barTitle.setTypeface(type);
            holder.barTitle.setText(movesListItems.barTitle);
            holder.icon1.setImageResource(movesListItems.icon1);
            holder.icon2.setImageResource(movesListItems.icon2);
            holder.icon3.setImageResource(movesListItems.icon3);
            holder.icon4.setImageResource(movesListItems.icon4);
            holder.icon5.setImageResource(movesListItems.icon5);
            holder.icon6.setImageResource(movesListItems.icon6);
            holder.icon7.setImageResource(movesListItems.icon7);
            holder.icon8.setImageResource(movesListItems.icon8);
            holder.icon9.setImageResource(movesListItems.icon9);
        } else {
            holder.icon1.setImageResource(movesListItems.icon1);
            holder.icon2.setImageResource(movesListItems.icon2);
            holder.icon3.setImageResource(movesListItems.icon3);
        }

        // description1 and description2 must be non-null because equals is called on them; an
        // empty string hides that line's bullet and text.
        if (movesListItems.description1.equals("")) {
            holder.bullet1.setVisibility(View.GONE);
            holder.description1.setVisibility(View.GONE);
        } else {
            holder.bullet1.setText(R.string.bullet_symbol);
            holder.description1.setText(movesListItems.description1);
        }

        if (movesListItems.description2.equals("")) {
            holder.bullet2.setVisibility(View.GONE);
            holder.description2.setVisibility(View.GONE);
        } else {
            holder.bullet2.setText(R.string.bullet_symbol);
            holder.description2.setText(movesListItems.description2);
        }
    }

    @Override
    public int getItemCount() {
        // Row count comes from the right-facing list only.
        return data.size();
    }

    /**
     * Giving each row its own view type means RecyclerView reuses a holder only for the same
     * position, and onCreateViewHolder can treat viewType as a position.
     */
    @Override
    public int getItemViewType(int position) {
        //every row gets its own view type, so the layout is chosen per position
        int viewType = position;
        return viewType;
    }

}
