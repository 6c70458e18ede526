/*
 * Shows Scarecrow's special moves, their additional inputs and the super move as a list, and lets
 * a tap flip the facing direction. onCreateView sets addMoves and superMove, then builds two lists
 * with getSpecialAttacks and getSpecialAttacksLeft. It gives both lists, with those values, to
 * SpecialAttacksAdapter. Each builder walks the sixteen move titles and reads the flat icon array
 * in strides chosen by the move's kind, so titles, icon rows, addMoves and superMove must stay in
 * step. The facing flag is the static DisplayMoves.facingRight shared with sibling pages, so the
 * adapter is refreshed whenever the page becomes visible.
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

public class ScarecrowSpecial extends Fragment {
  /**
   * Index table from ButtonSelectionLayout; the numbers in the icon arrays are positions in it.
   */
  private int[] icons;
  private SpecialAttacksAdapter specialAttacksAdapter;
  /**
   * Index of the move read as a three-icon super entry; 15 is the last title, "Death Bed".
   */
  private int superMove;
  /**
   * Ascending indices of additional moves, each read as five icons; the walk compares only the
   * current entry, so the order matters.
   */
  private int[] addMoves;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

    String character = getString(R.string.char_scarecrow);
    //Setup character title
    ((TextView) getActivity().findViewById(R.id.character_title)).setText(character.toUpperCase());
    //Check if favorite
    new CheckFavorite(getContext(), getActivity(), character);

    ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
    icons = buttonSelectionLayout.getIcons();
    
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    RecyclerView recyclerView = rootView.findViewById(R.id.character_recycler_view);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(layoutManager);

    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView
        .getContext(), layoutManager.getOrientation());
    dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable
        .divider));
    recyclerView.addItemDecoration(dividerItemDecoration);
    //Define moves with additional inputs and the super move
    addMoves = new int[] {1, 3, 4, 5, 6, 8, 10};
    // Both must be set before the builders run. Seven additional moves plus one super leave eight
    // normal moves, which gives 7×5 + 1×3 + 8×9 = 110 icon entries, the length of each icon array.
    superMove = 15;

    specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(), addMoves, superMove);

    recyclerView.setAdapter(specialAttacksAdapter);

    recyclerView.addOnItemTouchListener(
        new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
          @Override
          public void onItemClick(View view, int position) {
            final ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
            // Any tap toggles the shared flag, updates the indicator image and makes the adapter
            // rebind its rows for the new side.
            if (DisplayMoves.facingRight) { //If on the right..
              DisplayMoves.facingRight = false;
              facingDirection.setImageResource(R.mipmap.player_facing_left);
              specialAttacksAdapter.notifyDataSetChanged();
            }
            else{
              DisplayMoves.facingRight = true;
              facingDirection.setImageResource(R.mipmap.player_facing_right);
              specialAttacksAdapter.notifyDataSetChanged();
            }
          }
        })
    );

    return rootView;
  }

  /**
   * Builds the first list passed to the adapter. icon_pos advances by nine for a normal move, five
   * for an additional move in addMoves and three for the super move, so a wrong count in any row
   * shifts every later move.
   */
  private List<MovesListItems> getSpecialAttacks(){
    List<MovesListItems> specialList = new ArrayList<>();
    //Define Special Moves...
    String[] moves = new String[]{
        "Scythe Grab",
        "\u2022 Meter Burn",
        "Death Spin",
        "\u2022 Retreat",
        "\u2022 Advance",
        "\u2022 Cancel",
        "\u2022 Meter Burn",
        "Toxin Breath",
        "\u2022 Extend",
        "Fear-Ferno",
        "\u2022 Meter Burn",
        "Fear Toxin",
        "(Air) Fear Toxin",
        "Schizophrenia",
        "Panic-Port",
        "Death Bed"
    };

    //9 icons per normal move, 5 per additional move, 3 for the super move
    int[] icon = new int[]{
        //Scythe Grab
        0,0,0,0,0,0,3,4,5,
        //Meter Burn
        0,0,0,0,12,
        //Death Spin
        0,0,0,0,0,0,2,3,5,
        //Retreat
        0,0,0,3,3,
        //Advance
        0,0,0,4,4,
        //Cancel
        0,0,0,0,2,
        //Meter Burn
        0,0,0,0,12,
        //Toxin Breath
        0,0,0,0,0,0,3,4,6,
        //Extend
        0,0,0,0,12,
        //Fear-Ferno
        0,0,0,0,0,0,2,3,6,
        //Meter Burn
        0,0,0,0,12,
        //Fear Toxin
        0,0,0,0,0,0,2,3,8,
        //(Air) Fear Toxin
        0,0,0,0,0,0,2,3,8,
        //Schizophrenia
        0,0,0,0,0,2,3,4,8,
        //Panic-Port
        0,0,0,0,0,0,0,2,1,
        //Death Bed
        11,13,12
    };

    int icon_pos = 0;
    int add_pos = 0;

    for (int j=0;j<moves.length;j++) {

      // addMoves is read without a length check, so it must hold at least one entry. The
      // additional-move test comes first, so an index listed both in addMoves and as superMove
      // would be read as an additional move.
      if (j == addMoves[add_pos]) {
        specialList.add(getAdditionalMoveAttacks(
            moves[j],
            icon[icon_pos],
            icon[icon_pos + 1],
            icon[icon_pos + 2],
            icon[icon_pos + 3],
            icon[icon_pos + 4]));
        // Trace: j=0 reads icons 0..8 (icon_pos 9), j=1 matches addMoves[0] and reads 9..13
        // (icon_pos 14, add_pos 1), j=2 reads 14..22; by j=15 icon_pos is 107, so Death Bed takes
        // 107..109.
        icon_pos += 5;

        // add_pos stays on the last entry, 10, once reached; later j values are larger and never
        // match it again.
        if (add_pos < addMoves.length - 1) {
          add_pos += 1;
        }
      }

      else if (j == superMove) {
        specialList.add(getSpecialAttacks(
            moves[j],
            icon[icon_pos],
            icon[icon_pos + 1],
            icon[icon_pos + 2]));
        icon_pos += 3;
      }

      else {
        specialList.add(getSpecialAttacks(
            moves[j],
            icon[icon_pos],
            icon[icon_pos + 1],
            icon[icon_pos + 2],
            icon[icon_pos + 3],
            icon[icon_pos + 4],
            icon[icon_pos + 5],
            icon[icon_pos + 6],
            icon[icon_pos + 7],
            icon[icon_pos + 8]));
        icon_pos += 9;
      }
    }

    return specialList;
  }

  /**
   * Same moves, strides and walk as getSpecialAttacks, but icon indices 3 and 4 are swapped
   * throughout, e.g. Scythe Grab ends 4,3,5 instead of 3,4,5 and Retreat uses 4,4 instead of 3,3.
   */
  private List<MovesListItems> getSpecialAttacksLeft(){
    List<MovesListItems> specialList = new ArrayList<>();

    String[] moves = new String[]{
        "Scythe Grab",
        "\u2022 Meter Burn",
        "Death Spin",
        "\u2022 Retreat",
        "\u2022 Advance",
        "\u2022 Cancel",
        "\u2022 Meter Burn",
        "Toxin Breath",
        "\u2022 Extend",
        "Fear-Ferno",
        "\u2022 Meter Burn",
        "Fear Toxin",
        "(Air) Fear Toxin",
        "Schizophrenia",
        "Panic-Port",
        "Death Bed"
    };

    //9 icons per normal move, 5 per additional move, 3 for the super move
    int[] icon = new int[]{
        //Scythe Grab
        0,0,0,0,0,0,4,3,5,
        //Meter Burn
        0,0,0,0,12,
        //Death Spin
        0,0,0,0,0,0,2,4,5,
        //Retreat
        0,0,0,4,4,
        //Advance
        0,0,0,3,3,
        //Cancel
        0,0,0,0,2,
        //Meter Burn
        0,0,0,0,12,
        //Toxin Breath
        0,0,0,0,0,0,4,3,6,
        //Extend
        0,0,0,0,12,
        //Fear-Ferno
        0,0,0,0,0,0,2,4,6,
        //Meter Burn
        0,0,0,0,12,
        //Fear Toxin
        0,0,0,0,0,0,2,4,8,
        //(Air) Fear Toxin
        0,0,0,0,0,0,2,4,8,
        //Schizophrenia
        0,0,0,0,0,2,4,3,8,
        //Panic-Port
        0,0,0,0,0,0,0,2,1,
        //Death Bed
        11,13,12
    };

    int icon_pos = 0;
    int add_pos = 0;

    for (int j=0;j<moves.length;j++) {

      if (j == addMoves[add_pos]) {
        specialList.add(getAdditionalMoveAttacks(
            moves[j],
            icon[icon_pos],
            icon[icon_pos + 1],
            icon[icon_pos + 2],
            icon[icon_pos + 3],
            icon[icon_pos + 4]));
        icon_pos += 5;

        if (add_pos < addMoves.length - 1) {
          add_pos += 1;
        }
      }

      else if (j == superMove) {
        specialList.add(getSpecialAttacks(
            moves[j],
            icon[icon_pos],
            icon[icon_pos + 1],
            icon[icon_pos + 2]));
        icon_pos += 3;
      }

      else {
        specialList.add(getSpecialAttacks(
            moves[j],
            icon[icon_pos],
            icon[icon_pos + 1],
            icon[icon_pos + 2],
            icon[icon_pos + 3],
            icon[icon_pos + 4],
            icon[icon_pos + 5],
            icon[icon_pos + 6],
            icon[icon_pos + 7],
            icon[icon_pos + 8]));
        icon_pos += 9;
      }
    }

    return specialList;
  }

  /**
   * Super-move item with only icon1 to icon3 set.
   */
  private MovesListItems getSpecialAttacks(String move_title,int icon_1, int icon_2, int icon_3){
    MovesListItems item = new MovesListItems();
    item.moveTitle = move_title;
    item.icon1 = icons[icon_1];
    item.icon2 = icons[icon_2];
    item.icon3 = icons[icon_3];
    return item;
  }

  /**
   * Additional-move item: sets add1 to add5 instead of the icon fields.
   */
  private MovesListItems getAdditionalMoveAttacks(String move_title, int add1, int add2, int add3, int add4, int add5) {
    MovesListItems item = new MovesListItems();
    item.moveTitle = move_title;
    item.add1 = icons[add1];
    item.add2 = icons[add2];
    item.add3 = icons[add3];
    item.add4 = icons[add4];
    item.add5 = icons[add5];
    return item;
  }

  /**
   * Normal move item with nine icons; each index is looked up in icons, so it must lie within that
   * table.
   */
  private MovesListItems getSpecialAttacks(String move_title, int icon_1, int icon_2, int icon_3,
                                           int icon_4, int icon_5, int icon_6, int icon_7, int icon_8, int icon_9){
    MovesListItems item = new MovesListItems();
    item.moveTitle = move_title;
    item.icon1 = icons[icon_1];
    item.icon2 = icons[icon_2];
    item.icon3 = icons[icon_3];
    item.icon4 = icons[icon_4];
    item.icon5 = icons[icon_5];
    item.icon6 = icons[icon_6];
    item.icon7 = icons[icon_7];
    item.icon8 = icons[icon_8];
    item.icon9 = icons[icon_9];
    return item;
  }

  @Override
  public void setUserVisibleHint(boolean visible)
  {
    super.setUserVisibleHint(visible);
    if (visible)
    {
      // The hint can arrive before onCreateView creates the adapter, hence the null check;
      // refreshing when shown applies a facing change made on another page.
      if(specialAttacksAdapter != null) {
        specialAttacksAdapter.notifyDataSetChanged();
      }
    }
  }
}
