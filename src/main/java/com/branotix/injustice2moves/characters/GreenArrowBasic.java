/*
 * Builds the basic-attack list for the character named by R.string.char_greenarrow and shows it in
 * a RecyclerView inside the host activity. onCreateView sets the activity's title and favorite
 * state, loads the skinned icons, fixes the row layout indices (addMoves, jumpAttacks), and passes
 * the adapter a right-facing and a left-facing list built from parallel tables. Each list is built
 * by walking the titles and reading 3, 5 or 9 icon indices per row from a flat table in order. A
 * tap on any row toggles the static DisplayMoves.facingRight flag and rebinds; becoming visible
 * rebinds as well.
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

public class GreenArrowBasic extends Fragment {

    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Skinned icon resources; each value in GAMoveImages is an index into this array.
     */
    private int[] icons;
    /**
     * Must ascend: the builders only ever test the next unmatched entry.
     */
    private int[] addMoves;
    /**
     * Anchor for the nine-icon range: titles 20–23 (jumpAttacks+3 to jumpAttacks+6) are built with
     * nine icons.
     */
    private int jumpAttacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        //Title of this character is set in the parent activity
        String character = getString(R.string.char_greenarrow);
        // The title view lives in the activity's layout, outside rootView.
        TextView mTitle = ((TextView) getActivity().findViewById(R.id.character_title));
        mTitle.setText(character.toUpperCase());

        //Set up the favorite state for this character
        new CheckFavorite(getContext(), getActivity(), character);

        //Get the skinned icons
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must be loaded before the lists are built, because every row factory indexes into icons.
        icons = buttonSelectionLayout.getIcons();

        //Code to display all the basic attacks in R view
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation());
        Drawable divider = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Rows 9–11 and 13–15 are the sub-rows under titles 8 and 12.
        addMoves = new int[]{9, 10, 11, 13, 14, 15};
        jumpAttacks = 17;

        //Adapter gets both the right- and left-facing lists
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, jumpAttacks);
        recyclerView.setAdapter(basicAttacksAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            // Position is ignored; any tap flips the direction for the whole list.
            @Override public void onItemClick(View view, int position) {
                ImageView droidImage = getActivity().findViewById(R.id.facing_direction);
                // DisplayMoves.facingRight is static, so other fragments, such as the special-move
                // list, see and change the same value.
                if (DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    droidImage.setImageResource(R.mipmap.player_facing_left);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
                else {
                    DisplayMoves.facingRight = true;
                    droidImage.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));
        return rootView;
    }

    /**
     * Walks all 27 titles and consumes GAMoveImages in order; the table must hold 17×3 + 6×5 + 4×9
     * = 117 values.
     */
    private List<MovesListItems> getBasicAttacks(){
        List<MovesListItems> listItems = new ArrayList<>();
        // Must match the titles in getBasicAttacksLeft one for one, or the two lists would pair
        // different moves at the same position.
        String[] GAMoveTitles = {
                "Outlander",
                "Longbow",
                "Low Blow",
                "Bow Poke",
                "Quick Slash",
                "Money Shot",
                "Rising Bow",
                "Long Slice",
                "Satisfaction",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Canary's Kiss",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Sweep Kick",
                "Slicing Bow",
                "Anchor Point",
                "Spinning Release",
                "Back Throw",
                "Forward Throw",
                "Satisfaction",
                "Canary's Kiss",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"};

        //Three icons per basic attack, five per additional move, nine per bounce cancel
        int[] GAMoveImages = {   0, 0,5,3, 13,5,2, 13,5, 0,0,6, 3,13,6, 4,13,6, 2,13,6, 0,0,8, 3,13,8,  0,0,0,0,12,  0,0,0, 14,8,4,4,
                15,3,3, 4,13,8, 0,0,0,0,12, 0,0,0, 14,8,4,4, 15,3,3, 2,13,8, 1,13,5,1,13,6,1,13,8, 0,0,0,0, 9,15,5, 13,8,9,13,4,
                15,4,13, 5,13,8, 0,0,3,3, 12,15,2,3, 12,0,0,4,4,12, 15,2,4,12, 4,4,12,1,13,12, 3,13,12};

        // j indexes addMoves, l indexes GAMoveImages; l advances by each row's width.
        int j=0;
        int l=0;
        for (int i=0; i < GAMoveTitles.length; i++) {
            // Trace: rows 0–8 take three icons each, so l reaches 27; rows 9–11 take five each
            // (l=42), row 12 three (45), rows 13–15 five each (60).
            if (i == addMoves[j]){

                listItems.add(getAdditionalBasicAttacks(GAMoveTitles[i],
                        GAMoveImages[l], GAMoveImages[l+1],
                        GAMoveImages[l+2], GAMoveImages[l+3],
                        GAMoveImages[l+4]));
                l=l+5;
                // j stops at the last entry, 15, so later rows never match and addMoves is never
                // overrun.
                if (j<addMoves.length-1) {
                    j++;
                }
            }
            //Rows jumpAttacks+3 to jumpAttacks+6 are bounce cancels with nine icons
            else if (i >= jumpAttacks+3 && i <= jumpAttacks+6) {
                listItems.add(getBounceCancels(GAMoveTitles[i],
                        GAMoveImages[l], GAMoveImages[l+1],
                        GAMoveImages[l+2], GAMoveImages[l+3],
                        GAMoveImages[l+4], GAMoveImages[l+5],
                        GAMoveImages[l+6], GAMoveImages[l+7],
                        GAMoveImages[l+8]));
                l=l+9;
            }
            else {
                listItems.add(getBasicAttacks(GAMoveTitles[i],
                        GAMoveImages[l], GAMoveImages[l+1],
                        GAMoveImages[l+2]));
                l=l+3;
            }
        }
        // Returns 27 items in title order.
        return listItems;
    }

    /**
     * Same walk as getBasicAttacks; the left table has the same row widths, with only some icon
     * values changed.
     */
    private List<MovesListItems> getBasicAttacksLeft(){
        List<MovesListItems> listItems = new ArrayList<>();
        String[] GAMoveTitles = {
                "Outlander",
                "Longbow",
                "Low Blow",
                "Bow Poke",
                "Quick Slash",
                "Money Shot",
                "Rising Bow",
                "Long Slice",
                "Satisfaction",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Canary's Kiss",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Sweep Kick",
                "Slicing Bow",
                "Anchor Point",
                "Spinning Release",
                "Back Throw",
                "Forward Throw",
                "Satisfaction",
                "Canary's Kiss",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"};

        //Three icons per basic attack, five per additional move, nine per bounce cancel
        int[] GAMoveImages = {   0, 0,5,4, 13,5,2, 13,5, 0,0,6, 4,13,6, 3,13,6, 2,13,6, 0,0,8, 4,13,8,  0,0,0,0,12,  0,0,0, 14,8,4,4,
                15,3,3, 3,13,8, 0,0,0,0,12, 0,0,0, 14,8,4,4, 15,3,3, 2,13,8, 1,13,5,1,13,6,1,13,8, 0,0,0,0, 9,15,5, 13,8,9,13,3,
                15,3,13, 5,13,8, 0,0,4,4, 12,15,2,4,12, 0,0,3,3, 12,15,2,3, 12,3,3,12,1,13,12, 4,13,12};

        int j=0;
        int l=0;
        for (int i=0; i < GAMoveTitles.length; i++) {
            if (i == addMoves[j]){

                listItems.add(getAdditionalBasicAttacks(GAMoveTitles[i],
                        GAMoveImages[l], GAMoveImages[l+1],
                        GAMoveImages[l+2], GAMoveImages[l+3],
                        GAMoveImages[l+4]));
                l=l+5;
                if (j<addMoves.length-1) {
                    j++;
                }
            }
            //Rows jumpAttacks+3 to jumpAttacks+6 are bounce cancels with nine icons
            else if (i >= jumpAttacks+3 && i <= jumpAttacks+6) {
                listItems.add(getBounceCancels(GAMoveTitles[i],
                        GAMoveImages[l], GAMoveImages[l+1],
                        GAMoveImages[l+2], GAMoveImages[l+3],
                        GAMoveImages[l+4], GAMoveImages[l+5],
                        GAMoveImages[l+6], GAMoveImages[l+7],
                        GAMoveImages[l+8]));
                l=l+9;
            }
            else {
                listItems.add(getBasicAttacks(GAMoveTitles[i],
                        GAMoveImages[l], GAMoveImages[l+1],
                        GAMoveImages[l+2]));
                l=l+3;
            }
        }
        return listItems;
    }

    /**
     * Three-icon row; sets no barTitle.
     */
    private MovesListItems getBasicAttacks(String name, int image1, int image2, int image3) {
        MovesListItems listItem = new MovesListItems();
        listItem.moveTitle = name;

        listItem.icon1 = icons[image1];
        listItem.icon2 = icons[image2];
        listItem.icon3 = icons[image3];
        return listItem;
    }

    /**
     * Fills the add fields instead of the icon fields, marking a five-icon row for the adapter.
     */
    private MovesListItems getAdditionalBasicAttacks(String name, int add1, int add2, int add3, int add4, int add5) {
        MovesListItems listItem = new MovesListItems();
        listItem.moveTitle = name;

        listItem.add1 = icons[add1];
        listItem.add2 = icons[add2];
        listItem.add3 = icons[add3];
        listItem.add4 = icons[add4];
        listItem.add5 = icons[add5];

        return listItem;
    }

    /**
     * Nine-icon row for titles 20–23; unlike the nine-icon row in the special-move list it sets no
     * barTitle.
     */
    private MovesListItems getBounceCancels(String name, int image1, int image2, int image3,
                                            int image4, int image5, int image6, int image7,
                                            int image8, int image9) {
        MovesListItems listItem = new MovesListItems();
        listItem.moveTitle = name;

        listItem.icon1 = icons[image1];
        listItem.icon2 = icons[image2];
        listItem.icon3 = icons[image3];
        listItem.icon4 = icons[image4];
        listItem.icon5 = icons[image5];
        listItem.icon6 = icons[image6];
        listItem.icon7 = icons[image7];
        listItem.icon8 = icons[image8];
        listItem.icon9 = icons[image9];

        return listItem;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint may come before onCreateView, so the adapter can still be null; rebinding on
        // show applies any facingRight change made elsewhere.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (basicAttacksAdapter != null)
                basicAttacksAdapter.notifyDataSetChanged();
        }
    }
}
