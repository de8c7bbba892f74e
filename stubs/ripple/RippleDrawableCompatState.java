// Stand-in for Material's compat ripple state: the shape the ripple is drawn in.
package ripple;

import shape.MaterialShapeDrawable;

public final class RippleDrawableCompatState {
    public final MaterialShapeDrawable shape;

    public RippleDrawableCompatState(MaterialShapeDrawable shape) {
        this.shape = shape;
    }
}
