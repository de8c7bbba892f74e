// Stand-in for the customview library's ViewDragHelper.Callback as the swipe callback overrides it.
package dragging;

import android.view.View;

/**
 * Only tryCaptureView is abstract in ViewDragHelper.Callback; here every method is.
 */
public abstract class DragCallback {
    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    public abstract int getViewHorizontalDragRange(View child);

    public abstract void onViewCaptured(View capturedChild, int activePointerId);

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int left, int dx);

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public abstract boolean tryCaptureView(View child, int pointerId);
}
