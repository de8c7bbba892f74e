// Stand-in for a library's accessibility node provider (a creates a node, b finds the focused one,
// d performs an action; by default none) and c, which builds a collection item info.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import nodes.NodeInfoWrapper;

public class og1 {
    public final int kind;

    public og1(int kind) {
        this.kind = kind;
    }

    public NodeInfoWrapper a(int virtualViewId) {
        return null;
    }

    public NodeInfoWrapper b(int focusType) {
        return null;
    }

    public boolean d(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public static AccessibilityNodeInfo.CollectionItemInfo c(int row, int rowSpan, int column, int columnSpan, boolean selected) {
        return AccessibilityNodeInfo.CollectionItemInfo.obtain(row, rowSpan, column, columnSpan, false, selected);
    }
}
