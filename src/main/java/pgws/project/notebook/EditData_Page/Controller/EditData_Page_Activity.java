/*
 * Runs the page for editing one diary entry or alarm, keeping the note's text, style, alarm and
 * media data in public fields. Posted init tasks and the static helpers read and write those
 * fields. onCreate inflates the layout and reads the text size, then posts six numbered
 * EditPageInitTask steps to uiHandler, which run in posting order once onCreate has returned. The
 * back key hides the keyboard and posts a seventh task instead of leaving the page. A permission
 * result shows a reminder when audio recording is not granted.
 */
package pgws.project.notebook.EditData_Page.Controller;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.b_2;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.messaging.UiMessageHandler;
import app.notebook.db.AppSettings;
import app.pageactions.EditPageInitTask;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import pgws.project.notebook.R;
import pgws.project.notebook.EditData_Page.Model.EditData_Tool_ColorPicker;
import pgws.project.notebook.EditData_Page.Model.EditData_Tool_TextViewSize;
import pgws.project.notebook.EditData_Page.View.EditData_Alarm_Windows;
import pgws.project.notebook.EditData_Page.View.EditData_DrawingBoard;
import pgws.project.notebook.EditData_Page.View.EditData_RecordMic_Windows;
import pgws.project.notebook.EditData_Page.View.EditData_Stroge_Windows;
import pgws.project.notebook.EditData_Page.View.EditData_Style_Windows;
import pgws.project.notebook.EditData_Page.View.EditData_Tool_Scrollview;
import pgws.project.notebook.View.mImage;
import pgws.project.notebook.View.my_edit;
import pgws.project.notebook.View.remind_Windows;

import androidx.core.content.ContextCompat;

/**
 * 指定日記和指定鬧鐘的編輯頁面
 */
public class EditData_Page_Activity extends AppCompatActivity {

    /**
     * Tag for the Log.i calls in applyContentColor and onRequestPermissionsResult.
     */
    public final String logTag = "EditDataPage"; // 日誌標籤
    public final int maxLines = 1; // 編輯框的最大行數
    public static final int MENU_NONE = 0; // 選單未開啟

    // UI 元件
    public ConstraintLayout rootLayout;
    public LinearLayout toolbarLayout;
    public mImage imageLeft;
    public mImage imageRight;
    public FrameLayout toolContainer;
    public mImage colorPreviewImage;
    public my_edit contentEdit;
    public EditText titleEdit;
    public mImage penImage;
    public mImage eraserImage;
    public int noteId;

    // 狀態旗標
    public boolean loadData = false;
    public boolean editable = true;
    public boolean showBottomLine = true;

    // 編輯模式與工具欄狀態
    public int editMode = 0;
    public EditData_Tool_Scrollview toolScrollview;

    // 子視窗
    public EditData_DrawingBoard drawingBoard;
    public EditData_Style_Windows styleWindow;
    public EditData_Alarm_Windows alarmWindow;
    public EditData_RecordMic_Windows recordMicWindow;
    public EditData_Tool_ColorPicker colorPickerTool;
    public EditData_Tool_TextViewSize textSizeTool;
    public EditData_Stroge_Windows storageWindow;
    public remind_Windows remindWindow;

    // 主題與樣式屬性
    public String noteTitle = "";
    public String noteContent = "";
    public String lastUseTime = "";
    /**
     * onCreate overwrites this and defaultTextSize with the R.dimen.sp_18 dimension in pixels, so
     * 18.0f holds only before onCreate.
     */
    public float textSize = 18.0f;
    public int starTag = 0;
    /**
     * Read as 0xAARRGGBB by applyContentColor, which uses only the three colour bytes.
     */
    public int contentColor = Color.BLACK;
    public int backgroundNumber = 1;
    public int bottomLine = 1;

    // 資料儲存與內容
    public byte[] imageBytes = null;
    public String recordMicDir = "";
    public String alarmTime = "";
    public String alarmWeek = "";
    public String defaultTitle = "";
    public String defaultContent = "";

    // 預設值
    public float defaultTextSize = 18.0f;
    public int defaultColor = Color.BLACK;
    public int defaultStarTag = 0;
    public int defaultBackground = 1;
    public int defaultBottomLine = 1;

    // 用於儲存完整路徑
    public String defaultAlarmTime = "";
    public String defaultAlarmWeek = "";

    // 廣告
    public AdView adView;

    // ========== 初始化操作定義 ==========

