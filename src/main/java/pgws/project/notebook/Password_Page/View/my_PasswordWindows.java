/*
 * A password entry panel that lets the user unlock with a stored four-digit code or a drawn
 * pattern, or enter a new one. All ten digit keys, the clear key and the back key share one click
 * listener and are told apart by their view tags, and the typed code is shown as four masked
 * boxes. showStoredLock picks the mode from the saved settings, with the numeric code taking
 * precedence. setInputTextMode and setInputDrawMode reset the input state and load the saved value
 * to compare against (mode 0), or clear it for a new password (mode 1). Setup steps and mode
 * switches are posted to the UI handler as numbered PasswordWindowTask steps, and in any mode
 * other than 1 a background thread runs the shared workerTask if none is already running.
 */
package pgws.project.notebook.Password_Page.View;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.messaging.UiMessageHandler;
import app.notebook.db.AppSettings;
import app.ui.effects.PasswordCallback;
import app.ui.effects.PasswordWindowTask;

import f.NumberChangeListener;
import f.ViewClickListener;

import pgws.project.notebook.R;
import pgws.project.notebook.View.remind_Windows;

public class my_PasswordWindows extends FrameLayout {

    //顯示密碼
    public TextView showBox1,showBox2,showBox3,showBox4;

    //數字按鈕、重設、上一頁按鈕
    public TextView digitButton0,digitButton1,digitButton8,digitButton7,digitButton2,digitButton3,
            digitButton9,digitButton6,digitButton5,digitButton4;
    public ImageView clearButton,backButton;

    //標題
    public TextView titleText;

    //密碼輸入窗
    public LinearLayout inputTextLayout;

    //圖形解鎖繪圖
    public pgws.project.notebook.Password_Page.View.DrawPassword drawPassword;

    //解鎖說明
    public ImageView remindIcon;
    public remind_Windows remindWindows;

    //背景特效
    public View grayEffect;

    //原來的密碼
    public String savedPassword="";

    //輸入中的模式、輸入密碼
    //inputMode: 0=密碼開啟、1=輸入新密碼
    public int inputMode=0;
    /**
     * Cleared on every mode switch; updateDisplay reads only its length, so a length of 0 to 4
     * maps to how many boxes are filled.
     */
    public String enteredDigits="";

    /**
     * Reset together with enteredDigits on every mode switch.
     */
    public String pendingInput = "";
    public final int timeoutMillis = 1296000;/*存活時間*/
    public final String logTag = "my_PasswordWindows";/*標籤*/
    /**
     * One runnable shared by every worker thread started in mode 0, so all of them act on the same
     * state of this view.
     */
    public final PasswordWindowTask workerTask ;
    /**
     * Starts as a Thread that was never started, so isAlive() is false and the first mode-0 switch
     * creates and starts a real worker.
     */
    public Thread worker;
    /**
     * Uses the looper of the thread that builds the view, so posted tasks run on the UI thread in
     * the order they were posted.
     */
    public final Handler handler = new Handler(new UiMessageHandler(14, this));

    public PasswordCallback drawListener ;


