/*
 * Builds Black Manta's scrolling list of power moves in two versions, one for facing right and one
 * for facing left, and keeps it in step with a facing flag shared through DisplayMoves.
 * onCreateView loads the icon table from ButtonSelectionLayout and fills the arrays that mark each
 * row's kind. It then calls getCharacterPower and getCharacterPowerLeft, which walk a title list
 * and a flat table of icon indices and pass each row to one of the item factories. Both lists go
 * to a CharacterPowerAdapter together with the marker arrays. Tapping any row flips the shared
 * flag and redraws the list, and so does the page becoming visible again.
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

public class BlackMantaPower extends Fragment {


    /**
     * Kept as a field so the tap listener and setUserVisibleHint can ask it to redraw after
     * onCreateView has returned.
     */
    private CharacterPowerAdapter characterPowerAdapter;
    /**
     * Values from ButtonSelectionLayout.getIcons(). Every number in the mIcons tables is an index
     * into this array, so it must be filled before either list builder runs and must be longer
     * than the largest index used, which is 14 here.
     */
    private int[] icons;
    /**
     * These arrays hold the row indices that mark each row's kind, in ascending order. The
     * builders read them from these fields, so onCreateView must set them before building the
     * lists, and the adapter receives the same arrays.
     */
    int[] barMoves;
    int[] addMoves;
    int[] doubleMoves;
    int[] doubleAddMoves;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(
                R.layout.character_list_recycler, container, false);

        String mCharacterName = this.getString(R.string.char_blackmanta);


        // The title view is looked up in the host activity, not in rootView, so this fragment
        // needs an activity whose layout contains character_title.
        TextView characterImage = getActivity().findViewById(R.id.character_title);
        characterImage.setText(mCharacterName.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), mCharacterName);



        // Must run before the adapter is built below, because every item factory reads icons.
        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        //use LinearLayoutManager to manage layout
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView mRecyclerView = rootView.findViewById(R.id.character_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecor = new DividerItemDecoration(mRecyclerView.getContext(), layoutManager.getOrientation());
        itemDecor.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.divider));
        mRecyclerView.addItemDecoration(itemDecor);

        //add bar moves
        barMoves = new int[]{0};
        // Row 0 is the bar row, and rows 1-7 and 9-15 take five icons each. Row 8, "(Air) Float",
        // is not listed, so it falls through to the plain three-icon case. An empty array means no
        // row of that kind, and the builders check the length before indexing it.
        addMoves = new int[]{1, 2, 3, 4, 5, 6, 7, 9, 10, 11, 12, 13, 14, 15};
        doubleMoves = new int[]{};
        int[] superMove = new int[]{};
        doubleAddMoves = new int[]{};


        //add items to power room adapter
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves,
                superMove, doubleAddMoves);
        // Both lists are built once, here. The tap handler below only asks for a redraw and never
        // rebuilds them.
        mRecyclerView.setAdapter(characterPowerAdapter);


        //add onClick to RecyclerView to swap left and right images
        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A tap on any row toggles the direction, since position is not read. The
                        // direction arrow is found in the host activity, not in this fragment's
                        // view.
                        ImageView imageView = getActivity().findViewById(R.id.facing_direction);

                        // facingRight is a static field on DisplayMoves, so the new value is also
                        // what BlackMantaSpecial reads and writes.
                        if (DisplayMoves.facingRight) {
                            //change to facing left
                            DisplayMoves.facingRight = false;
                            imageView.setImageResource(R.mipmap.player_facing_left);
                            // Rebinds every row so the list is drawn again under the new
                            // direction. Both branches end with this call.
                            characterPowerAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            imageView.setImageResource(R.mipmap.player_facing_right);
                            characterPowerAdapter.notifyDataSetChanged();
                        }

                    }

                })
        );

        return rootView;
    }

    /**
     * Builds the right-facing list, one item per title, in title order. The cursor count walks
     * mIcons, taking 3 indices for bar and plain rows, 5 for add rows and 9 for double-add rows,
     * while descCount takes two descriptions per title.
     */
    private List<MovesListItems> getCharacterPower() {
        List<MovesListItems> characterPower = new ArrayList<>();


        // One bar title for each entry of barMoves, picked by barCount.
        String[] barMoveTitles = new String[]{"Hydro Jetpack"};
        // 16 titles. Row i's kind depends only on whether i appears in barMoves, addMoves or
        // doubleAddMoves.
        String[] mTitles = new String[]{
                "Float",
                "\u2022 Float Upward",
                "\u2022 Float Away",
                "\u2022 Float Forward",
                "\u2022 Cancel Float",
                "\u2022 Cutting Away",
                "\u2022 Deep Sea Stab",
                "\u2022 Manta Beam",
                "(Air) Float",
                "\u2022 Float Upward",
                "\u2022 Float Away",
                "\u2022 Float Forward",
                "\u2022 Cancel Float",
                "\u2022 Cutting Away",
                "\u2022 Deep Sea Stab",
                "\u2022 Manta Beam"};


        // Two strings per title, 32 in all, and row i reads entries 2i and 2i+1. So only rows 0
        // and 8 get a first description, and every second description is empty.
        String[] mDescriptions = new String[]{
                getResources().getString(R.string.desc_blackmanta), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                getResources().getString(R.string.desc_blackmanta), "","","", "", "", "", "", "", "", "", "", "", "", "", "",
        };


        // A flat table of icon indices, read front to back. Its length must equal the sum of the
        // row widths: 3 (row 0) + 7×5 (rows 1-7) + 3 (row 8) + 7×5 (rows 9-15) = 76. A mismatch
        // shifts every later row or reads past the end of the array.
        int[] mIcons = new int[]{
                0, 0, 7, 0, 0, 0, 14, 7,
                0, 14, 7, 13, 3, 0, 14, 7,
                13, 4, 0, 0, 0, 0, 11, 0,
                0, 0, 0, 5, 0, 0, 0, 0,
                6, 0, 0, 0, 0, 8, 0, 0,
                7, 0, 0, 0, 14, 7, 0, 14,
                7, 13, 3, 0, 14, 7, 13, 4,
                0, 0, 0, 0, 11, 0, 0, 0,
                0, 5, 0, 0, 0, 0, 6, 0,
                0, 0, 0, 8};

        // Each per-kind cursor points at the next expected row index in its marker array, while
        // count is the read position in mIcons.
        int barCount = 0;
        int addCount = 0;
        int doubleAddCount = 0;
        int count = 0;
        int descCount = 0;

        //loop through icons based on attacks with three buttons
        for (int i = 0; i < mTitles.length; i++) {

            // The length check stops an empty marker array from being indexed. Bar is tested
            // first, so an index listed in both the bar and add arrays becomes a bar row.
            if (barMoves.length > 0 && i == barMoves[barCount]) {//check if character has a bar
                characterPower.add(getCharacterPower(barMoveTitles[barCount], mTitles[i], mIcons[count], mIcons[count + 1], mIcons[count + 2],
                        mDescriptions[descCount], mDescriptions[descCount + 1]));
                // A bar row uses three icons like a plain row, and also carries the bar title.
                count += 3;


                // The cursor stops at the last marker instead of running past the end. That marker
                // has already been passed and i only grows, so no later row matches it again. This
                // relies on the markers being ascending: an index listed below its predecessor is
                // never reached, and that row drops to a later branch.
                if (barCount < barMoves.length - 1) {
                    barCount += 1;
                }

            } else if (addMoves.length > 0 && i == addMoves[addCount]) { //check if move has additional buttons
                // Example: row 1 comes right after row 0's three entries, so it reads mIcons[3..7]
                // into the add slots.
                characterPower.add(getAdditionalCharacterPower(mTitles[i], mIcons[count], mIcons[count + 1], mIcons[count + 2],
                        mIcons[count + 3], mIcons[count + 4], mDescriptions[descCount], mDescriptions[descCount + 1]));
                count += 5;

                if (addCount < addMoves.length-1) {
                    addCount += 1;
                }

            } else if (doubleAddMoves.length > 0 && i == doubleAddMoves[doubleAddCount]) { //check if move has two additional buttons
                // doubleAddMoves is empty for this character, so no row takes this branch.
                characterPower.add(getCharacterPower(mTitles[i], mIcons[count], mIcons[count + 1], mIcons[count + 2], mIcons[count + 3],
                        mIcons[count + 4], mIcons[count + 5], mIcons[count + 6], mIcons[count + 7], mIcons[count + 8],
                        mDescriptions[descCount], mDescriptions[descCount + 1]));
                count += 9;

                if (doubleAddCount < doubleAddMoves.length-1) {
                    doubleAddCount += 1;
                }

            } else { //normal 3 button move
                // Example: row 8 is in no marker array, and by then count is 3 + 7×5 = 38, so it
                // reads mIcons[38..40].
                characterPower.add(getCharacterPower(mTitles[i], mIcons[count], mIcons[count + 1], mIcons[count + 2], mDescriptions[descCount],
                        mDescriptions[descCount + 1]));
                count += 3;
            }

            // Advances on every branch, so descriptions stay aligned with titles however many
            // icons a row used.
            descCount += 2;
        }
        return characterPower;
    }

    /**
     * Runs the same walk as getCharacterPower over the same titles, descriptions and markers, and
     * only the icon table differs. The result is the second list handed to the adapter.
     */
    private List<MovesListItems> getCharacterPowerLeft() {
        List<MovesListItems> characterPower = new ArrayList<>();


        String[] barMoveTitles = new String[]{"Hydro Jetpack"};
        String[] mTitles = new String[]{
                "Float",
                "\u2022 Float Upward",
                "\u2022 Float Away",
                "\u2022 Float Forward",
                "\u2022 Cancel Float",
                "\u2022 Cutting Away",
                "\u2022 Deep Sea Stab",
                "\u2022 Manta Beam",
                "(Air) Float",
                "\u2022 Float Upward",
                "\u2022 Float Away",
                "\u2022 Float Forward",
                "\u2022 Cancel Float",
                "\u2022 Cutting Away",
                "\u2022 Deep Sea Stab",
                "\u2022 Manta Beam"};


        String[] mDescriptions = new String[]{
                getResources().getString(R.string.desc_blackmanta), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                getResources().getString(R.string.desc_blackmanta), "","","", "", "", "", "", "", "", "", "", "", "", "", "",
        };


        // Same length and layout as the right-facing table. It differs only in the fifth add icon
        // of rows 2, 3, 10 and 11, where 3 and 4 trade places.
        int[] mIcons = new int[]{
                0, 0, 7, 0, 0, 0, 14, 7,
                0, 14, 7, 13, 4, 0, 14, 7,
                13, 3, 0, 0, 0, 0, 11, 0,
                0, 0, 0, 5, 0, 0, 0, 0,
                6, 0, 0, 0, 0, 8, 0, 0,
                7, 0, 0, 0, 14, 7, 0, 14,
                7, 13, 4, 0, 14, 7, 13, 3,
                0, 0, 0, 0, 11, 0, 0, 0,
                0, 5, 0, 0, 0, 0, 6, 0,
                0, 0, 0, 8};

        int barCount = 0;
        int addCount = 0;
        int doubleAddCount = 0;
        int count = 0;
        int descCount = 0;

        //loop through icons based on attacks with three buttons
        for (int i = 0; i < mTitles.length; i++) {

            if (barMoves.length > 0 && i == barMoves[barCount]) {//check if character has a bar
                characterPower.add(getCharacterPower(barMoveTitles[barCount], mTitles[i], mIcons[count], mIcons[count + 1], mIcons[count + 2],
                        mDescriptions[descCount], mDescriptions[descCount + 1]));
                count += 3;


                if (barCount < barMoves.length - 1) {
                    barCount += 1;
                }

            } else if (addMoves.length > 0 && i == addMoves[addCount]) { //check if move has additional buttons
                characterPower.add(getAdditionalCharacterPower(mTitles[i], mIcons[count], mIcons[count + 1], mIcons[count + 2],
                        mIcons[count + 3], mIcons[count + 4], mDescriptions[descCount], mDescriptions[descCount + 1]));
                count += 5;

                if (addCount < addMoves.length-1) {
                    addCount += 1;
                }

            } else if (doubleAddMoves.length > 0 && i == doubleAddMoves[doubleAddCount]) { //check if move has two additional buttons
                characterPower.add(getCharacterPower(mTitles[i], mIcons[count], mIcons[count + 1], mIcons[count + 2], mIcons[count + 3],
                        mIcons[count + 4], mIcons[count + 5], mIcons[count + 6], mIcons[count + 7], mIcons[count + 8],
                        mDescriptions[descCount], mDescriptions[descCount + 1]));
                count += 9;

                if (doubleAddCount < doubleAddMoves.length-1) {
                    doubleAddCount += 1;
                }

            } else { //normal 3 button move
                characterPower.add(getCharacterPower(mTitles[i], mIcons[count], mIcons[count + 1], mIcons[count + 2], mDescriptions[descCount],
                        mDescriptions[descCount + 1]));
                count += 3;
            }

            descCount += 2;
        }
        return characterPower;
    }


    /**
     * Factory for the bar row: sets barTitle as well as the three leading icons. Each int is
     * translated through icons, so an index outside that array throws
     * ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getCharacterPower(String barName, String moveName, int rE, int mE,
                                                 int lE,  String desc, String descAdd) {

        MovesListItems item = new MovesListItems();
        item.barTitle = barName;
        item.moveTitle = moveName;
        item.icon1 = icons[rE];
        item.icon2 = icons[mE];
        item.icon3 = icons[lE];
        item.description1 = desc;
        item.description2 = descAdd;
        return item;

    }

    /**
     * Factory for a plain row: same as the bar factory, but barTitle is left at its default.
     */
    private MovesListItems getCharacterPower(String moveName, int rE, int mE, int lE, String desc, String descAdd) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.icon1 = icons[rE];
        item.icon2 = icons[mE];
        item.icon3 = icons[lE];
        item.description1 = desc;
        item.description2 = descAdd;
        return item;

    }

    /**
     * Puts its five icons in add1-add5, leaving icon1-icon9 at their defaults.
     */
    private MovesListItems getAdditionalCharacterPower(String moveName, int rE, int mE,
                                                           int lE, int uE, int dE, String desc, String descAdd){
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.add1 = icons[rE];
        item.add2 = icons[mE];
        item.add3 = icons[lE];
        item.add4 = icons[uE];
        item.add5 = icons[dE];
        item.description1 = desc;
        item.description2 = descAdd;
        return item;
    }

    /**
     * Fills icon1-icon9 with the nine indices, in argument order, each looked up in icons.
     */
    private MovesListItems getCharacterPower(String moveName, int rE, int mE, int lE, int uE, int dE, int uaE, int daE,
                                                 int uaME, int daME, String desc, String descAdd) {
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.icon1 = icons[rE];
        item.icon2 = icons[mE];
        item.icon3 = icons[lE];
        item.icon4 = icons[uE];
        item.icon5 = icons[dE];
        item.icon6 = icons[uaE];
        item.icon7 = icons[daE];
        item.icon8 = icons[uaME];
        item.icon9 = icons[daME];

        item.description1 = desc;
        item.description2 = descAdd;
        return item;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The shared direction may have been flipped on another page while this one was hidden, so
        // the list is redrawn when it is shown.
        if (isVisibleToUser) {
            // The adapter is only created in onCreateView, so a hint that arrives before that
            // finds it null and is skipped.
            if (characterPowerAdapter != null){
                characterPowerAdapter.notifyDataSetChanged();
            }

        }
    }

}
