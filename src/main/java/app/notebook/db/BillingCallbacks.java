/*
 * Callback set through which the billing code reports connection loss, loaded product details,
 * purchase outcomes and granted or restored entitlements. The shown listeners reach it by casting
 * the host's j field.
 */
package app.notebook.db;

import billing.BillingClient;
import billing.ProductDetailsResult;
import billing.PurchaseFlowParams;

public interface BillingCallbacks {
     void onServiceDisconnected();

     void onProductDetailsLoaded(ProductDetailsResult productDetailsResult);

     void onAdRemoved();

     void launchBillingFlow(BillingClient billingClient, PurchaseFlowParams billingFlowParams);


     void onPurchaseRestored();

     void onPurchaseCanceled();

     void onPurchaseUnavailable();

     void onEntitlementGranted();

     void onPurchaseComplete();

}
