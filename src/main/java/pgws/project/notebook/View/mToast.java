/*
 * Holds the slide-and-fade animations for a transient message panel. showAnimator brings the view
 * in from 500 px to the left while fading in and growing it from half to full size. hideAnimator
 * sends it 500 px to the right while fading out and shrinking it to half size. The animators
 * target this view itself, and each instance also creates a Handler bound to a UiMessageHandler
 * and two ToastAnimationListener instances for other code to use.
 */
package pgws.project.notebook.View;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import listener.ViewAnimatorListener;

import app.messaging.UiMessageHandler;

import listener.ToastAnimationListener;

public class mToast extends FrameLayout {

    public ObjectAnimator hideAnimator;
    public ObjectAnimator showAnimator;

    /**
     * Both fields are static, so every instance shares one message view and one background.
     */
    public static TextView messageView;
    public static GradientDrawable background;
    /**
     * Handler(Callback) binds to the looper of the constructing thread, so building the view on
     * the UI thread makes these messages run there.
     */
    public final Handler handler = new Handler(new UiMessageHandler(17, this));
    public int durationMs = 500;
    public final Context context;
    public final mToast self;


    public mToast(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        self = this;
        PropertyValuesHolder hideAlpha = PropertyValuesHolder.ofFloat("alpha", 1.0f,0.00f);
        PropertyValuesHolder hideScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.00f,0.5f);
        PropertyValuesHolder hideScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.00f,0.5f);
        PropertyValuesHolder hidetransX = PropertyValuesHolder.ofFloat("translationX", 0.00f,500f);
        hideAnimator = ObjectAnimator.ofPropertyValuesHolder(this, hideAlpha, hideScaleX, hideScaleY,hidetransX);
        // The hide runs 350 ms, shorter than the 500 ms show.
        hideAnimator.setDuration(350);
        hideAnimator.setRepeatCount(0);

        PropertyValuesHolder showAlpha = PropertyValuesHolder.ofFloat("alpha", 0.00f,1.00f);
        PropertyValuesHolder showScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.5f,1.00f);
        PropertyValuesHolder showScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.5f,1.00f);
        // The show starts at the same 500 px offset on the opposite side, so the panel enters from
        // the left and leaves to the right.
        PropertyValuesHolder showtransX = PropertyValuesHolder.ofFloat("translationX", -500f,0.00f);
        showAnimator = ObjectAnimator.ofPropertyValuesHolder(this, showAlpha, showScaleX, showScaleY,showtransX);
        showAnimator.setDuration(500);
        showAnimator.setRepeatCount(0);
        showAnimator.addListener(new ViewAnimatorListener(16,this));

    }
    /**
     * Instance initializers run right after super(...) and before the constructor body, so these
     * listeners exist before the animators are built.
     */
    public final ToastAnimationListener showListener=new ToastAnimationListener(this, 0);
    public final ToastAnimationListener hideListener=new ToastAnimationListener(this, 1);

}
