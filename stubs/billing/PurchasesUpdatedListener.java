// Stand-in for the Play Billing library's PurchasesUpdatedListener (the end of a purchase flow).
package billing;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchaseUpdate(BillingResult billingResult, List list);
}
