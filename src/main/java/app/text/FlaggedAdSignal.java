/*
 * Extends the ads class ta, passing the request info to its constructor, and answers a() with the
 * flag fixed at construction.
 */
package app.text;

import com.google.android.gms.internal.ads.ta;

import app.ads.AdRequestInfo;

public final class FlaggedAdSignal extends ta {

    public final boolean enabled;

    public FlaggedAdSignal(AdRequestInfo adRequestInfo, boolean enabled) {
        super(adRequestInfo);
        this.enabled = enabled;
    }

    @Override
    public final boolean a() {
        return this.enabled;
    }
}
