// Stand-in for the coroutines library's disposable handle.
package app.async;

public interface DisposableHandle {
    void dispose();
}
