/*
 * Drives two repeating UI ticks on the record window, chosen by mode. Mode 0 advances the
 * recording clock once a second while recording is set. Any other mode copies the player's
 * position into the seek bar every 50 ms while the player is playing. Each run schedules itself
 * again through windows.postDelayed, so the loop stops on the first run that finds its condition
 * false and logs a line.
 */
package app.notebook.ui;

import android.util.Log;

import pgws.project.notebook.EditData_Page.View.EditData_RecordMic_Windows;

public final class RecordMicTimerRunnable implements Runnable {

    public final int mode;
    public final EditData_RecordMic_Windows windows;

    public RecordMicTimerRunnable(EditData_RecordMic_Windows windows, int mode) {
        this.mode = mode;
        this.windows = windows;
    }

    /**
     * mode 0：錄音計時；其他：播放進度
     */
    @Override
    public final void run() {
        EditData_RecordMic_Windows windows = this.windows;

        switch (mode) {
            case 0:
                if (windows.recording) {
                    // recordedMillis counts milliseconds in steps of 1000. Starting from -1000, the first
                    // tick shows 0.
                    windows.recordedMillis += 1000;
                    windows.timeText.setText(EditData_RecordMic_Windows.formatTime(windows.recordedMillis));
                    windows.postDelayed(this, 1000); // 每秒更新
                } else {
                    Log.i("RecordMic_Windows", "結束RecordTime_runnable");
                }
                break;
            default:
                if (windows.player != null && windows.player.isPlaying()) {
                    try {
                        // Position only moves forward here: if a drag set position to 3000 and the
                        // player still reports 2950, the bar is not pulled back to 2950.
                        if (windows.player.getCurrentPosition() >= windows.position) {
                            windows.position = windows.player.getCurrentPosition();
                            windows.seekBar.setProgress(windows.position);
                        }
                        windows.postDelayed(this, 50); // 每50ms更新
                    } catch (Exception e) {
                        windows.seekBar.setProgress(0);
                        Log.i("RecordMic_Windows", "PlayTime_runnable錯誤:" + e);
                    }
                } else {
                    Log.i("RecordMic_Windows", "結束PlayTime_runnable");
                }
                break;
        }
    }
}
