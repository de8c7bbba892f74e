/*
 * Builds an old-style database holding table tb with one row, then opens it through NoteDbHelper.
 * It checks that the row now sits in tb2 with its values carried over, that Mode reads "0", and
 * that tb no longer exists.
 */
package app.notebook.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoteDbHelperTest {

    @Test
    public void openingMovesRowsOfTheOldTableIntoTb2AndDropsIt() {
        Context context = RuntimeEnvironment.getApplication();
        // The test relies on the helper opening this same tb.db file, so the upgrade finds the old
        // table.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("tb.db"), null);
        old.execSQL("CREATE TABLE tb ( _id INTEGER PRIMARY KEY, title VARCHAR, data VARCHAR, oncreate_time VARCHAR, text_size VARCHAR, start_tag VARCHAR, text_color VARCHAR, background VARCHAR )");
        old.execSQL("INSERT INTO tb VALUES (7, 'Old title', 'Old body', '2020/01/02', '20', '1', '-16777216', '3')");
        // Version 1 marks the file as older than the helper's schema, so getWritableDatabase below
        // runs the upgrade instead of a fresh create.
        old.setVersion(1);
        // Closed so the helper gets the file to itself.
        old.close();

        SQLiteDatabase db = new NoteDbHelper(context).getWritableDatabase();

        Cursor rows = db.rawQuery("SELECT _id, Title, Content, LastUseTime, StartTag, Background, Mode FROM tb2", null);
        // The cursor starts before the first row, so it must move before the getters can read.
        rows.moveToFirst();
        assertEquals(1, rows.getCount());
        assertEquals(7, rows.getInt(0));
        assertEquals("Old title", rows.getString(1));
        assertEquals("Old body", rows.getString(2));
        assertEquals("2020/01/02", rows.getString(3));
        assertEquals("1", rows.getString(4));
        assertEquals("3", rows.getString(5));
        assertEquals("0", rows.getString(6));
        rows.close();
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='tb'", null);
        // An empty result from sqlite_master proves the old table was dropped.
        assertFalse(tables.moveToFirst());
        tables.close();
    }
}
