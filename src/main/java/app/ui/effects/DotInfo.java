/*
 * Plain holder for a dot's x and y offsets and its label.
 */
package app.ui.effects;

public final class DotInfo {
    public float offsetX;
    public float offsetY;
    public String label;
}
