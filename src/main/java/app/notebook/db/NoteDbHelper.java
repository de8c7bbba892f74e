/*
 * Opens the notes database "tb.db" at version 1 and creates the note table named by the static
 * tableName, which is "tb2" once a helper is built. It also moves rows from the older table "tb"
 * into that table. onCreate runs only for a new file, while onOpen runs on every open and performs
 * the one-time move. After the move the old table is gone, and later opens skip it.
 */
package app.notebook.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public final class NoteDbHelper extends SQLiteOpenHelper {

    public final String logTag;

    // names of older tables whose rows are moved into tableName
    public final ArrayList<String> tableNames;

    public NoteDbHelper(Context context) {
        super(context, "tb.db", null, 1);

        this.logTag = "MyData";
        this.tableNames = new ArrayList<>();

        dbName = "tb.db";
        dbVersion = 1;
        // The table name is static, so setting it here changes it for every reader of
        // NoteDbHelper.tableName. Before any helper is built it holds "tbtest".
        tableName = "tb2";

        Log.i("MyData", "建構資料庫DB_Name:" + dbName + "，Table_Name:" + tableName + "，Version:" + dbVersion);
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        sb.append(tableName);
        sb.append(" ( _id INTEGER PRIMARY KEY, Mode VARCHAR NOT NULL DEFAULT 0, Title VARCHAR, Content VARCHAR, LastUseTime VARCHAR , TextSize VARCHAR, StartTag VARCHAR, TextColor VARCHAR, Background VARCHAR NOT NULL DEFAULT 1, BottomLine VARCHAR NOT NULL DEFAULT 1, Bitmap Blob , RecordMicDir VARCHAR , AlarmTime VARCHAR , AlarmWeek VARCHAR )");

        try {
            // A failure here is only logged, so the database still opens without the table.
            sqLiteDatabase.execSQL(sb.toString());
            Log.i(logTag, "Oncreate 創建資料庫完成 ");
        } catch (Exception e) {
            Log.i(logTag, "Oncreate 創建資料庫失敗:" + e);
        }
    }

    @Override
    public final void onOpen(SQLiteDatabase sqLiteDatabase) {
        super.onOpen(sqLiteDatabase);
        Log.i(logTag, "onOpen 資料庫開啟");
        Cursor query = sqLiteDatabase.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
        this.tableNames.clear();
        // Only "tb" counts as an old table to migrate from.
        this.tableNames.add("tb");
        boolean hasTables = query.moveToFirst();
        String oldTable = "";
        boolean needsMigration = false;
        if (hasTables) {
            while (!query.isAfterLast()) {
                oldTable = query.getString(0);
                Log.i(logTag, "資料庫名字:" + oldTable);
                // The first listed old table that is not the current table ends the scan and
                // becomes the one that is migrated.
                if (this.tableNames.contains(oldTable) && !tableName.equals(oldTable)) {
                    needsMigration = true;
                    break;
                }
                query.moveToNext();
            }
        }
        query.close();

        if (needsMigration) {
            Log.i(logTag, "開始進行資料表格更新");
            try {
                sqLiteDatabase.execSQL(" CREATE TABLE IF NOT EXISTS " + tableName + " ( _id INTEGER PRIMARY KEY, Mode VARCHAR NOT NULL DEFAULT 0, Title VARCHAR, Content VARCHAR, LastUseTime VARCHAR , TextSize VARCHAR, StartTag VARCHAR, TextColor VARCHAR, Background VARCHAR NOT NULL DEFAULT 1, BottomLine VARCHAR NOT NULL DEFAULT 1, Bitmap Blob , RecordMicDir VARCHAR  , AlarmTime VARCHAR , AlarmWeek VARCHAR )");
                // Old column names map onto the new ones, for example title to Title, data to
                // Content and oncreate_time to LastUseTime. Mode, Background and BottomLine take
                // their defaults, and the other columns stay null.
                sqLiteDatabase.execSQL("INSERT INTO " + tableName + " ( _id , Title , Content , LastUseTime , TextSize , StartTag , TextColor , Background ) SELECT _id , title , data , oncreate_time , text_size , start_tag , text_color , background FROM " + oldTable);
                // The old table is dropped only after the copy succeeds. If either statement
                // throws, the old table stays and the next open tries again.
                sqLiteDatabase.execSQL("DROP TABLE " + oldTable);
                Log.i(logTag, "資料表格更新完成 新表格名為:" + tableName + ",已移除舊表格:" + oldTable);
            } catch (Exception e) {
                Log.i(logTag, "資料表格更新失敗:" + e);
            }
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    public static String dbName = "";
    public static int dbVersion = 1;
    public static String tableName = "tbtest";
}