    public my_PasswordWindows(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewClickListener listener = new ViewClickListener(4, this);
        PasswordWindowTask task2 = new PasswordWindowTask(this, 2);
        PasswordWindowTask task3 = new PasswordWindowTask(this, 3);
        PasswordWindowTask task4 = new PasswordWindowTask(this, 4);
        worker = new Thread();
        workerTask = new PasswordWindowTask(this,5);
        // The layout must be inflated before any findViewById below, or every lookup would return
        // null.
        inflate(getContext(),R.layout.input_password_windows,this);

        //設定標題
        titleText = findViewById(R.id.InputPassword_Title);

        //連結xml
        showBox1 = findViewById(R.id.InputPassword_Show1);
        showBox2 = findViewById(R.id.InputPassword_Show2);
        showBox3 = findViewById(R.id.InputPassword_Show3);
        showBox4 = findViewById(R.id.InputPassword_Show4);
        digitButton0 = findViewById(R.id.InputPassword_0);
        digitButton1 = findViewById(R.id.InputPassword_1);
        digitButton2 = findViewById(R.id.InputPassword_2);
        digitButton3 = findViewById(R.id.InputPassword_3);
        digitButton4 = findViewById(R.id.InputPassword_4);
        digitButton5 = findViewById(R.id.InputPassword_5);
        digitButton6 = findViewById(R.id.InputPassword_6);
        digitButton7 = findViewById(R.id.InputPassword_7);
        digitButton8 = findViewById(R.id.InputPassword_8);
        digitButton9 = findViewById(R.id.InputPassword_9);
        clearButton = findViewById(R.id.InputPassword_Clear);
        backButton = findViewById(R.id.InputPassword_Sub);
        drawPassword = findViewById(R.id.inputDraw);
        inputTextLayout = findViewById(R.id.inputText);
        remindIcon = findViewById(R.id.InputPassword_remind);
        remindWindows = findViewById(R.id.InputPassword_remindWindows);
        grayEffect = findViewById(R.id.InputPassword_EffectGray);

        //浮現式窗戶
        remindWindows.setBackgroundEffect(grayEffect);

        //給定數字
        digitButton0.setTag(0);
        digitButton1.setTag(1);
        digitButton2.setTag(2);
        digitButton3.setTag(3);
        digitButton4.setTag(4);
        digitButton5.setTag(5);
        digitButton6.setTag(6);
        digitButton7.setTag(7);
        digitButton8.setTag(8);
        digitButton9.setTag(9);
        // -1 and -999 lie outside 0 to 9, so the shared listener can tell clear and back apart
        // from the digit keys.
        clearButton.setTag(-1);
        backButton.setTag(-999);

        //監聽
        digitButton0.setOnClickListener(listener);
        digitButton1.setOnClickListener(listener);
        digitButton2.setOnClickListener(listener);
        digitButton3.setOnClickListener(listener);
        digitButton4.setOnClickListener(listener);
        digitButton5.setOnClickListener(listener);
        digitButton6.setOnClickListener(listener);
        digitButton7.setOnClickListener(listener);
        digitButton8.setOnClickListener(listener);
        digitButton9.setOnClickListener(listener);
        clearButton.setOnClickListener(listener);
        backButton.setOnClickListener(listener);
        remindWindows.owner = new NumberChangeListener(23, this);

        // This starting state is the same as the empty case of updateDisplay: no stars, and the
        // stroke outline on the first box.
        showBox1.setText("");
        showBox2.setText("");
        showBox3.setText("");
        showBox4.setText("");
        showBox1.setBackgroundResource(R.drawable.ui_show_password_background_stroke);
        showBox2.setBackgroundResource(R.drawable.ui_show_password_background);
        showBox3.setBackgroundResource(R.drawable.ui_show_password_background);
        showBox4.setBackgroundResource(R.drawable.ui_show_password_background);
        // Posted rather than called, so steps 2, 3 and 4 run in that order only after the
        // constructor has returned and the view is fully built.
        handler.post(task2);
        handler.post(task3);
        handler.post(task4);
    }
    /**
     * The stroke background marks the slot that the next digit will fill. For example, "37"
     * (length 2) gives '*' in boxes 1 and 2 and the stroke on box 3. At length 4 and above, all
     * four boxes show '*' and none has a stroke.
     */
    public final void updateDisplay(){
        if (enteredDigits.length()==1){
            showBox1.setText("*");
            showBox2.setText("");
            showBox3.setText("");
            showBox4.setText("");
            showBox1.setBackgroundResource(R.drawable.ui_show_password_background);
            showBox2.setBackgroundResource(R.drawable.ui_show_password_background_stroke);
            showBox3.setBackgroundResource(R.drawable.ui_show_password_background);
            showBox4.setBackgroundResource(R.drawable.ui_show_password_background);
        }
        else if (enteredDigits.length()==2) {
            showBox1.setText("*");
            showBox2.setText("*");
            showBox3.setText("");
            showBox4.setText("");
            showBox1.setBackgroundResource(R.drawable.ui_show_password_background);
            showBox2.setBackgroundResource(R.drawable.ui_show_password_background);
            showBox3.setBackgroundResource(R.drawable.ui_show_password_background_stroke);
            showBox4.setBackgroundResource(R.drawable.ui_show_password_background);
        }
        else if (enteredDigits.length()==3){
            showBox1.setText("*");
            showBox2.setText("*");
            showBox3.setText("*");
            showBox4.setText("");
            showBox1.setBackgroundResource(R.drawable.ui_show_password_background);
            showBox2.setBackgroundResource(R.drawable.ui_show_password_background);
            showBox3.setBackgroundResource(R.drawable.ui_show_password_background);
            showBox4.setBackgroundResource(R.drawable.ui_show_password_background_stroke);
        }
        else if (enteredDigits.length()>=4){
            showBox1.setText("*");
            showBox2.setText("*");
            showBox3.setText("*");
            showBox4.setText("*");
            showBox1.setBackgroundResource(R.drawable.ui_show_password_background);
            showBox2.setBackgroundResource(R.drawable.ui_show_password_background);
            showBox3.setBackgroundResource(R.drawable.ui_show_password_background);
            showBox4.setBackgroundResource(R.drawable.ui_show_password_background);
        }
        else {
            showBox1.setText("");
            showBox2.setText("");
            showBox3.setText("");
            showBox4.setText("");
            showBox1.setBackgroundResource(R.drawable.ui_show_password_background_stroke);
            showBox2.setBackgroundResource(R.drawable.ui_show_password_background);
            showBox3.setBackgroundResource(R.drawable.ui_show_password_background);
            showBox4.setBackgroundResource(R.drawable.ui_show_password_background);
        }

        //只記錄長度，不記錄密碼內容
        String msg = "輸入密碼:"+enteredDigits.length();
        Log.i(logTag,msg);

    }

