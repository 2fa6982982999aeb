/*
 * Closed range of ints from first to last with a fixed step of one, iterated by
 * IntProgressionIterator; it is empty when first exceeds last.
 */
package yt.deephost.photopicker.libs;

import java.util.Iterator;

public class IntProgression implements Iterable {
    static {
        new TextIoUtils((byte) 0);
    }

    public final int first;
    public final int last;

    public IntProgression(int start, int endInclusive) {
        this.first = start;
        this.last = endInclusive;
    }

    public final IntIterator intIterator() {
        return new IntProgressionIterator(first, last, 1);
    }

    public boolean isEmpty() {
        return first > last;
    }

    @Override
    public boolean equals(Object other) {
        // All empty progressions equal one another whatever their bounds; otherwise both bounds
        // must match.
        return other instanceof IntProgression && (isEmpty() && ((IntProgression) other).isEmpty() || first == ((IntProgression) other).first && last == ((IntProgression) other).last);
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 2..5 the hash is 31 * (31 * 2 + 5) + 1 = 2078; every empty progression hashes to -1.
        return (31 * ((31 * first) + last)) + 1;
    }

    @Override
    public String toString() {
        return first + ".." + last + " step 1";
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        return intIterator();
    }
}
