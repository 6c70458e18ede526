/*
 * Shows the Joker's combo attacks as a list in which each row has a title and nine icons, built
 * from a flat icon-index table with one version for each facing direction. The icon array must be
 * loaded before either list is built, since every table value is looked up in it. Tapping any row
 * flips the shared DisplayMoves.facingRight flag, swaps the facing image in the host activity and
 * redraws the list. Becoming visible redraws it too.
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

public class JokerCombos extends Fragment {
    /**
     * Resource array from ButtonSelectionLayout; the values in iconNum are positions in it.
     */
    private int[] iconInt;
    private ComboAttacksAdapter comboAttacksAdapter;
    /**
     * Left empty here and handed to the adapter as its third argument.
     */
    int[] addMoves;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View recyclerView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String charName = getString(R.string.char_joker);
        // The title view is part of the host activity, so getActivity() must be non-null when this
        // runs.
        TextView charTitle = getActivity().findViewById(R.id.character_title);
        charTitle.setText(charName.toUpperCase());

        // The instance is not kept; only its constructor's work matters.
        new CheckFavorite(getContext(), getActivity(), charName);

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        iconInt = buttonSelectionLayout.getIcons();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView comboAttackList = recyclerView.findViewById(R.id.character_recycler_view);
        comboAttackList.setHasFixedSize(true);
        comboAttackList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItem = new DividerItemDecoration(comboAttackList.getContext(), ((LinearLayoutManager) layoutManager).getOrientation());
        dividerItem.setDrawable(ContextCompat.getDrawable(comboAttackList.getContext(), R.drawable.divider));
        comboAttackList.addItemDecoration(dividerItem);

        addMoves = new int[]{};
        comboAttacksAdapter = new ComboAttacksAdapter(getComboAttacks(), getComboAttacksLeft(), addMoves);
        comboAttackList.setAdapter(comboAttacksAdapter);

        // The position is ignored: any tap in the list toggles the facing direction.
        comboAttackList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    facingDirection.setImageResource(R.mipmap.player_facing_left);
                    comboAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    facingDirection.setImageResource(R.mipmap.player_facing_right);
                    comboAttacksAdapter.notifyDataSetChanged();
                }
            }
        }));

        return recyclerView;
    }

    /**
     * Every row has a fixed width, so row i reads iconNum[9*i] to iconNum[9*i + 8] and iconNum
     * needs nine entries per title, in title order. For example, "No More Jokes" at i = 12 reads
     * iconNum[108] to iconNum[116]. Adding a title without nine more entries throws
     * ArrayIndexOutOfBoundsException.
     */
    private List<MovesListItems> getComboAttacks() {
        List<MovesListItems> data = new ArrayList<>();
        String[] attackTitles = {"Suicide King", "Last Laugh", "Give Me A Smile", "Punch Line",
                "Die Laughing", "Put It There Pal", "Clowns Are Happy", "Joke's On You",
                "Clown Prince", "Full Deck", "Mad Love", "Shank Shank", "No More Jokes"};

        int[] iconNum = {0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0, 0, 0, 0, 0, 16, 16, 6, 0, 0, 0, 0, 0, 0,
                16, 16, 8, 0, 0, 0, 0, 0, 3, 13, 16, 8, 0, 0, 0, 0, 0, 0, 0, 17, 5, 0, 0, 0, 0, 0, 0,
                17, 16, 6, 0, 0, 0, 0, 0, 0, 17, 16, 8, 0, 0, 0, 0, 0, 4, 13, 17, 5, 0, 0, 0, 0, 0, 4,
                13, 17, 8, 0, 0, 0, 0, 4, 13, 17, 19, 6, 0, 0, 0, 0, 0, 0, 0, 19, 6, 0, 0, 0, 0, 0, 0,
                19, 17, 8, 0, 0, 0, 0, 0, 0, 0, 19, 8};

        int icon = 0;
        for (int i = 0; i < attackTitles.length; i++) {
            data.add(getComboAttacks(attackTitles[i], iconNum[icon], iconNum[icon + 1], iconNum[icon + 2],
                    iconNum[icon + 3], iconNum[icon + 4], iconNum[icon + 5], iconNum[icon + 6],
                    iconNum[icon + 7], iconNum[icon + 8]));

            icon += 9;
        }

        return data;
    }

    /**
     * Same titles and the same nine-per-row layout as getComboAttacks, so rows correspond by
     * position; only some entries differ from the right-facing table.
     */
    private List<MovesListItems> getComboAttacksLeft() {
        List<MovesListItems> data = new ArrayList<>();
        String[] attackTitles = {"Suicide King", "Last Laugh", "Give Me A Smile", "Punch Line",
                "Die Laughing", "Put It There Pal", "Clowns Are Happy", "Joke's On You",
                "Clown Prince", "Full Deck", "Mad Love", "Shank Shank", "No More Jokes"};

        int[] iconNum = {0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0, 0, 0, 0, 0, 16, 16, 6, 0, 0, 0, 0, 0, 0,
                16, 16, 8, 0, 0, 0, 0, 0, 4, 13, 16, 8, 0, 0, 0, 0, 0, 0, 0, 17, 5, 0, 0, 0, 0, 0, 0,
                17, 16, 6, 0, 0, 0, 0, 0, 0, 17, 16, 8, 0, 0, 0, 0, 0, 3, 13, 17, 5, 0, 0, 0, 0, 0, 3,
                13, 17, 8, 0, 0, 0, 0, 3, 13, 17, 19, 6, 0, 0, 0, 0, 0, 0, 0, 19, 6, 0, 0, 0, 0, 0, 0,
                19, 17, 8, 0, 0, 0, 0, 0, 0, 0, 19, 8};

        int icon = 0;
        for (int i = 0; i < attackTitles.length; i++) {
            data.add(getComboAttacks(attackTitles[i], iconNum[icon], iconNum[icon + 1], iconNum[icon + 2],
                    iconNum[icon + 3], iconNum[icon + 4], iconNum[icon + 5], iconNum[icon + 6],
                    iconNum[icon + 7], iconNum[icon + 8]));

            icon += 9;
        }

        return data;
    }

    /**
     * Overload of the list builder that maps each of its nine index arguments through iconInt into
     * icon1 to icon9.
     */
    private MovesListItems getComboAttacks(String title, int a, int b, int c, int d, int e, int f,
                                           int g, int h, int i) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = title;
        moves.icon1 = iconInt[a];
        moves.icon2 = iconInt[b];
        moves.icon3 = iconInt[c];
        moves.icon4 = iconInt[d];
        moves.icon5 = iconInt[e];
        moves.icon6 = iconInt[f];
        moves.icon7 = iconInt[g];
        moves.icon8 = iconInt[h];
        moves.icon9 = iconInt[i];

        return moves;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (comboAttacksAdapter != null) comboAttacksAdapter.notifyDataSetChanged();
        }
    }
}
