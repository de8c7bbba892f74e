// Stand-in for the shaded Guava RegularImmutableList used by the Play Billing library.
package collect;

import com.google.android.gms.internal.ads.ez0;

public final class ImmutableArrayList extends BaseImmutableList {
    private final Object[] items;

    public ImmutableArrayList(Object[] items) {
        this.items = items.clone();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    public ez0 unmodifiableIterator() {
        return new IndexedIterator(this);
    }
}
