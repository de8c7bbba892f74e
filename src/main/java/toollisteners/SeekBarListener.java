package toollisteners;

import android.widget.SeekBar;

import pgws.project.notebook.EditData_Page.Model.EditData_Tool_ColorPicker;
import pgws.project.notebook.EditData_Page.Model.EditData_Tool_TextViewSize;

/**
 * kind 0: the R, G and B bars of an EditData_Tool_ColorPicker; kind 1: the bar of an
 * EditData_Tool_TextViewSize, whose size is minSize plus the progress.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Object owner;
    public final int kind;

    public SeekBarListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 0) {
            EditData_Tool_ColorPicker picker = (EditData_Tool_ColorPicker) owner;
            if (seekBar == picker.redSeekBar) picker.red = progress;
            if (seekBar == picker.greenSeekBar) picker.green = progress;
            if (seekBar == picker.blueSeekBar) picker.blue = progress;
            picker.updateDisplay();
        } else {
            EditData_Tool_TextViewSize tool = (EditData_Tool_TextViewSize) owner;
            // The listener is handed over in EditPageInitTask step 3, after step 1 sets the bar.
            if (tool.sizeListener != null) tool.sizeListener.onSizeChanged(tool.minSize + progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
