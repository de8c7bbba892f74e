// Stand-in for the ads signal query that b_2.f runs: kind 0 reads the first source, 1 the second.
package com.google.android.gms.internal.ads;

import android.support.v4.media.b_2;

import java.util.concurrent.Callable;

public final class st0 implements Callable {
    public final b_2 signals;
    public final int kind;

    public st0(b_2 signals, int kind) {
        this.signals = signals;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return ((vt0) (kind == 0 ? signals.e : signals.f)).a();
    }
}
