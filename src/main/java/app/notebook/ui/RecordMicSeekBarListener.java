/*
 * Keeps the record window's seek bar and its media player in step. Every progress change is copied
 * into the window's position and start-time text, and only drags by the user move the player. A
 * drag that begins during playback pauses the player and records whether it was playing; on
 * release, togglePlayback runs only in that case.
 */
package app.notebook.ui;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.SeekBar;

import pgws.project.notebook.EditData_Page.View.EditData_RecordMic_Windows;

public final class RecordMicSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final EditData_RecordMic_Windows windows;
    /**
     * Fixed at construction; every seek and pause goes to this instance, not to whatever
     * windows.player holds later.
     */
    public final MediaPlayer player;
    // Whether the player was playing when the drag began, so that only then does release resume it.
    public boolean resume;

    public RecordMicSeekBarListener(EditData_RecordMic_Windows windows, MediaPlayer player) {
        this.windows = windows;
        this.player = player;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        windows.position = progress;
        windows.startTimeText.setText(EditData_RecordMic_Windows.formatTime(progress));

        // Progress set from code (fromUser false) only updates position and text, so the playback
        // updater's setProgress calls never seek the player.
        if (fromUser && this.player != null)
            this.player.seekTo(progress); // 拖曳時同步
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Log.i("RecordMic_Windows", "Seek down");

        // Touching pauses only while playing. Releasing resumes only what the touch paused.
        resume = false;
        if (!this.windows.playing) return;

        if (this.player != null) {
            resume = this.player.isPlaying();
            this.player.pause();
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Log.i("RecordMic_Windows", "Seek up");

        if (this.player == null || !resume) return;

        EditData_RecordMic_Windows.togglePlayback(this.windows);
    }
}
