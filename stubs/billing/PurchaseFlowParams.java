// Stand-in for the Play Billing library's BillingFlowParams (the product to buy).
package billing;

public final class PurchaseFlowParams {
    public final ProductDetailsResult details;

    public PurchaseFlowParams(ProductDetailsResult details) {
        this.details = details;
    }
}
