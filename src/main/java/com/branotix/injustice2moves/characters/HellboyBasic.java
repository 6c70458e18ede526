/*
 * Builds a fragment listing one fighter's basic attacks, with the same layout and facing toggle as
 * the special-move pages. onCreateView loads the icon table, sets the row markers and passes two
 * decoded lists, right-facing and left-facing, to BasicAttacksAdapter. Each list pairs a name
 * table with a flat array of icon indexes, and the row kind decides whether a row takes three,
 * five or nine of them. Tapping any row flips the shared DisplayMoves.facingRight flag and
 * refreshes the adapter, as does the page becoming visible.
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

public class HellboyBasic extends Fragment {

    /**
     * Passed to the adapter, and also used to place the nine-icon rows at jumpAttacks + 3 through
     * jumpAttacks + 6, so changing it moves both.
     */
    private int jumpAttacks;
    /**
     * Icon table indexed by every value in the move arrays; it must be loaded before either list
     * is built.
     */
    private int[] icons;
    /**
     * Ascending five-icon row indexes, consumed in order by the decoder loops.
     */
    private int[] addMoves;
    /**
     * Null until onCreateView runs, which setUserVisibleHint checks for.
     */
    private BasicAttacksAdapter basicAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView charTitle;
        View view;

        // Inflate layout for this fragment
        view = inflater.inflate(
                R.layout.character_list_recycler, container, false);

        String char_name = getString(R.string.char_hellboy);

        // Looked up in the host activity's layout, so the activity must contain character_title.
        charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(char_name.toUpperCase());




        CheckFavorite checkFavorite = new CheckFavorite(getContext(), getActivity(), char_name);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        icons = buttonSelectionLayout.getIcons();

        // Create new instance for the layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView;
        recyclerView =  view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                ((LinearLayoutManager) mLayoutManager).getOrientation()
        );
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Position of certain moves to be placed in the list
        addMoves = new int[]{10,11,12, 14,15,16};
        // With 28 names, these values give five-icon rows at 10 to 12 and 14 to 16, nine-icon rows
        // at 21 to 24, and three-icon rows everywhere else. They are set before the lists are
        // built because both loops read them.
        jumpAttacks = 18;

        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(),getBasicAttacksLeft(), addMoves, jumpAttacks);
        recyclerView.setAdapter(basicAttacksAdapter);

        // Any tap flips the facing direction; the position is ignored.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                // This static flag is shared with other move pages such as HarleySpecial, so a
                // flip here persists across them.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    basicAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    /**
     * Decodes the right-facing list from 18 three-icon rows, 6 five-icon rows and 4 nine-icon
     * rows. That is 54 + 30 + 36 = 120 values, which move must hold exactly, or later rows shift
     * or the loop throws ArrayIndexOutOfBoundsException.
     */
    private List<MovesListItems> getBasicAttacks(){
        List<MovesListItems> movesListItems = new ArrayList<>();


        String moveName[] = new String[]{
                "Hell's Hook", "Hell's Hoof", "Swinging Hammer", "Straight Strike", "Face Smash",
                "High Hoof", "Breaking Bow", "Rising Doom", "Body Breaker", "Doom Strike", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Doom Slam", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Virtue Sweep", "Corpse Punch", "Heavy Hoof", "Doom Hook", "Back Throw", "Forward Throw", "Doom Strike", "Doom Slam",
                "Roll Escape", "Up Air Escape", "Away Air Escape"};


        // Values are indexes into icons, read in slices. For example, Hell's Hook takes the first
        // three values, 0, 0, 5.
        int move[] = new int[] {
                0, 0, 5, 3, 13, 5, 4, 13, 5,
                2, 13, 5, 0, 0,
                6, 3, 13, 6, 4, 13, 6, 2, 13, 6, 0, 0,
                8, 3, 13, 8,
                0, 0, 0, 0, 12,
                0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 4, 13, 8,
                0, 0, 0, 0, 12,
                0, 0, 0, 14, 8, 4, 4, 15, 3, 3,
                2, 13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8,
                0, 0, 0, 0, 9,
                15, 5, 13, 8, 9, 13, 4, 15, 4, 13, 5, 13, 8,
                0, 0, 3, 3, 12, 15, 2, 3, 12, 0, 0, 4, 4, 12, 15, 2, 4, 12, 4, 4, 12,
                1, 13, 12, 3, 13, 12};

        int index = 0;
        int add = 0;


        for (int i = 0; i < moveName.length; i++){

            // Checked before the nine-icon range. For example, i = 10 arrives with index 30 after
            // ten three-icon rows and reads move[30..34].
            if (i == addMoves[add]){
                movesListItems.add(getAdditionalBasicAttacks(moveName[i], move[index], move[index + 1],move[index + 2],move[index + 3],move[index + 4]));
                index = index + 5;
                // The clamp keeps addMoves[add] in bounds. After row 16 it stays pointing at 16,
                // so later rows never match here.
                if (add < addMoves.length -1)
                    add++;
            } else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                movesListItems.add(getBounceCancels(moveName[i], move[index], move[index + 1],move[index + 2],move[index + 3],move[index + 4], move[index + 5],move[index + 6],move[index + 7],move[index + 8]));
                index = index + 9;
            } else {
                movesListItems.add(getBasicAttacks(moveName[i], move[index], move[index + 1],move[index + 2]));
                index = index + 3;
            }
        }

        return movesListItems;
    }

    /**
     * Decodes the left-facing list with the same row layout as getBasicAttacks. Some indexes are
     * swapped, e.g. the first row reads 4 then 3 where the right table reads 3 then 4, so both
     * tables must keep equal lengths and order.
     */
    private List<MovesListItems> getBasicAttacksLeft(){
        List<MovesListItems> movesListItems = new ArrayList<>();


        String moveName[] = new String[]{
                "Hell's Hook", "Hell's Hoof", "Swinging Hammer", "Straight Strike", "Face Smash",
                "High Hoof", "Breaking Bow", "Rising Doom", "Body Breaker", "Doom Strike", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Doom Slam", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Virtue Sweep", "Corpse Punch", "Heavy Hoof", "Doom Hook", "Back Throw", "Forward Throw", "Doom Strike", "Doom Slam",
                "Roll Escape", "Up Air Escape", "Away Air Escape"};


        int move[] = new int[] {
                0, 0, 5, 4, 13, 5, 3, 13, 5,
                2, 13, 5, 0, 0,
                6, 4, 13, 6, 3, 13, 6, 2, 13, 6, 0, 0,
                8, 4, 13, 8,
                0, 0, 0, 0, 12,
                0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 3, 13, 8,
                0, 0, 0, 0, 12,
                0, 0, 0, 14, 8, 4, 4, 15, 3, 3,
                2, 13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8,
                0, 0, 0, 0, 9,
                15, 5, 13, 8, 9, 13, 3, 15, 3, 13, 5, 13, 8,
                0, 0, 4, 4, 12, 15, 2, 4, 12, 0, 0, 3, 3, 12, 15, 2, 3, 12, 3, 3, 12,
                1, 13, 12, 4, 13, 12};

        int index = 0;
        int add = 0;


        for (int i = 0; i < moveName.length; i++){

            if (i == addMoves[add]){
                movesListItems.add(getAdditionalBasicAttacks(moveName[i], move[index], move[index + 1],move[index + 2],move[index + 3],move[index + 4]));
                index = index + 5;
                if (add < addMoves.length -1)
                    add++;
            } else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                movesListItems.add(getBounceCancels(moveName[i], move[index], move[index + 1],move[index + 2],move[index + 3],move[index + 4], move[index + 5],move[index + 6],move[index + 7],move[index + 8]));
                index = index + 9;
            } else {
                movesListItems.add(getBasicAttacks(moveName[i], move[index], move[index + 1],move[index + 2]));
                index = index + 3;
            }
        }

        return movesListItems;
    }

    /**
     * Three-icon builder, used for each row outside addMoves and the nine-icon range.
     */
    private MovesListItems getBasicAttacks(String moveName, int button1, int button2, int button3){

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.icon1 = icons[button1];
        item.icon2 = icons[button2];
        item.icon3 = icons[button3];

        return item;
    }

    /**
     * Fills add1 to add5 rather than the icon fields, keeping five-icon rows in separate fields of
     * MovesListItems.
     */
    private MovesListItems getAdditionalBasicAttacks(String additionalMoveName, int button1, int button2, int button3, int button4, int button5){

        MovesListItems item = new MovesListItems();
        item.moveTitle = additionalMoveName;
        item.add1 = icons[button1];
        item.add2 = icons[button2];
        item.add3 = icons[button3];
        item.add4 = icons[button4];
        item.add5 = icons[button5];

        return item;
    }

    /**
     * Nine-icon builder, called only for rows jumpAttacks + 3 to jumpAttacks + 6.
     */
    private MovesListItems getBounceCancels(String moveName, int button1, int button2, int button3, int button4, int button5, int button6, int button7, int button8, int button9){

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.icon1 = icons[button1];
        item.icon2 = icons[button2];
        item.icon3 = icons[button3];
        item.icon4 = icons[button4];
        item.icon5 = icons[button5];
        item.icon6 = icons[button6];
        item.icon7 = icons[button7];
        item.icon8 = icons[button8];
        item.icon9 = icons[button9];

        return item;
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (isVisible){
            if(basicAttacksAdapter != null) {
                basicAttacksAdapter.notifyDataSetChanged();
            }
        }
    }

}
