// Stand-in for the IAB TCF decoder's range-section helper, only the members this app calls.
package helpers;

import consent.BitReader;

public final class StreamUtils {
    /**
     * Always 0 here; the decoder's version reads it.
     */
    public static int rangeLength(BitReader reader, int offset) {
        return 0;
    }
}
