/*
 * Builds the Character Power tab as a RecyclerView list handed to CharacterPowerAdapter.
 * onCreateView sets the activity's shared title, fetches the icon set and fills the index arrays
 * that classify each row. It then builds a right-facing and a left-facing list of rows and passes
 * both, with those arrays, to the adapter. Tapping any row flips the static
 * DisplayMoves.facingRight and redraws. The icon set and the index arrays must be assigned before
 * the list builders run, because the builders read them as fields.
 */
package com.branotix.injustice2moves.characters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.DisplayMoves;
import com.branotix.injustice2moves.R;

import java.util.ArrayList;
import java.util.List;

public class TMNTMPower extends Fragment {
    /**
     * Row positions that take the bar layout, the five-icon additional layout or the nine-icon
     * layouts; filled in onCreateView and read by both list builders.
     */
    int[] barMoves,addMoves,doubleMoves,doubleAddMoves;
    /**
     * Icon set from ButtonSelectionLayout; the numbers in the builders' local icon arrays are
     * indexes into this array.
     */
    private int[] icons;
    /**
     * Kept as a field so the click listener and setUserVisibleHint can redraw the list; null until
     * onCreateView runs.
     */
    private CharacterPowerAdapter characterPowerAdapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        String title = getString(R.string.char_michelangelo);
        // The title view is looked up on the hosting activity, not in rootView, so it is outside
        // this fragment's own layout.
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(title.toUpperCase());

        // The result is not stored; only the construction itself is used.
        new CheckFavorite(getContext(), getActivity(),
                getString(R.string.char_tmntmich));

        // Must be set before the adapter is built below, because the row builders look up
        // icons[...] in this field.
        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        int count = 1;
        // With count 1 the loop yields {0}, so only the first row is a bar move.
        barMoves = new int[count];
        for(int i = 0; i < barMoves.length; i++){
            barMoves[i] = i * (count);
        }

        int addCount = 6;
        // addCount/addCount is 1, so entries are 1+i: {1,2,3,4,5,6}, marking rows 1 to 6 as
        // additional moves.
        addMoves = new int[addCount];
        for(int i = 0; i < addMoves.length; i++){
            addMoves[i] = 1 + (i * (addCount/addCount));
        }

        // Empty arrays switch off the nine-icon branches of the builders, so no row here uses
        // them.
        doubleMoves = new int[0];

