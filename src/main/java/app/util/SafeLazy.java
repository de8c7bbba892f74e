package app.util;

import androidx.lifecycle.g0_2;

import com.google.android.gms.internal.ads.rk;

import functions.Producer;

import java.io.Serializable;
import java.util.Objects;

/**
 * Thread-safe lazy initialization wrapper for expensive or deferred computations.
 *
 * <p>The value is initialized on first access and cached for subsequent calls.
 * Initialization is synchronized to ensure only one thread creates the value.</p>
 *
 * @param <T> the type of the lazily initialized value
 */
public final class SafeLazy<T> implements Serializable {

    public Producer initializer;
    public volatile Object value;
    public final Object lock;

    public SafeLazy(g0_2 expr) {
        this.initializer = expr;
        // value starts as rk.D, and getValue treats any other value, including null, as already
        // computed.
        this.value = rk .D;
        // The lock is the instance itself, so outside code synchronizing on this object also
        // blocks initialization.
        this.lock = this;
    }

    /** @return The computed value, initializing it if needed. */
    public final T getValue() {
        Object result = value;

        if (result != rk.D) {
            return (T) result;
        }
        // Synchronize to prevent multiple initializations
        synchronized (lock) {
            // Read value again under the lock so that a thread which waited does not run the
            // initializer a second time.
            result = value;
            if (result == rk.D) {
                Producer initializer = this.initializer;

                Objects.requireNonNull(initializer);

                result = initializer.invoke();
                value = result;
                // Release the initializer once the value is set
                this.initializer = null;
            }
        }
        return (T) result;
    }

    /** @return The string representation of the value or a placeholder if uninitialized. */
    public final String toString() {
        // This check never triggers initialization; only an already computed value is formatted.
        return ((value != rk.D) ? String.valueOf(getValue()) : // Already initialized
            "Lazy value not initialized yet.");
    }

}
