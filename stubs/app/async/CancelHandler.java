// Stand-in for the coroutines library's cancel handler.
package app.async;

public interface CancelHandler {
    boolean handleCause(Throwable cause);
}
