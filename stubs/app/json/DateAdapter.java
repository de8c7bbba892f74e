// Stand-in for the encoders library's built-in Date encoder: writes the date as UTC ISO-8601 text.
package app.json;

import encoding.ValueTypeEncoder;
import encoding.ValueWriteContext;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class DateAdapter implements ValueTypeEncoder {
    @Override
    public void encode(Object value, Object context) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        ((ValueWriteContext) context).valueString(format.format(value));
    }
}
