// Stand-in for the encoders library's built-in value encoders: kind 0 writes a String, 1 a Boolean.
package app.json;

import encoding.ValueTypeEncoder;
import encoding.ValueWriteContext;

import java.io.IOException;

public final class PrimitiveAdapter implements ValueTypeEncoder {
    public final int kind;

    public PrimitiveAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        if (kind == 0) {
            ((ValueWriteContext) context).valueString((String) value);
        } else {
            ((ValueWriteContext) context).valueBoolean((Boolean) value);
        }
    }
}
