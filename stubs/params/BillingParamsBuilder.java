// Stand-in for the Play Billing library's AcknowledgePurchaseParams.
package params;

public final class BillingParamsBuilder {
    public String purchaseToken;
}
