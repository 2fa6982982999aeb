package yt.deephost.photopicker.libs;

import java.util.Iterator;

/**
 * Iterator over primitive ints. next() boxes the value that nextInt returns.
 */
public abstract class IntIterator implements Iterator<Integer> {

    /**
     * Final, so the boxed and primitive paths always give the same value.
     */
    @Override
    public final Integer next() {
        return nextInt();
    }

    public abstract int nextInt();
}
