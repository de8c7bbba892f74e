package app.mainpage;

import android.view.View;

import app.notebook.db.CardItem;
import app.notebook.db.NoteLoader;

import pgws.project.notebook.Main_Page.Controller.MainActivity;
import pgws.project.notebook.Model.AlarmReceiver;

/**
 * Main page clicks: 0 the search row's back icon, 1 its search icon, 2 the grey overlay, 3 the
 * delete button.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainInitTask task;
    public final int kind;

    public MainClickListener(MainInitTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = task.activity;
        switch (kind) {
            case 0:
                // Back from searching: every note again, and the tool bar instead of the search row.
                activity.searchInput.setText("");
                activity.noteLoader.searchText = "";
                activity.noteLoader.loadNotes();
                activity.searchFrame.setVisibility(View.GONE);
                activity.toolScrollView.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.noteLoader.searchText = activity.searchInput.getText().toString();
                activity.noteLoader.loadNotes();
                break;
            case 2:
                MainActivity.hideWindows(activity);
                break;
            case 3:
                // Deletes the ticked notes and their reminders, then reloads.
                for (CardItem item : activity.noteLoader.notes) {
                    if (item.isSelected) {
                        NoteLoader.database.execSQL("DELETE FROM tb2 WHERE _id = ?", new Object[]{item.id});
                        AlarmReceiver.cancelAlarm(activity.getApplicationContext(), item.id);
                    }
                }
                activity.noteLoader.loadNotes();
                break;
        }
    }
}
