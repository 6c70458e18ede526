/*
 * Loads saved custom combos from a file in the app's private storage and turns each one into a
 * MovesListItems row of up to 42 button icons. The constructor reads the console preference once
 * and builds the icons table, which maps each numeric code in the file to a mipmap resource. Both
 * read methods share that table, so a console change only shows once a new reader is made. The
 * file holds three lines per combo: a title, a damage value, then whitespace-separated codes.
 * readFromFile builds rows as stored, while readFromFileLeft first mirrors left and right
 * direction codes, and each returns a single instruction row when no combo was read.
 */
package com.branotix.injustice2moves.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.branotix.injustice2moves.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

class CustomCombosReader {

    /**
     * Name passed to Context.openFileInput, so the file is looked up in this app's private files
     * directory.
     */
    private String filename;
    private Context context;
    /**
     * Lookup table indexed by the codes stored in the file; index 0 is the blank icon, and the
     * read methods also treat code 0 as the first empty slot.
     */
    private int[] icons;

    CustomCombosReader(String filename, Context context) {
        this.filename = filename;
        this.context = context;

        // A missing preference gives an empty string, which getUserSelectedMoves maps to the
        // arcade icons like any other unknown value.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String console = prefs.getString("pref_key_console", "");
        int[] userSelectedMoves = getUserSelectedMoves(console);

        // Positions here are the on-disk codes, so reordering entries changes how every saved
        // combo renders: 0 blank, 1–4 up/down/left/right, 5–12 console buttons, 13 plus, 14 hold,
        // 15 or, 16–23 comma forms of the buttons, 24–27 comma forms of the directions, 28–35
        // diagonals and their comma forms, 36 comma. Button codes do not follow moveIcons order:
        // code 7 takes moveIcons[3] and code 8 takes moveIcons[2], codes 9 and 10 take [5] and
        // [4], and codes 18–21 repeat these swaps. On Xbox, for example, code 7 is B and code 9 is
        // LB.
        icons = new int[]{
                R.mipmap.blank,
                R.mipmap.up,
                R.mipmap.down,
                R.mipmap.left,
                R.mipmap.right,
                userSelectedMoves[0],
                userSelectedMoves[1],
                userSelectedMoves[3],
                userSelectedMoves[2],
                userSelectedMoves[5],
                userSelectedMoves[4],
                userSelectedMoves[6],
                userSelectedMoves[7],
                R.mipmap.plus,
                R.mipmap.hold,
                R.mipmap.or,
                userSelectedMoves[8],
                userSelectedMoves[9],
                userSelectedMoves[11],
                userSelectedMoves[10],
                userSelectedMoves[13],
                userSelectedMoves[12],
                userSelectedMoves[14],
                userSelectedMoves[15],
                R.mipmap.up_comma,
                R.mipmap.down_comma,
                R.mipmap.left_comma,
                R.mipmap.right_comma,
                R.mipmap.left_up,
                R.mipmap.right_up,
                R.mipmap.left_down,
                R.mipmap.right_down,
                R.mipmap.left_up_comma,
                R.mipmap.right_up_comma,
                R.mipmap.left_down_comma,
                R.mipmap.right_down_comma,
                R.mipmap.comma,


        };
    }

