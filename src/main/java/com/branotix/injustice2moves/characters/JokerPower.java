/*
 * Builds Joker's power-move screen: it inflates a recycler layout, sets the host activity's title,
 * and fills a RecyclerView with two parallel lists of MovesListItems built from hard-coded title,
 * description and icon-index tables. Both list builders walk the same tables, guided by the
 * barMoves and addMoves index arrays, which onCreateView must assign before calling them. Tapping
 * any row flips the static DisplayMoves.facingRight flag, which other fragments also read and
 * toggle, swaps the facing image and rebinds the adapter. Becoming visible again also rebinds, so
 * the rows reflect a flag changed elsewhere.
 */
package com.branotix.injustice2moves.characters;

import android.graphics.drawable.Drawable;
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

public class JokerPower extends Fragment {

   /**
    * Icon resources from ButtonSelectionLayout; every value in a moveIcons table is an index into
    * this array, so each one must be below its length.
    */
   private int[] icons;
   /**
    * Row indexes of moves that get a bar title (barMoves) or five additional icons (addMoves);
    * both list builders read them, so they must be set before those builders run.
    */
   int[] barMoves, addMoves, doubleMoves;
   /**
    * Kept as a field so the click listener and setUserVisibleHint can rebind it; it stays null
    * until onCreateView has run.
    */
   private CharacterPowerAdapter characterPowerAdapter;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      int layout = R.layout.character_list_recycler;

      // Inflated without attaching because the fragment returns the view and the container adds
      // it.
      View view = inflater.inflate(layout, container, false);

      String characterName = getString(R.string.char_joker);

      // The title view belongs to the host activity rather than this fragment's layout, so this
      // needs an attached activity whose layout holds character_title.
      TextView title = getActivity().findViewById(R.id.character_title);
      title.setText(characterName.toUpperCase());

      new CheckFavorite(getContext(), getActivity(), characterName);

      ButtonSelectionLayout property = new ButtonSelectionLayout(getActivity());
      // Fetched before the list builders run, because every item helper looks its indexes up in
      // icons.
      icons = property.getIcons();

      LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

      RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
      // The list's own size does not change with adapter contents, so RecyclerView can skip
      // re-measuring itself on each rebind.
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(layoutManager);

