// Stand-in for the Kotlin library's circular-buffer list (ArrayDeque): the fields and ends that
// RingBufferListBase uses.
package app.collections;

public final class RingBufferList extends RingBufferListBase {
    /**
     * Nothing in this stub adds or grows elements, unlike Kotlin's ArrayDeque; callers set buffer,
     * head and size directly.
     */
    public Object[] buffer = new Object[0];
    public int head;
    public int size;

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        return buffer[wrapIndex(head + index)];
    }

    public int wrapIndex(int index) {
        return index >= buffer.length ? index - buffer.length : index;
    }

    public int nextIndex(int index) {
        return index == buffer.length - 1 ? 0 : index + 1;
    }

    public Object removeFirst() {
        if (size == 0) throw new java.util.NoSuchElementException("ArrayDeque is empty.");
        Object first = buffer[head];
        buffer[head] = null;
        head = nextIndex(head);
        size--;
        return first;
    }

    public Object removeLast() {
        if (size == 0) throw new java.util.NoSuchElementException("ArrayDeque is empty.");
        int last = wrapIndex(head + size - 1);
        Object removed = buffer[last];
        buffer[last] = null;
        size--;
        return removed;
    }
}
