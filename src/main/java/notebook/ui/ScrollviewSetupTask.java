/*
 * Builds a MainTool_Scrollview's tool row in steps chosen by mode. Mode 0 adds a horizontal
 * LinearLayout as the content, and mode 1 fills it with an mImage for each entry of iconIds, sized
 * from the scroll view's height. Any other mode only logs. Mode 1 does nothing until mode 0 has
 * created the content and both sizes are nonzero, and it builds the row only once. Each item gets
 * a ToolItemClickListener and a ScrollviewTouchListener that refer back to this task.
 */
package notebook.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.notebook.db.AppSettings;
import app.notebook.ui.ToolItemClickListener;

import pgws.project.notebook.Main_Page.Controller.MainActivity;
import pgws.project.notebook.Main_Page.View.MainTool_Scrollview;
import pgws.project.notebook.View.mImage;

public final class ScrollviewSetupTask implements Runnable {
    public final MainTool_Scrollview scrollview;
    public final int mode;

    public ScrollviewSetupTask(MainTool_Scrollview scrollview, int mode) {
        this.mode = mode;
        this.scrollview = scrollview;
    }

    // Build the scroll view's layout and tool items, one step per mode
    @Override
    public final void run() {
        MainTool_Scrollview scrollview = this.scrollview;

        switch (mode) {
            case 0:
                // The null check means repeated runs keep the first content layout instead of
                // adding another.
                if (scrollview.content == null) {
                    Log.i("MainTool_Create", "創建Scrollview LinearLayout");
                    scrollview.content = new LinearLayout(scrollview.getContext());
                    FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    scrollview.content.setOrientation(LinearLayout.HORIZONTAL);
                    scrollview.addView(scrollview.content, lParams);
                }
                return;

            case 1:
                // This skips the build until layout has measured the view. It also skips it once
                // items exist, so a second run cannot add duplicate icons.
                if (scrollview.content == null || scrollview.content.getChildCount() != 0 || scrollview.width == 0 || scrollview.height == 0) {
                    Log.i("MainTool_Create", "不創建選項列 w:" + scrollview.width + ",h:" + scrollview.height);
                    return;
                }
                Log.i("MainTool_Create", "創建選項列");
                int iconSize = scrollview.height;
                // Cleared so items holds exactly the views added in this pass.
                scrollview.items.clear();
                for (int i = 0; i < scrollview.iconIds.length; i++) {
                    // For a height of 100 each icon is 100 wide and 69 high, since 0.3f is
                    // slightly above 0.3 and 69.99… truncates. The margins are 15 px top and
                    // bottom and 25 px left and right.
                    double iWidth = (double) (int) (iconSize * 1.0);
                    double iHeight = (double) (int) ((1.0 - 0.3f) * iconSize);

                    // Set height/width
                    LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams((int) iWidth, (int) iHeight);
                    lParams.topMargin = lParams.bottomMargin = (int) (iconSize * 0.15f);
                    lParams.leftMargin = lParams.rightMargin = iconSize / 4;

                    mImage item = new mImage(scrollview.getContext());
                    // The index is captured for the listeners and also stored as the view's tag.
                    final int idx = i;
                    item.setImageResource(scrollview.iconIds[idx]);
                    item.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    item.setTag(idx);
                    scrollview.items.add(item);

                    item.setOnClickListener(new ToolItemClickListener(this, idx, item, 1));
                    item.setOnTouchListener(new ScrollviewTouchListener(this, idx));

                    // The item at index 6 is hidden once buyStatus is true, but it is still added,
                    // so later items keep their indexes.
                    if (idx == 6 && AppSettings.getInstance(scrollview.getContext()).buyStatus)
                        item.setVisibility(View.GONE);

                    scrollview.content.addView(item, lParams);
                    Log.i("MainTool_Create", "順序:" + String.valueOf(idx));
                }
                // Item 3 takes the stored list style's icon once it exists.
                if (scrollview.scrollListener != null) MainActivity.updateSortPicker(scrollview.scrollListener.initTask.activity);
                scrollview.invalidate();
                return;

            default:
                Log.i("MainTool_Create", "Scrollview 設置完成");
        }
    }
}