    /**
     * Returns 16 resource IDs for the chosen console. Slots 0–7 hold the plain buttons, bumpers
     * and triggers, and slots 8–15 hold the same buttons in the same order in their comma form.
     */
    private int[] getUserSelectedMoves(String console) {
        int[] moveIcons = new int[16];

        // Matching is exact and case-sensitive, so any other string, including the empty default,
        // falls through to the arcade set.
        switch (console) {
            case "XBOX":
                moveIcons[0] = R.mipmap.xboxone_x;
                moveIcons[1] = R.mipmap.xboxone_y;
                moveIcons[2] = R.mipmap.xboxone_a;
                moveIcons[3] = R.mipmap.xboxone_b;
                moveIcons[4] = R.mipmap.rb;
                moveIcons[5] = R.mipmap.lb;
                moveIcons[6] = R.mipmap.lt;
                moveIcons[7] = R.mipmap.rt;
                moveIcons[8] = R.mipmap.xboxone_x_comma;
                moveIcons[9] = R.mipmap.xboxone_y_comma;
                moveIcons[10] = R.mipmap.xboxone_a_comma;
                moveIcons[11] = R.mipmap.xboxone_b_comma;
                moveIcons[12] = R.mipmap.rb_comma;
                moveIcons[13] = R.mipmap.lb_comma;
                moveIcons[14] = R.mipmap.lt_comma;
                moveIcons[15] = R.mipmap.rt_comma;
                break;
            case "Playstation":
                moveIcons[0] = R.mipmap.ps4_s;
                moveIcons[1] = R.mipmap.ps4_t;
                moveIcons[2] = R.mipmap.ps4_x;
                moveIcons[3] = R.mipmap.ps4_o;
                moveIcons[4] = R.mipmap.r1;
                moveIcons[5] = R.mipmap.l1;
                moveIcons[6] = R.mipmap.l2;
                moveIcons[7] = R.mipmap.r2;
                moveIcons[8] = R.mipmap.ps4_s_comma;
                moveIcons[9] = R.mipmap.ps4_t_comma;
                moveIcons[10] = R.mipmap.ps4_x_comma;
                moveIcons[11] = R.mipmap.ps4_o_comma;
                moveIcons[12] = R.mipmap.r1_comma;
                moveIcons[13] = R.mipmap.l1_comma;
                moveIcons[14] = R.mipmap.l2_comma;
                moveIcons[15] = R.mipmap.r2_comma;
                break;
            default:
                moveIcons[0] = R.mipmap.arcade_1;
                moveIcons[1] = R.mipmap.arcade_2;
                moveIcons[2] = R.mipmap.arcade_3;
                moveIcons[3] = R.mipmap.arcade_4;
                moveIcons[4] = R.mipmap.arcade_int;
                moveIcons[5] = R.mipmap.arcade_thr;
                moveIcons[6] = R.mipmap.arcade_fs;
                moveIcons[7] = R.mipmap.arcade_mb;
                moveIcons[8] = R.mipmap.arcade_1_comma;
                moveIcons[9] = R.mipmap.arcade_2_comma;
                moveIcons[10] = R.mipmap.arcade_3_comma;
                moveIcons[11] = R.mipmap.arcade_4_comma;
                moveIcons[12] = R.mipmap.arcade_int_comma;
                moveIcons[13] = R.mipmap.arcade_thr_comma;
                moveIcons[14] = R.mipmap.arcade_fs_comma;
                moveIcons[15] = R.mipmap.arcade_mb_comma;
                break;
        }

        return moveIcons;

    }

    /**
     * Reads records of three lines until readLine returns null at the start of a record. If the
     * line count is not a multiple of three, null is passed for the missing damage or moves line.
     * An IOException, such as when the file has not been created yet, is printed and leaves the
     * list with the rows already added.
     */
    public List<MovesListItems> readFromFile() {
        List<MovesListItems> list = new ArrayList<>();
        int numberOfCombos = 0;
        try {
            FileInputStream fIn = context.openFileInput(filename);
            BufferedReader in = new BufferedReader(new InputStreamReader(fIn));

            String string;
            while ((string = in.readLine()) != null) {
                // Java evaluates arguments left to right, so the first readLine here is the damage
                // line and the second is the moves line; the loop condition already consumed the
                // title.
                list.add(getKombo(string, in.readLine(), in.readLine()));
                numberOfCombos++;
            }

            fIn.close();
        }  catch (IOException e) {
            e.printStackTrace();
        }

        // When no record was read, whether from an empty file or a failed open, one instruction
        // row is added, so a returned list always holds at least one row.
        if (numberOfCombos == 0) {
            list.add(instructions());
            return list;
        } else
            return list;
    }

