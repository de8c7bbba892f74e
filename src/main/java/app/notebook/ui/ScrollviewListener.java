/*
 * Callbacks for a scrollview of mImage options: list ready, item clicked with its position, and
 * list cleared.
 */
package app.notebook.ui;

import java.util.ArrayList;

import pgws.project.notebook.View.mImage;

/**
 * EditData_Tool_Scrollview 工作結果監聽器
 */
public interface ScrollviewListener {

    /**
     * 當選項清單準備完成時呼叫
     */
    void onListReady(ArrayList<mImage> items);

    /**
     * 當某個選項被點擊時呼叫
     */
    void onItemClicked(int position, mImage view);

    void onCleared();
}
