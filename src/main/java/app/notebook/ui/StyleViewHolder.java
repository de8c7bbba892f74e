package app.notebook.ui;

import android.view.View;

/**
 * 在自訂的 BaseAdapter 中，使用 ViewHolder 模式可以避免每次執行 getView() 方法時
 * 都會重複獲取 View 的引用，這樣也可以提高效能，尤其當有大量 View 需要顯示時，重複的 findViewById() 會影響效能
 **/
public final class StyleViewHolder {
    /**
     * Either view may be null when the inflated layout lacks its id, so getView checks both before
     * use.
     */
    public View topView;    // 上層
    public View bottomView; // 下層
}
