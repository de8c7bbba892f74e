/*
 * A Runnable the toast posts to show or hide itself: kind 0 makes it visible before starting
 * showAnimator so the animation can be seen, and any other kind only starts hideAnimator.
 */
package listener;

import android.view.View;

import pgws.project.notebook.View.mToast;

// Kind 0 shows the toast with its show animation, kind 1 hides it.
public final class ToastAnimationListener implements Runnable {
    public final mToast toast;
    public final int kind;

    public ToastAnimationListener(mToast toast, int kind) {
        this.toast = toast;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            toast.setVisibility(View.VISIBLE);
            toast.showAnimator.start();
        } else {
            toast.hideAnimator.start();
        }
    }
}
