/*
 * Checks the main page's ad view: shown when unpaid, and not created at all when the buy_status
 * flag in the sore_setting preferences is true before the page starts.
 */
package pgws.project.notebook.Main_Page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pgws.project.notebook.Main_Page.Controller.MainActivity;
import pgws.project.notebook.R;

/** The main page's ad (the ads stand-in serves none; the view shows a plain box). */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        MainPages.reset();
    }

    @Test
    public void unpaidPageShowsTheAdView() {
        MainActivity activity = MainPages.start();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        // isShown also requires every ancestor to be visible, so the ad is really on screen.
        assertTrue(activity.adView.isShown());
    }

    @Test
    public void paidPageHasNoAdView() {
        RuntimeEnvironment.getApplication().getSharedPreferences("sore_setting", 0).edit()
                .putBoolean("buy_status", true).commit();
        MainActivity activity = MainPages.start();
        // Both the field and any view with the ad's id are absent.
        assertNull(activity.adView);
        assertNull(activity.findViewById(R.id.MainPage_Adview));
    }
}
