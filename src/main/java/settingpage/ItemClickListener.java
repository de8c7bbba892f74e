/*
 * Handles taps in the settings page's list for kind 1; other kinds do nothing. The activity's
 * selectedIndex tells which list is showing, so the same listener serves both the settings rows
 * and the language rows that replace them. Choosing a language writes it to the sore_setting
 * preferences and recreates the activity. The other rows start a purchase-history query once the
 * billing connection is up.
 */
package settingpage;

import android.content.Context;
import android.support.v4.media.b_2;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.internal.ads.s5_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import billing.BillingClient;

import app.notebook.db.ConnectionCallbackRunnable;
import app.notebook.db.PurchaseHistoryListener;

import notebook.ui.GridAdapter;

import pgws.project.notebook.Setting_Page.Controller.SettingPageActivity;

/**
 * Kind 1 handles the settings list. With selectedIndex 0 the list shows the page's items: the
 * language item opens the language list (selectedIndex 1), the other two run the purchase check.
 * A pick in the language list stores it and restarts the page in that language.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final SettingPageActivity activity;
    public final int kind;

    public ItemClickListener(SettingPageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1:
                b_2 language = b_2.getInstance(activity.getApplicationContext());
                // position indexes both language.h and language.g, so those two arrays must have
                // the same length and order.
                if (activity.selectedIndex == 1) {
                    // 儲存語系:"zh-tw" 存成 LanguageTag "zh"、LanguageCountryTag "TW"
                    String[] tag = ((String[]) language.h)[position].split("-");
                    // A tag without a hyphen, such as "en", stores an empty country tag. commit
                    // writes synchronously, so the values are stored before recreate rebuilds the
                    // page.
                    activity.getApplicationContext().getSharedPreferences("sore_setting", Context.MODE_PRIVATE).edit()
                            .putString("Language", ((String[]) language.g)[position])
                            .putString("LanguageTag", tag[0])
                            .putString("LanguageCountryTag", tag.length > 1 ? tag[1].toUpperCase(Locale.ROOT) : "")
                            .commit();
                    activity.recreate();
                } else if (position == 0) {
                    // selectedIndex is set before the adapter is swapped, so the next tap is read
                    // as a language pick.
                    activity.selectedIndex = 1;
                    activity.settingsGrid.setAdapter(new GridAdapter(activity, new ArrayList<>(Arrays.asList((String[]) language.g)), 1));
                } else {
                    // 內購檢查:未連線先連線，再查歷史紀錄
                    s5_2 helper = activity.interstitial;
                    BillingClient client = (BillingClient) helper.d;
                    // With no client, or with connection state 0 or 3, helper.c() is called first.
                    // helper.d is read again afterwards, so the query uses any client that call
                    // has set.
                    if (client == null || client.getConnectionState() == 0 || client.getConnectionState() == 3) {
                        helper.c();
                    }
                    client = (BillingClient) helper.d;
                    // The query runs only while the state is 1 or 2; otherwise this tap ends here.
                    // It asks for the "inapp" type and sends the results to a
                    // PurchaseHistoryListener built on the same helper.
                    if (client != null && (client.getConnectionState() == 1 || client.getConnectionState() == 2)) {
                        activity.runOnUiThread(new ConnectionCallbackRunnable(helper, 0));
                        g3.d_2 historyParams = new g3.d_2();
                        historyParams.a = "inapp";
                        client.f(new d2.m_2(historyParams), new PurchaseHistoryListener(helper));
                    }
                }
                break;
            default:
                break;
        }
    }
}
