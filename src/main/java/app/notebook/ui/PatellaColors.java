package app.notebook.ui;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.notebook.db.AppSettings;

import pgws.project.notebook.R;

/**
 * The palette (patella) tables: one entry per palette, numbered from 1. Palette 1 is grey, 2 blue,
 * 3 purple, 4 to 9 red, orange, yellow, green, teal and pink; 4 to 9 are pro. Backgrounds are light
 * shades and texts the darkest, so a note's own (default black) text stays readable. Lookups without
 * a number use the page's palette (AppSettings.patellaNumber); a number outside the tables falls
 * back to palette 1.
 */
public final class PatellaColors {
    public static PatellaColors instance = null;

    public static final int[] TITLE = {R.color.one_five, R.color.serven_five, R.color.eight_five, R.color.two_five, R.color.three_five, R.color.four_five, R.color.five_five, R.color.six_five, R.color.nine_five};
    public static final int[] PAGE = {R.color.one_serven, R.color.serven_serven, R.color.eight_serven, R.color.two_serven, R.color.three_serven, R.color.four_serven, R.color.five_serven, R.color.six_serven, R.color.nine_serven};
    public static final int[] PASSWORD = {R.color.one_six, R.color.serven_six, R.color.eight_six, R.color.two_six, R.color.three_six, R.color.four_six, R.color.five_six, R.color.six_six, R.color.nine_six};
    public static final int[] LIST = {R.color.one_six, R.color.serven_six, R.color.eight_six, R.color.two_six, R.color.three_six, R.color.four_six, R.color.five_six, R.color.six_six, R.color.nine_six};
    public static final int[] ROW = {R.color.one_eight, R.color.serven_serven, R.color.eight_serven, R.color.two_serven, R.color.three_serven, R.color.four_serven, R.color.five_serven, R.color.six_serven, R.color.nine_serven};
    public static final int[] TEXT = {R.color.one_one, R.color.serven_one, R.color.eight_one, R.color.two_one, R.color.three_one, R.color.four_one, R.color.five_one, R.color.six_one, R.color.nine_one};
    public static final int[] CATEGORY = {R.color.one_two, R.color.serven_two, R.color.eight_two, R.color.two_two, R.color.three_two, R.color.four_two, R.color.five_two, R.color.six_two, R.color.nine_two};
    public static final int[] HINT = {R.color.one_four, R.color.serven_four, R.color.eight_four, R.color.two_four, R.color.three_four, R.color.four_four, R.color.five_four, R.color.six_four, R.color.nine_four};
    public static final int[] TOOLBAR = {R.color.one_six, R.color.serven_five, R.color.eight_five, R.color.two_five, R.color.three_five, R.color.four_five, R.color.five_five, R.color.six_five, R.color.nine_five};
    public static final int[] SHAPE = {R.color.one_four, R.color.serven_four, R.color.eight_four, R.color.two_four, R.color.three_four, R.color.four_four, R.color.five_four, R.color.six_four, R.color.nine_four};
    public static final int[] SAMPLE = {R.color.one_three, R.color.serven_three, R.color.eight_three, R.color.two_three, R.color.three_three, R.color.four_three, R.color.five_three, R.color.six_three, R.color.nine_three};

    public final Context context;
    public final String logTag = "PatellaColors";
    // pro palettes
    public final boolean[] proPatellas = {false, false, false, true, true, true, true, true, true};
    // palette window: cell backgrounds and sample colours
    public final int[] cellBackgrounds = PAGE;
    public final int[] samples = SAMPLE;
    // note list background, list style 3 shape colour
    public final int[] listBackgrounds = LIST;
    public final int[] shapeColors = SHAPE;
    // edit page style window: top and bottom of each sample
    public final int[] styleTops = TOOLBAR;
    public final int[] styleBottoms = ROW;

    public PatellaColors(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PatellaColors getInstance(Context context) {
        if (instance == null) {
            instance = new PatellaColors(context);
        }
        return instance;
    }

    // the page's palette number
    public final int pagePatella() {
        return AppSettings.getInstance(context).patellaNumber;
    }

    // background resources of the page's password window, title bar and page
    public final int passwordBackground() {
        return entry(PASSWORD, pagePatella());
    }

    public final int titleBackground() {
        return entry(TITLE, pagePatella());
    }

    public final int pageBackground() {
        return entry(PAGE, pagePatella());
    }

    // colours of palette p: edit page content, note text colour, hint, tool bar, text
    public final int contentColor(int p) {
        return color(ROW, p);
    }

    public final int noteTextColor(int p) {
        return color(CATEGORY, p);
    }

    public final int hintColor(int p) {
        return color(HINT, p);
    }

    public final int toolbarColor(int p) {
        return color(TOOLBAR, p);
    }

    public final int textColor(int p) {
        return color(TEXT, p);
    }

    // text colours on the page's palette: notices, title strokes, labels
    public final int noticeColor() {
        return color(TEXT, pagePatella());
    }

    public final int titleColor() {
        return color(TEXT, pagePatella());
    }

    public final int labelColor() {
        return color(TEXT, pagePatella());
    }

    // note row background resource of palette p
    public final int rowBackground(int p) {
        return entry(ROW, p);
    }

    public final int entry(int[] table, int p) {
        if (p < 1 || p > table.length) {
            Log.e(logTag, "palette " + p + " out of range");
            return table[0];
        }
        return table[p - 1];
    }

    public final int color(int[] table, int p) {
        return ContextCompat.getColor(context, entry(table, p));
    }
}
