/*
 * Tests the main screen under Robolectric: its two pages, opening a character, the favourite stars
 * and the file they write, settings and rating from the menu, and the exit question. It also holds
 * the helpers the other test classes import: laying out a RecyclerView so every row is bound,
 * reading the names on it, reading the resource id an ImageView was loaded from, and writing and
 * reading app-private files. Favourite changes reach the Favorites page only when the pager
 * settles after a swipe, so the tests use swipeTo before reading that page.
 */
package com.branotix.injustice2moves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branotix.injustice2moves.misc.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Lays the list out tall enough that every row is bound, then returns the rows' views. */
    static List<View> rows(RecyclerView list) {
        // An exact height of 200000 pixels leaves room for every row, so each one is laid out and
        // can be found by adapter position below.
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
            // listview_text holds the name on both the All Characters and the Favorites lists.
            names.add(((TextView) row.findViewById(R.id.listview_text)).getText().toString());
        }
        return names;
    }

    static int imageOf(ImageView view) {
        // Robolectric records the resource id a drawable was created from, so images are compared
        // by resource rather than by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static void writeFile(String name, String content) throws IOException {
        // MODE_PRIVATE without append replaces any earlier file, so content becomes the whole
        // file.
        FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(name, Context.MODE_PRIVATE);
        out.write(content.getBytes());
        out.close();
    }

    static List<String> readFile(String name) throws IOException {
        // Reads the app-private file line by line without line endings; openFileInput throws
        // FileNotFoundException when the file does not exist.
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().openFileInput(name)));
        List<String> lines = new ArrayList<>();
        for (String line; (line = reader.readLine()) != null; ) {
            lines.add(line);
        }
        reader.close();
        return lines;
    }

    private static RecyclerView allList(MainActivity activity) {
        return activity.characterListPagerAdapter.getAllCharacters().getView().findViewById(R.id.character_recycler_view);
    }

    private static RecyclerView favoritesList(MainActivity activity) {
        return activity.characterListPagerAdapter.getFavoriteCharacters().getView().findViewById(R.id.character_recycler_view);
    }

    private static ImageView star(MainActivity activity, int position) {
        return rows(allList(activity)).get(position).findViewById(R.id.favorite_star);
    }

    /**
     * Swipes to the page: a smooth scroll passes through the settling state that applies pending
     * favourite changes. Nothing draws here, so the scroll is stepped to its end by hand.
     */
    private static void swipeTo(MainActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.character_pager);
        pager.setCurrentItem(page, true);
        // One hundred 16 ms steps advance about 1.6 seconds of looper time, with computeScroll
        // moving the scroll along after each step.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            pager.computeScroll();
        }
    }

    @Test
    public void startShowsBothPagesAndAllCharacters() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.character_pager);

        assertEquals("All Characters", pager.getAdapter().getPageTitle(0));
        assertEquals("Favorites", pager.getAdapter().getPageTitle(1));
        // The Favorites page, index 1, is the one shown at start.
        assertEquals(1, pager.getCurrentItem());

        List<String> names = names(allList(activity));
        assertEquals(41, names.size());
        assertEquals("Aquaman", names.get(0));
        // Names are in list order, with TMNT (Leonardo) at 36 and Wonder Woman last at 40.
        assertEquals("TMNT (Leonardo)", names.get(36));
        assertEquals("Wonder Woman", names.get(40));
        // No favourites file yet: every star is silver and the Favorites page is empty.
        assertEquals(R.mipmap.fav_silverstar, imageOf(star(activity, 0)));
        assertEquals(0, favoritesList(activity).getAdapter().getItemCount());
    }

    @Test
    public void tappingANameOpensItsMovesScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 10 is Captain Cold.
        rows(allList(activity)).get(10).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayMoves.class.getName(), started.getComponent().getClassName());
        assertEquals("Captain Cold", started.getStringExtra("characterSelected"));
    }

    @Test
    public void starsRewriteTheFileAndTheFavoritesPageFollows() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Stars are tapped on the All Characters page, so the pager is moved there first.
        swipeTo(activity, 0);

        star(activity, 4).performClick();   // Batman
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        star(activity, 0).performClick();   // Aquaman
        assertEquals(R.mipmap.fav_goldstar, imageOf(star(activity, 4)));
        // The file lists Aquaman before Batman, one name per line, although Batman was starred
        // first.
        assertEquals(Arrays.asList("Aquaman", "Batman"), readFile("characterslistsco.dat"));

        // The Favorites page shows the new names only after this swipe lets the pager settle.
        swipeTo(activity, 1);
        assertEquals(Arrays.asList("Aquaman", "Batman"), names(favoritesList(activity)));

        swipeTo(activity, 0);
        // Tapping a gold star removes that name from the file and turns the star silver.
        star(activity, 0).performClick();
        assertEquals("Removed from Favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.fav_silverstar, imageOf(star(activity, 0)));
        assertEquals(Arrays.asList("Batman"), readFile("characterslistsco.dat"));
        swipeTo(activity, 1);
        assertEquals(Arrays.asList("Batman"), names(favoritesList(activity)));

        // A row on the Favorites page opens the moves screen as well.
        rows(favoritesList(activity)).get(0).performClick();
        assertEquals("Batman", shadowOf(activity).getNextStartedActivity().getStringExtra("characterSelected"));
    }

    @Test
    public void addRemoveAndAddAgainBeforeTheSettleKeepsOneEntry() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        swipeTo(activity, 0);

        star(activity, 1).performClick();   // Atom in
        star(activity, 1).performClick();   // Atom out
        star(activity, 1).performClick();   // Atom in again
        // Three taps on Atom before any settle leave the file with a single Atom line.
        assertEquals(Arrays.asList("Atom"), readFile("characterslistsco.dat"));

        swipeTo(activity, 1);
        assertEquals(Arrays.asList("Atom"), names(favoritesList(activity)));
    }

    @Test
    public void favoritesComeBackFromTheFileAfterARestart() throws IOException {
        // A bare "TMNT" line is skipped by both readers.
        writeFile("characterslistsco.dat", "Sub-Zero\nTMNT\nJoker\n");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Joker comes before Sub-Zero on the Favorites page, though the file lists Sub-Zero first.
        assertEquals(Arrays.asList("Joker", "Sub-Zero"), names(favoritesList(activity)));
        // Joker at 24 and Sub-Zero at 31 show gold stars; 30, the row just before Sub-Zero, stays
        // silver.
        assertEquals(R.mipmap.fav_goldstar, imageOf(star(activity, 24)));
        assertEquals(R.mipmap.fav_goldstar, imageOf(star(activity, 31)));
        assertEquals(R.mipmap.fav_silverstar, imageOf(star(activity, 30)));
    }

    @Test
    public void menuOpensSettingsAndRatesInTheStoreOrOnTheWeb() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.my_toolbar);

        // The settings item starts SettingsActivity.
        activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_settings));
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // No store app: the market link fails and the web page opens instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.branotix.injustice2moves"));
        // A browser activity is registered for the web address only, so only the fallback intent
        // can start.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.rate_app));
        // The started intent carries the store's web address.
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backAsksBeforeItExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Back first asks; the negative button leaves the activity running.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());

        // The positive button finishes the activity.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
