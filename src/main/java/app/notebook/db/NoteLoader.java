/*
 * Reads the notes table into memory, filtered by the search text and by the note modes enabled in
 * AppSettings, and ordered by the sort setting. Each row becomes a CardItem in notes. Its position
 * goes into alarmIndexes if it has both an alarm time and a week, and into noAlarmIndexes
 * otherwise. Two AlarmScheduler tasks then run on new threads, one setting alarms from the first
 * list and one cancelling them from the second. When callbacks is set, the loaded list is finally
 * handed to the main page's grid view.
 */
package app.notebook.db;

import app.async.LayoutMath;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;

import java.util.ArrayList;

import app.mainpage.MainCallbacks;
import pgws.project.notebook.Main_Page.Controller.MainActivity;
import pgws.project.notebook.Main_Page.View.ShowData_GridView;

public final class NoteLoader {

    /**
     * Shared by every loader and opened elsewhere. While it is null, loadNotes only shows the
     * progress bar.
     */
    public static SQLiteDatabase database = null;

    public MainCallbacks callbacks = null;

    public final Context context;

    public final ArrayList<CardItem> notes = new ArrayList<>();

    // positions in notes of rows with an alarm time and week
    public ArrayList<Integer> alarmIndexes = new ArrayList<>();

    // positions in notes of rows without an alarm
    public ArrayList<Integer> noAlarmIndexes = new ArrayList<>();

    /**
     * The id after the largest _id in the table, refreshed on each load.
     */
    public int nextId = 1;

    public int sortOrder = 1;

    /**
     * Matched anywhere in Title. Any % or _ typed into it acts as a LIKE wildcard.
     */
    public String searchText = "";

    /**
     * Both tasks hold this loader and read its fields when their threads run, which is after
     * loadNotes has refilled them.
     */
    public final AlarmScheduler alarmTask;

    public final AlarmScheduler cancelTask;

    public NoteLoader(Context context) {
        new Thread();
        new Thread();
        this.alarmTask = new AlarmScheduler(this, 0);
        this.cancelTask = new AlarmScheduler(this, 1);
        this.context = context;
    }

