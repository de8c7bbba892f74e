/*
 * Turns alarm broadcasts into notifications and logs system broadcasts without acting on them. An
 * alarm intent must carry the extra alarm set to the string "true". Its week text must contain
 * today's digit from currentWeekday. When both hold, the Notification packed into the intent is
 * posted under its notification-id. cancelAlarm rebuilds a PendingIntent whose category and
 * request code both equal the id and hands it to AlarmManager.
 */
package pgws.project.notebook.Model;

import core.FileCompat;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.util.Calendar;

// 接收鬧鐘傳送過來廣播 類別
public class AlarmReceiver extends BroadcastReceiver {

    //===================================variable===================================
    public static final int DEFAULT_ID =0; //預設notificationManager id

    //===================================alarm(Static method)===================================
    /**取消此ID的鬧鐘推播*/
    public static void cancelAlarm(Context context,int id) {
        //鬧鐘相關
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alertIntent = new Intent(context, AlarmReceiver.class);
        // PendingIntents are matched by component and categories, not by extras, so this category
        // is what separates alarms of different ids. Only an alarm set with this same category and
        // request code is cancelled.
        alertIntent.addCategory(String.valueOf(id));
        // FLAG_IMMUTABLE is required for apps targeting Android 12 and later. When no matching
        // PendingIntent exists, getBroadcast creates one, and cancel then finds no alarm to
        // remove.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, id, alertIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Failures are caught and only logged, so the caller gets no result either way.
            try {
                alarmManager.cancel(pendingIntent);
                Log.i("Alarm","id:"+id+",推播取消成功");
            } catch (Exception e) {
                Log.i("Alarm","id:"+id+",推播取消失敗:"+e);
            }
    }
    /**獲取今天為星期幾。星期一:1,星期二:2,以此類推,星期日:7*/
    public static String currentWeekday(){
        //獲取現在星期
        String nowWeekday ="1";  //1為星期一
        // Calendar numbers the week from SUNDAY=1 to SATURDAY=7. The switch remaps it so Monday is
        // "1" and Sunday is "7"; for example SUNDAY (1) becomes "7".
        int calendarDay= Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        switch (calendarDay){
            case Calendar.SUNDAY:
                nowWeekday ="7";
                break;
            case Calendar.MONDAY:
                nowWeekday ="1";
                break;
            case Calendar.TUESDAY:
                nowWeekday ="2";
                break;
            case Calendar.WEDNESDAY:
                nowWeekday ="3";
                break;
            case Calendar.THURSDAY:
                nowWeekday ="4";
                break;
            case Calendar.FRIDAY:
                nowWeekday ="5";
                break;
            case Calendar.SATURDAY:
                nowWeekday ="6";
                break;
        }
        return nowWeekday;
    }
    //===================================life(Public/override)===================================
    /**重寫onReceive()方法*/
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.i("Alarm","廣播 Action:"+intent.getAction()+" , Extras:"+intent.getExtras());

        // 確認是否有系統廣播
        if(intent.getAction()!=null){
            //開機廣播
            if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)){
                // Boot completion is only logged here, and control then continues to the extras
                // check like any other broadcast.
                Log.i("Alarm","偵測到重開啟手機  重新啟動鬧鐘推播");

            }
            //關機廣播
            else if(intent.getAction().equals(Intent.ACTION_SHUTDOWN)){
                Log.i("Alarm","偵測到關機 保存鬧鐘狀態");

            }
        }

        // 取得intent中額外的資料 若是true則進入
        Bundle bundle=intent.getExtras();
        // The extra must be the String "true". A Boolean true stored under alarm fails this equals
        // check, and nothing is posted.
        if(bundle!=null && "true".equals(bundle.get("alarm"))) {
            String id = String.valueOf(bundle.get("id"));//鬧鐘id
            // A missing key becomes the text "null" through String.valueOf. The weekday test below
            // is a substring check: week "135" on a Wednesday contains "3" and passes, while
            // "null" never passes.
            String week = String.valueOf(bundle.get("week"));//鬧鐘指定星期

            Log.i("Alarm", "鬧鐘id:" + id + "已啟用");

            //判斷是否在指定星期當中，若否不進行推播動作
            if (!week.contains(currentWeekday())) {
                Log.i("Alarm", "不進行推播 不在此星期:"+currentWeekday());
                return;
            }else{
                Log.i("Alarm", "進行推播 在此星期:"+currentWeekday());
            }

            //推播準備
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification's content is whatever was packed into this intent when the
            // broadcast was built.
            Notification notification = intent.getParcelableExtra("notification");

            // @ 通知的通道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Channels exist only from Android 8.0 (API 26). Creating a channel whose id
                // already exists does not add a second one, so repeating this on every alarm is
                // harmless.
                notificationManager.createNotificationChannel(FileCompat.createNotificationChannel());
            }

            // 接收通知ID
            int notificationId = intent.getIntExtra("notification-id", DEFAULT_ID);
            // The notification id defaults to DEFAULT_ID (0), so alarms sent without an id replace
            // one another's notification. Errors from notify are only logged.
            try {
                // 推播出去 並偵測是否成功
                notificationManager.notify(notificationId, notification);
                Log.i("Alarm","成功推播出去");
            } catch (Exception e) {
                Log.i("Alarm","失敗推播出去:"+e);
            }

        }
    }
}
