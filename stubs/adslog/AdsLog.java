// Stand-in for the Mobile Ads SDK's internal logger.
package adslog;

import android.util.Log;

public final class AdsLog {
    public static void info(String msg) {
        Log.i("Ads", msg);
    }

    public static void warn(String msg, Throwable e) {
        Log.w("Ads", msg, e);
    }

    public static void error(String msg, Throwable e) {
        Log.e("Ads", msg, e);
    }
}
