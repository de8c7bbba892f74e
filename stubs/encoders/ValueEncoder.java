// Stand-in for the encoders library's value encoder used by the protobuf writer.
package encoders;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
