/*
 * Holds a TextPaint together with the text direction, break strategy and hyphenation frequency
 * used to lay text out. It is built either from raw values or from a platform
 * PrecomputedText.Params. equals and hashCode look at the paint's layout-related attributes rather
 * than the paint object, so two separate paints set up the same way compare equal. The API level
 * decides what counts: break settings only from API 23, and a LocaleList from API 24 with a single
 * Locale below that.
 */
package app.text;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

public final class TextPaintParams {

    public final TextPaint paint;

    public final TextDirectionHeuristic textDirection;

    public final int breakStrategy;

    public final int hyphenationFrequency;

    public TextPaintParams(TextPaint paint, TextDirectionHeuristic textDirection,
                     int breakStrategy, int hyphenationFrequency) {
        //noinspection ConstantValue
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(paint).setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency)
                    .setTextDirection(textDirection).build();
        }
        this.paint = paint;

        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * PrecomputedText.Params exists only from API 28, so this constructor can be called only on
     * such devices.
     */
    public TextPaintParams(PrecomputedText.Params params) {
        paint = params.getTextPaint();
        textDirection = params.getTextDirection();
        breakStrategy = params.getBreakStrategy();
        hyphenationFrequency = params.getHyphenationFrequency();
    }

    /**
     * Check if the same text layout.
     *
     * @param other the parameter
     * @return true if the parameters return the same text layout.
     */
    @Override
    public boolean equals(Object other) {
        // The same reference is equal without reading any attribute.
        if (other == this) {
            return true;
        } else if (!(other instanceof TextPaintParams)) {
            return false;
        } else {
            TextPaintParams p = (TextPaintParams) other;
            // Break strategy and hyphenation frequency take part only from API 23; below that, two
            // instances that differ only there are equal.
            if (Build.VERSION.SDK_INT >= 23
                    && (breakStrategy != p.breakStrategy
                    || hyphenationFrequency != p.hyphenationFrequency)) {
                return false;
            } else if (paint.getTextSize() != p.paint.getTextSize()
                    || paint.getTextScaleX() != p.paint.getTextScaleX()
                    || paint.getTextSkewX() != p.paint.getTextSkewX()
                    || paint.getLetterSpacing() != p.paint.getLetterSpacing()
                    || paint.isElegantTextHeight() != p.paint.isElegantTextHeight()
                    || !TextUtils.equals(paint.getFontFeatureSettings(), p.paint.getFontFeatureSettings())
                    || paint.getFlags() != p.paint.getFlags()) {
                return false;
            } else if (Build.VERSION.SDK_INT >= 24) {    // 此值以上LocaleList
                // ObjectsCompat.equals treats two null locale lists as equal instead of throwing.
                if (!ObjectsCompat.equals(p.paint.getTextLocales(), paint.getTextLocales())) return false;
            } else if (!paint.getTextLocale().equals(p.paint.getTextLocale())) { // 此值以下Locale
                return false;
            }
            // Two null typefaces match; a null and a non-null typeface never do.
            boolean sameTypeface = (paint.getTypeface() == null)
                    ? (p.paint.getTypeface() == null)
                    : paint.getTypeface().equals(p.paint.getTypeface());
            // Text direction is compared by reference, so only the same heuristic object matches.
            return sameTypeface && textDirection == p.textDirection;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the attributes that equals reads, except font feature settings, and picks the
        // locale getter by API level as equals does.
        if (Build.VERSION.SDK_INT >= 24) {
            return ObjectsCompat.hash(paint.getTextSize(), paint.getTextScaleX(), paint.getTextSkewX(), paint.getLetterSpacing(), paint.getFlags(), paint.getTextLocales(), paint.getTypeface(), paint.isElegantTextHeight(), textDirection, breakStrategy, hyphenationFrequency);
        } else {
            return ObjectsCompat.hash(paint.getTextSize(), paint.getTextScaleX(), paint.getTextSkewX(), paint.getLetterSpacing(), paint.getFlags(), paint.getTextLocale(), paint.getTypeface(), paint.isElegantTextHeight(), textDirection, breakStrategy, hyphenationFrequency);
        }
    }

    @Override
    public String toString() {
        // Builds a brace-wrapped list such as "{textSize=42.0, textScaleX=1.0, ...}" with one
        // name=value pair per attribute.
        StringBuilder builder = new StringBuilder("{");
        builder.append("textSize=").append(paint.getTextSize());
        builder.append(", textScaleX=").append(paint.getTextScaleX());
        builder.append(", textSkewX=").append(paint.getTextSkewX());
        builder.append(", letterSpacing=").append(paint.getLetterSpacing());
        builder.append(", elegantTextHeight=").append(paint.isElegantTextHeight());
        if (Build.VERSION.SDK_INT >= 24) {
            builder.append(", textLocale=").append(paint.getTextLocales());
        } else {
            //noinspection deprecation
            builder.append(", textLocale=").append(paint.getTextLocale());
        }
        builder.append(", typeface=").append(paint.getTypeface());
        // Font variation settings are read only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.append(", variationSettings=").append(paint.getFontVariationSettings());
        }
        builder.append(", textDir=").append(textDirection);
        builder.append(", breakStrategy=").append(breakStrategy);
        builder.append(", hyphenationFrequency=").append(hyphenationFrequency);
        builder.append("}");
        return builder.toString();
    }
}
