/*
 * Checks the TextIoUtils helpers: closing with a pending failure, replacing every match, filling a
 * map from pairs, and the message of a null-argument failure.
 */
package yt.deephost.photopicker.libs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TextIoUtilsTest {

    @Test
    public void closeFinallyAttachesACloseFailureAsSuppressed() {
        IOException closeFailure = new IOException("close");
        Closeable failing = () -> {
            throw closeFailure;
        };
        IllegalStateException first = new IllegalStateException("first");
        // With a pending failure the close failure is added to it as suppressed and this call
        // returns normally; with null the same close failure is thrown itself.
        TextIoUtils.closeFinally(failing, first);
        assertArrayEquals(new Throwable[]{closeFailure}, first.getSuppressed());
        assertSame(closeFailure, assertThrows(IOException.class, () -> TextIoUtils.closeFinally(failing, null)));
    }

    @Test
    public void replaceTextReplacesEveryOccurrence() {
        assertEquals("x-y- x-", TextIoUtils.replaceText("xaya xa", "a", "-"));
        // An empty target matches before each character and at the end, so "ab" becomes "-a-b-".
        assertEquals("-a-b-", TextIoUtils.replaceText("ab", "", "-"));
    }

    @Test
    public void putAllPairsPutsEveryPair() {
        Map map = new HashMap();
        Pair[] pairs = new Pair[5];
        for (int i = 0; i < pairs.length; i++) {
            // Keys 0 to 4 are boxed Integers, so map.get(4) finds the last pair.
            pairs[i] = TextIoUtils.toPair(i, "v" + i);
        }
        TextIoUtils.putAllPairs(map, pairs);
        assertEquals(5, map.size());
        assertEquals("v4", map.get(4));
    }

    private static String replaceInHelper(String text) {
        return TextIoUtils.replaceText(text, "a", "b");
    }

    @Test
    public void nullParameterMessageNamesTheMethodAndParameter() {
        // The message names replaceText and its receiver parameter, not the helper that passed the
        // null.
        NullPointerException e = assertThrows(NullPointerException.class, () -> replaceInHelper(null));
        assertEquals("Parameter specified as non-null is null: method "
                + "yt.deephost.photopicker.libs.TextIoUtils.replaceText, parameter <this>", e.getMessage());
    }
}
