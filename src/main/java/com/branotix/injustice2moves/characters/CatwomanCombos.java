/*
 * Shows a scrollable list of Catwoman's combo attacks, each row a title plus nine button icons,
 * with one version of every input for facing right and one for facing left. onCreateView fetches
 * the icon array first, then builds both lists from parallel name and index tables and hands them
 * to a ComboAttacksAdapter. Tapping any row flips the static DisplayMoves.facingRight flag, swaps
 * the facing image in the host activity and redraws the list. Becoming the visible tab also
 * redraws it, since other tabs can flip the same flag.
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

public class CatwomanCombos extends Fragment
{

    /**
     * Icon resources from ButtonSelectionLayout; every index in the moveIconPairs tables is a
     * position in this array, so it must be filled before either list is built.
     */
    private int[] icons;
    private ComboAttacksAdapter comboAttacksAdapter;
    /**
     * Set in onCreateView to an empty array rather than null before it is handed to the adapter.
     */
    int[] addMoves;

    /**
     * The host activity must already contain the character_title and facing_direction views,
     * because both are looked up through getActivity() rather than in the inflated layout.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        // Set character name to top bar
        String c = getString(R.string.char_catwoman);
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(c.toUpperCase());
        CheckFavorite cF = new CheckFavorite(getContext(), getActivity(), c);

        // Get icons used for button combinations
        ButtonSelectionLayout bSL = new ButtonSelectionLayout(getActivity());
        // Must run before the adapter is built below, since both list builders index into icons
        // and would throw a NullPointerException if it were still null.
        icons = bSL.getIcons();

        // Create a RecyclerList with attacks reused
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        addMoves = new int[] {};

        // Create update list and add adapter
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(),
               addMoves);
        // The adapter receives both facing lists at once, so a flip later needs only a redraw,
        // never a rebuild of the lists.
        recyclerView.setAdapter(comboAttacksAdapter);

        // Set onclicklistener to flip icons
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener()
                {
                    // The tapped position is ignored, so a tap on any row flips the whole list.
                    @Override
                    public void onItemClick(View view, int position)
                    {
                        final ImageView dirView = getActivity()
                                .findViewById(R.id.facing_direction);

                        // switches the images if onclick is detected and updates the rview
                        if(DisplayMoves.facingRight)
                        {
                            // The flag is static on DisplayMoves, so the new facing is also seen
                            // by the custom combo and power tabs, which read the same field.
                            DisplayMoves.facingRight = false;

                            dirView.setImageResource(R.mipmap.player_facing_left);
                            // The lists themselves are unchanged; this forces every row to bind
                            // again so the new value of the shared flag is picked up.
                            comboAttacksAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            DisplayMoves.facingRight = true;

                            dirView.setImageResource(R.mipmap.player_facing_right);
                            comboAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );

        // Returning the layout file after list was created
        return rootView;
    }

    // List for facing right
    private List<MovesListItems> getComboAttacks()
    {
        // Right-facing rows: 24 names and 24 rows of nine icon indices, matched by position.
        List<MovesListItems> listCA = new ArrayList<>();

        // Attacks list
        final String movesListCA[] = {
                "Plaything",
                "Cat Style",
                "Burmese Bash",
                "Scratching Post",
                "Cat's Eye",
                "Tom Cat",
                "Crafty",
                "Purrfect",
                "Scaredy Cat",
                "Kitty Princess",
                "Ball of Yarn",
                "Kitty Kitty",
                "Whiplash",
                "Curious Cat",
                "You Kitten Me",
                "Meow Meow",
                "Pretty Kitty",
                "Hissing",
                "Pick Pocket",
                "Meow Mixup",
                "Got Your Tongue",
                "Wildcat",
                "Safe Cracker",
                "Kitty-Cornered"
        };

        // Pair numbers to align icons with each move
        final int moveIconPairs[] = {
                0, 0, 0, 0, 0, 0, 0, 16, 5,
                0, 0, 0, 0, 0, 0, 16, 16, 6,
                0, 0, 0, 0, 0, 0, 0, 16, 6,
                0, 0, 0, 0, 0, 0, 16, 17, 6,
                0, 0, 0, 0, 16, 17, 3, 13, 8,
                0, 0, 0, 0, 0, 16, 4, 13, 6,
                0, 0, 0, 0, 0, 3, 13, 16, 6,
                0, 0, 3, 13, 16, 17, 2, 13, 8,
                0, 0, 3, 13, 16, 17, 1, 13, 8,
                0, 0, 0, 0, 0, 4, 13, 16, 5,
                0, 0, 0, 0, 4, 13, 16, 16, 6,
                0, 0, 0, 4, 13, 16, 16, 17, 8,
                0, 0, 0, 0, 0, 17, 2, 13, 6,
                0, 0, 0, 0, 17, 2, 13, 17, 5,
                0, 0, 0, 0, 17, 2, 13, 17, 8,
                0, 0, 0, 0, 0, 3, 13, 17, 8,
                0, 0, 0, 0, 3, 13, 17, 19, 5,
                0, 0, 0, 4, 13, 17, 2, 13, 8,
                0, 0, 4, 13, 17, 2, 13, 19, 5,
                0, 0, 0, 4, 13, 17, 1, 13, 8,
                0, 0, 4, 13, 17, 1, 13, 19, 5,
                0, 0, 0, 0, 0, 0, 0, 19, 8,
                0, 0, 0, 0, 19, 19, 3, 13, 6,
                0, 0, 0, 0, 0, 0, 19, 19, 8
        };

        // Loop to set attacks and icons using getComboAttacks
        int tempInt = 0; // index for moveIconPairs
        // Row i of moveIconPairs occupies entries 9*i to 9*i+8, and shorter inputs are padded at
        // the front with index 0 so every row fills all nine slots. For example, "Burmese Bash" at
        // i = 2 starts at tempInt = 18 and reads 0, 0, 0, 0, 0, 0, 0, 16, 6. Adding a name without
        // a matching row of nine indices would read past the end of the table and throw.
        for(int i = 0; i < movesListCA.length; i++)
        {
            listCA.add(getComboAttacks(movesListCA[i], moveIconPairs[tempInt],
                    moveIconPairs[tempInt + 1], moveIconPairs[tempInt + 2],
                    moveIconPairs[tempInt + 3], moveIconPairs[tempInt + 4],
                    moveIconPairs[tempInt + 5], moveIconPairs[tempInt + 6],
                    moveIconPairs[tempInt + 7], moveIconPairs[tempInt + 8]));
            // The stride of 9 must equal the nine icon arguments taken per call, or every later
            // row would be misaligned.
            tempInt += 9;
        }

        return listCA;
    }

    // List for facing left
    private List<MovesListItems> getComboAttacksLeft()
    {
        // The left-facing tables match the right-facing ones entry for entry, except that every
        // index 3 becomes 4 and every 4 becomes 3; all other indices and the move order are the
        // same, so the two lists stay aligned by position.
        List<MovesListItems> listCAL = new ArrayList<>();

        // Attacks list
        final String movesListCAL[] = {
                "Plaything",
                "Cat Style",
                "Burmese Bash",
                "Scratching Post",
                "Cat's Eye",
                "Tom Cat",
                "Crafty",
                "Purrfect",
                "Scaredy Cat",
                "Kitty Princess",
                "Ball of Yarn",
                "Kitty Kitty",
                "Whiplash",
                "Curious Cat",
                "You Kitten Me",
                "Meow Meow",
                "Pretty Kitty",
                "Hissing",
                "Pick Pocket",
                "Meow Mixup",
                "Got Your Tongue",
                "Wildcat",
                "Safe Cracker",
                "Kitty-Cornered"
        };

        // Pair numbers to align icons with each move
        final int moveIconPairs[] = {
                0, 0, 0, 0, 0, 0, 0, 16, 5,
                0, 0, 0, 0, 0, 0, 16, 16, 6,
                0, 0, 0, 0, 0, 0, 0, 16, 6,
                0, 0, 0, 0, 0, 0, 16, 17, 6,
                0, 0, 0, 0, 16, 17, 4, 13, 8,
                0, 0, 0, 0, 0, 16, 3, 13, 6,
                0, 0, 0, 0, 0, 4, 13, 16, 6,
                0, 0, 4, 13, 16, 17, 2, 13, 8,
                0, 0, 4, 13, 16, 17, 1, 13, 8,
                0, 0, 0, 0, 0, 3, 13, 16, 5,
                0, 0, 0, 0, 3, 13, 16, 16, 6,
                0, 0, 0, 3, 13, 16, 16, 17, 8,
                0, 0, 0, 0, 0, 17, 2, 13, 6,
                0, 0, 0, 0, 17, 2, 13, 17, 5,
                0, 0, 0, 0, 17, 2, 13, 17, 8,
                0, 0, 0, 0, 0, 4, 13, 17, 8,
                0, 0, 0, 0, 4, 13, 17, 19, 5,
                0, 0, 0, 3, 13, 17, 2, 13, 8,
                0, 0, 3, 13, 17, 2, 13, 19, 5,
                0, 0, 0, 3, 13, 17, 1, 13, 8,
                0, 0, 3, 13, 17, 1, 13, 19, 5,
                0, 0, 0, 0, 0, 0, 0, 19, 8,
                0, 0, 0, 0, 19, 19, 4, 13, 6,
                0, 0, 0, 0, 0, 0, 19, 19, 8
        };

        // Loop to set attacks and icons using getComboAttacks
        int tempInt = 0; // index for moveIconPairs
        // Same stride-9 walk as the right-facing list, so both tables must keep exactly nine
        // entries per name.
        for(int i = 0; i < movesListCAL.length; i++)
        {
            listCAL.add(getComboAttacks(movesListCAL[i], moveIconPairs[tempInt],
                    moveIconPairs[tempInt + 1], moveIconPairs[tempInt + 2],
                    moveIconPairs[tempInt + 3], moveIconPairs[tempInt + 4],
                    moveIconPairs[tempInt + 5], moveIconPairs[tempInt + 6],
                    moveIconPairs[tempInt + 7], moveIconPairs[tempInt + 8]));
            tempInt += 9;
        }

        return listCAL;
    }

    // Sets attack title and icons to the MovesListItems object
    private MovesListItems getComboAttacks(String mT, int iN, int i, int iT, int iFo, int iFi, int iSi,
                                           int iSe, int iE, int iN2)
    {
        // Icon slot k takes the k-th index of the row; an index outside the icons array throws
        // ArrayIndexOutOfBoundsException.
        final MovesListItems moveA = new MovesListItems();
        moveA.moveTitle = mT;
        moveA.icon1 = icons[iN];
        moveA.icon2 = icons[i];
        moveA.icon3 = icons[iT];
        moveA.icon4 = icons[iFo];
        moveA.icon5 = icons[iFi];
        moveA.icon6 = icons[iSi];
        moveA.icon7 = icons[iSe];
        moveA.icon8 = icons[iE];
        moveA.icon9 = icons[iN2];

        return moveA;
    }

    /**
     * The pager can call this before onCreateView, while the adapter is still null, hence the
     * check. When the tab comes into view the list is redrawn so that a facing flipped on another
     * tab shows here too.
     */
    @Override
    public void setUserVisibleHint(boolean visible)
    {
        super.setUserVisibleHint(visible);
        if(visible && comboAttacksAdapter != null)
        {
            comboAttacksAdapter.notifyDataSetChanged();
        }
    }
}