    /**
     * A numeric code counts only when it is exactly four characters long. A code of another length
     * falls through to the pattern check, and if no pattern is saved either, the result is false.
     */
    public boolean getPasswordAlive(){
        //有設置開啟的密碼
        if (!AppSettings.getInstance(getContext()).password.equals("")
                && AppSettings.getInstance(getContext()).password.length()==4){
            return true;
        }
        else if (!AppSettings.getInstance(getContext()).drawPassword.equals("")){
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Uses the same order as getPasswordAlive, so when both locks are saved the numeric code is
     * shown and the pattern is ignored. The logs record only whether each lock is set, never its
     * value.
     */
    public void showStoredLock(){
        //只記錄是否已設定，不記錄密碼內容
        String output = "數字密碼:"+!"".equals(AppSettings.getInstance(getContext()).password);
        Log.i(logTag, output);
        output = "圖示密碼:"+!"".equals(AppSettings.getInstance(getContext()).drawPassword);
        Log.i(logTag, output);
        if (!AppSettings.getInstance(getContext()).password.equals("")
                && AppSettings.getInstance(getContext()).password.length()==4){
            setInputTextMode(0);
            output = "展示數字密碼";
            Log.i(logTag, output);
        }
        else if (!AppSettings.getInstance(getContext()).drawPassword.equals("")){
            setInputDrawMode(0);
            output = "展示圖形密碼";
            Log.i(logTag, output);
        }
        else {
            output = "不展示密碼";
            Log.i(logTag, output);
        }
    }
    /**
     * Mode 1 clears savedPassword and hides the remind icon. Any other value loads the stored
     * numeric code for comparison.
     */
    public void setInputTextMode(int mode){
        inputMode = mode;
        titleText.setText(getResources().getString(R.string.InputPasswordPage_InputTitle));
        if (inputMode==1){
            savedPassword = "";
            enteredDigits = "";
            pendingInput = "";
            remindIcon.setVisibility(GONE);
        }
        else {
            savedPassword = AppSettings.getInstance(getContext()).password;
            enteredDigits = "";
            pendingInput = "";
            remindIcon.setVisibility(VISIBLE);
        }
        // Step 0 is posted after the fields are reset, so it runs on a cleared state.
        handler.post(new PasswordWindowTask(this, 0));
        if (inputMode!=1){
            String output = "thread狀態:"+worker.isAlive();
            Log.i(logTag, output);
            // A finished Thread cannot be started again, so a new Thread wraps workerTask. The
            // isAlive check keeps repeated mode switches from running two workers at once.
            if (!worker.isAlive()){
                worker = new Thread(workerTask);
                worker.start();
            }
        }

    }
    /**
     * This mirrors setInputTextMode for the drawn pattern: it clears any pattern already drawn,
     * loads the stored pattern in mode 0, and posts step 1 instead of step 0.
     */
    public void setInputDrawMode(int mode){
        inputMode = mode;
        titleText.setText(getResources().getString(R.string.InputPasswordPage_InputTitle));
        drawPassword.clearPattern();
        if (inputMode==1){
            savedPassword = "";
            enteredDigits = "";
            pendingInput = "";
            remindIcon.setVisibility(GONE);
        }
        else {
            savedPassword = AppSettings.getInstance(getContext()).drawPassword;
            enteredDigits = "";
            pendingInput = "";
            remindIcon.setVisibility(VISIBLE);
        }
        handler.post(new PasswordWindowTask(this, 1));
        if (inputMode!=1){
            String output = "thread狀態:"+worker.isAlive();
            Log.i(logTag, output);
            if (!worker.isAlive()){
                worker = new Thread(workerTask);
                worker.start();
            }
        }
    }

}
