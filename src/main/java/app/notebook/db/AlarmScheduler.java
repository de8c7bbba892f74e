/*
 * Turns the alarm state gathered by NoteLoader into scheduled or cancelled reminders, and runs off
 * the UI thread as a Runnable. With mode 0 it walks the loader's alarm positions and works out the
 * next firing time from each note's alarmTime. It then builds the reminder Notification and hands
 * it to AlarmManager, inside a broadcast Intent for AlarmReceiver, as a daily repeating alarm.
 * With any other mode it walks the positions of notes without an alarm and cancels each note's
 * alarm by id. Both modes only read the loader's notes and index lists, which loadNotes fills
 * before it starts the two tasks.
 */
package app.notebook.db;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import pgws.project.notebook.Model.AlarmReceiver;
import pgws.project.notebook.R;

public final class AlarmScheduler implements Runnable {

    // 0 registers the reminders of notes with an alarm, anything else cancels the others
    public final int mode;

    /**
     * Source of the notes, the two index lists and the Context. These are read while the task
     * runs, so it sees whatever loadNotes last stored.
     */
    public final NoteLoader loader;

    public AlarmScheduler(NoteLoader noteLoader, int mode) {
        this.mode = mode;
        loader = noteLoader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                for (int i = 0; i < loader.alarmIndexes.size(); i++) {
                    // An index past the end of notes stops the whole pass, not just this entry, so
                    // the notes after it are left unscheduled.
                    if (loader.notes.size() <= loader.alarmIndexes.get(i)) {
                        return;
                    }
                    CardItem cardItem = loader.notes.get(loader.alarmIndexes.get(i));
                    // Starts from the current date and time in the default zone. Only hour, minute
                    // and second are replaced below, so the date stays today.
                    Calendar calendar = new GregorianCalendar(TimeZone.getDefault());
                    // alarmTime is read as two leading digits, one separator, then the rest. For
                    // example "07:30" gives 7 and 30. Shorter or non-numeric text throws
                    // NumberFormatException.
                    calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(cardItem.alarmTime.substring(0, 2)));
                    calendar.set(Calendar.MINUTE, Integer.parseInt(cardItem.alarmTime.substring(3, cardItem.alarmTime.length())));
                    calendar.set(Calendar.SECOND, 0);
                    int noteId = cardItem.id;
                    // mode must hold an integer. Only 0, 1 and 2 choose an icon below.
                    int iconType = Integer.parseInt(cardItem.mode);
                    Context context = loader.context;
                    String contentText = context.getString(R.string.EditPage_TitleHint) + " : " + cardItem.title;
                    GregorianCalendar now = new GregorianCalendar(TimeZone.getDefault());
                    // a time already past today fires first tomorrow
                    if (Calendar.getInstance().getTimeInMillis() > calendar.getTimeInMillis()) {
                        calendar.set(Calendar.YEAR, now.get(Calendar.YEAR));
                        calendar.set(Calendar.MONTH, now.get(Calendar.MONTH));
                        calendar.set(Calendar.DATE, now.get(Calendar.DATE));
                        // For example, at 08:00 an alarmTime of "07:30" lies behind now, so the
                        // alarm moves to 07:30 tomorrow, while "09:15" stays today.
                        calendar.add(Calendar.DATE, 1);
                    }

                    Intent intent = new Intent(context, AlarmReceiver.class);
                    // The category and the request code below both carry the note id. This keeps
                    // each note's broadcast apart, so scheduling one note does not replace
                    // another's.
                    intent.addCategory(String.valueOf(noteId));
                    intent.putExtra("alarm", "true");
                    intent.putExtra("id", noteId);
                    intent.putExtra("week", cardItem.alarmWeek);
                    intent.putExtra("notification-id", noteId);

                    String reminderTitle = context.getString(R.string.EditPage_Reminder);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
                    builder.setContentTitle(reminderTitle);
                    builder.setContentText(contentText);

                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.other_notification_bar);
                    // The drawable is drawn into a bitmap of its own intrinsic size so it can
                    // serve as the large icon.
                    Bitmap largeIcon = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(largeIcon);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    // older versions need the large icon scaled down to the allowed size
                    if (largeIcon != null && Build.VERSION.SDK_INT < 27) {
                        int maxWidth = builder.mContext.getResources().getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                        int maxHeight = builder.mContext.getResources().getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                        if (largeIcon.getWidth() > maxWidth || largeIcon.getHeight() > maxHeight) {
                            // The scale keeps the aspect ratio and meets both limits. A 256x128
                            // icon with 64x64 limits gives min(0.25, 0.5) = 0.25 and so 64x32.
                            // Math.max(1, ...) keeps both divisors above zero.
                            double min = Math.min(maxWidth / ((double) Math.max(1, largeIcon.getWidth())), maxHeight / ((double) Math.max(1, largeIcon.getHeight())));
                            largeIcon = Bitmap.createScaledBitmap(largeIcon, (int) Math.ceil(((double) largeIcon.getWidth()) * min), (int) Math.ceil(((double) largeIcon.getHeight()) * min), true);
                        }
                    }
                    builder.setLargeIcon(largeIcon);
                    // This is the default small icon, and the switch below keeps it for iconType 0
                    // and for any value other than 1 or 2.
                    builder.setSmallIcon(R.drawable.other_notification_icon);
                    builder.setColor(Color.rgb(227, 212, 181));
                    builder.setColorized(true);
                    builder.setAutoCancel(true);
                    builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
                    builder.setChannelId("10001");

                    switch (iconType) {
                        case 0:
                            builder.setSmallIcon(R.drawable.other_notification_icon);
                            break;
                        case 1:
                            builder.setSmallIcon(R.drawable.other_notification_bell);
                            break;
                        case 2:
                            builder.setSmallIcon(R.drawable.other_notification_trumpet);
                            break;
                    }

                    // The finished Notification travels as the "notification" extra, so the
                    // receiver gets it already built.
                    intent.putExtra("notification", builder.build());
                    // FLAG_UPDATE_CURRENT lets a later run for the same note swap in the new
                    // extras. AlarmManager also replaces an alarm set with a matching
                    // PendingIntent rather than adding a second one.
                    PendingIntent alarmIntent = PendingIntent.getBroadcast(context, noteId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    try {
                        // Repeats every day from the computed time. Inexact, so delivery may
                        // drift. A failure is only logged, and the loop goes on with the next note.
                        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
                        Log.i("Alarm", "id:" + noteId + "，推播啟動成功");
                    } catch (Exception e) {
                        Log.i("Alarm", "id:" + noteId + "，推播啟動失敗:" + e);
                    }
                }
                break;
            // Any mode other than 0 lands here. Each note without an alarm has its alarm cancelled
            // by id, so clearing a note's time or week removes an alarm set earlier. The same
            // out-of-range check ends the pass.
            default:
                for (int i = 0; i < loader.noAlarmIndexes.size(); i++) {
                    if (loader.notes.size() <= loader.noAlarmIndexes.get(i)) {
                        return;
                    }
                    AlarmReceiver.cancelAlarm(loader.context, loader.notes.get(loader.noAlarmIndexes.get(i)).id);
                }
                break;
        }
    }
}
