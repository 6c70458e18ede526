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
 * The list shows the same rows whichever way the player faces. Tapping any row flips the shared
 * facing direction, and the adapter gets both the right-facing and left-facing lists.
 */
public class BrainiacPower extends Fragment {
    private CharacterPowerAdapter characterPowerAdapter;
    private int[] icons;
    int[] barMoves;
    int[] addMoves;
    int[] doubleMoves;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.character_list_recycler, container, false); // inflate the layout xml into a view

            // find TextView for the character title
            String charTitle = getString(R.string.char_brainiac);
            // The title view belongs to the host activity's layout, not this fragment's view, so
            // it is looked up through getActivity().
            TextView characterTitle = getActivity().findViewById(R.id.character_title);
            characterTitle.setText(charTitle.toUpperCase());
            // Get character favourite data
            new CheckFavorite(getContext(), getActivity(), charTitle);

            // get icons
            icons = new ButtonSelectionLayout(getActivity()).getIcons();

            // Layout Manager
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

            // The RecyclerView
            RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
            recyclerView.setHasFixedSize(true);

            // Then set the LayoutManager (need to know what layout manager to use)
            recyclerView.setLayoutManager(mLayoutManager);

            // Add divider to the recycler
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    recyclerView.getContext(), ((LinearLayoutManager) mLayoutManager).getOrientation());
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
            recyclerView.addItemDecoration(dividerItemDecoration);

            // The array of equipment moves which show beta bar meter information and power differently
            barMoves = new int[]{0};         // Beta Strike, under the Beta Barrage bar title
            addMoves = new int[]{1, 3};      // Delay moves
            // doubleMoves is only handed to the adapter. The builders here never index it, so it
            // may stay empty.
            doubleMoves = new int[]{};

            // Specify an adapter
            characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);
            recyclerView.setAdapter(characterPowerAdapter);

            // Handle item clicks
            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                    new RecyclerItemClickListener.OnItemClickListener() {
                        // The tapped position is ignored, and any row toggles the static
                        // DisplayMoves.facingRight. notifyDataSetChanged then rebinds every row
                        // under the new direction.
                        @Override
                        public void onItemClick(View view, int position) {

                            // find the fragment direction
                            final ImageView playerDirection = getActivity().findViewById(R.id.facing_direction);

                            // dependent on which direction fragment is currently facing in
                            if (DisplayMoves.facingRight) {
                                // set global variable to left
                                DisplayMoves.facingRight = false;
                                // change the image
                                playerDirection.setImageResource(R.mipmap.player_facing_left);
                                // update all character data views
                                characterPowerAdapter.notifyDataSetChanged();
                            }
                            // otherwise we know the fragment is currently facing left
                            else {
                                // set global variable to right
                                DisplayMoves.facingRight = true;
                                // change the image
                                playerDirection.setImageResource(R.mipmap.player_facing_right);
                                // update all character data views
                                characterPowerAdapter.notifyDataSetChanged();
                            }
                        }
                    }));

        return view;

    }

    /**
     * Builds the right-facing rows. It runs while the adapter is constructed, so icons must
     * already be loaded. Every inputs value must be below icons.length.
     */
    private List<MovesListItems> getCharacterPower() {

        // init Information object
        List<MovesListItems> character = new ArrayList<>();

        // get character information
        String[] barMove  = {"Beta Barrage"};
        String[] charTitle = {"Beta Strike", "\u2022 Delay", "Beta Bomb", "\u2022 Delay"};
        // descriptions - two per move
        String[] description = {getResources().getString(R.string.desc_brainiac1), "", "", "",
                getResources().getString(R.string.desc_brainiac2), "", "", ""};
        // icons for each move
        int[] inputs = {0, 0, 7,
                0, 0, 0, 14, 7,
                2, 13, 7,
                0, 0, 0, 14, 7};

        // zeros walks the flat inputs table. Bar rows and plain rows take 3 entries, equipment
        // rows take 5. So Beta Strike reads 0-2, the first Delay 3-7, Beta Bomb 8-10 and the
        // second Delay 11-15, ending at 16, the table's length. A new row needs its icons inserted
        // at the matching offset.
        int zeros = 0;
        // desc advances by 2 per row, so Beta Bomb gets description[4] and description[5]. The
        // array needs exactly two entries per title.
        int desc = 0;
        // bMove and aMove point at the next index in barMoves and addMoves to compare against i.
        // Both arrays must be ascending and non-empty, or the loop throws or builds the wrong row
        // type.
        int bMove = 0;
        int aMove = 0;

        // populate the recycler
        for (int i = 0; i < charTitle.length; i++) {
            // if counter is equal to moves that show the bar title
            if (i == barMoves[bMove]) {
                // The bar check runs first, so an index listed in both barMoves and addMoves
                // becomes a bar row only. barMove is indexed by bMove, so it needs one title per
                // barMoves entry.
                character.add(getCharacterPower(barMove[bMove], charTitle[i],
                        inputs[zeros], inputs[zeros + 1], inputs[zeros + 2],
                        description[desc], description[desc + 1]));
                zeros += 3;
                // ensure we don't go over max number of bar moves
                if (bMove < barMoves.length - 1) {
                    // The pointer stops at the last entry. Because i only grows, that entry never
                    // matches again.
                    bMove += 1;
                }
            }
            // if counter is equal to moves that have an additional equipment moves
            else if (i == addMoves[aMove]) {
                // Equipment rows fill add1 to add5 instead of icon1 to icon3, which is why they
                // consume five inputs.
                character.add(getAdditionalCharacterPower(charTitle[i], inputs[zeros],
                        inputs[zeros + 1], inputs[zeros + 2], inputs[zeros + 3], inputs[zeros + 4],
                        description[desc], description[desc + 1]));
                zeros += 5;
                // ensure we don't go over max number of moves with equipment attached
                if (aMove < addMoves.length - 1) {
                    aMove += 1;
                }
            }
            else {
                character.add(getCharacterPower(charTitle[i], inputs[zeros], inputs[zeros + 1],
                        inputs[zeros + 2], description[desc], description[desc + 1]));
                zeros += 3;
            }
            desc += 2;
        }

        return character;
    }

    // Each of these character moves are added to the recycler list when facing Left
    private List<MovesListItems> getCharacterPowerLeft() {

        // init Information object
        List<MovesListItems> character = new ArrayList<>();

        // get character information
        String[] barMove  = {"Beta Barrage"};
        // Same titles, descriptions and inputs as the right-facing list, so a direction flip
        // rebinds identical rows here.
        String[] charTitle = {"Beta Strike", "\u2022 Delay", "Beta Bomb", "\u2022 Delay"};
        // descriptions - two per move
        String[] description = {getResources().getString(R.string.desc_brainiac1), "", "", "",
                getResources().getString(R.string.desc_brainiac2), "", "", ""};
        // icons for each move
        int[] inputs = {0, 0, 7,
                0, 0, 0, 14, 7,
                2, 13, 7,
                0, 0, 0, 14, 7};

        int zeros = 0;
        int desc = 0;
        int bMove = 0;
        int aMove = 0;

        // populate the recycler
        for (int i = 0; i < charTitle.length; i++) {
            // if counter is equal to moves that show the bar title
            if (i == barMoves[bMove]) {
                character.add(getCharacterPower(barMove[bMove], charTitle[i],
                        inputs[zeros], inputs[zeros + 1], inputs[zeros + 2],
                        description[desc], description[desc + 1]));
                zeros += 3;
                // ensure we don't go over max number of bar moves
                if (bMove < barMoves.length - 1) {
                    bMove += 1;
                }
            }
            // if counter is equal to moves that have an additional equipment moves
            else if (i == addMoves[aMove]) {
                character.add(getAdditionalCharacterPower(charTitle[i], inputs[zeros],
                        inputs[zeros + 1], inputs[zeros + 2], inputs[zeros + 3], inputs[zeros + 4],
                        description[desc], description[desc + 1]));
                zeros += 5;
                // ensure we don't go over max number of moves with equipment attached
                if (aMove < addMoves.length - 1) {
                    aMove += 1;
                }
            }
            else {
                character.add(getCharacterPower(charTitle[i], inputs[zeros], inputs[zeros + 1],
                        inputs[zeros + 2], description[desc], description[desc + 1]));
                zeros += 3;
            }
            desc += 2;
        }

        return character;
    }

    /**
     * Bar-row overload. It is the same as the plain row plus barTitle, the heading shown over the
     * move.
     */
    private MovesListItems getCharacterPower(String barTitle, String title, int input1, int input2, int input3, String desc1, String desc2) {
        // init Information object
        MovesListItems info = new MovesListItems();
        // set information
        info.barTitle = barTitle;
        info.moveTitle = title;
        // An inputs value outside icons throws ArrayIndexOutOfBoundsException here.
        info.icon1 = icons[input1];
        info.icon2 = icons[input2];
        info.icon3 = icons[input3];
        info.description1 = desc1;
        info.description2 = desc2;

        return info;
    }

    private MovesListItems getCharacterPower(String title, int input1, int input2, int input3, String desc1, String desc2) {
        // init Information object
        MovesListItems info = new MovesListItems();
        // set information
        info.moveTitle = title;
        info.icon1 = icons[input1];
        info.icon2 = icons[input2];
        info.icon3 = icons[input3];
        info.description1 = desc1;
        info.description2 = desc2;

        return info;
    }

    private MovesListItems getAdditionalCharacterPower(String title, int input1, int input2, int input3, int input4, int input5, String desc1, String desc2) {
        // init Information object
        MovesListItems info = new MovesListItems();
        // set information
        info.moveTitle = title;
        // equipment moves specific icons
        info.add1 = icons[input1];
        info.add2 = icons[input2];
        info.add3 = icons[input3];
        info.add4 = icons[input4];
        info.add5 = icons[input5];
        info.description1 = desc1;
        info.description2 = desc2;

        return info;
    }

    /**
     * This can be called before onCreateView has created the adapter, hence the null check.
     * DisplayMoves.facingRight is static, so refreshing on becoming visible picks up a flip made
     * while another fragment was showing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && characterPowerAdapter != null) {
            characterPowerAdapter.notifyDataSetChanged();
        }
    }

}
