/*
 * Copies a fixed swatch colour into the colour picker when the swatch is tapped. The colour
 * resource at index is resolved for the picker's context and split into red, green and blue,
 * dropping alpha. updateDisplay then shows the new values.
 */
package listener;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import pgws.project.notebook.EditData_Page.Model.EditData_Tool_ColorPicker;

/**
 * kind 1: a swatch of EditData_Tool_ColorPicker; its colour (colorResArray[index]) becomes the
 * picker's red, green and blue.
 */
public final class SwatchClickListener implements View.OnClickListener {
    public final EditData_Tool_ColorPicker picker;
    public final int index;
    public final int kind;

    public SwatchClickListener(EditData_Tool_ColorPicker picker, int index, int kind) {
        this.picker = picker;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        int color = ContextCompat.getColor(picker.context, picker.colorResArray[index]);
        picker.red = Color.red(color);
        picker.green = Color.green(color);
        picker.blue = Color.blue(color);
        picker.updateDisplay();
    }
}
