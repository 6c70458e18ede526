/*
 * Robolectric tests that drive the settings screen and check what each preference does to the
 * moves screen and the main screen. The settings() helper starts a SettingsActivity and takes its
 * preference fragment from the content container. buttonLayout() clicks the button-layout row and
 * returns the dialog it opens, and selections() reads that dialog's eight spinner positions.
 * Several tests stop an activity, change a preference through a newly built settings screen,
 * restart the activity, then build the activity it started next to see which page it reopens on.
 * Static flags on DisplayMoves and SettingsFragment are shared by all tests, so reset() sets them
 * before each one.
 */
package com.branotix.injustice2moves;

import static com.branotix.injustice2moves.DisplayMovesTest.icons;
import static com.branotix.injustice2moves.DisplayMovesTest.list;
import static com.branotix.injustice2moves.DisplayMovesTest.pager;
import static com.branotix.injustice2moves.MainActivityTest.readFile;
import static com.branotix.injustice2moves.MainActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.TwoStatePreference;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.branotix.injustice2moves.misc.SettingsActivity;
import com.branotix.injustice2moves.misc.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * This order fixes the order of positions that selections() returns, which is also the line
     * order the tests expect in the saved button file.
     */
    private static final int[] SPINNERS = {R.id.spinner_light, R.id.spinner_medium, R.id.spinner_hard, R.id.spinner_power,
            R.id.spinner_interact, R.id.spinner_throw, R.id.spinner_flip, R.id.spinner_meter};

    /**
     * Static fields outlive a single test in the same JVM, so a flag left set by one test would
     * change the outcome of the next.
     */
    @Before
    public void reset() {
        DisplayMoves.facingRight = true;
        SettingsFragment.settingsChanged = false;
        SettingsFragment.frameDataChanged = false;
    }

    private static PreferenceFragment settings() {
        // setup() runs the activity through create, start and resume, so the fragment is attached
        // and has a view before getView() or findPreference() is called.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Clicks Change Button Layout in the settings list and returns the dialog it opens. */
    private static AlertDialog buttonLayout(PreferenceFragment settings) {
        ListView list = settings.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // This is a reference comparison against the preference object itself, so only the row
            // backed by that exact preference is clicked; if no row matches, nothing is clicked.
            if (list.getAdapter().getItem(i) == settings.findPreference("pref_key_buttons")) {
                list.performItemClick(null, i, 0);
            }
        }
        // Work posted to the main looper by the click has to run before the latest dialog can be
        // read.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * With no saved layout this returns 0 to 7 in SPINNERS order.
     */
    private static int[] selections(AlertDialog dialog) {
        int[] selections = new int[SPINNERS.length];
        for (int i = 0; i < SPINNERS.length; i++) {
            selections[i] = ((Spinner) dialog.findViewById(SPINNERS[i])).getSelectedItemPosition();
        }
        return selections;
    }

    @Test
    public void movesScreenMenuOpensSettingsWithItsPage() {
        DisplayMoves moves = DisplayMovesTest.open("Cyborg");
        // A non-zero page makes the "position" extra checked below meaningful.
        pager(moves).setCurrentItem(3);
        Toolbar toolbar = moves.findViewById(R.id.my_toolbar);
        moves.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_settings));

        // Robolectric records the started intent instead of launching it, so the test can inspect
        // it directly.
        Intent started = shadowOf(moves).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        // The default of -1 keeps a missing extra from passing as page 0.
        assertEquals(3, started.getIntExtra("position", -1));
    }

    @Test
    public void choosingAConsoleOrAPageSetsItsSummary() {
        PreferenceFragment settings = settings();
        ((ListPreference) settings.findPreference("pref_key_console")).setValue("Playstation");
        ((ListPreference) settings.findPreference("pref_key_moves")).setValue("Combo Attacks");

        // Each summary is the chosen value followed by " selected!".
        assertEquals("Playstation selected!", settings.findPreference("pref_key_console").getSummary());
        assertEquals("Combo Attacks selected!", settings.findPreference("pref_key_moves").getSummary());
        assertTrue(SettingsFragment.settingsChanged);
    }

    @Test
    public void frameDataOffAndOnKeepsTheMovesScreenOnItsContent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayMoves.class).putExtra("characterSelected", "Bane");
        ActivityController<DisplayMoves> controller = Robolectric.buildActivity(DisplayMoves.class, intent).setup();
        pager(controller.get()).setCurrentItem(3);

        // Stopping the activity before the change and restarting it afterwards lets DisplayMoves
        // react to the change; it does so by starting a new copy of itself, which the test then
        // builds from the recorded intent.
        controller.pause().stop();
        ((TwoStatePreference) settings().findPreference("pref_key_frame_data")).setChecked(false);
        controller.restart();
        ActivityController<DisplayMoves> reopened = Robolectric.buildActivity(DisplayMoves.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup();
        // With frame data off there are five pages, and the reopened screen shows "Special Moves"
        // rather than whatever now sits at the old index 3.
        assertEquals(5, pager(reopened.get()).getAdapter().getCount());
        assertEquals("Special Moves", pager(reopened.get()).getAdapter().getPageTitle(pager(reopened.get()).getCurrentItem()));
        // Toggling frame data alone leaves settingsChanged false; the console and page choices are
        // what set it.
        assertFalse(SettingsFragment.settingsChanged);

        reopened.pause().stop();
        ((TwoStatePreference) settings().findPreference("pref_key_frame_data")).setChecked(true);
        reopened.restart();
        DisplayMoves back = Robolectric.buildActivity(DisplayMoves.class, shadowOf(reopened.get()).getNextStartedActivity()).setup().get();
        assertEquals("Frame Data", pager(back).getAdapter().getPageTitle(pager(back).getCurrentItem()));
    }

    @Test
    public void aSettingChangedBeforeAnySwipeReopensOnThePreferredPage() {
        // commit() writes synchronously, so the preferred page is stored before DisplayMoves reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_key_moves", "Special Moves").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayMoves.class).putExtra("characterSelected", "Bane");
        ActivityController<DisplayMoves> controller = Robolectric.buildActivity(DisplayMoves.class, intent).setup();

        controller.pause().stop();
        ((ListPreference) settings().findPreference("pref_key_console")).setValue("XBOX");
        controller.restart();
        DisplayMoves reopened = Robolectric.buildActivity(DisplayMoves.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        // The pager was never swiped, so the reopen falls back to the preferred page from
        // pref_key_moves.
        assertEquals("Special Moves", pager(reopened).getAdapter().getPageTitle(pager(reopened).getCurrentItem()));
    }

    @Test
    public void keepScreenOnSetsOrClearsTheWindowFlag() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        int flags = controller.get().getWindow().getAttributes().flags;
        // No value has been stored for pref_key_screen, so the flag being set here means
        // keep-screen-on starts enabled.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        controller.pause().stop();
        ((TwoStatePreference) settings().findPreference("pref_key_screen")).setChecked(false);
        // Here restart() applies the change to the same window; no new activity is built.
        controller.restart();
        flags = controller.get().getWindow().getAttributes().flags;
        assertFalse((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void favoritesOffOpensOnAllCharacters() {
        ((TwoStatePreference) settings().findPreference("pref_key_favorites")).setChecked(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With favorites off, the character pager opens on page 0.
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.character_pager)).getCurrentItem());
    }

    @Test
    public void buttonLayoutIsSavedAndRemapsTheMoveLists() throws Exception {
        PreferenceFragment settings = settings();
        ((ListPreference) settings.findPreference("pref_key_console")).setValue("XBOX");
        AlertDialog dialog = buttonLayout(settings);
        // No saved layout yet: the default order.
        assertTrue(Arrays.equals(new int[]{0, 1, 2, 3, 4, 5, 6, 7}, selections(dialog)));
        // One entry for each of the eight button icons of the chosen console.
        assertEquals(8, ((Spinner) dialog.findViewById(R.id.spinner_light)).getAdapter().getCount());

        ((Spinner) dialog.findViewById(R.id.spinner_light)).setSelection(3);
        ((Spinner) dialog.findViewById(R.id.spinner_hard)).setSelection(0);
        // Saving writes one line per spinner in SPINNERS order: light 3, medium 1, hard 0, power
        // 3, then 4 to 7. Two spinners may hold the same button, as light and power both do here.
        dialog.findViewById(R.id.save_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Saved Configuration", ShadowToast.getTextOfLatestToast());
        // A successful save also closes the dialog.
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("3", "1", "0", "3", "4", "5", "6", "7"), readFile("movessco.dat"));

        // Flounder Fist's light attack now shows B, the button saved for light.
        assertEquals(R.mipmap.xboxone_b, (int) icons(rows(list(DisplayMovesTest.open("Aquaman"), 1)).get(0)).get(2));

        // A new dialog reads the file back, so light starts at position 3.
        dialog = buttonLayout(settings);
        assertEquals(3, selections(dialog)[0]);
        // Default puts the open dialog's spinners back to 0 to 7.
        dialog.findViewById(R.id.default_button).performClick();
        assertTrue(Arrays.equals(new int[]{0, 1, 2, 3, 4, 5, 6, 7}, selections(dialog)));
    }

    @Test
    public void aShortButtonFileOpensWithTheDefaultOrder() throws Exception {
        // Two lines is fewer than the eight spinners, and the dialog uses the default order rather
        // than applying just the two values.
        MainActivityTest.writeFile("movessco.dat", "3\n1\n");
        assertTrue(Arrays.equals(new int[]{0, 1, 2, 3, 4, 5, 6, 7}, selections(buttonLayout(settings()))));
    }

    @Test
    public void anUnknownConsoleGetsTheArcadeButtons() {
        // This value is not one of the console options, and the spinners then offer the arcade
        // icons, from arcade_1 at index 0 to arcade_mb at index 7.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_key_console", "Handheld").commit();
        Spinner light = buttonLayout(settings()).findViewById(R.id.spinner_light);
        assertEquals(R.mipmap.arcade_1, (int) light.getAdapter().getItem(0));
        assertEquals(R.mipmap.arcade_mb, (int) light.getAdapter().getItem(7));
    }
}
