/*
 * Runnable that, when run, calls onPurchaseRestored on the owner's j field cast to
 * BillingCallbacks, and does nothing if that field is null. Index 0 and every other index take the
 * same action.
 */
package app.notebook.db;

import com.google.android.gms.internal.ads.s5_2;

public final class ConnectionCallbackRunnable implements Runnable {
    public final int index;
    public final s5_2 owner;

    public ConnectionCallbackRunnable(s5_2 purchaseManager, int i) {
        this.index = i;
        this.owner = purchaseManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                // The index only picks a branch. Both branches read the callbacks when the
                // runnable runs, so a listener set or cleared after posting is honoured.
                s5_2 purchaseManager = this.owner;
                BillingCallbacks callbacks = (BillingCallbacks) purchaseManager.j;
                if (callbacks != null) {
                    callbacks.onPurchaseRestored();
                    break;
                }
                break;
            default:
                s5_2 purchaseManager2 = this.owner;
                BillingCallbacks callbacks2 = (BillingCallbacks) purchaseManager2.j;
                if (callbacks2 != null) {
                    callbacks2.onPurchaseRestored();
                    return;
                }
                break;
        }
    }
}
