/*
 * Runnable that reaches the main activity through callbacks.initTask and calls resetAndHide on its
 * addWindows view.
 */
package app.mainpage;

// Resets and hides the add window; every type does the same.
public final class AddWindowsRefreshTask implements Runnable {

    public final int type;
    public final MainCallbacks callbacks;

    /**
     * The callbacks must belong to a task whose activity already has addWindows bound; otherwise
     * run() fails with a NullPointerException.
     */
    public AddWindowsRefreshTask(MainCallbacks callbacks, int type) {
        this.type = type;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.callbacks.initTask.activity.addWindows.resetAndHide();
                break;
            case 1:
                this.callbacks.initTask.activity.addWindows.resetAndHide();
                break;
            default:
                this.callbacks.initTask.activity.addWindows.resetAndHide();
                break;
        }
    }
}
