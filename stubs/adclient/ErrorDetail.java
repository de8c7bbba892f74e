// Stand-in for a Play services parcelled error: a code, two texts, a nested cause and a binder.
package adclient;

import android.os.IBinder;
import android.os.Parcelable;
import android.support.v4.media.a_2;

public final class ErrorDetail {
    public static final Parcelable.Creator CREATOR = new a_2(27);
    public final int code;
    public final String firstText;
    public final String secondText;
    public final ErrorDetail cause;
    public final IBinder binder;

    public ErrorDetail(int code, String firstText, String secondText, ErrorDetail cause, IBinder binder) {
        this.code = code;
        this.firstText = firstText;
        this.secondText = secondText;
        this.cause = cause;
        this.binder = binder;
    }
}
