// Stand-in for the Mobile Ads SDK's flag registry (loads its flags; g9 is a flag key).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class me {
    public static final Object g9 = "g9";

    public static void a(Context context) {
    }
}
