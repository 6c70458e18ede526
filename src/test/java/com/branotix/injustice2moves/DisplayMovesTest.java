/*
 * Checks the moves screen of each character under Robolectric: its tabs and title, the frame data
 * table, the favourite star, the facing toggle that mirrors inputs, Aquaman's extra tab, and how
 * the default-page, frame-data and console preferences shape what opens. The static helpers open a
 * screen, show a tab, lay out its list and read a row's icons, and CustomCombosTest imports them.
 * Icons are compared by the resource id each image was loaded from, read through
 * MainActivityTest.imageOf.
 */
package com.branotix.injustice2moves;

import static com.branotix.injustice2moves.MainActivityTest.imageOf;
import static com.branotix.injustice2moves.MainActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DisplayMovesTest {

    /**
     * Titles of the first six tabs in order while frame data is shown; Aquaman adds a seventh.
     */
    static final List<String> TABS = Arrays.asList("Frame Data", "Basic Attacks", "Combo Attacks",
            "Special Moves", "Character Power", "Custom Combos");

    @Before
    public void facingRight() {
        // facingRight is static and a tap flips it, so every test starts facing right.
        DisplayMoves.facingRight = true;
    }

    static DisplayMoves open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayMoves.class).putExtra("characterSelected", name);
        return Robolectric.buildActivity(DisplayMoves.class, intent).setup().get();
    }

    static ViewPager pager(DisplayMoves activity) {
        return activity.findViewById(R.id.character_viewpager);
    }

    /** Shows the tab and returns its fragment's view. */
    static View tab(DisplayMoves activity, int position) {
        // Without animation the page is selected at once, and idling the looper lets its fragment
        // create its view.
        pager(activity).setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        // Page fragments carry the tag android:switcher:<pager id>:<position>, the form
        // FragmentPagerAdapter uses, so this finds the fragment of the tab just shown.
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.character_viewpager + ":" + position);
        return fragment.getView();
    }

    static RecyclerView list(DisplayMoves activity, int position) {
        return tab(activity, position).findViewById(R.id.character_recycler_view);
    }

    /**
     * Collects a row's visible images depth-first, in layout order, as resource ids; hidden images
     * are left out, so an index counts only what is drawn.
     */
    static List<Integer> icons(View row) {
        List<Integer> icons = new ArrayList<>();
        collectIcons(row, icons);
        return icons;
    }

    private static void collectIcons(View view, List<Integer> icons) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectIcons(((ViewGroup) view).getChildAt(i), icons);
            }
        } else if (view instanceof ImageView && view.getVisibility() == View.VISIBLE) {
            icons.add(imageOf((ImageView) view));
        }
    }

    static void tap(RecyclerView list, View row) {
        long now = SystemClock.uptimeMillis();
        // Down and up one pixel inside the row's top edge, at the same point 50 ms apart, so the
        // list sees a single tap rather than a scroll or a long press.
        float y = row.getTop() + 1;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads the text of one table cell by row and column index.
     */
    private static String cell(TableLayout table, int row, int column) {
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void everyCharacterFromTheListOpensEveryTabWithRows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<View> characters = rows((RecyclerView) main.characterListPagerAdapter.getAllCharacters().getView()
                .findViewById(R.id.character_recycler_view));
        // Forty-one characters, the same count the All Characters page shows.
        assertEquals(41, characters.size());
        for (View character : characters) {
            // Tapping a name sends the intent replayed below, so each screen opens as the app
            // would open it.
            character.performClick();
            Intent sent = shadowOf(main).getNextStartedActivity();
            String name = sent.getStringExtra("characterSelected");
            DisplayMoves activity = Robolectric.buildActivity(DisplayMoves.class, sent).setup().get();
            ViewPager pager = pager(activity);
            // Aquaman has seven tabs and every other character six; the name is the failure
            // message.
            assertEquals(name, name.equals("Aquaman") ? 7 : 6, pager.getAdapter().getCount());
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                View view = tab(activity, i);
                if (i == 0) {
                    // Tab 0 is the frame data table, which must hold more than one row; the other
                    // tabs are lists that must hold at least one row.
                    assertTrue(name, ((TableLayout) view.findViewById(R.id.table_main)).getChildCount() > 1);
                } else {
                    assertTrue(name + " " + i, rows((RecyclerView) view.findViewById(R.id.character_recycler_view)).size() > 0);
                }
                // Only the six shared titles are checked; Aquaman's seventh is covered by
                // aquamanAbilitiesAreTheLastTab.
                if (i < 6) {
                    assertEquals(TABS.get(i), pager.getAdapter().getPageTitle(i));
                }
            }
            String title = ((TextView) activity.findViewById(R.id.character_title)).getText().toString();
            // The title is the name in capitals, with a TMNT name cut to what is in brackets: TMNT
            // (Leonardo) becomes LEONARDO.
            assertEquals(name.replaceAll("TMNT \\((.*)\\)", "$1").toUpperCase(), title);
            activity.finish();
        }
    }

    @Test
    public void starIsGoldForAFavourite() throws Exception {
        // The favourites file lists only TMNT (Raphael), so his star is gold and Raiden's stays
        // silver.
        MainActivityTest.writeFile("characterslistsco.dat", "TMNT (Raphael)\n");
        assertEquals(R.mipmap.fav_goldstar_dm, imageOf(open("TMNT (Raphael)").findViewById(R.id.moves_list_star)));
        assertEquals(R.mipmap.fav_silverstar_dm, imageOf(open("Raiden").findViewById(R.id.moves_list_star)));
    }

    @Test
    public void frameTablesShowTheirSections() {
        TableLayout inline = tab(open("Aquaman"), 0).findViewById(R.id.table_main);
        // In Aquaman's table row 0 is the Basic Attacks section header and row 1 its first move,
        // Flounder Fist, with H in column 1.
        assertEquals("Basic Attacks", cell(inline, 0, 0));
        assertEquals("Flounder Fist", cell(inline, 1, 0));
        assertEquals("H", cell(inline, 1, 1));

        TableLayout asset = tab(open("Sub-Zero"), 0).findViewById(R.id.table_main);
        List<String> sections = new ArrayList<>();
        for (int i = 0; i < asset.getChildCount(); i++) {
            // In the Sub-Zero table a section header is a row whose second cell reads MT; nine
            // sections are expected in this order.
            if (cell(asset, i, 1).equals("MT")) {
                sections.add(cell(asset, i, 0));
            }
        }
        assertEquals(Arrays.asList("Basic Attacks", "Air Attacks", "Throws", "Bounce Cancels", "Quick Escapes",
                "Combo Attacks", "Special Moves", "Super Move", "Character Power"), sections);
        assertEquals("Backhand", cell(asset, 1, 0));
    }

    @Test
    public void tappingAListFlipsTheFacingAndMirrorsTheInputs() {
        DisplayMoves activity = open("Batman");
        RecyclerView basic = list(activity, 1);
        View row = null;
        for (View candidate : rows(basic)) {
            if (icons(candidate).contains(R.mipmap.right)) {
                row = candidate;
                break;
            }
        }
        // The row's position and the index of its right icon are kept, and the row is looked up
        // again by position after each tap rather than reused.
        int position = basic.getChildAdapterPosition(row);
        int index = icons(row).indexOf(R.mipmap.right);

        tap(basic, row);

        assertFalse(DisplayMoves.facingRight);
        assertEquals(R.mipmap.player_facing_left, imageOf(activity.findViewById(R.id.facing_direction)));
        // The slot that showed right now shows left, and the facing indicator shows the player
        // facing left.
        assertEquals(R.mipmap.left, (int) icons(rows(basic).get(position)).get(index));

        // A second tap turns back to facing right and restores the right icon.
        tap(basic, rows(basic).get(position));
        assertTrue(DisplayMoves.facingRight);
        assertEquals(R.mipmap.right, (int) icons(rows(basic).get(position)).get(index));
    }

    @Test
    public void aquamanAbilitiesAreTheLastTab() {
        DisplayMoves activity = open("Aquaman");
        // Abilities is the seventh tab, index 6, with six rows; the last row's second description
        // must match a string resource.
        assertEquals("Abilities", pager(activity).getAdapter().getPageTitle(6));
        List<View> abilities = rows(list(activity, 6));
        assertEquals(6, abilities.size());
        assertEquals("Call of Orm Marius", ((TextView) abilities.get(0).findViewById(R.id.move_name)).getText());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.aquaman_trident_eff),
                ((TextView) abilities.get(5).findViewById(R.id.description2)).getText());
    }

    @Test
    public void tabsAndFirstPageFollowFrameDataAndDefaultPage() {
        // A saved default page of Special Moves opens Joker on tab 3.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_key_moves", "Special Moves").commit();
        assertEquals(3, pager(open("Joker")).getCurrentItem());

        // Preferences stay set across the screens opened in this test, so each step builds on the
        // one before.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_key_frame_data", false).commit();
        // With frame data off every tab moves down by one: five tabs, Custom Combos at 4, and the
        // saved Special Moves page is still the one opened.
        ViewPager pager = pager(open("Joker"));
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("Basic Attacks", pager.getAdapter().getPageTitle(0));
        assertEquals("Custom Combos", pager.getAdapter().getPageTitle(4));
        assertEquals("Special Moves", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        // Aquaman's Abilities moves from index 6 to 5 as well.
        assertEquals("Abilities", pager(open("Aquaman")).getAdapter().getPageTitle(5));

        // Frame Data is not there: the first page opens; no choice at all opens Custom Combos.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_key_moves", "Frame Data").commit();
        assertEquals(0, pager(open("Joker")).getCurrentItem());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .remove("pref_key_moves").putBoolean("pref_key_frame_data", true).commit();
        assertEquals(5, pager(open("Joker")).getCurrentItem());
    }

    @Test
    public void iconsFollowTheConsole() {
        // Each pair is a console setting and the resource name expected for the light attack; an
        // empty setting gets the arcade icon.
        String[][] consoles = {{"Playstation", "ps4_s"}, {"XBOX", "xboxone_x"}, {"Arcade", "arcade_1"}, {"", "arcade_1"}};
        for (String[] console : consoles) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("pref_key_console", console[0]).commit();
            // Flounder Fist: two blanks, then the light attack (code 5).
            List<Integer> icons = icons(rows(list(open("Aquaman"), 1)).get(0));
            // The console setting is the failure message, so a failing case names the setting that
            // broke.
            assertEquals(console[0], console[1], RuntimeEnvironment.getApplication().getResources()
                    .getResourceEntryName(icons.get(2)));
        }
    }
}
