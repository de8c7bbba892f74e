/*
 * A purchase panel view that inflates its layout and binds the product grid, the price text and
 * the loading spinner. setStatus(true) shows the dimming view and queues statusRunnable and
 * message 999 on the UI handler; setStatus(false) hides both. When product details arrive, the
 * spinner is hidden and the price shown. A completed purchase or a granted entitlement hides the
 * panel and asks each page that was set to update its ads.
 */
package pgws.project.notebook.View;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.s5_2;

import tasks.BitmapPostTask;

import app.ui.effects.ViewTask;

import app.notebook.db.BillingCallbacks;

import billing.BillingClient;
import billing.PriceAdapter;
import billing.ProductDetailsResult;
import billing.PurchaseFlowParams;

import app.messaging.UiMessageHandler;

import pgws.project.notebook.Main_Page.Controller.MainActivity;
import pgws.project.notebook.Password_Page.Controller.Password_Page_Activity;
import pgws.project.notebook.R;

/**
 * Purchase panel that shows the product list and the price, dimming the background view while it
 * is open. It is its purchase manager's callbacks: the price ends the loading, a purchase closes
 * it and removes the page's ads.
 */
public class mBuy_Windows extends FrameLayout implements BillingCallbacks{

    //大廳頁面連接
    public MainActivity mainPage;
    public Activity activity;
    /**
     * Both pages may be set; after a purchase, each one that is not null is told to update its ad
     * visibility.
     */
    public Password_Page_Activity passwordPage;
    public final Context context;

    //廣告
    public s5_2 billingHelper;
    public ProgressBar loadingBar;
    public TextView priceText;
    public GridView priceGrid;
    public View backgroundEffect;

    //handler
    public final Handler handler = new Handler(new UiMessageHandler(16,this));
    /**
     * Created once and posted again on every setStatus(true).
     */
    public final ViewTask statusRunnable;

    //標籤
    public final String logTag = "mBuy_Windows";
    /**
     * 建構函數
     */
    public mBuy_Windows(Context context, AttributeSet attrs){
        super(context, attrs);
        statusRunnable = new ViewTask(this, 1);
        this.context = context;
        this.activity = activity;
        inflate(getContext(),R.layout.buy_windows,this);
        priceGrid = findViewById(R.id.buyGridView);
        priceText = findViewById(R.id.buyPrice);
        loadingBar = findViewById(R.id.buyLoading);

    }

    /**
     * Static, so it takes the window as a parameter. A null price leaves the price text as it was,
     * and the text is still made visible.
     */
    public static void finishQuery(mBuy_Windows activity, String priceStr) {
        // 顯示設置購買狀態
        // ==================================================================
        String output = "商品購買介面讀取結束";
        Log.i(activity.logTag, output);
        activity.loadingBar.setVisibility(GONE);
        activity.priceText.setVisibility(VISIBLE);
        if (priceStr!=null) activity.priceText.setText(priceStr);
    }

    /**
     * Each call builds a new adapter through the private getBaseAdapter.
     */
    public static BaseAdapter adapterOf(mBuy_Windows windows) {
        return windows.getBaseAdapter();
    }

    /**
     * true sets the panel to INVISIBLE, not VISIBLE, and then queues the handler work. false hides
     * the panel and the dimming view with GONE, so they take no layout space.
     */
    public void setStatus(boolean bool){
        if (bool){
            this.setVisibility(INVISIBLE);
            if (backgroundEffect!=null){
                // Reset to fully opaque on every open, whatever alpha the dimming view was left at
                // before.
                backgroundEffect.setAlpha(1);
                backgroundEffect.setVisibility(VISIBLE);
            }
            handler.post(statusRunnable);
            // Sent after statusRunnable was posted, both for the current time, so the handler
            // processes message 999 after the runnable.
            Message msg = new Message();
            msg.what = 999;
            handler.sendMessage(msg);
            handler.post(null);
        }
        else {
            this.setVisibility(GONE);
            if (backgroundEffect!=null) backgroundEffect.setVisibility(GONE);
        }
    }

    /**
     * The two arrays are paired by index, so icon i goes with name i, and both need the same
     * length (four here).
     */
    private BaseAdapter getBaseAdapter(){
        int[] imageId = {
                R.drawable.home_in_9,
                R.drawable.add_money_1,
                R.drawable.home_in_7,
                R.drawable.bill_8_notice
        };
        String[] name = {
                getResources().getString(R.string.BillingPage_List1),
                getResources().getString(R.string.BillingPage_List2),
                getResources().getString(R.string.BillingPage_List3),
                getResources().getString(R.string.BillingPage_List4)
        };
        PriceAdapter listAdapter = new PriceAdapter(this,imageId,name);
        return listAdapter;
    }
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
    public void setActivity(Activity activity) {
        // The activity is not stored here; it is passed to a BitmapPostTask with code 8, which
        // runs later on the UI handler.
        handler.post( new BitmapPostTask(this, 8, activity));
    }
    /**
     * Must be called before setStatus for the background to dim; if it is null, setStatus skips
     * the dimming step.
     */
    public void setBackgroundEffect(View basicEffect){
        backgroundEffect = basicEffect;
    }
    public void setMainPage(MainActivity mainPage) {
        this.mainPage = mainPage;
    }
    public void setPasswordPage(Password_Page_Activity passwordPage) {
        this.passwordPage = passwordPage;
    }


    @Override
    public void onProductDetailsLoaded(ProductDetailsResult productDetailsResult) {
        // formattedPrice may be null; finishQuery then keeps the current text but still ends the
        // loading state.
        finishQuery(this, productDetailsResult.formattedPrice);
    }

    /**
     * Bought, or found already owned: the flag is saved by now, so the window closes and the
     * page drops its ads.
     */
    @Override
    public void onPurchaseComplete() {
        setStatus(false);
        if (mainPage != null) mainPage.updateAdVisibility();
        if (passwordPage != null) passwordPage.updateAdVisibility();
    }

    @Override
    public void onEntitlementGranted() {
        // An entitlement that was granted is treated the same as a completed purchase.
        onPurchaseComplete();
    }

    @Override
    public void onServiceDisconnected() {
    }

    @Override
    public void onAdRemoved() {
    }

    @Override
    public void launchBillingFlow(BillingClient billingClient, PurchaseFlowParams billingFlowParams) {
    }

    @Override
    public void onPurchaseRestored() {
    }

    @Override
    public void onPurchaseCanceled() {
    }

    @Override
    public void onPurchaseUnavailable() {
    }
}
