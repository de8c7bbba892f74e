package alarm;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Time helper of the password lock's protection time. A timeout counts seconds (the lock's
 * 1296000 is 15 days); times are epoch milliseconds.
 */
public final class AlarmStore {
    public static AlarmStore instance = null;
    public final String logTag = "AlarmStore";
    public final Context context;

    public AlarmStore(Context context) {
        this.context = context;
    }

    public static AlarmStore getInstance(Context context) {
        if (instance == null) {
            instance = new AlarmStore(context.getApplicationContext());
        }
        return instance;
    }

    /** The time the given timeout from now ends at. */
    public long computeExpiry(long timeoutSeconds) {
        return System.currentTimeMillis() + timeoutSeconds * 1000L;
    }

    public String formatTime(long time) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(time);
    }

    /** Time left until the given time as "hh:mm:ss"; "00:00:00" once it has passed. */
    public String formatRemaining(long time) {
        long left = Math.max(0L, (time - System.currentTimeMillis()) / 1000L);
        return String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60);
    }
}
