/*
 * Handles clicks for three edit-page controls, picking the action by the kind fixed at
 * construction and reaching the screen through the controller's activity. Kind 0 hides the
 * keyboard, kind 1 toggles the star mark and its icon, and any other kind closes the tool windows
 * and hides their container.
 */
package app.pageactions;

import android.view.View;

import pgws.project.notebook.EditData_Page.Controller.EditData_Page_Activity;
import pgws.project.notebook.R;

public final class PageClickListener implements View.OnClickListener {

    public final EditPageInitTask controller;
    public final int kind;

    public PageClickListener(EditPageInitTask controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                EditData_Page_Activity activity1 = controller.activity;
                activity1.hideKeyboard();
                // Besides the direct call above, the same task is queued on uiHandler, so it runs
                // again after this click handler returns.
                activity1.uiHandler.post(activity1.hideKeyboardTask);
                break;
            case 1:
                EditData_Page_Activity activity2 = controller.activity;
                activity2.hideKeyboard();
                // starTag flips between 0 and 1. Any other value becomes 0, and the icon
                // follows the new mode.
                activity2.starTag = activity2.starTag == 0 ? 1 : 0;
                activity2.imageRight.setImageResource(activity2.starTag == 0 ? R.drawable.star_off : R.drawable.star_on);
                break;
            default:
                // Five windows are switched off, then toolContainer is set to GONE, which also
                // removes its space from the layout.
                controller.activity.remindWindow.setStatus(false);
                EditData_Page_Activity activity3 = controller.activity;
                activity3.textSizeTool.setStatus(false);
                activity3.colorPickerTool.setStatus(false);
                activity3.styleWindow.setStatus(false);
                activity3.alarmWindow.setStatus(false);
                activity3.storageWindow.setStatus(false);
                activity3.toolContainer.setVisibility(View.GONE);
                break;
        }
    }
}
