/*
 * Shows a one-row-kind-per-move list of Leonardo's character power entries in a RecyclerView, with
 * a right-facing and a left-facing variant of every row. onCreateView sets up the activity title
 * and the list, fills the position arrays, then builds both row lists and hands them to
 * CharacterPowerAdapter. The list builders read the position arrays to decide, index by index,
 * whether a row is a bar row, an additional row, a double row or a plain row, and they turn
 * numeric slots into icon resources through the icons table. Tapping any row flips the shared
 * DisplayMoves.facingRight flag, swaps the facing image and rebinds the list.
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

public class TMNTLPower extends Fragment {
    /**
     * Kept as a field so the tap handler and setUserVisibleHint can call notifyDataSetChanged; it
     * stays null until onCreateView has run.
     */
    private CharacterPowerAdapter characterPowerAdapter;
    /**
     * Ascending row positions for each row kind; both list builders read them while walking the
     * names, and the same arrays are passed on to the adapter.
     */
    int[] barMoves, addMoves, doubleMoves, doubleAddMoves;
    /**
     * Lookup table from icon slot numbers to resources; every builder indexes into it, so it must
     * be filled before either list is built.
     */
    private int[] icons;

    /**
     * Looks up character_title and facing_direction in the hosting activity, not in rootView, so
     * the activity layout must contain both views.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);
        String characterTitle = getString(R.string.char_leornardo);
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(characterTitle.toUpperCase());
        // Only the construction matters here; the new instance is not stored anywhere.
        new CheckFavorite(getContext(), getActivity(), getString(R.string.char_tmnt));

        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        icons = buttonSelectionLayout.getIcons();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        barMoves = new int[]{0};
        addMoves = new int[]{};
        doubleMoves = new int[]{};
        int[] extraMoves = new int[]{};
        doubleAddMoves = new int[]{};

        // Both lists come from the same names and position arrays, so entry i in the right list
        // and entry i in the left list describe the same move.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves, extraMoves, doubleAddMoves);
        recyclerView.setAdapter(characterPowerAdapter);

        // Any tap toggles facing; the tapped position is not used.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ImageView direction = getActivity().findViewById(R.id.facing_direction);

                // The flag lives on DisplayMoves and is static, so the new facing is shared with
                // every other character page; notifyDataSetChanged rebinds all rows after the
                // flip.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    direction.setImageResource(R.mipmap.player_facing_left);
                    characterPowerAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    direction.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();
                }
            }
        }));

        return rootView;
    }

    /**
     * Walks the move names in order and picks one row kind per index from the position arrays.
     * With barMoves = {0}: index 0 ("Donnie") becomes a bar row titled "Turtle Power" with slots
     * 0,0,7; indices 1 and 2 fall to the plain branch and take slots 3,13,7 and 4,13,7.
     */
    private List<MovesListItems> getCharacterPower() {
        String[] barsMovesAngles = {"Turtle Power"};

        String[] characterPower = {"Donnie", "Mikey", "Raph"};

        // Descriptions come in pairs per row (text, then an empty second line), so the array needs
        // exactly two entries per name; descNum advances by 2 each pass.
        String[] descriptions = {getResources().getString(R.string.desc_tmnt1), "",
                getResources().getString(R.string.desc_tmnt2), "", getResources().getString(R.string.desc_tmnt3), ""};

        // Slot numbers are consumed left to right: 3 per bar or plain row, 5 per additional row, 9
        // per double row. Here 3 rows × 3 = 9 entries, so any change to a position array must
        // resize this table to match.
        int[] characterPowerImage = {0, 0, 7, 3, 13, 7, 4, 13, 7};

        List<MovesListItems> listItems = new ArrayList<>();
        int barNum = 0;
        int addNum = 0;
        int doubleNum = 0;
        int imageNum = 0;
        int descNum = 0;

        for (int i = 0; i < characterPower.length; i++) {
            // The length check keeps an empty array from being indexed at [0]; the branches are
            // tried in a fixed order, so an index listed in two arrays takes the first match.
            if (barMoves.length > 0 && i == barMoves[barNum]) {
                listItems.add(getCharacterPower(barsMovesAngles[barNum], characterPower[i], characterPowerImage[imageNum], characterPowerImage[imageNum + 1],
                        characterPowerImage[imageNum + 2], descriptions[descNum], descriptions[descNum + 1]));
                imageNum += 3;
                // The counter stops on the last element instead of running past the end; with
                // ascending positions, later indices then never match again.
                if (barNum < barMoves.length - 1) {
                    barNum++;
                }
            } else if (addMoves.length > 0 && i == addMoves[addNum]) {
                listItems.add(getAdditionalCharacterPower(characterPower[i], characterPowerImage[imageNum], characterPowerImage[imageNum + 1],
                        characterPowerImage[imageNum + 2], characterPowerImage[imageNum + 3], characterPowerImage[imageNum + 4], descriptions[descNum],
                        descriptions[descNum + 1]));
                imageNum += 5;
                if (addNum < addMoves.length - 1) {
                    addNum++;
                }
            } else if (doubleMoves.length > 0 && i == doubleMoves[doubleNum]) {
                listItems.add(getCharacterPower(characterPower[i], characterPowerImage[imageNum], characterPowerImage[imageNum + 1],
                        characterPowerImage[imageNum + 2], characterPowerImage[imageNum + 3], characterPowerImage[imageNum + 4], characterPowerImage[imageNum + 5],
                        characterPowerImage[imageNum + 6], characterPowerImage[imageNum + 7], characterPowerImage[imageNum + 8], descriptions[descNum], descriptions[descNum + 1]));
                imageNum += 9;
                if (doubleNum < doubleMoves.length - 1) {
                    doubleNum++;
                }
            } else if (doubleAddMoves.length > 0 && i == doubleAddMoves[doubleNum]) {
                listItems.add(getCharacterPower(characterPower[i], characterPowerImage[imageNum], characterPowerImage[imageNum + 1],
                        characterPowerImage[imageNum + 2], characterPowerImage[imageNum + 3], characterPowerImage[imageNum + 4], characterPowerImage[imageNum + 5],
                        characterPowerImage[imageNum + 6], characterPowerImage[imageNum + 7], characterPowerImage[imageNum + 8], descriptions[descNum], descriptions[descNum + 1]));
                imageNum += 9;
                if (doubleNum < doubleAddMoves.length - 1) {
                    doubleNum++;
                }
            } else {
                listItems.add(getCharacterPower(characterPower[i], characterPowerImage[imageNum], characterPowerImage[imageNum + 1],
                        characterPowerImage[imageNum + 2], descriptions[descNum], descriptions[descNum + 1]));
                imageNum += 3;
            }

            descNum += 2;
        }
        return listItems;
    }

    /**
     * Builds the left-facing counterpart with the same names, descriptions and branching. Only the
     * slot table differs: "Mikey" gets 4,13,7 and "Raph" gets 3,13,7, the reverse of the
     * right-facing list.
     */
    private List<MovesListItems> getCharacterPowerLeft() {
        String[] barsMovesAngles = {"Turtle Power"};

        String[] characterPower = {"Donnie", "Mikey", "Raph"};

        String[] descriptions = {getResources().getString(R.string.desc_tmnt1), "",
                getResources().getString(R.string.desc_tmnt2), "", getResources().getString(R.string.desc_tmnt3), ""};

        int[] characterPowerImage = {0, 0, 7, 4, 13, 7, 3, 13, 7};

        List<MovesListItems> listItems = new ArrayList<>();
        int barNum = 0;
        int addNum = 0;
        int doubleNum = 0;
        int imageNum = 0;
        int descNum = 0;

        for (int i = 0; i < characterPower.length; i++) {
            if (barMoves.length > 0 && i == barMoves[barNum]) {
                listItems.add(getCharacterPower(barsMovesAngles[barNum], characterPower[i], characterPowerImage[imageNum], characterPowerImage[imageNum + 1],
                        characterPowerImage[imageNum + 2], descriptions[descNum], descriptions[descNum + 1]));
                imageNum += 3;
                if (barNum < barMoves.length - 1) {
                    barNum++;
                }
            } else if (addMoves.length > 0 && i == addMoves[addNum]) {
                listItems.add(getAdditionalCharacterPower(characterPower[i], characterPowerImage[imageNum], characterPowerImage[imageNum + 1],
                        characterPowerImage[imageNum + 2], characterPowerImage[imageNum + 3], characterPowerImage[imageNum + 4], descriptions[descNum],
                        descriptions[descNum + 1]));
                imageNum += 5;
                if (addNum < addMoves.length - 1) {
                    addNum++;
                }
            } else if (doubleMoves.length > 0 && i == doubleMoves[doubleNum]) {
                listItems.add(getCharacterPower(characterPower[i], characterPowerImage[imageNum], characterPowerImage[imageNum + 1],
                        characterPowerImage[imageNum + 2], characterPowerImage[imageNum + 3], characterPowerImage[imageNum + 4], characterPowerImage[imageNum + 5],
                        characterPowerImage[imageNum + 6], characterPowerImage[imageNum + 7], characterPowerImage[imageNum + 8], descriptions[descNum], descriptions[descNum + 1]));
                imageNum += 9;
                if (doubleNum < doubleMoves.length - 1) {
                    doubleNum++;
                }
            } else if (doubleAddMoves.length > 0 && i == doubleAddMoves[doubleNum]) {
                listItems.add(getCharacterPower(characterPower[i], characterPowerImage[imageNum], characterPowerImage[imageNum + 1],
                        characterPowerImage[imageNum + 2], characterPowerImage[imageNum + 3], characterPowerImage[imageNum + 4], characterPowerImage[imageNum + 5],
                        characterPowerImage[imageNum + 6], characterPowerImage[imageNum + 7], characterPowerImage[imageNum + 8], descriptions[descNum], descriptions[descNum + 1]));
                imageNum += 9;
                if (doubleNum < doubleAddMoves.length - 1) {
                    doubleNum++;
                }
            } else {
                listItems.add(getCharacterPower(characterPower[i], characterPowerImage[imageNum], characterPowerImage[imageNum + 1],
                        characterPowerImage[imageNum + 2], descriptions[descNum], descriptions[descNum + 1]));
                imageNum += 3;
            }

            descNum += 2;
        }
        return listItems;
    }

    /**
     * Bar-row builder; it is the only overload that sets barTitle.
     */
    private MovesListItems getCharacterPower(String title, String moveName, int iconOne, int iconTwo, int iconThree,
                                             String descOne, String descTwo) {

        MovesListItems item = new MovesListItems();
        item.barTitle = title;
        item.moveTitle = moveName;
        item.icon1 = icons[iconOne];
        item.icon2 = icons[iconTwo];
        item.icon3 = icons[iconThree];
        item.description1 = descOne;
        item.description2 = descTwo;

        return item;

    }

    /**
     * Plain-row builder with three icons; barTitle and the add fields stay at their defaults.
     */
    private MovesListItems getCharacterPower(String moveName, int iconOne, int iconTwo, int iconThree,
                                             String descOne, String descTwo) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.icon1 = icons[iconOne];
        item.icon2 = icons[iconTwo];
        item.icon3 = icons[iconThree];
        item.description1 = descOne;
        item.description2 = descTwo;

        return item;

    }

    /**
     * Fills only add1 to add5 and the descriptions, leaving the icon fields unset.
     */
    private MovesListItems getAdditionalCharacterPower(String moveName, int addOne, int addTwo, int addThree,
                                                       int addFour, int addFive, String descOne, String descTwo) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.add1 = icons[addOne];
        item.add2 = icons[addTwo];
        item.add3 = icons[addThree];
        item.add4 = icons[addFour];
        item.add5 = icons[addFive];
        item.description1 = descOne;
        item.description2 = descTwo;

        return item;

    }

    /**
     * Nine-icon builder for double rows; each argument is a slot number mapped through icons.
     */
    private MovesListItems getCharacterPower(String moveName, int iconOne, int iconTwo, int iconThree, int iconFour,
                                             int iconFive, int iconSix, int iconSeven, int iconEight, int iconNine,
                                             String descOne, String descTwo) {

        MovesListItems item = new MovesListItems();
        item.moveTitle = moveName;
        item.icon1 = icons[iconOne];
        item.icon2 = icons[iconTwo];
        item.icon3 = icons[iconThree];
        item.icon4 = icons[iconFour];
        item.icon5 = icons[iconFive];
        item.icon6 = icons[iconSix];
        item.icon7 = icons[iconSeven];
        item.icon8 = icons[iconEight];
        item.icon9 = icons[iconNine];
        item.description1 = descOne;
        item.description2 = descTwo;

        return item;

    }

    /**
     * When the character screen is shown to user refresh data shown
     *
     * @param isVisibleToUser whether or not the screen is visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Refresh the data each time the page is shown to the user. This allows
            // facing side to be switched when another fragment/character is being looked at.
            if (characterPowerAdapter != null) {
                // The null check covers a visibility change that arrives before onCreateView has
                // created the adapter.
                characterPowerAdapter.notifyDataSetChanged();
            }
        }
    }
}
