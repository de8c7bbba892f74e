// Stand-in for the Mobile Ads SDK's mediation adapter source handed to its service at start-up.
package com.google.android.gms.internal.ads;

public final class cl {
}
