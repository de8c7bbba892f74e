package f;

import android.util.Log;

import app.notebook.db.AppSettings;

import billing.AcknowledgeListener;
import billing.BillingResult;

import com.google.android.gms.internal.ads.s5_2;

import listener.PickerChangeListener;
import listener.SwitchChangeListener;

import notebook.ui.PatellaSetupTask;

import pgws.project.notebook.EditData_Page.View.EditData_Alarm_Windows;

/**
 * kind 20: the alarm window's hour picker changed, so its time text is rebuilt; kind 21: the
 * palette window's switch stores patellaNumberSync and redraws the note list; kind 22: the purchase
 * manager's acknowledge answer is logged; kind 23 carries the password window, which its remind
 * window reads back through target.
 */
public final class NumberChangeListener implements PickerChangeListener, SwitchChangeListener, AcknowledgeListener {
    public final int kind;
    public final Object target;

    public NumberChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onValueChanged() {
        if (kind == 20) EditData_Alarm_Windows.updateTimeText((EditData_Alarm_Windows) target);
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (kind == 22) Log.i((String) ((s5_2) target).a, "確認購買:" + billingResult.responseCode);
    }

    @Override
    public void onStatusChanged(boolean checked) {
        if (kind == 21) {
            PatellaSetupTask task = (PatellaSetupTask) target;
            AppSettings.getInstance(task.windows.getContext()).patellaNumberSync = checked;
            AppSettings.getInstance(task.windows.getContext()).save();
            if (task.windows.listener != null) task.windows.listener.onGridRefresh();
        }
    }
}
