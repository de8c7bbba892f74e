/*
 * Holds the app's preferences in memory and persists them in the private SharedPreferences file
 * "sore_setting". The constructor loads each field from its key with the same default as the
 * field's initializer. Callers change the public fields directly, and save writes all of them back
 * under the same keys.
 */
package app.notebook.db;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppSettings {

    /**
     * Set by getInstance. Once it is set, every caller gets this same object, built with the first
     * Context passed in.
     */
    public static AppSettings instance = null;

    public boolean buyStatus = false;

    public int patellaNumber = 1;

    public boolean patellaNumberSync = false;

    public int sortStyleNumber = 1;

    /**
     * NoteLoader uses this to choose its ORDER BY, with values 1 to 5.
     */
    public int sortDataNumber = 1;

    public String password = "";

    public String drawPassword = "";

    /**
     * This is a boxed Long, and save unboxes it for putLong, so it must not be null when save
     * runs.
     */
    public Long autoCancelPasswordTime = 0L;

    public final Context context;

    /**
     * sortMode0 to sortMode2 decide whether NoteLoader lists notes whose Mode is 0, 1 and 2
     * respectively.
     */
    public boolean sortMode0 = true;

    public boolean sortMode1 = true;

    public boolean sortMode2 = true;

    public AppSettings(Context context) {
        this.context = context;
        SharedPreferences prefs = this.context.getSharedPreferences("sore_setting", 0);
        this.buyStatus = prefs.getBoolean("buy_status", false);
        this.patellaNumber = prefs.getInt("PatellaNumber", 1);
        this.patellaNumberSync = prefs.getBoolean("PatellaNumberSync", false);
        this.sortStyleNumber = prefs.getInt("Sort_Style_Number", 1);
        this.sortDataNumber = prefs.getInt("Sort_Data_Number", 1);
        this.password = prefs.getString("password", "");
        this.drawPassword = prefs.getString("DrawPassword", "");
        this.autoCancelPasswordTime = Long.valueOf(prefs.getLong("autoCancelPasswordTime", (long) 0));
        this.sortMode0 = prefs.getBoolean("SortMode0", true);
        this.sortMode1 = prefs.getBoolean("SortMode1", true);
        this.sortMode2 = prefs.getBoolean("SortMode2", true);
    }

    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    /**
     * commit writes synchronously on the calling thread, and its success result is not checked.
     */
    public final void save() {
        this.context.getSharedPreferences("sore_setting", 0).edit()
                .putBoolean("buy_status", this.buyStatus)
                .putInt("PatellaNumber", this.patellaNumber)
                .putBoolean("PatellaNumberSync", this.patellaNumberSync)
                .putInt("Sort_Style_Number", this.sortStyleNumber)
                .putInt("Sort_Data_Number", this.sortDataNumber)
                .putString("password", this.password)
                .putString("DrawPassword", this.drawPassword)
                .putLong("autoCancelPasswordTime", this.autoCancelPasswordTime)
                .putBoolean("SortMode0", this.sortMode0)
                .putBoolean("SortMode1", this.sortMode1)
                .putBoolean("SortMode2", this.sortMode2)
                .commit();
    }
}
