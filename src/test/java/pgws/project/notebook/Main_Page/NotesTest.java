/*
 * Robolectric tests of how the main page adds, edits and deletes notes. For add and edit the edit
 * page is never run: the test takes the intent the main page starts for result, checks its extras,
 * then hands back a result with receiveResult and reads the list or the tb2 table. Delete is
 * checked by ticking a row in delete mode. The helpers tool and editPageStarted are also used by
 * MainToolsTest.
 */
package pgws.project.notebook.Main_Page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

import app.notebook.db.NoteLoader;
import pgws.project.notebook.EditData_Page.Controller.EditData_Page_Activity;
import pgws.project.notebook.Main_Page.Controller.MainActivity;
import pgws.project.notebook.View.mImage;

/** The main page's half of the note round trip: what the edit page returns is stored. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Before
    public void setUp() {
        MainPages.reset();
    }

    /**
     * Clicks the tool strip item at index, then lets 500 ms of looper time pass so the frame or
     * window it opens is shown before the caller uses it.
     */
    static void tool(MainActivity activity, int index) {
        ((mImage) activity.toolScrollView.items.get(index)).performClick();
        MainPages.run(500);
    }

    /**
     * Fails unless the next activity started for result is the edit page; the returned record
     * holds the intent that receiveResult needs to route the result back.
     */
    static ShadowActivity.IntentForResult editPageStarted(MainActivity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditData_Page_Activity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    @Test
    public void aNewTextNoteFromTheEditPageIsAddedToTheList() {
        MainActivity activity = MainPages.start();
        // Tool 1 shows addWindows; its item 0 asks for a text note, which the Mode extra 0
        // confirms.
        tool(activity, 1);
        activity.addWindows.performItemClick(activity.addWindows.getChildAt(0), 0, 0);
        MainPages.run(500);

        ShadowActivity.IntentForResult started = editPageStarted(activity);
        assertEquals(0, started.intent.getIntExtra("Mode", -1));
        // LoadData false marks a new note with no stored row to load.
        assertFalse(started.intent.getBooleanExtra("LoadData", true));
        // The result copies the request's extras and adds the fields of a note, as the edit page
        // would return them.
        Intent back = new Intent(started.intent).putExtra("Title", "Groceries").putExtra("Content", "Milk")
                .putExtra("TextSize", 54f).putExtra("Background", 1).putExtra("BottomLine", 1)
                .putExtra("TextColor", -16777216).putExtra("RecordMicDir", "").putExtra("AlarmTime", "").putExtra("AlarmWeek", "");
        // Result code 1 is sent for a new note here; the edit test below sends 2.
        shadowOf(activity).receiveResult(started.intent, 1, back);
        MainPages.run(500);

        assertEquals(Collections.singletonList("Groceries"), MainPages.titles(activity));
        // After the result the dim overlay is gone and the grid takes input again.
        assertEquals(View.GONE, activity.dimOverlay.getVisibility());
        assertTrue(activity.dataGrid.enabled);
    }

    @Test
    public void anEditedNoteUpdatesItsOwnRow() {
        MainPages.note(5, 0, "Draft", "2024/01/01   10:00:00", 0);
        MainPages.note(6, 0, "Other", "2024/01/02   10:00:00", 0);
        MainActivity activity = MainPages.start();
        int row = MainPages.titles(activity).indexOf("Draft");
        // The row is found by title because the list order depends on the sort.
        activity.dataGrid.performItemClick(activity.dataGrid.getChildAt(row), row, row);
        MainPages.run(200);

        ShadowActivity.IntentForResult started = editPageStarted(activity);
        // LoadData true, Id 5 and the stored body show the main page passes the existing row to
        // the edit page.
        assertTrue(started.intent.getBooleanExtra("LoadData", false));
        assertEquals(5, started.intent.getIntExtra("Id", -1));
        assertEquals("Body of Draft", started.intent.getStringExtra("Content"));
        // Only Title changes in the result; with code 2 and Id 5 kept from the request, row 5 must
        // be updated in place.
        shadowOf(activity).receiveResult(started.intent, 2, new Intent(started.intent).putExtra("Title", "Final"));
        MainPages.run(500);

        // Two rows in tb2 mean the edit inserted nothing new, and the first by _id, row 5, carries
        // the new title.
        Cursor rows = NoteLoader.database.rawQuery("SELECT Title FROM tb2 ORDER BY _id", null);
        assertEquals(2, rows.getCount());
        rows.moveToFirst();
        assertEquals("Final", rows.getString(0));
        rows.close();
        assertEquals(Arrays.asList("Final", "Other"), MainPages.titles(activity));
    }

    @Test
    public void deleteRemovesOnlyTheTickedNotes() {
        MainPages.note(1, 0, "Keep", "2024/01/01   10:00:00", 0);
        MainPages.note(2, 0, "Drop", "2024/01/02   10:00:00", 0);
        MainActivity activity = MainPages.start();
        // Tool 2 turns on delete mode; clicking a row then ticks it instead of opening it.
        tool(activity, 2);
        assertEquals(View.VISIBLE, activity.deleteButton.getVisibility());
        int row = MainPages.titles(activity).indexOf("Drop");
        activity.dataGrid.performItemClick(activity.dataGrid.getChildAt(row), row, row);
        MainPages.run(200);

        activity.deleteButton.performClick();
        MainPages.run(500);

        // The unticked note is the one row left.
        assertEquals(Collections.singletonList("Keep"), MainPages.titles(activity));
    }
}