      // The divider follows the layout manager's vertical orientation and uses the app's divider
      // drawable instead of the default one.
      DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
      Drawable verticalDrawable = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider);

      dividerItemDecoration.setDrawable(verticalDrawable);
      recyclerView.addItemDecoration(dividerItemDecoration);

      // Passing which Power moves have different bonus effects
      barMoves = new int[] { 0 };
      // An empty addMoves is allowed because the builders check its length before indexing it.
      addMoves = new int[]{};
      doubleMoves = new int[]{};
      // barMoves, addMoves and doubleMoves are assigned first because both builders called here
      // read them; with barMoves {0} and no additional moves, row 0 becomes the bar row and rows 1
      // and 2 are plain.
      characterPowerAdapter = new CharacterPowerAdapter(getCharacterPower(), getCharacterPowerLeft(),
              barMoves, addMoves, doubleMoves);
      recyclerView.setAdapter(characterPowerAdapter);

      recyclerView.addOnItemTouchListener(
         new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {

               // Change view direction of player
               ImageView directionImage = getActivity().findViewById(R.id.facing_direction);

               // The tapped position is ignored, so any row toggles the flag; because the flag is
               // static, the new direction is shared with every screen that reads
               // DisplayMoves.facingRight.
               if (DisplayMoves.facingRight) {
                  DisplayMoves.facingRight = false;
                  directionImage.setImageResource(R.mipmap.player_facing_left);

                  // Refresh screen
                  characterPowerAdapter.notifyDataSetChanged();

               } else {
                  DisplayMoves.facingRight = true;
                  directionImage.setImageResource(R.mipmap.player_facing_right);

                  // Refresh screen
                  characterPowerAdapter.notifyDataSetChanged();
              }
           }
        }));

      return view;
   }

   // Character Power moves
   // Must be exactly the same as getCharacterPowerLeft!
   private List<MovesListItems> getCharacterPower() {

      List<MovesListItems> characterPowerList = new ArrayList<>();

      // Titles of Bar movement
      String[] barTitles = {
              "Clownsanity"
      };

      String[] moveTitles = {
              "HA",
              "HA HA",
              "HA HA HA"
      };

      // Two entries per move, stored as description1 and description2; the cursor advances by 2
      // per row, so this array must hold twice as many entries as moveTitles.
      String[] moveDescripts = {
              getResources().getString(R.string.desc_joker1), "",
              getResources().getString(R.string.desc_joker2), "",
              getResources().getString(R.string.desc_joker3), ""
      };

      // Insert icons in order. MUST include extra icons for additional moves
      int[] moveIcons = {
              0, 0, 7,
              0, 0, 7,
              0, 0, 7,
      };

      // a and b step through barMoves and addMoves, icon steps through moveIcons, description
      // steps through moveDescripts, and i is the row.
      int a = 0, b = 0, i = 0, icon = 0, description = 0;

      for (i = 0; i < moveTitles.length; i++) {
         // barMoves is indexed without a length check, so it must hold at least one entry; a
         // advances only on a match and then stops at the last index, so the entries must be
         // ascending or later ones are never reached.
         if (i == barMoves[a]) {
            // Trace with barMoves {0}: row 0 takes icon indexes 0..2 and descriptions 0..1, icon
            // becomes 3, and a stays 0 because barMoves has only one entry.
            characterPowerList.add(getCharacterPower(barTitles[a], moveTitles[i], moveIcons[icon], moveIcons[icon + 1], moveIcons[icon + 2], moveDescripts[description], moveDescripts[description + 1]));
            icon += 3;
            if (a < barMoves.length - 1) { a++; }
         } else if (addMoves.length > 0 && i == addMoves[b]) {
            // An additional row uses five icon indexes instead of three, so moveIcons must carry
            // two extra entries for each such row.
            characterPowerList.add(getAdditionalCharacterPower(moveTitles[i], moveIcons[icon], moveIcons[icon + 1], moveIcons[icon + 2], moveIcons[icon + 3], moveIcons[icon + 4], moveDescripts[description], moveDescripts[description + 1]));
            icon += 5;
            if (b < addMoves.length - 1) { b++; }
         } else {
            // Plain rows: rows 1 and 2 take icon indexes 3..5 and 6..8, which ends exactly at the
            // table's nine entries.
            characterPowerList.add(getCharacterPower(moveTitles[i], moveIcons[icon], moveIcons[icon + 1], moveIcons[icon + 2], moveDescripts[description], moveDescripts[description + 1]));
            icon += 3;
         }
         description += 2;
     }

     return characterPowerList;
   }

  /**
   * Walks the same index arrays with its own copies of the tables, producing the second list
   * handed to the adapter; every table here currently matches the other builder, so both lists
   * hold equal rows.
   */
  private List<MovesListItems> getCharacterPowerLeft() {

      List<MovesListItems> characterPowerList = new ArrayList<>();

      // Titles of Bar movement
      String[] barTitles = {
              "Clownsanity"
      };

      String[] moveTitles = {
              "HA",
              "HA HA",
              "HA HA HA"
      };

      String[] moveDescripts = {
              getResources().getString(R.string.desc_joker1), "",
              getResources().getString(R.string.desc_joker2), "",
              getResources().getString(R.string.desc_joker3), ""
      };

      // Insert icons in order. MUST include extra icons for additional moves
      int[] moveIcons = {
              0, 0, 7,
              0, 0, 7,
              0, 0, 7,
      };

      int a = 0, b = 0, i = 0, icon = 0, description = 0;

      for (i = 0; i < moveTitles.length; i++) {
         if (i == barMoves[a]) {
            characterPowerList.add(getCharacterPower(barTitles[a], moveTitles[i], moveIcons[icon], moveIcons[icon + 1], moveIcons[icon + 2], moveDescripts[description], moveDescripts[description + 1]));
            icon += 3;
            if (a < barMoves.length - 1) { a++; }
         } else if (addMoves.length > 0 && i == addMoves[b]) {
            characterPowerList.add(getAdditionalCharacterPower(moveTitles[i], moveIcons[icon], moveIcons[icon + 1], moveIcons[icon + 2], moveIcons[icon + 3], moveIcons[icon + 4], moveDescripts[description], moveDescripts[description + 1]));
            icon += 5;
            if (b < addMoves.length - 1) { b++; }
         } else {
            characterPowerList.add(getCharacterPower(moveTitles[i], moveIcons[icon], moveIcons[icon + 1], moveIcons[icon + 2], moveDescripts[description], moveDescripts[description + 1]));
            icon += 3;
         }
         description += 2;
      }

      return characterPowerList;
   }

  /**
   * Bar-row item: sets barTitle and fills icon1..icon3 by looking up each index in icons.
   */
  private MovesListItems getCharacterPower(
         String title,
         String moves,
         int buttonIndex1,
         int buttonIndex2,
         int buttonIndex3,
         String description1,
         String description2) {

      MovesListItems items = new MovesListItems();

      items.barTitle = title;
      items.moveTitle = moves;
      items.icon1 = icons[buttonIndex1];
      items.icon2 = icons[buttonIndex2];
      items.icon3 = icons[buttonIndex3];
      items.description1 = description1;
      items.description2 = description2;

      return items;
   }

  /**
   * Plain-row item: the same as the bar version but leaves barTitle unset.
   */
  private MovesListItems getCharacterPower(
         String moves,
         int buttonIndex1,
         int buttonIndex2,
         int buttonIndex3,
         String description1,
         String description2) {

      MovesListItems items = new MovesListItems();

      items.moveTitle = moves;
      items.icon1 = icons[buttonIndex1];
      items.icon2 = icons[buttonIndex2];
      items.icon3 = icons[buttonIndex3];
      items.description1 = description1;
      items.description2 = description2;

      return items;
   }

   /**
    * Additional-move item: its five indexes go to add1..add5 instead of icon1..icon3.
    */
   private MovesListItems getAdditionalCharacterPower(
           String moves,
           int buttonIndex1,
           int buttonIndex2,
           int buttonIndex3,
           int buttonIndex4,
           int buttonIndex5,
           String description1,
           String description2) {

      MovesListItems items = new MovesListItems();

      items.moveTitle = moves;
      items.add1 = icons[buttonIndex1];
      items.add2 = icons[buttonIndex2];
      items.add3 = icons[buttonIndex3];
      items.add4 = icons[buttonIndex4];
      items.add5 = icons[buttonIndex5];
      items.description1 = description1;
      items.description2 = description2;

      return items;
   }

   // Calling the refresh method
   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      // Another fragment may have flipped DisplayMoves.facingRight while this one was hidden, so
      // the rows are rebound when it is shown; the null check covers calls made before
      // onCreateView has created the adapter.
      if (isVisibleToUser) {
         if (characterPowerAdapter != null) {
            characterPowerAdapter.notifyDataSetChanged();
         }
      }
   }
}
