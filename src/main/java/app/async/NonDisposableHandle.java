/*
 * Shared no-op handle: dispose does nothing, handleCause always returns false, and toString gives
 * a fixed name.
 */
package app.async;

public final class NonDisposableHandle implements DisposableHandle, CancelHandler {
    /**
     * A single shared instance is enough, since the class has no per-instance state.
     */
    public static final NonDisposableHandle instance = new NonDisposableHandle();

    @Override
    public final void dispose(){}

    @Override
    public final boolean handleCause(Throwable cause){
        return false;
    }

    @Override
    public final String toString(){
        return "NonDisposableHandle";
    }

}
