// Stand-in for the Play Billing library's ProductDetails (id and formatted price).
package billing;

public final class ProductDetailsResult {
    public final String productId;
    public final String formattedPrice;

    public ProductDetailsResult(String productId, String formattedPrice) {
        this.productId = productId;
        this.formattedPrice = formattedPrice;
    }
}
