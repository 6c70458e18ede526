/*
 * Builds Aquaman's special-move list, where a main move is followed by indented follow-up rows,
 * and shows it in a list with dividers. onCreateView loads the shared icon table, then two
 * builders walk one name array with a flat icon-index table each, one for each facing direction.
 * Each row takes nine, five or three indices from the table depending on its kind. Tapping any row
 * flips the static DisplayMoves.facingRight flag and swaps the facing image. The adapter reads
 * that flag, so it is refreshed after each flip and whenever this tab becomes visible.
 */
package com.branotix.injustice2moves.characters;

import android.graphics.drawable.Drawable;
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

public class AquamanSpecial extends Fragment {

    /**
     * Icon table from ButtonSelectionLayout; every int in the icon arrays is an index into it, so
     * it must be loaded before the builders run.
     */
    private int[] icons;
    /**
     * Indices of follow-up rows in ascending order; the walk compares them one at a time, so an
     * unsorted entry is never reached.
     */
    int[] addMoves;
    private SpecialAttacksAdapter specialAttacksAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        final String characterName = getString(R.string.char_aquaman);
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(characterName.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), characterName);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        icons = buttonSelectionLayout.getIcons();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView characterRecyclerView = view.findViewById(R.id.character_recycler_view);
        characterRecyclerView.setHasFixedSize(true);
        characterRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(characterRecyclerView.getContext(),((LinearLayoutManager) layoutManager).getOrientation());

        Drawable drawable = ContextCompat.getDrawable(characterRecyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(drawable);
        characterRecyclerView.addItemDecoration(dividerItemDecoration);

        // With these values, rows 0, 6, 8, 9 and 11 take nine icons, row 15 takes three, and the
        // ten listed rows take five.
        addMoves = new int[] {1, 2, 3, 4, 5 ,7 ,10, 12, 13, 14};
        // 15 equals the row index that the builders treat as the three-icon row.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, 15);

        characterRecyclerView.setAdapter(specialAttacksAdapter);
        // Position is ignored: a tap on any row toggles the shared static facing flag and redraws
        // the list.
        characterRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                ImageView playerFacing = getActivity().findViewById(R.id.facing_direction);

                if(DisplayMoves.facingRight)
                {
                    DisplayMoves.facingRight = false;
                    playerFacing.setImageResource(R.mipmap.player_facing_left);
                    specialAttacksAdapter.notifyDataSetChanged();

                }
                else
                {
                    DisplayMoves.facingRight = true;
                    playerFacing.setImageResource(R.mipmap.player_facing_right);
                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));
        return view;
    }

    private List<MovesListItems> getSpecialAttacks()
    {
        List<MovesListItems> item = new ArrayList<>();

        String[] specialMoveName = new String[] {"Trident Rush", "• Retreat", "• Advance", "• Meter Burn",
                "• Retreat", "• Advance" ,"Trident Scoop", "• Meter Burn", "Trident Toss", "Tentacle Strike",
                "• Meter Burn", "Water Shield", "• Extend", "• Cancel", "• Meter Burn", "The Beast Below"};

        // Flat table read strictly in row order: 9 entries per main row, 5 per follow-up and 3 for
        // row 15. Trace: 5 × 9 + 10 × 5 + 3 = 98, so the walk reads 98 entries, and adding or
        // removing a value shifts every later row.
        int[] icon = new int[] {0, 0, 0, 0, 0, 0, 2, 4, 5, 0, 0, 0, 3, 3, 0, 0, 0, 4, 4, 0, 0, 0, 0, 12, 0,
                                0, 0, 3, 3, 0, 0, 0, 4, 4, 0, 0, 0, 0, 0, 0, 2, 3, 5, 0, 0, 0, 0, 12,
                                0, 0, 0, 0, 0, 0, 3, 4, 6, 0, 0, 0, 0, 0, 0, 2, 3, 6, 0, 0, 0, 0, 12,
                                0, 0, 0, 0, 0, 0, 2, 2, 8, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 0, 0, 0, 0, 12, 11, 13, 12};

        int iadd = 0;
        int xi = 0;
        // Trace: i = 0 is not addMoves[0] = 1, so it is a nine-icon row and xi becomes 9; i = 1 to
        // 5 each add 5, so xi = 34 before "Trident Scoop".
        for(int i = 0; i < specialMoveName.length; i++)
        {
            if(i == addMoves[iadd])
            {
                item.add(getAdditionalMoveAttacks(specialMoveName[i], icon[xi], icon[xi + 1], icon[xi + 2], icon[xi + 3], icon[xi + 4]));
                xi += 5;

                // Holds iadd at the last index, so after row 14 addMoves[iadd] stays 14 and row 15
                // reaches the three-icon check instead of matching again.
                if(iadd < addMoves.length - 1){

                    iadd ++;
                }
            }
            else
            if(i == 15)
            {
                item.add(getSpecialAttacks(specialMoveName[i], icon[xi], icon[xi + 1], icon[xi + 2]));
                xi += 3;
            }
            else
            {
                item.add(getSpecialAttacks(specialMoveName[i], icon[xi], icon[xi + 1], icon[xi + 2],
                        icon[xi + 3], icon[xi + 4], icon[xi + 5], icon[xi + 6], icon[xi + 7], icon[xi + 8]));
                xi += 9;
            }
        }
        return item;
    }

    private List<MovesListItems> getSpecialAttacksLeft()
    {
        List<MovesListItems> item = new ArrayList<>();

        String[] specialMoveName = new String[] {"Trident Rush", "• Retreat", "• Advance", "• Meter Burn",
                "• Retreat", "• Advance" ,"Trident Scoop", "• Meter Burn", "Trident Toss", "Tentacle Strike",
                "• Meter Burn", "Water Shield", "• Extend", "• Cancel", "• Meter Burn", "The Beast Below"};

        // Same per-row layout and length of use as the right-facing table, because the same walk
        // reads it; only some entry values differ.
        int[] icon = new int[] {0, 0, 0, 0, 0, 0, 2, 3, 5, 0, 0, 0, 4, 4, 0, 0, 0, 3, 3, 0, 0, 0, 0, 12, 0,
                0, 0, 4, 4, 0, 0, 0, 3, 3, 0, 0, 0, 0, 0, 0, 2, 4, 5, 0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 4, 3, 6, 0, 0, 0, 0, 0, 0, 2, 4, 6, 0, 0, 0, 0, 12,
                0, 0, 0, 0, 0, 0, 2, 2, 8, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 0, 0, 0, 0, 12, 11, 13, 12};

        int iadd = 0;
        int xi = 0;
        // Same walk as getSpecialAttacks, so addMoves and the row-15 rule must match both tables.
        for(int i = 0; i < specialMoveName.length; i++)
        {
            if(i == addMoves[iadd])
            {
                item.add(getAdditionalMoveAttacks(specialMoveName[i], icon[xi], icon[xi + 1], icon[xi + 2], icon[xi + 3], icon[xi + 4]));
                xi += 5;

                if(iadd < addMoves.length - 1){

                    iadd ++;
                }
            }
            else
            if(i == 15)
            {
                item.add(getSpecialAttacks(specialMoveName[i], icon[xi], icon[xi + 1], icon[xi + 2]));
                xi += 3;
            }
            else
            {
                item.add(getSpecialAttacks(specialMoveName[i], icon[xi], icon[xi + 1], icon[xi + 2],
                        icon[xi + 3], icon[xi + 4], icon[xi + 5], icon[xi + 6], icon[xi + 7], icon[xi + 8]));
                xi += 9;
            }
        }
        return item;
    }

    //Move shown with three input icons
    private MovesListItems getSpecialAttacks(String unMove, int slot1, int slot2, int slot3)
    {
        MovesListItems items = new MovesListItems();
        items.moveTitle = unMove;
        items.icon1 = icons[ slot1];
        items.icon2 = icons[ slot2];
        items.icon3 = icons[slot3];

        return items;
    }

    //Follow-up row shown with five additional icons
    private MovesListItems getAdditionalMoveAttacks(String unMove, int add1, int add2, int add3, int add4, int add5)
    {
        // Fills only moveTitle and add1 to add5; the main-move icon fields stay unset on follow-up
        // rows.
        MovesListItems items = new MovesListItems();
        items.moveTitle = unMove;
        items.add1 = icons[add1];
        items.add2 = icons[add2];
        items.add3 = icons[add3];
        items.add4 = icons[add4];
        items.add5 = icons[add5];

        return items;
    }

    //Move shown with nine input icons
    private MovesListItems getSpecialAttacks(String unMove, int slot1, int slot2, int slot3, int slot4,
                                             int slot5, int slot6, int slot7, int slot8, int slot9)
    {
        MovesListItems items = new MovesListItems();
        items.moveTitle = unMove;
        // An index outside the icons table throws ArrayIndexOutOfBoundsException while the list is
        // being built, before any row is shown.
        items.icon1 = icons[slot1];
        items.icon2 = icons[slot2];
        items.icon3 = icons[slot3];
        items.icon4 = icons[slot4];
        items.icon5 = icons[slot5];
        items.icon6 = icons[slot6];
        items.icon7 = icons[slot7];
        items.icon8 = icons[slot8];
        items.icon9 = icons[slot9];

        return items;
    }

    /*
    Called when viewing a new page in TabLayout - Essentially called when they arrive on the new page
    */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // The adapter is null until onCreateView has run; when it exists, the refresh picks up a
        // facing change made on another page.
        if (isVisibleToUser) {
            if(specialAttacksAdapter != null) {
                specialAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
