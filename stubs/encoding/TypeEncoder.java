// Stand-in for the encoders library's encoder: writes one value into a writer context.
package encoding;

import java.io.IOException;

public interface TypeEncoder {
    void encode(Object value, Object context) throws IOException;
}
