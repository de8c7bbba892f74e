/*
 * Performs one numbered step of main-page start-up on the activity it holds, and the steps rely on
 * each other. Step 0 binds welcomeWindow, which step 1 styles. Step 2 binds the other views and
 * creates the NoteLoader that step 3 wires up, and steps 3 to 5 use those views. Step 2 also
 * starts the ads SDK, unless the shared AdsSettingsManager has already started it. Step 3 opens
 * the notes database and attaches MainCallbacks listeners. Any other step number updates ad
 * visibility or loads an ad request, depending on buyStatus.
 */
package app.mainpage;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import listener.ViewTouchListener;

import com.google.android.gms.internal.ads.cl;
import com.google.android.gms.internal.ads.lf;
import com.google.android.gms.internal.ads.me;
import com.google.android.gms.internal.ads.sr;
import app.notebook.ui.PatellaColors;

import adsapi.RequestSettings;

import adslog.AdsLog;

import app.pageactions.PageRunnable;

import app.notebook.db.AppSettings;
import app.notebook.db.NoteDbHelper;
import app.notebook.db.NoteLoader;

import mobileads.AdsClientConfig;
import mobileads.AdsSettingsManager;
import mobileads.InitStatusListener;
import mobileads.InitTask;
import mobileads.RequestSettingsParcel;

import pgws.project.notebook.Main_Page.Controller.MainActivity;
import pgws.project.notebook.Main_Page.View.ShowData_GridView;
import pgws.project.notebook.R;

/**
 * Runs one step of the main page's start-up, chosen by the step number:
 * view binding, listeners, click handlers, UI state and ads.
 */
public final class MainInitTask implements Runnable {

    /**
     * The same task object is also handed to the listeners and runnables built in steps 2 to 4,
     * which reach the activity through it.
     */
    public final int step;
    public final MainActivity activity;

