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
 * Character Power tab. Rows are built from parallel tables, and barMoves and addMoves decide each
 * row's layout and how many icon entries it uses.
 */
public class CatwomanPower extends Fragment
{

    private int[] icons;
    private CharacterPowerAdapter characterPowerAdapter;
    int[] barMoves;
    int[] addMoves;
    /**
     * Not read by the list builders here, only passed to the adapter, so it may stay empty.
     */
    int[] doubleMoves;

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

        // The builders read these fields, so they must be assigned before the adapter is created
        // below. barMoves needs at least one entry, or the first row's barMoves[0] lookup throws.
        // Row 0 takes its bar title from titleMovesCP[0].
        barMoves = new int[] {0}; // indexes of moves shown with a bar title
        // Row 1 uses the five-entry layout. addMoves must be non-empty whenever some row is not a
        // bar move, because such a row reads addMoves[tempInt6].
        addMoves = new int[] {1}; // indexes of moves with additional inputs
        doubleMoves = new int[] {}; // indexes of double bar moves

        // Create update list and add adapter
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(),
                barMoves, addMoves, doubleMoves);
        recyclerView.setAdapter(characterPowerAdapter);

        // Set onclicklistener to flip icons
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(View view, int position)
                    {
                        final ImageView dirView = getActivity()
                                .findViewById(R.id.facing_direction);

                        // switches the images if onclick is detected and updates the rview
                        if(DisplayMoves.facingRight)
                        {
                            DisplayMoves.facingRight = false;

                            dirView.setImageResource(R.mipmap.player_facing_left);
                            characterPowerAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            DisplayMoves.facingRight = true;

                            dirView.setImageResource(R.mipmap.player_facing_right);
                            characterPowerAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );

        // Returns the view after the list is created
        return rootView;
    }

    // List for facing right
    private List<MovesListItems> getCharacterPower()
    {
        // Bar rows and plain rows consume three entries of moveIconPairs, and add rows consume
        // five. Here that is 3 + 5 = 8 entries, each an index into icons.
        List<MovesListItems> listCP = new ArrayList<>();

        // One title per barMoves entry, in the same order.
        final String titleMovesCP[] = {
                "Cat Scratch Fever"
        };

        // Attacks list
        final String movesListCP[] = {
                "Cat-Lateral Damage",
                "\u2022 Meter Burn"
        };

        // Two descriptions per row, in order: row 0 gets the first two and row 1 the last two. The
        // length must be 2 × movesListCP.length (2 × 2 = 4).
        final String passiveMoves[] = {
                getResources().getString(R.string.desc_catwoman1),
                getResources().getString(R.string.desc_catwoman2),
                getResources().getString(R.string.desc_catwoman3),
                getResources().getString(R.string.desc_catwoman4)
        };

        // Pair numbers to align icons with each move
        final int moveIconPairs[] = {
                0, 0, 7,
                0, 0, 0, 0, 12
        };

        // Loop to set attacks and icons using the getCharacterPower functions
        int tempInt = 0; // index for moveIconPairs
        int tempInt4 = 0; // index for passiveMoves
        int tempInt5 = 0; // index for barMoves
        int tempInt6 = 0; // index for addMoves
        for(int i = 0; i < movesListCP.length; i++)
        {
            // barMoves is tested first, so an index listed in both arrays gets the bar layout.
            // Both index arrays must be ascending, because each cursor advances only after a
            // match.
            if(i == barMoves[tempInt5])
            {
                listCP.add(getCharacterPower(titleMovesCP[tempInt5], movesListCP[i], moveIconPairs[tempInt],
                        moveIconPairs[tempInt + 1], moveIconPairs[tempInt + 2],
                        passiveMoves[tempInt4], passiveMoves[tempInt4 + 1]));
                tempInt += 3; // adds the number of icons used
                // The cursor holds at the last entry to keep the lookup in range; since i keeps
                // rising, that entry never matches again.
                if (tempInt5 < barMoves.length - 1) tempInt5++;
            }
            else if(i == addMoves[tempInt6])
            {
                listCP.add(getAdditionalCharacterPower(movesListCP[i], moveIconPairs[tempInt],
                        moveIconPairs[tempInt + 1], moveIconPairs[tempInt + 2], moveIconPairs[tempInt + 3],
                        moveIconPairs[tempInt + 4], passiveMoves[tempInt4], passiveMoves[tempInt4 + 1]));
                tempInt += 5; // adds the number of icons used
                if(tempInt6 < addMoves.length - 1) tempInt6++;
            }
            else
            {
                listCP.add(getCharacterPower(movesListCP[i], moveIconPairs[tempInt],
                        moveIconPairs[tempInt + 1], moveIconPairs[tempInt + 2],
                        passiveMoves[tempInt4], passiveMoves[tempInt4 + 1]));
                tempInt += 3; // adds the number of icons used
            }
            tempInt4 += 2; // adds by two for each new item added
        }

        return listCP;
    }

    // List for facing left
    private List<MovesListItems> getCharacterPowerLeft()
    {
        // Same tables as the right-facing list, value for value. Edit both together.
        List<MovesListItems> listCPL = new ArrayList<>();

        final String titleMovesCPL[] = {
                "Cat Scratch Fever"
        };

        // Attacks list
        final String movesListCPL[] = {
                "Cat-Lateral Damage",
                "\u2022 Meter Burn"
        };

        final String passiveMoves[] = {
                getResources().getString(R.string.desc_catwoman1),
                getResources().getString(R.string.desc_catwoman2),
                getResources().getString(R.string.desc_catwoman3),
                getResources().getString(R.string.desc_catwoman4)
        };

        // Pair numbers to align icons with each move
        final int moveIconPairs[] = {
                0, 0, 7,
                0, 0, 0, 0, 12
        };

        // Loop to set attacks and icons using the getCharacterPower functions
        int tempInt = 0; // index for moveIconPairs
        int tempInt4 = 0; // index for passiveMoves
        int tempInt5 = 0; // index for barMoves
        int tempInt6 = 0; // index for addMoves
        for(int i = 0; i < movesListCPL.length; i++)
        {
            if(i == barMoves[tempInt5])
            {
                listCPL.add(getCharacterPower(titleMovesCPL[tempInt5], movesListCPL[i], moveIconPairs[tempInt],
                        moveIconPairs[tempInt + 1], moveIconPairs[tempInt + 2],
                        passiveMoves[tempInt4], passiveMoves[tempInt4 + 1]));
                tempInt += 3; // adds the number of icons used
                if (tempInt5 < barMoves.length - 1) tempInt5++;
            }
            else if(i == addMoves[tempInt6])
            {
                listCPL.add(getAdditionalCharacterPower(movesListCPL[i], moveIconPairs[tempInt],
                        moveIconPairs[tempInt + 1], moveIconPairs[tempInt + 2], moveIconPairs[tempInt + 3],
                        moveIconPairs[tempInt + 4], passiveMoves[tempInt4], passiveMoves[tempInt4 + 1]));
                tempInt += 5; // adds the number of icons used
                if(tempInt6 < addMoves.length - 1) tempInt6++;
            }
            else
            {
                listCPL.add(getCharacterPower(movesListCPL[i], moveIconPairs[tempInt],
                        moveIconPairs[tempInt + 1], moveIconPairs[tempInt + 2],
                        passiveMoves[tempInt4], passiveMoves[tempInt4 + 1]));
                tempInt += 3; // adds the number of icons used
            }
            tempInt4 += 2; // adds by two for each new item added
        }

        return listCPL;
    }

    // Sets bar title, attack title, icons and descriptions to the MovesListItems object
    private MovesListItems getCharacterPower(String mT, String mF, int i1, int i2,
                                             int i3, String pm1, String pm2)
    {
        final MovesListItems moveA = new MovesListItems();
        moveA.barTitle = mT;
        moveA.moveTitle = mF;
        moveA.icon1 = icons[i1];
        moveA.icon2 = icons[i2];
        moveA.icon3 = icons[i3];
        moveA.description1 = pm1;
        moveA.description2 = pm2;

        return moveA;
    }

    /**
     * Plain row: same as the bar row but without a bar title.
     */
    private MovesListItems getCharacterPower(String mT, int i1, int i2,
                                             int i3, String pm1, String pm2)
    {
        final MovesListItems moveA = new MovesListItems();
        moveA.moveTitle = mT;
        moveA.icon1 = icons[i1];
        moveA.icon2 = icons[i2];
        moveA.icon3 = icons[i3];
        moveA.description1 = pm1;
        moveA.description2 = pm2;

        return moveA;
    }

    /**
     * Fills add1 to add5 instead of icon1 to icon3, for rows listed in addMoves.
     */
    private MovesListItems getAdditionalCharacterPower(String mT, int i1, int i2, int i3,
                                                       int i4, int i5, String pm1, String pm2)
    {
        final MovesListItems moveA = new MovesListItems();
        moveA.moveTitle = mT;
        moveA.add1 = icons[i1];
        moveA.add2 = icons[i2];
        moveA.add3 = icons[i3];
        moveA.add4 = icons[i4];
        moveA.add5 = icons[i5];
        moveA.description1 = pm1;
        moveA.description2 = pm2;

        return moveA;
    }

    @Override
    public void setUserVisibleHint(boolean visible)
    {
        super.setUserVisibleHint(visible);
        // The adapter is null if the hint arrives before onCreateView. The rebind shows a
        // direction flip made on another tab.
        if(visible && characterPowerAdapter != null)
        {
            characterPowerAdapter.notifyDataSetChanged();
        }
    }
}
