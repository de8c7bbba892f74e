/*
 * An alarm settings window that keeps the alarm time as a 24-hour "HH:mm" string and the active
 * weekdays as a string of the digits 1 to 7. applyTime splits the time string into AM/PM flags and
 * 12-hour picker indexes, and updateTimeText rebuilds the string from the pickers and those flags.
 * updateWeekDisplay lights or dims each day row according to the week string, and setStartStatus
 * enables or dims the whole window. The getters return empty strings while the alarm is off. Every
 * listener is built with this instance and a code, so the public fields and static helpers are
 * what the listeners can work on.
 */
package pgws.project.notebook.EditData_Page.View;

import callbacks.AdRequestConfig;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import listener.ValueChangeListener;
import listener.ViewTouchListener;

import f.NumberChangeListener;

import app.notebook.ui.AlarmWindowsClickListener;

import pgws.project.notebook.R;
import pgws.project.notebook.View.my_NumberPicker2;
import pgws.project.notebook.View.my_Switch;

import views.ViewPostRunnable;

public class EditData_Alarm_Windows extends FrameLayout {
    public ImageView closeButton; //關閉按鈕
    public my_Switch alarmSwitch; //開關
    /**
     * Starts false, so construction ends with the window dimmed, and getTime and getWeek return ""
     * until it is switched on.
     */
    public boolean startStatus = false; //開啟/關閉狀態
    public my_NumberPicker2 hourPicker, minutePicker; //時、分時間數字選取
    public TextView amText, pmText; //上午/下午選取
    /**
     * Both are false until applyTime runs, and applyTime always sets exactly one of them;
     * updateTimeText relies on them to convert the hour.
     */
    public boolean isAm = false, isPm = false; //分別為上午/下午

    /**
     * Selected items use opaque black; unselected or disabled items use grey at alpha 100 out of
     * 255.
     */
    public final int litColor = Color.argb(255, 0, 0, 0);
    public final int dimmedColor = Color.argb(100, 50, 50, 50);

    /**
     * Each digit from 1 to 7 that appears turns its day on. The check uses contains, so neither
     * order nor repeated digits change the display; the default turns on all seven days.
     */
    public String week = "1234567"; //星期(有填數字為該逾期要鬧鐘)
    public LinearLayout week1Layout; //星期一選取窗
    public LinearLayout week2Layout; //星期二選取窗
    public LinearLayout week3Layout; //星期三選取窗
    public LinearLayout week4Layout; //星期四選取窗
    public LinearLayout week5Layout; //星期五選取窗
    public LinearLayout week6Layout; //星期六選取窗
    public LinearLayout week7Layout; //星期日選取窗
    public ScrollView weekScroll; //滾動窗
    public TextView week1Text; //星期一文字
    public TextView week2Text; //星期二文字
    public TextView week3Text; //星期三文字
    public TextView week4Text; //星期四文字
    public TextView week5Text; //星期五文字
    public TextView week6Text; //星期六文字
    public TextView week7Text; //星期日文字
    public ImageView week1Tick; //星期一√
    public ImageView week2Tick; //星期二√
    public ImageView week3Tick; //星期三√
    public ImageView week4Tick; //星期四√
    public ImageView week5Tick; //星期五√
    public ImageView week6Tick; //星期六√
    public ImageView week7Tick; //星期日√

    /**
     * applyTime reads the hour with substring(0,2) and the minutes from index 3 on, so the hour
     * must always have two digits.
     */
    public String time = "08:00"; //時間

    public View effectBackground; //影響透明度的背景
    public final String logTag = "Alarm"; //日誌標籤
    public EditData_Alarm_Windows self;

