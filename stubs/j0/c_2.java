// Stand-in for the core library's AccessibilityDelegateCompat: c and d run the platform delegate's
// default event and node-info initialisation.
package j0;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import k0.i_2;

public class c_2 {
    public final View.AccessibilityDelegate a = new View.AccessibilityDelegate();

    public void c(View view, AccessibilityEvent event) {
        a.onInitializeAccessibilityEvent(view, event);
    }

    public void d(View view, i_2 info) {
        a.onInitializeAccessibilityNodeInfo(view, info.a);
    }
}
