/*
 * Drives a horizontal swipe-to-dismiss for the SwipeDismissBehavior it wraps. On capture it
 * records the pointer id and the view's left edge in originalLeft, and that edge anchors the rest.
 * Drags are clamped to one view width on the allowed side and alpha fades with distance from it.
 * On release, the view is sent one width away or back to it, and vertical position stays at the
 * current top.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.j0_2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import dragging.DragCallback;

import java.util.WeakHashMap;

import viewsupport.ViewRegistry;

// Drag callback that lets a SwipeDismissBehavior slide its view sideways and dismiss it.
public final class SwipeDismissDragCallback extends DragCallback {
    public final SwipeDismissBehavior swipeBehavior;
    /**
     * -1 means no pointer holds the view. It is reset on release so the next touch can capture.
     */
    public int activePointerId = -1;
    public int originalLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.swipeBehavior = behavior;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        // Reading the registry makes sure the view helpers are initialised.
        WeakHashMap viewMap = ViewRegistry.viewMap;
        boolean isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int swipeDirection = this.swipeBehavior.d;
        int minLeft, maxLeft;
        // For originalLeft 0 and width 300, swipeDirection 0 allows [0,300] left-to-right and
        // [-300,0] right-to-left, and 1 is the mirror. Any other value allows [-300,300]. A
        // requested left of 400 with direction 0 in LTR is clamped to 300.
        if (swipeDirection == 0) {
            if (isRtl) {
                minLeft = this.originalLeft - child.getWidth();
                maxLeft = this.originalLeft;
            } else {
                minLeft = this.originalLeft;
                maxLeft = child.getWidth() + this.originalLeft;
            }
        } else if (swipeDirection == 1) {
            if (isRtl) {
                minLeft = this.originalLeft;
                maxLeft = child.getWidth() + this.originalLeft;
            } else {
                minLeft = this.originalLeft - child.getWidth();
                maxLeft = this.originalLeft;
            }
        } else {
            minLeft = this.originalLeft - child.getWidth();
            maxLeft = child.getWidth() + this.originalLeft;
        }
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        this.originalLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        // The parent is told to stop intercepting touches so it cannot take over the gesture
        // mid-drag. The behavior's c flag is true only for the duration of that call.
        if (parent != null) {
            this.swipeBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            this.swipeBehavior.c = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        swipeBehavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int dx) {
        float width = (float) changedView.getWidth();
        SwipeDismissBehavior behavior = this.swipeBehavior;
        // Alpha stays 1 up to the first threshold, is 0 past the second and falls linearly
        // between. With width 200, f_3 0.1 and g 0.6, the thresholds are 20 and 120, so a distance
        // of 70 gives amount 0.5 and alpha 0.5.
        float startAlphaSwipeDist = behavior.f_3 * width;
        float endAlphaSwipeDist = behavior.g * width;
        float distance = Math.abs(left - this.originalLeft);

        if (distance <= startAlphaSwipeDist) {
            changedView.setAlpha(1.0f);
        } else if (distance >= endAlphaSwipeDist) {
            changedView.setAlpha(0.0f);
        } else {
            float amount = (distance - startAlphaSwipeDist) / (endAlphaSwipeDist - startAlphaSwipeDist);
            changedView.setAlpha(Math.min(Math.max(0.0f, 1.0f - amount), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        int finalLeft;
        boolean shouldDismiss = false;
        this.activePointerId = -1;
        int width = releasedChild.getWidth();

        SwipeDismissBehavior behavior = this.swipeBehavior;
        // A fling decides by direction alone. swipeDirection 2 dismisses either way, 0 needs
        // motion to the right in LTR (left in RTL), 1 the reverse, and other values never dismiss.
        if (xvel != 0.0f) {
            WeakHashMap viewMap = ViewRegistry.viewMap;
            boolean isRtl = ViewCompat.getLayoutDirection(releasedChild) == ViewCompat.LAYOUT_DIRECTION_RTL;
            int swipeDirection = behavior.d;
            if (swipeDirection == 2) {
                shouldDismiss = true;
            } else if (swipeDirection == 0) {
                shouldDismiss = isRtl ? (xvel < 0.0f) : (xvel > 0.0f);
            } else if (swipeDirection == 1) {
                shouldDismiss = isRtl ? (xvel > 0.0f) : (xvel < 0.0f);
            }
        } else {
            // With no velocity, distance decides: with width 300 and e 0.5 the threshold is 150,
            // so a 160-pixel drag either way dismisses and 140 snaps back.
            int distance = releasedChild.getLeft() - this.originalLeft;
            int threshold = Math.round(releasedChild.getWidth() * behavior.e);
            shouldDismiss = Math.abs(distance) >= threshold;
        }

        // A leftward fling always exits left. Otherwise the exit side follows the side of
        // originalLeft the view is currently on.
        if (shouldDismiss) {
            if (xvel < 0.0f) finalLeft = this.originalLeft - width;
            else finalLeft = releasedChild.getLeft() >= this.originalLeft ? this.originalLeft + width : this.originalLeft - width;
        } else {
            finalLeft = this.originalLeft;
        }

        // Only when a.q returns true is a j0_2 runnable carrying the dismiss result posted for the
        // next animation frame.
        if (behavior.a.q(finalLeft, releasedChild.getTop())) {
            j0_2 settleRunnable = new j0_2(behavior, releasedChild, shouldDismiss);
            WeakHashMap viewMap = ViewRegistry.viewMap;
            ViewCompat.postOnAnimation(releasedChild, settleRunnable);
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // A second pointer cannot take a view already held by another; behavior.r(child) has the
        // final say.
        if (this.activePointerId == -1 || this.activePointerId == pointerId) {
            return this.swipeBehavior.r(child);
        }
        return false;
    }
}
