package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ui.effects.PasswordDot;

import pgws.project.notebook.Password_Page.View.DrawPassword;

/**
 * Listener on a pattern dot's animators. Kind 2 sits on the grow-out animator and, when it ends,
 * starts the one that brings the dot back to its size.
 */
public final class PasswordDotListener extends AnimatorListenerAdapter {
    public final PasswordDot dot;
    public final int kind;

    public PasswordDotListener(PasswordDot dot, int kind, DrawPassword view) {
        this.dot = dot;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 2) {
            dot.restoreAnimator.start();
        }
    }
}
