package listener;

import android.view.View;

import app.notebook.db.AppSettings;
import app.notebook.ui.ColorChangeListener;
import app.ui.listeners.PasswordPageTask;

import listener.PickerChangeListener;
import listener.SwitchChangeListener;

import pgws.project.notebook.EditData_Page.View.EditData_Alarm_Windows;
import pgws.project.notebook.Password_Page.Controller.Password_Page_Activity;

/**
 * One listener for several pages, told apart by what target holds: an EditData_Tool_ColorPicker
 * (the colour circle reads target itself), a PasswordWindowTask (DrawPassword reads target), a
 * PasswordPageTask (the lock switch) or an EditData_Alarm_Windows (the minute picker).
 */
public final class ValueChangeListener implements ColorChangeListener, SwitchChangeListener, PickerChangeListener {
    public final Object target;

    public ValueChangeListener(Object target) {
        this.target = target;
    }

    /** 密碼開關: 開啟顯示密碼種類選項, 關閉清除密碼 */
    @Override
    public void onStatusChanged(boolean checked) {
        Password_Page_Activity activity = ((PasswordPageTask) target).activity;
        AppSettings settings = AppSettings.getInstance(activity.getApplicationContext());
        if (checked) {
            activity.pageIcon.setVisibility(View.VISIBLE);
            activity.titleText.setVisibility(View.VISIBLE);
            activity.nextIcon.setVisibility(View.VISIBLE);
            activity.subtitleText.setVisibility(View.VISIBLE);
            activity.buyIcon.setVisibility(settings.buyStatus ? View.GONE : View.VISIBLE);
            activity.lockIcon.setVisibility(View.GONE);
            activity.switchView.setVisibility(View.GONE);
            activity.hintText.setVisibility(View.GONE);
        } else {
            settings.password = "";
            settings.drawPassword = "";
            settings.save();
        }
    }

    /** 分鐘選取器改變時更新時間 */
    @Override
    public void onValueChanged() {
        EditData_Alarm_Windows.updateTimeText((EditData_Alarm_Windows) target);
    }
}
