/*
 * Static helpers for text, I/O and collections: building pairs and maps, sizing hash maps, copying
 * and closing streams, joining elements into an Appendable, replacing substrings and finding
 * characters or substrings. replaceText relies on indexOfString. That uses String.indexOf for
 * strings and falls back to the IntRange-driven scan in indexOfSubSequence for other
 * CharSequences. Several helpers first validate their arguments through Preconditions, and checked
 * exceptions pass through sneakyThrow so callers need no throws clause.
 */
package yt.deephost.photopicker.libs;

import java.io.Closeable;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;

public class TextIoUtils {

    private TextIoUtils() {
    }

    public TextIoUtils(byte marker) {
        this();
    }

    public static Pair toPair(Object first, Object second) {
        return new Pair(first, second);
    }

    /**
     * Returns an initial hash map capacity that holds builderCapacity entries under the default
     * 0.75 load factor: 12 gives 12 / 0.75 + 1 = 17, 2 gives 3, negatives come back unchanged, and
     * values from 2^30 up give Integer.MAX_VALUE.
     */
    public static int capacityFor(int builderCapacity) {
        if (builderCapacity < 0) {
            return builderCapacity;
        }
        if (builderCapacity < 3) {
            return builderCapacity + 1;
        }
        if (builderCapacity < 1073741824) {
            return (int) ((builderCapacity / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Closes closeable after a block that ended with throwable, or that ended normally when
     * throwable is null. With no earlier throwable, a failure in close propagates. Otherwise a
     * close failure is added to throwable as suppressed, unless it is the same object, and
     * throwable is not rethrown here, so the caller must do that.
     */
    public static void closeFinally(Closeable closeable, Throwable throwable) {
        try {
            if (throwable == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable th) {
                Preconditions.checkNotNullParameter(throwable, "<this>");
                Preconditions.checkNotNullParameter(th, "exception");
                if (throwable != th) {
                    ThrowableUtil.addSuppressed(throwable, th);
                }
            }
        } catch (Throwable undeclared) {
            // Anything thrown here, including an IOException from close or a reflective failure
            // from addSuppressed, leaves unchecked through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Copies every character in 8192-char chunks and returns the count, without closing or
     * flushing either stream; a 10000-char source reads 8192, then 1808, then -1, returning 10000.
     */
    public static long copyTo(Reader reader, Writer writer) {
        try {
            Preconditions.checkNotNullParameter(reader, "<this>");
            Preconditions.checkNotNullParameter(writer, "out");
            long copied = 0;
            char[] buffer = new char[8192];
            int read = reader.read(buffer);
            while (read >= 0) {
                writer.write(buffer, 0, read);
                copied += read;
                read = reader.read(buffer);
            }
            return copied;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Clamps from below: max(-3, 0) is 0 and max(5, 1) is 5.
     */
    public static int max(int value, int minimum) {
        return value < minimum ? minimum : value;
    }

    public static boolean equalsChar(char first, char second, boolean ignoreCase) {
        return first == second;
    }

    /**
     * Puts pairs in array order, so when two pairs share a key the later value wins.
     */
    public static void putAllPairs(Map map, Pair[] pairs) {
        Preconditions.checkNotNullParameter(map, "<this>");
        Preconditions.checkNotNullParameter(pairs, "pairs");
        for (int i = 0; i < pairs.length; i++) {
            Pair pair = pairs[i];
            map.put(pair.first, pair.second);
        }
    }

    /**
     * Writes prefix, then the elements joined by separator, then postfix, and returns the same
     * buffer; [a, 1, 'c'] with ", ", "[" and "]" gives "[a, 1, c]".
     */
    public static Appendable appendElements(Iterable iterable, Appendable buffer, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated) {
        try {
            Preconditions.checkNotNullParameter(iterable, "<this>");
            Preconditions.checkNotNullParameter(buffer, "buffer");
            Preconditions.checkNotNullParameter(separator, "separator");
            Preconditions.checkNotNullParameter(prefix, "prefix");
            Preconditions.checkNotNullParameter(postfix, "postfix");
            Preconditions.checkNotNullParameter(truncated, "truncated");
            buffer.append(prefix);
            int i = 0;
            for (Object obj : iterable) {
                i++;
                if (i > 1) {
                    buffer.append(separator);
                }
                Preconditions.checkNotNullParameter(buffer, "<this>");
                // Null and CharSequence elements go through append(CharSequence), which writes
                // "null" for null under the Appendable contract; a Character is appended as a
                // char, and anything else goes through String.valueOf.
                if (obj == null || obj instanceof CharSequence) {
                    buffer.append((CharSequence) obj);
                } else if (obj instanceof Character) {
                    buffer.append(((Character) obj).charValue());
                } else {
                    buffer.append(String.valueOf(obj));
                }
            }
            buffer.append(postfix);
            return buffer;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Replaces every non-overlapping occurrence of oldValue from left to right and returns text
     * itself when there is none. For ("a.b.c", ".", "-") it finds 1, appends "a-" and resumes at
     * 2, finds 3 and appends "b-", finds nothing from 4, and appends the tail "c", giving "a-b-c".
     */
    public static String replaceText(String text, String oldValue, String newValue) {
        Preconditions.checkNotNullParameter(text, "<this>");
        Preconditions.checkNotNullParameter(oldValue, "oldValue");
        Preconditions.checkNotNullParameter(newValue, "newValue");
        // The search step is at least 1, so an empty oldValue still moves forward one char per
        // match.
        int length = max(oldValue.length(), 1);
        int i = 0;
        int indexOfString = indexOfString(text, oldValue, 0);
        if (indexOfString < 0) {
            return text;
        }
        // Sizes the builder for a single replacement; a negative value means int overflow and is
        // reported as OutOfMemoryError.
        int capacity = (text.length() - oldValue.length()) + newValue.length();
        if (capacity < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder stringBuilder = new StringBuilder(capacity);
        do {
            stringBuilder.append(text, i, indexOfString).append(newValue);
            i = indexOfString + oldValue.length();
            // Stops when the match sits at the very end of text, which only an empty oldValue can
            // reach: ("ab", "", "-") matches at 0, 1 and 2 and yields "-a-b-".
            if (indexOfString >= text.length()) {
                break;
            }
            indexOfString = indexOfString(text, oldValue, indexOfString + length);
        } while (indexOfString > 0);
        stringBuilder.append(text, i, text.length());
        String result = stringBuilder.toString();
        Preconditions.requireNonNullWithMessage(result, "stringBuilder.append(this, i, length).toString()");
        return result;
    }

    /**
     * Uses String.indexOf directly for a single char in a String when case is not ignored.
     * Otherwise it walks indices from max(startIndex, 0) to the last index and returns the first
     * whose char equals chars[0], or -1.
     */
    private static int indexOfChar(CharSequence sequence, char[] chars, int startIndex, boolean ignoreCase) {
        Preconditions.checkNotNullParameter(sequence, "<this>");
        Preconditions.checkNotNullParameter(chars, "chars");
        if (!ignoreCase && chars.length == 1 && (sequence instanceof String)) {
            Preconditions.checkNotNullParameter(chars, "<this>");
            return ((String) sequence).indexOf(chars[0], startIndex);
        }
        int from = max(startIndex, 0);
        Preconditions.checkNotNullParameter(sequence, "<this>");
        IntIterator iterator = new IntRange(from, sequence.length() - 1).intIterator();
        while (iterator.hasNext()) {
            int index = iterator.nextInt();
            char c = sequence.charAt(index);
            if (equalsChar(chars[0], c, false)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Returns the first index from max(startIndex, 0) to min(endIndex, length), inclusive, where
     * other occurs, or -1; "ca" in "abcabc" from 0 gives 2. For Strings, regionMatches returns
     * false when other would run past the end; for other sequences, the bounds check does the same
     * before comparing char by char.
     */
    private static int indexOfSubSequence(CharSequence sequence, CharSequence other, int startIndex, int endIndex) {
        int from = max(startIndex, 0);
        int length = sequence.length();
        IntProgression indices = new IntRange(from, endIndex > length ? length : endIndex);
        if (sequence instanceof String && other instanceof String) {
            int index = indices.first;
            int last = indices.last;
            if (index <= last) {
                while (true) {
                    Preconditions.checkNotNullParameter(other, "<this>");
                    Preconditions.checkNotNullParameter(sequence, "other");
                    if (((String) other).regionMatches(0, (String) sequence, index, other.length())) {
                        return index;
                    }
                    if (index == last) {
                        return -1;
                    }
                    index++;
                }
            }
        } else {
            int index = indices.first;
            int last = indices.last;
            if (index <= last) {
                while (true) {
                    int otherLength = other.length();
                    Preconditions.checkNotNullParameter(other, "<this>");
                    Preconditions.checkNotNullParameter(sequence, "other");
                    boolean matches;
                    if (index >= 0 && 0 <= other.length() - otherLength && index <= sequence.length() - otherLength) {
                        matches = true;
                        for (int offset = 0; offset < otherLength; offset++) {
                            if (!equalsChar(other.charAt(offset), sequence.charAt(index + offset), false)) {
                                matches = false;
                                break;
                            }
                        }
                    } else {
                        matches = false;
                    }
                    if (matches) {
                        return index;
                    }
                    if (index == last) {
                        return -1;
                    }
                    index++;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the first '.' at or after startIndex, or -1.
     */
    private static int indexOfDot(CharSequence sequence, int startIndex) {
        Preconditions.checkNotNullParameter(sequence, "<this>");
        return !(sequence instanceof String) ? indexOfChar(sequence, new char[]{'.'}, startIndex, false) : ((String) sequence).indexOf('.', startIndex);
    }

    /**
     * When the 2 bit of mask is set, the search starts at 0 whatever startIndex is, and other bits
     * are ignored: mask 2 with startIndex 4 searches from 0, while mask 0 searches from 4.
     */
    public static int indexOfDotFrom(CharSequence sequence, int startIndex, int mask) {
        int from;
        if ((mask & 2) != 0) {
            from = 0;
        } else {
            from = startIndex;
        }
        return indexOfDot(sequence, from);
    }

    /**
     * replaceText always passes a String, so it takes the String.indexOf path; other CharSequences
     * are scanned to their full length.
     */
    private static int indexOfString(CharSequence sequence, String string, int startIndex) {
        Preconditions.checkNotNullParameter(sequence, "<this>");
        Preconditions.checkNotNullParameter(string, "string");
        return !(sequence instanceof String) ? indexOfSubSequence(sequence, string, startIndex, sequence.length()) : ((String) sequence).indexOf(string, startIndex);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable leaves as it is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e) to end the
        // path.
        throw (T) thrown;
    }
}
