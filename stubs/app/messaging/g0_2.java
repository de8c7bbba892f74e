// Stand-in for Play services' GmsClientSupervisor connection state: a the bound clients, b the
// state (2 unbound, 3 binding), c whether bound, e its key, f the bound component, g the
// supervisor.
package app.messaging;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashSet;

public final class g0_2 implements ServiceConnection {
    public final HashSet a = new HashSet();
    public int b = 2;
    public boolean c;
    public final f0_2 e;
    public ComponentName f;
    public final i0_2 g;

    public g0_2(i0_2 supervisor, f0_2 key) {
        this.g = supervisor;
        this.e = key;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        f = name;
        b = 1;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        f = name;
        b = 2;
    }
}
