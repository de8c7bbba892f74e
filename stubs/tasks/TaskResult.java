// Stand-in for Play services' Task: holds a result or an exception and tells its listeners once done.
package tasks;

import java.util.ArrayList;

/**
 * Completion hands queued listeners to their executors; a failure makes getResult throw
 * IllegalStateException, not Play services' RuntimeExecutionException.
 */
public final class TaskResult {
    public final ArrayList listeners = new ArrayList();
    public boolean complete;
    public Object result;
    public Exception exception;

    public synchronized void setResult(Object result) {
        this.result = result;
        complete = true;
        flushListeners();
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        complete = true;
        flushListeners();
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public synchronized void flushListeners() {
        if (!complete) return;
        for (Object listener : listeners) ((ExecutorListener) listener).onComplete(this);
        listeners.clear();
    }
}
