/*
 * Tracks vertical touch drags of a CoordinatorLayout child on top of ViewOffsetBehavior. Method f
 * checks move events for movement past the touch slop. Method q follows the pointer and ends the
 * drag on up or cancel. Both share activePointerId, where -1 means no pointer is followed, as well
 * as lastTouchY, isBeingDragged and an optional VelocityTracker that receives each event reaching
 * the end of either method.
 */
package app.view.behavior;

import app.async.a1_2;
import f.c_2;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class SwipeDragBehavior extends ViewOffsetBehavior {
    public int activePointerId = -1;
    public boolean isBeingDragged;
    public int lastTouchY;
    /**
     * -1 until the first event reaches f, which fills it from ViewConfiguration using the layout's
     * context.
     */
    public int touchSlop = -1;
    public VelocityTracker velocityTracker;

    public SwipeDragBehavior() {}

    public SwipeDragBehavior(int i) {
        super(0);
    }

    @Override
    public final boolean f(CoordinatorLayout layout, View child, MotionEvent event) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && isBeingDragged) {
            int i = activePointerId;
            // With no followed pointer, or when that pointer is absent from this event, the move
            // is not claimed.
            if (i == -1) {
                return false;
            }
            int findPointerIndex = event.findPointerIndex(i);
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) event.getY(findPointerIndex);
            // A move counts only when it is more than touchSlop pixels from lastTouchY. With slop
            // 8 and last y 100, y 109 returns true and stores 109; y 108 falls through.
            if (Math.abs(y - lastTouchY) > touchSlop) {
                lastTouchY = y;
                return true;
            }
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activePointerId = -1;
            event.getX();
            event.getY();
            a1_2.y(child);
            throw null;
        }
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        return false;
    }

    @Override
    public final boolean q(View child, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_MOVE) {
            int findPointerIndex = event.findPointerIndex(activePointerId);
            if (findPointerIndex == -1) {
                return false;
            }

            lastTouchY = (int) event.getY(findPointerIndex);
            c_2.f(child);
            throw null;
        }
        if (actionMasked == MotionEvent.ACTION_UP && velocityTracker != null) {
            velocityTracker.addMovement(event);
            velocityTracker.computeCurrentVelocity(1000);
            velocityTracker.getYVelocity(activePointerId);
            c_2.f(child);
            throw null;
        }
        // Up or cancel ends the drag: both flags are reset and the tracker is recycled and nulled,
        // so the next gesture starts without old samples.
        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            isBeingDragged = false;
            activePointerId = -1;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
            int actionIndex = event.getActionIndex();
            // When a pointer lifts, tracking moves to pointer index 1 if index 0 lifted, otherwise
            // to index 0. Its y is rounded by adding 0.5 before truncation, so 120.6 becomes 121.
            int i = actionIndex == 0 ? 1 : 0;
            activePointerId = event.getPointerId(i);
            lastTouchY = (int) (event.getY(i) + 0.5f);
        }
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        // Tells the caller whether a drag is still in progress after this event.
        return isBeingDragged;
    }
}
