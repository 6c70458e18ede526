/*
 * Shows one power entry in a RecyclerView, with a bar title, a move title, three icons and a
 * description. Two row lists, one for facing right and one for facing left, are built from
 * parallel arrays whose icon numbers are positions in the shared icons table. A tap on any row
 * flips the static DisplayMoves.facingRight flag, swaps the facing image and redraws the list. The
 * facing flag is shared with other fragments, so the list is also refreshed whenever this fragment
 * becomes visible.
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

public class TheFlashPower extends Fragment {

    /**
     * Icon table from ButtonSelectionLayout. Every builder method looks up its icon arguments
     * here, so it must be filled before either list is built.
     */
    private int[] icons;
    /**
     * Row positions that get a bar title. It is passed to the adapter along with addMoves and
     * doubleMoves.
     */
    int[] barMoves;
    int[] addMoves;
    int[] doubleMoves;
    private CharacterPowerAdapter characterPowerAdapter;

    /**
     * Assigns icons and the three position arrays before building the lists, because the builders
     * read both.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout of the fragment
        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_theflash);
        // The title view belongs to the host activity, not to this fragment's layout, so the
        // activity's layout must contain character_title.
        TextView title = getActivity().findViewById(R.id.character_title);
        title.setText(character.toUpperCase());

        CheckFavorite checkFavorite = new CheckFavorite(getContext(), getActivity(), character);

        ButtonSelectionLayout buttons  = new ButtonSelectionLayout(getActivity());
        // This has to come before the adapter line below, since getCharacterPower indexes icons.
        icons = buttons.getIcons();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Row 0 is the only move and it is listed as a bar move. The first branch of the build
        // loop therefore handles it, and the empty addMoves and doubleMoves are never read.
        barMoves = new int[]{0};
        addMoves = new int[]{};
        doubleMoves = new int[]{};

        // Both lists are built only once, here. The click handler calls notifyDataSetChanged and
        // never rebuilds them.
        characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);
        recyclerView.setAdapter(characterPowerAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // The facing image is looked up in the activity on every tap rather than being
                // cached.
                ImageView facingStatus = getActivity().findViewById(R.id.facing_direction);

                // Toggle the facing direction and redraw the list
                if (DisplayMoves.facingRight == true){
                    // DisplayMoves.facingRight is static, so this change is also seen by other
                    // fragments that read the flag, for example when they refresh in
                    // setUserVisibleHint.
                    DisplayMoves.facingRight = false;
                    facingStatus.setImageResource(R.mipmap.player_facing_left);
                    characterPowerAdapter.notifyDataSetChanged();
                }
                else {
                    DisplayMoves.facingRight = true;
                    facingStatus.setImageResource(R.mipmap.player_facing_right);
                    characterPowerAdapter.notifyDataSetChanged();
                }
            }
        }));


        return rootView;

    }

    /**
     * Walks moveTitles and picks a row shape for each index: a bar row, a five-icon row, a
     * nine-icon row or a plain three-icon row. Each shape consumes 3, 5, 9 or 3 entries of
     * iconArray.
     */
    private List<MovesListItems> getCharacterPower(){

        List<MovesListItems> characterPowerList = new ArrayList<>();


        String[] barTitles = new String[]{
                "Fastest Man Alive"
        };

        String[] moveTitles = new String[]{
                "Speed Zone"
        };

        // Two description strings per move, read as descriptions[d] and descriptions[d+1].
        String[] descriptions = new String[]{
                getResources().getString(R.string.desc_theflash), "",
        };

        // These values are positions in icons, not drawable IDs. For example, 7 becomes icons[7]
        // when the item is built.
        int[] iconArray = new int[]{

                //Speed Zone
                0, 0, 7,

        };

        // a tracks the position in barMoves, addFilter the position in addMoves, l the position in
        // iconArray and d the position in descriptions. barFilter indexes doubleMoves.
        int barFilter = 0;
        int addFilter = 0;
        int a = 0;
        int l = 0;
        int d = 0;


        for (int i = 0; i< moveTitles.length; i++){

                // Trace for i=0: barMoves[0] is 0, so a bar row is built with "Fastest Man Alive",
                // "Speed Zone", icon positions 0, 0, 7 and descriptions 0 and 1. Then l becomes 3
                // and a stays 0, because barMoves.length-1 is 0.
                if (i == barMoves[a]){
                    characterPowerList.add(getCharacterPower(barTitles[a], moveTitles[i], iconArray[l], iconArray[l+1], iconArray[l+2], descriptions[d], descriptions[d+1]));
                    // l must advance by exactly as many entries as this row used, or every later
                    // row reads the wrong icons.
                    l=l+3;

                    if (a<barMoves.length-1){//Make sure the barMove array isn't accessed out of range
                        a=a+1;
                    }

                }
                else if(i == addMoves[addFilter]) {
                    characterPowerList.add(getAdditionalCharacterPower(moveTitles[i], iconArray[l], iconArray[l+1], iconArray[l+2], iconArray[l+3], iconArray[l+4], descriptions[d], descriptions[d+1]));
                    l=l+5;

                    if (addFilter<addMoves.length-1){//Make sure the addMove array isn't accessed out of range
                        addFilter=addFilter+1;
                    }
                }
                else if(i == doubleMoves[barFilter]){
                    characterPowerList.add(getCharacterPower(moveTitles[i], iconArray[l], iconArray[l+1], iconArray[l+2], iconArray[l+3], iconArray[l+4], iconArray[l+5], iconArray[l+6], iconArray[l+7], iconArray[l+8], descriptions[d], descriptions[d+1]));
                    l=l+9;

                }

                else {
                    characterPowerList.add(getCharacterPower(moveTitles[i], iconArray[l], iconArray[l+1], iconArray[l+2], descriptions[d], descriptions[d+1]));
                    l=l+3;
                }

            // d moves by two for every row whatever its shape, because each move has one pair of
            // descriptions.
            d=d+2;

        }

        return characterPowerList;

    }

    /**
     * Same walk as getCharacterPower over its own copy of the arrays. For this character the
     * left-facing data is identical to the right-facing data.
     */
    private List<MovesListItems> getCharacterPowerLeft(){

        List<MovesListItems> characterPowerList = new ArrayList<>();


        String[] barTitles = new String[]{
                "Fastest Man Alive"
        };

        String[] moveTitles = new String[]{
                "Speed Zone"
        };

        String[] descriptions = new String[]{
                getResources().getString(R.string.desc_theflash), "",
        };

        int[] iconArray = new int[]{

                //Speed Zone
                0, 0, 7,

        };

        int barFilter = 0;
        int addFilter = 0;
        int a = 0;
        int l = 0;
        int d = 0;


        for (int i = 0; i< moveTitles.length; i++){

            if (i == barMoves[a]){
                characterPowerList.add(getCharacterPower(barTitles[a], moveTitles[i], iconArray[l], iconArray[l+1], iconArray[l+2], descriptions[d], descriptions[d+1]));
                l=l+3;

                if (a<barMoves.length-1){//Make sure the barMove array isn't accessed out of range
                    a=a+1;
                }

            }
            else if(i == addMoves[addFilter]) {
                characterPowerList.add(getAdditionalCharacterPower(moveTitles[i], iconArray[l], iconArray[l+1], iconArray[l+2], iconArray[l+3], iconArray[l+4], descriptions[d], descriptions[d+1]));
                l=l+5;

                if (addFilter<addMoves.length-1){//Make sure the addMove array isn't accessed out of range
                    addFilter=addFilter+1;
                }
            }
            else if(i == doubleMoves[barFilter]){
                characterPowerList.add(getCharacterPower(moveTitles[i], iconArray[l], iconArray[l+1], iconArray[l+2], iconArray[l+3], iconArray[l+4], iconArray[l+5], iconArray[l+6], iconArray[l+7], iconArray[l+8], descriptions[d], descriptions[d+1]));
                l=l+9;

            }

            else {
                characterPowerList.add(getCharacterPower(moveTitles[i], iconArray[l], iconArray[l+1], iconArray[l+2], descriptions[d], descriptions[d+1]));
                l=l+3;
            }

            d=d+2;

        }

        return characterPowerList;

    }

    //Three Icon Moves with bar title------------------------------------------
    private MovesListItems getCharacterPower(String barTitle, String moveTitle, int icon1, int icon2, int icon3, String description1, String description2){

        // barTitle is set only by this overload. Any index not found in icons throws
        // ArrayIndexOutOfBoundsException here.
        final MovesListItems listItem = new MovesListItems();

        listItem.barTitle = barTitle;
        listItem.moveTitle = moveTitle;
        listItem.icon1 = icons[icon1];
        listItem.icon2 = icons[icon2];
        listItem.icon3 = icons[icon3];
        listItem.description1 = description1;
        listItem.description2 = description2;

        return listItem;

    }

    //Three Icon Moves------------------------------------------
    private MovesListItems getCharacterPower(String moveTitle, int icon1, int icon2, int icon3, String description1, String description2){

        // Same as the bar overload, but leaves barTitle unset.
        final MovesListItems listItem = new MovesListItems();

        listItem.moveTitle = moveTitle;
        listItem.icon1 = icons[icon1];
        listItem.icon2 = icons[icon2];
        listItem.icon3 = icons[icon3];
        listItem.description1 = description1;
        listItem.description2 = description2;

        return listItem;

    }

    //Five Icon Moves------------------------------------------
    private MovesListItems getAdditionalCharacterPower(String moveTitle, int add1, int add2, int add3, int add4, int add5, String description1, String description2){

        // Fills the add1 to add5 fields instead of the icon fields, so a five-icon row is stored
        // in different MovesListItems members.
        final MovesListItems listItem = new MovesListItems();

        listItem.moveTitle = moveTitle;
        listItem.add1 = icons[add1];
        listItem.add2 = icons[add2];
        listItem.add3 = icons[add3];
        listItem.add4 = icons[add4];
        listItem.add5 = icons[add5];
        listItem.description1 = description1;
        listItem.description2 = description2;

        return listItem;
    }

    //Nine Icon Moves------------------------------------------
    private MovesListItems getCharacterPower(String moveTitle, int icon1, int icon2, int icon3, int icon4, int icon5, int add1, int add2, int add3, int add4, String description1, String description2){

        final MovesListItems listItem = new MovesListItems();

        // The last four arguments go into icon6 to icon9, so all nine icons sit in the icon
        // fields.
        listItem.moveTitle = moveTitle;
        listItem.icon1 = icons[icon1];
        listItem.icon2 = icons[icon2];
        listItem.icon3 = icons[icon3];
        listItem.icon4 = icons[icon4];
        listItem.icon5 = icons[icon5];
        listItem.icon6 = icons[add1];
        listItem.icon7 = icons[add2];
        listItem.icon8 = icons[add3];
        listItem.icon9 = icons[add4];
        listItem.description1 = description1;
        listItem.description2 = description2;

        return listItem;

    }

    /**
     * Redraws the list whenever the fragment becomes visible, so a facing change made in another
     * fragment shows up here.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if (visible) {

            // Refresh the list when the fragment becomes visible
            if (characterPowerAdapter != null) {
                characterPowerAdapter.notifyDataSetChanged();
            }

        }
    }

}
