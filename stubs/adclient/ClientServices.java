// Stand-in for the ads client's service registry: its reporter and the app's package info.
package adclient;

import android.content.pm.PackageInfo;

import com.google.android.gms.internal.ads.ur;

public final class ClientServices {
    public static final ClientServices instance = new ClientServices();
    public ur reporter;
    public PackageInfo environment = new PackageInfo();
}
