/*
 * Discards every byte written and only adds up their number in count, so callers can measure an
 * encoding's size without keeping it.
 */
package proto.encoding;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count = 0;

    @Override
    public final void write(int b) {
        count++;
    }

    @Override
    public final void write(byte[] b) {
        count += b.length;
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        // off + len < 0 catches int overflow: off 1 with len Integer.MAX_VALUE wraps negative and
        // would pass the other checks.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        count += len;
    }
}
