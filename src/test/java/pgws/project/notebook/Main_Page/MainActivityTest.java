package pgws.project.notebook.Main_Page;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import pgws.project.notebook.Main_Page.Controller.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        MainPages.reset();
    }

    @Test
    public void startShowsTheWelcomePageThenListsTheStoredNotes() {
        MainPages.note(1, 0, "Shopping", "2024/01/01   10:00:00", 0);
        MainPages.note(2, 0, "Ideas", "2024/02/01   10:00:00", 0);

        MainActivity activity = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        MainPages.run(1000);
        assertEquals(View.VISIBLE, activity.welcomeWindow.getVisibility());
        assertEquals(View.INVISIBLE, activity.dataGrid.getVisibility());

        MainPages.run(3000);
        assertEquals(View.GONE, activity.welcomeWindow.getVisibility());
        assertEquals(View.VISIBLE, activity.titleBar.getVisibility());
        assertEquals(View.VISIBLE, activity.contentFrame.getVisibility());
        // sort order 1: most recently used first
        assertEquals(Arrays.asList("Ideas", "Shopping"), MainPages.titles(activity));
    }
}
