/*
 * Supplies size and index-based removal for RingBufferList, which this is cast to, so only that
 * subclass can extend it. Elements sit in buffer from slot head onward and wrap past the array
 * end. remove keeps them contiguous in that circular order by shifting whichever side of the
 * removed element is shorter.
 */
package app.collections;

import app.async.LayoutMath;

import java.util.AbstractList;
import java.util.List;

public abstract class RingBufferListBase extends AbstractList implements List {
    @Override
    public final int size() {
        return ((RingBufferList) this).size;
    }

    @Override
    public final Object remove(int index) {
        RingBufferList list = (RingBufferList) this;
        Object result;
        int size = list.size;
        // Any index outside 0 to size-1, including every index on an empty list, throws before the
        // buffer is touched.
        if (index < 0 || index >= size) {
            throw  new IndexOutOfBoundsException(LayoutMath.concat("index: ", index, ", size: ", size));
        }
        // The two ends are handed to removeLast and removeFirst, so the shifting code below only
        // handles interior indexes.
        if (index == list.size() - 1) {
            result = list.removeLast();
        } else if (index == 0) {
            result = list.removeFirst();
        } else {
            // Physical slot of the element inside the circular buffer
            int nextIndex = list.wrapIndex(list.head + index);
            Object[] buffer = list.buffer;
            Object removed = buffer[nextIndex];
            // Example: an 8-slot buffer with head 6 and size 5 uses slots 6,7,0,1,2. Index 1 is in
            // slot 7, and 1 < 2, so slot 6 moves into 7, slot 6 is nulled and head advances past
            // it.
            if (index < (list.size >> 1)) {
                // Closer to the head: shift the front part one slot towards the removed element
                int head = list.head;
                if (nextIndex >= head) {
                    ArrayUtilsKt.copyRange(head + 1, head, nextIndex, buffer, buffer);
                } else {
                    // Wrapped case: the front part crosses the array end. Slots 0 up to nextIndex
                    // shift right, the last slot moves into slot 0, then head through the
                    // second-to-last slot shift right.
                    ArrayUtilsKt.copyRange(1, 0, nextIndex, buffer, buffer);
                    buffer[0] = buffer[buffer.length - 1];
                    ArrayUtilsKt.copyRange(head + 1, head, buffer.length - 1, buffer, buffer);
                }
                // Nulling the vacated slot drops the buffer's reference to the element that moved
                // away.
                buffer[head] = null;
                list.head = list.nextIndex(head);
            } else {
                // Closer to the tail: shift the back part one slot towards the removed element
                int head = list.head;
                int lastIndex = list.wrapIndex((list.size() - 1) + head);
                int afterIndex = nextIndex + 1;
                if (nextIndex <= lastIndex) {
                    ArrayUtilsKt.copyRange(nextIndex, afterIndex, lastIndex + 1, buffer, buffer);
                } else {
                    ArrayUtilsKt.copyRange(nextIndex, afterIndex, buffer.length, buffer, buffer);
                    buffer[buffer.length - 1] = buffer[0];
                    ArrayUtilsKt.copyRange(0, 1, lastIndex + 1, buffer, buffer);
                }
                // Only the old last slot is vacated, and head stays where it was in this branch.
                list.buffer[lastIndex] = null;
            }
            // size is lowered only after the shifting, because both branches use it to find the
            // first or last slot.
            list.size--;
            result = removed;
        }
        return result;
    }
}
