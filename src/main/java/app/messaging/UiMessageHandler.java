/*
 * Dispatches Handler messages for several UI views and a service supervisor, with the
 * constructor-supplied kind choosing which cast of target and which what codes apply. Most view
 * branches follow a staged pattern: a what 1 message re-sends itself while the view still measures
 * zero, a later stage posts the view's setup Runnables to its own handler, and a what 999 stage
 * finishes. Each stage is a separate message on the same Handler, so Runnables posted in one stage
 * are queued before the next stage's message, which keeps the setup order. Every branch returns
 * false except the supervisor's what 0 and 1 paths, which return true.
 */
package app.messaging;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import listener.GridItemClickListener;

import com.google.android.gms.internal.ads.s5_2;

import app.notebook.db.AppSettings;
import billing.BillingClient;
import app.notebook.db.ConnectionCallbackRunnable;
import app.notebook.db.PurchaseHistoryListener;
import app.mainpage.MainCallbacks;
import pgws.project.notebook.EditData_Page.View.EditData_Style_Windows;
import pgws.project.notebook.Main_Page.Controller.MainActivity;
import pgws.project.notebook.Main_Page.View.Add_Windows;
import pgws.project.notebook.Main_Page.View.MainTool_Scrollview;
import pgws.project.notebook.Main_Page.View.Main_Patella_Windows;
import pgws.project.notebook.Main_Page.View.Main_SortPicker;
import pgws.project.notebook.Main_Page.View.ShowData_GridView;
import pgws.project.notebook.Password_Page.View.DrawPassword;
import pgws.project.notebook.Password_Page.View.my_PasswordWindows;
import pgws.project.notebook.R;
import pgws.project.notebook.View.mBuy_Windows;
import sync.SyncHolder;
import notebook.ui.GridAdapter;
import notebook.ui.SortPickerClickListener;
import java.util.Objects;

/**
 * Handler callback shared by several views and the service supervisor;
 * {@link #kind} selects which target and message flow is handled.
 */
public final class UiMessageHandler implements Handler.Callback {

    /**
     * Picks the switch branch in handleMessage and so fixes the runtime type target must have; a
     * mismatched pair fails with ClassCastException on the first matching message, and a value
     * with no case, such as 2, just returns false.
     */
    public final int kind;
    /**
     * The object each branch casts and then mutates or reads; the handler keeps this reference and
     * does not copy it.
     */
    public final Object target;

    /**
     * Pairs a branch selector with its target without checking them, so keeping kind and target
     * type consistent is up to the caller.
     */
    public UiMessageHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 0, the supervisor branch, so only the what 0 and 1 paths below apply to this
     * target.
     */
    public UiMessageHandler(i0_2 supervisor) {
        this.kind = 0;
        this.target = supervisor;
    }

