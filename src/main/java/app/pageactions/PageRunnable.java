/*
 * Refreshes ad visibility on one of four screens when d() runs, choosing by kind: 0 treats target
 * as an EditPageInitTask, 1 as a MainInitTask, 2 as a PasswordPageTask, and any other value as a
 * SettingInitTask.
 */
package app.pageactions;

import app.mainpage.MainInitTask;
import app.settingpage.SettingInitTask;
import app.ui.listeners.PasswordPageTask;

import pgws.project.notebook.EditData_Page.Controller.EditData_Page_Activity;
import pgws.project.notebook.Setting_Page.Controller.SettingPageActivity;

public final class PageRunnable extends r2.b_2 {

    public final Runnable target;
    public final int kind;

    public PageRunnable(int kind, Runnable target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void d() {
        switch (kind) {
            case 0:
                // The cast needs target to match kind; a mismatched pair such as kind 0 with a
                // MainInitTask throws ClassCastException here.
                EditPageInitTask editTask = (EditPageInitTask) target;
                EditData_Page_Activity.updateAdVisibility(editTask.activity);
                break;
            case 1:
                MainInitTask mainTask = (MainInitTask) target;
                mainTask.activity.updateAdVisibility();
                break;
            case 2:
                PasswordPageTask pswdTask = (PasswordPageTask) target;
                pswdTask.activity.updateAdVisibility();
                break;
            default:
                SettingInitTask settingTask = (SettingInitTask) target;
                // Edit and setting screens go through a static method that takes the activity,
                // while main and password screens use an instance method.
                SettingPageActivity.refreshAds(settingTask.activity);
                break;
        }
    }

    @Override
    public void e() {}
}
