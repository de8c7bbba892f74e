/*
 * Static helpers used by the collection code: a size hint that falls back to 10 for iterables that
 * are not a Collection, and a range copy that RingBufferListBase.remove uses to shift elements
 * within one array.
 */
package app.collections;

import app.internal.Guards;

import java.util.Collection;

public abstract class ArrayUtilsKt extends Guards {
    // Size of a collection, or 10 as a default capacity hint for other iterables
    public static final int sizeOrDefault(Iterable iterable) {
        int size;
        if (iterable instanceof Collection) {
            size = ((Collection) iterable).size();
        } else {
            size = 10;
        }
        return size;
    }

    /**
     * Copies endIndex minus startIndex elements. System.arraycopy behaves as if it went through a
     * temporary copy, so overlapping ranges in the same array are moved correctly.
     */
    public static final void copyRange(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        Guards.checkParam(source, "<this>");
        Guards.checkParam(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
