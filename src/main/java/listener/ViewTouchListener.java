package listener;

import android.view.MotionEvent;
import android.view.View;

import app.mainpage.MainInitTask;

import pgws.project.notebook.EditData_Page.View.EditData_Alarm_Windows;
import pgws.project.notebook.Main_Page.Controller.MainActivity;

/**
 * Touch handling chosen by kind: 2 keeps the alarm window's week list still while the alarm is
 * off; 3 closes the main page's pop-up windows when the note list is touched.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ViewTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 2:
                return !((EditData_Alarm_Windows) target).getStartStatus();
            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) MainActivity.hideWindows(((MainInitTask) target).activity);
                return false;
            default:
                return false;
        }
    }
}
