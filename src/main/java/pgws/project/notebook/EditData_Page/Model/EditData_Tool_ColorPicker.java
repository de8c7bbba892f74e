/*
 * A color picker panel that inflates its own layout, keeps the chosen color in the public red,
 * green and blue fields, and shows that color in a preview view, three seek bars and three number
 * labels. Mode 0 shows the two swatch layouts and any other mode shows the color circle;
 * update_Mode applies the current mode and updateDisplay applies the current channels. Every
 * listener is built with this instance, so the public fields and these two methods are what the
 * listeners can read and call. setStatus opens or closes the panel together with an optional
 * backdrop view.
 */
package pgws.project.notebook.EditData_Page.Model;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import listener.ValueChangeListener;

import listener.SwatchClickListener;

import app.pageactions.EditPageToolListener;

import toollisteners.ClickListenerFactory;
import toollisteners.SeekBarListener;

import pgws.project.notebook.EditData_Page.View.EditData_PickerCircle;
import pgws.project.notebook.R;

public class EditData_Tool_ColorPicker extends FrameLayout {
    /**
     * Tag for the channel values that updateDisplay writes to Log.i.
     */
    public final String logTag = "EditData_Tool_Picker";
    public final Context context;
    /**
     * Stays null until setEffectBackground is called; setStatus checks for null before touching
     * it.
     */
    public View effectBackground;
    /**
     * Holds the same reference as this; it is what gets handed to every listener built in the
     * constructor.
     */
    public EditData_Tool_ColorPicker self;

    public ImageView modeButton0, modeButton1; //模式選擇組件(選擇彩色區域五彩/盤選彩色)
    public LinearLayout modeLayout0, modeLayout1; //彩色選擇區(五彩/盤選彩色)
    public View previewView;
    public TextView confirmText, cancelText;
    public SeekBar redSeekBar, greenSeekBar, blueSeekBar;
    public TextView redText, greenText, blueText;

    /**
     * Only 0 is tested: 0 shows the swatch layouts, and every other value shows the circle.
     */
    public int mode = 0; //顯示模式(五彩/盤選彩色)
    public EditData_PickerCircle colorCircle; //顏色選擇器(盤選彩色)
    /**
     * Each channel goes straight into Color.argb and SeekBar.setProgress, so each should stay
     * within 0 to 255, one byte per channel in the packed color.
     */
    public int red = 0, green = 0, blue = 0; //記錄顏色選擇器的顏色值
    public EditPageToolListener colorListener;

    public EditData_Tool_ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this as the parent attaches the layout's views to this FrameLayout, so
        // every findViewById call below must come after this line.
        inflate(getContext(), R.layout.edit_tool_colorpicker_windows, this);
        self = this;

        modeButton0 = findViewById(R.id.EditData_Tool_Picker_Mode_0_img); //左側按鈕:五彩
        modeButton1 = findViewById(R.id.EditData_Tool_Picker_Mode_1_img); //右側按鈕:盤選彩色

        modeLayout0 = findViewById(R.id.EditData_Tool_Picker_Mode_0_linear1);
        // Both swatch layouts come from mode 0 ids; update_Mode always shows or hides them
        // together.
        modeLayout1 = findViewById(R.id.EditData_Tool_Picker_Mode_0_linear2);
        colorCircle = findViewById(R.id.EditData_Tool_Picker_Mode_1_circle);

        redSeekBar = findViewById(R.id.EditData_Tool_Picker_R_SeekBar);
        greenSeekBar = findViewById(R.id.EditData_Tool_Picker_G_SeekBar);
        blueSeekBar = findViewById(R.id.EditData_Tool_Picker_B_SeekBar);

        redText = findViewById(R.id.EditData_Tool_Picker_R_Show);
        greenText = findViewById(R.id.EditData_Tool_Picker_G_Show);
        blueText = findViewById(R.id.EditData_Tool_Picker_B_Show);
        previewView = findViewById(R.id.EditData_Tool_Picker_Show);
        confirmText = findViewById(R.id.EditData_Tool_Picker_Confirm);
        cancelText = findViewById(R.id.EditData_Tool_Picker_Cancel);

