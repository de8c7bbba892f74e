// Stand-in for the Play Billing library's AcknowledgePurchaseResponseListener.
package billing;

public interface AcknowledgeListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
