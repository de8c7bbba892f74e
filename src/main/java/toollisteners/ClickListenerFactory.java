/*
 * Handles clicks in the colour picker, with the behaviour chosen by the kind given at
 * construction. Kinds 0 and 1 become the picker's mode and refresh it. Kind 2 writes the picker's
 * red, green and blue into the page activity's contentColor, applies it and closes the picker.
 * Kind 3 reapplies the activity's current contentColor unchanged and closes the picker. Any other
 * kind does nothing.
 */
package toollisteners;

import android.graphics.Color;
import android.view.View;

import pgws.project.notebook.EditData_Page.Controller.EditData_Page_Activity;
import pgws.project.notebook.EditData_Page.Model.EditData_Tool_ColorPicker;

/**
 * Clicks of EditData_Tool_ColorPicker: 0 and 1 pick the swatch or circle tab, 2 confirms the colour
 * for the page, 3 cancels back to the page's colour, 4 (the window itself) does nothing.
 */
public final class ClickListenerFactory implements View.OnClickListener {
    public final EditData_Tool_ColorPicker picker;
    public final int kind;

    public ClickListenerFactory(EditData_Tool_ColorPicker picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
            case 1:
                picker.mode = kind;
                picker.update_Mode();
                break;
            case 2:
                EditData_Page_Activity activity = picker.colorListener.task.activity;
                // Color.rgb always gives full alpha, so the stored colour is opaque; for example,
                // 255, 0, 0 becomes 0xFFFF0000.
                activity.contentColor = Color.rgb(picker.red, picker.green, picker.blue);
                EditData_Page_Activity.applyContentColor(activity);
                picker.setStatus(false);
                break;
            case 3:
                EditData_Page_Activity.applyContentColor(picker.colorListener.task.activity);
                picker.setStatus(false);
                break;
            default:
                break;
        }
    }
}
