/*
 * Checks IntRange's equality and its iteration, both through the boxing iterator and through the
 * int iterator.
 */
package yt.deephost.photopicker.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class IntRangeTest {

    @Test
    public void emptyRangesAreEqualAndIterateNothing() {
        // Two empty ranges are equal whatever their bounds, while non-empty ranges must match in
        // both ends.
        assertEquals(new IntRange(1, 0), new IntRange(7, 3));
        assertNotEquals(new IntRange(1, 3), new IntRange(1, 4));
        assertFalse(new IntRange(5, 4).iterator().hasNext());
    }

    @Test
    public void iteratorGivesEveryValueThenThrows() {
        // Both ends are included: 2 to 4 gives 2, 3 and 4, and a further nextInt throws
        // NoSuchElementException.
        IntIterator iterator = new IntRange(2, 4).intIterator();
        List values = new ArrayList();
        while (iterator.hasNext()) {
            values.add(iterator.nextInt());
        }
        assertEquals(Arrays.asList(2, 3, 4), values);
        assertThrows(NoSuchElementException.class, iterator::nextInt);
    }
}
