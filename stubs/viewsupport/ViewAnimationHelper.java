// Stand-in for the core library's ViewCompat animation-frame posting.
package viewsupport;

import android.view.View;

public final class ViewAnimationHelper {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
