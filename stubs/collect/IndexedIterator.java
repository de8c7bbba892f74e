// Stand-in for the shaded Guava indexed list iterator used by the Play Billing library.
package collect;

import com.google.android.gms.internal.ads.ez0;

import java.util.List;

public final class IndexedIterator extends ez0 {
    private final List list;
    private int index;

    public IndexedIterator(List list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        return list.get(index++);
    }
}
