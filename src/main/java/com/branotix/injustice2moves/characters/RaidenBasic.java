/*
 * Builds a page that lists one fighter's basic attacks as rows of input icons in a RecyclerView,
 * with one right-facing and one left-facing list held by a single adapter. onCreateView loads the
 * icon table first. The two list builders then decode flat key arrays into MovesListItems through
 * three row factories that differ in how many icons they fill. Tapping any row flips the static
 * DisplayMoves.facingRight flag and redraws. The other character pages toggle the same flag, so
 * this list is also redrawn whenever the page becomes visible.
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

public class RaidenBasic extends Fragment {
    /**
     * icons maps a key number to an icon value; addMoves holds the ascending row positions that
     * take five keys instead of three.
     */
    private int[] icons, addMoves;
    /**
     * Anchor for the nine-key rows: the builders treat positions jumpAttacks + 3 to jumpAttacks +
     * 6 as nine-key rows, which is 20 to 23 with the value 17.
     */
    private int jumpAttacks;
    /**
     * Kept as a field so the click listener and setUserVisibleHint can redraw it after
     * onCreateView returns.
     */
    private BasicAttacksAdapter basicAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        String character = getString(R.string.char_raiden);
        // The title view belongs to the hosting activity, not to rootView, so the fragment must be
        // attached when this runs.
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());
        CheckFavorite checkFavorite = new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // icons must be set before the list builders below run, because every row factory indexes
        // into it.
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        Drawable dividerDrawable = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Must be non-empty and ascending. The builders compare each position only with
        // addMoves[mj] and move mj on after a match, so an entry out of order would never match.
        // With these names, 9 to 15 without 12 picks out the bullet rows.
        addMoves = new int[]{9, 10, 11, 13, 14, 15};
        jumpAttacks = 17;

        // Both lists are built at once. The adapter also receives addMoves and jumpAttacks, the
        // same positions used to decode the keys.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, jumpAttacks);
        recyclerView.setAdapter(basicAttacksAdapter);

        // Any row tap, whatever its position, toggles the shared facing flag, swaps the direction
        // image in the activity and redraws every row.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView imageView = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    imageView.setImageResource(R.mipmap.player_facing_left);
                    basicAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    imageView.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }
    /**
     * Decodes the right-facing rows. The cursor md reads moveKeys in order: 5 keys for an addMoves
     * row, 9 for positions 20 to 23 and 3 for the rest. The 27 names therefore need 6×5 + 4×9 +
     * 17×3 = 117 keys. Adding a name means inserting exactly its key count at the matching point,
     * or every later row shifts.
     */
    private List<MovesListItems> getBasicAttacks(){

        List<MovesListItems> movesList = new ArrayList<>();

        String moveName[] = {"Quick Zap", "Head Swipe", "Elder Kick", "Low Pulse", "Quick Shock", "Stepping Fist",
                "Rising Thunder", "Side Kick", "Sudden Burst", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Immortal Strikes", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Low Kick", "Roaring Strike", "Heavy Chop", "Elder Boot", "Back Throw", "Forward Throw",
                "Sudden Burst", "Immortal Strikes", "Roll Escape", "Up Air Escape", "Away Air Escape"};

        int moveKeys[] = {0,0,5,4,13,5,3,13,5,2,13,5,0,0,6,4,13,6,2,13,6,0,0,8,3,13,8,0,0,0,0,
                            12,0,0,0,14,8,4,4,15,3,3,4,13,8,0,0,0,0,12,0,0,0,14,8,4,4,15,3,3,
                            2,13,8,1,13,5,1,13,6,1,13,8,0,0,0,0,9,15,5,13,8,9,13,4,15,4,13,5,
                            13,8,0,0,3,3,12,15,2,3,12,0,0,4,4,12,15,2,4,12,4,4,12,1,13,12,3,13,12};

        // mj walks addMoves and md walks moveKeys. Example: the first nine rows take 3 keys each,
        // so the first Meter Burn at position 9 reads moveKeys[27..31].
        int mj = 0, md = 0;

        for(int i = 0; i < moveName.length; i++){

            if(i == addMoves[mj]){

                movesList.add(getAdditionalBasicAttacks(moveName[i], moveKeys[md], moveKeys[md + 1],
                        moveKeys[md + 2], moveKeys[md + 3], moveKeys[md + 4]));
                md += 5;
                // mj stops at the last index instead of running past the end, so after position 15
                // addMoves[mj] stays 15 and no later position matches.
                if(mj < addMoves.length - 1){
                    mj++;
                }

            } else {

                if(i >= jumpAttacks + 3 && i <= jumpAttacks + 6){
                    movesList.add(getBounceCancels(moveName[i], moveKeys[md], moveKeys[md + 1],
                            moveKeys[md + 2], moveKeys[md + 3], moveKeys[md + 4],
                            moveKeys[md + 5], moveKeys[md + 6], moveKeys[md + 7],
                            moveKeys[md + 8]));
                    md += 9;
                } else {
                    movesList.add(getBasicAttacks(moveName[i], moveKeys[md], moveKeys[md + 1],
                            moveKeys[md + 2]));
                    md += 3;
                }
            }
        }
        return movesList;
    }

    /**
     * Same names, row shapes and loop as getBasicAttacks, but some key values differ for the
     * left-facing layout. Both tables must stay aligned row for row so that a position means the
     * same move in either list.
     */
    private List<MovesListItems> getBasicAttacksLeft(){

        List<MovesListItems> movesList = new ArrayList<>();

        String moveName[] = {"Quick Zap", "Head Swipe", "Elder Kick", "Low Pulse", "Quick Shock", "Stepping Fist",
                "Rising Thunder", "Side Kick", "Sudden Burst", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Immortal Strikes", "\u2022 Meter Burn", "\u2022 Delay", "\u2022 Cancel",
                "Low Kick", "Roaring Strike", "Heavy Chop", "Elder Boot", "Back Throw", "Forward Throw",
        "Sudden Burst", "Immortal Strikes", "Roll Escape", "Up Air Escape", "Away Air Escape"};

        int moveKeys[] = {0,0,5,3,13,5,4,13,5,2,13,5,0,0,6,3,13,6,2,13,6,0,0,8,4,13,8,0,0,0,0,
                            12,0,0,0,14,8,4,4,15,3,3,3,13,8,0,0,0,0,12,0,0,0,14,8,4,4,15,3,3,
                            2,13,8,1,13,5,1,13,6,1,13,8,0,0,0,0,9,15,5,13,8,9,13,3,15,3,13,5,
                            13,8,0,0,4,4,12,15,2,4,12,0,0,3,3,12,15,2,3,12,3,3,12,1,13,12,4,13,12};

        int mj = 0, md = 0;

        for(int i = 0; i < moveName.length; i++){

            if(i == addMoves[mj]){

                movesList.add(getAdditionalBasicAttacks(moveName[i], moveKeys[md], moveKeys[md + 1],
                        moveKeys[md + 2], moveKeys[md + 3], moveKeys[md + 4]));
                md += 5;
                if(mj < addMoves.length - 1){
                    mj++;
                }

            } else {

                if(i >= jumpAttacks + 3 && i <= jumpAttacks + 6){
                    movesList.add(getBounceCancels(moveName[i], moveKeys[md], moveKeys[md + 1],
                            moveKeys[md + 2], moveKeys[md + 3], moveKeys[md + 4],
                            moveKeys[md + 5], moveKeys[md + 6], moveKeys[md + 7],
                            moveKeys[md + 8]));
                    md += 9;
                } else {
                    movesList.add(getBasicAttacks(moveName[i], moveKeys[md], moveKeys[md + 1],
                            moveKeys[md + 2]));
                    md += 3;
                }
            }
        }
        return movesList;
    }

    /**
     * Same name as the list builder but takes keys: fills only icon1 to icon3. Each key indexes
     * icons, so a key out of range throws ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getBasicAttacks(String moveName, int key1, int key2, int key3){

        MovesListItems movesListItems = new MovesListItems();
        movesListItems.moveTitle = moveName;
        movesListItems.icon1 = icons[key1];
        movesListItems.icon2 = icons[key2];
        movesListItems.icon3 = icons[key3];
        return movesListItems;
    }

    /**
     * Used for the addMoves rows: fills the add1 to add5 fields instead of the icon fields.
     */
    private MovesListItems getAdditionalBasicAttacks(String moveName, int key1, int key2, int key3, int key4, int key5){

        MovesListItems additionalBasicAttacksItems = new MovesListItems();
        additionalBasicAttacksItems.moveTitle = moveName;
        additionalBasicAttacksItems.add1 = icons[key1];
        additionalBasicAttacksItems.add2 = icons[key2];
        additionalBasicAttacksItems.add3 = icons[key3];
        additionalBasicAttacksItems.add4 = icons[key4];
        additionalBasicAttacksItems.add5 = icons[key5];
        return additionalBasicAttacksItems;
    }

    /**
     * Used for positions jumpAttacks + 3 to jumpAttacks + 6: fills all nine icon fields.
     */
    private MovesListItems getBounceCancels(String moveName, int key1, int key2, int key3, int key4,
                                      int key5, int key6, int key7, int key8, int key9){

        MovesListItems jumpMovesListItem = new MovesListItems();
        jumpMovesListItem.moveTitle = moveName;
        jumpMovesListItem.icon1 = icons[key1];
        jumpMovesListItem.icon2 = icons[key2];
        jumpMovesListItem.icon3 = icons[key3];
        jumpMovesListItem.icon4 = icons[key4];
        jumpMovesListItem.icon5 = icons[key5];
        jumpMovesListItem.icon6 = icons[key6];
        jumpMovesListItem.icon7 = icons[key7];
        jumpMovesListItem.icon8 = icons[key8];
        jumpMovesListItem.icon9 = icons[key9];
        return jumpMovesListItem;

    }
    /**
     * Another page can flip DisplayMoves.facingRight while this fragment stays alive, so the rows
     * are redrawn when it is shown again. Before onCreateView the adapter is still null and
     * nothing happens.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(basicAttacksAdapter != null) {
                basicAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
