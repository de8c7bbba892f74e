// Stand-in for a Play services parcelled text.
package adclient;

public final class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
