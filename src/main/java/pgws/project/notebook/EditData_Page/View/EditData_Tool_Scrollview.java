/*
 * A horizontal scroll view for the edit toolbar. It holds a LinearLayout container, a list of
 * mImage icons and an array of drawable ids. setImgRes swaps the array, then posts three
 * ScrollviewFillTask runnables, indexed 0 to 2, which run in posting order on the handler's looper
 * after the call returns. onSizeChanged records the measured size in public fields. A finger-down
 * touch notifies the optional ScrollviewListener through onCleared before normal scrolling
 * handling.
 */
package pgws.project.notebook.EditData_Page.View;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.messaging.UiMessageHandler;

import app.notebook.ui.ScrollviewFillTask;
import app.notebook.ui.ScrollviewListener;

import java.util.ArrayList;

import pgws.project.notebook.View.mImage;
import pgws.project.notebook.R;

public class EditData_Tool_Scrollview extends HorizontalScrollView {
    public LinearLayout container;
    public int width = 0;
    public int height = 0;
    // 工具列圖示資源
    public int[] imgResources = {R.drawable.edit_tool_default_0, R.drawable.edit_tool_default_1, R.drawable.edit_tool_default_2, R.drawable.sort_style_1, R.drawable.edit_tool_default_4, R.drawable.edit_tool_default_5, R.drawable.edit_tool_default_6};
    public final ArrayList<mImage> images = new ArrayList<>();
    public ScrollviewListener touchListener;
    public final ScrollviewFillTask firstImageTask = new ScrollviewFillTask(this, 0);
    public final ScrollviewFillTask secondImageTask = new ScrollviewFillTask(this, 1);
    public final ScrollviewFillTask thirdImageTask = new ScrollviewFillTask(this, 2);
    public final Handler handler = new Handler(new UiMessageHandler(5, this));

    public EditData_Tool_Scrollview(Context context, AttributeSet attr){
        super(context, attr);
    }

    public void setImgRes(int[] res){
        imgResources = res;
        handler.post(firstImageTask);
        handler.post(secondImageTask);
        handler.post(thirdImageTask);
    }

    /**
     * Indices at or past the end of the list are ignored. For example, with 7 icons, index 6
     * updates the last one and index 7 does nothing.
     */
    public final void setToolImage(int index, int res){
        if (images.size() >= index + 1){
            images.get(index).setImageResource(res);
        }
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached on every size change so other code can read the current width and height.
        this.width = w;
        this.height = h;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN triggers the listener, so moves and ups are not reported. The return
        // value still comes from super, so scrolling behaves as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            if (touchListener != null) touchListener.onCleared();
        }
        return super.onTouchEvent(ev);
    }
}
