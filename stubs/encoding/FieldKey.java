// Stand-in for the encoders library's field descriptor: the field's name.
package encoding;

public final class FieldKey {
    public final String name;

    public FieldKey(String name) {
        this.name = name;
    }
}
