package app.mainpage;

import android.util.Log;

import java.util.Map;

import mobileads.InitCompleteListener;

/**
 * The main page's listener for the end of the mobile ads start-up; it only logs.
 */
public final class AdsInitListener implements InitCompleteListener {
    @Override
    public void onInitializationComplete(Map<String, Object> status) {
        Log.i("MainPage", "ads_initialized");
    }
}
