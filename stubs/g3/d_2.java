// Stand-in for the Play Billing library's QueryPurchaseHistoryParams.Builder (a: product type).
package g3;

public final class d_2 {
    public String a;
}
