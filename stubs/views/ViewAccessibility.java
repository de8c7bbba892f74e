// Stand-in for the core library's ViewCompat accessibility action call.
package views;

import android.os.Bundle;
import android.view.View;

public final class ViewAccessibility {
    public static boolean performAction(View view, int action, Bundle arguments) {
        return view.performAccessibilityAction(action, arguments);
    }
}
