/*
 * Stores what another page returns to the main page and hands the page back to the user. A result
 * of 1 or 2 that carries data, arriving while the database is open, becomes one row of tb2, either
 * inserted or updated, and then the note list reloads. Every result, including a cancel, then
 * hides the dim overlay, enables the page and updates the ad visibility.
 */
package callback;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.notebook.db.NoteLoader;

import pgws.project.notebook.Main_Page.Controller.MainActivity;

/**
 * Kind 10: what the edit, password and settings pages return to the main page. Result 1 stores a
 * new note, 2 the edited note with that Id; any result gives the page back to the user.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final MainActivity activity;

    public ResultCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        int code = result.getResultCode();
        if ((code == 1 || code == 2) && result.getData() != null && NoteLoader.database != null) {
            Bundle extras = result.getData().getExtras();
            // The values follow the column order of both statements, with _id last, so the same
            // array serves the INSERT and the UPDATE's WHERE. LastUseTime is taken at this moment,
            // not from the extras, and a missing int or float extra reads as 0. A new note takes
            // the loader's nextId; with nextId 7, row 7 is inserted.
            Object[] values = {extras.getInt("Mode"), extras.getString("Title"), extras.getString("Content"),
                    activity.getCurrentDateTime(), extras.getFloat("TextSize"), extras.getInt("StartTag"),
                    extras.getInt("TextColor"), extras.getInt("Background"), extras.getInt("BottomLine"),
                    extras.getByteArray("Bitmap"), extras.getString("RecordMicDir"), extras.getString("AlarmTime"),
                    extras.getString("AlarmWeek"), code == 1 ? activity.noteLoader.nextId : extras.getInt("Id")};
            if (code == 1) {
                NoteLoader.database.execSQL("INSERT INTO tb2 (Mode, Title, Content, LastUseTime, TextSize, StartTag, TextColor, Background, BottomLine, Bitmap, RecordMicDir, AlarmTime, AlarmWeek, _id) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)", values);
            } else {
                NoteLoader.database.execSQL("UPDATE tb2 SET Mode = ?, Title = ?, Content = ?, LastUseTime = ?, TextSize = ?, StartTag = ?, TextColor = ?, Background = ?, BottomLine = ?, Bitmap = ?, RecordMicDir = ?, AlarmTime = ?, AlarmWeek = ? WHERE _id = ?", values);
            }
            // The list reloads only after a write, so it shows the stored row.
            activity.noteLoader.loadNotes();
        }
        // dimOverlay may never have been set, hence the null check before hiding it.
        if (activity.dimOverlay != null) activity.dimOverlay.setVisibility(View.GONE);
        activity.setAllEnabled(true);
        activity.updateAdVisibility();
    }
}
