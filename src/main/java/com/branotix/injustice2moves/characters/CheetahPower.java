/*
 * Builds Cheetah's character power page as a scrolling list of cards, each with button icons and
 * description text. onCreateView sets the activity's title, loads the icon table and fills two
 * move lists, one for facing right and one for facing left. It hands both lists and the index
 * arrays to CharacterPowerAdapter. Tapping any row flips the static DisplayMoves.facingRight flag
 * and redraws the list. setUserVisibleHint redraws again when the tab comes into view, so a flip
 * made on another tab that reads the same flag shows here too.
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

public class CheetahPower extends Fragment {

    /**
     * Positions in the move list, counted from 0, that get a bar title card. Both list builders
     * read it, and it is also passed to the adapter.
     */
    int[] barMoves;
    /**
     * Positions that get a five-icon additional card instead of the usual three icons. It is read
     * only when a move is not a bar move.
     */
    int[] addMoves;
    int[] doubleMoves;

    /**
     * Icon table from ButtonSelectionLayout. Every button index in this class is a position in it
     * and must be smaller than its length.
     */
    private int[] icons;

    private CharacterPowerAdapter characterPowerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {

        //The recycler view is a special type of list view (Needs a card view layout)
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String ToonName = getString(R.string.char_cheetah);

        // The title TextView belongs to the host activity's layout, not to rootView, so it is
        // looked up through getActivity().
        TextView tv = getActivity().findViewById(R.id.character_title);
        tv.setText(ToonName.toUpperCase());

        //fav
        new CheckFavorite( getContext(),  getActivity(), ToonName );

        ButtonSelectionLayout buttonIcon = new ButtonSelectionLayout(getActivity());
        // Must be loaded before the list builders run below, because every card looks up
        // icons[...] from it.
        icons = buttonIcon.getIcons();

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());

        RecyclerView recList = rootView.findViewById(R.id.character_recycler_view);
        recList.setHasFixedSize(true);
        recList.setLayoutManager(llm);

        DividerItemDecoration itemDecor = new DividerItemDecoration(recList.getContext(), llm.getOrientation());
        itemDecor.setDrawable(ContextCompat.getDrawable(recList.getContext(), R.drawable.divider));
        recList.addItemDecoration(itemDecor);

        //note start at 0
        barMoves = new int[]{0};
        // All three arrays must be set before getCharacterPower and getCharacterPowerLeft run on
        // the next line, because both loops read barMoves and addMoves. barMoves needs at least
        // one entry, since barMoves[moveNumber] is read on every pass.
        addMoves = new int[]{1, 3};
        doubleMoves = new int[]{};

        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);
        recList.setAdapter(characterPowerAdapter);

        //For the the image clicks to work on the button
        recList.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        ImageView imageView = getActivity().findViewById(R.id.facing_direction);

                        // Any tap anywhere in the list flips the facing direction, whichever row
                        // was hit. The flag is static, so every page reading
                        // DisplayMoves.facingRight sees the new value.
                        if (DisplayMoves.facingRight){

                            DisplayMoves.facingRight = false;
                            imageView.setImageResource(R.mipmap.player_facing_left);
                            // Rebinds every row so the adapter draws them again after the flag
                            // flips.
                            characterPowerAdapter.notifyDataSetChanged();
                        }
                        else{

                            DisplayMoves.facingRight = true;
                            imageView.setImageResource(R.mipmap.player_facing_right);
                            characterPowerAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );

        return rootView;
    }

    /**
     * Uses three cursors: movesNumber over the move names, moveNumber over barMoves and
     * addMovesNumber over addMoves. buttonNumber and descriptionNumber count how much of the icon
     * and description arrays the cards have used. Each move uses two descriptions; bar and plain
     * moves use three icons, and additional moves use five.
     */
    private List<MovesListItems> getCharacterPower(){

        List<MovesListItems> playerStats = new ArrayList<>();

        String[] barList = {"Urzkartaga Blood"};
        String[] moveList = {"Claws of Death"};
        String[] description = {getResources().getString(R.string.desc_cheetah), ""};

        // Three icon positions for the single bar card: icons[0], icons[0] and icons[7].
        int[] buttonIndices= {0, 0, 7};

        int movesNumber = 0; //note the start at 0
        int moveNumber = 0;
        int addMovesNumber = 0;
        int buttonNumber = 0;
        int descriptionNumber = 0;

        while(movesNumber < moveList.length) {

            // Trace: movesNumber 0 equals barMoves[0], which is 0, so the only move becomes a bar
            // card titled "Urzkartaga Blood" with icons 0, 0 and 7 and both descriptions.
            // buttonNumber then becomes 3, and the loop ends because moveList has one entry.
            if (movesNumber == barMoves[moveNumber]){

                playerStats.add(getCharacterPower(barList[moveNumber], moveList[movesNumber],
                        buttonIndices[buttonNumber], buttonIndices[buttonNumber+1], buttonIndices[buttonNumber+2],
                        description[descriptionNumber], description[descriptionNumber+1] ));
                buttonNumber+=3;

                // Stops at the last bar position so that barMoves[moveNumber] stays in range. With
                // one bar entry, moveNumber stays at 0.
                if (moveNumber < barMoves.length-1){
                    moveNumber++;
                }

            }
            else if(movesNumber == addMoves[addMovesNumber]){

                // An additional move reads five indices in a row, so buttonIndices must have at
                // least five entries left from buttonNumber.
                playerStats.add(getAdditionalCharacterPower(moveList[movesNumber], buttonIndices[buttonNumber],
                        buttonIndices[buttonNumber+1], buttonIndices[buttonNumber+2], buttonIndices[buttonNumber+3], buttonIndices[buttonNumber+4],
                        description[descriptionNumber], description[descriptionNumber+1] ));

                buttonNumber+=5;

                // The same clamp as for barMoves, keeping addMoves[addMovesNumber] in range after
                // the last additional position.
                if (addMovesNumber < addMoves.length-1){
                    addMovesNumber++;
                }
            }
            else {

                // A plain move gets no bar title and reads three icon indices.
                playerStats.add(getCharacterPower(moveList[movesNumber],
                        buttonIndices[buttonNumber], buttonIndices[buttonNumber+1], buttonIndices[buttonNumber+2],
                        description[descriptionNumber], description[descriptionNumber+1] ));
                buttonNumber+=3;
            }

            movesNumber++;
            // Each move takes two description strings, so description needs twice as many entries
            // as moveList.
            descriptionNumber+=2;
        }

        return playerStats;
    }

    /**
     * Runs the same walk as getCharacterPower over the left-facing arrays. These currently hold
     * the same values as the right-facing ones, so both directions show the same card.
     */
    private List<MovesListItems> getCharacterPowerLeft(){
        List<MovesListItems> playerStats = new ArrayList<>();

        String[] barListLeft = {"Urzkartaga Blood"};
        String[] moveListLeft = {"Claws of Death"};
        String[] descriptionLeft = {getResources().getString(R.string.desc_cheetah), ""};

        int[] buttonIndicesLeft= {0, 0, 7};

        int movesNumber = 0; //note the start at 0
        int moveNumber = 0;
        int addMovesNumber = 0;
        int buttonNumber = 0;
        int descriptionNumber = 0;

        while(movesNumber < moveListLeft.length) {

            if (movesNumber == barMoves[moveNumber]){

                playerStats.add(getCharacterPower(barListLeft[moveNumber], moveListLeft[movesNumber],
                        buttonIndicesLeft[buttonNumber], buttonIndicesLeft[buttonNumber+1], buttonIndicesLeft[buttonNumber+2],
                        descriptionLeft[descriptionNumber], descriptionLeft[descriptionNumber+1] ));
                buttonNumber+=3;

                if (moveNumber < barMoves.length-1){
                    moveNumber++;
                }

            }
            else if(movesNumber == addMoves[addMovesNumber]){

                playerStats.add(getAdditionalCharacterPower(moveListLeft[movesNumber], buttonIndicesLeft[buttonNumber],
                        buttonIndicesLeft[buttonNumber+1], buttonIndicesLeft[buttonNumber+2], buttonIndicesLeft[buttonNumber+3], buttonIndicesLeft[buttonNumber+4],
                        descriptionLeft[descriptionNumber], descriptionLeft[descriptionNumber+1] ));

                buttonNumber+=5;

                if (addMovesNumber < addMoves.length-1){
                    addMovesNumber++;
                }
            }
            else {

                playerStats.add(getCharacterPower(moveListLeft[movesNumber],
                        buttonIndicesLeft[buttonNumber], buttonIndicesLeft[buttonNumber+1], buttonIndicesLeft[buttonNumber+2],
                        descriptionLeft[descriptionNumber], descriptionLeft[descriptionNumber+1] ));
                buttonNumber+=3;
            }

            movesNumber++;
            descriptionNumber+=2;
        }

        return playerStats;
    }

    /**
     * Bar card: sets barTitle as well as the move title, three icons and two description lines.
     */
    private MovesListItems getCharacterPower(String BarName, String MoveName, int b1, int b2, int b3, String d1, String d2 ){

        MovesListItems player = new MovesListItems();

        player.barTitle = BarName;
        player.moveTitle = MoveName;

        player.icon1 = icons[b1];
        player.icon2 = icons[b2];
        player.icon3 = icons[b3];

        player.description1 = d1;
        player.description2 = d2;

        return player;
    }

    /**
     * Same card as the bar version but with barTitle left unset.
     */
    private MovesListItems getCharacterPower(String MoveName, int b1, int b2, int b3, String d1, String d2 ){

        MovesListItems player = new MovesListItems();

        player.moveTitle = MoveName;

        player.icon1 = icons[b1];
        player.icon2 = icons[b2];
        player.icon3 = icons[b3];

        player.description1 = d1;
        player.description2 = d2;

        return player;
    }

    /**
     * Fills the add1 to add5 slots rather than icon1 to icon3, and keeps the two description
     * lines.
     */
    private MovesListItems getAdditionalCharacterPower(String MoveName, int b1, int b2, int b3, int b4, int b5, String d1, String d2 ){

        MovesListItems player = new MovesListItems();

        player.moveTitle = MoveName;

        player.add1 = icons[b1];
        player.add2 = icons[b2];
        player.add3 = icons[b3];
        player.add4 = icons[b4];
        player.add5 = icons[b5];

        player.description1 = d1;
        player.description2 = d2;

        return player;
    }

    //Refreshes the list when this page becomes visible while sliding between tabs
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The null check covers a hint that arrives before onCreateView has built the adapter.
        if (isVisibleToUser) {

            if (characterPowerAdapter != null)
                characterPowerAdapter.notifyDataSetChanged();
        }
    }
}
