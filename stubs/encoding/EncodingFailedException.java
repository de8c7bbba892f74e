// Stand-in for the encoders library's encoding exception.
package encoding;

public final class EncodingFailedException extends RuntimeException {
    public EncodingFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
