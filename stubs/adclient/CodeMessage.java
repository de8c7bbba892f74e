// Stand-in for a Play services parcelled status: two codes and a message.
package adclient;

public final class CodeMessage {
    public final int first;
    public final int second;
    public final String text;

    public CodeMessage(int first, int second, String text) {
        this.first = first;
        this.second = second;
        this.text = text;
    }
}
