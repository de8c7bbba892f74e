// Stand-in for Material's shape appearance model (corner shapes); this app sets none.
package shape;

public final class ShapeAppearanceModel {
}
