/*
 * Click handler for the password window's protection notice. PasswordWindowTask kind 3 creates it
 * with kind 0 for the gray overlay and kind 1 for the remind icon. Both kinds read the auto-cancel
 * time from AppSettings and format the remaining time through AlarmStore. When the time reads
 * 00:00:00, an overlay click clears the stored passwords, while an icon click only changes the
 * notice text.
 */
package app.ui.effects;

import alarm.AlarmStore;

import android.util.Log;
import android.view.View;

import app.notebook.db.AppSettings;

import pgws.project.notebook.R;

public final class PasswordClickListener implements View.OnClickListener {
    public final PasswordWindowTask parent;

    public PasswordClickListener(PasswordWindowTask runnable, int i) {
        this.kind = i;
        this.parent = runnable;
    }
    /**
     * Selects the branch in onClick: 0 hides the notice, and any other value shows it.
     */
    public final int kind;

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                this.parent.windows.remindWindows.setStatus(false);
                // Unboxing autoCancelPasswordTime requires that setting to be non-null.
                Long cancelTime = AppSettings.getInstance(this.parent.windows.getContext()).autoCancelPasswordTime;
                String remaining = AlarmStore.getInstance(this.parent.windows.getContext()).formatRemaining(cancelTime.longValue());
                Log.i(this.parent.windows.logTag, remaining);
                // Once the countdown has expired, the stored passwords are cleared
                if (remaining.equals("00:00:00")) {
                    // Both the typed password and the pattern password are emptied before save().
                    // The draw listener, if one is set, is then told through onReset.
                    AppSettings.getInstance(this.parent.windows.getContext()).password = "";
                    AppSettings.getInstance(this.parent.windows.getContext()).drawPassword = "";
                    AppSettings.getInstance(this.parent.windows.getContext()).save();
                    if (this.parent.windows.drawListener != null) {
                        this.parent.windows.drawListener.onReset();
                    }
                }
                break;
            default:
                Long cancelTime2 = AppSettings.getInstance(this.parent.windows.getContext()).autoCancelPasswordTime;
                String remaining2 = AlarmStore.getInstance(this.parent.windows.getContext()).formatRemaining(cancelTime2.longValue());
                Log.i(this.parent.windows.logTag, remaining2);
                // When the time has run out, only the second protection message is shown.
                // Otherwise the first message is shown with the countdown on a new line beneath
                // it.
                if (remaining2.equals("00:00:00")) {
                    this.parent.windows.remindWindows.setText(this.parent.windows.getResources().getString(R.string.InputPasswordPage_Protection2));
                } else {
                    this.parent.windows.remindWindows.setText(this.parent.windows.getResources().getString(R.string.InputPasswordPage_Protection1) + "\n" + remaining2);
                }
                // The notice is made visible only after its text has been replaced.
                this.parent.windows.remindWindows.setStatus(true);
                break;
        }
    }
}
