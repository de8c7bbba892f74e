/*
 * The main notebook screen. onCreate inflates the layout and queues message 1 to a handler backed
 * by UiMessageHandler with code 6. Seven MainInitTask runnables, indexed 0 to 6, are kept as
 * fields. The view fields start null and are assigned outside this class, which is why
 * setAllEnabled and updateAdVisibility check for null. Static helpers apply the palette colours,
 * hide the pop-up windows, and sync the sort picker and the toolbar's sort icon with saved
 * settings. onResume restarts the activity when two language values held by b_2 differ.
 */
package pgws.project.notebook.Main_Page.Controller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.b_2;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.mainpage.MainInitTask;

import app.messaging.UiMessageHandler;

import app.notebook.db.AppSettings;
import app.notebook.db.NoteLoader;

import callback.ResultCallback;

import com.google.android.gms.ads.AdView;
import app.notebook.ui.PatellaColors;

import java.text.SimpleDateFormat;

import pgws.project.notebook.Main_Page.View.Add_Windows;
import pgws.project.notebook.Main_Page.View.Delete_Button;
import pgws.project.notebook.Main_Page.View.MainTool_Scrollview;
import pgws.project.notebook.Main_Page.View.Main_Patella_Windows;
import pgws.project.notebook.Main_Page.View.Main_SortPicker;
import pgws.project.notebook.Main_Page.View.ShowData_GridView;
import pgws.project.notebook.Main_Page.View.Title;
import pgws.project.notebook.Main_Page.View.Welcome_Windows;
import pgws.project.notebook.Password_Page.View.my_PasswordWindows;
import pgws.project.notebook.R;
import pgws.project.notebook.View.mBuy_Windows;
import pgws.project.notebook.View.mImage;
import pgws.project.notebook.View.mToast;
import pgws.project.notebook.View.remind_Windows;

public class MainActivity extends AppCompatActivity {
    /**
     * Private mode, used when opening the sore_setting preferences in onResume.
     */
    public static final int DEFAULT_MODE = Context.MODE_PRIVATE;
    public NoteLoader noteLoader;
    public mToast toast;
    public FrameLayout toolFrame;
    public EditText searchInput;
    public ImageView searchBackIcon;
    public ImageView searchIcon;
    public Title titleBar; // 標題
    public ProgressBar progressBar; // 進度條
    public View dimOverlay; // 視窗背景
    public MainTool_Scrollview toolScrollView; //工具列
    public Add_Windows addWindows; //新增視窗
    public Main_SortPicker sortPicker;
    public ShowData_GridView dataGrid; //資料
    public Delete_Button deleteButton;
    public mBuy_Windows buyWindow;
    public Welcome_Windows welcomeWindow;
    public remind_Windows remindWindow;
    public my_PasswordWindows passwordWindow; // 密碼
    public Main_Patella_Windows patellaWindow; // 色碟視窗
    public AdView adView; // Google廣告
    public ConstraintLayout rootLayout; // 主Layout
    public LinearLayout searchFrame;
    public final String pageName = "MainPage";
    public final int delayMillis = 1500;
    public final Handler handler = new Handler(new UiMessageHandler(6, this));
    public final MainInitTask initStep0 = new MainInitTask(this, 0);
    public final MainInitTask initStep1 = new MainInitTask(this, 1);
    public final MainInitTask initStep2 = new MainInitTask(this, 2);
    public final MainInitTask initStep3 = new MainInitTask(this, 3);
    public final MainInitTask initStep4 = new MainInitTask(this, 4);
    public final MainInitTask initStep5 = new MainInitTask(this, 5);
    public final MainInitTask initStep6 = new MainInitTask(this, 6);
    public final ActivityResultLauncher<Intent> pageLauncher;

