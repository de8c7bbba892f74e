// Stand-in for the encoders library's value context: the field a value encoder writes to.
package proto.encoding;

import encoders.FieldDescriptor;

public final class EncodingContext {
    public final ProtobufWriter writer;
    public boolean wrote;
    public FieldDescriptor field;
    public boolean skipDefault;

    public EncodingContext(ProtobufWriter writer) {
        this.writer = writer;
    }
}
