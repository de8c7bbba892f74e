// Stand-in for the core library's ViewCompat relative-padding calls.
package compat;

import android.view.View;

/**
 * Calls the view's relative-padding methods directly, unlike ViewCompat, which falls back to left
 * and right padding below API 17.
 */
public final class ViewCompatApi17 {
    public static int getPaddingStart(View view) {
        return view.getPaddingStart();
    }

    public static int getPaddingEnd(View view) {
        return view.getPaddingEnd();
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
