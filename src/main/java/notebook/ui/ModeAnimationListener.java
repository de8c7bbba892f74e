/*
 * Reacts to the start and end of the animation run on the Add_Windows that host.target refers to.
 * When it starts, the main page's controls are switched off through the window's callback. When it
 * ends, modes 0 to 2 dim the main page and launch EditData_Page_Activity through the activity's
 * pageLauncher, with the mode and LoadData set to false in the extras. The same modes then
 * schedule an AddWindowsRefreshTask for that mode. Both callbacks return early when the window has
 * no callback attached.
 */
package notebook.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import listener.GridItemClickListener;

import app.mainpage.AddWindowsRefreshTask;
import app.mainpage.MainCallbacks;
import app.mainpage.MainInitTask;

import pgws.project.notebook.EditData_Page.Controller.EditData_Page_Activity;
import pgws.project.notebook.Main_Page.Controller.MainActivity;
import pgws.project.notebook.Main_Page.View.Add_Windows;

// Opens the edit page in the chosen mode once the add-window animation ends
public final class ModeAnimationListener extends AnimatorListenerAdapter {
    /**
     * Selects the edit mode to open; only 0, 1 and 2 launch anything.
     */
    public final int mode;
    /**
     * Its target must be an Add_Windows, since both callbacks cast it without checking.
     */
    public final GridItemClickListener host;

    public ModeAnimationListener(GridItemClickListener host, int mode) {
        this.host= host;
        this.mode = mode;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        MainCallbacks listener = ((Add_Windows) host.target).callback;
        // A null callback means nothing is attached to the main page, so the end of the animation
        // opens nothing.
        if (listener == null)
            return;

        switch (mode) {
            // Mode 0 does not call setAllEnabled(false) itself; it leaves the controls as
            // onAnimationStart set them.
            case 0: {
                MainInitTask initTask = listener.initTask;
                initTask.activity.dimOverlay.setVisibility(View.VISIBLE);
                Intent intent = new Intent();
                MainActivity activity = initTask.activity;
                intent.setClass(activity.getApplicationContext(), EditData_Page_Activity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Mode", 0);
                bundle.putBoolean("LoadData", false);
                intent.putExtras(bundle);
                // REORDER_TO_FRONT brings an already running edit page to the front instead of
                // stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.pageLauncher.launch(intent);
                // The refresh runs 200 ms later on the activity's handler and carries the same
                // mode as the page just launched.
                activity.handler.postDelayed(new AddWindowsRefreshTask(listener, 0), 200L);
                Log.i(activity.pageName, "Mode0 開啟");
                return;
            }

            case 1: {
                MainInitTask initTask = listener.initTask;
                initTask.activity.dimOverlay.setVisibility(View.VISIBLE);
                MainActivity activity = initTask.activity;
                activity.setAllEnabled(false);
                Intent intent = new Intent();
                intent.setClass(activity.getApplicationContext(), EditData_Page_Activity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Mode", 1);
                bundle.putBoolean("LoadData", false);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.pageLauncher.launch(intent);
                activity.handler.postDelayed(new AddWindowsRefreshTask(listener, 1), 200L);
                Log.i(activity.pageName, "Mode1 開啟");
                return;
            }

            case 2: {
                MainInitTask initTask = listener.initTask;
                initTask.activity.dimOverlay.setVisibility(View.VISIBLE);
                MainActivity activity = initTask.activity;
                activity.setAllEnabled(false);
                Intent intent = new Intent();
                intent.setClass(activity.getApplicationContext(), EditData_Page_Activity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Mode", 2);
                bundle.putBoolean("LoadData", false);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.pageLauncher.launch(intent);
                activity.handler.postDelayed(new AddWindowsRefreshTask(listener, 2), 200L);
                Log.i(activity.pageName, "Mode2 開啟");
                return;
            }

            // Any other mode ends the animation without opening a page.
            default:
        }
    }

    // Disable the main page while the animation runs
    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The same unchecked cast as in onAnimationEnd; without a callback nothing is disabled.
        Add_Windows wind = (Add_Windows) host.target;
        if (wind.callback != null)
            wind.callback.initTask.activity.setAllEnabled(false);
    }
}
