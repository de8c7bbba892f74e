/*
 * Robolectric tests of the settings page's grid. The click helper clicks a row by position and
 * advances the looper 500 ms, prefs reads the "sore_setting" preferences the choices are stored
 * in, and locale reads the language a page's resources were built with. The language test picks
 * French and then the automatic choice, checking the stored tag and the text of pages started
 * afterwards. The pro test checks that a purchase attempt while unpaid stores no paid flag and
 * leaves neither loading bar nor remind window showing.
 */
package pgws.project.notebook.Setting_Page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import java.time.Duration;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notebook.db.AppSettings;
import pgws.project.notebook.Main_Page.MainPages;
import pgws.project.notebook.Password_Page.Controller.Password_Page_Activity;
import pgws.project.notebook.R;
import pgws.project.notebook.Setting_Page.Controller.SettingPageActivity;

/** The settings page's language choice and its pro item, clicked as a user does. */
@RunWith(RobolectricTestRunner.class)
public class SettingPageTest {

    @Before
    public void setUp() {
        MainPages.reset();
    }

    @Test
    public void languageChoiceIsStoredAndUsedByLaterPages() {
        SettingPageActivity page = start();
        // Position 0 opens the language list, which fills the grid with 15 entries; position 2 of
        // that list is French.
        click(page, 0);
        assertEquals(15, page.settingsGrid.getAdapter().getCount());
        click(page, 2);
        assertEquals("fr", prefs().getString("LanguageTag", ""));
        Password_Page_Activity passwordPage = Robolectric.buildActivity(Password_Page_Activity.class).setup().get();
        assertEquals(Locale.FRENCH.getLanguage(), locale(passwordPage));
        assertEquals("Verrouillage par mot de passe", ((TextView) passwordPage.findViewById(R.id.PasswordPage_Title)).getText().toString());
        // A freshly started settings page shows its row 1 title in French as well.
        assertEquals("Restaurer les achats", ((TextView) start().settingsGrid.getChildAt(1).findViewById(R.id.SettingRow_Title)).getText().toString());

        page = start();
        click(page, 0);
        // Opening the list and taking its first entry stores "auto", after which pages follow the
        // system locale.
        click(page, 0);
        assertEquals("auto", prefs().getString("LanguageTag", ""));
        assertEquals(Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage(),
                locale(Robolectric.buildActivity(Password_Page_Activity.class).setup().get()));
    }

    @Test
    public void proItemWhileUnpaidLeavesTheFlagFalse() {
        SettingPageActivity page = start();
        // Position 2 of the main grid is the pro item.
        click(page, 2);
        run(1000);
        assertFalse(AppSettings.getInstance(page).buyStatus);
        assertFalse(prefs().getBoolean("buy_status", false));
        assertEquals(View.GONE, page.loadingBar.getVisibility());
        assertEquals(View.GONE, page.remindWindows.getVisibility());
    }

    private static SettingPageActivity start() {
        SettingPageActivity page = Robolectric.buildActivity(SettingPageActivity.class).setup().get();
        run(500);
        return page;
    }

    private static void click(SettingPageActivity page, int position) {
        // The row shown at position is passed as the clicked view, with the same value for
        // position and id.
        page.settingsGrid.performItemClick(page.settingsGrid.getChildAt(position), position, position);
        run(500);
    }

    private static String locale(Context page) {
        return page.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sore_setting", Context.MODE_PRIVATE);
    }

    private static void run(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
