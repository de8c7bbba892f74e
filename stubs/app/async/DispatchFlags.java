// Stand-in for the coroutines library's dispatcher flag holder.
package app.async;

public final class DispatchFlags {
    public static final int value = 0;
}
