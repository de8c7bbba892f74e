// Stand-in for Material's styleable arrays. The calendar style's ten attributes are not in this
// app's resources, so its slots are empty and every lookup gives the caller's default.
package styles;

public final class Styleables {
    public static final int[] calendarStyle = new int[10];
}
