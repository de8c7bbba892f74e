// Stand-in for the Play Billing library's BillingClient. It connects and answers on the main
// thread, but owns nothing and never completes a purchase: the purchase history is empty, product
// details give each asked product a price, and a purchase flow ends cancelled.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import d2.m_2;
import params.BillingParamsBuilder;

public class BillingClient {
    public static final String PRICE = "US$1.99";

    private final PurchasesUpdatedListener purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    private int state = 0;

    public BillingClient(Context context, PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public int getConnectionState() {
        return state;
    }

    public void startConnection(BillingStateListener listener) {
        state = 1;
        main.post(() -> {
            state = 2;
            listener.onBillingSetupFinished(new BillingResult(0));
        });
    }

    /** Purchase history: always empty. */
    public void f(m_2 params, PurchaseQueryListener listener) {
        main.post(() -> listener.onPurchasesResult(new BillingResult(0), new ArrayList()));
    }

    public void queryProductDetailsAsync(ProductDetailsQuery query, ProductDetailsListener listener) {
        List<ProductDetailsResult> details = new ArrayList<>();
        for (Object product : query.productList) {
            details.add(new ProductDetailsResult(((QueryProduct) product).productId, PRICE));
        }
        main.post(() -> listener.onProductDetailsResponse(new BillingResult(0), details));
    }

    /** The flow ends cancelled (1) with no purchases. */
    public BillingResult launchBillingFlow(Activity activity, PurchaseFlowParams params) {
        main.post(() -> purchasesListener.onPurchaseUpdate(new BillingResult(1), null));
        return new BillingResult(0);
    }

    public void acknowledgePurchase(AcknowledgeListener listener, BillingParamsBuilder params) {
        main.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(0)));
    }
}
