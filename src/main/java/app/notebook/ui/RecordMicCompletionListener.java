/*
 * Resets the record window when the media player finishes: the button returns to the play image,
 * playing is cleared and position goes back to 0 before updateUi redraws. Because playing is
 * false, the next main-button tap goes through preparePlayer again rather than togglePlayback.
 */
package app.notebook.ui;

import android.media.MediaPlayer;
import android.util.Log;

import pgws.project.notebook.EditData_Page.View.EditData_RecordMic_Windows;
import pgws.project.notebook.R;

public final class RecordMicCompletionListener implements MediaPlayer.OnCompletionListener {

    public final EditData_RecordMic_Windows windows;

    public RecordMicCompletionListener(EditData_RecordMic_Windows windows) {
        this.windows = windows;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        EditData_RecordMic_Windows windows = this.windows;

        windows.button.setImageResource(R.drawable.record_play);

        windows.playing = false;
        windows.position = 0;
        Log.e("RecordMic_Windows", "播放結束");
        windows.updateUi();
    }
}
