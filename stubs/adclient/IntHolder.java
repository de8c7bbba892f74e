// Stand-in for a Play services parcelled number.
package adclient;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
