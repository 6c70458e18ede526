/*
 * Builds a character's power-move rows twice, once for facing right and once for facing left, and
 * shows them in a RecyclerView whose adapter holds both lists. onCreateView must load the icon
 * table and assign barMoves before the two list builders run, because both read them. Each builder
 * walks the move titles and takes three icon indices and two descriptions per row. Rows listed in
 * barMoves also get a bar title. Tapping any row flips the static DisplayMoves.facingRight flag,
 * swaps the direction button image and re-binds the list, and setUserVisibleHint re-binds again
 * whenever the page is shown.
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

public class CyborgPower extends Fragment {

    /**
     * Created in onCreateView and null until then, which setUserVisibleHint checks for.
     */
    private CharacterPowerAdapter characterPowerAdapter;
    /**
     * Icon resource table from ButtonSelectionLayout; the builders turn each input number into an
     * entry by index, so every number in an inputs array must be below its length.
     */
    private int[] icons;
    /**
     * Row-index arrays handed to the adapter; only barMoves is read by the builders here, and
     * addMoves and doubleMoves stay empty.
     */
    int[] barMoves;
    int[] addMoves;
    int[] doubleMoves;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String charName = getString(R.string.char_cyborg);

        // Set the character title
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        // The title view is looked up in the host activity's layout, not in rootView, so this
        // fragment must be attached to an activity that contains character_title.
        charTitle.setText(charName.toUpperCase());

        // Check favorite status of the character
        new CheckFavorite(getContext(), getActivity(), charName);

        // Character move icons
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        // Must run before the list builders below, which index into icons.
        icons = buttonSelectionLayout.getIcons();

        // Initialize the recycler view
        RecyclerView recyclerView;
        RecyclerView.LayoutManager layoutManager;

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView = rootView.findViewById(R.id.character_recycler_view);
        // Tells the RecyclerView that adapter changes never change its own size, so it can skip a
        // full relayout on notifyDataSetChanged.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // Add ItemDecoration
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), ((LinearLayoutManager) layoutManager).getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecoration);

        // Marks only row 0 as a bar row; it has to be set here, before getCharacterPower runs,
        // because the builder loops read barMoves[0] on their first pass.
        barMoves = new int[]{0};
        addMoves = new int[]{};
        doubleMoves = new int[]{};

        // Both orientations are built up front and handed over together with the row-index arrays.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);
        recyclerView.setAdapter(characterPowerAdapter);

        // Touch overlay to switch facing direction
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Perform direction swap
                ImageView directionButton = getActivity().findViewById(R.id.facing_direction);
                // The flag is static and shared with every other page that reads it; the tapped
                // position is ignored, so a tap on any row toggles.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    directionButton.setImageResource(R.mipmap.player_facing_left);
                    characterPowerAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    directionButton.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * Right-facing rows. moveTitle, inputs (three per row) and moveDesc (two per row) run in
     * parallel through l and m. Trace with barMoves {0}: i=0 matches barMoves[0], builds a bar row
     * from inputs[0..2] and moveDesc[0..1], then l=3 and m=2; i=1..3 become plain rows from
     * inputs[3..5], [6..8] and [9..11].
     */
    private List<MovesListItems> getCharacterPower() {
        List<MovesListItems> characterPowerList = new ArrayList<>();

        String[] barMove = new String[]{"Power of the Mother Box"};
        String[] moveTitle = new String[]{"Front Air Drone", "Behind Air Drone", "Front Land Drone", "Behind Land Drone"};
        String[] moveDesc = new String[]{getResources().getString(R.string.desc_cyborg1), "", getResources().getString(R.string.desc_cyborg1), "", getResources().getString(R.string.desc_cyborg2), "", getResources().getString(R.string.desc_cyborg2), ""};
        int[] inputs = new int[]{0, 0, 7, 0, 7, 3, 0, 7, 4, 0, 7, 2};

        for (int i = 0, j = 0, l = 0, m = 0; i < moveTitle.length; i++) {
            if (i == barMoves[j]) {
                characterPowerList.add(getCharacterPower(barMove[j], moveTitle[i], inputs[l], inputs[l + 1], inputs[l + 2], moveDesc[m], moveDesc[m + 1]));
                l = l + 3;
                m = m + 2;
                // j stops at the last barMoves index, so once that row is passed no later i can
                // match again; this relies on barMoves being ascending and avoids reading past its
                // end.
                if (j < barMoves.length - 1) {
                    j++;
                }
            } else {
                characterPowerList.add(getCharacterPower(moveTitle[i], inputs[l], inputs[l + 1], inputs[l + 2], moveDesc[m], moveDesc[m + 1]));
                l = l + 3;
                m = m + 2;
            }
        }
        return characterPowerList;
    }

    /**
     * Left-facing counterpart: titles and descriptions match, and only inputs differ (the third
     * index of rows 1 and 2 is swapped), so both lists have the same length and row order.
     */
    private List<MovesListItems> getCharacterPowerLeft() {
        List<MovesListItems> characterPowerLeftList = new ArrayList<>();

        String[] barMove = new String[]{"Power of the Mother Box"};
        String[] moveTitle = new String[]{"Front Air Drone", "Behind Air Drone", "Front Land Drone", "Behind Land Drone"};
        String[] moveDesc = new String[]{getResources().getString(R.string.desc_cyborg1), "", getResources().getString(R.string.desc_cyborg1), "", getResources().getString(R.string.desc_cyborg2), "", getResources().getString(R.string.desc_cyborg2), ""};
        int[] inputs = new int[]{0, 0, 7, 0, 7, 4, 0, 7, 3, 0, 7, 2};

        for (int i = 0, j = 0, l = 0, m = 0; i < moveTitle.length; i++) {
            if (i == barMoves[j]) {
                characterPowerLeftList.add(getCharacterPower(barMove[j], moveTitle[i], inputs[l], inputs[l + 1], inputs[l + 2], moveDesc[m], moveDesc[m + 1]));
                l = l + 3;
                m = m + 2;
                if (j < barMoves.length - 1) {
                    j++;
                }
            } else {
                characterPowerLeftList.add(getCharacterPower(moveTitle[i], inputs[l], inputs[l + 1], inputs[l + 2], moveDesc[m], moveDesc[m + 1]));
                l = l + 3;
                m = m + 2;
            }
        }
        return characterPowerLeftList;
    }

    /**
     * Bar-row variant that also sets barTitle; an input outside icons throws
     * ArrayIndexOutOfBoundsException here.
     */
    private MovesListItems getCharacterPower(String barMove, String moveTitle, int in1, int in2, int in3, String description1, String description2) {
        MovesListItems moveAttack = new MovesListItems();
        moveAttack.barTitle = barMove;
        moveAttack.moveTitle = moveTitle;
        moveAttack.icon1 = icons[in1];
        moveAttack.icon2 = icons[in2];
        moveAttack.icon3 = icons[in3];
        moveAttack.description1 = description1;
        moveAttack.description2 = description2;
        return moveAttack;
    }

    /**
     * Plain-row variant: the same mapping with barTitle left unset.
     */
    private MovesListItems getCharacterPower(String moveTitle, int in1, int in2, int in3, String description1, String description2) {
        MovesListItems moveAttack = new MovesListItems();
        moveAttack.moveTitle = moveTitle;
        moveAttack.icon1 = icons[in1];
        moveAttack.icon2 = icons[in2];
        moveAttack.icon3 = icons[in3];
        moveAttack.description1 = description1;
        moveAttack.description2 = description2;
        return moveAttack;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Can be called before onCreateView has created the adapter, hence the null check;
        // re-binding on show brings the rows in line with a facing flip made on another page.
        if (isVisibleToUser) {
            if (characterPowerAdapter != null) {
                characterPowerAdapter.notifyDataSetChanged();
            }
        }
    }
}
