/*
 * Handles the two buttons of the record window. Mode 0 is the main button, which plays, pauses,
 * starts or stops a recording depending on the window's flags; any other mode deletes the current
 * recording. Every field it reads and writes lives on the shared EditData_RecordMic_Windows:
 * revised, recording, playing, recordPath, recorder, player and button. Other listeners on the
 * same window read these too. Starting playback posts playbackUpdater, and starting a recording
 * posts timeUpdater, on the window's handler.
 */
package app.notebook.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.IOException;

import pgws.project.notebook.EditData_Page.View.EditData_RecordMic_Windows;
import pgws.project.notebook.R;

import androidx.core.content.ContextCompat;

public final class RecordMicClickListener implements View.OnClickListener {

    /**
     * 0 selects the play/record button, and every other value selects delete.
     */
    public final int mode;
    public final EditData_RecordMic_Windows windows;

    public RecordMicClickListener(EditData_RecordMic_Windows windows, int mode) {
        this.mode = mode;
        this.windows = windows;
    }

    @Override
    public final void onClick(View view) {
        EditData_RecordMic_Windows windows = this.windows;
        switch (mode) {
            case 0:
                // revised is set before the permission check and before any early return, so even
                // a tap refused for lack of microphone permission marks the window as changed.
                windows.revised = true;
                EditData_RecordMic_Windows.checkMicPermission(windows);
                boolean hasRecording = EditData_RecordMic_Windows.hasRecording(windows);
                final Handler handler = windows.handler;
                // Playback is chosen only when a recording exists and none is in progress; a tap
                // during recording falls to the else branch and stops it.
                if (hasRecording && !windows.recording) {
                    // 播放界面
                    if (windows.recordPath.equals("")) windows.recordPath = windows.getRecordName_Default();

                    // The first tap prepares a player and starts it; later taps while playing is
                    // set go to togglePlayback instead.
                    if (!windows.playing) {
                        windows.preparePlayer();

                        windows.playing = true;
                        // When preparePlayer leaves player null, only an error is logged; no
                        // updater is posted and the button image is unchanged.
                        if (windows.player != null) {
                            windows.player.start();
                            // 進度條每 50ms 更新一次
                            handler.post(windows.playbackUpdater);

                            windows.button.setImageResource(R.drawable.record_pause);
                            Log.i("RecordMic_Windows", "開始播放 " + windows.recordPath);
                        } else {
                            Log.e("RecordMic_Windows", "媒體播放器建立失敗！");
                        }
                    } else {
                        EditData_RecordMic_Windows.togglePlayback(windows);
                    }
                } else {
                    int permissionResult = ContextCompat.checkSelfPermission(
                            windows.context,
                            Manifest.permission.RECORD_AUDIO);

                    // The permission is checked on every tap. If it is not granted, the tap ends
                    // here with recordPath, recorder and the flags as they were.
                    if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                        Log.i("RecordMic_Windows", "沒有錄音權限");
                        return;
                    }

                    // 錄音界面
                    Log.i("RecordMic_Windows", "錄音播放或結束請求");
                    if (windows.recordPath.equals("")) windows.recordPath = windows.getRecordName_Default();

                    // 若不是播放模式，代表是沒有檔案的檢視模式，且未在錄音，則開始錄音
                    if (!windows.recording) {
                        // 開始錄音
                        windows.recorder = new MediaRecorder();
                        // MediaRecorder needs this order: audio source, then output format, then
                        // encoder and output file, then prepare and start. A call out of order
                        // throws IllegalStateException, which the second catch handles.
                        try {
                            windows.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                            windows.recorder.setOutputFormat(
                                    MediaRecorder.OutputFormat.THREE_GPP);
                            windows.recorder.setAudioEncoder(
                                    MediaRecorder.AudioEncoder.AMR_NB);
                            // recordPath is set to the default name again here, even if it was
                            // filled above, so the recording is written to the default-named file.
                            windows.recordPath = windows.getRecordName_Default();
                            windows.recorder.setOutputFile(windows.recordPath);

                            windows.recorder.prepare();
                            windows.recorder.start();

                            // recording becomes true only after start succeeds, so a failure
                            // leaves it false and the next tap tries again.
                            windows.recording = true;

                            windows.button.setImageResource(R.drawable.record_stop);

                            windows.recordedMillis = -1000;  // 計數器從-1000開始
                            handler.post(windows.timeUpdater);
                            Log.e("RecordMic_Windows", "錄音啟動: FileName=" + windows.recordPath);
                        } catch (IOException e) {
                            windows.recorder.release();
                            windows.recorder = null;
                            windows.recording = false;
                            windows.button.setImageResource(R.drawable.record_mic);

                            Log.e("RecordMic_Windows", "錄音啟動失敗:" + e.getMessage());
                            e.printStackTrace();
                        } catch (Exception e) {
                            windows.recorder.release();
                            windows.recorder = null;
                            windows.recording = false;
                            windows.button.setImageResource(R.drawable.record_mic);

                            Log.e("RecordMic_Windows", "錄音啟動致命失敗:" + e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        // 按下停止：準備停止錄音
                        windows.stopRecording();
                    }
                }
                break;
            default:
                // Deleting removes the file at recordPath, clears recording, resets the image and
                // empties recordPath, so a later main-button tap assigns the default name again.
                windows.revised = true;
                if (EditData_RecordMic_Windows.hasRecording(windows)) {
                    File file = new File(windows.recordPath);
                    EditData_RecordMic_Windows.deleteFile(file);

                    windows.recording = false;
                    windows.button.setImageResource(R.drawable.record_mic);

                    windows.recordPath = "";
                    windows.updateUi();

                    Log.e("RecordMic_Windows", "錄音檔刪除完成");
                    // Returning here skips the "nothing to delete" log below.
                    return;
                }

                Log.e("RecordMic_Windows", "沒有錄音檔案可以刪除");
                break;
        }
    }
}
