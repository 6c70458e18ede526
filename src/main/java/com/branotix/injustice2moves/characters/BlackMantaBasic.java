/*
 * Builds the Black Manta basic-attacks screen. It sets the host activity's title, creates a
 * CheckFavorite and fills a RecyclerView with right-facing and left-facing row lists. Each list
 * walks the move names and reads icon indices from a flat table: positions in addMoves take 5
 * indices, positions derived from jumpAttacks take 9, and the rest take 3, each resolved through
 * icons from ButtonSelectionLayout. Tapping a row flips the shared DisplayMoves.facingRight flag
 * and refreshes the adapter, and becoming visible refreshes it too.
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

public class BlackMantaBasic extends Fragment {

    /**
     * icons holds the button images the table indices point into; addMoves lists the
     * additional-move positions in ascending order; jumpAttacks is a move position that the list
     * builders offset from.
     */
    private int[] icons, addMoves;
    private int jumpAttacks;

    private BasicAttacksAdapter basicAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.character_list_recycler,container,false);

        String blackmanta = getString(R.string.char_blackmanta);
        // The title view is in the host activity's layout, so it is looked up through
        // getActivity().
        TextView txtTitle = getActivity().findViewById(R.id.character_title);
        txtTitle.setText(blackmanta.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), blackmanta);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // icons must be loaded before the lists below are built, because each row helper indexes
        // into it.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Positions 9 to 11 and 13 to 15 are the "• Meter Burn", "• Delay" and "• Cancel" rows
        // under Water Pressure and Diving Daggers.
        addMoves = new int[]{9,10,11,13,14,15};
        // 17 is Cutting Away; the loops use positions 20 to 23 from it, Back Throw through the
        // second Diving Daggers, as nine-icon rows.
        jumpAttacks = 17;
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(),
                addMoves, jumpAttacks);
        recyclerView.setAdapter(basicAttacksAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
            // A tap on any row toggles the shared direction flag, swaps the arrow image in the
            // activity and rebinds all rows.
            @Override public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    basicAttacksAdapter.notifyDataSetChanged();
                }else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    private List<MovesListItems> getBasicAttacks(){
        List<MovesListItems> basicAttacks = new ArrayList<>();
        String[] move = {"Side Slice",
                "Precise Puncture",
                "Low Strike",
                "Gutted Deep",
                "Stingray Stomp",
                "Aqua-Lunge",
                "Rising Dagger",
                "Barracuda Bash",
                "Water Pressure",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Diving Daggers",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Low Laser Blast",
                "Cutting Away",
                "Deep Sea Stab",
                "Manta Beam",
                "Back Throw",
                "Forward Throw",
                "Water Pressure",
                "Diving Daggers",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"
        };

        // Indices into icons: 5 per additional move, 9 per bounce cancel, 3 for every other move
        int[] icon = {
                0,0,5,3,13,5,2,13,5,0,0,6,
                3,13,6,4,13,6,2,13,6,0,0,8,
                3,13,8,0,0,0,0,12,0,0,0,14,
                8,4,4,15,3,3,4,13,8,0,0,0,
                0,12,0,0,0,14,8,4,4,15,3,3,
                2,13,8,1,13,5,1,13,6,1,13,8,
                0,0,0,0,9,15,5,13,8,9,13,4,
                15,4,13,5,13,8,0,0,3,3,12,15,
                2,3,12,0,0,4,4,12,15,2,4,12,
                4,4,12,1,13,12,3,13,12
        };

        // w is the read cursor into icon and x points at the next expected addMoves entry.
        int w = 0;
        int x = 0;
        // The table must hold 6×5 + 4×9 + 17×3 = 117 entries for these 27 moves. Trace: m=0 to 8
        // read three each, so m=9 starts at w=27 and reads 0,0,0,0,12; by m=20 w is 72, and Back
        // Throw reads icon[72..80] = 0,0,0,0,9,15,5,13,8.
        for (int m=0; m < move.length; m++){
            if (m == addMoves[x]){
                basicAttacks.add(getAdditionalBasicAttacks(move[m], icon[w], icon[w +1],
                        icon[w +2],icon[w +3], icon[w +4]));
                w+=5;
                // x stops at the last index so addMoves[x] stays in bounds; after m=15 it keeps
                // comparing against 15, which no later m equals.
                if (x < addMoves.length-1)
                    x++;
            }else if (m >= jumpAttacks+3 && m <= jumpAttacks+6) {
                basicAttacks.add(getBounceCancels(move[m], icon[w], icon[w + 1], icon[w + 2],
                        icon[w + 3], icon[w + 4], icon[w + 5], icon[w + 6], icon[w + 7], icon[w + 8]));
                w+=9;
            }else{
                basicAttacks.add(getBasicAttacks(move[m], icon[w], icon[w + 1], icon[w + 2]));
                w+=3;
            }
        }
        return basicAttacks;
    }

    private List<MovesListItems> getBasicAttacksLeft(){
        List<MovesListItems> basicAttacks = new ArrayList<>();
        String[] move = {"Side Slice",
                "Precise Puncture",
                "Low Strike",
                "Gutted Deep",
                "Stingray Stomp",
                "Aqua-Lunge",
                "Rising Dagger",
                "Barracuda Bash",
                "Water Pressure",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Diving Daggers",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Low Laser Blast",
                "Cutting Away",
                "Deep Sea Stab",
                "Manta Beam",
                "Back Throw",
                "Forward Throw",
                "Water Pressure",
                "Diving Daggers",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"
        };

        // This table has the same length and row layout as icon in getBasicAttacks, with some 3
        // and 4 entries exchanged, e.g. Precise Puncture reads 4,13,5 here and 3,13,5 there.
        int[] reverse_icon = {
                0,0,5,4,13,5,2,13,5,0,0,6,
                4,13,6,3,13,6,2,13,6,0,0,8,
                4,13,8,0,0,0,0,12,0,0,0,14,
                8,4,4,15,3,3,3,13,8,0,0,0,
                0,12,0,0,0,14,8,4,4,15,3,3,
                2,13,8,1,13,5,1,13,6,1,13,8,
                0,0,0,0,9,15,5,13,8,9,13,3,
                15,3,13,5,13,8,0,0,4,4,12,15,
                2,4,12,0,0,3,3,12,15,2,3,12,
                3,3,12,1,13,12,4,13,12
        };

        // The walk matches getBasicAttacks, so both lists stay aligned row for row; the move array
        // and this table must keep that method's order and counts.
        int w = 0;
        int x = 0;
        for (int m=0; m < move.length; m++){
            if (m == addMoves[x]){
                basicAttacks.add(getAdditionalBasicAttacks(move[m], reverse_icon[w], reverse_icon[w +1],
                        reverse_icon[w +2],reverse_icon[w +3], reverse_icon[w +4]));
                w+=5;
                if (x < addMoves.length-1)
                    x++;
            }else if (m >= jumpAttacks+3 && m <= jumpAttacks+6) {
                basicAttacks.add(getBounceCancels(move[m], reverse_icon[w], reverse_icon[w + 1], reverse_icon[w + 2],
                        reverse_icon[w + 3], reverse_icon[w + 4], reverse_icon[w + 5], reverse_icon[w + 6], reverse_icon[w + 7], reverse_icon[w + 8]));
                w+=9;
            }else{
                basicAttacks.add(getBasicAttacks(move[m], reverse_icon[w], reverse_icon[w + 1], reverse_icon[w + 2]));
                w+=3;
            }
        }
        return basicAttacks;
    }

    /**
     * Each argument is an index into icons; a value outside its bounds throws
     * ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getBasicAttacks(String move, int i1, int i2, int i3){
        MovesListItems basicAttacks = new MovesListItems();
        basicAttacks.moveTitle = move;
        basicAttacks.icon1 = icons[i1];
        basicAttacks.icon2 = icons[i2];
        basicAttacks.icon3 = icons[i3];

        return basicAttacks;
    }

    /**
     * Builds a nine-icon row for positions 20 to 23.
     */
    private MovesListItems getBounceCancels(String move, int i1, int i2, int i3, int i4,
                                            int i5, int i6, int i7, int i8, int i9){
        MovesListItems bounceCancels = new MovesListItems();
        bounceCancels.moveTitle = move;
        bounceCancels.icon1 = icons[i1];
        bounceCancels.icon2 = icons[i2];
        bounceCancels.icon3 = icons[i3];
        bounceCancels.icon4 = icons[i4];
        bounceCancels.icon5 = icons[i5];
        bounceCancels.icon6 = icons[i6];
        bounceCancels.icon7 = icons[i7];
        bounceCancels.icon8 = icons[i8];
        bounceCancels.icon9 = icons[i9];

        return bounceCancels;
    }

    /**
     * This sets add1 to add5 rather than the icon fields, which is what marks an additional-move
     * row.
     */
    private MovesListItems getAdditionalBasicAttacks(String move, int i1, int i2,
                                                     int i3, int i4, int i5){
        MovesListItems additionalAttacks = new MovesListItems();
        additionalAttacks.moveTitle = move;
        additionalAttacks.add1 = icons[i1];
        additionalAttacks.add2 = icons[i2];
        additionalAttacks.add3 = icons[i3];
        additionalAttacks.add4 = icons[i4];
        additionalAttacks.add5 = icons[i5];

        return additionalAttacks;
    }

    @Override
    public void setUserVisibleHint(boolean viewVisible) {
        super.setUserVisibleHint(viewVisible);
        if (viewVisible){
            if (basicAttacksAdapter != null){
                basicAttacksAdapter.notifyDataSetChanged();
            }
        }
    }

}
