/*
 * Hosts the password page. The base context is wrapped through the language helper before any
 * resources are read. onCreate inflates the layout and queues five PasswordPageTask steps, each
 * given this activity and an id from 0 to 4, on a main-thread Handler. Because of this, those
 * steps run in order only after onCreate returns. updateAdVisibility reads the purchase flag from
 * AppSettings and either detaches the ad view for good or shows it.
 */
package pgws.project.notebook.Password_Page.Controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.b_2;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.messaging.UiMessageHandler;
import app.notebook.db.AppSettings;
import app.ui.listeners.PasswordPageTask;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import pgws.project.notebook.R;
import pgws.project.notebook.Password_Page.View.my_PasswordWindows;
import pgws.project.notebook.View.mBuy_Windows;
import pgws.project.notebook.View.my_Switch;
import pgws.project.notebook.View.remind_Windows;

/** Activity管理類 */
public class Password_Page_Activity extends AppCompatActivity {
    //===================================static variable===================================
    public final String TAG="Password_Page_Activity";
    public final int TIMEOUT_MS = 1296000;//預設逾時值
    public static final int DEFAULT_CODE =0;
    //===================================variable===================================
    // ##後綴view/point:畫面元素
    public ConstraintLayout rootLayout;
    public TextView titleView;
    public View titleBackground;
    public FrameLayout contentFrame;
    public ImageView lockIcon;
    public my_Switch switchView;
    public ImageView backIcon,buyIcon,nextIcon,pageIcon;
    public TextView titleText,subtitleText,hintText;
    public my_PasswordWindows passwordWindow;
    public mBuy_Windows buyWindow;
    public remind_Windows remindWindow;
    public @Nullable View overlayView;
    public @Nullable AdView adView;
    //===================================System(Internal/Static member)===================================
    @Override
    public final void attachBaseContext(Context newBase) {
        // 每次綁定語言
        b_2 language = b_2.getInstance(newBase);
        // 輸入語言
        super.attachBaseContext(language.applyLanguage(newBase));
    }
    //===================================life(Public/override)===================================
    public final Handler handler=new Handler(new UiMessageHandler(12,this));
    /**
     * Each task holds this activity and a distinct id (0 to 4); onCreate posts them in the order
     * declared here.
     */
    public final PasswordPageTask setupTask = new PasswordPageTask(this, 0);
    public final PasswordPageTask adTask = new PasswordPageTask(this, 1);
    public final PasswordPageTask checkTask = new PasswordPageTask(this, 2);
    public final PasswordPageTask drawTask = new PasswordPageTask(this, 3);
    public final PasswordPageTask resumeTask = new PasswordPageTask(this, 4);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set password page layout.
        setContentView(R.layout.password_page);
        // Clearing the window background leaves all drawing to the layout, so the window does not
        // first paint a background that the layout then covers.
        getWindow().setBackgroundDrawable(null);
        // 交由Handler依序執行
        handler.post(setupTask);
        handler.post(adTask);
        handler.post(checkTask);
        handler.post(drawTask);
        handler.post(resumeTask);
    }
    //===================================logical(Private/Protect)===================================
    /** 依購買狀態控制廣告顯示 */
    @MainThread
    public final void updateAdVisibility() {
        // Calls on MainThread (UI)
        if (AppSettings.getInstance(getApplicationContext()).buyStatus) {
            // 1.此用戶購買 : 移除顯示
            if(adView!=null){
                // The view is detached from rootLayout and the field set to null. Later calls then
                // skip both branches, so an ad removed for a buyer is never shown again through
                // this method.
                rootLayout.removeView(adView);
                adView.setVisibility(View.GONE);
                adView = null;
            }
        } else {
            // 2.未購買
            if(adView!=null) {
                // For a non-buyer, an existing ad view is made visible; a null adView is left
                // alone.
                adView.setVisibility(View.VISIBLE);
            }
        }
    }
}
