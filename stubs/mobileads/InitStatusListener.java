// Stand-in for the Mobile Ads SDK's internal start-up callback: marks start-up done and tells the
// queued listeners.
package mobileads;

import java.util.ArrayList;

public final class InitStatusListener {
    private final AdsSettingsManager manager;

    public InitStatusListener(AdsSettingsManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        ArrayList<InitCompleteListener> listeners;
        synchronized (manager.listenerLock) {
            manager.initializing = false;
            manager.initialized = true;
            listeners = new ArrayList<>(manager.pendingListeners);
            manager.pendingListeners.clear();
        }
        for (InitCompleteListener listener : listeners) {
            listener.onInitializationComplete(manager.getStatus());
        }
    }
}
