// Stand-in for a Play services parcelled pair of strings.
package adclient;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
