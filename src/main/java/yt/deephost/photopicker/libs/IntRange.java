/*
 * Closed int range that keeps IntProgression's step-one iteration but has its own equality, hash
 * and a text form without the step.
 */
package yt.deephost.photopicker.libs;

public final class IntRange extends IntProgression {
    static {
        new ConstructorMarker((byte) 0);
        new IntRange(1, 0);
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive);
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final boolean equals(Object other) {
        // Only another IntRange can be equal; empty ranges all match.
        return other instanceof IntRange && (isEmpty() && ((IntRange) other).isEmpty() || first == ((IntRange) other).first && last == ((IntRange) other).last);
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 2..5 the hash is 31 * 2 + 5 = 67.
        return (31 * first) + last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }
}
