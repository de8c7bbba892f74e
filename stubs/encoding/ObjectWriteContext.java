// Stand-in for the encoders library's object encoder context.
package encoding;

import java.io.IOException;

public interface ObjectWriteContext {
    ObjectWriteContext addLong(FieldKey field, long value) throws IOException;

    ObjectWriteContext addObject(FieldKey field, Object value) throws IOException;
}
