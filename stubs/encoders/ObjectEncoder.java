// Stand-in for the encoders library's object encoder used by the protobuf writer.
package encoders;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
