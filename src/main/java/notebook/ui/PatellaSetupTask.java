/*
 * Runs one setup step on a Main_Patella_Windows, chosen by mode. Mode 0 builds the expand animator
 * and mode 1 lays out and fills the color grid. Mode 2 wires the window's click listener and the
 * switch's state listener. Any other value syncs the switch with the saved setting. The listeners
 * it creates are handed this task.
 */
package notebook.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import listener.GridItemClickListener;
import listener.ViewAnimatorListener;

import app.notebook.db.AppSettings;

import f.NumberChangeListener;
import f.ViewClickListener;

import pgws.project.notebook.Main_Page.View.Main_Patella_Windows;

import views.ViewPostRunnable;

public final class PatellaSetupTask implements Runnable {
    public final Main_Patella_Windows windows;
    public final int mode;

    public PatellaSetupTask(Main_Patella_Windows windows, int mode) {
        this.mode = mode;
        this.windows = windows;
    }

    // Set up the window, one step per mode
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Alpha fades from 0 to 1 and scaleY grows from 0.2 while scaleX stays at 1, so
                // the window unfolds vertically.
                windows.expandAnimator = ObjectAnimator.ofPropertyValuesHolder(windows.self,
                        PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                        PropertyValuesHolder.ofFloat("scaleX", 1f, 1f),
                        PropertyValuesHolder.ofFloat("scaleY", 0.2f, 1f));
                // A pivot at the full height anchors the scale at the bottom edge; before layout
                // the height is 0 and the pivot sits at the top.
                windows.self.setPivotY(windows.getHeight());
                windows.expandAnimator.setRepeatCount(0);
                windows.expandAnimator.setDuration(300);
                windows.expandAnimator.addListener(new ViewAnimatorListener(11, this));
                return;

            case 1:
                // Get view width
                int width = windows.getWidth();
                // Get margin size
                windows.gridView.setNumColumns(2);
                // Spacing is 5% of the width and padding 8% of the height. For a width of 400 and
                // a height of 500, spacing is 20 px, the sides and bottom get 40 px and the top
                // gets 4 px. Before layout both are 0.
                int margin = (int) (width * 0.05);
                int padding = (int) (windows.getHeight() * 0.08);
                // Set up item spacing (depending on margins)
                windows.gridView.setHorizontalSpacing(margin);
                windows.gridView.setVerticalSpacing(margin);
                windows.setPadding(padding, (int) (padding * 0.1), padding, padding);
                windows.gridView.setAdapter(Main_Patella_Windows.createAdapter(windows));
                windows.gridView.setOnItemClickListener(new GridItemClickListener(4, this));
                return;

            case 2:
                windows.self.setOnClickListener(new ViewClickListener(3, this));
                windows.patellaSwitch.stateListener = new NumberChangeListener(21, this);
                return;

            // Every mode other than 0, 1 and 2 ends up here, not just 3; posting defers the update
            // to the switch's message queue.
            default:
                // Set the switch to the saved setting
                View switch_ = windows.patellaSwitch;
                boolean patellaNumberSync = AppSettings.getInstance(windows.getContext()).patellaNumberSync;
                switch_.post(new ViewPostRunnable(switch_, patellaNumberSync, 3));
        }
    }
}