    /**
     * Under the Android Handler.Callback contract, returning false lets the Handler's own
     * handleMessage also receive the message, while true stops it there.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        switch (kind) {
            // Only what 0 is acted on; any other what returns false without touching the holder.
            case 1: {
                if (msg.what == 0) {
                    final SyncHolder h = (SyncHolder) target;
                    Objects.requireNonNull(msg.obj);
                    synchronized (h.lock) {
                        Objects.requireNonNull(h.value);
                        // this path always ends in a NullPointerException
                        throw null;
                    }
                }
                return false;
            }
            case 0: {
                // 0 unbinds idle service connections, 1 reports a bind timeout
                i0_2 svcSupervisor = (i0_2) target;
                switch (msg.what) {
                    case 0:
                        // The lookup, the state changes and the map removal all run while holding
                        // the monitor of svcSupervisor.a, so they happen as one step with respect
                        // to other code locking the same object.
                        synchronized (svcSupervisor.a) {
                            f0_2 key = (f0_2) msg.obj;
                            g0_2 state = (g0_2) svcSupervisor.a.get(key);
                            // The entry is removed only when the state exists and its a collection
                            // is empty; a missing key or a non-empty state leaves the map
                            // unchanged, and true is returned in every case.
                            if (state != null && state.a.isEmpty()) {
                                // When flag c is set, queued what 1 messages whose obj is that
                                // same object e are dropped from state.g.c before d.b is called,
                                // then c is cleared and b becomes 2.
                                if (state.c) {
                                    f0_2 c = state.e;
                                    state.g.c.removeMessages(1, c);
                                    i0_2 supervisor = state.g;
                                    supervisor.d.b(supervisor.b, state);
                                    state.c = false;
                                    state.b = 2;
                                }
                                svcSupervisor.a.remove(key);
                                return true;
                            }
                            return true;
                        }
                    case 1:
                        synchronized (svcSupervisor.a) {
                            f0_2 key = (f0_2) msg.obj;
                            g0_2 state = (g0_2) svcSupervisor.a.get(key);
                            // Only a state whose b equals 3 is acted on; another value or a
                            // missing key just returns true.
                            if (state != null && state.b == 3) {
                                // The new Exception is passed only so the log carries a stack
                                // trace; nothing is thrown.
                                Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback " + String.valueOf(key), new Exception());
                                ComponentName componentName = state.f;
                                // With no stored ComponentName, one is built from key.b and the
                                // class name "unknown", so onServiceDisconnected always receives a
                                // non-null name.
                                if (componentName == null) {
                                    String packageName = key.b;
                                    q4.a_2.m(packageName);
                                    componentName = new ComponentName(packageName, "unknown");
                                }
                                state.onServiceDisconnected(componentName);
                            }
                            return true;
                        }
                    default:
                        return false;
                }
            }
            // Waits while either dimension is zero, e.g. width 300 and height 0 re-sends what 1;
            // only a fully measured view gets resetTask posted.
            case 13:
                if (msg.what == 1) {
                    DrawPassword view = (DrawPassword) target;
                    if (view.getWidth() == 0 || view.getHeight() == 0) {
                        // The re-sent message has no delay, so the size check repeats each time
                        // the queue reaches it until layout gives the view a size.
                        Message delayMsg = new Message();
                        delayMsg.what = 1;
                        view.handler.sendMessage(delayMsg);
                    } else {
                        view.handler.post(view.resetTask);
                    }
                }
                return false;
            // What 1 turns the view into a single-column grid with no spacing or padding and a
            // fresh adapter, then hands off to what 2, which measures after that setup.
            case 7: {
                switch (msg.what) {
                    case 1:
                        Add_Windows add = (Add_Windows) target;
                        add.setNumColumns(1);
                        add.setHorizontalSpacing(0);
                        add.setVerticalSpacing(0);
                        add.setPadding(0, 0, 0, 0);
                        add.setAdapter(Add_Windows.createAdapter(add));

                        Message add1Msg = new Message();
                        add1Msg.what = 2;
                        add.handler.sendMessage(add1Msg);
                        break;
                    case 2:
                        Add_Windows add2Ref = (Add_Windows) target;
                        // The cap is 40% of the root view's height, truncated; e.g. a root height
                        // of 1920 gives maxHeight 768.
                        add2Ref.maxHeight = (int) (add2Ref.getRootView().getHeight() * 0.4);
                        add2Ref.currentHeight = add2Ref.getHeight();
                        Log.i(add2Ref.logTag, "最大高度:" + add2Ref.getRootView().getHeight() + "  目前高度:" + add2Ref.getHeight());
                        // Continuing the example, a current height of 800 meets the cap, so the
                        // layout height becomes 767, one pixel under it; a height of 700 is left
                        // as it is.
                        if (add2Ref.currentHeight >= add2Ref.maxHeight) {
                            Log.i(add2Ref.logTag, "超出高度 進行版面更新");
                            ViewGroup.LayoutParams params = add2Ref.getLayoutParams();
                            params.height = add2Ref.maxHeight - 1;
                            add2Ref.setLayoutParams(params);
                        }
                        // The view is hidden whether or not it was capped, and the what 999 sent
                        // next has no case in this branch, so it only falls through to return
                        // false.
                        add2Ref.setVisibility(View.GONE);
                        Message add2Msg = new Message();
                        add2Msg.what = 999;
                        add2Ref.handler.sendMessage(add2Msg);
                        break;
                }
                return false;
            }
            case 10:
                if (msg.what == 1) {
                    // Each control gets its own SortPickerClickListener with a distinct number
                    // from 0 to 12, so one listener class can tell the thirteen controls apart;
                    // text colors are applied after wiring.
                    Main_SortPicker picker = (Main_SortPicker) target;
                    picker.that.setOnClickListener(new SortPickerClickListener(picker, 6));
                    picker.styleImage1.setOnClickListener(new SortPickerClickListener(picker, 7));
                    picker.styleImage2.setOnClickListener(new SortPickerClickListener(picker, 8));
                    picker.styleImage3.setOnClickListener(new SortPickerClickListener(picker, 9));
                    picker.styleImage4.setOnClickListener(new SortPickerClickListener(picker, 10));
                    picker.modeView0.setOnClickListener(new SortPickerClickListener(picker, 11));
                    picker.modeView1.setOnClickListener(new SortPickerClickListener(picker, 12));
                    picker.modeView2.setOnClickListener(new SortPickerClickListener(picker, 0));
                    picker.orderText1.setOnClickListener(new SortPickerClickListener(picker, 1));
                    picker.orderText2.setOnClickListener(new SortPickerClickListener(picker, 2));
                    picker.orderText3.setOnClickListener(new SortPickerClickListener(picker, 3));
                    picker.orderText4.setOnClickListener(new SortPickerClickListener(picker, 4));
                    picker.orderText5.setOnClickListener(new SortPickerClickListener(picker, 5));
                    picker.applyTextColors();
                }
                return false;
            case 9: {
                switch (msg.what) {
                    case 1:
                        Main_Patella_Windows patella = (Main_Patella_Windows) target;
                        // Unlike the DrawPassword check, this waits only while both dimensions are
                        // zero; e.g. width 0 with height 500 already proceeds to what 2.
                        if (patella.getHeight() == 0 && patella.getWidth() == 0) {
                            Message msg1 = new Message();
                            msg1.what = 1;
                            patella.handler.sendMessage(msg1);
                        } else {
                            Message msg2 = new Message();
                            msg2.what = 2;
                            patella.handler.sendMessage(msg2);
                            Log.i(patella.logTag, "PatellaWindows 取得資料");
                        }
                        break;
                    case 2:
                        Main_Patella_Windows patella2 = (Main_Patella_Windows) target;
                        // The four tasks are posted in this order and run in it after this message
                        // returns.
                        patella2.handler.post(patella2.animationTask);
                        patella2.handler.post(patella2.gridTask);
                        patella2.handler.post(patella2.listenerTask);
                        patella2.handler.post(patella2.switchTask);
                        Log.i(patella2.logTag, "PatellaWindows 更新UI");
                        break;
                }
                return false;
            }
            case 11: {
                switch (msg.what) {
                    case 1:
                        ShowData_GridView showData = (ShowData_GridView) target;
                        // Same zero-size wait as DrawPassword, but routed through sendWhat; any
                        // zero dimension re-sends what 1, otherwise what 2 builds the grid.
                        if (showData.getHeight() == 0 || showData.getWidth() == 0) {
                            showData.sendWhat(1);
                        } else {
                            showData.sendWhat(2);
                        }
                        // queues an empty message
                        showData.handler.post(null);
                        break;
                    case 2:
                        ShowData_GridView showData2 = (ShowData_GridView) target;
                        final Handler contextHandler = showData2.handler;
                        // The stored sort style picks the layout: 2 gives two columns, 3 gives
                        // four, and any other value gives one column with no spacing or padding.
                        showData2.viewType = AppSettings.getInstance(showData2.context).sortStyleNumber;
                        showData2.gridWidth = showData2.getWidth();
                        showData2.gridHeight = showData2.getHeight();
                        Log.i(showData2.logTag, "展示資料準備中 資料數量:" + showData2.items.size());
                        switch (showData2.viewType) {
                            case 2:
                                showData2.setNumColumns(2);
                                // Spacing scales with the measured width; e.g. gridWidth 1000
                                // gives 60 horizontally, (int)(60 * 1.5) = 90 vertically, and 60
                                // padding on every side.
                                int horizontalSpacing = (int) (showData2.gridWidth * 0.06);
                                showData2.setHorizontalSpacing(horizontalSpacing); // items間距
                                showData2.setVerticalSpacing((int) (horizontalSpacing * 1.5)); // items間距
                                showData2.setPadding(horizontalSpacing, horizontalSpacing, horizontalSpacing, horizontalSpacing);
                                break;
                            case 3:
                                showData2.setNumColumns(4);
                                // Spacing here scales with height instead; e.g. gridHeight 1500
                                // gives 75 for vertical spacing and for top and bottom padding,
                                // while horizontal spacing works out to 0.
                                int intervalSize = (int) (showData2.gridHeight * 0.05);
                                showData2.setHorizontalSpacing((int) (showData2.gridWidth * 0.0)); // items間距
                                showData2.setVerticalSpacing(intervalSize); // items間距
                                showData2.setPadding(0, intervalSize, 0, intervalSize);
                                break;
                            default:
                                showData2.setNumColumns(1);
                                showData2.setHorizontalSpacing(0);
                                showData2.setVerticalSpacing(0);
                                showData2.setPadding(0, 0, 0, 0);
                                break;
                        }

                        // The adapter is built over the same items list whose size was just
                        // logged, so the count in the log matches what the grid shows.
                        showData2.setAdapter(new GridAdapter(showData2, showData2.items, 0));

                        showData2.setOnItemClickListener(new GridItemClickListener(5, showData2));

                        Log.i(showData2.logTag, "展示資料完成");
                        contextHandler.post(null);
                        // What 999 is sent only after the adapter and click listener are set, so
                        // the progress bar is hidden once the grid is ready.
                        showData2.sendWhat(999);
                        showData2.handler.post(null);
                        break;
                    case 999:
                        ShowData_GridView showData3 = (ShowData_GridView) target;
                        // When binding is null nothing is hidden; otherwise the progress bar is
                        // reached through initTask's activity.
                        MainCallbacks callbacks = showData3.binding;
                        if (callbacks != null)
                            callbacks.initTask.activity.progressBar.setVisibility(View.GONE);
                        break;
                }
                return false;
            }
            case 16:
                // Only what 999 starts the purchase screen: it shows the loading bar, hides the
                // price text and redraws the price grid before any billing query.
                if (msg.what == 999) {
                    mBuy_Windows buy = (mBuy_Windows) target;
                    Log.i(buy.logTag, "商品購買介面開始讀取");
                    buy.loadingBar.setVisibility(View.VISIBLE);
                    buy.priceText.setVisibility(View.GONE);
                    buy.setVisibility(View.VISIBLE);
                    buy.priceGrid.invalidateViews();

                    s5_2 helper = buy.billingHelper;
                    // The helper's c, a and d are read through casts as the Activity, the log tag
                    // and the BillingClient used below; a null activity is only logged here and
                    // stops the query later.
                    Activity activity = (Activity) helper.c;
                    Object tag = helper.a;
                    if (activity == null) {
                        Log.i((String) tag, "無Activity");
                    }
                    // reconnect when there is no client or it is disconnected (0) or closed (3)
                    BillingClient client = (BillingClient) helper.d;
                    if (client == null || client.getConnectionState() == 0 || ((BillingClient) helper.d).getConnectionState() == 3) {
                        helper.c();
                    }
                    // The history query runs only with an activity present and a client whose
                    // getConnectionState() is 1 or 2. helper.d is read again after any helper.c() call above.
                    if (activity != null) {
                        BillingClient current = (BillingClient) helper.d;
                        if (current != null && (current.getConnectionState() == 1 || ((BillingClient) helper.d).getConnectionState() == 2)) {
                            Log.i((String) tag, " 開始進行內購檢查 -> 歷史紀錄尋找 ");
                            // The ConnectionCallbackRunnable is handed to the UI thread, then a
                            // history query with type "inapp" is started with a
                            // PurchaseHistoryListener; returning right after it skips the failure
                            // logs below.
                            activity.runOnUiThread(new ConnectionCallbackRunnable(helper, 0));
                            BillingClient queryClient = (BillingClient) helper.d;
                            g3.d_2 historyParams = new g3.d_2();
                            historyParams.a = "inapp";
                            queryClient.f(new d2.m_2(historyParams), new PurchaseHistoryListener(helper));
                            return false;
                        }
                    }
                    // Reached when the activity is null, the client is null, or its state is
                    // neither 1 nor 2; the lines below log which of these held.
                    String logTag = (String) tag;
                    Log.i(logTag, "無法取得購買資訊");
                    Log.i(logTag, "activity == null? " + (activity == null));
                    Log.i(logTag, "billingClient == null? " + ((BillingClient) helper.d == null));
                    // The connection state is logged only for a non-null client, so this
                    // diagnostic path itself cannot dereference null.
                    if ((BillingClient) helper.d != null) {
                        Log.i(logTag, "billingClient connState = " + ((BillingClient) helper.d).getConnectionState());
                    }
                }
                return false;
            case 4:
                switch (msg.what) {
                    case 1:
                        EditData_Style_Windows dataStyle = (EditData_Style_Windows) target;
                        // Same pattern as the grid view: any zero dimension re-sends what 1,
                        // otherwise what 2 runs the setup.
                        if (dataStyle.getHeight() == 0 || dataStyle.getWidth() == 0) {
                            dataStyle.sendMessageWhat(1);
                        } else {
                            dataStyle.sendMessageWhat(2);
                        }
                        // obtainMessage() with no arguments leaves what at 0, which no case in
                        // this branch matches, so it only falls through to return false.
                        Message delayMsg = dataStyle.handler.obtainMessage();
                        dataStyle.handler.sendMessage(delayMsg);
                        break;
                    case 2:
                        EditData_Style_Windows dataStyle2 = (EditData_Style_Windows) target;
                        dataStyle2.handler.post(dataStyle2.gridLayoutTask);
                        dataStyle2.handler.post(dataStyle2.itemClickTask);

                        // The two tasks are posted before the what 999 message is sent.
                        dataStyle2.sendMessageWhat(999);
                        // Same as above: a what 0 message with no case here.
                        Message delayMsg2 = dataStyle2.handler.obtainMessage();
                        dataStyle2.handler.sendMessage(delayMsg2);
                        break;
                }
                return false;
            case 8: {
                MainTool_Scrollview scrollView = (MainTool_Scrollview) target;
                switch (msg.what) {
                    case 1:
                        // Both dimensions must be zero to keep waiting, as in the patella window;
                        // one nonzero side is enough to start at step 2.
                        if (scrollView.getWidth() == 0 && scrollView.getHeight() == 0) {
                            Message delayMsg = scrollView.handler.obtainMessage();
                            delayMsg.what = 1;
                            scrollView.handler.sendMessage(delayMsg);
                        } else {
                            Message delayMsg = scrollView.handler.obtainMessage();
                            delayMsg.what = 2;
                            scrollView.handler.sendMessage(delayMsg);
                        }
                        break;
                    case 2: {
                        // Each step 2, 3 and 4 is its own message, so the container, icons and
                        // done tasks are posted in that order, one message apart.
                        scrollView.handler.post(scrollView.containerTask);
                        Message next = new Message();
                        next.what = 3;
                        scrollView.handler.sendMessage(next);
                        break;
                    }
                    case 3: {
                        scrollView.handler.post(scrollView.iconsTask);
                        Message next = new Message();
                        next.what = 4;
                        scrollView.handler.sendMessage(next);
                        break;
                    }
                    case 4:
                        // The last stage posts doneTask and sends no further message, ending the
                        // chain.
                        scrollView.handler.post(scrollView.doneTask);
                        break;
                }
                return false;
            }
            case 14:
                // Only what 999 marks the remind window active and sets its text from the string
                // resource.
                if (msg.what == 999) {
                    my_PasswordWindows pw = (my_PasswordWindows) target;
                    pw.remindWindows.setStatus(true);
                    pw.remindWindows.setText(pw.getResources().getString(R.string.InputPasswordPage_Protection2));
                }
                return false;
            case 6: {
                // Startup runs as a chain: what 1, then 2, then 101, then 102, and only without a
                // live password, 999.
                MainActivity mainAct = (MainActivity) target;
                switch (msg.what) {
                    case 1:
                        mainAct.handler.post(mainAct.initStep0);
                        mainAct.handler.post(mainAct.initStep1);
                        Message delayMsg = new Message();
                        delayMsg.what = 2;
                        // A zero delay still queues this message after the two steps just posted,
                        // so initStep0 and initStep1 run before stage 2.
                        mainAct.handler.sendMessageDelayed(delayMsg, 0);
                        mainAct.handler.post(null);
                        Log.i(mainAct.pageName, "取得welcome資料");
                        break;
                    case 2:
                        mainAct.handler.post(mainAct.initStep2);
                        mainAct.handler.post(mainAct.initStep3);
                        mainAct.handler.post(mainAct.initStep4);
                        mainAct.handler.post(mainAct.initStep5);
                        mainAct.handler.post(mainAct.initStep6);
                        Message delayMsg2 = new Message();
                        delayMsg2.what = 101;
                        // Likewise, initStep2 through initStep6 run before what 101 is handled.
                        mainAct.handler.sendMessageDelayed(delayMsg2, 0);
                        mainAct.handler.post(null);
                        Log.i(mainAct.pageName, "更新並展示welcomeUI");
                        break;
                    case 101:
                        // What 101 shows only the welcome window and schedules 102 after
                        // delayMillis.
                        mainAct.titleBar.setVisibility(View.INVISIBLE);
                        mainAct.toolFrame.setVisibility(View.INVISIBLE);
                        mainAct.dataGrid.setVisibility(View.INVISIBLE);
                        mainAct.welcomeWindow.setVisibility(View.VISIBLE);
                        mainAct.passwordWindow.setVisibility(View.INVISIBLE);
                        Message delayMsg3 = new Message();
                        delayMsg3.what = 102;
                        mainAct.handler.sendMessageDelayed(delayMsg3, mainAct.delayMillis);
                        mainAct.handler.post(null);
                        Log.i(mainAct.pageName, "更新101");
                        break;
                    case 102: {
                        my_PasswordWindows pw = mainAct.passwordWindow;
                        // With a live password the welcome is swapped for the password window and
                        // no 999 is sent here; without one, 999 follows after another delayMillis,
                        // so with delayMillis 1000 the main screen appears about 2000 ms after
                        // 101.
                        if (pw.getPasswordAlive()) {
                            // 切換Welcome畫面
                            mainAct.welcomeWindow.setVisibility(View.GONE);
                            // a four-character text password takes precedence over a drawn one
                            if (!AppSettings.getInstance(pw.getContext()).password.equals("")
                                    && AppSettings.getInstance(pw.getContext()).password.length() == 4) {
                                pw.setInputTextMode(0);
                            } else if (!AppSettings.getInstance(pw.getContext()).drawPassword.equals("")) {
                                pw.setInputDrawMode(0);
                            }
                            mainAct.passwordWindow.setVisibility(View.VISIBLE);
                        } else {
                            mainAct.passwordWindow.setVisibility(View.GONE);
                            Message delayMsg4 = new Message();
                            delayMsg4.what = 999;
                            mainAct.handler.sendMessageDelayed(delayMsg4, mainAct.delayMillis);
                        }
                        Log.i(mainAct.pageName, "更新102");
                        break;
                    }
                    case 999:
                        // What 999 restores the title bar, tools and data grid and hides both the
                        // welcome and password windows.
                        mainAct.titleBar.setVisibility(View.VISIBLE);
                        mainAct.toolFrame.setVisibility(View.VISIBLE);
                        mainAct.dataGrid.setVisibility(View.VISIBLE);
                        mainAct.welcomeWindow.setVisibility(View.GONE);
                        mainAct.passwordWindow.setVisibility(View.GONE);
                        Log.i(mainAct.pageName, "更新999");
                        break;
                }
                return false;
            }
        }
        // Reached only for a kind with no case above, which handles nothing and returns false.
        return false;
    }
}
