/*
 * Tests the drawing note (Mode 1) with EditPageTest's open, save and reopen helpers. Strokes are
 * drawn by sending raw touch events to the drawing board. The tests check that a stroke is saved
 * as PNG bytes in the "Bitmap" extra and appears again after reopening. They also check that the
 * colour and size tools change the pen, that sharing hands on a content URI, and that an untouched
 * note returns RESULT_CANCELED.
 */
package pgws.project.notebook.EditData_Page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pgws.project.notebook.EditData_Page.EditPageTest.newNote;
import static pgws.project.notebook.EditData_Page.EditPageTest.open;
import static pgws.project.notebook.EditData_Page.EditPageTest.reopen;
import static pgws.project.notebook.EditData_Page.EditPageTest.save;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import pgws.project.notebook.EditData_Page.Controller.EditData_Page_Activity;
import pgws.project.notebook.R;

/**
 * Combined with the NATIVE graphics mode, Canvas drawing really fills bitmap pixels, so getPixel
 * can read the drawn stroke.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingNoteTest {

    static void touch(View view, int action, float x, float y) {
        // Coordinates are in the view's own frame because the event is sent straight to the view;
        // down time, event time and meta state are all 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void aDrawnStrokeSurvivesSaveAndReopen() {
        EditData_Page_Activity page = open(newNote(1));
        // A horizontal stroke along y = 40 from x = 20 to x = 120, so (70, 40) lies on it and (70,
        // 90), 50 pixels below, does not.
        touch(page.drawingBoard, MotionEvent.ACTION_DOWN, 20, 40);
        touch(page.drawingBoard, MotionEvent.ACTION_MOVE, 70, 40);
        touch(page.drawingBoard, MotionEvent.ACTION_MOVE, 120, 40);
        touch(page.drawingBoard, MotionEvent.ACTION_UP, 120, 40);

        Intent result = save(page);
        // Result code 1 means a new note was added, as in EditPageTest.
        assertEquals(1, shadowOf(page).getResultCode());
        byte[] png = result.getByteArrayExtra("Bitmap");
        assertEquals(Color.BLACK, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(70, 40));

        Bitmap shown = open(reopen(result)).drawingBoard.getBitmap();
        assertEquals(Color.BLACK, shown.getPixel(70, 40));
        // Pixel value 0 is fully transparent, so only the stroke is in the bitmap.
        assertEquals(0, shown.getPixel(70, 90));
    }

    @Test
    public void afterAColourThePenToolDrawsInIt() {
        EditData_Page_Activity page = open(newNote(1));
        // In a drawing note the fourth tool opens the colour picker; after confirming, index 0
        // goes back to the pen.
        page.toolScrollview.images.get(3).performClick();
        page.colorPickerTool.findViewById(R.id.EditPage_Color2_4).performClick();
        page.colorPickerTool.confirmText.performClick();
        page.toolScrollview.images.get(0).performClick();
        touch(page.drawingBoard, MotionEvent.ACTION_DOWN, 20, 40);
        touch(page.drawingBoard, MotionEvent.ACTION_MOVE, 120, 40);
        touch(page.drawingBoard, MotionEvent.ACTION_UP, 120, 40);

        assertEquals(page.getColor(R.color.two_four), page.drawingBoard.getBitmap().getPixel(70, 40));
    }

    @Test
    public void aReopenedDrawingDrawsAtItsSavedSize() {
        EditData_Page_Activity page = open(newNote(1));
        page.toolScrollview.images.get(2).performClick();
        // The size bar reports minSize plus its progress, so progress 30 should come back as a
        // stroke width of minSize + 30.
        page.textSizeTool.sizeBar.setProgress(30);

        EditData_Page_Activity again = open(reopen(save(page)));

        assertEquals(again.textSizeTool.minSize + 30, again.drawingBoard.currentPaint.getStrokeWidth(), 0.01f);
    }

    @Test
    public void theShareToolHandsTheDrawingOnThroughTheAppsProvider() {
        EditData_Page_Activity page = open(newNote(1));
        touch(page.drawingBoard, MotionEvent.ACTION_DOWN, 20, 40);
        touch(page.drawingBoard, MotionEvent.ACTION_MOVE, 120, 40);
        touch(page.drawingBoard, MotionEvent.ACTION_UP, 120, 40);

        page.toolScrollview.images.get(5).performClick();

        // Here the send intent itself is the started activity, unlike the voice note, where it
        // sits inside a chooser's EXTRA_INTENT.
        Uri shared = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
    }

    @Test
    public void anUntouchedNewDrawingAddsNothing() {
        EditData_Page_Activity page = open(newNote(1));

        save(page);

        // Saving with nothing drawn returns RESULT_CANCELED instead of result code 1.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }
}
