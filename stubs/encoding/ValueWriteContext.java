// Stand-in for the encoders library's value encoder context.
package encoding;

import java.io.IOException;

public interface ValueWriteContext {
    ValueWriteContext valueString(String value) throws IOException;

    ValueWriteContext valueBoolean(boolean value) throws IOException;
}
