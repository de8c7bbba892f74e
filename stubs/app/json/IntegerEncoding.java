// Stand-in for the encoders library's shared encoders, by kind: 0 is the JSON fallback, which fails
// for a type with no encoder; 1 writes a map entry as its key and value fields.
package app.json;

import encoders.DataEncoder;
import encoders.ObjectEncoder;
import encoding.EncodingFailedException;
import encoding.ObjectTypeEncoder;

import java.io.IOException;
import java.util.Map;

import proto.encoding.ProtobufWriter;

public final class IntegerEncoding implements ObjectTypeEncoder, ObjectEncoder {
    public final int kind;

    public IntegerEncoding(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        if (kind == 0) {
            throw new EncodingFailedException("Couldn't find encoder for type " + value.getClass().getCanonicalName(), null);
        }
        Map.Entry entry = (Map.Entry) value;
        ((DataEncoder) context).addValue(ProtobufWriter.FIELD_KEY, entry.getKey());
        ((DataEncoder) context).addValue(ProtobufWriter.FIELD_VALUE, entry.getValue());
    }
}
