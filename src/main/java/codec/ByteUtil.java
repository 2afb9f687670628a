/*
 * Reads text lines and matches byte prefixes from a SegmentedBuffer whose segments form a ring
 * starting at head. readUtf8Line is given the length of a line already found and consumes that
 * line plus its line break. selectFromOptions follows the int-array trie in SelectOptions byte by
 * byte, moving across segment boundaries. It tracks the longest option matched so far. It does not
 * consume any bytes.
 */
package codec;

import buffer.BufferSegment;
import buffer.SegmentedBuffer;
import buffer.SelectOptions;

import kotlin.text.Charsets;

public abstract class ByteUtil {
    /**
     * Lowercase hexadecimal digits as UTF-8 bytes, so index 0 to 15 gives the character for that
     * nibble value.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        HEX_DIGITS = bytes;
    }

    // Reads limit bytes as a line and skips the line break after it, dropping a trailing '\r' as well
    public static final String readUtf8Line(SegmentedBuffer buffer, long limit) {
        String byteWithLineBreak;
        // The limit check keeps getByte(-1) from running. With limit 0 an empty string is read and
        // one break byte is skipped. Byte 13 is '\r'. For "ab\r\n" with limit 3, byte 2 is '\r',
        // so "ab" is read and two bytes are skipped.
        if (limit <= 0 || buffer.getByte(limit - 1) != 13) {
            byteWithLineBreak = buffer.readString(limit, Charsets.UTF_8);
            buffer.skip(1);
        } else {
            byteWithLineBreak = buffer.readString(limit - 1, Charsets.UTF_8);
            buffer.skip(2);
        }
        return byteWithLineBreak;
    }

    // Walks the options trie across the buffer's segments and returns the index of the matched option,
    // -1 when nothing matches, or -2 when selectTruncated is set and the data ends inside a longer match
    public static final int selectFromOptions(SegmentedBuffer buffer, SelectOptions options, boolean selectTruncated) {
        // An empty buffer cannot match anything, so it returns no match, or truncated when
        // selectTruncated is set.
        BufferSegment initialSegment = buffer.head;
        if (initialSegment == null) {
            return !selectTruncated ? -1 : -2;
        }
        BufferSegment currentSegmentLocal = initialSegment;
        byte[] data = initialSegment.data;
        int currentPos = initialSegment.pos;
        int currentLimit = initialSegment.limit;
        int currentTrieIndex = 0;
        int currentResult = -1;
        navigate:
        while (true) {
            // Each trie node holds a checkByte at its index and a result at index+1 (-1 when
            // none). Its byte data starts at index+2.
            int[] trie = options.trie;
            int checkByte = trie[currentTrieIndex];
            int nextStep = currentTrieIndex + 2;
            int nextTrieIndex = trie[currentTrieIndex + 1];
            // Keeps the last option reached as the fallback for when later bytes stop matching.
            if (nextTrieIndex != -1) {
                currentResult = nextTrieIndex;
            }
            // A null segment means the data ran out exactly after the previous step, so only the
            // truncation rule is left.
            if (currentSegmentLocal == null) {
                break;
            }
            int nextResult;
            int currentByteIndex;
            if (checkByte < 0) {
                // Scan: every following byte must match in sequence
                int currentLimitValue = (checkByte * -1) + nextStep;
                while (true) {
                    currentByteIndex = currentPos + 1;
                    int currentByte = data[currentPos] & 0xFF;
                    int currentTrieIndexLocal = nextStep + 1;
                    if (currentByte != trie[nextStep]) {
                        return currentResult;
                    }
                    boolean trieIndexLimitReached = currentTrieIndexLocal == currentLimitValue;
                    // Moving past a segment's limit steps to the next segment. Coming back to head
                    // means all data has been read.
                    if (currentByteIndex == currentLimit) {
                        currentSegmentLocal = currentSegmentLocal.next;
                        currentByteIndex = currentSegmentLocal.pos;
                        currentLimit = currentSegmentLocal.limit;
                        data = currentSegmentLocal.data;
                        if (currentSegmentLocal == initialSegment) {
                            // If the data ends before the whole scan sequence matched, the match
                            // may be truncated.
                            if (!trieIndexLimitReached) {
                                break navigate;
                            }
                            currentSegmentLocal = null;
                        }
                    }
                    if (trieIndexLimitReached) {
                        nextResult = trie[currentTrieIndexLocal];
                        break;
                    }
                    currentPos = currentByteIndex;
                    nextStep = currentTrieIndexLocal;
                }
            } else {
                // Select: the next byte picks one of checkByte branches
                currentByteIndex = currentPos + 1;
                int currentByte2 = data[currentPos] & 0xFF;
                // Candidate bytes fill trie[nextStep, nextStep+checkByte) and their results follow
                // at the same offset plus checkByte. For checkByte 2 at nextStep 2, the bytes are
                // at 2 and 3 and the results at 4 and 5.
                int trieSearchLimit = nextStep + checkByte;
                while (true) {
                    if (nextStep == trieSearchLimit) {
                        // No branch took this byte, so the best shorter match is returned.
                        return currentResult;
                    }
                    if (currentByte2 == trie[nextStep]) {
                        nextResult = trie[nextStep + checkByte];
                        if (currentByteIndex == currentLimit) {
                            currentSegmentLocal = currentSegmentLocal.next;
                            currentByteIndex = currentSegmentLocal.pos;
                            currentLimit = currentSegmentLocal.limit;
                            data = currentSegmentLocal.data;
                            if (currentSegmentLocal == initialSegment) {
                                currentSegmentLocal = null;
                            }
                        }
                        break;
                    }
                    nextStep++;
                }
            }
            // A result of zero or more is a finished option index. A negative result is the
            // negated trie index of the next node.
            if (nextResult >= 0) {
                return nextResult;
            }
            currentTrieIndex = -nextResult;
            currentPos = currentByteIndex;
        }
        // The loop ends here only when data ran out during a match. The best shorter match is
        // returned unless truncation is being reported.
        if (selectTruncated) {
            return -2;
        }
        return currentResult;
    }
}
