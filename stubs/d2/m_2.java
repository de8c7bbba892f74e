// Stand-in for the Play Billing library's QueryPurchaseHistoryParams.
package d2;

import g3.d_2;

public final class m_2 {
    public final String productType;

    public m_2(d_2 builder) {
        this.productType = builder.a;
    }
}