    public MainActivity() {
        //設置接收請求後的動作
        ActivityResultContracts.StartActivityForResult pageLauncherContract = new ActivityResultContracts.StartActivityForResult();
        // registerForActivityResult has to be called before the activity reaches STARTED, and the
        // constructor satisfies that. Results are handed to ResultCallback with code 10.
        pageLauncher = registerForActivityResult(pageLauncherContract, new ResultCallback(10, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);
        // Removing the window background means only the layout's own backgrounds are drawn.
        getWindow().setBackgroundDrawable(null);
        // The message is handled once onCreate has returned and the looper is free.
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * Sets the title, tool frame, add window and sort picker backgrounds from the PatellaColors
     * singleton. The grid colour comes from listBackgrounds at the 1-based saved patellaNumber
     * minus one, so palette 1 reads index 0. If that lookup throws, for example with patellaNumber
     * 0 giving index -1, the error is logged and the first palette's main background is used
     * instead.
     */
    public static void applyTheme(MainActivity activity) {
        activity.titleBar.setBackgroundResource(PatellaColors.getInstance(activity.getApplicationContext()).titleBackground());
        activity.toolFrame.setBackgroundResource(PatellaColors.getInstance(activity.getApplicationContext()).pageBackground());
        PatellaColors theme = PatellaColors.getInstance(activity.getApplicationContext());
        Context themeContext = theme.context;
        int patellaIndex = AppSettings.getInstance(themeContext).patellaNumber - 1;
        int color;
        try {
            color = ContextCompat.getColor(themeContext, theme.listBackgrounds[patellaIndex]);
        } catch (Exception e) {
            Log.e(theme.logTag, "\u6a19\u984c\u984f\u8272\u914d\u7f6e\u932f\u8aa4:" + e);
            color = ContextCompat.getColor(themeContext, R.color.Patella1_MainBackground);
        }
        activity.dataGrid.setBackgroundColor(color);
        activity.addWindows.setBackgroundResource(PatellaColors.getInstance(activity.getApplicationContext()).pageBackground());
        activity.sortPicker.setBackgroundResource(PatellaColors.getInstance(activity.getApplicationContext()).pageBackground());
    }

    @Override
    public final void attachBaseContext(Context newBase){
        super.attachBaseContext(b_2.getInstance(newBase).applyLanguage(newBase)); //調用語系刷新語系
    }

    /**
     * Closes the four pop-up windows and the dim overlay together. All five fields must already be
     * assigned.
     */
    public static void hideWindows(MainActivity activity) {
        activity.addWindows.setStatus(false);
        activity.sortPicker.setStatus(false);
        activity.patellaWindow.setStatus(false);
        activity.buyWindow.setStatus(false);
        activity.dimOverlay.setVisibility(View.GONE);
    }

    /**
     * Clears the frame on all four style images, then frames the one matching the saved sortStyle;
     * any value outside 1 to 4 falls back to style 1. For example, sortStyle 3 frames styleImage3
     * and, when the toolbar holds at least four items, sets item 3 to sort_style_3. The picker
     * then refreshes its frames and highlights the saved sortData option.
     */
    public static void updateSortPicker(MainActivity activity) {
        int sortStyle = AppSettings.getInstance(activity.getApplicationContext()).sortStyleNumber;
        int sortData = AppSettings.getInstance(activity.getApplicationContext()).sortDataNumber;

        MainTool_Scrollview toolScrollView = activity.toolScrollView;
        Main_SortPicker sortPicker = activity.sortPicker;

        sortPicker.styleImage1.setBackgroundResource(0);
        sortPicker.styleImage2.setBackgroundResource(0);
        sortPicker.styleImage3.setBackgroundResource(0);
        sortPicker.styleImage4.setBackgroundResource(0);

        int newResource;
        switch(sortStyle){
            case 1:
                sortPicker.styleImage1.setBackgroundResource(R.drawable.sortpicker_frame);
                newResource = R.drawable.sort_style_1;
                break;
            case 2:
                sortPicker.styleImage2.setBackgroundResource(R.drawable.sortpicker_frame);
                newResource = R.drawable.sort_style_2;
                break;
            case 3:
                sortPicker.styleImage3.setBackgroundResource(R.drawable.sortpicker_frame);
                newResource = R.drawable.sort_style_3;
                break;
            case 4:
                sortPicker.styleImage4.setBackgroundResource(R.drawable.sortpicker_frame);
                newResource = R.drawable.sort_style_4;
                break;
            default:
                sortPicker.styleImage1.setBackgroundResource(R.drawable.sortpicker_frame);
                newResource = R.drawable.sort_style_1;
                break;
        }
        if (toolScrollView.items.size() >= 4) ((mImage) toolScrollView.items.get(3)).setImageResource(newResource);
        activity.sortPicker.updateFrames();
        activity.sortPicker.highlightOption(sortData);
    }

    /**
     * After a purchase, the ad is detached from the root layout and its reference is nulled, so
     * later calls skip it. Every toolbar item tagged 6 is also taken out of the container. Only
     * the container's children change, not the items list, so the loop index stays valid while
     * views are removed. Without a purchase, an existing ad is just made visible.
     */
    public final void updateAdVisibility() {
        if (AppSettings.getInstance(this.getApplicationContext()).buyStatus) {
            if (adView != null) {
                rootLayout.removeView(adView);
                adView.setVisibility(View.GONE);
                adView = null;
            }

            if (toolScrollView != null) {
                for (int i = 0; i < toolScrollView.items.size(); i++) {
                    if ((int) ((mImage) toolScrollView.items.get(i)).getTag() == 6) {
                        toolScrollView.content.removeView((View) toolScrollView.items.get(i));
                    }
                }
            }
        } else {
            if (adView != null) adView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Each part is formatted from the same millisecond value in the default time zone, so the
     * parts agree with one another. The pattern "kk" gives hours 1 to 24, so midnight shows as 24.
     * The result reads yyyy/MM/dd, then three copies of the space string, then kk:mm:ss.
     */
    public final String getCurrentDateTime(){
        long currentTime = System.currentTimeMillis(); //單位毫秒
        String year = new SimpleDateFormat("yyyy").format(currentTime);
        String month = new SimpleDateFormat("MM").format(currentTime);
        String day = new SimpleDateFormat("dd").format(currentTime);
        String hour = new SimpleDateFormat("kk").format(currentTime);
        String minute = new SimpleDateFormat("mm").format(currentTime);
        String second = new SimpleDateFormat("ss").format(currentTime);

        String space = getResources().getString(R.string.space_0);
        return year + "/" + month + "/" + day + space + space + space + hour + ":" + minute + ":" + second ;
    }
    /**
     * Each view is skipped while still unassigned, so this is callable before initialization
     * finishes.
     */
    public final void setAllEnabled(boolean isEnabled){
        if (toolScrollView != null) toolScrollView.setEnable(isEnabled);
        if (addWindows != null) addWindows.setEnable(isEnabled);
        if (dataGrid != null) dataGrid.setEnable(isEnabled);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When b_2's d and f differ as strings, f takes d's value and is saved under
        // LanguageTagTamp. commit writes synchronously, so the value is stored before the restart.
        // The activity then finishes and relaunches with its own intent. Once the two values
        // match, later resumes do nothing here.
        if (!((String) b_2.getInstance(getApplicationContext()).d).equals((String) b_2.getInstance(getApplicationContext()).f)){
            b_2.getInstance(getApplicationContext()).f = (String) b_2.getInstance(getApplicationContext()).d;
            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("sore_setting", DEFAULT_MODE).edit();
            editor.putString("LanguageTagTamp", (String) b_2.getInstance(getApplicationContext()).f).commit();
            Intent intent = getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            finish();
            startActivity(intent);
        }
    }
}
