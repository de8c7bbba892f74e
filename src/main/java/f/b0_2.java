package f;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import java.util.Objects;

/**
 * 提供 LocaleList 相關的組態工具方法。
 *
 * 此類別為工具方法集合（static methods only）。
 * 注意：呼叫任何方法前，請先確認平台版本是否 ≥ 24（Android 7.0）。
 */
public abstract class b0_2 {

    // =========================================================================
    // 表層 API（Surface API）
    // =========================================================================

    /**
     * 同步 Configuration.locales 與 Configuration.locale（API 24+）。
     *
     * 流程說明：
     * 1. 比較傳入的兩組 locale 是否有異動
     * 2. 若有異動，則將來源（source）的 locale 與 locales 複製到目標（target）
     *
     * @param reference  基準組態，用來比較現有 locales
     * @param source     來源組態，要被套用的新 locales
     * @param target     目標組態，最終要被同步的實體
     */
    public static void a(
            Configuration reference,
            Configuration source,
            Configuration target) {

        // 取得 reference 與 source 的 LocaleList
        LocaleList referenceList = reference.getLocales();
        LocaleList sourceList    = source.getLocales();

        // 若兩組 locale 內容不同，才執行同步
        if (!Objects.equals(sourceList, referenceList)) {
            // target changes only when the lists differ. Otherwise it keeps its own locales.
            target.setLocales(sourceList);
            // locale is copied from source after setLocales, so the single locale matches source
            // exactly.
            target.locale = source.locale;
        }
    }

    /**
     * 取得 Configuration 的所有 Locales。
     *
     * API 24+：
     *     取得 configuration.getLocales()，將其 toLanguageTags()
     *     轉為語言清單物件。
     *
     * @param configuration 系統組態，不可為 null
     * @return 語言清單物件
     */
    public static LocaleListCompat b(Configuration configuration) {

        LocaleList localeList = configuration.getLocales();
        // The list leaves as one comma-separated tag string, such as "en-US,zh-TW".
        String tags = localeList.toLanguageTags();

        return LocaleListCompat.forLanguageTags(tags);
    }

    /**
     * 設定全域（預設）LocaleList。
     *
     * API 24+：設定 LocaleList.setDefault(...)
     *
     * @param locales  要設定的語言清單，不可為 null
     */
    public static void c(LocaleListCompat locales) {

        // This replaces the process-wide default list, not just one configuration.
        LocaleList.setDefault(
                LocaleList.forLanguageTags(
                        locales.toLanguageTags()
                )
        );
    }

    /**
     * 將語言清單設定到 Android Configuration。
     *
     * API 24+：configuration.setLocales(...)
     *
     * @param configuration  系統組態，不可為 null
     * @param locales        要套用的語言清單，不可為 null
     */
    public static void d(
            Configuration configuration,
            LocaleListCompat locales) {

        // Only this configuration object is changed. Nothing here applies it to resources.
        configuration.setLocales(
                LocaleList.forLanguageTags(
                        locales.toLanguageTags()
                )
        );
    }
}
