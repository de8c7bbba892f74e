/*
 * Connects the og1 base class to a ChipViewHost that tracks the virtual views of a Chip. a builds
 * a node for a virtual id from the host's node info. b returns the node holding accessibility
 * focus (type 2) or keyboard focus. d routes an action either to the host view itself or to focus
 * and click handling for a virtual id. That handling updates the host's focus fields, invalidates
 * the view and sends accessibility events. Integer.MIN_VALUE means "no view focused" in both focus
 * fields.
 */
package accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.ViewCompat;

import chips.ChipViewHost;

import com.google.android.gms.internal.ads.og1;
import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

import nodes.NodeInfoWrapper;

import views.ViewRegistry;

public final class ChipExploreHelper extends og1 {
    public final ChipViewHost host;

    public ChipExploreHelper(ChipViewHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public final NodeInfoWrapper a(int i) {
        // Builds a new AccessibilityNodeInfo via obtain from the host's node for this id, then
        // wraps it.
        AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain(host.obtainNodeInfo(i).info);
        NodeInfoWrapper nodeInfo = new NodeInfoWrapper(obtain);
        return nodeInfo;
    }

    @Override
    public final NodeInfoWrapper b(int i) {
        int focusedId;
        // Focus type 2 reads the accessibility-focused id; any other value reads the
        // keyboard-focused id. MIN_VALUE means nothing holds that focus, so null is returned.
        if (i == 2) {
            focusedId = host.accessibilityFocusedId;
        } else {
            focusedId = host.keyboardFocusedId;
        }
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return a(focusedId);
    }

    @Override
    public final boolean d(int virtualViewId, int action, Bundle arguments) {
        ChipViewHost chipViewHost = host;
        View view = chipViewHost.hostView;
        boolean handled;
        // Id -1 sends the action to the host view itself through ViewCompat. Any other id is
        // handled here by action: 1 focus, 2 clear focus, 64 accessibility focus, 128 clear
        // accessibility focus, 16 click.
        if (virtualViewId != -1) {
            if (action != 1) {
                if (action != 2) {
                    handled = false;
                    // handled starts false, so any action not matched below, including an unknown
                    // id for click, reports not handled.
                    if (action != 64) {
                        if (action != 128) {
                            if (action != 16) {
                                return handled;
                            }
                            Chip chip = chipViewHost.chip;
                            // Id 0 clicks the chip itself. Id 1 plays the click sound and calls
                            // chip.q if it is set; only then is the click reported as handled. If
                            // chip.B is true, it also sends event type 1 for virtual view 1
                            // through chip.A.
                            if (virtualViewId == 0) {
                                handled = chip.performClick();
                            } else if (virtualViewId == 1) {
                                chip.playSoundEffect(0);
                                View.OnClickListener onClickListener = chip.q;
                                if (onClickListener != null) {
                                    onClickListener.onClick(chip);
                                    handled = true;
                                }
                                if (chip.B) {
                                    chip.A.sendEventForVirtualView(1, 1);
                                }
                            }
                        } else if (chipViewHost.accessibilityFocusedId == virtualViewId) {
                            chipViewHost.accessibilityFocusedId = Integer.MIN_VALUE;
                            view.invalidate();
                            chipViewHost.sendEventForVirtualView(virtualViewId, 65536);
                            handled = true;
                        }
                    } else {
                        AccessibilityManager accessibilityManager = chipViewHost.accessibilityManager;
                        // Accessibility focus is granted only while touch exploration is on;
                        // otherwise the action returns false.
                        if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                            int focusedId = chipViewHost.accessibilityFocusedId;
                            // If this id already holds focus, nothing is sent and false is
                            // returned.
                            if (focusedId != virtualViewId) {
                                // The previous holder is cleared first, with its own focus-cleared
                                // event, so that only one virtual view is focused. The new id then
                                // gets the focused event (32768).
                                if (focusedId != Integer.MIN_VALUE) {
                                    chipViewHost.accessibilityFocusedId = Integer.MIN_VALUE;
                                    chipViewHost.hostView.invalidate();
                                    chipViewHost.sendEventForVirtualView(focusedId, 65536);
                                }
                                chipViewHost.accessibilityFocusedId = virtualViewId;
                                view.invalidate();
                                chipViewHost.sendEventForVirtualView(virtualViewId, 32768);
                                handled = true;
                            }
                        }
                    }
                } else {
                    handled = chipViewHost.clearKeyboardFocus(virtualViewId);
                }
            } else {
                handled = chipViewHost.requestKeyboardFocus(virtualViewId);
            }
        } else {
            WeakHashMap viewMap = ViewRegistry.views;
            handled = ViewCompat.performAccessibilityAction(view, action, arguments);
        }
        return handled;
    }
}
