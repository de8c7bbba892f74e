package pgws.project.notebook.Main_Page;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.media.b_2;
import android.view.View;
import android.widget.TextView;

import app.notebook.ui.PatellaColors;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import alarm.AlarmStore;
import app.notebook.db.AppSettings;
import app.notebook.db.NoteDbHelper;
import app.notebook.db.NoteLoader;
import pgws.project.notebook.Main_Page.Controller.MainActivity;
import pgws.project.notebook.R;

/** Starts the main page the way the launcher does and reads what its list shows. */
public final class MainPages {

    /** The app keeps its settings, palette table, database and language in statics. */
    public static void reset() {
        AppSettings.instance = null;
        PatellaColors.instance = null;
        NoteLoader.database = null;
        AlarmStore.instance = null;
        b_2.instance = null;
    }

    static void note(int id, int mode, String title, String lastUse, int star) {
        SQLiteDatabase db = new NoteDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("INSERT INTO tb2 (_id, Mode, Title, Content, LastUseTime, TextSize, StartTag, TextColor, Background, BottomLine)"
                + " VALUES (?, ?, ?, ?, ?, 18.0, ?, -16777216, 1, 1)", new Object[]{id, mode, title, "Body of " + title, lastUse, star});
        db.close();
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(4000);
        return activity;
    }

    /** Lets messages, posted tasks, animations and the views' own threads run for ms. */
    static void run(long ms) {
        for (long t = 0; t < ms; t += 50) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Titles of the rows the note list shows, top to bottom. */
    static List<String> titles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.dataGrid.getChildCount(); i++) {
            View row = activity.dataGrid.getChildAt(i);
            titles.add(((TextView) row.findViewById(R.id.ShowData_Title)).getText().toString());
        }
        return titles;
    }
}
