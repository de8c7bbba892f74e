/*
 * Keeps a vertical offset on a CoordinatorLayout child across layouts. g lets the child be laid
 * out first, records where layout placed it in a ViewOffsetHelper created on first use, and
 * reapplies the stored offsets. A nonzero pendingOffset is moved into the helper on the next
 * layout and then cleared.
 */
package app.view.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import w.a_2;

public abstract class ViewOffsetBehavior extends a_2 {
    public ViewOffsetHelper viewOffsetHelper;
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {}

    public ViewOffsetBehavior(int i) {
        super(0);
    }

    @Override // w.a_2
    public boolean g(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        layoutChild(coordinatorLayout, child, layoutDirection);
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(child);
        }
        ViewOffsetHelper viewOffsetHelper = this.viewOffsetHelper;
        View view = viewOffsetHelper.view;
        // The layout position must be recorded before applyOffsets, because applyOffsets measures
        // the shift from it.
        viewOffsetHelper.layoutTop = view.getTop();
        viewOffsetHelper.layoutLeft = view.getLeft();
        this.viewOffsetHelper.applyOffsets();
        int i = this.pendingOffset;
        // 0 means nothing is pending, so this field cannot ask for an offset of exactly 0.
        if (i != 0) {
            ViewOffsetHelper viewOffsetHelper2 = this.viewOffsetHelper;
            if (viewOffsetHelper2.offset != i) {
                viewOffsetHelper2.offset = i;
                viewOffsetHelper2.applyOffsets();
            }
            this.pendingOffset = 0;
        }
        return true;
    }

    public void layoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        coordinatorLayout.q(child, layoutDirection);
    }
}
