// Stand-in for the Play Billing library's QueryProductDetailsParams.Product.Builder (k_3 the
// product id, l the product type).
package androidx.appcompat.widget;

import billing.QueryProduct;

public final class b0_2 {
    public String k_3;
    public String l;

    public b0_2(int kind, Object unused) {
    }

    public QueryProduct c() {
        return new QueryProduct(k_3, l);
    }
}