        // Tapping any row, whatever its position, flips the shared facing direction, swaps the
        // indicator image and redraws every row.
        RecyclerItemClickListener.OnItemClickListener leftHit = new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                ImageView playerOrientation = getActivity().findViewById(R.id.facing_direction);
                if(DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    playerOrientation.setImageResource(R.mipmap.player_facing_left);
                    characterPowerAdapter.notifyDataSetChanged();
                }else{
                    DisplayMoves.facingRight = true;
                    playerOrientation.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();
                }
            }
        };

        int[] tripleMoves = new int[0];
        doubleAddMoves = new int[0];

        // Both lists are built here, after icons and the index arrays are assigned; calling the
        // builders earlier would read null fields.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves,
                addMoves, doubleMoves, tripleMoves, doubleAddMoves);
        recyclerView.setAdapter(characterPowerAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), leftHit));
        return rootView;
    }

    /**
     * Builds the right-facing rows by walking power in order and taking icon indexes from cursor
     * p: 3 for a bar or plain row, 5 for an additional row, 9 for a double row. It also takes two
     * descriptions from cursor d for each row. Trace with these arrays: row 0 is the bar move and
     * takes icons 0..2, leaving p=3. Rows 1..6 are additional moves taking five each, so row 6
     * ends at icon 32 and p=33, the array's length.
     */
    private List<MovesListItems> getCharacterPower() {
        String[] barPower = new String[]{
                "Cheapskate"
        };

        String[] power = new String[]{
                "Straight Cruis'n",
                "• Cancel Cruis'n",
                "• Wicked Kickflip",
                "• Axle Slam",
                "• Close Axle Slam",
                "• Far Axle Slam",
                "• COWABUNGA",
       };

        // two descriptions per move
        String[] powerDescription = new String[]{
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", ""
        };

        // indexes into the icon set: three per bar move, five per additional move
        int[] icons = new int[]{
                0, 0, 7, 0, 0, 0, 0,
                2, 0, 0, 0, 0,
                5, 0, 0, 0, 0, 6, 0, 0, 0, 6, 3, 0, 0, 0, 6, 4, 0, 0, 0, 0, 8,
        };

        ArrayList<MovesListItems> moves = new ArrayList<MovesListItems>();

        // m, a and dm hold the position of the next expected entry in barMoves, addMoves and the
        // double arrays; p and d are cursors into icons and powerDescription.
        int m = 0;
        int a = 0;
        int dm = 0;
        int p = 0;
        int d = 0;
        for(int i = 0; i < power.length; i++){
            // The length check keeps an empty array from being indexed at [0].
            if(barMoves.length > 0 && i == barMoves[m]){
                moves.add(getCharacterPower(barPower[m],
                        power[i], icons[p], icons[p+1], icons[p+2],
                        powerDescription[d], powerDescription[d+1]));
                p += 3;
                // m stops at the last entry instead of running past the array; rows only increase,
                // so that entry never matches again.
                if(m < barMoves.length - 1){
                    m++;
                }
            }else if(addMoves.length > 0 && i == addMoves[a]){
                moves.add(getAdditionalCharacterPower(power[i],
                        icons[p], icons[p+1], icons[p+2], icons[p+3], icons[p+4],
                        powerDescription[d], powerDescription[d+1]));
                p += 5;
                // Same capping as m: a stays at 5 after row 6, the last additional move.
                if(a < addMoves.length - 1){
                    a++;
                }
            }else if(doubleMoves.length > 0 && i == doubleMoves[dm]){
                moves.add(getCharacterPower(power[i],
                        icons[p], icons[p+1], icons[p+2], icons[p+3],
                        icons[p+4], icons[p+5], icons[p+6], icons[p+7],
                        icons[p+8], powerDescription[d], powerDescription[d+1]));
                p += 9;
                if(dm < doubleMoves.length - 1){
                    dm++;
                }
            }else if(doubleAddMoves.length > 0 && i == doubleAddMoves[dm]){
                moves.add(getCharacterPower(power[i],
                        icons[p], icons[p+1], icons[p+2], icons[p+3],
                        icons[p+4], icons[p+5], icons[p+6], icons[p+7],
                        icons[p+8], powerDescription[d], powerDescription[d+1]));
                p += 9;
                if(dm < doubleAddMoves.length - 1){
                    dm++;
                }
            }else{
                // Plain three-icon row for a position in none of the arrays; with the arrays set
                // in onCreateView every row 0..6 is claimed above, so this branch is not reached
                // here.
                moves.add(getCharacterPower(power[i],
                        icons[p], icons[p+1], icons[p+2], powerDescription[d], powerDescription[d+1]));
                p += 3;
            }
            // Descriptions advance by two for every row whatever its kind, so powerDescription
            // needs 2 × power.length entries: 14 here.
            d+=2;
        }
        return moves;
    }

    /**
     * Same walk as getCharacterPower, over the same titles and descriptions. Its icon array
     * differs only in entries 22 and 27, which swap 3 and 4. As a result, Close Axle Slam ends
     * with index 4 and Far Axle Slam with index 3 in this list.
     */
    private List<MovesListItems> getCharacterPowerLeft() {
        String[] barPower = new String[]{
                "Cheapskate"
        };

        String[] power = new String[]{
                "Straight Cruis'n",
                "• Cancel Cruis'n",
                "• Wicked Kickflip",
                "• Axle Slam",
                "• Close Axle Slam",
                "• Far Axle Slam",
                "• COWABUNGA",
       };

        // two descriptions per move
        String[] powerDescription = new String[]{
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", ""
        };

        // indexes into the icon set: three per bar move, five per additional move
        int[] icons = new int[]{
                0, 0, 7, 0, 0, 0, 0,
                2, 0, 0, 0, 0,
                5, 0, 0, 0, 0, 6, 0, 0, 0, 6, 4, 0, 0, 0, 6, 3, 0, 0, 0, 0, 8,
        };

        ArrayList<MovesListItems> moves = new ArrayList<MovesListItems>();

        int m = 0;
        int a = 0;
        int dm = 0;
        int p = 0;
        int d = 0;
        for(int i = 0; i < power.length; i++){
            if(barMoves.length > 0 && i == barMoves[m]){
                moves.add(getCharacterPower(barPower[m],
                        power[i], icons[p], icons[p+1], icons[p+2],
                        powerDescription[d], powerDescription[d+1]));
                p += 3;
                if(m < barMoves.length - 1){
                    m++;
                }
            }else if(addMoves.length > 0 && i == addMoves[a]){
                moves.add(getAdditionalCharacterPower(power[i],
                        icons[p], icons[p+1], icons[p+2], icons[p+3], icons[p+4],
                        powerDescription[d], powerDescription[d+1]));
                p += 5;
                if(a < addMoves.length - 1){
                    a++;
                }
            }else if(doubleMoves.length > 0 && i == doubleMoves[dm]){
                moves.add(getCharacterPower(power[i],
                        icons[p], icons[p+1], icons[p+2], icons[p+3],
                        icons[p+4], icons[p+5], icons[p+6], icons[p+7],
                        icons[p+8], powerDescription[d], powerDescription[d+1]));
                p += 9;
                if(dm < doubleMoves.length - 1){
                    dm++;
                }
            }else if(doubleAddMoves.length > 0 && i == doubleAddMoves[dm]){
                moves.add(getCharacterPower(power[i],
                        icons[p], icons[p+1], icons[p+2], icons[p+3],
                        icons[p+4], icons[p+5], icons[p+6], icons[p+7],
                        icons[p+8], powerDescription[d], powerDescription[d+1]));
                p += 9;
                if(dm < doubleAddMoves.length - 1){
                    dm++;
                }
            }else{
                moves.add(getCharacterPower(power[i],
                        icons[p], icons[p+1], icons[p+2], powerDescription[d], powerDescription[d+1]));
                p += 3;
            }
            d+=2;
        }
        return moves;
    }

    /**
     * Bar row: barTitle carries the bar-move name and moveTitle the move. i1..i3 are indexes into
     * the icons field, not resource ids, so an index at or past icons.length throws
     * ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getCharacterPower(String powerTitle, String powerName,
                                          int i1, int i2, int i3, String ref1, String ref2) {
        MovesListItems power = new MovesListItems();
        power.barTitle = powerTitle;
        power.moveTitle = powerName;
        power.icon1 = icons[i1];
        power.icon2 = icons[i2];
        power.icon3 = icons[i3];
        power.description1 = ref1;
        power.description2 = ref2;
        return power;
    }

    /**
     * Plain row: like the bar builder but leaves barTitle unset.
     */
    private MovesListItems getCharacterPower(String powerName,
                                           int i1, int i2, int i3, String ref1, String ref2) {
        MovesListItems power = new MovesListItems();
        power.moveTitle = powerName;
        power.icon1 = icons[i1];
        power.icon2 = icons[i2];
        power.icon3 = icons[i3];
        power.description1 = ref1;
        power.description2 = ref2;
        return power;
    }

    /**
     * Writes its five looked-up icons into add1..add5 rather than the iconN fields.
     */
    private MovesListItems getAdditionalCharacterPower(String powerName,
                                                       int i1, int i2, int i3, int i4, int i5,
                                                       String ref1, String ref2) {
        MovesListItems power = new MovesListItems();
        power.moveTitle = powerName;
        power.add1 = icons[i1];
        power.add2 = icons[i2];
        power.add3 = icons[i3];
        power.add4 = icons[i4];
        power.add5 = icons[i5];
        power.description1 = ref1;
        power.description2 = ref2;
        return power;
    }

    /**
     * Nine-icon row used by both double branches; fills icon1..icon9 from consecutive index
     * arguments.
     */
    private MovesListItems getCharacterPower(String powerName,
                                           int i1, int i2, int i3, int i4, int i5,
                                           int i6, int i7, int i8, int i9, String ref1, String ref2) {
        MovesListItems power = new MovesListItems();
        power.moveTitle = powerName;
        power.icon1 = icons[i1];
        power.icon2 = icons[i2];
        power.icon3 = icons[i3];
        power.icon4 = icons[i4];
        power.icon5 = icons[i5];
        power.icon6 = icons[i6];
        power.icon7 = icons[i7];
        power.icon8 = icons[i8];
        power.icon9 = icons[i9];
        power.description1 = ref1;
        power.description2 = ref2;
        return power;
    }

    /**
     * Redraws when the tab comes into view, so rows are drawn against the current
     * DisplayMoves.facingRight; the null check covers calls made before onCreateView has built the
     * adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && characterPowerAdapter != null){
            characterPowerAdapter.notifyDataSetChanged();
        }
    }
}
