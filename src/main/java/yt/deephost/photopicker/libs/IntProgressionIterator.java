/*
 * Iterator over a closed int range that stops after handing out finalElement.
 */
package yt.deephost.photopicker.libs;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    private final int finalElement;
    private boolean hasNextValue;
    private int nextValue;
    private final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = 1;
        this.finalElement = last;
        // With a step of 1 this reduces to first <= last; nextValue then starts at first, or at
        // last for an empty range.
        this.hasNextValue = this.step > 0 ? first <= last : first >= last;
        this.nextValue = this.hasNextValue ? first : this.finalElement;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final int nextInt() {
        int value = this.nextValue;
        if (value != this.finalElement) {
            this.nextValue += this.step;
        } else if (this.hasNextValue) {
            this.hasNextValue = false;
        } else {
            throw new NoSuchElementException();
        }
        return value;
    }
}
