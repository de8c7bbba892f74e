/*
 * Panel holding a switch and a grid of colour cells, opened and closed by expandAnimator. The
 * constructor creates four PatellaSetupTask objects numbered 0 to 3, inflates main_patella_windows
 * into itself and looks up the switch and the grid. It then queues a message with what = 1 to a
 * handler backed by UiMessageHandler. createAdapter builds the grid's PatellaAdapter from three
 * arrays read through PatellaColors.
 */
package pgws.project.notebook.Main_Page.View;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import app.notebook.ui.PatellaColors;

import app.mainpage.MainCallbacks;

import app.messaging.UiMessageHandler;

import notebook.ui.PatellaAdapter;
import notebook.ui.PatellaSetupTask;

import pgws.project.notebook.R;
import pgws.project.notebook.View.my_Switch;

public class Main_Patella_Windows extends FrameLayout {

    public final Handler handler = new Handler(new UiMessageHandler(9,this));
    public final String logTag = "Main_Patella_Windows";
    public ObjectAnimator expandAnimator;
    public my_Switch patellaSwitch;
    public Main_Patella_Windows self;
    public GridView gridView;
    public boolean expanded = false;
    public MainCallbacks listener;
    public final Context mContext ;
    public final PatellaSetupTask animationTask;
    public final PatellaSetupTask gridTask;
    public final PatellaSetupTask listenerTask;
    public final PatellaSetupTask switchTask;

    public Main_Patella_Windows(Context context, AttributeSet attrs) {
        super(context, attrs);


        animationTask = new PatellaSetupTask(this, 0);
        gridTask = new PatellaSetupTask(this, 1);
        listenerTask= new PatellaSetupTask(this, 2);
        switchTask= new PatellaSetupTask(this, 3);
        mContext = context;


        // Inflation must come before findViewById, since the switch and the grid only exist once
        // the layout is attached to this frame.
        inflate(getContext(), R.layout.main_patella_windows, this);
        self = this;
        patellaSwitch = findViewById(R.id.mainPatellaSwitch);
        gridView = findViewById(R.id.mainPatellaGridView);

        // The message is only queued here, so every field above is set before it is processed.
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);

    }

    public static BaseAdapter createAdapter(Main_Patella_Windows windows) {
        return windows.getBaseAdapter();
    }

    private BaseAdapter getBaseAdapter() {
        // Passes the visibility flags, cell backgrounds and colour samples to PatellaAdapter, each
        // read through PatellaColors.getInstance.
        boolean[] proVisibilities = PatellaColors.getInstance(getContext()).proPatellas;
        int[] backgroundIds = PatellaColors.getInstance(getContext()).cellBackgrounds;
        int[] colorIds = PatellaColors.getInstance(getContext()).samples;

       return new PatellaAdapter(this, backgroundIds,colorIds,proVisibilities);

    }

    /**
     * Only an open request or an open panel changes state, so closing a closed panel neither
     * reverses the animator nor touches expanded.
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

    public void setEnable(boolean b) {
        
    }



    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
    }

}
