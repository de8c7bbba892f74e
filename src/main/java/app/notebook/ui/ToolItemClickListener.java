/*
 * Handles a click on a tool icon in one of two ways, chosen by mode. Mode 0 casts owner to
 * ScrollviewFillTask and forwards the index and image to its scrollview's touchListener. Any other
 * mode casts owner to ScrollviewSetupTask and runs a main-screen action, picked by index, on the
 * MainActivity reached through scrollListener.initTask. Because owner is typed only as Runnable,
 * the mode must match the owner's real class or the cast throws ClassCastException.
 */
package app.notebook.ui;

import android.content.Intent;
import android.view.View;

import app.mainpage.MainCallbacks;
import app.mainpage.MainInitTask;
import notebook.ui.ScrollviewSetupTask;
import pgws.project.notebook.Main_Page.Controller.MainActivity;
import pgws.project.notebook.Main_Page.View.Add_Windows;
import pgws.project.notebook.Main_Page.View.MainTool_Scrollview;
import pgws.project.notebook.Main_Page.View.Main_Patella_Windows;
import pgws.project.notebook.Main_Page.View.Main_SortPicker;
import pgws.project.notebook.Main_Page.View.ShowData_GridView;
import pgws.project.notebook.Password_Page.Controller.Password_Page_Activity;
import pgws.project.notebook.Setting_Page.Controller.SettingPageActivity;
import pgws.project.notebook.View.mImage;

public final class ToolItemClickListener implements View.OnClickListener {

    /**
     * Zero means an edit-page option; every other value means a main toolbar icon.
     */
    public final int mode;

    public final Runnable owner;

    /**
     * The icon's position in its row; in main mode it also selects the action.
     */
    public final int index;
    
    public final mImage image;

    public ToolItemClickListener(Runnable owner, int index, mImage image, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.index = index;
        this.image = image;
    }

    @Override
    public final void onClick(View v) {
        switch (mode){
            case 0 :
                // 點擊事件 委託給監聽器
                if (((ScrollviewFillTask) owner).scrollview.touchListener != null) {
                    ((ScrollviewFillTask) owner).scrollview.touchListener.onItemClicked(index, image);
                }
                break;
            default:
                MainTool_Scrollview main_tool_scrollview = ((ScrollviewSetupTask) owner).scrollview;
                MainCallbacks callbacks = main_tool_scrollview.scrollListener;

                // Main actions are dropped entirely while the toolbar is disabled or has no
                // callbacks attached.
                if (callbacks != null && main_tool_scrollview.enabled) {
                    MainInitTask initTask = callbacks.initTask;
                    // An index outside 0 to 7 matches no case, and the click does nothing.
                    switch (index) {
                        // Clears the search field before showing the search frame in place of the
                        // toolbar, so an earlier query is not left in view.
                        case 0 -> {
                            MainActivity mainActivity = initTask.activity;
                            mainActivity.searchInput.setText("");  // 清空搜尋欄
                            mainActivity.searchFrame.setVisibility(View.VISIBLE);   // 顯示Layout
                            mainActivity.toolScrollView.setVisibility(View.GONE);  // 隱藏畫面Scrollview
                        }
                        // Opening the add window first hides the sort picker and the patella
                        // window. Cases 3 and 4 do the same for their panels, so each of these
                        // three toggles closes the other two.
                        case 1 -> {
                            initTask.activity.sortPicker.setStatus(false);  // 隱藏編排
                            MainActivity mainActivity = initTask.activity;
                            mainActivity.patellaWindow.setStatus(false);     // 隱藏窗口
                            Add_Windows add_windows = mainActivity.addWindows;
                            // The flag is flipped before it is tested. A panel that was closed
                            // therefore animates forward to open, and one that was open plays the
                            // animation in reverse.
                            add_windows.expanded = !add_windows.expanded;
                            if (add_windows.expanded) {
                                add_windows.expandAnimator.start();
                            } else {
                                add_windows.expandAnimator.reverse();
                            }
                        }
                        case 2 -> {
                            ShowData_GridView showData_gridView = initTask.activity.dataGrid;

                            // Passing the negation of deleteMode toggles delete mode on each
                            // click.
                            showData_gridView.setDelete(!showData_gridView.deleteMode);  // 移除開關還是打開
                        }
                        case 3 -> {
                            initTask.activity.addWindows.setStatus(false);  // 隱藏新增窗口
                            MainActivity mainActivity = initTask.activity;
                            mainActivity.patellaWindow.setStatus(false);     // 隱藏窗口
                            Main_SortPicker main_sortPicker = mainActivity.sortPicker;
                            main_sortPicker.expanded = !main_sortPicker.expanded;
                            if (main_sortPicker.expanded) {
                                main_sortPicker.expandAnimator.start();
                            } else {
                                main_sortPicker.expandAnimator.reverse();
                            }
                        }
                        case 4 -> {
                            initTask.activity.addWindows.setStatus(false);  // 隱藏新增窗口
                            MainActivity mainActivity = initTask.activity;
                            mainActivity.sortPicker.setStatus(false);    // 隱藏編排
                            Main_Patella_Windows patellaWindow = mainActivity.patellaWindow;
                            patellaWindow.expanded = !patellaWindow.expanded;
                            if (patellaWindow.expanded) {
                                patellaWindow.expandAnimator.start();
                            } else {
                                patellaWindow.expandAnimator.reverse();
                            }
                        }
                        case 5 -> {
                            Intent intent = new Intent();
                            intent.setClass(initTask.activity.getApplicationContext(), Password_Page_Activity.class);
                            // REORDER_TO_FRONT brings a running instance of the page forward
                            // instead of stacking a new one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            // Launching through pageLauncher sends the page result back to
                            // the activity.
                            initTask.activity.pageLauncher.launch(intent); // 啟動密碼頁面
                        }
                        // Unlike the panel toggles, this only shows the buy window and never hides
                        // it.
                        case 6 -> initTask.activity.buyWindow.setStatus(true);  // 顯示視窗
                        case 7 -> {
                            Intent intent = new Intent();
                            // Launched the same way as the password page, but with the settings
                            // page as the target.
                            intent.setClass(initTask.activity.getApplicationContext(), SettingPageActivity.class); // SettingPageActivity
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            initTask.activity.pageLauncher.launch(intent); // 通用設定頁面
                        }
                    }
                }
        }
    }
}
