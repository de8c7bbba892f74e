/*
 * A recording widget built around one working audio file, test.3gp, in the app's external music
 * folder, or in the internal files folder when that is unavailable. updateUi switches the layout
 * between a record state and a playback state, depending on whether the file at recordPath exists.
 * setFileName copies a saved recording into the working file and, through updateUi, prepares a
 * MediaPlayer and its seek bar. getFileName moves the working file to a timestamped name and
 * returns that path. stopRecording and updateUi release the MediaRecorder and MediaPlayer, and a
 * Handler with two RecordMicTimerRunnable instances carries the timer callbacks. Static helpers
 * expose the permission check, playback toggling, file copy and file delete.
 */
package pgws.project.notebook.EditData_Page.View;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.notebook.ui.RecordMicClickListener;
import app.notebook.ui.RecordMicCompletionListener;
import app.notebook.ui.RecordMicSeekBarListener;
import app.notebook.ui.RecordMicTimerRunnable;

import app.messaging.UiMessageHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import pgws.project.notebook.R;

public class EditData_RecordMic_Windows extends FrameLayout {
    public final Context context;

    public EditData_RecordMic_Windows selfView;

    // 狀態
    public boolean recording = false; // 是否正在錄音
    public int recordedMillis = 0;
    /**
     * tempFileName is the path last given to setFileName, and recordPath is the working file;
     * getAlive and the player use recordPath.
     */
    public String tempFileName = "", recordPath = ""; // 緩存文件名稱與錄音路徑
    public MediaRecorder recorder = null; // 錄音器
    public MediaPlayer player = null; // 播放器
    public boolean playing = false; // 是否正在播放
    public int position = 0;
    public boolean hasPermission = false; // 是否有權限
    public boolean revised = false;

    // UI
    public ImageView button; // 錄音按鈕
    public ImageView deleteButton; // 錄音刪除按鈕
    public TextView timeText; // 錄音時間文字
    public TextView startTimeText; // 開始時間文字
    public TextView endTimeText; // 結束時間文字
    public SeekBar seekBar; // 時間軸

    // 執行緒 - 更新時間
    public final Handler handler = new Handler(new UiMessageHandler(3, this));
    public final RecordMicTimerRunnable timeUpdater = new RecordMicTimerRunnable(this, 0);
    public final RecordMicTimerRunnable playbackUpdater = new RecordMicTimerRunnable(this, 1); // 錄音時間軸 1

    public EditData_RecordMic_Windows(Context context, AttributeSet set) {
        super(context, set);
        this.context = context;
        // Inflates the layout into this FrameLayout, so the findViewById calls below must come
        // after it.
        inflate(context, R.layout.record_mic_windows, this);
        selfView = this;
        button = findViewById(R.id.RecordMic_Button);
        deleteButton = selfView.findViewById(R.id.RecordMic_Delete);
        timeText = selfView.findViewById(R.id.RecordMic_Time);
        startTimeText = selfView.findViewById(R.id.RecordMic_StartTime);
        endTimeText = selfView.findViewById(R.id.RecordMic_EndTime);
        seekBar = selfView.findViewById(R.id.RecordMic_SeekBar);

        // Both buttons use RecordMicClickListener with different integer codes.
        button.setOnClickListener(new RecordMicClickListener(this, 0));
        deleteButton.setOnClickListener(new RecordMicClickListener(this, 1));

        String message;
        if (getAlive())
            message = "初始化: 有錄音檔案";
        else
            message = "初始化: 沒有錄音檔案";
        Log.i("RecordMic_Windows", message);
        // Removes any working file left from before, before updateUi chooses the record or
        // playback layout.
        deleteOldFiles();
        updateUi();
    }

    public boolean getRevise(){
        return revised;
    }

