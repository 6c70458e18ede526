/*
 * Shows Aquaman's abilities as a divided list. onCreateView writes the name into the host
 * activity's title, builds six items from fixed titles and paired string resources, and hands them
 * to AbilitiesAdapter. Tapping any row flips the shared DisplayMoves.facingRight flag and the
 * facing icon in the activity. The list is bound again whenever the fragment becomes visible.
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

public class AquamanAbilities extends Fragment {

    /**
     * Kept as a field so setUserVisibleHint can refresh it; it stays null until onCreateView has
     * run.
     */
    private AbilitiesAdapter abilitiesAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.character_list_recycler, container, false);

        String character = getString(R.string.char_aquaman);

        // Looked up in the host activity, not in rootview, so the activity layout must contain
        // character_title and the fragment must be attached.
        TextView name = getActivity().findViewById(R.id.character_title);
        name.setText(character.toUpperCase());

        CheckFavorite favorite = new CheckFavorite(getContext(), getActivity(), character);

        List<MovesListItems> abilities = getAbilities();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        RecyclerView abilitiesRecycler = rootview.findViewById(R.id.character_recycler_view);

        abilitiesRecycler.setHasFixedSize(true);
        abilitiesRecycler.setLayoutManager(layoutManager);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(abilitiesRecycler.getContext(),
                layoutManager.getOrientation());
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(abilitiesRecycler.getContext(), R.drawable.divider));
        abilitiesRecycler.addItemDecoration(mDividerItemDecoration);
        abilitiesAdapter = new AbilitiesAdapter(abilities);
        abilitiesRecycler.setAdapter(abilitiesAdapter);

        // Every row tap toggles the direction, whatever the position. The flag is static, so other
        // fragments that read it, such as AquamanBasic, see the new value.
        abilitiesRecycler.addOnItemTouchListener(new RecyclerItemClickListener
                (getActivity(), new RecyclerItemClickListener.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position) {
                ImageView facing_direction = getActivity().findViewById(R.id.facing_direction);
                if(DisplayMoves.facingRight){
                    DisplayMoves.facingRight = false;
                    facing_direction.setImageResource(R.mipmap.player_facing_left);
                }else{
                    DisplayMoves.facingRight = true;
                    facing_direction.setImageResource(R.mipmap.player_facing_right);
                }
            }

        }));

        return rootview;
    }

    /**
     * descriptions must hold exactly two entries per title, in the same order; otherwise the loop
     * reads the wrong pair or runs past the array's end.
     */
    private List<MovesListItems> getAbilities(){

        List<MovesListItems> items = new ArrayList<>();
        String[] titles = {
                "Call of Orm Marius",
                "From The Deep",
                "Orm Marius's Charge",
                "Power of Neptune",
                "Tidal Wave",
                "Trident Strike"};

        // Two entries per title: description and effect
        String[] descriptions = {
               getResources().getString(R.string.aquaman_call),
                getResources().getString(R.string.aquaman_call_eff),
                getResources().getString(R.string.aquaman_from),
                getResources().getString(R.string.aquaman_from_eff),
                getResources().getString(R.string.aquaman_orm),
                getResources().getString(R.string.aquaman_orm_eff),
                getResources().getString(R.string.aquaman_power),
                getResources().getString(R.string.aquaman_power_eff),
                getResources().getString(R.string.aquaman_tidal),
                getResources().getString(R.string.aquaman_tidal_eff),
                getResources().getString(R.string.aquaman_trident),
                getResources().getString(R.string.aquaman_trident_eff),
        };

        // count marks the start of the current pair and always equals 2 * i. For i = 2, "Orm
        // Marius's Charge", it reads descriptions[4] and descriptions[5].
        int count = 0;

        for(int i = 0; i<titles.length; i++){

            items.add(getAbilities(titles[i], descriptions[count], descriptions[count+1] ));

            count +=2;
        }

        return items;
    }

    /**
     * Overload that fills one item; AbilitiesAdapter shows description1 and description2 as the
     * two lines under the title.
     */
    private MovesListItems getAbilities(String moveTitle, String desc1, String desc2){
        MovesListItems item = new MovesListItems();
        item.moveTitle = moveTitle;
        item.description1 = desc1;
        item.description2 = desc2;
        return item;
    }


    /**
     * The pager can call this before onCreateView, while abilitiesAdapter is still null, hence the
     * check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if(abilitiesAdapter != null)
                 abilitiesAdapter.notifyDataSetChanged();
        }
    }


}
