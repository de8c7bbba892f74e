/*
 * Tests the note edit page and supplies helpers that the other edit-page tests import. open starts
 * EditData_Page_Activity with the given extras and drains the main looper. newNote builds the
 * extras for an empty note of a mode, reopen turns a returned result into extras with LoadData
 * true, and save clicks the back icon and returns the result intent. Tests call them in the order
 * open, interact, save, and optionally open(reopen(...)) to check a round trip.
 */
package pgws.project.notebook.EditData_Page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.notebook.ui.PatellaColors;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notebook.db.AppSettings;
import pgws.project.notebook.EditData_Page.Controller.EditData_Page_Activity;
import pgws.project.notebook.R;

@RunWith(RobolectricTestRunner.class)
public class EditPageTest {

    /** Starts the edit page as the main page does and lets its start-up steps run. */
    static EditData_Page_Activity open(Intent extras) {
        // putExtras copies every extra of the given intent, so the argument can be a newNote
        // intent or a returned result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditData_Page_Activity.class).putExtras(extras);
        // setup drives the activity through create, start, post-create, resume and visible; the
        // idle afterwards runs work posted during start-up.
        EditData_Page_Activity activity = Robolectric.buildActivity(EditData_Page_Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent newNote(int mode) {
        // In these tests mode 0 is a text note, 1 a drawing and 2 a voice note; LoadData false
        // asks for an empty page.
        return new Intent().putExtra("Mode", mode).putExtra("LoadData", false);
    }

    /** The returned extras handed back in, as when the stored note is opened again. */
    static Intent reopen(Intent result) {
        // The copy keeps every returned value, so the saved note becomes the page's starting
        // state; only LoadData is added.
        return new Intent(result).putExtra("LoadData", true);
    }

    /** The back icon: saves and closes the page. */
    static Intent save(EditData_Page_Activity activity) {
        activity.imageLeft.performClick();
        // Idling lets any posted closing work finish before the assertion checks that the page is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // This is null when the page set no result intent.
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void newTextNoteReturnsResult1WithItsTitleBodyAndStar() {
        EditData_Page_Activity page = open(newNote(0));
        page.titleEdit.setText("Shopping");
        page.contentEdit.setText("Milk");
        // The right icon sets the star, which comes back as StartTag 1.
        page.imageRight.performClick();

        Intent result = save(page);

        assertEquals(1, shadowOf(page).getResultCode());
        assertEquals("Shopping", result.getStringExtra("Title"));
        assertEquals("Milk", result.getStringExtra("Content"));
        assertEquals(0, result.getIntExtra("Mode", -1));
        assertEquals(1, result.getIntExtra("StartTag", -1));
    }

    @Test
    public void backOnAnEmptyNewNoteReturnsNothing() {
        // with the palette for every note, its text colour is the new note's starting colour
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).patellaNumberSync = true;
        EditData_Page_Activity page = open(newNote(0));
        // Turned off again right after opening, so only the page's start-up sees the setting.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).patellaNumberSync = false;

        // The hardware back key goes through onKeyDown rather than the back icon that save uses.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        // The page returns no intent at all, not just an empty one.
        assertNull(shadowOf(page).getResultIntent());
    }

    @Test
    public void anUnchangedNoteWithItsLineOffReturnsNothing() {
        // Supplies every field a stored note carries, with BottomLine 0 turning the line off;
        // saving it unchanged must return nothing.
        EditData_Page_Activity page = open(reopen(newNote(0).putExtra("Id", 7).putExtra("Title", "Plain")
                .putExtra("Content", "").putExtra("LastUseTime", "2024/01/01").putExtra("TextSize", 20f)
                .putExtra("TextColor", Color.BLACK).putExtra("Background", 1).putExtra("BottomLine", 0)
                .putExtra("RecordMicDir", "").putExtra("AlarmTime", "").putExtra("AlarmWeek", "")));

        save(page);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }

    @Test
    public void editedNoteReturnsResult2WithItsId() {
        EditData_Page_Activity page = open(reopen(newNote(0).putExtra("Id", 7).putExtra("Title", "Shopping")
                .putExtra("Content", "Milk").putExtra("LastUseTime", "2024/01/01").putExtra("TextSize", 20f)
                .putExtra("Background", 1).putExtra("BottomLine", 1).putExtra("RecordMicDir", "")
                .putExtra("AlarmTime", "").putExtra("AlarmWeek", "")));
        // Confirms the stored content was loaded, so the edit below is a real change.
        assertEquals("Milk", page.contentEdit.getText().toString());
        page.contentEdit.setText("Milk, eggs");

        Intent result = save(page);

        // Result code 2 with the same Id 7 marks an update of the existing note, while 1 marks a
        // new one.
        assertEquals(2, shadowOf(page).getResultCode());
        assertEquals(7, result.getIntExtra("Id", -1));
        assertEquals("Milk, eggs", result.getStringExtra("Content"));
    }

    @Test
    public void sizeColourAndStyleAreKeptThroughSaveAndReopen() {
        EditData_Page_Activity page = open(newNote(0));
        page.titleEdit.setText("Styled");
        // In a text note, tools 1, 2 and 3 open the size bar, the colour picker and the style
        // grid.
        page.toolScrollview.images.get(1).performClick();
        page.textSizeTool.sizeBar.setProgress(20);
        page.toolScrollview.images.get(2).performClick();
        page.colorPickerTool.findViewById(R.id.EditPage_Color2_4).performClick();
        page.colorPickerTool.confirmText.performClick();
        page.toolScrollview.images.get(3).performClick();
        // Idling lets the style grid lay out its children before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        View third = page.styleWindow.gridView.getChildAt(2);
        // The centre of the third cell in the grid's coordinates; for example, left 200 and width
        // 100 give x = 250.
        float x = third.getLeft() + third.getWidth() / 2f, y = third.getTop() + third.getHeight() / 2f;
        DrawingNoteTest.touch(page.styleWindow.gridView, MotionEvent.ACTION_DOWN, x, y);
        DrawingNoteTest.touch(page.styleWindow.gridView, MotionEvent.ACTION_UP, x, y);
        // Runs tasks posted by the tap up to one second ahead, so the style change finishes before
        // saving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Worked out before the page closes, using the same rule as the size bar listener: minSize
        // plus progress 20.
        float size = page.textSizeTool.minSize + 20;
        int red = page.getColor(R.color.two_four);

        EditData_Page_Activity again = open(reopen(save(page)));

        assertEquals(size, again.contentEdit.getTextSize(), 0.01f);
        assertEquals(20, again.textSizeTool.sizeBar.getProgress());
        assertEquals(red, again.contentEdit.getCurrentTextColor());
        // The third grid cell, at child index 2, is checked against palette entry 3 for both the
        // toolbar and the content.
        assertEquals(PatellaColors.getInstance(again).toolbarColor(3), ((ColorDrawable) again.toolbarLayout.getBackground()).getColor());
        assertEquals(PatellaColors.getInstance(again).contentColor(3), ((ColorDrawable) again.contentEdit.getBackground()).getColor());
    }

    @Test
    public void cancellingTheColourPickerKeepsThePageColour() {
        EditData_Page_Activity page = open(newNote(0));
        page.titleEdit.setText("Plain");
        page.toolScrollview.images.get(2).performClick();
        page.colorPickerTool.findViewById(R.id.EditPage_Color2_4).performClick();
        // Cancel reapplies the page's contentColor without changing it, so the previewed swatch is
        // dropped.
        page.colorPickerTool.cancelText.performClick();

        // A new page here starts with black text, and that is what is saved after the cancel.
        assertEquals(Color.BLACK, save(page).getIntExtra("TextColor", 0));
    }
}
