// Stand-in for the Play Billing library's BillingClientStateListener.
package billing;

public interface BillingStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
