/*
 * Runs one setup step for an EditData_Tool_Scrollview, chosen by mode. Mode 0 adds a full-size
 * horizontal LinearLayout container. Mode 1 fills an empty container with one mImage per entry of
 * imgResources and rebuilds the images list. Any other mode hands that list to
 * touchListener.onListReady. Mode 1 does nothing until mode 0 has made the container and the view
 * has a non-zero width and height. Each image gets a mode-0 ToolItemClickListener holding this
 * task, so a click reaches touchListener.onItemClicked with the image's position.
 */
package app.notebook.ui;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import pgws.project.notebook.EditData_Page.View.EditData_Tool_Scrollview;
import pgws.project.notebook.View.mImage;

// ── 功能：Scrollview 設置
public final class ScrollviewFillTask implements Runnable {

    public final int mode;

    public final EditData_Tool_Scrollview scrollview;

    public ScrollviewFillTask(EditData_Tool_Scrollview scrollview,int mode) {
        this.mode = mode;
        this.scrollview = scrollview;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0 :
                // The null check means running mode 0 again does not add a second container.
                if (scrollview.container == null) {  // 添加容器 LinearLayout
                    Log.i("MainTool_Create", "創建Scrollview LinearLayout");
                    scrollview.container = new LinearLayout(scrollview.getContext());
                    FrameLayout.LayoutParams scrollContainerLayoutParams;
                    scrollContainerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    scrollview.container.setOrientation(LinearLayout.HORIZONTAL);    // 設定水準排列
                    scrollview.addView(scrollview.container, scrollContainerLayoutParams);
                }
                break;
            case 1 :
                // Requiring zero children means the row is built only once; a later run with the
                // row already present only logs the skip.
                if (scrollview.container != null && scrollview.container.getChildCount() == 0 && scrollview.width != 0 && scrollview.height != 0) {   // 防翻車錯誤
                    Log.i("MainTool_Create", "創建選項列");
                    // Icon sizes come from the view height. For a height of 100, each icon is 100
                    // wide and 89 tall, because the float 0.1f widens to slightly above 0.1. It
                    // gets 5 above and below and 25 on each side.
                    int size = scrollview.height;
                    final ArrayList<mImage> list = scrollview.images;
                    list.clear();   // 清空列表
                    for (int iter = 0; iter < scrollview.imgResources.length ; iter++) {
                        // 圖示大小
                        LinearLayout.LayoutParams scrollImageLayoutParams = new LinearLayout.LayoutParams((int) (size * 1.0),(int)(size * (1.0 - 0.1f)));    // 寬高
                        scrollImageLayoutParams.bottomMargin = scrollImageLayoutParams.topMargin = (int) (size * 0.05f);    // 上下 5% 間隔
                        scrollImageLayoutParams.rightMargin = scrollImageLayoutParams.leftMargin = size / 4; // 左右間隔 /4
                        // 創建圖片處理
                        mImage option = new mImage(scrollview.getContext());  // 創建
                        option.setImageResource(scrollview.imgResources[iter]);   // 設置圖片
                        option.setScaleType(ImageView.ScaleType.FIT_CENTER);    // 圖片限制範圍:長邊適應外框
                        list.add(option);
                        // Passing this lets the listener reach scrollview and its touchListener
                        // when the click happens.
                        option.setOnClickListener(new ToolItemClickListener(this,iter, option,0));
                        // 添加到容器
                        scrollview.container.addView(option, scrollImageLayoutParams);
                        Log.i("MainTool_Create", "順序:" + iter);
                    }
                    scrollview.invalidate();
                } else {
                    Log.i("MainTool_Create", "不創建選項列 w:" + scrollview.width + ",h:" + scrollview.height);
                }
                break;
            default:
                // 工作完成 - 通知監聽器列表準備好了
                if (scrollview.touchListener != null) {
                    scrollview.touchListener.onListReady(scrollview.images);
                }
                Log.i("MainTool_Create", "Scrollview 設置完成");
        }
    }
}
