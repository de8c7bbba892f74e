// Stand-in for the Play Billing library's QueryProductDetailsParams.
package billing;

import java.util.List;

import config.AdRequestConfig;

public final class ProductDetailsQuery {
    public final List productList;

    public ProductDetailsQuery(AdRequestConfig builder) {
        this.productList = builder.productList;
    }
}
