// Stand-in for a coroutines-internal holder: a lock and the value guarded by it.
package sync;

public final class SyncHolder {
    public final Object lock = new Object();
    public Object value;
}
