/*
 * Reports the index of a tool item to the scroll view's callback on touch-down, only while the
 * scroll view is enabled.
 */
package notebook.ui;

import android.view.MotionEvent;
import android.view.View;

import app.mainpage.MainCallbacks;

import pgws.project.notebook.Main_Page.View.MainTool_Scrollview;

// Forwards a touch-down on a tool item to the scroll view's listener
public final class ScrollviewTouchListener implements View.OnTouchListener {
    /**
     * Fixed when the item is built and matches its position in iconIds.
     */
    public final int index;
    public final ScrollviewSetupTask parent;

    public ScrollviewTouchListener(ScrollviewSetupTask parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only the touch-down reports the sort selection.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            MainCallbacks listener = parent.scrollview.scrollListener;
            if (listener != null) {
                MainTool_Scrollview scrollview = parent.scrollview;
                if (scrollview.enabled)
                    listener.onToolTouched(index);
            }
        }
        // Returning false leaves the event to the item's own handling, so its click listener still
        // fires.
        return false;
    }
}
