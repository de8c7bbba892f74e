/*
 * Horizontal scroll view for the main toolbar, holding eight tool icon ids and a list for its
 * items. The constructor creates three ScrollviewSetupTask objects numbered 0 to 2. It then queues
 * a message with what = 1 to its handler, which hands it to a UiMessageHandler bound to this view.
 * Moves inside the view are reported to scrollListener, and size changes are kept in width and
 * height.
 */
package pgws.project.notebook.Main_Page.View;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.mainpage.MainCallbacks;

import app.messaging.UiMessageHandler;

import java.util.ArrayList;

import notebook.ui.ScrollviewSetupTask;

import pgws.project.notebook.R;

public class MainTool_Scrollview extends HorizontalScrollView {
    public boolean enabled = true;
    public int width = ZERO;
    public int height = ZERO;
    public LinearLayout content;
    public final ScrollviewSetupTask containerTask;
    public final ScrollviewSetupTask iconsTask;
    public final ScrollviewSetupTask doneTask;
    public  MainCallbacks scrollListener;
    public final int[] iconIds = {
            R.drawable.status_canva,
            R.drawable.status_keep,
            R.drawable.ic_star_border_gold,
            R.drawable.icon_status_lock,
           R.drawable.status_color,
            R.drawable.icon_status_undo,
            R.drawable.icon_comment,
            R.drawable.ic_brush
    };

    public final ArrayList items = new ArrayList<>();
    public final Handler handler =new Handler(new UiMessageHandler(8,this));
    public static final int ZERO = 0;
    public MainTool_Scrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        containerTask = new ScrollviewSetupTask(this,0);
        iconsTask = new ScrollviewSetupTask(this,1);
        doneTask = new ScrollviewSetupTask(this,2);

        // sendMessage only queues the message on the handler's looper, so it is handled after the
        // constructor returns; the three tasks are assigned before it is sent.
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public void setEnable(boolean enabled) {
       this.enabled = enabled ;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Each move event reports 999 to scrollListener when one is set. The event still goes to
        // super, so scrolling keeps working.
        if (action == MotionEvent.ACTION_MOVE) {
            if (scrollListener != null) {
                scrollListener.onToolTouched(999);
            }
        }
        return super.onTouchEvent(event);
    }


}
