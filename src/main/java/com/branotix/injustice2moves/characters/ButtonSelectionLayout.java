/*
 * Builds the table of drawable resource IDs that move lists index into to draw inputs: fixed
 * direction and symbol icons interleaved with sixteen button icons for the console named in
 * default shared preferences under "pref_key_console". The constructor reads that preference.
 * getUserSelectedMoves then maps the saved layout file movessco.dat, one code per line, onto the
 * chosen console's icon family, and falls back to that console's default order when the file can't
 * be read. The constructor places those icons at fixed positions, and getIcons hands out the
 * finished table.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import com.branotix.injustice2moves.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Each instance rereads the preference and the file in its constructor, so a new instance is
 * needed to pick up a changed console or button layout.
 */
class ButtonSelectionLayout {
    /**
     * Holds 37 drawable IDs indexed by the small numbers that move tables use: 0 blank, 1–4
     * up/down/left/right, 5–12 plain buttons, 13 plus, 14 hold, 15 or, 16–23 comma buttons, and
     * 24–36 comma directions, diagonals and a lone comma.
     */
    private int[] icons;
    /**
     * Kept so getUserSelectedMoves can open the app-private layout file.
     */
    private FragmentActivity fragmentActivity;

    ButtonSelectionLayout(FragmentActivity userActivity) {
        // Assigned first because getUserSelectedMoves calls openFileInput through this field;
        // reordering these lines would leave it null during that call.
        this.fragmentActivity = userActivity;
        Context context = userActivity;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // An unset preference gives the empty string, which matches neither "Playstation" nor
        // "XBOX" and so selects the arcade icons.
        String value = sharedPref.getString("pref_key_console", "");
        // The returned slots are placed with some pairs swapped: icons[5..12] take userIcons
        // 0,1,3,2,5,4,6,7 and icons[16..23] take 8,9,11,10,13,12,14,15, so icons[7] is
        // userIcons[3] and icons[8] is userIcons[2].
        int[] userIcons  = getUserSelectedMoves(value);

        // Fixed direction/symbol icons mixed with the icons of the user's chosen buttons
        icons = new int[] {
                R.mipmap.blank,         //Blank
                R.mipmap.up,            //Up
                R.mipmap.down,          //Down
                R.mipmap.left,          //Left
                R.mipmap.right,         //Right
                userIcons[0],
                userIcons[1],
                userIcons[3],
                userIcons[2],
                userIcons[5],
                userIcons[4],
                userIcons[6],
                userIcons[7],
                R.mipmap.plus,          //+
                R.mipmap.hold,          //Hold
                R.mipmap.or,            //Or
                userIcons[8],
                userIcons[9],
                userIcons[11],
                userIcons[10],
                userIcons[13],
                userIcons[12],
                userIcons[14],
                userIcons[15],
                R.mipmap.up_comma,      //Up comma
                R.mipmap.down_comma,    //Down comma
                R.mipmap.left_comma,    //Left comma
                R.mipmap.right_comma,   //Right comma
                R.mipmap.left_up,       //Left Up
                R.mipmap.right_up,      //Right Up
                R.mipmap.left_down,     //Left Down
                R.mipmap.right_down,    //Right Down
                R.mipmap.left_up_comma, //Left Up comma
                R.mipmap.right_up_comma,//Right Up comma
                R.mipmap.left_down_comma,   //Left Down comma
                R.mipmap.right_down_comma, //Right down comma
                R.mipmap.comma          //comma
        };
    }

