/*
 * Runnable that PurchaseHistoryListener posts to the UI thread. It turns an index into a
 * BillingCallbacks call on the host's j field: indexes 0 and 1 call onPurchaseComplete, and any
 * other index calls onPurchaseUnavailable.
 */
package app.notebook.db;

import com.google.android.gms.internal.ads.s5_2;

public final class HistoryCallbackRunnable implements java.lang.Runnable {
    public final int index;
    public final PurchaseHistoryListener listener;

    public HistoryCallbackRunnable(PurchaseHistoryListener listener, int i) {
        this.index = i;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                s5_2 purchaseManager = this.listener.host;
                // The callbacks are read when the runnable runs rather than when it is built, so a
                // null here simply skips the call.
                BillingCallbacks callbacks = (BillingCallbacks) purchaseManager.j;
                if (callbacks != null) {
                    callbacks.onPurchaseComplete();
                    return;
                }
                return;
            case 1:
                s5_2 purchaseManager2 = this.listener.host;
                BillingCallbacks callbacks2 = (BillingCallbacks) purchaseManager2.j;
                if (callbacks2 != null) {
                    callbacks2.onPurchaseComplete();
                    return;
                }
                return;
            default:
                // The index-2 runnable, posted after every purchase scan, lands in this default
                // branch.
                s5_2 purchaseManager3 = this.listener.host;
                BillingCallbacks callbacks3 = (BillingCallbacks) purchaseManager3.j;
                if (callbacks3 != null) {
                    callbacks3.onPurchaseUnavailable();
                    return;
                }
                return;
        }
    }
}
