package com.google.android.gms.internal.ads;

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
public final class x80 {
    public static x80 instance = null;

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

    public final Context a;
    public final String b = "x80";
    // pro palettes
    public final boolean[] c = {false, false, false, true, true, true, true, true, true};
    // palette window: cell backgrounds (d), sample colours (o)
    public final int[] d = PAGE;
    public final int[] o = SAMPLE;
    // note list background, list style 3 shape colour
    public final int[] g = LIST;
    public final int[] i = SHAPE;
    // edit page style window: top and bottom of each sample
    public final int[] j = TOOLBAR;
    public final int[] k = ROW;

    public x80(Context context) {
        this.a = context.getApplicationContext();
    }

    public static x80 j(Context context) {
        if (instance == null) {
            instance = new x80(context);
        }
        return instance;
    }

    // the page's palette number
    public final int a() {
        return AppSettings.getInstance(a).patellaNumber;
    }

    // background resources of the page's password window, title bar and page
    public final int b() {
        return entry(PASSWORD, a());
    }

    public final int c() {
        return entry(TITLE, a());
    }

    public final int d() {
        return entry(PAGE, a());
    }

    // colours of palette p: edit page content, note text colour, hint, tool bar, text
    public final int e(int p) {
        return color(ROW, p);
    }

    public final int f(int p) {
        return color(CATEGORY, p);
    }

    public final int g(int p) {
        return color(HINT, p);
    }

    public final int h(int p) {
        return color(TOOLBAR, p);
    }

    public final int i(int p) {
        return color(TEXT, p);
    }

    // text colours on the page's palette: notices, title strokes, labels
    public final int k() {
        return color(TEXT, a());
    }

    public final int l() {
        return color(TEXT, a());
    }

    public final int m() {
        return color(TEXT, a());
    }

    // note row background resource of palette p
    public final int n(int p) {
        return entry(ROW, p);
    }

    public final int entry(int[] table, int p) {
        if (p < 1 || p > table.length) {
            Log.e(b, "palette " + p + " out of range");
            return table[0];
        }
        return table[p - 1];
    }

    public final int color(int[] table, int p) {
        return ContextCompat.getColor(a, entry(table, p));
    }
}
