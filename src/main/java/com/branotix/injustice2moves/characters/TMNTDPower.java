/*
 * Builds the Donatello power-move screen: a fragment whose RecyclerView lists nine gadget moves,
 * each drawn with nine button icons. onCreateView fills the index arrays, then builds two item
 * lists and hands both to CharacterPowerAdapter along with those arrays. One list comes from
 * getCharacterPower and one from getCharacterPowerLeft. Their icon tables differ only in that
 * every 3 and 4 are exchanged. Both builders walk the move titles in order and use the index
 * arrays to choose which MovesListItems factory to call and how many icon slots to consume.
 * Tapping any row flips the static DisplayMoves.facingRight flag, swaps the facing image in the
 * host activity and rebinds the adapter.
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

public class TMNTDPower extends Fragment {
    //RecyclerView
    private CharacterPowerAdapter characterPowerAdapter;

    //Indexes of moves that need a special layout
    int[] barMoves;
    /**
     * Each array holds move positions in ascending order. The builders only compare the current
     * move against the next unmatched entry, so an entry that is out of order or duplicated stalls
     * the walk, and the entries after it are never reached.
     */
    int[] addMoves;
    int[] doubleMoves;
    int[] doubleBarMoves;
    int[] doubleAddMoves;
    /**
     * Drawable ids from ButtonSelectionLayout. Every number in the icon tables is an index into
     * this array, so it must be filled before either list builder runs.
     */
    private int[] icons;

    public TMNTDPower() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //Instantiate the RecyclerView
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);
        String title =getString(R.string.char_donatello);
        // The title view is looked up in the host activity rather than in the inflated fragment
        // layout, so the activity must already contain character_title.
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(title.toUpperCase());

        //See if the character is a favorite
        //Pass it a string of the character name
        new CheckFavorite(getContext(), getActivity(), getString(R.string.char_tmntdon));

        //Get ButtonSelection Layout icons
        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The default divider drawable is replaced with R.drawable.divider, and the line follows
        // the layout manager's vertical orientation.
        DividerItemDecoration itemDecorator = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        itemDecorator.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecorator);

        //Moves with a bar title, additional icons or nine icons
        barMoves = new int[]{};
        addMoves = new int[]{};
        // With these values, move 0 takes the bar-titled nine-icon branch and moves 1 to 8 take
        // the plain nine-icon branch. That is 9 moves times 9 icons, which consumes all 81 entries
        // of each icon table.
        doubleMoves = new int[]{1, 2,3,4,5,6,7,8};
        doubleBarMoves = new int[]{0};
        doubleAddMoves = new int[]{};

        // The index arrays must already be assigned here, because both builders read them. Both
        // lists are built once, so the click handler below only rebinds and never rebuilds them.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves,
                addMoves, doubleMoves, doubleBarMoves, doubleAddMoves);
        recyclerView.setAdapter(characterPowerAdapter);

        //Toggle the facing direction when an item is clicked
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            // The tapped position is ignored; any row toggles the direction.
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingImage = getActivity().findViewById(R.id.facing_direction);
                // facingRight is a static field on DisplayMoves, so the toggled value outlives
                // this fragment.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingImage.setImageResource(R.mipmap.player_facing_left);
                    // The flag is changed before the rebind, so rows drawn during the rebind see
                    // the new direction.
                    characterPowerAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingImage.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    /**
     * j tracks the current move (always equal to m) and l the next unread slot in movesIcons. n
     * tracks the next description pair, and p, k, q and i track positions in
     * doubleMoves/doubleAddMoves, addMoves, barMoves/moveBarTitles and doubleBarMoves. The
     * branches are tried in a fixed order and the first match wins.
     */
    private List<MovesListItems> getCharacterPower() {
        List<MovesListItems> movesList = new ArrayList<>();
        String[] moveBarTitles = {"Gizmos And Gadgets"};
        String[] moveTitles = {
                "Remote Doom-Ba 4000", "Close Remote Doom-Ba 4000", "Far Remote Doom-Ba 4000",
                "Zoom-Ba Doom-Ba 5000", "Close Zoom-Ba Doom-Ba 5000", "Far Zoom-Ba Doom-Ba 5000",
                "Vacuum-Ba Doom-Ba 5050", "Close Vacuum-Ba Doom-Ba 5050", "Far Vacuum-Ba Doom-Ba 5050",
        };

        // Two empty strings per move (18 for 9 moves), read as description1 and description2 at n
        // and n+1.
        String[] additionalActions3 ={"","","","","","","","","","","","","","","","","","",};

        // Nine slots per move, each later read as icons[value]. The table must hold at least as
        // many slots as the branches consume, or l runs past its end.
        int[] movesIcons = {
                0,0,0 , 0,0,0 , 0,0,7,
                0,0,0 , 0,0,0 , 0,7,3,
                0,0,0 , 0,0,0 , 0,7,4,
                0,0,0 , 0,0,0 , 3,13,7,
                0,0,0 , 0,0,3 , 13,7,3,
                0,0,0 , 0,0,3 , 13,7,4,
                0,0,0 , 0,0,0 , 4,13,7,
                0,0,0 , 0,0,4 , 13,7,3,
                0,0,0 , 0,0,4 , 13,7,4
        };

        int p = 0,
                k = 0,
                q = 0,
                i = 0,
                j = 0,
                l = 0,
                n = 0;

        //Get each special move
        for (int m = 0; m < moveTitles.length; m++) {

            //Get a move that has a bar title
            if (barMoves.length > 0 && j == barMoves[q]) {
                // The barMoves.length guard keeps barMoves[q] from being read on an empty array;
                // this branch never runs here because barMoves is empty.
                movesList.add(getCharacterPower(moveBarTitles[q], moveTitles[j], movesIcons[l], movesIcons[l + 1],
                        movesIcons[l + 2], additionalActions3[n], additionalActions3[n + 1]));
                l = l + 3;
                // The counter stops at the last entry instead of running past it. Since j only
                // grows, that last entry cannot match again.
                if (q < barMoves.length - 1)
                    q++;
                //Get a move that has additional icons
            } else if (addMoves.length > 0 && j == addMoves[k]) {
                // Five icons go into the add1 to add5 fields rather than icon fields, so l
                // advances by 5 instead of 3 or 9.
                movesList.add(getAdditionalCharacterPower(moveTitles[j], movesIcons[l], movesIcons[l + 1],
                        movesIcons[l + 2], movesIcons[l + 3], movesIcons[l + 4], additionalActions3[n], additionalActions3[n + 1]));
                l = l + 5;
                if (k < addMoves.length - 1)
                    k++;
                //Get a move that has nine icons
            } else if (doubleMoves.length > 0 && j == doubleMoves[p]) {
                // Trace: move 1 matches doubleMoves[0] with l at 9, reads slots 9 to 17, then l
                // becomes 18 and p becomes 1.
                movesList.add(getCharacterPower(moveTitles[j], movesIcons[l], movesIcons[l + 1],
                        movesIcons[l + 2], movesIcons[l + 3], movesIcons[l + 4],
                        movesIcons[l + 5], movesIcons[l + 6], movesIcons[l + 7],
                        movesIcons[l + 8], additionalActions3[n], additionalActions3[n + 1]));
                l = l + 9;
                if (p < doubleMoves.length - 1)
                    p++;

            } else if (doubleBarMoves.length > 0 && j == doubleBarMoves[i]) {
                // Move 0 lands here: doubleMoves[0] is 1, not 0, so the earlier branch fails and
                // doubleBarMoves[0] matches. It reads slots 0 to 8 with the title
                // moveBarTitles[0].
                movesList.add(getCharacterPower(moveBarTitles[q], moveTitles[j], movesIcons[l], movesIcons[l + 1],
                        movesIcons[l + 2], movesIcons[l + 3], movesIcons[l + 4], movesIcons[l + 5],
                        movesIcons[l + 6], movesIcons[l + 7],
                        movesIcons[l + 8], additionalActions3[n], additionalActions3[n + 1]));
                l = l + 9;
                if (i < doubleBarMoves.length - 1)
                    i++;
                // With barMoves empty, barMoves.length - 1 is -1, so q stays 0 and every
                // bar-titled item reads moveBarTitles[0].
                if (q < barMoves.length - 1)
                    q++;
            } else if (doubleAddMoves.length > 0 && j == doubleAddMoves[p]) {
                // Builds the same plain nine-icon item as the doubleMoves branch, and its position
                // is tracked with p.
                movesList.add(getCharacterPower(moveTitles[j], movesIcons[l], movesIcons[l + 1],
                        movesIcons[l + 2], movesIcons[l + 3], movesIcons[l + 4],
                        movesIcons[l + 5], movesIcons[l + 6], movesIcons[l + 7],
                        movesIcons[l + 8], additionalActions3[n], additionalActions3[n + 1]));
                l = l + 9;
                if (p < doubleAddMoves.length - 1)
                    p++;

            }else {
                // Fallback for a position listed in no array: a plain three-icon row.
                movesList.add(getCharacterPower(moveTitles[j], movesIcons[l], movesIcons[l + 1],
                        movesIcons[l + 2], additionalActions3[n], additionalActions3[n + 1]));
                l = l + 3;
            }
            j++;
            // Each move owns two description strings, so n steps by 2 whichever branch ran.
            n = n + 2;
        } return movesList;
    }

    /**
     * Same walk as getCharacterPower over the same titles and index arrays, differing only in its
     * icon table. Both lists therefore come out with the same titles in the same order.
     */
    private List<MovesListItems> getCharacterPowerLeft() {
        List<MovesListItems> movesList = new ArrayList<>();
        String[] moveBarTitles = {"Gizmos And Gadgets"};
        String[] moveTitles = {
                "Remote Doom-Ba 4000", "Close Remote Doom-Ba 4000", "Far Remote Doom-Ba 4000",
                "Zoom-Ba Doom-Ba 5000", "Close Zoom-Ba Doom-Ba 5000", "Far Zoom-Ba Doom-Ba 5000",
                "Vacuum-Ba Doom-Ba 5050", "Close Vacuum-Ba Doom-Ba 5050", "Far Vacuum-Ba Doom-Ba 5050",
        };

        String[] additionalActions3 ={"","","","","","","","","","","","","","","","","","",};

        // Same slot layout as the table in getCharacterPower with every 3 and 4 exchanged. For
        // example, move 1 ends 0,7,4 here versus 0,7,3 there.
        int[] movesIcons = {
                0,0,0 , 0,0,0 , 0,0,7,
                0,0,0 , 0,0,0 , 0,7,4,
                0,0,0 , 0,0,0 , 0,7,3,
                0,0,0 , 0,0,0 , 4,13,7,
                0,0,0 , 0,0,4 , 13,7,4,
                0,0,0 , 0,0,4 , 13,7,3,
                0,0,0 , 0,0,0 , 3,13,7,
                0,0,0 , 0,0,3 , 13,7,4,
                0,0,0 , 0,0,3 , 13,7,3
        };

        int p = 0,
                k = 0,
                q = 0,
                i = 0,
                j = 0,
                l = 0,
                n = 0;

        //Get each special move
        for (int m = 0; m < moveTitles.length; m++) {

            //Get a move that has a bar title
            if (barMoves.length > 0 && j == barMoves[q]) {
                movesList.add(getCharacterPower(moveBarTitles[q], moveTitles[j], movesIcons[l], movesIcons[l + 1],
                        movesIcons[l + 2], additionalActions3[n], additionalActions3[n + 1]));
                l = l + 3;
                if (q < barMoves.length - 1)
                    q++;
                //Get a move that has additional icons
            } else if (addMoves.length > 0 && j == addMoves[k]) {
                movesList.add(getAdditionalCharacterPower(moveTitles[j], movesIcons[l], movesIcons[l + 1],
                        movesIcons[l + 2], movesIcons[l + 3], movesIcons[l + 4], additionalActions3[n], additionalActions3[n + 1]));
                l = l + 5;
                if (k < addMoves.length - 1)
                    k++;
                //Get a move that has nine icons
            } else if (doubleMoves.length > 0 && j == doubleMoves[p]) {
                movesList.add(getCharacterPower(moveTitles[j], movesIcons[l], movesIcons[l + 1],
                        movesIcons[l + 2], movesIcons[l + 3], movesIcons[l + 4],
                        movesIcons[l + 5], movesIcons[l + 6], movesIcons[l + 7],
                        movesIcons[l + 8], additionalActions3[n], additionalActions3[n + 1]));
                l = l + 9;
                if (p < doubleMoves.length - 1)
                    p++;

            } else if (doubleBarMoves.length > 0 && j == doubleBarMoves[i]) {
                movesList.add(getCharacterPower(moveBarTitles[q], moveTitles[j], movesIcons[l], movesIcons[l + 1],
                        movesIcons[l + 2], movesIcons[l + 3], movesIcons[l + 4], movesIcons[l + 5],
                        movesIcons[l + 6], movesIcons[l + 7],
                        movesIcons[l + 8], additionalActions3[n], additionalActions3[n + 1]));
                l = l + 9;
                if (i < doubleBarMoves.length - 1)
                    i++;
                if (q < barMoves.length - 1)
                    q++;
            } else if (doubleAddMoves.length > 0 && j == doubleAddMoves[p]) {
                movesList.add(getCharacterPower(moveTitles[j], movesIcons[l], movesIcons[l + 1],
                        movesIcons[l + 2], movesIcons[l + 3], movesIcons[l + 4],
                        movesIcons[l + 5], movesIcons[l + 6], movesIcons[l + 7],
                        movesIcons[l + 8], additionalActions3[n], additionalActions3[n + 1]));
                l = l + 9;
                if (p < doubleAddMoves.length - 1)
                    p++;

            }else {
                movesList.add(getCharacterPower(moveTitles[j], movesIcons[l], movesIcons[l + 1],
                        movesIcons[l + 2], additionalActions3[n], additionalActions3[n + 1]));
                l = l + 3;
            }
            j++;
            n = n + 2;
        } return movesList;
    }

    /**
     * Three-icon row with a bar title. Each icon argument is an index into icons, so a value
     * outside its length throws ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getCharacterPower(String moveBarTitle, String moveTitle,
                                             int icon1, int icon2, int icon3,
                                             String description1, String description2) {
        MovesListItems item = new MovesListItems();
        item.barTitle = moveBarTitle;
        item.moveTitle = moveTitle;
        item.icon1 = icons[icon1];
        item.icon2 = icons[icon2];
        item.icon3 = icons[icon3];
        item.description1 = description1;
        item.description2 = description2;
        return item;
    }

    /**
     * Three-icon row without a bar title; barTitle is left as MovesListItems initialises it.
     */
    private MovesListItems getCharacterPower(String moveTitle,
                                             int icon1, int icon2, int icon3,
                                             String description1, String description2) {
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.icon1 = icons[icon1];
        item.icon2 = icons[icon2];
        item.icon3 = icons[icon3];
        item.description1 = description1;
        item.description2 = description2;
        return item;
    }

    /**
     * Fills add1 to add5 instead of the icon fields, for rows listed in addMoves.
     */
    private MovesListItems getAdditionalCharacterPower(String moveTitle,
                                                       int icon1, int icon2, int icon3, int icon4, int icon5,
                                                       String description1, String description2) {
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.add1 = icons[icon1];
        item.add2 = icons[icon2];
        item.add3 = icons[icon3];
        item.add4 = icons[icon4];
        item.add5 = icons[icon5];
        item.description1 = description1;
        item.description2 = description2;
        return item;
    }

    /**
     * Nine-icon row with a bar title, used by the doubleBarMoves branch.
     */
    private MovesListItems getCharacterPower(String moveBarTitle, String moveTitle,
                                                       int icon1, int icon2, int icon3,
                                                       int icon4, int icon5, int icon6,
                                                       int icon7, int icon8, int icon9,
                                                       String description1, String description2) {
        MovesListItems item = new MovesListItems();
        item.barTitle = moveBarTitle;
        item.moveTitle = moveTitle;
        item.icon1 = icons[icon1];
        item.icon2 = icons[icon2];
        item.icon3 = icons[icon3];
        item.icon4 = icons[icon4];
        item.icon5 = icons[icon5];
        item.icon6 = icons[icon6];
        item.icon7 = icons[icon7];
        item.icon8 = icons[icon8];
        item.icon9 = icons[icon9];
        item.description1 = description1;
        item.description2 = description2;
        return item;
    }

    /**
     * Nine-icon row without a bar title, used by the doubleMoves and doubleAddMoves branches.
     */
    private MovesListItems getCharacterPower(String moveTitle,
                                             int icon1, int icon2, int icon3,
                                             int icon4, int icon5, int icon6,
                                             int icon7, int icon8, int icon9,
                                             String description1, String description2) {
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.icon1 = icons[icon1];
        item.icon2 = icons[icon2];
        item.icon3 = icons[icon3];
        item.icon4 = icons[icon4];
        item.icon5 = icons[icon5];
        item.icon6 = icons[icon6];
        item.icon7 = icons[icon7];
        item.icon8 = icons[icon8];
        item.icon9 = icons[icon9];
        item.description1 = description1;
        item.description2 = description2;
        return item;
    }



    //When moving between tabs
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // characterPowerAdapter is only assigned in onCreateView, so the null check covers a
        // visibility hint that arrives before the view exists. Rebinding when the tab becomes
        // visible shows a facingRight value that may have changed while this tab was hidden.
        if (isVisibleToUser && characterPowerAdapter!=null) {
            characterPowerAdapter.notifyDataSetChanged();
        }
    }
}
