package app.util;

import java.io.Serializable;
import java.util.Objects;

/**
 * Represents a failure outcome carrying an exception.
 *
 * <p>Provides equality, hash code, and string representation for debugging or logging.</p>
 */
public final class FailureResult implements Serializable {
    public final Throwable exception;

    /**
     * @throws NullPointerException if {@code exception} is null
     */
    public FailureResult(Throwable exception) {
        Objects.requireNonNull(exception, "exception");
        this.exception = exception;
    }

    public final boolean equals(Object o) {
        // instanceof is also false for null, so comparing with null returns false.
        if (!(o instanceof FailureResult)) return false;
        FailureResult other = (FailureResult) o;
        // Two failures are equal only when their exceptions are equal by the exception's own
        // equals.
        return Objects.equals(this.exception, other.exception);
    }

    public final int hashCode() {
        // The constructor rejects null, so exception is never null here.
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.exception + ")";
    }
}
