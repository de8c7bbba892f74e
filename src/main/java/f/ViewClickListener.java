/*
 * Handles clicks for several views, with kind choosing the behaviour: kind 0 sends messages for a
 * three-button controller, 1 collapses a toolbar's action view, 2 flips a date picker between
 * modes 1 and 2, and 4 drives a four-digit password keypad. For kind 4, each key's tag says what
 * it does, and the typed digits build up in the window's enteredDigits across clicks. When four
 * digits are in, inputMode 1 runs a two-entry set-up through pendingInput. Any other mode checks
 * the digits against savedPassword, and a match saves a new expiry time and interrupts the
 * window's worker thread.
 */
package f;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import alarm.AlarmStore;
import app.notebook.db.AppSettings;
import app.ui.effects.PasswordCallback;

import pgws.project.notebook.Password_Page.View.my_PasswordWindows;
import pgws.project.notebook.R;

/**
 * kind selects the behaviour. target must be the type cast in that case, or the cast throws.
 * Kind 3 and unknown kinds do nothing.
 */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor, so each instance keeps one behaviour and a view needing another
     * behaviour needs its own listener.
     */
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                k_2 controller = (k_2) target;
                Button first = controller.f;
                Button second = controller.g;
                Button third = controller.h;
                // The tapped button's own message goes first, then the dialog is dismissed.
                Message message = v == first && controller.fMessage != null ? Message.obtain(controller.fMessage)
                        : v == second && controller.gMessage != null ? Message.obtain(controller.gMessage)
                        : v == third && controller.hMessage != null ? Message.obtain(controller.hMessage) : null;
                // Buttons are compared by identity, so a click from any other view, or on a button
                // whose message is null, sends nothing here.
                if (message != null) message.sendToTarget();
                // This second message goes out on every kind 0 click, whether or not a button
                // message was sent just before it.
                controller.w.obtainMessage(1, controller.b).sendToTarget();
                break;
            case 1:
                // 收合展開中的動作項目
                ((Toolbar) target).collapseActionView();
                break;
            case 2:
                com.google.android.material.datepicker.k_2 picker = (com.google.android.material.datepicker.k_2) target;
                // Only modes 1 and 2 are switched; any other mode value leaves the picker
                // unchanged.
                int mode = picker.f0;
                // 在兩種顯示模式之間切換
                if (mode == 2) {
                    picker.L(1);
                } else if (mode == 1) {
                    picker.L(2);
                }
                break;
            case 4:
                // The tag must be an Integer or the cast throws. A tag of 0 or more is appended as
                // its decimal text, so entry "12" plus tag 7 becomes "127".
                final int index = (Integer) v.getTag();

                if (index < 0) {
                    // -999 removes the last character, and an empty entry stays empty. Any other
                    // negative tag clears the whole entry.
                    if (index == -999) { // 刪除鍵 (需對應 Button.setTag 常數)
                        my_PasswordWindows window = (my_PasswordWindows) target;
                        if (window.enteredDigits.length() > 0) {
                            window.enteredDigits = window.enteredDigits.substring(0, window.enteredDigits.length() - 1);
                        }
                    } else { // 清除鍵 (需對應 Button.setTag 常數)
                        ((my_PasswordWindows) target).enteredDigits = "";
                    }
                } else { // 數字鍵
                    my_PasswordWindows window = (my_PasswordWindows) target;
                    // Once four characters are held, more digit keys change nothing until delete
                    // or clear shortens the entry.
                    if (window.enteredDigits.length() < 4) {
                        window.enteredDigits += String.valueOf(index);
                    }
                }
                ((my_PasswordWindows) target).updateDisplay();
                // 當達到 4 位數時執行確認邏輯
                if (((my_PasswordWindows) target).enteredDigits.length() >= 4) {
                    // 首次建立密碼階段
                    if (((my_PasswordWindows) target).inputMode == 1) {
                        // An empty pendingInput marks the first of the two entries. The digits are
                        // kept there and the keypad is cleared so they can be typed again.
                        if (((my_PasswordWindows) target).pendingInput == "") {
                            ((my_PasswordWindows) target).pendingInput = ((my_PasswordWindows) target).enteredDigits;
                            ((my_PasswordWindows) target).titleText.setText(((my_PasswordWindows) target).getResources().getString(R.string.InputPasswordPage_InputTitle2));
                            ((my_PasswordWindows) target).enteredDigits = "";
                            ((my_PasswordWindows) target).updateDisplay();
                        } else {
                            // pendingInput is not reset on either branch, so after a mismatch the
                            // next four digits are still compared with the first entry.
                            if (((my_PasswordWindows) target).enteredDigits.equals(((my_PasswordWindows) target).pendingInput)) {
                                ((my_PasswordWindows) target).titleText.setText("");
                                // A matching repeat hands the digits to the callback;
                                // enteredDigits is left as it is, so later digit keys are ignored.
                                final PasswordCallback callback = ((my_PasswordWindows) target).drawListener;
                                if (callback != null) callback.onTextUpdated(((my_PasswordWindows) target).enteredDigits);
                            } else {
                                ((my_PasswordWindows) target).titleText.setText(((my_PasswordWindows) target).getResources().getString(R.string.InputPasswordPage_InputFail));
                                ((my_PasswordWindows) target).enteredDigits = "";
                                ((my_PasswordWindows) target).updateDisplay();
                                // The callback hears of the mismatch only after the entry and its
                                // display have been cleared.
                                final PasswordCallback callback = ((my_PasswordWindows) target).drawListener;
                                if (callback != null) callback.onCancel();
                            }
                        }
                    } else {
                        // 密碼驗證階段
                        if (((my_PasswordWindows) target).enteredDigits.equals(((my_PasswordWindows) target).savedPassword)) {
                            ((my_PasswordWindows) target).titleText.setText(((my_PasswordWindows) target).getResources().getString(R.string.InputPasswordPage_InputConfirm));
                            // The callback is told before the new expiry is saved and before the
                            // worker is interrupted.
                            final PasswordCallback _callback = ((my_PasswordWindows) target).drawListener;
                            if (_callback != null) _callback.onReset();

                            // AlarmStore computes the expiry from the current time, and save()
                            // writes it to AppSettings right away.
                            Long newAlarm = AlarmStore.getInstance(((my_PasswordWindows) target).getContext()).computeExpiry(((my_PasswordWindows) target).timeoutMillis);
                            AppSettings.getInstance(((my_PasswordWindows) target).getContext()).autoCancelPasswordTime = newAlarm;
                            AppSettings.getInstance(((my_PasswordWindows) target).getContext()).save();
                            Log.i(
                                    ((my_PasswordWindows) target).logTag,
                                    "輸入完成thread狀態:" + ((my_PasswordWindows) target).worker.isAlive()
                            );
                            // The worker is interrupted only while it is alive. A failure is
                            // logged and not rethrown, so the click still finishes normally.
                            if (((my_PasswordWindows) target).worker.isAlive()) {
                                try {
                                    ((my_PasswordWindows) target).worker.interrupt();
                                } catch (Exception e) {
                                    Log.e(
                                            ((my_PasswordWindows) target).logTag,
                                            "thread狀態中斷失敗:" + e
                                    );
                                }
                            }
                        } else { //當密碼不相符時僅需要清空目前輸入並輸出字串
                            ((my_PasswordWindows) target).titleText.setText(((my_PasswordWindows) target).getResources().getString(R.string.InputPasswordPage_InputFail));
                            ((my_PasswordWindows) target).enteredDigits = "";
                            ((my_PasswordWindows) target).updateDisplay();
                            // A wrong password clears the entry and is reported as a failed entry.
                            // savedPassword stays the same and no attempt count is kept here.
                            final PasswordCallback _callback = ((my_PasswordWindows) target).drawListener;
                            if (_callback != null) _callback.onCancel();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
