/*
 * Tests the voice note (Mode 2) page's recorder window. The cases are recording, saving and
 * replaying a clip, sharing it, dragging the seek bar while playing and while paused, a recording
 * that cannot be prepared, and a refused microphone permission. The record helper grants the
 * permission and starts recording with the window's button. It then writes 64 zero bytes to the
 * record path and registers a 5-second media info for that path before stopping, so later players
 * see that duration.
 */
package pgws.project.notebook.EditData_Page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pgws.project.notebook.EditData_Page.EditPageTest.newNote;
import static pgws.project.notebook.EditData_Page.EditPageTest.open;
import static pgws.project.notebook.EditData_Page.EditPageTest.reopen;
import static pgws.project.notebook.EditData_Page.EditPageTest.save;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import pgws.project.notebook.EditData_Page.Controller.EditData_Page_Activity;
import pgws.project.notebook.EditData_Page.View.EditData_RecordMic_Windows;
import pgws.project.notebook.R;

@RunWith(RobolectricTestRunner.class)
public class VoiceNoteTest {

    /** Records a 5 s clip on a new voice note's page and stops. */
    private static EditData_Page_Activity record() throws IOException {
        // Granted before opening, so the first click records instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        EditData_Page_Activity page = open(newNote(2));
        EditData_RecordMic_Windows mic = page.recordMicWindow;

        // The same button starts recording here and stops it further down.
        mic.button.performClick();
        assertTrue(mic.recording);
        // Robolectric's recorder writes no file: put the recorded bytes where it records to.
        try (FileOutputStream out = new FileOutputStream(mic.recordPath)) {
            out.write(new byte[64]);
        }
        // MediaInfo takes a duration of 5000 ms and a preparation delay of 0, which the window
        // shows as "00:05".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mic.recordPath), new ShadowMediaPlayer.MediaInfo(5000, 0));
        mic.button.performClick();
        return page;
    }

    @Test
    public void aRecordingIsKeptThroughSaveAndReopen() throws IOException {
        EditData_Page_Activity page = record();
        EditData_RecordMic_Windows mic = page.recordMicWindow;
        assertEquals("00:05", mic.endTimeText.getText().toString());

        Intent result = save(page);
        assertEquals(1, shadowOf(page).getResultCode());
        // The saved RecordMicDir names a file that exists after the page has closed.
        assertTrue(new File(result.getStringExtra("RecordMicDir")).exists());

        EditData_RecordMic_Windows again = open(reopen(result)).recordMicWindow;
        assertEquals("00:05", again.endTimeText.getText().toString());
        // On the reopened page the button plays the stored clip.
        again.button.performClick();
        assertTrue(again.player.isPlaying());
    }

    @Test
    public void theShareToolHandsTheRecordingOnThroughTheAppsProvider() throws IOException {
        EditData_Page_Activity page = record();

        // In a voice note, tool index 1 is share.
        page.toolScrollview.images.get(1).performClick();

        // Here the send intent is wrapped in a chooser and read from its EXTRA_INTENT.
        Intent shared = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void draggingTheSeekBarLeavesPlaybackAsItWas() throws IOException {
        EditData_RecordMic_Windows mic = record().recordMicWindow;
        // The first click plays. The drag must keep playback running, and after the second click
        // pauses it, the drag must not restart it.
        mic.button.performClick();
        drag(mic.seekBar);
        assertTrue(mic.player.isPlaying());

        mic.button.performClick();
        drag(mic.seekBar);
        assertFalse(mic.player.isPlaying());
    }

    @Test
    public void aRecordingThatCantBePreparedIsNotPlayed() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // starting a player that was never prepared fails here, as it throws on a phone
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        // Opened without the record helper, so this path has no media info.
        EditData_RecordMic_Windows mic = open(newNote(2)).recordMicWindow;
        mic.button.performClick();
        // An empty recording file.
        new FileOutputStream(mic.recordPath).close();
        // Makes setting this file as a data source throw an IOException, as a damaged file would.
        ShadowMediaPlayer.addException(DataSource.toDataSource(mic.recordPath), new IOException("truncated"));
        mic.button.performClick();

        // The play click; with the ASSERT behaviour, starting an unprepared player would fail the
        // test.
        mic.button.performClick();

        // A null player shows the page dropped the failed player instead of starting it.
        assertNull(mic.player);
    }

    private static void drag(View seekBar) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // All three events land at the bar's centre, so the thumb is pressed and released
            // without moving.
            seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, seekBar.getWidth() / 2f, seekBar.getHeight() / 2f, 0));
        }
    }

    @Test
    public void aRefusedPermissionShowsTheMessageAndRecordsNothing() {
        EditData_Page_Activity page = open(newNote(2));

        // Without a grant, the click asks for RECORD_AUDIO instead of recording.
        page.recordMicWindow.button.performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        // Delivers the denial straight to the page, as the system would after the dialog.
        page.onRequestPermissionsResult(200, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(View.VISIBLE, page.remindWindow.getVisibility());
        assertEquals(page.getString(R.string.EditPage_NotRecord_Permission), page.remindWindow.text);
        assertFalse(page.recordMicWindow.recording);
        assertNull(page.recordMicWindow.recorder);
        // Nothing was written to the default record path.
        assertFalse(new File(page.recordMicWindow.getRecordName_Default()).exists());
    }
}
