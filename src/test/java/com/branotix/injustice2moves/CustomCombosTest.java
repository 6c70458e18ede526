/*
 * Runs the custom combo flow end to end under Robolectric: a long press on a row of the moves
 * screen's Custom Combos tab, a choice from its popup menu, key presses on the entry screen, the
 * save dialog, and then the per-character file that holds the combos. Each saved combo takes three
 * lines in that file: the name, the damage with a percent sign, and a row of 42 space-separated
 * input codes in which unused slots are 0. The tests seed files, read them back and compare icons.
 * The static flags on DisplayMoves and CreateCustomCombo are reset before each test because they
 * outlive any one activity.
 */
package com.branotix.injustice2moves;

import static com.branotix.injustice2moves.DisplayMovesTest.icons;
import static com.branotix.injustice2moves.DisplayMovesTest.list;
import static com.branotix.injustice2moves.MainActivityTest.imageOf;
import static com.branotix.injustice2moves.MainActivityTest.readFile;
import static com.branotix.injustice2moves.MainActivityTest.rows;
import static com.branotix.injustice2moves.MainActivityTest.writeFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.branotix.injustice2moves.misc.CreateCustomCombo;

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
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomCombosTest {

    /**
     * Thirty-nine zero codes with a leading and a trailing space, so three inputs plus PADDING
     * fill the 42 slots of a row; for example "2 4 5" + PADDING is the whole row for down, right
     * and arcade 1.
     */
    private static final String PADDING = " 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 ";

    @Before
    public void reset() {
        // facingRight decides whether inputs are drawn mirrored, so every test starts facing right
        // unless it sets this itself.
        DisplayMoves.facingRight = true;
        CreateCustomCombo.newKombo = false;
        CreateCustomCombo.editKombo = false;
    }

    /**
     * Depth-first search for the first ListView under the view; returns null when the window holds
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Long-presses the row and picks the item from the popup menu that opens in its own window. */
    private static void longPressAndChoose(View row, String item) throws Exception {
        // Idling the looper lets the popup window attach before the windows are searched.
        row.performLongClick();
        ShadowLooper.idleMainLooper();
        // The popup is not in the activity's view tree, so the hidden WindowManagerGlobal
        // singleton is reached by reflection to walk every root view it holds.
        Class<?> windows = Class.forName("android.view.WindowManagerGlobal");
        Object global = windows.getMethod("getInstance").invoke(null);
        for (String name : (String[]) windows.getMethod("getViewRootNames").invoke(global)) {
            ListView menu = findList((View) windows.getMethod("getRootView", String.class).invoke(global, name));
            // Windows without a ListView are skipped by the null check in the loop condition, and
            // items are matched on their exact title text.
            for (int i = 0; menu != null && i < menu.getAdapter().getCount(); i++) {
                if (menu.getAdapter().getItem(i).toString().equals(item)) {
                    menu.performItemClick(null, i, 0);
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        }
        // Reached only when no open window offers an item with that title.
        throw new AssertionError("no menu item " + item);
    }

    /**
     * Opens the moves screen for a character through the same characterSelected extra that the
     * character list sends.
     */
    private static ActivityController<DisplayMoves> moves(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayMoves.class).putExtra("characterSelected", name);
        return Robolectric.buildActivity(DisplayMoves.class, intent).setup();
    }

    /**
     * Builds the entry screen from the intent the moves screen fired, so its extras arrive as they
     * would in the app.
     */
    private static CreateCustomCombo entry(Intent intent) {
        return Robolectric.buildActivity(CreateCustomCombo.class, intent).setup().get();
    }

    /**
     * Starts the entry screen directly for a character, skipping the moves screen; a save then
     * writes that character's file, as baneccsco.dat for Bane.
     */
    private static CreateCustomCombo entry(String character) {
        return entry(new Intent(RuntimeEnvironment.getApplication(), CreateCustomCombo.class)
                .putExtra("requestCharacter", character));
    }

    private static void press(CreateCustomCombo screen, int... keys) {
        for (int key : keys) {
            screen.findViewById(key).performClick();
        }
    }

    /**
     * Slots are views named icon1, icon2 and so on, looked up by resource name; the result is the
     * resource id the slot's image was loaded from.
     */
    private static int slot(CreateCustomCombo screen, int number) {
        return imageOf(screen.findViewById(screen.getResources().getIdentifier("icon" + number, "id", screen.getPackageName())));
    }

    /**
     * Done opens the save dialog, which is an androidx AlertDialog, unlike the framework dialogs
     * that confirm a delete or leaving.
     */
    private static AlertDialog done(CreateCustomCombo screen) {
        press(screen, R.id.kustom_done);
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Fills both fields and presses the positive button; a refused input leaves the dialog
     * showing, as emptyFieldsAreRefusedWithTheirMessages checks.
     */
    private static void save(AlertDialog dialog, String name, String damage) {
        ((EditText) dialog.findViewById(R.id.komboNameField)).setText(name);
        ((EditText) dialog.findViewById(R.id.damagePercentageField)).setText(damage);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Long press on the row, Create, enter the keys, save; returns the moves screen that reopens. */
    private static DisplayMoves create(ActivityController<DisplayMoves> controller, View row, String name,
                                       String damage, int... keys) throws Exception {
        // Create works both from the placeholder row of an empty tab and from a saved combo's row.
        longPressAndChoose(row, "Create");
        CreateCustomCombo screen = entry(shadowOf(controller.get()).getNextStartedActivity());
        press(screen, keys);
        save(done(screen), name, damage);
        // A successful save finishes the entry screen.
        assertTrue(screen.isFinishing());

        // Coming back restarts the moves screen on its Custom Combos tab.
        controller.pause().stop().restart();
        Intent reopened = shadowOf(controller.get()).getNextStartedActivity();
        DisplayMoves moves = Robolectric.buildActivity(DisplayMoves.class, reopened).setup().get();
        assertEquals(5, DisplayMovesTest.pager(moves).getCurrentItem());
        return moves;
    }

    @Test
    public void createFromTheCustomTabSavesAndReopensOnIt() throws Exception {
        // Each character is paired with the file its combos go to: Captain Cold writes
        // captaincoldccsco.dat and TMNT (Leonardo) writes leonardoccsco.dat.
        String[][] characters = {{"Captain Cold", "captaincoldccsco.dat"}, {"TMNT (Leonardo)", "leonardoccsco.dat"}};
        for (String[] character : characters) {
            // Cleared for each character, since @Before runs only once for the whole loop.
            CreateCustomCombo.newKombo = false;
            ActivityController<DisplayMoves> controller = moves(character[0]);
            View row = rows(list(controller.get(), 5)).get(0);
            assertEquals("Press and hold To create", text(row, R.id.komboName));

            // Down, right and arcade 1 are saved as codes 2, 4 and 5, and the damage 31 is stored
            // as 31%.
            DisplayMoves moves = create(controller, row, "Ice Age", "31", R.id.kustom_down, R.id.kustom_right, R.id.kustom_arcade_1);
            assertEquals(Arrays.asList("Ice Age", "31%", "2 4 5" + PADDING), readFile(character[1]));
            View saved = rows(list(moves, 5)).get(0);
            assertEquals("Ice Age", text(saved, R.id.komboName));
            assertEquals("31%", text(saved, R.id.damagePercentageText));
            // The fourth icon is blank, so the zero codes in unused slots draw as blanks on the
            // list.
            assertEquals(Arrays.asList(R.mipmap.down, R.mipmap.right, R.mipmap.arcade_1, R.mipmap.blank),
                    icons(saved).subList(0, 4));
        }
    }

    @Test
    public void aSecondComboIsCreatedFromASavedOne() throws Exception {
        // One saved combo whose only input is code 3; Create from its row adds the new combo after
        // it, as the second row.
        writeFile("greenlanternccsco.dat", "Lantern Loop\n27%\n3" + PADDING + "0 0 \n");
        ActivityController<DisplayMoves> controller = moves("Green Lantern");
        DisplayMoves moves = create(controller, rows(list(controller.get(), 5)).get(0), "Second", "12", R.id.kustom_up);
        List<View> rows = rows(list(moves, 5));
        assertEquals("Lantern Loop", text(rows.get(0), R.id.komboName));
        assertEquals("Second", text(rows.get(1), R.id.komboName));

        // Edit on the second row loads that combo, not the first.
        longPressAndChoose(rows.get(1), "Edit");
        // The entry screen loads the saved input 1 and this press appends down, making "1 2"; an
        // edited combo is written after the others, which here leaves the order unchanged.
        CreateCustomCombo screen = entry(shadowOf(moves).getNextStartedActivity());
        press(screen, R.id.kustom_down);
        save(done(screen), "Second", "14");
        assertEquals(Arrays.asList("Lantern Loop", "27%", "3" + PADDING + "0 0 ", "Second", "14%", "1 2" + PADDING + "0 "),
                readFile("greenlanternccsco.dat"));

        // Delete on the first row removes only that combo.
        longPressAndChoose(rows.get(0), "Delete");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Only the first combo's three lines are gone; the edited combo is kept as it was saved.
        assertEquals(Arrays.asList("Second", "14%", "1 2" + PADDING + "0 "), readFile("greenlanternccsco.dat"));
    }

    @Test
    public void editReplaysTheComboAndSavesTheChange() throws Exception {
        // Two combos are seeded; the first, with codes 1 and 5, is the one edited below.
        writeFile("batmanccsco.dat", "First\n10%\n1 5" + PADDING + "0 \nSecond\n20%\n3 6" + PADDING + "0 \n");
        DisplayMoves moves = moves("Batman").get();
        longPressAndChoose(rows(list(moves, 5)).get(0), "Edit");

        CreateCustomCombo screen = entry(shadowOf(moves).getNextStartedActivity());
        // The entry screen replays the saved codes into its slots: code 1 shows up and code 5
        // shows arcade 1.
        assertEquals(R.mipmap.up, slot(screen, 1));
        assertEquals(R.mipmap.arcade_1, slot(screen, 2));
        // Plus is appended as code 13 after the replayed inputs.
        press(screen, R.id.kustom_plus);
        AlertDialog dialog = done(screen);
        assertEquals("First", ((EditText) dialog.findViewById(R.id.komboNameField)).getText().toString());
        // The dialog is prefilled from the saved combo, with the percent sign dropped from the
        // damage.
        assertEquals("10", ((EditText) dialog.findViewById(R.id.damagePercentageField)).getText().toString());
        save(dialog, "First", "15");

        // The edited combo is written after the untouched one, so First moves from the first block
        // of three lines to the last.
        assertEquals(Arrays.asList("Second", "20%", "3 6" + PADDING + "0 ", "First", "15%", "1 5 13" + PADDING),
                readFile("batmanccsco.dat"));
        // A save clears the static edit flag.
        assertFalse(CreateCustomCombo.editKombo);
    }

    @Test
    public void deleteAsksThenRemovesTheCombo() throws Exception {
        // A single combo, so deleting it leaves the file with no lines at all.
        writeFile("jokerccsco.dat", "Only\n12%\n1" + PADDING + "0 0 \n");
        DisplayMoves moves = moves("Joker").get();
        List<View> rows = rows(list(moves, 5));
        longPressAndChoose(rows.get(0), "Delete");

        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Delete asks through a framework dialog, and its positive button confirms.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(readFile("jokerccsco.dat").isEmpty());
        // With no combos left the tab falls back to its placeholder row.
        assertEquals("Press and hold To create", text(rows(list(moves, 5)).get(0), R.id.komboName));
    }

    @Test
    public void backOnTheEntryScreenAsksBeforeLeaving() {
        // The negative button dismisses the question and keeps the screen; the positive one
        // finishes it.
        CreateCustomCombo screen = entry("Bane");
        screen.onBackPressed();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void commaMergesIntoTheLastInputAndDeleteTakesItBack() throws Exception {
        CreateCustomCombo screen = entry("Bane");
        press(screen, R.id.kustom_delete);   // nothing to delete yet
        assertEquals(R.mipmap.blank_large, slot(screen, 1));

        // A comma with no input before it takes a slot of its own.
        press(screen, R.id.kustom_comma);
        assertEquals(R.mipmap.comma, slot(screen, 1));
        // After the lone comma is deleted, a comma typed after up merges into up's slot as one
        // icon, and arcade 2 then takes slot 2.
        press(screen, R.id.kustom_delete, R.id.kustom_up, R.id.kustom_comma, R.id.kustom_arcade_2);
        assertEquals(R.mipmap.up_comma, slot(screen, 1));
        assertEquals(R.mipmap.arcade_2, slot(screen, 2));

        // The first delete removes arcade 2; the second removes only the merged comma, leaving up
        // in slot 1.
        press(screen, R.id.kustom_delete, R.id.kustom_delete);
        assertEquals(R.mipmap.up, slot(screen, 1));
        assertEquals(R.mipmap.blank_large, slot(screen, 2));
        press(screen, R.id.kustom_left_down, R.id.kustom_comma);
        assertEquals(R.mipmap.left_down_comma, slot(screen, 2));

        save(done(screen), "Short", "5");
        // Up is saved as 1 and left-down with its comma as the single code 34, then PADDING and
        // one more zero reach 42 codes.
        assertEquals(Arrays.asList("Short", "5%", "1 34" + PADDING + "0 "), readFile("baneccsco.dat"));
    }

    @Test
    public void entryStopsAtFortyTwoInputs() throws Exception {
        CreateCustomCombo screen = entry("Bane");
        // Forty-five presses of hold; the last three are dropped once the 42 slots are full.
        for (int i = 0; i < 45; i++) {
            press(screen, R.id.kustom_hold);
        }
        assertEquals(R.mipmap.hold, slot(screen, 42));
        save(done(screen), "Long", "99");
        // The input row is the file's third line: 42 codes of 14, each followed by a space, with
        // no zeros left over.
        assertEquals(("14 ".repeat(42)), readFile("baneccsco.dat").get(2));
    }

    @Test
    public void emptyFieldsAreRefusedWithTheirMessages() {
        CreateCustomCombo screen = entry("Bane");
        press(screen, R.id.kustom_up);
        AlertDialog dialog = done(screen);
        // Each case is a name, a damage and the toast expected; a name of one space is refused
        // like an empty one.
        String[][] cases = {{"", "", "Enter a Kombo Name and Damage Percentage"},
                {" ", "40", "Enter a Kombo Name"}, {"Name", "", "Enter the Damage Percentage"}};
        for (String[] refused : cases) {
            save(dialog, refused[0], refused[1]);
            assertEquals(refused[2], ShadowToast.getTextOfLatestToast());
            // The same dialog stays open through every case, and the entry screen never finishes.
            assertTrue(dialog.isShowing());
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void aSavedComboIsMirroredWhenFacingLeft() throws Exception {
        // PADDING.substring(4) drops two zeros, since this row already has five codes: 5 + 37 =
        // 42.
        writeFile("robinccsco.dat", "Mirror\n8%\n3 4 28 27 5" + PADDING.substring(4) + "\n");
        DisplayMoves.facingRight = false;
        // Facing left, the saved codes 3, 4, 28 and 27 are expected to show right, left, right-up
        // and left-comma, while arcade 1 is unchanged.
        View row = rows(list(moves("Robin").get(), 5)).get(0);
        assertEquals(Arrays.asList(R.mipmap.right, R.mipmap.left, R.mipmap.right_up, R.mipmap.left_comma, R.mipmap.arcade_1),
                icons(row).subList(0, 5));
    }
}
