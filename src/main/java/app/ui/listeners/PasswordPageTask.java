/*
 * Runs one setup step for Password_Page_Activity, selected by the action code given at
 * construction, so the page creates one task per step. Step 0 binds every view field on the
 * activity, and the other steps read those fields, so step 0 must run first. Step 1 attaches the
 * click listeners, the switch listener and a PasswordCallback that all wrap this task. Step 2
 * either updates ad visibility for a buyer or requests an ad. Steps 3 and above apply the switch
 * state, backgrounds and text colours from PatellaColors.
 */
package app.ui.listeners;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import listener.ValueChangeListener;

import app.notebook.ui.PatellaColors;

import app.pageactions.PageRunnable;
import app.notebook.db.AppSettings;

import pgws.project.notebook.Password_Page.Controller.Password_Page_Activity;
import pgws.project.notebook.R;

import adrequest.AdLoadRequest;
import adconfig.AdRequestConfig;
import views.ViewPostRunnable;

/**
 * Task handler for Password_Page_Activity; the action selects which step runs.
 */
public final class PasswordPageTask implements Runnable {

    public final int action;

    public final Password_Page_Activity activity;

    public PasswordPageTask(final Password_Page_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any action other than 0 to 3 falls through to the colour update.
        switch (action) {
            case 0:
                executeInitUI();
                break;
            case 1:
                    this.executeRegisterListeners();
                break;
            case 2:
                    this.executeUpdateAdStatus();
                break;
            case 3:
                executeUpdateLayout();
                break;
            default:
                executeUpdateTextViewColor();
                break;
        }
    }

    /**
     * The views are looked up through the activity, so they must exist in the activity's current
     * content view before this runs.
     */
    private void executeInitUI(){
        // Initialize root layout and views
        activity.rootLayout = activity.findViewById(R.id.PasswordPage_Root);
        activity.titleView = activity.findViewById(R.id.PasswordPage_Title);
        activity.titleBackground = activity.findViewById(R.id.PasswordPage_Title_Background);
        activity.contentFrame = activity.findViewById(R.id.PasswordPage_Content_Background);
        activity.lockIcon = activity.findViewById(R.id.PasswordPage_Img);
        activity.backIcon = activity.findViewById(R.id.PasswordPage_Back);
        activity.switchView = activity.findViewById(R.id.PasswordPage_Switch);
        activity.hintText = activity.findViewById(R.id.PasswordPage_offon);
        activity.passwordWindow = activity.findViewById(R.id.PasswordPage_Windows);
        activity.pageIcon = activity.findViewById(R.id.Password_textImg);
        activity.nextIcon = activity.findViewById(R.id.Password_drawImg);
        activity.titleText = activity.findViewById(R.id.Password_textTxv);
        activity.subtitleText = activity.findViewById(R.id.Password_drawTxv);
        activity.buyIcon = activity.findViewById(R.id.Password_BuydrawImg);
        activity.overlayView = activity.findViewById(R.id.Password_EffectGray);
        activity.buyWindow = activity.findViewById(R.id.Password_BuyWindows);
        activity.remindWindow = activity.findViewById(R.id.Password_remindWindows);
        activity.adView = activity.findViewById(R.id.Password_Adview);

        // Configure popup windows
        activity.buyWindow.setBackgroundEffect(activity.overlayView);
        activity.remindWindow.setBackgroundEffect(activity.overlayView);
        activity.buyWindow.setActivity(activity);
        activity.buyWindow.setPasswordPage(activity);

        // Initial password status (value masked)
        String passwordStatus = "密碼為:" + (TextUtils.isEmpty(AppSettings.getInstance(activity.getApplicationContext()).password) ? "" : "****");
        // Only whether a numeric password is stored is logged; a non-empty value appears as
        // "****".
        Log.i(activity.TAG, passwordStatus);
    }

    private void executeRegisterListeners(){
        // Register all event listeners
        activity.adView.setAdListener(new PageRunnable(2,this));

        // The codes 0 to 3 select the matching branch in PasswordClickListener.onClick, so
        // overlay, back, page icon and next icon each get different behaviour.
        activity.overlayView.setOnClickListener(new PasswordClickListener(this, 0));
        activity.backIcon.setOnClickListener(new PasswordClickListener(this, 1));
        activity.pageIcon.setOnClickListener(new PasswordClickListener(this, 2));
        activity.nextIcon.setOnClickListener(new PasswordClickListener(this, 3));
        //客製化開啟或關閉密碼功能
        activity.switchView.stateListener = new ValueChangeListener(this);

        // Wrapping this task lets PasswordCallback's password handlers cast the callback to
        // PasswordPageTask; its purchase handlers expect a SettingInitTask instead.
        activity.passwordWindow.drawListener = new PasswordCallback(this);
    }

    /**
     * Ad handling depends only on the stored buyStatus flag, read fresh from AppSettings each time
     * this step runs.
     */
    private void executeUpdateAdStatus(){
        // 根據購買狀態決定是否顯示廣告
        if(AppSettings.getInstance(activity.getApplicationContext()).buyStatus){
            // 已購買去廣告服務
            activity.updateAdVisibility();
        }
        else{
            // 未購買，載入廣告
            AdRequestConfig adConfig = new AdRequestConfig(19);
            AdLoadRequest adRequest = new AdLoadRequest(adConfig);
            // The request wraps an AdRequestConfig and is handed to the ad view.
            activity.adView.a(adRequest);
        }
    }

    private void executeUpdateLayout(){
        // Lock按鈕
        if(activity.passwordWindow.getPasswordAlive()){ // 如果密碼存在，開關會亮著
            View locksw = activity.switchView;
            locksw.post(new ViewPostRunnable(locksw, true, 3));
        }
        else {
            View locksw = activity.switchView;
            locksw.post(new ViewPostRunnable(locksw, false, 3));
        }
        // 背景顏色設定
        activity.titleBackground.setBackgroundResource(PatellaColors.getInstance(activity.getApplicationContext()).titleBackground());
        activity.contentFrame.setBackgroundResource(PatellaColors.getInstance(activity.getApplicationContext()).passwordBackground());
    }

    private void executeUpdateTextViewColor(){
        // 標題
        activity.titleView.setTextColor(PatellaColors.getInstance(activity.getApplicationContext()).titleColor());
        // Lock說明與文字
        activity.hintText.setTextColor(PatellaColors.getInstance(activity.getApplicationContext()).noticeColor());
        // 圖示與文字
        activity.pageIcon.setColorFilter(PatellaColors.getInstance(activity.getApplicationContext()).noticeColor(), PorterDuff.Mode.MULTIPLY);
        activity.titleText.setTextColor(PatellaColors.getInstance(activity.getApplicationContext()).noticeColor());
        activity.nextIcon.setColorFilter(PatellaColors.getInstance(activity.getApplicationContext()).noticeColor(), PorterDuff.Mode.MULTIPLY);
        activity.subtitleText.setTextColor(PatellaColors.getInstance(activity.getApplicationContext()).noticeColor());

    }

}
