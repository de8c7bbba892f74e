// Stand-in for a source of device signals.
package com.google.android.gms.internal.ads;

public interface vt0 {
    j7 a();
}
