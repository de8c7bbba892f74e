/*
 * Handles both purchase query results and live purchase updates for the same host.
 * onPurchasesResult scans purchases for the host's two product ids as the history listener does
 * and posts UpdateCallbackRunnable results to the UI thread, but without a product-details
 * fallback. onPurchaseUpdate acts on the billing result. On code 0 it grants each non-pending
 * purchase through host.d() and onEntitlementGranted, and acknowledges any that are
 * unacknowledged. Other codes map to onPurchaseComplete or onPurchaseCanceled.
 */
package app.notebook.db;

import android.app.Activity;
import android.util.Log;

import billing.BillingClient;
import billing.BillingResult;
import billing.PurchaseQueryListener;
import billing.PurchasesUpdatedListener;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.s5_2;

import f.NumberChangeListener;

import java.util.List;

import org.json.JSONObject;

import params.BillingParamsBuilder;

public final class PurchaseUpdateListener implements PurchaseQueryListener, PurchasesUpdatedListener {
    public final s5_2 host;

    public PurchaseUpdateListener(s5_2 purchaseManager) {
        this.host = purchaseManager;
    }

    @Override
    public final void onPurchasesResult(BillingResult billingResult, List list) {
        s5_2 host = this.host;
        Log.i((String) host.a, "-------------------------------------------------------------");
        Log.i((String) host.a, "歷史紀錄提取BillingResult:" + billingResult.responseCode);
        // The value of i2 stays at the matching index after a break, or reaches list.size() when
        // nothing matched.
        int i2 = 0;
        while (true) {
            Object orderId;
            if (i2 < list.size()) {
                try {
                    // Fields are parsed from each purchase's toString text, one quoted key per
                    // try, so a failure blanks only that field.
                    orderId = s5_2.b(list.get(i2).toString(), "\"orderId\"");
                } catch (Exception e) {
                    Log.i((String) host.a, "訂單編號error:" + e);
                    orderId = "";
                }
                String productId = "";
                try {
                    productId = s5_2.b(list.get(i2).toString(), "\"productId\"");
                } catch (Exception e2) {
                    Log.i((String) host.a, "產品IDerror:" + e2);
                }
                String acknowledged = "";
                try {
                    acknowledged = s5_2.b(list.get(i2).toString(), "\"acknowledged\"");
                } catch (Exception e3) {
                    Log.i((String) host.a, "購買狀態error:" + e3);
                }
                String acknowledgedText = acknowledged;
                Log.i((String) host.a, "-------------------------------------------------------------");
                Log.i((String) host.a, "歷史紀錄" + i2 + ":" + list.get(i2));
                Log.i((String) host.a, "訂單編號:" + orderId);
                Log.i((String) host.a, "產品ID:" + productId);
                Log.i((String) host.a, "購買狀態:" + acknowledgedText);
                // f_3 is tested before g, and the first purchase matching either id stops the
                // scan.
                if (productId.equals(host.f_3)) {
                    Log.i((String) host.a, "擁有【移除廣告】產品");
                    host.d();
                    ((Activity) host.c).runOnUiThread(new UpdateCallbackRunnable(this, 0));
                    break;
                }
                if (productId.equals(host.g)) {
                    Log.i((String) host.a, "擁有【專業版】產品");
                    host.d();
                    ((Activity) host.c).runOnUiThread(new UpdateCallbackRunnable(this, 1));
                    break;
                }
                Log.i((String) host.a, "-------------------------------------------------------------");
                i2++;
            } else {
                break;
            }
        }
        // Posted on every call after the scan, after any completion runnable, and calls
        // onPurchaseUnavailable.
        Log.i((String) host.a, "-------------------------------------------------------------");
        ((Activity) host.c).runOnUiThread(new UpdateCallbackRunnable(this, 2));
    }

