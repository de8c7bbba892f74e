// Stand-in for the Mobile Ads SDK's remote ads service that the start-up manager talks to.
package mobileads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.cl;

public final class AdsService {
    private InitStatusListener callback;

    public void registerInitCallback(InitStatusListener callback) throws RemoteException {
        this.callback = callback;
    }

    public void registerAdapterSource(cl source) throws RemoteException {
    }

    public void applyRequestSettings(RequestSettingsParcel parcel) throws RemoteException {
    }

    /** Start-up has nothing to load and completes at once. */
    void initialize() {
        if (callback != null) callback.onInitialized();
    }
}
