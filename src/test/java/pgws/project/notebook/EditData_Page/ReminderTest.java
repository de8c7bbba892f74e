/*
 * Tests a note reminder end to end. The test sets a time and weekdays in the edit page's alarm
 * window, saves the note, writes the returned fields into tb2, and loads the notes so an alarm is
 * scheduled on the shadow AlarmManager. It then fires the scheduled intent at AlarmReceiver, once
 * on a day outside the week and once on today. Finally it reopens the note, switches the alarm
 * off, and checks that loading again leaves no alarm.
 */
package pgws.project.notebook.EditData_Page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pgws.project.notebook.EditData_Page.EditPageTest.newNote;
import static pgws.project.notebook.EditData_Page.EditPageTest.open;
import static pgws.project.notebook.EditData_Page.EditPageTest.reopen;
import static pgws.project.notebook.EditData_Page.EditPageTest.save;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.notebook.db.NoteDbHelper;
import app.notebook.db.NoteLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Calendar;

import pgws.project.notebook.EditData_Page.Controller.EditData_Page_Activity;
import pgws.project.notebook.EditData_Page.View.EditData_Alarm_Windows;
import pgws.project.notebook.Model.AlarmReceiver;
import pgws.project.notebook.R;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * One shadow per test instance, so the scheduled alarms counted are only those this test
     * caused.
     */
    final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    static void drag(View view, int steps) {
        // The finger goes down at y = 1000, and each move lifts it one view height more, so after
        // 30 steps it is 30 heights above the start.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 1000, 0));
        for (int i = 1; i <= steps; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 1000 - i * view.getHeight(), 0));
        }
        // The lift happens at y = 0 whatever the last move was.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static EditData_Alarm_Windows openAlarmWindowAndTapSwitch(EditData_Page_Activity page) {
        page.toolScrollview.images.get(6).performClick();
        // Lets the window's delayed opening work finish before the switch is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A down and up at (5, 5), inside the switch, count as one tap that toggles it.
        page.alarmWindow.alarmSwitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        page.alarmWindow.alarmSwitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return page.alarmWindow;
    }

    /** Puts the returned values into tb2 (the main page's part) and loads the list, which starts the alarm threads. */
    void storeAndLoad(SQLiteDatabase db, Intent note, int expectedAlarms) throws InterruptedException {
        // INSERT OR REPLACE on _id 1 makes the second call overwrite the same row, so the table
        // always holds one note.
        db.execSQL("INSERT OR REPLACE INTO tb2 (_id, Mode, Title, Content, LastUseTime, AlarmTime, AlarmWeek) VALUES (1, 0, ?, '', '', ?, ?)",
                new Object[]{note.getStringExtra("Title"), note.getStringExtra("AlarmTime"), note.getStringExtra("AlarmWeek")});
        // Scheduling happens off the test thread, so the loop polls every 10 ms, up to 500 times
        // (about 5 seconds), until the count matches.
        new NoteLoader(context).loadNotes();
        for (int i = 0; i < 500 && alarms.getScheduledAlarms().size() != expectedAlarms; i++) Thread.sleep(10);
        // Asserted after the loop, so a timeout fails with the real count.
        assertEquals(expectedAlarms, alarms.getScheduledAlarms().size());
    }

    @Test
    public void aReminderIsScheduledDailyPostsOnlyOnItsDaysAndIsCancelledWhenSwitchedOff() throws Exception {
        EditData_Page_Activity page = open(newNote(0));
        page.titleEdit.setText("Dentist");
        EditData_Alarm_Windows window = openAlarmWindowAndTapSwitch(page);
        drag(window.minutePicker, 30);
        // Tapping these five days leaves the saved week as "13", the digits of the days left
        // untapped.
        for (int day : new int[]{R.id.alarm_week2_layout, R.id.alarm_week4_layout, R.id.alarm_week5_layout,
                R.id.alarm_week6_layout, R.id.alarm_week7_layout}) {
            window.findViewById(day).performClick();
        }
        Intent note = save(page);
        assertEquals("08:30", note.getStringExtra("AlarmTime"));
        assertEquals("13", note.getStringExtra("AlarmWeek"));

        SQLiteDatabase db = new NoteDbHelper(context).getWritableDatabase();
        // Points NoteLoader at the same database the test writes into.
        NoteLoader.database = db;
        storeAndLoad(db, note, 1);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        // The expected trigger is today at 08:30:00, or tomorrow if that has passed; for example,
        // a run at 09:00 expects tomorrow at 08:30.
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, 8);
        next.set(Calendar.MINUTE, 30);
        next.set(Calendar.SECOND, 0);
        if (next.before(Calendar.getInstance())) next.add(Calendar.DATE, 1);
        // Compared in whole seconds because the calendar's milliseconds were not cleared.
        assertEquals(next.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);
        // The alarm repeats once a day; the weekday filter happens when it fires.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // The intent wrapped in the PendingIntent, which is what AlarmReceiver would get.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The week sent is every day except today; for example, if today is "3" the week is
        // "124567", so no notification may be posted.
        new AlarmReceiver().onReceive(context, new Intent(fired).putExtra("week", "1234567".replace(AlarmReceiver.currentWeekday(), "")));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        // A week holding only today must post the reminder.
        new AlarmReceiver().onReceive(context, new Intent(fired).putExtra("week", AlarmReceiver.currentWeekday()));
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(context.getString(R.string.EditPage_Reminder), posted.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Dentist"));
        // The copies above overrode "week" only in themselves; the scheduled intent still carries
        // "13".
        assertEquals("13", fired.getStringExtra("week"));

        EditData_Page_Activity again = open(reopen(note));
        // The reopened page starts with the alarm on because AlarmTime was returned non-empty.
        assertTrue(again.alarmWindow.getStartStatus());
        // A second tap on the switch turns the alarm off, so the saved AlarmTime is empty.
        openAlarmWindowAndTapSwitch(again);
        Intent off = save(again);
        assertEquals("", off.getStringExtra("AlarmTime"));
        // Zero scheduled alarms shows that loading cancelled the earlier alarm instead of leaving
        // it.
        storeAndLoad(db, off, 0);
    }
}
