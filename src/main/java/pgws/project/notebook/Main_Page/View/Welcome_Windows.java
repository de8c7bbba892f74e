/*
 * Inflates the welcome_page layout into this frame, finds the Title view by its welcomeTitle id
 * and passes it the title colour from PatellaColors, then posts a MainSetupRunnable so setup runs
 * after construction, from the view's message queue.
 */
package pgws.project.notebook.Main_Page.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.mainpage.MainSetupRunnable;

import app.notebook.ui.PatellaColors;

import pgws.project.notebook.R;

public class Welcome_Windows extends FrameLayout
{
    public final Context context;
    public Title titleView;

    public Welcome_Windows(Context context,AttributeSet attrs)
    {
        super(context,attrs);
        this.context = context;
        View.inflate(this.getContext(), R.layout.welcome_page,this);
        titleView = this.findViewById(R.id.welcomeTitle);
        titleView.setPaintColor((PatellaColors.getInstance(this.getContext())).titleColor());
        this.post(new MainSetupRunnable(29,this));
    }
}
