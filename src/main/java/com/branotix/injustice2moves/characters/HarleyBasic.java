/*
 * Builds a fragment that lists a character's basic attacks in a RecyclerView, choosing each row's
 * layout by its title index. onCreateView loads the icon array from ButtonSelectionLayout and sets
 * the addMoves and jumpAttacks markers before getBasicAttacks and getBasicAttacksLeft read them.
 * Those two methods walk one shared title list against parallel right-facing and left-facing
 * icon-index arrays, taking five, nine or three indices per row. BasicAttacksAdapter receives both
 * lists, and a tap on any row toggles the static DisplayMoves.facingRight flag, swaps the facing
 * image and refreshes the adapter.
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

public class HarleyBasic extends Fragment {

    /**
     * A field so the tap listener and setUserVisibleHint can refresh it; it is null until
     * onCreateView has run.
     */
    private BasicAttacksAdapter basicAttacksAdapter;
    /**
     * Every value in the controllerIcons arrays indexes icons, the largest being 15, so icons
     * needs at least 16 entries. addMoves must stay ascending, because the builders move forward
     * through it one entry at a time.
     */
    private int[] icons, addMoves;
    /**
     * Anchor for the nine-icon rows, which are the titles at jumpAttacks + 3 through jumpAttacks +
     * 6, that is indices 23 to 26.
     */
    private int jumpAttacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        final String CHARACTER = getString(R.string.char_harley);

        // This view belongs to the host activity's layout, not rootView; if the activity lacks it,
        // findViewById returns null and setText throws.
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(CHARACTER.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), CHARACTER);

        // Gets the array of icons using ButtonSelectionLayout
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Every row builder reads icons, so it has to be set before the adapter is created.
        icons = buttonSelectionLayout.getIcons();

        // Sets the LayoutManager for the recycler view
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                mLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Array of index numbers where each additional move is listed in the array
        // Used by the adapter to put the correct exception text and formatting in the list view
        addMoves = new int[]{10, 11, 12, 14, 15, 16, 17, 18};

        // Index number where the first jump attack is
        // All others go in order and don't need a variable defined here
        jumpAttacks = 20;

        // Initializes the adapter with correct attack lists depending on the direction of the player
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, jumpAttacks);
        // The adapter gets the same addMoves and jumpAttacks values the builders used, which keeps
        // its markers aligned with the rows.
        recyclerView.setAdapter(basicAttacksAdapter);

        // Changes adapter to item based on what direction the player is facing
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            // The tapped position is not used; any row toggles the direction.
            @Override public void onItemClick(View view, int position) {
                ImageView facingImage = getActivity().findViewById(R.id.facing_direction);
                // The flag is a static field that GreenLanternSpecial also flips; after the new
                // image is set, notifyDataSetChanged rebinds the rows.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingImage.setImageResource(R.mipmap.player_facing_left);
                    basicAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingImage.setImageResource(R.mipmap.player_facing_right);
                    basicAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * Builds the right-facing rows. Titles in addMoves take five indices for the add fields,
     * titles 23 to 26 take nine, and every other title takes three, so titles and icon indices
     * must stay in the same order.
     */
    private List<MovesListItems> getBasicAttacks() {
        List<MovesListItems> myListItems = new ArrayList<>();

        // The names of the moves and exceptions in the moves list
        String[] moveTitles = {"Revolver Slap",
                "Gun Smack",
                "Ear Smash",
                "Revolver Poke",
                "Revolver Slam",
                "Single Shot",
                "Clown Bash",
                "Spinning Pistols",
                "Spot Kick",
                "Mallet Slap",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Hammer Slam",
                "• Retreat",
                "• Advance",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Take Aim",
                "Side Boot",
                "Double Dose",
                "High Stomp",
                "Back Throw",
                "Forward Throw",
                "Mallet Slap",
                "Hammer Slam",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"
        };

        // The references to the correct image icon in the icons array for the move list for all regular moves and facing right
        int[] controllerIcons = {0, 0, 5, 3, 13,
                5, 4, 13, 5, 2,
                13, 5,
                0, 0, 6, 3,
                13, 6, 4, 13,
                6, 2, 13, 6,
                0, 0, 8, 3,
                13, 8,
                0, 0,
                0, 0, 12,
                0, 0, 0, 14,
                8, 4, 4, 15,
                3, 3, 4, 13,
                8, 0, 0, 0,
                14, 3,
                0, 0, 0, 14,
                4,
                0, 0,
                0, 0, 12,
                0, 0, 0,
                14, 8, 4, 4,
                15, 3, 3, 2,
                13, 8, 1,
                13, 5, 1,
                13, 6,
                1, 13, 8,
                0, 0, 0, 0,
                9, 15, 5, 13,
                8, 9, 13, 4,
                15, 4, 13, 5,
                13, 8,
                0, 0, 3, 3,
                12, 15, 2, 3,
                12,
                0, 0, 4,
                4, 12, 15, 2,
                4, 12,
                4, 4,
                12, 1, 13, 12,
                3, 13, 12
        };

        // counter is the read position in controllerIcons, and counterTwo is the next addMoves
        // entry to match. 18 three-icon rows, 8 additional rows and 4 nine-icon rows consume 54 +
        // 40 + 36 = 130 values, exactly the array length. A missing or extra value shifts every
        // row after it.
        int counter = 0;
        int counterTwo = 0;

        for (int i = 0; i < moveTitles.length; i++) {

            // This is checked before the nine-icon range, so an addMoves index from 23 to 26 would
            // get the five-icon layout. For example, titles 0 to 9 take three values each, so at i
            // = 10 counter is 30 and the row reads positions 30 to 34 (0, 0, 0, 0, 12).
            if (i == addMoves[counterTwo]) {
                myListItems.add(getAdditionalBasicAttacks(
                        moveTitles[i],
                        controllerIcons[counter],
                        controllerIcons[counter + 1],
                        controllerIcons[counter + 2],
                        controllerIcons[counter + 3],
                        controllerIcons[counter + 4]
                ));
                counter += 5;

                // Checks to make sure the end of the list of addMove items hasn't been reached
                if (counterTwo < addMoves.length - 1) {
                    // After i = 18 matches the last entry, counterTwo stays at 7. Later titles
                    // compare against 18 and never match, so addMoves is never read past its end.
                    counterTwo++;
                }
            }
            else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                // Titles 23 to 26 take nine indices each. At i = 23 counter is 85 (30 after the
                // first ten titles, plus 15, 3, 25 and 12), so the row reads positions 85 to 93:
                // 0, 0, 0, 0, 9, 15, 5, 13, 8.
                myListItems.add(getBounceCancels(
                        moveTitles[i],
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
            else {
                // Default three-icon row: i = 0 reads positions 0 to 2, giving 0, 0 and 5, and
                // moves counter to 3.
                myListItems.add(getBasicAttacks(
                        moveTitles[i],
                        controllerIcons[counter],
                        controllerIcons[counter + 1],
                        controllerIcons[counter + 2]
                ));
                counter += 3;
            }
        }
        return myListItems;
    }

    /**
     * Builds the left-facing rows with the same titles and walk as getBasicAttacks. Every
     * difference between controllerIconsFlipped and controllerIcons is a 3 turned into 4 or a 4
     * turned into 3. Some 3s and 4s stay as they are, such as the run 8, 4, 4, 15, so the flipped
     * array cannot be made by swapping every 3 and 4.
     */
    private List<MovesListItems> getBasicAttacksLeft() {
        List<MovesListItems> myListItems = new ArrayList<>();

        // The names of the moves and exceptions in the moves list
        String[] moveTitles = {"Revolver Slap",
                "Gun Smack",
                "Ear Smash",
                "Revolver Poke",
                "Revolver Slam",
                "Single Shot",
                "Clown Bash",
                "Spinning Pistols",
                "Spot Kick",
                "Mallet Slap",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Hammer Slam",
                "• Retreat",
                "• Advance",
                "• Meter Burn",
                "• Delay",
                "• Cancel",
                "Take Aim",
                "Side Boot",
                "Double Dose",
                "High Stomp",
                "Back Throw",
                "Forward Throw",
                "Mallet Slap",
                "Hammer Slam",
                "Roll Escape",
                "Up Air Escape",
                "Away Air Escape"
        };

        // The references to the correct image icon in the icons array for the move list for moves facing left
        int[] controllerIconsFlipped = {0, 0, 5, 4, 13,
                5, 3, 13, 5, 2,
                13, 5,
                0, 0, 6, 4,
                13, 6, 3, 13,
                6, 2, 13, 6,
                0, 0, 8, 4,
                13, 8,
                0, 0,
                0, 0, 12,
                0, 0, 0, 14,
                8, 4, 4, 15,
                3, 3, 3, 13,
                8, 0, 0, 0,
                14, 4,
                0, 0, 0, 14,
                3,
                0, 0,
                0, 0, 12,
                0, 0, 0,
                14, 8, 4, 4,
                15, 3, 3, 2,
                13, 8, 1,
                13, 5, 1,
                13, 6,
                1, 13, 8,
                0, 0, 0, 0,
                9, 15, 5, 13,
                8, 9, 13, 3,
                15, 3, 13, 5,
                13, 8,
                0, 0, 4, 4,
                12, 15, 2, 4,
                12,
                0, 0, 3,
                3, 12, 15, 2,
                3, 12,
                3, 3,
                12, 1, 13, 12,
                4, 13, 12
        };

        // The counters start again at zero, independent of the right-facing walk.
        int counter = 0;
        int counterTwo = 0;

        for (int i = 0; i < moveTitles.length; i++) {

            if (i == addMoves[counterTwo]) {
                myListItems.add(getAdditionalBasicAttacks(
                        moveTitles[i],
                        controllerIconsFlipped[counter],
                        controllerIconsFlipped[counter + 1],
                        controllerIconsFlipped[counter + 2],
                        controllerIconsFlipped[counter + 3],
                        controllerIconsFlipped[counter + 4]
                ));

                counter += 5;

                // Checks to make sure the end of the list of addMove items hasn't been reached
                if (counterTwo < addMoves.length -1) {
                    counterTwo++;
                }
            }
            else if (i >= jumpAttacks + 3 && i <= jumpAttacks + 6) {
                // Same 23-to-26 range as the right-facing builder, because both read the one
                // jumpAttacks field.
                myListItems.add(getBounceCancels(
                        moveTitles[i],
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
            else {
                myListItems.add(getBasicAttacks(
                        moveTitles[i],
                        controllerIconsFlipped[counter],
                        controllerIconsFlipped[counter + 1],
                        controllerIconsFlipped[counter + 2]
                ));
                counter += 3;
            }
        }
        return myListItems;
    }

    /**
     * Three-icon row: sets only moveTitle and icon1 to icon3.
     */
    private MovesListItems getBasicAttacks(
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
     * Additional row: the five resolved icons go into add1 to add5, and no icon field is set here.
     */
    private MovesListItems getAdditionalBasicAttacks(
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
     * Fills the same nine icon fields as any nine-icon row; only the title range decides which
     * rows come through here.
     */
    private MovesListItems getBounceCancels(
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
     * The static facing flag may have been flipped while another fragment was showing, so the rows
     * are redrawn when this one becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers calls that arrive before onCreateView has created the adapter.
        if (isVisibleToUser && basicAttacksAdapter != null) {
            basicAttacksAdapter.notifyDataSetChanged();
        }
    }
}