    public String getFileName() {
        long timestamp = System.currentTimeMillis();
        File musicDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (musicDir == null) {
            musicDir = context.getFilesDir();
        }

        // Both paths use the same folder choice as getRecordName_Default, so tempFilePath is the
        // working file.
        String tempFilePath = musicDir.getAbsolutePath() + "/test.3gp";
        String newFilePath = musicDir.getAbsolutePath() + "/" + timestamp + ".3gp";

        File tempFile = new File(tempFilePath);
        File newFile = new File(newFilePath);

        // With no working file nothing is moved, yet the timestamped path is still returned,
        // naming a file that does not exist.
        if (tempFile.exists()) {
            try {
                // java.nio.file exists only from Android 8.0; older versions copy and then delete,
                // which is two separate steps.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android 8.0+
                        Files.move(tempFile.toPath(),
                            newFile.toPath(),
                            StandardCopyOption.REPLACE_EXISTING);
                } else {
                    copyFile(tempFile, newFile);
                    deleteFile(tempFile);
                }
                Log.i("RecordMic_Windows", "檔案移動 from: " + tempFile.getName() + " to: " + newFile.getName());
            } catch (Exception e) {
                Log.e("RecordMic_Windows", "檔案移動出錯: " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            Log.i("RecordMic_Windows", "getFileName: 檔案不存在: " + tempFile.getAbsolutePath());
        }

        return newFilePath;
    }

    public void setFileName(String fileName) {
        File sourceFile = new File(fileName);
        File targetFile = new File(getRecordName_Default());
        try {
            // Overwrites the working file with the given recording; a copy failure is rethrown
            // unchecked before any field below changes.
            copyFile(sourceFile, targetFile);
            Log.i("RecordMic_Windows", "檔案從 " + sourceFile.getAbsolutePath() + " 複製到 " + targetFile.getAbsolutePath());
        } catch (IOException e) {
            Log.e("RecordMic_Windows", "檔案複製失敗: " + e.getMessage());
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        tempFileName = fileName;
        // recordPath is set before updateUi so getAlive finds the copied file and updateUi
        // prepares the player for it.
        recordPath = getRecordName_Default();
        updateUi();
    }

    public void setTextColor(int color) {
        timeText.setTextColor(color);
        startTimeText.setTextColor(color);
        endTimeText.setTextColor(color);
        // SRC_ATOP tints only the drawable's opaque pixels, so the bar and thumb keep their
        // shapes.
        seekBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP); // 進度條背景
        seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_ATOP); // 拖動按鈕
    }

    public boolean getFileisAlive() {
        // Checks the fixed working path, unlike getAlive, which checks recordPath.
        return new File(getRecordName_Default()).exists();
    }

