// Stand-in for the customview library's ExploreByTouchHelper as Chip uses it: the chip's virtual
// views, which of them hold accessibility and keyboard focus, and the events sent for them.
package chips;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import nodes.NodeInfoWrapper;

public final class ChipViewHost {
    public final Chip chip;
    public final View hostView;
    public final AccessibilityManager accessibilityManager;
    public int accessibilityFocusedId = Integer.MIN_VALUE;
    public int keyboardFocusedId = Integer.MIN_VALUE;

    public ChipViewHost(Chip chip) {
        this.chip = chip;
        this.hostView = chip;
        this.accessibilityManager = (AccessibilityManager) chip.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * Gives a bare node for the host (-1) or a virtual view; ExploreByTouchHelper also fills the
     * node in through its populate callbacks.
     */
    public NodeInfoWrapper obtainNodeInfo(int virtualViewId) {
        return new NodeInfoWrapper(virtualViewId == -1 ? AccessibilityNodeInfo.obtain(hostView)
                : AccessibilityNodeInfo.obtain(hostView, virtualViewId));
    }

    public boolean sendEventForVirtualView(int virtualViewId, int eventType) {
        ViewParent parent = hostView.getParent();
        if (parent == null || !accessibilityManager.isEnabled()) return false;
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setSource(hostView, virtualViewId);
        return parent.requestSendAccessibilityEvent(hostView, event);
    }

    /**
     * ExploreByTouchHelper first makes the host view take focus and fails if it cannot; this stub
     * skips that step.
     */
    public boolean requestKeyboardFocus(int virtualViewId) {
        if (keyboardFocusedId == virtualViewId) return false;
        if (keyboardFocusedId != Integer.MIN_VALUE) clearKeyboardFocus(keyboardFocusedId);
        keyboardFocusedId = virtualViewId;
        sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    public boolean clearKeyboardFocus(int virtualViewId) {
        if (keyboardFocusedId != virtualViewId) return false;
        keyboardFocusedId = Integer.MIN_VALUE;
        return true;
    }
}
