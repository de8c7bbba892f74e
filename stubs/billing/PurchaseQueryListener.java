// Stand-in for the Play Billing library's purchase (history) response listener.
package billing;

import java.util.List;

public interface PurchaseQueryListener {
    void onPurchasesResult(BillingResult billingResult, List list);
}
