/*
 * Handles two separate event sources for two pages: password entry from the password page's input
 * window, and purchase-state events from the setting page. Each handler casts the wrapped Runnable
 * to the task type of the page it expects and works through that task's activity. For a password,
 * it computes an expiry time through AlarmStore, restores the lock controls, and stores the
 * password and expiry in the shared AppSettings singleton. It then saves the settings and logs a
 * masked summary. Purchase events update the setting page's reminder window, grid adapter, ads and
 * loading bar, and the remaining callbacks do nothing.
 */
package app.ui.listeners;

import alarm.AlarmStore;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.notebook.db.AppSettings;
import app.notebook.db.BillingCallbacks;
import app.settingpage.SettingInitTask;

import billing.BillingClient;
import billing.ProductDetailsResult;
import billing.PurchaseFlowParams;

import pgws.project.notebook.R;
import pgws.project.notebook.Setting_Page.Controller.SettingPageActivity;

/**
 * Callback shared by the password page (password set) and the setting page (purchase state).
 * The wrapped Runnable is the task of the page it serves.
 */
public final class PasswordCallback implements BillingCallbacks, app.ui.effects.PasswordCallback {
    /**
     * The password methods cast this to PasswordPageTask and the purchase methods cast it to
     * SettingInitTask, so any other pairing throws ClassCastException.
     */
    public final Runnable callback;

    /** @param callback The page task this callback acts on.
     */
    public PasswordCallback(Runnable callback) {
        // The same instance must be built with a PasswordPageTask if the password methods will
        // fire, or with a SettingInitTask if the purchase methods will.
        this.callback = callback;
    }

    @Override
    public void onPasswordEntered(String password) {
        // PasswordPageTask 的處理邏輯
        PasswordPageTask task = (PasswordPageTask) this.callback;

        // The expiry comes from AlarmStore using the activity's TIMEOUT_MS. It is both stored as
        // autoCancelPasswordTime and formatted into text for the log.
        long password_status_time = AlarmStore.getInstance(task.activity.getApplicationContext()).computeExpiry(task.activity.TIMEOUT_MS);
        // 將remindTime轉成String
        String text = AlarmStore.getInstance(task.activity.getApplicationContext()).formatTime(password_status_time);

        // Hiding the input window and showing the lock icon, switch and hint returns the page to
        // the same lock view that the back action of PasswordClickListener restores.
        task.activity.passwordWindow.setVisibility(View.GONE);
        task.activity.lockIcon.setVisibility(View.VISIBLE);
        task.activity.switchView.setVisibility(View.VISIBLE);
        task.activity.hintText.setVisibility(View.VISIBLE);

        // A drawn pattern and a numeric password are kept exclusive: this path clears the numeric
        // field and stores the pattern, while onTextUpdated does the reverse.
        AppSettings.getInstance(task.activity.getApplicationContext()).password = "";
        AppSettings.getInstance(task.activity.getApplicationContext()).drawPassword = password;

        AppSettings.getInstance(task.activity.getApplicationContext()).autoCancelPasswordTime = password_status_time;
        // save runs only after both password fields and the expiry are assigned, so all three are
        // persisted together.
        AppSettings.getInstance(task.activity.getApplicationContext()).save();

        // The password is logged only as "****", or as an empty string when it is empty. The
        // expiry appears twice, once as raw milliseconds and once formatted.
        String i = "圖形密碼鎖為:"+ (TextUtils.isEmpty(password) ? "" : "****") + "， " +
                "並進行儲存" + "\n" +
                "密碼自動解除:" + password_status_time +
                "密碼自動解除:" + text;

        Log.i(task.activity.TAG, i);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onTextUpdated(String password) {
        // PasswordPageTask 的處理邏輯
        PasswordPageTask task = (PasswordPageTask) this.callback;

        AlarmStore.getInstance(task.activity.getApplicationContext()).computeExpiry(1296155);

        long password_status_time = AlarmStore.getInstance(task.activity.getApplicationContext()).computeExpiry(task.activity.TIMEOUT_MS);
        // 將remindTime轉成String
        String text = AlarmStore.getInstance(task.activity.getApplicationContext()).formatTime(password_status_time);

        task.activity.passwordWindow.setVisibility(View.GONE);
        task.activity.lockIcon.setVisibility(View.VISIBLE);
        task.activity.switchView.setVisibility(View.VISIBLE);
        task.activity.hintText.setVisibility(View.VISIBLE);

        // Mirror of onPasswordEntered: the numeric password is stored and any drawn pattern is
        // cleared before saving.
        AppSettings.getInstance(task.activity.getApplicationContext()).password = password;
        AppSettings.getInstance(task.activity.getApplicationContext()).drawPassword = "";

        AppSettings.getInstance(task.activity.getApplicationContext()).autoCancelPasswordTime = password_status_time;
        AppSettings.getInstance(task.activity.getApplicationContext()).save();

        String i = "數字密碼鎖為:"+ (TextUtils.isEmpty(password) ? "" : "****") + "， " +
                "並進行儲存" + "\n" +
                "密碼自動解除:" + password_status_time +
                "密碼自動解除:" + text;

        Log.i(task.activity.TAG, i);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onPurchaseComplete() {
        // SettingInitTask 的處理邏輯
        SettingInitTask task = (SettingInitTask) this.callback;
        // Marks the reminder window with the owned text and sets its status to true, then replaces
        // the grid's adapter with one newly built from the activity.
        task.activity.remindWindows.setText(task.activity.getResources().getString(R.string.BillingPage_Own));
        task.activity.remindWindows.setStatus(true);
        // 设置适配器
        task.activity.settingsGrid.setAdapter(SettingPageActivity.buildSettingsAdapter(task.activity));

        SettingPageActivity.refreshAds(task.activity);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPurchaseRestored() {
        // Restoring a purchase only shows the loading bar; onPurchaseUnavailable is the handler
        // here that hides it again.
        SettingInitTask task = (SettingInitTask) this.callback;
        // 显示加载进度
        task.activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProductDetailsLoaded(ProductDetailsResult Product) {
    }

    @Override
    public void onServiceDisconnected() {
    }

    @Override
    public void launchBillingFlow(BillingClient Base, PurchaseFlowParams Tool) {
    }

    @Override
    public void onPurchaseUnavailable() {
        // Hides the loading bar shown by onPurchaseRestored.
        SettingInitTask task = (SettingInitTask) this.callback;
        // 隐藏加载进度
        task.activity.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onEntitlementGranted() {
    }

    @Override
    public void onPurchaseCanceled() {
    }

    @Override
    public void onAdRemoved() {
    }
}
