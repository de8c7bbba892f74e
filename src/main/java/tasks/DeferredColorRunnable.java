/*
 * Sets a Title's paint colour and redraws it: at once when the title has already been laid out,
 * otherwise from a layout listener that runs on the first layout. The listener removes itself
 * before applying the colour.
 */
package tasks;

import android.view.View;

import pgws.project.notebook.Main_Page.View.Title;

/**
 * Kind 7 sets a Title's stroke colour; before the title's first layout the colour waits for that
 * layout.
 */
public final class DeferredColorRunnable implements Runnable, View.OnLayoutChangeListener {
    public final Title view;
    public final int color;
    public final int kind;

    public DeferredColorRunnable(Title view, int color, int kind) {
        this.view = view;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view.isLaidOut()) apply();
        else view.addOnLayoutChangeListener(this);
    }

    public void apply() {
        view.paint.setColor(color);
        view.invalidate();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Unregistering first means only the first layout applies the colour; later layouts leave
        // the paint as it is.
        view.removeOnLayoutChangeListener(this);
        apply();
    }
}