    /**
     * Callbacks here are called directly on whichever thread delivers the update, unlike
     * onPurchasesResult, which posts to the Activity's UI thread.
     */
    public final void onPurchaseUpdate(BillingResult billingResult, List list) {
        s5_2 host = this.host;
        Log.i((String) host.a, "-------------------------------------------------------------");
        Log.i((String) host.a, "內購交易的更新!!");
        Log.i((String) host.a, "更新 -> billingResult:" + billingResult);
        Log.i((String) host.a, "更新 -> purchases:" + list);
        Log.i((String) host.a, "-------------------------------------------------------------");

        // Code 0 with a null list matches none of the branches above it and ends in the last else,
        // which calls onPurchaseCanceled.
        if (billingResult.responseCode == 0 && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                // A new listener is created for each purchase and handed to acknowledgePurchase
                // below; it is created even for pending purchases that never use it.
                NumberChangeListener hCallback = new NumberChangeListener(22, host);
                // A purchase state of 4 marks a pending purchase.
                boolean purchased = purchase.c.optInt("purchaseState", 1) != 4;
                JSONObject json = purchase.c;
                if (purchased) {
                    Log.i((String) host.a, "-------------------------------------------------------------");
                    Log.i((String) host.a, "內購完成!!! getPackageName :" + json.optString("packageName"));
                    Log.i((String) host.a, "內購完成!!! getProducts :" + purchase.a());
                    // Every branch of this chain calls host.d() and onEntitlementGranted and
                    // differs only in its log line, so an id outside f_3, g, h and i is granted
                    // the same way.
                    if (purchase.a().contains(host.f_3)) {
                        Log.i((String) host.a, " 移除廣告 確定購買 ");
                        host.d();
                        BillingCallbacks callbacks = (BillingCallbacks) host.j;
                        if (callbacks != null) {
                            callbacks.onEntitlementGranted();
                        }
                    } else if (purchase.a().contains(host.g)) {
                        Log.i((String) host.a, " 專業版本 確定購買 ");
                        host.d();
                        BillingCallbacks callbacks = (BillingCallbacks) host.j;
                        if (callbacks != null) {
                            callbacks.onEntitlementGranted();
                        }
                    } else if (purchase.a().contains(host.h)) {
                        Log.i((String) host.a, " test01 確定購買 ");
                        host.d();
                        BillingCallbacks callbacks = (BillingCallbacks) host.j;
                        if (callbacks != null) {
                            callbacks.onEntitlementGranted();
                        }
                    } else if (purchase.a().contains(host.i)) {
                        Log.i((String) host.a, " test02 確定購買 ");
                        host.d();
                        BillingCallbacks callbacks = (BillingCallbacks) host.j;
                        if (callbacks != null) {
                            callbacks.onEntitlementGranted();
                        }
                    } else {
                        Log.i((String) host.a, " 未知 確定購買 ");
                        host.d();
                        BillingCallbacks callbacks = (BillingCallbacks) host.j;
                        if (callbacks != null) {
                            callbacks.onEntitlementGranted();
                        }
                    }
                    Log.i((String) host.a, "-------------------------------------------------------------");
                    // A missing "acknowledged" key counts as acknowledged, so only an explicit
                    // false leads to the acknowledge call.
                    boolean acknowledged = json.optBoolean("acknowledged", true);
                    if (!acknowledged) {
                        // Prefers the "token" key and falls back to "purchaseToken".
                        String token = json.optString("token", json.optString("purchaseToken"));
                        if (token != null) {
                            // The token is the only field set on the acknowledge parameters, and
                            // the outcome goes to hCallback.
                            BillingParamsBuilder params = new BillingParamsBuilder();
                            params.purchaseToken = token;
                            ((BillingClient) host.d).acknowledgePurchase(hCallback, params);
                        } else {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                    }
                }
                // Logged for every purchase, pending ones included.
                Log.i((String) host.a, "內購交易按下確定!!:" + json.optString("packageName"));
            }
        } else if (billingResult.responseCode == 7) {
            // Code 7 calls host.d() and reports onPurchaseComplete rather than an entitlement
            // grant.
            Log.i((String) host.a, "已經擁有該產品了!!");
            host.d();
            BillingCallbacks callbacks = (BillingCallbacks) host.j;
            if (callbacks != null) {
                callbacks.onPurchaseComplete();
            }
        } else if (billingResult.responseCode == 1) {
            // Code 1 and every unmatched code below both end in onPurchaseCanceled; only the log
            // line differs.
            Log.i((String) host.a, "內購交易取消!!");
            BillingCallbacks callbacks = (BillingCallbacks) host.j;
            if (callbacks != null) {
                callbacks.onPurchaseCanceled();
            }
        } else {
            Log.i((String) host.a, "內購交易未知錯誤!!:" + billingResult.responseCode);
            BillingCallbacks callbacks = (BillingCallbacks) host.j;
            if (callbacks != null) {
                callbacks.onPurchaseCanceled();
            }
        }
    }
}
