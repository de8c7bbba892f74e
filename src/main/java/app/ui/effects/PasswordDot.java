/*
 * One dot of the 3x3 unlock pattern drawn by DrawPassword, holding its centre, its touch rectangle
 * and a radius that animates. startAnimation grows the radius through expandAnimator.
 * PasswordDotUpdateListener writes each animated value back into radius and asks DrawPassword to
 * redraw.
 */
package app.ui.effects;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import app.animation.PasswordDotListener;

import pgws.project.notebook.Password_Page.View.DrawPassword;

public final class PasswordDot {
    /**
     * Status flags, both false at construction; nothing in this class reads them.
     */
    public boolean failed;
    public final float centerX;
    public final float centerY;
    /**
     * Touch area supplied by the caller; ViewTask passes a square centred on the dot.
     */
    public final Rect bounds;
    public final ValueAnimator restoreAnimator;
    public final ValueAnimator expandAnimator;
    public final DrawPassword drawPassword;

    /**
     * Overwritten by the update listeners while an animator runs, which is why it isn't final.
     */
    public  float radius;
    public  boolean locked;
    public PasswordDot(DrawPassword drawPassword, float centerX, float centerY, float radius, Rect bounds) {
        this.drawPassword = drawPassword;
        this.failed = false;
        this.locked = false;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.bounds = bounds;
        // expandAnimator runs from radius up to 1.5x and restoreAnimator back down, 100 ms each;
        // radius 7 goes 7 to 10.5 to 7.
        this.expandAnimator = ValueAnimator.ofFloat(new float[]{radius, (float) (radius * 1.5d)});
        this.restoreAnimator = ValueAnimator.ofFloat(new float[]{(float) (radius * 1.5d), radius});
        this.expandAnimator.setDuration(100L);
        this.restoreAnimator.setDuration(100L);
        // The expand animator's end is observed by a PasswordDotListener of kind 2;
        // restoreAnimator gets no end listener here.
        this.expandAnimator.addListener(new PasswordDotListener(this, 2, drawPassword));
    }

    /**
     * Each call adds another update listener to both animators, but it only starts expandAnimator.
     */
    public final void startAnimation() {
        PasswordDotUpdateListener expandListener = new PasswordDotUpdateListener(this, 0);
        this.expandAnimator.addUpdateListener(expandListener);
        PasswordDotUpdateListener restoreListener = new PasswordDotUpdateListener(this, 1);
        this.restoreAnimator.addUpdateListener(restoreListener);
        this.expandAnimator.start();
    }
}
