// Stand-in for the core library's AccessibilityNodeInfoCompat: a is the platform node, g sets its
// collection item info.
package k0;

import android.view.accessibility.AccessibilityNodeInfo;

public final class i_2 {
    public final AccessibilityNodeInfo a;

    public i_2(AccessibilityNodeInfo a) {
        this.a = a;
    }

    public void g(Object collectionItemInfo) {
        a.setCollectionItemInfo((AccessibilityNodeInfo.CollectionItemInfo) collectionItemInfo);
    }
}
