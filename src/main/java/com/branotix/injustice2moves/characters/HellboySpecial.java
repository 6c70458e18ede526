/*
 * Builds the special-attack page for one character as a vertical list. It has parallel
 * right-facing and left-facing row lists that a SpecialAttacksAdapter shows according to the
 * static DisplayMoves.facingRight flag. Each builder walks the move titles and consumes a flat
 * table of icon positions. Rows listed in addMoves take 5 positions, the superMove row takes 3,
 * and every other row takes 9. A tap on any row flips the shared flag and rebinds the list, and
 * becoming visible rebinds it too.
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

public class HellboySpecial extends Fragment {

	/**
	 * Icon resource table from ButtonSelectionLayout; each imageIconId value is a position in it,
	 * so it must be filled before getSpecialAttacks and getSpecialAttacksLeft run.
	 */
	private int[] icons;
	private SpecialAttacksAdapter specialAttacksAdapter;
	/**
	 * Ascending title indices of the five-icon rows. The list below matches exactly the rows whose
	 * title starts with "•".
	 */
	private int[] addMoves;
	/**
	 * Title index of the single three-icon row.
	 */
	private int superMove;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_hellboy);

		TextView textView = getActivity().findViewById(R.id.character_title);
		textView.setText(character.toUpperCase());

		// Built only for what its constructor does; the reference is not kept.
		new CheckFavorite(getContext(), getActivity(), character);

		ButtonSelectionLayout buttonSelectionLayout = new ButtonSelectionLayout(getActivity());
		// This must come before the adapter is built, because both list builders index into icons.
		icons = buttonSelectionLayout.getIcons();

		LinearLayoutManager HorizontalLayout = new LinearLayoutManager(getActivity());
		RecyclerView recyclerView = view.findViewById(R.id.character_recycler_view);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(HorizontalLayout);

		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration( recyclerView.getContext(),
				HorizontalLayout.getOrientation());
		dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
		recyclerView.addItemDecoration(dividerItemDecoration);

		// The loops read addMoves[0] without a length check, so this array must hold at least one
		// entry, and its values must rise to match titles in order.
		addMoves = new int[] { 1, 2, 3, 5, 7, 9, 11, 12, 13, 14, 16, 17, 18, 19, 21, 22, 23, 24, 26, 27, 29,};
		// 32 is the last of the 33 titles, the only row built with three icons.
		superMove = 32;

		// Both directions are built once. Later flips only need notifyDataSetChanged, not a
		// rebuild.
		specialAttacksAdapter = new SpecialAttacksAdapter(getSpecialAttacks(), getSpecialAttacksLeft(),
				addMoves, superMove);

		recyclerView.setAdapter(specialAttacksAdapter);

		
		//flip between player 1 facing right and player 2 facing left and visa versa
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

			@Override
			public void onItemClick(View view, int position) {


				ImageView imageView = getActivity().findViewById(R.id.facing_direction);

				// The flag is static on DisplayMoves and shared with other pages. Each tap inverts
				// it, updates the indicator image in the activity layout, and rebinds every row.
				if (DisplayMoves.facingRight){
					DisplayMoves.facingRight = false;
					imageView.setImageResource(R.mipmap.player_facing_left);
					specialAttacksAdapter.notifyDataSetChanged();
				} else {
					DisplayMoves.facingRight = true;
					imageView.setImageResource(R.mipmap.player_facing_right);
					specialAttacksAdapter.notifyDataSetChanged();
				}
			}
		}));

		return view;
	}

	/**
	 * Builds the right-facing rows by pairing each title with the next 5, 3 or 9 icon positions
	 * from imageIconId.
	 */
	private List<MovesListItems> getSpecialAttacks(){

		List<MovesListItems> data = new ArrayList<>();

		// 33 titles, indices 0 to 32, and the trailing comments mark every fifth index. Inserting
		// or removing a title means updating addMoves, superMove and both icon tables together.
		final String[] specialAttacksStrings = new String[]{
				"Devil's Revolver",
				"• Delay",
				"• Cancel",
				"• Meter Burn",
				"Up Devil's Revolver",
				"• Meter Burn",
				"Devil's Shoulder",
				"• Meter Burn",
				"Hand of God",
				"• Meter Burn",
				"Fist of Doom",
				"• (Air) Away Cancel",
				"• (Air) Forward Cancel",
				"• (Air) Cancel",
				"• Meter Burn",
				"Close Fist of Doom",   //15
				"• (Air) Away Cancel",
				"• (Air) Forward Cancel",
				"• (Air) Cancel",
				"• Meter Burn",
				"Far Fist of Doom",     //20
				"• (Air) Away Cancel",
				"• (Air) Forward Cancel",
				"• (Air) Cancel",
				"• Meter Burn",
				"(Air) Fist of Doom",   //25
				"• (Air) Cancel",
				"• Meter Burn",
				"Doom Fury",
				"• Meter Burn",
				"(Air) Dash Away",      //30
				"(Air) Dash Forward",
				"Final Resting Place"

		};
		
		// The length must equal the sum of the row widths. There are 11 nine-icon rows (0, 4, 6,
		// 8, 10, 15, 20, 25, 28, 30, 31), 21 five-icon rows and 1 three-icon row, so 99 + 105 + 3
		// = 207 entries, numbered 0 to 206.
		final int[] imageIconId = new int[]{

				0,          //0
				0,          //1
				0,          //2
				0,          //3
				0,          //4
				0,          //5
                3,          //6
				4,          //7
				5,			//8
				0,          //9
				0,          //10
				0,          //11
				14,         //12
				5,          //13
				4,          //14
				4,          //15
				15,			//16
				3,          //17
				3,          //18
				0,          //19
				0,          //20
				0,          //21
				0,          //22
				12,         //23
				0,          //24
				0,          //25
				0,          //26
				0,          //27
				0,          //28
				0,          //29
				2,          //30
				3,          //31
				5,			//32
                0,          //33
				0,          //34
				0,          //35
				0,          //36
				12,          //37
				0,          //38
				0,          //39
				0,          //40
				0,          //41
				0,          //42
				0,          //43
				3,          //44
				4,          //45
				6,			//46
                0,          //47
				0,          //48
				0,          //49
				0,          //50
				12,          //51
				0,          //52
				0,          //53
				0,          //54
				0,          //55
				0,          //56
				0,          //57
				2,          //58
				3,          //59
				6,			//60
                0,          //61
				0,          //62
				0,          //63
				0,          //64
				12,          //65
				0,          //66
				0,          //67
				0,          //68
				0,          //69
				0,          //70
				0,          //71
				2,          //72
				4,          //73
				8,			//74
                0,          //75
				0,          //76
				0,          //77
				3,          //78
				3,          //79
				0,          //80
				0,          //81
				0,          //82
				4,          //83
				4,          //84
				0,          //85
				0,          //86
				0,          //87
				0,          //88
				1,          //89
				0,          //90
				0,          //91
				0,          //92
				0,          //93
				12,          //94
				0,          //95
				0,          //96
				0,          //97
				0,          //98
				0,          //99
				2,          //100
				4,          //101
				8,			//102
				3,          //103
				0,          //104
				0,          //105
				0,          //106
				3,          //107
				3,          //108
				0,          //109
				0,          //110
				0,          //111
				4,          //112
				4,          //113
				0,          //114
				0,          //115
				0,          //116
				0,          //117
				1,          //118
				0,          //119
				0,          //120
				0,          //121
				0,          //122
				12,          //123
				0,          //124
				0,          //125
				0,          //126
				0,          //127
				0,          //128
				2,          //129
				4,          //130
				8,			//131
                4,          //132
				0,          //133
				0,          //134
				0,          //135
				3,          //136
				3,          //137
				0,          //138
				0,          //139
				0,          //140
				4,          //141
				4,          //142
				0,          //143
				0,          //144
				0,          //145
				0,          //146
				1,          //147
				0,          //148
				0,          //149
				0,          //150
				0,          //151
				12,          //152
				0,          //153
				0,          //154
				0,          //155
				0,          //156
				0,          //157
				0,          //158
				2,          //159
				4,          //160
				8,			//161
                0,          //162
				0,          //163
				0,          //164
				0,          //165
				1,          //166
				0,          //167
				0,          //168
				0,          //169
				0,          //170
				12,          //171
				0,          //172
				0,          //173
				0,          //174
				0,          //175
				0,          //176
				2,          //177
				3,          //178
				4,          //179
				8,			//180
                0,          //181
				0,          //182
				0,          //183
				0,          //184
				12,          //185
				0,          //186
				0,          //187
				0,          //188
				0,          //189
				0,          //190
				0,          //191
				0,          //192
				3,          //193
				3,          //194
				0,          //195
				0,          //196
				0,          //197
				0,          //198
				0,          //199
				0,          //200
				0,          //201
				4,          //202
				4,          //203
				11,          //204
				13,          //205
				12,			//206

		};

		int c = 0; 			//index into addMoves
		// d is the next unread slot in imageIconId and grows by the width of each row built.
		int d = 0;

		for (int i=0; i<specialAttacksStrings.length; i++){

			// Trace: i=0 is not in addMoves, so it takes slots 0 to 8 and d becomes 9. Then i=1, 2
			// and 3 match and take slots 9 to 13, 14 to 18 and 19 to 23, and i=4 starts at slot
			// 24.
			if (i == addMoves[c]){
				MovesListItems Special = getAdditionalMoveAttacks(
						specialAttacksStrings[i],
						imageIconId[d], imageIconId[d+1], imageIconId[d+2],
						imageIconId[d+3], imageIconId[d+4]);
				data.add(Special);
				d+=5;
				// c halts at the last index, so addMoves[c] stays 29. Titles 30 to 32 then fall
				// through to the other branches instead of reading past the array.
				if (c < addMoves.length-1){
					c++;
				}

			} else if (i == superMove){

				// Reached only at i=32, after the add check fails, using slots 204 to 206, which
				// brings d to exactly 207.
				MovesListItems Special = getSpecialAttacks(
						specialAttacksStrings[i],
						imageIconId[d], imageIconId[d+1], imageIconId[d+2]);
				data.add(Special);
				d+=3;

			} else {
				// Nine-icon row. For example, title 31 uses slots 195 to 203, with a 3 in slots
				// 202 and 203.
				MovesListItems Special = getSpecialAttacks(
						specialAttacksStrings[i],
						imageIconId[d], imageIconId[d+1], imageIconId[d+2],
						imageIconId[d+3], imageIconId[d+4], imageIconId[d+5],
						imageIconId[d+6], imageIconId[d+7], imageIconId[d+8]);
				data.add(Special);
				d+=9;
			}
		}

		return data;
	}

	/**
	 * Same walk as getSpecialAttacks over the same titles. Only the icon table differs, so
	 * left-facing rows can show different icons.
	 */
	private List<MovesListItems> getSpecialAttacksLeft(){

		List<MovesListItems> data = new ArrayList<>();

		final String[] specialAttacksStrings = new String[]{
				"Devil's Revolver",
				"• Delay",
				"• Cancel",
				"• Meter Burn",
				"Up Devil's Revolver",
				"• Meter Burn",
				"Devil's Shoulder",
				"• Meter Burn",
				"Hand of God",
				"• Meter Burn",
				"Fist of Doom",
				"• (Air) Away Cancel",
				"• (Air) Forward Cancel",
				"• (Air) Cancel",
				"• Meter Burn",
				"Close Fist of Doom",   //15
				"• (Air) Away Cancel",
				"• (Air) Forward Cancel",
				"• (Air) Cancel",
				"• Meter Burn",
				"Far Fist of Doom",     //20
				"• (Air) Away Cancel",
				"• (Air) Forward Cancel",
				"• (Air) Cancel",
				"• Meter Burn",
				"(Air) Fist of Doom",   //25
				"• (Air) Cancel",
				"• Meter Burn",
				"Doom Fury",
				"• Meter Burn",
				"(Air) Dash Away",      //30
				"(Air) Dash Forward",
				"Final Resting Place"

		};

		// Matches the right-facing table except that several rows trade entries of 3 and 4. For
		// example, slots 6 and 7 hold 4, 3 here against 3, 4 on the right, and slot 31 holds 4
		// against 3.
		final int[] imageIconId = new int[]{

				0,          //0
				0,          //1
				0,          //2
				0,          //3
				0,          //4
				0,          //5
				4,          //6
				3,          //7
				5,			//8
				0,          //9
				0,          //10
				0,          //11
				14,         //12
				5,          //13
				4,          //14
				4,          //15
				15,			//16
				3,          //17
				3,          //18
				0,          //19
				0,          //20
				0,          //21
				0,          //22
				12,         //23
				0,          //24
				0,          //25
				0,          //26
				0,          //27
				0,          //28
				0,          //29
				2,          //30
				4,          //31
				5,			//32
				0,          //33
				0,          //34
				0,          //35
				0,          //36
				12,          //37
				0,          //38
				0,          //39
				0,          //40
				0,          //41
				0,          //42
				0,          //43
				4,          //44
				3,          //45
				6,			//46
				0,          //47
				0,          //48
				0,          //49
				0,          //50
				12,          //51
				0,          //52
				0,          //53
				0,          //54
				0,          //55
				0,          //56
				0,          //57
				2,          //58
				4,          //59
				6,			//60
				0,          //61
				0,          //62
				0,          //63
				0,          //64
				12,          //65
				0,          //66
				0,          //67
				0,          //68
				0,          //69
				0,          //70
				0,          //71
				2,          //72
				3,          //73
				8,			//74
				0,          //75
				0,          //76
				0,          //77
				4,          //78
				4,          //79
				0,          //80
				0,          //81
				0,          //82
				3,          //83
				3,          //84
				0,          //85
				0,          //86
				0,          //87
				0,          //88
				1,          //89
				0,          //90
				0,          //91
				0,          //92
				0,          //93
				12,          //94
				0,          //95
				0,          //96
				0,          //97
				0,          //98
				0,          //99
				2,          //100
				3,          //101
				8,			//102
				4,          //103
				0,          //104
				0,          //105
				0,          //106
				4,          //107
				4,          //108
				0,          //109
				0,          //110
				0,          //111
				3,          //112
				3,          //113
				0,          //114
				0,          //115
				0,          //116
				0,          //117
				1,          //118
				0,          //119
				0,          //120
				0,          //121
				0,          //122
				12,          //123
				0,          //124
				0,          //125
				0,          //126
				0,          //127
				0,          //128
				2,          //129
				3,          //130
				8,			//131
				3,          //132
				0,          //133
				0,          //134
				0,          //135
				4,          //136
				4,          //137
				0,          //138
				0,          //139
				0,          //140
				3,          //141
				3,          //142
				0,          //143
				0,          //144
				0,          //145
				0,          //146
				1,          //147
				0,          //148
				0,          //149
				0,          //150
				0,          //151
				12,          //152
				0,          //153
				0,          //154
				0,          //155
				0,          //156
				0,          //157
				0,          //158
				2,          //159
				3,          //160
				8,			//161
				0,          //162
				0,          //163
				0,          //164
				0,          //165
				1,          //166
				0,          //167
				0,          //168
				0,          //169
				0,          //170
				12,          //171
				0,          //172
				0,          //173
				0,          //174
				0,          //175
				0,          //176
				2,          //177
				4,          //178
				3,          //179
				8,			//180
				0,          //181
				0,          //182
				0,          //183
				0,          //184
				12,          //185
				0,          //186
				0,          //187
				0,          //188
				0,          //189
				0,          //190
				0,          //191
				0,          //192
				4,          //193
				4,          //194
				0,          //195
				0,          //196
				0,          //197
				0,          //198
				0,          //199
				0,          //200
				0,          //201
				3,          //202
				3,          //203
				11,          //204
				13,          //205
				12,			//206

		};

		int c = 0; 			//index into addMoves
		int d = 0;

		for (int i=0; i<specialAttacksStrings.length; i++){

			if (i == addMoves[c]){
				MovesListItems Special = getAdditionalMoveAttacks(
						specialAttacksStrings[i],
						imageIconId[d], imageIconId[d+1], imageIconId[d+2],
						imageIconId[d+3], imageIconId[d+4]);
				data.add(Special);
				d+=5;
				if (c < addMoves.length-1){
					c++;
				}

			} else if (i == superMove){

				MovesListItems Special = getSpecialAttacks(
						specialAttacksStrings[i],
						imageIconId[d], imageIconId[d+1], imageIconId[d+2]);
				data.add(Special);
				d+=3;

			} else {
				MovesListItems Special = getSpecialAttacks(
						specialAttacksStrings[i],
						imageIconId[d], imageIconId[d+1], imageIconId[d+2],
						imageIconId[d+3], imageIconId[d+4], imageIconId[d+5],
						imageIconId[d+6], imageIconId[d+7], imageIconId[d+8]);
				data.add(Special);
				d+=9;
			}
		}

		return data;
	}

	/**
	 * Three-icon row: resolves each position through icons. An index outside icons throws. No
	 * descriptions are set on special rows.
	 */
	private MovesListItems getSpecialAttacks (  String ab,
												  int icon1, int icon2, int icon3){

		MovesListItems item = new MovesListItems();
		item.moveTitle = ab;
		item.icon1 = icons[icon1];
		item.icon2 = icons[icon2];
		item.icon3 = icons[icon3];
		return item;
	}

	/**
	 * Five-icon row: fills the add1 to add5 slots rather than the icon slots, so the adapter can
	 * tell these rows apart.
	 */
	private MovesListItems getAdditionalMoveAttacks (  String ab,
														 int icon1, int icon2, int icon3, int icon4, int icon5){
		MovesListItems item = new MovesListItems();
		item.moveTitle = ab;
		item.add1 = icons[icon1];
		item.add2 = icons[icon2];
		item.add3 = icons[icon3];
		item.add4 = icons[icon4];
		item.add5 = icons[icon5];

		return  item;
	}

	/**
	 * Nine-icon row: resolves positions in order into icon1 to icon9.
	 */
	private MovesListItems getSpecialAttacks (  String ab,
												  int icon1, int icon2, int icon3,
												  int icon4, int icon5, int icon6,
												  int icon7, int icon8, int icon9){

		MovesListItems item = new MovesListItems();
		item.moveTitle = ab;
		item.icon1 = icons[icon1];
		item.icon2 = icons[icon2];
		item.icon3 = icons[icon3];
		item.icon4 = icons[icon4];
		item.icon5 = icons[icon5];
		item.icon6 = icons[icon6];
		item.icon7 = icons[icon7];
		item.icon8 = icons[icon8];
		item.icon9 = icons[icon9];

		return item;
	}

	
	// refresh the list when this page becomes visible
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// The adapter is null before onCreateView. Rebinding on visibility shows a facing flag
		// changed on another page.
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && specialAttacksAdapter!=null)
			specialAttacksAdapter.notifyDataSetChanged();
	}

}
