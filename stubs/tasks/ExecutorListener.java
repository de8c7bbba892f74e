// Stand-in for Play services' task listener that runs its callback on a given executor.
package tasks;

import com.google.android.gms.internal.ads.py;

import java.util.concurrent.Executor;

public final class ExecutorListener {
    public final Executor executor;
    public final py callback;

    public ExecutorListener(Executor executor, py callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public void onComplete(TaskResult task) {
        executor.execute(() -> callback.a(task));
    }
}
