/*
 * Tests the main page's buy window. With the default client, opening tool 6 shows a loading bar
 * and then the price list and price. Choosing the first row there leaves the app unpaid, keeps the
 * ad and leaves sort style 4 refused. With a PaidClient placed in helper.d, launching the flow
 * reports a purchase straight to its PurchaseUpdateListener. The flag is then saved, the ad
 * removed, the window hidden and style 4 allowed.
 */
package pgws.project.notebook.Main_Page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import billing.BillingClient;
import billing.BillingResult;
import billing.PurchaseFlowParams;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.s5_2;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notebook.db.AppSettings;
import app.notebook.db.PurchaseUpdateListener;
import pgws.project.notebook.Main_Page.Controller.MainActivity;
import pgws.project.notebook.R;
import pgws.project.notebook.View.mBuy_Windows;

/** The buy window (tool 6) over the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BuyWindowTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        MainPages.reset();
        activity = MainPages.start();
    }

    /** A client whose purchase flow ends paid: it exists only here, in the tests. */
    static final class PaidClient extends BillingClient {
        /**
         * The same listener handed to super, kept so launchBillingFlow can report to it.
         */
        final PurchaseUpdateListener listener;

        PaidClient(s5_2 helper) {
            // Creating the listener in this chained call lets one instance go both to super and to
            // the field.
            this(helper, new PurchaseUpdateListener(helper));
        }

        private PaidClient(s5_2 helper, PurchaseUpdateListener listener) {
            super((Activity) helper.c, listener);
            this.listener = listener;
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, PurchaseFlowParams params) {
            // The purchase carries the requested product id, purchaseState 0 and acknowledged
            // false, and it is reported with response code 0.
            listener.onPurchaseUpdate(new BillingResult(0), Collections.singletonList(new Purchase("{\"productId\":\""
                    + params.details.productId + "\",\"purchaseState\":0,\"purchaseToken\":\"t\",\"acknowledged\":false}")));
            return new BillingResult(0);
        }
    }

    private static boolean savedFlag() {
        // Reads the stored flag, with false when it has never been written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sore_setting", 0).getBoolean("buy_status", false);
    }

    private mBuy_Windows buyPro() {
        mBuy_Windows window = activity.buyWindow;
        // Clicks the first price row at position 0.
        window.priceGrid.performItemClick(window.priceGrid.getChildAt(0), 0, 0);
        MainPages.run(300);
        return window;
    }

    @Test
    public void showsBenefitsLoadingThenPriceAndBuyingStaysUnpaid() {
        ((View) activity.toolScrollView.items.get(6)).performClick();
        // Running exactly two queued tasks stops while the window is still loading, before the
        // price arrives.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        mBuy_Windows window = activity.buyWindow;
        assertEquals(View.VISIBLE, window.loadingBar.getVisibility());
        assertEquals(View.GONE, window.priceText.getVisibility());

        MainPages.run(500);
        ListAdapter rows = window.priceGrid.getAdapter();
        // Four rows, from BillingPage_List1 to BillingPage_List4.
        assertEquals(4, rows.getCount());
        assertEquals(activity.getString(R.string.BillingPage_List1), rows.getItem(0));
        assertEquals(activity.getString(R.string.BillingPage_List4), rows.getItem(3));
        assertEquals(View.GONE, window.loadingBar.getVisibility());
        assertEquals(BillingClient.PRICE, window.priceText.getText().toString());

        buyPro();
        // The default flow leaves both the in-memory status and the stored flag false.
        assertFalse(AppSettings.getInstance(activity).buyStatus);
        assertFalse(savedFlag());
        assertNotNull(activity.adView);
        activity.sortPicker.styleImage4.performClick();
        // The sort style stays 1 because style 4 is not allowed while unpaid.
        assertEquals(1, AppSettings.getInstance(activity).sortStyleNumber);
    }

    @Test
    public void paidPurchaseSavesTheFlagRemovesTheAdAndOpensStyle4() {
        // Opens the buy window first, so buyWindow and its billingHelper exist before the swap.
        NotesTest.tool(activity, 6);
        s5_2 helper = activity.buyWindow.billingHelper;
        // Swapped in before buying, so the purchase flow goes through PaidClient.
        helper.d = new PaidClient(helper);
        mBuy_Windows window = buyPro();

        assertTrue(savedFlag());
        assertNull(activity.adView);
        assertEquals(View.GONE, window.getVisibility());
        activity.sortPicker.styleImage4.performClick();
        // Once paid, choosing style 4 is accepted.
        assertEquals(4, AppSettings.getInstance(activity).sortStyleNumber);
    }
}