    public MainInitTask(MainActivity activity, int step) {
        this.step     = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0: {
                MainActivity activity = this.activity;
                activity.welcomeWindow = activity.findViewById(R.id.MainPage_WelcomeWindows);
                break;
            }
            case 1: {
                MainActivity activity = this.activity;
                activity.welcomeWindow.setBackgroundResource(PatellaColors.getInstance(activity.getApplicationContext()).pageBackground());
                break;
            }
            case 2: {
                MainActivity activity = this.activity;
                activity.titleBar = activity.findViewById(R.id.MainPage_Title);
                activity.toolFrame = activity.findViewById(R.id.Main_Tool_Frame);
                activity.toolScrollView = activity.findViewById(R.id.Main_Tool_Scrollview);
                activity.searchFrame = activity.findViewById(R.id.Main_Tool_SearchFrame);
                activity.searchBackIcon = activity.findViewById(R.id.Main_Tool_SearchFrame_Back);
                activity.searchInput = activity.findViewById(R.id.Main_Tool_SearchFrame_Content);
                activity.searchIcon = activity.findViewById(R.id.Main_Tool_SearchFrame_Search);
                activity.dataGrid = activity.findViewById(R.id.ShowData);
                activity.rootLayout = activity.findViewById(R.id.allframe);
                activity.dimOverlay = activity.findViewById(R.id.Effect_Gray);
                activity.deleteButton = activity.findViewById(R.id.deleteButton);
                activity.sortPicker = activity.findViewById(R.id.MainPage_SortPicker_Windows);
                activity.progressBar = activity.findViewById(R.id.MainPage_Loading);
                activity.addWindows = activity.findViewById(R.id.MainPage_AddWindows);
                activity.passwordWindow = activity.findViewById(R.id.MainPage_PasswordWindows);
                activity.patellaWindow = activity.findViewById(R.id.MainPage_Patella_Windows);
                activity.buyWindow = activity.findViewById(R.id.MainPage_buy_Windows);
                activity.remindWindow = activity.findViewById(R.id.MainPage_remindWindows);
                activity.adView = activity.findViewById(R.id.MainPage_Adview);
                activity.toast = activity.findViewById(R.id.MainPage_toast);

                ShowData_GridView grid = activity.dataGrid;
                grid.launcher = activity.pageLauncher;
                grid.setProgressBar(activity.progressBar);

                // A new loader is created on every run of step 2, and step 3 reads it, so step 2
                // must run first.
                activity.noteLoader = new NoteLoader(activity.getApplicationContext());
                activity.passwordWindow.post(new MainSetupRunnable(25, this));
                activity.passwordWindow.setBackgroundResource(PatellaColors.getInstance(activity.getApplicationContext()).passwordBackground());
                activity.remindWindow.setBackgroundEffect(activity.dimOverlay);
                activity.buyWindow.setBackgroundEffect(activity.dimOverlay);
                activity.buyWindow.setMainPage(activity);
                activity.buyWindow.setActivity(activity);
                Context context = activity.getApplicationContext();

                // Start the mobile ads SDK once; later callers only queue their listener.
                AdsInitListener initListener = new AdsInitListener();
                AdsSettingsManager manager = AdsSettingsManager.getInstance();
                boolean startInit = false;
                // The lock makes the check-and-mark atomic. A caller arriving while initialization
                // runs only queues its listener, and one arriving after it has finished calls
                // getStatus and queues nothing.
                synchronized (manager.listenerLock) {
                    if (manager.initializing) {
                        manager.pendingListeners.add(initListener);
                    } else if (!manager.initialized) {
                        manager.initializing = true;
                        manager.pendingListeners.add(initListener);
                        startInit = true;
                    } else {
                        manager.getStatus();
                    }
                }
                // Only the caller that set initializing gets here. This work runs outside
                // listenerLock, so other callers queuing listeners are not blocked by the service
                // connection.
                if (startInit) {
                    if (context == null) {
                        throw new IllegalArgumentException("Context cannot be null.");
                    }
                    // A RemoteException from connecting or registering is logged, not rethrown, so
                    // start-up continues and the thread choice below still runs.
                    synchronized (manager.serviceLock) {
                        try {
                            manager.connect(context);
                            manager.service.registerInitCallback(new InitStatusListener(manager));
                            manager.service.registerAdapterSource(new cl());
                            RequestSettings settings = manager.requestSettings;
                            // Request settings are sent only when at least one of the two tags
                            // differs from -1. A failure there is logged separately, so the rest
                            // of the setup is not abandoned.
                            if (settings.childDirectedTag != -1 || settings.underAgeTag != -1) {
                                try {
                                    manager.service.applyRequestSettings(new RequestSettingsParcel(settings));
                                } catch (RemoteException e) {
                                    AdsLog.warn("Unable to set request configuration parcel.", e);
                                }
                            }
                        } catch (RemoteException e) {
                            AdsLog.error("MobileAdsSettingManager initialization failed", e);
                        }
                        me.a(context);
                        // Chooses where initialization runs. If lf.a holds and the config flag
                        // keyed by me.g9 is set, an InitTask with 0 goes to sr.a. If instead lf.b
                        // and that flag hold, one with 1 goes to sr.b. Otherwise
                        // startInitialization runs on this thread.
                        if ((Boolean) lf.a.k() && (Boolean) AdsClientConfig.instance.flags.get(me.g9)) {
                            AdsLog.info("Initializing on bg thread");
                            sr.a.execute(new InitTask(manager, context, 0));
                        } else if ((Boolean) lf.b.k() && (Boolean) AdsClientConfig.instance.flags.get(me.g9)) {
                            sr.b.execute(new InitTask(manager, context, 1));
                        } else {
                            AdsLog.info("Initializing on calling thread");
                            manager.startInitialization(context);
                        }
                    }
                }
                Log.i(activity.pageName, "ini_value");
                break;
            }
            case 3: {
                MainActivity activity = this.activity;
                // Set before the database is opened, because the load below goes through
                // noteLoader.callbacks.
                activity.noteLoader.callbacks = new MainCallbacks(this);
                Context context = activity.noteLoader.context;
                NoteDbHelper helper = new NoteDbHelper(context);
                try {
                    // The handle is stored in a static field of NoteLoader, so every loader shares
                    // it. If opening throws, the error is logged, no notes are loaded and the
                    // listener wiring below still runs.
                    NoteLoader.database = helper.getWritableDatabase();
                    Log.i("MyData", "\u8cc7\u6599\u5eab\u958b\u555f");
                    MainCallbacks callbacks = activity.noteLoader.callbacks;
                    if (callbacks != null) {
                        callbacks.initTask.activity.noteLoader.loadNotes();
                    }
                } catch (Exception e) {
                    Log.i("MyData", "\u8cc7\u6599\u5eab\u958b\u555f\u5931\u6557");
                }
                ShowData_GridView grid = activity.dataGrid;
                // Each listener gets its own MainCallbacks, but all wrap this task and so act on
                // the same activity.
                grid.binding = new MainCallbacks(this);
                activity.passwordWindow.drawListener = new MainCallbacks(this);
                activity.patellaWindow.listener = new MainCallbacks(this);
                activity.toolScrollView.scrollListener = new MainCallbacks(this);
                grid.setOnTouchListener(new ViewTouchListener(3, this));
                activity.addWindows.callback = new MainCallbacks(this);
                activity.sortPicker.listener = new MainCallbacks(this);
                activity.adView.setAdListener(new PageRunnable(1, this));
                Log.i(activity.pageName, "ini_Listener");
                break;
            }
            case 4: {
                MainActivity activity = this.activity;
                // The second argument tells the listeners apart: 0 search back icon, 1 search
                // icon, 2 dim overlay, 3 delete.
                activity.searchBackIcon.setOnClickListener(new app.mainpage.MainClickListener(this, 0));
                activity.searchIcon.setOnClickListener(new app.mainpage.MainClickListener(this, 1));
                activity.dimOverlay.setOnClickListener(new app.mainpage.MainClickListener(this, 2));
                activity.deleteButton.setOnClickListener(new app.mainpage.MainClickListener(this, 3));
                Log.i(activity.pageName, "ini_Click");
                break;
            }
            case 5: {
                MainActivity activity = this.activity;
                activity.titleBar.setPaintColor(PatellaColors.getInstance(activity.getApplicationContext()).titleColor());
                // The title color is applied now, and a MainSetupRunnable is posted to run later
                // on the title bar's message queue.
                activity.titleBar.post(new MainSetupRunnable(26, this));
                MainActivity.applyTheme(activity);
                MainActivity.updateSortPicker(activity);
                this.activity.passwordWindow.showStoredLock();
                Log.i(this.activity.pageName, "ini_UI");
                break;
            }
            default: {
                MainActivity activity = this.activity;
                // With buyStatus set, the activity only updates ad visibility. Otherwise an
                // AdLoadRequest built from AdRequestConfig(19) is passed to the ad view.
                if (AppSettings.getInstance(activity.getApplicationContext()).buyStatus) {
                    activity.updateAdVisibility();
                } else {
                    adconfig.AdRequestConfig config = new adconfig.AdRequestConfig(19);
                    adrequest.AdLoadRequest request = new adrequest.AdLoadRequest(config);
                    activity.adView.a(request);
                }
                break;
            }
        }
    }
}