    /**
     * Same reading loop and fallback as readFromFile, but each record goes through getKomboLeft so
     * horizontal directions come out mirrored.
     */
    public List<MovesListItems> readFromFileLeft() {
        List<MovesListItems> list = new ArrayList<>();
        int numberOfCombos = 0;
        try {
            FileInputStream fIn = context.openFileInput(filename);
            BufferedReader in = new BufferedReader(new InputStreamReader(fIn));

            String string;
            while ((string = in.readLine()) != null) {
                list.add(getKomboLeft(string, in.readLine(), in.readLine()));
                numberOfCombos++;
            }

            fIn.close();
        }  catch (IOException e) {
            e.printStackTrace();
        }

        if (numberOfCombos == 0) {
            list.add(instructions());
            return list;
        } else
            return list;
    }

    /**
     * Splits the moves line on runs of whitespace and uses each token as an index into icons for
     * the 42 slots. The line must therefore start with a code, hold at least 42 integer tokens and
     * keep each one within 0–36. Example: "1 3 13 5 0 …" gives up, left, plus and the first
     * console button, then blanks, with blank set to 4.
     */
    private MovesListItems getKombo(String title, String damage, String moves) {
        String movesString = moves;
        String[] movesArray = movesString.split("\\s+");
        Boolean breaker = false;

        MovesListItems items = new MovesListItems();

        try {
            items.moveTitle = title;
            items.damagePercentage = damage;

            items.icon1 = icons[Integer.parseInt(movesArray[0])];
            items.icon2 = icons[Integer.parseInt(movesArray[1])];
            items.icon3 = icons[Integer.parseInt(movesArray[2])];
            items.icon4 = icons[Integer.parseInt(movesArray[3])];
            items.icon5 = icons[Integer.parseInt(movesArray[4])];
            items.icon6 = icons[Integer.parseInt(movesArray[5])];
            items.icon7 = icons[Integer.parseInt(movesArray[6])];
            items.icon8 = icons[Integer.parseInt(movesArray[7])];
            items.icon9 = icons[Integer.parseInt(movesArray[8])];
            items.icon10 = icons[Integer.parseInt(movesArray[9])];
            items.icon11 = icons[Integer.parseInt(movesArray[10])];
            items.icon12 = icons[Integer.parseInt(movesArray[11])];
            items.icon13 = icons[Integer.parseInt(movesArray[12])];
            items.icon14 = icons[Integer.parseInt(movesArray[13])];
            items.icon15 = icons[Integer.parseInt(movesArray[14])];
            items.icon16 = icons[Integer.parseInt(movesArray[15])];
            items.icon17 = icons[Integer.parseInt(movesArray[16])];
            items.icon18 = icons[Integer.parseInt(movesArray[17])];
            items.icon19 = icons[Integer.parseInt(movesArray[18])];
            items.icon20 = icons[Integer.parseInt(movesArray[19])];
            items.icon21 = icons[Integer.parseInt(movesArray[20])];
            items.icon22 = icons[Integer.parseInt(movesArray[21])];
            items.icon23 = icons[Integer.parseInt(movesArray[22])];
            items.icon24 = icons[Integer.parseInt(movesArray[23])];
            items.icon25 = icons[Integer.parseInt(movesArray[24])];
            items.icon26 = icons[Integer.parseInt(movesArray[25])];
            items.icon27 = icons[Integer.parseInt(movesArray[26])];
            items.icon28 = icons[Integer.parseInt(movesArray[27])];
            items.icon29 = icons[Integer.parseInt(movesArray[28])];
            items.icon30 = icons[Integer.parseInt(movesArray[29])];
            items.icon31 = icons[Integer.parseInt(movesArray[30])];
            items.icon32 = icons[Integer.parseInt(movesArray[31])];
            items.icon33 = icons[Integer.parseInt(movesArray[32])];
            items.icon34 = icons[Integer.parseInt(movesArray[33])];
            items.icon35 = icons[Integer.parseInt(movesArray[34])];
            items.icon36 = icons[Integer.parseInt(movesArray[35])];
            items.icon37 = icons[Integer.parseInt(movesArray[36])];
            items.icon38 = icons[Integer.parseInt(movesArray[37])];
            items.icon39 = icons[Integer.parseInt(movesArray[38])];
            items.icon40 = icons[Integer.parseInt(movesArray[39])];
            items.icon41 = icons[Integer.parseInt(movesArray[40])];
            items.icon42 = icons[Integer.parseInt(movesArray[41])];

            // Scans every token for the first code 0 and stores its position as the first empty
            // slot; codes "2 4 0 …" give blank 2.
            for (int i = 0; i < movesArray.length; i++) {
                if (Integer.parseInt(movesArray[i]) == 0) {
                    items.blank = i;
                    breaker = true;
                    break;
                }
            }

            // When no token is 0, blank falls back to 42, one past the last icon slot.
            if (!breaker)
                items.blank = 42;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Before the lookup, swaps the left and right forms of each horizontal direction: 3 and 4, 26
     * and 27, and the diagonal pairs 28–29, 30–31, 32–33 and 34–35. Up, down and button codes pass
     * through unchanged. For "3 28 0 …" the row shows right, then right-up, then blanks, with
     * blank set to 2.
     */
    private MovesListItems getKomboLeft(String title, String damage, String moves) {
        String movesString = moves;
        String[] movesArray = movesString.split("\\s+");
        Boolean breaker = false;

        MovesListItems items = new MovesListItems();

        try {
            // The switch compares raw string tokens, so a token written as "03" is not mirrored
            // even though it still parses to 3. The loop breaks at the first 0, so only tokens up
            // to that point are mirrored and later ones are used as read.
            for (int i = 0; i < movesArray.length; i++) {
                // Mirror horizontal directions for the left-facing side
                switch (movesArray[i]) {
                    case "3":
                        movesArray[i] = "4";
                        break;
                    case "4":
                        movesArray[i] = "3";
                        break;
                    case "26":
                        movesArray[i] = "27";
                        break;
                    case "27":
                        movesArray[i] = "26";
                        break;
                    case "28":
                        movesArray[i] = "29";
                        break;
                    case "29":
                        movesArray[i] = "28";
                        break;
                    case "30":
                        movesArray[i] = "31";
                        break;
                    case "31":
                        movesArray[i] = "30";
                        break;
                    case "32":
                        movesArray[i] = "33";
                        break;
                    case "33":
                        movesArray[i] = "32";
                        break;
                    case "34":
                        movesArray[i] = "35";
                        break;
                    case "35":
                        movesArray[i] = "34";
                        break;
                }

                // The blank check runs on the token after mirroring; this is safe because no
                // mirrored pair involves 0.
                if (Integer.parseInt(movesArray[i]) == 0) {
                    items.blank = i;
                    breaker = true;
                    break;
                }
            }



            items.moveTitle = title;
            items.damagePercentage = damage;

            // The lookup reads the tokens rewritten above, so it has to come after the mirroring
            // loop.
            items.icon1 = icons[Integer.parseInt(movesArray[0])];
            items.icon2 = icons[Integer.parseInt(movesArray[1])];
            items.icon3 = icons[Integer.parseInt(movesArray[2])];
            items.icon4 = icons[Integer.parseInt(movesArray[3])];
            items.icon5 = icons[Integer.parseInt(movesArray[4])];
            items.icon6 = icons[Integer.parseInt(movesArray[5])];
            items.icon7 = icons[Integer.parseInt(movesArray[6])];
            items.icon8 = icons[Integer.parseInt(movesArray[7])];
            items.icon9 = icons[Integer.parseInt(movesArray[8])];
            items.icon10 = icons[Integer.parseInt(movesArray[9])];
            items.icon11 = icons[Integer.parseInt(movesArray[10])];
            items.icon12 = icons[Integer.parseInt(movesArray[11])];
            items.icon13 = icons[Integer.parseInt(movesArray[12])];
            items.icon14 = icons[Integer.parseInt(movesArray[13])];
            items.icon15 = icons[Integer.parseInt(movesArray[14])];
            items.icon16 = icons[Integer.parseInt(movesArray[15])];
            items.icon17 = icons[Integer.parseInt(movesArray[16])];
            items.icon18 = icons[Integer.parseInt(movesArray[17])];
            items.icon19 = icons[Integer.parseInt(movesArray[18])];
            items.icon20 = icons[Integer.parseInt(movesArray[19])];
            items.icon21 = icons[Integer.parseInt(movesArray[20])];
            items.icon22 = icons[Integer.parseInt(movesArray[21])];
            items.icon23 = icons[Integer.parseInt(movesArray[22])];
            items.icon24 = icons[Integer.parseInt(movesArray[23])];
            items.icon25 = icons[Integer.parseInt(movesArray[24])];
            items.icon26 = icons[Integer.parseInt(movesArray[25])];
            items.icon27 = icons[Integer.parseInt(movesArray[26])];
            items.icon28 = icons[Integer.parseInt(movesArray[27])];
            items.icon29 = icons[Integer.parseInt(movesArray[28])];
            items.icon30 = icons[Integer.parseInt(movesArray[29])];
            items.icon31 = icons[Integer.parseInt(movesArray[30])];
            items.icon32 = icons[Integer.parseInt(movesArray[31])];
            items.icon33 = icons[Integer.parseInt(movesArray[32])];
            items.icon34 = icons[Integer.parseInt(movesArray[33])];
            items.icon35 = icons[Integer.parseInt(movesArray[34])];
            items.icon36 = icons[Integer.parseInt(movesArray[35])];
            items.icon37 = icons[Integer.parseInt(movesArray[36])];
            items.icon38 = icons[Integer.parseInt(movesArray[37])];
            items.icon39 = icons[Integer.parseInt(movesArray[38])];
            items.icon40 = icons[Integer.parseInt(movesArray[39])];
            items.icon41 = icons[Integer.parseInt(movesArray[40])];
            items.icon42 = icons[Integer.parseInt(movesArray[41])];

            // breaker stays false only when the loop reached the end without meeting a 0, which
            // gives blank 42 as in getKombo.
            if (!breaker)
                items.blank = 42;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Placeholder row shown when there are no saved combos: its 42 slots all use icons[0], the
     * blank icon, and damage is empty. This method does not assign blank.
     */
    private MovesListItems instructions() {
        MovesListItems items = new MovesListItems();
        items.moveTitle = "Press and hold To create";
        items.damagePercentage = "";

        items.icon1 = icons[0];
        items.icon2 = icons[0];
        items.icon3 = icons[0];
        items.icon4 = icons[0];
        items.icon5 = icons[0];
        items.icon6 = icons[0];
        items.icon7 = icons[0];
        items.icon8 = icons[0];
        items.icon9 = icons[0];
        items.icon10 = icons[0];
        items.icon11 = icons[0];
        items.icon12 = icons[0];
        items.icon13 = icons[0];
        items.icon14 = icons[0];
        items.icon15 = icons[0];
        items.icon16 = icons[0];
        items.icon17 = icons[0];
        items.icon18 = icons[0];
        items.icon19 = icons[0];
        items.icon20 = icons[0];
        items.icon21 = icons[0];
        items.icon22 = icons[0];
        items.icon23 = icons[0];
        items.icon24 = icons[0];
        items.icon25 = icons[0];
        items.icon26 = icons[0];
        items.icon27 = icons[0];
        items.icon28 = icons[0];
        items.icon29 = icons[0];
        items.icon30 = icons[0];
        items.icon31 = icons[0];
        items.icon32 = icons[0];
        items.icon33 = icons[0];
        items.icon34 = icons[0];
        items.icon35 = icons[0];
        items.icon36 = icons[0];
        items.icon37 = icons[0];
        items.icon38 = icons[0];
        items.icon39 = icons[0];
        items.icon40 = icons[0];
        items.icon41 = icons[0];
        items.icon42 = icons[0];

        return items;
    }
}
