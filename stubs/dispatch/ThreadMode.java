// Stand-in for the coroutines library's default thread mode.
package dispatch;

public final class ThreadMode {
    public static final ThreadMode instance = new ThreadMode();
}