    public EditData_Alarm_Windows(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This must come before every findViewById below, since those views come from this layout.
        inflate(context, R.layout.alarm_windows, this);
        self = this;

        //取得應用介面
        closeButton = findViewById(R.id.alarm_close); //關閉按鈕
        alarmSwitch = findViewById(R.id.alarm_switch); //開關
        amText = findViewById(R.id.alarm_am);
        pmText = findViewById(R.id.alarm_pm);
        hourPicker = findViewById(R.id.alarm_hourPicker);
        minutePicker = findViewById(R.id.alarm_minutePicker);
        weekScroll = findViewById(R.id.alarm_scrollviewWeek); //星期滾動窗

        //星期選取窗
        week1Layout = findViewById(R.id.alarm_week1_layout); //星期一
        week2Layout = findViewById(R.id.alarm_week2_layout); //星期二
        week3Layout = findViewById(R.id.alarm_week3_layout); //星期三
        week4Layout = findViewById(R.id.alarm_week4_layout); //星期四
        week5Layout = findViewById(R.id.alarm_week5_layout); //星期五
        week6Layout = findViewById(R.id.alarm_week6_layout); //星期六
        week7Layout = findViewById(R.id.alarm_week7_layout); //星期日
        //星期文字
        week1Text = findViewById(R.id.alarm_week1_text); //星期一
        week2Text = findViewById(R.id.alarm_week2_text); //星期二
        week3Text = findViewById(R.id.alarm_week3_text); //星期三
        week4Text = findViewById(R.id.alarm_week4_text); //星期四
        week5Text = findViewById(R.id.alarm_week5_text); //星期五
        week6Text = findViewById(R.id.alarm_week6_text); //星期六
        week7Text = findViewById(R.id.alarm_week7_text); //星期日
        //星期勾
        week1Tick = findViewById(R.id.alarm_week1_tick); //星期一
        week2Tick = findViewById(R.id.alarm_week2_tick); //星期二
        week3Tick = findViewById(R.id.alarm_week3_tick); //星期三
        week4Tick = findViewById(R.id.alarm_week4_tick); //星期四
        week5Tick = findViewById(R.id.alarm_week5_tick); //星期五
        week6Tick = findViewById(R.id.alarm_week6_tick); //星期六
        week7Tick = findViewById(R.id.alarm_week7_tick); //星期日

        // applyTime needs amText, pmText and both pickers already found, and it runs before the
        // picker listeners are assigned below.
        applyTime(); //應用時間
        updateWeekDisplay();

        // Click codes in use: 5 for the panel, 6 for close, 7 and 8 for AM and PM, 9 and 10 for
        // Monday and Tuesday, and 0 to 4 for Wednesday through Sunday.
        self.setOnClickListener(new AlarmWindowsClickListener(self,5));
        closeButton.setOnClickListener(new AlarmWindowsClickListener(self,6));
        alarmSwitch.stateListener = new AdRequestConfig(29, self);
        amText.setOnClickListener(new AlarmWindowsClickListener(self,7));
        pmText.setOnClickListener(new AlarmWindowsClickListener(self,8));
        hourPicker.valueListener = new NumberChangeListener(20, self);
        minutePicker.valueListener = new ValueChangeListener(self);

        week1Layout.setOnClickListener(new AlarmWindowsClickListener(self,9));
        week2Layout.setOnClickListener(new AlarmWindowsClickListener(self,10));
        week3Layout.setOnClickListener(new AlarmWindowsClickListener(self,0));
        week4Layout.setOnClickListener(new AlarmWindowsClickListener(self,1));
        week5Layout.setOnClickListener(new AlarmWindowsClickListener(self,2));
        week6Layout.setOnClickListener(new AlarmWindowsClickListener(self,3));
        week7Layout.setOnClickListener(new AlarmWindowsClickListener(self,4));

        // Called with false here, so the pickers start disabled, every day label is dimmed and the
        // week list gets the border_fill background.
        setStartStatus(startStatus);
    }

    /** 更新時間文字 */
    public static void updateTimeText(EditData_Alarm_Windows self) {
        int hour = self.hourPicker.getTime();
        int minute = self.minutePicker.getTime();

        //12小時制時間換算成24小時制
        int hour24 = hour;
        if(self.isAm && hour==12) hour24 = 0;
        else if(self.isPm && hour==12) hour24 = 12;
        else if(self.isPm) hour24 += 12;

        //取得時間
        String hour24Text = hour24<10 ? "0"+hour24 : ""+hour24;
        String minuteText = minute<10 ? "0"+minute : ""+minute;
        self.time = hour24Text + ":" + minuteText;

        String log = "當前時間:" +self.time;
        Log.i(self.logTag, log);
    }

    /** 在星期字串後加上指定的星期 */
    public static void appendWeek(EditData_Alarm_Windows self, String day) {
        self.week = self.week + day;
    }

    /** 將時間套用至時、分選取器 */
    public final void applyTime() {
        int hour = Integer.parseInt(time.substring(0,2));
        // Integer.parseInt throws NumberFormatException if time is not in the "HH:mm" form.
        int minute = Integer.parseInt(time.substring(3,time.length()));
        String log = "h:" +hour+ ",m:" +minute;
        Log.i(logTag, log);

        //處理AM/PM
        if(hour>=12) {
            isAm = false;
            isPm = true;
            amText.setTextColor(dimmedColor);
            pmText.setTextColor(litColor);
            if(hour>12)  hour -= 12;
        } else {
            isAm = true;
            isPm = false;
            amText.setTextColor(litColor);
            pmText.setTextColor(dimmedColor);
        }

        //如果不等於零則繼续減一
        if(hour > 0) hour -= 1;
        else hour = 11;

        //進行時間初始化
        hourPicker.index = hour;
        hourPicker.min = 1;
        hourPicker.max = 13; //實際上為13
        hourPicker.initPaints();
        hourPicker.setShowZero(false);
        minutePicker.index = minute;
        minutePicker.min = 0;
        minutePicker.max = 60; //實際上為60
        minutePicker.initPaints();
        minutePicker.setShowZero(true);
    }

