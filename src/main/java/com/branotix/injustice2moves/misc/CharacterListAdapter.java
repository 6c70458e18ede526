/*
 * Shows one row per character name, each with a star that toggles favorite status. Tapping a row
 * highlights it, bumps MainActivity.characterSelectionCounter and opens DisplayMoves with the
 * tapped name. Tapping a star changes the favorites list passed to the constructor; it is held by
 * reference, so the caller's list changes too. Each star tap also records the name in addArray or
 * removeArray, sets the matching changed flag and rewrites the private favorites file. Other code
 * reads the pending changes through the getters and clears the flags through the setters.
 */
package com.branotix.injustice2moves.misc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.branotix.injustice2moves.DisplayMoves;
import com.branotix.injustice2moves.MainActivity;
import com.branotix.injustice2moves.R;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CharacterListAdapter extends RecyclerView.Adapter<CharacterListAdapter.ViewHolder>{

    private String[]                        characterName;
    private List<String>                    favoritesArray;
    private Context                         context;
    /**
     * Names toggled off or on since the flags were last cleared; each toggle removes the name from
     * the opposite list, so a name is never in both at once.
     */
    private List<String>                    removeArray = new ArrayList<>();
    private List<String>                    addArray = new ArrayList<>();
    /**
     * These become true on the first real add or remove and stay true until the setters clear
     * them; nothing in this class resets them.
     */
    private Boolean                         dataAdded = false;
    private Boolean                         dataRemoved = false;

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView mTextView;
        ImageView mImageView;
        ViewHolder(View v){
            super(v);
            mTextView = v.findViewById(R.id.listview_text);
            mImageView = v.findViewById(R.id.favorite_star);
        }
    }

    public CharacterListAdapter(String[] characterName, List<String> favoritesArray){
        this.characterName = characterName;
        this.favoritesArray = favoritesArray;
    }

    @Override
    public CharacterListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.character_list_details, parent, false);
        // The context is captured here and used by onBindViewHolder, the click handlers and the
        // file write, so a holder must be created before any bind, which RecyclerView guarantees.
        context = parent.getContext();

        v.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // The name is read from the row's text at click time, so a recycled row opens
                // whichever character is currently bound to it.
                TextView textSelection = view.findViewById(R.id.listview_text);
                textSelection.setTextColor(Color.WHITE);
                view.setBackgroundResource(R.mipmap.char_select_highlight);
                MainActivity.characterSelectionCounter += 1;

                Intent intent = new Intent(context, DisplayMoves.class);
                intent.putExtra("characterSelected", textSelection.getText().toString());
                context.startActivity(intent);
            }
        });
        return new CharacterListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position){
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        holder.mTextView.setTypeface(typeface);
        holder.mTextView.setText(characterName[position]);
        // Text colour and background are reset on every bind because a tapped row was switched to
        // white text on the highlight image, and a recycled view would keep that look.
        holder.mTextView.setTextColor(Color.BLACK);
        holder.itemView.setBackgroundResource(R.mipmap.movelist_background);

        // Linear scan over the whole favorites list, which keeps going after a match; any equal
        // entry marks the row as a favorite.
        Boolean isFav = false;
        //Step thru the favorites array and check if current character is there
        for (int i = 0; i < favoritesArray.size(); i++){
            if (favoritesArray.get(i).equals(characterName[position])){
                isFav = true;
            }
        }

        if (isFav){//Set star to gold to indicate character is a favorite
            holder.mImageView.setImageResource(R.mipmap.fav_goldstar);
            // The tag stores the star state on the view itself (1 gold, 0 silver), so the click
            // handler can flip it without scanning the list again.
            holder.mImageView.setTag(1);
        }
        else{
            holder.mImageView.setImageResource(R.mipmap.fav_silverstar);
            holder.mImageView.setTag(0);
        }

        holder.mImageView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Boolean updateFile = true;

                // This cast depends on the tag set during bind; the handler flips both the image
                // and the tag before deciding whether the lists change.
                int selector = (int)holder.mImageView.getTag();
                if (selector == 1){//Unselect as favorite
                    holder.mImageView.setImageResource(R.mipmap.fav_silverstar);
                    holder.mImageView.setTag(0);
                    // The list and file change only when the name is not already pending removal;
                    // otherwise updateFile turns false, but the star still flips and the toast
                    // still shows.
                    if (!removeArray.contains(holder.mTextView.getText().toString())){
                        dataRemoved = true;
                        favoritesArray.remove(holder.mTextView.getText().toString());
                        removeArray.add(holder.mTextView.getText().toString());
                        addArray.remove(holder.mTextView.getText().toString());
                    }
                    else{//Remove already called
                        updateFile = false;
                    }
                    Toast.makeText(context, "Removed from Favorites", Toast.LENGTH_SHORT).show();
                }
                else{
                    holder.mImageView.setImageResource(R.mipmap.fav_goldstar);
                    holder.mImageView.setTag(1);
                    if (!addArray.contains(holder.mTextView.getText().toString())){
                        dataAdded = true;
                        // The name added comes from the array at the adapter position, while the
                        // contains check uses the displayed text; the two agree while the holder
                        // is bound to that position.
                        favoritesArray.add(characterName[holder.getAdapterPosition()]);
                        addArray.add(characterName[holder.getAdapterPosition()]);
                        removeArray.remove(holder.mTextView.getText().toString());
                    }
                    else{//Add already called
                        updateFile = false;
                    }
                    Toast.makeText(context, "Added to Favorites", Toast.LENGTH_SHORT).show();
                }
                if (updateFile) {
                    updateFavoritesFile();
                }
            }
        });
    }

    private void updateFavoritesFile(){
        // Sorting happens before the duplicate check, so the shared list ends up sorted even when
        // the write is skipped.
        Collections.sort(favoritesArray);
        if (!findDuplicates()){
            // MODE_PRIVATE replaces the whole file, writing each name followed by a newline; for
            // example ["Flash", "Atom"] is written as "Atom\nFlash\n". Any failure is printed and
            // swallowed, so the in-memory list and the file can then differ.
            try (FileOutputStream outputStream = context.openFileOutput("characterslistsco.dat", Context.MODE_PRIVATE)) {
                for (int i = 0; i < favoritesArray.size(); i++) {
                    String favoriteEntry = favoritesArray.get(i);
                    outputStream.write(favoriteEntry.getBytes());
                    outputStream.write("\n".getBytes());
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copying into a HashSet collapses equal strings, so a smaller set means at least one repeat;
     * for example [A, B, A] gives a set of size 2, less than 3, so the result is true.
     */
    private Boolean findDuplicates(){
        // Create a new Set
        Set<String> s = new HashSet<String>(favoritesArray);

        // compare size of set and the array list
        if (s.size() < favoritesArray.size())
            return true;
        else
            return false;
    }

    /**
     * The getters and setters below expose the changed flags so that other code can find and clear
     * pending changes.
     */
    public Boolean getDataAdded(){
        return dataAdded;
    }
    public Boolean getDataRemoved(){
        return dataRemoved;
    }

    public void setDataAdded(Boolean replace){
        this.dataAdded = replace;
    }
    public void setDataRemoved(Boolean remove){
        this.dataRemoved = remove;
    }


    /**
     * Both getters return the adapter's own lists, not copies, so callers see later toggles and
     * any changes they make affect this adapter.
     */
    public List<String> getRemoveArray(){
        return removeArray;
    }

    public List<String> getAddArray(){
        return addArray;
    }


    /**
     * The row count comes only from the name array; changes to favorites alter the stars but never
     * the number of rows.
     */
    @Override
    public int getItemCount(){ return characterName.length; }
}
