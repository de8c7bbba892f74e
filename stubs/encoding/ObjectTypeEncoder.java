// Stand-in for the encoders library's object encoder (writes fields into an object context).
package encoding;

public interface ObjectTypeEncoder extends TypeEncoder {
}
