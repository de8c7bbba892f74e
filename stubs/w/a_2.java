// Stand-in for CoordinatorLayout's Behavior: f intercepts touches, g lays out a child, q handles a
// touch. By default a behavior does none of these.
package w;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class a_2 {
    public a_2() {
    }

    public a_2(int unused) {
    }

    public boolean f(CoordinatorLayout parent, View child, MotionEvent event) {
        return false;
    }

    public boolean g(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    public boolean q(View child, MotionEvent event) {
        return false;
    }
}
