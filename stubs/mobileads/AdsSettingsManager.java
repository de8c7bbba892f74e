// Stand-in for the Mobile Ads SDK's start-up manager (the singleton behind MobileAds.initialize).
package mobileads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import adsapi.RequestSettings;

/**
 * Start-up never reaches a remote service here: connect just makes a local AdsService, and
 * startInitialization completes at once through its callback.
 */
public final class AdsSettingsManager {
    private static AdsSettingsManager instance;

    public final Object listenerLock = new Object();
    public final Object serviceLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<InitCompleteListener> pendingListeners = new ArrayList<>();
    public final RequestSettings requestSettings = new RequestSettings();
    public AdsService service;

    public static synchronized AdsSettingsManager getInstance() {
        if (instance == null) instance = new AdsSettingsManager();
        return instance;
    }

    /** No adapters here, so the status map is empty. */
    public Map<String, Object> getStatus() {
        return Collections.emptyMap();
    }

    public void connect(Context context) {
        if (service == null) service = new AdsService();
    }

    public void startInitialization(Context context) {
        service.initialize();
    }
}
