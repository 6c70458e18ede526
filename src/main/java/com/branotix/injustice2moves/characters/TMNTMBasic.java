/*
 * Shows a character's basic attacks as a divided RecyclerView list, built twice from parallel
 * tables of titles and icon indices and handed to BasicAttacksAdapter together with the row-layout
 * markers. onCreateView fills the notation icon table first, then sets the markers, then builds
 * both lists, because the builders depend on both. Tapping any row flips the static
 * DisplayMoves.facingRight flag, swaps the facing arrow image and refreshes the adapter. The
 * sibling fragments share that flag, so the list is refreshed again whenever this page becomes
 * visible.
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

public class TMNTMBasic extends Fragment {

    /**
     * Kept as a field so the click listener and setUserVisibleHint can refresh it; it stays null
     * until onCreateView runs.
     */
    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Resource ids from ButtonSelectionLayout. Every value in the movenames tables is a position
     * in this array, so it must be filled before any list is built.
     */
    private int[] icons;
    /**
     * Ascending positions in moveTitles whose rows take five icon slots instead of three. Both
     * list builders and the adapter read it.
     */
    private int[] addMoves;
    /**
     * Base position for the nine-slot rows: titles at jumpAttacks+3 through jumpAttacks+6 take
     * nine icon indices, which is positions 20 to 23 with the value 17.
     */
    private int jumpAttacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        final String character = getString(R.string.char_michelangelo);
        // The title view is looked up in the host activity's layout, not in rootView, so the
        // activity must already hold it when this view is created.
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        String nameOfCharacter = getString(R.string.char_tmntmich);
        // Only the constructor's work is wanted here; the instance is not kept.
        new CheckFavorite(getContext(), getActivity(), nameOfCharacter);

        ButtonSelectionLayout notation = new ButtonSelectionLayout(getActivity());
        // This must run before getBasicAttacks and getBasicAttacksLeft, because their helpers
        // index into icons.
        icons = notation.getIcons();

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        RecyclerView rv;
        rv = rootView.findViewById(R.id.character_recycler_view);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(llm);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rv.getContext(),
                llm.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(rv.getContext(), R.drawable.divider));
        rv.addItemDecoration(dividerItemDecoration);

        // Both builders below read these fields, so they are set before either list is built.
        addMoves = new int[]{9, 10, 11, 13, 14, 15};
        jumpAttacks = 17;
        List<MovesListItems> basicAttacks = getBasicAttacks();
        List<MovesListItems> basicAttacksLeft = getBasicAttacksLeft();
        // The adapter gets both lists plus the same markers, so the two lists must stay the same
        // length, with the same row kind at each position.
        basicAttacksAdapter = new BasicAttacksAdapter(basicAttacks, basicAttacksLeft, addMoves, jumpAttacks);
        rv.setAdapter(basicAttacksAdapter);

        // Any tap on any row toggles the facing direction; the tapped position is not consulted.
        rv.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener(){
                    @Override
                    public void onItemClick(View view, int position){
                        ImageView alignment = getActivity().findViewById(R.id.facing_direction);
                        // The flag is static and shared app-wide, so a toggle here also changes
                        // what the other tabs draw. notifyDataSetChanged makes this list redraw
                        // with the new direction.
                        if(DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            alignment.setImageResource(R.mipmap.player_facing_left);
                            basicAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            alignment.setImageResource(R.mipmap.player_facing_right);
                            basicAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                }));

        return rootView;
    }

    /**
     * Walks moveTitles once, using title as a read cursor into movenames and taking three, five or
     * nine values per title depending on its position. The table must hold exactly what these
     * steps consume: 9×3 + 3×5 + 1×3 + 3×5 + 4×3 + 4×9 + 3×3 = 117, which is its length. One value
     * too few throws ArrayIndexOutOfBoundsException.
     */
    private List<MovesListItems> getBasicAttacks(){
        List<MovesListItems> move = new ArrayList<>();

        //Each int in the array is an index into the notation icons
        String[] moveTitles = {
                "Bodacious Bash","Kontei Slaps","Side Kick","POWCHICKAWOWWOW",
                "Up Chuck","Sewer Slam","Upper Deck","Gnarly Heel","Ninja-Kick","\u2022 Meter Burn",
                "\u2022 Delay","\u2022 Cancel","Major Deck Damage","\u2022 Meter Burn","\u2022 Delay",
                "\u2022 Cancel","Double Kick","Fierce Fist","Board Bash","Reverse Heel","Back Throw",
                "Forward Throw","Ninja Kick","Major Deck Damage","Roll Escape","Up Air Escape",
                "Away Air Escape"};

        // Worked trace: the first three titles read 0,0,5, then 3,13,5, then 2,13,5. By position 9
        // the cursor is at 27, so the first "Meter Burn" row reads movenames[27..31] = 0,0,0,0,12,
        // and the cursor moves to 32.
        int[] movenames = {
                0,0,5,3,13,5,2,13,5,0,0,6,3,13,6,4,13,6,2,13,6,0,0,8,3,13,8,0,0,0,0,12,0,0,0,
                14,8,4,4,15,3,3,4,13,8,0,0,0,0,12,0,0,0,14,8,4,4,15,3,3,2,13,8,1,13,5,1,13,6,1,
                13,8,0,0,0,0,9,15,5,13,8,9,13,4,15,4,13,5,13,8,0,0,3,3,12,15,2,3,12,0,0,4,
                4,12,15,2,4,12,4,4,12,1,13,12,3,13,12};

        int location = 0;
        int title = 0;

        for (int x = 0; x < moveTitles.length; x++){
            // location advances only while addMoves has more entries. After the last marker it
            // keeps comparing against 15, which later positions never equal.
            if(x == addMoves[location]) {

                move.add(getAdditionalBasicAttacks(moveTitles[x], movenames[title], movenames[title+1], movenames[title+2], movenames[title+3], movenames[title+4]));
                title += 5;
                if(location < addMoves.length - 1){
                    location += 1;
                }

            } else {

                // With jumpAttacks at 17, this matches positions 20 to 23, the four titles from
                // "Back Throw" to the second "Major Deck Damage".
                if(x >= jumpAttacks + 3 && x <= jumpAttacks + 6){
                    move.add(getBounceCancels(moveTitles[x], movenames[title], movenames[title + 1], movenames[title + 2], movenames[title + 3],
                            movenames[title + 4], movenames[title + 5], movenames[title + 6], movenames[title + 7], movenames[title + 8]));
                    title += 9;
                } else {
                    move.add(getBasicAttacks(moveTitles[x], movenames[title], movenames[title + 1], movenames[title + 2]));
                    title += 3;
                }

            }
        }
        return move;
    }

    /**
     * Performs the same walk over an identical title array and changes only the indices: "Kontei
     * Slaps" reads 3,13,5 in the other table and 4,13,5 here. Keeping the same count per title
     * keeps the two lists aligned by position.
     */
    private List<MovesListItems> getBasicAttacksLeft(){
        List<MovesListItems> move = new ArrayList<>();

        //Each int in the array is an index into the notation icons
        String[] moveTitles = {
                "Bodacious Bash","Kontei Slaps","Side Kick","POWCHICKAWOWWOW",
                "Up Chuck","Sewer Slam","Upper Deck","Gnarly Heel","Ninja-Kick","\u2022 Meter Burn",
                "\u2022 Delay","\u2022 Cancel","Major Deck Damage","\u2022 Meter Burn","\u2022 Delay",
                "\u2022 Cancel","Double Kick","Fierce Fist","Board Bash","Reverse Heel","Back Throw",
                "Forward Throw","Ninja Kick","Major Deck Damage","Roll Escape","Up Air Escape",
                "Away Air Escape"};

        int[] movenames = {
                0,0,5,4,13,5,2,13,5,0,0,6,4,13,6,3,13,6,2,13,6,0,0,8,4,13,8,0,0,0,0,
                12,0,0,0,14,8,4,4,15,3,3,3,13,8,0,0,0,0,12,0,0,0,14,
                8,4,4,15,3,3,2,13,8,1,13,5,1,13,6,1,13,8,0,0,
                0,0,9,15,5,13,8,9,13,3,15,3,13,5,13,8,0,0,4,4,12,
                15,2,4,12,0,0,3,3,12,15,2,3,12,3,3,12,1,13,12,4,13,12};

        int location = 0;
        int title = 0;

        for (int x = 0; x < moveTitles.length; x++){
            if(x == addMoves[location]) {

                move.add(getAdditionalBasicAttacks(moveTitles[x], movenames[title], movenames[title+1], movenames[title+2], movenames[title+3], movenames[title+4]));
                title += 5;
                if(location < addMoves.length - 1){
                    location += 1;
                }

            } else {

                if(x >= jumpAttacks + 3 && x <= jumpAttacks + 6){
                    move.add(getBounceCancels(moveTitles[x], movenames[title], movenames[title + 1], movenames[title + 2], movenames[title + 3],
                            movenames[title + 4], movenames[title + 5], movenames[title + 6], movenames[title + 7], movenames[title + 8]));
                    title += 9;
                } else {
                    move.add(getBasicAttacks(moveTitles[x], movenames[title], movenames[title + 1], movenames[title + 2]));
                    title += 3;
                }

            }
        }
        return move;
    }

    /**
     * Three-slot row: each index is turned into an icon resource through icons. Only icon1 to
     * icon3 are set; the other fields of MovesListItems are left untouched.
     */
    private MovesListItems getBasicAttacks(String char_attack, int icon1, int icon2, int icon3){
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = char_attack;
        moves.icon1 = icons[icon1];
        moves.icon2 = icons[icon2];
        moves.icon3 = icons[icon3];

        return moves;
    }

    /**
     * Five-slot row, stored in the separate add1 to add5 fields while the icon fields stay unset.
     */
    private MovesListItems getAdditionalBasicAttacks(String char_attack, int add1, int add2, int add3, int add4, int add5){
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = char_attack;
        moves.add1 = icons[add1];
        moves.add2 = icons[add2];
        moves.add3 = icons[add3];
        moves.add4 = icons[add4];
        moves.add5 = icons[add5];

        return moves;
    }

    /**
     * Nine-slot row, filling icon1 through icon9 in order.
     */
    private MovesListItems getBounceCancels(String char_attack, int icon1, int icon2, int icon3, int icon4,
                                                         int icon5, int icon6, int icon7, int icon8, int icon9){
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = char_attack;
        moves.icon1 = icons[icon1];
        moves.icon2 = icons[icon2];
        moves.icon3 = icons[icon3];
        moves.icon4 = icons[icon4];
        moves.icon5 = icons[icon5];
        moves.icon6 = icons[icon6];
        moves.icon7 = icons[icon7];
        moves.icon8 = icons[icon8];
        moves.icon9 = icons[icon9];

        return moves;
    }

    /**
     * This can be called before onCreateView, hence the null check. Refreshing when shown redraws
     * the rows in case a sibling tab flipped DisplayMoves.facingRight.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if(basicAttacksAdapter != null){
                basicAttacksAdapter.notifyDataSetChanged();
            }
        }
    }

}
