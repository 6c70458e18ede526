/*
 * Shows a character's combos as a divided RecyclerView list, built twice from parallel tables of
 * titles and icon indices and handed to ComboAttacksAdapter. The setup follows the basic-attacks
 * screen: icons come from ButtonSelectionLayout before the lists are built, a tap on any row
 * toggles the shared static DisplayMoves.facingRight flag and the arrow image, and the adapter is
 * refreshed whenever the page becomes visible. Because addMoves is empty, every combo row here
 * takes nine icon slots.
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

public class TMNTMCombos extends Fragment {

    /**
     * Positions of five-slot rows, passed to the adapter as well. Because it is empty here, the
     * builders never take the five-slot branch.
     */
    int[] addMoves;
    /**
     * Kept as a field so the click listener and setUserVisibleHint can refresh it; it stays null
     * until onCreateView runs.
     */
    private ComboAttacksAdapter comboAttacksAdapter;
    /**
     * Icon resource ids that every movenames value indexes into; they must be loaded before the
     * lists are built.
     */
    private int[] icons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        final String character = getString(R.string.char_michelangelo);
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        String nameOfCharacter = getString(R.string.char_tmntmich);
        // Only the constructor's work is wanted here; the instance is not kept.
        new CheckFavorite(getContext(), getActivity(), nameOfCharacter);

        ButtonSelectionLayout notation = new ButtonSelectionLayout(getActivity());
        icons = notation.getIcons();

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        RecyclerView rv;
        rv = rootView.findViewById(R.id.character_recycler_view);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(llm);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rv.getContext(),
                llm.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(rv.getContext(), R.drawable.divider));
        rv.addItemDecoration(dividerItemDecoration);

        // This is set before the builders run, since they read it. The builders' addMoves.length >
        // 0 check is what keeps them from reading addMoves[0] on this empty array.
        addMoves = new int[]{};
        List<MovesListItems> comboAttacks = getComboAttacks();
        List<MovesListItems> comboAttacksLeft = getComboAttacksLeft();
        comboAttacksAdapter = new ComboAttacksAdapter(comboAttacks, comboAttacksLeft, addMoves);
        rv.setAdapter(comboAttacksAdapter);

        // Any tap toggles the shared facing flag and arrow image, then redraws this list with the
        // new direction.
        rv.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener(){
                    @Override
                    public void onItemClick(View view, int position){
                        ImageView alignment = getActivity().findViewById(R.id.facing_direction);
                        if(DisplayMoves.facingRight) {
                            DisplayMoves.facingRight = false;
                            alignment.setImageResource(R.mipmap.player_facing_left);
                            comboAttacksAdapter.notifyDataSetChanged();
                        } else {
                            DisplayMoves.facingRight = true;
                            alignment.setImageResource(R.mipmap.player_facing_right);
                            comboAttacksAdapter.notifyDataSetChanged();
                        }
                    }
                }));

        return rootView;
    }

    /**
     * Every title takes nine values, so movenames must hold 11 × 9 = 99 values, which matches its
     * length. For example, "Totally Tubular" reads movenames[0..8] = 0,0,0,0,0,0,0,16,5, and
     * "Hellacious" reads [9..17] = 0,0,0,0,0,0,16,16,6.
     */
    private List<MovesListItems> getComboAttacks(){
        List<MovesListItems> move = new ArrayList<>();

        //Each int in the array is an index into the notation icons
        String[] moveTitles = {
                "Totally Tubular","Hellacious","Radical",
                "Party Dude","Wicked","Righteous","Booyah Bash",
                "Turtle Recall","Most Excellent","Secret of The Ooze","Major-League Butt-Kicking"
        };

        int[] movenames = {
                0,0,0,0,0,0,0,16,5,0,0,0,0,0,0,16,16,6,0,0,0,0,0,0,0,16,8,0,0,0,0,
                0,3,13,16,6,0,0,0,0,0,0,0,17,5,0,0,0,0,17,16,2,13,8,0,0,0,0,
                17,16,1,13,8,0,0,0,0,0,3,13,17,6,0,0,0,0,3,13,17,17,8,
                0,0,0,0,0,4,13,17,5,0,0,0,0,4,13,17,16,8};

        int location = 0;
        int title = 0;

        for (int x = 0; x < moveTitles.length; x++){

            // The short-circuit && matters here: without the length check, indexing the empty
            // addMoves would throw.
            if(addMoves.length > 0 && x == addMoves[location]) {

                move.add(getAdditionalMoveAttacks(moveTitles[x], movenames[title], movenames[title+1], movenames[title+2], movenames[title+3], movenames[title+4]));
                title += 5;

                if(location < addMoves.length - 1){
                    location += 1;
                }
            } else {
                move.add(getComboAttacks(moveTitles[x], movenames[title], movenames[title+1], movenames[title+2], movenames[title+3], movenames[title+4],
                        movenames[title+5], movenames[title+6], movenames[title+7], movenames[title+8]));
                title += 9;
            }

        }
        return move;
    }

    /**
     * Performs the same nine-per-title walk over an identical title array with different indices:
     * "Party Dude" ends 3,13,16,6 in the other table and 4,13,16,6 here. The counts per title must
     * stay equal so both lists line up by position.
     */
    private List<MovesListItems> getComboAttacksLeft(){
        List<MovesListItems> move = new ArrayList<>();

        //Each int in the array is an index into the notation icons
        String[] moveTitles = {
                "Totally Tubular","Hellacious","Radical",
                "Party Dude","Wicked","Righteous","Booyah Bash",
                "Turtle Recall","Most Excellent","Secret of The Ooze","Major-League Butt-Kicking"
        };

        int[] movenames = {
                0,0,0,0,0,0,0,16,5,0,0,0,0,0,0,16,16,6,0,0,0,0,0,0,0,16,8,0,0,0,0,
                0,4,13,16,6,0,0,0,0,0,0,0,17,5,0,0,0,0,17,16,2,13,8,0,0,0,0,
                17,16,1,13,8,0,0,0,0,0,4,13,17,6,0,0,0,0,4,13,17,17,8,
                0,0,0,0,0,3,13,17,5,0,0,0,0,3,13,17,16,8};

        int location = 0;
        int title = 0;

        for (int x = 0; x < moveTitles.length; x++){

            if(addMoves.length > 0 && x == addMoves[location]) {

                move.add(getAdditionalMoveAttacks(moveTitles[x], movenames[title], movenames[title+1], movenames[title+2], movenames[title+3], movenames[title+4]));
                title += 5;
                if(location < addMoves.length - 1){
                    location += 1;
                }
            } else {
                move.add(getComboAttacks(moveTitles[x], movenames[title], movenames[title+1], movenames[title+2], movenames[title+3], movenames[title+4],
                        movenames[title+5], movenames[title+6], movenames[title+7], movenames[title+8]));
                title += 9;
            }

        }
        return move;
    }

    /**
     * Builds a five-slot row into add1 to add5, turning each index into an icon resource through
     * icons.
     */
    private MovesListItems getAdditionalMoveAttacks(String char_attack, int add1, int add2, int add3, int add4, int add5) {
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = char_attack;
        moves.add1 = icons[add1];
        moves.add2 = icons[add2];
        moves.add3 = icons[add3];
        moves.add4 = icons[add4];
        moves.add5 = icons[add5];

        return moves;
    }

    /**
     * Builds a nine-slot row into icon1 to icon9, in the order the values sit in movenames.
     */
    private MovesListItems getComboAttacks(String char_attack, int icon1, int icon2, int icon3, int icon4,
                                                         int icon5, int icon6, int icon7, int icon8, int icon9){
        MovesListItems moves = new MovesListItems();
        moves.moveTitle = char_attack;
        moves.icon1 = icons[icon1];
        moves.icon2 = icons[icon2];
        moves.icon3 = icons[icon3];
        moves.icon4 = icons[icon4];
        moves.icon5 = icons[icon5];
        moves.icon6 = icons[icon6];
        moves.icon7 = icons[icon7];
        moves.icon8 = icons[icon8];
        moves.icon9 = icons[icon9];

        return moves;
    }

    /**
     * This can be called before onCreateView, hence the null check. Refreshing when shown picks up
     * a facing flip made on another tab.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if(comboAttacksAdapter != null){
                comboAttacksAdapter.notifyDataSetChanged();
            }
        }
    }
}
