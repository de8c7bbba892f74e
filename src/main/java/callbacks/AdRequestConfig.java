package callbacks;

import listener.SwitchChangeListener;

import pgws.project.notebook.EditData_Page.View.EditData_Alarm_Windows;

/**
 * kind 29: the alarm window's switch turns the reminder on or off (target EditData_Alarm_Windows).
 */
public final class AdRequestConfig implements SwitchChangeListener {
    public final int kind;
    public final Object target;

    public AdRequestConfig(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStatusChanged(boolean checked) {
        ((EditData_Alarm_Windows) target).setStartStatus(checked);
    }
}
