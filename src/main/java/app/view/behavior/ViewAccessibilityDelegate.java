/*
 * Fills in accessibility data for three widget types, chosen by kind, with target cast to match.
 * Kind 1 is a MaterialButtonToggleGroup, kind 2 a CheckableImageButton, and any other kind a
 * NavigationMenuItemView. Each branch of d first calls onInitializeAccessibilityNodeInfo on a with
 * the node in info.a and then adds data from the target; c adds the checked state to events only
 * for kind 2. A target of the wrong type for its kind throws ClassCastException.
 */
package app.view.behavior;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.gms.internal.ads.og1;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import j0.c_2;
import k0.i_2;

public final class ViewAccessibilityDelegate extends c_2 {
    public final int kind;

    public final Object target;

    public ViewAccessibilityDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void c(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.kind) {
            case 2:
                super.c(view, accessibilityEvent);
                accessibilityEvent.setChecked(((CheckableImageButton) this.target).isChecked());
                return;
            default:
                super.c(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void d(View view, i_2 info) {
        switch (this.kind) {
            case 1: {
                this.a.onInitializeAccessibilityNodeInfo(view, info.a);
                final MaterialButtonToggleGroup target = (MaterialButtonToggleGroup) this.target;
                final int t = MaterialButtonToggleGroup.t;
                // 計算此按鈕在可見按鈕中的位置，找不到則為 -1
                int index = -1;
                if (view instanceof MaterialButton) {
                    int visibleIndex = 0;
                    for (int n = 0; n < target.getChildCount(); n++) {
                        if (target.getChildAt(n) == view) {
                            index = visibleIndex;
                            break;
                        }
                        if (target.getChildAt(n) instanceof MaterialButton && target.d(n)) {
                            visibleIndex++;
                        }
                    }
                }
                // The visible index and the button's checked state are passed, with the fixed
                // values 0, 1 and 1, to og1.c, and the result goes to info.g.
                info.g(og1.c(0, 1, index, 1, ((MaterialButton) view).isChecked()));
                return;
            }
            case 2: {
                this.a.onInitializeAccessibilityNodeInfo(view, info.a);
                final CheckableImageButton checkableImageButton = (CheckableImageButton) this.target;
                // Checkable comes from the button's n field and checked from isChecked, so both
                // can differ at once.
                info.a.setCheckable(checkableImageButton.n);
                info.a.setChecked(checkableImageButton.isChecked());
                return;
            }
            default: {
                this.a.onInitializeAccessibilityNodeInfo(view, info.a);
                // Only checkable is set here from G; no checked state is added.
                info.a.setCheckable(((NavigationMenuItemView) this.target).G);
            }
        }
    }
}
