/*
 * Holds eight untyped Object slots whose meaning depends entirely on which constructor filled
 * them, so every method assumes a particular constructor built the instance. Mode 8, reached
 * through getInstance, keeps language settings read from the "sore_setting" preferences, and
 * applyLanguage turns them into a Context with that locale; any other mode fills the slots with
 * calendar style objects and a Paint. The executor constructor together with d and f starts two
 * background tasks whose results c and e read back from another instance held in slot b. The
 * remaining constructors only store or wire the objects they are given.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.s_2;

import com.google.android.gms.internal.ads.aw;
import com.google.android.gms.internal.ads.bf1;
import com.google.android.gms.internal.ads.d9;
import com.google.android.gms.internal.ads.e_2;
import com.google.android.gms.internal.ads.gf1;
import com.google.android.gms.internal.ads.hw;
import com.google.android.gms.internal.ads.il0;
import com.google.android.gms.internal.ads.j7;
import com.google.android.gms.internal.ads.o8;
import com.google.android.gms.internal.ads.oa0;
import com.google.android.gms.internal.ads.ot0;
import com.google.android.gms.internal.ads.pt0;
import com.google.android.gms.internal.ads.py;
import com.google.android.gms.internal.ads.qo0;
import com.google.android.gms.internal.ads.rk;
import com.google.android.gms.internal.ads.sf0;
import com.google.android.gms.internal.ads.st0;
import com.google.android.gms.internal.ads.tt0;
import com.google.android.gms.internal.ads.u8;
import com.google.android.gms.internal.ads.ur;
import com.google.android.gms.internal.ads.ut0;
import com.google.android.gms.internal.ads.uw;
import com.google.android.gms.internal.ads.ux;
import com.google.android.gms.internal.ads.vt0;
import com.google.android.gms.internal.ads.x31;
import com.google.android.gms.internal.ads.ze1;
import com.google.android.material.datepicker.k_2;

import tasks.BitmapPostTask;
import tasks.ExecutorListener;
import tasks.TaskResult;

import attrs.AttributeResolver;

import styles.Styleables;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import pgws.project.notebook.R;

import checks.Assertions;

import adclient.ClientServices;

public final class b_2{
    /**
     * Slot roles vary by constructor: in mode 8, a is the log tag, b the Context, c to f stored
     * settings, and g and h the language name and tag tables.
     */
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;

    /**
     * Filled lazily by getInstance with a mode-8 instance; the first Context passed in stays in
     * slot b and is reused by every later applyLanguage call.
     */
    public static b_2 instance;

    public static b_2 getInstance(Context ctx) {
        if(instance!=null){
            return instance;
        }else{
            instance = new b_2(ctx, 8);
            return instance;
        }
    }

    public b_2(Context context, int mode) {
        // Any mode except 8 takes this branch. The resource ids read at indices 3, 1, 2, 4, 8, 7
        // and 9 go into slots through s_2.b, and index 6 supplies the Paint's default color. The
        // TypedArray is recycled only after its last read, and the early return keeps the language
        // setup below from running.
        if (mode != 8) {
            TypedArray attributes = context.obtainStyledAttributes(AttributeResolver.resolveOrThrow(
                    R.attr.materialCalendarStyle, context, k_2.class.getCanonicalName()).data,
                    Styleables.calendarStyle);
            this.a = s_2.b(context, attributes.getResourceId(3, 0));
            this.g = s_2.b(context, attributes.getResourceId(1, 0));
            this.b = s_2.b(context, attributes.getResourceId(2, 0));
            this.c = s_2.b(context, attributes.getResourceId(4, 0));
            ColorStateList colors = Assertions.getColorStateList(context, attributes, 6);
            this.d = s_2.b(context, attributes.getResourceId(8, 0));
            this.e = s_2.b(context, attributes.getResourceId(7, 0));
            this.f = s_2.b(context, attributes.getResourceId(9, 0));
            Paint paint = new Paint();
            this.h = paint;
            paint.setColor(colors.getDefaultColor());
            attributes.recycle();
            return;
        }
        // Slot a is used as the log tag by applyLanguage.
        this.a = "mLanguage";
        // These defaults equal the fallbacks of the preference reads below, so they only matter
        // until those reads replace them.
        this.c = "auto";
        this.d = "auto";
        this.e = "";
        this.f = "auto";
        // Slots g and h are parallel tables of 15 entries: index i of g is the display name for
        // tag i of h, so index 1 pairs "English" with "en" and index 0 pairs "auto" with "auto".
        this.g = new String[] { "auto", "English",
                "français ", "हिन्दी", "Español", "বাংলা", "繁體中文", "簡體中文",
                "한국어", "にほんご", "عربي", "русский язык", "Português", "اُردُو",
                "Deutsch" };

        this.h = new String[] { "auto", "en", "fr", "hi", "es",
                "bn", "zh-tw", "zh-cn", "ko", "ja", "ar", "ru", "pt", "ur",
                "de" };
        this.b = context;

        SharedPreferences read0 = context.getSharedPreferences("sore_setting",
                Context.MODE_PRIVATE);
        this.c = read0.getString("Language", "auto");
        this.d = read0.getString("LanguageTag", "auto");
        this.e = read0.getString("LanguageCountryTag", "");
        this.f = read0.getString("LanguageTagTamp", "auto");
    }

    /**
     * Returns a Context whose configuration carries the chosen locale. The stored values are
     * reread on every call, so preference changes made after construction take effect. A stored
     * tag of "auto" follows the device's first locale; any other tag is combined with the stored
     * country. Example: tag "zh" with country "TW" gives Locale("zh", "TW"), and tag "zh" with
     * country "" gives Locale("zh"). Slot b must be a Context, as only the mode-8 constructor
     * leaves it.
     */
    public Context applyLanguage(Context context) {
        Locale newLocale;
        Configuration system = Resources.getSystem().getConfiguration();
        // Configuration.getLocales requires API 24 or higher; index 0 is the device's primary
        // locale.
        Locale deviceLocale = system.getLocales().get(0);
        String DisplayLanguage = deviceLocale.getDisplayLanguage();
        String Language0 = deviceLocale.getLanguage();
        String countryTag0 = deviceLocale.getCountry();
        SharedPreferences read0 = ((Context) this.b).getSharedPreferences(
                "sore_setting",
                Context.MODE_PRIVATE);
        this.c = read0.getString("Language", "auto");
        this.d = read0.getString("LanguageTag", "auto");
        this.e = read0.getString("LanguageCountryTag", "");
        Log.i((String) this.a, "設備DisplayLanguage:" + DisplayLanguage);
        Log.i((String) this.a, "設備LanguageTag:" + Language0);
        Log.i((String) this.a, "設備CountryTag:" + countryTag0);
        Log.i((String) this.a, "儲存Language:" + (String) this.c);
        Log.i((String) this.a, "儲存LanguageTag:" + (String) this.d);
        Log.i((String) this.a, "儲存CountryTag:" + (String) this.e);
        if (((String) this.d).equals("auto")) {
            if (!countryTag0.equals("")) {
                newLocale = new Locale(Language0, countryTag0);
            } else {
                newLocale = new Locale(Language0);
            }
            Log.i((String) this.a,
                    "自動 Language: " + Language0 + ",Country:" + countryTag0);
        } else {
            if (!((String) this.e).equals("")) {
                newLocale = new Locale((String) this.d,
                        (String) this.e);
            } else {
                newLocale = new Locale((String) this.d);
            }
            // The manual branch logs the device's language and country, not the stored ones that
            // make up newLocale.
            Log.i((String) this.a, "手動 Language: " + Language0
                    + ",Country:" + countryTag0);
        }
        // The locale is set on the configuration obtained from the passed Context, and
        // createConfigurationContext then builds a new Context from it; the caller must use the
        // returned Context, not the argument.
        Configuration contextConfiguration = context.getResources().getConfiguration();
        contextConfiguration.setLocale(newLocale);
        return context.createConfigurationContext(contextConfiguration);
    }

    /**
     * Sends a report with action "no_ads_fallback" and the given flow through the shared
     * ClientServices reporter, tagged with the app's version name. The getClass call makes a null
     * reporter throw a NullPointerException before ur.k is reached.
     */
    public static void g(Context context, String Flow0) {
        Bundle Request_ = new Bundle();
        Request_.putString("action", "no_ads_fallback");
        Request_.putString("flow", Flow0);
        ClientServices services = ClientServices.instance;
        ur reporter = services.reporter;
        String version = services.environment.versionName;
        reporter.getClass();
        ur.k(context, version, Request_, new uw(5, reporter));
    }

    /**
     * Slot b must hold the Executor set by the executor constructor. The work runs on it through a
     * BitmapPostTask that completes the returned TaskResult, and a listener wrapping py(24, this)
     * is registered on the same executor. flushListeners runs right after registration, so the
     * returned task already has the listener attached.
     */
    public TaskResult f(st0 work) {
        Executor executor = (Executor) this.b;
        Assertions.checkNotNull(executor, "Executor must not be null");
        TaskResult result = new TaskResult();
        ((Executor) this.b).execute(new
                BitmapPostTask(result, work));
        Executor callbackExecutor = (Executor) this.b;
        py callback = new py(24, this);
        ExecutorListener listener = new ExecutorListener(callbackExecutor, callback);
        result.listeners.add(listener);
        result.flushListeners();
        return result;
    }

    /**
     * The first task runs st0 kind 0 in the background only when config.b is true; otherwise it is
     * created already completed with the fallback from slot e's a(). The second task, st0 kind 1,
     * always runs in the background. The two tasks are kept in slots g and h, where c and e read
     * them.
     */
    public static b_2 d(Context context, ExecutorService executor, ot0 options, pt0 config) {
        b_2 signals = new b_2(context, executor, options, config, new tt0(), new ut0());
        TaskResult firstTask;
        if (((pt0) signals.d).b) {
            firstTask = signals.f(new st0(signals, 0));
        } else {
            j7
                    fallback = ((vt0) signals.e).a();
            firstTask = new TaskResult();
            firstTask.setResult(fallback);
        }
        signals.g = firstTask;
        signals.h = signals.f(new st0(signals, 1));
        return signals;
    }

    public b_2(Context context, ExecutorService executor, ot0 options, pt0 config, tt0 firstSource, ut0 secondSource) {
        this.a = context;
        this.b = executor;
        this.c = options;
        this.d = config;
        this.e = firstSource;
        this.f = secondSource;
    }

    /**
     * Adds more signals to the map built by e. Slot b is expected to hold an instance made by d,
     * whose slot g task supplies the info object; until that task succeeds, or if it fails, the
     * fallback from that instance's slot e is used instead. "dst" is h0() minus 1.
     */
    public HashMap c() {
        HashMap      signals = e();

        b_2 source = (b_2) this.b;
        TaskResult         pending = (TaskResult) source.g;
        j7                    info = ((vt0) source.e).a();
        TaskResult task = pending;
        if (task.isSuccessful()) {
            info = (j7) task.getResult();
        }
        signals.put("gai", ((pt0) this.a).b);
        signals.put("did", info.t0());
        signals.put("dst", info.h0() - 1);
        signals.put("doo", info.e0());
        o8 tracker = (o8) this.e;
        if (tracker != null) {
            signals.put("nt", tracker.a_4());
        }
        d9 timer = (d9) this.f;
        if (timer != null) {
            // "vs" is b minus a only when the timer's d flag is set, and -1 otherwise.
            signals.put("vs", (timer.d) ? (timer.b - timer.a) : -1L);
            d9 counter = (d9) this.f;
            // The last value is reported once and then reset to -1, so a second call without a new
            // value reports -1.
            long lastValue = counter.c;
            counter.c = -1L;
            signals.put("vf", lastValue);
        }
        return signals;
    }

    /**
     * Builds the base signal map used by c. It reads the second task (slot h) of the instance in
     * slot b and falls back to that instance's slot f source while the task has not succeeded. The
     * "t" entry is a new Throwable, which captures the stack at the moment of the call. The eight
     * counter entries appear only when slot g holds one.
     */
    public HashMap e() {
        HashMap params = new HashMap();
        b_2 source = (b_2) this.b;
        TaskResult         pending = (TaskResult) source.h;
        j7
                info = ((vt0) source.f).a();
        TaskResult task = pending;
        if (task.isSuccessful()) {
            info = (j7) task.getResult();
        }
        params.put("v", ((pt0) this.a).a);
        params.put("gms", ((pt0) this.a).c);
        params.put("int", info.u0());
        params.put("up", ((u8) this.d).a);
        params.put("t", new Throwable());
        e_2 counters = (e_2) this.g;
        if (counters != null) {
            params.put("tcq", counters.b);
            params.put("tpq", ((e_2) this.g).c);
            params.put("tcv", ((e_2) this.g).d);
            params.put("tpv", ((e_2) this.g).e);
            params.put("tchv", ((e_2) this.g).f);
            params.put("tphv", ((e_2) this.g).g);
            params.put("tcc", ((e_2) this.g).h);
            params.put("tpc", ((e_2) this.g).i);
        }
        return      params;
    }

    public b_2(sf0 first, x31 second, x31 third, x31 fourth, rk fifth, x31 sixth, x31 seventh) {
        this.a = first;
        this.b = second;
        this.c = third;
        this.d = fourth;
        this.e = fifth;
        this.f = sixth;
        this.g = seventh;
    }

    public b_2(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth) {
        this.a = first;
        this.b = second;
        this.c = third;
        this.d = fourth;
        this.e = fifth;
        this.f = sixth;
        this.g = seventh;
        this.h = eighth;
    }

    /**
     * Wires providers in dependency order: slot e must exist before slot g, and slot g before slot
     * h, because each later factory takes the earlier ones as arguments. Slot b points at this
     * instance itself, and slots c and d wrap the context and name through bf1.a.
     */
    public b_2(hw component, Context context, String name) {
        this.b = this;
        this.a = component;
        this.c = bf1.a(context);
        this.d = bf1.a(name);
        gf1 contextFactory = (gf1) this.c;
        hw graph = (hw) this.a;
        gf1 sharedProvider = graph.h0;
        this.e = new qo0(contextFactory, sharedProvider, graph.i0);
        gf1 cachedProvider = ze1.b(new il0(sharedProvider, 7));
        this.f = cachedProvider;
        gf1 graphProvider = graph.h;
        bf1 graphFactory = graph.z;
        gf1 builtProvider = (gf1) this.e;
        oa0 sharedDependency = Assertions.sharedDependency;
        aw graphSource = graph.e;
        gf1 firstFactory = ze1.b(new ux(contextFactory, graphProvider, graphFactory, builtProvider, cachedProvider, sharedDependency, graphSource, 8));
        this.g = firstFactory;
        gf1 nameFactory = (gf1) this.d;
        gf1 graphExtra = graph.E;
        this.h = ze1.b(new ux(graphFactory, contextFactory, nameFactory, firstFactory, cachedProvider, graphSource, graphExtra, 9));
    }

}
