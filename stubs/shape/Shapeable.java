// Stand-in for Material's Shapeable: something whose shape can be set.
package shape;

public interface Shapeable {
    void setShapeAppearanceModel(ShapeAppearanceModel model);
}
