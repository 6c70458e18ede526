/*
 * Lists a character's saved custom combos in a RecyclerView and lets a long press create, edit or
 * delete one. Rows come from data or dataLeft according to DisplayMoves.facingRight. Each row
 * shows a title, a damage text and up to 42 icons, with later rows of icons hidden by the item's
 * blank count. Create and edit start the CreateCustomCombo screen with the character and the row
 * position. Delete rewrites the combo file named by filename without that row and removes it from
 * both lists. When the last combo is deleted, a single placeholder row takes its place, and its
 * empty damage text makes the popup offer only creation.
 */
package com.branotix.injustice2moves.characters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.DisplayMoves;
import com.branotix.injustice2moves.R;
import com.branotix.injustice2moves.misc.CreateCustomCombo;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every row uses one layout. deleteKombo relies on a row's adapter position matching the index of
 * that combo's record in the file.
 */
class CustomComboListAdapter extends RecyclerView.Adapter<CustomComboListAdapter.ViewHolder>{
    /**
     * Combos shown when DisplayMoves.facingRight is true; its size is the row count.
     */
    private List<MovesListItems> data = Collections.emptyList();
    /**
     * Combos shown when facing left, read at the same positions as data.
     */
    private List<MovesListItems> dataLeft = Collections.emptyList();
    /**
     * Saved in onCreateViewHolder and later used for the font, the popup menu and the delete
     * dialog.
     */
    private Context context;
    /**
     * App-private file holding the combos, three lines per combo. Its name also picks the
     * character passed to the create screen.
     */
    private String filename;

    // Combos for both facing directions and the file they are stored in
    CustomComboListAdapter(List<MovesListItems> data, List<MovesListItems> dataLeft, String filename){
        this.data = data;
        this.dataLeft = dataLeft;
        this.filename = filename;
    }

