/*
 * Reacts to the edit page's window toolbar and text-size bar, working on the activity held by the
 * controller. A toolbar click first hides the keyboard. Position 0 then opens the style window, 1
 * stops recording and shares the audio file, 2 opens the alarm window, and other positions do
 * nothing. Size reports update both the content text and the drawing brush.
 */
package app.pageactions;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.FileProvider;

import app.notebook.ui.ScrollviewListener;

import java.io.File;
import java.util.ArrayList;

import pgws.project.notebook.EditData_Page.Controller.EditData_Page_Activity;
import pgws.project.notebook.R;
import pgws.project.notebook.View.mImage;

/**
 * 實作"視窗工具列"監聽動作
 */
public final class RecordActionListener implements ScrollviewListener {

    /** 外部類別 */
    public final EditPageInitTask controller;

    public RecordActionListener(EditPageInitTask controller) {
        this.controller = controller;
    }

    /**
     * 文字大小調整條的回報: size 為像素, 設定內容文字與畫板筆刷大小
     */
    public void onSizeChanged(float size) {
        EditData_Page_Activity activity = controller.activity;
        activity.textSize = size;
        // COMPLEX_UNIT_PX applies size as raw pixels, so the user's font-scale setting does not
        // scale it as it would for sp; the brush receives the same number.
        activity.contentEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        activity.drawingBoard.setSize(size);
    }

    // 空實作
    @Override
    public void onListReady(ArrayList itemImages) {}
    @Override
    public void onCleared() {}

    /**
     * 點擊"視窗工具列"項目時的動作
     */
    @Override
    public void onItemClicked(int position, mImage image) {
        Log.i(controller.activity.logTag, "i:" + position);
        // 呼叫外部類別
        EditData_Page_Activity activity = controller.activity;
        // 隱藏鍵盤
        activity.hideKeyboard();

        switch (position) {
            case 0: // 設定面板
                activity.styleWindow.setStatus(true);
                break;
            case 1: // 開一個fileIntent，並將錄音檔內容傳出
                // Recording is stopped before the file check, so the share never starts while
                // recording is still running.
                activity.recordMicWindow.stopRecording();//嘗試關閉錄音
                //確保檔案存在
                if (activity.recordMicWindow.getFileisAlive()) {
                    //取出錄音檔路徑
                    String uri_path = activity.recordMicWindow.getRecordName_Default(); /*裝置錄音路徑*/
                    String recordName = activity.titleEdit.getText().toString(); /*取得現在輸入的記事本標題*/
                    //假如沒有記事本標題,則檔名為 audio.mp3
                    if (recordName.equals("")) {
                        // The name only becomes the share subject; for a title "Trip" it is
                        // "Trip.mp3", and the shared file keeps its own path.
                        recordName = "audio.mp3";
                    } else {
                        recordName = recordName + ".mp3";
                    }
                    Log.i("RecordMic_Windows", "路徑:" + uri_path);
                    // FileProvider turns the path into a content URI; the authority must match a
                    // provider declared in the manifest, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(uri_path));
                    //fileIntent
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("audio/*");
                    // Without this flag the app picked in the chooser could not open the content
                    // URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, recordName);
                    //開啟fileIntent並選擇
                    activity.startActivity(Intent.createChooser(shareIntent, ""));
                } else {
                    // With no file to share, the reminder window shows a message instead.
                    activity.remindWindow.setText(activity.getResources().getString(R.string.EditPage_NotRecord_File));
                    activity.remindWindow.setStatus(true);
                }
                break;
            case 2:
                activity.alarmWindow.setStatus(true);
                break;
            default:
                break;
        }
    }
}
