/*
 * Robolectric tests of the app lock as a user sets and opens it. The password page is started and
 * its switch touched, a four-digit code is typed or a pattern drawn, then the main page is
 * restarted with cached settings dropped so the stored lock is read back and must be opened the
 * same way. Touches are MotionEvents dispatched straight to the views, digit keys are found by
 * their Integer tags, and the local run advances the looper in 50 ms steps. Other tests check that
 * patterns need a paid state, that switching off clears the code, and that a lock past its
 * protection time is cleared.
 */
package pgws.project.notebook.Password_Page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.notebook.db.AppSettings;
import pgws.project.notebook.Main_Page.Controller.MainActivity;
import pgws.project.notebook.Main_Page.MainPages;
import pgws.project.notebook.Password_Page.Controller.Password_Page_Activity;
import pgws.project.notebook.Password_Page.View.DrawPassword;
import pgws.project.notebook.Password_Page.View.my_PasswordWindows;
import pgws.project.notebook.R;

/** The lock set on the password page and opened on the main page, as a user does it. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLockTest {

    @Before
    public void setUp() {
        MainPages.reset();
    }

    @Test
    public void codeEnteredTwiceLocksTheMainPageUntilItIsTyped() {
        Password_Page_Activity page = openOptions();
        // pageIcon chooses the digit code; a second entry that differs fails and keeps the window,
        // and a third matching the first completes it.
        page.pageIcon.performClick();
        type(page.passwordWindow, "1234");
        type(page.passwordWindow, "1243");
        assertEquals(text(R.string.InputPasswordPage_InputFail), page.passwordWindow.titleText.getText().toString());
        type(page.passwordWindow, "1234");
        assertEquals(View.GONE, page.passwordWindow.getVisibility());

        MainActivity main = restartMainPage();
        assertEquals(View.VISIBLE, main.passwordWindow.getVisibility());
        main.passwordWindow.remindIcon.performClick();
        // The remind text is the first protection string, then a countdown whose leading fields
        // read 359:59 right after the lock is set.
        assertTrue(main.passwordWindow.remindWindows.text.startsWith(text(R.string.InputPasswordPage_Protection1) + "\n359:59:"));
        // A wrong code shows the fail title and keeps the grid hidden.
        type(main.passwordWindow, "1111");
        run(200);
        assertEquals(text(R.string.InputPasswordPage_InputFail), main.passwordWindow.titleText.getText().toString());
        assertNotEquals(View.VISIBLE, main.dataGrid.getVisibility());
        type(main.passwordWindow, "1234");
        run(200);
        assertEquals(View.GONE, main.passwordWindow.getVisibility());
        assertEquals(View.VISIBLE, main.dataGrid.getVisibility());
    }

    @Test
    public void patternDrawnTwiceByAPaidUserUnlocksTheMainPage() {
        // Patterns need the paid state, so buyStatus is saved true before the page starts.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).buyStatus = true;
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).save();
        Password_Page_Activity page = openOptions();
        page.nextIcon.performClick();
        // Dots run 0 to 8 row by row, so 0, 4, 8 is a diagonal; it is drawn twice to set the
        // pattern.
        draw(page.passwordWindow.drawPassword, 0, 4, 8);
        draw(page.passwordWindow.drawPassword, 0, 4, 8);
        // The stored pattern is the 1-based dot numbers, so 0, 4, 8 becomes "159", and the digit
        // code stays empty.
        assertEquals("159", AppSettings.getInstance(page).drawPassword);
        assertEquals("", AppSettings.getInstance(page).password);
        // No log line under the window's tag may contain the stored pattern.
        assertTrue(ShadowLog.getLogsForTag(page.passwordWindow.logTag).stream().noneMatch(log -> log.msg.contains("159")));

        MainActivity main = restartMainPage();
        assertEquals(View.VISIBLE, main.passwordWindow.getVisibility());
        // A different pattern, 0, 1, 2, leaves the lock shown.
        draw(main.passwordWindow.drawPassword, 0, 1, 2);
        assertEquals(View.VISIBLE, main.passwordWindow.getVisibility());
        draw(main.passwordWindow.drawPassword, 0, 4, 8);
        run(200);
        assertEquals(View.GONE, main.passwordWindow.getVisibility());
        assertEquals(View.VISIBLE, main.dataGrid.getVisibility());
    }

    @Test
    public void patternWhileUnpaidOpensTheBuyWindow() {
        Password_Page_Activity page = openOptions();
        // nextIcon chooses the pattern; without the paid state it shows the buy window instead of
        // the pattern window.
        page.nextIcon.performClick();
        run(200);
        assertEquals(View.VISIBLE, page.buyWindow.getVisibility());
        assertNotEquals(View.VISIBLE, page.passwordWindow.getVisibility());
    }

    @Test
    public void switchingOffClearsTheLock() {
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.password = "1234";
        settings.save();
        // Started without openOptions because the saved code means the lock is already on, so this
        // touch turns it off.
        Password_Page_Activity page = Robolectric.buildActivity(Password_Page_Activity.class).setup().get();
        run(500);
        touch(page.switchView);
        run(500);
        assertEquals("", AppSettings.getInstance(page).password);
        // Dropping the cached settings and reading again shows the empty code was saved, not only
        // changed in memory.
        AppSettings.instance = null;
        assertEquals("", AppSettings.getInstance(page).password);
        assertEquals(View.VISIBLE, restartMainPage().dataGrid.getVisibility());
    }

    @Test
    public void lockPastItsProtectionTimeIsClearedFromTheOverlay() {
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.password = "1234";
        // A protection time one second in the past means the lock has already run out when the
        // main page starts.
        settings.autoCancelPasswordTime = System.currentTimeMillis() - 1000;
        settings.save();
        MainActivity main = restartMainPage();
        // Polls for the remind window with up to 50 rounds of a 20 ms real sleep and 50 ms of
        // looper time, stopping as soon as it shows.
        for (int i = 0; i < 50 && main.passwordWindow.remindWindows.getVisibility() != View.VISIBLE; i++) {
            SystemClock.sleep(20);
            run(50);
        }
        assertEquals(text(R.string.InputPasswordPage_Protection2), main.passwordWindow.remindWindows.text);
        // Clicking the gray effect dismisses the expired lock, which clears the code and shows the
        // grid.
        main.passwordWindow.grayEffect.performClick();
        run(200);
        assertEquals("", AppSettings.getInstance(main).password);
        assertEquals(View.GONE, main.passwordWindow.getVisibility());
        assertEquals(View.VISIBLE, main.dataGrid.getVisibility());
    }

    /** Starts the password page and switches the lock on, which shows the code and pattern choices. */
    private static Password_Page_Activity openOptions() {
        Password_Page_Activity page = Robolectric.buildActivity(Password_Page_Activity.class).setup().get();
        run(500);
        touch(page.switchView);
        run(500);
        assertEquals(View.VISIBLE, page.pageIcon.getVisibility());
        return page;
    }

    /** The main page as after a restart of the app: settings read again from storage. */
    private static MainActivity restartMainPage() {
        AppSettings.instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 4000 ms lets the welcome sequence finish, as in MainPages.start.
        run(4000);
        return main;
    }

    private static void type(my_PasswordWindows window, String digits) {
        for (char c : digits.toCharArray()) {
            // Each digit key is tagged with its number; c - '0' turns the char into that int,
            // which is boxed to an Integer for the tag lookup.
            window.findViewWithTag(c - '0').performClick();
        }
    }

    /** Drags a finger over the given dots (0-8, row by row). */
    private static void draw(DrawPassword view, int... dots) {
        for (int i = 0; i < dots.length; i++) {
            // The first dot presses, later ones move across the grid, and the finger lifts on the
            // last dot; 300 ms of looper time then lets the view act on the pattern.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            send(view, action, view.circles.get(dots[i]).centerX, view.circles.get(dots[i]).centerY);
        }
        send(view, MotionEvent.ACTION_UP, view.circles.get(dots[dots.length - 1]).centerX, view.circles.get(dots[dots.length - 1]).centerY);
        run(300);
    }

    private static void touch(View view) {
        // A press and release at the view's centre, enough for a click or a toggle.
        send(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        send(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    private static void send(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal; the event comes from a pool via obtain, so it is
        // recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Unlike MainPages.run this does not sleep between steps, so only looper time passes.
     */
    private static void run(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
