package com.branotix.injustice2moves;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Lays the list out tall enough that every row is bound, then returns the rows' views. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(((TextView) row.findViewById(R.id.listview_text)).getText().toString());
        }
        return names;
    }

    @Test
    public void startShowsBothPagesAndAllCharacters() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.character_pager);

        assertEquals("All Characters", pager.getAdapter().getPageTitle(0));
        assertEquals("Favorites", pager.getAdapter().getPageTitle(1));
        assertEquals(1, pager.getCurrentItem());

        List<String> names = names(activity.characterListPagerAdapter.getAllCharacters().getView()
                .findViewById(R.id.character_recycler_view));
        assertEquals(41, names.size());
        assertEquals("Aquaman", names.get(0));
        assertEquals("TMNT (Leonardo)", names.get(36));
        assertEquals("Wonder Woman", names.get(40));
    }
}
