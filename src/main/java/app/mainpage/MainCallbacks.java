/*
 * Routes events from the main page's views back to the activity held by the given MainInitTask.
 * Sort choices are stored in AppSettings and followed by a note reload and a picker refresh. Theme
 * and grid refreshes invalidate views, and tool touches close the other popup windows. Of the
 * password callbacks, only onReset acts, by posting a message to the activity's handler; the rest
 * are empty.
 */
package app.mainpage;

import android.os.Handler;
import android.os.Message;

import app.notebook.ui.PatellaColors;

import app.notebook.db.AppSettings;

import app.ui.effects.PasswordCallback;

import pgws.project.notebook.Main_Page.Controller.MainActivity;

/**
 * Callbacks through which the main page's views and data layer report back to the activity.
 */
public final class MainCallbacks implements PasswordCallback {

    public final MainInitTask initTask;

    public MainCallbacks(MainInitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public void onPasswordEntered(String text) {
    }

    @Override
    public void onReset() {
        Handler handler = initTask.activity.handler;
        // The reset is only signalled here; what message 999 does is up to the activity's handler.
        Message message = new Message();
        message.what = 999;
        handler.sendMessage(message);
    }

    @Override
    public void onTextUpdated(String text) {
    }

    @Override
    public void onSuccess() {
    }

    /**
     * The index is saved in AppSettings, then the notes are reloaded and the picker refreshed.
     */
    public void onOrderSelected(int index) {
        MainInitTask task = this.initTask;
        AppSettings.getInstance(task.activity.getApplicationContext()).sortDataNumber = index;
        AppSettings.getInstance(task.activity.getApplicationContext()).save();
        task.activity.noteLoader.loadNotes();
        MainActivity.updateSortPicker(task.activity);
    }

    @Override
    public void onCancel() {
    }

    public void onModeSelected(int newStyle) {
        MainInitTask task = this.initTask;
        // Style 4 depends on buyStatus. Without it, sortStyleNumber is left unchanged and the buy
        // window gets setStatus(true). Every other style is stored, saved and applied directly.
        if (newStyle == 4) {
            AppSettings.getInstance(task.activity.getApplicationContext()).getClass();
            if (AppSettings.getInstance(task.activity.getApplicationContext()).buyStatus) {
                AppSettings.getInstance(task.activity.getApplicationContext()).sortStyleNumber = newStyle;
                AppSettings.getInstance(task.activity.getApplicationContext()).save();
                task.activity.noteLoader.loadNotes();
                MainActivity.updateSortPicker(task.activity);
            } else {
                task.activity.buyWindow.setStatus(true);
            }
        } else {
            AppSettings.getInstance(task.activity.getApplicationContext()).sortStyleNumber = newStyle;
            AppSettings.getInstance(task.activity.getApplicationContext()).save();
            task.activity.noteLoader.loadNotes();
            MainActivity.updateSortPicker(task.activity);
        }
    }

    public void onPaintRefresh() {
        MainInitTask task = this.initTask;
        // Re-applies the theme, then repaints the title bar with the current title color and
        // redraws the add window and sort picker text.
        MainActivity.applyTheme(task.activity);
        MainActivity activity = task.activity;
        activity.titleBar.setPaintColor(PatellaColors.getInstance(activity.getApplicationContext()).titleColor());
        activity.addWindows.invalidateViews();
        activity.sortPicker.applyTextColors();
    }

    public void onGridRefresh() {
        MainInitTask task = this.initTask;
        task.activity.dataGrid.invalidateViews();
    }

    public void onToolTouched(int toolIndex) {
        MainInitTask task = this.initTask;
        // Indexes 1, 3 and 4 each close two of addWindows, sortPicker and patellaWindow and leave
        // one alone: 1 keeps addWindows, 3 keeps sortPicker, 4 keeps patellaWindow. Any other
        // index goes to MainActivity.hideWindows.
        switch (toolIndex) {
            case 1:
                task.activity.sortPicker.setStatus(false);
                task.activity.patellaWindow.setStatus(false);
                break;
            case 3:
                task.activity.addWindows.setStatus(false);
                task.activity.patellaWindow.setStatus(false);
                break;
            case 4:
                task.activity.addWindows.setStatus(false);
                task.activity.sortPicker.setStatus(false);
                break;
            default:
                MainActivity.hideWindows(task.activity);
                break;
        }
    }
}
