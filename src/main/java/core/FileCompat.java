package core;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The reminders' notification channel, "10001" as AlarmScheduler gives every notification. */
public final class FileCompat {
    public static NotificationChannel createNotificationChannel() {
        return new NotificationChannel("10001", "Reminder", NotificationManager.IMPORTANCE_HIGH);
    }
}
