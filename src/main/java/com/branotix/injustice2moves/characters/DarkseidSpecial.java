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
 * Lists Darkseid's special moves in three row widths: 9-icon special moves, 5-icon additional
 * moves and one 3-icon super move. Each comes in a right-facing and a left-facing version.
 */
public class DarkseidSpecial extends Fragment {

    //declaration of members
    private int superMove;
    private int[] addMoves, icons;
    private SpecialAttacksAdapter specialAttacksAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

        //String for the character name based on the resource file
        String character = getString(R.string.char_darkseid);

        //set the character title
        TextView characterTitle = getActivity().findViewById(R.id.character_title);
        characterTitle.setText(character.toUpperCase());

        //check to see if this is the favorite character
        new CheckFavorite(getContext(), getActivity(), character);

        //get all the button icons
        ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
        icons = buttonSelectionLayout.getIcons();

        //Creates a vertical Layout Manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        //reference the recyclerview
        RecyclerView recyclerview = rootView.findViewById(R.id.character_recycler_view);

        //fixed size used for improved performance
        recyclerview.setHasFixedSize(true);

        //setting layout manager for the recyclerview to mLayoutManager
        recyclerview.setLayoutManager(mLayoutManager);

        //create color dividers in-between each card
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerview.getContext(), mLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerview.getContext(), R.drawable.divider));
        recyclerview.addItemDecoration(dividerItemDecoration);

        //add move and super move numbers
        addMoves = new int[]{1,2,3,5,8,10,12,14};
        // Index 17 is the last row, Boss Darkseid.
        superMove = 17;

        //connect the adapter to the recyclerview
        specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove, new int[]{}, new int[]{});
        recyclerview.setAdapter(specialAttacksAdapter);

        //detect when a user clicks on the item
        recyclerview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                //toggle right and left detection on the player with each click
                ImageView player = getActivity().findViewById(R.id.facing_direction);

                // The tapped position is ignored. Any tap flips the shared static facing flag and
                // redraws every row.
                if (DisplayMoves.facingRight) {
                    DisplayMoves.facingRight = false;
                    player.setImageResource(R.mipmap.player_facing_left);
                    specialAttacksAdapter.notifyDataSetChanged();
                } else {
                    DisplayMoves.facingRight = true;
                    player.setImageResource(R.mipmap.player_facing_right);
                    specialAttacksAdapter.notifyDataSetChanged();
                }

            }
        }));

        return rootView;
    }

    //get the list of moves into a moveslistitem array
    private List<MovesListItems> getSpecialAttacks() {

        List<MovesListItems> specialAttacks = new ArrayList<>();

        //list of moves
        String[] moveArray = {"Omega Beams",
                "\u2022 Meter Burn",
                "\u2022 Omega Beams Down",
                "\u2022 Omega Beams Up",
                "(Air) Omega Beams",
                "\u2022 Meter Burn",
                "Low Omega Beams",
                "Palm Blast",
                "\u2022 Meter Burn",
                "Upward Omega Beams",
                "\u2022 Meter Burn",
                "Flying Knee",
                "\u2022 Meter Burn",
                "(Air) Doom Stomp",
                "\u2022 Meter Burn",
                "Boom Tube",
                "(Air) Boom Tube",
                "Boss Darkseid"};

        //list of icon indexes, 9 per special move, 5 per additional move, 3 for the super move
        int[] iconArray = {
                //omega beams
                0,0,0,0,0,0,2,4,5,
                //meter burn
                0,0,0,0,12,
                //omega beams down
                0,0,0,0,2,
                //omega beams up
                0,0,0,0,1,
                //air omega beams
                0,0,0,0,0,0,2,4,5,
                //meter burn
                0,0,0,0,12,
                //low omega beams
                0,0,0,0,0,0,2,3,5,
                //palm blast
                0,0,0,0,0,0,2,4,6,
                //meter burn
                0,0,0,0,12,
                //upward omega beams
                0,0,0,0,0,0,2,3,6,
                //meter burn
                0,0,0,0,12,
                //flying knee
                0,0,0,0,0,0,3,4,8,
                //meter burn
                0,0,0,0,12,
                //air doom stomp
                0,0,0,0,0,0,2,4,8,
                //meter burn
                0,0,0,0,12,
                //boom tube
                0,0,0,0,0,0,2,3,8,
                //air boom tube
                0,0,0,0,0,0,2,3,8,
                //boss darkseid
                11,13,12,
                };

        // x walks addMoves, and y is the running offset into iconArray.
        int x = 0;
        int y = 0;

        // y must advance by exactly each row's width. For example, Omega Beams (9) plus three
        // additional rows (15) put Air Omega Beams at y = 24. The 18 rows need 9×9 + 8×5 + 3 = 124
        // entries.
        for (int i = 0; i < moveArray.length; i++) {

            // addMoves is tested first, so an index listed there and also as superMove yields an
            // additional row. x stops at the last entry, so rows after it fall through to the
            // other branches.
            if(i == addMoves[x]) {
                specialAttacks.add(getAdditionalMoveAttacks(moveArray[i], iconArray[y], iconArray[y+1], iconArray[y+2], iconArray[y+3], iconArray[y+4]));
                y = y + 5;
                if(x<addMoves.length-1) {
                    x++;
                }
            } else if(i == superMove) {
                specialAttacks.add(getSpecialAttacks(moveArray[i], iconArray[y], iconArray[y+1], iconArray[y+2]));
                y = y + 3;
            } else {
                specialAttacks.add(getSpecialAttacks(moveArray[i], iconArray[y], iconArray[y+1], iconArray[y+2], iconArray[y+3], iconArray[y+4], iconArray[y+5], iconArray[y+6], iconArray[y+7], iconArray[y+8]));
                y = y + 9;
            }
        }
        return specialAttacks;
    }

    //get the list of moves into a moveslistitem array for the player facing left
    private List<MovesListItems> getSpecialAttacksLeft() {

        // This has the same rows and widths as the right-facing list. Icon indexes 3 and 4 trade
        // places in the last three slots; for example, Omega Beams ends 2, 3, 5 here against 2, 4,
        // 5.
        List<MovesListItems> specialAttacks = new ArrayList<>();

        //list of moves
        String[] moveArray = {"Omega Beams",
                "\u2022 Meter Burn",
                "\u2022 Omega Beams Down",
                "\u2022 Omega Beams Up",
                "(Air) Omega Beams",
                "\u2022 Meter Burn",
                "Low Omega Beams",
                "Palm Blast",
                "\u2022 Meter Burn",
                "Upward Omega Beams",
                "\u2022 Meter Burn",
                "Flying Knee",
                "\u2022 Meter Burn",
                "(Air) Doom Stomp",
                "\u2022 Meter Burn",
                "Boom Tube",
                "(Air) Boom Tube",
                "Boss Darkseid"};

        //list of icon indexes, 9 per special move, 5 per additional move, 3 for the super move
        int[] iconArray = {
                //omega beams
                0,0,0,0,0,0,2,3,5,
                //meter burn
                0,0,0,0,12,
                //omega beams down
                0,0,0,0,2,
                //omega beams up
                0,0,0,0,1,
                //air omega beams
                0,0,0,0,0,0,2,3,5,
                //meter burn
                0,0,0,0,12,
                //low omega beams
                0,0,0,0,0,0,2,4,5,
                //palm blast
                0,0,0,0,0,0,2,3,6,
                //meter burn
                0,0,0,0,12,
                //upward omega beams
                0,0,0,0,0,0,2,4,6,
                //meter burn
                0,0,0,0,12,
                //flying knee
                0,0,0,0,0,0,4,3,8,
                //meter burn
                0,0,0,0,12,
                //air doom stomp
                0,0,0,0,0,0,2,3,8,
                //meter burn
                0,0,0,0,12,
                //boom tube
                0,0,0,0,0,0,2,4,8,
                //air boom tube
                0,0,0,0,0,0,2,4,8,
                //boss darkseid
                11,13,12,
        };

        int x = 0;
        int y = 0;

        for (int i = 0; i < moveArray.length; i++) {

            if(i == addMoves[x]) {
                specialAttacks.add(getAdditionalMoveAttacks(moveArray[i], iconArray[y], iconArray[y+1], iconArray[y+2], iconArray[y+3], iconArray[y+4]));
                y = y + 5;
                if(x<addMoves.length-1) {
                    x++;
                }
            } else if(i == superMove) {
                specialAttacks.add(getSpecialAttacks(moveArray[i], iconArray[y], iconArray[y+1], iconArray[y+2]));
                y = y + 3;
            } else {
                specialAttacks.add(getSpecialAttacks(moveArray[i], iconArray[y], iconArray[y+1], iconArray[y+2], iconArray[y+3], iconArray[y+4], iconArray[y+5], iconArray[y+6], iconArray[y+7], iconArray[y+8]));
                y = y + 9;
            }
        }
        return specialAttacks;
    }

    //get the super move values
    private MovesListItems getSpecialAttacks(String moveTitle, int icon1, int icon2, int icon3) {
        // Fills icon1 to icon3 only, and the other slots stay unset. Each index resolves through
        // icons, so it must be below icons.length.
        MovesListItems temp = new MovesListItems();
        temp.moveTitle = moveTitle;
        temp.icon1 = icons[icon1];
        temp.icon2 = icons[icon2];
        temp.icon3 = icons[icon3];

        return temp;
    }

    //get the additional move attacks values
    private MovesListItems getAdditionalMoveAttacks(String moveTitle, int add1, int add2, int add3, int add4, int add5) {
        // Only add1 to add5 are filled, with the icon slots left unset.
        MovesListItems temp = new MovesListItems();
        temp.moveTitle = moveTitle;
        temp.add1 = icons[add1];
        temp.add2 = icons[add2];
        temp.add3 = icons[add3];
        temp.add4 = icons[add4];
        temp.add5 = icons[add5];

        return temp;
    }

    //get the special attacks values
    private MovesListItems getSpecialAttacks(String moveTitle, int icon1, int icon2, int icon3, int icon4, int icon5, int icon6, int icon7, int icon8, int icon9) {
        // The ten-argument overload is used for regular special moves, and all nine icon slots are
        // filled.
        MovesListItems temp = new MovesListItems();
        temp.moveTitle = moveTitle;
        temp.icon1 = icons[icon1];
        temp.icon2 = icons[icon2];
        temp.icon3 = icons[icon3];
        temp.icon4 = icons[icon4];
        temp.icon5 = icons[icon5];
        temp.icon6 = icons[icon6];
        temp.icon7 = icons[icon7];
        temp.icon8 = icons[icon8];
        temp.icon9 = icons[icon9];

        return temp;
    }

    //used for refreshing the adapter
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is null until onCreateView runs, and this can be called before that. A
        // refresh on becoming visible picks up a facing flip made on another page.
        if (isVisibleToUser && specialAttacksAdapter != null) {
            specialAttacksAdapter.notifyDataSetChanged();
        }
    }

}
