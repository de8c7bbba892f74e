package views;

import android.view.View;

import pgws.project.notebook.View.my_Switch;

/**
 * Kind 3 puts a my_Switch into a saved state without animating or telling its listener. A switch
 * not yet laid out takes the state after its layout, which rebuilds the thumb.
 */
public final class ViewPostRunnable implements Runnable, View.OnLayoutChangeListener {
    public final View view;
    public final boolean state;
    public final int kind;

    public ViewPostRunnable(View view, boolean state, int kind) {
        this.view = view;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view.isLaidOut()) apply();
        else view.addOnLayoutChangeListener(this);
    }

    public void apply() {
        my_Switch sw = (my_Switch) view;
        sw.checked = state;
        sw.thumbPath = sw.buildThumbPath(sw.trackBounds, new float[]{state ? 1f : 0f, 0.5f});
        sw.invalidate();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        apply();
    }
}
