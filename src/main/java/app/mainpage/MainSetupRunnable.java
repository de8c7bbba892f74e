/*
 * Runs one set-up step per instance, chosen by kind, against a target whose type that kind fixes:
 * MainInitTask for 25 and 26, Add_Windows for 27, Main_SortPicker for 28 and Welcome_Windows for
 * 29. Steps 27 and 28 share the opening helper. They store the animator on the window, attach
 * ViewAnimatorListener kind 11 to it, and only then send message 1 to the window's handler. An
 * unlisted kind does nothing.
 */
package app.mainpage;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Message;

import listener.ViewAnimatorListener;

import app.notebook.ui.PatellaColors;

import app.mainpage.MainInitTask;

import pgws.project.notebook.Main_Page.View.Add_Windows;
import pgws.project.notebook.Main_Page.View.Main_SortPicker;
import pgws.project.notebook.Main_Page.View.Welcome_Windows;
import pgws.project.notebook.R;

/**
 * Main page set-up steps chosen by kind: 25 hides the purchase notice and its backdrop, 26 enables
 * the page, 27 and 28 (run on their own thread) build the add window's and the sort picker's
 * opening animation and start their handlers, 29 gives the welcome window the page's background.
 */
public final class MainSetupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MainSetupRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25:
                ((MainInitTask) target).activity.remindWindow.setStatus(false);
                break;
            case 26:
                ((MainInitTask) target).activity.setAllEnabled(true);
                break;
            case 27: {
                Add_Windows add = (Add_Windows) target;
                // The animator is stored before message 1 is sent, so whatever that message
                // triggers finds expandAnimator already set.
                add.expandAnimator = opening(add);
                add.expandAnimator.addListener(new ViewAnimatorListener(11, add));
                // what = 1 is the only field set on the message; sendMessage queues it for the
                // handler's own thread, not this one.
                Message msg = new Message();
                msg.what = 1;
                add.handler.sendMessage(msg);
                break;
            }
            case 28: {
                Main_SortPicker picker = (Main_SortPicker) target;
                // These lookups fill the picker's fields before its animator is built and message
                // 1 is sent, so the code run by that message sees them bound.
                picker.styleImage1 = picker.findViewById(R.id.SortPicker_Style1);
                picker.styleImage2 = picker.findViewById(R.id.SortPicker_Style2);
                picker.styleImage3 = picker.findViewById(R.id.SortPicker_Style3);
                picker.styleImage4 = picker.findViewById(R.id.SortPicker_Style4);
                picker.modeView0 = picker.findViewById(R.id.SortPicker_Mode0);
                picker.modeView1 = picker.findViewById(R.id.SortPicker_Mode1);
                picker.modeView2 = picker.findViewById(R.id.SortPicker_Mode2);
                picker.orderText1 = picker.findViewById(R.id.SortPicker_Order1);
                picker.orderText2 = picker.findViewById(R.id.SortPicker_Order2);
                picker.orderText3 = picker.findViewById(R.id.SortPicker_Order3);
                picker.orderText4 = picker.findViewById(R.id.SortPicker_Order4);
                picker.orderText5 = picker.findViewById(R.id.SortPicker_Order5);
                picker.expandAnimator = opening(picker);
                picker.expandAnimator.addListener(new ViewAnimatorListener(11, picker));
                Message msg = new Message();
                msg.what = 1;
                picker.handler.sendMessage(msg);
                break;
            }
            case 29: {
                Welcome_Windows welcome = (Welcome_Windows) target;
                // pageBackground reads the palette number afresh on each call, so the welcome
                // window takes the palette in force when this step runs.
                welcome.setBackgroundResource(PatellaColors.getInstance(welcome.context).pageBackground());
                break;
            }
        }
    }

    // Fades in while growing from 20% of its height, like the palette window.
    public static ObjectAnimator opening(Object window) {
        // ObjectAnimator sets both properties on the object passed in through setters found by
        // name (setAlpha, setScaleY), so the window must offer them, as a View does.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(window,
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.2f, 1f));
        // The animation plays once over 300 ms; at interpolated fraction 0.5 scaleY is 0.2 + 0.8 ×
        // 0.5 = 0.6 and alpha is 0.5.
        animator.setRepeatCount(0);
        animator.setDuration(300);
        return animator;
    }
}