    /**
     * Returns 16 drawable IDs: slots 0–7 hold plain button icons and 8–15 their comma forms, so
     * slot k+8 pairs with slot k. Line n of movessco.dat, counted from 0, holds a code for
     * position n, and the console string picks which icon family the codes map into. If the file
     * can't be opened or read, the catch fills all 16 slots with that console's default order.
     */
    private int[] getUserSelectedMoves(String value) {
        int[] userIcons = new int[16];

        // The reader and the stream are both closed when the block ends, including when an
        // exception leaves it.
        try (FileInputStream fileInputStream = fragmentActivity.openFileInput("movessco.dat");
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream))) {

            String line;
            // Line counter that is also the slot written, so the first line fills slots 0 and 8.
            int i = 0;
            // Comparison is exact and case-sensitive; value is never null here because the
            // preference default is the empty string.
            if(value.equals("Playstation")) {
                while ((line = bufferedReader.readLine()) != null) {
                    // Codes "0" to "6" pick a button; any other line text, including blanks or
                    // stray spaces, falls to default. Example: a third line of "3" sets
                    // userIcons[2] to ps4_o and userIcons[10] to ps4_o_comma, which the
                    // constructor then puts at icons[8] and icons[19].
                    switch(line) {
                        case "0":
                            userIcons[i] = R.mipmap.ps4_s;
                            userIcons[i+8] = R.mipmap.ps4_s_comma;
                            break;
                        case "1":
                            userIcons[i] = R.mipmap.ps4_t;
                            userIcons[i+8] = R.mipmap.ps4_t_comma;
                            break;
                        case "2":
                            userIcons[i] = R.mipmap.ps4_x;
                            userIcons[i+8] = R.mipmap.ps4_x_comma;
                            break;
                        case "3":
                            userIcons[i] = R.mipmap.ps4_o;
                            userIcons[i+8] = R.mipmap.ps4_o_comma;
                            break;
                        case "4":
                            userIcons[i] = R.mipmap.r1;
                            userIcons[i+8] = R.mipmap.r1_comma;
                            break;
                        case "5":
                            userIcons[i] = R.mipmap.l1;
                            userIcons[i+8] = R.mipmap.l1_comma;
                            break;
                        case "6":
                            userIcons[i] = R.mipmap.l2;
                            userIcons[i+8] = R.mipmap.l2_comma;
                            break;
                        default:
                            userIcons[i] = R.mipmap.r2;
                            userIcons[i+8] = R.mipmap.r2_comma;
                            break;
                    }
                    // Advances once per line read, whatever its code.
                    i++;
                }
            } else if(value.equals("XBOX")) {
                // Same code-to-slot scheme as the PlayStation branch, using the Xbox icon family.
                while ((line = bufferedReader.readLine()) != null) {
                    switch(line) {
                        case "0":
                            userIcons[i] = R.mipmap.xboxone_x;
                            userIcons[i+8] = R.mipmap.xboxone_x_comma;
                            break;
                        case "1":
                            userIcons[i] = R.mipmap.xboxone_y;
                            userIcons[i+8] = R.mipmap.xboxone_y_comma;
                            break;
                        case "2":
                            userIcons[i] = R.mipmap.xboxone_a;
                            userIcons[i+8] = R.mipmap.xboxone_a_comma;
                            break;
                        case "3":
                            userIcons[i] = R.mipmap.xboxone_b;
                            userIcons[i+8] = R.mipmap.xboxone_b_comma;
                            break;
                        case "4":
                            userIcons[i] = R.mipmap.rb;
                            userIcons[i+8] = R.mipmap.rb_comma;
                            break;
                        case "5":
                            userIcons[i] = R.mipmap.lb;
                            userIcons[i+8] = R.mipmap.lb_comma;
                            break;
                        case "6":
                            userIcons[i] = R.mipmap.lt;
                            userIcons[i+8] = R.mipmap.lt_comma;
                            break;
                        default:
                            userIcons[i] = R.mipmap.rt;
                            userIcons[i+8] = R.mipmap.rt_comma;
                            break;
                    }
                    i++;
                }
            } else {
                // Any console value other than the two above uses the arcade icon family.
                while ((line = bufferedReader.readLine()) != null) {
                    switch(line) {
                        case "0":
                            userIcons[i] = R.mipmap.arcade_1;
                            userIcons[i+8] = R.mipmap.arcade_1_comma;
                            break;
                        case "1":
                            userIcons[i] = R.mipmap.arcade_2;
                            userIcons[i+8] = R.mipmap.arcade_2_comma;
                            break;
                        case "2":
                            userIcons[i] = R.mipmap.arcade_3;
                            userIcons[i+8] = R.mipmap.arcade_3_comma;
                            break;
                        case "3":
                            userIcons[i] = R.mipmap.arcade_4;
                            userIcons[i+8] = R.mipmap.arcade_4_comma;
                            break;
                        case "4":
                            userIcons[i] = R.mipmap.arcade_int;
                            userIcons[i+8] = R.mipmap.arcade_int_comma;
                            break;
                        case "5":
                            userIcons[i] = R.mipmap.arcade_thr;
                            userIcons[i+8] = R.mipmap.arcade_thr_comma;
                            break;
                        case "6":
                            userIcons[i] = R.mipmap.arcade_fs;
                            userIcons[i+8] = R.mipmap.arcade_fs_comma;
                            break;
                        default:
                            userIcons[i] = R.mipmap.arcade_mb;
                            userIcons[i+8] = R.mipmap.arcade_mb_comma;
                            break;
                    }
                    i++;
                }
            }

            line = bufferedReader.readLine();
            if (line != null) {
                userIcons[0] = Integer.parseInt(line);
                userIcons[1] = Integer.parseInt(bufferedReader.readLine());
                userIcons[2] = Integer.parseInt(bufferedReader.readLine());
                userIcons[3] = Integer.parseInt(bufferedReader.readLine());
                userIcons[4] = Integer.parseInt(bufferedReader.readLine());
                userIcons[5] = Integer.parseInt(bufferedReader.readLine());
                userIcons[6] = Integer.parseInt(bufferedReader.readLine());
                userIcons[7] = Integer.parseInt(bufferedReader.readLine());
            }

        } catch (IOException e) {
            // Reached when the file is missing (FileNotFoundException is an IOException) or a read
            // fails; slots set before the failure are overwritten, so the result is the console's
            // default layout.
            if(value.equals("Playstation")) {
                userIcons[0] = R.mipmap.ps4_s; //Square
                userIcons[1] = R.mipmap.ps4_t; //Triangle
                userIcons[2] = R.mipmap.ps4_x; //X
                userIcons[3] = R.mipmap.ps4_o; //O
                userIcons[4] = R.mipmap.r1; //R1
                userIcons[5] = R.mipmap.l1; //L1
                userIcons[6] = R.mipmap.l2; //L2
                userIcons[7] = R.mipmap.r2; //R2
                userIcons[8] = R.mipmap.ps4_s_comma; //Square Comma
                userIcons[9] = R.mipmap.ps4_t_comma; //Triangle comma
                userIcons[10] = R.mipmap.ps4_x_comma; //X comma
                userIcons[11] = R.mipmap.ps4_o_comma; //O comma
                userIcons[12] = R.mipmap.r1_comma; //R1 comma
                userIcons[13] = R.mipmap.l1_comma; //L1 comma
                userIcons[14] = R.mipmap.l2_comma; //L2 comma
                userIcons[15] = R.mipmap.r2_comma; //R2 comma
            } else if(value.equals("XBOX")) {
                userIcons[0] = R.mipmap.xboxone_x; //X
                userIcons[1] = R.mipmap.xboxone_y; //Y
                userIcons[2] = R.mipmap.xboxone_a; //A
                userIcons[3] = R.mipmap.xboxone_b; //B
                userIcons[4] = R.mipmap.rb; //RB
                userIcons[5] = R.mipmap.lb; //LB
                userIcons[6] = R.mipmap.lt; //LT
                userIcons[7] = R.mipmap.rt; //RT
                userIcons[8] = R.mipmap.xboxone_x_comma; //X comma
                userIcons[9] = R.mipmap.xboxone_y_comma; //Y comma
                userIcons[10] = R.mipmap.xboxone_a_comma; //A comma
                userIcons[11] = R.mipmap.xboxone_b_comma; //B comma
                userIcons[12] = R.mipmap.rb_comma; //RB comma
                userIcons[13] = R.mipmap.lb_comma; //LB comma
                userIcons[14] = R.mipmap.lt_comma; //LT comma
                userIcons[15] = R.mipmap.rt_comma; //RT comma

            } else {
                userIcons[0] = R.mipmap.arcade_1; //1
                userIcons[1] = R.mipmap.arcade_2; //2
                userIcons[2] = R.mipmap.arcade_3; //3
                userIcons[3] = R.mipmap.arcade_4; //4
                userIcons[4] = R.mipmap.arcade_int; //Interact
                userIcons[5] = R.mipmap.arcade_thr; //Throw
                userIcons[6] = R.mipmap.arcade_fs; //F-Swap
                userIcons[7] = R.mipmap.arcade_mb; //M-Bar
                userIcons[8] = R.mipmap.arcade_1_comma; //1 comma
                userIcons[9] = R.mipmap.arcade_2_comma; //2 comma
                userIcons[10] = R.mipmap.arcade_3_comma; //3 comma
                userIcons[11] = R.mipmap.arcade_4_comma; //4 comma
                userIcons[12] = R.mipmap.arcade_int_comma; //Interact comma
                userIcons[13] = R.mipmap.arcade_thr_comma; // Throw comma
                userIcons[14] = R.mipmap.arcade_fs_comma; //F-Swap comma
                userIcons[15] = R.mipmap.arcade_mb_comma; //M-Bar comma
            }
        }
        // A fresh array is allocated per call; in the fallback case, or when the file has eight
        // lines, every slot is set.
        return userIcons;
    }

    /**
     * Returns the field itself, not a copy, so a caller that writes into it changes the icons seen
     * by every other holder of this instance.
     */
    public int[] getIcons() {
        return icons;
    }
}
