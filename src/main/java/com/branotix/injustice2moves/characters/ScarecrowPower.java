/*
 * Shows Scarecrow's character power moves as a list and lets a tap anywhere on it flip the facing
 * direction. onCreateView sets the shared character title and builds one list with
 * getCharacterPower and another with getCharacterPowerLeft. It hands both lists, plus the
 * barMoves, addMoves and doubleMoves index arrays, to the adapter. The builders walk the move
 * titles and consume the icon and description arrays in fixed-size strides, so the index arrays
 * must be set before either builder runs. The facing flag is the static DisplayMoves.facingRight
 * shared with other pages, which is why the adapter is refreshed whenever this page becomes
 * visible.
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

public class ScarecrowPower extends Fragment {
  /**
   * Lookup table from ButtonSelectionLayout; every number in the icon arrays below is an index
   * into it, not a resource id.
   */
  private int[] icons;
  private CharacterPowerAdapter characterPowerAdapter;
  /**
   * Move indices passed to the adapter: barMoves marks which moves start a titled group, addMoves
   * which are read as five-icon additional entries, and doubleMoves is passed on empty.
   */
  int[] doubleMoves;
  int[] barMoves;
  int[] addMoves;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.character_list_recycler, container, false);

    String character = getString(R.string.char_scarecrow);
    //Setup character title
    ((TextView) getActivity().findViewById(R.id.character_title)).setText(character.toUpperCase());
    //Check if favorite
    new CheckFavorite(getContext(), getActivity(), character);

    ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
    // Must be filled before the list builders run, since each item builder indexes into it.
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

    //Define Bar Titles & moves
    barMoves = new int[] {0}; //Starts from 0

    //Define which moves have additional inputs
    addMoves = new int[] {};

    //Define double moves
    doubleMoves = new int[] {};

    // Built after barMoves, addMoves and doubleMoves are assigned, because both list builders read
    // barMoves and addMoves.
    characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(), barMoves, addMoves, doubleMoves);
    recyclerView.setAdapter(characterPowerAdapter);

    recyclerView.addOnItemTouchListener(
        new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
          @Override
          public void onItemClick(View view, int position) {
            // Any tap toggles the shared facing flag and swaps the indicator image;
            // notifyDataSetChanged makes the adapter rebind its rows for the new side.
            final ImageView facingDirection = getActivity().findViewById(R.id.facing_direction);
            if (DisplayMoves.facingRight) { //If on the right..
              DisplayMoves.facingRight = false;
              facingDirection.setImageResource(R.mipmap.player_facing_left);
              characterPowerAdapter.notifyDataSetChanged();
            }
            else{
              DisplayMoves.facingRight = true;
              facingDirection.setImageResource(R.mipmap.player_facing_right);
              characterPowerAdapter.notifyDataSetChanged();
            }
          }
        })
    );

    return rootView;
  }

  /**
   * Builds the first list passed to the adapter. Moves are walked in order while icon_pos and
   * desc_pos advance by what each item consumed: three icons and two descriptions for a normal or
   * group-title item, five icons and two descriptions for an additional one.
   */
  private List<MovesListItems> getCharacterPower(){
    List<MovesListItems> characterPowerList = new ArrayList<>();

    String[] barGroupTitle = new String[] {
        "Fear"
    };

    String[] moveTitle = new String[]{
      "Inner Fear",
      "Traumatize"
    };

    String[] description = new String[]{
        getResources().getString(R.string.desc_scarecrow1),
        getResources().getString(R.string.desc_scarecrow2),
        getResources().getString(R.string.desc_scarecrow3),
        ""
    };

    int[] icon = new int[]{
        0,0,7,
        0,0,7
    };

    int icon_pos = 0;
    int desc_pos = 0;
    int bar_pos = 0;
    int add_pos = 0;

    // With the data here, j=0 matches barMoves[0]=0 and adds "Fear"/"Inner Fear" with icons 0,0,7
    // and descriptions 0 and 1, leaving icon_pos=3 and desc_pos=2; j=1 matches nothing and adds
    // "Traumatize" from icons 3..5 and descriptions 2 and 3.
    for (int j=0;j<moveTitle.length;j++) {

      //In the NORMAL list
      if (j == barMoves[bar_pos]) {
        characterPowerList.add(getCharacterPower(
            barGroupTitle[bar_pos],
            moveTitle[j],
            icon[icon_pos],
            icon[icon_pos + 1],
            icon[icon_pos + 2],
            description[desc_pos],
            description[desc_pos + 1]));
        icon_pos += 3; desc_pos += 2;

        // bar_pos stops on the last group index instead of running past the array; since j only
        // grows beyond that index afterwards, it cannot match again.
        if (bar_pos < barMoves.length - 1) {
          bar_pos += 1;
        }
      }

        //In the EXTRA list
      else if (addMoves.length > 0 && j == addMoves[add_pos]) {
        // Only entered when addMoves is non-empty, as the length test guards the addMoves[add_pos]
        // read; addMoves must be ascending because only the current entry is compared.
        characterPowerList.add(getAdditionalCharacterPower(
            moveTitle[j],
            icon[icon_pos],
            icon[icon_pos + 1],
            icon[icon_pos + 2],
            icon[icon_pos + 3],
            icon[icon_pos + 4],
            description[desc_pos],
            description[desc_pos + 1]));
        icon_pos += 5; desc_pos += 2;

        if (add_pos < addMoves.length - 1) {
          add_pos += 1;
        }
      }

        //In the NORMAL list
      else {
        characterPowerList.add(getCharacterPower(
            moveTitle[j],
            icon[icon_pos],
            icon[icon_pos + 1],
            icon[icon_pos + 2],
            description[desc_pos],
            description[desc_pos + 1]));
        icon_pos += 3; desc_pos += 2;
      }
    }

    return characterPowerList;
  }

  /**
   * Builds the second list passed to the adapter with the same stride rules as getCharacterPower;
   * here its titles, icons and descriptions are identical to the first list.
   */
  private List<MovesListItems> getCharacterPowerLeft(){
    List<MovesListItems> characterPowerList = new ArrayList<>();

    String[] barGroupTitle = new String[] {
        "Fear"
    };

    String[] moveTitle = new String[]{
      "Inner Fear",
      "Traumatize"
    };

    String[] description = new String[]{
        getResources().getString(R.string.desc_scarecrow1),
        getResources().getString(R.string.desc_scarecrow2),
        getResources().getString(R.string.desc_scarecrow3),
        ""
    };

    int[] icon = new int[]{
        0,0,7,
        0,0,7
    };

    int icon_pos = 0;
    int desc_pos = 0;
    int bar_pos = 0;
    int add_pos = 0;

    for (int j=0;j<moveTitle.length;j++) {

      //In the NORMAL list
      if (j == barMoves[bar_pos]) {
        characterPowerList.add(getCharacterPower(
            barGroupTitle[bar_pos],
            moveTitle[j],
            icon[icon_pos],
            icon[icon_pos + 1],
            icon[icon_pos + 2],
            description[desc_pos],
            description[desc_pos + 1]));
        icon_pos += 3; desc_pos += 2;

        if (bar_pos < barMoves.length - 1) {
          bar_pos += 1;
        }
      }

      //In the EXTRA list
      else if (addMoves.length > 0 && j == addMoves[add_pos]) {
        characterPowerList.add(getAdditionalCharacterPower(
            moveTitle[j],
            icon[icon_pos],
            icon[icon_pos + 1],
            icon[icon_pos + 2],
            icon[icon_pos + 3],
            icon[icon_pos + 4],
            description[desc_pos],
            description[desc_pos + 1]));
        icon_pos += 5; desc_pos += 2;

        if (add_pos < addMoves.length - 1) {
          add_pos += 1;
        }
      }

      //In the NORMAL list
      else {
        characterPowerList.add(getCharacterPower(
            moveTitle[j],
            icon[icon_pos],
            icon[icon_pos + 1],
            icon[icon_pos + 2],
            description[desc_pos],
            description[desc_pos + 1]));
        icon_pos += 3; desc_pos += 2;
      }
    }

    return characterPowerList;
  }

  /**
   * Group-heading item: like the untitled overload but also sets barTitle; each icon argument is
   * resolved through icons, so it must lie within that array.
   */
  private MovesListItems getCharacterPower(String bar_group_title, String move_title, int icon_1,
                                                int icon_2, int icon_3, String description_1, String description_2){
    MovesListItems item = new MovesListItems();
    item.barTitle = bar_group_title;
    item.moveTitle = move_title;
    item.icon1 = icons[icon_1];
    item.icon2 = icons[icon_2];
    item.icon3 = icons[icon_3];
    item.description1 = description_1;
    item.description2 = description_2;
    return item;
  }

  private MovesListItems getCharacterPower(String move_title, int icon_1,
                                               int icon_2, int icon_3, String description_1, String description_2){
    MovesListItems item = new MovesListItems();
    item.moveTitle = move_title;
    item.icon1 = icons[icon_1];
    item.icon2 = icons[icon_2];
    item.icon3 = icons[icon_3];
    item.description1 = description_1;
    item.description2 = description_2;
    return item;
  }

  /**
   * Fills add1 to add5 rather than icon1 to icon3, so additional rows carry five icons.
   */
  private MovesListItems getAdditionalCharacterPower(String move_title, int add_1, int add_2,
                                                     int add_3,
                                                     int add_4,
                                                     int add_5,
                                                     String description_1,
                                                     String description_2) {
    MovesListItems item = new MovesListItems();
    item.moveTitle = move_title;
    item.add1 = icons[add_1];
    item.add2 = icons[add_2];
    item.add3 = icons[add_3];
    item.add4 = icons[add_4];
    item.add5 = icons[add_5];
    item.description1 = description_1;
    item.description2 = description_2;
    return item;
  }

  @Override
  public void setUserVisibleHint(boolean visible)
  {
    super.setUserVisibleHint(visible);
    if (visible)
    {
      // The hint can arrive before onCreateView has created the adapter, hence the null check;
      // refreshing when shown picks up a facing change made on another page.
      if(characterPowerAdapter != null) {
        characterPowerAdapter.notifyDataSetChanged();
      }
    }
  }
}
