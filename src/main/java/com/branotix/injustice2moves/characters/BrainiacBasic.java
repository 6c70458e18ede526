/*
 * Builds Brainiac's basic-attack list. Two tables of move names and icon indices are walked into
 * MovesListItems rows, one list for facing right and one for facing left, and both go to a
 * BasicAttacksAdapter shown in a RecyclerView. The row's position picks one of three helpers,
 * which take three, five or nine indices into the icons array. Tapping any row flips the static
 * DisplayMoves.facingRight flag, which the other move pages share, and redraws the list. The list
 * is also redrawn whenever this page becomes visible, since another page may have flipped the flag
 * in the meantime.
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

public class BrainiacBasic extends Fragment {
    /**
     * Every number in the button tables is an index into icons. addMoves holds the ascending row
     * positions that are built as five-icon additional entries.
     */
    private int[] icons, addMoves;
    private BasicAttacksAdapter basicAttacksAdapter;
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        String char_name = getString(R.string.char_brainiac);

        // The title view is looked up in the hosting activity, not in rootView, so the activity
        // layout must contain character_title or this line throws.
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(char_name.toUpperCase());
        // The CheckFavorite instance is not kept; only the work its constructor does matters here.
        new CheckFavorite(getContext(), getActivity(), char_name);

        //Initialise and assign array of button icons - used to populate the recycler view
        icons = new ButtonSelectionLayout(getActivity()).getIcons();

        //Initialise the recycler views layout manager
        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        //Reference the recycler view
        RecyclerView basicRecyclerView = rootView.findViewById(R.id.character_recycler_view);
        //Set some features of the recycler view
        basicRecyclerView.setHasFixedSize(true);
        basicRecyclerView.setLayoutManager(recyclerViewLayoutManager);
        //Initialise recycler view divider and assign to the recycler view
        DividerItemDecoration divider = new DividerItemDecoration(
                basicRecyclerView.getContext(), ((LinearLayoutManager)recyclerViewLayoutManager).getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(basicRecyclerView.getContext(), R.drawable.divider));
        basicRecyclerView.addItemDecoration(divider);

        //Assign the positions of any additional move titles in the basic attacks list
        addMoves = new int[]{11,12,13,15,16,17};
        //Create an instance of class 'BasicAttacksAdapter' and assign it to the recycler views adapter
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(), addMoves, 19);
        // Both lists are already built at this point, and their helpers index into icons, so icons
        // must be assigned before the adapter is constructed.
        basicRecyclerView.setAdapter(basicAttacksAdapter);

        //Adds a click listener for changing the facing direction of the character
        basicRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ImageView facing = getActivity().findViewById(R.id.facing_direction);
                        // The tapped position is ignored, so a tap on any row toggles the
                        // direction.
                        if (DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            facing.setImageResource(R.mipmap.player_facing_left);
                            // notifyDataSetChanged rebinds every visible row, so the list redraws
                            // after the shared flag changes.
                            basicAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facing.setImageResource(R.mipmap.player_facing_right);
                            basicAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );

        return rootView;
    }

    /**
     * Walks names and buttons together. Row v takes 5 entries if v is the next pending addMoves
     * position, 9 entries if v is 22 to 25, and 3 entries otherwise. The read cursor i advances by
     * the same amount each time.
     */
    private List<MovesListItems> getBasicAttacks(){
        List<MovesListItems> items = new ArrayList<>();

        String[] names = new String[]{
            "Cyber Strike", "Tendril Slap", "Flick Kick", "Doom Strike", "Knee Breaker", "Upgrade Swipe",
                "Dual Strike", "Lunging Punch", "Tendril Flurry", "Tendril Swarm", "Haptic Flip",
                    "• Meter Burn", "• Delay", "• Cancel", "Tendril Smash", "• Meter Burn", "• Delay",
                    "• Cancel", "Tendril Trip", "Tendril Push", "Tendril Cage", "Tendril Slam",
                    "Back Throw", "Forward Throw", "Haptic Flip", "Tendril Smash",
                    "Roll Escape", "Up Air Escape", "Away Air Escape"
        };

        // The table holds 123 entries: 19 ordinary rows of 3, 6 additional rows of 5 and 4 rows of
        // 9 (19×3 + 6×5 + 4×9). Changing a row's width shifts every later row, so edit names and
        // this table together.
        int[] buttons = new int[]{
            0,0,5,3,13,5,4,13,5,31,13,5,2,13,5,0,0,6,3,13,6,4,13,6,2,13,6,0,0,8,3,13,8,
                0,0,0,0,12,0,0,0,14,8,4,4,15,3,3,4,13,8,0,0,0,0,12,0,0,0,14,8,4,4,15,3,3,
                2,13,8,1,13,5,1,13,6,1,13,8,0,0,0,0,9,15,5,13,8,9,13,4,15,4,13,5,13,8,0,
                0,3,3,12,15,2,3,12,0,0,4,4,12,15,2,4,12,4,4,12,1,13,12,3,13,12
        };

        // addMove points at the next addMoves entry still waiting to be matched. i is the next
        // unread index in buttons.
        int addMove = 0, i = 0;

        for (int v = 0; v < names.length; v++) {
            // Worked example: rows 0 to 10 use 11×3 = 33 entries, so row 11 reads buttons[33..37].
            // Only the pending entry is compared, so addMoves must be non-empty and ascending, or
            // a position is skipped.
            if (v == addMoves[addMove]) {
                items.add(getAdditionalBasicAttacks(names[v],buttons[i], buttons[i+1], buttons[i+2],
                        buttons[i+3], buttons[i+4]));
                i = i + 5;
                // The index stops at the last entry so addMoves[addMove] never goes out of bounds.
                // After row 17 it stays on 17, which v never equals again.
                if (addMove < addMoves.length-1) {
                    addMove = addMove + 1;
                }
            } else if (v >= 22 && v <= 25) {
                items.add(getBounceCancels(names[v],buttons[i], buttons[i+1], buttons[i+2],
                        buttons[i+3], buttons[i+4], buttons[i+5], buttons[i+6], buttons[i+7],
                        buttons[i+8]));
                i = i + 9;
            } else {
                items.add(getBasicAttacks(names[v],buttons[i], buttons[i+1], buttons[i+2]));
                i = i + 3;
            }
        }
        return items;
    }

    /**
     * Uses the same names and the same walk as getBasicAttacks, so its table must keep the same
     * per-row widths and total of 123 entries.
     */
    private List<MovesListItems> getBasicAttacksLeft(){
        List<MovesListItems> items = new ArrayList<>();

        String[] names = new String[]{
                "Cyber Strike", "Tendril Slap", "Flick Kick", "Doom Strike", "Knee Breaker", "Upgrade Swipe",
                "Dual Strike", "Lunging Punch", "Tendril Flurry", "Tendril Swarm", "Haptic Flip",
                "• Meter Burn", "• Delay", "• Cancel", "Tendril Smash", "• Meter Burn", "• Delay",
                "• Cancel", "Tendril Trip", "Tendril Push", "Tendril Cage", "Tendril Slam",
                "Back Throw", "Forward Throw", "Haptic Flip", "Tendril Smash",
                "Roll Escape", "Up Air Escape", "Away Air Escape"
        };

        // Differs from the right-facing table only in some entries. For example, row 1 reads
        // 4,13,5 here where the right table has 3,13,5.
        int[] buttons = new int[]{
                0,0,5,4,13,5,3,13,5,30,13,5,2,13,5,0,0,6,4,13,6,3,13,6,2,13,6,0,0,8,4,13,8,
                0,0,0,0,12,0,0,0,14,8,4,4,15,3,3,3,13,8,0,0,0,0,12,0,0,0,14,8,4,4,15,3,3,
                2,13,8,1,13,5,1,13,6,1,13,8,0,0,0,0,9,15,5,13,8,9,13,3,15,3,13,5,13,8,0,
                0,4,4,12,15,2,4,12,0,0,3,3,12,15,2,3,12,3,3,12,1,13,12,4,13,12
        };

        int addMove = 0, i = 0;

        for (int v = 0; v < names.length; v++) {
            if (v == addMoves[addMove]) {
                items.add(getAdditionalBasicAttacks(names[v],buttons[i], buttons[i+1], buttons[i+2],
                        buttons[i+3], buttons[i+4]));
                i = i + 5;
                if (addMove < addMoves.length-1) {
                    addMove = addMove + 1;
                }
            } else if (v >= 22 && v <= 25) {
                items.add(getBounceCancels(names[v],buttons[i], buttons[i+1], buttons[i+2],
                        buttons[i+3], buttons[i+4], buttons[i+5], buttons[i+6], buttons[i+7],
                        buttons[i+8]));
                i = i + 9;
            } else {
                items.add(getBasicAttacks(names[v],buttons[i], buttons[i+1], buttons[i+2]));
                i = i + 3;
            }
        }
        return items;
    }

    /**
     * Fills only icon1 to icon3. Each index must be within icons, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private MovesListItems getBasicAttacks(
            String move_title, int i, int i2, int i3){
        MovesListItems items = new MovesListItems();
        items.moveTitle = move_title;
        items.icon1 = icons[i];
        items.icon2 = icons[i2];
        items.icon3 = icons[i3];
        return items;
    }

    /**
     * Writes to the add1 to add5 fields, not the icon fields, leaving the icon fields unset on
     * these rows.
     */
    private MovesListItems getAdditionalBasicAttacks(
            String move_title, int i, int i2, int i3, int i4, int i5){
        MovesListItems items = new MovesListItems();
        items.moveTitle = move_title;
        items.add1 = icons[i];
        items.add2 = icons[i2];
        items.add3 = icons[i3];
        items.add4 = icons[i4];
        items.add5 = icons[i5];
        return items;
    }

    /**
     * Fills all nine icon fields, in the same order as the nine table entries.
     */
    private MovesListItems getBounceCancels(
            String move_title, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8,
            int i9){
        MovesListItems items = new MovesListItems();
        items.moveTitle = move_title;
        items.icon1 = icons[i];
        items.icon2 = icons[i2];
        items.icon3 = icons[i3];
        items.icon4 = icons[i4];
        items.icon5 = icons[i5];
        items.icon6 = icons[i6];
        items.icon7 = icons[i7];
        items.icon8 = icons[i8];
        items.icon9 = icons[i9];
        return items;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes on becoming visible, because the shared facing flag may have changed on
        // another page.
        if(isVisibleToUser){
            // The null check matters because the visibility hint can arrive before onCreateView
            // has created the adapter.
            if(basicAttacksAdapter != null) {
                basicAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
