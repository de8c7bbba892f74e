/*
 * Runs one UI action on a my_PasswordWindows, chosen by kind. Kinds 0 and 1 swap between digit
 * entry and the drawn pattern, 2 styles the keypad buttons, 3 attaches click listeners and the
 * pattern host, and 4 colours views with the notice colour. Any other kind refreshes the countdown
 * text. That branch starts a new worker thread on windows.workerTask after each one-second wait,
 * and at zero it posts a message to windows.handler instead.
 */
package app.ui.effects;

import alarm.AlarmStore;

import android.graphics.PorterDuff;
import android.os.Message;
import android.util.Log;
import android.view.View;

import listener.ValueChangeListener;

import app.notebook.ui.PatellaColors;

import app.notebook.db.AppSettings;

import pgws.project.notebook.Password_Page.View.my_PasswordWindows;
import pgws.project.notebook.R;

public final class PasswordWindowTask implements Runnable {
    public final my_PasswordWindows windows;

    /**
     * kind is fixed for the life of the instance, so each action needs its own PasswordWindowTask.
     */
    public PasswordWindowTask(my_PasswordWindows windows, int kind) {
        this.kind = kind;
        this.windows = windows;
    }
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Digit mode: the pattern view is taken out of the layout, and the input layout
                // with its four boxes appears. updateDisplay runs only after they are visible.
                this.windows.drawPassword.setVisibility(View.GONE);
                this.windows.inputTextLayout.setVisibility(View.VISIBLE);
                this.windows.showBox1.setVisibility(View.VISIBLE);
                this.windows.showBox2.setVisibility(View.VISIBLE);
                this.windows.showBox3.setVisibility(View.VISIBLE);
                this.windows.showBox4.setVisibility(View.VISIBLE);
                this.windows.updateDisplay();
                break;
            case 1:
                // Pattern mode is the inverse of kind 0 and doesn't refresh the display.
                this.windows.drawPassword.setVisibility(View.VISIBLE);
                this.windows.inputTextLayout.setVisibility(View.GONE);
                this.windows.showBox1.setVisibility(View.GONE);
                this.windows.showBox2.setVisibility(View.GONE);
                this.windows.showBox3.setVisibility(View.GONE);
                this.windows.showBox4.setVisibility(View.GONE);
                break;
            case 2:
                // Every digit key and both icon buttons get the same click-effect background.
                this.windows.digitButton0.setBackgroundResource(R.drawable.background_click_effect);
                this.windows.digitButton1.setBackgroundResource(R.drawable.background_click_effect);
                this.windows.digitButton2.setBackgroundResource(R.drawable.background_click_effect);
                this.windows.digitButton3.setBackgroundResource(R.drawable.background_click_effect);
                this.windows.digitButton4.setBackgroundResource(R.drawable.background_click_effect);
                this.windows.digitButton5.setBackgroundResource(R.drawable.background_click_effect);
                this.windows.digitButton6.setBackgroundResource(R.drawable.background_click_effect);
                this.windows.digitButton7.setBackgroundResource(R.drawable.background_click_effect);
                this.windows.digitButton8.setBackgroundResource(R.drawable.background_click_effect);
                this.windows.digitButton9.setBackgroundResource(R.drawable.background_click_effect);
                this.windows.clearButton.setBackgroundResource(R.drawable.background_click_effect);
                this.windows.backButton.setBackgroundResource(R.drawable.background_click_effect);
                // MULTIPLY blends the notice colour into the clear and back icons, so fully
                // transparent pixels stay transparent.
                this.windows.clearButton.setColorFilter(PatellaColors.getInstance(this.windows.getContext()).noticeColor(), PorterDuff.Mode.MULTIPLY);
                this.windows.backButton.setColorFilter(PatellaColors.getInstance(this.windows.getContext()).noticeColor(), PorterDuff.Mode.MULTIPLY);
                break;
            case 3:
                // The overlay gets kind 0 and the remind icon kind 1, which select the
                // hide-and-maybe-clear and show-countdown paths in PasswordClickListener.
                this.windows.grayEffect.setOnClickListener(new PasswordClickListener(this, 0));
                this.windows.remindIcon.setOnClickListener(new PasswordClickListener(this, 1));
                // The pattern view reports back through a ValueChangeListener that holds this
                // task.
                this.windows.drawPassword.passwordHost = new ValueChangeListener(this);
                break;
            case 4:
                // noticeColor is read from PatellaColors again for each view, covering the
                // pattern, the four boxes, the title and all ten digit keys.
                this.windows.drawPassword.setPatellaColor(PatellaColors.getInstance(this.windows.getContext()).noticeColor());
                this.windows.showBox1.setTextColor(PatellaColors.getInstance(this.windows.getContext()).noticeColor());
                this.windows.showBox2.setTextColor(PatellaColors.getInstance(this.windows.getContext()).noticeColor());
                this.windows.showBox3.setTextColor(PatellaColors.getInstance(this.windows.getContext()).noticeColor());
                this.windows.showBox4.setTextColor(PatellaColors.getInstance(this.windows.getContext()).noticeColor());
                this.windows.titleText.setTextColor(PatellaColors.getInstance(this.windows.getContext()).noticeColor());
                this.windows.digitButton0.setTextColor(PatellaColors.getInstance(this.windows.getContext()).noticeColor());
                this.windows.digitButton1.setTextColor(PatellaColors.getInstance(this.windows.getContext()).noticeColor());
                this.windows.digitButton2.setTextColor(PatellaColors.getInstance(this.windows.getContext()).noticeColor());
                this.windows.digitButton3.setTextColor(PatellaColors.getInstance(this.windows.getContext()).noticeColor());
                this.windows.digitButton4.setTextColor(PatellaColors.getInstance(this.windows.getContext()).noticeColor());
                this.windows.digitButton5.setTextColor(PatellaColors.getInstance(this.windows.getContext()).noticeColor());
                this.windows.digitButton6.setTextColor(PatellaColors.getInstance(this.windows.getContext()).noticeColor());
                this.windows.digitButton7.setTextColor(PatellaColors.getInstance(this.windows.getContext()).noticeColor());
                this.windows.digitButton8.setTextColor(PatellaColors.getInstance(this.windows.getContext()).noticeColor());
                this.windows.digitButton9.setTextColor(PatellaColors.getInstance(this.windows.getContext()).noticeColor());
                break;
            default:
                // Refresh the countdown text; restarts the worker every second until it reaches zero
                try {
                    // Reads the auto-cancel time and formats what remains through AlarmStore, then
                    // logs it under windows.logTag.
                    Long cancelTime = AppSettings.getInstance(this.windows.getContext()).autoCancelPasswordTime;
                    String remaining = AlarmStore.getInstance(this.windows.getContext()).formatRemaining(cancelTime.longValue());
                    Log.i(this.windows.logTag, remaining);
                    // The notice text is replaced on every tick, including the final 00:00:00 one.
                    this.windows.remindWindows.setText(this.windows.getResources().getString(R.string.InputPasswordPage_Protection1) + "\n" + remaining);
                    if (remaining.equals("00:00:00")) {
                        // At zero no worker is started again. A new Message with what set to 999
                        // goes to windows.handler, which ends the chain from this side.
                        Message message = new Message();
                        message.what = 999;
                        this.windows.handler.sendMessage(message);
                    } else {
                        // Thread.sleep blocks whichever thread runs this task for one second
                        // before the next worker is created and started.
                        Thread.sleep(1000L);
                        this.windows.worker = new Thread(this.windows.workerTask);
                        this.windows.worker.start();
                    }
                    break;
                } catch (Exception e) {
                    // Any exception, an interrupted sleep included, is printed, and the countdown
                    // stops because no new worker is started.
                    e.printStackTrace();
                    break;
                }
        }
    }
}
