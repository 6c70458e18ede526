/*
 * Shows one character's special-move list as a RecyclerView inside the host activity, and sets
 * that activity's title. onCreateView loads the icon resource table first. It then builds two
 * parallel lists of MovesListItems, one from a right-facing index table and one from a left-facing
 * one, and passes both to SpecialAttacksAdapter with the row positions of the five-icon lines and
 * of the final three-icon row. Each builder walks the move names with a cursor into a flat table
 * of positions in icons, taking 9, 5 or 3 positions per row by row kind. Tapping any row flips the
 * static DisplayMoves.facingRight flag, swaps the facing image and rebinds the adapter, and the
 * adapter is also rebound when the page becomes visible.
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

public class BlackAdamSpecial extends Fragment {

    /**
     * Icon resource values from ButtonSelectionLayout; the per-move tables below hold positions
     * into this array, not resources themselves.
     */
    private int[] icons;

    /**
     * Row positions of the five-icon additional lines, read with a single forward-moving pointer,
     * so they must stay in ascending order or later entries are never reached.
     */
    private int[] addMoves;

    /**
     * Row position of the three-icon final row; rows are tested against addMoves first, so a
     * position listed in both would be built as an additional line.
     */
    private int superMove;

    /**
     * Kept as a field so the click listener and setUserVisibleHint can rebind it; it is null until
     * onCreateView has run.
     */
    private SpecialAttacksAdapter specialAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_blackadam);
        // The title view is looked up in the host activity rather than in the inflated layout, so
        // the activity must contain character_title.
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        //Checks if the character is a favorite.
        new CheckFavorite(getContext(), getActivity(), character);

        //Gets list of button icons.
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must run before the lists are built below, because every row builder reads icons.
        icons = buttonSelectionLayout.getIcons();

        //Layout Manager for List Attacks.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        // Declares that adapter changes never resize the RecyclerView itself, so it can skip
        // measuring its own bounds again on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The divider follows the layout manager's orientation, and the next call replaces the
        // default divider with the app's own drawable.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        //Found the position the additional line should be added at. Each additional entry will require the values below 1 higher.
        addMoves = new int[]{1, 3, 5, 10, 12, 14};

        // Equals moveName.length - 1 for these sixteen names; if names are added it must move with
        // them, or the last row takes nine positions from a table that has only three left and
        // throws ArrayIndexOutOfBoundsException.
        superMove = 15; //Always last item on list.

        // Both lists are built with the same addMoves and superMove, so they have the same length
        // and the same row kind at each position; only the icon positions differ.
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(),
                addMoves, superMove);
        recyclerView.setAdapter(specialAttacksAdapter);

        //Facing direction image click action.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            // The position argument is ignored: a tap on any row toggles facing.
            @Override
            public void onItemClick(View view, int position) {
                ImageView facing_direction = getActivity().findViewById(R.id.facing_direction);
                // If facingRight == true then it's set to false. If facingRight == false, then it's set to true.
                if (DisplayMoves.facingRight){
                    // facingRight is static, so the new value is also seen by other fragments that
                    // read it, such as the basic-attack list.
                    DisplayMoves.facingRight = false;
                    facing_direction.setImageResource(R.mipmap.player_facing_left);
                    // Rebinds every row after the flag change; the two lists themselves are not
                    // rebuilt.
                    specialAttacksAdapter.notifyDataSetChanged();
                }else {
                    DisplayMoves.facingRight = true;
                    facing_direction.setImageResource(R.mipmap.player_facing_right);
                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    /**
     * Builds the right-facing rows with two cursors: additionalMovesPosition points at the next
     * addMoves entry and iconValues at the next unread entry in icon. The table must hold, in name
     * order, 9 positions per ordinary move, 5 per additional line and 3 for the final row: here 9
     * × 9 + 6 × 5 + 3 = 114 entries.
     */
    private List<MovesListItems> getSpecialAttacks(){
        List<MovesListItems> movesSpecialAttacks = new ArrayList<>();

        // The order must match the icon table and the positions in addMoves and superMove;
        // inserting a name shifts every later position.
        String[] moveName={
                "Lightning Storm",
                "\u2022 Meter Burn",
                "Black Magic",
                "\u2022 Meter Burn",
                "Lightning Strike",
                "\u2022 Meter Burn",
                "Lightning Bomb",
                "Close Lightning Bomb",
                "Far Lightning Bomb",
                "(Air) Boot Stomp",
                "\u2022 Meter Burn",
                "(Air) Close Boot Stomp",
                "\u2022 Meter Burn",
                "Lightning Cage",
                "\u2022 Meter Burn",
                "SHAZAM!!!",
        };

        //Icon Values
        int[] icon = {
                //Lightning Storm
                0, 0, 0, 0, 0, 0, 2, 4, 5,
                //Meter Burn
                0, 0, 0, 0, 12,
                //Black Magic
                0, 0, 0, 0, 0, 0, 2, 3, 5,
                //Meter Burn
                0, 0, 0, 0, 12,
                //Lightning Strike
                0, 0, 0, 0, 0, 0, 2, 4, 6,
                //Meter Burn
                0, 0, 0, 0, 12,
                //Lightning Bomb
                0, 0, 0, 0, 0, 0, 2, 3, 6,
                //Close Lightning Bomb
                0, 0, 0, 0, 0, 2, 3, 6, 3,
                //Far Lightning Bomb
                0, 0, 0, 0, 0, 2, 3, 6, 4,
                //(Air) Boot Stomp
                0, 0, 0, 0, 0, 0, 2, 4, 8,
                //Meter Burn
                0, 0, 0, 0, 12,
                //(Air) Close Boot Stomp
                0, 0, 0, 0, 0, 0, 2, 3, 8,
                //Meter Burn
                0, 0, 0, 0, 12,
                //Lightning Cage
                0, 0, 0, 0, 0, 0, 2, 3, 8,
                //Meter Burn
                0, 0, 0, 0, 12,
                //SHAZAM!!!
                11, 13, 12
        };

        // Pointer into addMoves; it advances only when a row matches, so the entries are consumed
        // in order.
        int additionalMovesPosition = 0;
        // Read cursor into icon; after each row it has moved on by exactly the number of positions
        // that row used.
        int iconValues = 0;

        for (int i = 0; i < moveName.length; i++){
            // Trace: i = 0 is neither addMoves[0] = 1 nor 15, so it takes icon[0..8] and the
            // cursor becomes 9; i = 1 matches, takes icon[9..13], the cursor becomes 14 and the
            // pointer moves to addMoves[1] = 3.
            if (i == addMoves[additionalMovesPosition]){
                //Icon Values
                movesSpecialAttacks.add(getAdditionalMoveAttacks(moveName[i],
                        icon[iconValues],
                        icon[iconValues + 1],
                        icon[iconValues + 2],
                        icon[iconValues + 3],
                        icon[iconValues + 4]));

                iconValues += 5;

                // The pointer stops at the last entry, 14, instead of running past the array; i
                // only grows, so that entry never matches again and i = 15 reaches the super
                // branch.
                if (additionalMovesPosition< addMoves.length - 1){
                    additionalMovesPosition += 1;
                }
            }
            else if (i == superMove){
                // The three-argument overload is chosen by argument count and fills only icon1 to
                // icon3.
                movesSpecialAttacks.add(getSpecialAttacks(moveName[i],
                        icon[iconValues],
                        icon[iconValues + 1],
                        icon[iconValues + 2]));

                iconValues += 3;
            }
            else {
                movesSpecialAttacks.add(getSpecialAttacks(moveName[i],
                        icon[iconValues],
                        icon[iconValues + 1],
                        icon[iconValues + 2],
                        icon[iconValues + 3],
                        icon[iconValues + 4],
                        icon[iconValues + 5],
                        icon[iconValues + 6],
                        icon[iconValues + 7],
                        icon[iconValues + 8]));

                iconValues += 9;
            }
        }

        return movesSpecialAttacks;
    }

    /**
     * Same walk and row layout as the right-facing builder, but with its own name and index
     * tables. Any change to names or row counts must be made in both, or the two lists given to
     * the adapter stop lining up row for row.
     */
    private List<MovesListItems> getSpecialAttacksLeft(){
        List<MovesListItems> movesSpecialAttacks = new ArrayList<>();

        String[] moveName={
                "Lightning Storm",
                "\u2022 Meter Burn",
                "Black Magic",
                "\u2022 Meter Burn",
                "Lightning Strike",
                "\u2022 Meter Burn",
                "Lightning Bomb",
                "Close Lightning Bomb",
                "Far Lightning Bomb",
                "(Air) Boot Stomp",
                "\u2022 Meter Burn",
                "(Air) Close Boot Stomp",
                "\u2022 Meter Burn",
                "Lightning Cage",
                "\u2022 Meter Burn",
                "SHAZAM!!!"
        };

        //Icon Values
        int[] icon = {
                //Lightning Storm
                0, 0, 0, 0, 0, 0, 2, 3, 5,
                //Meter Burn
                0, 0, 0, 0, 12,
                //Black Magic
                0, 0, 0, 0, 0, 0, 2, 4, 5,
                //Meter Burn
                0, 0, 0, 0, 12,
                //Lightning Strike
                0, 0, 0, 0, 0, 0, 2, 3, 6,
                //Meter Burn
                0, 0, 0, 0, 12,
                //Lightning Bomb
                0, 0, 0, 0, 0, 0, 2, 4, 6,
                //Close Lightning Bomb
                0, 0, 0, 0, 0, 2, 4, 6, 4,
                //Far Lightning Bomb
                0, 0, 0, 0, 0, 2, 4, 6, 3,
                //(Air) Boot Stomp
                0, 0, 0, 0, 0, 0, 2, 3, 8,
                //Meter Burn
                0, 0, 0, 0, 12,
                //(Air) Close Boot Stomp
                0, 0, 0, 0, 0, 0, 2, 4, 8,
                //Meter Burn
                0, 0, 0, 0, 12,
                //Lightning Cage
                0, 0, 0, 0, 0, 0, 2, 4, 8,
                //Meter Burn
                0, 0, 0, 0, 12,
                //SHAZAM!!!
                11, 13, 12
        };

        // Pointer and cursor start again from zero, independent of the other builder's run.
        int additionalMovesPosition = 0;
        int iconValues = 0;

        for (int i = 0; i < moveName.length; i++){
            if (i == addMoves[additionalMovesPosition]){
                //Icon Values
                movesSpecialAttacks.add(getAdditionalMoveAttacks(moveName[i],
                        icon[iconValues],
                        icon[iconValues + 1],
                        icon[iconValues + 2],
                        icon[iconValues + 3],
                        icon[iconValues + 4]));

                iconValues += 5;

                // Same clamp as the right-facing builder, so the final row at 15 falls to the
                // super branch here too.
                if (additionalMovesPosition< addMoves.length - 1){
                    additionalMovesPosition += 1;
                }
            }
            else if (i == superMove){
                movesSpecialAttacks.add(getSpecialAttacks(moveName[i],
                        icon[iconValues],
                        icon[iconValues + 1],
                        icon[iconValues + 2]));

                iconValues += 3;
            }
            else {
                movesSpecialAttacks.add(getSpecialAttacks(moveName[i],
                        icon[iconValues],
                        icon[iconValues + 1],
                        icon[iconValues + 2],
                        icon[iconValues + 3],
                        icon[iconValues + 4],
                        icon[iconValues + 5],
                        icon[iconValues + 6],
                        icon[iconValues + 7],
                        icon[iconValues + 8]));

                iconValues += 9;
            }
        }

        return movesSpecialAttacks;
    }

    /**
     * Turns three table positions into icon resources; a position outside icons throws
     * ArrayIndexOutOfBoundsException, and the remaining icon fields keep their MovesListItems
     * defaults.
     */
    private MovesListItems getSpecialAttacks(String moveName,
                                             int icon1,
                                             int icon2,
                                             int icon3){
        MovesListItems items = new MovesListItems();

        items.moveTitle = moveName;

        items.icon1 = icons[icon1];
        items.icon2 = icons[icon2];
        items.icon3 = icons[icon3];

        return items;
    }

    /**
     * Fills add1 to add5 rather than the icon fields, which is what marks an item as an additional
     * line.
     */
    private MovesListItems getAdditionalMoveAttacks(String moveName,
                                                    int add1,
                                                    int add2,
                                                    int add3,
                                                    int add4,
                                                    int add5){
        MovesListItems items = new MovesListItems();

        items.moveTitle = moveName;

        items.add1 = icons[add1];
        items.add2 = icons[add2];
        items.add3 = icons[add3];
        items.add4 = icons[add4];
        items.add5 = icons[add5];

        return items;
    }

    /**
     * Nine-position variant for ordinary special moves, using the same lookup through icons as the
     * three-position one.
     */
    private MovesListItems getSpecialAttacks(String moveName,
                                             int icon1,
                                             int icon2,
                                             int icon3,
                                             int icon4,
                                             int icon5,
                                             int icon6,
                                             int icon7,
                                             int icon8,
                                             int icon9){
        MovesListItems items = new MovesListItems();

        items.moveTitle = moveName;

        items.icon1 = icons[icon1];
        items.icon2 = icons[icon2];
        items.icon3 = icons[icon3];
        items.icon4 = icons[icon4];
        items.icon5 = icons[icon5];
        items.icon6 = icons[icon6];
        items.icon7 = icons[icon7];
        items.icon8 = icons[icon8];
        items.icon9 = icons[icon9];

        return items;
    }

    /**
     * When the page becomes visible the rows are rebound so they match the current static facing
     * flag, which other fragments can change while this one is hidden. The null check covers calls
     * that arrive before onCreateView has created the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && specialAttacksAdapter != null) {
            specialAttacksAdapter.notifyDataSetChanged();
        }
    }
}
