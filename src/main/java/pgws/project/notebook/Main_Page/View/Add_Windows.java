/*
 * Shows a grid of add options whose open state is driven by an animator. The constructor starts a
 * background thread running MainSetupRunnable with this view, and the handler passes messages to a
 * UiMessageHandler bound to it. createAdapter builds the grid's WindowsAdapter and installs the
 * item click listener in one step. setStatus plays expandAnimator forward or backward, while
 * resetAndHide drops to the closed state with no animation.
 */
package pgws.project.notebook.Main_Page.View;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import app.mainpage.MainSetupRunnable;
import listener.GridItemClickListener;

import app.messaging.UiMessageHandler;

import app.mainpage.MainCallbacks;

import app.notebook.ui.WindowsAdapter;

import pgws.project.notebook.R;

/**
 * GridView of three add options, with icons from iconResIds and labels from labels at matching
 * indexes.
 */
public class Add_Windows extends GridView {
    public final String logTag = "Add_Windows";

    public ObjectAnimator expandAnimator;

    public MainCallbacks callback;
    public final Add_Windows that;
    public boolean expanded = false;

    public boolean enabled = true;
    public int maxHeight = 0;
    public int currentHeight = 0;
    public View anchor;

    public static final int ZERO = 0;

    public final int[] iconResIds = {
           R.drawable.status_add_0,
           R.drawable.status_add_1,
           R.drawable.status_add_2
    };

    /**
     * Field initializers run after the GridView constructor has returned, so getResources already
     * has a context here.
     */
    public final String[] labels = {
            getResources().getString(R.string.MainPage_Add_1),
            getResources().getString(R.string.MainPage_Add_2),
            getResources().getString(R.string.MainPage_Add_3)
    };

    public final Handler handler = new Handler(new UiMessageHandler(7, this));

    public Add_Windows(Context context, AttributeSet attrs) {
        super(context, attrs);

        that = this;

        new Thread(new MainSetupRunnable(27, this)).start();
    }

    public static BaseAdapter createAdapter(Add_Windows windows) {
        return windows.getMain_BaseAdapter();
    }

    private BaseAdapter getMain_BaseAdapter() {
        WindowsAdapter baseAdapter = new WindowsAdapter(this, 1);

        setOnItemClickListener(new GridItemClickListener(3, this));
        return baseAdapter;
    }

    /**
     * Clears expanded directly, so a later setStatus(false) will not reverse the animator; anchor,
     * when set, gets its scale put back to 1 on both axes.
     */
    public void resetAndHide() {
        expanded = false;
        that.setVisibility(GONE);
        if (anchor != null) {
            anchor.setScaleX(1f);
            anchor.setScaleY(1f);
        }

    }


    /**
     * Acts only when the grid is open or an open is asked for, so closing a closed grid does
     * nothing; expandAnimator must be set before a call reaches start or reverse.
     */
    public void setStatus(boolean status) {
        if (expanded || status) {
            expanded = status;

            if (status) { // Open
                expandAnimator.start();
            } else {
                expandAnimator.reverse();
            }
        }


    }

    public void setEnable(boolean status) {
        enabled = status;
    }


}
