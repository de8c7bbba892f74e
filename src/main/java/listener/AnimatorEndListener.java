package listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import pgws.project.notebook.View.mImage;

/**
 * mImage's press pulse: kind 0 (shrink ended) grows the image back unless the touch was
 * cancelled; kinds 1 (grow ended) and 2 (outline drawn) redraw it.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final mImage image;

    public AnimatorEndListener(int kind, mImage image) {
        this.kind = kind;
        this.image = image;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0 && !image.cancelled) image.growAnimator.start();
        image.invalidate();
    }
}
