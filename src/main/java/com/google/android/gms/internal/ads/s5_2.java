package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.util.Log;

import app.notebook.db.AppSettings;
import app.notebook.db.PurchaseUpdateListener;

import billing.BillingClient;
import billing.BillingResult;
import billing.BillingStateListener;
import billing.ProductDetailsResult;
import billing.PurchaseFlowParams;

/**
 * Purchase manager over the billing client: a log tag, c activity, d client, e the pro product's
 * details once queried, f_3/g/h/i product ids (remove ads, pro, two test products), j the page's
 * BillingCallbacks (set by the page).
 */
public final class s5_2 implements BillingStateListener {
    public final Object a = "BillingManager";
    public final Object c;
    public Object d;
    public Object e;
    public final Object f_3 = "remove_ads";
    public final Object g = "pro_version";
    public final Object h = "test01";
    public final Object i = "test02";
    public Object j;

    public s5_2(Activity activity) {
        this.c = activity;
    }

    /**
     * The value written after key (quotes included) in a purchase's JSON text, without its quotes.
     */
    public static String b(String json, String key) {
        int at = json.indexOf(key);
        if (at < 0) {
            throw new IllegalArgumentException("no " + key);
        }
        String rest = json.substring(json.indexOf(':', at + key.length()) + 1).trim();
        if (rest.startsWith("\"")) {
            return rest.substring(1, rest.indexOf('"', 1));
        }
        return rest.split("[,}]")[0].trim();
    }

    /** Makes a new client and connects it; purchases then end in PurchaseUpdateListener. */
    public final void c() {
        Log.i((String) a, "連接帳單服務");
        d = new BillingClient((Activity) c, new PurchaseUpdateListener(this));
        ((BillingClient) d).startConnection(this);
    }

    /** Records the purchase: sets and saves the purchase flag. */
    public final void d() {
        AppSettings settings = AppSettings.getInstance(((Activity) c).getApplicationContext());
        settings.buyStatus = true;
        settings.save();
    }

    /**
     * Starts buying the pro product once its details (e) have arrived; the flow ends in
     * PurchaseUpdateListener.
     */
    public final void f() {
        if (e != null) {
            ((BillingClient) d).launchBillingFlow((Activity) c, new PurchaseFlowParams((ProductDetailsResult) e));
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Log.i((String) a, "帳單服務連接結果:" + billingResult.responseCode);
    }
}
