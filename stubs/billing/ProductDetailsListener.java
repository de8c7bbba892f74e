// Stand-in for the Play Billing library's ProductDetailsResponseListener.
package billing;

import java.util.List;

public interface ProductDetailsListener {
    void onProductDetailsResponse(BillingResult billingResult, List list);
}
