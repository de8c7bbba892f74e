package listener;

import android.app.Activity;

import app.notebook.db.BillingCallbacks;

import billing.BillingResult;
import billing.ProductDetailsListener;
import billing.ProductDetailsResult;

import com.google.android.gms.internal.ads.s5_2;

import java.util.List;

/**
 * Product details answer. kind 11 (the buy window's query) keeps the details of productId in the
 * manager and hands them to its callbacks on the UI thread, which show the price.
 */
public final class ProductDetailsCallback implements ProductDetailsListener {
    public final s5_2 host;
    public final int kind;
    public final String productId;

    public ProductDetailsCallback(s5_2 host, int kind, String productId) {
        this.host = host;
        this.kind = kind;
        this.productId = productId;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        for (Object item : list) {
            ProductDetailsResult details = (ProductDetailsResult) item;
            if (details.productId.equals(productId)) {
                host.e = details;
                ((Activity) host.c).runOnUiThread(() -> {
                    BillingCallbacks callbacks = (BillingCallbacks) host.j;
                    if (callbacks != null) {
                        callbacks.onProductDetailsLoaded(details);
                    }
                });
            }
        }
    }
}
