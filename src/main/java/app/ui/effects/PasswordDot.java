package app.ui.effects;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import app.animation.PasswordDotListener;

import pgws.project.notebook.Password_Page.View.DrawPassword;

public final class PasswordDot {
    public boolean active;
    public final float centerX;
    public final float centerY;
    public final Rect bounds;
    public final ValueAnimator growAnimator;
    public final ValueAnimator shrinkAnimator;
    public final DrawPassword password;

    public  float radius;
    public  boolean locked;
    public PasswordDot(DrawPassword drawPassword, float centerX, float centerY, float radius, Rect bounds) {
        this.password = drawPassword;
        this.active = false;
        this.locked = false;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.bounds = bounds;
        // shrinkAnimator runs from radius up to 1.5x and growAnimator back down, 100 ms each;
        // radius 7 goes 7 to 10.5 to 7.
        this.shrinkAnimator = ValueAnimator.ofFloat(new float[]{radius, (float) (radius * 1.5d)});
        this.growAnimator = ValueAnimator.ofFloat(new float[]{(float) (radius * 1.5d), radius});
        this.shrinkAnimator.setDuration(100L);
        this.growAnimator.setDuration(100L);
        this.shrinkAnimator.addListener(new PasswordDotListener(this, 2, drawPassword));
    }

    /**
     * Each call adds another update listener to both animators, but it only starts shrinkAnimator.
     */
    public final void startAnimation() {
        PasswordDotUpdateListener shrinkListener = new PasswordDotUpdateListener(this, 0);
        this.shrinkAnimator.addUpdateListener(shrinkListener);
        PasswordDotUpdateListener growListener = new PasswordDotUpdateListener(this, 1);
        this.growAnimator.addUpdateListener(growListener);
        this.shrinkAnimator.start();
    }
}
