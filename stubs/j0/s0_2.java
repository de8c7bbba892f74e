// Stand-in for the core library's ViewCompat offsets: k moves a view vertically, j horizontally.
package j0;

import android.view.View;

public final class s0_2 {
    public static void k(View view, int offset) {
        view.offsetTopAndBottom(offset);
    }

    public static void j(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
