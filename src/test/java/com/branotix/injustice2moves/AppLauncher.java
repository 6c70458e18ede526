/*
 * Starts the main activity under Robolectric and prints what its screen holds: the titles of both
 * pager pages and the page shown, then every name on the All Characters list, numbered from 1. It
 * asserts nothing, so it passes whenever the screen builds and every row can be read.
 */
package com.branotix.injustice2moves;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches MainActivity under Robolectric through the app's own
 * launch path and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        // setup() takes the activity through create, start and resume, so the All Characters
        // fragment already has a view to read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.character_pager);
        System.out.println("Pages: " + pager.getAdapter().getPageTitle(0) + " | " + pager.getAdapter().getPageTitle(1)
                + " (showing " + pager.getAdapter().getPageTitle(pager.getCurrentItem()) + ")");
        RecyclerView list = activity.characterListPagerAdapter.getAllCharacters().getView()
                .findViewById(R.id.character_recycler_view);
        // A tall layout binds every row at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is bound after the tall layout above, since
            // findViewHolderForAdapterPosition returns null for a row that was never laid out.
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.listview_text);
            System.out.println((i + 1) + ". " + name.getText());
        }
    }
}
