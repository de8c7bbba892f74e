/*
 * Robolectric utility test that starts one page chosen by system properties, lets it run and saves
 * its window as a PNG. It can first write sample notes into tb2, then builds an intent for the
 * chosen page, starts it with setup, and advances the main looper in 50 ms steps with short real
 * sleeps. Finally it draws the decor view into a bitmap and writes it under target.
 */
package pgws.project.notebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import app.notebook.db.NoteDbHelper;

/**
 * Starts the app under Robolectric and saves its window as target/start-NAME.png.
 * -Dstart=main (default, the launcher activity from the manifest), edit0, edit1, edit2 (a new text,
 * drawing or voice note), password, settings. -Dnotes=true first stores three sample notes in tb2,
 * -Dms=N lets N ms (default 5000) run before the capture, -Dlog=true prints the log.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Boolean.getBoolean reads a system property, so the log reaches stdout only when it is
        // set to true.
        if (Boolean.getBoolean("log")) ShadowLog.stream = System.out;
        String name = System.getProperty("start", "main");
        if (Boolean.getBoolean("notes")) {
            SQLiteDatabase db = new NoteDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
            // Each row holds mode, title, content, last-use time and star flag, in the order the
            // insert binds them; _id and Background both take i + 1, so rows 1 to 3 get
            // backgrounds 1 to 3.
            String[][] notes = {{"0", "Shopping list", "Milk, bread, apples", "2024/05/02   09:15:00", "1"},
                    {"1", "Garden sketch", "", "2024/05/01   18:40:00", "0"},
                    {"2", "Meeting notes", "", "2024/04/28   14:05:00", "0"}};
            for (int i = 0; i < notes.length; i++) {
                db.execSQL("INSERT INTO tb2 (_id, Mode, Title, Content, LastUseTime, TextSize, StartTag, TextColor, Background, BottomLine)"
                        + " VALUES (?, ?, ?, ?, ?, 54.0, ?, -16777216, ?, 1)", new Object[]{i + 1, notes[i][0], notes[i][1], notes[i][2], notes[i][3], notes[i][4], i + 1});
            }
            db.close();
        }
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent;
        if (name.equals("main")) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            // The launcher activity is looked up through the package manager, so "main" follows
            // the activity the manifest marks for launch.
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            intent.setComponent(new ComponentName(pkg, launcher.activityInfo.name));
        } else if (name.startsWith("edit")) {
            intent = new Intent().setClassName(pkg, pkg + ".EditData_Page.Controller.EditData_Page_Activity");
            // The digits after "edit" become the Mode extra, so edit2 gives mode 2; a name with no
            // number makes parseInt throw.
            intent.putExtra("Mode", Integer.parseInt(name.substring(4)));
            intent.putExtra("LoadData", false);
        } else if (name.equals("password")) {
            intent = new Intent().setClassName(pkg, pkg + ".Password_Page.Controller.Password_Page_Activity");
        } else {
            // Any other name, "settings" included, starts the settings page.
            intent = new Intent().setClassName(pkg, pkg + ".Setting_Page.Controller.SettingPageActivity");
        }
        // The class is loaded by the name the intent carries and narrowed to Activity, so all
        // branches share one build call.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // the welcome sequence and the views' own set-up messages, threads and animations
        for (int i = 0; i < Integer.getInteger("ms", 5000) / 50; i++) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows from the qualifiers on
        // the class.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/start-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }
}
