/*
 * Scans a purchase query result for either of two product ids held by the host. If one is owned,
 * it calls host.d() and posts a completion runnable to the UI thread of the host's Activity. Each
 * purchase is read through its toString text with s5_2.b, one quoted key at a time. An unavailable
 * notice is posted after every scan. When no purchase matched, it reconnects the billing client if
 * needed and queries product details for both ids, passing the result to a ProductDetailsCallback.
 */
package app.notebook.db;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.widget.b0_2;

import billing.BillingClient;
import billing.BillingResult;
import billing.ProductDetailsQuery;
import billing.PurchaseQueryListener;
import billing.QueryProduct;

import collect.BaseImmutableList;
import collect.ImmutableArrayList;
import collect.IndexedIterator;

import com.google.android.gms.internal.ads.ez0;
import com.google.android.gms.internal.ads.s5_2;
import com.google.android.gms.internal.play_billing.d0_2;

import common.Strings;

import config.AdRequestConfig;

import java.util.HashSet;
import java.util.List;

import listener.ProductDetailsCallback;

public final class PurchaseHistoryListener implements PurchaseQueryListener {
    public final s5_2 host;


    public PurchaseHistoryListener(s5_2 purchaseManager) {
        this.host = purchaseManager;
    }

    @Override
    public final void onPurchasesResult(BillingResult billingResult, List list) {
        s5_2 host = this.host;
        Log.i((String) host.a, "-------------------------------------------------------------");
        Log.i((String) host.a, "歷史紀錄提取BillingResult:" + billingResult.responseCode);
        // The value of i is the outcome of the scan: it stays at the matching index after a break,
        // and equals list.size() only when nothing matched; an empty list gives 0 == 0.
        int i = 0;
        while (true) {
            Object orderId;
            if (i < list.size()) {
                try {
                    // Each field is extracted in its own try, so a missing key logs and blanks
                    // only that field without stopping the others.
                    orderId = s5_2.b(list.get(i).toString(), "\"orderId\"");
                } catch (Exception e) {
                    Log.i((String) host.a, "訂單編號error:" + e);
                    orderId = "";
                }
                String productId = "";
                try {
                    productId = s5_2.b(list.get(i).toString(), "\"productId\"");
                } catch (Exception e2) {
                    Log.i((String) host.a, "產品IDerror:" + e2);
                }
                String acknowledged = "";
                try {
                    acknowledged = s5_2.b(list.get(i).toString(), "\"acknowledged\"");
                } catch (Exception e3) {
                    Log.i((String) host.a, "購買狀態error:" + e3);
                }
                String acknowledgedText = acknowledged;
                Log.i((String) host.a, "-------------------------------------------------------------");
                Log.i((String) host.a, "歷史紀錄" + i + ":" + list.get(i));
                Log.i((String) host.a, "訂單編號:" + orderId);
                Log.i((String) host.a, "產品ID:" + productId);
                Log.i((String) host.a, "購買狀態:" + acknowledgedText);
                // Within a purchase, f_3 is tested before g, and the first purchase that matches
                // either id ends the scan.
                if (productId.equals(host.f_3)) {
                    Log.i((String) host.a, "擁有【移除廣告】產品");
                    host.d();
                    ((Activity) host.c).runOnUiThread(new HistoryCallbackRunnable(this, 0));
                    break;
                }
                if (productId.equals(host.g)) {
                    Log.i((String) host.a, "擁有【專業版】產品");
                    host.d();
                    ((Activity) host.c).runOnUiThread(new HistoryCallbackRunnable(this, 1));
                    break;
                }
                Log.i((String) host.a, "-------------------------------------------------------------");
                i++;
            } else {
                break;
            }
        }
        // Runs whether or not a purchase matched. The index-2 runnable posted next calls
        // onPurchaseUnavailable, and it is queued after any completion runnable posted above.
        Log.i((String) host.a, "-------------------------------------------------------------");
        ((Activity) host.c).runOnUiThread(new HistoryCallbackRunnable(this, 2));

        // No owned product was found: query the product details instead.
        if (i == list.size()) {
            // A null Activity is only logged here. The query below still requires a non-null
            // Activity.
            Activity activity = (Activity) host.c;
            if (activity == null) {
                Log.i((String) host.a, "無Activity");
            }
            BillingClient billingClient = (BillingClient) host.d;
            // A missing client, or connection state 0 or 3, leads to one host.c() call. The client
            // is then re-read from host.d rather than reusing this local.
            if (billingClient == null || billingClient.getConnectionState() == 0 || ((BillingClient) host.d).getConnectionState() == 3) {
                host.c();
            }

            billingClient = (BillingClient) host.d;
            // Only states 1 and 2 proceed. Any other state, including a client still null after
            // host.c(), falls through to the failure log.
            if (activity != null && billingClient != null && (billingClient.getConnectionState() == 1 || ((BillingClient) host.d).getConnectionState() == 2)) {
                Log.i((String) host.a, "開始進行購買尋找");
                String str = (String) host.g;
                // Each builder is given a product id and the "inapp" type, and c() yields a
                // QueryProduct: the first uses f_3, the second g.
                b0_2 builder = new b0_2(10, null);
                builder.k_3 = (String) host.f_3;
                builder.l = "inapp";
                QueryProduct fromBuilder = builder.c();
                b0_2 builder2 = new b0_2(10, null);
                builder2.k_3 = str;
                builder2.l = "inapp";
                QueryProduct fromBuilder2 = builder2.c();

                int characteristics = BaseImmutableList.characteristics;
                Object[] products = {fromBuilder, fromBuilder2};
                for (int index = 0; index < 2; index++) {
                    if (products[index] == null) {
                        throw new NullPointerException(Strings.concat("at index ", index));
                    }
                }
                ImmutableArrayList productList = new ImmutableArrayList(products);

                AdRequestConfig paramsBuilder = new AdRequestConfig(16, 0);
                if (productList.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }

                // Collects the distinct product types, ignoring "play_pass_subs". Both products
                // here are "inapp", so the set has one entry and the check below passes.
                HashSet hashSet = new HashSet();
                ez0 iterator = productList.unmodifiableIterator();
                while (((IndexedIterator) iterator).hasNext()) {
                    QueryProduct product = (QueryProduct) ((IndexedIterator) iterator).next();
                    if (!"play_pass_subs".equals(product.productType)) {
                        hashSet.add(product.productType);
                    }
                }
                if (hashSet.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }

                // The builder takes d0_2.q's result as its product list. A null result is rejected
                // before the ProductDetailsQuery is built.
                paramsBuilder.productList = d0_2.q(productList);
                if (paramsBuilder.productList == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                // The callback receives the host, the value 11 and the g product id; the method
                // returns right after issuing the query.
                ProductDetailsQuery query = new ProductDetailsQuery(paramsBuilder);
                ((BillingClient) host.d).queryProductDetailsAsync(query, new ProductDetailsCallback(host, 11, str));
                return;
            }
            // Reached when the Activity is null, or when the client is missing or in another state
            // after the reconnect attempt.
            Log.i((String) host.a, "購買尋找失敗");
        }
    }
}
