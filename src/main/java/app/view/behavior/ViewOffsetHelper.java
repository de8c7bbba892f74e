/*
 * Moves a view so it sits offset pixels below its recorded layout top and exactly at its recorded
 * layout left, whatever shift it already had.
 */
package app.view.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int offset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        View view = this.view;
        int top = view.getTop();
        int top2 = this.layoutTop;
        // Shifts by the difference: with layoutTop 100, a current top of 130 and offset 50, the
        // view moves by 50 - 30 = 20, to top 150.
        ViewCompat.offsetTopAndBottom(view, this.offset - (top - top2));
        int leftOffset = 0;
        int left = view.getLeft();
        int i = this.layoutLeft;
        ViewCompat.offsetLeftAndRight(view, leftOffset - (left - i));
    }
}
