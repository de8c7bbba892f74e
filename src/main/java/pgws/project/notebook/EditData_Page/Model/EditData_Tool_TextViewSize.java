/*
 * A text-size popup whose seek bar covers the pixel range between two dimension resources, with
 * the bar's progress measured from the smallest size. setStatus shows or hides the popup along
 * with an optional backdrop, which it makes visible but fully transparent.
 */
package pgws.project.notebook.EditData_Page.Model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import app.pageactions.RecordActionListener;

import toollisteners.SeekBarListener;

import pgws.project.notebook.R;

//文字大小編輯視窗
public class EditData_Tool_TextViewSize extends FrameLayout {
    public SeekBar sizeBar; //大小調整條
    public View effectBackground; //影響透明度的背景

    public RecordActionListener sizeListener; //監聽器

    /**
     * These initializers store resource ids converted to float, not sizes; the constructor
     * overwrites all three with pixel values from getDimension.
     */
    public float minSize = R.dimen.sp_10; //最小值
    public float defaultSize = R.dimen.sp_16; //預設值
    public float maxSize = R.dimen.sp_48; //最大值

    public EditData_Tool_TextViewSize(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.edit_tool_textsize_windows, this);

        // getDimension returns pixels scaled for the current display, so the bar's range changes
        // with density and font scale.
        minSize = getResources().getDimension(R.dimen.sp_10);
        defaultSize = getResources().getDimension(R.dimen.sp_16);
        maxSize = getResources().getDimension(R.dimen.sp_48);

        sizeBar = findViewById(R.id.EditPage_Tool_TextSize_seekBar); //使用調整條

        //設定調整範圍
        sizeBar.setMax((int) (maxSize - minSize));
        // Progress p stands for minSize + p. If min, default and max were 10, 16 and 48 pixels,
        // the bar would run from 0 to 38 and start at 6. The int casts drop any fractional pixels.
        sizeBar.setProgress((int) (defaultSize - minSize));
        sizeBar.setOnSeekBarChangeListener(new SeekBarListener(this,1));
    }

    /** 設定影響透明度的背景 */
    public void setEffectBackground(View view) {
        effectBackground = view;
    }

    /** 開啟&關閉編輯器狀態 */
    public void setStatus(boolean open) {
        if(open) {
            setVisibility(VISIBLE);
            // With no backdrop set, only this popup's own visibility changes.
            if(effectBackground == null) return;
            // At alpha 0 the backdrop shows nothing, but being VISIBLE it still takes part in
            // layout and can receive touches. The color picker uses alpha 1 instead.
            effectBackground.setAlpha(0f);
            effectBackground.setVisibility(VISIBLE);
        }
        else {
            setVisibility(GONE);
            if(effectBackground == null) return;
            effectBackground.setVisibility(GONE);
        }
    }
}