    // 更新 UI
    public final void updateUi() {
        // The playback branch prepares a fresh player each time it runs, releasing any previous
        // one.
        if (getAlive()) {// 有錄音
            button.setImageResource(R.drawable.play);
            preparePlayer();
            button.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.GONE);
            startTimeText.setVisibility(View.VISIBLE);
            endTimeText.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
        } else { // 尚未錄音
            button.setImageResource(R.drawable.mic);
            button.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);
            startTimeText.setVisibility(View.GONE);
            endTimeText.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);

            // stop() throws when the recorder or player is not in a started state; the exception
            // is ignored so release still runs.
            if (recorder != null) {
                try {
                    recorder.stop();
                } catch (Exception e) {
                }
                recorder.release();
                recorder = null;
            }
            if (player != null) {
                try {
                    player.stop();
                } catch (Exception e) {
                }
                player.release();
                player = null;
            }
            // Flags are reset only in the record branch; the playback branch leaves recording and
            // playing unchanged.
            recording = false;
            playing = false;
            timeText.setText("00:00");
        }
    }

    // 檢查錄音權限
    public static void checkMicPermission(EditData_RecordMic_Windows window) {
        window.getPermission();
    }

    // 檢查權限並請求
    private void getPermission() {
        hasPermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_GRANTED;
        Log.i("RecordMic_Windows", "檢查得到權限狀態: 錄音=" + hasPermission);

        if (!hasPermission) {
            Log.i("RecordMic_Windows", "嘗試請求錄音權限");
            // Runtime permission requests exist only from Android 6.0; on older versions the
            // permission is granted at install.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(
                        context, Manifest.permission.RECORD_AUDIO) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // The context must be an Activity for this cast. The answer is delivered later
                    // to that activity under request code 200, so hasPermission keeps the value
                    // checked above.
                    ActivityCompat.requestPermissions(
                            (Activity) context,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            200);
                }
            }
        }
    }

    // 檢查是否有錄音檔
    private boolean getAlive() {
        // recordPath is set only by setFileName in this class.
        return new File(recordPath).exists();
    }

    // 取得錄音檔名稱
    public String getRecordName_Default() {
        File musicDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (musicDir == null) {
            musicDir = context.getFilesDir();
        }
        // Used as the working file by setFileName, deleteOldFiles and getFileisAlive.
        return musicDir.getAbsolutePath() + "/test.3gp";
    }

    // 準備播放器
    public final void preparePlayer() {
        // The earlier player is stopped and released first, so only one MediaPlayer holds the
        // file.
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (Exception e) {
            }
            player.release();
            player = null;
            Log.i("RecordMic_Windows", "釋放舊的播放器");
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(recordPath);
            // prepare() blocks until the file is ready. On IOException the new player is released
            // and no player is left, and the seek bar keeps its old range.
            player.prepare();
            // The listener and seek bar are set only after prepare succeeds, so getDuration below
            // reads a prepared player.
            player.setOnCompletionListener(new RecordMicCompletionListener(this));
            setupSeekBar(player);
            Log.i("RecordMic_Windows", "播放器初始化完成");
        } catch (IOException e) {
            player.release();
            player = null;
            button.setImageResource(R.drawable.play);
            Log.e("RecordMic_Windows", "播放器建立失敗:" + e.getMessage());
            e.printStackTrace();
        }
    }

    // 設定時間軸
    public final void setupSeekBar(MediaPlayer mp) {
        startTimeText.setText("00:00");
        // getDuration is in milliseconds, so the seek bar's progress is in milliseconds too.
        endTimeText.setText(formatTime(mp.getDuration()));
        seekBar.setProgress(0);
        seekBar.setMax(mp.getDuration());
        seekBar.setOnSeekBarChangeListener(new RecordMicSeekBarListener(this, mp));
    }


    // 格式化時間
    public static String formatTime(int millis) {
        // Example: 125000 ms gives 2 minutes and 5 seconds, padded to "02:05"; 6000000 ms gives
        // "100:00", since minutes are only padded and never cut.
        String minutes = String.valueOf(millis / 60000);
        String seconds = String.valueOf((millis % 60000) / 1000);
        if (minutes.length() == 1) minutes = "0" + minutes;
        if (seconds.length() == 1) seconds = "0" + seconds;
        return minutes + ":" + seconds;
    }

    // 複製檔案
    public static void copyFile(File src, File dest) throws IOException {
        // Both branches overwrite an existing dest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Files.copy(
                src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } else {
            try (InputStream is = new FileInputStream(src);
                    OutputStream os = new FileOutputStream(dest)) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of file, which ends the loop; try-with-resources closes
                // both streams even when a read or write fails.
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
            }
        }
    }

    // 停止錄音
    public final void stopRecording() {
        // Both timer callbacks are removed first, so none runs against a released recorder or
        // player.
        handler.removeCallbacks(timeUpdater);
        handler.removeCallbacks(playbackUpdater);

        if (recorder != null) {
            try {
                // MediaRecorder.stop throws when no audio data was captured, as with a very short
                // recording; the error is logged and release still follows.
                recorder.stop();
            } catch (Exception e) {
                Log.e("RecordMic_Windows", "錄音停止異常: " + e.getMessage());
            }
            recorder.release();
            recorder = null;
        }

        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        recording = false;
        Log.e("RecordMic_Windows", "錄音中止且完成！");
        // updateUi then shows the playback layout if the file at recordPath exists, and otherwise
        // resets to the record state.
        updateUi();
    }

    // 安全删除方法
    public static void deleteFile(File file) {
        // Files.delete throws for a missing file, and that is caught and printed; on older
        // versions File.delete reports failure only through its return value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Files.delete(file.toPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            if (!file.delete()) {
                Log.w("SafeDelete", "刪除檔案失敗:" + file.getAbsolutePath());
            }
        }
    }

    // 刪除舊文件
    public final void deleteOldFiles() {
        // After setFileName, tempFileName names the file that was loaded, so this call also
        // deletes that source file.
        File oldFile = new File(getRecordName_Default());
        File tempFile = new File(tempFileName);

        if (oldFile.exists()) {
            deleteFile(oldFile);
            Log.i("RecordMic_Windows", "已刪除: " + oldFile.getAbsolutePath());
        }

        if (tempFile.exists()) {
            deleteFile(tempFile);
            Log.i("RecordMic_Windows", "已刪除: " + tempFile.getAbsolutePath());
        }
    }

    // 點擊播放 / 暫停
    public static void togglePlayback(EditData_RecordMic_Windows window) {
        // Does nothing until preparePlayer has produced a player.
        if (window.player == null) return;
        if (window.player.isPlaying()) {
            window.player.pause();
            window.button.setImageResource(R.drawable.play);
            Log.i("RecordMic_Windows", "暫停播放");
        } else {
            // Each resume posts playbackUpdater to the handler again; pausing does not remove it
            // here.
            window.playing = true;
            window.player.start();
            window.handler.post(window.playbackUpdater);
            window.button.setImageResource(R.drawable.stop);
            Log.i("RecordMic_Windows", "繼續播放");
        }
    }

    // 檢查是否有錄音
    public static boolean hasRecording(EditData_RecordMic_Windows window) {
        // Applies the same file check updateUi uses to pick its layout.
        return window.getAlive();
    }
}
