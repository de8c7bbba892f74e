// Stand-in for the core library's ViewCompat layout-direction call.
package viewsupport;

import android.view.View;

public final class ViewLayoutHelper {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
