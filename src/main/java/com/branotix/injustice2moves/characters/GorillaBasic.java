/*
 * Builds one character's basic-attack page as a RecyclerView of move rows, from two parallel
 * tables: one for facing right and one for facing left. onCreateView sets the activity title and
 * loads the icon lookup. It then fills both row lists through the same walk over names and icon
 * indices, and hands them to a BasicAttacksAdapter with the add-move indices and the jump-attack
 * offset. Every row stores drawables taken from icons, so icons must be loaded before either list
 * is built. Tapping any row toggles the static DisplayMoves.facingRight flag and rebinds the list.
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

public class GorillaBasic extends Fragment {

    /**
     * Drawable lookup table filled from ButtonSelectionLayout. Every moveIcons entry is a position
     * in this array, so an entry past its end throws when that row is built.
     */
    private int icons[];
    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Row positions, in ascending order, that take five add icons instead of three. The builders
     * compare only against the next pending entry, so an out-of-order value would never match.
     */
    private int addMoves[];
    /**
     * Offset for the nine-icon block: rows jumpAttacks + 3 through jumpAttacks + 6 take nine icons
     * each, which is rows 21 to 24 with the value 18.
     */
    private int jumpAttacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.character_list_recycler, container, false);

        // Use character and TextView to get character name and store character to check against favs
        String character = getString(R.string.char_gorilla);
        // The title view and the facing image live in the host activity, not in this inflated
        // layout, so they are looked up through getActivity().
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        // Check favorite status for this character
        new CheckFavorite(getContext(), getActivity(), character);

        // Initialize icons array
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        int buttonSelectionIcons[] = buttonSelectionLayout.getIcons();
        // This assignment must come before the adapter is created below, because every row builder
        // indexes into icons.
        icons = buttonSelectionIcons;

        // Set up linear layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        // Set up recycler view
        RecyclerView recyclerView = v.findViewById(R.id.character_recycler_view);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip relayouts
        // of the whole view.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Set up divider with drawable
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));

        // Add divider to recycler view
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Add moves adapter
        addMoves = new int[]{9, 10, 11, 13, 14, 15};
        // Both list builders read addMoves and jumpAttacks, so these fields must be set before the
        // adapter is created on the next line.
        jumpAttacks = 18;

        // Both tables share the same row layout, so position n in the right list and position n in
        // the left list carry the same move name.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, jumpAttacks);
        recyclerView.setAdapter(basicAttacksAdapter);

        // Tapping an item flips the facing direction
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {

                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);

                // The flag is static, so the new direction carries over to the other pages that
                // read DisplayMoves.facingRight. notifyDataSetChanged makes every row rebind after
                // the change.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    basicAttacksAdapter.notifyDataSetChanged();
                }

                else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return v;
    }

    /**
     * Walks moveNames once, with image as a cursor into moveIcons that advances by each row's
     * width: five for an add move, nine inside the jump-attack block, three otherwise. Here that
     * is 9 rows of 3, 3 of 5, 1 of 3, 3 of 5, 5 of 3, 4 of 9 and 3 of 3, using exactly the 120
     * entries. Adding or removing a name without matching moveIcons shifts every later row or runs
     * past the array.
     */
    private List<MovesListItems> getBasicAttacks() {
        List<MovesListItems> basicAttacks = new ArrayList<>();

        // Move titles and indices into the icons array
        String[] moveNames = {"Knuckle Swipe", "Low Bash", "Straight Paw", "Skull Crush", "Straight Kick",
                "Primate Slam", "King Strike", "Fist Flurry", "Heavy Handed", "• Meter Burn", "• Delay",
                "• Cancel", "Gorilla Fist" ,"• Meter Burn", "• Delay", "• Cancel", "Secret Sweep",
                "Carnivore Sweep", "Fatal Strike", "Brutal Punch", "Savage Kick", "Back Throw",
                "Forward Throw", "Heavy Handed", "Gorilla Fist", "Roll Escape", "Up Air Escape",
                "Away Air Escape"};

        int[] moveIcons = {0, 0, 5, 3, 13, 5, 2, 13, 5, 0, 0, 6, 3, 13, 6, 4, 13, 6, 2, 13, 6, 0, 0, 8, 3, 13, 8,
                0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 4, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15,
                3, 3, 31, 13, 8, 2, 13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 4, 15, 4,
                13, 5, 13, 8, 0, 0, 3, 3, 12, 15, 2, 3, 12, 0, 0, 4, 4, 12, 15, 2, 4, 12, 4, 4, 12, 1, 13, 12, 3, 13, 12};

        // Counters
        int movesInTitles = 0;
        int image = 0;
        int moveInAdd = 0;

        // movesInTitles advances once in every branch, so it always equals i.
        for (int i = 0; i < moveNames.length; i++) {

            // The add check is tested first, so an add index inside 21 to 24 would take five icons
            // rather than nine. Example: at row 9, image is 27 and addMoves[0] is 9, so the row
            // reads moveIcons[27..31] and image moves to 32.
            if (movesInTitles == addMoves[moveInAdd]) {
                basicAttacks.add(getAdditionalBasicAttacks(moveNames[i], moveIcons[image], moveIcons[image + 1],
                        moveIcons[image + 2], moveIcons[image + 3], moveIcons[image + 4]));

                image += 5;
                // After the last entry, 15, moveInAdd stays at 5, so the test keeps comparing
                // against 15, which later rows never equal.
                if (moveInAdd < addMoves.length - 1) {
                    moveInAdd++;
                }
                movesInTitles++;

            // Moves outside jumpAttacks + 3 .. jumpAttacks + 6 use three icons
            } else if ((movesInTitles < jumpAttacks + 3) || (movesInTitles > (jumpAttacks + 6))) {
                basicAttacks.add(getBasicAttacks(moveNames[i], moveIcons[image], moveIcons[image + 1], moveIcons[image + 2]));

                image += 3;
                movesInTitles++;
            } else {
                // Rows 21 to 24 land here. Row 21 starts with image at 75, reads moveIcons[75..83]
                // and leaves image at 84.
                basicAttacks.add(getBounceCancels(moveNames[i], moveIcons[image], moveIcons[image + 1],
                        moveIcons[image + 2], moveIcons[image + 3], moveIcons[image + 4],
                        moveIcons[image + 5], moveIcons[image + 6], moveIcons[image + 7],
                        moveIcons[image + 8]));

                image += 9;
                movesInTitles++;
            }
        }
        return basicAttacks;
    }

    /**
     * Same walk and same row widths as getBasicAttacks, over a second 120-entry table whose values
     * differ in places. The left list therefore lines up row for row with the right list.
     */
    private List<MovesListItems> getBasicAttacksLeft() {
        List<MovesListItems> basicAttacks = new ArrayList<>();

        // Move titles and indices into the icons array
        String[] moveNames = {"Knuckle Swipe", "Low Bash", "Straight Paw", "Skull Crush", "Straight Kick",
                "Primate Slam", "King Strike", "Fist Flurry", "Heavy Handed", "• Meter Burn", "• Delay",
                "• Cancel", "Gorilla Fist" ,"• Meter Burn", "• Delay", "• Cancel", "Secret Sweep",
                "Carnivore Sweep", "Fatal Strike", "Brutal Punch", "Savage Kick", "Back Throw",
                "Forward Throw", "Heavy Handed", "Gorilla Fist", "Roll Escape", "Up Air Escape",
                "Away Air Escape"};

        // Keep this table aligned with the right-facing one: any row added there needs matching
        // entries here at the same offsets.
        int[] moveIcons = {0, 0, 5, 4, 13, 5, 2, 13, 5, 0, 0, 6, 4, 13, 6, 3, 13, 6, 2, 13, 6, 0, 0, 8, 4, 13, 8,
                0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 3, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4, 4, 15,
                3, 3, 30, 13, 8, 2, 13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9, 13, 3, 15, 3,
                13, 5, 13, 8, 0, 0, 4, 4, 12, 15, 2, 4, 12, 0, 0, 3, 3, 12, 15, 2, 3, 12, 3, 3, 12, 1, 13, 12, 4, 13, 12};


        // Counters
        int movesInString = 0;
        int image = 0;
        int moveInAdd = 0;

        for (int i = 0; i < moveNames.length; i++) {

            if (movesInString == addMoves[moveInAdd]) {
                basicAttacks.add(getAdditionalBasicAttacks(moveNames[i], moveIcons[image], moveIcons[image + 1],
                        moveIcons[image + 2], moveIcons[image + 3], moveIcons[image + 4]));

                image += 5;
                if (moveInAdd < addMoves.length - 1) {
                    moveInAdd++;
                }
                movesInString++;

            // Moves outside jumpAttacks + 3 .. jumpAttacks + 6 use three icons
            } else if ((movesInString < jumpAttacks + 3) || (movesInString > (jumpAttacks + 6))) {
                basicAttacks.add(getBasicAttacks(moveNames[i], moveIcons[image], moveIcons[image + 1], moveIcons[image + 2]));

                image += 3;
                movesInString++;
            } else {
                basicAttacks.add(getBounceCancels(moveNames[i], moveIcons[image], moveIcons[image + 1],
                        moveIcons[image + 2], moveIcons[image + 3], moveIcons[image + 4],
                        moveIcons[image + 5], moveIcons[image + 6], moveIcons[image + 7],
                        moveIcons[image + 8]));

                image += 9;
                movesInString++;
            }
        }
        return basicAttacks;
    }

    /**
     * Resolves three positions through icons into icon1..icon3 and leaves every other field of the
     * item untouched.
     */
    private MovesListItems getBasicAttacks(String moveName, int image1, int image2, int image3) {
        MovesListItems basicAttack = new MovesListItems();

        basicAttack.moveTitle = moveName;
        basicAttack.icon1 = icons[image1];
        basicAttack.icon2 = icons[image2];
        basicAttack.icon3 = icons[image3];

        return basicAttack;
    }

    /**
     * Add-move rows keep their five icons in add1..add5, not in the icon fields.
     */
    private MovesListItems getAdditionalBasicAttacks(String moveName, int image1, int image2, int image3, int image4,
                                                     int image5) {
        MovesListItems additionalAttacks = new MovesListItems();

        additionalAttacks.moveTitle = moveName;
        additionalAttacks.add1 = icons[image1];
        additionalAttacks.add2 = icons[image2];
        additionalAttacks.add3 = icons[image3];
        additionalAttacks.add4 = icons[image4];
        additionalAttacks.add5 = icons[image5];

        return additionalAttacks;
    }

    /**
     * Nine-icon row for the jump-attack block; each argument is a position in icons, resolved
     * here.
     */
    private MovesListItems getBounceCancels(String moveName, int image1, int image2, int image3, int image4,
                                          int image5, int image6, int image7, int image8, int image9) {
        MovesListItems bouncesAndCancels = new MovesListItems();

        bouncesAndCancels.moveTitle = moveName;
        bouncesAndCancels.icon1 = icons[image1];
        bouncesAndCancels.icon2 = icons[image2];
        bouncesAndCancels.icon3 = icons[image3];
        bouncesAndCancels.icon4 = icons[image4];
        bouncesAndCancels.icon5 = icons[image5];
        bouncesAndCancels.icon6 = icons[image6];
        bouncesAndCancels.icon7 = icons[image7];
        bouncesAndCancels.icon8 = icons[image8];
        bouncesAndCancels.icon9 = icons[image9];

        return bouncesAndCancels;
    }

    // Refresh the list when the page becomes visible
    @Override
    public void setUserVisibleHint(boolean isViewVisible) {
        // This hint can arrive before onCreateView has created the adapter, hence the null check.
        // When the page shows, the rebind picks up a facing flag that was changed on another page.
        super.setUserVisibleHint(isViewVisible);
        if (isViewVisible) {

            if (basicAttacksAdapter != null) {
                basicAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
