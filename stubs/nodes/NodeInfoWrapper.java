// Stand-in for the core library's AccessibilityNodeInfoCompat wrapper: the node and its bounds.
package nodes;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void getBounds(Rect bounds) {
        info.getBoundsInParent(bounds);
    }
}