        // One listener class serves five controls, told apart by the codes 0 to 4; code 4 goes on
        // the whole panel.
        modeButton0.setOnClickListener(new ClickListenerFactory(self, 0));
        modeButton1.setOnClickListener(new ClickListenerFactory(self, 1));
        confirmText.setOnClickListener(new ClickListenerFactory(self, 2));
        cancelText.setOnClickListener(new ClickListenerFactory(self, 3));
        self.setOnClickListener(new ClickListenerFactory(self, 4));
        // Field initializers run after super() and before the rest of this body, so both arrays
        // and seekBarListener are already set here even though they are declared below. The bound
        // comes from colorResArray while the ids come from colorIdArray, so the two arrays must
        // keep the same length.
        for(int i=0; i<colorResArray.length; i++)
            findViewById(colorIdArray[i]).setOnClickListener(new SwatchClickListener(this, i, 1));

        // All three bars share the single seekBarListener instance rather than one listener each.
        redSeekBar.setOnSeekBarChangeListener(seekBarListener);
        greenSeekBar.setOnSeekBarChangeListener(seekBarListener);
        blueSeekBar.setOnSeekBarChangeListener(seekBarListener);
        colorCircle.setOnColorChangedListener(new ValueChangeListener(self));
        // Mode is set and applied before the channels so the circle starts hidden; then all
        // channels are zeroed and updateDisplay shows opaque black, Color.argb(255, 0, 0, 0), with
        // every bar and label at 0.
        mode = 0;
        update_Mode();
        red = 0;
        green = 0;
        blue = 0;
        updateDisplay();
    }

    /**
     * 64 swatch ids: 8 in the first row and 7 in each of the next eight rows. Entry i must match
     * colorResArray[i].
     */
    public final int[] colorIdArray = new int[]{R.id.EditPage_Color1_1,R.id.EditPage_Color1_2,R.id.EditPage_Color1_3,R.id.EditPage_Color1_4,R.id.EditPage_Color1_5,R.id.EditPage_Color1_6,R.id.EditPage_Color1_7,R.id.EditPage_Color1_8,
            R.id.EditPage_Color2_1,R.id.EditPage_Color2_2,R.id.EditPage_Color2_3,R.id.EditPage_Color2_4,R.id.EditPage_Color2_5,R.id.EditPage_Color2_6,R.id.EditPage_Color2_7,
            R.id.EditPage_Color3_1,R.id.EditPage_Color3_2,R.id.EditPage_Color3_3,R.id.EditPage_Color3_4,R.id.EditPage_Color3_5,R.id.EditPage_Color3_6,R.id.EditPage_Color3_7,
            R.id.EditPage_Color4_1,R.id.EditPage_Color4_2,R.id.EditPage_Color4_3,R.id.EditPage_Color4_4,R.id.EditPage_Color4_5,R.id.EditPage_Color4_6,R.id.EditPage_Color4_7,
            R.id.EditPage_Color5_1,R.id.EditPage_Color5_2,R.id.EditPage_Color5_3,R.id.EditPage_Color5_4,R.id.EditPage_Color5_5,R.id.EditPage_Color5_6,R.id.EditPage_Color5_7,
            R.id.EditPage_Color6_1,R.id.EditPage_Color6_2,R.id.EditPage_Color6_3,R.id.EditPage_Color6_4,R.id.EditPage_Color6_5,R.id.EditPage_Color6_6,R.id.EditPage_Color6_7,
            R.id.EditPage_Color7_1,R.id.EditPage_Color7_2,R.id.EditPage_Color7_3,R.id.EditPage_Color7_4,R.id.EditPage_Color7_5,R.id.EditPage_Color7_6,R.id.EditPage_Color7_7,
            R.id.EditPage_Color8_1,R.id.EditPage_Color8_2,R.id.EditPage_Color8_3,R.id.EditPage_Color8_4,R.id.EditPage_Color8_5,R.id.EditPage_Color8_6,R.id.EditPage_Color8_7,
            R.id.EditPage_Color9_1,R.id.EditPage_Color9_2,R.id.EditPage_Color9_3,R.id.EditPage_Color9_4,R.id.EditPage_Color9_5,R.id.EditPage_Color9_6,R.id.EditPage_Color9_7};

    /**
     * Swatch colors in the same row-by-row order as colorIdArray: 8 entries in the first row, then
     * 7 in each later row.
     */
    public final int[] colorResArray = new int[]{R.color.one_one,R.color.one_two,R.color.one_three,R.color.one_four,R.color.one_five,R.color.one_six,R.color.one_serven,R.color.one_eight,
            R.color.two_one,R.color.two_two,R.color.two_three,R.color.two_four,R.color.two_five,R.color.two_six,R.color.two_serven,
            R.color.three_one,R.color.three_two,R.color.three_three,R.color.three_four,R.color.three_five,R.color.three_six,R.color.three_serven,
            R.color.four_one,R.color.four_two,R.color.four_three,R.color.four_four,R.color.four_five,R.color.four_six,R.color.four_serven,
            R.color.five_one,R.color.five_two,R.color.five_three,R.color.five_four,R.color.five_five,R.color.five_six,R.color.five_serven,
            R.color.six_one,R.color.six_two,R.color.six_three,R.color.six_four,R.color.six_five,R.color.six_six,R.color.six_serven,
            R.color.serven_one,R.color.serven_two,R.color.serven_three,R.color.serven_four,R.color.serven_five,R.color.serven_six,R.color.serven_serven,
            R.color.eight_one,R.color.eight_two,R.color.eight_three,R.color.eight_four,R.color.eight_five,R.color.eight_six,R.color.eight_serven,
            R.color.nine_one,R.color.nine_two,R.color.nine_three,R.color.nine_four,R.color.nine_five,R.color.nine_six,R.color.nine_serven};

    /**
     * Built during field initialization, so it receives this before the constructor body has
     * looked up any view; the text-size window builds the same listener type with 1 instead of 0.
     */
    public final SeekBarListener seekBarListener = new SeekBarListener(this,0);

    /**
     * Only stores the reference; setStatus decides its alpha and visibility.
     */
    public void setEffectBackground(View view) {
        effectBackground = view;
    }

    public final void updateDisplay() {
        // Alpha is fixed, so the preview is always opaque. For example, red 255, green 128 and
        // blue 0 give 0xFFFF8000.
        int a = 255;
        previewView.setBackgroundColor(Color.argb(a, red, green, blue));

        // A bar clamps progress to its own max, and setProgress can call seekBarListener back with
        // fromUser set to false whenever the value changes.
        redSeekBar.setProgress(red);
        greenSeekBar.setProgress(green);
        blueSeekBar.setProgress(blue);

        // String.valueOf is needed here because setText(int) would treat the number as a string
        // resource id.
        redText.setText(String.valueOf(red));
        greenText.setText(String.valueOf(green));
        blueText.setText(String.valueOf(blue));
        String log = "數值R:" +red+ ", G:" +green+ ", B:" +blue;
        Log.i(logTag, log);
    }

    /**
     * The button whose background uses the _fill drawable marks the active mode: left for mode 0,
     * right for every other mode.
     */
    public final void update_Mode() {
        if(mode == 0) {
            modeLayout0.setVisibility(VISIBLE);
            modeLayout1.setVisibility(VISIBLE);
            colorCircle.setVisibility(GONE);
            modeButton0.setBackgroundResource(R.drawable.background_colorpicker_left_fill);
            modeButton1.setBackgroundResource(R.drawable.background_colorpicker_right);
        } else {
            modeLayout0.setVisibility(GONE);
            modeLayout1.setVisibility(GONE);
            colorCircle.setVisibility(VISIBLE);
            modeButton0.setBackgroundResource(R.drawable.background_colorpicker_left);
            modeButton1.setBackgroundResource(R.drawable.background_colorpicker_right_fill);
        }
    }

    /**
     * Opening shows the backdrop fully opaque and redraws from the current fields. Closing leaves
     * red, green, blue and mode unchanged, so the panel reopens on the last color chosen.
     */
    public void setStatus(boolean open) {
        if(open) {
            setVisibility(VISIBLE);
            if(effectBackground != null) {
                effectBackground.setAlpha(1f);
                effectBackground.setVisibility(VISIBLE);
            }
            updateDisplay();
        }
        else {
            setVisibility(GONE);
            if(effectBackground != null)
                effectBackground.setVisibility(GONE);
        }
    }
}
