/*
 * Shows the special moves page for one character as a list, built the same way as the character
 * power page. onCreateView sets the title, loads the icon table, builds right- and left-facing row
 * lists and hands both to SpecialAttacksAdapter with the addMoves and superMove indexes. Each
 * builder walks one flat button-index table, taking five entries for an additional-move row, three
 * for the super move and nine for any other row, and passes each slice to one of three row
 * factories. A tap on any row flips the shared DisplayMoves.facingRight flag, swaps the facing
 * image and refreshes the list, and setUserVisibleHint refreshes it when the page becomes visible.
 */
package com.branotix.injustice2moves.characters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.DisplayMoves;
import com.branotix.injustice2moves.R;

import java.util.ArrayList;
import java.util.List;

public class DeadshotSpecial extends Fragment {

    /**
     * Kept as a field so the tap listener and setUserVisibleHint can refresh it; it stays null
     * until onCreateView runs.
     */
    private SpecialAttacksAdapter specialAttacksAdapter;
    private int[] icons;
    /**
     * Index in the moves array of the single row built with three icons; it is also passed to the
     * adapter.
     */
    private int superMove;
    /**
     * Ascending indexes of the rows built by getAdditionalMoveAttacks; n1 in the builders moves
     * forward only on a match, so an out-of-order entry would never be matched.
     */
    private int [] addMoves;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        //Set up the character title
        String character = getString(R.string.char_deadshot);
        TextView mainCharacterTitle = getActivity().findViewById(R.id.character_title);
        mainCharacterTitle.setText(character.toUpperCase());

        //Check to see if the character should be listed as a favorite
        CheckFavorite checkFavorite = new CheckFavorite(getContext(), getActivity(), character);

        //Create an array to save the layouts of icons to use for buttons
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        icons = buttonSelectionLayout.getIcons();

