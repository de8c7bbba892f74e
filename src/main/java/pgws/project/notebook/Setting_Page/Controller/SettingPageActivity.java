/*
 * An activity that shows the settings menu. attachBaseContext passes the incoming context through
 * b_2's applyLanguage and uses the result as the base context. onCreate sets the layout, then
 * posts six SettingInitTask steps to the UI handler, which run after onCreate returns in the order
 * 1, 3, 2, 0, 4, 5. The static helpers are called with the activity: refreshAds shows or drops the
 * banner depending on the stored purchase flag, and buildSettingsAdapter builds the three-item
 * menu and attaches its click handler.
 */
package pgws.project.notebook.Setting_Page.Controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.b_2;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.s5_2;

import androidx.appcompat.app.AppCompatActivity;

import app.settingpage.SettingInitTask;
import settingpage.ItemClickListener;

import notebook.ui.GridAdapter;

import app.notebook.db.AppSettings;

import app.messaging.UiMessageHandler;

import java.util.ArrayList;

import pgws.project.notebook.R;
import pgws.project.notebook.View.remind_Windows;

public class SettingPageActivity extends AppCompatActivity {

    public s5_2 interstitial;

    public GridView settingsGrid;          //主功能清單
    public ImageView iconImage;            //頁面icon
    public TextView titleText;             //頁面標題
    public ProgressBar loadingBar;         //讀取動畫
    public remind_Windows remindWindows;   //提醒視窗
    public View overlay;
    public View topView;
    public View bottomView;
    /**
     * Reset to 0 each time buildSettingsAdapter builds the menu.
     */
    public int selectedIndex=0;            //選中功能項
    public AdView bannerAd;                //頁面橫幅廣告
    public ConstraintLayout rootLayout;    //頁面根佈局


    //Handler(設定頁面發送訊息處理)
    public final Handler handler = new Handler(new UiMessageHandler(15,this));
    /**
     * Each step object is created once per activity and reused, not rebuilt each time it is
     * posted.
     */
    public final SettingInitTask task1 = new SettingInitTask(this, 1);
    public final SettingInitTask task2 = new SettingInitTask(this, 2);
    public final SettingInitTask task3 = new SettingInitTask(this, 3);
    public final SettingInitTask task4 = new SettingInitTask(this, 4);
    public final SettingInitTask task5 = new SettingInitTask(this, 5);
    public final SettingInitTask task0 = new SettingInitTask(this, 0);
    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is replaced before anything else reads resources, so everything the
        // activity loads later comes from the context returned by applyLanguage.
        super.attachBaseContext(b_2.getInstance(newBase).applyLanguage(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_page);
        // With a null window background, nothing is drawn behind the layout, which paints its own
        // background.
        getWindow().setBackgroundDrawable(null);
        // The handler runs posted steps in the order they were posted, so the order of these calls
        // sets the order of the setup steps.
        handler.post(task1);
        handler.post(task3);

        handler.post(task2);
        handler.post(task0);
        handler.post(task4);
        handler.post(task5);
    }
    /**
     * Purchased: the banner is removed from rootLayout, hidden and set to null. Not purchased: an
     * existing banner is made visible. Because of the null checks, calling this again after the
     * banner is gone does nothing.
     */
    public static void refreshAds(SettingPageActivity activity) {
        // 購買狀態下不顯示橫幅廣告並移除橫幅實例
        // ==================================================================
        if (AppSettings.getInstance(activity.getApplicationContext()).buyStatus) {
            if (activity.bannerAd != null) {
                activity.rootLayout.removeView(activity.bannerAd);
                activity.bannerAd.setVisibility(View.GONE);
                // Setting the field to null means later calls skip the removal and cannot show the
                // banner again.
                activity.bannerAd = null;
            }
        } else {
            // 未購買狀態下顯示橫幅廣告
            // ==================================================================
            if (activity.bannerAd != null) {
                activity.bannerAd.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Builds three entries: the first has b_2's c field appended, and the third uses the Pro text
     * only when buyStatus is true. The method returns the adapter but does not attach it to the
     * grid, so the caller must do that.
     */
    public static GridAdapter buildSettingsAdapter(SettingPageActivity activity) {
        activity.selectedIndex = 0;

        ArrayList items = new ArrayList<>();
        items.add(activity.getResources().getString(R.string.SettingPage_Main_1) + b_2.getInstance(activity.getApplicationContext()).c);
        items.add(activity.getResources().getString(R.string.SettingPage_Main_2));
        String pro;

        if (!AppSettings.getInstance(activity.getApplicationContext()).buyStatus) {
            pro = activity.getResources().getString(R.string.SettingPage_Main_3);
        } else
            pro = activity.getResources().getString(R.string.SettingPage_Main_3_Pro);

        items.add(pro);

        GridAdapter setting_adapter = new GridAdapter(activity, items, 1);

        // The click listener is attached here as a side effect, so settingsGrid must already be
        // bound before this is called.
        activity.settingsGrid.setOnItemClickListener(new ItemClickListener(activity, 1));
        return setting_adapter;
    }

}
