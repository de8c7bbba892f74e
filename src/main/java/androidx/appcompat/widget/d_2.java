package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import notebook.ui.PatellaSetupTask;

import pgws.project.notebook.View.mToast;
import pgws.project.notebook.View.my_Switch;

/**
 * Animation end/start handling chosen by kind: 10, 13, 14 and 15 redraw their view when its
 * drawing animation ends; 11 shows a pop-up window when it starts opening and removes it once it
 * has faded out; 16 schedules a toast's hide; 17 reports a switch turned on.
 */
public final class d_2 extends AnimatorListenerAdapter {
    public final int j;
    public final Object k;

    public d_2(int kind, Object target) {
        this.j = kind;
        this.k = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (j == 11) window().setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (j) {
            case 10:
            case 13:
            case 14:
            case 15:
                ((View) k).invalidate();
                break;
            case 11:
                // A reversed (closing) animation ends fully transparent.
                if (window().getAlpha() == 0f) window().setVisibility(View.GONE);
                break;
            case 16: {
                mToast toast = (mToast) k;
                toast.handler.postDelayed(toast.hideListener, toast.durationMs);
                break;
            }
            case 17: {
                my_Switch sw = (my_Switch) k;
                if (sw.checked && sw.stateListener != null) sw.stateListener.onStatusChanged(true);
                break;
            }
        }
    }

    private View window() {
        return k instanceof PatellaSetupTask ? ((PatellaSetupTask) k).windows : (View) k;
    }
}
