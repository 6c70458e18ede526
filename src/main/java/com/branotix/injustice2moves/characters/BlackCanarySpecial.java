/*
 * Builds the Black Canary special-moves screen: it sets the host activity's title, creates a
 * CheckFavorite for the character and fills a RecyclerView with two row lists, one for each facing
 * direction. Each list walks the move names and reads icon indices from a flat table. addMoves and
 * superMove decide whether a row takes 5, 3 or 9 indices, and each index is resolved through the
 * icons array from ButtonSelectionLayout. Tapping any row flips the shared
 * DisplayMoves.facingRight flag and refreshes the adapter, and becoming visible refreshes it again
 * so the rows follow a flag changed elsewhere.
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

public class BlackCanarySpecial extends Fragment {

    /**
     * icons holds the button images that every index in the icon tables points into; addMoves
     * lists, in ascending order, the move positions built as additional-move rows; superMove is
     * the one position built with three icons.
     */
    private int[] icons, addMoves;
    private int superMove;

    private SpecialAttacksAdapter specialAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.character_list_recycler,container,false);

        String blackcanary = getString(R.string.char_blackcanary);
        // The title view is in the host activity's layout, not this fragment's, so it is looked up
        // through getActivity().
        TextView txtTitle = getActivity().findViewById(R.id.character_title);
        txtTitle.setText(blackcanary.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), blackcanary);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // This must run before the lists are built below, because every row helper resolves its
        // indices through icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // These are positions in the move array, for example 1 is the first "• Meter Burn" and 23
        // is "Sonic Scream"; both fields must be set before getSpecialAttacks and
        // getSpecialAttacksLeft run, since their loops read them.
        addMoves = new int[]{1,4,6,8,10,12,14,15,16,17,19,20,21,22};
        superMove = 23;
        // The adapter gets the right-facing and left-facing lists together, so a direction change
        // needs only a refresh, not a rebuild.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(),
                addMoves, superMove);
        recyclerView.setAdapter(specialAttacksAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
            // A tap on any row, whatever its position, toggles the shared direction flag, swaps
            // the arrow image in the activity and rebinds every row.
            @Override public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    specialAttacksAdapter.notifyDataSetChanged();
                }else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    private List<MovesListItems> getSpecialAttacks(){
        List<MovesListItems> specialAttacks = new ArrayList<>();
        String[] move = {"High Parry",
                "• Meter Burn",
                "Low Parry",
                "Soaring Knee",
                "• Meter Burn",
                "Canary Drop",
                "• Meter Burn",
                "Close Canary Drop",
                "• Meter Burn",
                "(Air) Canary Drop",
                "• Meter Burn",
                "(Air) Close Canary Drop",
                "• Meter Burn",
                "Front Handspring",
                "• Flying Scissor Kick",
                "• Crazy Legs",
                "• Thrust Kick",
                "• Meter Burn",
                "Back Handspring",
                "• Flying Scissor Kick",
                "• Crazy Legs",
                "• Thrust Kick",
                "• Meter Burn",
                "Sonic Scream"
        };

        // Indices into icons: 5 per additional move, 3 for the super move, 9 for every other move
        int[] icon = {
                0,0,0,0,0,0,2,4,5,0,0,0,
                0,12,0,0,0,0,0,0,2,3,5,0,
                0,0,0,0,0,3,4,6,0,0,0,0,
                12,0,0,0,0,0,0,2,3,6,0,0,
                0,0,12,0,0,0,0,0,2,3,6,3,
                0,0,0,0,12,0,0,0,0,0,0,2,
                3,6,0,0,0,0,12,0,0,0,0,0,
                2,3,6,3,0,0,0,0,12,0,0,0,
                0,0,0,2,4,8,0,0,0,14,8,0,
                14,2,13,8,0,14,1,13,8,0,0,0,
                0,12,0,0,0,0,0,0,2,3,8,0,
                0,0,14,8,0,14,2,13,8,0,14,1,
                13,8,0,0,0,0,12,11,13,12
        };

        // w is the read cursor into icon and x points at the next expected entry of addMoves.
        int w = 0;
        int x = 0;
        // Each branch advances w by exactly the count it reads, so the table must hold 14×5 + 3 +
        // 9×9 = 154 entries for these 24 moves. Trace: m=0 is not 1, so icon[0..8] gives nine
        // indices and w becomes 9; m=1 matches addMoves[0], reads icon[9..13] = 0,0,0,0,12, then
        // w=14 and x=1.
        for (int m=0; m < move.length; m++){
            if (m == addMoves[x]){
                specialAttacks.add(getAdditionalMoveAttacks(move[m], icon[w], icon[w +1],
                        icon[w +2],icon[w +3], icon[w +4]));
                w+=5;
                // x stops at the last index so addMoves[x] stays in bounds; after m=22 it keeps
                // comparing against 22, which no later m equals.
                if (x < addMoves.length-1)
                    x++;
            }else if (m == superMove) {
                // Only m=23 reaches this branch, and it reads the last three table entries,
                // 11,13,12.
                specialAttacks.add(getSpecialAttacks(move[m], icon[w], icon[w + 1], icon[w + 2]));
                w+=3;
            }else {
                specialAttacks.add(getSpecialAttacks(move[m], icon[w], icon[w + 1], icon[w + 2],
                        icon[w + 3], icon[w + 4], icon[w + 5], icon[w + 6], icon[w + 7], icon[w + 8]));
                w+=9;
            }
        }
        return specialAttacks;
    }

    private List<MovesListItems> getSpecialAttacksLeft(){
        List<MovesListItems> specialAttacks = new ArrayList<>();
        String[] move = {"High Parry",
                "• Meter Burn",
                "Low Parry",
                "Soaring Knee",
                "• Meter Burn",
                "Canary Drop",
                "• Meter Burn",
                "Close Canary Drop",
                "• Meter Burn",
                "(Air) Canary Drop",
                "• Meter Burn",
                "(Air) Close Canary Drop",
                "• Meter Burn",
                "Front Handspring",
                "• Flying Scissor Kick",
                "• Crazy Legs",
                "• Thrust Kick",
                "• Meter Burn",
                "Back Handspring",
                "• Flying Scissor Kick",
                "• Crazy Legs",
                "• Thrust Kick",
                "• Meter Burn",
                "Sonic Scream"
        };

        // This table has the same length and row layout as icon in getSpecialAttacks and differs
        // where 3 and 4 entries are exchanged, e.g. High Parry reads 2,3,5 here and 2,4,5 there.
        int[] reverse_icon = {
                0,0,0,0,0,0,2,3,5,0,0,0,
                0,12,0,0,0,0,0,0,2,4,5,0,
                0,0,0,0,0,4,3,6,0,0,0,0,
                12,0,0,0,0,0,0,2,4,6,0,0,
                0,0,12,0,0,0,0,0,2,4,6,4,
                0,0,0,0,12,0,0,0,0,0,0,2,
                4,6,0,0,0,0,12,0,0,0,0,0,
                2,4,6,4,0,0,0,0,12,0,0,0,
                0,0,0,2,3,8,0,0,0,14,8,0,
                14,2,13,8,0,14,1,13,8,0,0,0,
                0,12,0,0,0,0,0,0,2,4,8,0,
                0,0,14,8,0,14,2,13,8,0,14,1,
                13,8,0,0,0,0,12,11,13,12
        };

        // The walk matches getSpecialAttacks step for step, so the two lists stay aligned row for
        // row; the move array and this table must keep the same order and counts as that method's.
        int w = 0;
        int x = 0;
        for (int m=0; m < move.length; m++){
            if (m == addMoves[x]){
                specialAttacks.add(getAdditionalMoveAttacks(move[m], reverse_icon[w], reverse_icon[w +1],
                        reverse_icon[w +2],reverse_icon[w +3], reverse_icon[w +4]));
                w+=5;
                if (x < addMoves.length-1)
                    x++;
            }else if (m == superMove) {
                specialAttacks.add(getSpecialAttacks(move[m], reverse_icon[w], reverse_icon[w + 1], reverse_icon[w + 2]));
                w+=3;
            }else {
                specialAttacks.add(getSpecialAttacks(move[m], reverse_icon[w], reverse_icon[w + 1], reverse_icon[w + 2],
                        reverse_icon[w + 3], reverse_icon[w + 4], reverse_icon[w + 5], reverse_icon[w + 6], reverse_icon[w + 7], reverse_icon[w + 8]));
                w+=9;
            }
        }
        return specialAttacks;
    }

    /**
     * Builds a nine-icon row; each argument is an index into icons, so a value outside its bounds
     * throws ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getSpecialAttacks (String move, int i1, int i2, int i3, int i4, int i5,
                                              int i6, int i7, int i8, int i9){
        MovesListItems specialAttacks = new MovesListItems();
        specialAttacks.moveTitle = move;
        specialAttacks.icon1 = icons[i1];
        specialAttacks.icon2 = icons[i2];
        specialAttacks.icon3 = icons[i3];
        specialAttacks.icon4 = icons[i4];
        specialAttacks.icon5 = icons[i5];
        specialAttacks.icon6 = icons[i6];
        specialAttacks.icon7 = icons[i7];
        specialAttacks.icon8 = icons[i8];
        specialAttacks.icon9 = icons[i9];

        return specialAttacks;
    }

    /**
     * This is the three-icon row used for superMove; only icon1 to icon3 are set.
     */
    private MovesListItems getSpecialAttacks (String move, int i1, int i2, int i3){
        MovesListItems specialAttacks = new MovesListItems();
        specialAttacks.moveTitle = move;
        specialAttacks.icon1 = icons[i1];
        specialAttacks.icon2 = icons[i2];
        specialAttacks.icon3 = icons[i3];

        return specialAttacks;
    }

    /**
     * This fills add1 to add5 rather than icon1 to icon9, which is what marks an additional-move
     * row in this data.
     */
    private MovesListItems getAdditionalMoveAttacks (String move, int i1, int i2, int i3, int i4, int i5){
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
            if (specialAttacksAdapter != null){
                specialAttacksAdapter.notifyDataSetChanged();
            }
        }
    }

}
