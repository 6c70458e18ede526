/*
 * Fills the TableLayout with id table_main with frame-data rows, each holding eight TextViews; the
 * first column has twice the layout weight of each of the other seven. One constructor takes the
 * rows as a flat string array, the other reads them from an asset file with one ';'-separated row
 * per line. In both, a row's leading code decides its style. Known section codes build a header
 * row with the section title and seven column labels in white. "a" builds a grey data row, and any
 * other code builds a white data row whose eight cells come from the values after the code. Rows
 * are only ever appended, so building twice on the same view repeats them.
 */
package com.branotix.injustice2moves.misc;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.branotix.injustice2moves.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CreateFrameData{

    public CreateFrameData(View v, String frameString){
        createMenu(v, frameString);
    }

    public CreateFrameData(View v, String[] categoryName){
        createMenu(v, categoryName);
    }

    private void createMenu(View v, String[] categoryName) {

        TableLayout tableMain = v.findViewById(R.id.table_main);
        // Converts 5 dp to pixels and rounds to nearest; at density 2.0 this is 5*2.0+0.5 = 10.5,
        // truncated to 10, and at density 1.5 it gives 8.
        int dp5 = (int) (5 * v.getResources().getDisplayMetrics().density + 0.5f);

        // param0 is the first column's layout params and param1 is shared by the other seven; a
        // single instance of each is reused for every cell in every row.
        TableRow.LayoutParams param0 = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 1f);
        TableRow.LayoutParams param1 = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, .5f);

        // Entries are variable width: a header code takes one slot and a data row takes nine (the
        // code plus eight values). For example ["bb", "a", v1..v8] builds a header from index 0,
        // then a data row from indices 1 to 9, and stops at 10.
        int listIndex = 0;
        // Every data code must be followed by eight more elements, or the indexing below throws
        // ArrayIndexOutOfBoundsException.
        while (listIndex < categoryName.length) {

            Boolean headerRow = false;
            TableRow tr = new TableRow(v.getContext());
            TextView cell0 = new TextView(v.getContext());
            TextView cell1 = new TextView(v.getContext());
            TextView cell2 = new TextView(v.getContext());
            TextView cell3 = new TextView(v.getContext());
            TextView cell4 = new TextView(v.getContext());
            TextView cell5 = new TextView(v.getContext());
            TextView cell6 = new TextView(v.getContext());
            TextView cell7 = new TextView(v.getContext());

            tr.setWeightSum(1f);

            // Only the exact codes listed below start header rows; matching is case-sensitive and
            // uses no trimming, unlike the file form.
            switch (categoryName[listIndex]){
                case "a":
                    // "a" only changes the background to grey; the row is still filled from the
                    // next eight values like any other data row.
                    tr.setBackgroundColor(Color.parseColor("#DBDBDB"));
                    break;
                case "jab":
                    tr.setBackgroundResource(R.drawable.frame_data_blk_gradient);
                    cell0.setText(R.string.fd_jump);
                    headerRow = true;
                    break;
                case "tb":
                    tr.setBackgroundResource(R.drawable.frame_data_blk_gradient);
                    cell0.setText(R.string.fd_throw);
                    headerRow = true;
                    break;
                case "bcb":
                    tr.setBackgroundResource(R.drawable.frame_data_blk_gradient);
                    cell0.setText(R.string.fd_bounce);
                    headerRow = true;
                    break;
                case "qeb":
                    tr.setBackgroundResource(R.drawable.frame_data_blk_gradient);
                    cell0.setText(R.string.fd_escape);
                    headerRow = true;
                    break;
                case "bb":
                    tr.setBackgroundResource(R.drawable.frame_data_gradient);
                    cell0.setText(R.string.fd_basic);
                    headerRow = true;
                    break;
                case "cb":
                    tr.setBackgroundResource(R.drawable.frame_data_gradient);
                    cell0.setText(R.string.fd_combo);
                    headerRow = true;
                    break;
                case "sb":
                    tr.setBackgroundResource(R.drawable.frame_data_gradient);
                    cell0.setText(R.string.fd_special);
                    headerRow = true;
                    break;
                case "smb":
                    tr.setBackgroundResource(R.drawable.frame_data_blk_gradient);
                    cell0.setText(R.string.fd_super);
                    headerRow = true;
                    break;
                case "pb":
                    tr.setBackgroundResource(R.drawable.frame_data_gradient);
                    cell0.setText(R.string.fd_power);
                    headerRow = true;
                    break;
                case "cpb":
                    tr.setBackgroundResource(R.drawable.frame_data_blk_gradient);
                    cell0.setText(R.string.fd_cpower);
                    headerRow = true;
                    break;
                // Any code not listed, including a value that may itself be meaningful, becomes a
                // white data row; the code itself is never shown.
                default:
                    tr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    break;
            }

            if (headerRow){
                cell1.setText(R.string.fd_mt);
                cell2.setText(R.string.fd_su);
                cell3.setText(R.string.fd_ac);
                cell4.setText(R.string.fd_re);
                cell5.setText(R.string.fd_ba);
                cell6.setText(R.string.fd_ha);
                cell7.setText(R.string.fd_ca);

                cell0.setTextColor(Color.WHITE);
                cell1.setTextColor(Color.WHITE);
                cell2.setTextColor(Color.WHITE);
                cell3.setTextColor(Color.WHITE);
                cell4.setTextColor(Color.WHITE);
                cell5.setTextColor(Color.WHITE);
                cell6.setTextColor(Color.WHITE);
                cell7.setTextColor(Color.WHITE);
                // A header consumes only its code slot.
                listIndex++;
            }
            else{
                cell0.setText(categoryName[listIndex+1]);
                cell1.setText(categoryName[listIndex+2]);
                cell2.setText(categoryName[listIndex+3]);
                cell3.setText(categoryName[listIndex+4]);
                cell4.setText(categoryName[listIndex+5]);
                cell5.setText(categoryName[listIndex+6]);
                cell6.setText(categoryName[listIndex+7]);
                cell7.setText(categoryName[listIndex+8]);

                cell0.setTextColor(Color.BLACK);
                cell1.setTextColor(Color.BLACK);
                cell2.setTextColor(Color.BLACK);
                cell3.setTextColor(Color.BLACK);
                cell4.setTextColor(Color.BLACK);
                cell5.setTextColor(Color.BLACK);
                cell6.setTextColor(Color.BLACK);
                cell7.setTextColor(Color.BLACK);
                // Skips the code and its eight values to land on the next entry's code.
                listIndex = listIndex + 9;
            }
            // The first cell gets only left padding, and the others get padding on both left and
            // right.
            cell0.setPadding(dp5, 0, 0, 0);
            cell1.setPadding(dp5, 0, dp5, 0);
            cell2.setPadding(dp5, 0, dp5, 0);
            cell3.setPadding(dp5, 0, dp5, 0);
            cell4.setPadding(dp5, 0, dp5, 0);
            cell5.setPadding(dp5, 0, dp5, 0);
            cell6.setPadding(dp5, 0, dp5, 0);
            cell7.setPadding(dp5, 0, dp5, 0);
            cell0.setLayoutParams(param0);
            cell1.setLayoutParams(param1);
            cell2.setLayoutParams(param1);
            cell3.setLayoutParams(param1);
            cell4.setLayoutParams(param1);
            cell5.setLayoutParams(param1);
            cell6.setLayoutParams(param1);
            cell7.setLayoutParams(param1);
            tr.addView(cell0);
            tr.addView(cell1);
            tr.addView(cell2);
            tr.addView(cell3);
            tr.addView(cell4);
            tr.addView(cell5);
            tr.addView(cell6);
            tr.addView(cell7);
            // Each finished row is added at the end of the table, in input order.
            tableMain.addView(tr);
        }
    }

    /**
     * Same row building as the array form, except that every line is exactly one row. A header
     * line may carry extra fields, which are ignored, and a data line needs at least nine fields.
     */
    private void createMenu(View v, String frameString){

        TableLayout tableMain = v.findViewById(R.id.table_main);
        int dp5 = (int) (5 * v.getResources().getDisplayMetrics().density + 0.5f);

        TableRow.LayoutParams param0 = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 1f);
        TableRow.LayoutParams param1 = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 0.5f);

        AssetManager assetManager = v.getContext().getAssets();

        String line = "";
        // try-with-resources closes the reader and the stream on every path. A missing asset or a
        // read error is printed and swallowed, and any rows added before the error stay in the
        // table.
        try (InputStream input = assetManager.open(frameString);
             BufferedReader reader = new BufferedReader(new InputStreamReader(input))) {

            while ((line = reader.readLine()) != null) {

                Boolean headerRow = false;
                // String.split drops trailing empty strings, so a data line whose last columns are
                // blank yields fewer than nine fields. Such a line, or an empty line (which yields
                // [""]), makes arr[1..8] throw ArrayIndexOutOfBoundsException, which the
                // IOException handler does not catch.
                String[] arr = line.split(";");
                TableRow tr = new TableRow(v.getContext());
                TextView cell0 = new TextView(v.getContext());
                TextView cell1 = new TextView(v.getContext());
                TextView cell2 = new TextView(v.getContext());
                TextView cell3 = new TextView(v.getContext());
                TextView cell4 = new TextView(v.getContext());
                TextView cell5 = new TextView(v.getContext());
                TextView cell6 = new TextView(v.getContext());
                TextView cell7 = new TextView(v.getContext());

                tr.setWeightSum(1f);
                // Only the code is trimmed; the cell values below keep any spaces around the
                // separators.
                String cellName = arr[0].trim();
                switch (cellName) {
                    case "a":
                        tr.setBackgroundColor(Color.parseColor("#DBDBDB"));
                        break;
                    case "jab":
                        tr.setBackgroundResource(R.drawable.frame_data_blk_gradient);
                        cell0.setText(R.string.fd_jump);
                        headerRow = true;
                        break;
                    case "tb":
                        tr.setBackgroundResource(R.drawable.frame_data_blk_gradient);
                        cell0.setText(R.string.fd_throw);
                        headerRow = true;
                        break;
                    case "bcb":
                        tr.setBackgroundResource(R.drawable.frame_data_blk_gradient);
                        cell0.setText(R.string.fd_bounce);
                        headerRow = true;
                        break;
                    case "qeb":
                        tr.setBackgroundResource(R.drawable.frame_data_blk_gradient);
                        cell0.setText(R.string.fd_escape);
                        headerRow = true;
                        break;
                    case "bb":
                        tr.setBackgroundResource(R.drawable.frame_data_gradient);
                        cell0.setText(R.string.fd_basic);
                        headerRow = true;
                        break;
                    case "cb":
                        tr.setBackgroundResource(R.drawable.frame_data_gradient);
                        cell0.setText(R.string.fd_combo);
                        headerRow = true;
                        break;
                    case "sb":
                        tr.setBackgroundResource(R.drawable.frame_data_gradient);
                        cell0.setText(R.string.fd_special);
                        headerRow = true;
                        break;
                    case "smb":
                        tr.setBackgroundResource(R.drawable.frame_data_blk_gradient);
                        cell0.setText(R.string.fd_super);
                        headerRow = true;
                        break;
                    case "pb":
                        tr.setBackgroundResource(R.drawable.frame_data_gradient);
                        cell0.setText(R.string.fd_power);
                        headerRow = true;
                        break;
                    case "cpb":
                        tr.setBackgroundResource(R.drawable.frame_data_blk_gradient);
                        cell0.setText(R.string.fd_cpower);
                        headerRow = true;
                        break;
                    default:
                        tr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        break;
                }

                if (headerRow) {
                    cell1.setText(R.string.fd_mt);
                    cell2.setText(R.string.fd_su);
                    cell3.setText(R.string.fd_ac);
                    cell4.setText(R.string.fd_re);
                    cell5.setText(R.string.fd_ba);
                    cell6.setText(R.string.fd_ha);
                    cell7.setText(R.string.fd_ca);

                    cell0.setTextColor(Color.WHITE);
                    cell1.setTextColor(Color.WHITE);
                    cell2.setTextColor(Color.WHITE);
                    cell3.setTextColor(Color.WHITE);
                    cell4.setTextColor(Color.WHITE);
                    cell5.setTextColor(Color.WHITE);
                    cell6.setTextColor(Color.WHITE);
                    cell7.setTextColor(Color.WHITE);
                } else {
                    // Fields 1 to 8 fill the eight cells; for example "a;Jab;7;..." puts "Jab" in
                    // the first cell of a grey row.
                    cell0.setText(arr[1]);
                    cell1.setText(arr[2]);
                    cell2.setText(arr[3]);
                    cell3.setText(arr[4]);
                    cell4.setText(arr[5]);
                    cell5.setText(arr[6]);
                    cell6.setText(arr[7]);
                    cell7.setText(arr[8]);

                    cell0.setTextColor(Color.BLACK);
                    cell1.setTextColor(Color.BLACK);
                    cell2.setTextColor(Color.BLACK);
                    cell3.setTextColor(Color.BLACK);
                    cell4.setTextColor(Color.BLACK);
                    cell5.setTextColor(Color.BLACK);
                    cell6.setTextColor(Color.BLACK);
                    cell7.setTextColor(Color.BLACK);
                }
                cell0.setPadding(dp5, 0, 0, 0);
                cell1.setPadding(dp5, 0, dp5, 0);
                cell2.setPadding(dp5, 0, dp5, 0);
                cell3.setPadding(dp5, 0, dp5, 0);
                cell4.setPadding(dp5, 0, dp5, 0);
                cell5.setPadding(dp5, 0, dp5, 0);
                cell6.setPadding(dp5, 0, dp5, 0);
                cell7.setPadding(dp5, 0, dp5, 0);
                cell0.setLayoutParams(param0);
                cell1.setLayoutParams(param1);
                cell2.setLayoutParams(param1);
                cell3.setLayoutParams(param1);
                cell4.setLayoutParams(param1);
                cell5.setLayoutParams(param1);
                cell6.setLayoutParams(param1);
                cell7.setLayoutParams(param1);
                tr.addView(cell0);
                tr.addView(cell1);
                tr.addView(cell2);
                tr.addView(cell3);
                tr.addView(cell4);
                tr.addView(cell5);
                tr.addView(cell6);
                tr.addView(cell7);
                tableMain.addView(tr);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
