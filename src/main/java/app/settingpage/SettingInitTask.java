/*
 * Runs one step of the settings page's start-up against the shared SettingPageActivity, which
 * holds every view and object the steps fill in. Step 1 binds the fields that later steps read, so
 * it must run before 3, 2, 0 and the default step, or they meet null views. Step 4 builds the
 * purchase manager and hands it a PasswordCallback made from this task. The default step colours
 * the top bar, bottom bar, title text and icon from the page's palette.
 */
package app.settingpage;

import android.graphics.PorterDuff;

import com.google.android.gms.internal.ads.s5_2;
import app.notebook.ui.PatellaColors;

import app.notebook.db.AppSettings;
import app.pageactions.PageRunnable;
import app.ui.listeners.PasswordCallback;

import adconfig.AdRequestConfig;
import adrequest.AdLoadRequest;

import pgws.project.notebook.R;
import pgws.project.notebook.Setting_Page.Controller.SettingPageActivity;

/**
 * Start-up steps of SettingPageActivity, run in the order onCreate posts them: 1 binds the views,
 * 3 sets the list, 2 and 0 set up the ad, 4 the purchase manager and any other kind the colours.
 */
public final class SettingInitTask implements Runnable {

    public final SettingPageActivity activity;
    public final int kind;

    public SettingInitTask(SettingPageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                activity.rootLayout = activity.findViewById(R.id.SettingPage_Root);
                activity.topView = activity.findViewById(R.id.SettingPage_Top);
                activity.bottomView = activity.findViewById(R.id.SettingPage_Bottom);
                activity.iconImage = activity.findViewById(R.id.SettingPage_Img);
                activity.titleText = activity.findViewById(R.id.SettingPage_Title);
                activity.settingsGrid = activity.findViewById(R.id.SettingPage_GridView);
                activity.loadingBar = activity.findViewById(R.id.SettingPage_Loading);
                activity.overlay = activity.findViewById(R.id.SettingPage_EffectGray);
                activity.remindWindows = activity.findViewById(R.id.SettingPage_remindWindows);
                activity.bannerAd = activity.findViewById(R.id.SettingPage_Adview);
                // The remind window receives the grey overlay as its backdrop, which is why the
                // overlay is looked up before this call.
                activity.remindWindows.setBackgroundEffect(activity.overlay);
                break;
            case 3:
                // The adapter is built by the activity and set on the grid bound in step 1.
                activity.settingsGrid.setAdapter(SettingPageActivity.buildSettingsAdapter(activity));
                break;
            case 2:
                // The ad listener is a PageRunnable of kind 3 that holds this task.
                activity.bannerAd.setAdListener(new PageRunnable(3, this));
                break;
            case 0:
                // 已購買則移除廣告，未購買則載入廣告
                if (AppSettings.getInstance(activity.getApplicationContext()).buyStatus) {
                    // buyStatus is read from AppSettings each time this step runs, so a purchase
                    // recorded earlier takes effect on the next run.
                    SettingPageActivity.refreshAds(activity);
                } else {
                    activity.bannerAd.a(new AdLoadRequest(new AdRequestConfig(19)));
                }
                break;
            case 4:
                // A new purchase manager replaces any earlier one each time step 4 runs; its j
                // field is filled right after it is built.
                activity.interstitial = new s5_2(activity);
                activity.interstitial.j = new PasswordCallback(this);
                break;
            default:
                // getInstance is called once per line, but after the first call it returns the
                // same shared PatellaColors.
                activity.topView.setBackgroundResource(PatellaColors.getInstance(activity.getApplicationContext()).titleBackground());
                activity.bottomView.setBackgroundResource(PatellaColors.getInstance(activity.getApplicationContext()).passwordBackground());
                activity.titleText.setTextColor(PatellaColors.getInstance(activity.getApplicationContext()).titleColor());
                // MULTIPLY multiplies each channel of the icon by the title colour, so white parts
                // take that colour and transparent parts stay transparent.
                activity.iconImage.setColorFilter(PatellaColors.getInstance(activity.getApplicationContext()).titleColor(), PorterDuff.Mode.MULTIPLY);
                break;
        }
    }
}