    // Inflate the layout when view holder created
    @NonNull
    @Override
    public CustomComboListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // All rows inflate the same custom combo layout, whatever viewType holds.
        View view = inflater.inflate(R.layout.custom_custom_combo, parent, false);
        CustomComboListAdapter.ViewHolder viewHolder = new CustomComboListAdapter.ViewHolder(view);
        return viewHolder;
    }

    // Bind data
    @Override
    public void onBindViewHolder(final CustomComboListAdapter.ViewHolder holder, int position) {
        // Get current position of item in recycler view to bind data and assign values from list
        MovesListItems current;
        // Facing is read on each bind, so the same position can show the right-facing or the
        // left-facing version of a combo.
        if(DisplayMoves.facingRight){
            current = data.get(position);
        }
        else{
            current = dataLeft.get(position);
        }

        //Create typeface for font
        Typeface ralewaySemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");

        //Set Title for combo
        holder.title.setTypeface(ralewaySemiBold);
        holder.title.setText(current.moveTitle);
        holder.title.setText(current.moveTitle);
        // The description view shows damagePercentage. An empty value here also switches the
        // long-press menu to create only.
        holder.description.setText(current.damagePercentage);
        // Kept on the holder so the visibility checks below use this item's count.
        holder.blank = current.blank;

        //Add icons to icon views
        holder.icon1.setImageResource(current.icon1);
        holder.icon2.setImageResource(current.icon2);
        holder.icon3.setImageResource(current.icon3);
        holder.icon4.setImageResource(current.icon4);
        holder.icon5.setImageResource(current.icon5);
        holder.icon6.setImageResource(current.icon6);
        holder.icon7.setImageResource(current.icon7);
        holder.icon8.setImageResource(current.icon8);
        holder.icon9.setImageResource(current.icon9);
        holder.icon10.setImageResource(current.icon10);
        holder.icon11.setImageResource(current.icon11);
        holder.icon12.setImageResource(current.icon12);
        holder.icon13.setImageResource(current.icon13);
        holder.icon14.setImageResource(current.icon14);
        holder.icon15.setImageResource(current.icon15);
        holder.icon16.setImageResource(current.icon16);
        holder.icon17.setImageResource(current.icon17);
        holder.icon18.setImageResource(current.icon18);
        holder.icon19.setImageResource(current.icon19);
        holder.icon20.setImageResource(current.icon20);
        holder.icon21.setImageResource(current.icon21);
        holder.icon22.setImageResource(current.icon22);
        holder.icon23.setImageResource(current.icon23);
        holder.icon24.setImageResource(current.icon24);
        holder.icon25.setImageResource(current.icon25);
        holder.icon26.setImageResource(current.icon26);
        holder.icon27.setImageResource(current.icon27);
        holder.icon28.setImageResource(current.icon28);
        holder.icon29.setImageResource(current.icon29);
        holder.icon30.setImageResource(current.icon30);
        holder.icon31.setImageResource(current.icon31);
        holder.icon32.setImageResource(current.icon32);
        holder.icon33.setImageResource(current.icon33);
        holder.icon34.setImageResource(current.icon34);
        holder.icon35.setImageResource(current.icon35);
        holder.icon36.setImageResource(current.icon36);
        holder.icon37.setImageResource(current.icon37);
        holder.icon38.setImageResource(current.icon38);
        holder.icon39.setImageResource(current.icon39);
        holder.icon40.setImageResource(current.icon40);
        holder.icon41.setImageResource(current.icon41);
        holder.icon42.setImageResource(current.icon42);

        // Icons come in rows of seven: 8 to 14, 15 to 21, 22 to 28, 29 to 35 and 36 to 42. icon1
        // to icon7 are never hidden. Each test hides its row and every later test hides more. For
        // example, blank = 10 fails only the first test, so icons 1 to 14 show and 15 to 42 are
        // hidden. A blank of 36 or more hides nothing. Rows are shown again before hiding, since a
        // recycled holder may have held a shorter combo.
        showIcons(holder.icon8, holder.icon9, holder.icon10, holder.icon11, holder.icon12, holder.icon13, holder.icon14,
                holder.icon15, holder.icon16, holder.icon17, holder.icon18, holder.icon19, holder.icon20, holder.icon21,
                holder.icon22, holder.icon23, holder.icon24, holder.icon25, holder.icon26, holder.icon27, holder.icon28,
                holder.icon29, holder.icon30, holder.icon31, holder.icon32, holder.icon33, holder.icon34, holder.icon35,
                holder.icon36, holder.icon37, holder.icon38, holder.icon39, holder.icon40, holder.icon41, holder.icon42);
        if(holder.blank < 8){
            holder.icon8.setVisibility(View.GONE);
            holder.icon9.setVisibility(View.GONE);
            holder.icon10.setVisibility(View.GONE);
            holder.icon11.setVisibility(View.GONE);
            holder.icon12.setVisibility(View.GONE);
            holder.icon13.setVisibility(View.GONE);
            holder.icon14.setVisibility(View.GONE);
        }
        if(holder.blank < 15){
            holder.icon15.setVisibility(View.GONE);
            holder.icon16.setVisibility(View.GONE);
            holder.icon17.setVisibility(View.GONE);
            holder.icon18.setVisibility(View.GONE);
            holder.icon19.setVisibility(View.GONE);
            holder.icon20.setVisibility(View.GONE);
            holder.icon21.setVisibility(View.GONE);
        }
        if(holder.blank < 22){
            holder.icon22.setVisibility(View.GONE);
            holder.icon23.setVisibility(View.GONE);
            holder.icon24.setVisibility(View.GONE);
            holder.icon25.setVisibility(View.GONE);
            holder.icon26.setVisibility(View.GONE);
            holder.icon27.setVisibility(View.GONE);
            holder.icon28.setVisibility(View.GONE);
        }
        if(holder.blank < 29){
            holder.icon29.setVisibility(View.GONE);
            holder.icon30.setVisibility(View.GONE);
            holder.icon31.setVisibility(View.GONE);
            holder.icon32.setVisibility(View.GONE);
            holder.icon33.setVisibility(View.GONE);
            holder.icon34.setVisibility(View.GONE);
            holder.icon35.setVisibility(View.GONE);
        }
        if(holder.blank < 36){
            holder.icon36.setVisibility(View.GONE);
            holder.icon37.setVisibility(View.GONE);
            holder.icon38.setVisibility(View.GONE);
            holder.icon39.setVisibility(View.GONE);
            holder.icon40.setVisibility(View.GONE);
            holder.icon41.setVisibility(View.GONE);
            holder.icon42.setVisibility(View.GONE);
        }

        // Copied into a final local so the anonymous listeners below can read the item bound here.
        final MovesListItems comboToSave = current;

        //When holding on item in list view open dropdown menu and bind listener to menu item click
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
        {
            // When it's pressed and has listener bound...
            @Override
            public boolean onLongClick(View view) {
                //Create popup menu anchored to the item view
                PopupMenu popupMenu = new PopupMenu(context, holder.itemView);

                // An empty damagePercentage, as on the placeholder row from createBlankData, gets
                // the create menu. Every saved combo gets the create, edit and delete menu, so more
                // combos can be added once one is saved.
                if(comboToSave.damagePercentage.equals("")){
                    popupMenu.getMenuInflater().inflate(R.menu.menu_dropdown_add, popupMenu.getMenu());
                }
                else{
                    popupMenu.getMenuInflater().inflate(R.menu.menu_dropdown, popupMenu.getMenu());
                }


                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // What to do when item is clicked
                        switch(menuItem.getItemId()) {
                            case R.id.createKombo:
                                // getAdapterPosition is read at click time. It gives the row's
                                // current position, which can differ from the bound one after an
                                // earlier delete shifted rows.
                                createKombo(holder.itemView, holder.getAdapterPosition(), false);
                                break;
                            case R.id.editKombo:
                                createKombo(holder.itemView, holder.getAdapterPosition(), true);
                                break;
                            case R.id.deleteKombo:
                                // Delete runs only after the user confirms; the No button does
                                // nothing.
                                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which){
                                            case DialogInterface.BUTTON_POSITIVE:
                                                //Yes button clicked
                                                deleteKombo(holder.itemView, holder.getAdapterPosition());
                                                break;

                                            case DialogInterface.BUTTON_NEGATIVE:
                                                //No button clicked
                                                break;
                                        }
                                    }
                                };

                                // Built with the context saved in onCreateViewHolder. The same
                                // listener serves both buttons and tells them apart by which.
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage("Are you sure you want to delete this combo?").setPositiveButton("Yes", dialogClickListener)
                                        .setNegativeButton("No", dialogClickListener).show();
                                break;
                        }

                        // Returning false reports the menu click as not consumed.
                        return false;
                    }
                });

                //Show dropdown
                popupMenu.show();
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Row count follows data only; dataLeft is read at the same positions.
        return data.size();
    }

    /**
     * Edit mode goes through static fields of CreateCustomCombo rather than the intent, and when
     * edit is false those fields are left as they are. The row position goes into the intent for
     * both create and edit.
     */
    private void createKombo(View view, int Position, boolean edit){
        //Set whether editing needs to happen or not
        if(edit){
            CreateCustomCombo.editKombo = true;
            CreateCustomCombo.fileName = filename;
        }

        //Intent for starting the custom combo create screen
        Intent createIntent = new Intent(view.getContext(), CreateCustomCombo.class);

        // Four specific file names map to fixed character names. Any other file sends the
        // character currently selected in DisplayMoves.
        if(filename.equals("leonardoccsco.dat")){
            createIntent.putExtra("requestCharacter", "leonardo");
        }
        else if(filename.equals("raphaelccsco.dat")){
            createIntent.putExtra("requestCharacter", "raphael");
        }
        else if(filename.equals("michelangeloccsco.dat")){
            createIntent.putExtra("requestCharacter", "michelangelo");
        }
        else if(filename.equals("donatelloccsco.dat")){
            createIntent.putExtra("requestCharacter", "donatello");
        }
        else {
            createIntent.putExtra("requestCharacter", DisplayMoves.characterSelected);
        }

        createIntent.putExtra("editPosition", Position);
        view.getContext().startActivity(createIntent);
    }

    private void deleteKombo(View view, int position){
        try{
            Context context = view.getContext();

            //Create temp file for storing content
            FileInputStream inputCombo = context.openFileInput(filename);
            BufferedReader bufferedBufferedReader = new BufferedReader(new InputStreamReader(inputCombo));
            // MODE_PRIVATE output truncates tempFile, so nothing from an earlier delete carries
            // over.
            FileOutputStream tempFile = context.openFileOutput("tempFile", Context.MODE_PRIVATE);

            String line1 = "";
            String line2 = "";
            String line3 = "";

            // Counts records, not lines. It rises once per three lines read, so it matches the
            // adapter position.
            int lineCount = 0;

            // Each combo takes three lines; copy all but the deleted one
            while ((line1 = bufferedBufferedReader.readLine()) != null){
                line2 = bufferedBufferedReader.readLine();
                line3 = bufferedBufferedReader.readLine();

                if(position != lineCount){
                    tempFile.write(line1.getBytes());
                    tempFile.write("\n".getBytes());
                    tempFile.write(line2.getBytes());
                    tempFile.write("\n".getBytes());
                    tempFile.write(line3.getBytes());
                    tempFile.write("\n".getBytes());
                }

                lineCount++;
            }

            inputCombo.close();
            tempFile.close();

            FileInputStream tempBufferFile1 = context.openFileInput("tempFile");
            BufferedReader tempBufferedReader1 = new BufferedReader(new InputStreamReader(tempBufferFile1));
            // Opening the original file for output empties it before the kept records are written
            // back.
            FileOutputStream outputCombo = context.openFileOutput(filename, Context.MODE_PRIVATE);

            while ((line1 = tempBufferedReader1.readLine()) != null){
                line2 = tempBufferedReader1.readLine();
                line3 = tempBufferedReader1.readLine();

                outputCombo.write(line1.getBytes());
                outputCombo.write("\n".getBytes());
                outputCombo.write(line2.getBytes());
                outputCombo.write("\n".getBytes());
                outputCombo.write(line3.getBytes());
                outputCombo.write("\n".getBytes());
            }

            tempBufferFile1.close();
            outputCombo.close();

            // Every file step comes before this, so an IOException from any of them leaves the
            // lists and the view unchanged. It only prints the stack trace.
            data.remove(position);
            dataLeft.remove(position);
            notifyItemRemoved(position);

            // When the list becomes empty, the placeholder row replaces it. notifyDataSetChanged
            // is needed because data and dataLeft now point to a new list, not the one
            // notifyItemRemoved described.
            if(data.size() == 0){
                createBlankData();
                notifyDataSetChanged();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a one-item list with a prompt title, empty damage text and the blank image for all 42
     * icons. data and dataLeft are both set to this same list, so both facing directions show the
     * placeholder.
     */
    private void createBlankData(){
        //Create new datalist
        List<MovesListItems> newData = new ArrayList<>();
        MovesListItems comboMove = new MovesListItems();
        comboMove.moveTitle = "Press and hold To create";
        // This empty string is what the long-press handler tests to offer the create-only menu.
        comboMove.damagePercentage = "";
        comboMove.icon1 = R.mipmap.blank;
        comboMove.icon2 = R.mipmap.blank;
        comboMove.icon3 = R.mipmap.blank;
        comboMove.icon4 = R.mipmap.blank;
        comboMove.icon5 = R.mipmap.blank;
        comboMove.icon6 = R.mipmap.blank;
        comboMove.icon7 = R.mipmap.blank;
        comboMove.icon8 = R.mipmap.blank;
        comboMove.icon9 = R.mipmap.blank;
        comboMove.icon10 = R.mipmap.blank;
        comboMove.icon11 = R.mipmap.blank;
        comboMove.icon12 = R.mipmap.blank;
        comboMove.icon13 = R.mipmap.blank;
        comboMove.icon14 = R.mipmap.blank;
        comboMove.icon15 = R.mipmap.blank;
        comboMove.icon16 = R.mipmap.blank;
        comboMove.icon17 = R.mipmap.blank;
        comboMove.icon18 = R.mipmap.blank;
        comboMove.icon19 = R.mipmap.blank;
        comboMove.icon20 = R.mipmap.blank;
        comboMove.icon21 = R.mipmap.blank;
        comboMove.icon22 = R.mipmap.blank;
        comboMove.icon23 = R.mipmap.blank;
        comboMove.icon24 = R.mipmap.blank;
        comboMove.icon25 = R.mipmap.blank;
        comboMove.icon26 = R.mipmap.blank;
        comboMove.icon27 = R.mipmap.blank;
        comboMove.icon28 = R.mipmap.blank;
        comboMove.icon29 = R.mipmap.blank;
        comboMove.icon30 = R.mipmap.blank;
        comboMove.icon31 = R.mipmap.blank;
        comboMove.icon32 = R.mipmap.blank;
        comboMove.icon33 = R.mipmap.blank;
        comboMove.icon34 = R.mipmap.blank;
        comboMove.icon35 = R.mipmap.blank;
        comboMove.icon36 = R.mipmap.blank;
        comboMove.icon37 = R.mipmap.blank;
        comboMove.icon38 = R.mipmap.blank;
        comboMove.icon39 = R.mipmap.blank;
        comboMove.icon40 = R.mipmap.blank;
        comboMove.icon41 = R.mipmap.blank;
        comboMove.icon42 = R.mipmap.blank;

        //Add to new data list
        newData.add(comboMove);
        this.data = newData;
        this.dataLeft = newData;
    }

    /**
     * Makes each given view visible. In onBindViewHolder it undoes the hiding from a previous bind
     * before the blank checks run.
     */
    private static void showIcons(ImageView... icons){
        for(ImageView icon : icons){
            icon.setVisibility(View.VISIBLE);
        }
    }

    // Allow different view types
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for a row at
        // the same position.
        return position;
    }

    // Stores and recycles views as they are scrolled off screen
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView description;

        /**
         * Copied from the item on each bind. At 0, the checks in onBindViewHolder hide icons 8 to
         * 42.
         */
        int blank = 0;

        ImageView icon1;
        ImageView icon2;
        ImageView icon3;
        ImageView icon4;
        ImageView icon5;
        ImageView icon6;
        ImageView icon7;
        ImageView icon8;
        ImageView icon9;
        ImageView icon10;
        ImageView icon11;
        ImageView icon12;
        ImageView icon13;
        ImageView icon14;
        ImageView icon15;
        ImageView icon16;
        ImageView icon17;
        ImageView icon18;
        ImageView icon19;
        ImageView icon20;
        ImageView icon21;
        ImageView icon22;
        ImageView icon23;
        ImageView icon24;
        ImageView icon25;
        ImageView icon26;
        ImageView icon27;
        ImageView icon28;
        ImageView icon29;
        ImageView icon30;
        ImageView icon31;
        ImageView icon32;
        ImageView icon33;
        ImageView icon34;
        ImageView icon35;
        ImageView icon36;
        ImageView icon37;
        ImageView icon38;
        ImageView icon39;
        ImageView icon40;
        ImageView icon41;
        ImageView icon42;

        /**
         * Finds the title, damage text and all 42 icon views once per holder, so binds can set
         * them without searching the view tree.
         */
        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.komboName);
            description = itemView.findViewById(R.id.damagePercentageText);
            icon1 = itemView.findViewById(R.id.icon1);
            icon2 = itemView.findViewById(R.id.icon2);
            icon3 = itemView.findViewById(R.id.icon3);
            icon4 = itemView.findViewById(R.id.icon4);
            icon5 = itemView.findViewById(R.id.icon5);
            icon6 = itemView.findViewById(R.id.icon6);
            icon7 = itemView.findViewById(R.id.icon7);
            icon8 = itemView.findViewById(R.id.icon8);
            icon9 = itemView.findViewById(R.id.icon9);
            icon10 = itemView.findViewById(R.id.icon10);
            icon11 = itemView.findViewById(R.id.icon11);
            icon12 = itemView.findViewById(R.id.icon12);
            icon13 = itemView.findViewById(R.id.icon13);
            icon14 = itemView.findViewById(R.id.icon14);
            icon15 = itemView.findViewById(R.id.icon15);
            icon16 = itemView.findViewById(R.id.icon16);
            icon17 = itemView.findViewById(R.id.icon17);
            icon18 = itemView.findViewById(R.id.icon18);
            icon19 = itemView.findViewById(R.id.icon19);
            icon20 = itemView.findViewById(R.id.icon20);
            icon21 = itemView.findViewById(R.id.icon21);
            icon22 = itemView.findViewById(R.id.icon22);
            icon23 = itemView.findViewById(R.id.icon23);
            icon24 = itemView.findViewById(R.id.icon24);
            icon25 = itemView.findViewById(R.id.icon25);
            icon26 = itemView.findViewById(R.id.icon26);
            icon27 = itemView.findViewById(R.id.icon27);
            icon28 = itemView.findViewById(R.id.icon28);
            icon29 = itemView.findViewById(R.id.icon29);
            icon30 = itemView.findViewById(R.id.icon30);
            icon31 = itemView.findViewById(R.id.icon31);
            icon32 = itemView.findViewById(R.id.icon32);
            icon33 = itemView.findViewById(R.id.icon33);
            icon34 = itemView.findViewById(R.id.icon34);
            icon35 = itemView.findViewById(R.id.icon35);
            icon36 = itemView.findViewById(R.id.icon36);
            icon37 = itemView.findViewById(R.id.icon37);
            icon38 = itemView.findViewById(R.id.icon38);
            icon39 = itemView.findViewById(R.id.icon39);
            icon40 = itemView.findViewById(R.id.icon40);
            icon41 = itemView.findViewById(R.id.icon41);
            icon42 = itemView.findViewById(R.id.icon42);
        }
    }
}
