/*
 * Builds a fragment that lists a character's special moves in a RecyclerView, with each row
 * showing controller icons taken from the icon array that ButtonSelectionLayout supplies.
 * onCreateView loads that icon array and sets the addMoves and superMove markers before it calls
 * getSpecialAttacks and getSpecialAttacksLeft. Those two methods walk one shared title list
 * against two parallel icon-index arrays and hand a right-facing and a left-facing list to
 * SpecialAttacksAdapter. Tapping any row flips the static DisplayMoves.facingRight flag and the
 * facing image, and both that tap and setUserVisibleHint make the adapter redraw its rows.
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

public class GreenLanternSpecial extends Fragment {

    /**
     * Kept as a field so the tap listener and setUserVisibleHint can refresh it; it stays null
     * until onCreateView has run, which is why setUserVisibleHint checks it.
     */
    private SpecialAttacksAdapter specialAttacksAdapter;
    /**
     * Every number in the controllerIcons arrays is an index into icons, and the largest used here
     * is 13, so icons needs at least 14 entries. addMoves must stay in ascending order because the
     * builders only ever step forward through it.
     */
    private int[] icons, addMoves;
    /**
     * Title index of the one row built with three icons; 20 is the last slot of the 21-entry title
     * arrays.
     */
    private int superMove;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        final String CHARACTER = getString(R.string.char_greenlantern);

        // Looked up on the host activity, not on rootView, so the activity's layout must contain
        // this view; if it does not, findViewById returns null and setText throws.
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(CHARACTER.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), CHARACTER);

        // Gets the array of icons using ButtonSelectionLayout
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must be assigned before the adapter is created below, since every row builder reads
        // icons.
        icons = buttonSelectionLayout.getIcons();

        // Sets the LayoutManager for the recycler view
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        // Tells the RecyclerView that changes to the adapter's contents will not change its own
        // size, so a refresh does not force a new layout pass of the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                mLayoutManager.getOrientation());
        // Replaces the divider's default drawable; the divider orientation comes from the layout
        // manager, which is vertical by default.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Array of index numbers where each additional move is listed in the array
        // Used by the adapter to put the correct exception text and formatting in the list view
        addMoves = new int[]{1, 2, 3, 5, 6, 7, 9, 11, 13, 15, 17, 19};
        superMove = 20; // Index number where the super move is

        // Initializes the adapter with correct attack lists depending on the direction of the player
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);
        recyclerView.setAdapter(specialAttacksAdapter);

        // Changes adapter to item based on what direction the player is facing
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            // position is ignored, so a tap on any row toggles the facing direction.
            @Override public void onItemClick(View view, int position) {
                ImageView facingImage = getActivity().findViewById(R.id.facing_direction);
                // facingRight is a static field, so the new value is seen by every fragment that
                // reads it; notifyDataSetChanged then makes the adapter rebind the visible rows.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingImage.setImageResource(R.mipmap.player_facing_left);
                    specialAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingImage.setImageResource(R.mipmap.player_facing_right);
                    specialAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * Builds the right-facing rows. Each title's index decides how many icon indices it consumes:
     * an index in addMoves takes five for the add fields, superMove takes three, and every other
     * title takes nine. The titles and controllerIcons must therefore stay in exactly matching
     * order.
     */
    private List<MovesListItems> getSpecialAttacks() {
        List<MovesListItems> myListItems = new ArrayList<>();

        // The names of the moves and exceptions in the moves list
        String[] moveTitles = {"Battery Blast",
                "• Slow Battery Blast",
                "• Quick Battery Blast",
                "• Meter Burn",
                "(Air) Battery Blast",
                "• (Air) Slow Battery Blast",
                "• (Air) Quick Battery Blast",
                "• Meter Burn",
                "Lantern's Might",
                "• Meter Burn",
                "Bowled Over",
                "• Meter Burn",
                "Overcharged Lantern",
                "• Meter Burn",
                "Close Overcharged Lantern",
                "• Meter Burn",
                "Far Overcharged Lantern",
                "• Meter Burn",
                "Willpower Wall",
                "• Meter Burn",
                "Mechanized Assault"
        };

        // The references to the correct image icon in the icons array for the move list for all regular moves and facing right
        int[] controllerIcons = {0, 0, 0, 0,
                0, 0, 3, 4, 5,
                0, 3, 4, 5,
                3,
                0, 3, 4, 5,
                4,
                0, 0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 3, 4, 5,
                0, 3, 4, 5,
                3,
                0, 3, 4, 5,
                4,
                0, 0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 2, 3, 5,
                0, 0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 3, 4, 6,
                0, 0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 2, 3, 6,
                0, 0, 0, 0, 12,
                0, 0, 0, 0,
                0, 2, 3, 6,
                3,
                0, 0, 0, 0, 12,
                0, 0, 0, 0,
                0, 2, 3, 6,
                4,
                0, 0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 3, 4,
                8,
                0, 0, 0, 0, 12,
                11, 13, 12
        };

        // counter is the read position in controllerIcons, and counterTwo points at the next
        // addMoves entry still to match. Eight regular rows at 9, twelve additional rows at 5 and
        // one super row at 3 consume 72 + 60 + 3 = 135 values, the exact array length, so a title
        // added without its icons shifts every later row.
        int counter = 0;
        int counterTwo = 0;

        for (int index = 0; index < moveTitles.length; index++) {
            // This is tested before superMove, so an index listed in both would become an
            // additional row. For example, index 0 takes the regular branch and reads positions 0
            // to 8. Index 1 then equals addMoves[0], reads positions 9 to 13 (0, 3, 4, 5, 3) and
            // leaves counter at 14.
            if (index == addMoves[counterTwo]) {
                myListItems.add(getAdditionalMoveAttacks(
                        moveTitles[index],
                        controllerIcons[counter],
                        controllerIcons[counter + 1],
                        controllerIcons[counter + 2],
                        controllerIcons[counter + 3],
                        controllerIcons[counter + 4]
                ));
                counter += 5;

                // Checks to make sure the end of the list of addMove items hasn't been reached
                if (counterTwo < addMoves.length -1) {
                    // After index 19 matches the last entry, counterTwo stays at 11 instead of
                    // reaching 12. The test at index 20 therefore reads addMoves[11] = 19, fails
                    // and falls through to superMove, rather than throwing
                    // ArrayIndexOutOfBoundsException.
                    counterTwo++;
                }
            }
            else if (index == superMove) {
                // At index 20, counter is 132, so this row reads the last three values: 11, 13 and
                // 12.
                myListItems.add(getSpecialAttacks(
                        moveTitles[index],
                        controllerIcons[counter],
                        controllerIcons[counter + 1],
                        controllerIcons[counter + 2]
                ));
                counter += 3;
            }
            else {
                // Regular row of nine icons: index 4 reads positions 24 to 32, because the three
                // additional rows before it moved counter from 9 to 24.
                myListItems.add(getSpecialAttacks(
                        moveTitles[index],
                        controllerIcons[counter],
                        controllerIcons[counter + 1],
                        controllerIcons[counter + 2],
                        controllerIcons[counter + 3],
                        controllerIcons[counter + 4],
                        controllerIcons[counter + 5],
                        controllerIcons[counter + 6],
                        controllerIcons[counter + 7],
                        controllerIcons[counter + 8]
                ));
                counter += 9;
            }
        }
        return myListItems;
    }

    /**
     * Builds the left-facing rows with the same titles and the same walk as getSpecialAttacks.
     * controllerIconsFlipped is controllerIcons with every 3 changed to 4 and every 4 changed to
     * 3, and all other values equal, so both arrays must keep the same length and layout.
     */
    private List<MovesListItems> getSpecialAttacksLeft() {
        List<MovesListItems> myListItems = new ArrayList<>();

        // The names of the moves and exceptions in the moves list
        String[] moveTitles = {"Battery Blast",
                "• Slow Battery Blast",
                "• Quick Battery Blast",
                "• Meter Burn",
                "(Air) Battery Blast",
                "• (Air) Slow Battery Blast",
                "• (Air) Quick Battery Blast",
                "• Meter Burn",
                "Lantern's Might",
                "• Meter Burn",
                "Bowled Over",
                "• Meter Burn",
                "Overcharged Lantern",
                "• Meter Burn",
                "Close Overcharged Lantern",
                "• Meter Burn",
                "Far Overcharged Lantern",
                "• Meter Burn",
                "Willpower Wall",
                "• Meter Burn",
                "Mechanized Assault"
        };

        // The references to the correct image icon in the icons array for the move list for moves facing left
        int[] controllerIconsFlipped = {0, 0, 0, 0,
                0, 0, 4, 3, 5,
                0, 4, 3, 5,
                4,
                0, 4, 3, 5,
                3,
                0, 0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 4, 3, 5,
                0, 4, 3, 5,
                4,
                0, 4, 3, 5,
                3,
                0, 0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 2, 4, 5,
                0, 0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 4, 3, 6,
                0, 0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 2, 4, 6,
                0, 0, 0, 0, 12,
                0, 0, 0, 0,
                0, 2, 4, 6,
                4,
                0, 0, 0, 0, 12,
                0, 0, 0, 0,
                0, 2, 4, 6,
                3,
                0, 0, 0, 0, 12,
                0, 0, 0, 0,
                0, 0, 4, 3,
                8,
                0, 0, 0, 0, 12,
                11, 13, 12
        };

        // The counters start again at zero, so this walk does not depend on the right-facing one.
        int counter = 0;
        int counterTwo = 0;

        for (int index = 0; index < moveTitles.length; index++) {
            if (index == addMoves[counterTwo]) {
                myListItems.add(getAdditionalMoveAttacks(
                        moveTitles[index],
                        controllerIconsFlipped[counter],
                        controllerIconsFlipped[counter + 1],
                        controllerIconsFlipped[counter + 2],
                        controllerIconsFlipped[counter + 3],
                        controllerIconsFlipped[counter + 4]
                ));
                counter += 5;

                // Checks to make sure the end of the list of addMove items hasn't been reached
                if (counterTwo < addMoves.length - 1) {
                    counterTwo++;
                }
            }
            else if (index == superMove) {
                myListItems.add(getSpecialAttacks(
                        moveTitles[index],
                        controllerIconsFlipped[counter],
                        controllerIconsFlipped[counter + 1],
                        controllerIconsFlipped[counter + 2]
                ));
                counter += 3;
            }
            else {
                myListItems.add(getSpecialAttacks(
                        moveTitles[index],
                        controllerIconsFlipped[counter],
                        controllerIconsFlipped[counter + 1],
                        controllerIconsFlipped[counter + 2],
                        controllerIconsFlipped[counter + 3],
                        controllerIconsFlipped[counter + 4],
                        controllerIconsFlipped[counter + 5],
                        controllerIconsFlipped[counter + 6],
                        controllerIconsFlipped[counter + 7],
                        controllerIconsFlipped[counter + 8]
                ));
                counter += 9;
            }
        }
        return myListItems;
    }

    /**
     * Three-icon row used for superMove; it sets only moveTitle and icon1 to icon3.
     */
    private MovesListItems getSpecialAttacks(
            String moveTitle,
            int icon1,
            int icon2,
            int icon3
    ) {
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.icon1 = icons[icon1];
        item.icon2 = icons[icon2];
        item.icon3 = icons[icon3];
        return item;
    }

    /**
     * Additional-move row: the five indices are resolved into add1 to add5 rather than the icon
     * fields, which is what sets these items apart.
     */
    private MovesListItems getAdditionalMoveAttacks(
            String moveTitle,
            int icon1,
            int icon2,
            int icon3,
            int icon4,
            int icon5
    ) {
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.add1 = icons[icon1];
        item.add2 = icons[icon2];
        item.add3 = icons[icon3];
        item.add4 = icons[icon4];
        item.add5 = icons[icon5];

        return item;
    }

    /**
     * Nine-icon overload for regular moves; Java chooses between it and the three-icon version by
     * argument count.
     */
    private MovesListItems getSpecialAttacks(
            String moveTitle,
            int icon1,
            int icon2,
            int icon3,
            int icon4,
            int icon5,
            int icon6,
            int icon7,
            int icon8,
            int icon9
    ) {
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
        return item;
    }

    /**
     * The facing flag is static and HarleyBasic also flips it, so this refresh on becoming visible
     * redraws the rows for the current value.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before onCreateView, while the adapter field is still null.
        if (isVisibleToUser && specialAttacksAdapter != null) {
            specialAttacksAdapter.notifyDataSetChanged();
        }
    }
}
