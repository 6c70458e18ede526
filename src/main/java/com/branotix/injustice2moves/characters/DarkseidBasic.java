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

/**
 * Fragment listing one character's basic attacks. It builds two parallel lists from hard-coded
 * tables, a mirrored one and a "Left" one, and hands both to the adapter. The adapter is refreshed
 * whenever the shared facing flag flips.
 */
public class DarkseidBasic extends Fragment {
    // Basic attacks icons
    private int[] icons;

    // Basic attacks integers
    private int addMoves[];
    /**
     * Rows jumpAttacks + 3 to jumpAttacks + 6 (19 to 22 with the value 16) are read as nine-icon
     * rows instead of three-icon rows.
     */
    private int jumpAttacks;

    // Basic attacks adapter
    private BasicAttacksAdapter basicAttacksAdapter;

    public DarkseidBasic() {
        // Empty constructor required for fragment subclasses
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        // get the character name
        String character = getString(R.string.char_darkseid);

        // Set text below toolbar to character name
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        // character_title lives in the host activity, not in this fragment's layout, so the
        // activity must contain it or this call fails with a null pointer.
        characterTitle.setText(character.toUpperCase());

        // The instance is not kept, so whatever it does has to happen during construction.
        new CheckFavorite(getContext(), getActivity(), character);

        // Get moves icons
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // This has to run before the lists are built below, because every table value is looked up
        // in this array. Each value must be a valid index into it; the basic tables go up to 15.
        icons = buttonSelectionLayout.getIcons();

        // Get the RecyclerView
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        RecyclerView basicAttacksRecycler = rootView.findViewById(R.id.character_recycler_view);
        // Since basic attacks is always same size, put this to true
        basicAttacksRecycler.setHasFixedSize(true);
        // Add linear layout manager to recycler view
        basicAttacksRecycler.setLayoutManager(llm);

        DividerItemDecoration dividerVertical = new DividerItemDecoration(
                basicAttacksRecycler.getContext(),
                llm.getOrientation());
        dividerVertical.setDrawable(ContextCompat.getDrawable(
                basicAttacksRecycler.getContext(), R.drawable.divider));
        basicAttacksRecycler.addItemDecoration(dividerVertical);

        // See which moves have a different background and pass to adapter, also let adapter know
        // where the jump attacks are
        addMoves = new int[6];
        // These row indices must stay ascending. The build loops only compare each row against the
        // next unmatched entry, so an out-of-order value is never matched and every later icon
        // read goes out of step. At least one entry is required, since addMoves[0] is read for row
        // 0.
        addMoves[0] = 8;
        addMoves[1] = 9;
        addMoves[2] = 10;
        addMoves[3] = 12;
        addMoves[4] = 13;
        addMoves[5] = 14;

        // Position of the jump attacks in the list
        jumpAttacks = 16;

        // addMoves and jumpAttacks are read inside both build methods, so they must be assigned
        // before this call.
        basicAttacksAdapter = new BasicAttacksAdapter(getBasicAttacks(), getBasicAttacksLeft(),
                addMoves, jumpAttacks);
        basicAttacksRecycler.setAdapter(basicAttacksAdapter);

        // The tapped position is ignored: a tap on any row flips the facing direction.
        basicAttacksRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // get image view to change facing direction
                        ImageView facingDirection =
                                getActivity().findViewById(R.id.facing_direction);

                        // Switch player facing direction and notify adapter so it can switch list
                        // items around
                        if (DisplayMoves.facingRight) {
                            // DisplayMoves.facingRight is static, so the flip applies to every
                            // tab. Other tabs pick it up through setUserVisibleHint.
                            DisplayMoves.facingRight = false;
                            facingDirection.setImageResource(R.mipmap.player_facing_left);
                            basicAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            facingDirection.setImageResource(R.mipmap.player_facing_right);
                            basicAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                }));

        return rootView;
    }

    // Create a mirrored list of the basic attacks
    private List<MovesListItems> getBasicAttacks () {
        // moveIcons is consumed in order. Rows listed in addMoves take 5 values, rows 19 to 22
        // take 9, and all others take 3. With 26 titles that is 6×5 + 4×9 + 16×3 = 114 values,
        // which is exactly the table's length. Adding or removing a title means adding or removing
        // its values here and in getBasicAttacksLeft. For example, rows 0 to 7 use 24 values, so
        // row 8 reads moveIcons[24..28].
        List<MovesListItems> basicAttacks = new ArrayList<>();

        // Move names
        String[] moveTitle = {
                "Order Strike", "Breaking Chop", "Backhand", "Brutal Kick", "Punishment Punch",
                "Rise of Power", "Pulse Burst", "Dismissed", "• Meter Burn", "• Delay", "• Cancel",
                "Death's Boot", "• Meter Burn", "• Delay", "• Cancel", "Low Burn", "Doom Slap",
                "Crushing Boot", "Power Burst", "Back Throw", "Forward Throw", "Dismissed",
                "Death's Boot", "Roll Escape", "Up Air Escape", "Away Air Escape" };

        // Move icon
        int[] moveIcons = new int[]{
                0, 0, 5, 3, 13, 5, 2, 13, 5, 0, 0, 6, 4, 13, 6, 2, 13, 6, 0, 0, 8, 3, 13, 8, 0, 0, 0,
                0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 4, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4,
                4, 15, 3, 3, 2, 13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9,
                13, 4, 15, 4, 13, 5, 13, 8, 0, 0, 3, 3, 12, 15, 2, 3, 12, 0, 0, 4, 4, 12, 15, 2, 4,
                12, 4, 4, 12, 1, 13, 12, 3, 13, 12};

        // Counter to help loop through additional move variable
        int counter = 0;

        // Index counter to loop through moveIcons to know where icons start and end for each ability
        int indexCounter = 0;

        // Start For loop of all Basic Attacks
        for (int i = 0; i < moveTitle.length; i++) {
            // See if this index hits an additional move and execute code if it does
            if (i == addMoves[counter]) {
                // An additional-move row stores its five icons in add1 to add5, not in icon1 to
                // icon3.
                basicAttacks.add(
                        getAdditionalBasicAttacks(moveTitle[i], moveIcons[indexCounter],
                                moveIcons[indexCounter + 1],
                                moveIcons[indexCounter + 2],
                                moveIcons[indexCounter + 3],
                                moveIcons[indexCounter + 4]));

                // Increase indexCounter by 5 because there are 5 icons for each ability
                indexCounter += 5;

                // If additional moves counter hasn't reached max size then add to counter so next loop is ->
                // at next ability
                if (counter < addMoves.length - 1) {
                    // counter stops at the last entry. Row indices only grow, so that last value
                    // is never matched again and later rows fall through to the other branches.
                    counter ++;
                }
            } // End of if statement
            else {
                // Check for jump attacks and do extra bit if it is a jump attack
                if ((i >= jumpAttacks + 3) && (i <= jumpAttacks + 6)) {
                    // The first row here is row 19, and it reads moveIcons[69..77]: rows 0 to 18
                    // used 24 + 30 + 15 = 69 values.
                    basicAttacks.add(
                            getBounceCancels(moveTitle[i], moveIcons[indexCounter],
                                    moveIcons[indexCounter+1], moveIcons[indexCounter+2],
                                    moveIcons[indexCounter+3], moveIcons[indexCounter+4],
                                    moveIcons[indexCounter+5], moveIcons[indexCounter+6],
                                    moveIcons[indexCounter+7], moveIcons[indexCounter+8]));

                    // increase indexCounter by 9 because of extra icons
                    indexCounter += 9;
                } else {
                    basicAttacks.add(
                            getBasicAttacks(moveTitle[i], moveIcons[indexCounter],
                                    moveIcons[indexCounter + 1],
                                    moveIcons[indexCounter +2]));

                    // Increase indexCounter by 3 because there are 3 icons for each ability
                    indexCounter += 3;
                } // end of else statement
            } // end of else statement
        } // end of for loop

        // Return list ready to be used
        return basicAttacks;
    } // end of getBasicAttacks

    // Create a list of the main characters list item in non-mirrored format
    private List<MovesListItems> getBasicAttacksLeft () {
        // This table must stay aligned entry for entry with the one in getBasicAttacks: same
        // titles, same 114-value layout. Only some icon values differ.
        List<MovesListItems> basicAttacks = new ArrayList<>();

        // Move names
        String[] moveTitle = {
                "Order Strike", "Breaking Chop", "Backhand", "Brutal Kick", "Punishment Punch",
                "Rise of Power", "Pulse Burst", "Dismissed", "• Meter Burn", "• Delay", "• Cancel",
                "Death's Boot", "• Meter Burn", "• Delay", "• Cancel", "Low Burn", "Doom Slap",
                "Crushing Boot", "Power Burst", "Back Throw", "Forward Throw", "Dismissed",
                "Death's Boot", "Roll Escape", "Up Air Escape", "Away Air Escape" };

        // Move icon
        int[] moveIcons = new int[]{
                0, 0, 5, 4, 13, 5, 2, 13, 5, 0, 0, 6, 3, 13, 6, 2, 13, 6, 0, 0, 8, 4, 13, 8, 0, 0, 0,
                0, 12, 0, 0, 0, 14, 8, 4, 4, 15, 3, 3, 3, 13, 8, 0, 0, 0, 0, 12, 0, 0, 0, 14, 8, 4,
                4, 15, 3, 3, 2, 13, 8, 1, 13, 5, 1, 13, 6, 1, 13, 8, 0, 0, 0, 0, 9, 15, 5, 13, 8, 9,
                13, 3, 15, 3, 13, 5, 13, 8, 0, 0, 4, 4, 12, 15, 2, 4, 12, 0, 0, 3, 3, 12, 15, 2, 3,
                12, 3, 3, 12, 1, 13, 12, 4, 13, 12};

        // Counter to help loop through additional move variable
        int counter = 0;

        // Index counter to loop through moveIcons to know where icons start and end for each ability
        int indexCounter = 0;

        // Start For loop of all Basic Attacks
        for (int i = 0; i < moveTitle.length; i++) {
            // See if this index hits an additional move and execute code if it does
            if (i == addMoves[counter]) {
                basicAttacks.add(
                        getAdditionalBasicAttacks(moveTitle[i], moveIcons[indexCounter],
                                moveIcons[indexCounter + 1],
                                moveIcons[indexCounter + 2],
                                moveIcons[indexCounter + 3],
                                moveIcons[indexCounter + 4]));

                // Increase indexCounter by 5 because there are 5 icons for each ability
                indexCounter += 5;

                // If additional moves counter hasn't reached max size then add to counter so next loop is ->
                // at next ability
                if (counter < addMoves.length - 1) {
                    counter ++;
                }
            } // End of if statement
            else {
                // Check for jump attacks and do extra bit if it is a jump attack
                if ((i >= jumpAttacks + 3) && (i <= jumpAttacks + 6)) {
                    basicAttacks.add(
                            getBounceCancels(moveTitle[i], moveIcons[indexCounter],
                                    moveIcons[indexCounter + 1],moveIcons[indexCounter +2],
                                    moveIcons[indexCounter + 3], moveIcons[indexCounter + 4],
                                    moveIcons[indexCounter + 5], moveIcons[indexCounter +6],
                                    moveIcons[indexCounter + 7], moveIcons[indexCounter +8]));

                    // increase indexCounter by 9 because of extra icons
                    indexCounter += 9;
                } else {
                    basicAttacks.add(
                            getBasicAttacks(moveTitle[i], moveIcons[indexCounter],
                                    moveIcons[indexCounter +1], moveIcons[indexCounter +2]));

                    // Increase indexCounter by 3 because there are 3 icons for each ability
                    indexCounter += 3;
                } // end of else statement
            } // end of else statement
        } // end of for loop

        // Return list ready to be used
        return basicAttacks;
    } // end of getBasicAttacksLeft

    // Pass moves list into list object
    private MovesListItems getBasicAttacks(String title, int i1, int i2, int i3) {
        MovesListItems item = new MovesListItems();
        item.moveTitle = title;
        // Each argument is an index into icons. The stored value is whatever icons holds at that
        // index.
        item.icon1 = icons[i1];
        item.icon2 = icons[i2];
        item.icon3 = icons[i3];

        return item;
    }

    // Pass additional moves list into list object
    private MovesListItems getAdditionalBasicAttacks(String title, int i1, int i2, int i3, int i4,
                                                     int i5) {
        MovesListItems item = new MovesListItems();
        item.moveTitle = title;
        item.add1 = icons[i1];
        item.add2 = icons[i2];
        item.add3 = icons[i3];
        item.add4 = icons[i4];
        item.add5 = icons[i5];

        return item;
    }

    // Pass some moves to list item object for bounce cancels
    private MovesListItems getBounceCancels(String title, int i1, int i2, int i3, int i4, int i5,
                                            int i6, int i7, int i8, int i9) {
        MovesListItems item = new MovesListItems();
        item.moveTitle = title;
        item.icon1 = icons[i1];
        item.icon2 = icons[i2];
        item.icon3 = icons[i3];
        item.icon4 = icons[i4];
        item.icon5 = icons[i5];
        item.icon6 = icons[i6];
        item.icon7 = icons[i7];
        item.icon8 = icons[i8];
        item.icon9 = icons[i9];

        return item;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before onCreateView, while the adapter is still null. The refresh
        // shows a facing change made from another tab.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (basicAttacksAdapter != null) {
                basicAttacksAdapter.notifyDataSetChanged();
            }
        }
    }

}
