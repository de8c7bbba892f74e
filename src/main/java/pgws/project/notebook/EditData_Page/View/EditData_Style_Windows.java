/*
 * A frame view wrapping a grid inflated from a layout, driven through a handler whose messages go
 * to a UiMessageHandler built with code 4 and this view. The constructor inflates the layout,
 * finds the grid, then queues message 1 so that handling runs after construction finishes. Two
 * StyleWindowsLayoutRunnable tasks, indexed 0 and 1, are kept as fields. buildAdapter exposes the
 * private adapter factory to outside callers. setStatus shows or hides the view along with an
 * optional background view.
 */
package pgws.project.notebook.EditData_Page.View;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import app.messaging.UiMessageHandler;

import app.notebook.ui.StyleWindowsLayoutRunnable;
import app.notebook.ui.WindowsAdapter;

import app.pageactions.EditPageImageListener;

import pgws.project.notebook.R;

public class EditData_Style_Windows extends FrameLayout {
    public final Context context;
    public GridView gridView;
    public EditData_Style_Windows rootView;
    public View effectBackground;
    public EditPageImageListener listener;
    /**
     * Field initializers run before the constructor body, so the handler already exists when the
     * constructor sends its first message.
     */
    public final Handler handler = new Handler(new UiMessageHandler(4, this));
    public final StyleWindowsLayoutRunnable gridLayoutTask = new StyleWindowsLayoutRunnable(this, 0);
    public final StyleWindowsLayoutRunnable itemClickTask = new StyleWindowsLayoutRunnable(this, 1);

    public EditData_Style_Windows(Context context, AttributeSet attr){
        super(context, attr);
        this.context = context;
        inflate(context, R.layout.edit_tool_styles_windows, this);
        rootView = this;
        gridView = findViewById(R.id.EditTool_Style_GridView);
        // sendMessage only enqueues, so the message is handled after the constructor returns, when
        // gridView is already assigned.
        sendMessageWhat(1);
        handler.post(null);
    }

    /**
     * Static entry point so code outside this class can obtain the adapter that getBaseAdapter
     * keeps private. Each call builds a new WindowsAdapter.
     */
    public static BaseAdapter buildAdapter(EditData_Style_Windows windows) {
        return windows.getBaseAdapter();
    }

    public final void sendMessageWhat(int i) {
        Message msg = new Message();
        msg.what = i;
        handler.sendMessage(msg);
    }

    private BaseAdapter getBaseAdapter(){
        return new WindowsAdapter(this, 0);
    }

    public void setEffectBackground(View newEffectBackground){
        this.effectBackground = newEffectBackground;
    }

    /**
     * rootView is this view, so it is the one toggled. Showing also resets the background's alpha
     * to 1, so a background faded elsewhere comes back fully opaque. Hiding leaves the alpha
     * unchanged.
     */
    public void setStatus(boolean isVisible) {
        if (isVisible) {
            rootView.setVisibility(VISIBLE);
            if (effectBackground == null) return;
            effectBackground.setAlpha(1f);
            effectBackground.setVisibility(VISIBLE);
        } else {
            rootView.setVisibility(GONE);
            if (effectBackground == null) return;
            effectBackground.setVisibility(GONE);
        }
    }
}
