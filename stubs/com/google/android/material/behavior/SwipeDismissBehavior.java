// Stand-in for Material's SwipeDismissBehavior: a its drag helper, c whether it asks the parent not
// to intercept, d the swipe direction (0 start-to-end, 1 end-to-start, 2 any), e the dismiss distance
// and f_3/g the fade start and end, as fractions of the view's width; r tells whether a view may be
// swiped away.
package com.google.android.material.behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior {
    public DragHelper a;
    public boolean c;
    public int d = 2;
    public float e = 0.5f;
    public float f_3 = 0.0f;
    public float g = 0.5f;

    public boolean r(View view) {
        return true;
    }

    /** Wraps the customview library's ViewDragHelper under the names the drag callback calls. */
    public static final class DragHelper {
        public final ViewDragHelper helper;

        public DragHelper(ViewDragHelper helper) {
            this.helper = helper;
        }

        public boolean q(int finalLeft, int finalTop) {
            return helper.settleCapturedViewAt(finalLeft, finalTop);
        }

        public boolean continueSettling() {
            return helper.continueSettling(true);
        }
    }
}
