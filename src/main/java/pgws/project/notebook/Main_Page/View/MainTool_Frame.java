/*
 * Gives the toolbar frame a background of three resource colours blended as a linear gradient. The
 * colours are read once, in the constructor, and the drawable is set as the background right away,
 * so no later setup call is needed.
 */
package pgws.project.notebook.Main_Page.View;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pgws.project.notebook.R;

import androidx.core.content.ContextCompat;

public class MainTool_Frame extends FrameLayout {
    public MainTool_Frame(Context context, AttributeSet attrs){
        super(context, attrs);
        Context  mContext = getContext();
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setColors(new int[]{
                ContextCompat.getColor(mContext, R.color.MainTool_Grident_0),
                ContextCompat.getColor(mContext, R.color.MainTool_Grident_1),
                ContextCompat.getColor(mContext, R.color.MainTool_Grident_2)
        });
        gradientDrawable.setUseLevel(false);
        gradientDrawable.setGradientCenter(0.8f, 0.8f);

        this.setBackground(gradientDrawable);

    }


}
