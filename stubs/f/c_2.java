// Stand-in for a library helper that SwipeDragBehavior calls on a dragged view; nothing of it is known
// beyond the call, so it does nothing.
package f;

import android.view.View;

public final class c_2 {
    public static void f(View view) {
    }
}
