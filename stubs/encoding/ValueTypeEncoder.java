// Stand-in for the encoders library's value encoder (writes a single value).
package encoding;

public interface ValueTypeEncoder extends TypeEncoder {
}
