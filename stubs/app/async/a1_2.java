// Stand-in for a library helper that SwipeDragBehavior calls on a touched view; nothing of it is known
// beyond the call, so it does nothing.
package app.async;

import android.view.View;

public final class a1_2 {
    public static void y(View view) {
    }
}
