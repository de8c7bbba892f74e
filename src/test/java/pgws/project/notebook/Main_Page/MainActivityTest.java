/*
 * Robolectric tests of the main activity's start-up and of two of its drawn animations. Notes are
 * written straight into the database through MainPages, then the activity is built and the main
 * looper is advanced in 50 ms steps, so visibility and list contents can be checked at chosen
 * moments. The second test compares the title bar and a style-3 row mark, drawn at their
 * animation's first and last frames, against bitmaps built from each view's background and paths,
 * using the pixel comparison in differences.
 */
package pgws.project.notebook.Main_Page;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import app.notebook.db.AppSettings;
import pgws.project.notebook.Main_Page.Controller.MainActivity;
import pgws.project.notebook.Main_Page.View.ShowData_Sort3_Img;
import pgws.project.notebook.Main_Page.View.Title;
import pgws.project.notebook.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Cleared before each test so no cached settings or database handle from an earlier test
        // carries over.
        MainPages.reset();
    }

    @Test
    public void startShowsTheWelcomePageThenListsTheStoredNotes() {
        // Note 2 has the later last-use time, so it heads the list under sort order 1.
        MainPages.note(1, 0, "Shopping", "2024/01/01   10:00:00", 0);
        MainPages.note(2, 0, "Ideas", "2024/02/01   10:00:00", 0);

        // Built directly rather than through MainPages.start so the page can be checked at 1000
        // ms, while the welcome page still covers the grid.
        MainActivity activity = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        MainPages.run(1000);
        assertEquals(View.VISIBLE, activity.welcomeWindow.getVisibility());
        assertEquals(View.INVISIBLE, activity.dataGrid.getVisibility());

        // After 1000 + 3000 = 4000 ms in all, the same span MainPages.start runs, the welcome page
        // must be gone and the bars shown.
        MainPages.run(3000);
        assertEquals(View.GONE, activity.welcomeWindow.getVisibility());
        assertEquals(View.VISIBLE, activity.titleBar.getVisibility());
        assertEquals(View.VISIBLE, activity.toolFrame.getVisibility());
        // sort order 1: most recently used first
        assertEquals(Arrays.asList("Ideas", "Shopping"), MainPages.titles(activity));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTitleAndTheStyle3MarksAreTracedByTheirAnimation() {
        // Saved before the reset so the started activity reads style 3 back from storage.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).sortStyleNumber = 3;
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).save();
        MainPages.reset();
        MainPages.note(1, 0, "Shopping", "2024/01/01   10:00:00", 0);
        MainActivity activity = MainPages.start();
        Title title = activity.titleBar;
        // The only note is row 0; its style-3 mark is found by id inside that row.
        ShowData_Sort3_Img mark = activity.dataGrid.getChildAt(0).findViewById(R.id.ShowData_Sort3);

        assertTraced(title, title.animator, title.paths, title.paint);
        assertTraced(mark, mark.animator, mark.paths, mark.paint);
    }

    /** At the animation's start only the background is drawn; at its end every stroke of every path. */
    private static void assertTraced(View view, ValueAnimator animator, List<?> paths, Paint paint) {
        Bitmap expected = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(expected);
        Drawable background = view.getBackground();
        if (background != null) {
            // Bounds are set to the view's size because a Drawable draws into its bounds, not the
            // canvas size.
            background.setBounds(0, 0, view.getWidth(), view.getHeight());
            background.draw(canvas);
        }
        // Setting the fraction moves the animator to that point at once, with no waiting on time;
        // differences then redraws the view itself.
        animator.setCurrentFraction(0f);
        assertEquals(0, differences(view, expected));

        animator.setCurrentFraction(1f);
        // The canvas still holds the background, so the end image is the background with every
        // path stroked over it in the view's own paint.
        for (Object path : paths) canvas.drawPath((Path) path, paint);
        assertEquals(0, differences(view, expected));
    }

    /** Pixels of the view's drawing that differ from expected by more than anti-aliasing does. */
    private static int differences(View view, Bitmap expected) {
        // Drawing into a fresh bitmap captures the background and onDraw output without needing a
        // window.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        int count = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                // Each 32-bit pixel is split into its four 8-bit channels by shifts of 0, 8, 16
                // and 24; one channel off by more than 8 counts the pixel once and break stops it
                // being counted again. For example 0xFF808080 against 0xFF80808A differs by 10 in
                // the lowest channel and counts as one.
                for (int shift = 0; shift < 32; shift += 8) {
                    if (Math.abs((drawn.getPixel(x, y) >>> shift & 0xff) - (expected.getPixel(x, y) >>> shift & 0xff)) > 8) {
                        count++;
                        break;
                    }
                }
            }
        }
        return count;
    }
}