    public final void loadNotes() {

        if (this.callbacks != null) {
            this.callbacks.initTask.activity.progressBar.setVisibility(ProgressBar.VISIBLE);
        }

        if (database != null) {

            this.sortOrder = AppSettings.getInstance(this.context).sortDataNumber;

            String modeFilter = "";
            Cursor res = database.rawQuery("SELECT * FROM tb2", null);
            boolean[] modes = {AppSettings.getInstance(this.context).sortMode0, AppSettings.getInstance(this.context).sortMode1, AppSettings.getInstance(this.context).sortMode2};

            // restrict to the enabled modes; none enabled matches nothing
            boolean firstMode = true;
            // For example, with modes 0 and 2 enabled the loop builds " AND ( Mode = 0 OR Mode = 2
            // ) ". The bracket closes at i == 2 once any mode has been added.
            for (int i = 0; i < 3; i++) {
                if (firstMode && modes[i]) {
                    modeFilter = modeFilter + " AND ( Mode = " + i;
                    firstMode = false;
                } else if (modes[i]) {
                    modeFilter = modeFilter + " OR Mode = " + i;
                }
                if (!firstMode && i == 2) {
                    modeFilter = LayoutMath.concat(modeFilter, " ) ");
                }
            }
            if (modeFilter.equals("")) {
                modeFilter = " AND Mode = 3 ";
            }
            // The search text goes in as a bound argument, while modeFilter is built only from
            // fixed text and the loop numbers.
            String[] searchArgs = {"%" + this.searchText + "%"};
            Cursor all = res;
            // A sortOrder outside 1 to 5 keeps the first query, which returns all rows unsorted,
            // with neither the search nor the mode filter.
            switch (this.sortOrder) {
                case 1:
                    res = database.rawQuery("SELECT * FROM tb2 WHERE Title LIKE ?" + modeFilter + " ORDER BY StartTag DESC , LastUseTime DESC  ", searchArgs);
                    break;
                case 2:
                    res = database.rawQuery("SELECT * FROM tb2 WHERE Title LIKE ?" + modeFilter + " ORDER BY LastUseTime DESC", searchArgs);
                    break;
                case 3:
                    res = database.rawQuery("SELECT * FROM tb2 WHERE Title LIKE ?" + modeFilter + " ORDER BY LastUseTime ASC", searchArgs);
                    break;
                case 4:
                    res = database.rawQuery("SELECT * FROM tb2 WHERE Title LIKE ?" + modeFilter + " ORDER BY _id DESC", searchArgs);
                    break;
                case 5:
                    res = database.rawQuery("SELECT * FROM tb2 WHERE Title LIKE ?" + modeFilter + " ORDER BY _id ASC", searchArgs);
                    break;
            }
            // A sort order replaces the first cursor, which is closed then.
            if (res != all) all.close();

            this.notes.clear();
            this.alarmIndexes = new ArrayList<>();
            this.noAlarmIndexes = new ArrayList<>();
            this.alarmIndexes.clear();
            this.noAlarmIndexes.clear();

            res.moveToFirst();
            // Each row adds exactly one CardItem, so i2 is also the row's position in notes, which
            // is what the index lists store.
            for (int i2 = 0; i2 < res.getCount(); i2++) {
                this.notes.add(new CardItem(
                        res.getInt(res.getColumnIndex("_id")),
                        res.getString(res.getColumnIndex("Mode")),
                        res.getString(res.getColumnIndex("Title")),
                        res.getString(res.getColumnIndex("Content")),
                        res.getString(res.getColumnIndex("LastUseTime")),
                        res.getString(res.getColumnIndex("TextSize")),
                        res.getString(res.getColumnIndex("StartTag")),
                        res.getString(res.getColumnIndex("TextColor")),
                        res.getString(res.getColumnIndex("Background")),
                        res.getString(res.getColumnIndex("BottomLine")),
                        res.getBlob(res.getColumnIndex("Bitmap")),
                        res.getString(res.getColumnIndex("RecordMicDir")),
                        res.getString(res.getColumnIndex("AlarmTime")),
                        res.getString(res.getColumnIndex("AlarmWeek"))));
                String alarmTime = res.getString(res.getColumnIndex("AlarmTime"));
                String alarmWeek = res.getString(res.getColumnIndex("AlarmWeek"));
                if (alarmTime == null || alarmWeek == null || alarmTime.equals("") || alarmWeek.equals("")) {
                    this.noAlarmIndexes.add(i2);
                } else {
                    this.alarmIndexes.add(i2);
                }
                res.moveToNext();
            }
            // The tasks start only after both lists are filled, and they run alongside the rest of
            // this method.
            new Thread(this.alarmTask).start();
            new Thread(this.cancelTask).start();
            Cursor temp = database.rawQuery("SELECT MAX(_id) FROM tb2", null);
            temp.moveToFirst();
            // With the largest _id at 12, nextId becomes 13.
            this.nextId = temp.getInt(res.getColumnIndex("_id")) + 1;
            Log.i("MyData", "資料庫資料更新完成 資料數量:" + res.getCount() + "，NextId:" + this.nextId);
            temp.close();
            res.close();

            // The grid view takes the notes list of the activity's own loader, and then
            // sendWhat(1) is sent to it.
            if (this.callbacks != null) {
                MainActivity activity = this.callbacks.initTask.activity;
                ShowData_GridView gridView = activity.dataGrid;
                ArrayList<CardItem> loadedNotes = activity.noteLoader.notes;
                gridView.items = loadedNotes;
                Handler handler = gridView.handler;
                gridView.sendWhat(1);
                handler.post(null);
            }
        }
    }
}
