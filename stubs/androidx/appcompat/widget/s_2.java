// Stand-in for Material's calendar item style, read from a style resource (b).
package androidx.appcompat.widget;

import android.content.Context;

public final class s_2 {
    public final int styleRes;

    public s_2(int styleRes) {
        this.styleRes = styleRes;
    }

    public static s_2 b(Context context, int styleRes) {
        return new s_2(styleRes);
    }
}