    /**
     * 廣告欄位移除與重設
     */
    public static void updateAdVisibility (EditData_Page_Activity activity) {
        // When buyStatus is true the ad view is detached and the reference dropped, so a later
        // call finds null and does nothing. Otherwise an existing ad is shown.
        AppSettings appContext = AppSettings.getInstance(activity.getApplicationContext());
        if (appContext.buyStatus) {
            if (activity.adView != null) {
                activity.rootLayout.removeView(activity.adView);
                activity.adView.setVisibility(View.GONE);
                activity.adView = null;
            }
        } else {
            if (activity.adView != null) {
                activity.adView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 設置文字內容顏色
     */
    public static void applyContentColor(EditData_Page_Activity activity) {
        // Masking and then shifting pulls out each byte, and the alpha byte is dropped. For
        // 0xFF3366CC this gives r=51, g=102, b=204.
        int r = (activity.contentColor & 0xFF0000) >> 16;
        int g = (activity.contentColor & 0x00FF00) >> 8;
        int b = (activity.contentColor & 0x0000FF);

        // colorPickerTool must already be set, or this throws.
        activity.colorPickerTool.red = r;
        activity.colorPickerTool.green = g;
        activity.colorPickerTool.blue = b;

        // The preview image is optional and is only recoloured when it is present.
        if (activity.colorPreviewImage != null) {
            activity.colorPreviewImage.setColor(activity.contentColor);
        }

        // editMode 0 sends the colour to the text editor and 1 sends it to the drawing board. Any
        // other value leaves both unchanged.
        switch (activity.editMode) {
            case 0:
                activity.contentEdit.setTextColor(activity.contentColor);
                break;
            case 1:
                activity.drawingBoard.setColor(activity.contentColor);
                break;
        }
        String message = "ini_ContentColor" + " r:" + r + ",g:" + g + ",b:" + b;
        Log.i(activity.logTag, message);
    }

    // ========== 初始化操作 ==========
    public final EditPageInitTask updateAdTask = new EditPageInitTask(this, 0);
    public final EditPageInitTask loadPrefsTask = new EditPageInitTask(this, 1);
    public final EditPageInitTask refreshColorTask = new EditPageInitTask(this, 2);
    public final EditPageInitTask refreshSizeTask = new EditPageInitTask(this, 3);
    public final EditPageInitTask refreshStyleTask = new EditPageInitTask(this, 4);
    public final EditPageInitTask refreshAlignTask = new EditPageInitTask(this, 5);
    public final EditPageInitTask hideKeyboardTask = new EditPageInitTask(this, 6);

    /**
     * The handler binds to the looper of the thread that constructs the activity. Messages it
     * receives go to UiMessageHandler, created with 2 and this activity.
     */
    public final Handler uiHandler = new Handler(new UiMessageHandler(2, EditData_Page_Activity.this));

    // ========== 生命周期（Lifecycle） ==========

    /**
     * 生命週期 – onCreate
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_page);
        // Clears the window background so only the inflated layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        
        // getDimension returns pixels, so 18 sp at a scaled density of 2.0 gives 36.0f.
        textSize = this.getResources().getDimension(R.dimen.sp_18);
        defaultTextSize = this.getResources().getDimension(R.dimen.sp_18);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        // The same Point is passed as both the smallest and the largest output, so it holds
        // whichever value was written last.
        display.getCurrentSizeRange(size, size);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        
        // Posting queues these steps behind the current message, so they run after setContentView
        // has built the views. They run in this order: ads, stored preferences, then colour, size,
        // style and alignment refresh.
        uiHandler.post(updateAdTask);
        uiHandler.post(loadPrefsTask);
        uiHandler.post(refreshColorTask);
        uiHandler.post(refreshSizeTask);
        uiHandler.post(refreshStyleTask);
        uiHandler.post(refreshAlignTask);
    }

    // ========== 核心功能（Core Features） ==========
    /**
     * 隱藏鍵盤
     */
    public final void hideKeyboard() {
        // The token comes from the decor view, so the keyboard closes whichever child has focus. A
        // null manager is skipped.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 語言設置：附加基礎上下文
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(b_2.getInstance(newBase).applyLanguage(newBase));
    }

    /**
     * 返回鍵處理
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the superclass never handles it here. The
        // keyboard is hidden at once and task 6 is queued to run afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboard();
            uiHandler.post(hideKeyboardTask);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 權限回應
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The audio permission is checked again directly, not read from grantResults, so every
        // request code leads to the same check.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean record_permission = true;
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            record_permission = false;
        }
        if (!record_permission) {
            // remindWindow must already be set, or this throws when recording is not permitted.
            remindWindow.setStatus(true);
            remindWindow.setText(getResources().getString(R.string.EditPage_NotRecord_Permission));
        }
        // Logs the request code and whether recording is allowed, whatever the outcome.
        Log.i(logTag,
                "權限相關" + " ， requestCode:" + requestCode + " ， permissions:" + permissions + " ， grantResults:"
                        + grantResults + " ， record_permission:" + record_permission);
    }
}
