/*
 * Sort picker panel with five order labels and three mode images, opened and closed through
 * expandAnimator. The constructor inflates main_sortpicker_windows into itself and then starts a
 * background thread running MainSetupRunnable with this view; the handler passes messages to a
 * UiMessageHandler. highlightOption marks one order label, applyTextColors gives every label the
 * PatellaColors label colour, and updateFrames frames each mode image whose AppSettings flag is
 * on. The view fields must hold views before these three methods run, since each is dereferenced
 * without a null check.
 */
package pgws.project.notebook.Main_Page.View;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.mainpage.MainSetupRunnable;

import app.notebook.ui.PatellaColors;

import app.mainpage.MainCallbacks;

import app.messaging.UiMessageHandler;

import app.notebook.db.AppSettings;

import pgws.project.notebook.R;

public class Main_SortPicker extends FrameLayout {
    public MainCallbacks listener;
    public final Context context;
    public final Main_SortPicker that;
    public final String logTag = "Main_SortPicker";
    public boolean expanded = false;
    public ImageView styleImage1, styleImage2, styleImage3, styleImage4;
    public ImageView modeView0;
    public ImageView modeView1;
    public ImageView modeView2;
    public TextView orderText1;
    public TextView orderText2;
    public TextView orderText3;
    public TextView orderText4;
    public TextView orderText5;
    public ObjectAnimator expandAnimator;
    public final Handler handler = new Handler(new UiMessageHandler(10, this));

    public Main_SortPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        that = this;
        inflate(getContext(), R.layout.main_sortpicker_windows, this);
        new Thread(new MainSetupRunnable(28, this)).start();

    }


    /**
     * Uses the same guard as the other panels: only opening, or closing while open, runs the
     * animator and updates expanded.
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




    /**
     * All five backgrounds are cleared first, so only one label stays highlighted. Choices 2 to 5
     * pick the matching label, and any other value, such as 1, 0 or 7, falls to orderText1. The
     * highlight is black at alpha 50 of 255, about 20% opacity.
     */
    public void highlightOption(int choose) {
        orderText4.setBackgroundResource(0);
        orderText5.setBackgroundResource(0);
        orderText1.setBackgroundResource(0);
        orderText2.setBackgroundResource(0);
        orderText3.setBackgroundResource(0);
        TextView choose_text;
        switch (choose) {
            case 2 -> {
                choose_text = orderText2;
            }
            case 3 -> {
                choose_text = orderText3;
            }
            case 4 -> {
                choose_text = orderText4;
            }
            case 5 -> {
                choose_text = orderText5;
            }
            default -> {
                choose_text = orderText1;
            }
        }
        choose_text.setBackgroundColor(Color.argb(50, 0, 0, 0));
    }

    /**
     * Looks up labelColor again for each of the five labels, so all of them get the same colour
     * from PatellaColors.
     */
    public void applyTextColors() {
        orderText1.setTextColor(PatellaColors.getInstance(getContext()).labelColor());
        orderText2.setTextColor(PatellaColors.getInstance(getContext()).labelColor());
        orderText3.setTextColor(PatellaColors.getInstance(getContext()).labelColor());
        orderText4.setTextColor(PatellaColors.getInstance(getContext()).labelColor());
        orderText5.setTextColor(PatellaColors.getInstance(getContext()).labelColor());
    }

    /**
     * All three frames are cleared first, so an image whose flag has been turned off loses its
     * frame.
     */
    public void updateFrames() {
        modeView0.setBackgroundResource(0);
        modeView1.setBackgroundResource(0);
        modeView2.setBackgroundResource(0);
        
        // Each flag is checked on its own, so any number of the three images, from none to all,
        // can be framed at once.
        if (AppSettings.getInstance(context).sortMode0) {
            modeView0.setBackgroundResource(R.drawable.sortpicker_frame);
        }
        if (AppSettings.getInstance(context).sortMode1) {
            modeView1.setBackgroundResource(R.drawable.sortpicker_frame);
        }
        if (AppSettings.getInstance(context).sortMode2) {
            modeView2.setBackgroundResource(R.drawable.sortpicker_frame);
        }
    }

}
