package app.util;

import java.io.Serializable;
import java.util.Objects;

/**
 * Represents an immutable pair of two values, supporting equality, hashing, and string representation.
 *
 * <p>Commonly used to group two related values without creating a custom class.</p>
 */
public final class Pair implements Serializable {
    /**
     * Either component may be null; equals and hashCode both accept null.
     */
    public final Object first;

    public final Object second;

    /** @param first  The first component.
     * @param second The second component.
     */
    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Pair)) return false;
        Pair pair = (Pair) object;
        return (Objects.equals(this.first, pair.first)) &&
                (Objects.equals(this.second, pair.second));
    }

    /**
     * A null component counts as 0, so (null, null) hashes to 0 and (a, b) hashes to a.hashCode()
     * * 31 + b.hashCode(), which stays consistent with equals.
     */
    public final int hashCode() {
        return (((first == null) ? 0 : first.hashCode()) * 31) +
                ((second == null) ? 0 : second.hashCode());
    }

    /** @return A string representation in the format: (first, second) */
    public final String toString() {
        return "(" + first + ", " + second + ")";
    }
}
