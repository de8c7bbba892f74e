// Stand-in for the encoders library's object encoder context (field writes).
package encoders;

import java.io.IOException;

public interface DataEncoder {
    DataEncoder addLong(FieldDescriptor field, long value) throws IOException;

    DataEncoder addValue(FieldDescriptor field, Object value) throws IOException;
}
