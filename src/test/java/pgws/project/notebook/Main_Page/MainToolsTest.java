/*
 * Robolectric tests that drive the main page's tool bar through its own views. Each test stores
 * three notes in setUp, starts the page with MainPages.start, opens a tool by its index with
 * NotesTest.tool, clicks inside it and advances the looper before reading the shown titles or the
 * stored settings. The tests use index 0 for search, 3 for the sort picker and 4 for palettes.
 * Stored choices are checked in AppSettings and, for the palette and list style, after a reset and
 * a fresh start that reads them back from storage.
 */
package pgws.project.notebook.Main_Page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.notebook.db.AppSettings;
import pgws.project.notebook.Main_Page.Controller.MainActivity;
import pgws.project.notebook.R;

/** The main page's tool bar: search, sort picker, mode filters and palettes. */
@RunWith(RobolectricTestRunner.class)
public class MainToolsTest {

    @Before
    public void setUp() {
        // Reset comes first so settings and the database handle cached by an earlier test are
        // dropped before the notes are written.
        MainPages.reset();
        // a text note (starred, oldest), a drawing and a voice note
        MainPages.note(1, 0, "Groceries", "2024/01/01   10:00:00", 1);
        // By last-use time Garden plan is newest and Call mum lies between it and Groceries; the
        // expected orders below rest on this.
        MainPages.note(2, 1, "Garden plan", "2024/03/01   10:00:00", 0);
        MainPages.note(3, 2, "Call mum", "2024/02/01   10:00:00", 0);
    }

    @Test
    public void searchListsMatchingTitlesAndBackListsAllAgain() {
        MainActivity activity = MainPages.start();
        // Tool 0 shows the search frame; the search runs when the icon is clicked, after the text
        // is set.
        NotesTest.tool(activity, 0);
        assertEquals(View.VISIBLE, activity.searchFrame.getVisibility());
        activity.searchInput.setText("Garden");
        activity.searchIcon.performClick();
        MainPages.run(300);
        // Of the three titles only Garden plan contains "Garden", so just one row remains.
        assertEquals(Arrays.asList("Garden plan"), MainPages.titles(activity));

        // Going back lists all three notes again and shows the tool strip.
        activity.searchBackIcon.performClick();
        MainPages.run(300);
        assertEquals(3, MainPages.titles(activity).size());
        assertEquals(View.VISIBLE, activity.toolScrollView.getVisibility());
    }

    @Test
    public void eachSortOrderListsInItsOrder() {
        MainActivity activity = MainPages.start();
        // Tool 3 opens the sort picker, whose five order options are orderText1 to orderText5.
        NotesTest.tool(activity, 3);
        View[] options = {activity.sortPicker.orderText1, activity.sortPicker.orderText2,
                activity.sortPicker.orderText3, activity.sortPicker.orderText4,
                activity.sortPicker.orderText5};
        // Entry k of this list is the expected order for option k + 1.
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("Groceries", "Garden plan", "Call mum"),
                Arrays.asList("Garden plan", "Call mum", "Groceries"),
                Arrays.asList("Groceries", "Call mum", "Garden plan"),
                Arrays.asList("Call mum", "Garden plan", "Groceries"),
                Arrays.asList("Groceries", "Garden plan", "Call mum"));
        // After each click both the shown order and the stored sortDataNumber are checked, and the
        // stored number must equal the option's number.
        for (int order = 5; order >= 1; order--) {
            options[order - 1].performClick();
            MainPages.run(300);
            assertEquals("order " + order, expected.get(order - 1), MainPages.titles(activity));
            assertEquals(order, AppSettings.getInstance(activity).sortDataNumber);
        }
    }

    @Test
    public void theSortToolShowsTheStoredListStyleRightAfterStart() {
        // Indexed by style number; slot 0 is not used because the loop covers styles 2 and 3.
        int[] icons = {0, R.drawable.sort_style_1, R.drawable.sort_style_2, R.drawable.sort_style_3};
        for (int style = 2; style <= 3; style++) {
            AppSettings.getInstance(RuntimeEnvironment.getApplication()).sortStyleNumber = style;
            AppSettings.getInstance(RuntimeEnvironment.getApplication()).save();
            // The reset makes the started page read the saved style; item 3 of the tool strip is
            // the sort tool, and shadowOf tells which resource its drawable was made from.
            MainPages.reset();
            ImageView sortTool = (ImageView) MainPages.start().toolScrollView.items.get(3);
            assertEquals(icons[style], shadowOf(sortTool.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void turningTheDrawingFilterOffHidesDrawingNotes() {
        MainActivity activity = MainPages.start();
        NotesTest.tool(activity, 3);
        // One click on modeView1 stores sortMode1 as false and drops the mode-1 note, Garden plan,
        // from the list.
        activity.sortPicker.modeView1.performClick();
        MainPages.run(300);
        assertFalse(AppSettings.getInstance(activity).sortMode1);
        assertEquals(Arrays.asList("Groceries", "Call mum"), MainPages.titles(activity));
    }

    @Test
    public void aFreePaletteRepaintsTheListAndSurvivesARestart() {
        MainActivity activity = MainPages.start();
        // The grid background is a ColorDrawable, so its colour can be compared before and after
        // the choice.
        int before = ((ColorDrawable) activity.dataGrid.getBackground()).getColor();
        NotesTest.tool(activity, 4);
        // Clicking grid position 1 selects what is stored as palette number 2, as the restart
        // check below shows.
        activity.patellaWindow.gridView.performItemClick(activity.patellaWindow.gridView.getChildAt(1), 1, 1);
        MainPages.run(300);
        int after = ((ColorDrawable) activity.dataGrid.getBackground()).getColor();
        assertNotEquals(before, after);

        // a pro palette while unpaid opens the buy window and keeps palette 2
        activity.patellaWindow.gridView.performItemClick(activity.patellaWindow.gridView.getChildAt(4), 4, 4);
        MainPages.run(300);
        assertEquals(View.VISIBLE, activity.buyWindow.getVisibility());

        // A reset plus a fresh start loads settings from storage, so the same number and colour
        // prove the choice was saved and not only held in memory.
        MainPages.reset();
        MainActivity restarted = MainPages.start();
        assertEquals(2, AppSettings.getInstance(restarted).patellaNumber);
        assertEquals(after, ((ColorDrawable) restarted.dataGrid.getBackground()).getColor());
    }
}
