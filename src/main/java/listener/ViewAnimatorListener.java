package listener;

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
public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public ViewAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 11) window().setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 10:
            case 13:
            case 14:
            case 15:
                ((View) target).invalidate();
                break;
            case 11:
                // A reversed (closing) animation ends fully transparent.
                if (window().getAlpha() == 0f) window().setVisibility(View.GONE);
                break;
            case 16: {
                mToast toast = (mToast) target;
                toast.handler.postDelayed(toast.hideListener, toast.durationMs);
                break;
            }
            case 17: {
                my_Switch sw = (my_Switch) target;
                if (sw.checked && sw.stateListener != null) sw.stateListener.onStatusChanged(true);
                break;
            }
        }
    }

    private View window() {
        return target instanceof PatellaSetupTask ? ((PatellaSetupTask) target).windows : (View) target;
    }
}
