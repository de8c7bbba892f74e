// Stand-in for Play services' GmsClientSupervisor: a maps keys to connection states, b the
// context, c its handler, d unbinds connections.
package app.messaging;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class i0_2 {
    public final HashMap a = new HashMap();
    public final Context b;
    public final Handler c;
    public final Tracker d = new Tracker();

    public i0_2(Context context) {
        this.b = context;
        this.c = new Handler(Looper.getMainLooper(), new UiMessageHandler(this));
    }

    public static final class Tracker {
        public void b(Context context, ServiceConnection connection) {
            context.unbindService(connection);
        }
    }
}