        //Initialize RecyclerView
        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), 1);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        //Indexes of the additional move rows and of the super move
        addMoves = new int[]{1,2,3,5,7,9,11,13,15,17};
        // Never Miss, the last of the 19 moves, sits at index 18. addMoves and superMove must both
        // be set before the builders run below.
        superMove = 18;

        // The adapter receives the right-facing list first and the left-facing list second.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
        recyclerView.setAdapter(specialAttacksAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on any row toggles facing; the flag is static in DisplayMoves, so the
                // power page sees the new value on its own refresh.
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    specialAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    private List<MovesListItems> getSpecialAttacks(){

        List<MovesListItems> movesListItems = new ArrayList<>();
        // 19 rows: 8 main moves, the 10 bullet rows that follow them (exactly the addMoves
        // indexes), and Never Miss at the end.
        String[] moves = {
                "Wrist Cannon",
                "• Meter Burn",
                "• Advance",
                "• Retreat",
                "(Air) Wrist Cannon",
                "• Meter Burn",
                "Trick Shot",
                "• Meter Burn",
                "Close Trick Shot",
                "• Meter Burn",
                "Far Trick Shot",
                "• Meter Burn",
                "Bullet Barrage",
                "• Meter Burn",
                "Assassin Knee",
                "• Meter Burn",
                "Deadly Assault",
                "• Meter Burn",
                "Never Miss"};

        // Read as one flat sequence: 8 main rows × 9 + 10 additional rows × 5 + 3 for the super
        // move = 125 entries, the 25 groups of five here, and the groups of five do not line up
        // with row boundaries. Wrist Cannon takes entries 0-8 (0,0,0,0,0,0,3,4,5), its Meter Burn
        // takes 9-13 (0,0,0,0,12), and Never Miss takes the last three (11,13,12).
        int[] buttons = {
                0,0,0,0,0,
                0,3,4,5,0,
                0,0,0,12,0,
                0,0,14,4,0,
                0,0,14,3,0,
                0,0,0,0,0,
                3,4,5,0,0,
                0,0,12,0,0,
                0,0,0,0,2,
                4,6,0,0,0,
                0,12,0,0,0,
                0,0,2,4,6,
                3,0,0,0,0,
                12,0,0,0,0,
                0,2,4,6,2,
                0,0,0,0,12,
                0,0,0,0,0,
                0,2,3,6,0,
                0,0,0,12,0,
                0,0,0,0,0,
                3,4,8,0,0,
                0,0,12,0,0,
                0,0,0,0,2,
                3,8,0,0,0,
                0,12,11,13,12
        };

        // n1 walks addMoves and moveNum walks buttons, advancing by the width of the slice just
        // used.
        int n1 = 0;
        int moveNum = 0;

        for (int i = 0; i < moves.length; i++) {
            // This check comes before superMove, so an index listed in both would become an
            // additional row. Trace: i=1 matches addMoves[0]=1 and takes entries 9-13; i=4 matches
            // neither and takes nine entries starting at 24; at i=18, n1 rests on the value 17, so
            // the super branch runs.
            if (i == addMoves[n1]) {
                movesListItems.add(getAdditionalMoveAttacks(moves[i], buttons[moveNum], buttons[moveNum + 1], buttons[moveNum + 2], buttons[moveNum + 3], buttons[moveNum + 4]));
                moveNum = moveNum + 5;
                // n1 stops at the last index (value 17) rather than running past the end of
                // addMoves.
                if (n1 < addMoves.length - 1) {
                    n1++;
                }
            } else if (i == superMove) {
                movesListItems.add(getSpecialAttacks(moves[i], buttons[moveNum], buttons[moveNum + 1], buttons[moveNum + 2]));
                moveNum = moveNum + 3;
            } else {
                movesListItems.add(getSpecialAttacks(moves[i], buttons[moveNum], buttons[moveNum + 1], buttons[moveNum + 2], buttons[moveNum + 3], buttons[moveNum + 4],
                        buttons[moveNum + 5], buttons[moveNum + 6], buttons[moveNum + 7], buttons[moveNum + 8]));
                // The widths 5, 3 and 9 must match the buttons table exactly; a wrong total shifts
                // every later row or throws ArrayIndexOutOfBoundsException near the end.
                moveNum = moveNum + 9;
            }
        }
        return movesListItems;
    }

    private List<MovesListItems> getSpecialAttacksLeft(){

        List<MovesListItems> movesListItems = new ArrayList<>();
        String[] moves = {
                "Wrist Cannon",
                "• Meter Burn",
                "• Advance",
                "• Retreat",
                "(Air) Wrist Cannon",
                "• Meter Burn",
                "Trick Shot",
                "• Meter Burn",
                "Close Trick Shot",
                "• Meter Burn",
                "Far Trick Shot",
                "• Meter Burn",
                "Bullet Barrage",
                "• Meter Burn",
                "Assassin Knee",
                "• Meter Burn",
                "Deadly Assault",
                "• Meter Burn",
                "Never Miss"};

        // Same as the right-facing table, except that every 3 is swapped for 4 and every 4 for 3;
        // all other entries are equal, so both lists have identical rows and slice widths.
        int[] buttons = {
                0,0,0,0,0,
                0,4,3,5,0,
                0,0,0,12,0,
                0,0,14,3,0,
                0,0,14,4,0,
                0,0,0,0,0,
                4,3,5,0,0,
                0,0,12,0,0,
                0,0,0,0,2,
                3,6,0,0,0,
                0,12,0,0,0,
                0,0,2,3,6,
                4,0,0,0,0,
                12,0,0,0,0,
                0,2,3,6,2,
                0,0,0,0,12,
                0,0,0,0,0,
                0,2,4,6,0,
                0,0,0,12,0,
                0,0,0,0,0,
                4,3,8,0,0,
                0,0,12,0,0,
                0,0,0,0,2,
                4,8,0,0,0,
                0,12,11,13,12
        };

        int n1 = 0;
        int moveNum = 0;

        // Same walk as getSpecialAttacks(), so the two lists stay aligned row for row.
        for (int i = 0; i < moves.length; i++) {
            if (i == addMoves[n1]) {
                movesListItems.add(getAdditionalMoveAttacks(moves[i], buttons[moveNum], buttons[moveNum + 1], buttons[moveNum + 2], buttons[moveNum + 3], buttons[moveNum + 4]));
                moveNum = moveNum + 5;
                if (n1 < addMoves.length - 1) {
                    n1++;
                }
            } else if (i == superMove) {
                movesListItems.add(getSpecialAttacks(moves[i], buttons[moveNum], buttons[moveNum + 1], buttons[moveNum + 2]));
                moveNum = moveNum + 3;
            } else {
                movesListItems.add(getSpecialAttacks(moves[i], buttons[moveNum], buttons[moveNum + 1], buttons[moveNum + 2], buttons[moveNum + 3], buttons[moveNum + 4],
                        buttons[moveNum + 5], buttons[moveNum + 6], buttons[moveNum + 7], buttons[moveNum + 8]));
                moveNum = moveNum + 9;
            }
        }
        return movesListItems;
    }

    /**
     * Row factory for a main move: nine indexes into icons fill icon1 to icon9.
     */
    private MovesListItems getSpecialAttacks(String abilityMove, int icon1, int icon2, int icon3, int icon4, int icon5, int icon6, int icon7, int icon8, int icon9 ){

        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = abilityMove;
        movesListItems.icon1 = icons[icon1];
        movesListItems.icon2 = icons[icon2];
        movesListItems.icon3 = icons[icon3];
        movesListItems.icon4 = icons[icon4];
        movesListItems.icon5 = icons[icon5];
        movesListItems.icon6 = icons[icon6];
        movesListItems.icon7 = icons[icon7];
        movesListItems.icon8 = icons[icon8];
        movesListItems.icon9 = icons[icon9];

        return movesListItems;
    }

    /**
     * Super-move row, where only icon1 to icon3 are set.
     */
    private MovesListItems getSpecialAttacks(String abilityMove, int icon1, int icon2, int icon3){

        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = abilityMove;
        movesListItems.icon1 = icons[icon1];
        movesListItems.icon2 = icons[icon2];
        movesListItems.icon3 = icons[icon3];

        return movesListItems;
    }

    /**
     * Additional-move row: it fills add1 to add5 rather than the icon fields, so these rows keep
     * their icons in different fields from main rows.
     */
    private MovesListItems getAdditionalMoveAttacks(String abilityMove, int iconAdd1, int iconAdd2, int iconAdd3, int iconAdd4, int iconAdd5){

        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = abilityMove;
        movesListItems.add1 = icons[iconAdd1];
        movesListItems.add2 = icons[iconAdd2];
        movesListItems.add3 = icons[iconAdd3];
        movesListItems.add4 = icons[iconAdd4];
        movesListItems.add5 = icons[iconAdd5];

        return movesListItems;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The null check covers calls made before onCreateView, and refreshing when the page is
        // shown picks up a facing change made while another page was visible.
        if (isVisibleToUser && specialAttacksAdapter != null) {
            specialAttacksAdapter.notifyDataSetChanged();
        }
    }
}
