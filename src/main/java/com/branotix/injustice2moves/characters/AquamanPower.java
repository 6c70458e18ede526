/*
 * Builds the single power-move row for Aquaman and shows it in a list with dividers, keeping one
 * version for each facing direction. onCreateView sets the shared screen title, loads the icon
 * table, then has the two builder methods turn parallel name, icon-index and description arrays
 * into MovesListItems rows for the adapter. Tapping any row flips the static
 * DisplayMoves.facingRight flag and swaps the facing image. The adapter reads that flag, so it is
 * refreshed after each flip and whenever this tab becomes visible.
 */
package com.branotix.injustice2moves.characters;

import android.graphics.drawable.Drawable;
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

public class AquamanPower extends Fragment {

    /**
     * Row indices that get a bar title, in ascending order; the builders read barMoves[0] on the
     * first row, so it must hold at least one entry.
     */
    int[] barMoves;
    /**
     * addMoves and doubleMoves are only handed to the adapter; nothing in this class reads them.
     */
    int[] addMoves;
    int[] doubleMoves;
    private CharacterPowerAdapter characterPowerAdapter;
    /**
     * Lookup table from ButtonSelectionLayout; the small ints in each icon array are indices into
     * it, so it must be loaded before any builder runs.
     */
    private int[] icons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        final String characterName = getString(R.string.char_aquaman);
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(characterName.toUpperCase());

        new CheckFavorite(getContext(), getActivity(), characterName);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must come before the adapter is built below, since both builders index into icons.
        icons = buttonSelectionLayout.getIcons();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView characterRecyclerView = view.findViewById(R.id.character_recycler_view);
        characterRecyclerView.setHasFixedSize(true);
        characterRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                characterRecyclerView.getContext(),((LinearLayoutManager) layoutManager).getOrientation());

        Drawable drawable = ContextCompat.getDrawable(characterRecyclerView.getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(drawable);
        characterRecyclerView.addItemDecoration(dividerItemDecoration);

        // With {0}, row 0 (the only row) is built in bar form and shows "Power Of Atlantis" above
        // its name.
        barMoves = new int[] {0};
        addMoves = new int[] {1, 2};
        doubleMoves = new int[] {};

        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);


        characterRecyclerView.setAdapter(characterPowerAdapter);
        // The tapped position is ignored: a tap on any row toggles the facing, and the flag is
        // static, so other pages see the change too.
        characterRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                ImageView playerFacing = getActivity().findViewById(R.id.facing_direction);

                if(DisplayMoves.facingRight)
                {
                    DisplayMoves.facingRight = false;
                    playerFacing.setImageResource(R.mipmap.player_facing_left);
                    // Rebinds every row so the adapter shows the list for the new facing.
                    characterPowerAdapter.notifyDataSetChanged();

                }
                else
                {
                    DisplayMoves.facingRight = true;
                    playerFacing.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();
                }
            }
        }));
        return view;
    }

    private List<MovesListItems> getCharacterPower()
    {
        List<MovesListItems> item = new ArrayList<>();

        String[] barMove = new String[] {"Power Of Atlantis"};
        String[] powerMoveName = new String[] {"Water of Life"};

        String[] description = new String[] {getResources().getString(R.string.desc_aquaman1), getResources().getString(R.string.desc_aquaman2)};

        // Three icon indices per row, read in order; 0, 0, 7 resolve to icons[0], icons[0] and
        // icons[7].
        int[] icon = new int[] {0, 0, 7};

        int iMove = 0;
        int x = 0;
        int y = 0;
        // Trace: i = 0 equals barMoves[0] = 0, so the bar form is used with icon indices 0, 0, 7
        // and descriptions 0 and 1.
        for (int i = 0; i < powerMoveName.length; i++)
        {
            if(i == barMoves[iMove])
            {
                item.add(getCharacterPower(barMove[iMove], powerMoveName[i], icon[x], icon[x+1], icon[x+2], description[y], description[y + 1]));
                x+=3;

                // Holds iMove at the last index so barMoves[iMove] never goes out of bounds; later
                // rows then take the bar form only if they equal that last value.
                if(iMove < barMoves.length - 1)
                {
                    iMove ++;
                }
            }
            else
                {
                item.add(getCharacterPower(powerMoveName[i], icon[x], icon[x + 1], icon[x + 2], description[y], description[y + 1]));
                x += 3;
            }
            // Advances on both branches because every row uses exactly two descriptions.
            y += 2;
        }
        return item;
    }

    /**
     * Uses the same names, icon indices and walk as getCharacterPower, so here both facings render
     * the same row.
     */
    private List<MovesListItems> getCharacterPowerLeft()
    {
        List<MovesListItems> item = new ArrayList<>();

        String[] barMove = new String[] {"Power Of Atlantis"};
        String[] powerMoveName = new String[] {"Water of Life"};

        String[] description = new String[] {getResources().getString(R.string.desc_aquaman1), getResources().getString(R.string.desc_aquaman2)};

        int[] icon = new int[] {0, 0, 7};

        int iMove = 0;
        int x = 0;
        int y = 0;
        for (int i = 0; i < powerMoveName.length; i++)
        {
            if(i == barMoves[iMove])
            {
                item.add(getCharacterPower(barMove[iMove], powerMoveName[i], icon[x], icon[x+1], icon[x+2], description[y], description[y + 1]));
                x+=3;

                if(iMove < barMoves.length - 1)
                {
                    iMove ++;
                }
            }
            else
            {
                item.add(getCharacterPower(powerMoveName[i], icon[x], icon[x + 1], icon[x + 2], description[y], description[y + 1]));
                x += 3;
            }
            y += 2;
        }
        return item;
    }

    /**
     * Bar form: sets barTitle in addition to the plain row fields; an icon index outside the icons
     * table throws ArrayIndexOutOfBoundsException.
     */
    private MovesListItems getCharacterPower(String barMove, String powerMoveName, int icon1, int icon2, int icon3, String description1, String description2)
    {
        MovesListItems items = new MovesListItems();
        items.barTitle = barMove;
        items.moveTitle = powerMoveName;
        items.icon1 = icons[icon1];
        items.icon2 = icons[icon2];
        items.icon3 = icons[icon3];
        items.description1 = description1;
        items.description2 = description2;

        return items;
    }

    /**
     * Plain form: same as the bar form but leaves barTitle unset.
     */
    private MovesListItems getCharacterPower(String powerMoveName, int icon1, int icon2, int icon3, String description1, String description2)
    {
        MovesListItems items = new MovesListItems();
        items.moveTitle = powerMoveName;
        items.icon1 = icons[icon1];
        items.icon2 = icons[icon2];
        items.icon3 = icons[icon3];
        items.description1 = description1;
        items.description2 = description2;

        return items;
    }

    /*
    Called when viewing a new page in TabLayout - Essentially called when they arrive on the new page
    */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // The adapter is null until onCreateView has run, so the refresh is skipped then; when it
        // exists, the refresh shows any facing change made on another page.
        if (isVisibleToUser) {
            if(characterPowerAdapter != null) {
                characterPowerAdapter.notifyDataSetChanged();
            }
        }
    }
}
