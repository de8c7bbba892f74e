// Stand-in for Material's pre-Lollipop ripple drawable: a colour drawable that keeps its state.
package ripple;

import android.graphics.drawable.ColorDrawable;

public final class RippleDrawableCompat extends ColorDrawable {
    public final RippleDrawableCompatState state;

    public RippleDrawableCompat(RippleDrawableCompatState state) {
        this.state = state;
    }
}
