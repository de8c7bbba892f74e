// Stand-in for the Mobile Ads SDK's background start-up task.
package mobileads;

import android.content.Context;

public final class InitTask implements Runnable {
    private final AdsSettingsManager manager;
    private final Context context;

    public InitTask(AdsSettingsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
