// Stand-in for an ads signal base: keeps its request info; a() gives the signal's flag.
package com.google.android.gms.internal.ads;

import app.ads.AdRequestInfo;

public abstract class ta {
    public final AdRequestInfo info;

    public ta(AdRequestInfo info) {
        this.info = info;
    }

    public abstract boolean a();
}
