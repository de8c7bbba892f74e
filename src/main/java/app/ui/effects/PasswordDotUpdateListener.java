/*
 * Feeds animator values into a PasswordDot. On each frame the animated Float, which ofFloat
 * animators produce, becomes the dot's radius, and the DrawPassword is invalidated so that the
 * next draw uses it.
 */
package app.ui.effects;

import android.animation.ValueAnimator;

public final class PasswordDotUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PasswordDot owner;

    public PasswordDotUpdateListener(PasswordDot passwordDot, int kind) {
        this.kind = kind;
        this.owner = passwordDot;
    }
    public final int kind;

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // Kind 0 is attached to expandAnimator and kind 1 to restoreAnimator; both branches do the
        // same work.
        switch (this.kind) {
            case 0:
                this.owner.radius = ((Float) it.getAnimatedValue()).floatValue();
                this.owner.drawPassword.invalidate();
                break;
            default:
                this.owner.radius = ((Float) it.getAnimatedValue()).floatValue();
                this.owner.drawPassword.invalidate();
                break;
        }
    }
}
