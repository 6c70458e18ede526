/*
 * Shows one character's basic-move list as a RecyclerView page, and sets the host activity's
 * title. The setup in onCreateView matches the special-move page: it loads the icon table, builds
 * a right-facing and a left-facing list of MovesListItems, and gives both to BasicAttacksAdapter
 * with the five-icon row positions and the jumpAttacks position. Each builder walks 30 move names
 * with a cursor into a flat table of positions in icons. A row at the next addMoves position takes
 * 5, a row from jumpAttacks + 3 to jumpAttacks + 6 takes 9, and any other row takes 3. Tapping any
 * row toggles the shared static facing flag and rebinds the adapter, as does the page becoming
 * visible.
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

public class BlackCanaryBasic extends Fragment {

    /**
     * Icon resource values; the index tables below hold positions into this array.
     */
    private int[] icons;

    /**
     * Ascending positions of the five-icon lines; runs such as 12, 13, 14 place several additional
     * lines back to back, each taking its own five entries.
     */
    private int[] addMoves;

    /**
     * Passed to the adapter and also used as the base of the nine-icon range, jumpAttacks + 3 to
     * jumpAttacks + 6; changing it moves that range as well.
     */
    private int jumpAttacks;

    /**
     * Held as a field so the click listener and setUserVisibleHint can rebind it; it is null
     * before onCreateView.
     */
    private BasicAttacksAdapter basicAttacksAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The fragment manager attaches the returned view to container, so attachToRoot is false.
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_blackcanary);
        // Looked up in the host activity, not in this fragment's layout; the activity must contain
        // character_title.
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        //Checks if the character is a favorite.
        new CheckFavorite(getContext(), getActivity(), character);

        //Gets list of button icons.
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must come before the lists are built, because every row builder indexes into icons.
        icons = buttonSelectionLayout.getIcons();

        //Layout Manager for List Attacks.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
        // Tells RecyclerView its own size never depends on the adapter's contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The divider uses the layout manager's orientation, and the next call replaces the
        // default drawable with the app's divider.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        //Found the position the additional line should be added at. Each additional entry will require the values below 1 higher.
        addMoves = new int[]{5, 6, 12, 13, 14, 16, 17, 18};

        // With 20 the nine-icon rows are 23 to 26, the four names starting at Back Throw in
        // moveName.
        jumpAttacks = 20; //Always the move after all basic attacks and additional lines.

        // Both builders share addMoves and jumpAttacks, so the two lists agree in length (30 rows)
        // and in row kind at every position.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(),
                addMoves, jumpAttacks);
        recyclerView.setAdapter(basicAttacksAdapter);

        //Facing direction image click action.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            // The tapped position is not used; any row tap toggles facing.
            @Override
            public void onItemClick(View view, int position) {
                ImageView facing_direction = getActivity().findViewById(R.id.facing_direction);
                // If facingRight == true then it's set to false. If facingRight == false, then it's set to true.
                if (DisplayMoves.facingRight){
                    // facingRight is static and shared, so the special-move page reads the same
                    // value after this change.
                    DisplayMoves.facingRight = false;
                    facing_direction.setImageResource(R.mipmap.player_facing_left);
                    // Rebinds all rows after the flag flips; the lists themselves stay as built.
                    basicAttacksAdapter.notifyDataSetChanged();
                }else {
                    DisplayMoves.facingRight = true;
                    facing_direction.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return view;
    }

    /**
     * Builds the right-facing rows with a pointer into addMoves and a cursor into icon. The table
     * must hold, in name order, 8 × 5 + 4 × 9 + 18 × 3 = 130 entries; any mismatch shifts every
     * later row's icons or runs off the end of the array.
     */
    private List<MovesListItems> getBasicAttacks(){
        List<MovesListItems> movesBasicAttacks = new ArrayList<>();

        // Repeated names such as Delay, Cancel, Meter Burn, Kamikaze Kick and Hyperspin are
        // separate rows, and each row's kind comes only from its position.
        String[] moveName={
                "Straight Jab",
                "Canary Crawl",
                "Searing Heel",
                "Open Claw",
                "Knee Bash",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Heel Switch",
                "Hard Lock",
                "Rising Palm",
                "High Heel",
                "Kamikaze Kick",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Hyperspin",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Street Sweep",
                "Palm Strike",
                "Straight Kick",
                "Fly Kick",
                "Back Throw",
                "Forward Throw",
                "Kamikaze Kick",
                "Hyperspin",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"
        };

        //Icon Values
        int[] icon = {
                //Straight Jab
                0, 0, 5,
                //Canary Crawl
                3, 13, 5,
                //Searing Heel
                4, 13, 5,
                //Open Claw
                2, 13, 5,
                //Knee Bash
                0, 0, 6,
                //Delay
                0, 0, 0, 0, 1,
                //Cancel
                0, 0, 2, 13, 6,
                //Heel Switch
                3, 13, 6,
                //Hard Lock
                4, 13, 6,
                //Rising Palm
                2, 13, 6,
                //High Heel
                0, 0, 8,
                //Kamikaze Kick
                3, 13, 8,
                //Meter Burn
                0, 0, 0, 0, 12,
                //Delay
                0, 0, 0, 14, 8,
                //Cancel
                4, 4, 15, 3, 3,
                //Hyperspin
                4, 13, 8,
                //Meter Burn
                0, 0, 0, 0, 12,
                //Delay
                0, 0, 0, 14, 8,
                //Cancel
                4, 4, 15, 3, 3,
                //Street Sweep
                2, 13, 8,
                //Palm Strike
                1, 13, 5,
                //Straight Kick
                1, 13, 6,
                //Fly Kick
                1, 13, 8,
                //Back Throw
                0, 0, 0, 0, 9, 15, 5, 13, 8,
                //Forward Throw
                9, 13, 4, 15, 4, 13, 5, 13, 8,
                //Kamikaze Kick
                0, 0, 3, 3, 12, 15, 2, 3, 12,
                //Hyperspin
                0, 0, 4, 4, 12, 15, 2, 4, 12,
                //Roll Escape
                4, 4, 12,
                //Up Air Escape
                1, 13, 12,
                //Away Air Escape
                3, 13, 12
        };

        // Advances only when a row matches its current entry, so addMoves is consumed strictly in
        // order.
        int additionalMovesPosition = 0;
        // Read cursor into icon, moved on by 5, 9 or 3 after each row according to the branch
        // taken.
        int iconValues = 0;

        for (int i = 0; i < moveName.length; i++){
            // Trace: i = 4 is not addMoves[0] = 5 and is outside 23 to 26, so it takes
            // icon[12..14] and the cursor reaches 15; i = 5 matches, takes icon[15..19], the
            // cursor becomes 20 and the pointer moves to 6; i = 6 then matches at once and takes
            // icon[20..24].
            if (i == addMoves[additionalMovesPosition]){
                //Icon Values
                movesBasicAttacks.add(getAdditionalBasicAttacks(moveName[i],
                        icon[iconValues],
                        icon[iconValues + 1],
                        icon[iconValues + 2],
                        icon[iconValues + 3],
                        icon[iconValues + 4]));

                iconValues += 5;

                // Clamped at the last entry, 18; later rows never equal it, so from row 19 on only
                // the range test and the three-icon default apply.
                if (additionalMovesPosition< addMoves.length - 1){
                    additionalMovesPosition += 1;
                }
            }
            //Bounce Cancels are the moves from jumpAttacks + 3 to jumpAttacks + 6.
            else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                // Tested after the addMoves check, so an addMoves position inside 23 to 26 would
                // be built as a five-icon line instead.
                movesBasicAttacks.add(getBounceCancels(moveName[i],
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
            else {
                // The default three-position row; for Straight Jab at i = 0 it reads icon[0..2]
                // and the cursor becomes 3.
                movesBasicAttacks.add(getBasicAttacks(moveName[i],
                        icon[iconValues],
                        icon[iconValues + 1],
                        icon[iconValues + 2]));

                iconValues += 3;
            }
        }

        return movesBasicAttacks;
    }

    /**
     * Same walk and row layout as the right-facing builder over its own tables. Names, order and
     * per-row entry counts must stay identical in both, because the adapter receives the two lists
     * as a matched pair.
     */
    private List<MovesListItems> getBasicAttacksLeft(){
        List<MovesListItems> movesBasicAttacks = new ArrayList<>();

        String[] moveName={
                "Straight Jab",
                "Canary Crawl",
                "Searing Heel",
                "Open Claw",
                "Knee Bash",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Heel Switch",
                "Hard Lock",
                "Rising Palm",
                "High Heel",
                "Kamikaze Kick",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Hyperspin",
                "\u2022 Meter Burn",
                "\u2022 Delay",
                "\u2022 Cancel",
                "Street Sweep",
                "Palm Strike",
                "Straight Kick",
                "Fly Kick",
                "Back Throw",
                "Forward Throw",
                "Kamikaze Kick",
                "Hyperspin",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"
        };

        //Icon Values
        int[] icon = {
                //Straight Jab
                0, 0, 5,
                //Canary Crawl
                4, 13, 5,
                //Searing Heel
                3, 13, 5,
                //Open Claw
                2, 13, 5,
                //Knee Bash
                0, 0, 6,
                //Delay
                0, 0, 0, 0, 1,
                //Cancel
                0, 0, 2, 13, 6,
                //Heel Switch
                4, 13, 6,
                //Hard Lock
                3, 13, 6,
                //Rising Palm
                2, 13, 6,
                //High Heel
                0, 0, 8,
                //Kamikaze Kick
                4, 13, 8,
                //Meter Burn
                0, 0, 0, 0, 12,
                //Delay
                0, 0, 0, 14, 8,
                //Cancel
                4, 4, 15, 3, 3,
                //Hyperspin
                3, 13, 8,
                //Meter Burn
                0, 0, 0, 0, 12,
                //Delay
                0, 0, 0, 14, 8,
                //Cancel
                4, 4, 15, 3, 3,
                //Street Sweep
                2, 13, 8,
                //Palm Strike
                1, 13, 5,
                //Straight Kick
                1, 13, 6,
                //Fly Kick
                1, 13, 8,
                //Back Throw
                0, 0, 0, 0, 9, 15, 5, 13, 8,
                //Forward Throw
                9, 13, 3, 15, 3, 13, 5, 13, 8,
                //Kamikaze Kick
                0, 0, 4, 4, 12, 15, 2, 4, 12,
                //Hyperspin
                0, 0, 3, 3, 12, 15, 2, 3, 12,
                //Roll Escape
                3, 3, 12,
                //Up Air Escape
                1, 13, 12,
                //Away Air Escape
                4, 13, 12
        };

        // Pointer and cursor restart at zero for this table.
        int additionalMovesPosition = 0;
        int iconValues = 0;

        for (int i = 0; i < moveName.length; i++){
            if (i == addMoves[additionalMovesPosition]){
                //Icon Values
                movesBasicAttacks.add(getAdditionalBasicAttacks(moveName[i],
                        icon[iconValues],
                        icon[iconValues + 1],
                        icon[iconValues + 2],
                        icon[iconValues + 3],
                        icon[iconValues + 4]));

                iconValues += 5;

                // Same clamp at 18 as the right-facing builder, so rows 23 to 26 reach the
                // nine-icon branch here too.
                if (additionalMovesPosition< addMoves.length - 1){
                    additionalMovesPosition += 1;
                }
            }
            //Bounce Cancels are the moves from jumpAttacks + 3 to jumpAttacks + 6.
            else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                movesBasicAttacks.add(getBounceCancels(moveName[i],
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
            else {
                movesBasicAttacks.add(getBasicAttacks(moveName[i],
                        icon[iconValues],
                        icon[iconValues + 1],
                        icon[iconValues + 2]));

                iconValues += 3;
            }
        }

        return movesBasicAttacks;
    }

    /**
     * Turns three table positions into icon resources; any position outside icons throws
     * ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getBasicAttacks(String moveName,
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
     * Writes add1 to add5 instead of the icon fields, which is how an additional line differs from
     * an ordinary row.
     */
    private MovesListItems getAdditionalBasicAttacks(String moveName,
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
     * Nine-position row for indices jumpAttacks + 3 to jumpAttacks + 6, filling icon1 to icon9
     * through the same icons lookup.
     */
    private MovesListItems getBounceCancels(String moveName,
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
     * Rebinds on becoming visible so rows match the static facing flag, which the special-move
     * page can flip while this one is hidden; the null check skips calls made before onCreateView
     * has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && basicAttacksAdapter != null) {
            basicAttacksAdapter.notifyDataSetChanged();
        }
    }
}