    /** 開啟&關閉視窗狀態 */
    public void setStatus(boolean open) {
        if(open) {
            setVisibility(VISIBLE);
            // The switch update is posted, so it runs on the UI thread after this call returns,
            // once the window has been made visible.
            alarmSwitch.post(new ViewPostRunnable(alarmSwitch,startStatus,3));

            if(effectBackground == null) return;
            effectBackground.setAlpha(1f);
            effectBackground.setVisibility(VISIBLE);
        }
        else {
            setVisibility(GONE);
            if(effectBackground == null) return;
            effectBackground.setVisibility(GONE);
        }
    }

    /**
     * Each day is checked on its own with week.contains. startStatus is not consulted, so calling
     * this while the alarm is off re-lights the selected days; setStartStatus calls it only in the
     * enabled branch.
     */
    public final void updateWeekDisplay() {
        if (week.contains("1")) {
            week1Text.setTextColor(litColor);
            week1Tick.setVisibility(VISIBLE); // 顯示勾選圖示
        } else {
            week1Text.setTextColor(dimmedColor);
            week1Tick.setVisibility(GONE); // 隱藏勾選圖示
        }
        if (week.contains("2")) {
            week2Text.setTextColor(litColor);
            week2Tick.setVisibility(VISIBLE); // 顯示勾選圖示
        } else {
            week2Text.setTextColor(dimmedColor);
            week2Tick.setVisibility(GONE); // 隱藏勾選圖示
        }
        if (week.contains("3")) {
            week3Text.setTextColor(litColor);
            week3Tick.setVisibility(VISIBLE); // 顯示勾選圖示
        } else {
            week3Text.setTextColor(dimmedColor);
            week3Tick.setVisibility(GONE); // 隱藏勾選圖示
        }
        if (week.contains("4")) {
            week4Text.setTextColor(litColor);
            week4Tick.setVisibility(VISIBLE); // 顯示勾選圖示
        } else {
            week4Text.setTextColor(dimmedColor);
            week4Tick.setVisibility(GONE); // 隱藏勾選圖示
        }
        if (week.contains("5")) {
            week5Text.setTextColor(litColor);
            week5Tick.setVisibility(VISIBLE); // 顯示勾選圖示
        } else {
            week5Text.setTextColor(dimmedColor);
            week5Tick.setVisibility(GONE); // 隱藏勾選圖示
        }
        if (week.contains("6")) {
            week6Text.setTextColor(litColor);
            week6Tick.setVisibility(VISIBLE); // 顯示勾選圖示
        } else {
            week6Text.setTextColor(dimmedColor);
            week6Tick.setVisibility(GONE); // 隱藏勾選圖示
        }
        if (week.contains("7")) {
            week7Text.setTextColor(litColor);
            week7Tick.setVisibility(VISIBLE); // 顯示勾選圖示
        } else {
            week7Text.setTextColor(dimmedColor);
            week7Tick.setVisibility(GONE); // 隱藏勾選圖示
        }
    }

    //---<外部接口方法>---
    /** 取得開始狀態 */
    public boolean getStartStatus() {
        return startStatus;
    }
    /** 取得時間 */
    public String getTime() {
        if(startStatus) return time;
        return "";
    }
    /** 取得星期 */
    public String getWeek() {
        if(startStatus) return week;
        return "";
    }

    /** 設定影響透明度的背景 */
    public void setEffectBackground(View view) {
        effectBackground = view;
    }
    /** 設定開始狀態 */
    public void setStartStatus(boolean status) {
        startStatus = status;
        hourPicker.setStatus(startStatus);
        minutePicker.setStatus(startStatus);

        weekScroll.setOnTouchListener(new ViewTouchListener(2, self));

        if (!startStatus){ //修改背景顏色
            week1Text.setTextColor(dimmedColor);
            week2Text.setTextColor(dimmedColor);
            week3Text.setTextColor(dimmedColor);
            week4Text.setTextColor(dimmedColor);
            week5Text.setTextColor(dimmedColor);
            week6Text.setTextColor(dimmedColor);
            week7Text.setTextColor(dimmedColor);
            weekScroll.setBackgroundResource(R.drawable.border_fill);
        } else { //恢復背景顏色
            updateWeekDisplay();
            weekScroll.setBackgroundResource(R.drawable.border);
        }
    }
}
