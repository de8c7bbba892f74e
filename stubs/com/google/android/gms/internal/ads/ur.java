// Stand-in for the ads event reporter: k would send an event; this stand-in sends nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

public final class ur {
    public static void k(Context context, String version, Bundle event, uw callback) {
    }
}
