package app.notebook.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.pageactions.EditPageImageListener;
import app.pageactions.EditPageInitTask;

import pgws.project.notebook.EditData_Page.View.EditData_Stroge_Windows;

public final class StorageWindowsClickListener implements View.OnClickListener {

    public final int mode;
    public final EditData_Stroge_Windows windows;

    public StorageWindowsClickListener(EditData_Stroge_Windows windows, int mode) {
        this.mode = mode;
        this.windows = windows;
    }

    @Override
    public final void onClick(View view) {
        EditData_Stroge_Windows windows = this.windows;
        // mode 0 behaves like Back and finishes the hosting activity with RESULT_CANCELED and an
        // empty intent. Other modes close the activity's styleWindows.
        // This window is hidden in every case, with or without a listener.
        switch (mode) {
            case 0:
                if (windows.listener != null) {
                    // 等於 Back Button
                    Intent intent = new Intent();
                    EditPageImageListener listener = windows.listener;
                    EditPageInitTask task = listener.task;
                    task.activity.setResult(Activity.RESULT_CANCELED, intent);
                    task.activity.finish();
                }
                windows.setStatus(false);
                break;
            default:
                if (windows.listener != null) {
                    EditPageImageListener listener = windows.listener;
                    listener.task.activity.styleWindow.setStatus(false);
                }
                windows.setStatus(false);
        }
    }
}
