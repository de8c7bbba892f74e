// Stand-in for the shaded Guava ImmutableList used by the Play Billing library.
package collect;

import java.util.AbstractList;
import java.util.Spliterator;

public abstract class BaseImmutableList extends AbstractList {
    public static final int characteristics = Spliterator.IMMUTABLE | Spliterator.ORDERED;
}
