/*
 * Builds the combos tab for one character: two lists of nine-icon combo rows, one per facing
 * direction, decoded from fixed tables and shown through a ComboAttacksAdapter. Table values index
 * the icon array from ButtonSelectionLayout, so that array is loaded before the lists are built.
 * Tapping any row flips the static DisplayMoves.facingRight flag shared with the other tabs,
 * updates the direction image in the activity and refreshes the adapter. Becoming visible
 * refreshes it again.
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

public class ScarecrowCombos extends Fragment{

    /**
     * Lookup table of icon resources that every combo table value indexes into; it is filled in
     * onCreateView before either list is decoded.
     */
    private int[] icons;
    private ComboAttacksAdapter comboAttacksAdapter;
    /**
     * Passed only to the adapter; the decoding in this class never reads it.
     */
    int[] addMoves;


    public ScarecrowCombos() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View originalView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String characterName = getString(R.string.char_scarecrow);
        // The title view lives in the host activity, so it is looked up through getActivity()
        // rather than the inflated view.
        TextView titleText = getActivity().findViewById(R.id.character_title);
        titleText.setText(characterName.toUpperCase());

        CheckFavorite checkFavorite = new CheckFavorite(getContext(),getActivity(),characterName);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Has to come before getComboAttacks() below, because the row builder indexes icons.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = originalView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(),R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Empty here, so the adapter is given no sub-move positions for this tab.
        addMoves = new int[]{};
        // Both facing lists are built once here, so a direction flip only needs a refresh.
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(),getComboAttacksLeft(), addMoves);
        recyclerView.setAdapter(comboAttacksAdapter);

        // Any tap on any row toggles the facing direction, regardless of position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView imageView = getActivity().findViewById(R.id.facing_direction);
                // The flag is static and shared with the basic and custom tabs;
                // notifyDataSetChanged rebinds every row after the change.
                if(DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    imageView.setImageResource(R.mipmap.player_facing_left);
                    comboAttacksAdapter.notifyDataSetChanged();
                } else{
                    DisplayMoves.facingRight = true;
                    imageView.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));
        return originalView;
    }

    /**
     * Every combo row uses exactly nine table values, so the cursor advances by 9 for each name.
     * With 17 names the table needs 17 × 9 = 153 values, one row per source line. Adding a name
     * without a matching row of nine reads past the end of the array.
     */
    private List<MovesListItems> getComboAttacks(){
        List<MovesListItems> comboAttacks = new ArrayList<>();

        String[] moveNames = {"Hallucinations", "Dark Perception", "Mind Tricks", "Subliminal Messages", "Chemical Mayhem", "Fear Is Power",
                "Another Experiment", "Delusional Episodes", "Deep Agony",
                "Grip On Reality", "Nature of Horror", "Beware", "Be Afraid", "Mind Over Body", "Lord of Despair",
                "Overdose", "Succumb To Fear"};
        // Example: row 0 reads values 0 to 8, giving icons[0] seven times, then icons[16] and
        // icons[5]. Row 1 starts at value 9.
        int[] moveData = {0,0,0,0,0,0,0,16,5,
                0,0,0,0,0,0,16,16,8,
                0,0,0,0,0,0,0,16,6,
                0,0,0,0,0,0,16,17,8,
                0,0,0,0,0,3,13,16,6,
                0,0,3,13,16,17,5,13,8,
                0,0,0,0,0,4,13,16,8,
                0,0,0,0,4,13,16,19,8,
                0,0,0,0,0,0,0,17,6,
                0,0,0,0,17,17,4,13,8,
                0,0,0,0,0,3,13,17,6,
                0,0,0,0,3,13,17,17,5,
                0,0,0,3,13,17,17,16,8,
                0,0,0,0,0,4,13,17,5,
                0,0,0,0,4,13,17,16,8,
                0,0,0,0,0,19,4,13,6,
                0,0,19,4,13,17,5,13,8};


        int moveNumb = 0;
        for(int i = 0; i<moveNames.length; i++) {
            comboAttacks.add(getComboAttacks(moveNames[i], moveData[moveNumb], moveData[moveNumb + 1],
                    moveData[moveNumb + 2], moveData[moveNumb + 3], moveData[moveNumb + 4],
                    moveData[moveNumb + 5], moveData[moveNumb + 6], moveData[moveNumb + 7], moveData[moveNumb + 8]));
            moveNumb = moveNumb + 9;
        }
        return comboAttacks;
    }

    /**
     * Same decoding as getComboAttacks() over moveDataLeft, the table for the opposite facing. The
     * two tables share names and row layout and must keep equal length.
     */
    private List<MovesListItems> getComboAttacksLeft(){
        List<MovesListItems> comboAttacks = new ArrayList<>();

        String[] moveNames = {"Hallucinations", "Dark Perception", "Mind Tricks", "Subliminal Messages", "Chemical Mayhem", "Fear Is Power",
                "Another Experiment", "Delusional Episodes", "Deep Agony",
                "Grip On Reality", "Nature of Horror", "Beware", "Be Afraid", "Mind Over Body", "Lord of Despair",
                "Overdose", "Succumb To Fear"};
        // Differs from moveData only in some entries; for example, the fifth row's sixth value is
        // 4 here and 3 in the right-facing table.
        int[] moveDataLeft = {0,0,0,0,0,0,0,16,5,
                0,0,0,0,0,0,16,16,8,
                0,0,0,0,0,0,0,16,6,
                0,0,0,0,0,0,16,17,8,
                0,0,0,0,0,4,13,16,6,
                0,0,4,13,16,17,5,13,8,
                0,0,0,0,0,3,13,16,8,
                0,0,0,0,3,13,16,19,8,
                0,0,0,0,0,0,0,17,6,
                0,0,0,0,17,17,3,13,8,
                0,0,0,0,0,4,13,17,6,
                0,0,0,0,4,13,17,17,5,
                0,0,0,4,13,17,17,16,8,
                0,0,0,0,0,3,13,17,5,
                0,0,0,0,3,13,17,16,8,
                0,0,0,0,0,19,3,13,6,
                0,0,19,3,13,17,5,13,8};

        int moveNumb = 0;
        for(int i = 0; i<moveNames.length; i++) {
            comboAttacks.add(getComboAttacks(moveNames[i], moveDataLeft[moveNumb], moveDataLeft[moveNumb + 1],
                    moveDataLeft[moveNumb + 2], moveDataLeft[moveNumb + 3], moveDataLeft[moveNumb + 4],
                    moveDataLeft[moveNumb + 5], moveDataLeft[moveNumb + 6], moveDataLeft[moveNumb + 7], moveDataLeft[moveNumb + 8]));
            moveNumb = moveNumb + 9;
        }
        return comboAttacks;
    }

    /**
     * Copies the nine indices into icon1 to icon9 in order, resolving each through icons.
     */
    private MovesListItems getComboAttacks(String moveName, int a, int b, int c, int d,
                                           int e, int f, int g, int h, int i){
        MovesListItems move = new MovesListItems();
        move.moveTitle= moveName;
        move.icon1 = icons[a];
        move.icon2 = icons[b];
        move.icon3 = icons[c];
        move.icon4 = icons[d];
        move.icon5 = icons[e];
        move.icon6 = icons[f];
        move.icon7 = icons[g];
        move.icon8 = icons[h];
        move.icon9 = icons[i];
        return move;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(comboAttacksAdapter != null) {
                comboAttacksAdapter.notifyDataSetChanged();

            }
        }
    }
}
